package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RCMembership;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class provides store functionality for new created RCMembership bean. It reads
 * the form from the HTTPSession and copies the corresponding data beans for
 * storage.
 */
public class CreationCommitRCMembershipAction extends Action implements RCMembershipConstants {

	/**
	 * Stores a new RCMembership built from the form in one transaction. Forwards "nullSession"
	 * without a logged-in user, "failure" for a missing or unknown datasource, "error" when
	 * storing fails, otherwise "success".
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, java.text.ParseException,
			Exception {
		/*
		 * If a user has not logged in then there is no session, then forward to
		 * the nullSession
		 */
		if (request.getSession() != null
				&& request.getSession().getAttribute("user") != null) {
			String forward = "failure";
			Connection con = null;
			try {
				RCMembershipForm formBeanRCMembership = (RCMembershipForm) form;
				getResources(request);
				// get the name of the used datasource
				String datasourceName = request.getParameter("datasource");
				// An empty datasource name returns before any connection is opened. The finally
				// block still runs, with con null.
				if (datasourceName == null || datasourceName.equals("")) {
					forward = "failure";
					request.setAttribute("ERROR_ACTION",
							request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"datasource.empty.errorMessage");
					return mapping.findForward(forward);
				}
				// get the datasource out of my session
				javax.sql.DataSource ds = InventoryTreeServlet
						.getDatasource(datasourceName);
				if (ds != null) {
					// get the connection from the datasource of the session
					con = ds.getConnection();
					// With auto-commit off, the hook, the store and the post-store hook are
					// committed or rolled back together.
					con.setAutoCommit(false);
					// create a bean corresponding to the created bean.
					// this bean must have all the values of the creation GUI
					RCMembership beanRCMembership = new RCMembership();
					// set the value in the beanRCMembership depending on the creation
					// GUI
					
					beanRCMembership.setRcname(formBeanRCMembership.getRcname());
					// The three fields are copied as given, with no checks or conversion.
					beanRCMembership.setNe_id(formBeanRCMembership.getNe_id());
					beanRCMembership.setVrfname(formBeanRCMembership.getVrfname());

				

					try {

						executeGuiStorage(con, request, response, beanRCMembership,
								formBeanRCMembership);
						beanRCMembership.store(con);
						executeGuiPostStorage(con, request, response,
								beanRCMembership, formBeanRCMembership);
						// Commit happens only after both hooks succeed. An exception from either
						// hook rolls back the store as well.
						con.commit();
						// All three values are passed back for the result page. A null value shows
						// as the text "null", since "" + null gives "null".
						request.setAttribute("RCName", "" + beanRCMembership.getRcname());
						request.setAttribute("NE_ID", "" + beanRCMembership.getNe_id());
						request.setAttribute("VRFName", "" + beanRCMembership.getVrfname());
						request.setAttribute("___refreshTree", "true");
						forward = "success";
					} catch (Exception e) {
						/*
						 * store went wrong - so roll back any changes and
						 * return the error
						 */

						try {
							// A failed rollback is ignored so the error attributes are still set.
							if (con != null)
								con.rollback();
						} catch (SQLException sqle) {
						}
						/*
						 * failure forward + message
						 */
						request.setAttribute("ERROR_ACTION",
								request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE",
								"jsp.sql.store.error");
						// A null message becomes the text "null". Newlines become spaces to keep
						// it on one line.
						String message = e.getMessage();
						if (message == null)
							message = "null";
						request.setAttribute("EXCEPTION_MESSAGE", message
								.replace('\n', ' '));

						forward = "error";
					}
				} else {
					request.setAttribute("ERROR_ACTION",
							request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"datasource.not_found_in_session.errorMessage");
					forward = "failure";
				}
			} catch (SQLException sqle) {
				/*
				 * failure forward + message
				 */
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				// Reached when getting the connection or disabling auto-commit fails, before any
				// store.
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage())
						.replace('\n', ' '));
				forward = "error";
			} finally {
				// always close the connection
				try {
					// Runs on every path, including the early return.
					if (con != null)
						con.close();
					con = null;
				} catch (Exception e) {
				}
			}
			return mapping.findForward(forward);
		} else
			return mapping.findForward("nullSession");
	}

	/**
	 * Templates implement this method to execute custom storage code.
	 * 
	 * @param con
	 *            The database connection
	 * @param request
	 *            The request object from the JSP
	 * @param response
	 *            The response object for the JSP
	 * @param bean
	 *            The bean corresponding to the corrent GUI
	 * @param formBean
	 *            The form bean corresponding to the actual GUI
	 * @throws Exception
	 */
	public void executeGuiStorage(Connection con, HttpServletRequest request,
			HttpServletResponse response, RCMembership bean, RCMembershipForm formBean)
			throws Exception {
	}

	/**
	 * Templates implement this method to execute custom storage code after the
	 * bean items were saved in the DB.
	 * 
	 * @param con
	 *            The database connection
	 * @param request
	 *            The request object from the JSP
	 * @param response
	 *            The response object for the JSP
	 * @param bean
	 *            The bean corresponding to the corrent GUI
	 * @param formBean
	 *            The form bean corresponding to the actual GUI
	 * @throws Exception
	 */
	public void executeGuiPostStorage(Connection con, HttpServletRequest request,
			HttpServletResponse response, RCMembership bean, RCMembershipForm formBean)
			throws Exception {
	}

}
