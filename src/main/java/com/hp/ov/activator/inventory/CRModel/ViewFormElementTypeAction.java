/*
 * Loads one element type record by its key and prepares it for display in a form. After checking
 * that the session holds a user, it resolves the named datasource, opens a connection and looks up
 * the record. It then replaces the record's group name with the value returned by the group
 * lookup. The record, the group's display label and the list of selectable groups are stored as
 * request attributes. The returned forward name ("success", "failure", "not-found" or
 * "nullSession") chooses the next page, and the finally block closes the connection on every path
 * that opened one, including the early returns.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.ElementType;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormElementTypeAction extends Action implements ElementTypeConstants {

    public ViewFormElementTypeAction() {
    }

    public ActionForward execute(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response
    ) throws IOException, ServletException {

        // Without a session holding a "user" attribute, nothing is read and the "nullSession"
        // forward is returned.
        if(request.getSession() != null && request.getSession().getAttribute("user") != null) {
            // Starts as "failure", so any path that does not reach the success branch forwards
            // there.
            String result = "failure";
            Connection con = null;
            try {
                ElementTypeForm elementTypeForm = (ElementTypeForm) form;
                getResources(request);
                ElementType elementTypeObject = null;

                // A missing or empty datasource parameter returns "failure" before any connection
                // is opened, leaving the message key for the error page.
                String datasource = request.getParameter("datasource");
                if (datasource == null || datasource.equals("")) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward("failure");
                }
                // A null DataSource means InventoryTreeServlet did not resolve the name; the else
                // branch below reports that case with its own message key.
                DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                if (ds != null) {
                    con = ds.getConnection();

                    // get the primary key
                    String _primaryKey_Type;
                    // A non-empty "Type" request attribute takes precedence over the form field;
                    // an attribute of "" or none at all falls back to elementTypeForm.getType().
                    Object obj = request.getAttribute("Type");
                    if (obj == null || obj.equals(""))
                        _primaryKey_Type = elementTypeForm.getType();
                    else
                        _primaryKey_Type = (String) obj;


                    // get the element
                    elementTypeObject = ElementType.findByPrimaryKey(con, _primaryKey_Type);

                    // i haven't found the element
                    if (null == elementTypeObject) {
                        // Returning here still runs the finally block, so the open connection is
                        // closed.
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                        return mapping.findForward("not-found");
                    } else {

                        // initialize the primitive data type values getted from database
                        String Type = elementTypeObject.getType();
                        // The raw group name serves only as the lookup key below; the entity's
                        // field is then overwritten with the lookup's "value".
                        String Elementtypegroupname = elementTypeObject.getElementtypegroupname();

                        // reset the primary key
                        elementTypeObject.setType(Type);

                        // prepares the attributes for the front end javascript dropdown lists
                        HashMap elementtypegroupnameListOfValuesMap = ElementType.elementtypegroupnameListOfValuesByPrimaryKey(con, Elementtypegroupname);
                        // The lookup map holds three entries: "value" (the stored key), "label"
                        // (the text shown) and "listOfValues" (the dropdown options).
                        String elementTypeGroupNameValue = (String) elementtypegroupnameListOfValuesMap.get("value");
                        String elementTypeGroupNameShowValue = (String) elementtypegroupnameListOfValuesMap.get("label");
                        ArrayList elementTypeGroupNameListOfValues = (ArrayList) elementtypegroupnameListOfValuesMap.get("listOfValues");

                        // reset the properties with the right values for the right size
                        elementTypeObject.setElementtypegroupname(elementTypeGroupNameValue);
                        // The entity and the form get the same value, so the form posted back from
                        // the page starts from the stored group.
                        elementTypeForm.setElementtypegroupname(elementTypeGroupNameValue);

                        // set the ShowValue and be sure the correct list of values are filled
                        request.setAttribute("ElementTypeGroupNameShowValue", elementTypeGroupNameShowValue);
                        request.setAttribute("ElementTypeGroupNameListOfValues", elementTypeGroupNameListOfValues);

                        request.setAttribute("ElementType", elementTypeObject);
                        result = "success";
                    }
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    result = "failure";
                }
            } catch (SQLException sqlException) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf turns a null message into the text "null", and newlines become
                // spaces so the message stays on one line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
                result = "failure";
            } finally {
                // Errors from closing are swallowed so they cannot replace the forward already
                // chosen.
                try {
                    if (con != null) {
                        con.close();
                    }
                } catch (Exception ex) {}
            }

            return mapping.findForward(result);
        }
        return mapping.findForward("nullSession");
    }
}
