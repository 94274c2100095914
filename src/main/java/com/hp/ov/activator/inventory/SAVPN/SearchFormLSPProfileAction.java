/*
 * Struts action that prepares the LSPProfile search form. A request whose session lacks a "user"
 * attribute gets the "nullSession" forward before anything else. Otherwise the datasource named in
 * the "datasource" parameter is resolved via InventoryTreeServlet and a connection is drawn from
 * it and closed in finally. Error paths record the request URI and a message key as request
 * attributes and forward to "failure".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.LSPProfile;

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

public class SearchFormLSPProfileAction extends Action implements LSPProfileConstants {


    /**
     * execute method
     */
    public ActionForward execute(ActionMapping m, ActionForm f, HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException {
        if (req.getSession() == null || req.getSession().getAttribute("user") == null) {
            return m.findForward("nullSession");
        }
        
        // Extract attributes we will need
        LSPProfileForm Form = (LSPProfileForm) f;
        getResources(req);

        // Reaches "success" only after the connection is obtained and LSPProfile construction
        // returns.
        String forwardTarget = "failure";
        
        Connection dbconnection = null;
        DataSource datasource = null;

        try {
            // Look up the datasource named in the request
            String datasourceParam = req.getParameter("datasource");
            // A null or empty parameter stops the request before any datasource lookup.
            if(datasourceParam == null || datasourceParam.equals("")) {
                req.setAttribute("ERROR_ACTION",req.getRequestURI());
                req.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                return m.findForward("failure");
            }
            datasource = InventoryTreeServlet.getDatasource(datasourceParam);
            if(datasource != null) {
                // A SQLException here is caught below, and the connection stays null, so finally
                // skips close.
                dbconnection = datasource.getConnection();
            } else{
                req.setAttribute("ERROR_ACTION",req.getRequestURI());
                req.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                return m.findForward("failure");
            }
            new LSPProfile();
            forwardTarget = "success";
        } catch (SQLException e) { 
            req.setAttribute("ERROR_ACTION",req.getRequestURI());
            req.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
            // Converts a null message to "null" and replaces newlines with spaces so the text is
            // one line.
            req.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
            forwardTarget = "failure";
        } finally {
            // Ignores errors on close, leaving the forward chosen above in effect.
            try {
                if (dbconnection != null) {
                    dbconnection.close();
                }
            } catch (Exception e) {
                // Do nothing...
            }
        }
        return (m.findForward(forwardTarget));
    }
}
