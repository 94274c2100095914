/*
 * Saves an edited L2VPN service record posted from a form, but only when the session has a
 * logged-in user. It resolves the named data source and loads the L2VPN by service id. The edit is
 * refused with "error" when the posted hash code does not match the stored record, and the action
 * forwards to "not-found" when no record exists. Otherwise the form fields are copied onto the
 * object, and executeGuiUpdate, L2VPN.update and executeGuiPostUpdate run in one transaction,
 * committed only when all three succeed. Errors are reported through ERROR_ACTION, ERROR_MESSAGE
 * and EXCEPTION_MESSAGE request attributes and a forward name.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L2VPN;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Subclasses can override the two GUI hooks to add work inside the same transaction as the L2VPN
 * update.
 */
public class UpdateCommitL2VPNAction extends UpdateCommitVPNAction implements L2VPNConstants {

	/**
	 * Stores the edited L2VPN from the form after checking its hash code.
	 */
	@Override
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response) 
	throws 
	IOException, 
	ServletException,
	ParseException,
	Exception
	{

		// getSession() creates a session when none exists, so the user attribute is what separates
		// this path from the "nullSession" forward.
		HttpSession session = request.getSession();
		
		if (session != null && session.getAttribute("user") != null){	
			String resultName = "failure";
			Connection conn = null;

			L2VPN vpn = null;
			

			// Extract attributes we will need
			String pk = request.getParameter( "_pk_" );
			// Integer.parseInt on a missing or non-numeric value throws NumberFormatException,
			// which escapes execute; the finally block still closes the connection.
			String savedHashCode = request.getParameter( "__HASH_CODE" );
			
			try {
				
				L2VPNForm vpnForm = (L2VPNForm)form;

				getResources(request);			
				String datasourceName = request.getParameter( "datasource" );
				// This returns before any connection is opened, so the finally block has nothing
				// to close.
				if (datasourceName == null || datasourceName.equals("")){
					resultName = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward(resultName);
				}

		        DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
		        
		        if (ds == null){
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					resultName = "failure";
					return mapping.findForward(resultName);
		        }					
				// Get a connection from the pool
				conn = ds.getConnection();					
				// With auto-commit off, the update and both hooks commit or roll back together.
				conn.setAutoCommit( false );
				
				if (pk == null || pk.equals("")){
					// Without a _pk_ parameter, the service id from the form is used as the lookup
					// key.
					pk = vpnForm.getServiceid();
				}
	
				// A null result skips the hash check and ends in the "not-found" branch below.
				vpn = L2VPN.findByPrimaryKey( conn, pk  );
				
			    int vpnHashCode = ActivatorUtils.calculateHashValue(vpn);
	    			int vpnHashCodePreUpgrade = 0;
				vpnHashCodePreUpgrade = ActivatorUtils.calculateHashValue(vpn);

				if( vpn != null && Integer.parseInt(savedHashCode) != vpnHashCode && Integer.parseInt(savedHashCode) != vpnHashCodePreUpgrade) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
					resultName = "error";
					return mapping.findForward(resultName);
				}
				
				if( vpn != null ) {
					
					// The ServiceId attribute returned on success is read from this form value,
					// not from pk.
					vpn.setServiceid( vpnForm.getServiceid() );
					vpn.setCustomerid( vpnForm.getCustomerid() );
					vpn.setCustomer( vpnForm.getCustomer() );
					vpn.setContactperson( vpnForm.getContactperson() );
					vpn.setServicename( vpnForm.getServicename() );
					vpn.setName( vpnForm.getName() );
					// The date fields are copied from the form as-is, with no parsing or format
					// check.
					vpn.setInitiationdate( vpnForm.getInitiationdate() );
					vpn.setActivationdate( vpnForm.getActivationdate() );
					vpn.setModificationdate( vpnForm.getModificationdate() );
					vpn.setState( vpnForm.getState() );
					vpn.setType( vpnForm.getType() );
					vpn.setVpntopologytype( vpnForm.getVpntopologytype() );
					vpn.setInterfacetype( vpnForm.getInterfacetype() );
					vpn.setVlanid( vpnForm.getVlanid() );
					vpn.setQosprofile_pe( vpnForm.getQosprofile_pe() );
					vpn.setQosprofile_ce( vpnForm.getQosprofile_ce() );
					vpn.setFixed( new Boolean( vpnForm.getFixed() ) );
					vpn.setComments( vpnForm.getComments() );

					// An exception from either hook or the update rolls back all work done on this
					// connection and returns "error".
					try{
						// Execute GUI Update -----------------------------
						executeGuiUpdate( conn, request,  response, vpn, vpnForm );
						// Update database		
						vpn.update(conn);
						// Execute GUI Post Update -----------------------
						executeGuiPostUpdate( conn, request, response, vpn, vpnForm );
						
						// This is the only commit; every other exit closes the connection without
						// committing.
						conn.commit();

					}catch (Exception e) {
		           	 	if( conn != null ){
		           	 		// A failing rollback is ignored so that the original exception's
		           	 		// message is what gets reported.
		           	 		try {conn.rollback();}catch( SQLException ignored ){}	 
		           	 	}
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
						String msg = e.getMessage();
						// A null message becomes "null" so the replace call below cannot fail.
						if (msg == null) msg = "null";
						request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n', ' '));
						resultName = "error";
						
						return mapping.findForward(resultName);
					}


					request.setAttribute( "ServiceId", "" + vpn.getServiceid() );	

					// Prepare Action result
					resultName = "success";
					
					// Set only on success, asking the view to reload the inventory tree.
					request.setAttribute( "___refreshTree", "true" );					
					
				}else{			
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");				
					return mapping.findForward("not-found");
				}
			}catch( SQLException e ){
				// Catches SQLException from getConnection, setAutoCommit or findByPrimaryKey;
				// control then falls through to the final return with "error".
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
				resultName = "error";
			}finally{
				try {
					// Closes the connection on every exit after it was obtained, including the
					// early returns; close errors are ignored.
					if( conn != null )
						conn.close();
				}catch( Exception ignored ){}
			}
	
			return mapping.findForward( resultName );
		
		}else
			return mapping.findForward("nullSession");
	}

	/**
	 * Default no-op hook, run before L2VPN.update on the uncommitted connection; throwing from an
	 * override cancels the save.
	 */
	public void executeGuiUpdate( Connection conn, HttpServletRequest request, HttpServletResponse response,
            L2VPN vpn, L2VPNForm vpnForm ) throws Exception {		
		// Nothing todo by default
	}
	
	/**
	 * Default no-op hook, run after L2VPN.update and before commit, so an override shares the same
	 * transaction.
	 */
	public void executeGuiPostUpdate( Connection conn, HttpServletRequest request, HttpServletResponse response,
	          L2VPN vpn, L2VPNForm vpnForm ) throws Exception {		
		// Nothing todo by default
	}

}
