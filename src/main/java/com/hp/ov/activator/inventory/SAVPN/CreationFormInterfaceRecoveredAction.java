/*
 * Builds an InterfaceRecovered bean from the submitted form, holding a source and a target
 * termination-point id plus total, success and failed counts, and publishes it in the request and
 * the session for the next view. execute requires a logged-in user, resolves the datasource named
 * by the "datasource" parameter through InventoryTreeServlet, and opens a connection. It then
 * parses the three counts from text and picks the success, failure or nullSession forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.InterfaceRecovered;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormInterfaceRecoveredAction extends Action implements InterfaceRecoveredConstants{

	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws IOException, ServletException, ParseException {
			
		// A session without a "user" attribute goes straight to the nullSession forward.
		if(request.getSession()!=null && request.getSession().getAttribute("user") != null){			
			// Starts as failure; only the full datasource branch replaces it with success.
			ActionForward forward = mapping.findForward("failure"); // return value
			//JDBC objects
			Connection connection = null;
	    	String dsn = null;
			
	    	try { 
				//Getting the form information
				String forward_attr = "failure";
				InterfaceRecoveredForm thisForm = (InterfaceRecoveredForm)form; 
				if(thisForm==null){
					thisForm = new InterfaceRecoveredForm();
				}
				getResources(request);

				//Getting the dsn to query
				dsn = request.getParameter("datasource");
				// Returns early before any connection exists, so the finally block has nothing to
				// close.
				if (dsn == null || dsn.equals("")){
					forward = mapping.findForward(forward_attr);
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
					return forward;
				}

				//Retrieving the dsn to query
				DataSource ds = InventoryTreeServlet.getDatasource(dsn);

				//If we have a dsn
				if (ds!=null){ 
					// Obtaining the connection
					connection = ds.getConnection();
			
					//Getting the request parameters
					String SOURCETPID= thisForm.getSourcetpid();
					String TARGETTPID= thisForm.getTargettpid();
					int TOTAL;
					int SUCCESS;
					int FAILED;
					
					//Checking the integers
					try{
						if(thisForm.getTotal()!=null && !thisForm.getTotal().equals("")){
							// Default-locale NumberFormat reads only a leading number, so "5
							// items" gives 5 and "7.8" gives 7 after intValue. A value beyond int
							// range wraps: 3000000000 parses as a Long and becomes -1294967296.
							TOTAL=NumberFormat.getInstance().parse(thisForm.getTotal()).intValue();
						} else {
							// Both empty input and unparsable text such as "abc" give 0, so a zero
							// count cannot tell missing input from invalid input.
							TOTAL=0; //default value
						}
					}catch(Exception e){
						TOTAL=0;
					}	
					
					try{
						// Each count is parsed in its own try, so a bad success value leaves total
						// and failed unaffected.
						if(thisForm.getSuccess()!=null && !thisForm.getSuccess().equals("")){
							SUCCESS=NumberFormat.getInstance().parse(thisForm.getSuccess()).intValue();
						} else {
							SUCCESS=0; //default value
						}
					}catch(Exception e){
						SUCCESS=0;
					}				
					
					try{
						if(thisForm.getFailed()!=null && !thisForm.getFailed().equals("")){
							FAILED=NumberFormat.getInstance().parse(thisForm.getFailed()).intValue();
						} else {
							FAILED=0; //default value
						}
					}catch(Exception e){
						FAILED=0;
					}			
					
					// Creating the instance to store the attributes
					InterfaceRecovered thisInterfaceRecovered = new InterfaceRecovered();
			
					//Set the atributes
					thisInterfaceRecovered.setSourcetpid(SOURCETPID);
					thisInterfaceRecovered.setTargettpid(TARGETTPID);
					// The three counts are stored as parsed, and nothing here ties success plus
					// failed to total.
					thisInterfaceRecovered.setTotal(TOTAL);
					thisInterfaceRecovered.setSuccess(SUCCESS);
					thisInterfaceRecovered.setFailed(FAILED);
			
					//Finally storing the bean in the request
					request.setAttribute("InterfaceRecovered",thisInterfaceRecovered);
					// The session copy outlives this request and is overwritten by the next call
					// under the same key.
					request.getSession().setAttribute("InterfaceRecovered",thisInterfaceRecovered);
			
					//End without errors
					forward_attr = "success";
					forward = mapping.findForward(forward_attr);

				} else { //If we have not a dsn
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					// This differs from the empty-parameter case: a name was given, but no
					// datasource is registered under it.
					request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
					forward = mapping.findForward(forward_attr);
				}
		
			} catch(SQLException e){
				forward = mapping.findForward("failure");
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
				// String.valueOf yields "null" for a missing message, and newlines become spaces
				// for one-line display.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));

			} finally { // clean up
				try{
					// Errors on close are swallowed so they cannot override the forward already
					// chosen.
					if (connection !=null) connection.close();
				}
		   		catch (Exception sqle ){}
			}
			return forward;
		} else {
			return mapping.findForward("nullSession");
		}
	}
}
