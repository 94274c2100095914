/*
 * Prepares the creation form for a NetworkElementDataloadData record once a logged-in user and a
 * known datasource are confirmed. The ne_id field is resolved through
 * NetworkElementDataloadData.ne_idListOfValues on an opened connection. Its chosen value is
 * written to both a new bean and the form, and its label and options are exposed as request
 * attributes, while statename is copied unchanged. The bean goes into the request and the session
 * under one key, and the finally block closes the connection.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.NetworkElementDataloadData;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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

public class CreationFormNetworkElementDataloadDataAction extends Action 
		implements NetworkElementDataloadDataConstants
{
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response
			)
			throws IOException, ServletException, ParseException	{

        // CHECK THAT USER HAS ACCESS TO THE PAGE
        if(request.getSession()==null || request.getSession().getAttribute("user")==null)
        {
            // A session lacking the "user" attribute, including one getSession() has just created,
            // is routed to nullSession.
            return mapping.findForward("nullSession");
        }
        
		// INIT
		String    forwardName    = null;
		String    errorAction    = null;
		ActionForward    actionForward  = null;
		Connection    connectionobj = null;


		// EXECUTE
		try
		{
			// Extract attributes and parameters we will need
			NetworkElementDataloadDataForm networkElementDataloadDataForm = (NetworkElementDataloadDataForm)form;
			// An empty form stands in when Struts supplies none, so the getters below need no null
			// checks.
			if(networkElementDataloadDataForm == null)
				networkElementDataloadDataForm = new NetworkElementDataloadDataForm();
 
			getResources(request);
		    
		    String datasource = request.getParameter("datasource");
			// Null and empty datasource names share this failure exit, taken before any connection
			// is opened.
			if (datasource == null || datasource.equals(""))
			{
        		errorAction = "failure";
        		request.setAttribute("ERROR_ACTION", request.getRequestURI());
        		request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        		return mapping.findForward(errorAction);
        	}
			DataSource ds = null;
			ds = InventoryTreeServlet.getDatasource(datasource);
			// check datasource availability
			if( ds == null )
			{
				errorAction = "failure";
            	request.setAttribute("ERROR_ACTION", request.getRequestURI());
            	request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            	return mapping.findForward(errorAction);
           	}
			connectionobj = ds.getConnection();
        

			String ne_id_param = networkElementDataloadDataForm.getNe_id();
			String statename_param = networkElementDataloadDataForm.getStatename();
		    
			// Set initial values
			NetworkElementDataloadData networkElementDataloadData = new NetworkElementDataloadData();
		    
		    
			// The returned map is read by "value" for the selection, "label" for its display text
			// and "listOfValues" for the page's options.
			HashMap hashMap = NetworkElementDataloadData.ne_idListOfValues(connectionobj, ne_id_param);
			String pv_ne_id = (String)hashMap.get("value");
			String pv_ne_id_label = (String)hashMap.get("label");
			ArrayList ne_id_list = (ArrayList)hashMap.get("listOfValues");
		
			
			networkElementDataloadData.setNe_id(pv_ne_id);
			// Writing pv_ne_id back keeps the form's selection equal to the bean's.
			networkElementDataloadDataForm.setNe_id(pv_ne_id);

			request.setAttribute("NE_IdShowValue", pv_ne_id_label);
			request.setAttribute("NE_IdListOfValues", ne_id_list);
			
			// statename needs no lookup and is copied as submitted.
			networkElementDataloadData.setStatename(statename_param);
			
		    // Set attribute for the next page
			request.setAttribute("NetworkElementDataloadData", networkElementDataloadData);
			// put objects in session
			request.getSession().setAttribute("NetworkElementDataloadData", networkElementDataloadData);

			
			forwardName = "success";
     
		}
		catch (SQLException sql_except)
		{
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
		    // String.valueOf guards against a null message, and newlines become spaces so the text
		    // stays on one line.
		    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sql_except.getMessage()).replace('\n', ' '));
		    forwardName = "failure";
		}
		finally
		{
			// Exceptions from close are discarded so that the forward chosen above still applies.
			try{ if(connectionobj != null) connectionobj.close(); } catch(Exception ex1){}
		}
	
		// Only "success" or "failure" can reach this lookup; other exceptions propagate after the
		// finally block.
		actionForward = mapping.findForward(forwardName);
		return actionForward;
    }
}
