/*
 * Loads one Wo_Dist record for display, keyed by a single "Manual" value. The flow matches the
 * other view actions here, with literal strings used in place of constants. It checks for a "user"
 * session attribute and resolves the "datasource" parameter through InventoryTreeServlet. The key
 * comes from a request attribute or the form, and the row is fetched with
 * Wo_Dist.findByPrimaryKey. The result is either a "Wo_Dist" request attribute with "success", or
 * error attributes with "not-found" or "failure". The connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Wo_Dist;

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

public class ViewFormWo_DistAction extends Action implements Wo_DistConstants {

    public ActionForward execute(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response
    ) throws IOException, ServletException {

        // A session without a "user" attribute is sent to "nullSession" before a connection is
        // opened.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        String forward = "failure";
        Wo_DistForm wo_DistForm = (Wo_DistForm)form;

        Connection cn = null;
        Wo_Dist wo_Dist = null;

        try {
            getResources(request);
            String datasourceName = request.getParameter("datasource");

            // Returns before any connection exists, so nothing needs closing.
            if (datasourceName == null || datasourceName.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            }

            DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
            if (datasource != null) {
                cn = datasource.getConnection();

                // A non-empty "Manual" request attribute overrides the form's value.
                String manual = (String)request.getAttribute("Manual");
                if (manual == null || manual.equals("")) {
                    manual = wo_DistForm.getManual();
                }

                // Primary Key
                String completeKey=manual;

                // The key is the Manual value alone, passed unchanged; it may be null if neither
                // source supplied it.
                wo_Dist = Wo_Dist.findByPrimaryKey(cn, completeKey);

                // A null result means no row has that key.
                if (wo_Dist != null) {
                    manual = wo_Dist.getManual();
                    String email = wo_Dist.getEmail();
                    String webserver = wo_Dist.getWebserver();

                    ///////////////////////////////////////////////////////////////////////////
                    // Copy the values back into the bean
                    ///////////////////////////////////////////////////////////////////////////
                    wo_Dist.setManual(manual);
                    wo_Dist.setEmail(email);
                    wo_Dist.setWebserver(webserver);

                    // The view reads the record from the request attribute "Wo_Dist".
                    request.setAttribute("Wo_Dist", wo_Dist);
                    forward = "success";
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    // An unknown key gets its own forward, "not-found", separate from datasource
                    // and SQL failures.
                    forward = "not-found";
                }
            } else {
                // The datasource name was supplied but did not resolve to a DataSource.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
            }
        } catch(SQLException sqle) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // The SQLException text is stored with newlines replaced by spaces; a null message
            // becomes "null".
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            forward = "failure";
        } finally {
            try {
                // Errors from close are ignored so the chosen forward still stands.
                if (cn != null) cn.close();
            } catch(Exception e) {
            }
        }

        return mapping.findForward(forward);
    }
}
