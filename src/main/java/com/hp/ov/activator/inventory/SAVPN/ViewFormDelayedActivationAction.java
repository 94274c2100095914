/*
 * Loads one delayed activation record by its name and passes it to a view page via a Struts
 * forward. The execute method checks for a logged-in user, resolves the data source named by the
 * "datasource" request parameter, opens a connection, takes the name from the "DAName" request
 * attribute or the form, and looks the record up. A found record is stored as the
 * "DelayedActivation" request attribute with forward success; a missing record, an unknown data
 * source or an SQL error each return their own forward with ERROR_ACTION and ERROR_MESSAGE set.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.DelayedActivation;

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

public class ViewFormDelayedActivationAction extends Action implements DelayedActivationConstants
{
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response)
		throws IOException, ServletException
	{
    		// Without a "user" session attribute the request goes to nullSession and no database
    		// access happens.
    		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
    			return actionMapping.findForward("nullSession");
    
		// Default kept for the error paths; only a found record sets success.
		String forwardPage = "failure";
		
		DelayedActivationForm form = (DelayedActivationForm) actionForm;
		
		//Resources contains all the messages from the
		//ApplicationResources.properties file
		getResources(request);

		//get the datasource to get the connection to the db
		String requestDatasource = request.getParameter("datasource");

		// Null and the empty string are both rejected with the datasource.empty message key.
		if (requestDatasource == null || requestDatasource.equals(""))
		{
			forwardPage = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
			return actionMapping.findForward(forwardPage);
		}
		
		// Looks the connection source up by the given name; null sends the request to the else
		// branch at the end.
		DataSource datasource = InventoryTreeServlet.getDatasource(requestDatasource);
		
		Connection connection = null;
		if (datasource != null)
		{
			try
			{
				connection = datasource.getConnection();
				String daname = "";
				
				//first check in the request attributes for Id
				daname = (String) request.getAttribute("DAName");
				
				//if not in the request, get it from the formbean
				if (daname == null || daname.equals(""))
				{
					// Also used when the attribute is present but empty.
					daname = form.getDaname();
				}
				
				// The name alone is the key; null here means no matching row.
				DelayedActivation delayedactivation = DelayedActivation.findByPrimaryKey(connection, daname);
				
				if (delayedactivation != null)
				{
					daname = delayedactivation.getDaname();
					// The retry count and the days, hours and minutes are copied out as ints and
					// written back unchanged below.
					int numberofretries = delayedactivation.getNumberofretries();
					int days = delayedactivation.getDays();
					int hours = delayedactivation.getHours();
					int minutes = delayedactivation.getMinutes();
					
					delayedactivation.setDaname(daname);
					delayedactivation.setNumberofretries(numberofretries);
					delayedactivation.setDays(days);
					delayedactivation.setHours(hours);
					delayedactivation.setMinutes(minutes);
					
					
					// The view page finds the record under this attribute name.
					request.setAttribute("DelayedActivation", delayedactivation);
					forwardPage = "success";
				}
				else
				{
					// Kept apart from failure so the page can show that the record does not exist
					// rather than that the query failed.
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
				// A null message becomes the text "null", and any newline becomes a space.
				request.setAttribute("EXCEPTION_MESSAGE",
									String.valueOf(e.getMessage()).replace('\n',' '));
				return actionMapping.findForward(forwardPage);
			}
			finally
			{
				try
				{
					// Closes the connection on success, not-found and SQL error alike; any
					// exception from close is ignored so it cannot override the return already
					// under way.
					if (connection != null)
						connection.close();
				}
				catch (Exception ignore) {}
			}
		}
		else
		{
			// The name did not resolve to a data source, so nothing was opened.
			forwardPage = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			return actionMapping.findForward(forwardPage);
		}
		
		// Reachable only on the success path.
		return actionMapping.findForward(forwardPage);
	}
}
