/*
 * Loads one flow point record by its termination point id and passes it to a view page on the
 * request. execute requires a session holding "user", resolves the data source named by the
 * "datasource" parameter through InventoryTreeServlet, opens a connection and looks the record up.
 * Each result is a Struts forward name ("success", "not-found", "failure" or "nullSession"). Error
 * paths also set ERROR_ACTION and ERROR_MESSAGE so the error page can show the failing URI and a
 * message key.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.FlowPoint;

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

public class ViewFormFlowPointAction extends Action implements FlowPointConstants
{
	// ================================================================================================================
	// Public Methods


	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * execute
	 *
	 *      @param      mapping
	 *      @param      form
	 *      @param      request
	 *      @param      response
	 *
	 *      @return        forward
	 *
	 *      @exception  IOException
	 *      @exception  ServletException
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws
			IOException,
			ServletException
	{
		//if the session does not have attribute 'user' then forward to 'nullSession'
		HttpSession session = request.getSession();
		// Without a "user" attribute no database work is done and the caller goes to the
		// nullSession forward.
		if ((request.getSession() == null) || (session.getAttribute("user") == null))
		{
			return mapping.findForward("nullSession");
		}

		// Starts as failure so any path that never reaches the success branch ends on the failure
		// forward.
		String  forward = "failure";
		Connection iConnection = null;
		DataSource iDataSource = null;

		try
		{
			// The cast assumes the mapping binds a FlowPointForm; any other form type throws
			// ClassCastException, which this method does not catch.
			FlowPointForm iForm = (FlowPointForm)form;

			getResources(request);

			String dataSourceName = request.getParameter("datasource");
			if ( (dataSourceName==null) ||
				 (dataSourceName.equals("")) )
			{
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(forward);
			}
			iDataSource = InventoryTreeServlet.getDatasource(dataSourceName);

			if (iDataSource!=null)
			{
				// Get a connection
									iConnection = iDataSource.getConnection();

				// A TerminationPointId request attribute takes precedence over the form; for
				// example, with no attribute and a form value of "tp1", the lookup uses "tp1".
				String termPointId = (String)request.getAttribute("TerminationPointId");

				if (termPointId==null || termPointId.equals(""))
				{
									termPointId = iForm.getTerminationpointid();
				}

									FlowPoint iFlowPoint = FlowPoint.findByPrimaryKey(iConnection, termPointId );

				if (iFlowPoint == null)
				{
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					// Returning inside the try still runs the finally block, so the connection
					// opened above is closed.
					forward = "not-found";
					return mapping.findForward(forward);
				}

				String terminationpointid = iFlowPoint.getTerminationpointid();
				String attachmentid = iFlowPoint.getAttachmentid();
				String qosprofile_in = iFlowPoint.getQosprofile_in();
				String qosprofile_out = iFlowPoint.getQosprofile_out();
				boolean qoschildenabled = iFlowPoint.getQoschildenabled();
				String ratelimit_in = iFlowPoint.getRatelimit_in();
				String ratelimit_out = iFlowPoint.getRatelimit_out();
				String usagemode = iFlowPoint.getUsagemode();

				// Each value read above is set back unchanged, so the object placed on the request
				// holds the values as loaded.
				iFlowPoint.setTerminationpointid(terminationpointid);
				iFlowPoint.setAttachmentid(attachmentid);
				iFlowPoint.setQosprofile_in(qosprofile_in);
				iFlowPoint.setQosprofile_out(qosprofile_out);
				iFlowPoint.setQoschildenabled(qoschildenabled);
				iFlowPoint.setRatelimit_in(ratelimit_in);
				iFlowPoint.setRatelimit_out(ratelimit_out);
				iFlowPoint.setUsagemode(usagemode);

				request.setAttribute("FlowPoint", iFlowPoint);
				forward = "success";
			}
			else
			{
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				forward = "failure";
			}

		}catch (SQLException se)
		{
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf turns a null message into "null", and newlines become spaces so the
			// text stays on one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(se.getMessage()).replace('\n', ' '));
			forward = "failure";
		}
		finally
		{
			// Errors while closing are ignored so they cannot replace the forward already chosen.
			try{
				if (iConnection != null)
				{
					iConnection.close();
				}
			}catch (Exception e){}
		}

		return mapping.findForward(forward);

	} // end execute

} // end class
