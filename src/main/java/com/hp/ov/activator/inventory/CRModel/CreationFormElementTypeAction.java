/*
 * Builds the data for an element-type creation page. After checking for a logged-in user, it
 * resolves the datasource named by the "datasource" request parameter and opens a connection just
 * long enough to load the element-type-group choices. It then prepares a prefilled ElementType.
 * The chosen group, its display label and the full choice list go into request attributes, and the
 * ElementType goes into both request and session. Each path ends on the "nullSession", "failure"
 * or "success" forward; failures also set ERROR_ACTION and ERROR_MESSAGE, and the finally block
 * closes any connection that was opened.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.ElementType;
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

public class CreationFormElementTypeAction extends Action implements ElementTypeConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, 
		HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException, ParseException {
    		
		// When the session has no "user" attribute, the request goes to "nullSession" before any
		// form or database work.
		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
			return mapping.findForward("nullSession");
	
		// Starts as "failure", so only a run that reaches the success assignment returns
		// "success".
		String forward = "failure";
		
    	Connection connection = null;
    	
    	try {
		  	
    		ElementTypeForm elementtypeForm = (ElementTypeForm)form;
			if (elementtypeForm == null) 
			    elementtypeForm = new ElementTypeForm(); 
			
			getResources(request);
			
			// get the datasource name from the request
	        String datasourceName = request.getParameter("datasource");
	
			// Null and empty names are treated alike; this early return still passes through
			// finally, where the connection is still null.
			if (datasourceName == null || datasourceName.equals("")) {
				
		        forward = "failure";
		        request.setAttribute("ERROR_ACTION", request.getRequestURI());
		        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
		        return mapping.findForward(forward);
		    }
	        
	        DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
	        if (datasource != null) {
		        connection = datasource.getConnection();
	
		        String type = elementtypeForm.getType();
		        String elementtypegroupname = elementtypeForm.getElementtypegroupname();
		        
		        ElementType elementtypeTemp = new ElementType();
		        elementtypeTemp.setType(type);
		        
		        // The map is read by three keys: "value" is the resolved group, "label" is the
		        // text shown for it, and "listOfValues" holds the combobox entries; the form's
		        // current group name is passed in as the starting choice.
		        HashMap elementtypegroupnameMap = ElementType.elementtypegroupnameListOfValues(connection, elementtypegroupname);
					   
				// the selected ElementTypeGroupName
				String selectedElementTypeGroupName = (String)elementtypegroupnameMap.get("value");
				// the selected ElementTypeGroupName label to show
				String showElementTypeGroupName = (String)elementtypegroupnameMap.get("label");
				// the list with all ElementTypeGroupName
				ArrayList<Object> elementtypegroupnameList = (ArrayList<Object>)elementtypegroupnameMap.get("listOfValues");

				// set the selected ElementTypeGroupName
				elementtypeTemp.setElementtypegroupname(selectedElementTypeGroupName);
				// Copying the resolved value back keeps the form bean in step with the ElementType
				// shown on the page.
				elementtypeForm.setElementtypegroupname(selectedElementTypeGroupName);

				// set attribute 'ElementTypeGroupNameShowValue' in order to be shown in the form
				request.setAttribute("ElementTypeGroupNameShowValue", showElementTypeGroupName);

				// set attribute 'ElementTypeGroupNameListOfValues' in order to be shown as a list of values (combobox)
				request.setAttribute("ElementTypeGroupNameListOfValues", elementtypegroupnameList);
				
		        request.setAttribute("ElementType", elementtypeTemp);
				// The session copy outlives this request, so a later request can read the same
				// ElementType.
				request.getSession().setAttribute("ElementType", elementtypeTemp);
				
            	forward = "success";
            }
            else {

				String errorAction = request.getRequestURI();
				String errorMessage = "datasource.not_found_in_session.errorMessage";

		        forward = "failure";
		        request.setAttribute("ERROR_ACTION", errorAction);
		        request.setAttribute("ERROR_MESSAGE", errorMessage);
            }
		}
    	catch (SQLException e) {
    		
    		// String.valueOf turns a null message into "null", and newlines become spaces, so
    		// "a\nb" is stored as "a b".
    		String s[] = new String[] { String.valueOf(e.getMessage()).replace('\n', ' ') };
	        forward = "failure";
    	    request.setAttribute("ERROR_ACTION", request.getRequestURI());
    	    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
    	    request.setAttribute("EXCEPTION_MESSAGE", s[0]);
    	}
		finally {
			
			if (connection != null) {
				try {
					connection.close();
				} catch (Exception ex) {}
			}
		}
        
        return mapping.findForward(forward);
    	
	}	
}
