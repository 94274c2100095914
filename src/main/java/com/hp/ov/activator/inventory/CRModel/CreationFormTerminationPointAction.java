/*
 * Prepares a new TerminationPoint bean from the submitted form. For a session with a "user"
 * attribute, it resolves the data source named by the "datasource" parameter, opens a connection,
 * and copies the id and name into the bean. The network element is resolved first through a
 * list-of-values lookup, and its resolved value then filters the EC id lookup, so the two blocks
 * must stay in this order. Each lookup's value goes to bean and form, with its label and choices
 * exposed as request attributes. The bean is then stored in request and session, and "success" is
 * forwarded.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.TerminationPoint;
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

public class CreationFormTerminationPointAction extends Action implements TerminationPointConstants  {

   public ActionForward execute( ActionMapping mapping, 
                                 ActionForm form, 
                                 HttpServletRequest request, 
                                 HttpServletResponse response ) throws IOException, ServletException, ParseException {
	   if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
	       String forward = "failure";
	       Connection dbconn = null;
	
		   try {
		     TerminationPointForm frm = (TerminationPointForm)form;
		     if (frm == null) frm = new TerminationPointForm();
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
	           dbconn = datasource.getConnection();
	
	           String terminationpointid = frm.getTerminationpointid();
		   String name = frm.getName();
		   String ne_id = frm.getNe_id();
		   String ec_id = frm.getEc_id();
		   String state = frm.getState();
		
		   TerminationPoint terminationpoint = new TerminationPoint();
		   terminationpoint.setTerminationpointid(terminationpointid);

		   terminationpoint.setName(name);

		   HashMap map = null;
		   String showValue = null;
		   ArrayList list = null;

		   // The submitted ne_id seeds the lookup. The map's "value" becomes the stored id, and
		   // its "label", kept in the ne_id variable, becomes the NE_IdShowValue display text.
		   map = TerminationPoint.ne_idListOfValues(dbconn,ne_id);
			showValue = (String) map.get("value");
			ne_id = (String) map.get("label");
			list = (ArrayList) map.get("listOfValues");
			terminationpoint.setNe_id(showValue);
			// The form now holds the resolved network element, which the EC id lookup below reads
			// back through frm.getNe_id().
			frm.setNe_id(showValue);
			request.setAttribute("NE_IdShowValue" , ne_id);
			request.setAttribute("NE_IdListOfValues", list);

		   // EC ids are filtered by the network element chosen above
		   map = TerminationPoint.ec_idListOfValues(dbconn,ec_id, frm.getNe_id());
			// The second lookup reuses map, showValue and list, so the network element results are
			// published above before being overwritten.
			showValue = (String) map.get("value");
			ec_id = (String) map.get("label");
			list = (ArrayList) map.get("listOfValues");
			terminationpoint.setEc_id(showValue);
			frm.setEc_id(showValue);
			request.setAttribute("EC_IdShowValue" , ec_id);
			request.setAttribute("EC_IdListOfValues", list);

		   // State is taken from the form as entered, with no lookup.
		   terminationpoint.setState(state);

	           request.setAttribute("TerminationPoint" , terminationpoint);
	           request.getSession().setAttribute("TerminationPoint" , terminationpoint );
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
		       if ( dbconn!= null ) dbconn.close();
			} catch (Exception e) { }
		}
		// Only SQLException is caught; any other exception propagates once the finally block has
		// closed the connection.
		return mapping.findForward( forward );
		
    } else {
        return mapping.findForward("nullSession");
    }

	}
}
