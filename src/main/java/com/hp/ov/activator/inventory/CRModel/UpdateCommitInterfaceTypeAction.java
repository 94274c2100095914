package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.InterfaceType;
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

public class UpdateCommitInterfaceTypeAction extends Action implements InterfaceTypeConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception {

		String forward = "failure";

		// Checked before any database work. Without a session or a "user" attribute the request
		// goes to "nullSession" and no connection is opened.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return (mapping.findForward("nullSession"));
		}
		Connection conn = null;
		DataSource ds = null;

		String primKey = request.getParameter("_pk_");
		String hashCode = request.getParameter("__HASH_CODE");

		try {

			InterfaceTypeForm interfaceTypeForm = (InterfaceTypeForm) form; // Read in the form data

			getResources(request);

			//Get the session datasource
			String datasourceName = request.getParameter("datasource");
			// The datasource name comes from a request parameter. A missing or empty name ends in
			// "failure" before a connection is taken.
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
			// Autocommit is off so both GUI hooks and the row update are committed or rolled back
			// as one unit.
			conn.setAutoCommit(false);

			// Retrieve the InterfaceType as specified by the following primary key values
			// If the primary key was not provided in the request as a request parameter, use the primary key value provided by the form

			if (primKey == null || primKey.equals("")) {
				// The request parameter wins; the form's interfacetypename is only the fallback
				// key.
				primKey = interfaceTypeForm.getInterfacetypename();
			}

			InterfaceType intype  = InterfaceType.findByPrimaryKey(conn, primKey );
			if (intype == null) {
				// InterfaceType not found
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return (mapping.findForward("not-found"));
			}

			int hashCodeInitial;
			int hashCodeAfterUpdate;
			// Hash of the record exactly as read, before null fields are replaced below.
			hashCodeInitial = ActivatorUtils.calculateHashValue(intype);

			// mutable values that are null needs to set to ""
			if (intype.getVendor() == null) {
				intype.setVendor("");
			}


			// Second hash after a null vendor became "". Accepting either hash lets a record that
			// differs only by null versus "" in vendor pass the concurrency check.
			hashCodeAfterUpdate = ActivatorUtils.calculateHashValue(intype);

			// __HASH_CODE must parse as an int. Otherwise parseInt throws NumberFormatException,
			// which no catch here handles, and execute exits after the finally has closed the
			// connection.
			if (Integer.parseInt(hashCode) == hashCodeInitial || Integer.parseInt(hashCode) == hashCodeAfterUpdate ){		
				// this is the hashCode I was expecting. The record hasn't been updated so I can perform the save.


				if (intype != null) {
					intype.setInterfacetypename(interfaceTypeForm.getInterfacetypename());
					intype.setGenerictype(interfaceTypeForm.getGenerictype());
					intype.setDescription(interfaceTypeForm.getDescription());
			
					
					intype.setVendor(interfaceTypeForm.getVendor());



					try {
						// The order is pre-hook, row update, post-hook, commit. An exception from
						// any of them reaches the rollback, so no partial save is committed.
						executeGuiUpdate(conn, request, response, intype, interfaceTypeForm);
						intype.update(conn);
						this.executeGuiPostUpdate(conn, request, response, intype, interfaceTypeForm);
						conn.commit();
					} catch (Exception sqle) {
						if (conn != null ) {
							try {
								// A failed rollback is ignored. The "error" page is still shown
								// and the finally block still closes the connection.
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
						// Newlines are flattened so the message is stored as a single line in the
						// request attribute.
						exceptionMessage = exceptionMessage.replace('\n', ' ');
						request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage);
						return (mapping.findForward("error"));
					}


					forward = "success";
					request.setAttribute("InterfaceTypeName", "" + intype.getInterfacetypename());
					// Tells the next page to reload the inventory tree.
					request.setAttribute("___refreshTree", "true");
				} else {
					// InterfaceType not found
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
			String exceptionMessage = sqle.getMessage();
			if (exceptionMessage == null) {
				exceptionMessage = "null";
			}
			exceptionMessage = exceptionMessage.replace('\n', ' ');
			request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage);
		} finally {
			try {
				// Runs on every return from the try block, including the early datasource
				// failures, where conn is still null.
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
			InterfaceType intype, InterfaceTypeForm interfaceTypeForm) throws Exception {
		// Runs on the open, uncommitted connection before the row is written. Throwing here rolls
		// everything back and selects the "error" forward.
		return ;
	}

	/*
	  This method is intended to be overridden by the GUI layer for additional processing
	  after the updates happen.


	  The default implementation doesn't provide anything.
	 */

	public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, 
			InterfaceType intype, InterfaceTypeForm interfaceTypeForm) throws Exception {
		// Runs after the row update but before commit, so its work on conn joins the same
		// transaction.
		return ;
	}

}
