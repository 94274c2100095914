/*
 * Runs a Queue search for a logged-in user and chooses a Struts forward from the outcome. execute
 * copies non-blank form fields into a search bean, turning the pair of sleeptime fields into whole
 * numbers first, then counts all matches and fetches one ten-row page at the offset the display
 * table requests. The page goes into the session as a List under the name in the tab_name
 * parameter, with the total count placed in the request as resultSize. Errors and empty results
 * set messages and forward to "failure", "not-found" or "nullSession", and the connection is
 * closed in a finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Queue;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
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

public class SearchCommitQueueAction extends Action implements QueueConstants {
    
    /**
     * <p/>
     * This method redirects to the web page that results from the search of
     * Queue elements.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {
        // Without a "user" attribute in the session nothing below runs and the "nullSession"
        // forward is returned.
        if ((request.getSession() != null)
                && (request.getSession().getAttribute("user") != null)) {

            String default_="failure";
            ActionMessages errors = new ActionMessages();
            String datasourcename;
            Connection conn = null;

        //-------- to get the current page of pagination----------//
        ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
        // The display table encodes its page parameter from the table id "elementSearch", so the
        // same encoder is used to find it.
        String pageParameter = paramEncoder.encodeParameterName("p");
        // Ten rows per page; this value feeds both the offset and the "max.number.results" limit.
        int displayMax = 10;
        int startingIndex = 1;
        if (request.getParameter(pageParameter) != null) {
            // A page value that is not an integer throws NumberFormatException, which is not
            // caught here.
            startingIndex = Integer.parseInt(request.getParameter(pageParameter));
        }
        String result = null;
        //-------- end to get the current page of pagination----------//
        try {
            QueueForm searchForm = (QueueForm) form;

            getResources(request);
            datasourcename = request.getParameter("datasource");

            String next;
            // An empty or missing datasource name returns "failure" immediately; the finally block
            // runs but conn is still null.
            if (datasourcename == null || datasourcename.equals("")) {
                next = default_;
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(next);
            }
            else {
                // The tab_name value is the session key for the result list; an empty value is
                // only detected after the search.
                next = request.getParameter("tab_name");
                DataSource ds = InventoryTreeServlet.getDatasource(datasourcename);
                // A null DataSource, meaning the name is unknown, skips the search and yields
                // "failure" with a datasource error message.
                if (ds != null) {
                    conn = ds.getConnection();

                    Queue search = new Queue();
                    Queue.SearchBean searchBean = search.new SearchBean();

                    // Blank or null form fields are skipped, so they do not narrow the search.
                    if (searchForm.getName()!=null && !searchForm.getName().equals("")) {
                        searchBean.setName(searchForm.getName());
                    }
                    if (searchForm.getType()!=null && !searchForm.getType().equals("")) {
                        searchBean.setType(searchForm.getType());
                    }
                    if (searchForm.getState()!=null && !searchForm.getState().equals("")) {
                        searchBean.setState(searchForm.getState());
                    }
                    if (searchForm.getEmailserver()!=null && !searchForm.getEmailserver().equals("")) {
                        searchBean.setEmailserver(searchForm.getEmailserver());
                    }
                    if (searchForm.getNb_service()!=null && !searchForm.getNb_service().equals("")) {
                        searchBean.setNb_service(searchForm.getNb_service());
                    }
                    if (searchForm.getSleeptime()!=null && !searchForm.getSleeptime().equals("")) {
                        // Sleeptime is set only when the first field is non-blank, and both fields
                        // go in as the two arguments. A non-blank value is parsed with the
                        // default-locale NumberFormat and truncated to an int, so in an English
                        // locale "1,500.7" becomes "1500" and "12s" becomes "12", since parsing
                        // stops at the first unusable character. Text with no leading number
                        // throws ParseException, which is not caught here. A blank or null second
                        // field is passed unchanged.
                        searchBean.setSleeptime((searchForm.getSleeptime()!=null && !searchForm.getSleeptime().equals(""))? ""+NumberFormat.getInstance().parse(searchForm.getSleeptime()).intValue(): searchForm.getSleeptime(),(searchForm.getSleeptime___()!=null && !searchForm.getSleeptime___().equals(""))? ""+NumberFormat.getInstance().parse(searchForm.getSleeptime___()).intValue(): searchForm.getSleeptime___());
                    }
            
                    //-------------- Start for getting total rows ---------------//
                    int totalRows = search.searchCount(conn, searchBean);
                    //-------------- End for getting total rows ---------------//
                    //setting search mapping and display parameters custimization
                    Map searchMap = new HashMap();
                    // The offset is 1-based: page 2 gives (2-1)*10+1 = 11, so rows 11 to 20 are
                    // fetched; the count just above was taken with the same criteria.
                    searchMap.put("starting.index", new Integer(((startingIndex - 1) * displayMax) + 1));
                    searchMap.put("max.number.results", new Integer(displayMax));
                            searchMap.put("advanced", true);
                    Queue[] hosts = (search.search(conn, searchBean, searchMap));
                    List listResults = new ArrayList();
                    // When the page comes back null or empty the outcome is "not-found" and the
                    // previous session list, if any, stays in place.
                    if (hosts != null && hosts.length > 0) {
                        for (int i = 0; i < hosts.length; i++)
                            listResults.add(hosts[i]);
            // The session is written only when tab_name is non-empty and its current value is
            // missing or a List, so a session object of any other type is kept.
            if (next != null && !next.equals("")
                    && (request.getSession().getAttribute(next) == null
                        || request.getSession().getAttribute(next) instanceof List)) {
                            request.getSession().setAttribute(next, listResults);
                            // The total count, not the page size, lets the table render its page
                            // links.
                            request.setAttribute("resultSize", new Integer(totalRows));
                            result = "success";
        }
        else {
                            // A blank tab_name or a non-List attribute under that name ends in
                            // "failure" and the fetched rows are discarded.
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
        // A null exception message becomes "null" through String.valueOf; newlines are replaced so
        // the text fits one line.
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        result = "failure";
    }
    finally {
        // The connection is released on every exit once it is opened, and a failing close is
        // ignored so the forward already chosen still stands.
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
