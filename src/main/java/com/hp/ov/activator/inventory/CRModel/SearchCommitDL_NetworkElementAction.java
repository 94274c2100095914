/*
 * Handles a network-element search submitted from a form. It reads the requested page number,
 * looks up the data source named in the request and copies each non-blank form field into a search
 * bean. It then asks DL_NetworkElement for the total match count and for one ten-row page of
 * matches. That page is stored as a list in the session under the name given by the tab_name
 * parameter, and the count goes into a request attribute. The returned forward, "success",
 * "not-found" or "failure", picks the next view, and the database connection is opened only after
 * both request checks pass.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_NetworkElement;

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
 * Searches network elements by the filled-in form fields and stores one page of results in the session.
 */
public class SearchCommitDL_NetworkElementAction extends Action implements DL_NetworkElementConstants {
    /**
     * Returns "nullSession" when the session has no "user" attribute. Otherwise it returns the
     * forward held in defaultForward, which starts as "failure" so that any path that sets nothing
     * else ends in failure.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }
        String defaultForward = "failure";
        ActionMessages error_messages = new ActionMessages();
        Connection conn = null;
        String tagName = "elementSearch";
        String pageName = "p";
        ParamEncoder paramEncoder = new ParamEncoder(tagName);
        // The displaytag encoder turns "p" into the page parameter for the "elementSearch" table,
        // so the page number is read under the same name that table uses in its paging links.
        String totalRowsParameterName = paramEncoder.encodeParameterName(pageName);
        int pageSize = 10;
        int pageNumber = 1;
        // The page number defaults to 1 when the parameter is absent. A non-numeric value makes
        // parseInt throw NumberFormatException here, before the try block, so it is not reported
        // as an SQL error.
        if (request.getParameter(totalRowsParameterName) != null) {
            pageNumber = Integer.parseInt(request.getParameter(totalRowsParameterName));
        }
        // Initialise the entity
        DL_NetworkElement mObj = null;

        try {
            // Get the bean form
            DL_NetworkElementForm mForm = (DL_NetworkElementForm) form;

            // Get the resource bundle
            getResources(request);
            // Get the datasource name
            String datasourceName = request.getParameter("datasource");
            // Both datasource checks return from inside the try before conn is assigned, so the
            // finally block finds conn null and closes nothing.
            if (datasourceName == null || datasourceName.equals("")) {
                defaultForward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(defaultForward);
            }

            // Get the tab name
            String tabName = request.getParameter("tab_name");
            // Get a connection to the database from a connection pool
            DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
            if (datasource == null) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                defaultForward = "failure";
                return mapping.findForward(defaultForward);
            }
            // The same connection is kept open across both the count query and the page query
            // until the finally block closes it.
            conn = datasource.getConnection();


            mObj = new DL_NetworkElement();
            // SearchBean is an inner class of DL_NetworkElement, so mObj must exist before the
            // bean can be created.
            DL_NetworkElement.SearchBean sBean = mObj.new SearchBean();

            // Each field is copied only when it is neither null nor empty, so a blank form field
            // leaves the matching bean property unset instead of searching for an empty string.
            if (mForm.getNnmi_id() != null && !(mForm.getNnmi_id().equals("")))
                sBean.setNnmi_id(mForm.getNnmi_id());
            if (mForm.getNetwork() != null && !(mForm.getNetwork().equals("")))
                sBean.setNetwork(mForm.getNetwork());
            if (mForm.getName() != null && !(mForm.getName().equals("")))
                sBean.setName(mForm.getName());
            if (mForm.getDescription() != null && !(mForm.getDescription().equals("")))
                sBean.setDescription(mForm.getDescription());
            if (mForm.getLocation() != null && !(mForm.getLocation().equals("")))
                sBean.setLocation(mForm.getLocation());
            if (mForm.getIp() != null && !(mForm.getIp().equals("")))
                sBean.setIp(mForm.getIp());
            if (mForm.getManagement_ip() != null && !(mForm.getManagement_ip().equals("")))
                sBean.setManagement_ip(mForm.getManagement_ip());
            if (mForm.getManagementinterface() != null && !(mForm.getManagementinterface().equals("")))
                sBean.setManagementinterface(mForm.getManagementinterface());
            if (mForm.getPwpolicyenabled() != null && !(mForm.getPwpolicyenabled().equals("")))
                sBean.setPwpolicyenabled(mForm.getPwpolicyenabled());
            if (mForm.getPwpolicy() != null && !(mForm.getPwpolicy().equals("")))
                sBean.setPwpolicy(mForm.getPwpolicy());
            if (mForm.getUsernameenabled() != null && !(mForm.getUsernameenabled().equals("")))
                sBean.setUsernameenabled(mForm.getUsernameenabled());
            if (mForm.getUsername() != null && !(mForm.getUsername().equals("")))
                sBean.setUsername(mForm.getUsername());
            if (mForm.getVendor() != null && !(mForm.getVendor().equals("")))
                sBean.setVendor(mForm.getVendor());
            if (mForm.getOsversiongroup() != null && !(mForm.getOsversiongroup().equals("")))
                sBean.setOsversiongroup(mForm.getOsversiongroup());
            if (mForm.getOsversion() != null && !(mForm.getOsversion().equals("")))
                sBean.setOsversion(mForm.getOsversion());
            if (mForm.getElementtypegroup() != null && !(mForm.getElementtypegroup().equals("")))
                sBean.setElementtypegroup(mForm.getElementtypegroup());
            if (mForm.getElementtype() != null && !(mForm.getElementtype().equals("")))
                sBean.setElementtype(mForm.getElementtype());
            if (mForm.getSerialnumber() != null && !(mForm.getSerialnumber().equals("")))
                sBean.setSerialnumber(mForm.getSerialnumber());
            if (mForm.getRole() != null && !(mForm.getRole().equals("")))
                sBean.setRole(mForm.getRole());
            if (mForm.getAdminstate() != null && !(mForm.getAdminstate().equals("")))
                sBean.setAdminstate(mForm.getAdminstate());
            if (mForm.getLifecyclestate() != null && !(mForm.getLifecyclestate().equals("")))
                sBean.setLifecyclestate(mForm.getLifecyclestate());
            if (mForm.getRocommunity() != null && !(mForm.getRocommunity().equals("")))
                sBean.setRocommunity(mForm.getRocommunity());
            if (mForm.getRwcommunity() != null && !(mForm.getRwcommunity().equals("")))
                sBean.setRwcommunity(mForm.getRwcommunity());
            if (mForm.getNnmi_uuid() != null && !(mForm.getNnmi_uuid().equals("")))
                sBean.setNnmi_uuid(mForm.getNnmi_uuid());
            if (mForm.getNnmi_lastupdate() != null && !(mForm.getNnmi_lastupdate().equals(""))) {



                // The last-update criterion is set from two form values together, the field itself
                // and its companion getter with the trailing underscores, and only when the first
                // one is non-blank.
                sBean.setNnmi_lastupdate(mForm.getNnmi_lastupdate(), mForm.getNnmi_lastupdate___());




            }
            if (mForm.getStatename() != null && !(mForm.getStatename().equals("")))
                sBean.setStatename(mForm.getStatename());

            // Counting over the same criteria before fetching gives the total across all pages. As
            // a result, resultSize can be larger than the ten rows actually returned.
            int resultSize = DL_NetworkElement.searchCount(conn, sBean);
            Map matchCriteria = new HashMap();
            // The starting index is 1-based: page 3 with a page size of 10 gives (3 - 1) * 10 + 1
            // = 21, which requests rows 21 to 30.
            matchCriteria.put("starting.index", (pageNumber - 1) * pageSize + 1);
            matchCriteria.put("max.number.results", pageSize);
            matchCriteria.put("advanced", true);
            DL_NetworkElement[] resultSet = mObj.search(conn, sBean, matchCriteria);

            //Display the result set, if not null.
            ArrayList aList = new ArrayList();
            // A null or empty page, including a page number past the last match, goes to
            // "not-found" with a warning instead of storing an empty list.
            if (resultSet != null && resultSet.length > 0) {
                for (int i = 0; i < resultSet.length; i++)
                    aList.add(resultSet[i]);
                // The page is stored only when a tab name is given and the session attribute under
                // that name is absent or already a List. An attribute of any other type under that
                // name is never overwritten; in that case the search fails with a warning.
                if (tabName != null && !tabName.equals("")
                        && (request.getSession().getAttribute(tabName) == null
                        || request.getSession().getAttribute(tabName) instanceof List)) {
                    request.getSession().setAttribute(tabName, aList);
                    request.setAttribute("resultSize", new Integer(resultSize));
                    defaultForward = "success";
                } else {
                    error_messages.add("warning", new ActionMessage("search.results.tab_name.empty"));
                    saveErrors(request, error_messages);
                    defaultForward = "failure";
                }

            } else {
                error_messages.add("warning", new ActionMessage("search.results.empty"));
                saveErrors(request, error_messages);
                defaultForward = "not-found";
            }
        } catch (SQLException e) {
            // SQL failures from the connection, count or search become request attributes for the
            // error view instead of propagating. String.valueOf turns a null message into the text
            // "null", and newlines are flattened to spaces.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));

            defaultForward = "failure";
        } finally {
            // Errors raised while closing the connection are ignored, so they cannot replace the
            // forward already chosen.
            try {
                if (conn != null)
                    conn.close();
            } catch (Exception ex) {
            }
        }
        return mapping.findForward(defaultForward);
    }
}
