package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_VendorMapping;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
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
 * an instance of DL_VendorMapping in the database.
 */
public class UpdateCommitDL_VendorMappingAction extends Action implements DL_VendorMappingConstants {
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

			// Only SQLException is handled here. Other exceptions propagate out of execute once
			// finally has closed the connection.
			try {
				DL_VendorMappingForm localForm = (DL_VendorMappingForm) form;
				getResources(request);

				// Get DataSource used by InventoryTreeServlet
				String datasourceName = request.getParameter("datasource");

				// check if the datasource name is missing
				if (datasourceName == null || datasourceName.equals("")) {
					// A missing or empty datasource name returns before any connection is opened.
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
					// With auto-commit off, nothing is stored until conn.commit(). The finally
					// block closes the connection on every path.
					conn = dataSource.getConnection();

					//start transaction
					conn.setAutoCommit(false);

					//Find Primary Key
					String primaryKey = null;

					// A non-empty _pk_ parameter takes precedence over the form's nnmi_vendor. An
					// empty string counts as absent.
					if (parameterPK != null && !parameterPK.equals("")) {
						primaryKey = parameterPK;
					} else {
						//No Parameter PK found
						//use Attribute from Form Submission
						primaryKey = localForm.getNnmi_vendor();
					}

					// The row is found by this key. setNnmi_vendor below may then write a
					// different key value from the form.
					DL_VendorMapping dl_VendorMapping = DL_VendorMapping.findByPrimaryKey(conn, primaryKey);
					int hashCodeInitial = ActivatorUtils.calculateHashValue(dl_VendorMapping);
					// The submitted __HASH_CODE must equal the hash of the row as read now, or the
					// update is refused as stale. A missing or non-numeric value throws
					// NumberFormatException, which the SQLException handler does not catch.
					int hashCodePostStore = ActivatorUtils.calculateHashValue(dl_VendorMapping);

					//object changed since it was displayed
					if (dl_VendorMapping != null && Integer.parseInt(parameterHashCode) != hashCodeInitial && Integer.parseInt(parameterHashCode) != hashCodePostStore) {
						request.setAttribute("ERROR_ACTION", request.getRequestURI());

						request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");

						//get Find Forward action
						forwardName = "error";
					} else {
						if (dl_VendorMapping != null) {
							//Set Attributes
dl_VendorMapping.setNnmi_vendor(localForm.getNnmi_vendor());
dl_VendorMapping.setHpsa_vendor(localForm.getHpsa_vendor());


							try {
								// Both hooks and the update share one transaction. An exception
								// from any of them, or from commit, rolls all of it back.
								executeGuiUpdate(conn, request, response,dl_VendorMapping, localForm);
								dl_VendorMapping.update(conn);
								executeGuiPostUpdate(conn, request, response,dl_VendorMapping, localForm);

								conn.commit();
							} //catch any error in the update
							catch (Exception e) {
								//rollback if any error
								if (conn != null) {
									try {
										// A rollback failure is ignored so the original error is
										// reported.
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
								// message appears as the text "null".
								request.setAttribute("EXCEPTION_MESSAGE", error_message.replace('\n', ' '));

								// This returns straight away, but the finally block still closes
								// the connection.
								return mapping.findForward("error");
							}

							// Save is successful - set the request attributes
							request.setAttribute("NNMi_Vendor", "" + dl_VendorMapping.getNnmi_vendor());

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
				// This catches SQLExceptions from getConnection, setAutoCommit or
				// findByPrimaryKey. Errors inside the update block were handled there.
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
						// Close errors are ignored so they cannot change the forward already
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

		// forwardName was initialised to "failure", so it is never null here.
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
	 * @param dl_VendorMapping DL_VendorMapping found from input parameters
	 * @param form DL_VendorMappingForm
	 *
	 * @exception Exception any sort of exception thrown
	 */
	public void executeGuiUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, DL_VendorMapping dl_VendorMapping, DL_VendorMappingForm form) throws Exception {
	}

	/**
	 * Process the specified HTTP request.
	 *
	 * @param conn Connection connection to the Database
	 * @param request The HTTP request we are processing
	 * @param response The HTTP response we are creating
	 * @param dl_VendorMapping DL_VendorMapping found from input parameters
	 * @param form DL_VendorMappingForm
	 *
	 * @exception Exception any sort of exception thrown
	 */
	public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, DL_VendorMapping dl_VendorMapping, DL_VendorMappingForm form) throws Exception {
	}
}
