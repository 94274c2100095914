/*
 * Loads one element type group by its name and prepares it for a view form. The path is a session
 * check, datasource resolution, a lookup by primary key, and then the vendor lookup that supplies
 * the stored value, its label and the selectable vendors. Results travel to the page only through
 * request attributes and the returned forward name. The connection is created inside the try block
 * and closed in finally, so every exit after it opens, including "not-found", releases it.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.ElementTypeGroup;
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

public class ViewFormElementTypeGroupAction extends Action implements ElementTypeGroupConstants {

    public ViewFormElementTypeGroupAction() {
    }

    public ActionForward execute(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response
    ) throws IOException, ServletException {

        // Requests whose session has no "user" attribute skip all database work and receive the
        // "nullSession" forward.
        if(request.getSession() != null && request.getSession().getAttribute("user") != null) {
            // Any path that does not explicitly succeed forwards with this default.
            String result = "failure";
            Connection con = null;
            try {
                ElementTypeGroupForm elementTypeGroupForm = (ElementTypeGroupForm) form;
                getResources(request);
                ElementTypeGroup elementTypeGroupObject = null;

                // An absent or empty datasource name ends the request with "failure" and the
                // "datasource.empty" message key; no connection exists yet.
                String datasource = request.getParameter("datasource");
                if (datasource == null || datasource.equals("")) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward("failure");
                }
                // When the datasource name is not resolved, the outer else sets a separate message
                // key and keeps "failure".
                DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                if (ds != null) {
                    con = ds.getConnection();

                    // get the primary key
                    String _primaryKey_Name;
                    // A "Name" request attribute, when present and non-empty, overrides the form's
                    // name; for example, a null attribute makes the key
                    // elementTypeGroupForm.getName().
                    Object obj = request.getAttribute("Name");
                    if (obj == null || obj.equals(""))
                        _primaryKey_Name = elementTypeGroupForm.getName();
                    else
                        _primaryKey_Name = (String) obj;


                    // get the element
                    elementTypeGroupObject = ElementTypeGroup.findByPrimaryKey(con, _primaryKey_Name);

                    // i haven't found the element
                    if (null == elementTypeGroupObject) {
                        // The not-found forward carries the request URI and a message key for the
                        // error page; finally still closes the connection.
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                        return mapping.findForward("not-found");
                    } else {

                        // initialize the primitive data type values getted from database
                        String Name = elementTypeGroupObject.getName();
                        // Description is written back unchanged, whereas Vendor is replaced by the
                        // value from the lookup map.
                        String Description = elementTypeGroupObject.getDescription();
                        String Vendor = elementTypeGroupObject.getVendor();

                        // reset the primary key
                        elementTypeGroupObject.setName(Name);

                        // reset the primitive data type values
                        elementTypeGroupObject.setDescription(Description);

                        // prepares the attributes for the front end javascript dropdown lists
                        HashMap vendorListOfValuesMap = ElementTypeGroup.vendorListOfValuesByPrimaryKey(con, Vendor);
                        // The map's "value" is the vendor key to store, "label" is its display
                        // text and "listOfValues" is the full option list for the dropdown.
                        String vendorValue = (String) vendorListOfValuesMap.get("value");
                        String vendorShowValue = (String) vendorListOfValuesMap.get("label");
                        ArrayList vendorListOfValues = (ArrayList) vendorListOfValuesMap.get("listOfValues");

                        // reset the properties with the right values for the right size
                        elementTypeGroupObject.setVendor(vendorValue);
                        // Copying the value into the form as well keeps the form bean consistent
                        // with the record shown.
                        elementTypeGroupForm.setVendor(vendorValue);

                        // set the ShowValue and be sure the correct list of values are filled
                        request.setAttribute("VendorShowValue", vendorShowValue);
                        request.setAttribute("VendorListOfValues", vendorListOfValues);


                        // The page reads the record under the attribute name "ElementTypeGroup".
                        request.setAttribute("ElementTypeGroup", elementTypeGroupObject);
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
                // A null exception message becomes "null" through String.valueOf; line breaks are
                // flattened to spaces.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
                result = "failure";
            } finally {
                // A failure while closing is ignored, so the forward decided above still wins.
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
