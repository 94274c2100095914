/*
 * Saves edits to a layer-2 access flow record submitted from a Struts form. execute first checks
 * for a logged-in user. It then opens a connection with auto-commit off, using the datasource
 * named in the request, and loads the record by _pk_ (or by the form's service id). It refuses the
 * save when __HASH_CODE does not match the stored record's hash. Otherwise it copies the form onto
 * the record and runs executeGuiUpdate, update and executeGuiPostUpdate in one transaction,
 * committing on success and rolling back on any exception. Each outcome is passed on through
 * request attributes and a named forward, and the connection is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L2AccessFlow;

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

public class UpdateCommitL2AccessFlowAction extends UpdateCommitAccessFlowAction implements L2AccessFlowConstants
{
	public ActionForward execute(ActionMapping mapping, ActionForm form, 
					HttpServletRequest request, HttpServletResponse response)
					throws IOException, ServletException, ParseException, Exception
	{
		// Check session
		HttpSession session = request.getSession();
		// Without a user attribute in the session the request goes to the nullSession forward
		// before any database work is done.
		if (session == null || session.getAttribute("user") == null)
			return (mapping.findForward("nullSession"));
			
		// Stays "failure" unless the update commits; the outer SQLException handler switches it to
		// "error".
		String forwardPage = "failure"; // default
		Connection sqlConn = null;
		String pk = null;

		// Get access flow's index values
		getResources(request);
		
		pk    = request.getParameter("_pk_");
		String hashCode = request.getParameter("__HASH_CODE");
			
		try
		{
			L2AccessFlowForm flowForm = (L2AccessFlowForm) form;

			// Open the connection
			String dsName= request.getParameter("datasource");
			// An absent or empty datasource name returns at once, before any connection exists, so
			// the finally block has nothing to close.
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
			// Auto-commit is off so the two hooks and the update are committed together by
			// commit() or rolled back together.
			sqlConn.setAutoCommit(false);                
				
			// With no _pk_ parameter the key comes from the form, e.g. empty _pk_ and form service
			// id "S1" looks up record "S1".
			if (pk==null||pk.equals(""))pk=flowForm.getServiceid();
					
			// Update access flow
			L2AccessFlow flow = L2AccessFlow.findByPrimaryKey(sqlConn, pk);
			
			// The stored record's hash must equal the __HASH_CODE value the page sent, or the save
			// goes to the error forward. A missing or non-numeric __HASH_CODE makes
			// Integer.parseInt throw NumberFormatException, which the SQLException handler below
			// does not catch.
			int firstHashCode = ActivatorUtils.calculateHashValue(flow);
			int secondHashCode = ActivatorUtils.calculateHashValue(flow);
			if( flow!=null && !(Integer.parseInt(hashCode) == firstHashCode || Integer.parseInt(hashCode) == secondHashCode)){
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
				return mapping.findForward("error");
			}
			
			if(flow!=null) {
				
									
				// Set the updated values
				flow.setServiceid (flowForm.getServiceid());
				flow.setCustomerid (flowForm.getCustomerid());
				flow.setCustomer (flowForm.getCustomer());
				flow.setServicename (flowForm.getServicename());
				flow.setName (flowForm.getName());
				flow.setVpnname (flowForm.getVpnname());
				flow.setInitiationdate (flowForm.getInitiationdate());
				flow.setActivationdate (flowForm.getActivationdate());
				flow.setModificationdate (flowForm.getModificationdate());
				flow.setState (flowForm.getState());
				flow.setType (flowForm.getType());
				flow.setContactperson (flowForm.getContactperson());
				flow.setComments (flowForm.getComments());
				flow.setSiteid (flowForm.getSiteid());
				flow.setVlanid (flowForm.getVlanid());
				flow.setPe_status(flowForm.getPe_status());
				flow.setCe_status(flowForm.getCe_status());
				flow.setAccessnw_status(flowForm.getAccessnw_status());
				flow.setAsbr_status(flowForm.getAsbr_status());
				// The form's vlanmapping value is wrapped in a Boolean for this setter.
				flow.setVlanmapping(new Boolean(flowForm.getVlanmapping()));
				flow.setInterfacetype(flowForm.getInterfacetype());
				
								
				// Update the DB
				try {
					// The hooks share the update's transaction, so an exception from either one
					// also undoes the update.
					executeGuiUpdate(sqlConn, request, response, flow, flowForm);
					flow.update(sqlConn);
					executeGuiPostUpdate(sqlConn, request, response, flow, flowForm);
					sqlConn.commit();
				}
				catch (Exception e)
				{
					// A failed rollback is ignored so the original exception's message is still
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
					// Newlines are replaced by spaces so the exception message is stored as a
					// single line.
					request.setAttribute("EXCEPTION_MESSAGE",msg.replace('\n',' '));
					return mapping.findForward("error");
				}
					
				// The saved service id and the tree refresh flag are handed to the success page as
				// request attributes.
				request.setAttribute("ServiceId", "" + flow.getServiceid());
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
			// Reached when getting the connection, turning off auto-commit or the lookup throws
			// SQLException; failures in the update block are handled above and never arrive here.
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
				// The finally block runs on every path inside the try, early returns included, so
				// a connection opened above is closed; errors from close are ignored.
				if (null != sqlConn)sqlConn.close();
			} catch (Exception e) {
				; // ignore
			}
		}

		// Forward control to the selected page
		
		return (mapping.findForward(forwardPage));
	}
	
	/**
	 * Empty hook called before flow.update on the open transaction; a subclass can override it to
	 * add work, and throwing from it rolls everything back.
	 */
	public void executeGuiUpdate(Connection sqlConn, HttpServletRequest request, HttpServletResponse response, L2AccessFlow flow, L2AccessFlowForm flowForm) throws Exception{
		// nothing to do
	}

	/**
	 * Empty hook called after flow.update but before commit; an exception here also causes a
	 * rollback.
	 */
	public void executeGuiPostUpdate(Connection sqlConn, HttpServletRequest request, HttpServletResponse response, L2AccessFlow flow, L2AccessFlowForm flowForm) throws Exception {
		// nothing to do
	}
}
