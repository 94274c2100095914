/*
 * Searches RC records for a logged-in user and selects a Struts forward from the result. execute
 * builds a search bean from the non-blank form fields, counts all matches and then loads one
 * ten-row page at the offset given by the display table's page parameter. That page is placed in
 * the session as a List under the tab_name parameter and the full count is put in the request as
 * resultSize. Bad datasources, SQL errors, empty results and a missing user lead to "failure",
 * "not-found" or "nullSession", and the connection is closed in a finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RC;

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

public class SearchCommitRCAction extends Action implements RCConstants {
    
    /**
     * <p/>
     * This method redirects to the web page that results from the search of
     * RC elements.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {
        // Nothing runs unless the session holds a "user" attribute; the fallback forward is
        // "nullSession".
        if ((request.getSession() != null)
                && (request.getSession().getAttribute("user") != null)) {

            String default_="failure";
            ActionMessages errors = new ActionMessages();
            String datasourcename;
            Connection conn = null;

        //-------- to get the current page of pagination----------//
        ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
        // The display table encodes its page parameter name from the id "elementSearch", so it is
        // derived the same way here.
        String pageParameter = paramEncoder.encodeParameterName("p");
        // Ten results per page, shared by the offset calculation and the result limit.
        int displayMax = 10;
        int startingIndex = 1;
        if (request.getParameter(pageParameter) != null) {
            // A non-integer page value throws NumberFormatException, which escapes this method.
            startingIndex = Integer.parseInt(request.getParameter(pageParameter));
        }
        String result = null;
        //-------- end to get the current page of pagination----------//
        try {
            RCForm searchForm = (RCForm) form;

            getResources(request);
            datasourcename = request.getParameter("datasource");

            String next;
            // An empty datasource name returns "failure" before any connection exists, so the
            // finally block has nothing to close.
            if (datasourcename == null || datasourcename.equals("")) {
                next = default_;
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(next);
            }
            else {
                // Names the session attribute for the result list; whether it is usable is checked
                // after the query.
                next = request.getParameter("tab_name");
                DataSource ds = InventoryTreeServlet.getDatasource(datasourcename);
                // An unknown datasource name gives a null DataSource and a "failure" outcome with
                // an error message.
                if (ds != null) {
                    conn = ds.getConnection();

                    RC search = new RC();
                    RC.SearchBean searchBean = search.new SearchBean();

                    // Blank fields are not copied, so only the filled-in fields restrict the RC
                    // search.
                    if (searchForm.getRcname()!=null && !searchForm.getRcname().equals("")) {
                        searchBean.setRcname(searchForm.getRcname());
                    }
                    if (searchForm.getL3vpnid()!=null && !searchForm.getL3vpnid().equals("")) {
                        searchBean.setL3vpnid(searchForm.getL3vpnid());
                    }
                    if (searchForm.getRtexport()!=null && !searchForm.getRtexport().equals("")) {
                        searchBean.setRtexport(searchForm.getRtexport());
                    }
                    if (searchForm.getRtimport()!=null && !searchForm.getRtimport().equals("")) {
                        searchBean.setRtimport(searchForm.getRtimport());
                    }
                    if (searchForm.getType()!=null && !searchForm.getType().equals("")) {
                        searchBean.setType(searchForm.getType());
                    }
            
                    //-------------- Start for getting total rows ---------------//
                    int totalRows = search.searchCount(conn, searchBean);
                    //-------------- End for getting total rows ---------------//
                    //setting search mapping and display parameters custimization
                    Map searchMap = new HashMap();
                    // Page 5 gives (5-1)*10+1 = 41, so rows 41 to 50 are requested; the count
                    // above is taken over all matches with the same criteria.
                    searchMap.put("starting.index", new Integer(((startingIndex - 1) * displayMax) + 1));
                    searchMap.put("max.number.results", new Integer(displayMax));
                            searchMap.put("advanced", true);
                    RC[] hosts = (search.search(conn, searchBean, searchMap));
                    List listResults = new ArrayList();
                    // No rows on the page means "not-found", and any earlier list stored under
                    // tab_name is kept.
                    if (hosts != null && hosts.length > 0) {
                        for (int i = 0; i < hosts.length; i++)
                            listResults.add(hosts[i]);
            // The list is stored only if tab_name is non-empty and the session slot is empty or
            // already a List, protecting session values of other types.
            if (next != null && !next.equals("")
                    && (request.getSession().getAttribute(next) == null
                        || request.getSession().getAttribute(next) instanceof List)) {
                            request.getSession().setAttribute(next, listResults);
                            // The full count lets the table show how many pages exist.
                            request.setAttribute("resultSize", new Integer(totalRows));
                            result = "success";
        }
        else {
                            // Reached when tab_name is blank or holds a non-List value; the page
                            // just fetched is dropped.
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
        // A null message turns into "null" through String.valueOf; newlines are removed for
        // single-line display.
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        result = "failure";
    }
    finally {
        // Always runs after the try block, and an error while closing is ignored so it cannot
        // alter the result.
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
