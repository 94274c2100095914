/*
 * Prepares a new Region bean from the submitted form. For a session with a "user" attribute, it
 * resolves the data source named by the "datasource" parameter, opens a connection, and copies the
 * form's name and description into the bean. The bean is stored in the request and the session
 * under "Region" before forwarding to "success". Error paths forward to "failure" with
 * ERROR_ACTION and ERROR_MESSAGE set, or to "nullSession" when the session holds no user.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Region;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormRegionAction extends Action implements RegionConstants  {

   public ActionForward execute( ActionMapping mapping, 
                                 ActionForm form, 
                                 HttpServletRequest request, 
                                 HttpServletResponse response ) throws IOException, ServletException, ParseException {
	   if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
	       String forward = "failure";
	       Connection dbconn = null;
	
		   try {
		     RegionForm frm = (RegionForm)form;
		     if (frm == null) frm = new RegionForm();
		     getResources(request);
	         String dataSourceName = request.getParameter("datasource");
	         if (dataSourceName == null || dataSourceName.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage"  );
				return mapping.findForward( forward );
	         }
	         DataSource datasource = InventoryTreeServlet.getDatasource(dataSourceName);
	         if (datasource != null) {
	           // A SQLException here skips the bean entirely and leaves "failure", with the SQL
	           // error attributes, as the result.
	           dbconn = datasource.getConnection();
	
	           String name = frm.getName();
		   String description = frm.getDescription();
		
		   Region region = new Region();
		   region.setName(name);

		   region.setDescription(description);

	           request.setAttribute("Region" , region);
	           // Storing under the same session key replaces any Region left there by an earlier
	           // request.
	           request.getSession().setAttribute("Region" , region );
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
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' ' ));
		} finally {
		     try {
		       // Errors from close are ignored so they cannot override the forward already chosen.
		       if ( dbconn!= null ) dbconn.close();
			} catch (Exception e) { }
		}
		// Reached after success, after a caught SQLException, and after the data source was not
		// found; the early return for a blank name bypasses it.
		return mapping.findForward( forward );
		
    } else {
        return mapping.findForward("nullSession");
    }

	}
}
