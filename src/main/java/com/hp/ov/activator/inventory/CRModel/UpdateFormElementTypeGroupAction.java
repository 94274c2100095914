/*
 * Prepares the edit page for one element type group. After the session check it loads the stored
 * group by key from the data source named in the request and lays the non-empty form values for
 * name, description and vendor over it. The vendor is resolved through ElementTypeGroup's
 * list-of-values query, whose label and options go into request attributes. The merged entity is
 * left in request and session under ElementTypeGroup, with the load-time hash in __HASH_CODE.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.ElementTypeGroup;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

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

public class UpdateFormElementTypeGroupAction extends Action implements ElementTypeGroupConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException {
		// Without a user attribute in the session the nullSession forward is returned and no
		// connection is opened.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
	    String forward = "failure";
	    Connection conn = null;
	    ElementTypeGroupForm elementTypeGroupForm = null;
	    String datasource = null;
	    DataSource ds = null;
	    ElementTypeGroup elementTypeGroup = null;
	    String temp_name = null;
	    String keyString = request.getParameter("_pk_");
		try
		{
	    elementTypeGroupForm = (ElementTypeGroupForm)form;
	    getResources(request);
	
	    datasource = request.getParameter("datasource");
	    // An empty or missing datasource parameter and an unresolvable data source name both lead
	    // to failure, each with its own error message key.
	    if ((datasource != null) && (!datasource.equals("")))
	    {
	      ds = InventoryTreeServlet.getDatasource(datasource);
				if (null != ds) {
					conn = ds.getConnection();
	
			        // The _pk_ parameter wins; when it is missing or empty the form's name, the
			        // key field, is used.
			        if ((keyString == null) || ((keyString.equals("")))) {
			          keyString = elementTypeGroupForm.getName();
			        }
			        elementTypeGroup = ElementTypeGroup.findByPrimaryKey(conn, keyString);
			        // The hash is computed from the group as loaded, before any form value is
			        // merged.
			        String hashCodeAtLoadTime = String.valueOf(ActivatorUtils.calculateHashValue(elementTypeGroup));
				    request.setAttribute("__HASH_CODE", hashCodeAtLoadTime);
						// Returning here still passes through the finally block, so the connection
						// is closed.
						if (elementTypeGroup == null) {
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
							forward = "not-found";
							return mapping.findForward(forward);
						}
						//primary key wrapper
								temp_name = elementTypeGroup.getName(); // String
								try {
									// A non-null, non-empty form value replaces the stored one,
									// otherwise the stored value stays; a form description of ""
									// keeps the stored description. A non-empty form name also
									// replaces the key the group was loaded with.
									temp_name = (elementTypeGroupForm.getName() != null)
															&& (!elementTypeGroupForm.getName().equals(""))
															? elementTypeGroupForm.getName()
															: temp_name;
								} catch (Exception e) {  } 
			
			        //normal wrapper
								String temp_description = elementTypeGroup.getDescription(); // String
								try {
									temp_description = ((elementTypeGroupForm.getDescription() != null)
															&& (!elementTypeGroupForm.getDescription().equals("")))
															? elementTypeGroupForm.getDescription()
															: temp_description;
								} catch (Exception e) {  } 
								String temp_vendor = elementTypeGroup.getVendor(); // String
								try {
									temp_vendor = ((elementTypeGroupForm.getVendor() != null)
															&& (!elementTypeGroupForm.getVendor().equals("")))
															? elementTypeGroupForm.getVendor()
															: temp_vendor;
								} catch (Exception e) {  } 
				elementTypeGroup.setName(temp_name); //PK
			  // The null branch keeps null in the form instead of the text "null" the
			  // concatenation would give.
			  if (temp_name != null)
			    elementTypeGroupForm.setName("" + temp_name);
			  else
				elementTypeGroupForm.setName(null);
	        elementTypeGroup.setDescription(temp_description);
			if (temp_description != null)
			  elementTypeGroupForm.setDescription("" + temp_description);
	     	else
			  elementTypeGroupForm.setDescription(null);
	
			  //setting up vendor for updating
				HashMap vendorValueListMap = ElementTypeGroup.vendorListOfValues(conn, temp_vendor);
				String vendorValue = (String) vendorValueListMap.get("value");
				String vendorShowValue = (String) vendorValueListMap.get("label");
				ArrayList vendorListOfValues = (ArrayList) vendorValueListMap.get("listOfValues");
				elementTypeGroup.setVendor(vendorValue);
				elementTypeGroupForm.setVendor(vendorValue);
				request.setAttribute("VendorShowValue", vendorShowValue);
				request.setAttribute("VendorListOfValues", vendorListOfValues);
	
	
					request.setAttribute("ElementTypeGroup", elementTypeGroup);
					// The merged group is put in the session as well as the request, under the
					// same key, so it outlives this request.
					request.getSession().setAttribute("ElementTypeGroup", elementTypeGroup);
					forward = "success";
	    } else {
	      request.setAttribute("ERROR_ACTION", request.getRequestURI());
	      request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
	      forward = "failure";
	    }
	    } else {
	      request.setAttribute("ERROR_ACTION", request.getRequestURI());
	      request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
	      forward = "failure";
	    }
	  } catch (SQLException sqle) {
		request.setAttribute("ERROR_ACTION", request.getRequestURI());
		request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
	    // String.valueOf turns a null message into "null", and newlines become spaces so the
	    // message fits on one line.
	    request.setAttribute("EXCEPTION_MESSAGE" , String.valueOf(sqle.getMessage()).replace('\n',' '));
	    forward = "failure";
	  } finally {
	    try {
	      // Errors while closing are ignored so they cannot override the forward already chosen.
	      if (conn != null)
	        conn.close();
	    } catch (Exception e) {}
	  }
	  return mapping.findForward(forward);
	}
}
