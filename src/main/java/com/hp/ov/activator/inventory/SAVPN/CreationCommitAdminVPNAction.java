/*
 * Struts action that creates an AdminVPN record from the submitted form within a single database
 * transaction. After checking for a logged-in user and resolving the DataSource named by the
 * datasource parameter, execute copies five form fields into a new AdminVPN. It then calls
 * executeGuiStorage, store and executeGuiPostStorage in that order on one connection with
 * auto-commit off. The chosen forward name and request attributes carry the result, or the error,
 * to the next view.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AdminVPN;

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
 * CreationCommitAdminVPNAction Class :
 * used to create a new Admin VPN
 * 
 */
public class CreationCommitAdminVPNAction extends Action implements AdminVPNConstants
{
	public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException, Exception {
		// A session without a "user" attribute gets the nullSession forward and touches no data.
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
		{
			// Default outcome: paths that never reassign it end on the failure forward.
			String forwardmapping = "failure";

			java.sql.Connection dbConn = null;
		      try
		      {  
		        AdminVPNForm vpnForm = (AdminVPNForm) form;  
		      
		        getResources(request);
		        
		        String datasource = request.getParameter("datasource");
		        // An empty or absent datasource name ends the request before a connection exists,
		        // so nothing needs closing.
		        if (datasource == null || datasource.equals("")) {
    			    forwardmapping = "failure";
    			    request.setAttribute("ERROR_ACTION", request.getRequestURI());
    			    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
    			    return mapping.findForward(forwardmapping); 	
    			}
		        DataSource ds = InventoryTreeServlet.getDatasource(datasource);
		        
		        if (ds != null) { // ok connection
		            dbConn = ds.getConnection();
		            // Turning off auto-commit makes store and both hooks one unit of work that
		            // commit or rollback settles as a whole.
		            dbConn.setAutoCommit(false);
		            
		            AdminVPN 
		                adminvpn_obj  = new AdminVPN(); // object to store
		            
		            // The five fields are copied exactly as the form holds them; no checks are
		            // made here before store.
		            adminvpn_obj.setVrfid(vpnForm.getVrfid());
		            adminvpn_obj.setAdminvrfname(vpnForm.getAdminvrfname());
		            adminvpn_obj.setRd(vpnForm.getRd());
		            adminvpn_obj.setRtexport(vpnForm.getRtexport());
		            adminvpn_obj.setRtimport(vpnForm.getRtimport());
		            
		            try {
		            	// The pre-store hook shares the open transaction; an exception from it
		            	// skips store and leads to the rollback below.
		            	executeGuiStorage(dbConn, request, response, adminvpn_obj, vpnForm);
		            	
		            	// stores this object
		            	
		            	adminvpn_obj.store(dbConn);
		                
		                executeGuiPostStorage(dbConn, request, response, adminvpn_obj, vpnForm);
		            	dbConn.commit();
		                
		                forwardmapping = "success";
		                
		                // The stored VRF id is converted to text for the success forward;
		                // ___refreshTree is set to "true" beside it.
		                request.setAttribute("VRFID", adminvpn_obj.getVrfid()+"");
		                request.setAttribute("___refreshTree", "true");
		            } catch (Exception e) {
		            	// A failure anywhere in the hooks, store or commit rolls the transaction
		            	// back; an error from rollback itself is ignored so the error forward
		            	// still goes out.
		            	if (dbConn != null) {
		            		try {
							  dbConn.rollback();
							} catch (SQLException ex1) {
							}
						}
		                forwardmapping = "error";
		                request.setAttribute("ERROR_ACTION", request.getRequestURI());
		                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
		                String s = e.getMessage();
		                // A null message is shown as "null", and each newline is turned into a
		                // space, so "x\ny" is stored as "x y".
		                if (s == null) s = "null";
		                s = s.replace('\n', ' ');
		                request.setAttribute("EXCEPTION_MESSAGE", s);
		            }
		            
		        } else {
		          forwardmapping = "failure";
		          request.setAttribute("ERROR_ACTION", request.getRequestURI());
		          request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
		        }
		        
		      } catch (SQLException e) {
		          // Handles an SQLException from outside the inner try, for example while opening
		          // the connection; String.valueOf turns a null message into "null".
		          forwardmapping = "error";
		          request.setAttribute("ERROR_ACTION", request.getRequestURI());
		          request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
		          String s = String.valueOf(e.getMessage());
		          s = s.replace('\n', ' ');
		          request.setAttribute("EXCEPTION_MESSAGE", s);
		      } finally {
		        // Runs on every exit after a connection was opened and ignores any error from
		        // close.
		        try { if (dbConn != null) dbConn.close(); } catch (Exception e) { }
		      }
		      
		      return mapping.findForward(forwardmapping);
		} else {
		  return mapping.findForward("nullSession");
		}
	}	
	
	/**
	 * Empty hook called before store on the uncommitted connection; overriding it lets a subclass
	 * change the object or do related work first.
	 */
	public void executeGuiStorage(Connection ds, HttpServletRequest request, HttpServletResponse response, AdminVPN adminvpn_obj, AdminVPNForm form) throws Exception {
		return;
	}
	
	/**
	 * Empty hook called after store but before commit, so whatever an override writes is committed
	 * or rolled back with the AdminVPN row.
	 */
	public void executeGuiPostStorage(Connection ds, HttpServletRequest request, HttpServletResponse response, AdminVPN adminvpn_obj, AdminVPNForm form) throws Exception {
		return;
	}
	
}
