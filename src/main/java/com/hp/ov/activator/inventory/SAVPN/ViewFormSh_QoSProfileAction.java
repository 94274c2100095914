/*
 * Shows one Sh_QoSProfile record. When the session holds a "user" attribute and the "datasource"
 * parameter is non-empty, it opens a connection from that data source, loads the record by its
 * name and puts the bean on the request as "Sh_QoSProfile" before forwarding to "success". Each
 * failure after the session check sets ERROR_ACTION and ERROR_MESSAGE on the request and chooses
 * its own forward, and a finally block closes any connection that was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_QoSProfile;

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

public class ViewFormSh_QoSProfileAction extends Action implements Sh_QoSProfileConstants 
 {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
		throws IOException, ServletException {




		// getSession() with no argument creates a session if none exists, so the "user" attribute
		// is what actually decides between this branch and "nullSession".
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {
		Sh_QoSProfileForm manageForm = (Sh_QoSProfileForm) form;
		Connection connection = null;
		Sh_QoSProfile Sh_QoSProfile = null;
		String nextPage = "failure";
		getResources(request);
		
        String datasource = request.getParameter("datasource");
        // This is checked before any connection is opened, so a missing or empty name returns at
        // once without touching the database.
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
    		
    		
// A non-empty request attribute takes precedence over the form field; null or "" falls back to the
// form's getQosprofilename().
String QoSProfileName = (String)request.getAttribute ("QoSProfileName");
if ((QoSProfileName == null) || QoSProfileName.equals(""))
	QoSProfileName = manageForm.getQosprofilename();

    		
			Sh_QoSProfile = com.hp.ov.activator.vpn.inventory.Sh_QoSProfile.findByPrimaryKey
			(connection, QoSProfileName);
    		
			// Returning here still runs the finally block, so the connection is closed before the
			// "not-found" forward.
			if (Sh_QoSProfile == null) {
			  request.setAttribute ("ERROR_ACTION", request.getRequestURI());
			  request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
			  return mapping.findForward("not-found");
			}

// Each column is read into a local and handed back to the matching setter on the same bean before
// the bean goes on the request.
String QoSProfileName_6 = Sh_QoSProfile.getQosprofilename();

String CustomerId_7 = Sh_QoSProfile.getCustomerid();

String Prefix_8 = Sh_QoSProfile.getPrefix();

String Layer_9 = Sh_QoSProfile.getLayer();

String Description_10 = Sh_QoSProfile.getDescription();

String PEQoSProfileName_11 = Sh_QoSProfile.getPeqosprofilename();

String ProfileName_In_12 = Sh_QoSProfile.getProfilename_in();

String ProfileName_Out_13 = Sh_QoSProfile.getProfilename_out();

String uploadStatus_14 = Sh_QoSProfile.getUploadstatus();

String DBPrimaryKey_15 = Sh_QoSProfile.getDbprimarykey();

String Marker_16 = Sh_QoSProfile.getMarker();

String Compliant_17 = Sh_QoSProfile.getCompliant();

			Sh_QoSProfile.setQosprofilename (QoSProfileName_6);

			Sh_QoSProfile.setCustomerid (CustomerId_7);

			Sh_QoSProfile.setPrefix (Prefix_8);

			Sh_QoSProfile.setLayer (Layer_9);

			Sh_QoSProfile.setDescription (Description_10);

			Sh_QoSProfile.setPeqosprofilename (PEQoSProfileName_11);

			Sh_QoSProfile.setProfilename_in (ProfileName_In_12);

			Sh_QoSProfile.setProfilename_out (ProfileName_Out_13);

			Sh_QoSProfile.setUploadstatus (uploadStatus_14);

			Sh_QoSProfile.setDbprimarykey (DBPrimaryKey_15);

			Sh_QoSProfile.setMarker (Marker_16);

			Sh_QoSProfile.setCompliant (Compliant_17);

			request.setAttribute ("Sh_QoSProfile", Sh_QoSProfile);
    		
            nextPage = "success";
          } else {
            nextPage = "failure";
            request.setAttribute ("ERROR_ACTION", request.getRequestURI());
            request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
          }
        } catch (SQLException e) {
          request.setAttribute ("ERROR_ACTION", request.getRequestURI());
          request.setAttribute ("ERROR_MESSAGE", "jsp.sql.query.error");
          // String.valueOf turns a null message into the text "null", and newlines become spaces
          // so the text stays on one line.
          request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
          nextPage = "failure";
        } finally {
          try {
            // An exception from close is swallowed so it cannot override the forward already
            // chosen.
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
