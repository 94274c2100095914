/*
 * Commits an edited VRF record from a Struts form inside one transaction. The data source comes
 * from the request's datasource parameter, and the record is looked up by _pk_ or by the form's
 * VRF name and NE id. The posted hash must match the stored row before the VRF name, NE id and
 * both route-distinguisher fields are copied over. The record is then written between two empty
 * hooks and committed. Outcomes are returned as forward names with request attributes for the
 * view.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.VRF;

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

public class UpdateCommitVRFAction extends Action
		implements VRFConstants
{
    public UpdateCommitVRFAction()
    {
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException, Exception
    {
        // No session or no "user" attribute ends the request with "nullSession" before any
        // database access.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null)
        {
            return mapping.findForward("nullSession");
        }
        // "failure" is returned when the datasource parameter is blank or unknown, because those
        // branches do not set target.
        String target = "failure";
		Connection conn = null;
		String responseString = null;
        String primaryKey = request.getParameter("_pk_");
        String hashCodeString = request.getParameter("__HASH_CODE");
        try
        {
            VRFForm updateForm = (VRFForm) form;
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
					// Auto-commit is disabled so the hooks and vrf.update form a single
					// transaction.
					conn.setAutoCommit(false);
                    if (primaryKey == null || primaryKey.equals(""))
                    {
                        // Without _pk_, the key is the VRF name and NE id joined by "||", e.g.
                        // "blue" and "42" give "blue||42".
                        primaryKey = updateForm.getVrfname() + "||" + updateForm.getNe_id();
                    }
                    VRF vrf = VRF.findByPrimaryKey(conn, primaryKey);
                    int newCode = ActivatorUtils.calculateHashValue(vrf);
                    int oldCode = newCode;
                    // Computed again from the same record, oldCode gives the same test as newCode:
                    // the posted hash must equal the current row's hash.
                    oldCode = ActivatorUtils.calculateHashValue(vrf);
                    // A null vrf skips the parse and reaches not-found. For a found VRF, a null or
                    // non-numeric __HASH_CODE throws NumberFormatException, which is not caught
                    // here.
                    if (vrf == null || Integer.parseInt(hashCodeString) == newCode || Integer.parseInt(hashCodeString)
==
                            oldCode)
                    {
                        if (vrf != null)
                        {
                            // The name and NE id, the two key parts, are overwritten from the form
                            // together with the route distinguisher fields.
                            vrf.setVrfname(updateForm.getVrfname());
                            vrf.setNe_id(updateForm.getNe_id());
                            vrf.setRd(updateForm.getRd());
                            vrf.setRd_asn(updateForm.getRd_asn());
                            try
                            {
                                executeGuiUpdate(conn, request, response, vrf, updateForm);
                                vrf.update(conn);
                                executeGuiPostUpdate(conn, request, response, vrf, updateForm);
                                conn.commit();
                            }
                            catch (Exception ue)
                            {
								// A failure in a hook, the update or the commit rolls back
								// everything done on this connection. Rollback errors are
								// swallowed.
								if (conn != null)
									try {
										conn.rollback();
									} catch (SQLException sqlException) {
										// Do Nothing.
									}

								request.setAttribute("ERROR_ACTION", request.getRequestURI());
								request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
								// A null message is shown as "null", with newlines replaced by
								// spaces.
								responseString = ue.getMessage();
								if (responseString == null) responseString = "null";
								request.setAttribute("EXCEPTION_MESSAGE", responseString.replace('\n', ' '));
								target = "error";
								return mapping.findForward(target);
                            }
                            // The name and NE id are read back from the saved VRF for the success
                            // view.
                            request.setAttribute("VRFName", "" + vrf.getVrfname());
                            request.setAttribute("NE_ID", "" + vrf.getNe_id());
                            request.setAttribute("___refreshTree", "true");
                            target = "success";
                        }
                        else
                        {
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                            // Reached only when the key matched no VRF.
                            target = "not-found";
                            return mapping.findForward(target);
                        }
                    }
                    else
                    {
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        // A posted hash matching neither code gives the hash-code error, and
                        // nothing is written.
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
            // Connection or lookup SQLExceptions map to the update-error forward.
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
				// Errors from close are dropped so the forward chosen earlier is kept.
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
     * Empty hook called with the form values already on vrf and before vrf.update, on the open
     * transaction. An exception here rolls back and shows the store error.
     */
    public void executeGuiUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, VRF vrf, VRFForm vrfForm)
            throws Exception
    {
    }

    /**
     * Empty hook called after vrf.update and before commit, so its statements on conn commit or
     * roll back with the VRF update.
     */
    public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, VRF vrf, VRFForm vrfForm)
            throws Exception
    {
    }
}
