/*
 * Prepares a new, unsaved LSPProfile for a creation form. execute first requires a "user" session
 * attribute. It then resolves the datasource named by the "datasource" request parameter through
 * InventoryTreeServlet and opens a connection, which the finally block closes on every exit. Form
 * fields are copied into the bean, which is stored as "LSPProfile" in both request and session
 * before the "success" forward; error paths set ERROR_ACTION and ERROR_MESSAGE request attributes
 * and forward to "failure".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.LSPProfile;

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

public class CreationFormLSPProfileAction extends Action implements LSPProfileConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form, 
		HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
		
		//Check that the user is in session
		if (request.getSession()==null||request.getSession().getAttribute("user")==null) return mapping.findForward("nullSession");
		
		
		// Only a full pass through the try changes this to "success".
		String sLocalForward = "failure";
		
		//Get a DataSource
		DataSource datasource = null;
		Connection connection = null;
		
		try{
			LSPProfileForm LSPProfileForm = (LSPProfileForm) form;
			// A null form is replaced by an empty one, so the getters below cannot throw on a null
			// form.
			if(LSPProfileForm == null)
				LSPProfileForm = new LSPProfileForm();
			
			//Load message resources
			getResources(request);
			
			//Get DataSource and connect to the DB
			String sDatasource = request.getParameter("datasource");
			// Null and empty names both land here; the return still runs the finally block, where
			// the connection is still null.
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
			
			String sLspProfileName = LSPProfileForm.getLspprofilename();
			String sType = LSPProfileForm.getType();
			String sCt = LSPProfileForm.getCt();
			String sBwAllocation = LSPProfileForm.getBwallocation();
			String sBwAlgorithm = LSPProfileForm.getBwalgorithm();
			String sCos = LSPProfileForm.getCos();
			String sLspFilter = LSPProfileForm.getLspfilter();
			// Every profile built here gets version "1.0", whatever the form holds.
			String sLspProfileVersion = "1.0";
			
			
			
			
			//Insert values from the form into a LSPProfile
			LSPProfile LSPProfile  = new LSPProfile();
			LSPProfile.setLspprofilename(sLspProfileName);
			LSPProfile.setType(sType);
			LSPProfile.setCt(sCt);
			LSPProfile.setBwallocation(sBwAllocation);
			LSPProfile.setBwalgorithm(sBwAlgorithm);
			LSPProfile.setCos(sCos);
			LSPProfile.setLspfilter(sLspFilter);
			LSPProfile.setLspprofileversion(sLspProfileVersion);
			
			request.setAttribute("LSPProfile", LSPProfile);
			// The session copy lives on after this request under the same key.
			request.getSession().setAttribute("LSPProfile", LSPProfile);
			
			sLocalForward = "success";
			
		}catch(SQLException sqle){
			request.setAttribute("ERROR_ACTION",request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
			// String.valueOf turns a null message into "null", and newlines become spaces so the
			// text stays on one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
			
			sLocalForward = "failure";
			
		}finally{
			try{
				if (connection != null) connection.close();

			}catch(Exception e){}
		}
		
		//Forward control to the selected forward
		return (mapping.findForward(sLocalForward));
	}
}
