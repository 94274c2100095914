/*
 * Saves edits to a layer-2 interface types record, a type key with a description, submitted from a
 * Struts form. execute checks for a logged-in user, opens a connection with auto-commit off from
 * the named datasource and loads the record by _pk_ (or by the form's type). It checks the
 * __HASH_CODE parameter against the stored record's hash. On a match it applies the form's type
 * and description and runs the two hooks around update before a single commit, rolling back on any
 * exception. Outcomes are reported through request attributes and named forwards, and finally
 * closes the connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L2InterfaceTypes;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitL2InterfaceTypesAction extends Action implements L2InterfaceTypesConstants
{
	public ActionForward execute(ActionMapping mapping, ActionForm form, 
					HttpServletRequest request, HttpServletResponse response)
					throws IOException, ServletException, ParseException, Exception
	{
		// Check session
		HttpSession session = request.getSession();
		// No user in the session sends the request to the nullSession forward.
		if (session == null || session.getAttribute("user") == null)
			return (mapping.findForward("nullSession"));
			
		// Becomes "success" only after commit; the outer SQLException handler sets "error".
		String forwardPage = "failure"; // default
		Connection sqlConn = null;
		String pk = null;

		try
		{
			L2InterfaceTypesForm typesForm = (L2InterfaceTypesForm) form;

			// Get interface types's index values
			getResources(request);
			
			pk    = request.getParameter("_pk_");
			String hashCode = request.getParameter("__HASH_CODE");
			
			// Open the connection
			String dsName= request.getParameter("datasource");
			// An empty or absent datasource name returns before any connection is taken.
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
			// With auto-commit off, the hooks and update are committed together or rolled back
			// together.
			sqlConn.setAutoCommit(false);                
				
			// An empty _pk_ falls back to the form's type, e.g. type "ETH" loads the record keyed
			// "ETH".
			if (pk==null||pk.equals(""))pk=typesForm.getType();
					
			// Update interface types
			L2InterfaceTypes types = L2InterfaceTypes.findByPrimaryKey(sqlConn, pk);
			
			// The save goes ahead only if __HASH_CODE equals the stored record's hash. A missing
			// or non-numeric value makes parseInt throw NumberFormatException, which the
			// SQLException handler does not catch.
			int firstHashCode = ActivatorUtils.calculateHashValue(types);
			int secondHashCode = ActivatorUtils.calculateHashValue(types);
			if( types!=null && !(Integer.parseInt(hashCode) == firstHashCode || Integer.parseInt(hashCode) == secondHashCode)){
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
				return mapping.findForward("error");
			}
			
			// A missing record goes to the not-found forward below.
			if(types!=null) {
				
				// Set the updated values
				types.setType (typesForm.getType());
				types.setDescription (typesForm.getDescription());

				try {
					// Both hooks use the update's transaction, so an exception from either one
					// rolls back the description change too.
					executeGuiUpdate(sqlConn, request, response, types, typesForm);
					types.update(sqlConn);
					executeGuiPostUpdate(sqlConn, request, response, types, typesForm);
					sqlConn.commit();
				}
				catch (Exception e)
				{
					// A failing rollback is ignored so the original error is what gets reported.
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
					// Newlines become spaces so the message is stored as a single line.
					request.setAttribute("EXCEPTION_MESSAGE",msg.replace('\n',' '));
					return mapping.findForward("error");
				}
				
				// The saved type and the tree refresh flag are handed to the success page.
				request.setAttribute("Type", "" + types.getType());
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
			// Catches SQLException from getting the connection, setting auto-commit or the lookup;
			// the update block handles its own exceptions.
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
				// Runs on every path inside the try, including early returns, so an opened
				// connection is closed; close errors are ignored.
				if (null != sqlConn)sqlConn.close();
			} catch (Exception e) {
				; // ignore
			}
		}

		// Forward control to the selected page
		
		return (mapping.findForward(forwardPage));
	}
	
	/**
	 * Empty hook called before types.update within the transaction; a subclass override that
	 * throws rolls back the save.
	 */
	public void executeGuiUpdate(Connection sqlConn, HttpServletRequest request, HttpServletResponse response, L2InterfaceTypes types, L2InterfaceTypesForm typesForm) throws Exception{
		// nothing to do
	}

	/**
	 * Empty hook called after types.update and before commit; an exception here also rolls back
	 * the save.
	 */
	public void executeGuiPostUpdate(Connection sqlConn, HttpServletRequest request, HttpServletResponse response, L2InterfaceTypes types, L2InterfaceTypesForm typesForm) throws Exception {
		// nothing to do
	}
}
