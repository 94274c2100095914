/*
 * Runs a paged VPN service search for one Struts request: a user check, the displaytag page
 * number, a DataSource looked up by name, then the thirteen filled-in VPNForm fields copied into a
 * VPN.SearchBean. VPN supplies the total match count and one page of ten rows, which are stored in
 * the session under the tab_name parameter while the total goes into the request as resultSize.
 * The method ends on success, not-found, failure or nullSession, reporting errors through request
 * attributes or saved messages and closing its one connection in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VPN;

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

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.displaytag.util.ParamEncoder;

/**
 * Overrides execute from SearchCommitServiceAction without calling super, so only the flow written
 * here runs for VPN searches.
 */
public class SearchCommitVPNAction extends SearchCommitServiceAction implements VPNConstants {

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {

        ActionForward forward;
        HttpSession session = request.getSession();
        // Without a user attribute in the session the request goes to nullSession before anything
        // else is read.
        if ((session == null) || (session.getAttribute("user") == null)) {
            return mapping.findForward("nullSession");
        }
        // Default outcome; every later branch overwrites it or returns, so failure is kept only
        // where no branch selects another forward.
        forward = mapping.findForward("failure");
        ActionMessages errors = new ActionMessages();

        Connection connection = null;

        // To get the current page property
        ParamEncoder encoder = new ParamEncoder("elementSearch");
        // Encodes the table id elementSearch and key p into the displaytag page parameter name,
        // matching the name that table's paging links send.
        String pageParameterString = encoder.encodeParameterName("p");
        int resultsperpage = 10;
        int currentPage = 1;// By default the current page is the first one.
        String pageString = request.getParameter(pageParameterString);
        if (pageString != null) {
            // Parsed outside the try, so a non-numeric page throws NumberFormatException from
            // execute before any connection exists; no parameter means page 1.
            currentPage = Integer.parseInt(pageString);
        }

        VPNForm elementForm;

        // try block remains here to provide connection closing for any kind of exception (not only SQL exceptions)
        try { // [1]
            { // [2]
                // Expects a VPNForm from the mapping; another type raises ClassCastException,
                // which leaves execute after finally runs.
                elementForm = (VPNForm) form;
                getResources(request);

                // Retrieve the datasource
                String datasource_name = request.getParameter("datasource");
                // An absent or empty datasource name returns the failure forward at once; finally
                // runs but has no connection to close.
                if (datasource_name == null || datasource_name.equals("")) {
                    forward = mapping.findForward("failure");
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return forward;
                }

                // Checked only after matches are found, so with no matches a missing tab_name
                // still ends on not-found.
                String tab_name = request.getParameter("tab_name");

                DataSource datasource = InventoryTreeServlet.getDatasource(datasource_name);

                // check if datasource is not null
                if (datasource != null) {
                    // Held in the outer variable so that finally closes it on every exit,
                    // including exceptions other than SQLException.
                    connection = datasource.getConnection();

                    // Retrieve the search form values
                    VPN element = new VPN();
                    // SearchBean is an inner class of VPN and needs an enclosing VPN instance,
                    // which element provides.
                    VPN.SearchBean searchBean = element.new SearchBean();
                    // Each of the thirteen filters is set only when its form value is non-null and
                    // non-empty; the three date fields below are passed through unchanged in the
                    // same way, one argument each.
                    if (elementForm.getServiceid() != null && !elementForm.getServiceid().equals("")) {
                        searchBean.setServiceid(elementForm.getServiceid());
                    }
                    if (elementForm.getCustomerid() != null && !elementForm.getCustomerid().equals("")) {
                        searchBean.setCustomerid(elementForm.getCustomerid());
                    }
                    if (elementForm.getContactperson() != null && !elementForm.getContactperson().equals("")) {
                        searchBean.setContactperson(elementForm.getContactperson());
                    }
                    if (elementForm.getServicename() != null && !elementForm.getServicename().equals("")) {
                        searchBean.setServicename(elementForm.getServicename());
                    }
                    if (elementForm.getInitiationdate() != null && !elementForm.getInitiationdate().equals("")) {
                        searchBean.setInitiationdate(elementForm.getInitiationdate());
                    }
                    if (elementForm.getActivationdate() != null && !elementForm.getActivationdate().equals("")) {
                        searchBean.setActivationdate(elementForm.getActivationdate());
                    }
                    if (elementForm.getModificationdate() != null && !elementForm.getModificationdate().equals("")) {
                        searchBean.setModificationdate(elementForm.getModificationdate());
                    }
                    if (elementForm.getState() != null && !elementForm.getState().equals("")) {
                        searchBean.setState(elementForm.getState());
                    }
                    if (elementForm.getType() != null && !elementForm.getType().equals("")) {
                        searchBean.setType(elementForm.getType());
                    }
                    if (elementForm.getQosprofile_pe() != null && !elementForm.getQosprofile_pe().equals("")) {
                        searchBean.setQosprofile_pe(elementForm.getQosprofile_pe());
                    }
                    if (elementForm.getQosprofile_ce() != null && !elementForm.getQosprofile_ce().equals("")) {
                        searchBean.setQosprofile_ce(elementForm.getQosprofile_ce());
                    }
                    if (elementForm.getVpntopologytype() != null && !elementForm.getVpntopologytype().equals("")) {
                        searchBean.setVpntopologytype(elementForm.getVpntopologytype());
                    }
                    if (elementForm.getComments() != null && !elementForm.getComments().equals("")) {
                        searchBean.setComments(elementForm.getComments());
                    }

                    // Uses the same bean as the page query, so total and rows agree on filters; it
                    // runs even when the page is empty.
                    int totalNumberOfResults = VPN.searchCount(connection, searchBean);
                    // Get the results of the current page
                    Map searchOptions = new HashMap();
                    // One-based first row of the page: page 4 gives (4-1)*10+1 = 31, so that
                    // request starts at row 31 with max.number.results at 10.
                    searchOptions.put("starting.index", new Integer((currentPage - 1) * resultsperpage + 1));// Where
                                                                                                            // to start
                                                                                                            // displaying
                                                                                                            // data
                    searchOptions.put("max.number.results", new Integer(resultsperpage));// Number of results per
                                                                                         // page
                    searchOptions.put("advanced", new Boolean(true));// Enables advanced search
                    // The session list is built from this call's rows only, while the total comes
                    // from searchCount.
                    VPN[] searchResults = VPN.search(connection, searchBean, searchOptions);
                    List resultsToSend = new ArrayList();
                    // The page is shown only when there are results
                    if ((searchResults != null) && (searchResults.length > 0)) {
                        for (int i = 0; i < searchResults.length; i++) {
                            resultsToSend.add(searchResults[i]);
                        }
                        // The list is stored only under a non-empty tab_name whose session slot is
                        // empty or already a List, so an attribute of another type with that name
                        // survives; otherwise the tab_name warning is saved and the request fails.
                        if (tab_name != null && !tab_name.equals("")
                                && (request.getSession().getAttribute(tab_name) == null
                                || request.getSession().getAttribute(tab_name) instanceof List)) {
                            session.setAttribute(tab_name, resultsToSend);
                            // The full match count, which can exceed the stored rows, for example
                            // 12 matches with 2 rows on page 2.
                            request.setAttribute("resultSize", new Integer(totalNumberOfResults));
                            forward = mapping.findForward("success");
                        } else {
                            errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
                            saveErrors(request, errors);
                            forward = mapping.findForward("failure");
                        }
                    } else {
                        // No rows saves the search.results.empty warning and forwards to
                        // not-found, leaving any earlier list under tab_name unchanged.
                        errors.add("warning", new ActionMessage("search.results.empty"));
                        saveErrors(request, errors);
                        forward = mapping.findForward("not-found");
                    }

                } else {
                    // A name with no matching DataSource fails with error attributes and no
                    // connection is opened.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    forward = mapping.findForward("failure");
                }
            } // [2]
        }
        catch (SQLException e) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf maps a null message to the text null rather than throwing, and
            // newlines become spaces for a one-line message.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
            forward = mapping.findForward("failure");
        }

        finally { // [3]
            try {
                // Errors while closing are ignored so they cannot replace the chosen forward or an
                // exception already propagating.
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
