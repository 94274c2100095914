/*
 * Prepares a new MCASTProfileMembership holding the mcastprofileid and attachmentid values from
 * the creation form. It rejects requests without a session user, opens a connection from the
 * datasource named in the request, copies the two values into the bean, and stores it as
 * "MCASTProfileMembership" in request and session before forwarding "success". Any exit passes
 * through finally, which closes the connection if one was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MCASTProfileMembership;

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

public class CreationFormMCASTProfileMembershipAction extends Action implements MCASTProfileMembershipConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form, 
		HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
		
		//Check that the user is in session
		if (request.getSession()==null||request.getSession().getAttribute("user")==null) return mapping.findForward("nullSession");
		
		
		// Stays "failure" unless the try reaches its last step.
		String sLocalForward = "failure";
		
		//Get a DataSource
		DataSource datasource = null;
		Connection connection = null;
		
		try{
			MCASTProfileMembershipForm MCASTProfileMembershipForm = (MCASTProfileMembershipForm) form;
			// With no form bound, a fresh empty form stands in so the two getters still work.
			if(MCASTProfileMembershipForm == null)
				MCASTProfileMembershipForm = new MCASTProfileMembershipForm();
			
			//Load message resources
			getResources(request);
			
			//Get DataSource and connect to the DB
			String sDatasource = request.getParameter("datasource");
			// The early return skips the bean entirely, so no "MCASTProfileMembership" attribute
			// is set on this path.
			if(sDatasource == null || sDatasource.equals("")){
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				sLocalForward = "failure";
				return mapping.findForward(sLocalForward);
			}
			// The lookup goes through InventoryTreeServlet by name; a null result takes the else
			// branch and opens nothing.
			datasource = InventoryTreeServlet.getDatasource(sDatasource);
			if(datasource != null)
				connection = datasource.getConnection();
			else{
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				sLocalForward = "failure";
				return mapping.findForward(sLocalForward);
			}
			
			String sMcastProfileId = MCASTProfileMembershipForm.getMcastprofileid();
			String sAttachmentId = MCASTProfileMembershipForm.getAttachmentid();
			
			
			
			
			//Insert values from the form into a MCASTProfileMembership
			MCASTProfileMembership MCASTProfileMembership  = new MCASTProfileMembership();
			MCASTProfileMembership.setMcastprofileid(sMcastProfileId);
			// Neither id is checked here; empty or null values pass straight into the bean.
			MCASTProfileMembership.setAttachmentid(sAttachmentId);
			
			request.setAttribute("MCASTProfileMembership", MCASTProfileMembership);
			request.getSession().setAttribute("MCASTProfileMembership", MCASTProfileMembership);
			
			sLocalForward = "success";
			
		}catch(SQLException sqle){
			request.setAttribute("ERROR_ACTION",request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
			// The raw SQLException text goes into EXCEPTION_MESSAGE alongside the fixed
			// jsp.sql.query.error key.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
			
			sLocalForward = "failure";
			
		}finally{
			try{
				// Closing is guarded against null because the early returns leave no connection.
				if (connection != null) connection.close();

			}catch(Exception e){}
		}
		
		//Forward control to the selected forward
		return (mapping.findForward(sLocalForward));
	}
}
