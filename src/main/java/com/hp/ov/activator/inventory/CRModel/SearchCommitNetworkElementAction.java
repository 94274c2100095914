/*
 * Searches NetworkElement records page by page for a logged-in user, building criteria from every
 * non-empty field of a NetworkElementForm. The filled SearchBean is used twice over one connection
 * from the named data source. It first gets the total match count, then a ten-row window starting
 * at the row derived from the display table's page parameter. Found rows are placed in the session
 * under the request's tab_name for the view. The result is signalled by a forward name (success,
 * not-found, failure or nullSession), with error details in request attributes or saved messages.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.NetworkElement;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.displaytag.util.ParamEncoder;

public class SearchCommitNetworkElementAction extends Action implements NetworkElementConstants {

	/**
	 * The form must be a NetworkElementForm; the cast and the page parsing can throw runtime
	 * exceptions that no catch here handles.
	 */
	public ActionForward execute(ActionMapping aMapping, ActionForm aForm, HttpServletRequest aRequest,
								 HttpServletResponse aResponse) throws IOException, ServletException, ParseException {
		// Without a user attribute in the session, nothing is queried and the nullSession forward
		// is returned.
		if (aRequest.getSession() != null && aRequest.getSession().getAttribute("user") != null) {
			String forwardAction = "failure";
			ActionMessages actMsgs = new ActionMessages();
			Connection aConnection = null;

			// Paging
			ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
			// This encoded name ties paging to a display tag table whose id is elementSearch; any
			// other id would leave page at 1.
			String pageVariable = paramEncoder.encodeParameterName("p");

			int startVal = 1;
			int pageSize = 10;
			int resultSize = 0;

			//retrieving the page number
			int page = 1;
			if (aRequest.getParameter(pageVariable) != null) {
				// Non-numeric input throws NumberFormatException before the try, so no failure
				// forward or error attribute is set for it.
				page = Integer.parseInt(aRequest.getParameter(pageVariable));
			}

			NetworkElement[] result = null;
			try {
				NetworkElementForm elementForm = (NetworkElementForm) aForm;
				
				// Get MessageResources major
				getResources(aRequest);

				String datasourceName = aRequest.getParameter("datasource");
				if (datasourceName == null || datasourceName.equals(""))
				{
					forwardAction = "failure";
					aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
					aRequest.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					// This early return still runs finally, which finds no open connection.
					return aMapping.findForward(forwardAction);
				}
				else
				{
					DataSource aDataSource = InventoryTreeServlet.getDatasource(datasourceName);
					if (aDataSource != null)
					{
						// The connection opened here is the one closed in finally, on every later
						// path including SQLException.
						aConnection = aDataSource.getConnection();
				
						NetworkElement searchBean = new NetworkElement();
						// SearchBean is an inner class, so it needs an enclosing NetworkElement
						// instance, created just for this.
						NetworkElement.SearchBean searchBeanSB = searchBean.new SearchBean();
						
						// Every filter below follows one rule: a null or empty form value is
						// skipped, so the search is narrowed only by fields the user filled in.
						if(elementForm.getNetworkelementid() != null && !elementForm.getNetworkelementid().equals(""))
							searchBeanSB.setNetworkelementid(elementForm.getNetworkelementid());
						if(elementForm.getNetworkid() != null && !elementForm.getNetworkid().equals(""))
							searchBeanSB.setNetworkid(elementForm.getNetworkid());
						if(elementForm.getName() != null && !elementForm.getName().equals(""))
							searchBeanSB.setName(elementForm.getName());
						if(elementForm.getDescription() != null && !elementForm.getDescription().equals(""))
							searchBeanSB.setDescription(elementForm.getDescription());
						if(elementForm.getLocation() != null && !elementForm.getLocation().equals(""))
							searchBeanSB.setLocation(elementForm.getLocation());
						if(elementForm.getIp() != null && !elementForm.getIp().equals(""))
							searchBeanSB.setIp(elementForm.getIp());
						if(elementForm.getManagement_ip() != null && !elementForm.getManagement_ip().equals(""))
							searchBeanSB.setManagement_ip(elementForm.getManagement_ip());
						if(elementForm.getManagementinterface() != null && !elementForm.getManagementinterface().equals(""))
							searchBeanSB.setManagementinterface(elementForm.getManagementinterface());
						if(elementForm.getPwpolicyenabled() != null && !elementForm.getPwpolicyenabled().equals(""))
							searchBeanSB.setPwpolicyenabled(elementForm.getPwpolicyenabled());
						if(elementForm.getPwpolicy() != null && !elementForm.getPwpolicy().equals(""))
							searchBeanSB.setPwpolicy(elementForm.getPwpolicy());
						if(elementForm.getUsernameenabled() != null && !elementForm.getUsernameenabled().equals(""))
							searchBeanSB.setUsernameenabled(elementForm.getUsernameenabled());
						if(elementForm.getUsername() != null && !elementForm.getUsername().equals(""))
							searchBeanSB.setUsername(elementForm.getUsername());
						if(elementForm.getVendor() != null && !elementForm.getVendor().equals(""))
							searchBeanSB.setVendor(elementForm.getVendor());
						if(elementForm.getOsversion() != null && !elementForm.getOsversion().equals(""))
							searchBeanSB.setOsversion(elementForm.getOsversion());
						if(elementForm.getElementtype() != null && !elementForm.getElementtype().equals(""))
							searchBeanSB.setElementtype(elementForm.getElementtype());
						if(elementForm.getSerialnumber() != null && !elementForm.getSerialnumber().equals(""))
							searchBeanSB.setSerialnumber(elementForm.getSerialnumber());
						if(elementForm.getRole() != null && !elementForm.getRole().equals(""))
							searchBeanSB.setRole(elementForm.getRole());
						if(elementForm.getAdminstate() != null && !elementForm.getAdminstate().equals(""))
							searchBeanSB.setAdminstate(elementForm.getAdminstate());
						if(elementForm.getLifecyclestate() != null && !elementForm.getLifecyclestate().equals(""))
							searchBeanSB.setLifecyclestate(elementForm.getLifecyclestate());
						if(elementForm.getRocommunity() != null && !elementForm.getRocommunity().equals(""))
							searchBeanSB.setRocommunity(elementForm.getRocommunity());
						if(elementForm.getRwcommunity() != null && !elementForm.getRwcommunity().equals(""))
							searchBeanSB.setRwcommunity(elementForm.getRwcommunity());
						if(elementForm.getNnmi_uuid() != null && !elementForm.getNnmi_uuid().equals(""))
							searchBeanSB.setNnmi_uuid(elementForm.getNnmi_uuid());
						if(elementForm.getNnmi_id() != null && !elementForm.getNnmi_id().equals(""))
							searchBeanSB.setNnmi_id(elementForm.getNnmi_id());
						// Unlike the other filters, the last-update criterion takes a second form
						// value, getNnmi_lastupdate___(), which is passed whether or not it is
						// empty; only the first value decides if the filter applies.
						if(elementForm.getNnmi_lastupdate() != null && !elementForm.getNnmi_lastupdate().equals(""))
							searchBeanSB.setNnmi_lastupdate(elementForm.getNnmi_lastupdate(),elementForm.getNnmi_lastupdate___());
							
						// Evaluate the start of the search results
						startVal = ((page - 1) * pageSize) + 1;
						
						// Get Search result size
						resultSize = NetworkElement.searchCount(aConnection, searchBeanSB);
						
						// Paging example: page 4 gives startVal (4 - 1) * 10 + 1 = 31, so the
						// search is asked for at most 10 rows from row 31, and resultSize above
						// already holds the count over all pages.
						Map params = new HashMap();
						params.put("starting.index", startVal);
						params.put("max.number.results", pageSize);
						params.put("advanced", true);
						result = NetworkElement.search(aConnection, searchBeanSB, params);
						
						List r = new ArrayList();
						// Only a non-empty array continues to the session step; null or zero rows
						// give the not-found forward with the search.results.empty warning,
						// regardless of resultSize.
						if (result != null && result.length > 0) {
						//	 the result of execute Query is an array transform the array in a List way
							for (int i = 0; i < result.length; i++) {
								r.add(result[i]);
							}

							String tab_name = aRequest.getParameter("tab_name");
							// The list is written only if tab_name is present and its session slot
							// is unused or already a List, which keeps other session objects under
							// that name intact; otherwise the tab_name warning and failure forward
							// are used.
							if (tab_name != null && !tab_name.equals("")
									&& (aRequest.getSession().getAttribute(tab_name) == null
									|| aRequest.getSession().getAttribute(tab_name) instanceof List)) {
								aRequest.getSession().setAttribute(tab_name, r);
								// The request gets the full match count, while the session list
								// holds only this page's rows.
								aRequest.setAttribute("resultSize", new Integer(resultSize)); // To be displayed
								forwardAction = "success";
							}
							else
							{
								actMsgs.add("warning", new ActionMessage("search.results.tab_name.empty") );
								super.saveErrors(aRequest, actMsgs);
								forwardAction = "failure";
							}
						}
						else
						{
							actMsgs.add("warning", new ActionMessage("search.results.empty") );
							super.saveErrors(aRequest, actMsgs);
							forwardAction = "not-found";
						}
					}
					else	// no Datasource in the session
					{
						// Reached when getDatasource returns null for the given name.
						aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
						aRequest.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
						forwardAction = "failure";
					}
				}
				
			}catch (SQLException e)
			{
			aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
			aRequest.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// Newlines in the SQL error text are turned into spaces, and a null message becomes
			// "null".
			aRequest.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
			forwardAction = "failure";
			
		}
		finally
			{
				// Release JDBC resources, ignore errors
				try
				{
					// Exceptions from close are discarded, so they never replace the forward
					// chosen above.
					if (aConnection != null) aConnection.close();
				}
				catch (Exception ignored)
				{}
			}

		return aMapping.findForward(forwardAction);
	}
	else
	{
		// No Session or No User
		return aMapping.findForward("nullSession");
	}
}
}
