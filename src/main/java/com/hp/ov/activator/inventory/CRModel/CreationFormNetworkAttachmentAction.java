/*
 * Prepares the creation form for a network attachment. It first confirms a logged-in user and
 * resolves the datasource named in the request, then asks NetworkAttachment for the allowed values
 * of network element id and network id, starting from whatever the submitted form already holds.
 * Each resolved value is written both onto a new NetworkAttachment bean and back onto the form.
 * Each display label and option list goes into request attributes for the page. The bean is stored
 * in both the request and the session under the same key, and the finally block closes whatever
 * connection was opened.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.NetworkAttachment;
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

public class CreationFormNetworkAttachmentAction extends Action 
		implements NetworkAttachmentConstants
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
            // A request whose session carries no "user" attribute goes to the nullSession forward
            // before any database work; getSession() creates a session when none exists, so a
            // brand-new session fails this check too.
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
			NetworkAttachmentForm networkAttachmentForm = (NetworkAttachmentForm)form;
			// Struts may pass no form bean, and an empty one lets the getters below be called
			// without a null check.
			if(networkAttachmentForm == null)
				networkAttachmentForm = new NetworkAttachmentForm();
 
			getResources(request);
		    
		    String datasource = request.getParameter("datasource");
			// A missing parameter and an empty one both take this early failure exit; the
			// connection is still null here, so the finally block has nothing to close.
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
        

			String networkelementid_param = networkAttachmentForm.getNetworkelementid();
			String networkid_param = networkAttachmentForm.getNetworkid();
		    
			// Set initial values
			NetworkAttachment networkAttachment = new NetworkAttachment();
		    
		    
			// The helper receives the connection and the current form value and returns a map read
			// by three keys: "value" is the selection to use, "label" its display text and
			// "listOfValues" the options for the page.
			HashMap hashMap = NetworkAttachment.networkelementidListOfValues(connectionobj, networkelementid_param);
			String pv_networkelementid = (String)hashMap.get("value");
			String pv_networkelementid_label = (String)hashMap.get("label");
			ArrayList networkelementid_list = (ArrayList)hashMap.get("listOfValues");
		
			
			networkAttachment.setNetworkelementid(pv_networkelementid);
			// Writing the resolved value back means the form and the bean carry the same
			// selection.
			networkAttachmentForm.setNetworkelementid(pv_networkelementid);

			request.setAttribute("NetworkElementIdShowValue", pv_networkelementid_label);
			request.setAttribute("NetworkElementIdListOfValues", networkelementid_list);

			// The same pattern repeats for network id, reusing the map variable, so the element-id
			// entries must be read before this call.
			hashMap = NetworkAttachment.networkidListOfValues(connectionobj, networkid_param);
			String pv_networkid = (String)hashMap.get("value");
			String pv_networkid_label = (String)hashMap.get("label");
			ArrayList networkid_list = (ArrayList)hashMap.get("listOfValues");
		
			
			networkAttachment.setNetworkid(pv_networkid);
			networkAttachmentForm.setNetworkid(pv_networkid);

			request.setAttribute("NetworkIdShowValue", pv_networkid_label);
			request.setAttribute("NetworkIdListOfValues", networkid_list);

		    // Set attribute for the next page
			request.setAttribute("NetworkAttachment", networkAttachment);
			// put objects in session
			request.getSession().setAttribute("NetworkAttachment", networkAttachment);

			
			forwardName = "success";
     
		}
		catch (SQLException sql_except)
		{
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
		    // String.valueOf turns a null message into the text "null", and newlines become spaces
		    // so the message stays on one line.
		    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sql_except.getMessage()).replace('\n', ' '));
		    forwardName = "failure";
		}
		finally
		{
			// Close failures are swallowed so they cannot replace the forward already chosen.
			try{ if(connectionobj != null) connectionobj.close(); } catch(Exception ex1){}
		}
	
		// forwardName is "success" or "failure" here, because any other exception leaves the
		// method before this point.
		actionForward = mapping.findForward(forwardName);
		return actionForward;
    }
}
