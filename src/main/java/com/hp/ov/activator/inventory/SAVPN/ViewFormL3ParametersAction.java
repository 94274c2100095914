/*
 * Loads one L3 parameter by name and passes it to a Struts view. execute checks the session,
 * resolves a DataSource from the datasource parameter, opens one connection and reads the record
 * with L3Parameters.findByPrimaryKey. The record goes to the request on success, while the error
 * paths set ERROR_ACTION and ERROR_MESSAGE and choose a forward. The connection is closed in
 * finally on every exit.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3Parameters;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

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
 * Extends the plain Struts Action, so getResources and execute come straight from Struts.
 */
public class ViewFormL3ParametersAction extends Action implements L3ParametersConstants {


public ActionForward execute(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse)
		throws IOException, ServletException {

	
	// Check Session Timeout
	HttpSession  session = httpservletrequest.getSession();

	// A session with no user attribute ends at nullSession before the datasource parameter is
	// read.
	if ( session == null || session.getAttribute("user") == null) {
		return (actionmapping.findForward("nullSession")) ;
    }

	
	// Any path that never reaches the success assignment ends on the failure forward.
	String forwardstring = "failure";
	Connection connection = null;

	try {
		
		// The mapping must supply an L3ParametersForm, whose name is used only when the Name
		// attribute is missing or empty.
		L3ParametersForm l3parametersform = (L3ParametersForm) actionform;
		getResources(httpservletrequest);

		// Retrieve the datasource name from the request
		String datasourceKey = httpservletrequest.getParameter("datasource");
		// Null and empty datasource parameters are both reported with
		// datasource.empty.errorMessage.
		if ((datasourceKey != null) && (!datasourceKey.equals(""))) {

			DataSource ds = InventoryTreeServlet.getDatasource(datasourceKey);
			if ( ds != null) {

				//get connection
				connection = ds.getConnection();
				//find the corresponding L3Parameters bean
				L3Parameters l3parameters = null;
				// The Name request attribute wins over the form; an attribute of "" counts as
				// missing, so the form's name is used instead.
				String name = (String)httpservletrequest.getAttribute("Name");
				if ( name == null || name.equals(""))
					name = l3parametersform.getName();

				l3parameters = L3Parameters.findByPrimaryKey(connection,name);
				

				// No record for the name leads to not-found; the finally block still closes the
				// connection after this return.
				if ( l3parameters == null) {
					// Could not find the bean, forward to 'not-found'
					
					httpservletrequest.setAttribute("ERROR_ACTION", 
								httpservletrequest.getRequestURI());
					httpservletrequest.setAttribute("ERROR_MESSAGE", 
								"jsp.sql.notfound.error");

					return (actionmapping.findForward("not-found"));
				}

				

					// copy the values read by findByPrimaryKey back onto the bean
					String nameReturn = l3parameters.getName();
					// value is a primitive boolean, so it always has a value and cannot be null.
					boolean valueReturn = l3parameters.getValue();					
					String descriptionReturn = l3parameters.getDescription();

					l3parameters.setName(nameReturn );
					l3parameters.setValue(valueReturn );
					l3parameters.setDescription(descriptionReturn );
					
					
					
					
					// The record is exposed under the request attribute L3Parameters for the page
					// that shows it.
					httpservletrequest.setAttribute("L3Parameters", l3parameters);
					forwardstring = "success";
			}
			else {
				// Datasource bean could not be found
				httpservletrequest.setAttribute("ERROR_ACTION", 
							httpservletrequest.getRequestURI());
				httpservletrequest.setAttribute("ERROR_MESSAGE", 
							"datasource.not_found_in_session.errorMessage");
				
				forwardstring = "failure";
			}

		}
		else {
			// Datasource key is null or empty
			httpservletrequest.setAttribute("ERROR_ACTION", 
						httpservletrequest.getRequestURI());
			httpservletrequest.setAttribute("ERROR_MESSAGE", 
						"datasource.empty.errorMessage");
			
			forwardstring = "failure";
		}


	} catch (SQLException sqle) {
            httpservletrequest.setAttribute("ERROR_ACTION", 
                        httpservletrequest.getRequestURI());
            httpservletrequest.setAttribute("ERROR_MESSAGE", 
                        "jsp.sql.query.error");
            // A null SQL message becomes the text null, and newlines become spaces.
            httpservletrequest.setAttribute("EXCEPTION_MESSAGE", 
                        String.valueOf(sqle.getMessage()).replace('\n', ' '));
            
            forwardstring = "failure";
	} finally {
		// Close failures are ignored so the forward already chosen stands.
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (Exception ex) {
			//ignore exception
		}
	}

	return (actionmapping.findForward(forwardstring));
	}
}
