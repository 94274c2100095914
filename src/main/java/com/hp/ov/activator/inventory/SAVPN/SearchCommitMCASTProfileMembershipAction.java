/*
 * Searches MCASTProfileMembership records using the criteria from a Struts form and returns one
 * ten-row page to the view. execute checks the login and resolves the DataSource named in the
 * request. It then fills a SearchBean from the non-empty form fields, counts all matches and
 * fetches only the requested page. The page goes into the session under the tab_name attribute and
 * the total goes into the request as resultSize, with isResultAttribute guarding that session
 * write.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MCASTProfileMembership;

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

public class SearchCommitMCASTProfileMembershipAction extends Action implements MCASTProfileMembershipConstants {

    /**
     * Each path ends in one of four forward names, "nullSession", "failure", "not-found" or
     * "success", and only "success" leaves results in the session.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException, ParseException {
	    // A session without a "user" attribute is sent to "nullSession" before any parameter is
	    // read or any connection is opened.
	    if (request.getSession() == null ||
            request.getSession().getAttribute("user") == null){
            return (mapping.findForward("nullSession"));
            }
            // Starts as "failure", so any branch that does not overwrite it still resolves to the
            // failure forward.
            String forwardName = "failure";
            ActionMessages userErrors = new ActionMessages();

            Connection dbc = null;

            //Paginated results defaults
            // displaytag encodes the page parameter name with the table id. "elementSearch" must
            // match the results table id, or the requested page never arrives here.
            String pageNumberParameter = new ParamEncoder("elementSearch").encodeParameterName("p");
            int resultSize = 0;
            int displayLines = 10;
            int index = 1;

            if (request.getParameter(pageNumberParameter) != null) {
                index = Integer.parseInt(request.getParameter(pageNumberParameter));
            }
            try {
                MCASTProfileMembershipForm searchForm = (MCASTProfileMembershipForm) form;

                getResources(request);

                String ds_dbname = request.getParameter("datasource");
                if (ds_dbname==null || ds_dbname.equals("")) {
                    forwardName = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    // Returning inside the try still runs the finally block, which finds dbc null
                    // and closes nothing.
                    return mapping.findForward(forwardName);
                }

                String tab_name = request.getParameter("tab_name");

                // Get datasource object
                DataSource datasource = InventoryTreeServlet.getDatasource(ds_dbname);
                if (datasource != null) {
                    // The connection is opened only once a DataSource is found, and the finally
                    // block releases it whatever the outcome.
                    dbc = datasource.getConnection();

                    MCASTProfileMembership eb = new MCASTProfileMembership();
                    MCASTProfileMembership.SearchBean searchBean = eb
                    .new SearchBean();

                    String s_mcastprofileid=searchForm.getMcastprofileid();
                    // Null or empty form fields are skipped, which leaves that criterion unset on
                    // the bean.
                    if(s_mcastprofileid!=null && !s_mcastprofileid.equals("")){
                        searchBean.setMcastprofileid(s_mcastprofileid);
                    }
                    String s_attachmentid=searchForm.getAttachmentid();
                    if(s_attachmentid!=null && !s_attachmentid.equals("")){
                        searchBean.setAttachmentid(s_attachmentid);
                    }

                    // The count covers all matches, not just the current page, so the view can
                    // show the total alongside the single page of rows.
                    resultSize = MCASTProfileMembership.searchCount(dbc, searchBean);

                    Map params = new HashMap();
                    // Converts the page number into a row offset: page 3 gives 10 * (3 - 1) = 20,
                    // sent as starting.index 21, so with max.number.results 10 the page covers
                    // rows 21 to 30.
                    int startIdx = displayLines * (index - 1);
                    params.put("starting.index", startIdx + 1);
                    params.put("max.number.results", displayLines);    
                    params.put("advanced", true);
                    // Perform the search
                    MCASTProfileMembership[] objs = MCASTProfileMembership.search(dbc, searchBean, params);

                    List list = new ArrayList();
                    if (objs!=null && objs.length > 0) {
                        for (int i = 0; i < objs.length; i++) {
                            MCASTProfileMembership profile = objs[i];
                            list.add(profile);
                        }
                                            
                        // The page is stored only when tab_name is given and the session slot
                        // under that name is empty or already holds a List.
                        if (tab_name!=null && !tab_name.equals("") && isResultAttribute(request, tab_name)){
		                request.getSession().setAttribute(tab_name, list);
	                	request.setAttribute("resultSize", new Integer(resultSize));
                        forwardName = "success";
                        } else {
		                userErrors.add("warning", new ActionMessage("search.results.tab_name.empty"));
		                this.saveErrors(request, userErrors);
                        forwardName = "failure";
                        }
                    } else {
                        //No results found.
                        userErrors.add("warning", new ActionMessage(
                        "search.results.empty"));
                        this.saveErrors(request, userErrors);
                        forwardName = "not-found";
                    }
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    forwardName = "failure";
                }
            } catch (SQLException e) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf turns a null message into the text "null", and replacing newlines
                // keeps the stored message on a single line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                forwardName = "failure";
            } finally {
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
     * True when nothing is stored under name or the stored value is a List, so a search never
     * overwrites a session attribute of another type.
     */
    private static boolean isResultAttribute(HttpServletRequest request, String name) {
        Object current = request.getSession().getAttribute(name);
        return current == null || current instanceof List;
    }
}
