/*
 * Runs a paged search of CRM portal parameter records and hands one page of results to the next
 * view. The search runs only for a session holding a "user" attribute, against the data source
 * named by the "datasource" parameter and resolved through InventoryTreeServlet. Filled-in form
 * fields become filters on a SearchBean, which is used first for the total match count and then
 * for a ten-row page. The page goes into the session under the "tab_name" parameter, and the
 * returned forward picks the view.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.CRMPortalParameters;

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

public class SearchCommitCRMPortalParametersAction extends Action implements CRMPortalParametersConstants
{

    public SearchCommitCRMPortalParametersAction()
    {
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException, ParseException
    {
        // A request with no session, or with no "user" attribute, goes to the "nullSession"
        // forward before any parameter or database work.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null)
        {
            return mapping.findForward("nullSession");
        }
        String forward = "failure";
        ActionMessages messages = new ActionMessages();
        Connection conn = null;
        // The display tag table with id "elementSearch" sends its page number under an encoded
        // name, and ParamEncoder builds that name from "p".
        ParamEncoder pe = new ParamEncoder("elementSearch");
        String pageParam = pe.encodeParameterName("p");
        int pageSize = 10;
        // With no page parameter, the first page is shown.
        int page = 1;
        if (request.getParameter(pageParam) != null)
            page = Integer.parseInt(request.getParameter(pageParam));
        try
        {
            CRMPortalParametersForm crmPortalParametersForm = (CRMPortalParametersForm)form;
            getResources(request);
            String datasourceName = request.getParameter("datasource");
            // A missing or empty data source name ends the request here; the finally block still
            // runs but has no connection to close.
            if (datasourceName == null || datasourceName.equals(""))
            {
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            String elementName = request.getParameter("tab_name");
            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
            if (ds != null)
            {
                conn = ds.getConnection();
                CRMPortalParameters parameters = new CRMPortalParameters();
                CRMPortalParameters.SearchBean searchBean = parameters.new SearchBean();
                // Only non-empty form fields are copied, so a blank field leaves its filter unset
                // instead of matching an empty string.
                if (crmPortalParametersForm.getIdname() != null && !crmPortalParametersForm.getIdname().equals(""))
                    searchBean.setIdname(crmPortalParametersForm.getIdname());
                if (crmPortalParametersForm.getReusesitesdefault() != null && !crmPortalParametersForm.getReusesitesdefault().equals(""))
                    searchBean.setReusesitesdefault(crmPortalParametersForm.getReusesitesdefault());
                // The count uses the same bean as the page query, so resultSize reflects the same
                // filters as the rows shown.
                int count = CRMPortalParameters.searchCount(conn, searchBean);
                Map searchMap = new HashMap();
                // The start index is 1-based: page 3 with a page size of 10 starts at (3 - 1) * 10
                // + 1 = 21 and asks for at most 10 rows.
                searchMap.put("starting.index", (page - 1) * pageSize + 1);
                searchMap.put("max.number.results", pageSize);
                searchMap.put("advanced", true);
                CRMPortalParameters elements[] = CRMPortalParameters.search(conn, searchBean, searchMap);
                List list = new ArrayList();
                if (elements != null && elements.length > 0)
                {
                    for (int i = 0; i < elements.length; i++)
                        list.add(elements[i]);

                    // The page is stored only when tab_name is non-empty and its session attribute
                    // is unset or already a List, so an attribute of another type is not
                    // overwritten; otherwise the user gets a warning and "failure".
                    if (elementName != null && !elementName.equals("")
                            && (request.getSession().getAttribute(elementName) == null
                            || request.getSession().getAttribute(elementName) instanceof List))
                    {
                        request.getSession().setAttribute(elementName, list);
                        request.setAttribute("resultSize", new Integer(count));
                        forward = "success";
                    } else
                    {
                        messages.add("warning", new ActionMessage("search.results.tab_name.empty"));
                        saveErrors(request, messages);
                        forward = "failure";
                    }
                } else
                {
                    messages.add("warning", new ActionMessage("search.results.empty"));
                    saveErrors(request, messages);
                    forward = "not-found";
                }
            } else
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
            }
        }
        catch (SQLException e)
        {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into "null", and newlines become spaces so the
            // text stays on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
            forward = "failure";
        }
        finally
        {
            // The connection is closed whichever branch ran, and an error while closing is ignored
            // so the chosen forward is kept.
            try
            {
                if (conn != null)
                    conn.close();
            }
            catch (Exception exception) { }
        }
        return mapping.findForward(forward);
    }
}
