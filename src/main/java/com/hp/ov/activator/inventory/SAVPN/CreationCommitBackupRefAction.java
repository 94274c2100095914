/*
 * Struts action that creates a BackupRef record from the submitted form, parsing two date fields
 * before anything is written. execute checks for a logged-in user and resolves the DataSource
 * named by the datasource parameter. It then fills a new BackupRef, returning a format-specific
 * failure if a date does not parse. Then it runs executeGuiStorage, store and
 * executeGuiPostStorage on one connection with auto-commit off and commits. Results and errors are
 * passed on through the forward name and request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.BackupRef;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * CreationCommitBackupRefAction Class :
 * used to create a new BackupRef
 * 
 */
public class CreationCommitBackupRefAction extends Action implements BackupRefConstants
{
	public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException, Exception {
		// Without a "user" attribute in the session the nullSession forward is returned and no
		// parsing or storage happens.
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
		{
			// needs of dates control
			SimpleDateFormat formatter = new SimpleDateFormat ("dd-MM-yyyy");
			// Both formatters use day-month-four-digit-year; they are local to this call, so no
			// other request shares them.
			SimpleDateFormat configFormatter = new SimpleDateFormat ("dd-MM-yyyy");
			
			String forwardmapping = "failure";
			
			java.sql.Connection dbConn = null;
			
			try
			{  
		        BackupRefForm backuprefForm = (BackupRefForm) form;  
		      
		        getResources(request);
		        
		        String datasource = request.getParameter("datasource");
		        // An empty or missing datasource name returns before any connection is opened.
		        if (datasource == null || datasource.equals("")) {
    			    forwardmapping = "failure";
    			    request.setAttribute("ERROR_ACTION", request.getRequestURI());
    			    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
    			    return mapping.findForward(forwardmapping); 	
    			}
		        DataSource ds = InventoryTreeServlet.getDatasource(datasource);
		        
		        if (ds != null) { // ok connection
		            dbConn = ds.getConnection();
		            // Auto-commit is off so store and both hooks commit or roll back as one unit.
		            dbConn.setAutoCommit(false);
		            
		            BackupRef 
		            backupref_obj  = new BackupRef(); // object to store
		            
		            String value;
		            backupref_obj.setEqid(backuprefForm.getEqid());
		            
			        value = backuprefForm.getCreationtime();
			        // An empty creation time is stored as an empty string rather than parsed. A
			        // parse failure returns the failure forward with creationtime.error.format
			        // before anything is stored, and the finally block still closes the open
			        // connection.
			        if (!value.equals("")) {
				        try {
				        	// SimpleDateFormat is lenient by default, so an out-of-range day rolls
				        	// over instead of failing, e.g. day 32 of month 1 becomes day 1 of
				        	// month 2. Text after a valid date is ignored.
				        	backupref_obj.setCreationtime(formatter.parse(value));
					    
					    } catch (Exception e) {
					    	forwardmapping = "failure";
					    	request.setAttribute("ERROR_ACTION", request.getRequestURI());
					    	request.setAttribute("ERROR_MESSAGE", "creationtime.error.format");
					    	return mapping.findForward(forwardmapping);
					    }
			        } else backupref_obj.setCreationtime("");
			        
			        value = backuprefForm.getCreatedby();
			        backupref_obj.setCreatedby(value);
			        
			        value = backuprefForm.getConfigtime();
			        // Same rule as for creation time, but a bad value yields
			        // configtime.error.format.
			        if (!value.equals("")) {
				        try {
				        	backupref_obj.setConfigtime(configFormatter.parse(value));
					    
					    } catch (Exception e) {
					    	forwardmapping = "failure";
					    	request.setAttribute("ERROR_ACTION", request.getRequestURI());
					    	request.setAttribute("ERROR_MESSAGE", "configtime.error.format");
					    	return mapping.findForward(forwardmapping);
					    }
			        } else backupref_obj.setConfigtime("");
			        
			        value = backuprefForm.getRetrievalname();
			        // Retrieval name and comments are copied unchanged, with no checks.
			        backupref_obj.setRetrievalname(value);
			        
			        value = backuprefForm.getComments();
			        backupref_obj.setComments(value);
			        
		            try {
		            	// The pre-store hook runs in the same transaction; if it throws, store is
		            	// skipped and the catch below rolls back.
		            	executeGuiStorage(dbConn, request, response, backupref_obj, backuprefForm);
		            	
		            	// stores this object
		                backupref_obj.store(dbConn);
		                
		                executeGuiPostStorage(dbConn, request, response, backupref_obj, backuprefForm);
		            	// Commit comes only after both hooks and store succeed.
		            	dbConn.commit();
		                
		                forwardmapping = "success";
		                
		                request.setAttribute("eqid", backupref_obj.getEqid()+"");
		                // The creation time is formatted back with the same day-month-year pattern
		                // and passed with the equipment id to the success forward.
		                request.setAttribute("creationtime", formatter.format(backupref_obj.getCreationtime_as_date()));
		                request.setAttribute("___refreshTree", "true");
		            } catch (Exception e) {
		            	// Any failure from the hooks, store, commit or the attribute formatting
		            	// above lands here; rollback errors are ignored so the error forward is
		            	// still returned.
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
		                // A null message becomes "null", and newlines become spaces, so "p\nq" is
		                // shown as "p q".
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
		          // Handles an SQLException from outside the inner try, such as from
		          // getConnection; String.valueOf gives "null" for a null message.
		          forwardmapping = "error";
		          request.setAttribute("ERROR_ACTION", request.getRequestURI());
		          request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
		          String s = String.valueOf(e.getMessage());
		          s = s.replace('\n', ' ');
		          request.setAttribute("EXCEPTION_MESSAGE", s);
		      } finally {
		        // Closes the connection on every exit once it was opened, including the
		        // date-format early returns; close errors are ignored.
		        try { if (dbConn != null) dbConn.close(); } catch (Exception e) { }
		      }
		      
		      return mapping.findForward(forwardmapping);
		} else {
		  return mapping.findForward("nullSession");
		}
	}	
	
	/**
	 * Empty extension point called before store on the uncommitted connection; a subclass can
	 * override it to adjust the object or do related work.
	 */
	public void executeGuiStorage(Connection ds, HttpServletRequest request, HttpServletResponse response, BackupRef backupref_obj, BackupRefForm form) throws Exception {
		return;
	}
	
	/**
	 * Empty extension point called after store and before commit, so an override's work shares the
	 * transaction and its exceptions cause a rollback.
	 */
	public void executeGuiPostStorage(Connection ds, HttpServletRequest request, HttpServletResponse response, BackupRef backupref_obj, BackupRefForm form) throws Exception {
		return;
	}
	
}
