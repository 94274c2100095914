/*
 * Prepares a new OSVersionGroup bean from the submitted form. For a session with a "user"
 * attribute, it resolves the data source named by the "datasource" parameter and opens a
 * connection. It then copies the form fields into the bean, resolving the vendor through a
 * list-of-values lookup on that connection. The bean is stored in both the request and the
 * session, and the action forwards to "success". A blank or unknown data source, or a
 * SQLException, forwards to "failure" with error attributes set; any other session forwards to
 * "nullSession".
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.OSVersionGroup;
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

public class CreationFormOSVersionGroupAction extends Action implements OSVersionGroupConstants  {

   public ActionForward execute( ActionMapping mapping, 
                                 ActionForm form, 
                                 HttpServletRequest request, 
                                 HttpServletResponse response ) throws IOException, ServletException, ParseException {
	   // Requests whose session carries no "user" attribute skip all the work below and get the
	   // "nullSession" forward.
	   if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
	       String forward = "failure";
	       Connection dbconn = null;
	
		   try {
		     OSVersionGroupForm frm = (OSVersionGroupForm)form;
		     // A missing form is replaced by an empty one so the getters below return the form's
		     // defaults instead of throwing.
		     if (frm == null) frm = new OSVersionGroupForm();
		     getResources(request);
	         String dataSourceName = request.getParameter("datasource");
	         // Null and "" are both treated as no data source. This return happens before any
	         // connection exists, so the finally block finds dbconn null.
	         if (dataSourceName == null || dataSourceName.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage"  );
				return mapping.findForward( forward );
	         }
	         DataSource datasource = InventoryTreeServlet.getDatasource(dataSourceName);
	         if (datasource != null) {
	           dbconn = datasource.getConnection();
	
	           String osversiongroupname = frm.getOsversiongroupname();
		   String vendor = frm.getVendor();
		   String description = frm.getDescription();
		
		   OSVersionGroup osversiongroup = new OSVersionGroup();
		   osversiongroup.setOsversiongroupname(osversiongroupname);
		   HashMap map = null;
		   String showValue = null;
		   ArrayList list = null;

		   // The map is read by key: "value" is written to both bean and form, "label" becomes the
		   // VendorShowValue display text, and "listOfValues" supplies the choices for the vendor
		   // field.
		   map = OSVersionGroup.vendorListOfValues(dbconn,vendor);
			showValue = (String) map.get("value");
			vendor = (String) map.get("label");
			list = (ArrayList) map.get("listOfValues");
			osversiongroup.setVendor(showValue);
			frm.setVendor(showValue);
			request.setAttribute("VendorShowValue" , vendor);
			request.setAttribute("VendorListOfValues", list);

		   osversiongroup.setDescription(description);

	           request.setAttribute("OSVersionGroup" , osversiongroup);
	           request.getSession().setAttribute("OSVersionGroup" , osversiongroup );
	           forward = "success";
	         } 
		 else {
		   // datasource not found
		   request.setAttribute("ERROR_ACTION",request.getRequestURI());
		   request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage"  );
		   forward = "failure";
		 }

		} catch (SQLException e) {
			forward = "failure";
			request.setAttribute("ERROR_ACTION",request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error" );
			// String.valueOf turns a null message into the text "null", and each newline becomes a
			// space so the message stays on one line.
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' ' ));
		} finally {
		     try {
		       if ( dbconn!= null ) dbconn.close();
			} catch (Exception e) { }
		}
		return mapping.findForward( forward );
		
    } else {
        return mapping.findForward("nullSession");
    }

	}
}
