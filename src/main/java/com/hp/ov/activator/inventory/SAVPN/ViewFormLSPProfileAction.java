/*
 * Fetches one LSP profile by its profile name from the inventory database chosen by the
 * "datasource" request parameter and exposes it to the view. The action runs only when the session
 * carries a "user" attribute. It resolves the datasource through InventoryTreeServlet, opens a
 * connection and loads the profile with findByPrimaryKey. The outcome is signalled by request
 * attributes plus one of the forwards "success", "not-found", "failure" or "nullSession". Error
 * paths store the request URI under "ERROR_ACTION" and a message key under "ERROR_MESSAGE". An SQL
 * error also stores its text under "EXCEPTION_MESSAGE".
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

public class ViewFormLSPProfileAction extends Action implements LSPProfileConstants
{
    public ActionForward execute(
                                 ActionMapping     mapping,
                                 ActionForm        form,
                                 HttpServletRequest  request,
                                 HttpServletResponse response)
    throws IOException, ServletException
    {
        ActionForward forward = null;
        // Because getSession() creates a session on demand, the deciding test is whether "user" is
        // set; without it no datasource is touched and "nullSession" is returned.
        if( request.getSession() != null && request.getSession().getAttribute("user") != null)
        {
            // Default outcome: any branch that does not set another value ends on the failure
            // forward.
            String  forwardString = "failure";
            Connection conn = null;
            String datasourceName = null;
            try
            {
                // Assumes the mapping supplies an LSPProfileForm; a ClassCastException is not
                // among the exceptions handled here.
                LSPProfileForm lspProfileForm = ( LSPProfileForm ) form;
                getResources(request);
                datasourceName = request.getParameter("datasource");
                // Empty and null datasource names are treated alike and return before a connection
                // is opened, so the finally block finds conn null and closes nothing.
                if (datasourceName == null || datasourceName.equals(""))
                {
                    String actionURI = request.getRequestURI();
                    request.setAttribute("ERROR_ACTION",actionURI);
                    request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                    forwardString = "failure";
                    return mapping.findForward(forwardString);
                }
                // The name is resolved to a pooled DataSource; null leads to the
                // "datasource.not_found_in_session.errorMessage" branch below.
                DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
                if (ds != null)
                {
                    conn =  ds.getConnection();

                    // The "LSPProfileName" request attribute overrides the form; for example, an
                    // attribute of "" falls back to lspProfileForm.getLspprofilename().
                    String  strLspprofilename = ( String ) request.getAttribute("LSPProfileName");
                    if (strLspprofilename == null || strLspprofilename.equals(""))
                    {
                        strLspprofilename = lspProfileForm.getLspprofilename();
                    }
                    LSPProfile lspProfile = LSPProfile.findByPrimaryKey(conn, strLspprofilename);
                    // A null result means no profile with that name; the "not-found" forward is
                    // returned directly, and finally still closes the open connection.
                    if (lspProfile == null)
                    {
                        String actionURI = request.getRequestURI();
                        request.setAttribute("ERROR_ACTION",actionURI);
                        request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
                        forwardString = "not-found";
                        return mapping.findForward(forwardString);
                    }
                    String strLspprofilenameLab  = lspProfile.getLspprofilename();
                    String strTypeLab  = lspProfile.getType();
                    String strCtLab  = lspProfile.getCt();
                    String strBwallocationLab  = lspProfile.getBwallocation();
                    String strBwalgorithmLab  = lspProfile.getBwalgorithm();
                    String strCosLab  = lspProfile.getCos();
                    String strLspfilterLab  = lspProfile.getLspfilter();
                    String strLspprofileversionLab  = lspProfile.getLspprofileversion();
                    lspProfile.setLspprofilename(strLspprofilenameLab);
                    lspProfile.setType(strTypeLab);
                    lspProfile.setCt(strCtLab);
                    lspProfile.setBwallocation(strBwallocationLab);
                    lspProfile.setBwalgorithm(strBwalgorithmLab);
                    lspProfile.setCos(strCosLab);
                    lspProfile.setLspfilter(strLspfilterLab);
                    lspProfile.setLspprofileversion(strLspprofileversionLab);
                    // Stored under "LSPProfile", the key the success view reads the profile from.
                    request.setAttribute("LSPProfile", lspProfile);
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
                // A null SQL message becomes "null" through String.valueOf; line breaks are
                // flattened to spaces so the text fits on one line.
                request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqe.getMessage()).replace('\n',' '));
                forwardString = "failure";
            }
            finally
            {
                if ( conn != null )
                {
                    try
                    {
                        // Exceptions from close are ignored so that cleanup never changes the
                        // chosen forward.
                        conn.close();
                    }
                    catch (Exception localException)
                    {
                        // do nothing
                    }
                }
            }
            // Maps whichever of "success" or "failure" was set; "not-found" and the
            // empty-datasource case have already returned.
            forward = mapping.findForward(forwardString);
        }
        else
        {
            forward = mapping.findForward("nullSession");
        }

        return forward;
    }
}
