/*
 * Controls access to the deactivation mapping search form by returning nullSession, failure or
 * success. A request passes only if its session holds a user, its datasource parameter is
 * non-empty, InventoryTreeServlet finds a DataSource for it, and that DataSource yields a
 * connection. Each failure records the request URI in ERROR_ACTION and a message code in
 * ERROR_MESSAGE, and a SQL failure also records the exception text. Any connection opened is
 * closed before returning.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.DeactivationMapping;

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

public class SearchFormDeactivationMappingAction extends Action implements DeactivationMappingConstants
{
    public SearchFormDeactivationMappingAction()
    {
    }

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
	{
        // Because getSession() creates a session on demand, a request from someone who never
        // logged in still gets a session, but one without a user, and ends here.
        if (request.getSession()==null || request.getSession().getAttribute("user") == null)
        {
            return mapping.findForward("nullSession");
        }
        String forward = "failure";
        Connection con = null;
        try {
			DeactivationMappingForm searchForm = (DeactivationMappingForm)form;
			getResources(request);

			String dbName=request.getParameter("datasource");
			if(dbName==null||dbName.equals("")){
				forward="failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				// Returning from inside the try still runs the finally block, but con is still
				// null there, so nothing is closed.
				return mapping.findForward(forward);
			}
			DataSource dataSource = InventoryTreeServlet.getDatasource(dbName);
			if(dataSource==null){
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				return mapping.findForward(forward);
			}
			con  = dataSource.getConnection();
			DeactivationMapping obj = new DeactivationMapping();
			forward = "success";
		} catch(SQLException e) {
			forward = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
	        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
		} finally {
			try {
                if (con!=null) {
                	con.close();
                }
            } catch(Exception ignore) { }
        }
		return mapping.findForward(forward);
	}
}
