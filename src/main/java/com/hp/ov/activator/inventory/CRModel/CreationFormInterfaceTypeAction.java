/*
 * Builds the data for an interface-type creation page. With a logged-in user and a resolvable
 * datasource, it copies the form's name, generic type and description into a new InterfaceType and
 * opens a connection only to resolve the vendor choices. The resolved vendor goes into both the
 * InterfaceType and the form, and its label and the vendor list become request attributes. The
 * InterfaceType is placed under "InterfaceType" in request and session. Every path ends on
 * "nullSession", "failure" or "success", and finally closes any connection it opened.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.InterfaceType;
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

public class CreationFormInterfaceTypeAction extends Action implements InterfaceTypeConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form, 
    	HttpServletRequest request, HttpServletResponse response)
	    throws IOException, ServletException, ParseException {
    		
		// Without a "user" session attribute, the request goes to "nullSession" before anything
		// else runs.
		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
			return mapping.findForward("nullSession");
		
		String forward = "failure";
		
    	Connection connection = null;
    	
    	try {
	
	        InterfaceTypeForm interfacetypeForm = (InterfaceTypeForm)form;
			if (interfacetypeForm == null)
			    interfacetypeForm = new InterfaceTypeForm();
			
			getResources(request);
			
		    // get the datasource name from the request
	        String datasourceName = request.getParameter("datasource");
	 
			// An empty or null name returns at once with its own message key; finally runs with
			// the connection still null.
			if (datasourceName == null || datasourceName.equals("")) {

		        forward = "failure";
		        request.setAttribute("ERROR_ACTION", request.getRequestURI());
		        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
		        return mapping.findForward(forward);
	        }
	        
	        // A null result is handled in the else branch with the not-found message key.
	        DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
		    if (datasource != null) {
		        connection = datasource.getConnection();

			    String interfacetypename = interfacetypeForm.getInterfacetypename();
			    String generictype = interfacetypeForm.getGenerictype();
			    String description = interfacetypeForm.getDescription();
			    String vendor = interfacetypeForm.getVendor();
			        
			    InterfaceType interfacetypeTemp = new InterfaceType();
			    interfacetypeTemp.setInterfacetypename(interfacetypename);
			    interfacetypeTemp.setGenerictype(generictype);
			    interfacetypeTemp.setDescription(description);
			    
				// The form's current vendor is passed as the starting choice; "value", "label" and
				// "listOfValues" in the returned map give the resolved vendor, its display text
				// and the combobox entries.
				HashMap vendorMap = InterfaceType.vendorListOfValues(connection, vendor);
						       
				// the selected Vendor
				String selectedVendor = (String)vendorMap.get("value");
				// the selected Vendor label to show
				String showVendor = (String)vendorMap.get("label");
				// the list with all Vendor
				ArrayList<Object> vendorList = (ArrayList<Object>)vendorMap.get("listOfValues");
					
				// set the selected Vendor
				interfacetypeTemp.setVendor(selectedVendor);
				// Writing the resolved vendor back keeps the form bean and the InterfaceType in
				// agreement.
				interfacetypeForm.setVendor(selectedVendor);

				// set attribute 'VendorShowValue' in order to be shown in the form
				request.setAttribute("VendorShowValue", showVendor);

				// set attribute 'VendorListOfValues' in order to be shown as a list of values (combobox)
				request.setAttribute("VendorListOfValues", vendorList);
			        
			    request.setAttribute("InterfaceType", interfacetypeTemp);
				// Also kept in the session so the object is still available to a later request.
				request.getSession().setAttribute("InterfaceType", interfacetypeTemp);
		            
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
    		
    		// A null message becomes "null" through String.valueOf, and newlines are turned into
    		// spaces.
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
