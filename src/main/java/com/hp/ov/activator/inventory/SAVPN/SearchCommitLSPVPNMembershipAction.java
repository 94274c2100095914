/*
 * Searches LSPVPNMembership inventory records by VPN id and LSP id and shows them one page at a
 * time. After confirming a user in the session, it maps the datasource parameter to a DataSource
 * through InventoryTreeServlet and opens a connection. It fills the inner SearchBean with
 * whichever of the two ids are non-empty, then runs searchCount followed by a paged search for ten
 * rows. A non-empty page is stored as a List in the session under tab_name, with the total count
 * in resultSize. Empty results, a bad tab name, a missing datasource and SQL errors lead instead
 * to the not-found or failure forward, with a warning or error attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.LSPVPNMembership;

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

public class SearchCommitLSPVPNMembershipAction extends Action implements LSPVPNMembershipConstants {
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws IOException, ServletException, ParseException {
        if (httpServletRequest.getSession() == null || httpServletRequest.getSession().getAttribute("user")== null){
            return actionMapping.findForward("nullSession");
		}

        // Starts as failure so that the datasource-not-found branch, which never assigns a page,
        // still forwards to failure.
        String returnPage = "failure";
        ActionMessages messages = new ActionMessages();
        Connection conn = null;
        String pageParameterName = new ParamEncoder("elementSearch").encodeParameterName("p");
                
        int resultsPerPage = 10;
        // Page 1 is assumed when the encoded page parameter is absent; a non-numeric value throws
        // NumberFormatException here, outside the try block.
        int number_results_per_page = 1;
        if ( httpServletRequest.getParameter(pageParameterName) != null ) {	
        	number_results_per_page = Integer.parseInt (httpServletRequest.getParameter(pageParameterName) );
        }
        LSPVPNMembership[] LSPVPNMembership = null;

        try {
            LSPVPNMembershipForm     thisForm   =  (LSPVPNMembershipForm)actionForm;

            getResources(httpServletRequest);
            String datasourceSessionKey =
                    httpServletRequest.getParameter("datasource");
            if (datasourceSessionKey == null || "".equals(datasourceSessionKey)) {
                // null datasource passed in
                returnPage = "failure";
                httpServletRequest.setAttribute("ERROR_ACTION", httpServletRequest.getRequestURI());
                httpServletRequest.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return actionMapping.findForward(returnPage);
            } else {
                // tab_name names the session attribute that will hold the result list; it is read
                // now but checked only after the search returns rows, so an empty tab_name still
                // runs both queries.
                String tab_name = httpServletRequest.getParameter("tab_name");
                DataSource ds =
                        InventoryTreeServlet.getDatasource(datasourceSessionKey);
                if (ds != null) {
                    conn = ds.getConnection();
                    LSPVPNMembership thisBean = new LSPVPNMembership();
                    LSPVPNMembership.SearchBean searchBean = thisBean.new SearchBean();				
					
					// Only ids that are present become criteria; with both blank, the search bean
					// carries no criteria from the form.
					if (thisForm.getVpnid() != null && !thisForm.getVpnid().equals(""))
						searchBean.setVpnid(thisForm.getVpnid());				
					
					if (thisForm.getLspid() != null && !thisForm.getLspid().equals(""))
						searchBean.setLspid(thisForm.getLspid());				
							
			
                    int searchCount = thisBean.searchCount(conn, searchBean);
                    Map argumentsMap = new HashMap();
                    // For page 5 this gives (5-1)*10+1 = 41, so search is asked for the ten rows
                    // starting at row 41.
                    argumentsMap.put("starting.index", (number_results_per_page -1) * resultsPerPage + 1);
                    argumentsMap.put("max.number.results", resultsPerPage);
                    argumentsMap.put("advanced", true);
                    LSPVPNMembership = thisBean.search(conn, searchBean, argumentsMap);
                    List results = new ArrayList();
                    if (LSPVPNMembership != null  && LSPVPNMembership.length > 0) {
                        for (int i = 0; i < LSPVPNMembership.length; i++) {
                            results.add(LSPVPNMembership[i]) ;
                           }
                       // A null or empty tab_name, or an existing non-List attribute under that
                       // name, blocks the store; both cases end at failure with the tab_name
                       // warning.
                       if (tab_name != null && !tab_name.equals("")
                               && (httpServletRequest.getSession().getAttribute(tab_name) == null
                               || httpServletRequest.getSession().getAttribute(tab_name) instanceof List)) {
                           httpServletRequest.getSession().setAttribute(tab_name, results);
                           httpServletRequest.setAttribute("resultSize", new Integer(searchCount));
                           returnPage = "success";
                       } else {
                           messages.add("warning", new ActionMessage("search.results.tab_name.empty"));
                           saveErrors(httpServletRequest, messages);
                           returnPage = "failure";
                       }
					} else {
						// Empty results report search.results.empty through saveErrors and forward
						// to not-found without touching the session.
						messages.add("warning", new ActionMessage("search.results.empty") );
						saveErrors(httpServletRequest, messages);
						returnPage = "not-found";
					}
				} else {
					 returnPage = "failure";
//                            the datasource was not found in the session
					 httpServletRequest.setAttribute("ERROR_ACTION", httpServletRequest.getRequestURI());
					 httpServletRequest.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				}
			}
		}catch (SQLException sqlException ) {

			httpServletRequest.setAttribute("ERROR_ACTION", httpServletRequest.getRequestURI());
			httpServletRequest.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			httpServletRequest.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
			return actionMapping.findForward("failure");
            
		} finally {
			// conn is null when the datasource was missing or getConnection failed, so the close
			// is skipped in those cases.
			if(conn != null) {
				try {
					conn.close();
					conn = null;
					} catch (Exception e1) {
					// close failures are ignored
				}
			}
		}

		return actionMapping.findForward(returnPage);
	}
}
