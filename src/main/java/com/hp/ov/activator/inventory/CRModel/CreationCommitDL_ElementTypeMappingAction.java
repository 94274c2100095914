package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_ElementTypeMapping;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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
 * Action class for bean DL_ElementTypeMapping.
 */
public class CreationCommitDL_ElementTypeMappingAction extends Action implements DL_ElementTypeMappingConstants{
	
    /**
     * This method is called when the object form is submitted to the server.
     */
    public ActionForward execute (ActionMapping mapping, ActionForm form, 
    							  HttpServletRequest request, HttpServletResponse response) 
    							  throws IOException,ServletException,ParseException,Exception {

			// Check if the session is null!
			if((request.getSession() != null) && (request.getSession().getAttribute("user")!=null)){	
				// Every outcome below is a named forward: "success", "error", "failure" or
				// "nullSession".
				String keyAsString=null;
				DataSource datasource;
				
				// This stays "failure" unless the store succeeds or fails. The branch for an
				// unknown datasource relies on that default.
				String forward_name = "failure";
				Connection connection = null;
				
				try {
				DL_ElementTypeMappingForm DL_ElementTypeMappingForm = (DL_ElementTypeMappingForm) form;
				getResources(request); 
	
				keyAsString = request.getParameter("datasource");
				// A missing or empty datasource ID returns "failure" at once. The finally block
				// still runs but finds no connection to close.
				if ((keyAsString != null) && !(keyAsString.equals(""))){
					datasource = InventoryTreeServlet.getDatasource(keyAsString);
					if (datasource != null){ 
						connection = datasource.getConnection();
						// With auto-commit off, executeGuiStorage, store and executeGuiPostStorage
						// form one transaction that is committed or rolled back as a whole.
						connection.setAutoCommit(false);
	
						// Create a new DL_ElementTypeMapping object of DL_ElementTypeMappingForm
						DL_ElementTypeMapping object = new DL_ElementTypeMapping();

							// Set the properties
							object.setId(DL_ElementTypeMappingForm.getId());
							object.setDevicemodel(DL_ElementTypeMappingForm.getDevicemodel());
							object.setElementtypegroup(DL_ElementTypeMappingForm.getElementtypegroup());
							object.setElementtype(DL_ElementTypeMappingForm.getElementtype());							
														
						try {
							// Perform any event's code for the ElementTypeMapping 
							executeGuiStorage(connection, request, response, object, DL_ElementTypeMappingForm);
							

							// Store the ElementTypeMapping 
							
							object.store(connection);
					
							
							// Perform any event's code after storage of the ElementTypeMapping 
							executeGuiPostStorage(connection, request, response, object, DL_ElementTypeMappingForm);
							
							
							// The commit runs after the post-storage hook, so an exception there
							// also undoes the stored row. The "Id" and refresh attributes below
							// are set only after a successful commit.
							connection.commit();
							
							// Success! 
							forward_name="success";
							
							// Set the primary key in the request
							request.setAttribute("Id", ""+object.getId());


							
							// Refresh the tree in the left
							request.setAttribute("___refreshTree", "true");
													
						}catch(Exception e){
							// Rollback errors are ignored so that the reported message is the one
							// from the original exception.
							if (connection != null)
								try {connection.rollback();} catch (SQLException ex) {}

							// Set error message
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
							String exceptionMessage = e.getMessage();
							// Some exceptions have no message. The text "null" keeps the replace
							// call below from failing.
							if (null == exceptionMessage) {
								exceptionMessage = "null";
							}
							// Newlines become spaces so the message stays on one line.
							request.setAttribute("EXCEPTION_MESSAGE",exceptionMessage.replace('\n', ' '));
							
							forward_name="error";
						}														

					}else{
						// No datasource is found in session for the given ID 
						// Set error message

						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");									
	          			forward_name = "failure";

	        		}
	        	}else{
					// The datasource ID was not found in the request 
					// Set error message
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");									
					return mapping.findForward("failure");
	        	}

			}catch(SQLException e){			
				// Set error message
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				// Only an SQLException lands here, for example from getConnection or
				// setAutoCommit. The store and the hooks are handled by the inner catch, and other
				// exception types propagate out of execute.
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
				request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n', ' '));
				
				forward_name="error";
			} finally {
				// Close errors are swallowed so they cannot replace the forward already chosen.
				// This also runs on the early "failure" return.
				try {
					if (connection != null) {
						connection.close();
					}
				} catch (Exception e2) {
				}
			}

			return mapping.findForward(forward_name);
						
		}else{
		    // The request has no session, or the session has no "user" attribute.
		    return mapping.findForward("nullSession");
		}
	}
	
	/**
	 * 	Event's code to perform before any storage operation.
	 *
	 * @param connection a Connection instance which represents a connection to the database.
	 * @param request    a HttpServletRequest instance containing user data from a HTML browser interface.
 	 * @param response   a HttpServletResponse instance for returning HTML data to the browser.
     * @param object     a DL_ElementTypeMapping instance containing the new ElementTypeMapping.
  	 * @param DL_ElementTypeMappingForm 		 the ActionForm associated to the page which has launch the Action. 
     * @throws Exception
	 */
	public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, DL_ElementTypeMapping object, DL_ElementTypeMappingForm DL_ElementTypeMappingForm) throws Exception {
	}

	/**
	 * 	Event's code to perform after any storage operation.
	 *
	 * @param connection a Connection instance which represents a connection to the database.
	 * @param request    a HttpServletRequest instance containing user data from a HTML browser interface.
 	 * @param response   a HttpServletResponse instance for returning HTML data to the browser.
     * @param object     a DL_ElementTypeMapping instance containing the new ElementTypeMapping.
  	 * @param DL_ElementTypeMappingForm 		 the ActionForm associated to the page which has launch the Action. 
     * @throws Exception
	 */
	public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, DL_ElementTypeMapping object, DL_ElementTypeMappingForm DL_ElementTypeMappingForm) throws Exception {
	}
}
