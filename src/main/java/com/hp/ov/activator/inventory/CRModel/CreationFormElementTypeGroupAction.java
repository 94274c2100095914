/*
 * Builds the data for an element-type-group creation page. Once a logged-in user and a named
 * datasource are confirmed, it opens a connection only to load the vendor choices. It then
 * prepares an ElementTypeGroup carrying the form's name and description plus the resolved vendor.
 * The vendor value, its label and the choice list are exposed as request attributes, and the group
 * object is stored in both request and session under "ElementTypeGroup". A missing datasource or
 * an SQL error ends on "failure" with error attributes set, and finally closes the connection on
 * every path.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.ElementTypeGroup;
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

public class CreationFormElementTypeGroupAction extends Action implements ElementTypeGroupConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, 
		HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException, ParseException {
	
		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
			return mapping.findForward("nullSession");
		
		// Default forward; it changes to "success" only after every attribute below has been set.
		String forward = "failure";
		
    	Connection connection = null;
    	
    	try {
		  	
    		ElementTypeGroupForm elementtypegroupForm = (ElementTypeGroupForm)form;
			// An absent form bean is replaced by a new one so the getters below can still be
			// called.
			if (elementtypegroupForm == null) 
			    elementtypegroupForm = new ElementTypeGroupForm();   
			
			getResources(request);
			
			// get the datasource name from the request
	        String datasourceName = request.getParameter("datasource");
	
			// Both null and "" stop here with the empty-datasource message key; finally still runs
			// but has no connection to close.
			if (datasourceName == null || datasourceName.equals("")) {
				
		        forward = "failure";
		        request.setAttribute("ERROR_ACTION", request.getRequestURI());
		        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
		        return mapping.findForward(forward);
	        }
	        
	        // A null lookup result leads to the else branch, which uses a different message key
	        // than the empty-name case.
	        DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
	        if (datasource != null) {
		        connection = datasource.getConnection();
	
		        String name = elementtypegroupForm.getName();
		        String description = elementtypegroupForm.getDescription();
		        String vendor = elementtypegroupForm.getVendor();

		        ElementTypeGroup elementtypegroupTemp = new ElementTypeGroup();
		        elementtypegroupTemp.setName(name);
		        elementtypegroupTemp.setDescription(description);
			        
		        // The form's current vendor is passed as the starting choice; the map returns the
		        // resolved "value", its display "label" and the "listOfValues" list used for the
		        // combobox.
		        HashMap vendorMap = ElementTypeGroup.vendorListOfValues(connection, vendor);
						       
				// the selected ElementTypeGroupVendor
				String selectedElementTypeGroupVendor = (String)vendorMap.get("value");
				// the selected ElementTypeGroupVendor label to show
				String showElementTypeGroupVendor = (String)vendorMap.get("label");
				// the list with all ElementTypeGroupVendor
				ArrayList<Object> elementtypegroupVendorList = (ArrayList<Object>)vendorMap.get("listOfValues");
					
				// set the selected ElementTypeGroupVendor
				elementtypegroupTemp.setVendor(selectedElementTypeGroupVendor);
				// The form gets the resolved vendor too, so the bean and the ElementTypeGroup show
				// the same vendor on the page.
				elementtypegroupForm.setVendor(selectedElementTypeGroupVendor);

				// set attribute 'VendorShowValue' in order to be shown in the form
				request.setAttribute("VendorShowValue", showElementTypeGroupVendor);
	
				// set attribute 'VendorListOfValues' in order to be shown as a list of values (combobox)
				request.setAttribute("VendorListOfValues", elementtypegroupVendorList);
				
				request.setAttribute("ElementTypeGroup", elementtypegroupTemp);
				request.getSession().setAttribute("ElementTypeGroup", elementtypegroupTemp);
					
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
    		
    		// A null exception message becomes the text "null"; newlines become spaces so the
    		// message stays on one line.
    		String s[] = new String[] { String.valueOf(e.getMessage()).replace('\n', ' ') };
	        forward = "failure";
    	    request.setAttribute("ERROR_ACTION", request.getRequestURI());
    	    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
    	    request.setAttribute("EXCEPTION_MESSAGE", s[0]);
    	}
		finally {
    		
	    	if (connection != null) {
	    		try {
	   				// Errors on close are ignored so the forward already chosen is still returned.
	   				connection.close();
	   			} catch (Exception ex) {}
	    	}
		}
        
        return mapping.findForward(forward);
    	
	}
	
}
