/*
 * Handles a search-form request in Struts by admitting only sessions that hold a "user" attribute,
 * resolving the data source named by the "datasource" request parameter, opening a connection to
 * it and then choosing a forward name. A session without a user gives "nullSession". An empty
 * name, an unknown data source or an SQLException gives "failure", with error attributes set on
 * the request. Otherwise the result is "success", and the connection is closed in the finally
 * block on every path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.PriorityMap;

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

public class SearchFormPriorityMapAction extends Action implements PriorityMapConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
			// Starts as failure so that any path which never reaches the success assignment falls
			// back to the failure forward.
			String forward = "failure";
			Connection conn = null;
			try {
				PriorityMapForm PriorityMapForm = (PriorityMapForm) form;
				getResources(request);
				String datasourceName = request.getParameter("datasource");
				// Null and empty names are both rejected here. The early return still runs the
				// finally block, where conn is still null.
				if(datasourceName==null || datasourceName.equals("")) {
					forward = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward(forward);
				}	
				else {
					DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
					if(datasource != null) {
						conn = datasource.getConnection();
						PriorityMap PriorityMap= new PriorityMap();

						forward="success";
					} else {
							forward = "failure";
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
						     }
				}	
			}catch (SQLException e) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
	}finally {
		try {
			if(conn != null)
				conn.close();
		} catch(Exception e) {};
	}
	return mapping.findForward(forward);
}else{
	return mapping.findForward("nullSession");
}
  }
}
