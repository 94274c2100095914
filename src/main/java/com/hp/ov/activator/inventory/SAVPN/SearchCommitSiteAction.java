/*
 * Runs a paged search of site records for a Struts request. It checks for a logged-in user, reads
 * the datasource and tab names from the request, and builds a search bean from whichever site form
 * fields are filled in. On one connection it takes the total match count and then fetches a page
 * of ten. A non-empty page is placed in the session under the tab name as a List, and the total
 * goes into the request as "resultSize". The connection is closed in the finally block, and each
 * outcome is reported as a forward name.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Site;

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

public class SearchCommitSiteAction
extends SearchCommitServiceAction
implements SiteConstants
{
    /**
     * This replaces the inherited execute without calling super, so none of the parent's execute
     * logic runs for sites. It returns "nullSession", "failure", "not-found" or "success".
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException, ParseException
    {
        // A session with no "user" attribute goes to "nullSession" before any other work.
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            return mapping.findForward("nullSession");
        }
        ActionMessages errors = new ActionMessages();

        Connection con = null;

        int maxNumberResults = 10;
        int pageNumber = 1;
        // pagination
        String pageParameterName = new ParamEncoder("elementSearch").encodeParameterName(org.displaytag.tags.TableTagParameters.PARAMETER_PAGE);
        // Displaytag builds the page parameter name from the table id "elementSearch". The results
        // table must use that id, or page 1 is always used.
        if(request.getParameter(pageParameterName)!=null)
        {
            // The parse happens before the try, so a value that is not a number throws
            // NumberFormatException out of execute while no connection is open.
            pageNumber = Integer.parseInt(request.getParameter(pageParameterName));
        }

        SiteForm searchCriteria = null;
        String datasourceName = null;
        String tabName = null;
        // It starts as "failure", so any path that does not assign it forwards there.
        String result = "failure";

        try
        {
            searchCriteria = (SiteForm)form;
            getResources(request);
            datasourceName = request.getParameter("datasource");
            // These errors set ERROR_ACTION and ERROR_MESSAGE as request attributes, not
            // ActionMessages. The early return still passes through finally with con null.
            if(datasourceName == null || datasourceName.equals(""))
            {
                result = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(result);
            }
            tabName = request.getParameter("tab_name");
            // A null datasource for a non-empty name takes the else branch, which uses the key
            // "datasource.not_found_in_session.errorMessage".
            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
            if (ds != null)
            {
                con = ds.getConnection();
                Site elem = new Site();
                // SearchBean is an inner class of Site, so elem is created only to serve as its
                // enclosing instance.
                com.hp.ov.activator.vpn.inventory.Site.SearchBean bean = elem.new SearchBean();
                // Each field is copied only when it is non-null and non-empty. A blank field
                // leaves the bean property unset, so an empty form sets no criteria at all.
                if ((searchCriteria.getServiceid() != null) && (!searchCriteria.getServiceid().equals(""))) {
                    bean.setServiceid(searchCriteria.getServiceid());
                }
                if ((searchCriteria.getContactperson() != null) && (!searchCriteria.getContactperson().equals(""))) {
                    bean.setContactperson(searchCriteria.getContactperson());
                }
                if ((searchCriteria.getServicename() != null) && (!searchCriteria.getServicename().equals(""))) {
                    bean.setServicename(searchCriteria.getServicename());
                }
                if ((searchCriteria.getRegion() != null) && (!searchCriteria.getRegion().equals(""))) {
                    bean.setRegion(searchCriteria.getRegion());
                }
                // The date criteria are passed to the bean as the form holds them. No parsing
                // happens in this method.
                if ((searchCriteria.getInitiationdate() != null) && (!searchCriteria.getInitiationdate().equals(""))) {
                    bean.setInitiationdate(searchCriteria.getInitiationdate());
                }
                if ((searchCriteria.getActivationdate() != null) && (!searchCriteria.getActivationdate().equals(""))) {
                    bean.setActivationdate(searchCriteria.getActivationdate());
                }
                if ((searchCriteria.getModificationdate() != null) && (!searchCriteria.getModificationdate().equals(""))) {
                    bean.setModificationdate(searchCriteria.getModificationdate());
                }
                if ((searchCriteria.getState() != null) && (!searchCriteria.getState().equals(""))) {
                    bean.setState(searchCriteria.getState());
                }
                if ((searchCriteria.getType() != null) && (!searchCriteria.getType().equals(""))) {
                    bean.setType(searchCriteria.getType());
                }
                if ((searchCriteria.getSiteoforigin() != null) && (!searchCriteria.getSiteoforigin().equals(""))) {
                    bean.setSiteoforigin(searchCriteria.getSiteoforigin());
                }
                if ((searchCriteria.getManaged() != null) && (!searchCriteria.getManaged().equals(""))) {
                    bean.setManaged(searchCriteria.getManaged());
                }
                if ((searchCriteria.getMulticast() != null) && (!searchCriteria.getMulticast().equals(""))) {
                    bean.setMulticast(searchCriteria.getMulticast());
                }
                if ((searchCriteria.getRemoteasn() != null) && (!searchCriteria.getRemoteasn().equals(""))) {
                    bean.setRemoteasn(searchCriteria.getRemoteasn());
                }
                if ((searchCriteria.getOspf_area() != null) && (!searchCriteria.getOspf_area().equals(""))) {
                    bean.setOspf_area(searchCriteria.getOspf_area());
                }
                if ((searchCriteria.getComments() != null) && (!searchCriteria.getComments().equals(""))) {
                    bean.setComments(searchCriteria.getComments());
                }
                if ((searchCriteria.getCustomerid() != null) && (!searchCriteria.getCustomerid().equals(""))) {
                    bean.setCustomerid(searchCriteria.getCustomerid());
                }
                if ((searchCriteria.getPostaladdress() != null) && (!searchCriteria.getPostaladdress().equals(""))) {
                    bean.setPostaladdress(searchCriteria.getPostaladdress());
                }

                // The count is a separate query on the same bean, taken before the page fetch, so
                // "resultSize" reflects all matches and not just the ten shown.
                int size = Site.searchCount(con, bean);
                Map mapvalues = new HashMap();
                // The starting index is 1-based: page 1 gives 1, and page 4 gives (4-1)*10+1 = 31.
                mapvalues.put("starting.index", Integer.valueOf((pageNumber-1)*maxNumberResults+1));
                mapvalues.put("max.number.results", Integer.valueOf(maxNumberResults));
                mapvalues.put("advanced", Boolean.valueOf(true));

                Site[] dbElement = Site.search(con, bean, mapvalues);

                List itemList = new ArrayList();
                // An empty result queues a warning and returns "not-found" without touching the
                // session list, so the tab keeps any earlier results.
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
                    // The tab name must be non-empty, and any session value already under it must
                    // be a List. This way the action never replaces a non-List object stored under
                    // the same name.
                    if ((tabName != null) && (!tabName.equals(""))
                            && (request.getSession().getAttribute(tabName) == null
                            || request.getSession().getAttribute(tabName) instanceof List))
                    {
                        // Only the current page is stored here, while the total travels in the
                        // request.
                        request.getSession().setAttribute(tabName, itemList);

                        request.setAttribute("resultSize", new Integer(size));
                        result = "success";
                    }
                    else
                    {
                        // This is reached when tab_name is absent or empty, or when its session
                        // slot holds something other than a List.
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
            // String.valueOf yields "null" for a missing message, and newlines become spaces so
            // the text is a single line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(error.getMessage()).replace('\n', ' '));
            return mapping.findForward(result);
        }
        finally
        {
            // This runs after the early returns too. A close failure is swallowed so it cannot
            // replace the forward already chosen.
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
