/*
 * Shows one Sh_RCMembership record, whose key is built from three values: RC name, VRF name and NE
 * id. Each value is taken from a request attribute when non-empty and from the form otherwise. The
 * lookup needs a "user" session attribute and a non-empty "datasource" parameter. A found bean is
 * stored as request attribute "Sh_RCMembership" for the "success" forward, and each later failure
 * sets ERROR_ACTION and ERROR_MESSAGE before forwarding to "failure" or "not-found".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_RCMembership;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormSh_RCMembershipAction extends Action implements Sh_RCMembershipConstants 
 {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
		throws IOException, ServletException {




		// The "user" attribute gates the whole lookup; without it the request goes to
		// "nullSession" and no request attributes are set.
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {
		Sh_RCMembershipForm manageForm = (Sh_RCMembershipForm) form;
		Connection connection = null;
		Sh_RCMembership Sh_RCMembership = null;
		String nextPage = "failure";
		getResources(request);
		
        String datasource = request.getParameter("datasource");
        if ((datasource == null) || datasource.equals("")) {
			// datasource name was not correctly specified
          nextPage = "failure";
          request.setAttribute ("ERROR_ACTION", request.getRequestURI());
          request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
          return mapping.findForward (nextPage);
        }

		try {
          DataSource ds = InventoryTreeServlet.getDatasource (datasource);
          if (ds != null) {
            connection=ds.getConnection();
    		
    		
String RCName = (String)request.getAttribute ("RCName");
if ((RCName == null) || RCName.equals(""))
	RCName = manageForm.getRcname();

// NE_ID is read second here but placed last in the key below, so the read order is not the key
// order.
String NE_ID_7 = (String)request.getAttribute ("NE_ID");
if ((NE_ID_7 == null) || NE_ID_7.equals(""))
	NE_ID_7 = manageForm.getNe_id();

String VRFName = (String)request.getAttribute ("VRFName");
if ((VRFName == null) || VRFName.equals(""))
	VRFName = manageForm.getVrfname();

			// Joins the parts as RCName||VRFName||NE_ID; for example "rc1", "v1" and "7" give
			// "rc1||v1||7". String concatenation turns a null part into the text "null" rather
			// than failing.
			String primaryKey = "";
			primaryKey += RCName;
			primaryKey += "||";

			primaryKey += VRFName;
			primaryKey += "||";

			primaryKey += NE_ID_7;
    		
			// The composite string is passed as the single key; if no record matches, the code
			// forwards to "not-found" below, and finally still closes the connection.
			Sh_RCMembership = com.hp.ov.activator.vpn.inventory.Sh_RCMembership.findByPrimaryKey
			(connection, primaryKey);
    		
			if (Sh_RCMembership == null) {
			  request.setAttribute ("ERROR_ACTION", request.getRequestURI());
			  request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
			  return mapping.findForward("not-found");
			}

// The six fields are read into locals and each is handed back to its own setter on the same bean.
String RCName_8 = Sh_RCMembership.getRcname();

String NE_ID_9 = Sh_RCMembership.getNe_id();

String VRFName_10 = Sh_RCMembership.getVrfname();

String Marker_11 = Sh_RCMembership.getMarker();

String uploadStatus_12 = Sh_RCMembership.getUploadstatus();

String DBPrimaryKey_13 = Sh_RCMembership.getDbprimarykey();

			Sh_RCMembership.setRcname (RCName_8);

			Sh_RCMembership.setNe_id (NE_ID_9);

			Sh_RCMembership.setVrfname (VRFName_10);

			Sh_RCMembership.setMarker (Marker_11);

			Sh_RCMembership.setUploadstatus (uploadStatus_12);

			Sh_RCMembership.setDbprimarykey (DBPrimaryKey_13);

			request.setAttribute ("Sh_RCMembership", Sh_RCMembership);
    		
            nextPage = "success";
          } else {
            nextPage = "failure";
            request.setAttribute ("ERROR_ACTION", request.getRequestURI());
            request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
          }
        } catch (SQLException e) {
          request.setAttribute ("ERROR_ACTION", request.getRequestURI());
          request.setAttribute ("ERROR_MESSAGE", "jsp.sql.query.error");
          // A null exception message becomes "null" through String.valueOf, and newlines become
          // spaces.
          request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
          nextPage = "failure";
        } finally {
          try {
            // This runs even after the "not-found" return; an exception from close is ignored so
            // it cannot change the result.
            if (connection != null) connection.close();
          } catch (Exception e) {
          }
        }

	return mapping.findForward(nextPage);
	}
	else {  //Session is null
		return mapping.findForward("nullSession");
	}
  }
}
