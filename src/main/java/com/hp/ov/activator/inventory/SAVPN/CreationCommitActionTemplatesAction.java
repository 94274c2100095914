/*
 * Creates one ActionTemplates inventory record from a Struts form submission. It requires a "user"
 * attribute in the session, resolves the DataSource named by the "datasource" request parameter
 * through InventoryTreeServlet, copies five form fields onto a new ActionTemplates and stores it
 * in one manual transaction. The two hook methods run before and after store on the same
 * uncommitted connection, so whatever they write commits or rolls back together with the record.
 * The result is reported only through request attributes and the forward name: "success",
 * "failure", "error" or "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ActionTemplates;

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

public class CreationCommitActionTemplatesAction extends Action
implements ActionTemplatesConstants {


	public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException, Exception {

		// Without a "user" session attribute no datasource lookup or database work happens at all.
		if( (request.getSession() != null) && (request.getSession().getAttribute("user") != null) ){
		
		    // default forward to "failure"
	        String forwardname="failure";
	
	        // used connection 
	        Connection con = null;
	
	        // Only SQLException is caught here, such as from getConnection or setAutoCommit; any
	        // other exception raised before the inner try leaves execute, though finally still
	        // closes the connection.
	        try {
	        	
	        	// get FORM
	        	ActionTemplatesForm thisForm = (ActionTemplatesForm)form;
	
	        	// get Resources
	            getResources(request);
	
	            // get datasource 
	            String dataSourceName = request.getParameter("datasource");
	            // A missing or empty parameter gives "failure"; con is still null, so the finally
	            // block has nothing to close.
	            if (dataSourceName == null || dataSourceName.equals("")) {
	                forwardname = "failure";
	                request.setAttribute("ERROR_ACTION", request.getRequestURI());
	                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
	                return mapping.findForward(forwardname);
	            }
	
	            // look up the datasource by name
	            DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceName);
	
	            // Here a name was given but the lookup returned no DataSource, which is reported
	            // under a different message key.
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
	
	            // create new ActionTemplates instance 
	            ActionTemplates obj = new ActionTemplates();
	            
	            //populate instance from selected form data
	            

	            // get value for "elementType_"
	            obj.setElementtype(thisForm.getElementtype());

	            // get value for "OSversion_"
	            obj.setOsversion(thisForm.getOsversion());

	            // get value for "role_"
	            obj.setRole(thisForm.getRole());

	            // get value for "activationName_"
	            obj.setActivationname(thisForm.getActivationname());
	            
	            // get value for "clitemplate_"
	            obj.setClitemplate(thisForm.getClitemplate());

	            // Pre-hook, store and post-hook share one transaction: an exception from any of
	            // them, or from commit, rolls everything back.
	            try {
	            	// execute local defined "pre-storage" action 
	            	executeGuiStorage(con, request, response, obj, thisForm);
	
	            	// store object in database
	            	obj.store(con);
	            	
	            	// execute local defined "post store" action 
	            	executeGuiPostStorage(con, request, response, obj, thisForm);
	        		
	            	// commit store
	        		con.commit();
	
	                // These four attributes are set only after a successful commit; concatenating
	                // with "" turns a null value into the text "null".
	                request.setAttribute("ElementType", (obj.getElementtype()) + "");
	                request.setAttribute("OSversion", (obj.getOsversion()) + "");
	                request.setAttribute("Role", (obj.getRole()) + "");
	                request.setAttribute("ActivationName", (obj.getActivationname()) + "");
	                // Signals the success page that the inventory tree should be reloaded.
	                request.setAttribute("___refreshTree", "true");
	                forwardname = "success";
	        	}
	        	catch (Exception e){
	        		// exception: rollback transaction
	        		if(con != null) {
	        			// A failing rollback is ignored so that the original exception is the one
	        			// reported.
	        			try { con.rollback(); } catch(SQLException e2) { }
	        		}
	
	        		// store error on DB: show error 
	        		request.setAttribute("ERROR_ACTION", request.getRequestURI());
	                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
	                String exceptionMessage = e.getMessage();
	                // A null message becomes "null" so the replace call below cannot throw, and
	                // newlines become spaces so EXCEPTION_MESSAGE stays on one line.
	                if (exceptionMessage == null) { exceptionMessage = "null"; }
	                request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage.replace('\n',' '));
	                forwardname="error";
	        	}
	        }
	        catch(SQLException e) {
	        	// in case of error
	            request.setAttribute("ERROR_ACTION", request.getRequestURI());
	            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
	            // String.valueOf gives the same "null" text for a missing message.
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
			return mapping.findForward("nullSession");
		}
	}
	
    /**
     * Empty pre-store hook for subclasses; it sees the populated object before store, and throwing
     * from it aborts the store with forward "error".
     */
    public void executeGuiStorage(Connection con, HttpServletRequest request, HttpServletResponse response, ActionTemplates obj, ActionTemplatesForm thisForm)
            throws Exception
    {
    }    

    /**
     * Empty post-store hook, called after store but before commit; throwing from it rolls back the
     * record just stored.
     */
    public void executeGuiPostStorage(Connection con, HttpServletRequest request, HttpServletResponse response, ActionTemplates obj, ActionTemplatesForm thisForm)
            throws Exception
    {
	}    

}
