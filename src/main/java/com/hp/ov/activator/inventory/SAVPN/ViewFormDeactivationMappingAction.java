/*
 * Loads one deactivation mapping record, keyed by activation name, and hands it to a view page
 * through a Struts forward. The single execute method runs a fixed chain: require a logged-in
 * session, resolve the data source named by the "datasource" request parameter, open a connection,
 * choose the key, look the record up and store it as the "DeactivationMapping" request attribute.
 * Each failure stops the chain with its own forward name and sets ERROR_ACTION and ERROR_MESSAGE,
 * a message key, for the error page to show.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.DeactivationMapping;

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

public class ViewFormDeactivationMappingAction extends Action implements DeactivationMappingConstants
{
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response)
		throws IOException, ServletException
	{
    		// A session without a "user" attribute goes to the nullSession forward before any
    		// parameter or database work is done.
    		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
    			return actionMapping.findForward("nullSession");
    
		// Only the found-record branch changes this to success; every other path returns its own
		// forward before the final return.
		String forwardPage = "failure";
		
		DeactivationMappingForm form = (DeactivationMappingForm) actionForm;
		
		//Resources contains all the messages from the
		//ApplicationResources.properties file
		getResources(request);

		//get the datasource to get the connection to the db
		String requestDatasource = request.getParameter("datasource");

		// A missing or empty parameter fails here, before any data source lookup is tried.
		if (requestDatasource == null || requestDatasource.equals(""))
		{
			forwardPage = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
			return actionMapping.findForward(forwardPage);
		}
		
		// The parameter is only a name; a null result leads to the else branch below with the
		// not_found_in_session message key.
		DataSource datasource = InventoryTreeServlet.getDatasource(requestDatasource);
		
		Connection connection = null;
		if (datasource != null)
		{
			try
			{
				connection = datasource.getConnection();
				// Holds the activation name, which alone is the lookup key.
				String activationName = "";
				
				//first check in the request attributes for Id
				activationName = (String) request.getAttribute("activationName");
				
				//if not in the request, get it from the formbean
				if (activationName == null || activationName.equals(""))
				{
					// An empty request attribute counts as absent, so the form field is used in
					// that case too.
					activationName = form.getActivationname();
				}
				
				// A null result means no row matched and leads to not-found; a query error arrives
				// instead as the SQLException handled below.
				DeactivationMapping deactivationmapping = DeactivationMapping.findByPrimaryKey(connection, activationName);
				
				if (deactivationmapping != null)
				{
					String activationname = deactivationmapping.getActivationname();
					String deactivationname = deactivationmapping.getDeactivationname();
					
					// Each field is set back to the value just read from the same object.
					deactivationmapping.setActivationname(activationname);
					deactivationmapping.setDeactivationname(deactivationname);
					
					
					// The view page reads the record under this attribute name.
					request.setAttribute("DeactivationMapping", deactivationmapping);
					forwardPage = "success";
				}
				else
				{
					// A forward separate from failure, so a missing record is told apart from a
					// database error.
					forwardPage = "not-found";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return actionMapping.findForward(forwardPage);
				}
			}
			catch (SQLException e)
			{
				forwardPage = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// String.valueOf turns a null exception message into "null", and newlines become
				// spaces to keep the text on one line.
				request.setAttribute("EXCEPTION_MESSAGE",
									String.valueOf(e.getMessage()).replace('\n',' '));
				return actionMapping.findForward(forwardPage);
			}
			finally
			{
				try
				{
					// Runs on every path through the try, including its early returns, so
					// not-found and SQL errors also release the connection; an error while closing
					// is swallowed so the forward already chosen still stands.
					if (connection != null)
						connection.close();
				}
				catch (Exception ignore) {}
			}
		}
		else
		{
			// No connection was opened on this path.
			forwardPage = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			return actionMapping.findForward(forwardPage);
		}
		
		// Only reached after a record was found, so the forward here is success.
		return actionMapping.findForward(forwardPage);
	}
}
