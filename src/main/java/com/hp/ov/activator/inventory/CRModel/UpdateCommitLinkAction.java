package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Link;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/*
 An Action class that commits the values edited by the user to the
 database, provided the record hasn't changed since it was read.
 */

public class UpdateCommitLinkAction extends Action implements LinkConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception {

		// Checked first. Without a session or a "user" attribute the request goes to "nullSession"
		// before any database work.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return (mapping.findForward("nullSession"));
		}

		String forward = "failure";
		// Pattern used for nnmi_lastupdatedata. It is built per request because SimpleDateFormat
		// keeps parse state and must not be shared across threads.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

		Connection conn = null;
		DataSource ds = null;

		String primKey = request.getParameter("_pk_");
		String hashCode = request.getParameter("__HASH_CODE");

		try {

			LinkForm linkForm = (LinkForm) form; // Read in the form data

			getResources(request);

			//Get the session datasource
			String datasourceName = request.getParameter("datasource");
			// A missing or empty datasource name ends in "failure" before a connection is taken.
			if (datasourceName == null || datasourceName.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return (mapping.findForward(forward));		
			}

			ds = InventoryTreeServlet.getDatasource(datasourceName);

			if (ds == null) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				forward = "failure";
				return (mapping.findForward(forward));
			}

			conn = ds.getConnection();
			// Autocommit is off so both hooks and the row update are committed or rolled back
			// together.
			conn.setAutoCommit(false);

			// Retrieve the Link as specified by the following primary key values
			// If the primary key was not provided in the request as a request parameter, use the primary key value provided by the form

			if (primKey == null || primKey.equals("")) {
				// The request parameter wins; the form's linkid is only the fallback key.
				primKey = linkForm.getLinkid();
			}

			Link link  = Link.findByPrimaryKey(conn, primKey );
			if (link == null) {
				// Link not found
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return (mapping.findForward("not-found"));
			}
			
			
			int hashCodeInitial;
			int hashCodeAfterUpdate;
			// Hash of the record as read, before the seven nullable fields are replaced with "".
			hashCodeInitial = ActivatorUtils.calculateHashValue(link);

			// mutable values that are null needs to set to ""
			if (link.getNe1() == null) {
				link.setNe1("");
			}
			if (link.getTp1() == null) {
				link.setTp1("");
			}
			if (link.getType() == null) {
				link.setType("");
			}
			if (link.getNetwork() == null) {
				link.setNetwork("");
			}
			if (link.getNe2() == null) {
				link.setNe2("");
			}
			if (link.getTp2() == null) {
				link.setTp2("");
			}
			if (link.getRoles() == null) {
				link.setRoles("");
			}
			

			// Second hash after normalization. A submitted hash equal to either one passes, so
			// null versus "" in ne1, tp1, type, network, ne2, tp2 or roles is not seen as a
			// concurrent change.
			hashCodeAfterUpdate = ActivatorUtils.calculateHashValue(link);

			// __HASH_CODE must parse as an int. A missing or non-numeric value throws
			// NumberFormatException out of execute, though the finally still closes the
			// connection.
			if (Integer.parseInt(hashCode) == hashCodeInitial || Integer.parseInt(hashCode) == hashCodeAfterUpdate) {		
				// this is the hashCode I was expecting. The record hasn't been updated so I can perform the save.


				if (link != null) {
					link.setLinkid(linkForm.getLinkid());
					link.setName(linkForm.getName());
					link.setN1(linkForm.getN1());
					link.setNe1(linkForm.getNe1());
					link.setTp1(linkForm.getTp1());
					link.setOldtype(linkForm.getOldtype());
					link.setType(linkForm.getType());
					link.setAttach(new Boolean(linkForm.getAttach()));
					link.setNetwork(linkForm.getNetwork());
					link.setN2(linkForm.getN2());
					link.setNe2(linkForm.getNe2());
					link.setTp2(linkForm.getTp2());
					link.setPortmode(linkForm.getPortmode());
					link.setRoles(linkForm.getRoles());
					link.setNnmi_uuid(linkForm.getNnmi_uuid());
					link.setNnmi_id(linkForm.getNnmi_id());
					// An empty string leaves the stored date as it was read. Only a non-empty
					// value is parsed and written.
					if (!linkForm.getNnmi_lastupdatedata().equals("")) {
						try {
							link.setNnmi_lastupdatedata(dateFormat.parse(linkForm.getNnmi_lastupdatedata()));
						} catch (Exception ex) {
							// Returns before executeGuiUpdate and update run, so nothing is
							// written. The fields already copied onto link stay only in memory.
							forward = "failure";
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdatedata.error.format");
							forward = "failure";
							return (mapping.findForward(forward));
						}
					}


					try {
						// Pre-hook, update, post-hook and commit share one transaction. An
						// exception from any of them reaches the rollback below.
						executeGuiUpdate(conn, request, response, link, linkForm);
						link.update(conn);
						this.executeGuiPostUpdate(conn, request, response, link, linkForm);
						conn.commit();
					} catch (Exception sqle) {
						if (conn != null ) {
							try {
								// A failed rollback is ignored. The user still gets the "error"
								// page and the connection is still closed.
								conn.rollback();
							} catch (SQLException sqle2) {
								// unable to roll back
							}
						}		
						// error page with save failure

						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
						String exceptionMessage = sqle.getMessage();
						if (exceptionMessage == null) {
							exceptionMessage = "null";
						}
						// Newlines become spaces so the message stays on one line.
						exceptionMessage = exceptionMessage.replace('\n', ' ');
						request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage);
						return (mapping.findForward("error"));
					}


					forward = "success";
					request.setAttribute("LinkId", "" + link.getLinkid());
					// Tells the next page to reload the inventory tree.
					request.setAttribute("___refreshTree", "true");
				} else {
					// Link not found
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return (mapping.findForward("not-found"));
				}

			} else{
				// hashCodes distinct: the record was changed meanwhile
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
				forward = "error";
				return (mapping.findForward(forward));
			}





		} catch (SQLException sqle) {
			// error page with a nice message	
			forward = "error";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
			String exceptionMessage = String.valueOf(sqle.getMessage());
			exceptionMessage = exceptionMessage.replace('\n', ' ');
			request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage);
		} finally {
			try {
				// Runs for every return in the try block, including the early datasource exits
				// where conn is null.
				if (conn != null) conn.close();
			} catch (Exception e) {	
			}
		}

		return (mapping.findForward(forward));
	}

	/*
	  This method is intended to be overridden by the GUI layer for additional processing
	  before the updates happen.

	  The default implementation doesn't provide anything.
	 */

	public void executeGuiUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, 
			Link link, LinkForm linkForm) throws Exception {
		// Runs inside the open transaction before the row is written. Throwing here aborts the
		// save with a rollback.
		return ;
	}

	/*
	  This method is intended to be overridden by the GUI layer for additional processing
	  after the updates happen.


	  The default implementation doesn't provide anything.
	 */

	public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, 
			Link link, LinkForm linkForm) throws Exception {
		// Runs after link.update and before commit, so its changes on conn commit or roll back
		// together with the row.
		return ;
	}

}
