/*
 * Saves an edited L2VC record posted from a form, but only when the session has a logged-in user.
 * It resolves the named data source and loads the stored L2VC by key. The edit is refused with
 * "error" when the posted hash code matches neither the record's hash nor its hash with null
 * fields blanked. Otherwise every form field is copied onto the loaded object, and
 * executeGuiUpdate, L2VC.update and executeGuiPostUpdate run on one connection with auto-commit
 * off. The connection commits only after all three succeed and rolls back on any exception. Each
 * outcome is a Struts forward name, plus request attributes that carry the error keys or the saved
 * LinkId.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.UpdateCommitLinkAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L2VC;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Subclasses can override executeGuiUpdate and executeGuiPostUpdate to add work that runs inside
 * the same database transaction as the record update.
 */
public class UpdateCommitL2VCAction extends UpdateCommitLinkAction implements L2VCConstants {

	/**
	 * Stores the edited L2VC from the form after checking its hash code.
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
		// getSession() creates a session when none exists, so the user attribute is the check that
		// actually decides between this path and the "nullSession" forward.
		HttpSession session = request.getSession();
		
		if (session != null && session.getAttribute("user") != null){	
			String resultName = "failure";
			Connection conn = null;

			L2VC l2vc = null;
			

			SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd-MM-yyyy HH:mm:ss" );			
			
			// Extract attributes we will need
			String pk = request.getParameter( "_pk_" );
			// Parsed with Integer.parseInt further down; a missing or non-numeric value throws
			// NumberFormatException, which the SQLException handler does not catch, so it leaves
			// execute after the finally block closes the connection.
			String savedHashCode = request.getParameter( "__HASH_CODE" );
			
			try {
				
				L2VCForm l2vcForm = (L2VCForm)form;
 
		        getResources(request);
				String datasourceName = request.getParameter( "datasource" );
				// This returns before any connection is opened, so the finally block finds conn
				// null and has nothing to close.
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
				// With auto-commit off, the update and both hooks form one transaction; otherwise
				// each statement would be committed at once and the rollback below could not undo
				// it.
				conn.setAutoCommit( false );
				
				// Without a _pk_ parameter, the record is looked up by the link id typed in the
				// form.
				if (pk == null || pk.equals("")){
					pk = l2vcForm.getLinkid();
				}
				
			    l2vc = L2VC.findByPrimaryKey( conn, pk  );
				if( l2vc == null ) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return mapping.findForward("not-found");
				}
			    // Hash of the record exactly as loaded, taken before any field is blanked.
			    int linkHashCode = ActivatorUtils.calculateHashValue(l2vc);
			    int linkHashCodeBlanked = 0;
//			The saved hash code may have been taken with null fields blanked
				if(l2vc.getNe1() == null)
					l2vc.setNe1("");
				if(l2vc.getTp1() == null)
					l2vc.setTp1("");
				if(l2vc.getType() == null)
					l2vc.setType("");
				if(l2vc.getNetwork() == null)
					l2vc.setNetwork("");
				if(l2vc.getNe2() == null)
					l2vc.setNe2("");
				if(l2vc.getTp2() == null)
					l2vc.setTp2("");
				if(l2vc.getRoles() == null)
					l2vc.setRoles("");
				// Example: a stored record with ne1 null and a saved hash taken over ne1 as ""
				// matches linkHashCodeBlanked but not linkHashCode, so the edit is still accepted.
				// The blanking changes l2vc, but all seven blanked fields are overwritten from the
				// form below.
				linkHashCodeBlanked = ActivatorUtils.calculateHashValue(l2vc);

				// A saved hash that matches neither value means the stored record no longer hashes
				// to what the page posted, so nothing is written and "error" is returned.
				if(Integer.parseInt(savedHashCode) != linkHashCode && Integer.parseInt(savedHashCode) != linkHashCodeBlanked) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
					resultName = "error";
					return mapping.findForward(resultName);
				}
				
				if( l2vc != null ) {
					
					// The LinkId attribute returned on success is read back from this form value,
					// not from pk.
					l2vc.setLinkid( l2vcForm.getLinkid() );
			        l2vc.setName( l2vcForm.getName() );
			        l2vc.setN1( l2vcForm.getN1() );
			        l2vc.setNe1( l2vcForm.getNe1() );
			        l2vc.setTp1( l2vcForm.getTp1() );
			        l2vc.setOldtype( l2vcForm.getOldtype() );
			        l2vc.setType( l2vcForm.getType() );
			        l2vc.setAttach( new Boolean( l2vcForm.getAttach() ) );
			        l2vc.setNetwork( l2vcForm.getNetwork() );
			        l2vc.setN2( l2vcForm.getN2() );
			        l2vc.setNe2( l2vcForm.getNe2() );
			        l2vc.setTp2( l2vcForm.getTp2() );
			        l2vc.setPortmode( l2vcForm.getPortmode() );
			        l2vc.setRoles( l2vcForm.getRoles() );
			        l2vc.setNnmi_uuid( l2vcForm.getNnmi_uuid() );
			        l2vc.setNnmi_id( l2vcForm.getNnmi_id() );
			        
			        // An empty value keeps the stored date unchanged. A value not in the
			        // dd-MM-yyyy HH:mm:ss form returns "failure" before anything is committed.
			        if (!l2vcForm.getNnmi_lastupdatedata().equals("")){
				        try{		              
				        	// SimpleDateFormat parses leniently by default, so out-of-range fields
				        	// roll over instead of failing; for example, month 13 becomes January
				        	// of the following year.
				        	l2vc.setNnmi_lastupdatedata( simpleDateFormat.parse( l2vcForm.getNnmi_lastupdatedata() ) );
			        	}catch (Exception e){
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdatedata.error.format");
							resultName = "failure";
							
							// l2vc.update has not run yet, so nothing has been written when this
							// forward is returned.
							return mapping.findForward(resultName);			        		
			        	}
			        }
			        
			        l2vc.setL2vpn( l2vcForm.getL2vpn() );
			        l2vc.setBpdutunnel( l2vcForm.getBpdutunnel() );

					// An exception from the pre-update hook, the update or the post-update hook
					// lands in the catch below and rolls back everything done on this connection.
					try{
						// Execute GUI Update -----------------------------
						executeGuiUpdate( conn, request,  response, l2vc, l2vcForm );
						// Update database
						l2vc.update( conn );
						// Execute GUI Post Update -----------------------
						executeGuiPostUpdate( conn, request, response, l2vc, l2vcForm );
						
						// This is the only commit; every other exit closes the connection without
						// committing.
						conn.commit();

					}catch (Exception e) {
		           	 	if( conn != null ){
		           	 		// A failing rollback is swallowed so that the error page reports the
		           	 		// original exception's message.
		           	 		try {conn.rollback();}catch( SQLException ignored ){}	 
		           	 	}
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
						String msg = e.getMessage();
						// getMessage() may be null; substituting "null" keeps the replace call
						// below from failing.
						if (msg == null) msg = "null";
						// Newlines are turned into spaces so the message fits on one line in the
						// error page.
						request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n', ' '));
						resultName = "error";
						
						return mapping.findForward(resultName);
					}


					request.setAttribute( "LinkId", "" + l2vc.getLinkid() );					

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
				// Reached when getConnection, setAutoCommit or findByPrimaryKey throws
				// SQLException; control then falls through to the final return with "error".
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
				// String.valueOf turns a null message into "null" before newlines are flattened.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
				resultName = "error";
			}finally{
				try {
					// Runs on every exit after the connection was obtained, including the early
					// returns; close failures are ignored.
					if( conn != null )
						conn.close();
				}catch( Exception ignored ){}
			}
	
			// Reached after a successful commit ("success") or after the outer SQLException
			// handler ("error").
			return mapping.findForward( resultName );
		}else
			return mapping.findForward("nullSession");
	}

	/**
	 * Default no-op hook, called before L2VC.update on the same uncommitted connection; an
	 * override that throws aborts the save and triggers a rollback.
	 */
	public void executeGuiUpdate( Connection conn, HttpServletRequest request, HttpServletResponse response,
            L2VC l2vc, L2VCForm l2vcForm) throws Exception {		
		// Nothing todo by default
	}
	
	/**
	 * Default no-op hook, called after L2VC.update and before commit, so an override still sees
	 * and can extend the uncommitted change.
	 */
	public void executeGuiPostUpdate( Connection conn, HttpServletRequest request, HttpServletResponse response,
	          L2VC l2vc, L2VCForm l2vcForm ) throws Exception {		
		// Nothing todo by default
	}

	

}
