/*
 * Prepares a new PWPolicy bean from the submitted form. For a session with a "user" attribute, it
 * resolves the data source named by the "datasource" parameter, opens a connection, and copies
 * each form field into the bean. The bean is then stored in the request and the session before
 * forwarding to "success". A blank or unknown data source, or a SQLException such as one from
 * getConnection, forwards to "failure" with error attributes; other sessions forward to
 * "nullSession".
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.PWPolicy;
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

public class CreationFormPWPolicyAction extends Action implements PWPolicyConstants  {

   public ActionForward execute( ActionMapping mapping, 
                                 ActionForm form, 
                                 HttpServletRequest request, 
                                 HttpServletResponse response ) throws IOException, ServletException, ParseException {
	   if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
	       String forward = "failure";
	       Connection dbconn = null;
	
		   try {
		     PWPolicyForm frm = (PWPolicyForm)form;
		     if (frm == null) frm = new PWPolicyForm();
		     getResources(request);
	         String dataSourceName = request.getParameter("datasource");
	         if (dataSourceName == null || dataSourceName.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage"  );
				return mapping.findForward( forward );
	         }
	         DataSource datasource = InventoryTreeServlet.getDatasource(dataSourceName);
	         if (datasource != null) {
	           // If the connection cannot be opened, getConnection throws SQLException and the
	           // catch block selects "failure", so no bean is stored.
	           dbconn = datasource.getConnection();
	
	           String pwpolicyid = frm.getPwpolicyid();
		   String name = frm.getName();
		   String description = frm.getDescription();
		   // The string flag is true only when it equals "true" ignoring case; for example "TRUE"
		   // gives true, while null, "" or "1" give false.
		   boolean usernameenabled = new Boolean(frm.getUsernameenabled()).booleanValue();
		   String username = frm.getUsername();
		   String password = frm.getPassword();
		   String enablepassword = frm.getEnablepassword();
		
		   PWPolicy pwpolicy = new PWPolicy();
		   pwpolicy.setPwpolicyid(pwpolicyid);

		   pwpolicy.setName(name);

		   pwpolicy.setDescription(description);

		   pwpolicy.setUsernameenabled(usernameenabled);

		   pwpolicy.setUsername(username);

		   pwpolicy.setPassword(password);

		   pwpolicy.setEnablepassword(enablepassword);

	           request.setAttribute("PWPolicy" , pwpolicy);
	           // The session copy stays available to later requests in the same session and
	           // replaces any earlier bean stored under "PWPolicy".
	           request.getSession().setAttribute("PWPolicy" , pwpolicy );
	           forward = "success";
	         } 
		 else {
		   // datasource not found
		   request.setAttribute("ERROR_ACTION",request.getRequestURI());
		   request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage"  );
		   forward = "failure";
		 }

		} catch (SQLException e) {
			forward = "failure";
			request.setAttribute("ERROR_ACTION",request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error" );
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' ' ));
		} finally {
		     try {
		       if ( dbconn!= null ) dbconn.close();
			} catch (Exception e) { }
		}
		// Only SQLException is caught; any other exception leaves the method after the finally
		// block has closed the connection.
		return mapping.findForward( forward );
		
    } else {
        return mapping.findForward("nullSession");
    }

	}
}
