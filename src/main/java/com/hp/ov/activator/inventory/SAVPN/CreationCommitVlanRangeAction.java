/*
 * Handles a Struts submission that creates one VLAN range. After the session and data-source
 * checks, execute opens a connection with auto-commit off. It fills a new VlanRange from
 * VlanRangeForm, parsing the start and end text into integers and copying the id, usage,
 * allocation, description and region as given. It then runs the empty pre-store hook, store and
 * the empty post-store hook on that connection and commits once. Subclass hooks therefore share
 * the transaction: a failure anywhere in that sequence rolls back all of it. The forward name and
 * request attributes carry the result to the next page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VlanRange;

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
 * 
 * Class to create and store a new VlanRange.
 */
@SuppressWarnings("serial")
public class CreationCommitVlanRangeAction extends Action implements VlanRangeConstants
{
	/**
	 * Returns nullSession when no user is in the session. Otherwise it returns failure for
	 * data-source problems, error for storage problems or success, unless an exception that
	 * neither catch handles leaves the method.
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
			VlanRangeForm eForm = (VlanRangeForm)form;
			getResources(request);

			// Get datasource
			String dataSourceName = request.getParameter("datasource");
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
			// With auto-commit off, the row and any hook writes stay uncommitted until the commit
			// below succeeds.
			conn.setAutoCommit(false);

			VlanRange obj = new VlanRange();
			obj.setVlanrangeid(eForm.getVlanrangeid());
			obj.setUsage(eForm.getUsage());					
			obj.setAllocation(eForm.getAllocation());					

			// The start value is parsed with the default-locale NumberFormat, which reads the
			// leading number and accepts grouping separators. intValue then truncates, so "3.9"
			// stores 3 and, in an English locale, "1,200" stores 1200; null or empty text stores
			// 0. This parse runs before the inner try, so text such as "abc" raises a
			// ParseException that neither catch handles; it leaves execute after finally closes
			// the connection.
			if (eForm.getStartvalue() != null && !eForm.getStartvalue().equals(""))
				obj.setStartvalue(NumberFormat.getInstance().parse(eForm.getStartvalue()).intValue());					
			else
				obj.setStartvalue(0); // 0 is a default value

			// The end value follows the same rule independently of the start value, so leaving
			// both fields empty stores a range from 0 to 0.
			if (eForm.getEndvalue() != null && !eForm.getEndvalue().equals(""))
				obj.setEndvalue(NumberFormat.getInstance().parse(eForm.getEndvalue()).intValue());					
			else
				obj.setEndvalue(0); // 0 is a default value

			obj.setDescription(eForm.getDescription());					
			obj.setRegion(eForm.getRegion());					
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
				request.setAttribute("VlanRangeID", "" + obj.getVlanrangeid());
				// Usage, allocation and region are forwarded alongside the id as strings, so any
				// null field arrives as the text "null".
				request.setAttribute("Usage", "" + obj.getUsage());
				request.setAttribute("Allocation", "" + obj.getAllocation());
				request.setAttribute("Region", "" + obj.getRegion());
				request.setAttribute("___refreshTree", "true");
				forward = "success";
			}
			catch (Exception e)
			{
				// An exception from a hook, store or commit is handled here. The rollback discards
				// the uncommitted range and any hook writes, and a failing rollback is ignored.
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
			// Covers SQLExceptions from getConnection and setAutoCommit. String.valueOf maps a
			// null message to "null", and newlines are flattened to spaces.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
		}
		finally
		{
			// The connection is closed on every exit, including the uncaught ParseException path.
			// Errors while closing are ignored so they cannot mask the forward.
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
		final VlanRange newObject,
		final VlanRangeForm form)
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
		final VlanRange newObject,
		final VlanRangeForm form)
		throws Exception
	{
	}
}
