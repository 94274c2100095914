/*
 * Builds an unsaved DL_ElementCompTypeMapping bean from the submitted form for the creation page
 * and prepares a choice list for the element type group name. After the session and datasource
 * checks, it opens a connection and passes it to the static lookup that returns the value, label
 * and option list for that field. The other fields are copied straight from the form. The group
 * name returned by the lookup is written back into both the bean and the form, while the label and
 * the options go into request attributes for the page. The bean itself is kept in the request and
 * the session.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_ElementCompTypeMapping;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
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

public class CreationFormDL_ElementCompTypeMappingAction extends Action implements DL_ElementCompTypeMappingConstants {

    /**
     * Prepares a new DL_ElementCompTypeMapping bean from the form values for the creation page.
     */
    public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws IOException, ServletException, ParseException {
        // Check that the user is logged in
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            // getSession() creates a session when none exists, so it is a missing user attribute
            // that leads here.
            return mapping.findForward("nullSession");

        }
        // Stays failure unless the whole datasource branch completes.
        String forward = "failure";
        DL_ElementCompTypeMappingForm myform = (DL_ElementCompTypeMappingForm) form;
        getResources(request);
        Connection conn = null;
        DataSource ds = null;
        try {
            // For a new creation form it creates and initializes the form data
            if (myform==null) {
                // A fresh form keeps the getters below from failing on a null form.
                myform= new DL_ElementCompTypeMappingForm();

            }
            String datasourceJndiName = request.getParameter("datasource");
            // Null and empty parameters both return at once with the error attributes set; no
            // connection has been opened yet.
            if ((datasourceJndiName == null) || (datasourceJndiName.equals(""))) {
                forward = "failure";

                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                return mapping.findForward(forward);

            }

            // A null result goes to the else branch instead of throwing.
            ds = InventoryTreeServlet.getDatasource(datasourceJndiName);

            if (ds!=null) {
                // Get the JDBC connection to query the list of values
                conn = ds.getConnection();
                // Extract the form values

                String id= myform.getId();

                String cardtype= myform.getCardtype();

                String elementcomptype= myform.getElementcomptype();

                String elementtypegroupname= myform.getElementtypegroupname();

                String ectype= myform.getEctype();

                // Create a new DL_ElementCompTypeMapping bean.
                DL_ElementCompTypeMapping dl_elementcomptypemapping = new DL_ElementCompTypeMapping();
                // Set the empty attributes to the retrieved ones.

                dl_elementcomptypemapping.setId(id);

                dl_elementcomptypemapping.setCardtype(cardtype);

                dl_elementcomptypemapping.setElementcomptype(elementcomptype);

                // Initialize the value and label lists.
                HashMap list_of_values=DL_ElementCompTypeMapping.elementtypegroupnameListOfValues(conn, elementtypegroupname);
                // The group name used from here on is whatever the map holds under value, not
                // necessarily what was submitted; a missing entry gives null.
                elementtypegroupname=(String) list_of_values.get("value");

                // The label entry is the text the page displays for the chosen value.
                String showElementtypegroupname=(String) list_of_values.get("label");

                // The listOfValues entry is cast to ArrayList; an object of another type there
                // would throw ClassCastException, which the SQLException handler below does not
                // catch.
                ArrayList elementtypegroupnameListOfValues=(ArrayList) list_of_values.get("listOfValues");

                dl_elementcomptypemapping.setElementtypegroupname(elementtypegroupname);
                // The form is updated too, so form and bean agree on the chosen group name.
                myform.setElementtypegroupname(elementtypegroupname);

                // The display label and the option list travel as request attributes, so they
                // exist only for this request.
                request.setAttribute("ElementTypeGroupNameShowValue", showElementtypegroupname);
                request.setAttribute("ElementTypeGroupNameListOfValues",elementtypegroupnameListOfValues);

                dl_elementcomptypemapping.setEctype(ectype);

                // Initialize the JSP variables
                request.setAttribute("DL_ElementCompTypeMapping",dl_elementcomptypemapping);
                // The session copy keeps the bean available after this request ends.
                request.getSession().setAttribute("DL_ElementCompTypeMapping",dl_elementcomptypemapping);
                forward = "success";
            } else {
                forward = "failure";

                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
            }
        } catch(SQLException ex) {
            request.setAttribute("ERROR_ACTION",request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(ex.getMessage()).replace('\n',' '));
            // Any SQLException, from getConnection or from the lookup, goes to failure with its
            // message on one line; a null message becomes the text null.
            forward = "failure";
        } finally {
            try {
                if (conn!=null) {
                    // Closes the connection on every path; errors on close are ignored so the
                    // chosen forward stands.
                    conn.close();
                }
            } catch(Exception e) { }
        }
        return (mapping.findForward(forward));
    }
}
