package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.ElementComponent;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;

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
 * Struts action that builds an ElementComponent from the submitted form and stores it in one
 * transaction on the datasource named by the "datasource" request parameter. Forwards are
 * "nullSession", "failure" for input or datasource problems, "error" when storing fails, and
 * "success" otherwise.
 */
public class CreationCommitElementComponentAction extends Action implements ElementComponentConstants {

	public ActionForward execute(ActionMapping mapping,
	                             ActionForm form,
	                             HttpServletRequest request,
	                             HttpServletResponse response)
		throws IOException, ServletException, ParseException, Exception {
		ActionForward returnCode;
		
		// First, check if a session is available and contains a valid user. If there is no valid
		// user, then do not allow any ModelModule operation.
		HttpSession session = request.getSession();
		// getSession() creates a session when none exists, so the "user" attribute is what
		// decides. Nothing is read or written before this check.
		if (session == null || session.getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
		
		// Define the date format to parse a date value.
		SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
		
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
				// Auto-commit is off so the pre-storage hook, the store and the post-storage hook
				// succeed or fail together. The commit below is the only point where changes
				// become permanent.
				connection.setAutoCommit(false);
			} else {
				returnCode = mapping.findForward("failure");
				// Add the uri to the request. This is the requested resource.
		      	request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				return returnCode;
			}

			// First, extract the action form (attribute parameters) from the form.
			ElementComponentForm elementcomponentFormO = (ElementComponentForm)form;

			ElementComponent elementcomponentO = new ElementComponent();
			int operationErrors = 0;
			// Ordinary attributes: set them all, converting types as needed.
			elementcomponentO.setElementcomponentid(elementcomponentFormO.getElementcomponentid());
			elementcomponentO.setNe_id(elementcomponentFormO.getNe_id());
			elementcomponentO.setParentec_id(elementcomponentFormO.getParentec_id());
			elementcomponentO.setName(elementcomponentFormO.getName());
			elementcomponentO.setDescription(elementcomponentFormO.getDescription());
			elementcomponentO.setState(elementcomponentFormO.getState());
			elementcomponentO.setEctype(elementcomponentFormO.getEctype());
			elementcomponentO.setType(elementcomponentFormO.getType());
			elementcomponentO.setOthertype(elementcomponentFormO.getOthertype());
			elementcomponentO.setComponentnumber(elementcomponentFormO.getComponentnumber());
			if (elementcomponentFormO.getCapacity() != null && !elementcomponentFormO.getCapacity().equals("")) {
			  	// The value is parsed as a whole number with the default-locale NumberFormat. In an
			  	// English locale "1,250" gives 1250. A value that is not entirely a whole number,
			  	// such as "12.9" or "12abc", forwards to "failure"; the finally block still closes
			  	// the connection.
			  	String capacityText = elementcomponentFormO.getCapacity().trim();
			  	ParsePosition capacityPosition = new ParsePosition(0);
			  	Number capacityValue = NumberFormat.getIntegerInstance().parse(capacityText, capacityPosition);
			  	if (capacityValue == null || capacityPosition.getIndex() != capacityText.length()) {
			  		returnCode = mapping.findForward("failure");
			  		// Add the uri to the request. This is the requested resource.
			  		request.setAttribute("ERROR_ACTION", request.getRequestURI());
			  		// The number format error message.
			  		request.setAttribute("ERROR_MESSAGE", "capacity.error.numberformat");
			  		return returnCode;
			  	}
			  	elementcomponentO.setCapacity(capacityValue.intValue());
			} else {
			  	// A null or empty capacity is stored as 0.
			  	elementcomponentO.setCapacity(0);
			}
			elementcomponentO.setNnmi_uuid(elementcomponentFormO.getNnmi_uuid());
			elementcomponentO.setNnmi_id(elementcomponentFormO.getNnmi_id());
			// Set the nnmi_lastupdate attribute.
	 		if (!elementcomponentFormO.getNnmi_lastupdate().equals("")) {
	 			// See if the date was specified in the correct syntax / no illegal date value!.
		 		try {
		 			// Only a date is read: the pattern has no time fields, and parse ignores any
		 			// text after the date.
		 			elementcomponentO.setNnmi_lastupdate(dateFormatter.parse(elementcomponentFormO.getNnmi_lastupdate()));

				} catch (Exception ee) {
					returnCode = mapping.findForward("failure");
					// Add the uri to the request. This is the requested resource.
			      	request.setAttribute("ERROR_ACTION", request.getRequestURI());
			      	// The date format error message.
					request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdate.error.format");
	    			return returnCode;
				}
	   		} else {
	   			// An empty value takes this branch because parse would reject the empty string.
	   			elementcomponentO.setNnmi_lastupdate("");
			}

			// Now execute the actual database transaction, along with all the custom
			// prolog and epilog code to be prepended or appended to it.
			try {
				// Custom code BEFORE the object is stored.
				executeGuiStorage(connection, request, response, elementcomponentO, elementcomponentFormO);
				
				// Store the object in the database.
				elementcomponentO.store(connection);
				
				// Custom code AFTER the object is stored.
				executeGuiPostStorage(connection, request, response, elementcomponentO, elementcomponentFormO);
				connection.commit();
			} catch (Exception ee) {
				if (connection != null) {
					try {
						// A failed rollback is ignored so the request still reports the original
						// storage exception.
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
					// Keeps the replace below from failing on exceptions that carry no message.
					errorMessage = "null";
				}
				request.setAttribute("EXCEPTION_MESSAGE",
					errorMessage.replace('\n', ' '));
			}

			// Put the "ElementComponentId" attribute into the request. This will be used
			// to generate the confirmation message.
			if (operationErrors == 0) {
				// Reached only when the inner try committed.
				returnCode = mapping.findForward("success");
				request.setAttribute("ElementComponentId",
					"" + 
					elementcomponentO.getElementcomponentid());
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
	 * Runs before store on the same uncommitted connection. An exception here skips the store and
	 * triggers the rollback.
	 */
	public void executeGuiStorage(Connection connection,
		HttpServletRequest request, HttpServletResponse response,
		ElementComponent elementcomponentO,
		ElementComponentForm elementcomponentFormO) throws Exception {
// ====EDIT-START====
			if (! "Slot".equals(elementcomponentO.getEctype()))
			{
				// For every ectype other than "Slot", including null, the stored type is replaced
				// by othertype.
				elementcomponentO.setType(elementcomponentO.getOthertype());
			}
		

// ====EDIT-FINISH====
	}
	
	/**
	 * Runs after store and before commit. Its writes commit together with the row, and an
	 * exception here rolls back the row as well.
	 */
	public void executeGuiPostStorage(Connection connection,
		HttpServletRequest request, HttpServletResponse response,
		ElementComponent elementcomponentO,
		ElementComponentForm elementcomponentFormO) throws Exception {
// ====EDIT-START====

		

// ====EDIT-FINISH====
	}
}
