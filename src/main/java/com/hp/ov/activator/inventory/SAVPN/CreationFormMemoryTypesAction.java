/*
 * Prepares a new MemoryTypes record for a creation form and fills the OS choice list. After the
 * session check and datasource lookup, the open connection is passed to MemoryTypes.osListOfValues
 * together with the submitted OS and type. The returned map supplies the value kept on the bean
 * and form, plus the label and option list exposed as request attributes. The bean is then stored
 * as "MemoryTypes" in request and session and the action forwards "success"; errors forward
 * "failure" with ERROR_ACTION and ERROR_MESSAGE attributes, and finally closes the connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MemoryTypes;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormMemoryTypesAction extends Action implements MemoryTypesConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form, 
		HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
		
		//Check that the user is in session
		if (request.getSession()==null||request.getSession().getAttribute("user")==null) return mapping.findForward("nullSession");
		
		
		String sLocalForward = "failure";
		
		//Get a DataSource
		DataSource datasource = null;
		Connection connection = null;
		
		try{
			MemoryTypesForm MemoryTypesForm = (MemoryTypesForm) form;
			if(MemoryTypesForm == null)
				MemoryTypesForm = new MemoryTypesForm();
			
			//Load message resources
			getResources(request);
			
			//Get DataSource and connect to the DB
			String sDatasource = request.getParameter("datasource");
			if(sDatasource == null || sDatasource.equals("")){
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				sLocalForward = "failure";
				return mapping.findForward(sLocalForward);
			}
			datasource = InventoryTreeServlet.getDatasource(sDatasource);
			// The connection is needed below by osListOfValues, so it must be opened before that
			// call.
			if(datasource != null)
				connection = datasource.getConnection();
			else{
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				sLocalForward = "failure";
				return mapping.findForward(sLocalForward);
			}
			
			String sMemoryType = MemoryTypesForm.getMemorytype();
			String sTargetType = MemoryTypesForm.getTargettype();
			String sOs = MemoryTypesForm.getOs();
			// sType is read here because the OS lookup below takes it as an argument alongside
			// sOs.
			String sType = MemoryTypesForm.getType();
			
			
			
			
			//Insert values from the form into a MemoryTypes
			MemoryTypes MemoryTypes  = new MemoryTypes();
			MemoryTypes.setMemorytype(sMemoryType);
			MemoryTypes.setTargettype(sTargetType);

			//ListOfValues for MemoryTypes.osListOfValues
			HashMap mapReturn = MemoryTypes.osListOfValues( connection ,  sOs , sType);
			
			String sOsShowValue = (String) mapReturn.get("value");
			String sOsLabelValue = (String) mapReturn.get("label");
            ArrayList alOsListOfValues = (ArrayList) mapReturn.get("listOfValues");
			MemoryTypes.setOs(sOsShowValue);
			// Writing the resolved value back to the form keeps the form and the bean on the same
			// OS.
			MemoryTypesForm.setOs(sOsShowValue);
			request.setAttribute("OSShowValue", sOsLabelValue);
			request.setAttribute("OSListOfValues", alOsListOfValues);
			
			
			
			
			
			// Type is set after the OS lookup and takes the form's submitted value unchanged.
			MemoryTypes.setType(sType);
			
			request.setAttribute("MemoryTypes", MemoryTypes);
			request.getSession().setAttribute("MemoryTypes", MemoryTypes);
			
			sLocalForward = "success";
			
		}catch(SQLException sqle){
			request.setAttribute("ERROR_ACTION",request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
			// Null messages show as "null"; newlines become spaces.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
			
			sLocalForward = "failure";
			
		}finally{
			try{
				// Errors on close are ignored so the forward chosen above is returned.
				if (connection != null) connection.close();

			}catch(Exception e){}
		}
		
		//Forward control to the selected forward
		return (mapping.findForward(sLocalForward));
	}
}
