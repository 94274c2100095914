/*
 * Prepares an L3 parameter for a creation form. It is a plain Struts Action with no parent step to
 * run. For a logged-in user it resolves the datasource named by the "datasource" parameter and
 * copies the form's name, value and description into an L3Parameters bean. That bean is published
 * under "L3Parameters" in the request and the session, and the forward is "success", "failure"
 * with error attributes, or "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3Parameters;

import java.sql.Connection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormL3ParametersAction extends org.apache.struts.action.Action implements L3ParametersConstants
{
    public ActionForward execute(ActionMapping mapping, ActionForm actForm, HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException, java.text.ParseException
    {
    	// A missing session or "user" attribute skips all work and returns "nullSession".
    	if( (request.getSession() != null) && (request.getSession().getAttribute("user") != null) ) {
    		String forward = "failure";
    		Connection localCon = null;
    		

    		try
    		{
    			// A form of the wrong type throws ClassCastException, which is not caught because
    			// only SQLException is handled.
    			L3ParametersForm theForm = (L3ParametersForm) actForm;
    			if(theForm == null) theForm = new L3ParametersForm();

    			javax.sql.DataSource ds = null;
    			getResources(request);

    			String datasourceName = request.getParameter("datasource");

    			// A null or empty datasource name returns "failure" at once; the finally block
    			// runs but has no connection to close.
    			if( (datasourceName == null) || (datasourceName.equals("")))
    			{
    				forward = "failure";
    				request.setAttribute("ERROR_ACTION", request.getRequestURI());
    				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
    				return mapping.findForward(forward);
    			}

    			ds = InventoryTreeServlet.getDatasource(datasourceName);

    			if(ds != null)
    			{
    				// The connection is opened only after the lookup succeeds and is released in
    				// the finally block.
    				localCon = ds.getConnection();

    				String name = theForm.getName();
    				// The value is true only when the form text is "true" in any letter case; null
    				// or other text, such as "1", gives false.
    				boolean value = (new Boolean(theForm.getValue())).booleanValue();
    				String description = theForm.getDescription();

    				L3Parameters bean = new L3Parameters();
    				bean.setName(name);
    				bean.setValue(value);
    				bean.setDescription(description);

    				// The bean is kept under one key in both scopes, so a later request in the
    				// same session can read it, and it replaces any earlier bean there.
    				request.setAttribute("L3Parameters", bean);
    				request.getSession().setAttribute("L3Parameters", bean);
    				forward = "success";
    			}
    			else
    			{
    				request.setAttribute("ERROR_ACTION", request.getRequestURI());
    				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
    				forward = "failure";
    			}


    		}
    		catch(java.sql.SQLException sqle)
    		{
    			request.setAttribute("ERROR_ACTION", request.getRequestURI());
    			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
    			// A null message is stored as "null", and newlines are flattened to spaces.
    			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
    			forward = "failure";
    		}
    		finally
    		{
    			try
    			{
    				// A failing close is ignored so it cannot override the chosen forward.
    				if(localCon != null) localCon.close();
    			}
    			catch(Exception ignored) { }
    		}

    		return mapping.findForward(forward);
    	}
    	else {
    		return mapping.findForward("nullSession");
    	}
    }
}
