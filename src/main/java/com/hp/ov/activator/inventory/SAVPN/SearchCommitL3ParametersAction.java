/*
 * Searches L3Parameters inventory records by name, value and description, and passes one page of
 * hits to the view through the session. execute verifies the session user, turns the displaytag
 * page number into a starting index, and resolves the DataSource named by the datasource request
 * parameter. It fills an L3Parameters.SearchBean from the non-empty form fields. It then asks for
 * the total match count and for up to ten rows, saves them as a List under the tab_name session
 * key, and selects the success, not-found or failure forward, closing the connection in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3Parameters;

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
 * Extends the Struts Action class directly; all of its request handling is in execute.
 */
public class SearchCommitL3ParametersAction extends Action
        implements L3ParametersConstants {

    public SearchCommitL3ParametersAction() {
    }

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                 HttpServletResponse response) throws IOException, ServletException, ParseException {
        if (request.getSession() == null ||
                request.getSession().getAttribute("user") == null) {
            // No session user means nullSession is returned before anything else is read.
            return mapping.findForward("nullSession");
        } else {
            ActionForward forward = null;
            String targetForward = "failure";
            ActionMessages errors = new ActionMessages();

            Connection conn = null;
            int currentPage = 1;
            int itemsPerPage = 10;
            String parameter;
            // page number requested by the displaytag "elementSearch" table
            ParamEncoder encoder = new ParamEncoder("elementSearch");
            String key = encoder.encodeParameterName(
                    org.displaytag.tags.TableTagParameters.PARAMETER_PAGE);

            if (request.getParameter(key) != null) {
                parameter = request.getParameter(key);
                if (parameter != null) {
                    // The page defaults to 1. A value that is not an integer throws
                    // NumberFormatException out of execute, since this parse sits outside the try.
                    currentPage = Integer.parseInt(parameter);
                }
            }

            try {
                L3ParametersForm searchForm = (L3ParametersForm) form;
                String searchOption = null;

                this.getResources(request);
                searchOption = request.getParameter("datasource");
                // A missing or blank datasource name ends the request with failure and the
                // datasource.empty.errorMessage key. conn is still null, so finally has nothing to
                // close.
                if (searchOption == null || searchOption.equals("")) {
                    targetForward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    forward = mapping.findForward(targetForward);
                    return forward;
                }
                String searchOption_ = request.getParameter("tab_name");

                DataSource ds = InventoryTreeServlet.getDatasource(searchOption);
                if (ds != null) {
                    conn = ds.getConnection();

                    L3Parameters primarybean = new L3Parameters();
                    // The criteria bean is an inner-class instance of primarybean, which also
                    // performs the paged search.
                    L3Parameters.SearchBean csb = primarybean.new SearchBean();

                    // Only filled fields are set; with all three blank, the bean carries no
                    // criteria from the form.
                    if ((searchForm.getName() != null) && (!searchForm.getName().equals(""))) {
                        csb.setName(searchForm.getName());
                    }

                    if ((searchForm.getValue() != null) && (!searchForm.getValue().equals(""))) {
                        csb.setValue(searchForm.getValue());
                    }

                    if ((searchForm.getDescription() != null) && (!searchForm.getDescription().equals(""))) {
                        csb.setDescription(searchForm.getDescription());
                    }

                    // matches is the count across all pages and is what resultSize reports,
                    // whereas search returns at most itemsPerPage rows.
                    int matches = L3Parameters.searchCount(conn, csb);
                    Map options = new HashMap();
                    // For page 2 the starting index is (2 - 1) * 10 + 1 = 11.
                    options.put("starting.index", new Integer((currentPage - 1) * itemsPerPage + 1));
                    options.put("max.number.results", new Integer(itemsPerPage));
                    options.put("advanced", new Boolean(true));

                    L3Parameters result[] = primarybean.search(conn, csb, options);
                    List searchResults = new ArrayList();
                    if ((result != null) && (result.length > 0))
                    {
                        for (int i = 0; i < result.length; i++) {
                            searchResults.add(result[i]);
                        }
                        // The list is written to the session only under a non-empty tab_name whose
                        // current value is absent or a List. Any other case fails with
                        // search.results.tab_name.empty and stores nothing.
                        if ((searchOption_ != null) && (!searchOption_.equals(""))
                                && (request.getSession().getAttribute(searchOption_) == null
                                || request.getSession().getAttribute(searchOption_) instanceof List)) {
                            request.getSession().setAttribute(searchOption_, searchResults);
                            request.setAttribute("resultSize", new Integer(matches));
                            targetForward = "success";
                        } else {
                            errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
                            saveErrors(request, errors);
                            targetForward = "failure";
                        }
                    } else {
                        errors.add("warning", new ActionMessage("search.results.empty"));
                        saveErrors(request, errors);
                        targetForward = "not-found";
                    }
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    targetForward = "failure";
                }
            } catch (SQLException sqle) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE",
                        String.valueOf(sqle.getMessage()).replace('\n', ' '));
                targetForward = "failure";
            } finally {
                // The connection is closed whichever branch ran; exceptions from close are
                // ignored.
                try {
                    if (conn != null) {
                        conn.close();
                    }
                } catch (Exception e) {
                }
                ;
            }

            forward = mapping.findForward(targetForward);
            return forward;
        }
    }
}
