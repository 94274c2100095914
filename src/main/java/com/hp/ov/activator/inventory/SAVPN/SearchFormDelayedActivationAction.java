/*
 * Validates a request for the delayed activation search form and chooses its Struts forward. It
 * returns nullSession when the session has no user. It returns failure, with error details as
 * request attributes, when the datasource parameter is blank, has no DataSource in
 * InventoryTreeServlet, or cannot give a connection. It returns success once a connection is
 * obtained, and the finally block closes that connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.DelayedActivation;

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

/**
 * Struts shares one action instance across requests, so execute keeps all its state in local
 * variables and adds no fields.
 */
public class SearchFormDelayedActivationAction extends Action implements DelayedActivationConstants
{
    public SearchFormDelayedActivationAction()
    {
    }

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
	{
        if (request.getSession()==null || request.getSession().getAttribute("user") == null)
        {
            return mapping.findForward("nullSession");
        }
        String forward = "failure";
        Connection con = null;
        try {
			DelayedActivationForm searchForm = (DelayedActivationForm)form;
			getResources(request);

			String dbName=request.getParameter("datasource");
			if(dbName==null||dbName.equals("")){
				forward="failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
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
			DelayedActivation obj = new DelayedActivation();
			forward = "success";
		} catch(SQLException e) {
			forward = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
	        // Only '\n' is replaced; a '\r' in the message stays, so "a\r\nb" becomes "a\r b".
	        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
		} finally {
			try {
                if (con!=null) {
                	// Closing here on the success path as well means no connection from this
                	// request is left open.
                	con.close();
                }
            } catch(Exception ignore) { }
        }
		return mapping.findForward(forward);
	}
}
