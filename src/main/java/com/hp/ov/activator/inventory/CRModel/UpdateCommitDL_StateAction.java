package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_State;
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
 * an instance of DL_State in the database.
 */
public class UpdateCommitDL_StateAction extends Action implements DL_StateConstants {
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
			// This is the default forward. It stays "failure" when the datasource lookup below
			// returns null.
			forwardName = "failure";

			Connection conn = null;
			DataSource dataSource = null;

			//get Primary Key POST or GET Parameter
			String parameterPK = request.getParameter("_pk_");

			//get HashCode POST or GET Parameter
			String parameterHashCode = request.getParameter("__HASH_CODE");

			// Only SQLException is caught here. Any other exception leaves execute, and the
			// finally block still closes the connection.
			try {
				DL_StateForm localForm = (DL_StateForm) form;
				getResources(request);

				// Get DataSource used by InventoryTreeServlet
				String datasourceName = request.getParameter("datasource");

				// check if the datasource name is missing
				if (datasourceName == null || datasourceName.equals("")) {
					// A missing or empty datasource name returns before any connection is opened,
					// so the finally block has nothing to close.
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
					// Auto-commit is turned off below. Nothing reaches the database until
					// conn.commit(), and the connection is closed in finally on every path.
					conn = dataSource.getConnection();

					//start transaction
					conn.setAutoCommit(false);

					//Find Primary Key
					String primaryKey = null;

					// A non-empty _pk_ parameter wins over the form field. An empty string counts
					// as absent.
					if (parameterPK != null && !parameterPK.equals("")) {
						primaryKey = parameterPK;
					} else {
						//No Parameter PK found
						//use Attribute from Form Submission
						primaryKey = localForm.getStatename();
					}

					// The row is looked up by this key. The setters below may then overwrite the
					// key field with the form's statename.
					DL_State dl_State = DL_State.findByPrimaryKey(conn, primaryKey);
					int hashCodeInitial = ActivatorUtils.calculateHashValue(dl_State);
					// The submitted __HASH_CODE must equal the hash of the row as read now, or the
					// row is treated as changed since display. Both hashes here come from the same
					// object. A missing or non-numeric __HASH_CODE throws NumberFormatException,
					// which the SQLException handler does not catch.
					int hashCodePostStore = ActivatorUtils.calculateHashValue(dl_State);

					//object changed since it was displayed
					if (dl_State != null && Integer.parseInt(parameterHashCode) != hashCodeInitial && Integer.parseInt(parameterHashCode) != hashCodePostStore) {
						request.setAttribute("ERROR_ACTION", request.getRequestURI());

						request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");

						//get Find Forward action
						forwardName = "error";
					} else {
						if (dl_State != null) {
							//Set Attributes
dl_State.setStatename(localForm.getStatename());
dl_State.setStatedescription(localForm.getStatedescription());


							try {
								// Both hooks and the update share one transaction. An exception
								// from any of them rolls all three back.
								executeGuiUpdate(conn, request, response,dl_State, localForm);
								dl_State.update(conn);
								executeGuiPostUpdate(conn, request, response,dl_State, localForm);

								// This is reached only when both hooks and the update succeed.
								conn.commit();
							} //catch any error in the update
							catch (Exception e) {
								//rollback if any error
								if (conn != null) {
									try {
										// A failed rollback is ignored so the original error is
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

								// Newlines are replaced with spaces so the message stays on one
								// line. A null message is shown as the text "null".
								request.setAttribute("EXCEPTION_MESSAGE", error_message.replace('\n', ' '));

								// This returns at once, but the finally block still closes the
								// connection.
								return mapping.findForward("error");
							}

							// Save is successful - set the request attributes
							request.setAttribute("StateName", "" + dl_State.getStatename());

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
				// This handles SQLExceptions raised outside the update block, such as from
				// getConnection, setAutoCommit or findByPrimaryKey. Errors inside that block were
				// handled there.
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
						// Close errors are ignored so they cannot replace the forward already
						// chosen.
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

		// forwardName is never null here, since it was set to "failure" on entry.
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
	 * @param dl_State DL_State found from input parameters
	 * @param form DL_StateForm
	 *
	 * @exception Exception any sort of exception thrown
	 */
	public void executeGuiUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, DL_State dl_State, DL_StateForm form) throws Exception {
	}

	/**
	 * Process the specified HTTP request.
	 *
	 * @param conn Connection connection to the Database
	 * @param request The HTTP request we are processing
	 * @param response The HTTP response we are creating
	 * @param dl_State DL_State found from input parameters
	 * @param form DL_StateForm
	 *
	 * @exception Exception any sort of exception thrown
	 */
	public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, DL_State dl_State, DL_StateForm form) throws Exception {
	}
}
