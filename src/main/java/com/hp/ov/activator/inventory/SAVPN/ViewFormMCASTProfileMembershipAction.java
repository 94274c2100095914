/*
 * Displays one multicast profile membership, keyed by a multicast profile id and an attachment id,
 * from the inventory database named in the request. The action proceeds only when the session has
 * a "user" attribute. It resolves the "datasource" parameter via InventoryTreeServlet and opens a
 * connection. Each key part is taken from a request attribute, or from the form when that
 * attribute is empty. The parts are joined into one composite key for findByPrimaryKey. A found
 * record goes under "MCASTProfileMembership" with the "success" forward. Otherwise error
 * attributes are set and "not-found", "failure" or "nullSession" is returned, and finally closes
 * the connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MCASTProfileMembership;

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

public class ViewFormMCASTProfileMembershipAction extends Action implements MCASTProfileMembershipConstants
{
    public ActionForward execute(
                                 ActionMapping     mapping,
                                 ActionForm        form,
                                 HttpServletRequest  request,
                                 HttpServletResponse response)
    throws IOException, ServletException
    {
        ActionForward forward = null;
        // getSession() creates a session on demand, so the check depends on the "user" attribute;
        // absent, the request is sent to "nullSession".
        if( request.getSession() != null && request.getSession().getAttribute("user") != null)
        {
            String  forwardString = "failure";
            Connection conn = null;
            String datasourceName = null;
            try
            {
                // Requires a MCASTProfileMembershipForm; exceptions other than SQLException are
                // not handled in this method.
                MCASTProfileMembershipForm mcastProfileMembershipForm = ( MCASTProfileMembershipForm ) form;
                getResources(request);
                datasourceName = request.getParameter("datasource");
                // A null or empty datasource returns before any connection; the finally block then
                // has nothing to close.
                if (datasourceName == null || datasourceName.equals(""))
                {
                    String actionURI = request.getRequestURI();
                    request.setAttribute("ERROR_ACTION",actionURI);
                    request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                    forwardString = "failure";
                    return mapping.findForward(forwardString);
                }
                // An unresolved name gives null and the
                // "datasource.not_found_in_session.errorMessage" branch.
                DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
                if (ds != null)
                {
                    conn =  ds.getConnection();

                    // The "MCastProfileId" request attribute wins when non-empty; otherwise the
                    // form's mcastprofileid is used.
                    String  strMcastprofileidPrimaryKey = ( String ) request.getAttribute("MCastProfileId");
                    if (strMcastprofileidPrimaryKey == null || strMcastprofileidPrimaryKey.equals(""))
                    {
                      strMcastprofileidPrimaryKey = mcastProfileMembershipForm.getMcastprofileid();
                    }
                    // The attachment part falls back to the form on its own, regardless of where
                    // the profile part came from.
                    String  strAttachmentidPrimaryKey = ( String ) request.getAttribute("AttachmentId");
                    if (strAttachmentidPrimaryKey == null || strAttachmentidPrimaryKey.equals(""))
                    {
                      strAttachmentidPrimaryKey = mcastProfileMembershipForm.getAttachmentid();
                    }
                    // Both parts are joined with "||": profile "P2" and attachment "A9" give
                    // "P2||A9"; a null part appears as the text "null".
                    MCASTProfileMembership mcastProfileMembership = MCASTProfileMembership.findByPrimaryKey(conn, strMcastprofileidPrimaryKey+"||"+strAttachmentidPrimaryKey);
                    // No membership for that pair returns "not-found" immediately; finally still
                    // closes the connection.
                    if (mcastProfileMembership == null)
                    {
                        String actionURI = request.getRequestURI();
                        request.setAttribute("ERROR_ACTION",actionURI);
                        request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
                        forwardString = "not-found";
                        return mapping.findForward(forwardString);
                    }
                    String strMcastprofileidLab  = mcastProfileMembership.getMcastprofileid();
                    String strAttachmentidLab  = mcastProfileMembership.getAttachmentid();
                    mcastProfileMembership.setMcastprofileid(strMcastprofileidLab);
                    mcastProfileMembership.setAttachmentid(strAttachmentidLab);
                    // The success view finds the record under "MCASTProfileMembership".
                    request.setAttribute("MCASTProfileMembership", mcastProfileMembership);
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
                // A null message becomes "null", and newlines are turned into spaces so the stored
                // text is one line.
                request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqe.getMessage()).replace('\n',' '));
                forwardString = "failure";
            }
            finally
            {
                if ( conn != null )
                {
                    try
                    {
                        // Any exception from close is ignored so it cannot change the outcome.
                        conn.close();
                    }
                    catch (Exception localException)
                    {
                        // do nothing
                    }
                }
            }
            // Maps "success" or "failure"; the empty-datasource and not-found cases returned
            // earlier.
            forward = mapping.findForward(forwardString);
        }
        else
        {
            forward = mapping.findForward("nullSession");
        }

        return forward;
    }
}
