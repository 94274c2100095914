/*
 * Prepares a new MulticastParameters for a creation form. execute checks for a session user and
 * opens a connection from the datasource named by the "datasource" parameter. It then reads the id
 * name and the advancedjunipermulticast flag, stores the bean as "MulticastParameters" in request
 * and session, and forwards "success". The connection is closed in finally, and error paths
 * forward "failure" with ERROR_ACTION and ERROR_MESSAGE request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MulticastParameters;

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

public class CreationFormMulticastParametersAction extends Action implements MulticastParametersConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form, 
		HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
		
		//Check that the user is in session
		if (request.getSession()==null||request.getSession().getAttribute("user")==null) return mapping.findForward("nullSession");
		
		
		String sLocalForward = "failure";
		
		//Get a DataSource
		DataSource datasource = null;
		Connection connection = null;
		
		try{
			MulticastParametersForm MulticastParametersForm = (MulticastParametersForm) form;
			if(MulticastParametersForm == null)
				MulticastParametersForm = new MulticastParametersForm();
			
			//Load message resources
			getResources(request);
			
			//Get DataSource and connect to the DB
			String sDatasource = request.getParameter("datasource");
			// A null or empty name returns before any connection exists.
			if(sDatasource == null || sDatasource.equals("")){
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				sLocalForward = "failure";
				return mapping.findForward(sLocalForward);
			}
			datasource = InventoryTreeServlet.getDatasource(sDatasource);
			if(datasource != null)
				connection = datasource.getConnection();
			else{
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				sLocalForward = "failure";
				return mapping.findForward(sLocalForward);
			}
			
			String sIdName = MulticastParametersForm.getIdname();
			// new Boolean(String) is true only for "true" in any letter case: "TRUE" gives true,
			// while "yes", "" or null give false.
			boolean bAdvancedjuniperMulticast = (new Boolean(MulticastParametersForm.getAdvancedjunipermulticast())).booleanValue();
			// The form is reset to "true" after the flag is read, so the bean keeps the submitted
			// value while the form holds "true" from here on.
			MulticastParametersForm.setAdvancedjunipermulticast("true");
			
			
			
			
			//Insert values from the form into a MulticastParameters
			MulticastParameters MulticastParameters  = new MulticastParameters();
			MulticastParameters.setIdname(sIdName);
			MulticastParameters.setAdvancedjunipermulticast(bAdvancedjuniperMulticast);
			
			request.setAttribute("MulticastParameters", MulticastParameters);
			// The session keeps the bean after the request under the same key.
			request.getSession().setAttribute("MulticastParameters", MulticastParameters);
			
			sLocalForward = "success";
			
		}catch(SQLException sqle){
			request.setAttribute("ERROR_ACTION",request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
			// EXCEPTION_MESSAGE gets the SQLException text with newlines replaced by spaces, or
			// "null" if there is none.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
			
			sLocalForward = "failure";
			
		}finally{
			try{
				// close is skipped when no connection was opened, and its errors are swallowed.
				if (connection != null) connection.close();

			}catch(Exception e){}
		}
		
		//Forward control to the selected forward
		return (mapping.findForward(sLocalForward));
	}
}
