/*
 * Struts action that commits an edit of one MulticastParameters row, refusing any change while a
 * site with multicast enabled has a flow point on a Juniper network element. execute follows the
 * same sequence as the other update-commit actions, but runs that Juniper check right after
 * opening the connection, before the key is even resolved. areThereJuniperMulticastServices runs
 * one parameterised join over flow points, access flows, sites, termination points and network
 * elements on the caller's connection and reports whether any row matched. The two empty hooks
 * bracket the row update inside the uncommitted transaction.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.MulticastParameters;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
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

public class UpdateCommitMulticastParametersAction extends Action implements MulticastParametersConstants {
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response) throws IOException, ServletException, ParseException, Exception {
		// A missing session or a session with no "user" attribute goes to "nullSession" before any
		// database work.
		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) return mapping.findForward("nullSession");

		Connection connection = null;
		DataSource ds = null;
		String forward = "failure";
		boolean rollbackonerror = true;
		String _pk_ = null;
		String id = request.getParameter("_pk_");
		String hashCode = request.getParameter("__HASH_CODE");
		try {
			try {
				MulticastParametersForm myForm = (MulticastParametersForm) form;
				getResources(request);
				String datasource = request.getParameter("datasource");
				if(datasource == null || datasource.equals("")) {
					forward = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward(forward);
				}
				ds = InventoryTreeServlet.getDatasource(datasource);
				if (ds == null) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					return mapping.findForward(forward);
				}
				connection = ds.getConnection();
				// Auto-commit is off; the Juniper check below also runs on this connection before
				// any write.
				connection.setAutoCommit(false);

				// cannot update MulticastParameters if there are Juniper routers with multicast services
				if ( areThereJuniperMulticastServices ( connection ) == true ) {
					// Any matching flow point blocks the update with
					// MulticastParameters.cannot.update, whichever row was requested.
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "MulticastParameters.cannot.update");
					return mapping.findForward("error");
				}

				// The "_pk_" parameter wins; only when it is absent or empty is the key taken from
				// the form's idname.
				if((id == null) || (id.equals(""))) {
					_pk_ = myForm.getIdname();
				} else {
					_pk_ = id;
				}


				MulticastParameters mcastparamData =
					MulticastParameters.findByPrimaryKey(connection, _pk_);


				int hashCode_value = ActivatorUtils.calculateHashValue ( mcastparamData);
				 	hashCode_value= ActivatorUtils.calculateHashValue(mcastparamData);
				 
				// A found row whose hash differs from the submitted __HASH_CODE value is not
				// overwritten; a missing row ends at not-found.
				if (mcastparamData != null && (Integer.parseInt(hashCode)!= hashCode_value)&&(Integer.parseInt(hashCode)!= hashCode_value)) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
					return mapping.findForward("error");
				}

				if(mcastparamData != null) {
					// Only idname and the advanced Juniper multicast flag are taken from the form.
					mcastparamData.setIdname(myForm.getIdname());
					mcastparamData.setAdvancedjunipermulticast(new Boolean(myForm.getAdvancedjunipermulticast()));

					try {
						// The hooks share the open transaction, so an exception from them or from
						// update rolls back and reports jsp.sql.store.error.
						executeGuiUpdate(connection, request, response, mcastparamData, myForm);
						mcastparamData.update(connection);
						executeGuiPostUpdate(connection, request, response, mcastparamData, myForm);

						connection.commit();
						rollbackonerror = false;
					}
					catch (Exception e) {
					  if (rollbackonerror && (connection != null)) {
						try {
						  connection.rollback();
						} catch (SQLException sqle) {
							// ignore
						}
					  }
					  request.setAttribute("ERROR_ACTION", request.getRequestURI());
					  request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					  String excmsg = e.getMessage();
					  if (excmsg == null) excmsg = "null";
					  request.setAttribute("EXCEPTION_MESSAGE", excmsg.replace('\n', ' '));
					  return mapping.findForward("error");
					}

					// The saved idname and a tree refresh flag are handed to the success view.
					request.setAttribute("IDName", "" + mcastparamData.getIdname());
					request.setAttribute("___refreshTree", "true");
					return mapping.findForward("success");
				}
				// if we get here, the primary key was not found in the DB
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return mapping.findForward("not-found");

			} catch (SQLException sqle) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
				return mapping.findForward("error");
			}

		} finally {
			try {
				// Runs on every return path after a connection was opened; close failures are
				// ignored.
				if(connection != null) connection.close();
			} catch (Exception e) {
				// ignore
			}
		}
	}

	/**
	 * Empty hook run before the row is written, inside the same transaction.
	 */
	public void executeGuiUpdate (Connection connection, HttpServletRequest request, HttpServletResponse response, MulticastParameters multicastparameters, MulticastParametersForm form)  throws Exception {
	}

	/**
	 * Empty hook run after update and before commit, so its failure still undoes the update.
	 */
	public void executeGuiPostUpdate (Connection connection, HttpServletRequest request, HttpServletResponse response, MulticastParameters multicastparameters, MulticastParametersForm form)  throws Exception {
	}


    /**
     * Returns true if there are Juniper routers with multicast services
     *
     * @param connection DB connection
     * @return true if there are Juniper routers with multicast services
     */
    private boolean areThereJuniperMulticastServices ( Connection connection ) {
        // Stays false unless at least one row comes back, so a null connection or a query that
        // throws also yields false and lets execute continue.
        boolean returnValue = false;
        PreparedStatement componentsStmt = null;
        ResultSet componentsResultSet = null;
        String query = "";
        try {
                // Create query to get all flowpoints whose site has multicast enabled and are attached to a Juniper router
                query = "SELECT fp.attachmentid " +
                        "FROM " +
                        "v_flowpoint fp, " +
                        "v_accessflow af, " +
                        "v_site s, " +
                        "cr_terminationpoint tp, " +
                        "cr_networkelement ne " +
                        "WHERE fp.terminationpointid = tp.terminationpointid " +
                        "AND fp.attachmentid         = af.serviceid " +
                        "AND af.siteid               = s.serviceid " +
                        "AND tp.ne_id                = ne.networkelementid " +
                        "AND ne.vendor               = ? " +
                        "AND s.multicast             = ?";
                if (connection != null) {
                        componentsStmt = connection.prepareStatement(query);
                        // Vendor and multicast state are bound as parameters rather than joined
                        // into the SQL text.
                        componentsStmt.setString(1, "Juniper");
                        componentsStmt.setString(2, "enabled");
                        componentsResultSet = componentsStmt.executeQuery();
                        // Every row is read, but any single one is enough to set the result to
                        // true.
                        while (componentsResultSet.next()) {
                                returnValue = true;
                        }
                }
        } catch (SQLException e) {
                // Errors are only printed to standard output with a stack trace; none reaches the
                // caller.
                System.out.println ("Exception inside areThereJuniperMulticastServices(): " + e);
                e.printStackTrace();
        } catch (Exception e) {
                System.out.println ("Exception inside areThereJuniperMulticastServices(): " + e);
                e.printStackTrace();
        } finally {
                // Each close is guarded on its own, so a null result set or statement left by an
                // early failure throws into an ignored catch without skipping the other close.
                try {
                        componentsResultSet.close();
                } catch (Exception ee) {
                        // Ignore
                }
                try {
                        componentsStmt.close();
                } catch (Exception ee) {
                        // Ignore
                }
        }
        return returnValue;
    }


}
