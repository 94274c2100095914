/*
 * Prepares the edit page for one OS version record. It checks for a session user, finds the named
 * data source, loads the record by key, and merges non-empty form fields over the stored name,
 * group and description. The merged values go back onto the record and the form. The group value
 * is first passed through its list-of-values lookup, which also supplies the choice list and label
 * for the page. The record ends up in both request and session. The forward name reports the
 * outcome, and failures leave error attributes on the request.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.OSVersion;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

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

public class UpdateFormOSVersionAction extends Action implements OSVersionConstants
{
	public ActionForward execute
	(
	    ActionMapping mapping,
	    ActionForm form,
	    HttpServletRequest request,
	    HttpServletResponse response
	)throws IOException,ServletException,ParseException
	{
		// Without a session "user" attribute, nothing else runs and no connection is opened.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null )
		{
		    return mapping.findForward("nullSession");
		}

		String forwardName = "failure";

		Connection connection = null;

		// An explicit "_pk_" request parameter takes precedence over the form's osversionname when
		// choosing which record to load.
		String _pk_ = request.getParameter("_pk_");

		try
		{
			OSVersionForm aForm = (OSVersionForm)form;

			getResources(request);

			// Get data source from servlet
		    String datasourceName = request.getParameter("datasource");

		    // An empty data source name returns directly with "failure"; there is no connection to
		    // release at this point.
		    if (datasourceName == null || datasourceName.equals(""))
		    {
				// Save our error messages, and display them on the invoker's page
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
			 	request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

			    return(mapping.findForward(forwardName));
		    }
		    else
		    {
		        DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);

				// An unresolved data source leaves forwardName at "failure" and continues to the
				// common return, passing through finally with a null connection.
				if (ds == null)
				{
					// Save our error messages, and display them on the invoker's page
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
				 	request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

	                forwardName = "failure";
				}
				else
				{
					// Once this succeeds, the finally block closes the connection on every later
					// exit, including the "not-found" return.
					connection = ds.getConnection();

				 	if (_pk_ == null || _pk_.equals(""))
						_pk_ = aForm.getOsversionname();

		 			OSVersion theOSVersion = OSVersion.findByPrimaryKey(connection, _pk_);

                    // The hash reflects the stored record before form values overwrite its fields.
                    // It is computed before the null check, so it is also set when nothing was
                    // found.
                    request.setAttribute("__HASH_CODE",
                    String.valueOf(ActivatorUtils.calculateHashValue(theOSVersion)));

					if (theOSVersion == null)
					{
						// Save our error messages, and display them on the invoker's page
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
					 	request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

						return(mapping.findForward("not-found"));
					}
					else
					{
						String osversionname = theOSVersion.getOsversionname();
						String osversiongroup = theOSVersion.getOsversiongroup();
						String description = theOSVersion.getDescription();
						// Non-empty form values take precedence over the stored ones
						try {
						    // Each override has its own try block, so a failing getter affects
						    // only its own field. An empty form value never clears a stored one: a
						    // stored description "abc" with form value "" keeps "abc".
						    if (aForm.getOsversionname() != null && !aForm.getOsversionname().equals(""))
						       osversionname = aForm.getOsversionname();
						}
					    catch (Exception e) {}
						try {
						    if (aForm.getOsversiongroup() != null && !aForm.getOsversiongroup().equals(""))
						       osversiongroup = aForm.getOsversiongroup();
						}
					    catch (Exception e) {}
						try {
						    if (aForm.getDescription() != null && !aForm.getDescription().equals(""))
						       description = aForm.getDescription();
						}
					    catch (Exception e) {}

						theOSVersion.setOsversionname(osversionname);
						// Keeps a null name null in the form instead of turning it into the text
						// "null" through string concatenation.
						if (osversionname != null)
							aForm.setOsversionname(""+osversionname);
						else
							aForm.setOsversionname(null);

						// Setup the list of values for osversiongroup
						{
							// The merged group value is passed to the lookup. Its returned "value"
							// entry replaces the group on both the record and the form, so the
							// page shows what the lookup resolved rather than the raw input.
							HashMap mapOsversiongroup = OSVersion.osversiongroupListOfValues(connection, osversiongroup);

							String osversiongroupShowValue = (String)mapOsversiongroup.get("value");
							String osversiongroupListOfValuesLabel = (String)mapOsversiongroup.get("label");
							ArrayList osversiongroupListOfValues = (ArrayList)mapOsversiongroup.get("listOfValues");

							theOSVersion.setOsversiongroup(osversiongroupShowValue);

							aForm.setOsversiongroup(osversiongroupShowValue);
							// The "label" entry from the map is published under the ShowValue
							// attribute name.
							request.setAttribute("OSVersionGroupShowValue",osversiongroupListOfValuesLabel);
							request.setAttribute("OSVersionGroupListOfValues",osversiongroupListOfValues);
						}

						theOSVersion.setDescription(description);
						// Same null handling as the name: null stays null and anything else is
						// copied as text.
						if (description != null)
							aForm.setDescription(""+description);
						else
							aForm.setDescription(null);

						request.setAttribute("OSVersion",theOSVersion);

						// Also kept in the session under the same name, so the record outlives
						// this request.
						request.getSession().setAttribute("OSVersion",theOSVersion);

						forwardName = "success";
					}
				}
		    }
		}
		catch (SQLException eSQL)
		{
			// Save our error messages, and display them on the invoker's page
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
		 	request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
		 	// A null SQL message appears as the text "null". Newlines are replaced so the message
		 	// fits on one line of the error page.
		 	request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(eSQL.getMessage()).replace('\n',' '));

			forwardName = "failure";
		}
		finally
		{
			try
			{
				// Close failures are ignored, so cleanup cannot change the forward already
				// decided.
				if (connection != null) connection.close();
			}
			catch (Exception ignore)
			{
				// ignore Exception
			}
		}
		// Reached with "success" only when the record was found and all three fields were merged
		// without an SQLException.
		return(mapping.findForward(forwardName));
	}
}
