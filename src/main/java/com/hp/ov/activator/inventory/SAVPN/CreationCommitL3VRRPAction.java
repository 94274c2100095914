/*
 * Handles the commit step of creating an L3VRRP record. It checks the session, resolves the
 * datasource named by the request's datasource parameter, builds a new L3VRRP from the form's
 * idname and vrrp values, and stores it in a transaction framed by the two storage hooks. On
 * success the id name and a tree-refresh flag go on the request; each failure path sets an error
 * message key and picks the failure or error forward, and the connection is closed in every case
 * that opened one.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3VRRP;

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

public class CreationCommitL3VRRPAction extends Action implements L3VRRPConstants
{
	//execute method
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, java.text.ParseException, Exception
    {
        // check session
        HttpSession session = request.getSession();
        // No session, or a session without a user attribute, sends the request to nullSession
        // before any database work.
        if (session==null || session.getAttribute("user")==null)
        	return mapping.findForward("nullSession");

        // temp vars
        String forward = "failure";
        Connection dbConn = null;
        DataSource dataSource = null;
		L3VRRP l3vrrp;

		try
		{
            // A form of any other type throws ClassCastException here, which escapes execute
            // because only SQLException is caught below.
            L3VRRPForm l3vrrpForm = (L3VRRPForm)form;
			getResources(request);

            // get datasource name
			String selectedGroup = request.getParameter("datasource");
				// An empty or absent datasource name returns failure straight away with the
				// datasource.empty message key.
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
				// With autocommit off, nothing written by the hooks or the store is kept until the
				// commit below.
				dbConn.setAutoCommit(false);

				l3vrrp = new L3VRRP();



				l3vrrp.setIdname(l3vrrpForm.getIdname());
				// The form's vrrp value is wrapped in a Boolean object before it is set on the
				// record.
				l3vrrp.setVrrp(new Boolean(l3vrrpForm.getVrrp()));

				try
				{

					// The hooks run before and after store on the same connection, so a throw from
					// either one skips the commit and rolls back the whole unit.
					executeGuiStorage(dbConn, request, response, l3vrrp, l3vrrpForm);
					l3vrrp.store(dbConn);
					executeGuiPostStorage(dbConn, request, response, l3vrrp, l3vrrpForm);

					dbConn.commit();

					// The id name is exposed to the success view only after a successful commit.
					request.setAttribute("IDName", "" + l3vrrp.getIdname());

					request.setAttribute("___refreshTree", "true");

					forward = "success";
				}
				catch(Exception e)
				{
					if (dbConn != null) {
						// A rollback failure is swallowed so the store error below is what gets
						// reported.
						try{ dbConn.rollback(); } catch(SQLException sqle) { /* really nothing */ }
					}

					// associate error message to request
					String msg = e.getMessage();
					// Guards against a null message so replace can run on it.
					if (msg == null)
						msg = "null";

					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n', ' '));
					forward = "error";
				}
			}
			else
			{
				// associate error message to request
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				// An unresolved datasource gives failure, and no connection is opened.
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				forward = "failure";
			}
		}
		catch (SQLException sqle)
		{
			// associate error message to request
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
			// Reached for SQL errors from getConnection or setAutoCommit, which lie outside the
			// inner try.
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
								  L3VRRP           l3vrrp,
								  L3VRRPForm       l3vrrpForm) throws Exception { }

	/**
	 * Runs after store and before commit; it is empty here, and an exception from an override
	 * rolls back the record.
	 */
	public void executeGuiPostStorage(Connection                dbConn,
								  HttpServletRequest        request,
								  HttpServletResponse       response,
								  L3VRRP           l3vrrp,
								  L3VRRPForm       l3vrrpForm) throws Exception { }
}
