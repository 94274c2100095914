/*
 * Commits an edited VPN record from a Struts form in one database transaction. It checks the
 * session, takes a connection from the data source named in the request and turns auto-commit off.
 * It then loads the VPN by key and compares the posted hash with one computed from the loaded row.
 * It copies the form fields onto the row and writes it between two empty hook methods. Each
 * outcome is reported as a forward name plus ERROR_ACTION, ERROR_MESSAGE or success attributes on
 * the request.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.VPN;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitVPNAction
    extends UpdateCommitServiceAction
    implements VPNConstants
{

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException, ParseException, Exception
    {
        // Without a session or a "user" attribute the action returns "nullSession" before reading
        // any parameter or opening a connection.
        if(request.getSession() == null || request.getSession().getAttribute("user") == null)
            return mapping.findForward("nullSession");
        // "failure" is the result when the datasource parameter is empty or names no known data
        // source, since those branches set error attributes but never change target.
        String target = "failure";
        Connection conn = null;
        String responseString = null;
        String primaryKey = request.getParameter("_pk_");
        String hashCodeString = request.getParameter("__HASH_CODE");
        try
        {
            VPNForm updateForm = (VPNForm)form;
            getResources(request);
            String dsName = request.getParameter("datasource");
            if(dsName != null && !dsName.equals(""))
            {
                DataSource datasource = InventoryTreeServlet.getDatasource(dsName);
                if(datasource == null)
                {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                } else
                {
                	conn = datasource.getConnection();
                	// With auto-commit off, the pre-update hook, the row update and the
                	// post-update hook commit together or roll back together.
                	conn.setAutoCommit(false);
                    // If no _pk_ is posted, the service id from the form is used as the lookup
                    // key.
                    if(primaryKey == null || primaryKey.equals(""))
                    {
                        primaryKey = updateForm.getServiceid();
                    }
                    VPN vpn = VPN.findByPrimaryKey(conn, primaryKey);
                    int newCode = ActivatorUtils.calculateHashValue(vpn);
                    int oldCode = newCode;
                    // Both codes are computed from the same object just read, so the update goes
                    // ahead when the posted hash equals the hash of the row as it is stored now.
                    oldCode = ActivatorUtils.calculateHashValue(vpn);
                    // A null vpn short-circuits the test, skipping the hash parse, and reaches the
                    // not-found branch. Otherwise a null or non-numeric __HASH_CODE makes parseInt
                    // throw NumberFormatException, which the SQLException handler does not catch.
                    // Example: posted "812" with a current hash of 812 copies the fields; a
                    // current hash of 900 gives the hash-code error.
                    if(vpn == null || Integer.parseInt(hashCodeString) == newCode || Integer.parseInt(hashCodeString) == oldCode)
                    {
                        if(vpn != null)
                        {
                        	// Form values overwrite the loaded record's fields, the service id
                        	// included, before anything is written.
                        	vpn.setServiceid(updateForm.getServiceid());
                        	vpn.setCustomerid(updateForm.getCustomerid());
                        	vpn.setCustomer(updateForm.getCustomer());
                        	vpn.setContactperson(updateForm.getContactperson());
                        	vpn.setServicename(updateForm.getServicename());
                        	vpn.setName(updateForm.getName());
                        	vpn.setInitiationdate(updateForm.getInitiationdate());
                        	vpn.setActivationdate(updateForm.getActivationdate());
                        	vpn.setModificationdate(updateForm.getModificationdate());
                        	vpn.setState(updateForm.getState());
                        	vpn.setType(updateForm.getType());
                        	vpn.setQosprofile_pe(updateForm.getQosprofile_pe());
                        	vpn.setQosprofile_ce(updateForm.getQosprofile_ce());
                        	vpn.setVpntopologytype(updateForm.getVpntopologytype());
                        	vpn.setComments(updateForm.getComments());
                            try
                            {
                                // The pre-update hook runs before the row is written and the
                                // post-update hook after it, both before commit on the same
                                // connection.
                                executeGuiUpdate(conn, request, response, vpn, updateForm);
                                vpn.update(conn);
                                executeGuiPostUpdate(conn, request, response, vpn, updateForm);
                                conn.commit();
                            }
                            catch(Exception ue)
                            {
                            	// An exception from either hook, the update or the commit rolls
                            	// the whole transaction back. A failing rollback is ignored so the
                            	// original error still reaches the view.
                            	if (conn != null)
									try {
										conn.rollback();
									} catch (SQLException sqlException) {
										// Do Nothing.
									}

                                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                                // A null exception message is shown as "null", and newlines become
                                // spaces so the message fits on one line.
                                responseString = ue.getMessage();
                                if(responseString == null)
                                    responseString = "null";
                                request.setAttribute("EXCEPTION_MESSAGE", responseString.replace('\n', ' '));
                                target = "error";
                                // Returning here still runs the finally block, which closes the
                                // connection.
                                return mapping.findForward(target);
                            }
                            // The service id is read back from the updated record, and
                            // ___refreshTree is set to "true" for the success view.
                            request.setAttribute("ServiceId", "" + vpn.getServiceid());
                            request.setAttribute("___refreshTree", "true");
                            target = "success";
                        } else
                        {
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                            // Reached only when no VPN was found for the key.
                            target = "not-found";
                            return mapping.findForward(target);
                        }
                    } else
                    {
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        // The posted hash matched neither code computed from the stored row.
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                        target = "error";
                        return mapping.findForward(target);
                    }
                }
            } else
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            }
        }
        catch(SQLException se)
        {
            // An SQLException from opening the connection, setting auto-commit or the lookup lands
            // here and maps to the error forward.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
            responseString = se.getMessage();
            if(responseString == null)
                responseString = "null";
            request.setAttribute("EXCEPTION_MESSAGE", responseString.replace('\n', ' '));
            target = "error";
        }
        finally
        {
            try
            {
                // Errors while closing are swallowed so they cannot replace the forward already
                // chosen.
                if(conn != null)
                	conn.close();
            }
            catch(Exception e) { }
        }
        return mapping.findForward(target);
    }

    /**
     * Empty hook called after the form values are copied onto the VPN and before vpn.update, on
     * the uncommitted connection. An exception from an override rolls back and shows the store
     * error.
     */
    public void executeGuiUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, VPN vpn, VPNForm vpnForm)
        throws Exception
    {
    }

    /**
     * Empty hook called after vpn.update and before commit, so work done here on conn shares the
     * transaction with the row update.
     */
    public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, VPN vpn, VPNForm vpnForm)
        throws Exception
    {
    }
}
