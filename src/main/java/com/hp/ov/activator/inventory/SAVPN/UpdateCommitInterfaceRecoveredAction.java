/*
 * Applies an edit of an InterfaceRecovered record, which holds source and target keys and total,
 * success and failed counts, and commits it in one JDBC transaction. execute checks the session
 * and the datasource, loads the record by key and compares the posted __HASH_CODE with the stored
 * record. It then copies and parses the form values and runs executeGuiUpdate, update and
 * executeGuiPostUpdate on one connection before committing. Outcomes go out as named forwards with
 * the ERROR_ACTION, ERROR_MESSAGE and EXCEPTION_MESSAGE request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.InterfaceRecovered;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Extends the plain Struts Action; the two empty hook methods at the end are where a subclass can
 * add work inside the same transaction.
 */
public class UpdateCommitInterfaceRecoveredAction extends Action implements InterfaceRecoveredConstants {

	/**
	 * Update execute method
	 */
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws IOException, ServletException, ParseException, Exception {
    	if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
    		return mapping.findForward("nullSession");
        }
    	
    	String forwardName = "failure";
    	Connection connection = null;
		DataSource ds = null;

    	// The key parameter wins; the form's sourcetpid is used only when this is absent or empty.
    	String _pk = request.getParameter("_pk_");

        String strHashCode = request.getParameter("__HASH_CODE");
		try {
    		InterfaceRecoveredForm interfaceRecoveredForm = (InterfaceRecoveredForm) form;
			getResources(request);

			String datasourceName = request.getParameter("datasource");

			if (datasourceName == null || datasourceName.equals("")) {
				forwardName = "failure";

				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute(
					"ERROR_MESSAGE",
					"datasource.empty.errorMessage" /* actually error message key */);
				return mapping.findForward(forwardName);
			}

			ds =	InventoryTreeServlet.getDatasource(datasourceName);

			if (ds == null) {
				forwardName = "failure";

				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute(
					"ERROR_MESSAGE",
					"datasource.not_found_in_session.errorMessage" /* actually error message key */);
				return mapping.findForward(forwardName);
			}

			connection = ds.getConnection();
			// Auto-commit is off so both hooks and the update are committed or rolled back as one
			// unit.
			connection.setAutoCommit(false);

			if (_pk == null || _pk.equals("")) {
				_pk = interfaceRecoveredForm.getSourcetpid();
			}
			InterfaceRecovered interfaceRecoveredObject = InterfaceRecovered.findByPrimaryKey(connection, _pk);

			// No field is changed between the two calls, so hc and guiHashCode are the same value
			// here; a posted hash passes only when it equals the hash of the record as now stored.
			int hc = ActivatorUtils.calculateHashValue(interfaceRecoveredObject);

			int guiHashCode =ActivatorUtils.calculateHashValue( interfaceRecoveredObject );
			
			// The check is skipped when no record is found, which leads to the "not-found" forward
			// below. For an existing record, a null or non-numeric __HASH_CODE makes
			// Integer.parseInt throw NumberFormatException, which is not caught here.
			if (interfaceRecoveredObject != null && Integer.parseInt(strHashCode) != hc
				&& Integer.parseInt(strHashCode) != guiHashCode) {
				forwardName = "error";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute(
					"ERROR_MESSAGE",
					"jsp.sql.updatecommit.hashcodeerror");
				return mapping.findForward(forwardName);
			}

			
			if (interfaceRecoveredObject != null) {
				interfaceRecoveredObject.setSourcetpid(interfaceRecoveredForm.getSourcetpid());
				interfaceRecoveredObject.setTargettpid(interfaceRecoveredForm.getTargettpid());
				// Each count is 0 when its field is null or empty. Otherwise
				// NumberFormat.getInstance() parses it in the default locale and intValue() drops
				// any fraction. In an English locale "1,234" gives 1234, "3.7" gives 3, and
				// "12abc" gives 12 because parsing stops at the first character it cannot use.
				// Text with no leading number, such as "abc", throws ParseException; that is not a
				// SQLException, so it leaves execute with nothing stored.
				if ( interfaceRecoveredForm.getTotal() == null || interfaceRecoveredForm.getTotal().equals("")) {
					interfaceRecoveredObject.setTotal(0);
				} else {
				    interfaceRecoveredObject.setTotal(
				    NumberFormat.getInstance().parse(interfaceRecoveredForm.getTotal()).intValue());
				}
				if ( interfaceRecoveredForm.getSuccess() == null || interfaceRecoveredForm.getSuccess().equals("")) {
					interfaceRecoveredObject.setSuccess(0);
				} else {
				    interfaceRecoveredObject.setSuccess(
				    NumberFormat.getInstance().parse(interfaceRecoveredForm.getSuccess()).intValue());
				}
				if ( interfaceRecoveredForm.getFailed() == null || interfaceRecoveredForm.getFailed().equals("")) {
					interfaceRecoveredObject.setFailed(0);
				} else {
				    interfaceRecoveredObject.setFailed(
				    NumberFormat.getInstance().parse(interfaceRecoveredForm.getFailed()).intValue());
				}
			
			try {
					// A failure in either hook or in the update rolls back everything done on the
					// connection so far; the "error" forward carries the message with newlines
					// turned into spaces.
					executeGuiUpdate(connection, request, response, interfaceRecoveredObject,interfaceRecoveredForm);
interfaceRecoveredObject.update(connection);
					executeGuiPostUpdate(connection, request, response, interfaceRecoveredObject,interfaceRecoveredForm);
					
					connection.commit();
			} catch (Exception exp) {
				if ( connection != null ) {
				    try {
				        connection.rollback();
				    } catch (SQLException sqle) {}
                }
				forwardName = "error";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute(
					"ERROR_MESSAGE",
					"jsp.sql.store.error");

				String message = exp.getMessage();
				if (message == null) 
					message = "null";
				request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));

				return mapping.findForward(forwardName);
			}

		    		    			// The source key goes to the success view as text; a null key
		    		    			// becomes "null".
		    		    			request.setAttribute( "SourceTPID", "" + interfaceRecoveredObject.getSourcetpid() );

				request.setAttribute("___refreshTree", "true");

				forwardName = "success";

			} else {
				forwardName = "failure";

				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return mapping.findForward("not-found");

			}
		} catch (SQLException sqlExp) {
			// Reached by SQLExceptions from getConnection, setAutoCommit, findByPrimaryKey and
			// similar calls outside the inner try; the "error" forward is taken through the final
			// return.
			forwardName = "error";

			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");

			String message = String.valueOf(sqlExp.getMessage());
			message = message.replace('\n', ' ');
			request.setAttribute("EXCEPTION_MESSAGE", message);
		} finally {
			// Runs on every path, including early returns and uncaught exceptions, so the
			// connection is always closed; errors while closing are ignored.
			try {
				if (connection != null)
					connection.close();
				connection = null;
			} catch (Exception e) {}
		}

		return mapping.findForward(forwardName);
	}

	/**
	 * Hook called before the recovered interface is stored.
	 */

	public void executeGuiUpdate(
		Connection connection,
		HttpServletRequest request,
		HttpServletResponse response,
		InterfaceRecovered interfaceRecoveredObject, InterfaceRecoveredForm interfaceRecoveredForm)
		throws java.lang.Exception {
	}

	/**
	 * Hook called after the recovered interface is stored, before the commit.
	 */

	public void executeGuiPostUpdate(
		Connection connection,
		HttpServletRequest request,
		HttpServletResponse response,
		InterfaceRecovered interfaceRecoveredObject, InterfaceRecoveredForm interfaceRecoveredForm)
		throws java.lang.Exception {
	}

}
