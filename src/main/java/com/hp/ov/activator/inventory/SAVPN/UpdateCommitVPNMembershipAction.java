/*
 * Commits an edited VPN membership, the link between a VPN and a site, from a Struts form in one
 * transaction. A non-autocommit connection comes from the data source named in the request. The
 * record is looked up by _pk_ or by a key built from the form's VPN and site ids, and the posted
 * hash is checked against the stored row. The form's six fields are copied onto the record, which
 * is written between two empty hooks and committed. The result is a forward name plus request
 * attributes for the view.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.VPNMembership;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitVPNMembershipAction extends Action implements VPNMembershipConstants
{
    public UpdateCommitVPNMembershipAction()
    {
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse
            response)
            throws IOException, ServletException, ParseException, Exception
    {
        // A missing session or "user" attribute sends "nullSession" before any database work.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null)
        {
            return mapping.findForward("nullSession");
        }
        // target stays "failure" when the datasource parameter is blank or unknown; those branches
        // only set error attributes.
        String target = "failure";
		Connection conn = null;
		String responseString = null;
        String primaryKey = request.getParameter("_pk_");
        String hashCodeString = request.getParameter("__HASH_CODE");
        try
        {
            VPNMembershipForm updateForm = (VPNMembershipForm) form;
            getResources(request);
            String dsName = request.getParameter("datasource");
            if (dsName != null && !dsName.equals(""))
            {
                DataSource datasource = InventoryTreeServlet.getDatasource(dsName);
                if (datasource == null)
                {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                }
                else
                {
					conn = datasource.getConnection();
					// Auto-commit is off so that the hooks and the update are committed or rolled
					// back as one unit.
					conn.setAutoCommit(false);
                    if (primaryKey == null || primaryKey.equals(""))
                    {
                        // The fallback key joins the two ids with "||": vpnid "V1" and siteid "S7"
                        // give "V1||S7".
                        primaryKey = updateForm.getVpnid() + "||" + updateForm.getSiteid();
                    }
                    VPNMembership vpnMembership = VPNMembership.findByPrimaryKey(conn, primaryKey);
                    int newCode = ActivatorUtils.calculateHashValue(vpnMembership);
                    int oldCode = newCode;
                    // oldCode repeats the same computation on the same record, so either
                    // comparison accepts a posted hash equal to the current row's hash.
                    oldCode = ActivatorUtils.calculateHashValue(vpnMembership);
                    // When no membership is found, the hash parse is skipped and the not-found
                    // branch follows. For a found record, a missing or non-numeric __HASH_CODE
                    // throws NumberFormatException, which escapes execute after the connection is
                    // closed.
                    if (vpnMembership == null || Integer.parseInt(hashCodeString) == newCode || Integer.parseInt(hashCodeString)
==
                            oldCode)
                    {
                        if (vpnMembership != null)
                        {
                            // The VPN and site ids, part of the fallback key, are overwritten from
                            // the form along with the names.
                            vpnMembership.setVpnid(updateForm.getVpnid());
                            vpnMembership.setSiteid(updateForm.getSiteid());
                            vpnMembership.setSitename(updateForm.getSitename());
                            vpnMembership.setVpnname(updateForm.getVpnname());
                            vpnMembership.setSitenameid(updateForm.getSitenameid());
                            vpnMembership.setVpnnameid(updateForm.getVpnnameid());
                            try
                            {
                                // The pre-update hook sees the copied values before the write, and
                                // the post-update hook runs after it but before commit.
                                executeGuiUpdate(conn, request, response, vpnMembership, updateForm);
                                vpnMembership.update(conn);
                                executeGuiPostUpdate(conn, request, response, vpnMembership, updateForm);
                                conn.commit();
                            }
                            catch (Exception ue)
                            {
								// Any exception in the hooks, update or commit undoes the
								// transaction. A rollback failure is ignored so the original
								// message is shown.
								if (conn != null)
									try {
										conn.rollback();
									} catch (SQLException sqlException) {
										// Do Nothing.
									}

								request.setAttribute("ERROR_ACTION", request.getRequestURI());
								request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
								// A null message becomes "null", and newlines are flattened to
								// spaces for the one-line view text.
								responseString = ue.getMessage();
								if (responseString == null) responseString = "null";
								request.setAttribute("EXCEPTION_MESSAGE", responseString.replace('\n', ' '));
								target = "error";
								return mapping.findForward(target);
                            }
                            // The ids are read back from the saved record for the success view,
                            // along with the ___refreshTree flag.
                            request.setAttribute("VPNId", "" + vpnMembership.getVpnid());
                            request.setAttribute("SiteId", "" + vpnMembership.getSiteid());
                            request.setAttribute("___refreshTree", "true");
                            target = "success";
                        }
                        else
                        {
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                            // Only reached when the lookup returned no membership.
                            target = "not-found";
                            return mapping.findForward(target);
                        }
                    }
                    else
                    {
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        // The posted hash equals neither code, so nothing is written.
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                        target = "error";
                        return mapping.findForward(target);
                    }
                }
            }
            else
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            }
        }
        catch (SQLException se)
        {
            // An SQLException from getting the connection or the lookup gives the update-error
            // forward; nothing has been committed by then.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
            responseString = se.getMessage();
            if (responseString == null) responseString = "null";
            request.setAttribute("EXCEPTION_MESSAGE", responseString.replace('\n', ' '));
            target = "error";
        }
        finally
        {
            try
            {
				// A close failure is ignored so the chosen forward is still returned.
				if (conn != null)
					conn.close();
            }
            catch (Exception e)
            {
            }
        }
        return mapping.findForward(target);
    }

    /**
     * Empty hook run after the form fields are copied and before vpnMembership.update, inside the
     * open transaction. A throwing override triggers rollback and the store-error forward.
     */
    public void executeGuiUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response,
			VPNMembership vpnMembership, VPNMembershipForm vpnMembershipForm)
			throws Exception
    {
    }

    /**
     * Empty hook run after vpnMembership.update and before commit, so its work on conn is
     * committed or rolled back with the update.
     */
    public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response,
			VPNMembership vpnMembership, VPNMembershipForm vpnMembershipForm)
			throws Exception
    {
    }
}
