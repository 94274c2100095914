/*
 * Prepares a new RouterTemplate bean from the submitted form. For a session with a "user"
 * attribute, it resolves the data source named by the "datasource" parameter and opens a
 * connection. Two list-of-values lookups then run in order: element type group first, then OS
 * version group, because the second is filtered by the value the first resolved. Each lookup's
 * value goes to both bean and form, and its label and choice list go into request attributes. The
 * bean is then stored in request and session, and the action forwards to "success".
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.RouterTemplate;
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

public class CreationFormRouterTemplateAction extends Action implements RouterTemplateConstants  {

   public ActionForward execute( ActionMapping mapping, 
                                 ActionForm form, 
                                 HttpServletRequest request, 
                                 HttpServletResponse response ) throws IOException, ServletException, ParseException {
	   if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
	       String forward = "failure";
	       Connection dbconn = null;
	
		   try {
		     RouterTemplateForm frm = (RouterTemplateForm)form;
		     if (frm == null) frm = new RouterTemplateForm();
		     getResources(request);
	         String dataSourceName = request.getParameter("datasource");
	         // This return comes before any connection is opened, so the finally block has nothing
	         // to close.
	         if (dataSourceName == null || dataSourceName.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage"  );
				return mapping.findForward( forward );
	         }
	         DataSource datasource = InventoryTreeServlet.getDatasource(dataSourceName);
	         if (datasource != null) {
	           dbconn = datasource.getConnection();
	
	           String elementtypegroupname = frm.getElementtypegroupname();
		   String osversiongroup = frm.getOsversiongroup();
		   String name = frm.getName();
		   String parser = frm.getParser();
		   String clitemplate = frm.getClitemplate();
		
		   RouterTemplate routertemplate = new RouterTemplate();
		   HashMap map = null;
		   String showValue = null;
		   ArrayList list = null;

		   // The form's current value seeds the lookup. The returned "value" replaces it on bean
		   // and form, while "label" is reused in the elementtypegroupname variable as the display
		   // text.
		   map = RouterTemplate.elementtypegroupnameListOfValues(dbconn,elementtypegroupname);
			showValue = (String) map.get("value");
			elementtypegroupname = (String) map.get("label");
			list = (ArrayList) map.get("listOfValues");
			routertemplate.setElementtypegroupname(showValue);
			// The form is updated before the next lookup because the OS version group query reads
			// the resolved element type group back from the form, not the raw input.
			frm.setElementtypegroupname(showValue);
			request.setAttribute("ElementTypeGroupNameShowValue" , elementtypegroupname);
			request.setAttribute("ElementTypeGroupNameListOfValues", list);

		   // OS version groups are filtered by the element type group chosen above
		   map = RouterTemplate.osversiongroupListOfValues(dbconn,osversiongroup, frm.getElementtypegroupname());
			// map, showValue and list are overwritten here, so the element type group results must
			// already have been copied out above.
			showValue = (String) map.get("value");
			osversiongroup = (String) map.get("label");
			list = (ArrayList) map.get("listOfValues");
			routertemplate.setOsversiongroup(showValue);
			frm.setOsversiongroup(showValue);
			request.setAttribute("OSVersionGroupShowValue" , osversiongroup);
			request.setAttribute("OSVersionGroupListOfValues", list);

		   routertemplate.setName(name);

		   routertemplate.setParser(parser);

		   routertemplate.setClitemplate(clitemplate);

	           request.setAttribute("RouterTemplate" , routertemplate);
	           request.getSession().setAttribute("RouterTemplate" , routertemplate );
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
			// A null message becomes the text "null", and newlines become spaces so the message
			// fits on one line.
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
