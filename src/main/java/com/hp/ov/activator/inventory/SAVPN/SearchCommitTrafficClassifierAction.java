/*
 * Runs a paged traffic-classifier search for one Struts request: a user check, the displaytag page
 * number, a DataSource looked up by name, then the eight filled-in TrafficClassifierForm fields
 * copied into a TrafficClassifier.SearchBean. TrafficClassifier supplies the total match count and
 * one page of ten rows; the rows are stored in the session under the tab_name parameter and the
 * total in the request as resultSize. The method ends on success, not-found, failure or
 * nullSession, turns errors into request attributes or saved messages, and closes its single
 * connection in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.TrafficClassifier;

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
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.displaytag.util.ParamEncoder;

/**
 * Extends the plain Struts Action, so this execute is the whole behaviour of the action and no
 * other search action's flow is inherited.
 */
public class SearchCommitTrafficClassifierAction extends Action implements TrafficClassifierConstants {

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException, ServletException, ParseException {

        ActionForward forward;
        HttpSession session = request.getSession();
        // Requests whose session carries no user attribute go to nullSession before the form or
        // database is used.
        if ((session == null) || (session.getAttribute("user") == null)) {
            return mapping.findForward("nullSession");
        }
        // Starting value for the result; the branches below overwrite it or return, so failure
        // remains only if none of them chooses otherwise.
        forward = mapping.findForward("failure");
        ActionMessages errors = new ActionMessages();

        Connection connection = null;

        // To get the current page property
        ParamEncoder encoder = new ParamEncoder("elementSearch");
        // Builds the encoded displaytag parameter name for the page number of the table with id
        // elementSearch, so the page is read under the name its paging links use.
        String pageParameterString = encoder.encodeParameterName("p");
        int resultsperpage = 10;
        int currentPage = 1;// By default the current page is the first one.
        String pageString = request.getParameter(pageParameterString);
        if (pageString != null) {
            // Parsed before the try, so a non-numeric value throws NumberFormatException out of
            // execute before a connection is opened; without the parameter the page stays 1.
            currentPage = Integer.parseInt(pageString);
        }

        TrafficClassifierForm sClassifierForm;

        // try block remains here to provide connection closing for any kind of exception (not only SQL exceptions)
        try { // [1]
            { // [2]
                // The mapping must supply a TrafficClassifierForm; another type throws
                // ClassCastException, which escapes execute after finally runs.
                sClassifierForm = (TrafficClassifierForm) form;
                getResources(request);

                // Retrieve the datasource
                String datasource_name = request.getParameter("datasource");
                // A blank datasource name returns the failure forward straight away; finally still
                // runs but has no connection to close.
                if (datasource_name == null || datasource_name.equals("")) {
                    forward = mapping.findForward("failure");
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return forward;
                }

                // Only inspected after a non-empty result, so a missing tab_name with no matches
                // still leads to not-found.
                String tab_name = request.getParameter("tab_name");

                DataSource datasource = InventoryTreeServlet.getDatasource(datasource_name);

                // check if datasource is not null
                if (datasource != null) {
                    // Assigned to the outer variable so finally can close it on success, on
                    // SQLException and on any other exception.
                    connection = datasource.getConnection();

                    // Retrieve the search form values
                    TrafficClassifier element = new TrafficClassifier();
                    // The inner SearchBean class needs an enclosing TrafficClassifier instance,
                    // which is why element is created.
                    TrafficClassifier.SearchBean searchBean = element.new SearchBean();
                    // Each of the eight filters is set only when its form value is non-null and
                    // non-empty; blank fields never reach the bean.
                    if (sClassifierForm.getName() != null && !sClassifierForm.getName().equals("")) {
                        searchBean.setName(sClassifierForm.getName());
                    }
                    if (sClassifierForm.getCustomerid() != null && !sClassifierForm.getCustomerid().equals("")) {
                        searchBean.setCustomerid(sClassifierForm.getCustomerid());
                    }
                    if (sClassifierForm.getLayer() != null && !sClassifierForm.getLayer().equals("")) {
                        searchBean.setLayer(sClassifierForm.getLayer());
                    }
                    if (sClassifierForm.getDscps() != null && !sClassifierForm.getDscps().equals("")) {
                        searchBean.setDscps(sClassifierForm.getDscps());
                    }
                    if (sClassifierForm.getFilter() != null && !sClassifierForm.getFilter().equals("")) {
                        searchBean.setFilter(sClassifierForm.getFilter());
                    }
                    if (sClassifierForm.getCoss() != null && !sClassifierForm.getCoss().equals("")) {
                        searchBean.setCoss(sClassifierForm.getCoss());
                    }
                    if (sClassifierForm.getCompliant() != null && !sClassifierForm.getCompliant().equals("")) {
                        searchBean.setCompliant(sClassifierForm.getCompliant());
                    }
                    if (sClassifierForm.getAddressfamily() != null && !sClassifierForm.getAddressfamily().equals("")) {
                        searchBean.setAddressfamily(sClassifierForm.getAddressfamily());
                    }

                    // Counted with the same bean as the page query, so the total and the page
                    // apply the same filters; the count runs even if the page comes back empty.
                    int totalNumberOfResults = TrafficClassifier.searchCount(connection, searchBean);
                    // Get the results of the current page
                    Map searchOptions = new HashMap();
                    // First row of the requested page, one-based: page 2 gives (2-1)*10+1 = 11, so
                    // that request starts at row 11 with max.number.results at 10.
                    searchOptions.put("starting.index", new Integer((currentPage - 1) * resultsperpage + 1));// Where
                                                                                                            // to start
                                                                                                            // displaying
                                                                                                            // data
                    searchOptions.put("max.number.results", new Integer(resultsperpage));// Number of results per
                                                                                         // page
                    searchOptions.put("advanced", new Boolean(true));// Enables advanced search
                    // Only the rows this call returns are put in the session list; the overall
                    // total comes from searchCount.
                    TrafficClassifier[] searchResults = TrafficClassifier.search(connection,
                                                                                                       searchBean,
                                                                                                       searchOptions);
                    List resultsToSend = new ArrayList();
                    // The page is shown only when there are results
                    if ((searchResults != null) && (searchResults.length > 0)) {
                        for (int i = 0; i < searchResults.length; i++) {
                            resultsToSend.add(searchResults[i]);
                        }
                        // Stores the list only under a non-empty tab_name whose session slot is
                        // empty or already a List, so a non-List attribute of that name is kept;
                        // otherwise the tab_name warning is saved and the request fails.
                        if (tab_name != null && !tab_name.equals("")
                                && (request.getSession().getAttribute(tab_name) == null
                                || request.getSession().getAttribute(tab_name) instanceof List)) {
                            session.setAttribute(tab_name, resultsToSend);
                            // The full match count, which can exceed the stored rows, for example
                            // 23 matches with only 3 rows held on page 3.
                            request.setAttribute("resultSize", new Integer(totalNumberOfResults));
                            forward = mapping.findForward("success");
                        } else {
                            errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
                            saveErrors(request, errors);
                            forward = mapping.findForward("failure");
                        }
                    } else {
                        // An empty or null array gives the search.results.empty warning and
                        // not-found, without touching any list already stored under tab_name.
                        errors.add("warning", new ActionMessage("search.results.empty"));
                        saveErrors(request, errors);
                        forward = mapping.findForward("not-found");
                    }

                } else {
                    // A name that finds no DataSource fails with error attributes and never opens
                    // a connection.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    forward = mapping.findForward("failure");
                }
            } // [2]
        }
        catch (SQLException e) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null message becomes the text null through String.valueOf, and newlines become
            // spaces to keep it on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
            forward = mapping.findForward("failure");
        }

        finally { // [3]
            try {
                // Any close error is ignored so it cannot override the forward already chosen or
                // hide an exception already leaving execute.
                if (connection != null)
                    connection.close();
            }
            catch (Exception e) {
                // Do nothing...
            }
        } // [3]
        return (forward);
    }

}
