/*
 * Serves the search form for MulticastParameters records, filtering on idname and
 * advancedjunipermulticast and returning a page of at most ten matches. execute first checks for a
 * logged-in user and a usable DataSource name, then runs a count query and a paged search on a
 * single connection. When matches exist and tab_name names a free or List-valued session slot, the
 * page list is stored there and the total is set as resultSize. Every outcome is turned into a
 * Struts forward name, and the connection is closed before returning.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MulticastParameters;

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

public class SearchCommitMulticastParametersAction extends Action implements MulticastParametersConstants {

    /**
     * Only SQLException is caught; on that path the error keys are set on the request and the
     * forward is "failure".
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
            // displaytag names the page parameter after the table id. Changing "elementSearch"
            // here without changing the results table breaks paging.
            String pageNumberParameter = new ParamEncoder("elementSearch").encodeParameterName("p");
            int resultSize = 0;
            // Used both as the row limit for search and as the step between page offsets.
            int displayLines = 10;
            int index = 1;

            if (request.getParameter(pageNumberParameter) != null) {
                // The page number comes from the encoded parameter written by the results table's
                // page links.
                index = Integer.parseInt(request.getParameter(pageNumberParameter));
            }
            try {
                MulticastParametersForm searchForm = (MulticastParametersForm) form;

                getResources(request);

                // The DataSource is chosen per request by name; a null or empty name ends the
                // action immediately with "failure".
                String ds_dbname = request.getParameter("datasource");
                if (ds_dbname==null || ds_dbname.equals("")) {
                    forwardName = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(forwardName);
                }

                String tab_name = request.getParameter("tab_name");

                // Get datasource object
                DataSource datasource = InventoryTreeServlet.getDatasource(ds_dbname);
                if (datasource != null) {
                    // The same connection serves both searchCount and search, and the finally
                    // block closes it.
                    dbc = datasource.getConnection();

                    MulticastParameters eb = new MulticastParameters();
                    MulticastParameters.SearchBean searchBean = eb
                    .new SearchBean();

                    String s_idname=searchForm.getIdname();
                    // Only non-empty values reach the bean, so an unfilled field places no
                    // constraint on the search.
                    if(s_idname!=null && !s_idname.equals("")){
                        searchBean.setIdname(s_idname);
                    }
                    String s_advancedjunipermulticast=searchForm.getAdvancedjunipermulticast();
                    if(s_advancedjunipermulticast!=null && !s_advancedjunipermulticast.equals("")){
                        searchBean.setAdvancedjunipermulticast(s_advancedjunipermulticast);
                    }

                    // This total is independent of the page requested and is handed to the view as
                    // resultSize on success.
                    resultSize = MulticastParameters.searchCount(dbc, searchBean);

                    Map params = new HashMap();
                    // On the first page the offset is 10 * (1 - 1) = 0, so starting.index is 1 and
                    // the first ten matches are returned.
                    int startIdx = displayLines * (index - 1);
                    params.put("starting.index", startIdx + 1);
                    params.put("max.number.results", displayLines);    
                    params.put("advanced", true);
                    // Perform the search
                    MulticastParameters[] objs = MulticastParameters.search(dbc, searchBean, params);

                    List list = new ArrayList();
                    // Null and zero-length results both fall through to the "not-found" branch.
                    if (objs!=null && objs.length > 0) {
                        for (int i = 0; i < objs.length; i++) {
                            MulticastParameters profile = objs[i];
                            list.add(profile);
                        }
                                            
                        // Requires a non-empty tab_name whose session attribute is either unset or
                        // already a List before the page is stored.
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
                    // Reached when the name did not map to a DataSource, so nothing was opened and
                    // there is nothing to close.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    forwardName = "failure";
                }
            } catch (SQLException e) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // A null exception message becomes "null" through String.valueOf, and newlines are
                // replaced with spaces.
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
     * Returns true for an unset attribute or a List, so a stored result page can be replaced but a
     * value of any other type is not.
     */
    private static boolean isResultAttribute(HttpServletRequest request, String name) {
        Object current = request.getSession().getAttribute(name);
        return current == null || current instanceof List;
    }
}
