/*
 * Shows one LSP-to-VPN membership record, identified by a VPN id and an LSP id, from the inventory
 * database named in the request. Like the other view actions it checks for a "user" session
 * attribute, resolves the "datasource" parameter through InventoryTreeServlet and opens a
 * connection. The two key parts come from request attributes or, failing that, from the form. They
 * are joined into one composite key for findByPrimaryKey. The record is placed under
 * "LSPVPNMembership" for "success". Otherwise error attributes are set and "not-found", "failure"
 * or "nullSession" is returned. The connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.LSPVPNMembership;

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

public class ViewFormLSPVPNMembershipAction extends Action implements LSPVPNMembershipConstants
{
    public ActionForward execute(
                                 ActionMapping     mapping,
                                 ActionForm        form,
                                 HttpServletRequest  request,
                                 HttpServletResponse response)
    throws IOException, ServletException
    {
        ActionForward forward = null;
        // getSession() creates a session if needed, so the real gate is the "user" attribute;
        // without it the request goes to "nullSession".
        if( request.getSession() != null && request.getSession().getAttribute("user") != null)
        {
            String  forwardString = "failure";
            Connection conn = null;
            String datasourceName = null;
            try
            {
                // Expects an LSPVPNMembershipForm; only SQLException is handled, so any other
                // exception leaves the action.
                LSPVPNMembershipForm lspvpnMembershipForm = ( LSPVPNMembershipForm ) form;
                getResources(request);
                datasourceName = request.getParameter("datasource");
                // No datasource name means no lookup at all; the return runs finally with conn
                // still null.
                if (datasourceName == null || datasourceName.equals(""))
                {
                    String actionURI = request.getRequestURI();
                    request.setAttribute("ERROR_ACTION",actionURI);
                    request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                    forwardString = "failure";
                    return mapping.findForward(forwardString);
                }
                // A name that does not resolve yields null and the
                // "datasource.not_found_in_session.errorMessage" branch.
                DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
                if (ds != null)
                {
                    conn =  ds.getConnection();

                    // Each key part prefers a non-empty request attribute ("VPNId" here) over the
                    // form field.
                    String  strVpnidPrimaryKey = ( String ) request.getAttribute("VPNId");
                    if (strVpnidPrimaryKey == null || strVpnidPrimaryKey.equals(""))
                    {
                      strVpnidPrimaryKey = lspvpnMembershipForm.getVpnid();
                    }
                    // The LSP part is chosen the same way, independently of how the VPN part was
                    // chosen.
                    String  strLspidPrimaryKey = ( String ) request.getAttribute("LSPId");
                    if (strLspidPrimaryKey == null || strLspidPrimaryKey.equals(""))
                    {
                      strLspidPrimaryKey = lspvpnMembershipForm.getLspid();
                    }
                    // The composite key joins both parts with "||"; VPN id "V1" and LSP id "L7"
                    // give "V1||L7", and a null part is concatenated as the text "null".
                    LSPVPNMembership lspvpnMembership = LSPVPNMembership.findByPrimaryKey(conn, strVpnidPrimaryKey+"||"+strLspidPrimaryKey);
                    // No record for the pair returns "not-found" at once; finally still closes the
                    // connection.
                    if (lspvpnMembership == null)
                    {
                        String actionURI = request.getRequestURI();
                        request.setAttribute("ERROR_ACTION",actionURI);
                        request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
                        forwardString = "not-found";
                        return mapping.findForward(forwardString);
                    }
                    String strVpnidLab  = lspvpnMembership.getVpnid();
                    String strLspidLab  = lspvpnMembership.getLspid();
                    lspvpnMembership.setVpnid(strVpnidLab);
                    lspvpnMembership.setLspid(strLspidLab);
                    // The view reads the membership from "LSPVPNMembership".
                    request.setAttribute("LSPVPNMembership", lspvpnMembership);
                    forwardString = "success";
                }
                else
                {
                    String actionURI = request.getRequestURI();
                    request.setAttribute("ERROR_ACTION",actionURI);
                    request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                    forwardString = "failure";
                }
            }
            catch ( SQLException sqe)
            {
                String actionURI = request.getRequestURI();
                request.setAttribute("ERROR_ACTION",actionURI);
                request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
                // A null message is stored as "null", and newlines are replaced by spaces to keep
                // the text on one line.
                request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqe.getMessage()).replace('\n',' '));
                forwardString = "failure";
            }
            finally
            {
                if ( conn != null )
                {
                    try
                    {
                        // A close failure is ignored so the forward already chosen stands.
                        conn.close();
                    }
                    catch (Exception localException)
                    {
                        // do nothing
                    }
                }
            }
            // Only "success" or "failure" reach here; the early returns have already produced
            // their own forwards.
            forward = mapping.findForward(forwardString);
        }
        else
        {
            forward = mapping.findForward("nullSession");
        }

        return forward;
    }
}
