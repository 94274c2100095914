/*
 * Prepares the creation form for an OS version once a logged-in user and a known datasource are
 * confirmed. The name and description are copied from the form onto a new OSVersion bean. The
 * group is resolved through OSVersion.osversiongroupListOfValues, and its chosen value is written
 * to both the bean and the form, with its label and options placed in request attributes. The bean
 * is stored in the request and the session, and the finally block closes the connection.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.OSVersion;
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

public class CreationFormOSVersionAction extends Action 
		implements OSVersionConstants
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
            // Without a "user" attribute in the session, including a session getSession() just
            // created, the request is sent to nullSession.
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
			OSVersionForm osVersionForm = (OSVersionForm)form;
			// A missing form bean is replaced by an empty one so the getters below are always
			// callable.
			if(osVersionForm == null)
				osVersionForm = new OSVersionForm();
 
			getResources(request);
		    
		    String datasource = request.getParameter("datasource");
			// Null and empty datasource names both end here as a failure, before any connection
			// exists.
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
			// The one connection opened here serves the group lookup and is closed in the finally
			// block.
			connectionobj = ds.getConnection();
        

			String osversionname_param = osVersionForm.getOsversionname();
			String osversiongroup_param = osVersionForm.getOsversiongroup();
			String description_param = osVersionForm.getDescription();
		    
			// Set initial values
			OSVersion osVersion = new OSVersion();
		    
		    
			// The version name is copied unchanged and, unlike the group, is not written back to
			// the form.
			osVersion.setOsversionname(osversionname_param);
			

			// The map is read by "value" for the group to use, "label" for its display text and
			// "listOfValues" for the page's options.
			HashMap hashMap = OSVersion.osversiongroupListOfValues(connectionobj, osversiongroup_param);
			String pv_osversiongroup = (String)hashMap.get("value");
			String pv_osversiongroup_label = (String)hashMap.get("label");
			ArrayList osversiongroup_list = (ArrayList)hashMap.get("listOfValues");
		
			
			osVersion.setOsversiongroup(pv_osversiongroup);
			// The resolved group overwrites the submitted one so the form and the bean match.
			osVersionForm.setOsversiongroup(pv_osversiongroup);

			request.setAttribute("OSVersionGroupShowValue", pv_osversiongroup_label);
			request.setAttribute("OSVersionGroupListOfValues", osversiongroup_list);
			
			// The description needs no lookup and passes through as entered.
			osVersion.setDescription(description_param);
		    // Set attribute for the next page
			request.setAttribute("OSVersion", osVersion);
			// put objects in session
			request.getSession().setAttribute("OSVersion", osVersion);

			
			forwardName = "success";
     
		}
		catch (SQLException sql_except)
		{
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
		    // A null message turns into the text "null", and newlines are replaced by spaces to
		    // keep the message on one line.
		    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sql_except.getMessage()).replace('\n', ' '));
		    forwardName = "failure";
		}
		finally
		{
			// A failing close is ignored so that it cannot replace the chosen forward.
			try{ if(connectionobj != null) connectionobj.close(); } catch(Exception ex1){}
		}
	
		// forwardName here is "success" or "failure"; other exceptions propagate once the finally
		// block has run.
		actionForward = mapping.findForward(forwardName);
		return actionForward;
    }
}
