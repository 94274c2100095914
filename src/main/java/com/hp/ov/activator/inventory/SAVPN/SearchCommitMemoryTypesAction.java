/*
 * Handles the search submit for MemoryTypes records: the memorytype, targettype, os and type form
 * fields become search criteria, and matches are returned ten at a time. After the login and
 * datasource checks, execute opens a connection, counts every match, then asks search for only the
 * requested page using a one-based starting index. The page list is stored in the session under
 * the tab_name attribute, the total goes into the request as resultSize, and the connection is
 * closed in a finally block whenever one was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MemoryTypes;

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

public class SearchCommitMemoryTypesAction extends Action implements MemoryTypesConstants {

    /**
     * Failures are reported to the view through request attributes (ERROR_ACTION, ERROR_MESSAGE,
     * EXCEPTION_MESSAGE) or through saved ActionMessages under the "warning" key, depending on the
     * branch.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException, ParseException {
	    if (request.getSession() == null ||
            request.getSession().getAttribute("user") == null){
            return (mapping.findForward("nullSession"));
            }
            String forwardName = "failure";
            ActionMessages userErrors = new ActionMessages();

            Connection dbc = null;

            //Paginated results defaults
            // The page parameter name is derived from the displaytag table id. "elementSearch"
            // must match the results table, or paging always stays on the first page.
            String pageNumberParameter = new ParamEncoder("elementSearch").encodeParameterName("p");
            int resultSize = 0;
            int displayLines = 10;
            // The page number counts from 1; it keeps this default when the results table has not
            // sent its encoded page parameter.
            int index = 1;

            if (request.getParameter(pageNumberParameter) != null) {
                index = Integer.parseInt(request.getParameter(pageNumberParameter));
            }
            try {
                MemoryTypesForm searchForm = (MemoryTypesForm) form;

                getResources(request);

                String ds_dbname = request.getParameter("datasource");
                if (ds_dbname==null || ds_dbname.equals("")) {
                    forwardName = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(forwardName);
                }

                // tab_name is read here but only checked after the search, so a missing value
                // still costs both database queries.
                String tab_name = request.getParameter("tab_name");

                // Get datasource object
                DataSource datasource = InventoryTreeServlet.getDatasource(ds_dbname);
                if (datasource != null) {
                    dbc = datasource.getConnection();

                    MemoryTypes eb = new MemoryTypes();
                    // The qualified new is required because SearchBean is an inner class that
                    // needs an enclosing MemoryTypes object.
                    MemoryTypes.SearchBean searchBean = eb
                    .new SearchBean();

                    String s_memorytype=searchForm.getMemorytype();
                    // Each of the four fields is applied only when it holds text, so a search with
                    // all fields blank sets no criteria on the bean.
                    if(s_memorytype!=null && !s_memorytype.equals("")){
                        searchBean.setMemorytype(s_memorytype);
                    }
                    String s_targettype=searchForm.getTargettype();
                    if(s_targettype!=null && !s_targettype.equals("")){
                        searchBean.setTargettype(s_targettype);
                    }
                    String s_os=searchForm.getOs();
                    if(s_os!=null && !s_os.equals("")){
                        searchBean.setOs(s_os);
                    }
                    String s_type=searchForm.getType();
                    if(s_type!=null && !s_type.equals("")){
                        searchBean.setType(s_type);
                    }

                    resultSize = MemoryTypes.searchCount(dbc, searchBean);

                    Map params = new HashMap();
                    // For page 2 the offset is 10 * (2 - 1) = 10, so starting.index is 11 and
                    // search returns at most rows 11 to 20.
                    int startIdx = displayLines * (index - 1);
                    params.put("starting.index", startIdx + 1);
                    params.put("max.number.results", displayLines);    
                    params.put("advanced", true);
                    // Perform the search
                    MemoryTypes[] objs = MemoryTypes.search(dbc, searchBean, params);

                    List list = new ArrayList();
                    // A null array and an empty array are treated alike and both lead to
                    // "not-found".
                    if (objs!=null && objs.length > 0) {
                        for (int i = 0; i < objs.length; i++) {
                            MemoryTypes profile = objs[i];
                            list.add(profile);
                        }
                                            
                        if (tab_name!=null && !tab_name.equals("") && isResultAttribute(request, tab_name)){
		                // The session copy lets the view page through the results, while
		                // resultSize lives only for this request.
		                request.getSession().setAttribute(tab_name, list);
	                	request.setAttribute("resultSize", new Integer(resultSize));
                        forwardName = "success";
                        } else {
		                // This warning is also used when tab_name is set but already names a
		                // session attribute that is not a List.
		                userErrors.add("warning", new ActionMessage("search.results.tab_name.empty"));
		                this.saveErrors(request, userErrors);
                        forwardName = "failure";
                        }
                    } else {
                        //No results found.
                        userErrors.add("warning", new ActionMessage(
                        "search.results.empty"));
                        this.saveErrors(request, userErrors);
                        // "not-found" is a separate forward from "failure", so the view can show
                        // an empty result without an error page.
                        forwardName = "not-found";
                    }
                } else {
                    // The DataSource name was present but did not resolve, so no connection exists
                    // and only the error keys are set.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    forwardName = "failure";
                }
            } catch (SQLException e) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                forwardName = "failure";
            } finally {
                // Errors from close are ignored so that they cannot override the forward chosen in
                // the try or catch block.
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
     * Checked before the session write: an absent attribute or an existing List may be replaced,
     * and any other value is left untouched.
     */
    private static boolean isResultAttribute(HttpServletRequest request, String name) {
        Object current = request.getSession().getAttribute(name);
        return current == null || current instanceof List;
    }
}
