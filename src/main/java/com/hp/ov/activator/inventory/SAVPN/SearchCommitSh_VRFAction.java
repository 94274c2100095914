/*
 * Runs a paged search of VRF records for a Struts request. Once a logged-in user and a datasource
 * name are confirmed, it copies the form fields that are not blank into a search bean. It takes a
 * total count and one page of ten rows over a single connection, then closes that connection in
 * the finally block. A non-empty page is stored in the session under the request's "tab_name", and
 * the total goes into the request as "resultSize". The forward name reports which case occurred.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_VRF;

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

public class SearchCommitSh_VRFAction
extends Action
implements Sh_VRFConstants
{
    /**
     * Returns "nullSession", "failure", "not-found" or "success". Datasource and SQL errors set
     * ERROR_ACTION to the request URI and ERROR_MESSAGE to a resource key instead of queuing
     * ActionMessages.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException, ParseException
    {
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            return mapping.findForward("nullSession");
        }
        ActionMessages errors = new ActionMessages();

        Connection con = null;

        // This fixed page size and pageNumber together give the window passed to search.
        int maxNumberResults = 10;
        int pageNumber = 1;
        // pagination
        String pageParameterName = new ParamEncoder("elementSearch").encodeParameterName(org.displaytag.tags.TableTagParameters.PARAMETER_PAGE);
        if(request.getParameter(pageParameterName)!=null)
        {
            pageNumber = Integer.parseInt(request.getParameter(pageParameterName));
        }

        Sh_VRFForm searchCriteria = null;
        String datasourceName = null;
        String tabName = null;
        // It starts as "failure", so any path that leaves it unassigned forwards there.
        String result = "failure";

        try
        {
            searchCriteria = (Sh_VRFForm)form;
            getResources(request);
            datasourceName = request.getParameter("datasource");
            // This is checked before any lookup, so the finally block still finds con null.
            if(datasourceName == null || datasourceName.equals(""))
            {
                result = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(result);
            }
            tabName = request.getParameter("tab_name");
            // A null result for a non-empty name takes the else branch below, which uses its own
            // error key.
            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
            if (ds != null)
            {
                con = ds.getConnection();
                Sh_VRF elem = new Sh_VRF();
                // SearchBean is an inner class, so elem is created only as its enclosing instance.
                com.hp.ov.activator.vpn.inventory.Sh_VRF.SearchBean bean = elem.new SearchBean();
                // A criterion is set only for a non-null, non-empty value. Empty fields add no
                // constraint to the bean.
                if ((searchCriteria.getVrfname() != null) && (!searchCriteria.getVrfname().equals(""))) {
                    bean.setVrfname(searchCriteria.getVrfname());
                }
                if ((searchCriteria.getNe_id() != null) && (!searchCriteria.getNe_id().equals(""))) {
                    bean.setNe_id(searchCriteria.getNe_id());
                }
                if ((searchCriteria.getRd() != null) && (!searchCriteria.getRd().equals(""))) {
                    bean.setRd(searchCriteria.getRd());
                }
                if ((searchCriteria.getMarker() != null) && (!searchCriteria.getMarker().equals(""))) {
                    bean.setMarker(searchCriteria.getMarker());
                }
                if ((searchCriteria.getUploadstatus() != null) && (!searchCriteria.getUploadstatus().equals(""))) {
                    bean.setUploadstatus(searchCriteria.getUploadstatus());
                }
                if ((searchCriteria.getDbprimarykey() != null) && (!searchCriteria.getDbprimarykey().equals(""))) {
                    bean.setDbprimarykey(searchCriteria.getDbprimarykey());
                }

                // The count is taken before the page fetch, from the same bean, and becomes
                // "resultSize" for the full total.
                int size = Sh_VRF.searchCount(con, bean);
                Map mapvalues = new HashMap();
                // For example, page 2 starts at (2-1)*10+1 = 11 and asks for at most 10 rows.
                mapvalues.put("starting.index", Integer.valueOf((pageNumber-1)*maxNumberResults+1));
                mapvalues.put("max.number.results", Integer.valueOf(maxNumberResults));
                mapvalues.put("advanced", Boolean.valueOf(true));

                Sh_VRF[] dbElement = Sh_VRF.search(con, bean, mapvalues);

                List itemList = new ArrayList();
                // No rows means a warning and "not-found", and the session list for the tab is not
                // changed.
                if ((dbElement == null) || (dbElement.length <= 0))
                {
                    errors.add("warning", new ActionMessage("search.results.empty"));
                    saveErrors(request, errors);
                    result = "not-found";
                }
                else
                {
                    for (int i = 0; i < dbElement.length; i++) {
                        itemList.add(dbElement[i]);
                    }
                    // The tab name must be present, and the session slot must be empty or already
                    // a List. A slot holding another type of object is never overwritten.
                    if ((tabName != null) && (!tabName.equals(""))
                            && (request.getSession().getAttribute(tabName) == null
                            || request.getSession().getAttribute(tabName) instanceof List))
                    {
                        // The stored list holds only the current page, while "resultSize" carries
                        // the total.
                        request.getSession().setAttribute(tabName, itemList);

                        request.setAttribute("resultSize", new Integer(size));
                        result = "success";
                    }
                    else
                    {
                        // This is reached when tab_name is missing or when its session slot holds
                        // a non-List value.
                        errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
                        saveErrors(request, errors);
                        result = "failure";
                    }
                }
            }
            else
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward("failure");
            }
        }
        catch (SQLException error)
        {
            result = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf gives "null" for a missing message, and newlines become spaces.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(error.getMessage()).replace('\n', ' '));
            return mapping.findForward(result);
        }
        finally
        {
            // This closes the connection after every path, including the returns inside the try. A
            // failure while closing is ignored so the chosen forward stands.
            try
            {
                if (con != null) {
                    con.close();
                }
                con = null;
            }
            catch (Exception ce) {}
        }

        return mapping.findForward(result);
    }
}
