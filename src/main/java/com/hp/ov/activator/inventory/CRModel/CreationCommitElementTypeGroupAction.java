package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.ElementTypeGroup;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that creates an ElementTypeGroup from name, description and vendor, in one
 * transaction on the datasource named by the "datasource" request parameter. Forwards are
 * "nullSession", "failure", "error" and "success".
 */
public class CreationCommitElementTypeGroupAction extends Action implements ElementTypeGroupConstants {

	public ActionForward execute(ActionMapping mapping,
	                             ActionForm form,
	                             HttpServletRequest request,
	                             HttpServletResponse response)
		throws IOException, ServletException, ParseException, Exception {
		ActionForward returnCode;
		
		// First, check if a session is available and contains a valid user. If there is no valid
		// user, then do not allow any ModelModule operation.
		HttpSession session = request.getSession();
		// getSession() creates a session when none exists, so the "user" attribute is what decides
		// access.
		if (session == null || session.getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
		
  	    // By default, assume failure. The outcome below sets the final return code.
		returnCode = mapping.findForward("failure");
		// Load the message resources for this request.
		getResources(request);

		// Get the datasource named in the request.
		Connection connection = null;
		String datasource = request.getParameter("datasource");
		if (datasource == null || datasource.equals("")) {
			returnCode = mapping.findForward("failure");
			// Add the uri to the request. This is the requested resource.
	      	request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
			return returnCode;
		}
		
		try {
			DataSource dataSource = InventoryTreeServlet.getDatasource(datasource);
			// Get a database connection for that datasource.
			if (dataSource != null) {
				// Initialize a new connection instance.
				connection = dataSource.getConnection();
				// Auto-commit is off so that the store and both hooks either all commit or all
				// roll back.
				connection.setAutoCommit(false);
			} else {
				returnCode = mapping.findForward("failure");
				// Add the uri to the request. This is the requested resource.
		      	request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				// The finally block still runs on this return; connection is null at this point,
				// so there is nothing to close.
				return returnCode;
			}

			// First, extract the action form (attribute parameters) from the form.
			ElementTypeGroupForm elementtypegroupFormO = (ElementTypeGroupForm)form;

			ElementTypeGroup elementtypegroupO = new ElementTypeGroup();
			int operationErrors = 0;
			// Ordinary attributes: set them all, converting types as needed.
			elementtypegroupO.setName(elementtypegroupFormO.getName());
			elementtypegroupO.setDescription(elementtypegroupFormO.getDescription());
			elementtypegroupO.setVendor(elementtypegroupFormO.getVendor());

			// Now execute the actual database transaction, along with all the custom
			// prolog and epilog code to be prepended or appended to it.
			try {
				// Custom code BEFORE the object is stored.
				executeGuiStorage(connection, request, response, elementtypegroupO, elementtypegroupFormO);
				
				// Store the object in the database.
				elementtypegroupO.store(connection);
				
				// Custom code AFTER the object is stored.
				executeGuiPostStorage(connection, request, response, elementtypegroupO, elementtypegroupFormO);
				connection.commit();
			} catch (Exception ee) {
				if (connection != null) {
					try {
						// A rollback failure is ignored so the reported message is the one from
						// the storage failure.
						connection.rollback();
					} catch (SQLException eee) {
						// Don't populate anything more.
					}
				}
				operationErrors++;
				returnCode = mapping.findForward("error");
				// Add the uri to the request. This is the requested resource.
		      	request.setAttribute("ERROR_ACTION", request.getRequestURI());
		      	// The general error message ("a SQL exception has occurred")...
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
				// Get the error message, and add it to the request. Just make sure that
				// all end of line (\n) characters are converted to spaces.
				String errorMessage = ee.getMessage();
				if (errorMessage == null) {
					// Keeps the replace below from failing on exceptions without a message.
					errorMessage = "null";
				}
				request.setAttribute("EXCEPTION_MESSAGE",
					errorMessage.replace('\n', ' '));
			}

			// Put the "Name" attribute into the request. This will be used to generate
			// the confirmation message.
			if (operationErrors == 0) {
				// Reached only if the inner try ended with commit; otherwise operationErrors is 1
				// and "error" stays.
				returnCode = mapping.findForward("success");
				// The name goes into the request as a String for the confirmation message.
				request.setAttribute("Name",
					"" + 
					elementtypegroupO.getName());
				request.setAttribute("___refreshTree", "true");
			}
		} catch (SQLException ee) {
			returnCode = mapping.findForward("error");
			// Add the uri to the request. This is the requested resource.
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			// The general error message ("a SQL exception has occurred")...
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
			// Get the SQL error message, and add it to the request. Just make sure that
			// all end of line (\n) characters are converted to spaces.
			request.setAttribute("EXCEPTION_MESSAGE",
					String.valueOf(ee.getMessage()).replace('\n', ' '));
		} finally {
			try {
				if (connection != null) {
					connection.close();
				}
			} catch (Exception eee) {
				// don't do a thing...
			}
		}
		return returnCode;
	}

	/**
	 * Runs before store on the uncommitted connection. An exception here means nothing is stored
	 * and the request forwards to "error".
	 */
	public void executeGuiStorage(Connection connection,
		HttpServletRequest request, HttpServletResponse response,
		ElementTypeGroup elementtypegroupO,
		ElementTypeGroupForm elementtypegroupFormO) throws Exception {
// ====EDIT-START====



// ====EDIT-FINISH====
	}
	
	/**
	 * Runs after store and before commit. Its writes share the transaction, and an exception rolls
	 * back the stored group too.
	 */
	public void executeGuiPostStorage(Connection connection,
		HttpServletRequest request, HttpServletResponse response,
		ElementTypeGroup elementtypegroupO,
		ElementTypeGroupForm elementtypegroupFormO) throws Exception {
// ====EDIT-START====



// ====EDIT-FINISH====
	}
}
