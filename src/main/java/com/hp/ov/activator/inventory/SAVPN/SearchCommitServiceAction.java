/*
 * Runs a paged search over Service records from a Struts form and puts one page of hits where a
 * displaytag list can read it. execute first requires a "user" attribute in the session, then
 * resolves the named datasource and copies every non-blank form field into a Service.SearchBean.
 * It asks Service for the total match count and for one ten-row page chosen by the displaytag page
 * parameter. The page is stored in the session under the tab_name parameter and the total goes
 * into the request as resultSize. The forward is success, not-found, failure or nullSession, and
 * any connection opened is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Service;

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
 * Handles a Service search commit.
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
public class SearchCommitServiceAction extends Action implements ServiceConstants {

    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                  HttpServletResponse response ) throws IOException, ServletException,
            ParseException {

        // The then-branch is empty, so only the else side acts: with no "user" attribute the
        // request goes to "nullSession" before any parameter is read.
        if ( request.getSession() != null && request.getSession().getAttribute( "user" ) != null ) {
        } else {
            return mapping.findForward( "nullSession" );
        }

        // Initially set forward to fail, override further down
        String forwardName = "failure";

        ActionMessages actionErrors = new ActionMessages();
        Connection conn = null;

        // displaytag derives the page-number parameter name from the table id, so only paging
        // links from a table with id "elementSearch" set pageNum here.
        ParamEncoder encoder = new ParamEncoder( "elementSearch" );
        String parameterName = encoder.encodeParameterName( "p" );

        // Fixed page size of 10 rows; pageNum stays 1 when the parameter is absent, as on the
        // first submit.
        int pageSize = 10;
        int pageNum = 1;

        if ( request.getParameter( parameterName ) != null ) {
            // A non-numeric value throws NumberFormatException, which is outside the try block and
            // propagates out of execute.
            pageNum = Integer.parseInt( request.getParameter( parameterName ) );
        }

        String jspTabName = null;

        try {

            // extract user input
            ServiceForm searchForm = (ServiceForm) form;

            // extract resource from .Struts config file
            getResources( request );

            // extract request parameters
            String datasourceName = request.getParameter( "datasource" );
            // Checked before any connection is opened, so the finally block still sees conn as
            // null on this early return.
            if ( datasourceName == null || datasourceName.equals( "" ) ) {
                forwardName = "failure";
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );
                return mapping.findForward( forwardName );
            }
            jspTabName = request.getParameter( "tab_name" );

            DataSource ds = InventoryTreeServlet.getDatasource( datasourceName );

            // A null datasource for the given name falls to the else branch, which sets a
            // not-found error key instead of querying.
            if ( ds != null ) {

                conn = ds.getConnection();

                // SearchBean is an inner class, so a new Service instance is created only to
                // enclose it.
                Service.SearchBean bean = new Service().new SearchBean();

                // Each criterion is copied only when non-null and non-empty, so a blank form field
                // leaves the bean's own setting for it untouched.
                if ( searchForm.getServiceid() != null && !searchForm.getServiceid().equals( "" ) ) {
                    bean.setServiceid( searchForm.getServiceid() );
                }

                if ( searchForm.getCustomerid() != null && !searchForm.getCustomerid().equals( "" ) ) {
                    bean.setCustomerid( searchForm.getCustomerid() );
                }

                if ( searchForm.getContactperson() != null && !searchForm.getContactperson().equals( "" ) ) {
                    bean.setContactperson( searchForm.getContactperson() );
                }

                if ( searchForm.getServicename() != null && !searchForm.getServicename().equals( "" ) ) {
                    bean.setServicename( searchForm.getServicename() );
                }

                if ( searchForm.getInitiationdate() != null && !searchForm.getInitiationdate().equals( "" ) ) {
                    bean.setInitiationdate( searchForm.getInitiationdate() );
                }

                if ( searchForm.getActivationdate() != null && !searchForm.getActivationdate().equals( "" ) ) {
                    bean.setActivationdate( searchForm.getActivationdate());
                }

                if ( searchForm.getModificationdate() != null && !searchForm.getModificationdate().equals( "" ) ) {
                    bean.setModificationdate( searchForm.getModificationdate() );
                }

                if ( searchForm.getState() != null && !searchForm.getState().equals( "" ) ) {
                    bean.setState( searchForm.getState() );
                }

                if ( searchForm.getType() != null && !searchForm.getType().equals( "" ) ) {
                    bean.setType( searchForm.getType() );
                }

                if ( searchForm.getComments() != null && !searchForm.getComments().equals( "" ) ) {
                    bean.setComments( searchForm.getComments() );
                }

                // Counts matches across all pages before the page is fetched; this total becomes
                // resultSize, while the list below holds at most pageSize rows.
                int resultSize = Service.searchCount( conn, bean );

                Map queryOptions = new HashMap();
                // starting.index is 1-based: page 3 gives (3 - 1) * 10 + 1 = 21, so rows 21 to 30
                // are requested.
                queryOptions.put( "starting.index", ( ( pageNum - 1 ) * pageSize ) + 1 );
                queryOptions.put( "max.number.results", pageSize );
                queryOptions.put( "advanced", true );
                Service[] searchResult = Service.search( conn, bean, queryOptions );

                List set = new ArrayList();

                // A null array is treated like an empty one and leads to "not-found" with a
                // warning message.
                if ( searchResult != null && searchResult.length > 0 ) {

                    // The array is copied into a List because the session slot checked below must
                    // hold a List.
                    for ( int i = 0; i < searchResult.length; i++ ) {

                        set.add( searchResult[ i ] );
                    }

                    // Results are stored only under a non-empty tab_name whose session slot is
                    // free or already a List; if the slot holds, say, a String, that value is left
                    // in place and the request fails with a warning.
                    if ( jspTabName == null || jspTabName.equals( "" )
                        || ( request.getSession().getAttribute( jspTabName ) != null
                            && !( request.getSession().getAttribute( jspTabName ) instanceof List ) ) ) {
                        actionErrors.add( "warning",
                                                               new ActionMessage( "search.results.tab_name.empty" ) );
                        saveErrors( request, actionErrors );
                        forwardName = "failure";
                    } else {
                        // Replaces whatever page was stored earlier under the same tab name.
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
            // String.valueOf turns a null message into "null", and newlines become spaces so the
            // text stays on one line.
            request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace( '\n', ' ' ) );
        } finally {

            // Close errors are swallowed so they cannot replace the forward already chosen.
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
