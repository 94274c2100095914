/*
 * Handles the commit step of creating an LSP connection. After the session and datasource checks,
 * it copies the head PE, tail PE, usage mode and VPN id from the form into a new LSPConnection and
 * stores it in one transaction framed by the two storage hooks. On success those four values and a
 * tree-refresh flag go on the request for the success view. Failures set an error message key and
 * choose the failure or error forward, and the finally block closes any connection that was
 * opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.LSPConnection;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitLSPConnectionAction extends Action implements LSPConnectionConstants
{
	//execute method
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, java.text.ParseException, Exception
    {
        // check session
        HttpSession session = request.getSession();
        // Without a session carrying a user attribute, the request goes to nullSession and no
        // database work is done.
        if (session==null || session.getAttribute("user")==null)
        	return mapping.findForward("nullSession");

        // temp vars
        String forward = "failure";
        Connection dbConn = null;
        DataSource dataSource = null;
		LSPConnection lspConnection;

		try
		{
            // Only an LSPConnectionForm is accepted; any other form type throws
            // ClassCastException, which is not among the exceptions caught below.
            LSPConnectionForm lspConnectionForm = (LSPConnectionForm)form;
			getResources(request);

            // get datasource name
			String selectedGroup = request.getParameter("datasource");
				// An empty or missing datasource name returns failure with the datasource.empty
				// key, before any connection exists.
				if (selectedGroup == null || selectedGroup.equals(""))
				{
					forward = "failure";

					// associate error message to request
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

					return mapping.findForward(forward);
				}

			dataSource = InventoryTreeServlet.getDatasource(selectedGroup);
			if (dataSource != null)
			{

				// update/insert into
				dbConn = dataSource.getConnection();
				// Autocommit is disabled so that the hooks and the store succeed or fail as one
				// unit.
				dbConn.setAutoCommit(false);

				lspConnection = new LSPConnection();



				lspConnection.setHeadpe(lspConnectionForm.getHeadpe());

				lspConnection.setTailpe(lspConnectionForm.getTailpe());
				lspConnection.setUsagemode(lspConnectionForm.getUsagemode());

				lspConnection.setVpnid(lspConnectionForm.getVpnid());

				try
				{

					// The pre-storage hook, store and post-storage hook run in this order on the
					// same connection; a throw from any of them skips the commit and triggers the
					// rollback.
					executeGuiStorage(dbConn, request, response, lspConnection, lspConnectionForm);
					lspConnection.store(dbConn);
					executeGuiPostStorage(dbConn, request, response, lspConnection, lspConnectionForm);

					dbConn.commit();

					// The stored values are copied to the request as strings only after the commit
					// succeeds.
					request.setAttribute("headPE", "" + lspConnection.getHeadpe());

					request.setAttribute("tailPE", "" + lspConnection.getTailpe());

					request.setAttribute("UsageMode", "" + lspConnection.getUsagemode());

					request.setAttribute("VpnId", "" + lspConnection.getVpnid());

					request.setAttribute("___refreshTree", "true");

					forward = "success";
				}
				catch(Exception e)
				{
					if (dbConn != null) {
						// A rollback error is ignored so the store failure stays the one reported.
						try{ dbConn.rollback(); } catch(SQLException sqle) { /* really nothing */ }
					}

					// associate error message to request
					String msg = e.getMessage();
					// A null message is replaced with the text null so the newline replacement has
					// a string to work on.
					if (msg == null)
						msg = "null";

					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					// Newlines become spaces so the exception text fits on one line.
					request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n', ' '));
					forward = "error";
				}
			}
			else
			{
				// associate error message to request
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				// A name that does not map to a datasource gives failure and opens no connection.
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				forward = "failure";
			}
		}
		catch (SQLException sqle)
		{
			// associate error message to request
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
			// Covers SQL errors from getConnection or setAutoCommit, which lie outside the inner
			// try; a null message becomes the text null.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			forward = "error";
		}
		finally
		{
			// ensure that connection is always closed (if not null)
			try{	if (dbConn != null) dbConn.close();	} catch(Exception ex) { /* nothing to do */ }
		}

		return (mapping.findForward(forward));
	}

	// storage hooks, empty by default
	public void executeGuiStorage(Connection                dbConn,
								  HttpServletRequest        request,
								  HttpServletResponse       response,
								  LSPConnection           lspConnection,
								  LSPConnectionForm       lspConnectionForm) throws Exception { }

	/**
	 * Called after store and before commit; empty here, and an exception from an override rolls
	 * back the stored connection record.
	 */
	public void executeGuiPostStorage(Connection                dbConn,
								  HttpServletRequest        request,
								  HttpServletResponse       response,
								  LSPConnection           lspConnection,
								  LSPConnectionForm       lspConnectionForm) throws Exception { }
}
