package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.CreationCommitLinkAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AccessLink;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that builds a new AccessLink from the submitted form and stores it in one database
 * transaction.
 */
public class CreationCommitAccessLinkAction extends CreationCommitLinkAction
implements AccessLinkConstants {


	/**
	 * Forwards to "nullSession" without a logged-in user, "failure" for datasource or date
	 * problems, "error" when storing fails, and "success" after commit.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException, Exception {

		// getSession() creates a session when none exists, so the "user" attribute is what decides
		// between handling the request and "nullSession".
		if( (request.getSession() != null) && (request.getSession().getAttribute("user") != null) ){
		
			// Created per request because SimpleDateFormat keeps parse state and must not be
			// shared between concurrent requests.
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
	
		    // default forward to "failure"
	        String forwardname="failure";
	
	        // used connection 
	        Connection con = null;
	
	        try {
	        	
	        	// get FORM
	        	AccessLinkForm thisForm = (AccessLinkForm)form;
	
	        	// get Resources
	            getResources(request);
	
	            // get datasource 
	            String dataSourceName = request.getParameter("datasource");
	            // Checked before any connection is opened, so returning here leaves nothing for
	            // the finally block to close.
	            if (dataSourceName == null || dataSourceName.equals("")) {
	                forwardname = "failure";
	                request.setAttribute("ERROR_ACTION", request.getRequestURI());
	                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
	                return mapping.findForward(forwardname);
	            }
	
	            // look up the datasource by name
	            DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceName);
	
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
	
	            // create new AccessLink instance 
	            AccessLink obj = new AccessLink();
	            
	            //populate instance from selected form data
	            

	            // get value for "linkId_"
	            obj.setLinkid(thisForm.getLinkid());

	            // get value for "name_"
	            obj.setName(thisForm.getName());

	            // get value for "N1_"
	            obj.setN1(thisForm.getN1());

	            // get value for "NE1_"
	            obj.setNe1(thisForm.getNe1());

	            // get value for "TP1_"
	            obj.setTp1(thisForm.getTp1());

	            // get value for "N2_"
	            obj.setN2(thisForm.getN2());

	            // get value for "NE2_"
	            obj.setNe2(thisForm.getNe2());

	            // get value for "TP2_"
	            obj.setTp2(thisForm.getTp2());

	            // get value for "type_"
	            obj.setType(thisForm.getType());

	            // get value for "attachmentId_"
	            obj.setAttachmentid(thisForm.getAttachmentid());

	            // get value for "attach_"
	            obj.setAttach(new Boolean(thisForm.getAttach()));

	            // get value for "portMode_"
	            obj.setPortmode(thisForm.getPortmode());

	            // get value for "network_"
	            obj.setNetwork(thisForm.getNetwork());

	            // get value for "roles_"
	            obj.setRoles(thisForm.getRoles());

	            // get value for "oldType_"
	            obj.setOldtype(thisForm.getOldtype());

	            // get value for "nnmi_uuid_"
	            obj.setNnmi_uuid(thisForm.getNnmi_uuid());

	            // get value for "nnmi_id_"
	            obj.setNnmi_id(thisForm.getNnmi_id());
	            
	            // get value for "nnmi_lastUpdateData_"
	            if (!thisForm.getNnmi_lastupdatedata().equals("")) {
	            	// A date the pattern cannot read returns "failure" before anything is stored;
	            	// the finally block still closes the open connection.
	            	try{
	            		// The form text must match "dd-MM-yyyy HH:mm:ss", for example "05-03-2012
	            		// 10:15:00".
	            		obj.setNnmi_lastupdatedata(dateFormat.parse(thisForm.getNnmi_lastupdatedata()));
	            	}
	            	catch(Exception e){
	                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
	                    request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdatedata.error.format");
	            		return mapping.findForward("failure");
	            	}
	            }
	            else {
	            	// An empty form value is stored as an empty string rather than parsed.
	            	obj.setNnmi_lastupdatedata("");
	            }
	            
	            // Both hooks, the store and the commit share one transaction, so an exception from
	            // any of them, including the post-storage hook, rolls back the new row.
	            try {
	            	// execute local defined "pre-storage" action 
	            	executeGuiStorage(con, request, response, obj, thisForm);
	
	            	// store object in database
	            	obj.store(con);
	            	
	            	// execute local defined "post store" action 
	            	executeGuiPostStorage(con, request, response, obj, thisForm);
	        		
	            	// commit store
	        		con.commit();
	
	                // Set only after a successful commit; the id reaches the success view as a
	                // string.
	                request.setAttribute("LinkId", (obj.getLinkid()) + "");
	                request.setAttribute("___refreshTree", "true");
	                forwardname = "success";
	        	}
	        	catch (Exception e){
	        		// exception: rollback transaction
	        		if(con != null) {
	        			// A failed rollback is ignored so that the original exception is the one
	        			// reported.
	        			try { con.rollback(); } catch(SQLException e2) { }
	        		}
	
	        		// store error on DB: show error 
	        		request.setAttribute("ERROR_ACTION", request.getRequestURI());
	                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
	                String exceptionMessage = e.getMessage();
	                // A message-less exception would make replace() fail, so the text "null" is
	                // shown instead.
	                if (exceptionMessage == null) { exceptionMessage = "null"; }
	                // Newlines become spaces, so "a\nb" is shown as "a b".
	                request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage.replace('\n',' '));
	                forwardname="error";
	        	}
	        }
	        catch(SQLException e) {
	        	// in case of error
	            request.setAttribute("ERROR_ACTION", request.getRequestURI());
	            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
	            // Reached by SQLExceptions from getConnection() or setAutoCommit(), which run
	            // before anything is written and so need no rollback.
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
     * Empty hook for subclasses, called on the open transaction before store(); throwing here
     * skips the store and forwards to "error".
     */
    public void executeGuiStorage(Connection con, HttpServletRequest request, HttpServletResponse response, AccessLink obj, AccessLinkForm thisForm)
            throws Exception
    {
    }    

    /**
     * Empty hook called after store() and before commit(); whatever it writes commits or rolls
     * back together with the new row.
     */
    public void executeGuiPostStorage(Connection con, HttpServletRequest request, HttpServletResponse response, AccessLink obj, AccessLinkForm thisForm)
            throws Exception
    {
	}    

}
