/*
 * Runs a paged search over ServiceMultiplex records submitted from a Struts form and stores one
 * page of hits for a displaytag list. execute requires a "user" in the session, resolves the
 * datasource named by the "datasource" parameter and copies each non-blank form field into a
 * ServiceMultiplex.SearchBean. It requests the total match count first and then a ten-row page
 * picked by the displaytag page parameter. On success the page goes into the session under
 * tab_name and the count into the request as resultSize; otherwise the forward is not-found,
 * failure or nullSession. The connection is closed in finally whether the query succeeded or
 * threw.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ServiceMultiplex;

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

/**
 * Handles a ServiceMultiplex search commit.
 * <br>
 * 
 * <p/>
 * 
 * <i>Request parameters:</i>
 * <ul>
 * <li>tab_name = transaction id. creates session variables with this name which will then be displayed in a displaytag
 * list </li>
 * </ul>
 */
public class SearchCommitServiceMultiplexAction extends Action implements ServiceMultiplexConstants {

    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                  HttpServletResponse response ) throws IOException, ServletException,
            ParseException {

        // The empty then-branch means the test only matters when it fails: a missing "user"
        // attribute sends the request to "nullSession".
        if ( request.getSession() != null && request.getSession().getAttribute( "user" ) != null ) {
        } else {
            return mapping.findForward( "nullSession" );
        }

        // Initially set forward to fail, override further down
        String forwardName = "failure";

        ActionMessages actionErrors = new ActionMessages();
        Connection conn = null;

        // displaytag encodes the page parameter name from the table id, so paging links must come
        // from a table whose id is "elementSearch".
        ParamEncoder encoder = new ParamEncoder( "elementSearch" );
        String parameterName = encoder.encodeParameterName( "p" );

        // Ten rows per page; the first submit carries no page parameter and so gets page 1.
        int pageSize = 10;
        int pageNum = 1;

        if ( request.getParameter( parameterName ) != null ) {
            // A non-numeric page value throws NumberFormatException here, before the try block, so
            // it leaves execute uncaught.
            pageNum = Integer.parseInt( request.getParameter( parameterName ) );
        }

        String jspTabName = null;

        try {

            // extract user input
            ServiceMultiplexForm searchForm = (ServiceMultiplexForm) form;

            // extract resource from .Struts config file
            getResources( request );

            // extract request parameters
            String datasourceName = request.getParameter( "datasource" );
            // Returns before any connection is opened, so conn is still null when the finally
            // block runs.
            if ( datasourceName == null || datasourceName.equals( "" ) ) {
                forwardName = "failure";
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );

                return mapping.findForward( forwardName );
            }
            jspTabName = request.getParameter( "tab_name" );

            DataSource ds = InventoryTreeServlet.getDatasource( datasourceName );

            // A name with no matching datasource skips the query and sets the not-found error key
            // in the else branch.
            if ( ds != null ) {

                conn = ds.getConnection();

                // SearchBean is an inner class, so a fresh ServiceMultiplex is created only to
                // serve as its enclosing instance.
                ServiceMultiplex.SearchBean bean = new ServiceMultiplex().new SearchBean();

                // A criterion is set only for a non-null, non-empty form value; blank fields are
                // not passed to the bean.
                if ( searchForm.getServicemultiplexid() != null && !searchForm.getServicemultiplexid().equals( "" ) ) {
                    bean.setServicemultiplexid( searchForm.getServicemultiplexid() );
                }

                if ( searchForm.getVendor() != null && !searchForm.getVendor().equals( "" ) ) {
                    bean.setVendor( searchForm.getVendor() );
                }

                if ( searchForm.getCardtype() != null && !searchForm.getCardtype().equals( "" ) ) {
                    bean.setCardtype( searchForm.getCardtype() );
                }

                if ( searchForm.getExistingservicetype() != null && !searchForm.getExistingservicetype().equals( "" ) ) {
                    bean.setExistingservicetype( searchForm.getExistingservicetype() );
                }

                if ( searchForm.getRequestedservicetype() != null
                        && !searchForm.getRequestedservicetype().equals( "" ) ) {
                    bean.setRequestedservicetype( searchForm.getRequestedservicetype() );
                }

                // Counts all matches regardless of paging; this becomes resultSize, while the page
                // list holds no more than pageSize entries.
                int resultSize = ServiceMultiplex.searchCount( conn, bean );

                Map queryOptions = new HashMap();
                // The starting index is 1-based: page 4 gives (4 - 1) * 10 + 1 = 31, requesting
                // rows 31 to 40.
                queryOptions.put( "starting.index", ( ( pageNum - 1 ) * pageSize ) + 1 );
                queryOptions.put( "max.number.results", pageSize );
                queryOptions.put( "advanced", true );
                ServiceMultiplex[] searchResult = ServiceMultiplex.search( conn, bean,
                                                                                                           queryOptions );

                List set = new ArrayList();

                // A null result is handled like an empty array and produces the "not-found"
                // forward with a warning.
                if ( searchResult != null && searchResult.length > 0 ) {

                    // The array is moved into a List because the session slot must hold a List, as
                    // tested just below.
                    for ( int i = 0; i < searchResult.length; i++ ) {

                        set.add( searchResult[ i ] );
                    }

                    // Stores nothing and fails with a warning if tab_name is null or empty, or if
                    // its session slot already holds something other than a List; a List there is
                    // simply replaced.
                    if ( jspTabName == null || jspTabName.equals( "" )
                        || ( request.getSession().getAttribute( jspTabName ) != null
                            && !( request.getSession().getAttribute( jspTabName ) instanceof List ) ) ) {
                        actionErrors.add( "warning",
                                                               new ActionMessage( "search.results.tab_name.empty" ) );
                        saveErrors( request, actionErrors );
                        forwardName = "failure";
                    } else {
                        // Replaces the previously stored page for this tab name.
                        request.getSession().setAttribute( jspTabName, set );

                        // The total count, not the page length; with 25 matches on page 3, the
                        // list holds 5 rows and resultSize is 25.
                        request.setAttribute( "resultSize", new Integer( resultSize ) );

                        forwardName = "success";
                    }

                } else {

                    actionErrors.add( "warning", new ActionMessage( "search.results.empty" ) );
                    saveErrors( request, actionErrors );
                    forwardName = "not-found";
                }

            } else {

                forwardName = "failure";

                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute( "ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
            }

        } catch ( SQLException e ) {

            forwardName = "failure";
            request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
            request.setAttribute( "ERROR_MESSAGE", "jsp.sql.query.error" );
            // String.valueOf gives "null" for a missing message, and newlines are replaced so the
            // message fits on one line.
            request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace( '\n', ' ' ) );
        } finally {

            // Exceptions from close are discarded so they do not override the forward already set.
            try {

                if ( conn != null ) {
                    conn.close();
                }
            } catch ( Exception e ) {
                // ignore.
            }
        }

        return mapping.findForward( forwardName );
    }
}
