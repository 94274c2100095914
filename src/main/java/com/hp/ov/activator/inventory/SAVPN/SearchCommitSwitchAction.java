/*
 * Runs a paged switch search for one Struts request. After checking for a logged-in user and
 * reading the displaytag page number, it resolves a DataSource by name, copies each filled-in
 * SwitchForm field into a Switch.SearchBean, then asks Switch for the total match count and for
 * one page of ten rows. The rows go into the session under the name in the tab_name parameter and
 * the total into the request as resultSize. The outcome is one of the success, not-found, failure
 * or nullSession forwards, errors become request attributes or saved messages, and the one JDBC
 * connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Switch;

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
 * Replaces the inherited execute entirely and never calls super.execute, so
 * SearchCommitNetworkElementAction's own flow does not run for this request; getResources and
 * saveErrors come from the Struts Action hierarchy.
 */
public class SearchCommitSwitchAction extends com.hp.ov.activator.inventory.CRModel.SearchCommitNetworkElementAction
        implements SwitchConstants {

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {

        ActionForward forward;
        HttpSession session = request.getSession();
        // A session without a user attribute is sent to nullSession before any parameter, form
        // field or database is touched.
        if ((session == null) || (session.getAttribute("user") == null)) {
            return mapping.findForward("nullSession");
        }
        // Default forward; each branch below either reassigns it or returns early, so failure
        // stands only when no branch picks another outcome.
        forward = mapping.findForward("failure");
        ActionMessages errors = new ActionMessages();

        Connection connection = null;

        // To get the current page property
        ParamEncoder encoder = new ParamEncoder("elementSearch");
        // ParamEncoder combines the table id elementSearch with the key p into the encoded
        // parameter name displaytag uses for that table's page number, so the page is read under
        // the same name the paging links send.
        String pageParameterString = encoder.encodeParameterName("p");
        int resultsperpage = 10;
        int currentPage = 1;// By default the current page is the first one.
        String pageString = request.getParameter(pageParameterString);
        if (pageString != null) {
            // Parsed outside the try, so a non-numeric page value throws NumberFormatException out
            // of execute before any connection exists; a missing parameter keeps page 1.
            currentPage = Integer.parseInt(pageString);
        }

        SwitchForm elementForm;

        // try block remains here to provide connection closing for any kind of exception (not only SQL exceptions)
        try { // [1]
            {// [2]
                // The cast expects the mapping to bind a SwitchForm; any other form type throws
                // ClassCastException, which is not caught here but still passes through finally.
                elementForm = (SwitchForm) form;
                getResources(request);

                // Retrieve the datasource
                String datasource_name = request.getParameter("datasource");
                // A missing or empty datasource parameter returns at once with the failure forward
                // and an error message key; the return still runs finally, where connection is
                // null so nothing is closed.
                if ((datasource_name == null) || datasource_name.equals("")) {
                    forward = mapping.findForward("failure");
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return forward;
                }

                // Read now but checked only once results exist, so a missing tab_name combined
                // with zero results still ends on not-found rather than failure.
                String tab_name = request.getParameter("tab_name");

                // Looked up by the name from the request; a null result means no source under that
                // name and is handled by the else branch near the end.
                DataSource datasource = InventoryTreeServlet.getDatasource(datasource_name);

                // check if datasource is not null
                if (datasource != null) {
                    // The only place a connection is opened; it is held in the outer variable so
                    // finally can close it whether the search succeeds, throws SQLException or
                    // throws anything else.
                    connection = datasource.getConnection();

                    // Retrieve the search form values
                    Switch element = new Switch();
                    // SearchBean is a non-static inner class of Switch, so it needs an enclosing
                    // Switch instance, which is all element is used for.
                    Switch.SearchBean searchBean = element.new SearchBean();
                    // A filter is copied only when the form value is non-null and non-empty, so
                    // blank fields are never set on the bean; the same test repeats for every
                    // field down to nnmi_lastupdate.
                    if ((elementForm.getNetworkid() != null) && !elementForm.getNetworkid().equals("")) {
                        searchBean.setNetworkid(elementForm.getNetworkid());
                    }
                    if ((elementForm.getNetworkelementid() != null) && !elementForm.getNetworkelementid().equals("")) {
                        searchBean.setNetworkelementid(elementForm.getNetworkelementid());
                    }
                    if ((elementForm.getName() != null) && !elementForm.getName().equals("")) {
                        searchBean.setName(elementForm.getName());
                    }
                    if ((elementForm.getDescription() != null) && !elementForm.getDescription().equals("")) {
                        searchBean.setDescription(elementForm.getDescription());
                    }
                    if ((elementForm.getLocation() != null) && !elementForm.getLocation().equals("")) {
                        searchBean.setLocation(elementForm.getLocation());
                    }
                    if ((elementForm.getIp() != null) && !elementForm.getIp().equals("")) {
                        searchBean.setIp(elementForm.getIp());
                    }
                    if ((elementForm.getManagement_ip() != null) && !elementForm.getManagement_ip().equals("")) {
                        searchBean.setManagement_ip(elementForm.getManagement_ip());
                    }
                    if ((elementForm.getManagementinterface() != null) && !elementForm.getManagementinterface().equals("")) {
                        searchBean.setManagementinterface(elementForm.getManagementinterface());
                    }
                    if ((elementForm.getPwpolicyenabled() != null) && !elementForm.getPwpolicyenabled().equals("")) {
                        searchBean.setPwpolicyenabled(elementForm.getPwpolicyenabled());
                    }
                    if ((elementForm.getPwpolicy() != null) && !elementForm.getPwpolicy().equals("")) {
                        searchBean.setPwpolicy(elementForm.getPwpolicy());
                    }
                    if ((elementForm.getUsernameenabled() != null) && !elementForm.getUsernameenabled().equals("")) {
                        searchBean.setUsernameenabled(elementForm.getUsernameenabled());
                    }
                    if ((elementForm.getUsername() != null) && !elementForm.getUsername().equals("")) {
                        searchBean.setUsername(elementForm.getUsername());
                    }
                    if ((elementForm.getVendor() != null) && !elementForm.getVendor().equals("")) {
                        searchBean.setVendor(elementForm.getVendor());
                    }
                    if ((elementForm.getOsversion() != null) && !elementForm.getOsversion().equals("")) {
                        searchBean.setOsversion(elementForm.getOsversion());
                    }
                    if ((elementForm.getElementtype() != null) && !elementForm.getElementtype().equals("")) {
                        searchBean.setElementtype(elementForm.getElementtype());
                    }
                    if ((elementForm.getSerialnumber() != null) && !elementForm.getSerialnumber().equals("")) {
                        searchBean.setSerialnumber(elementForm.getSerialnumber());
                    }
                    if ((elementForm.getRole() != null) && !elementForm.getRole().equals("")) {
                        searchBean.setRole(elementForm.getRole());
                    }
                    if ((elementForm.getAdminstate() != null) && !elementForm.getAdminstate().equals("")) {
                        searchBean.setAdminstate(elementForm.getAdminstate());
                    }
                    if ((elementForm.getLifecyclestate() != null) && !elementForm.getLifecyclestate().equals("")) {
                        searchBean.setLifecyclestate(elementForm.getLifecyclestate());
                    }
                    if ((elementForm.getBackup() != null) && !elementForm.getBackup().equals("")) {
                        searchBean.setBackup(elementForm.getBackup());
                    }

                    if ((elementForm.getSchpolicyname() != null) && !elementForm.getSchpolicyname().equals("")) {
                        searchBean.setSchpolicyname(elementForm.getSchpolicyname());
                    }
                    if ((elementForm.getSkipactivation() != null) && !elementForm.getSkipactivation().equals("")) {
                        searchBean.setSkipactivation(elementForm.getSkipactivation());
                    }
                    if ((elementForm.getRocommunity() != null) && !elementForm.getRocommunity().equals("")) {
                        searchBean.setRocommunity(elementForm.getRocommunity());
                    }

                    if ((elementForm.getRwcommunity() != null) && !elementForm.getRwcommunity().equals("")) {
                        searchBean.setRwcommunity(elementForm.getRwcommunity());
                    }

                    if ((elementForm.getNnmi_uuid() != null) && !elementForm.getNnmi_uuid().equals("")) {
                        searchBean.setNnmi_uuid(elementForm.getNnmi_uuid());
                    }

                    if ((elementForm.getNnmi_id() != null) && !elementForm.getNnmi_id().equals("")) {
                        searchBean.setNnmi_id(elementForm.getNnmi_id());
                    }

                    if ((elementForm.getNnmi_lastupdate() != null) && !elementForm.getNnmi_lastupdate().equals("")) {
                        // Unlike the other filters this setter takes a second form value,
                        // getNnmi_lastupdate___(), which is passed whenever the first one is
                        // filled in, even if it is itself null or empty.
                        searchBean.setNnmi_lastupdate(elementForm.getNnmi_lastupdate(), elementForm.getNnmi_lastupdate___());
                    }

                    // The count uses the same bean as the page query, so resultSize and the rows
                    // share one set of filters; it runs even when the page later turns out empty.
                    int totalNumberOfResults = Switch.searchCount(connection, searchBean);
                    // Get the results of the current page
                    Map searchOptions = new HashMap();
                    // One-based index of the first row of the requested page: page 1 gives
                    // (1-1)*10+1 = 1 and page 3 gives (3-1)*10+1 = 21, so page 3 asks for rows
                    // from 21 with max.number.results set to 10.
                    searchOptions.put("starting.index", new Integer((currentPage - 1) * resultsperpage + 1));// Where
                                                                                                             // to
                                                                                                             // start
                                                                                                             // displaying
                                                                                                             // data
                    searchOptions.put("max.number.results", new Integer(resultsperpage));// Number of results per
                                                                                         // page
                    searchOptions.put("advanced", new Boolean(true));// Enables advanced search
                    // Only this call's rows reach the session list, while the overall total comes
                    // from searchCount above.
                    Switch[] searchResults = Switch.search(connection, searchBean, searchOptions);
                    List resultsToSend = new ArrayList();
                    // The page is shown only when there are results
                    if ((searchResults != null) && (searchResults.length > 0)) {
                        for (int i = 0; i < searchResults.length; i++) {
                            resultsToSend.add(searchResults[i]);
                        }
                        // The list is stored only under a non-empty tab_name whose session slot is
                        // empty or already holds a List, so an attribute of another type with that
                        // name is never overwritten; otherwise the tab_name warning is saved and
                        // the request fails.
                        if ((tab_name != null) && !tab_name.equals("")
                                && (request.getSession().getAttribute(tab_name) == null
                                || request.getSession().getAttribute(tab_name) instanceof List)) {
                            session.setAttribute(tab_name, resultsToSend);
                            // resultSize is the full match count, not the stored page size; for
                            // example 57 matches on page 2 store 10 rows but report 57.
                            request.setAttribute("resultSize", new Integer(totalNumberOfResults));
                            forward = mapping.findForward("success");
                        } else {
                            errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
                            saveErrors(request, errors);
                            forward = mapping.findForward("failure");
                        }
                    } else {
                        // A null or empty array saves the search.results.empty warning and
                        // forwards to not-found, leaving any earlier list under tab_name in the
                        // session as it was.
                        errors.add("warning", new ActionMessage("search.results.empty"));
                        saveErrors(request, errors);
                        forward = mapping.findForward("not-found");
                    }

                } else {
                    // A name that resolves to no DataSource sets the error attributes and fails
                    // without opening a connection.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    forward = mapping.findForward("failure");
                }
            } // [2]
        } catch (SQLException e) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into the text null instead of throwing, and
            // newlines become spaces so the message stays on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
            forward = mapping.findForward("failure");
        } finally {
            // [3]
            try {
                if (connection != null) {
                    // Close failures are swallowed so they cannot replace the forward already
                    // chosen or mask an exception already leaving the method.
                    connection.close();
                }
            } catch (Exception e) {
                // Do nothing...
            }
        } // [3]
        return forward;
    }

}
