/*
 * Runs a paged search over access networks for a Struts form. It requires a "user" attribute in
 * the session. It then resolves the data source named by the "datasource" request parameter and
 * copies each non-empty form field into an AccessNetwork.SearchBean. On one connection it runs two
 * queries: a total count and a single page of results. A non-empty page is stored in the session
 * under the name sent as "tab_name", with the total in the request attribute "resultSize". The
 * forward name chosen along the way ("success", "not-found" or "failure") decides the next page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.SearchCommitNetworkAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AccessNetwork;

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

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.displaytag.util.ParamEncoder;

public class SearchCommitAccessNetworkAction extends SearchCommitNetworkAction implements AccessNetworkConstants
{
	public ActionForward execute( ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException
	{
		// if session exists continue the execution
		if ( request.getSession() == null || request.getSession().getAttribute( "user" ) == null )
		{
			// No database work is done unless a "user" attribute is present in the session.
			return mapping.findForward( "nullSession" );
		}

		// --- Variables ---
		Connection conn = null;
		AccessNetworkForm accessnetworkform = null;
		ActionMessages errors = new ActionMessages();
		String forwardName;

		String searchTagName = null;
		int resultSize = 0;
		// displaytag derives the page parameter name from the table id "elementSearch", so this
		// reads the page number sent by that table's paging links; the results page must use the
		// same table id.
		String pagin = new ParamEncoder( "elementSearch" ).encodeParameterName( "p" );

		// Default values:
		int pageSize = 10;
		// Without a page parameter the first page is shown; a parameter value of "3" selects page
		// 3.
		int pageNumber = 1;

		if ( request.getParameter( pagin ) != null )
		{
			// Parsing happens before the try block, so a non-numeric page value raises
			// NumberFormatException, which is not among the exceptions caught below.
			pageNumber = Integer.parseInt( request.getParameter( pagin ) );
		}
		
		// Default forwarding in case of error.
		forwardName="failure";

		try
		{
			// --- Init ---
			accessnetworkform = (AccessNetworkForm)form;

			getResources( request );

			String nameDS = request.getParameter( "datasource" );
			if ( nameDS == null || nameDS.equals( "" ) )
			{
				forwardName="failure";
				request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
				request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );
				// Returning here leaves conn null, so the finally block has nothing to close.
				return mapping.findForward( forwardName );
			}
			// The tab name is only validated once results exist; it is the session attribute name
			// that will receive the page of results.
			searchTagName = request.getParameter( "tab_name" );
			// --- Comprobar el dataSource ---
			DataSource DS = InventoryTreeServlet.getDatasource( nameDS );
			// A name that getDatasource does not resolve goes to the else branch, which reports
			// the data source as not found.
			if ( DS != null )
			{
				conn = DS.getConnection();

				// SearchBean is an inner class, so an AccessNetwork instance is needed to create
				// it.
				AccessNetwork.SearchBean searchBean = new AccessNetwork().new SearchBean();
				// -- Obtener los filtros ---
				if ( accessnetworkform.getNetworkid()!= null && !accessnetworkform.getNetworkid().equals("") )
					searchBean.setNetworkid(accessnetworkform.getNetworkid());
				// Each filter is copied only when it is non-null and non-empty, so a blank form
				// field leaves that criterion unset instead of matching an empty value.
				if ( accessnetworkform.getName()!= null && !accessnetworkform.getName().equals("") )
					searchBean.setName(accessnetworkform.getName());
				
				if ( accessnetworkform.getType()!= null && !accessnetworkform.getType().equals("") )
					searchBean.setType(accessnetworkform.getType());
				if ( accessnetworkform.getAsn()!= null && !accessnetworkform.getAsn().equals("") )
					searchBean.setAsn(accessnetworkform.getAsn());
				if ( accessnetworkform.getRegion()!= null && !accessnetworkform.getRegion().equals("") )
					searchBean.setRegion(accessnetworkform.getRegion());
				if ( accessnetworkform.getParentnetworkid()!= null && !accessnetworkform.getParentnetworkid().equals("") )
					searchBean.setParentnetworkid(accessnetworkform.getParentnetworkid());
				if ( accessnetworkform.getState()!= null && !accessnetworkform.getState().equals("") )
					searchBean.setState(accessnetworkform.getState());
				if ( accessnetworkform.getManagementvlans()!= null && !accessnetworkform.getManagementvlans().equals("") )
					searchBean.setManagementvlans(accessnetworkform.getManagementvlans());
					
				// Get total count (without limits)
				resultSize = AccessNetwork.searchCount( conn, searchBean );

				// The count is taken separately from the paged query, so resultSize covers all
				// matches while results hold at most pageSize rows; 45 matches give resultSize 45
				// and a last page of 5 rows.
				Map searchOptions = new HashMap();
				// For page 3 with a page size of 10 the starting index is (3 - 1) * 10 + 1 = 21;
				// page 1 gives index 1.
				searchOptions.put( "starting.index", new Integer( ( ( pageNumber - 1 ) * pageSize ) + 1 ) );
				searchOptions.put( "max.number.results", new Integer( pageSize ) );
				searchOptions.put( "advanced", new Boolean( true ) );

				// --- Execute advanced search with specified filters ---
				AccessNetwork[] results = AccessNetwork.search( conn, searchBean,searchOptions );

				// The array is copied into a List because the session check below only accepts an
				// absent value or a List under the tab name.
				List searchResults = new ArrayList();
				if ( results != null && results.length > 0 )
				{
					for ( int i = 0; i < results.length; i++ )
					{
						searchResults.add( results[i] );
					}

					// Results replace a session value only when it is absent or already a List;
					// any other object under that name is kept, and the request fails with a
					// warning instead. A later search with the same tab_name overwrites the
					// earlier list.
					if(searchTagName != null && !searchTagName.equals("")
						&& ( request.getSession().getAttribute( searchTagName ) == null
							|| request.getSession().getAttribute( searchTagName ) instanceof List ) )
					{
						// we dont make session attribute name unique
						request.getSession().setAttribute( searchTagName, searchResults );
						// resultSize is set only on success, so the not-found and failure pages do
						// not receive it.
						request.setAttribute( "resultSize", new Integer( resultSize ) );
						forwardName="success";
					}
					else
					{
						errors.add( "warning", new ActionMessage( "search.results.tab_name.empty" ) );
						// saveErrors puts the messages on the request so the forwarded page can
						// display them.
						saveErrors( request, errors );
						forwardName="failure";
					}
				}
				else
				{
					// let the user know that the search yielded no results
					errors.add( "warning", new ActionMessage( "search.results.empty" ) );
					saveErrors( request, errors );
					// A null or empty result array forwards to "not-found" with a warning rather
					// than to "failure".
					forwardName="not-found";
				}
				
			}
			else
			{
				forwardName="failure";
				request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
				request.setAttribute( "ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
			}
		}
		catch ( SQLException sqlException )
		{
			forwardName="failure";
			request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
			request.setAttribute( "ERROR_MESSAGE", "jsp.sql.query.error" );
			// String.valueOf turns a null message into the text "null" instead of throwing.
			// Newlines become spaces so the message stays on one line on the error page.
			request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace( '\n', ' ' ) );
			// Returning here still runs the finally block, so the connection is closed before the
			// forward goes back to Struts.
			return mapping.findForward( forwardName );
		}
		finally
		{
			try
			{
				// Errors from close are swallowed so they cannot override the forward already
				// chosen.
				if ( conn != null )
					conn.close();

			}
			catch ( Exception e)
			{}
		}
		// --- Forward ---
		return mapping.findForward( forwardName );
		
	}
}
