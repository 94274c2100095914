/*
 * Runs a paged search over active policies submitted from a Struts form. A session without a
 * "user" attribute is sent to "nullSession". Otherwise the method resolves the data source named
 * by "datasource" and copies the non-empty id and policy-name fields into an
 * ActivePolicies.SearchBean. On one connection it counts all matches and fetches one page. A
 * non-empty page goes into the session under the "tab_name" value, and the total goes into
 * "resultSize". The forward name set along the way picks the next page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ActivePolicies;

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

public class SearchCommitActivePoliciesAction extends Action implements ActivePoliciesConstants
{
	public ActionForward execute( ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException
	{
		// if session exists continue the execution
		if ( request.getSession() == null || request.getSession().getAttribute( "user" ) == null )
		{
			return mapping.findForward( "nullSession" );
		}

		// --- Variables ---
		Connection conn = null;
		ActivePoliciesForm activepoliciesform = null;
		ActionMessages errors = new ActionMessages();
		String forwardName;

		String searchTagName = null;
		int resultSize = 0;
		// Reads the page number under the parameter name displaytag encodes for the table id
		// "elementSearch", so it matches that table's paging links.
		String pagin = new ParamEncoder( "elementSearch" ).encodeParameterName( "p" );

		// Default values:
		int pageSize = 10;
		// Page 1 is used unless the request carries the page parameter.
		int pageNumber = 1;

		if ( request.getParameter( pagin ) != null )
		{
			// A non-numeric page value throws NumberFormatException before the try block, so none
			// of the error forwards below handle it.
			pageNumber = Integer.parseInt( request.getParameter( pagin ) );
		}
		
		// Default forwarding in case of error.
		forwardName="failure";

		try
		{
			// --- Init ---
			activepoliciesform = (ActivePoliciesForm)form;

			getResources( request );

			String nameDS = request.getParameter( "datasource" );
			if ( nameDS == null || nameDS.equals( "" ) )
			{
				forwardName="failure";
				request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
				request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );
				// No connection exists yet, so returning early leaves the finally block nothing to
				// close.
				return mapping.findForward( forwardName );
			}
			// The tab name is read here but checked only after a non-empty result, where it
			// becomes the session attribute name.
			searchTagName = request.getParameter( "tab_name" );
			// --- Comprobar el dataSource ---
			DataSource DS = InventoryTreeServlet.getDatasource( nameDS );
			if ( DS != null )
			{
				conn = DS.getConnection();

				// SearchBean is an inner class, so it is created through an ActivePolicies
				// instance.
				ActivePolicies.SearchBean searchBean = new ActivePolicies().new SearchBean();
				// -- Obtener los filtros ---
				if ( activepoliciesform.getId()!= null && !activepoliciesform.getId().equals("") )
					searchBean.setId(activepoliciesform.getId());
				// Only fields with a non-empty value are set on the bean; an empty field imposes
				// no restriction.
				if ( activepoliciesform.getSchedulingpolicyname()!= null && !activepoliciesform.getSchedulingpolicyname().equals("") )
					searchBean.setSchedulingpolicyname(activepoliciesform.getSchedulingpolicyname());
				if ( activepoliciesform.getRetrievalpolicyname()!= null && !activepoliciesform.getRetrievalpolicyname().equals("") )
					searchBean.setRetrievalpolicyname(activepoliciesform.getRetrievalpolicyname());
					
				// Get total count (without limits)
				resultSize = ActivePolicies.searchCount( conn, searchBean );

				// resultSize comes from a separate count without paging, while the search below
				// returns at most pageSize rows. With 12 matches, page 2 shows 2 rows and
				// resultSize is 12.
				Map searchOptions = new HashMap();
				// Page 4 with page size 10 starts at (4 - 1) * 10 + 1 = 31.
				searchOptions.put( "starting.index", new Integer( ( ( pageNumber - 1 ) * pageSize ) + 1 ) );
				searchOptions.put( "max.number.results", new Integer( pageSize ) );
				searchOptions.put( "advanced", new Boolean( true ) );

				// --- Execute advanced search with specified filters ---
				ActivePolicies[] results = ActivePolicies.search( conn, searchBean,searchOptions );

				List searchResults = new ArrayList();
				if ( results != null && results.length > 0 )
				{
					for ( int i = 0; i < results.length; i++ )
					{
						searchResults.add( results[i] );
					}

					// The page is stored only when the tab name is non-empty and the session slot
					// under it is empty or already holds a List. A non-List value in that slot is
					// preserved, and the request fails with a warning.
					if(searchTagName != null && !searchTagName.equals("")
						&& ( request.getSession().getAttribute( searchTagName ) == null
							|| request.getSession().getAttribute( searchTagName ) instanceof List ) )
					{
						// we dont make session attribute name unique
						request.getSession().setAttribute( searchTagName, searchResults );
						// The total count reaches the results page only through this request
						// attribute, which is set on success alone.
						request.setAttribute( "resultSize", new Integer( resultSize ) );
						forwardName="success";
					}
					else
					{
						errors.add( "warning", new ActionMessage( "search.results.tab_name.empty" ) );
						// saveErrors stores the warning on the request for the failure page to
						// show.
						saveErrors( request, errors );
						forwardName="failure";
					}
				}
				else
				{
					// let the user know that the search yielded no results
					errors.add( "warning", new ActionMessage( "search.results.empty" ) );
					saveErrors( request, errors );
					// A null or empty result array is reported as "not-found" rather than as a
					// failure.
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
			// The exception text is passed through String.valueOf so a null message does not
			// throw. Its newlines are replaced so it shows on one line.
			request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace( '\n', ' ' ) );
			return mapping.findForward( forwardName );
		}
		finally
		{
			try
			{
				// The close runs after every path through the try, including the early returns.
				// Its exceptions are dropped so the chosen forward still goes back to Struts.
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
