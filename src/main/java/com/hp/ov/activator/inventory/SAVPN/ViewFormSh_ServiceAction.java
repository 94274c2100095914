/*
 * Shows one Sh_Service record looked up by its service id. After the session check it requires a
 * non-empty "datasource" parameter, opens a connection from that data source and loads the record.
 * The bean is stored as request attribute "Sh_Service" and the request goes to "success". Each
 * later failure sets ERROR_ACTION and ERROR_MESSAGE (and EXCEPTION_MESSAGE for SQL errors) and
 * forwards to "failure" or "not-found", and finally closes any opened connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Service;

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

public class ViewFormSh_ServiceAction extends Action implements Sh_ServiceConstants 
 {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
		throws IOException, ServletException {




		// Because getSession() creates a session when one is missing, this test in effect checks
		// only for the "user" attribute.
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {
		Sh_ServiceForm manageForm = (Sh_ServiceForm) form;
		Connection connection = null;
		Sh_Service Sh_Service = null;
		// This stays "failure" unless the data source exists, the record is found and no
		// SQLException is thrown.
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
    		
    		
// The attribute name is "ServiceId" while the form getter is getServiceid; a non-empty attribute
// is preferred, else the form value is used.
String ServiceID = (String)request.getAttribute ("ServiceId");
if ((ServiceID == null) || ServiceID.equals(""))
	ServiceID = manageForm.getServiceid();

    		
			Sh_Service = com.hp.ov.activator.vpn.inventory.Sh_Service.findByPrimaryKey
			(connection, ServiceID);
    		
			// No match ends here, and the finally block still closes the connection before
			// "not-found".
			if (Sh_Service == null) {
			  request.setAttribute ("ERROR_ACTION", request.getRequestURI());
			  request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
			  return mapping.findForward("not-found");
			}

// Each field is read into a local and then passed back to its matching setter on the same bean.
String ServiceID_6 = Sh_Service.getServiceid();

String CustomerID_7 = Sh_Service.getCustomerid();

String ServiceName_8 = Sh_Service.getServicename();

String InitiationDate_9 = Sh_Service.getInitiationdate();

String ActivationDate_10 = Sh_Service.getActivationdate();

String ModificationDate_11 = Sh_Service.getModificationdate();

String State_12 = Sh_Service.getState();

String Type_13 = Sh_Service.getType();

String ContactPerson_14 = Sh_Service.getContactperson();

String Comments_15 = Sh_Service.getComments();

String marker_16 = Sh_Service.getMarker();

String uploadStatus_17 = Sh_Service.getUploadstatus();

String DBPrimaryKey_18 = Sh_Service.getDbprimarykey();

 // __count is the only int among these fields; it is copied back through set__count like the
 // Strings.
 int _Count_19 = Sh_Service.get__count(); 

			Sh_Service.setServiceid (ServiceID_6);

			Sh_Service.setCustomerid (CustomerID_7);

			Sh_Service.setServicename (ServiceName_8);

			Sh_Service.setInitiationdate (InitiationDate_9);

			Sh_Service.setActivationdate (ActivationDate_10);

			Sh_Service.setModificationdate (ModificationDate_11);

			Sh_Service.setState (State_12);

			Sh_Service.setType (Type_13);

			Sh_Service.setContactperson (ContactPerson_14);

			Sh_Service.setComments (Comments_15);

			Sh_Service.setMarker (marker_16);

			Sh_Service.setUploadstatus (uploadStatus_17);

			Sh_Service.setDbprimarykey (DBPrimaryKey_18);

			 Sh_Service.set__count (_Count_19); 

			request.setAttribute ("Sh_Service", Sh_Service);
    		
            nextPage = "success";
          } else {
            // This branch is reached when getDatasource gives null for the name; no connection was
            // opened, so finally has nothing to close.
            nextPage = "failure";
            request.setAttribute ("ERROR_ACTION", request.getRequestURI());
            request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
          }
        } catch (SQLException e) {
          request.setAttribute ("ERROR_ACTION", request.getRequestURI());
          request.setAttribute ("ERROR_MESSAGE", "jsp.sql.query.error");
          // String.valueOf keeps a null message from throwing, and newlines are replaced so the
          // text stays on one line.
          request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
          nextPage = "failure";
        } finally {
          try {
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
