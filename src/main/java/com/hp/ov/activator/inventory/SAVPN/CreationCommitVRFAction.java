/*
 * Handles a Struts submission that creates one VRF entry. execute rejects requests whose session
 * lacks a user, resolves the data source named by the datasource parameter and opens a connection
 * with auto-commit off. It copies vrfname, ne_id, rd and rd_asn from VRFForm onto a new VRF, then
 * calls the pre-store hook, store and the post-store hook in that order on the shared connection
 * before one commit. The two hooks do nothing here so that subclasses can add work inside the same
 * transaction. Success, failure and error are reported through the forward name and request
 * attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VRF;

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
 * Class to create and store a new VRF.
 */
@SuppressWarnings("serial")
public class CreationCommitVRFAction extends Action implements VRFConstants
{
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
			// A form that is not a VRFForm throws ClassCastException here, which the SQLException
			// catch does not handle, so it propagates out of execute.
			VRFForm eForm = (VRFForm)form;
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
			// Turning auto-commit off lets the rollback in the inner catch remove a VRF row that
			// store wrote before a later step failed.
			conn.setAutoCommit(false);

			VRF obj = new VRF();
			obj.setVrfname(eForm.getVrfname());
			obj.setNe_id(eForm.getNe_id());
			obj.setRd(eForm.getRd());
			obj.setRd_asn(eForm.getRd_asn());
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
				request.setAttribute("VRFName", "" + obj.getVrfname());
				// The page receives the name and network element id as strings; rd and rd_asn are
				// not forwarded, and a null value becomes "null".
				request.setAttribute("NE_ID", "" + obj.getNe_id());

				request.setAttribute("___refreshTree", "true");
				forward = "success";
			}
			catch (Exception e)
			{
				// The hooks, store and commit all report failure here. Rolling back keeps a
				// half-finished transaction from lingering on the connection, and a failing
				// rollback is ignored.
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
			// Reached for SQLExceptions from getConnection or setAutoCommit. A null message is
			// shown as "null" because String.valueOf is used.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
		}
		finally
		{
			// The close runs on every exit, and a failing close is ignored so it cannot replace
			// the forward already chosen.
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
		final VRF newObject,
		final VRFForm form)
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
		final VRF newObject,
		final VRFForm form)
		throws Exception
	{
	}
}
