/*
 * Loads one interface upload configuration record by its id and exposes it to a view form. It
 * checks for a logged-in session user, resolves the datasource named in the request, opens a
 * connection and fetches the record. The record's id, demo mode flag and message queue are read
 * and written back unchanged, with no dropdown lookups. The outcome is reported through request
 * attributes and the forward name, and the connection is closed in finally.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.common.ifaceupload.IfaceUploadConfiguration;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormIfaceUploadConfigurationAction extends Action implements IfaceUploadConfigurationConstants {

    public ViewFormIfaceUploadConfigurationAction() {
    }

    public ActionForward execute(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response
    ) throws IOException, ServletException {

        // No session user means no database access and the "nullSession" forward.
        if(request.getSession() != null && request.getSession().getAttribute("user") != null) {
            // Stays "failure" unless the record is found and stored.
            String result = "failure";
            Connection con = null;
            try {
                IfaceUploadConfigurationForm ifaceuploadconfigurationForm = (IfaceUploadConfigurationForm) form;
                getResources(request);
                IfaceUploadConfiguration ifaceuploadconfigurationObject = null;

                // An empty or missing datasource parameter returns "failure" immediately, before
                // any connection is opened.
                String datasource = request.getParameter("datasource");
                if (datasource == null || datasource.equals("")) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward("failure");
                }
                // A null DataSource is handled by the else branch with the "not_found_in_session"
                // message key.
                DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                if (ds != null) {
                    con = ds.getConnection();

                    // get the primary key
                    String _primaryKey_Id;
                    // A non-empty "Id" request attribute is used as the key; otherwise the id
                    // comes from the form bean.
                    Object obj = request.getAttribute("Id");
                    if (obj == null || obj.equals(""))
                        _primaryKey_Id = ifaceuploadconfigurationForm.getId();
                    else
                        _primaryKey_Id = (String) obj;


                    // get the element
                    ifaceuploadconfigurationObject = IfaceUploadConfiguration.findByPrimaryKey(con, _primaryKey_Id);

                    // i haven't found the element
                    if (null == ifaceuploadconfigurationObject) {
                        // This return still passes through finally, which closes the connection
                        // opened above.
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                        return mapping.findForward("not-found");
                    } else {

                        // initialize the primitive data type values getted from database
                        String Id = ifaceuploadconfigurationObject.getId();
                        // Demo_mode is a primitive boolean, so it is copied straight back; there
                        // is no null case to handle for it.
                        boolean Demo_mode = ifaceuploadconfigurationObject.getDemo_mode();
                        String Message_queue = ifaceuploadconfigurationObject.getMessage_queue();

                        // reset the primary key
                        ifaceuploadconfigurationObject.setId(Id);

                        // reset the primitive data type values
                        ifaceuploadconfigurationObject.setDemo_mode(Demo_mode);
                        ifaceuploadconfigurationObject.setMessage_queue(Message_queue);


                        // The page reads the record under the attribute name
                        // "IfaceUploadConfiguration".
                        request.setAttribute("IfaceUploadConfiguration", ifaceuploadconfigurationObject);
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
                // String.valueOf guards against a null message, and newlines are replaced so the
                // text stays on one line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
                result = "failure";
            } finally {
                // Close errors are discarded so they do not override the forward result.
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
