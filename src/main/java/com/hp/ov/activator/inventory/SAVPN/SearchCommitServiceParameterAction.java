/*
 * Runs a paged search over ServiceParameter records from a Struts form and keeps one page of
 * results in the session for a displaytag list. execute requires a "user" session attribute,
 * resolves the datasource named in the request and copies each non-blank form field into a
 * ServiceParameter.SearchBean. It then gets the total count and one ten-row page for the requested
 * displaytag page. The page goes into the session under tab_name and the count into the request as
 * resultSize. The forward is success, not-found, failure or nullSession, and the connection is
 * closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ServiceParameter;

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
 * Handles a ServiceParameter search commit.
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
public class SearchCommitServiceParameterAction extends Action implements ServiceParameterConstants {

    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                  HttpServletResponse response ) throws IOException, ServletException,
            ParseException {

        // Nothing happens in the then-branch; the check acts only when "user" is absent, returning
        // "nullSession".
        if ( request.getSession() != null && request.getSession().getAttribute( "user" ) != null ) {
        } else {
            return mapping.findForward( "nullSession" );
        }

        // Initially set forward to fail, override further down
        String forwardName = "failure";

        ActionMessages actionErrors = new ActionMessages();
        Connection conn = null;

        // The parameter name is displaytag's encoded page key for the table id "elementSearch";
        // only that table's paging links set pageNum.
        ParamEncoder encoder = new ParamEncoder( "elementSearch" );
        String parameterName = encoder.encodeParameterName( "p" );

        // Page size is fixed at 10 and the page defaults to 1 when no page parameter is present.
        int pageSize = 10;
        int pageNum = 1;

        if ( request.getParameter( parameterName ) != null ) {
            // Runs outside the try block, so a non-numeric page value throws NumberFormatException
            // out of execute.
            pageNum = Integer.parseInt( request.getParameter( parameterName ) );
        }

        String jspTabName = null;

        try {

            // extract user input
            ServiceParameterForm searchForm = (ServiceParameterForm) form;

            // extract resource from .Struts config file
            getResources( request );

            // extract request parameters
            String datasourceName = request.getParameter( "datasource" );
            // Happens before a connection is opened, so the finally block finds conn null on this
            // return.
            if ( datasourceName == null || datasourceName.equals( "" ) ) {
                forwardName = "failure";
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );

                return mapping.findForward( forwardName );
            }
            jspTabName = request.getParameter( "tab_name" );

            DataSource ds = InventoryTreeServlet.getDatasource( datasourceName );

            // If no datasource is registered under the name, the else branch records a not-found
            // error key and no query runs.
            if ( ds != null ) {

                conn = ds.getConnection();

                // SearchBean is an inner class, so a throwaway ServiceParameter instance encloses
                // it.
                ServiceParameter.SearchBean bean = new ServiceParameter().new SearchBean();

                // Only non-null, non-empty values are copied; an empty field adds no criterion.
                if ( searchForm.getServiceid() != null && !searchForm.getServiceid().equals( "" ) ) {
                    bean.setServiceid( searchForm.getServiceid() );
                }

                if ( searchForm.getAttribute() != null && !searchForm.getAttribute().equals( "" ) ) {
                    bean.setAttribute( searchForm.getAttribute() );
                }

                if ( searchForm.getValue() != null && !searchForm.getValue().equals( "" ) ) {
                    bean.setValue( searchForm.getValue() );
                }

                // Total matches over all pages, reported as resultSize, while the list below holds
                // at most 10 rows.
                int resultSize = ServiceParameter.searchCount( conn, bean );

                Map queryOptions = new HashMap();
                // The index starts at 1: page 5 gives (5 - 1) * 10 + 1 = 41, requesting rows 41 to
                // 50.
                queryOptions.put( "starting.index", ( ( pageNum - 1 ) * pageSize ) + 1 );
                queryOptions.put( "max.number.results", pageSize );
                queryOptions.put( "advanced", true );
                ServiceParameter[] searchResult = ServiceParameter.search( conn, bean,
                                                                                                           queryOptions );

                List set = new ArrayList();

                // A null or empty result leads to the "not-found" forward with a warning.
                if ( searchResult != null && searchResult.length > 0 ) {

                    for ( int i = 0; i < searchResult.length; i++ ) {

                        set.add( searchResult[ i ] );
                    }

                    // The page is stored only under a non-empty tab_name whose session slot is
                    // free or already a List; otherwise the slot is left as it was and the request
                    // fails with a warning.
                    if ( jspTabName == null || jspTabName.equals( "" )
                        || ( request.getSession().getAttribute( jspTabName ) != null
                            && !( request.getSession().getAttribute( jspTabName ) instanceof List ) ) ) {
                        actionErrors.add( "warning",
                                                               new ActionMessage( "search.results.tab_name.empty" ) );
                        saveErrors( request, actionErrors );
                        forwardName = "failure";
                    } else {
                        // Replaces any earlier page stored under the same tab name.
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
            // A null message becomes "null" through String.valueOf; newlines turn into spaces.
            request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace( '\n', ' ' ) );
        } finally {

            // A failing close is ignored so the forward set earlier is still returned.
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
