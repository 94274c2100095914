/*
 * Serves a Struts search over RetrievalPolicy records one page at a time. After confirming a
 * logged-in user, it resolves the DataSource named by the "datasource" parameter. It copies the
 * non-blank name and method fields of RetrievalPolicyForm into a RetrievalPolicy.SearchBean, then
 * queries both the total match count and one page of up to ten rows. The rows go into the session
 * under the "tab_name" parameter and the total into the "resultSize" request attribute, and the
 * outcome is the forward "nullSession", "failure", "not-found" or "success".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RetrievalPolicy;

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

public class SearchCommitRetrievalPolicyAction extends Action implements RetrievalPolicyConstants {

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

        // Without a "user" session attribute the request is sent to "nullSession" before any
        // parameter is read or any connection is opened.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        String forward = "failure";
        ActionMessages errors = new ActionMessages();

        Connection conn = null;
        RetrievalPolicy[] retrievalpolicy = null;

        ParamEncoder encoder = new ParamEncoder("elementSearch");
        // Display tag encodes the page parameter name per table id, so this reads the page number
        // that the "elementSearch" list asks for.
        String parameterName = encoder.encodeParameterName("p");
        // Initial the page param
        int startPage = 10;
        // Page defaults to 1 when that parameter is absent; startPage above is the page size, ten
        // rows.
        int page = 1;
        if (request.getParameter(parameterName) != null) {
            page = (Integer.parseInt(request.getParameter(parameterName)));
        }
        try {
            RetrievalPolicyForm searchForm = (RetrievalPolicyForm) form;
            getResources(request);
            String datasourceName = request.getParameter("datasource");
            // A missing or blank datasource name fails before any connection exists, so the
            // finally block finds conn null.
            if (datasourceName == null || datasourceName.equals("")) {
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            String tabName = request.getParameter("tab_name");

            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);

            // An unresolvable name gives a null DataSource and the same failure path with its own
            // message key.
            if (ds == null) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward("failure");
            } else {
                conn = ds.getConnection();
            }

            RetrievalPolicy retrievalpolicyInstance = new RetrievalPolicy();
            RetrievalPolicy.SearchBean bean = retrievalpolicyInstance.new SearchBean();

            // A criterion is set only when its form field is non-null and non-empty, so blank
            // fields leave it off the bean.
            if (searchForm.getRetrievalpolicyname() != null && !searchForm.getRetrievalpolicyname().equals("")) {
                bean.setRetrievalpolicyname(searchForm.getRetrievalpolicyname());
            }
            if (searchForm.getFirstmethod() != null && !searchForm.getFirstmethod().equals("")) {
                bean.setFirstmethod(searchForm.getFirstmethod());
            }
            if (searchForm.getSecondmethod() != null && !searchForm.getSecondmethod().equals("")) {
                bean.setSecondmethod(searchForm.getSecondmethod());
            }
            if (searchForm.getThirdmethod() != null && !searchForm.getThirdmethod().equals("")) {
                bean.setThirdmethod(searchForm.getThirdmethod());
            }

            int count = 0;
            // Count and page query share one bean, so resultSize is the total for the criteria,
            // not the size of this page.
            count = RetrievalPolicy.searchCount(conn, bean);
            Map<String, Object> options = new HashMap<String, Object>();
            // Starting index is 1-based: page 3 gives (3 - 1) * 10 + 1 = 21, asking for up to ten
            // rows from the 21st.
            options.put("starting.index", (page - 1) * startPage + 1);
            options.put("max.number.results", startPage);
            options.put("advanced", true);
            retrievalpolicy = RetrievalPolicy.search(conn, bean, options);

            List list = new ArrayList();
            // A null or empty page ends in "not-found" whatever count returned.
            if (retrievalpolicy != null && retrievalpolicy.length > 0) {
                for (int j = 0; j < retrievalpolicy.length; j++) {
                    list.add(retrievalpolicy[j]);
                }
                // The rows are stored only with a tab name whose session slot is empty or already
                // a List, so an attribute of another type is never overwritten.
                if (tabName != null && !tabName.equals("")
                        && (request.getSession().getAttribute(tabName) == null
                        || request.getSession().getAttribute(tabName) instanceof List)) {
                    // This page's rows stay in the session under the caller's tab name and replace
                    // the list that tab held before.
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

            // Failures from getConnection, searchCount or search land here; newlines become spaces
            // so the message fits one line, and a null message shows as "null".
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
            forward = "failure";
        } finally {
            // Runs on every exit from the try, early returns included, and swallows close errors
            // so the chosen forward stands.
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
