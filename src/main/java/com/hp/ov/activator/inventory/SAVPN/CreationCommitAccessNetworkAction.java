package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.CreationCommitNetworkAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AccessNetwork;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that creates an AccessNetwork from the submitted form and commits it in a single
 * transaction.
 */
public class CreationCommitAccessNetworkAction extends CreationCommitNetworkAction
implements AccessNetworkConstants {
	
	public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException, Exception {

		// Without a "user" attribute in the session the request is sent to "nullSession" and no
		// database work happens.
		if( (request.getSession() != null) && (request.getSession().getAttribute("user") != null) ){
		
		    // default forward to "failure"
	        String forwardname="failure";
	
	        // used connection 
	        Connection con = null;
	
	        try {
	        	
	        	// get FORM
	        	AccessNetworkForm thisForm = (AccessNetworkForm)form;
	
	        	// get Resources
	            getResources(request);
	
	            // get datasource 
	            String dataSourceName = request.getParameter("datasource");
	            // A missing or empty datasource parameter forwards to "failure" before a
	            // connection exists.
	            if (dataSourceName == null || dataSourceName.equals("")) {
	                forwardname = "failure";
	                request.setAttribute("ERROR_ACTION", request.getRequestURI());
	                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
	                return mapping.findForward(forwardname);
	            }
	
	            // look up the datasource by name
	            DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceName);
	
	            // A name the servlet does not know also ends in "failure", still without an open
	            // connection.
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
	
	            // create new AccessNetwork instance 
	            AccessNetwork obj = new AccessNetwork();
	            
	            //populate instance from selected form data
	            

	            // get value for "NetworkId_"
	            obj.setNetworkid(thisForm.getNetworkid());

	            // get value for "name_"
	            obj.setName(thisForm.getName());

	            // get value for "type_"
	            obj.setType(thisForm.getType());

	            // get value for "ASN_"
	            obj.setAsn(thisForm.getAsn());

	            // get value for "region_"
	            obj.setRegion(thisForm.getRegion());

	            // get value for "parentNetworkId_"
	            obj.setParentnetworkid(thisForm.getParentnetworkid());

	            // get value for "state_"
	            obj.setState(thisForm.getState());

	            // get value for "managementVlans_"
	            obj.setManagementvlans(thisForm.getManagementvlans());

	            // Hooks, store and commit run in one transaction; any exception among them rolls
	            // back and forwards to "error".
	            try {
	            	// execute local defined "pre-storage" action 
	            	executeGuiStorage(con, request, response, obj, thisForm);
	
	            	// store object in database
	            	obj.store(con);
	            	
	            	// execute local defined "post store" action 
	            	executeGuiPostStorage(con, request, response, obj, thisForm);
	        		
	            	// commit store
	        		con.commit();
	
	                // The id and tree-refresh flag are set only once the commit has succeeded.
	                request.setAttribute("NetworkId", (obj.getNetworkid()) + "");
	                request.setAttribute("___refreshTree", "true");
	                forwardname = "success";
	        	}
	        	catch (Exception e){
	        		// exception: rollback transaction
	        		if(con != null) {
	        			// A rollback error is dropped so the first exception stays the reported
	        			// one.
	        			try { con.rollback(); } catch(SQLException e2) { }
	        		}
	
	        		// store error on DB: show error 
	        		request.setAttribute("ERROR_ACTION", request.getRequestURI());
	                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
	                String exceptionMessage = e.getMessage();
	                // Substitutes "null" when the exception has no message, so replace() has a
	                // string to work on.
	                if (exceptionMessage == null) { exceptionMessage = "null"; }
	                request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage.replace('\n',' '));
	                forwardname="error";
	        	}
	        }
	        catch(SQLException e) {
	        	// in case of error
	            request.setAttribute("ERROR_ACTION", request.getRequestURI());
	            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
	            // Handles SQLExceptions raised while opening the connection or switching off
	            // auto-commit, before any row is written.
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
     * Empty pre-store hook for subclasses; it shares the transaction, and an exception here means
     * nothing is stored.
     */
    public void executeGuiStorage(Connection con, HttpServletRequest request, HttpServletResponse response, AccessNetwork obj, AccessNetworkForm thisForm)
            throws Exception
    {
    }    

    /**
     * Empty post-store hook run before commit(); an exception here undoes the stored network.
     */
    public void executeGuiPostStorage(Connection con, HttpServletRequest request, HttpServletResponse response, AccessNetwork obj, AccessNetworkForm thisForm)
            throws Exception
    {
	}    

}
