/*
 * Runs a QoS profile search for a logged-in user and picks a Struts forward from the outcome.
 * execute copies the non-blank fields of the submitted form into a search bean, counts every
 * match, then fetches one ten-row page starting at the page the display table asked for. That page
 * is stored as a List in the session under the name given by the tab_name request parameter, and
 * the full count goes in the request as resultSize. Problems set error attributes or warnings and
 * lead to "failure", "not-found" or "nullSession", and a connection opened for the search is
 * closed in a finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.QoSProfile;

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

public class SearchCommitQoSProfileAction extends Action implements QoSProfileConstants {
    
    /**
     * <p/>
     * This method redirects to the web page that results from the search of
     * qoSProfile elements.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {
        // Work is done only when the session carries a "user" attribute; otherwise everything is
        // skipped and the method forwards to "nullSession".
        if ((request.getSession() != null)
                && (request.getSession().getAttribute("user") != null)) {

            String default_="failure";
            ActionMessages errors = new ActionMessages();
            String datasourcename;
            Connection conn = null;

        //-------- to get the current page of pagination----------//
        ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
        // The page number arrives under a parameter name that the display table encodes for its
        // "elementSearch" id, so the name is derived here rather than written out.
        String pageParameter = paramEncoder.encodeParameterName("p");
        // Page size; it drives both the offset arithmetic and the row limit handed to the search.
        int displayMax = 10;
        int startingIndex = 1;
        if (request.getParameter(pageParameter) != null) {
            // A non-numeric value makes parseInt throw NumberFormatException, which this method
            // does not catch.
            startingIndex = Integer.parseInt(request.getParameter(pageParameter));
        }
        String result = null;
        //-------- end to get the current page of pagination----------//
        try {
            QoSProfileForm searchForm = (QoSProfileForm) form;

            getResources(request);
            datasourcename = request.getParameter("datasource");

            String next;
            // An absent or empty datasource name returns at once; the finally block still runs but
            // finds no connection to close.
            if (datasourcename == null || datasourcename.equals("")) {
                next = default_;
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(next);
            }
            else {
                // tab_name names the session attribute that will receive the result list; it is
                // read here but checked only after the search has run.
                next = request.getParameter("tab_name");
                DataSource ds = InventoryTreeServlet.getDatasource(datasourcename);
                // A name that resolves to no DataSource falls through to the "failure" forward in
                // the else branch below.
                if (ds != null) {
                    conn = ds.getConnection();

                    QoSProfile search = new QoSProfile();
                    // The criteria bean is an inner-class instance bound to this QoSProfile
                    // object, which then runs both the count and the page query.
                    QoSProfile.SearchBean searchBean = search.new SearchBean();

                    // Each field is copied only when non-blank, so empty form fields add no
                    // filter; if all are blank no setter is called at all.
                    if (searchForm.getCustomerid()!=null && !searchForm.getCustomerid().equals("")) {
                        searchBean.setCustomerid(searchForm.getCustomerid());
                    }
                    if (searchForm.getQosprofilename()!=null && !searchForm.getQosprofilename().equals("")) {
                        searchBean.setQosprofilename(searchForm.getQosprofilename());
                    }
                    if (searchForm.getPrefix()!=null && !searchForm.getPrefix().equals("")) {
                        searchBean.setPrefix(searchForm.getPrefix());
                    }
                    if (searchForm.getLayer()!=null && !searchForm.getLayer().equals("")) {
                        searchBean.setLayer(searchForm.getLayer());
                    }
                    if (searchForm.getPeqosprofilename()!=null && !searchForm.getPeqosprofilename().equals("")) {
                        searchBean.setPeqosprofilename(searchForm.getPeqosprofilename());
                    }
                    if (searchForm.getProfilename_in()!=null && !searchForm.getProfilename_in().equals("")) {
                        searchBean.setProfilename_in(searchForm.getProfilename_in());
                    }
                    if (searchForm.getProfilename_out()!=null && !searchForm.getProfilename_out().equals("")) {
                        searchBean.setProfilename_out(searchForm.getProfilename_out());
                    }
                    if (searchForm.getCompliant()!=null && !searchForm.getCompliant().equals("")) {
                        searchBean.setCompliant(searchForm.getCompliant());
                    }
                    if (searchForm.getDescription()!=null && !searchForm.getDescription().equals("")) {
                        searchBean.setDescription(searchForm.getDescription());
                    }
            
                    //-------------- Start for getting total rows ---------------//
                    int totalRows = search.searchCount(conn, searchBean);
                    //-------------- End for getting total rows ---------------//
                    //setting search mapping and display parameters custimization
                    Map searchMap = new HashMap();
                    // The count above uses the same criteria bean, so resultSize reflects the
                    // whole match set. The start index is 1-based: page 1 gives (1-1)*10+1 = 1,
                    // page 3 gives (3-1)*10+1 = 21, so rows 21 to 30 are requested.
                    searchMap.put("starting.index", new Integer(((startingIndex - 1) * displayMax) + 1));
                    searchMap.put("max.number.results", new Integer(displayMax));
                            searchMap.put("advanced", true);
                    QoSProfile[] hosts = (search.search(conn, searchBean, searchMap));
                    List listResults = new ArrayList();
                    // A null or empty array leads to "not-found", and the session list under
                    // tab_name keeps whatever it held before.
                    if (hosts != null && hosts.length > 0) {
                        for (int i = 0; i < hosts.length; i++)
                            listResults.add(hosts[i]);
            // The list is stored only when tab_name is non-empty and the session slot under that
            // name is free or already holds a List, so an attribute of another type is left
            // untouched.
            if (next != null && !next.equals("")
                    && (request.getSession().getAttribute(next) == null
                        || request.getSession().getAttribute(next) instanceof List)) {
                            request.getSession().setAttribute(next, listResults);
                            // resultSize carries the full match count, not the page length, so the
                            // table can work out how many pages exist.
                            request.setAttribute("resultSize", new Integer(totalRows));
                            result = "success";
        }
        else {
                            // Reached when tab_name is blank or names a non-List session
                            // attribute; the fetched rows are dropped.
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
        // String.valueOf turns a null message into the text "null", and newlines are flattened so
        // the message shows on one line.
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        result = "failure";
    }
    finally {
        // Runs after a normal return, the early return, or a caught SQLException; any error from
        // close is swallowed so it cannot replace the chosen forward.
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
