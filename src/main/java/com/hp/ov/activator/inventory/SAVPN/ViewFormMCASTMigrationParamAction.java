/*
 * Loads one multicast migration parameter record by its identifier from the inventory database
 * named by the request and passes it to the view. The action requires a "user" session attribute.
 * It then takes the "datasource" parameter, resolves it with InventoryTreeServlet and opens a
 * connection for a single findByPrimaryKey call. On success the record is stored under
 * "MCASTMigrationParam" and "success" is forwarded. Missing data, a missing row or an SQL error
 * set "ERROR_ACTION" and "ERROR_MESSAGE" and forward to "failure" or "not-found". The connection
 * is released in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MCASTMigrationParam;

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

public class ViewFormMCASTMigrationParamAction extends Action implements MCASTMigrationParamConstants
{
    public ActionForward execute(
                                 ActionMapping     mapping,
                                 ActionForm        form,
                                 HttpServletRequest  request,
                                 HttpServletResponse response)
    throws IOException, ServletException
    {
        ActionForward forward = null;
        // Since getSession() makes a session when absent, only a missing "user" attribute sends
        // the request to "nullSession".
        if( request.getSession() != null && request.getSession().getAttribute("user") != null)
        {
            String  forwardString = "failure";
            Connection conn = null;
            String datasourceName = null;
            try
            {
                // The form must be a MCASTMigrationParamForm; a cast failure is not caught by the
                // SQLException handler.
                MCASTMigrationParamForm mcastMigrationParamForm = ( MCASTMigrationParamForm ) form;
                getResources(request);
                datasourceName = request.getParameter("datasource");
                // Null or empty datasource ends the request before a connection is opened; finally
                // sees conn as null.
                if (datasourceName == null || datasourceName.equals(""))
                {
                    String actionURI = request.getRequestURI();
                    request.setAttribute("ERROR_ACTION",actionURI);
                    request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                    forwardString = "failure";
                    return mapping.findForward(forwardString);
                }
                // Null here means the name is unknown, reported with the "not_found_in_session"
                // message key.
                DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
                if (ds != null)
                {
                    conn =  ds.getConnection();

                    // A non-empty "IDName" request attribute is used as the key; otherwise the
                    // form's idname is.
                    String  strIdname = ( String ) request.getAttribute("IDName");
                    if (strIdname == null || strIdname.equals(""))
                    {
                        strIdname = mcastMigrationParamForm.getIdname();
                    }
                    MCASTMigrationParam mcastMigrationParam = MCASTMigrationParam.findByPrimaryKey(conn, strIdname);
                    // A missing row returns "not-found"; the return runs finally, so the
                    // connection is still closed.
                    if (mcastMigrationParam == null)
                    {
                        String actionURI = request.getRequestURI();
                        request.setAttribute("ERROR_ACTION",actionURI);
                        request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
                        forwardString = "not-found";
                        return mapping.findForward(forwardString);
                    }
                    String strIdnameLab  = mcastMigrationParam.getIdname();
                    int     i_maxmigrationjobs  = mcastMigrationParam.getMaxmigrationjobs();
                    mcastMigrationParam.setIdname(strIdnameLab);
                    mcastMigrationParam.setMaxmigrationjobs(i_maxmigrationjobs);
                    // Published as "MCASTMigrationParam" for the success view.
                    request.setAttribute("MCASTMigrationParam", mcastMigrationParam);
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
                // String.valueOf guards a null message by storing "null"; newlines become spaces.
                request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqe.getMessage()).replace('\n',' '));
                forwardString = "failure";
            }
            finally
            {
                if ( conn != null )
                {
                    try
                    {
                        // Close errors are swallowed so they cannot override the result.
                        conn.close();
                    }
                    catch (Exception localException)
                    {
                        // do nothing
                    }
                }
            }
            // Resolves "success" or "failure"; paths that returned early never get here.
            forward = mapping.findForward(forwardString);
        }
        else
        {
            forward = mapping.findForward("nullSession");
        }

        return forward;
    }
}
