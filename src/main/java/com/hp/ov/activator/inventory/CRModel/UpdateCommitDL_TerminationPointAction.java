package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_TerminationPoint;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This form action is used to update
 * an instance of DL_TerminationPoint in the database.
 */
public class UpdateCommitDL_TerminationPointAction extends Action implements DL_TerminationPointConstants {
	/**
	 * Process the specified HTTP request, and create the corresponding HTTP
	 * response (or forward to another web component that will create it).
	 * Returns an <code>ActionForward</code> instance describing where and how
	 * control should be forwarded.
	 *
	 * @param mapping The ActionMapping used to select this instance
	 * @param form The optional ActionForm bean for this request (if any)
	 * @param request The HTTP request we are processing
	 * @param response The HTTP response we are creating
	 *
	 * @exception IOException if an input/output error occurs
	 * @exception ServletException if a servlet exception occurs
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws IOException, ServletException, ParseException, Exception {
		// Extract attributes and parameters we will need
		String forwardName = null;
		// getSession() without an argument creates a session when none exists, so the real gate is
		// the "user" attribute. Requests without it go to "nullSession".
		HttpSession session = request.getSession();

		if (session != null &&
			(session.getAttribute("user") != null)) {
			// This is the default forward, kept when the datasource lookup below returns null.
			forwardName = "failure";

			Connection conn = null;
			DataSource dataSource = null;

			//get Primary Key POST or GET Parameter
			String parameterPK = request.getParameter("_pk_");

			//get HashCode POST or GET Parameter
			String parameterHashCode = request.getParameter("__HASH_CODE");

			// Only SQLException is caught here. Other exceptions leave execute after the finally
			// block closes the connection.
			try {
				DL_TerminationPointForm localForm = (DL_TerminationPointForm) form;
				getResources(request);

				// Get DataSource used by InventoryTreeServlet
				String datasourceName = request.getParameter("datasource");

				// check if the datasource name is missing
				if (datasourceName == null || datasourceName.equals("")) {
					// A missing or empty datasource name returns before a connection is opened.
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward("failure");
				}

				dataSource = InventoryTreeServlet.getDatasource(datasourceName);

				if (dataSource == null) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

					forwardName = "failure";
				} else {
					// Auto-commit is off from here on. Changes persist only at conn.commit(), and
					// the connection is closed in finally on every path.
					conn = dataSource.getConnection();

					//start transaction
					conn.setAutoCommit(false);

					//Find Primary Key
					java.lang.String primaryKey = null;

					// A non-empty _pk_ parameter takes precedence over the form's nnmi_id. An
					// empty string counts as absent.
					if (parameterPK != null && !parameterPK.equals("")) {
						primaryKey = parameterPK;
					} else {
						//No Parameter PK found
						//use Attribute from Form Submission
						primaryKey = localForm.getNnmi_id();
					}

					// The row is found by this key. setNnmi_id below may then write a different
					// key value taken from the form.
					DL_TerminationPoint dl_TerminationPoint = DL_TerminationPoint.findByPrimaryKey(conn, primaryKey);
					int hashCodeInitial = ActivatorUtils.calculateHashValue(dl_TerminationPoint);
					// The submitted __HASH_CODE must match the hash of the row as read now, or the
					// update is refused as stale. A missing or non-numeric __HASH_CODE throws
					// NumberFormatException, which is not caught below.
					int hashCodePostStore = ActivatorUtils.calculateHashValue(dl_TerminationPoint);

					//object changed since it was displayed
					if (dl_TerminationPoint != null && Integer.parseInt(parameterHashCode) != hashCodeInitial && Integer.parseInt(parameterHashCode) != hashCodePostStore) {
						request.setAttribute("ERROR_ACTION", request.getRequestURI());

						request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");

						//get Find Forward action
						forwardName = "error";
					} else {
						if (dl_TerminationPoint != null) {
							//Set Attributes
dl_TerminationPoint.setNnmi_id(localForm.getNnmi_id());
// All six fields are copied from the form, so fields left empty in the form overwrite the stored
// values.
dl_TerminationPoint.setName(localForm.getName());
dl_TerminationPoint.setNe_nnmi_id(localForm.getNe_nnmi_id());
dl_TerminationPoint.setEc_nnmi_id(localForm.getEc_nnmi_id());
dl_TerminationPoint.setState(localForm.getState());
dl_TerminationPoint.setStatename(localForm.getStatename());


							try {
								// Both hooks and the update run inside one transaction. Any
								// exception from them, or from commit, rolls everything back.
								executeGuiUpdate(conn, request, response,dl_TerminationPoint, localForm);
								dl_TerminationPoint.update(conn);
								executeGuiPostUpdate(conn, request, response,dl_TerminationPoint, localForm);

								conn.commit();
							} //catch any error in the update
							catch (Exception e) {
								//rollback if any error
								if (conn != null) {
									try {
										// A rollback failure is swallowed so the original error is
										// the one reported.
										conn.rollback();
									}
									//could not rollback: nothing to do !
									catch (java.sql.SQLException ex) {
									}
								}

								request.setAttribute("ERROR_ACTION", request.getRequestURI());

								request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");

								String error_message = e.getMessage();
								if (error_message == null) {
									error_message = "null";
								}

								// Newlines become spaces so the message stays on one line. A null
								// message appears as "null".
								request.setAttribute("EXCEPTION_MESSAGE", error_message.replace('\n', ' '));

								// The early return still passes through the finally block, which
								// closes the connection.
								return mapping.findForward("error");
							}

							// Save is successful - set the request attributes
							request.setAttribute("NNMi_Id", "" + dl_TerminationPoint.getNnmi_id());

							// The tree refresh flag is set only after a successful commit.
							request.setAttribute("___refreshTree", "true");
							forwardName = "success";
						}
						//OBJECT null
						else {
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
							forwardName = "not-found";
						}
					}
				}
			} catch (SQLException e) {
				// Handle SQLException
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				// This covers SQLExceptions from getConnection, setAutoCommit or findByPrimaryKey.
				// Failures inside the update block were handled there.
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");

				String error_message = e.getMessage();
				if (error_message == null) {
					error_message = "null";
				}

				request.setAttribute("EXCEPTION_MESSAGE", error_message.replace('\n', ' '));

				forwardName = "error";
			} finally {
				try {
					if (conn != null) {
						// Close errors are ignored so the chosen forward is kept.
						conn.close();
					}
				} catch (Exception ed) {
					;
				}
			}
		}
		//session pointer is null
		else {
			//return a not connected error
			return mapping.findForward("nullSession");
		}

		// forwardName was set to "failure" on entry, so it is never null here.
		return mapping.findForward(forwardName);
	}

	/****************************************************************
	 * Manage GUI
	 *
	 */

	/**
	 * Process the specified HTTP request.
	 *
	 * @param conn Connection connection to the Database
	 * @param request The HTTP request we are processing
	 * @param response The HTTP response we are creating
	 * @param dl_TerminationPoint DL_TerminationPoint found from input parameters
	 * @param form DL_TerminationPointForm
	 *
	 * @exception Exception any sort of exception thrown
	 */
	public void executeGuiUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, DL_TerminationPoint dl_TerminationPoint, DL_TerminationPointForm form) throws Exception {
	}

	/**
	 * Process the specified HTTP request.
	 *
	 * @param conn Connection connection to the Database
	 * @param request The HTTP request we are processing
	 * @param response The HTTP response we are creating
	 * @param dl_TerminationPoint DL_TerminationPoint found from input parameters
	 * @param form DL_TerminationPointForm
	 *
	 * @exception Exception any sort of exception thrown
	 */
	public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, DL_TerminationPoint dl_TerminationPoint, DL_TerminationPointForm form) throws Exception {
	}
}
