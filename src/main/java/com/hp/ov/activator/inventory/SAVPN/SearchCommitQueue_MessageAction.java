/*
 * Searches Queue_Message records for a logged-in user and decides which Struts forward to follow.
 * execute fills a search bean from the non-blank form fields, counts all matches, and then fetches
 * one ten-row page at the offset the display table asks for. The page is kept in the session as a
 * List under the name from the tab_name parameter, and the total count is put in the request as
 * resultSize. Missing datasources, SQL errors and empty results set messages and forward to
 * "failure" or "not-found", a missing user leads to "nullSession", and the connection is closed in
 * a finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Queue_Message;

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

public class SearchCommitQueue_MessageAction extends Action implements Queue_MessageConstants {
    
    /**
     * <p/>
     * This method redirects to the web page that results from the search of
     * Queue_Message elements.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {
        // The search runs only when the session holds a "user" attribute; otherwise the forward is
        // "nullSession".
        if ((request.getSession() != null)
                && (request.getSession().getAttribute("user") != null)) {

            String default_="failure";
            ActionMessages errors = new ActionMessages();
            String datasourcename;
            Connection conn = null;

        //-------- to get the current page of pagination----------//
        ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
        // The page number is read from the parameter name the display table encodes for id
        // "elementSearch".
        String pageParameter = paramEncoder.encodeParameterName("p");
        // Rows per page, used both for the offset below and as the result limit.
        int displayMax = 10;
        int startingIndex = 1;
        if (request.getParameter(pageParameter) != null) {
            // Non-numeric input here throws an uncaught NumberFormatException.
            startingIndex = Integer.parseInt(request.getParameter(pageParameter));
        }
        String result = null;
        //-------- end to get the current page of pagination----------//
        try {
            Queue_MessageForm searchForm = (Queue_MessageForm) form;

            getResources(request);
            datasourcename = request.getParameter("datasource");

            String next;
            // With no datasource name the method returns "failure" at once; conn is still null, so
            // nothing is closed.
            if (datasourcename == null || datasourcename.equals("")) {
                next = default_;
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(next);
            }
            else {
                // Key under which the result list will be stored in the session; it is validated
                // only after the query runs.
                next = request.getParameter("tab_name");
                DataSource ds = InventoryTreeServlet.getDatasource(datasourcename);
                // If the name maps to no DataSource, no query runs and the outcome is "failure".
                if (ds != null) {
                    conn = ds.getConnection();

                    Queue_Message search = new Queue_Message();
                    Queue_Message.SearchBean searchBean = search.new SearchBean();

                    // Only non-blank fields become criteria, so a field left empty places no limit
                    // on the search.
                    if (searchForm.getMessageid()!=null && !searchForm.getMessageid().equals("")) {
                        searchBean.setMessageid(searchForm.getMessageid());
                    }
                    if (searchForm.getQueuename()!=null && !searchForm.getQueuename().equals("")) {
                        searchBean.setQueuename(searchForm.getQueuename());
                    }
                    if (searchForm.getMessagestate()!=null && !searchForm.getMessagestate().equals("")) {
                        searchBean.setMessagestate(searchForm.getMessagestate());
                    }
                    if (searchForm.getDestination()!=null && !searchForm.getDestination().equals("")) {
                        searchBean.setDestination(searchForm.getDestination());
                    }
                    if (searchForm.getMessagename()!=null && !searchForm.getMessagename().equals("")) {
                        searchBean.setMessagename(searchForm.getMessagename());
                    }
            
                    //-------------- Start for getting total rows ---------------//
                    int totalRows = search.searchCount(conn, searchBean);
                    //-------------- End for getting total rows ---------------//
                    //setting search mapping and display parameters custimization
                    Map searchMap = new HashMap();
                    // The 1-based start index comes from the page number: page 4 gives (4-1)*10+1
                    // = 31, so rows 31 to 40 are asked for, while the count above covers all
                    // matches.
                    searchMap.put("starting.index", new Integer(((startingIndex - 1) * displayMax) + 1));
                    searchMap.put("max.number.results", new Integer(displayMax));
                            searchMap.put("advanced", true);
                    Queue_Message[] hosts = (search.search(conn, searchBean, searchMap));
                    List listResults = new ArrayList();
                    // A null or empty page ends in "not-found" with a warning, leaving the session
                    // list untouched.
                    if (hosts != null && hosts.length > 0) {
                        for (int i = 0; i < hosts.length; i++)
                            listResults.add(hosts[i]);
            // Storing requires a non-empty tab_name whose session value is absent or already a
            // List, so another type of object under that name is not replaced.
            if (next != null && !next.equals("")
                    && (request.getSession().getAttribute(next) == null
                        || request.getSession().getAttribute(next) instanceof List)) {
                            request.getSession().setAttribute(next, listResults);
                            // resultSize holds the full match count so the table can size its page
                            // navigation.
                            request.setAttribute("resultSize", new Integer(totalRows));
                            result = "success";
        }
        else {
                            // A blank tab_name or a non-List value under it produces a warning and
                            // "failure"; the rows are discarded.
                            errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
                            saveErrors(request, errors);
                            result = "failure";
                        }
                    }
                    else {
                        errors.add("warning", new ActionMessage("search.results.empty"));
                        saveErrors(request, errors);
                result = "not-found";
            }
            }
                else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    result = "failure";
                }

            }

    }
    catch (SQLException e) {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
        // String.valueOf guards against a null message, and newlines become spaces for single-line
        // display.
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        result = "failure";
    }
    finally {
        // Runs after every exit from the try block; close errors are swallowed so they do not
        // change the forward.
        try {
            if (conn != null) conn.close();
        }
        catch (Exception e) {
        }
    }
            return mapping.findForward(result);

        }
        return mapping.findForward("nullSession");
    }
}
