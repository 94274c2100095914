/*
 * Prepares the edit page for one OS version group record. It checks for a session user, finds the
 * named data source, loads the record by key, and merges non-empty form values for name, vendor
 * and description over the stored ones. The vendor is passed through its list-of-values lookup,
 * whose resolved value replaces it on the record and form and whose label and options go to the
 * request. The merged record ends up in both request and session. The chosen forward reports the
 * result, and failures set error attributes for the page.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.OSVersionGroup;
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

public class UpdateFormOSVersionGroupAction extends Action implements OSVersionGroupConstants
{
	public ActionForward execute
	(
	    ActionMapping mapping,
	    ActionForm form,
	    HttpServletRequest request,
	    HttpServletResponse response
	)throws IOException,ServletException,ParseException
	{
		// Requests without a session "user" attribute go straight to "nullSession", before any
		// form or database access.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null )
		{
		    return mapping.findForward("nullSession");
		}

		String forwardName = "failure";

		Connection connection = null;

		// A non-empty "_pk_" request parameter selects the record; otherwise the form's
		// osversiongroupname is used as the key.
		String _pk_ = request.getParameter("_pk_");

		try
		{
			OSVersionGroupForm aForm = (OSVersionGroupForm)form;

			getResources(request);

			// Get data source from servlet
		    String datasourceName = request.getParameter("datasource");

		    // Returning here is possible because no connection exists yet; the finally block only
		    // closes a non-null connection.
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

				// An unknown data source name sets error attributes and falls through to the
				// common return with "failure".
				if (ds == null)
				{
					// Save our error messages, and display them on the invoker's page
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
				 	request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

	                forwardName = "failure";
				}
				else
				{
					// From this point, the finally block closes the connection on every exit path,
					// including the early "not-found" return.
					connection = ds.getConnection();

				 	if (_pk_ == null || _pk_.equals(""))
						_pk_ = aForm.getOsversiongroupname();

		 			OSVersionGroup theOSVersionGroup = OSVersionGroup.findByPrimaryKey(connection, _pk_);

                    // The hash is computed from the record as read, before the merge below changes
                    // its fields, and before the null check.
                    request.setAttribute("__HASH_CODE",
                    String.valueOf(ActivatorUtils.calculateHashValue(theOSVersionGroup)));

					if (theOSVersionGroup == null)
					{
						// Save our error messages, and display them on the invoker's page
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
					 	request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

						return(mapping.findForward("not-found"));
					}
					else
					{
						String osversiongroupname = theOSVersionGroup.getOsversiongroupname();
						String vendor = theOSVersionGroup.getVendor();
						String description = theOSVersionGroup.getDescription();
						// Non-empty form values take precedence over the stored ones
						try {
						    // Each field is merged in its own try block, so a getter failure only
						    // leaves that field at its stored value. An empty form string keeps
						    // the stored value: a stored vendor "V1" with form value "" stays
						    // "V1".
						    if (aForm.getOsversiongroupname() != null && !aForm.getOsversiongroupname().equals(""))
						       osversiongroupname = aForm.getOsversiongroupname();
						}
					    catch (Exception e) {}
						try {
						    if (aForm.getVendor() != null && !aForm.getVendor().equals(""))
						       vendor = aForm.getVendor();
						}
					    catch (Exception e) {}
						try {
						    if (aForm.getDescription() != null && !aForm.getDescription().equals(""))
						       description = aForm.getDescription();
						}
					    catch (Exception e) {}

						theOSVersionGroup.setOsversiongroupname(osversiongroupname);
						// Null is kept as null here, because ""+null would put the text "null"
						// into the form.
						if (osversiongroupname != null)
							aForm.setOsversiongroupname(""+osversiongroupname);
						else
							aForm.setOsversiongroupname(null);

						// Setup the list of values for vendor
						{
							// The merged vendor is passed to the lookup, which returns "value",
							// "label" and "listOfValues" entries. The resolved "value" becomes the
							// vendor on both record and form.
							HashMap mapVendor = OSVersionGroup.vendorListOfValues(connection, vendor);

							String vendorShowValue = (String)mapVendor.get("value");
							String vendorListOfValuesLabel = (String)mapVendor.get("label");
							ArrayList vendorListOfValues = (ArrayList)mapVendor.get("listOfValues");

							theOSVersionGroup.setVendor(vendorShowValue);

							aForm.setVendor(vendorShowValue);
							// The ShowValue attribute carries the lookup's "label" entry, not its
							// "value" entry.
							request.setAttribute("VendorShowValue",vendorListOfValuesLabel);
							request.setAttribute("VendorListOfValues",vendorListOfValues);
						}

						theOSVersionGroup.setDescription(description);
						// Same null handling as the name field: a null description stays null in
						// the form.
						if (description != null)
							aForm.setDescription(""+description);
						else
							aForm.setDescription(null);

						request.setAttribute("OSVersionGroup",theOSVersionGroup);

						// Stored in the session as well as the request, under the same attribute
						// name.
						request.getSession().setAttribute("OSVersionGroup",theOSVersionGroup);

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
		 	// String.valueOf guards against a null message, and newlines are flattened to spaces
		 	// for display on one line.
		 	request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(eSQL.getMessage()).replace('\n',' '));

			forwardName = "failure";
		}
		finally
		{
			try
			{
				// Any close error is discarded so it cannot override the forward already chosen.
				if (connection != null) connection.close();
			}
			catch (Exception ignore)
			{
				// ignore Exception
			}
		}
		// Forwards to "success" only after the record was found and fully merged; every other path
		// that reaches here forwards to "failure".
		return(mapping.findForward(forwardName));
	}
}
