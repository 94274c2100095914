/*
 * Handles a Struts form submission that creates one VPN flow-point membership pairing a VPN id
 * with a flow-point id. execute checks the session, resolves the named data source and opens a
 * connection with auto-commit off. It copies both ids from VPNFPMembershipForm onto a new
 * VPNFPMembership, then runs the pre-store hook, store and the post-store hook on that one
 * connection before a single commit. The two hooks are empty here and are meant for subclasses;
 * because they share the connection, their database work commits or rolls back together with the
 * new row. The outcome is returned as a forward name plus request attributes for the target page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VPNFPMembership;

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

/**
 * 
 * Class to create and store a new VPNFPMembership.
 */
@SuppressWarnings("serial")
public class CreationCommitVPNFPMembershipAction extends Action implements VPNFPMembershipConstants
{
	/**
	 * Early exits return before any connection is opened. Once a connection exists, every path
	 * passes through the finally block that closes it. A form of another type throws
	 * ClassCastException, which neither catch handles, so it leaves the method.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException, ParseException, Exception
	{
		// Session must still exist
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			return (mapping.findForward("nullSession"));


		String forward = "failure";
	Connection conn = null;
	DataSource ds = null;
		try
		{
			VPNFPMembershipForm eForm = (VPNFPMembershipForm)form;
			getResources(request);

			// Get datasource
			String dataSourceName = request.getParameter("datasource");
			// A null or empty datasource parameter returns the failure forward. ERROR_ACTION
			// records the request URI and ERROR_MESSAGE holds the message key.
			if (dataSourceName == null || dataSourceName.equals(""))
				{
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return (mapping.findForward(forward));
				}
			ds = InventoryTreeServlet.getDatasource(dataSourceName);
			if (ds == null)
				{
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				return (mapping.findForward(forward));
				}
			conn = ds.getConnection();
			// With auto-commit off, the hooks and store form one transaction that ends either in
			// the commit below or in the rollback in the catch.
			conn.setAutoCommit(false);

			VPNFPMembership obj = new VPNFPMembership();
			obj.setVpnid(eForm.getVpnid());
			obj.setFlowpointid(eForm.getFlowpointid());
			try
			{
				///////////////////////////////////////////////////////////////////////////////////////////////
				// GUI: overridable method of empty implementation
				executeGuiStorage(conn, request, response, obj, eForm);

				// Store object in DB
				obj.store(conn);

				// GUI: overridable method of empty implementation
				executeGuiPostStorage(conn, request, response, obj, eForm);
				///////////////////////////////////////////////////////////////////////////////////////////////

				// Commit db work
				conn.commit();

				// Set the request parameters
				// Put here the attributes needed in forwarded jsp
				request.setAttribute("VPNId", "" + obj.getVpnid());
				// String concatenation turns each id into text, so a null id reaches the page as
				// "null".
				request.setAttribute("FlowPointId", "" + obj.getFlowpointid());

				request.setAttribute("___refreshTree", "true");
				forward = "success";
			}
			catch (Exception e)
			{
				// Any exception from the hooks, store or commit lands here. The rollback undoes
				// the partial writes, and a failing rollback is ignored so that the error forward
				// is still set.
				if (conn != null)
				{
					// undo the partial work
					try { conn.rollback(); } catch (SQLException e1) {}
				}
				forward = "error";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
				String msg = e.getMessage();
				if (msg == null) msg = "null";
				request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n',' '));
			}

		}
		catch (SQLException e)
		{
			// Catches SQLExceptions thrown outside the inner try, such as those from getConnection
			// or setAutoCommit.
			forward = "error";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
			String msg = e.getMessage();
			if (msg == null) msg = "null";
			request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n',' '));
		}
		finally
		{
			try { if (conn != null) conn.close(); } catch (Exception e) {}
		}

		return(mapping.findForward(forward));
	}


	/**
	 * 
	 * Override this method to do some pre-store processing.
	 * (Default implementation does nothing)
	 */
	public void executeGuiStorage(
		final Connection conn,
		final HttpServletRequest request,
		final HttpServletResponse response,
		final VPNFPMembership newObject,
		final VPNFPMembershipForm form)
		throws Exception
	{
	}


	/**
	 * 
	 * Override this method to do some post-store processing.
	 * (Default implementation does nothing)
	 */
	public void executeGuiPostStorage(
		final Connection conn,
		final HttpServletRequest request,
		final HttpServletResponse response,
		final VPNFPMembership newObject,
		final VPNFPMembershipForm form)
		throws Exception
	{
	}
}
