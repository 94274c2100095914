/*
 * Prepares the edit page for one network element dataload record. It checks that a user is in the
 * session, finds the named data source, loads the record by key, and lays non-empty form values
 * over the stored ones. It then puts the record, the form fields and the ne_id choice list where
 * the page can read them. The forward name reports the outcome: "nullSession", "failure",
 * "not-found" or "success". Failures also leave error attributes on the request.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.NetworkElementDataloadData;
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

public class UpdateFormNetworkElementDataloadDataAction extends Action implements NetworkElementDataloadDataConstants
{
	public ActionForward execute
	(
	    ActionMapping mapping,
	    ActionForm form,
	    HttpServletRequest request,
	    HttpServletResponse response
	)throws IOException,ServletException,ParseException
	{
		// A missing session or a session without a "user" attribute ends the request here, before
		// any database work.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null )
		{
		    return mapping.findForward("nullSession");
		}

		// Starts pessimistic, so any path that never reaches the end of the lookup forwards to
		// "failure".
		String forwardName = "failure";

		Connection connection = null;

		// The request parameter wins as the key; the form's ne_id is only a fallback when this is
		// absent or empty.
		String _pk_ = request.getParameter("_pk_");

		try
		{
			NetworkElementDataloadDataForm aForm = (NetworkElementDataloadDataForm)form;

			getResources(request);

			// Get data source from servlet
		    String datasourceName = request.getParameter("datasource");

		    // An empty data source name returns at once; no connection has been opened yet, so
		    // there is nothing to close.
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

				// An unknown data source name does not return early; it falls through to the final
				// forward with "failure" still set.
				if (ds == null)
				{
					// Save our error messages, and display them on the invoker's page
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
				 	request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

	                forwardName = "failure";
				}
				else
				{
					// From here on, the finally block closes this connection on every exit,
					// including the early "not-found" return and any SQLException.
					connection = ds.getConnection();

				 	if (_pk_ == null || _pk_.equals(""))
						_pk_ = aForm.getNe_id();

		 			NetworkElementDataloadData theNetworkElementDataloadData = NetworkElementDataloadData.findByPrimaryKey(connection, _pk_);

                    // The hash is taken from the record as loaded, before any form values are
                    // merged into it. It is set even when the lookup found nothing.
                    request.setAttribute("__HASH_CODE",
                    String.valueOf(ActivatorUtils.calculateHashValue(theNetworkElementDataloadData)));

					if (theNetworkElementDataloadData == null)
					{
						// Save our error messages, and display them on the invoker's page
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
					 	request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

						return(mapping.findForward("not-found"));
					}
					else
					{
						String ne_id = theNetworkElementDataloadData.getNe_id();
						String statename = theNetworkElementDataloadData.getStatename();
						// Non-empty form values take precedence over the stored ones
						try {
						    // Each field is guarded separately, so an exception from one getter
						    // leaves only that field at its stored value. An empty string counts
						    // as "not supplied": a stored statename "X" with form value "" stays
						    // "X".
						    if (aForm.getNe_id() != null && !aForm.getNe_id().equals(""))
						       ne_id = aForm.getNe_id();
						}
					    catch (Exception e) {}
						try {
						    if (aForm.getStatename() != null && !aForm.getStatename().equals(""))
						       statename = aForm.getStatename();
						}
					    catch (Exception e) {}

						// Setup the list of values for ne_id
						{
							// The lookup returns a map with "value", "label" and "listOfValues"
							// entries. The "value" entry, not the raw merged ne_id, is what goes
							// back onto the record and the form.
							HashMap mapNe_id = NetworkElementDataloadData.ne_idListOfValuesByPrimaryKey(connection, ne_id);

							String ne_idShowValue = (String)mapNe_id.get("value");
							String ne_idListOfValuesLabel = (String)mapNe_id.get("label");
							ArrayList ne_idListOfValues = (ArrayList)mapNe_id.get("listOfValues");

							theNetworkElementDataloadData.setNe_id(ne_idShowValue);

							aForm.setNe_id(ne_idShowValue);
							// The request attribute named ShowValue carries the map's "label"
							// entry, not its "value" entry.
							request.setAttribute("NE_IdShowValue",ne_idListOfValuesLabel);
							request.setAttribute("NE_IdListOfValues",ne_idListOfValues);
						}

						theNetworkElementDataloadData.setStatename(statename);
						// The explicit null branch keeps a null as null; ""+null would have put
						// the text "null" into the form.
						if (statename != null)
							aForm.setStatename(""+statename);
						else
							aForm.setStatename(null);

						request.setAttribute("NetworkElementDataloadData",theNetworkElementDataloadData);

						// The record is stored in the session as well as the request, so it stays
						// available after this request ends.
						request.getSession().setAttribute("NetworkElementDataloadData",theNetworkElementDataloadData);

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
		 	// String.valueOf turns a null message into "null". Newlines become spaces so the
		 	// message stays on one line.
		 	request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(eSQL.getMessage()).replace('\n',' '));

			forwardName = "failure";
		}
		finally
		{
			try
			{
				// Errors from close are swallowed so they cannot replace the forward already
				// chosen.
				if (connection != null) connection.close();
			}
			catch (Exception ignore)
			{
				// ignore Exception
			}
		}
		return(mapping.findForward(forwardName));
	}
}
