/*
 * Serves the PWPolicy search form. When the session holds a user, it resolves the data source
 * named by the datasource request parameter, takes a connection from it and forwards to success. A
 * missing or empty name, an unknown data source or an SQL error forwards to failure with error
 * attributes on the request, and the connection is always closed before returning.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.PWPolicy;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SearchFormPWPolicyAction extends Action implements PWPolicyConstants {  
	
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		
		//Require a logged-in user in the session
		if ( request.getSession() == null || request.getSession().getAttribute("user") == null ) { 
			// getSession() creates a session if none exists, so this forward is reached when the
			// user attribute is absent.
			return mapping.findForward("nullSession");
		} else {		
			String forwardName = "failure";
			String datasourceName = null;
			DataSource dataSource = null;
			Connection conn = null;
			
			try { 			
				PWPolicyForm thisForm = (PWPolicyForm)form;			
				getResources(request);

				datasourceName = request.getParameter("datasource");
				if (datasourceName!=null && !datasourceName.equals("")) {

					dataSource = InventoryTreeServlet.getDatasource(datasourceName);
					if (dataSource!=null) {
						conn = dataSource.getConnection();
						PWPolicy cr = new PWPolicy();

						if (cr!=null) {
							// This is the only place the forward name is set to success, and it is
							// reached only after getConnection has returned.
							forwardName = "success";
						}

					} else {

						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
					}
				
				} else {

					forwardName = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				}
			} catch (SQLException e) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
				// String.valueOf handles a null message by producing the text null, and the
				// newline replacement keeps the attribute on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
			} finally {
				try { if (conn!=null) conn.close();} catch(Exception e) {}
			}
			return mapping.findForward(forwardName);
		}
		
	}
}
