/*
 * Builds an ISP bean from the submitted creation form and hands it to the next view through both
 * the request and the session. execute first requires a logged-in user, then resolves the
 * datasource named by the "datasource" request parameter through InventoryTreeServlet and opens a
 * connection. It copies the form fields into the bean, adding fixed queue names and a parsed
 * timeout, and picks the success, failure or nullSession forward. Failures are reported to the
 * view through the ERROR_ACTION and ERROR_MESSAGE request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ISP;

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

public class CreationFormISPAction extends Action implements ISPConstants{

	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws IOException, ServletException, ParseException {
		
		// A session without a "user" attribute goes straight to the nullSession forward, and no
		// form data is read.
		if(request.getSession()!=null && request.getSession().getAttribute("user") != null){
			// Starts as failure; only the full datasource branch replaces it with success.
			ActionForward forward = mapping.findForward("failure"); // return value
			//JDBC objects
			Connection connection = null;
	    	String dsn = null;
			
	    	try { 
				//Getting the form information
				String forward_attr = "failure";
				ISPForm thisForm = (ISPForm)form; 
				if(thisForm==null){
					thisForm = new ISPForm();
				}
				getResources(request);

				//Getting the dsn to query
				dsn = request.getParameter("datasource");
				// A null or empty parameter returns before any connection is opened, so the
				// finally block runs with nothing to close.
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
			
					//Getting the request parameers
					String IDNAME = thisForm.getIdname();
					String SPNAME= thisForm.getSpname();
					String IP= thisForm.getIp();
					String BACKUPDIRECTORY= thisForm.getBackupdirectory();
					String ASN= thisForm.getAsn();
					Boolean ADMINVPNENABLED=new Boolean(thisForm.getAdminvpnenabled());

					//Variables
					String ERRORQUEUE="Error";
					// The four queue names are fixed here rather than read from the form, so every
					// bean built by this action carries the same values.
					String NOTIFICATIONQUEUE="Notication";
					String CONFIRMATIONQUEUE="Confirmation";
					String TIMEDSERVICEQUEUE="TimedServices";
					int TIMEOUT;
					
					try{
						if(thisForm.getTimeout()!=null && !thisForm.getTimeout().equals("")){
							// Uses the default locale's NumberFormat, which reads the leading
							// number and truncates through intValue: "45.9" gives 45, and in an
							// English locale "1,200" gives 1200.
							TIMEOUT=NumberFormat.getInstance().parse(thisForm.getTimeout()).intValue();
						} else {
							// Only a missing or empty timeout becomes 300; unparsable text such as
							// "abc" lands in the catch below and becomes 0.
							TIMEOUT=300; //default value
						}
					}catch(Exception e){
						TIMEOUT=0;
					}
					String VERSION=thisForm.getVersion();
					Boolean DEMOMODE=new Boolean(thisForm.getDemomode());
					String NAPARENTGROUPNAME= thisForm.getNaparentgroupname();
			
					// Creating the object to store the attributes
					ISP thisISP = new ISP();
			
					//Set the atributes
					thisISP.setIdname(IDNAME);
					thisISP.setSpname(SPNAME);
					thisISP.setIp(IP);
					thisISP.setBackupdirectory(BACKUPDIRECTORY);
					thisISP.setAsn(ASN);
					thisISP.setAdminvpnenabled(ADMINVPNENABLED.booleanValue());
					thisISP.setErrorqueue(ERRORQUEUE);
					thisISP.setNotificationqueue(NOTIFICATIONQUEUE);
					thisISP.setConfirmationqueue(CONFIRMATIONQUEUE);
					thisISP.setTimedservicequeue(TIMEDSERVICEQUEUE);
					thisISP.setTimeout(TIMEOUT);
					thisISP.setVersion(VERSION);
					thisISP.setDemomode(DEMOMODE.booleanValue());
					thisISP.setNaparentgroupname(NAPARENTGROUPNAME);

					//Storing the bean
					request.setAttribute("ISP",thisISP);
					// The session copy lets the bean outlive this request, and each later call
					// replaces it under the same key.
					request.getSession().setAttribute("ISP",thisISP);
			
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
				// String.valueOf turns a null message into "null", and newlines become spaces so
				// the text stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));

			} finally { // clean up
				try{
					// Errors on close are swallowed so they cannot replace the forward that has
					// already been chosen.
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
