/*
 * Struts action that builds an AdaptiveMode from the submitted form and stores it in one database
 * transaction. execute checks that the session has a user, resolves the DataSource named by the
 * datasource request parameter, and copies the form values into a new object. It then runs
 * executeGuiStorage, store and executeGuiPostStorage on one connection with auto-commit off, and
 * commits only if all three succeed. Each outcome is reported by the forward name returned and by
 * request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AdaptiveMode;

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
 * CreationCommitAdaptiveModeAction Class :
 * used to create a new AdaptiveMode
 *
 */
public class CreationCommitAdaptiveModeAction extends Action implements AdaptiveModeConstants
{
	public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException, Exception {
		// Only a session holding a "user" attribute may create records; otherwise the nullSession
		// forward is returned and no database work is done.
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
		{
			// Starts as failure, so any path that never sets it ends on the failure forward.
			String forwardmapping = "failure";

			java.sql.Connection dbConn = null;
		      try
		      {  
		        AdaptiveModeForm aModeForm = (AdaptiveModeForm) form;  
		      
		        getResources(request);
		        
		        String datasource = request.getParameter("datasource");
		        // A missing or empty datasource parameter returns at once, before any connection
		        // is opened, so the finally block has nothing to close.
		        if (datasource == null || datasource.equals("")) {
    			    forwardmapping = "failure";
    			    request.setAttribute("ERROR_ACTION", request.getRequestURI());
    			    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
    			    return mapping.findForward(forwardmapping); 	
    			}
		        DataSource ds = InventoryTreeServlet.getDatasource(datasource);
		        
		        if (ds != null) { // ok connection
		            dbConn = ds.getConnection();
		            // Auto-commit is off so the store and any work done in the two hooks are
		            // committed together or rolled back together.
		            dbConn.setAutoCommit(false);
		            
		            AdaptiveMode 
		                amode_obj  = new AdaptiveMode(); // object to store
		            
		           amode_obj.setIdname(aModeForm.getIdname());
		           // new Boolean(String) yields true only for "true" in any letter case; null or
		           // any other text gives false.
		           amode_obj.setAdaptivemodeenabled(new Boolean(aModeForm.getAdaptivemodeenabled()));
		           
		           // A missing dynamic mode value defaults to enabled. A value that is present is
		           // parsed like the adaptive flag, so "TRUE" gives true and "yes" gives false.
		           if (aModeForm.getDynamicmodeenabled() == null) {
		        	   amode_obj.setDynamicmodeenabled(true);
		           } else {
		        	   amode_obj.setDynamicmodeenabled(new Boolean(aModeForm.getDynamicmodeenabled()).booleanValue());
		           }
		          
		           try {
		        	   // The hook runs before store inside the same transaction; if it throws,
		        	   // store is skipped and the catch below rolls back.
		        	   executeGuiStorage(dbConn, request, response, amode_obj, aModeForm);
		        	   
		        	   // stores this object
		        	   amode_obj.store(dbConn);
		               
		        	   executeGuiPostStorage(dbConn, request, response, amode_obj, aModeForm);
		        	   dbConn.commit();
		        	   
		        	   forwardmapping = "success";
		        	   // The stored name is passed on to the success forward, along with
		        	   // ___refreshTree set to "true".
		        	   request.setAttribute("IDName", amode_obj.getIdname()+"");	
		        	   request.setAttribute("___refreshTree", "true");
		        		           
		           } catch (Exception e) {
		        	   // Any failure in the hooks, store or commit undoes the transaction; a
		        	   // failing rollback is ignored so the error forward is still returned.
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
		               // A null message becomes the text "null", and newlines become spaces so the
		               // message stays on one line, e.g. "a\nb" becomes "a b".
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
		          // Reached for an SQLException raised outside the inner try, such as from
		          // getConnection or setAutoCommit. Other exception types thrown there propagate
		          // out of execute.
		          forwardmapping = "error";
		          request.setAttribute("ERROR_ACTION", request.getRequestURI());
		          request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
		          String s = String.valueOf(e.getMessage());
		          s = s.replace('\n', ' ');
		          request.setAttribute("EXCEPTION_MESSAGE", s);
		      } finally {
		        // Closes the connection on every path that opened one; an error while closing is
		        // ignored.
		        try { if (dbConn != null) dbConn.close(); } catch (Exception e) { }
		      }
		      
		      return mapping.findForward(forwardmapping);
		} else {
		  return mapping.findForward("nullSession");
		}
	}	
	
	/**
	 * Empty extension point called before store with the open, uncommitted connection; a subclass
	 * can override it to adjust the object or do extra work first.
	 */
	public void executeGuiStorage(Connection ds, HttpServletRequest request, HttpServletResponse response, AdaptiveMode adaptivemode_obj, AdaptiveModeForm form) throws Exception {
		return;
	}
	
	/**
	 * Empty extension point called after store and before commit, so an override shares the
	 * transaction and any exception it throws causes a rollback.
	 */
	public void executeGuiPostStorage(Connection ds, HttpServletRequest request, HttpServletResponse response, AdaptiveMode adaptivemode_obj, AdaptiveModeForm form) throws Exception {
		return;
	}
	
}
