/*
 * Searches MulticastProfile records on up to six criteria taken from the form (mcastprofileid,
 * vpnid, multicastsource, multicastgroup, bandwidth, cos) and shows the matches one ten-row page
 * at a time. execute rejects requests without a logged-in user or a datasource name, looks up the
 * DataSource, and runs a count and a paged search over one connection. A non-empty page is stored
 * in the session under the attribute named by tab_name, subject to isResultAttribute, together
 * with a request-scoped resultSize. Error, empty and success outcomes each map to their own
 * forward name, and the connection is always released in the finally block once it has been
 * opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MulticastProfile;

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

public class SearchCommitMulticastProfileAction extends Action implements MulticastProfileConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException, ParseException {
	    // The login check comes first, so an expired session never reaches the database.
	    if (request.getSession() == null ||
            request.getSession().getAttribute("user") == null){
            return (mapping.findForward("nullSession"));
            }
            // Defaulting to "failure" covers every branch that does not pick a more specific
            // forward.
            String forwardName = "failure";
            ActionMessages userErrors = new ActionMessages();

            Connection dbc = null;

            //Paginated results defaults
            // The page number parameter is encoded with the displaytag table id. "elementSearch"
            // has to equal the id of the results table, or page links are ignored.
            String pageNumberParameter = new ParamEncoder("elementSearch").encodeParameterName("p");
            int resultSize = 0;
            int displayLines = 10;
            int index = 1;

            if (request.getParameter(pageNumberParameter) != null) {
                index = Integer.parseInt(request.getParameter(pageNumberParameter));
            }
            try {
                MulticastProfileForm searchForm = (MulticastProfileForm) form;

                getResources(request);

                String ds_dbname = request.getParameter("datasource");
                if (ds_dbname==null || ds_dbname.equals("")) {
                    forwardName = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    // This early return still passes through the finally block, where dbc is still
                    // null.
                    return mapping.findForward(forwardName);
                }

                String tab_name = request.getParameter("tab_name");

                // Get datasource object
                DataSource datasource = InventoryTreeServlet.getDatasource(ds_dbname);
                if (datasource != null) {
                    dbc = datasource.getConnection();

                    MulticastProfile eb = new MulticastProfile();
                    // SearchBean is an inner class of MulticastProfile, so it is created through
                    // an instance of the outer class.
                    MulticastProfile.SearchBean searchBean = eb
                    .new SearchBean();

                    String s_mcastprofileid=searchForm.getMcastprofileid();
                    // Each criterion is copied only when it is non-null and non-empty, so any mix
                    // of the six fields may be left blank.
                    if(s_mcastprofileid!=null && !s_mcastprofileid.equals("")){
                        searchBean.setMcastprofileid(s_mcastprofileid);
                    }
                    String s_vpnid=searchForm.getVpnid();
                    if(s_vpnid!=null && !s_vpnid.equals("")){
                        searchBean.setVpnid(s_vpnid);
                    }
                    String s_multicastsource=searchForm.getMulticastsource();
                    if(s_multicastsource!=null && !s_multicastsource.equals("")){
                        searchBean.setMulticastsource(s_multicastsource);
                    }
                    String s_multicastgroup=searchForm.getMulticastgroup();
                    if(s_multicastgroup!=null && !s_multicastgroup.equals("")){
                        searchBean.setMulticastgroup(s_multicastgroup);
                    }
                    String s_bandwidth=searchForm.getBandwidth();
                    if(s_bandwidth!=null && !s_bandwidth.equals("")){
                        searchBean.setBandwidth(s_bandwidth);
                    }
                    String s_cos=searchForm.getCos();
                    if(s_cos!=null && !s_cos.equals("")){
                        searchBean.setCos(s_cos);
                    }

                    // Counts every match across all pages, before the page query runs; the view
                    // receives this count as resultSize.
                    resultSize = MulticastProfile.searchCount(dbc, searchBean);

                    Map params = new HashMap();
                    // Page 5 gives an offset of 10 * (5 - 1) = 40, so starting.index is 41 and
                    // max.number.results limits the page to rows 41 to 50.
                    int startIdx = displayLines * (index - 1);
                    params.put("starting.index", startIdx + 1);
                    params.put("max.number.results", displayLines);    
                    params.put("advanced", true);
                    // Perform the search
                    MulticastProfile[] objs = MulticastProfile.search(dbc, searchBean, params);

                    List list = new ArrayList();
                    // objs may be null or empty; either way no session attribute is written and
                    // the forward becomes "not-found".
                    if (objs!=null && objs.length > 0) {
                        for (int i = 0; i < objs.length; i++) {
                            MulticastProfile profile = objs[i];
                            list.add(profile);
                        }
                                            
                        // A blank tab_name, or a name already bound to a non-List session value,
                        // blocks the write and falls to the else branch.
                        if (tab_name!=null && !tab_name.equals("") && isResultAttribute(request, tab_name)){
		                request.getSession().setAttribute(tab_name, list);
	                	request.setAttribute("resultSize", new Integer(resultSize));
                        forwardName = "success";
                        } else {
		                // Results were found but could not be stored, so a warning is saved and
		                // the outcome is "failure" rather than "success".
		                userErrors.add("warning", new ActionMessage("search.results.tab_name.empty"));
		                this.saveErrors(request, userErrors);
                        forwardName = "failure";
                        }
                    } else {
                        //No results found.
                        userErrors.add("warning", new ActionMessage(
                        "search.results.empty"));
                        // The warning is saved under "warning" for the view to render on the
                        // "not-found" page.
                        this.saveErrors(request, userErrors);
                        forwardName = "not-found";
                    }
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    forwardName = "failure";
                }
            } catch (SQLException e) {
                // Also reached when getConnection itself fails, in which case dbc is still null.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                forwardName = "failure";
            } finally {
                // Any exception from close is caught and dropped so the chosen forward is still
                // returned.
                try {
                    if (dbc != null) {
                        dbc.close();
                    }
                } catch (Exception e) {
                }

            }
            return mapping.findForward(forwardName);
    }

    /**
     * Lets the search reuse a session slot that is unset or already holds a List, and refuses one
     * holding any other type.
     */
    private static boolean isResultAttribute(HttpServletRequest request, String name) {
        Object current = request.getSession().getAttribute(name);
        return current == null || current instanceof List;
    }
}
