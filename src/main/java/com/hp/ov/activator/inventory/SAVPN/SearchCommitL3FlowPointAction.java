/*
 * Runs a paged inventory search for L3 flow points from a Struts form and hands one page of
 * results to the view. execute checks that the session carries a user and reads the displaytag
 * page number for the elementSearch table. It then looks up the DataSource named by the datasource
 * parameter and copies each filled form field onto an L3FlowPoint.SearchBean. It asks L3FlowPoint
 * for the total match count and for one page of rows, and stores that page as a List in the
 * session under the tab_name parameter. It then picks the success, not-found or failure forward
 * and closes any connection it opened in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3FlowPoint;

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

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.displaytag.util.ParamEncoder;

/**
 * All of its request handling is in execute, which answers with a forward name rather than writing
 * the response itself.
 */
public class SearchCommitL3FlowPointAction extends SearchCommitFlowPointAction
        implements L3FlowPointConstants {

    public SearchCommitL3FlowPointAction() {
        super();
    }

    /**
     * Returns one of nullSession, failure, not-found or success. Error details go into the request
     * attributes ERROR_ACTION, ERROR_MESSAGE and EXCEPTION_MESSAGE, or into saved ActionMessages
     * under the warning key, for the target page to show. ParseException from numeric criteria and
     * NumberFormatException from a bad page number are not handled here and leave the method.
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                 HttpServletResponse response) throws IOException, ServletException, ParseException {
        // A missing user attribute sends the request to nullSession before any parameter is read
        // or any connection is opened.
        if (request.getSession() == null ||
                request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        } else {
            ActionForward forward = null;
            // Starts as failure, so any path that does not set a better outcome still resolves to
            // the failure forward.
            String targetForward = "failure";
            ActionMessages errors = new ActionMessages();

            Connection conn = null;
            // Page 1 is used when the request carries no page parameter. itemsPerPage fixes the
            // page size at 10 for both the offset and the row limit below.
            int currentPage = 1;
            int itemsPerPage = 10;
            // page number requested by the displaytag "elementSearch" table
            ParamEncoder encoder = new ParamEncoder("elementSearch");
            // The encoded name is the displaytag page parameter scoped to the elementSearch table
            // id, so only that table's paging links change currentPage.
            String key = encoder.encodeParameterName(
                    org.displaytag.tags.TableTagParameters.PARAMETER_PAGE);

            String parameter;

            if (request.getParameter(key) != null) {
                parameter = request.getParameter(key);
                if (parameter != null) {
                    // A non-numeric value throws NumberFormatException here, outside the try
                    // block, so no connection is opened for it.
                    currentPage = Integer.parseInt(parameter);
                }
            }

            try {
                L3FlowPointForm searchForm = (L3FlowPointForm) form;

                this.getResources(request);
                String searchOption = request.getParameter("datasource");
                // Without a datasource name there is nothing to query, so the method returns
                // failure at once; finally still runs, but conn is still null.
                if (searchOption == null || searchOption.equals("")) {
                    targetForward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    forward = mapping.findForward(targetForward);
                    return forward;
                }
                // tab_name is read now but checked only after the search, as the session key that
                // receives the result list.
                String searchOption_ = request.getParameter("tab_name");

                // A null DataSource leads to the else branch that reports
                // datasource.not_found_in_session.errorMessage.
                DataSource ds = InventoryTreeServlet.getDatasource(searchOption);
                if (ds != null) {
                    conn = ds.getConnection();

                    L3FlowPoint primarybean = new L3FlowPoint();
                    // SearchBean is an inner class, so it is created through primarybean, and that
                    // same object later runs search with these criteria.
                    L3FlowPoint.SearchBean csb = primarybean.new SearchBean();

                    // Each criterion is copied only when the form value is neither null nor empty,
                    // so blank form fields leave that criterion unset on the search bean.
                    if ((searchForm.getTerminationpointid() != null) && (!searchForm.getTerminationpointid().equals(""))) {
                        csb.setTerminationpointid(searchForm.getTerminationpointid());
                    }

                    if ((searchForm.getAttachmentid() != null) && (!searchForm.getAttachmentid().equals(""))) {
                        csb.setAttachmentid(searchForm.getAttachmentid());
                    }

                    if ((searchForm.getVrfname() != null) && (!searchForm.getVrfname().equals(""))) {
                        csb.setVrfname(searchForm.getVrfname());
                    }

                    if ((searchForm.getPe_interfaceip() != null) && (!searchForm.getPe_interfaceip().equals(""))) {
                        csb.setPe_interfaceip(searchForm.getPe_interfaceip());
                    }

                    if ((searchForm.getPe_interfacesecondaryip() != null) && (!searchForm.getPe_interfacesecondaryip().equals(""))) {
                        csb.setPe_interfacesecondaryip(searchForm.getPe_interfacesecondaryip());
                    }

                    if ((searchForm.getCe_interfaceip() != null) && (!searchForm.getCe_interfaceip().equals(""))) {
                        csb.setCe_interfaceip(searchForm.getCe_interfaceip());
                    }

                    if ((searchForm.getCe_interfacesecondaryip() != null) && (!searchForm.getCe_interfacesecondaryip().equals(""))) {
                        csb.setCe_interfacesecondaryip(searchForm.getCe_interfacesecondaryip());
                    }

                    if ((searchForm.getProtocol() != null) && (!searchForm.getProtocol().equals(""))) {
                        csb.setProtocol(searchForm.getProtocol());
                    }

                    if ((searchForm.getOspf_id() != null) && (!searchForm.getOspf_id().equals(""))) {
                        csb.setOspf_id(searchForm.getOspf_id());
                    }

                    if ((searchForm.getRip_id() != null) && (!searchForm.getRip_id().equals(""))) {
                        csb.setRip_id(searchForm.getRip_id());
                    }

                    if ((searchForm.getMaximum_prefix() != null) && (!searchForm.getMaximum_prefix().equals(""))) {
                        // Two-value criterion. The first value comes from getMaximum_prefix and
                        // the second from getMaximum_prefix___, and each is parsed with the
                        // default-locale NumberFormat and truncated to an int string, so "12.7"
                        // becomes "12". An empty second value is passed through unchanged as null
                        // or "". The setter runs only when the first value is filled, so a second
                        // value alone is ignored, and unparseable text throws ParseException out
                        // of execute.
                        csb.setMaximum_prefix(((searchForm.getMaximum_prefix() != null) && (!searchForm.getMaximum_prefix().equals(""))) ? (NumberFormat.getInstance().parse(searchForm.getMaximum_prefix()).intValue() + "") : searchForm.getMaximum_prefix(), ((searchForm.getMaximum_prefix___() != null) && (!searchForm.getMaximum_prefix___().equals(""))) ? (NumberFormat.getInstance().parse(searchForm.getMaximum_prefix___()).intValue() + "") : searchForm.getMaximum_prefix___());
                    }

                    if ((searchForm.getStaticroutes() != null) && (!searchForm.getStaticroutes().equals(""))) {
                        csb.setStaticroutes(searchForm.getStaticroutes());
                    }

                    if ((searchForm.getSoo_configured() != null) && (!searchForm.getSoo_configured().equals(""))) {
                        csb.setSoo_configured(searchForm.getSoo_configured());
                    }

                    if ((searchForm.getRatelimit_in() != null) && (!searchForm.getRatelimit_in().equals(""))) {
                        csb.setRatelimit_in(searchForm.getRatelimit_in());
                    }

                    if ((searchForm.getQosprofile_in() != null) && (!searchForm.getQosprofile_in().equals(""))) {
                        csb.setQosprofile_in(searchForm.getQosprofile_in());
                    }

                    if ((searchForm.getRatelimit_out() != null) && (!searchForm.getRatelimit_out().equals(""))) {
                        csb.setRatelimit_out(searchForm.getRatelimit_out());
                    }

                    if ((searchForm.getQosprofile_out() != null) && (!searchForm.getQosprofile_out().equals(""))) {
                        csb.setQosprofile_out(searchForm.getQosprofile_out());
                    }

                    if ((searchForm.getQoschildenabled() != null) && (!searchForm.getQoschildenabled().equals(""))) {
                        csb.setQoschildenabled(searchForm.getQoschildenabled());
                    }

                    if ((searchForm.getMcar() != null) && (!searchForm.getMcar().equals(""))) {
                        csb.setMcar(searchForm.getMcar());
                    }

                    if ((searchForm.getMcos() != null) && (!searchForm.getMcos().equals(""))) {
                        csb.setMcos(searchForm.getMcos());
                    }

                    if ((searchForm.getLoopbackid() != null) && (!searchForm.getLoopbackid().equals(""))) {
                        csb.setLoopbackid(searchForm.getLoopbackid());
                    }

                    if ((searchForm.getMaster() != null) && (!searchForm.getMaster().equals(""))) {
                        csb.setMaster(searchForm.getMaster());
                    }

                    if ((searchForm.getPriority() != null) && (!searchForm.getPriority().equals(""))) {
                        // Same two-value handling as for the maximum prefix, applied to
                        // getPriority and getPriority___.
                        csb.setPriority(((searchForm.getPriority() != null) && (!searchForm.getPriority().equals(""))) ? (NumberFormat.getInstance().parse(searchForm.getPriority()).intValue() + "") : searchForm.getPriority(), ((searchForm.getPriority___() != null) && (!searchForm.getPriority___().equals(""))) ? (NumberFormat.getInstance().parse(searchForm.getPriority___()).intValue() + "") : searchForm.getPriority___());
                    }

                    if ((searchForm.getVrrp_group_id() != null) && (!searchForm.getVrrp_group_id().equals(""))) {
                        // Same two-value handling, applied to getVrrp_group_id and
                        // getVrrp_group_id___.
                        csb.setVrrp_group_id(((searchForm.getVrrp_group_id() != null) && (!searchForm.getVrrp_group_id().equals(""))) ? (NumberFormat.getInstance().parse(searchForm.getVrrp_group_id()).intValue() + "") : searchForm.getVrrp_group_id(), ((searchForm.getVrrp_group_id___() != null) && (!searchForm.getVrrp_group_id___().equals(""))) ? (NumberFormat.getInstance().parse(searchForm.getVrrp_group_id___()).intValue() + "") : searchForm.getVrrp_group_id___());
                    }

                    if ((searchForm.getUsagemode() != null) && (!searchForm.getUsagemode().equals(""))) {
                        csb.setUsagemode(searchForm.getUsagemode());
                    }

                    // The total count over all pages is taken before the page is fetched. It
                    // becomes resultSize, so the view gets the full number of matches and not just
                    // the 10 rows returned.
                    int matches = L3FlowPoint.searchCount(conn, csb);
                    Map options = new HashMap();
                    // This is the 1-based offset of the first row on the page: page 3 gives (3 -
                    // 1) * 10 + 1 = 21, so rows 21 to 30 are requested.
                    options.put("starting.index", new Integer((currentPage - 1) * itemsPerPage + 1));
                    options.put("max.number.results", new Integer(itemsPerPage));
                    options.put("advanced", new Boolean(true));

                    L3FlowPoint result[] = primarybean.search(conn, csb, options);
                    List searchResults = new ArrayList();
                    // A null or empty array goes to not-found with the search.results.empty
                    // warning.
                    if ((result != null) && (result.length > 0))
                    {
                        for (int i = 0; i < result.length; i++) {
                            searchResults.add(result[i]);
                        }
                        // Results are stored only when tab_name is given and the session slot
                        // under that name is empty or already holds a List, so a non-List session
                        // attribute with the same name is never replaced. Otherwise the search
                        // counts as failure with the tab_name warning.
                        if ((searchOption_ != null) && (!searchOption_.equals(""))
                                && (request.getSession().getAttribute(searchOption_) == null
                                || request.getSession().getAttribute(searchOption_) instanceof List)) {
                            // Each successful search replaces the previous list held in the
                            // session for the same tab name.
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
                // Closing in finally releases the connection on the success, not-found, failure
                // and exception paths alike. An error from close is swallowed, so it cannot
                // replace the chosen forward or the original exception.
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
