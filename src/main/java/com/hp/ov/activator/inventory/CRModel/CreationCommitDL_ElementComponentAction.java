package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_ElementComponent;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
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
 * Action class for bean DL_ElementComponent.
 */
public class CreationCommitDL_ElementComponentAction extends Action implements DL_ElementComponentConstants{
	
    /**
     * This method is called when the object form is submitted to the server.
     */
    public ActionForward execute (ActionMapping mapping, ActionForm form, 
    							  HttpServletRequest request, HttpServletResponse response) 
    							  throws IOException,ServletException,ParseException,Exception {

			// Check if the session is null!
			if((request.getSession() != null) && (request.getSession().getAttribute("user")!=null)){	
				// Parses nnmi_lastupdate as day-month-four-digit-year separated by hyphens.
				// SimpleDateFormat is lenient by default, so an out-of-range day rolls into the
				// next month instead of failing.
				SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
				String keyAsString=null;
				DataSource datasource;
				
				// This stays "failure" unless the store succeeds or fails. The branch for an
				// unknown datasource relies on that default.
				String forward_name = "failure";
				Connection connection = null;
				
				try {
				DL_ElementComponentForm DL_ElementComponentForm = (DL_ElementComponentForm) form;
				getResources(request); 
	
				keyAsString = request.getParameter("datasource");
				// A missing or empty datasource ID returns "failure" at once. The finally block
				// still runs but finds no connection to close.
				if ((keyAsString != null) && !(keyAsString.equals(""))){
					datasource = InventoryTreeServlet.getDatasource(keyAsString);
					if (datasource != null){ 
						connection = datasource.getConnection();
						// With auto-commit off, both hooks and the store share one transaction and
						// are kept or undone together.
						connection.setAutoCommit(false);
	
						// Create a new DL_ElementComponent object of DL_ElementComponentForm
						DL_ElementComponent object = new DL_ElementComponent();

						// Set the properties
						object.setEc_id(DL_ElementComponentForm.getEc_id());
						object.setNnmi_id(DL_ElementComponentForm.getNnmi_id());
						object.setNe_nnmi_id(DL_ElementComponentForm.getNe_nnmi_id());
						object.setParentec_id(DL_ElementComponentForm.getParentec_id());
						object.setName(DL_ElementComponentForm.getName());
						object.setDescription(DL_ElementComponentForm.getDescription());
						object.setState(DL_ElementComponentForm.getState());
						object.setEctype(DL_ElementComponentForm.getEctype());
						object.setType(DL_ElementComponentForm.getType());
						object.setComponentnumber(DL_ElementComponentForm.getComponentnumber());
						// A null or empty capacity is stored as 0. Otherwise the default-locale
						// NumberFormat parses the leading number and intValue drops any fraction:
						// "12.7" gives 12, and "12abc" gives 12. Text that does not start with a
						// number throws ParseException, which is outside the inner try and leaves
						// execute.
						if((DL_ElementComponentForm.getCapacity() != null) && !DL_ElementComponentForm.getCapacity().equals("")) {
							object.setCapacity(NumberFormat.getInstance().parse(DL_ElementComponentForm.getCapacity()).intValue());}
 						 else {object.setCapacity(0);}
 						object.setNnmi_uuid(DL_ElementComponentForm.getNnmi_uuid());
						// An empty date is passed on as "". A date that does not parse returns
						// "failure" before anything is written, so no rollback is needed.
						if(!DL_ElementComponentForm.getNnmi_lastupdate().equals("")){
							try {
								object.setNnmi_lastupdate(formatter.parse(DL_ElementComponentForm.getNnmi_lastupdate()));
								} catch (Exception e) {
									  // Set error message
									request.setAttribute("ERROR_ACTION", request.getRequestURI());
									request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdate.error.format");
									return mapping.findForward("failure");
								}
						} else{
						object.setNnmi_lastupdate("");
						}
						object.setStatename(DL_ElementComponentForm.getStatename());						
														
						try {
							// Perform any event's code for the ElementComponent 
							executeGuiStorage(connection, request, response, object, DL_ElementComponentForm);
							

							// Store the ElementComponent 
							
							object.store(connection);
					
							
							// Perform any event's code after storage of the ElementComponent 
							executeGuiPostStorage(connection, request, response, object, DL_ElementComponentForm);
							
							
							// The commit runs after the post-storage hook, so an exception there
							// also undoes the stored row. The "EC_Id" and refresh attributes below
							// are set only after a successful commit.
							connection.commit();
							
							// Success! 
							forward_name="success";
							
							// Set the primary key in the request
							request.setAttribute("EC_Id", ""+object.getEc_id());


							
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
				// setAutoCommit. The store and the hooks are handled by the inner catch.
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
				request.setAttribute("EXCEPTION_MESSAGE",(e.getMessage() == null ? "null" : e.getMessage()).replace('\n', ' '));
				
				forward_name="error";
			} finally {
				// Close errors are swallowed so they cannot replace the forward already chosen.
				// This also runs on both early "failure" returns.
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
     * @param object     a DL_ElementComponent instance containing the new ElementComponent.
  	 * @param DL_ElementComponentForm 		 the ActionForm associated to the page which has launch the Action. 
     * @throws Exception
	 */
	public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, DL_ElementComponent object, DL_ElementComponentForm DL_ElementComponentForm) throws Exception {
	}

	/**
	 * 	Event's code to perform after any storage operation.
	 *
	 * @param connection a Connection instance which represents a connection to the database.
	 * @param request    a HttpServletRequest instance containing user data from a HTML browser interface.
 	 * @param response   a HttpServletResponse instance for returning HTML data to the browser.
     * @param object     a DL_ElementComponent instance containing the new ElementComponent.
  	 * @param DL_ElementComponentForm 		 the ActionForm associated to the page which has launch the Action. 
     * @throws Exception
	 */
	public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, DL_ElementComponent object, DL_ElementComponentForm DL_ElementComponentForm) throws Exception {
	}
}
