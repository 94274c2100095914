/*
 * Handles a Struts submission that creates one VPN membership record linking a VPN to a site.
 * After confirming the session holds a user and resolving the named data source, execute copies
 * six values from VPNMembershipForm into a new VPNMembership: vpnid, siteid, sitename, vpnname,
 * sitenameid and vpnnameid. It then runs executeGuiStorage, store and executeGuiPostStorage on one
 * connection with auto-commit off and commits once. Subclasses may override the two empty hooks,
 * and anything they write through the connection is committed or rolled back with the membership
 * row. The chosen forward name and request attributes tell the next page what happened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VPNMembership;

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
 * Class to create and store a new VPNMembership.
 */
@SuppressWarnings("serial")
public class CreationCommitVPNMembershipAction extends Action implements VPNMembershipConstants
{
	/**
	 * The session check comes first, so a request without a user attribute gets nullSession before
	 * the form is cast or any data source is looked up.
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
			VPNMembershipForm eForm = (VPNMembershipForm)form;
			getResources(request);

			// Get datasource
			String dataSourceName = request.getParameter("datasource");
			// Null and empty names are rejected here, and a name that resolves to no data source
			// is rejected just below under a different message key. Both cases use the failure
			// forward, which is separate from the error forward used for storage problems.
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
			// Auto-commit is turned off so the hooks, the store and the commit act as one unit on
			// this connection.
			conn.setAutoCommit(false);

			VPNMembership obj = new VPNMembership();
			obj.setVpnid(eForm.getVpnid());
			obj.setSiteid(eForm.getSiteid());
			obj.setSitename(eForm.getSitename());
			obj.setVpnname(eForm.getVpnname());
			obj.setSitenameid(eForm.getSitenameid());					
			obj.setVpnnameid(eForm.getVpnnameid());					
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
				// Only the VPN and site ids are passed to the page; a null id becomes the text
				// "null".
				request.setAttribute("SiteId", "" + obj.getSiteid());
				request.setAttribute("___refreshTree", "true");
				forward = "success";
			}
			catch (Exception e)
			{
				// An exception from either hook, from store or from commit is handled here. The
				// rollback discards the uncommitted row and any hook writes, and a rollback
				// failure is swallowed so the error attributes are still set.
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
			forward = "error";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
			// String.valueOf turns a null message into "null", the same result as the explicit
			// null check in the inner catch. Newlines become spaces so the text stays on one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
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
		final VPNMembership newObject,
		final VPNMembershipForm form)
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
		final VPNMembership newObject,
		final VPNMembershipForm form)
		throws Exception
	{
	}
}
