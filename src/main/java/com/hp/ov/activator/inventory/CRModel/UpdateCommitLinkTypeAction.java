package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.LinkType;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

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

/*
 An Action class that commits the values edited by the user to the
 database, provided the record hasn't changed since it was read.
 */

public class UpdateCommitLinkTypeAction extends Action implements LinkTypeConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception {

		String forward = "failure";

				 
		// Checked before any database work. Without a session or a "user" attribute the request
		// goes to "nullSession".
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return (mapping.findForward("nullSession"));
		}
		Connection conn = null;
		DataSource ds = null;

		String primKey = request.getParameter("_pk_");
		String hashCode = request.getParameter("__HASH_CODE");

		try {

			LinkTypeForm linkTypeForm = (LinkTypeForm) form; // Read in the form data

			getResources(request);

			//Get the session datasource
			String datasourceName = request.getParameter("datasource");
			// A missing or empty datasource name ends in "failure" before a connection is opened.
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
			// Autocommit is off so both hooks and the update are committed or rolled back as one
			// unit.
			conn.setAutoCommit(false);

			// Retrieve the LinkType as specified by the following primary key values
			// If the primary key was not provided in the request as a request parameter, use the primary key value provided by the form

			if (primKey == null || primKey.equals("")) {
				// The request parameter wins; the form's name is only the fallback key.
				primKey = linkTypeForm.getName();
			}

			LinkType linkType  = LinkType.findByPrimaryKey(conn, primKey );
			
			
			int hashCodeInitial;
			int hashCodeAfterUpdate;
			hashCodeInitial = ActivatorUtils.calculateHashValue(linkType);

			// Nothing is normalized between the two hash calculations. Both therefore hash the
			// same unchanged record, and the check below effectively compares against one value.
			hashCodeAfterUpdate = ActivatorUtils.calculateHashValue(linkType);

			// __HASH_CODE must parse as an int. Otherwise NumberFormatException leaves execute,
			// and the finally block closes the connection.
			if (linkType == null || Integer.parseInt(hashCode) == hashCodeInitial || Integer.parseInt(hashCode) == hashCodeAfterUpdate ){		
				// this is the hashCode I was expecting. The record hasn't been updated so I can perform the save.


				if (linkType != null) {
					linkType.setName(linkTypeForm.getName());
					linkType.setDescription(linkTypeForm.getDescription());
					

					try {
						// Pre-hook, update, post-hook and commit run in this order in one
						// transaction. Any exception among them is rolled back.
						executeGuiUpdate(conn, request, response, linkType, linkTypeForm);
						linkType.update(conn);
						this.executeGuiPostUpdate(conn, request, response, linkType, linkTypeForm);
						conn.commit();
					} catch (Exception sqle) {
						if (conn != null ) {
							try {
								// A rollback failure is ignored. The "error" forward and the
								// connection close still happen.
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
						// Newlines become spaces so the message is a single line.
						exceptionMessage = exceptionMessage.replace('\n', ' ');
						request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage);
						return (mapping.findForward("error"));
					}


					forward = "success";
					request.setAttribute("Name", "" + linkType.getName());
					// Tells the next page to reload the inventory tree.
					request.setAttribute("___refreshTree", "true");
				} else {
					// LinkType not found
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
				// Runs on every return from the try block, including the early datasource exits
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
			LinkType linkType, LinkTypeForm linkTypeForm) throws Exception {
		// Runs on the uncommitted connection before the row is written. Throwing here rolls back
		// and selects "error".
		return ;
	}

	/*
	  This method is intended to be overridden by the GUI layer for additional processing
	  after the updates happen.


	  The default implementation doesn't provide anything.
	 */

	public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, 
			LinkType linkType, LinkTypeForm linkTypeForm) throws Exception {
		// Runs after linkType.update and before commit, so its work on conn shares the transaction.
		return ;
	}

}
