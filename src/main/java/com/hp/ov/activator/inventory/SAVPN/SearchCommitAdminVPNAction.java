/*
 * Runs one paged search over AdminVPN records for a Struts form post. After checking the session
 * for a user, it resolves the datasource named in the request, opens a connection and copies each
 * non-blank form field into an AdminVPN.SearchBean. That bean drives both searchCount for the
 * total and search for one 10-row page. A non-empty page is stored as a List in the session under
 * the tab_name parameter, with the total in the request attribute resultSize; other outcomes
 * forward to not-found, failure or nullSession.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AdminVPN;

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

public class SearchCommitAdminVPNAction extends Action implements AdminVPNConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException, ParseException {

        // Check session
        if ((request.getSession() == null)
            || (request.getSession().getAttribute("user") == null)) {
            // Without a user attribute the method stops here, before any datasource lookup or
            // connection.
            return mapping.findForward("nullSession");
        }
        
        String forwardName = "failure";
        ActionMessages messages = new ActionMessages(); 
        AdminVPNForm aform = null;
        Connection c = null;
        
        // Page navigation for DisplayTag
        String pageNumberParameter = new ParamEncoder("elementSearch").encodeParameterName("p");
        // The page parameter name comes from the DisplayTag table id elementSearch; if the request
        // lacks it, page 1 is shown, and each page is fixed at 10 rows.
        int pageSize = 10;
        int pageNumber = 1;
        
        if (request.getParameter(pageNumberParameter) != null) {            
            pageNumber = Integer.parseInt(request.getParameter(pageNumberParameter));            
        }
        
        Map paramMap = null;
        try {
            aform = (AdminVPNForm) form; 
            getResources(request);
            // A missing or empty datasource name returns at once; finally still runs, but c is
            // still null so nothing is closed.
            String ds = request.getParameter("datasource");
            if (ds == null || ds.equals("")) {
                forwardName = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forwardName);
            } else {
                String tabName = request.getParameter("tab_name"); //  tab to put result on
                // A name that does not resolve gives null and is handled by the else branch
                // further down, not by an exception.
                DataSource ds1 = InventoryTreeServlet.getDatasource(ds);
                if (ds1 != null) {
                    c = ds1.getConnection();
                    AdminVPN a = new AdminVPN();
                    // SearchBean is an inner class, so it is created through the instance a.
                    AdminVPN.SearchBean b = a.new SearchBean();        
                            if ( aform.getVrfid() != null && !aform.getVrfid().equals("") ) {
                    	b.setVrfid(aform.getVrfid());            
                            }
                            if ( aform.getAdminvrfname() != null && !aform.getAdminvrfname().equals("") ) {
                    	b.setAdminvrfname(aform.getAdminvrfname());            
                            }
                            if ( aform.getRd() != null && !aform.getRd().equals("") ) {
                    	b.setRd(aform.getRd());            
                            }
                            if ( aform.getRtexport() != null && !aform.getRtexport().equals("") ) {
                    	b.setRtexport(aform.getRtexport());            
                            }
                            if ( aform.getRtimport() != null && !aform.getRtimport().equals("") ) {
                    	b.setRtimport(aform.getRtimport());            
                            }

                    // Counts every match for the bean, not just the current page; the same bean
                    // then feeds the paged search.
                    int elementCount = AdminVPN.searchCount(c, b);
                    
                    paramMap = new HashMap();
                    // starting.index is 1-based: page 3 gives (3 - 1) * 10 + 1 = 21, so with
                    // max.number.results 10 the page asks for rows 21 to 30.
                    paramMap.put("starting.index", (pageNumber -1) * pageSize + 1);            
                    paramMap.put("max.number.results", pageSize);
                    paramMap.put("advanced", true);
                           
                    AdminVPN[] adminvpns = AdminVPN.search(c, b, paramMap);
                    
                    List results = new ArrayList();
                    if (adminvpns != null && adminvpns.length > 0) { 
                        for (int i = 0; i < adminvpns.length; i++) {
                        	results.add(adminvpns[i]);
                       }
                        if (tabName != null && !tabName.equals("")
                                && (request.getSession().getAttribute(tabName) == null
                                || request.getSession().getAttribute(tabName) instanceof List)) {
                            // Only the current page is stored, and it replaces the list the tab
                            // held before. When nothing matches, the tab name is blank or another
                            // attribute holds that name, the attribute is not touched.
                            request.getSession().setAttribute(tabName, results);
                            // resultSize is the full count from searchCount, for example 47, while
                            // the session list holds at most the 10 rows of this page.
                            request.setAttribute("resultSize", new Integer(elementCount));
                            forwardName = "success";
                        } else {
                            // One warning key covers both a blank tab name and an existing session
                            // attribute of another type under that name.
                            messages.add("warning", new ActionMessage("search.results.tab_name.empty"));
                            saveErrors(request, messages);
                            forwardName = "failure";
                        }
                    } else {
                       messages.add("warning", new ActionMessage("search.results.empty"));
                       saveErrors(request, messages);
                       forwardName = "not-found";
                    }
                } else {
                    forwardName = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                }
            }  
        } catch (SQLException se) {
            // Catches an SQLException from getConnection, searchCount or search; String.valueOf
            // turns a null message into the text null, and newlines become spaces so the message
            // stays on one line.
            forwardName = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(se.getMessage()).replace('\n', ' '));
        } finally {
            // Runs on every path, the early return included, so an opened connection is released;
            // an error from close is dropped so it cannot replace the forward already chosen.
            try { if (c != null) c.close(); } catch (Exception exc){}
        }
        return mapping.findForward(forwardName);
    }
}
