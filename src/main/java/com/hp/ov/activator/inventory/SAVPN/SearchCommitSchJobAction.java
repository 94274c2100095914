/*
 * Serves a Struts search over SchJob records one page at a time, filtered only by router id. It
 * checks for a logged-in user and resolves the DataSource named by the "datasource" parameter.
 * Through a SchJob.SearchBean it then asks SchJob for the total match count and for one page of up
 * to ten rows. The page is stored in the session under the "tab_name" parameter and the total in
 * the "resultSize" request attribute, and the result is the forward "nullSession", "failure",
 * "not-found" or "success".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.SchJob;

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

public class SearchCommitSchJobAction extends Action implements SchJobConstants {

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

        // Requests whose session has no "user" attribute go to "nullSession" before any parameter
        // is read.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        String forward = "failure";
        ActionMessages errors = new ActionMessages();

        Connection conn = null;
        SchJob[] schjob = null;

        ParamEncoder encoder = new ParamEncoder("elementSearch");
        String parameterName = encoder.encodeParameterName("p");
        // Initial the page param
        int startPage = 10;
        // The page number comes from display tag's encoded parameter for the "elementSearch" table
        // and defaults to 1; startPage is the page size of ten.
        int page = 1;
        if (request.getParameter(parameterName) != null) {
            page = (Integer.parseInt(request.getParameter(parameterName)));
        }
        try {
            SchJobForm searchForm = (SchJobForm) form;
            getResources(request);
            String datasourceName = request.getParameter("datasource");
            // A blank datasource name returns early, before conn is assigned, leaving nothing for
            // the finally block to close.
            if (datasourceName == null || datasourceName.equals("")) {
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            String tabName = request.getParameter("tab_name");

            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);

            // Only a DataSource that InventoryTreeServlet resolves opens a connection; null takes
            // the failure forward with its own message key.
            if (ds == null) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward("failure");
            } else {
                conn = ds.getConnection();
            }

            SchJob schjobInstance = new SchJob();
            SchJob.SearchBean bean = schjobInstance.new SearchBean();

            // Router id is the only criterion, and it is set only when non-blank; a blank form
            // searches with an untouched bean.
            if (searchForm.getRouterid() != null && !searchForm.getRouterid().equals("")) {
                bean.setRouterid(searchForm.getRouterid());
            }

            int count = 0;
            count = SchJob.searchCount(conn, bean);
            Map<String, Object> options = new HashMap<String, Object>();
            // The starting index is 1-based: page 2 gives (2 - 1) * 10 + 1 = 11, so up to ten rows
            // from the 11th are requested.
            options.put("starting.index", (page - 1) * startPage + 1);
            options.put("max.number.results", startPage);
            options.put("advanced", true);
            schjob = SchJob.search(conn, bean, options);

            List list = new ArrayList();
            // Total count feeds resultSize only when this page has rows; a null or empty page ends
            // in "not-found".
            if (schjob != null && schjob.length > 0) {
                for (int j = 0; j < schjob.length; j++) {
                    list.add(schjob[j]);
                }
                // Storing needs a non-blank tab name whose session slot is empty or already a
                // List; any other case warns and fails instead of overwriting the attribute.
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

            // SQL failures from opening the connection, counting or searching become request
            // attributes, with newlines flattened to spaces and a null message shown as "null".
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
            forward = "failure";
        } finally {
            // Closes the connection on every exit, including early returns, and ignores close
            // errors so they never replace the forward.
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
