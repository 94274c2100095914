/*
 * Handles an L3 VPN inventory search submitted from L3VPNForm and returns one page of matching
 * L3VPN records. After confirming a session user, execute derives the page from the displaytag
 * elementSearch parameter and opens a connection from the DataSource named in the datasource
 * parameter. It copies every non-empty form field, all as plain strings, onto an L3VPN.SearchBean.
 * The total match count and a page of at most ten records are fetched on that connection. The page
 * goes into the session under tab_name and the count into the request as resultSize, the forward
 * is success, not-found or failure, and the connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3VPN;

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

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.displaytag.util.ParamEncoder;

/**
 * Subclass of SearchCommitVPNAction whose execute defines the whole L3 VPN search flow; it does
 * not call super.execute.
 */
public class SearchCommitL3VPNAction extends SearchCommitVPNAction
        implements L3VPNConstants {

    public SearchCommitL3VPNAction() {
        super();
    }

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                 HttpServletResponse response) throws IOException, ServletException, ParseException {
        // Requests without a user attribute in the session go straight to nullSession.
        if (request.getSession() == null ||
                request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        } else {
            ActionForward forward = null;
            String targetForward = "failure";
            ActionMessages errors = new ActionMessages();

            Connection conn = null;
            // The defaults are the first page and ten rows per page; both feed the starting index
            // and row limit passed to search.
            int currentPage = 1;
            int itemsPerPage = 10;
            // page number requested by the displaytag "elementSearch" table
            ParamEncoder encoder = new ParamEncoder("elementSearch");
            String key = encoder.encodeParameterName(
                    org.displaytag.tags.TableTagParameters.PARAMETER_PAGE);

            String parameter;

            if (request.getParameter(key) != null) {
                parameter = request.getParameter(key);
                if (parameter != null) {
                    // The page value must be an integer string; otherwise NumberFormatException
                    // escapes, because this runs before the try block and its SQLException
                    // handler.
                    currentPage = Integer.parseInt(parameter);
                }
            }

            try {
                L3VPNForm searchForm = (L3VPNForm) form;

                this.getResources(request);
                String searchOption = request.getParameter("datasource");
                // A blank or absent datasource leads to the failure forward with
                // datasource.empty.errorMessage, returned early without touching the database.
                if (searchOption == null || searchOption.equals("")) {
                    targetForward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    forward = mapping.findForward(targetForward);
                    return forward;
                }
                // This is the session key for the result list; it is validated only once results
                // exist.
                String searchOption_ = request.getParameter("tab_name");

                DataSource ds = InventoryTreeServlet.getDatasource(searchOption);
                if (ds != null) {
                    conn = ds.getConnection();

                    L3VPN primarybean = new L3VPN();
                    // Created through primarybean because SearchBean is an inner class;
                    // primarybean then executes the search.
                    L3VPN.SearchBean csb = primarybean.new SearchBean();

                    // Every criterion follows the same rule: it is copied only when non-null and
                    // non-empty, so untouched form fields add nothing to the search bean.
                    if ((searchForm.getServiceid() != null) && (!searchForm.getServiceid().equals(""))) {
                        csb.setServiceid(searchForm.getServiceid());
                    }

                    if ((searchForm.getCustomerid() != null) && (!searchForm.getCustomerid().equals(""))) {
                        csb.setCustomerid(searchForm.getCustomerid());
                    }

                    if ((searchForm.getContactperson() != null) && (!searchForm.getContactperson().equals(""))) {
                        csb.setContactperson(searchForm.getContactperson());
                    }

                    if ((searchForm.getServicename() != null) && (!searchForm.getServicename().equals(""))) {
                        csb.setServicename(searchForm.getServicename());
                    }

                    // The date criteria are handed over as the form's strings, without parsing,
                    // unlike the NumberFormat-parsed numeric criteria of the flow point search.
                    if ((searchForm.getInitiationdate() != null) && (!searchForm.getInitiationdate().equals(""))) {
                        csb.setInitiationdate(searchForm.getInitiationdate());
                    }

                    if ((searchForm.getActivationdate() != null) && (!searchForm.getActivationdate().equals(""))) {
                        csb.setActivationdate(searchForm.getActivationdate());
                    }

                    if ((searchForm.getModificationdate() != null) && (!searchForm.getModificationdate().equals(""))) {
                        csb.setModificationdate(searchForm.getModificationdate());
                    }

                    if ((searchForm.getQosprofile_pe() != null) && (!searchForm.getQosprofile_pe().equals(""))) {
                        csb.setQosprofile_pe(searchForm.getQosprofile_pe());
                    }

                    if ((searchForm.getQosprofile_ce() != null) && (!searchForm.getQosprofile_ce().equals(""))) {
                        csb.setQosprofile_ce(searchForm.getQosprofile_ce());
                    }

                    if ((searchForm.getState() != null) && (!searchForm.getState().equals(""))) {
                        csb.setState(searchForm.getState());
                    }

                    if ((searchForm.getType() != null) && (!searchForm.getType().equals(""))) {
                        csb.setType(searchForm.getType());
                    }

                    if ((searchForm.getAddressfamily() != null) && (!searchForm.getAddressfamily().equals(""))) {
                        csb.setAddressfamily(searchForm.getAddressfamily());
                    }

                    if ((searchForm.getVpntopologytype() != null) && (!searchForm.getVpntopologytype().equals(""))) {
                        csb.setVpntopologytype(searchForm.getVpntopologytype());
                    }

                    if ((searchForm.getMulticast() != null) && (!searchForm.getMulticast().equals(""))) {
                        csb.setMulticast(searchForm.getMulticast());
                    }

                    if ((searchForm.getParentid() != null) && (!searchForm.getParentid().equals(""))) {
                        csb.setParentid(searchForm.getParentid());
                    }

                    if ((searchForm.getComments() != null) && (!searchForm.getComments().equals(""))) {
                        csb.setComments(searchForm.getComments());
                    }

                    // Counted before the page is fetched, on the same criteria, so resultSize
                    // reflects all matches rather than the page length.
                    int matches = L3VPN.searchCount(conn, csb);
                    Map options = new HashMap();
                    // Example: page 5 starts at (5 - 1) * 10 + 1 = 41 and asks for at most 10
                    // rows.
                    options.put("starting.index", new Integer((currentPage - 1) * itemsPerPage + 1));
                    options.put("max.number.results", new Integer(itemsPerPage));
                    options.put("advanced", new Boolean(true));

                    L3VPN result[] = primarybean.search(conn, csb, options);
                    List searchResults = new ArrayList();
                    // When search returns no rows, the outcome is not-found with the
                    // search.results.empty warning.
                    if ((result != null) && (result.length > 0))
                    {
                        for (int i = 0; i < result.length; i++) {
                            searchResults.add(result[i]);
                        }
                        // Refuses to overwrite a session attribute under tab_name that is not a
                        // List. That case, like a missing tab_name, becomes failure with
                        // search.results.tab_name.empty.
                        if ((searchOption_ != null) && (!searchOption_.equals(""))
                                && (request.getSession().getAttribute(searchOption_) == null
                                || request.getSession().getAttribute(searchOption_) instanceof List)) {
                            // The list replaces any earlier one under the same tab name in the
                            // session, while the total count goes only on this request.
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
                // Closing here covers every path after the connection was opened, including the
                // SQL error path; failures on close are discarded.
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
