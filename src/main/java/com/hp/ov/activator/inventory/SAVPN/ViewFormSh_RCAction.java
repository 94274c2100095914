/*
 * Shows one Sh_RC record looked up by its RC name. A "user" session attribute and a non-empty
 * "datasource" parameter are required. The loaded bean is stored as request attribute "Sh_RC" and
 * the request goes to "success", while each later failure sets ERROR_ACTION and ERROR_MESSAGE and
 * forwards to "failure" or "not-found".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_RC;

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

public class ViewFormSh_RCAction extends Action implements Sh_RCConstants 
 {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
		throws IOException, ServletException {




		// Without a "user" attribute nothing is read from the database and the request goes
		// straight to "nullSession".
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {
		Sh_RCForm manageForm = (Sh_RCForm) form;
		Connection connection = null;
		Sh_RC Sh_RC = null;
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
          // When getDatasource gives null, the else branch reports it with its own message and no
          // connection is opened.
          if (ds != null) {
            connection=ds.getConnection();
    		
    		
// The "RCName" request attribute wins when non-empty; otherwise the form's rcname is used, and a
// null key is passed on as is.
String RCName = (String)request.getAttribute ("RCName");
if ((RCName == null) || RCName.equals(""))
	RCName = manageForm.getRcname();

    		
			Sh_RC = com.hp.ov.activator.vpn.inventory.Sh_RC.findByPrimaryKey
			(connection, RCName);
    		
			// The return still passes through finally, so the connection is closed before
			// "not-found".
			if (Sh_RC == null) {
			  request.setAttribute ("ERROR_ACTION", request.getRequestURI());
			  request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
			  return mapping.findForward("not-found");
			}

// All eight columns are read into locals and written back to the same bean through the matching
// setters.
String RCName_6 = Sh_RC.getRcname();

String L3VPNID_7 = Sh_RC.getL3vpnid();

String RTExport_8 = Sh_RC.getRtexport();

String RTImport_9 = Sh_RC.getRtimport();

String Type_10 = Sh_RC.getType();

String Marker_11 = Sh_RC.getMarker();

String uploadStatus_12 = Sh_RC.getUploadstatus();

String DBPrimaryKey_13 = Sh_RC.getDbprimarykey();

			Sh_RC.setRcname (RCName_6);

			Sh_RC.setL3vpnid (L3VPNID_7);

			Sh_RC.setRtexport (RTExport_8);

			Sh_RC.setRtimport (RTImport_9);

			Sh_RC.setType (Type_10);

			Sh_RC.setMarker (Marker_11);

			Sh_RC.setUploadstatus (uploadStatus_12);

			Sh_RC.setDbprimarykey (DBPrimaryKey_13);

			request.setAttribute ("Sh_RC", Sh_RC);
    		
            nextPage = "success";
          } else {
            nextPage = "failure";
            request.setAttribute ("ERROR_ACTION", request.getRequestURI());
            request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
          }
        } catch (SQLException e) {
          // Only SQLException is caught here; its message is kept on the request with newlines
          // turned into spaces.
          request.setAttribute ("ERROR_ACTION", request.getRequestURI());
          request.setAttribute ("ERROR_MESSAGE", "jsp.sql.query.error");
          request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
          nextPage = "failure";
        } finally {
          try {
            // Closing runs on every path that opened a connection, and a failure to close is
            // ignored so the chosen forward stands.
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
