/*
 * Serves a Struts search over SchedulingPolicy records one page at a time. After confirming a
 * logged-in user it resolves the DataSource named by "datasource" and copies the non-blank fields
 * of SchedulingPolicyForm into a SchedulingPolicy.SearchBean. It then asks SchedulingPolicy for
 * the total match count and one page of up to ten rows. The name is passed as one value, while
 * starting time, periodicity, refresh interval and backups number each go with a second ___ form
 * value, the numeric ones after locale-aware integer parsing. Results go to the session under
 * "tab_name" and to "resultSize", and the outcome is a named forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.SchedulingPolicy;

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

public class SearchCommitSchedulingPolicyAction extends Action implements SchedulingPolicyConstants {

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

        // Requests without a "user" session attribute go to "nullSession" before any work.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        String forward = "failure";
        ActionMessages errors = new ActionMessages();

        Connection conn = null;
        SchedulingPolicy[] schedulingpolicy = null;

        ParamEncoder encoder = new ParamEncoder("elementSearch");
        String parameterName = encoder.encodeParameterName("p");
        // Initial the page param
        int startPage = 10;
        int page = 1;
        // The page comes from display tag's encoded parameter for "elementSearch" and defaults to
        // 1; startPage is the page size, ten rows.
        if (request.getParameter(parameterName) != null) {
            page = (Integer.parseInt(request.getParameter(parameterName)));
        }
        try {
            SchedulingPolicyForm searchForm = (SchedulingPolicyForm) form;
            getResources(request);
            String datasourceName = request.getParameter("datasource");
            // A blank datasource name returns before a connection exists, so finally has nothing
            // to close.
            if (datasourceName == null || datasourceName.equals("")) {
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            String tabName = request.getParameter("tab_name");

            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);

            // An unresolved DataSource fails with a separate message key; a connection is opened
            // only in the else branch.
            if (ds == null) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward("failure");
            } else {
                conn = ds.getConnection();
            }

            SchedulingPolicy schedulingpolicyInstance = new SchedulingPolicy();
            SchedulingPolicy.SearchBean bean = schedulingpolicyInstance.new SearchBean();

            if (searchForm.getSchedulingpolicyname() != null && !searchForm.getSchedulingpolicyname().equals("")) {
                bean.setSchedulingpolicyname(searchForm.getSchedulingpolicyname());
            }
            if (searchForm.getStartingtime() != null && !searchForm.getStartingtime().equals("")) {
                // Starting time and its ___ companion are passed as raw strings; no parsing
                // happens here, and the companion may be null or empty.
                bean.setStartingtime(searchForm.getStartingtime(), searchForm.getStartingtime___());
            }
            if (searchForm.getPeriodicity() != null && !searchForm.getPeriodicity().equals("")) {
                // NumberFormat.getInstance uses the JVM default locale, parses from the start of
                // the string, and intValue truncates: with an English locale "1,500" becomes
                // "1500" and "2.7" becomes "2". A null or empty ___ value is passed through
                // unparsed.
                bean.setPeriodicity(searchForm.getPeriodicity() != null && !searchForm.getPeriodicity().equals("") ? ""
                        + NumberFormat.getInstance().parse(searchForm.getPeriodicity()).intValue() : searchForm
                        .getPeriodicity(),
                        searchForm.getPeriodicity___() != null && !searchForm.getPeriodicity___().equals("") ? ""
                                + NumberFormat.getInstance().parse(searchForm.getPeriodicity___()).intValue()
                                : searchForm.getPeriodicity___());
            }
            // Refresh interval follows the same rule: each value is turned into an integer string
            // only when non-blank, so an empty ___ value reaches the bean as given.
            if (searchForm.getRefreshinterval() != null && !searchForm.getRefreshinterval().equals("")) {
                bean.setRefreshinterval(
                        searchForm.getRefreshinterval() != null && !searchForm.getRefreshinterval().equals("") ? ""
                                + NumberFormat.getInstance().parse(searchForm.getRefreshinterval()).intValue()
                                : searchForm.getRefreshinterval(),
                        searchForm.getRefreshinterval___() != null && !searchForm.getRefreshinterval___().equals("") ? ""
                                + NumberFormat.getInstance().parse(searchForm.getRefreshinterval___()).intValue()
                                : searchForm.getRefreshinterval___());
            }
            // Backups number is handled the same way; text that does not start with a number makes
            // parse throw ParseException, which execute declares and does not catch, though
            // finally still closes the connection.
            if (searchForm.getBackupsnumber() != null && !searchForm.getBackupsnumber().equals("")) {
                bean.setBackupsnumber(
                        searchForm.getBackupsnumber() != null && !searchForm.getBackupsnumber().equals("") ? ""
                                + NumberFormat.getInstance().parse(searchForm.getBackupsnumber()).intValue()
                                : searchForm.getBackupsnumber(),
                        searchForm.getBackupsnumber___() != null && !searchForm.getBackupsnumber___().equals("") ? ""
                                + NumberFormat.getInstance().parse(searchForm.getBackupsnumber___()).intValue()
                                : searchForm.getBackupsnumber___());
            }

            int count = 0;
            // Count and page query share the same bean, so resultSize reports all matches, not
            // only this page.
            count = SchedulingPolicy.searchCount(conn, bean);
            Map<String, Object> options = new HashMap<String, Object>();
            // Starting index is 1-based: page 1 gives (1 - 1) * 10 + 1 = 1, and page 4 gives 31.
            options.put("starting.index", (page - 1) * startPage + 1);
            options.put("max.number.results", startPage);
            options.put("advanced", true);
            schedulingpolicy = SchedulingPolicy.search(conn, bean, options);

            List list = new ArrayList();
            // A null or empty page ends in "not-found" with a "search.results.empty" warning.
            if (schedulingpolicy != null && schedulingpolicy.length > 0) {
                for (int j = 0; j < schedulingpolicy.length; j++) {
                    list.add(schedulingpolicy[j]);
                }
                // Rows are stored only under a non-blank tab name whose session slot is empty or
                // already a List, so no other attribute type is overwritten.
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

            // SQL failures from connecting, counting or searching become request attributes;
            // newlines turn into spaces and a null message into "null".
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
            forward = "failure";
        } finally {
            // Runs on every exit, including early returns and a thrown ParseException, and drops
            // close errors so the outcome stands.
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
