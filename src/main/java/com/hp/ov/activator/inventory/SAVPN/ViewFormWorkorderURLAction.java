/*
 * Loads one WorkorderURL record by its distribution id and passes it to a view. The action
 * requires a "user" session attribute and resolves the "datasource" request parameter through
 * InventoryTreeServlet. It takes the id from a request attribute or the form and fetches the row
 * with WorkorderURL.findByPrimaryKey. A hit is stored as the "WorkorderURL" request attribute with
 * the "success" forward. Otherwise error attributes are set and "not-found" or "failure" is
 * chosen. The connection opened here is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.WorkorderURL;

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

public class ViewFormWorkorderURLAction extends Action implements WorkorderURLConstants {

    public ActionForward execute(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response
    ) throws IOException, ServletException {

        // Without a "user" session attribute the request goes to "nullSession" and no database
        // work is done.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        String forward = "failure";
        WorkorderURLForm workorderURLForm = (WorkorderURLForm)form;

        Connection cn = null;
        WorkorderURL workorderURL = null;

        try {
            getResources(request);
            String datasourceName = request.getParameter("datasource");

            // An empty or absent datasource name returns immediately, before a connection is
            // opened.
            if (datasourceName == null || datasourceName.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            }

            DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
            if (datasource != null) {
                cn = datasource.getConnection();

                // A non-empty "WODistributionID" request attribute wins over the form's value.
                String wodistributionid = (String)request.getAttribute("WODistributionID");
                if (wodistributionid == null || wodistributionid.equals("")) {
                    wodistributionid = workorderURLForm.getWodistributionid();
                }

                // Primary Key
                String completeKey=wodistributionid;

                // The id travels as a String key here, even though the record returns it as a long
                // below.
                workorderURL = WorkorderURL.findByPrimaryKey(cn, completeKey);

                if (workorderURL != null) {
                    // The id read from the record is a long, so it is kept apart from the String
                    // key variable.
                    long wodistributionidRead = workorderURL.getWodistributionid();
                    String webserver = workorderURL.getWebserver();
                    String email = workorderURL.getEmail();
                    String location = workorderURL.getLocation();
                    String region = workorderURL.getRegion();

                    ///////////////////////////////////////////////////////////////////////////
                    // Copy the values back into the bean
                    ///////////////////////////////////////////////////////////////////////////
                    workorderURL.setWodistributionid(wodistributionidRead);
                    workorderURL.setWebserver(webserver);
                    workorderURL.setEmail(email);
                    workorderURL.setLocation(location);
                    workorderURL.setRegion(region);

                    // The view reads the record under the request attribute "WorkorderURL".
                    request.setAttribute("WorkorderURL", workorderURL);
                    forward = "success";
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    // Chosen only when the lookup returns null for the key.
                    forward = "not-found";
                }
            } else {
                // The named datasource could not be resolved, so no connection was opened.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
            }
        } catch(SQLException sqle) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null exception message is stored as "null"; newlines become spaces.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            forward = "failure";
        } finally {
            try {
                // Close failures are swallowed so they cannot override the forward.
                if (cn != null) cn.close();
            } catch(Exception e) {
            }
        }

        return mapping.findForward(forward);
    }
}
