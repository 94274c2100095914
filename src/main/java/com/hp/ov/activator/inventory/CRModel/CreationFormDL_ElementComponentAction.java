/*
 * Builds an unsaved DL_ElementComponent bean from the submitted form for the creation page. After
 * checking for a session user and a non-empty datasource parameter, it resolves the datasource and
 * opens a connection that the finally block closes. Most fields are copied from the form as
 * strings. Capacity and last-update date are converted first, and bad input quietly becomes 0 or
 * null. The bean is stored under the same name in both the request and the session, and the result
 * is reported as nullSession, failure or success.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_ElementComponent;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormDL_ElementComponentAction extends Action implements DL_ElementComponentConstants {

    /**
     * Prepares a new DL_ElementComponent bean from the form values for the creation page.
     */
    public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws IOException, ServletException, ParseException {
        // Check that the user is logged in
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            // getSession() creates a session when none exists, so it is a missing user attribute
            // that sends the request here.
            return mapping.findForward("nullSession");

        }
        // Remains failure unless the full datasource branch runs.
        String forward = "failure";
        DL_ElementComponentForm myform = (DL_ElementComponentForm) form;
        getResources(request);
        Connection conn = null;
        DataSource ds = null;
        // Day-month-year with dashes. A new formatter is made for each request, so
        // SimpleDateFormat not being thread safe does not matter here.
        SimpleDateFormat formatterNnmi_lastupdate = new SimpleDateFormat("dd-MM-yyyy");
        try {
            // For a new creation form it creates and initializes the form data
            if (myform==null) {
                // A fresh form keeps the getters below from running on null.
                myform= new DL_ElementComponentForm();

            }
            String datasourceJndiName = request.getParameter("datasource");
            // Null and empty parameters both return at once; the finally block finds no connection
            // to close.
            if ((datasourceJndiName == null) || (datasourceJndiName.equals(""))) {
                forward = "failure";

                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                return mapping.findForward(forward);

            }

            // A null result is reported by the else branch instead of an exception.
            ds = InventoryTreeServlet.getDatasource(datasourceJndiName);

            if (ds!=null) {
                // Get the JDBC connection
                conn = ds.getConnection();
                // Extract the form values

                String ec_id= myform.getEc_id();

                String nnmi_id= myform.getNnmi_id();

                String ne_nnmi_id= myform.getNe_nnmi_id();

                String parentec_id= myform.getParentec_id();

                String name= myform.getName();

                String description= myform.getDescription();

                String state= myform.getState();

                String ectype= myform.getEctype();

                String type= myform.getType();

                String componentnumber= myform.getComponentnumber();

                // The default of 0 is also what a blank or unparseable value gives, so the bean
                // cannot tell those cases apart from a real zero.
                int capacity = 0;

                String capacity_str= myform.getCapacity();

                try {

                    if (capacity_str!=null && !capacity_str.equals("")) {
                        // NumberFormat uses the default locale and parses only a leading number:
                        // in an English locale 1,024 gives 1024 and 12abc gives 12, while intValue
                        // truncates 3.9 to 3.
                        capacity = NumberFormat.getInstance().parse(capacity_str).intValue();

                    }} catch(Exception e) {
                    // Input with no leading number falls back to 0 instead of being reported as an
                    // error.
                    capacity = 0;

                }
                String nnmi_uuid= myform.getNnmi_uuid();

                Date nnmi_lastupdate = null;

                String nnmi_lastupdate_str= myform.getNnmi_lastupdate();

                try {

                    if (nnmi_lastupdate_str!=null && !nnmi_lastupdate_str.equals("")) {
                        // Parsing is lenient by default and stops once the pattern is matched, so
                        // trailing text is ignored; a blank field leaves the date null.
                        nnmi_lastupdate = formatterNnmi_lastupdate.parse(nnmi_lastupdate_str);

                    }} catch(Exception dateExc) {
                    // An unparseable date becomes null, just like a blank field.
                    nnmi_lastupdate = null;

                }
                String statename= myform.getStatename();

                // Create a new DL_ElementComponent bean.
                DL_ElementComponent dl_elementcomponent = new DL_ElementComponent();
                // Set the empty attributes to the retrieved ones.

                dl_elementcomponent.setEc_id(ec_id);

                dl_elementcomponent.setNnmi_id(nnmi_id);

                dl_elementcomponent.setNe_nnmi_id(ne_nnmi_id);

                dl_elementcomponent.setParentec_id(parentec_id);

                dl_elementcomponent.setName(name);

                dl_elementcomponent.setDescription(description);

                dl_elementcomponent.setState(state);

                dl_elementcomponent.setEctype(ectype);

                dl_elementcomponent.setType(type);

                dl_elementcomponent.setComponentnumber(componentnumber);

                // Receives the converted int, which is 0 for blank or bad input.
                dl_elementcomponent.setCapacity(capacity);

                dl_elementcomponent.setNnmi_uuid(nnmi_uuid);

                // May be null, as described above.
                dl_elementcomponent.setNnmi_lastupdate(nnmi_lastupdate);

                dl_elementcomponent.setStatename(statename);

                // Initialize the JSP variables
                request.setAttribute("DL_ElementComponent",dl_elementcomponent);
                // Kept in the session as well so the bean outlives this request.
                request.getSession().setAttribute("DL_ElementComponent",dl_elementcomponent);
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
            // A SQL error, such as a failed getConnection, goes to failure; its message is put on
            // one line, and a null message becomes the text null.
            forward = "failure";
        } finally {
            try {
                if (conn!=null) {
                    // Runs on every path; errors on close are swallowed so they cannot override
                    // the chosen forward.
                    conn.close();
                }
            } catch(Exception e) { }
        }
        return (mapping.findForward(forward));
    }
}
