/*
 * Runs a paged search over ServiceMapping records from a Struts form and leaves one page of
 * results in the session for a displaytag list. execute checks for a logged-in "user", looks up
 * the datasource named in the request and fills a ServiceMapping.SearchBean from the form's
 * non-blank fields. It then fetches the total match count and one ten-row page, stores the page
 * under the tab_name parameter and the count as the resultSize request attribute. The outcome is
 * one of the success, not-found, failure or nullSession forwards, and the connection is closed in
 * the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ServiceMapping;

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
 * Handles a ServiceMapping search commit.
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
public class SearchCommitServiceMappingAction extends Action implements ServiceMappingConstants {

    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                  HttpServletResponse response ) throws IOException, ServletException,
            ParseException {

        // Only the else branch does anything: without a "user" session attribute the action
        // returns "nullSession" immediately.
        if ( request.getSession() != null && request.getSession().getAttribute( "user" ) != null ) {
        } else {
            return mapping.findForward( "nullSession" );
        }

        // Initially set forward to fail, override further down
        String forwardName = "failure";

        ActionMessages actionErrors = new ActionMessages();
        Connection conn = null;

        // The encoded name is displaytag's page parameter for a table with id "elementSearch";
        // other tables' paging does not reach pageNum.
        ParamEncoder encoder = new ParamEncoder( "elementSearch" );
        String parameterName = encoder.encodeParameterName( "p" );

        // Ten rows per page, starting from page 1 when no page parameter was sent.
        int pageSize = 10;
        int pageNum = 1;

        if ( request.getParameter( parameterName ) != null ) {
            // Parsing happens before the try block, so a non-numeric page value throws
            // NumberFormatException out of execute.
            pageNum = Integer.parseInt( request.getParameter( parameterName ) );
        }

        String jspTabName = null;

        try {

            // extract user input
            ServiceMappingForm searchForm = (ServiceMappingForm) form;

            // extract resource from .Struts config file
            getResources( request );

            // extract request parameters
            String datasourceName = request.getParameter( "datasource" );
            // No connection exists yet, so this early return leaves nothing for the finally block
            // to close.
            if ( datasourceName == null || datasourceName.equals( "" ) ) {
                forwardName = "failure";
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );

                return mapping.findForward( forwardName );
            }
            jspTabName = request.getParameter( "tab_name" );

            DataSource ds = InventoryTreeServlet.getDatasource( datasourceName );

            // When no datasource is found for the name, the else branch sets an error key and the
            // forward stays "failure".
            if ( ds != null ) {

                conn = ds.getConnection();

            	 ServiceMapping serviceMapping = new ServiceMapping();
                 // SearchBean is a non-static inner class, so it needs the enclosing
                 // ServiceMapping instance built just above.
                 ServiceMapping.SearchBean bean = serviceMapping.new SearchBean();

                // Only non-null, non-empty form values become criteria; an empty field does not
                // narrow the search.
                if ( searchForm.getActionname() != null && !searchForm.getActionname().equals( "" ) ) {
                    bean.setActionname( searchForm.getActionname() );
                }

                if ( searchForm.getService_name() != null && !searchForm.getService_name().equals( "" ) ) {
                    bean.setService_name( searchForm.getService_name() );
                }

                if ( searchForm.getWorkflow_name() != null && !searchForm.getWorkflow_name().equals( "" ) ) {
                    bean.setWorkflow_name( searchForm.getWorkflow_name() );
                }

                if ( searchForm.getAutoundo() != null && !searchForm.getAutoundo().equals( "" ) ) {
                    bean.setAutoundo( searchForm.getAutoundo() );
                }

                // Total hits over every page, fetched before the page itself and later exposed as
                // resultSize.
                int resultSize = ServiceMapping.searchCount( conn, bean );

                Map queryOptions = new HashMap();
                // The index counts from 1: page 2 gives (2 - 1) * 10 + 1 = 11, asking for rows 11
                // to 20.
                queryOptions.put( "starting.index", ( ( pageNum - 1 ) * pageSize ) + 1 );
                queryOptions.put( "max.number.results", pageSize );
                queryOptions.put( "advanced", true );
                ServiceMapping[] searchResult = ServiceMapping.search( conn, bean, queryOptions );

                List set = new ArrayList();

                // Both a null and a zero-length array mean no hits and produce the "not-found"
                // forward.
                if ( searchResult != null && searchResult.length > 0 ) {

                    // Copied into a List since the tab_name session slot is required to hold a
                    // List.
                    for ( int i = 0; i < searchResult.length; i++ ) {

                        set.add( searchResult[ i ] );
                    }

                    // Fails with a warning when tab_name is missing or empty, or when the session
                    // already holds a non-List value under that name, which is then left
                    // unchanged.
                    if ( jspTabName == null || jspTabName.equals( "" )
                        || ( request.getSession().getAttribute( jspTabName ) != null
                            && !( request.getSession().getAttribute( jspTabName ) instanceof List ) ) ) {
                        actionErrors.add( "warning",
                                                               new ActionMessage( "search.results.tab_name.empty" ) );
                        saveErrors( request, actionErrors );
                        forwardName = "failure";
                    } else {
                        // Overwrites any earlier page stored under this tab name.
                        request.getSession().setAttribute( jspTabName, set );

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
            // A null exception message becomes the text "null"; line breaks are flattened to
            // spaces.
            request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace( '\n', ' ' ) );
        } finally {

            // Any exception from close is ignored so the forward chosen above is still returned.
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
