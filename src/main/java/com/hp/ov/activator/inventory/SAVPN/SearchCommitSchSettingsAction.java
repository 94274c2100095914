/*
 * Serves a Struts search over SchSettings records one page at a time, filtered by key and value.
 * After confirming a logged-in user it resolves the DataSource named by "datasource" and fills a
 * SchSettings.SearchBean from the non-blank fields of SchSettingsForm. It then runs
 * SchSettings.searchCount and SchSettings.search on the same connection. The page's rows land in
 * the session under "tab_name" and the total in "resultSize", and the outcome is a named forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.SchSettings;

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

public class SearchCommitSchSettingsAction extends Action implements SchSettingsConstants {

    /**
     * This is the main action called from the Struts framework.
     * 
     * @param mapping
     *            The ActionMapping used to select this instance.
     * @param form
     *            The ActionForm bean for this request.
     * @param request
     *            The HTTP request we are processing.
     * @param response
     *            The HTTP response we are creating.
     */

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response)
            throws IOException, ServletException, ParseException {

        // Without a "user" in the session the request goes to "nullSession" and nothing else runs.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        String forward = "failure";
        ActionMessages errors = new ActionMessages();

        Connection conn = null;
        SchSettings[] schsettings = null;

        ParamEncoder encoder = new ParamEncoder("elementSearch");
        // Display tag names the page parameter after the table id, so this is the page requested
        // by the "elementSearch" list.
        String parameterName = encoder.encodeParameterName("p");
        // Initial the page param
        int startPage = 10;
        // Page 1 is used when the parameter is absent; each page holds startPage rows, that is
        // ten.
        int page = 1;
        if (request.getParameter(parameterName) != null) {
            page = (Integer.parseInt(request.getParameter(parameterName)));
        }
        try {
            SchSettingsForm searchForm = (SchSettingsForm) form;
            getResources(request);
            String datasourceName = request.getParameter("datasource");
            // A blank or missing datasource name fails before any connection is opened.
            if (datasourceName == null || datasourceName.equals("")) {
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            String tabName = request.getParameter("tab_name");

            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);

            // A name with no registered DataSource fails with its own message key; conn is
            // assigned only on the else branch.
            if (ds == null) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward("failure");
            } else {
                conn = ds.getConnection();
            }

            SchSettings schsettingsInstance = new SchSettings();
            SchSettings.SearchBean bean = schsettingsInstance.new SearchBean();

            // Key and value filters are each set only when non-null and non-empty, so a blank
            // field does not narrow the search.
            if (searchForm.getKey() != null && !searchForm.getKey().equals("")) {
                bean.setKey(searchForm.getKey());
            }
            if (searchForm.getValue() != null && !searchForm.getValue().equals("")) {
                bean.setValue(searchForm.getValue());
            }

            int count = 0;
            // The count covers every row matching the bean and is later exposed as resultSize,
            // independent of which page is shown.
            count = SchSettings.searchCount(conn, bean);
            Map<String, Object> options = new HashMap<String, Object>();
            // Page 5 gives a starting index of (5 - 1) * 10 + 1 = 41, with at most ten rows
            // requested.
            options.put("starting.index", (page - 1) * startPage + 1);
            options.put("max.number.results", startPage);
            options.put("advanced", true);
            schsettings = SchSettings.search(conn, bean, options);

            List list = new ArrayList();
            // An empty or null page yields a "search.results.empty" warning and "not-found", even
            // if count is positive.
            if (schsettings != null && schsettings.length > 0) {
                for (int j = 0; j < schsettings.length; j++) {
                    list.add(schsettings[j]);
                }
                // The session slot named by tab_name must be empty or already a List, so this
                // search replaces only an earlier list and never another kind of attribute.
                if (tabName != null && !tabName.equals("")
                        && (request.getSession().getAttribute(tabName) == null
                        || request.getSession().getAttribute(tabName) instanceof List)) {
                    request.getSession().setAttribute(tabName, list);
                    request.setAttribute("resultSize", new Integer(count));
                    forward = "success";
                } else {
                    errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
                    this.saveErrors(request, errors);
                    forward = "failure";
                }
            } else {
                errors.add("warning", new ActionMessage("search.results.empty"));
                this.saveErrors(request, errors);
                forward = "not-found";
            }

        }

        catch (SQLException sqlException) {

            // SQL errors are reported through request attributes and the failure forward;
            // String.valueOf keeps a null message from throwing, and newlines are replaced by
            // spaces.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
            forward = "failure";
        } finally {
            // Closing happens on every exit path and any close error is dropped, leaving the
            // forward already chosen.
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception ignore) {
                // ignore
            }
        }
        return mapping.findForward(forward);
    }
}
