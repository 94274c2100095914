/*
 * Saves edits to a layer-2 flow point record submitted from a Struts form. execute checks for a
 * logged-in user, then opens a connection with auto-commit off from the named datasource. It loads
 * the point by _pk_ (or by the form's termination point id) and compares the __HASH_CODE parameter
 * with the stored point's hash. On a match it copies the form fields, then runs executeGuiUpdate,
 * update and executeGuiPostUpdate before one commit, rolling back if any of them throws. The
 * result is reported through request attributes and a named forward, with the connection closed in
 * finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L2FlowPoint;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitL2FlowPointAction extends UpdateCommitFlowPointAction implements L2FlowPointConstants
{
	public ActionForward execute(ActionMapping mapping, ActionForm form, 
					HttpServletRequest request, HttpServletResponse response)
					throws IOException, ServletException, ParseException, Exception
	{
		// Check session
		HttpSession session = request.getSession();
		// A session without a user attribute is sent to the nullSession forward before anything
		// else happens.
		if (session == null || session.getAttribute("user") == null)
			return (mapping.findForward("nullSession"));
			
		// Remains "failure" until the commit succeeds; the SQLException handler sets it to
		// "error".
		String forwardPage = "failure"; // default
		Connection sqlConn = null;
		String pk = null;

		try
		{
			L2FlowPointForm pointForm = (L2FlowPointForm) form;

			// Get access flow point's index values
			getResources(request);
			
			pk    = request.getParameter("_pk_");
			String hashCode = request.getParameter("__HASH_CODE");
			
			// Open the connection
			String dsName= request.getParameter("datasource");
			// An absent or empty datasource name returns before a connection is opened.
			if(dsName==null || dsName.equals("")){
				forwardPage = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return (mapping.findForward(forwardPage));
			}
			else{
				javax.sql.DataSource ds = InventoryTreeServlet.getDatasource(dsName);
				if(ds==null){
					forwardPage = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					return (mapping.findForward(forwardPage));
				}
				
				sqlConn = ds.getConnection();
			}
			// Turning auto-commit off lets the hooks and update below succeed or be undone as one
			// unit.
			sqlConn.setAutoCommit(false);                
				
			// An empty _pk_ falls back to the form's key, e.g. form termination point id "TP7"
			// loads point "TP7".
			if (pk==null||pk.equals(""))pk=pointForm.getTerminationpointid();
					
			// Update access flow point
			L2FlowPoint point = L2FlowPoint.findByPrimaryKey(sqlConn, pk);
			
			// A __HASH_CODE that matches no hash of the stored point blocks the save with the hash
			// code error. A missing or non-numeric value makes parseInt throw
			// NumberFormatException, which leaves execute uncaught.
			int firstHashCode = ActivatorUtils.calculateHashValue(point);
			int secondHashCode = ActivatorUtils.calculateHashValue(point);
			if( point!=null && !(Integer.parseInt(hashCode) == firstHashCode || Integer.parseInt(hashCode) == secondHashCode)){
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
				return mapping.findForward("error");
			}
			
			// A point that was not found goes to the not-found forward below.
			if(point!=null) {
				
				// Set the updated values
				point.setTerminationpointid (pointForm.getTerminationpointid());
				point.setAttachmentid (pointForm.getAttachmentid());
				point.setQosprofile_in (pointForm.getQosprofile_in());
				point.setQosprofile_out (pointForm.getQosprofile_out());
				point.setRatelimit_in (pointForm.getRatelimit_in());
				point.setRatelimit_out (pointForm.getRatelimit_out());
				point.setUsagemode (pointForm.getUsagemode());
				point.setConnectionid (pointForm.getConnectionid());
				point.setServicetype (pointForm.getServicetype());
				point.setFacing (pointForm.getFacing());

				try {
					// Both hooks run on the same connection before the single commit, so an
					// exception from either rolls back the point update too.
					executeGuiUpdate(sqlConn, request, response, point, pointForm);
					point.update(sqlConn);
					executeGuiPostUpdate(sqlConn, request, response, point, pointForm);
					sqlConn.commit();
				}
				catch (Exception e)
				{
					// Errors during rollback are swallowed so the original exception is the one
					// reported.
					if (sqlConn != null) {
						try {
							sqlConn.rollback();
						} catch (SQLException ee_) {
							; // ignore
						}
					}
					
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
					String msg = e.getMessage();
					if (msg==null)msg="null";
					// Line breaks in the message become spaces before it is stored for the error
					// page.
					request.setAttribute("EXCEPTION_MESSAGE",msg.replace('\n',' '));
					return mapping.findForward("error");
				}
				
				// The saved termination point id and the tree refresh flag go to the success page.
				request.setAttribute("TerminationPointId", "" + point.getTerminationpointid());
				request.setAttribute("___refreshTree","true");
				forwardPage = "success";

			}
			else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return mapping.findForward("not-found");
			}			
		}
		catch (SQLException e)
		{
			// Handles SQLException from getting the connection, setting auto-commit or the lookup;
			// exceptions from the update block are caught and returned earlier.
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.update.error");
			String exMsg = e.getMessage();
			if (exMsg==null)exMsg="null";
			request.setAttribute("EXCEPTION_MESSAGE",exMsg.replace('\n',' '));
			forwardPage = "error";
		}
		finally 
		{
			// Release connection
			try {
				// Closes the connection on every path inside the try, early returns included;
				// close errors are ignored.
				if (null != sqlConn)sqlConn.close();
			} catch (Exception e) {
				; // ignore
			}
		}

		// Forward control to the selected page
		
		return (mapping.findForward(forwardPage));
	}
	
	/**
	 * Empty hook run before point.update inside the transaction; an override that throws causes a
	 * rollback.
	 */
	public void executeGuiUpdate(Connection sqlConn, HttpServletRequest request, HttpServletResponse response, L2FlowPoint point, L2FlowPointForm pointForm) throws Exception{
		// nothing to do
	}

	/**
	 * Empty hook run after point.update and before commit, with the same rollback behaviour if it
	 * throws.
	 */
	public void executeGuiPostUpdate(Connection sqlConn, HttpServletRequest request, HttpServletResponse response, L2FlowPoint point, L2FlowPointForm pointForm) throws Exception {
		// nothing to do
	}
}
