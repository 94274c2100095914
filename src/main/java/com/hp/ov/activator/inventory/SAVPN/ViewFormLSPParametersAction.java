/*
 * Looks up one LSP parameters record in the inventory database named by the request and hands it
 * to the view. The action first requires a "user" attribute in the session. It then reads the
 * "datasource" request parameter, resolves it through InventoryTreeServlet, opens a connection and
 * fetches the record by its identifier. Results go back only through request attributes and a
 * named forward: "success" with the record under "LSPParameters", "not-found", "failure" with
 * error keys, or "nullSession". The connection opened inside the try is closed in the finally
 * block whichever way the try is left.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.LSPParameters;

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

public class ViewFormLSPParametersAction extends Action implements LSPParametersConstants
{
    public ActionForward execute(
                                 ActionMapping     mapping,
                                 ActionForm        form,
                                 HttpServletRequest  request,
                                 HttpServletResponse response)
    throws IOException, ServletException
    {
        ActionForward forward = null;
        // getSession() with no argument creates a session when none exists, so access in practice
        // turns on the "user" attribute; a request without it gets the "nullSession" forward and
        // never reaches the database.
        if( request.getSession() != null && request.getSession().getAttribute("user") != null)
        {
            // Starts as "failure" so that any path that leaves it unchanged still resolves to the
            // failure forward after the finally block.
            String  forwardString = "failure";
            Connection conn = null;
            String datasourceName = null;
            try
            {
                // The cast expects Struts to have bound an LSPParametersForm to this mapping; only
                // SQLException is caught below, so a mismatch propagates out of the action.
                LSPParametersForm lspParametersForm = ( LSPParametersForm ) form;
                getResources(request);
                datasourceName = request.getParameter("datasource");
                // A missing or empty datasource name ends the request before any connection
                // exists; returning from inside the try still runs the finally block, where conn
                // is still null.
                if (datasourceName == null || datasourceName.equals(""))
                {
                    String actionURI = request.getRequestURI();
                    request.setAttribute("ERROR_ACTION",actionURI);
                    request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                    forwardString = "failure";
                    return mapping.findForward(forwardString);
                }
                // A null DataSource means the name did not resolve, which the else branch reports
                // with its own message key.
                DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
                if (ds != null)
                {
                    conn =  ds.getConnection();

                    // An "IDName" attribute already on the request takes precedence over the
                    // form's idname; the form value becomes the lookup key only when the attribute
                    // is null or empty.
                    String  strIdname = ( String ) request.getAttribute("IDName");
                    if (strIdname == null || strIdname.equals(""))
                    {
                        strIdname = lspParametersForm.getIdname();
                    }
                    LSPParameters lspParameters = LSPParameters.findByPrimaryKey(conn, strIdname);
                    // No matching row gives the "not-found" forward; this return also passes
                    // through finally, which closes the connection opened above.
                    if (lspParameters == null)
                    {
                        String actionURI = request.getRequestURI();
                        request.setAttribute("ERROR_ACTION",actionURI);
                        request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
                        forwardString = "not-found";
                        return mapping.findForward(forwardString);
                    }
                    String strIdnameLab  = lspParameters.getIdname();
                    boolean b_lspenabled  = lspParameters.getLspenabled();
                    boolean b_lsptierenabled  = lspParameters.getLsptierenabled();
                    boolean b_multicastlspenabled  = lspParameters.getMulticastlspenabled();
                    boolean b_aggregatelspenabled  = lspParameters.getAggregatelspenabled();
                    boolean b_aggregatelsptierenabled  = lspParameters.getAggregatelsptierenabled();
                    lspParameters.setIdname(strIdnameLab);
                    lspParameters.setLspenabled(b_lspenabled);
                    lspParameters.setLsptierenabled(b_lsptierenabled);
                    lspParameters.setMulticastlspenabled(b_multicastlspenabled);
                    lspParameters.setAggregatelspenabled(b_aggregatelspenabled);
                    lspParameters.setAggregatelsptierenabled(b_aggregatelsptierenabled);
                    // The view reads the record from this request attribute under the key
                    // "LSPParameters".
                    request.setAttribute("LSPParameters", lspParameters);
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
                // String.valueOf turns a null message into the text "null", and newlines become
                // spaces so the stored text stays on a single line.
                request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqe.getMessage()).replace('\n',' '));
                forwardString = "failure";
            }
            finally
            {
                if ( conn != null )
                {
                    try
                    {
                        // A failure while closing is swallowed so it cannot replace the forward
                        // already chosen.
                        conn.close();
                    }
                    catch (Exception localException)
                    {
                        // do nothing
                    }
                }
            }
            // Reached after success, after an unresolved datasource and after an SQLException; the
            // early returns above skip this line.
            forward = mapping.findForward(forwardString);
        }
        else
        {
            forward = mapping.findForward("nullSession");
        }

        return forward;
    }
}
