/*
 * Creates one ActivePolicies inventory record from a submitted ActivePoliciesForm, copying three
 * fields and storing them within a single manual transaction. A logged-in session user is
 * required, and the connection comes from the DataSource named by the "datasource" request
 * parameter via InventoryTreeServlet. The pre-store hook, store, post-store hook and commit run in
 * that order on one connection; an exception in any of them rolls all of it back. Callers learn
 * the outcome from the returned forward name and the error or ID attributes on the request.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ActivePolicies;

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

public class CreationCommitActivePoliciesAction extends Action
implements ActivePoliciesConstants {


	public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException, Exception {

		// Requests with no "user" attribute in the session go straight to "nullSession".
		if( (request.getSession() != null) && (request.getSession().getAttribute("user") != null) ){
		
		    // default forward to "failure"
	        String forwardname="failure";
	
	        // used connection 
	        Connection con = null;
	
	        // This catch handles only SQLException, for example from getConnection or
	        // setAutoCommit; a ClassCastException from a wrong form type is not caught and
	        // propagates.
	        try {
	        	
	        	// get FORM
	        	ActivePoliciesForm thisForm = (ActivePoliciesForm)form;
	
	        	// get Resources
	            getResources(request);
	
	            // get datasource 
	            String dataSourceName = request.getParameter("datasource");
	            // Null and "" are treated alike: both end with forward "failure" before any
	            // connection is opened.
	            if (dataSourceName == null || dataSourceName.equals("")) {
	                forwardname = "failure";
	                request.setAttribute("ERROR_ACTION", request.getRequestURI());
	                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
	                return mapping.findForward(forwardname);
	            }
	
	            // look up the datasource by name
	            DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceName);
	
	            // A non-empty name that InventoryTreeServlet cannot resolve also gives "failure",
	            // with its own message key.
	            if (dataSource == null) {
	                forwardname = "failure";
	                request.setAttribute("ERROR_ACTION", request.getRequestURI());
	                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
	                return mapping.findForward(forwardname);
	            }
	
	            // begin connection 
	            con = dataSource.getConnection();
	
	    		// disable auto-commit in order to manage commit ourself
	            con.setAutoCommit(false);
	
	            // create new ActivePolicies instance 
	            ActivePolicies obj = new ActivePolicies();
	            
	            //populate instance from selected form data
	            

	            // get value for "Id_"
	            obj.setId(thisForm.getId());

	            // get value for "schedulingPolicyName_"
	            obj.setSchedulingpolicyname(thisForm.getSchedulingpolicyname());

	            // get value for "retrievalPolicyName_"
	            obj.setRetrievalpolicyname(thisForm.getRetrievalpolicyname());

	            // Any exception thrown inside this block, not only SQLException, leads to rollback
	            // and forward "error".
	            try {
	            	// execute local defined "pre-storage" action 
	            	executeGuiStorage(con, request, response, obj, thisForm);
	
	            	// store object in database
	            	obj.store(con);
	            	
	            	// execute local defined "post store" action 
	            	executeGuiPostStorage(con, request, response, obj, thisForm);
	        		
	            	// commit store
	        		con.commit();
	
	                // The stored id is exposed as a string under "ID" only after commit has
	                // succeeded.
	                request.setAttribute("ID", (obj.getId()) + "");
	                request.setAttribute("___refreshTree", "true");
	                // Marks the tree for refresh together with the success forward.
	                forwardname = "success";
	        	}
	        	catch (Exception e){
	        		// exception: rollback transaction
	        		if(con != null) {
	        			// Errors from rollback are swallowed so they cannot hide the exception
	        			// being reported.
	        			try { con.rollback(); } catch(SQLException e2) { }
	        		}
	
	        		// store error on DB: show error 
	        		request.setAttribute("ERROR_ACTION", request.getRequestURI());
	                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
	                String exceptionMessage = e.getMessage();
	                // Guards against a null message, e.g. a bare NullPointerException, before
	                // replace is called; newlines are turned into spaces.
	                if (exceptionMessage == null) { exceptionMessage = "null"; }
	                request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage.replace('\n',' '));
	                forwardname="error";
	        	}
	        }
	        catch(SQLException e) {
	        	// in case of error
	            request.setAttribute("ERROR_ACTION", request.getRequestURI());
	            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
	            // String.valueOf yields "null" when the SQLException has no message.
	            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
	            forwardname="error";
	        }
	        finally {
	
	    		// try to close connection
	            try { if (con != null) { con.close(); } } catch (Exception e) { }
	        }
			
	        // forward according to the result
	        return mapping.findForward(forwardname);
		}
		// no session: forward to the "nullSession" one
		else {
			// Forward used when no user is logged in.
			return mapping.findForward("nullSession");
		}
	}
	
    /**
     * No-op hook that runs before store; an override may adjust obj or write through con within
     * the same transaction.
     */
    public void executeGuiStorage(Connection con, HttpServletRequest request, HttpServletResponse response, ActivePolicies obj, ActivePoliciesForm thisForm)
            throws Exception
    {
    }    

    /**
     * No-op hook that runs after store and before commit, so its work commits or rolls back with
     * the new record.
     */
    public void executeGuiPostStorage(Connection con, HttpServletRequest request, HttpServletResponse response, ActivePolicies obj, ActivePoliciesForm thisForm)
            throws Exception
    {
	}    

}
