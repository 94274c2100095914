/*
 * Picks the Struts forward for a request that carries an L2VPNForm. It checks the session user,
 * then resolves the "datasource" parameter through InventoryTreeServlet and opens and closes a
 * connection from it. The method returns "nullSession", "success" or "failure". On failure it
 * records the request URI and a message key, plus the SQL error text for SQL errors, for the error
 * page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2VPN;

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

public class SearchFormL2VPNAction extends Action implements L2VPNConstants {
    public SearchFormL2VPNAction()
    {
    }
    
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        ActionForward result;
        Connection con;
        // Without a "user" session attribute the request goes to "nullSession", and no database
        // work happens.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            result = mapping.findForward("nullSession");
        } else {
            // Default outcome for the not-found datasource and SQLException paths.
            result = mapping.findForward("failure");
            con = null;
            try {
                // The mapping must supply an L2VPNForm; any other form type throws
                // ClassCastException, which escapes this method.
                L2VPNForm l2vpnForm = (L2VPNForm)form;
                getResources(request);
                String dsName = request.getParameter("datasource");
                if (dsName == null || dsName.equals("")) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    result = mapping.findForward("failure");
                    return result;
                }
                DataSource ds = InventoryTreeServlet.getDatasource(dsName);
                if (ds != null) {
                    // A SQLException from here skips the success forward; the catch below records
                    // it and "failure" is returned.
                    con = ds.getConnection();
                    L2VPN l2vpn = new L2VPN();
                    result = mapping.findForward("success");
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    return result;                }
            }
            catch(SQLException sqle) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // One-line message: newlines become spaces, so "m\nn" becomes "m n", and a null
                // message is stored as "null".
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            } finally {
                // Always closes an opened connection and ignores close errors.
                try {
                    if (con != null) {
                        con.close();
                    }
                }
                catch(Exception e) { }
            }


        }

        return result;
    }
}
