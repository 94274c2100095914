/*
 * Runs one paged search over CERouter records for a Struts form post, replacing the execute it
 * inherits from SearchCommitNetworkElementAction. With a user in the session, it opens a
 * connection from the datasource named in the request and fills a CERouter.SearchBean from
 * whichever of the many router fields are filled, one date field carrying a companion value. That
 * bean is used twice, by searchCount for the total and by search for one 10-row page. A non-empty
 * page is stored as a List in the session under the tab_name parameter with the total in
 * resultSize; other outcomes forward to not-found, failure or nullSession.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.SearchCommitNetworkElementAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.CERouter;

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

/**
 * execute below never calls super.execute, so the parent's execute does not run for requests
 * mapped here.
 */
public class SearchCommitCERouterAction extends SearchCommitNetworkElementAction implements CERouterConstants {

    /**
     * Only SQLException is caught inside; other exceptions from the search calls leave execute
     * after finally closes the connection.
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException, ParseException {

        // Check session
        if ((request.getSession() == null)
            || (request.getSession().getAttribute("user") == null)) {
            // With no user attribute the method returns before any lookup, form reading or
            // connection.
            return mapping.findForward("nullSession");
        }
        
        // Stays failure unless a later branch picks another forward.
        String forwardName = "failure";
        ActionMessages messages = new ActionMessages(); 
        CERouterForm aform = null;
        Connection c = null;
        
        // Page navigation for DisplayTag
        String pageNumberParameter = new ParamEncoder("elementSearch").encodeParameterName("p");
        // Fixed page size shared by starting.index and max.number.results below.
        int pageSize = 10;
        int pageNumber = 1;
        
        // The parameter name is encoded by DisplayTag from the table id elementSearch; when the
        // request lacks it the page stays 1.
        if (request.getParameter(pageNumberParameter) != null) {            
            pageNumber = Integer.parseInt(request.getParameter(pageNumberParameter));            
        }
        
        Map paramMap = null;
        try {
            aform = (CERouterForm) form; 
            getResources(request);
            String ds = request.getParameter("datasource");
            // Empty or missing datasource ends the request at once; c is still null, so finally
            // closes nothing.
            if (ds == null || ds.equals("")) {
                forwardName = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forwardName);
            } else {
                // tab_name names the session attribute that receives the page of routers.
                String tabName = request.getParameter("tab_name"); //  tab to put result on
                DataSource ds1 = InventoryTreeServlet.getDatasource(ds);
                // Only a resolved datasource leads to a connection; null goes to the error branch
                // at the end.
                if (ds1 != null) {
                    c = ds1.getConnection();
                    CERouter a = new CERouter();
                    // SearchBean is an inner class, so it is built through the CERouter instance
                    // a.
                    CERouter.SearchBean b = a.new SearchBean();        
                            // Each of the following blocks copies one form field only when it is
                            // non-null and non-empty; a blank field sets nothing on the bean, so
                            // the filters set by this action are exactly the filled fields.
                            if ( aform.getNetworkid() != null && !aform.getNetworkid().equals("") ) {
                    	b.setNetworkid(aform.getNetworkid());            
                            }
                            if ( aform.getNetworkelementid() != null && !aform.getNetworkelementid().equals("") ) {
                    	b.setNetworkelementid(aform.getNetworkelementid());            
                            }
                            if ( aform.getName() != null && !aform.getName().equals("") ) {
                    	b.setName(aform.getName());            
                            }
                            if ( aform.getDescription() != null && !aform.getDescription().equals("") ) {
                    	b.setDescription(aform.getDescription());            
                            }
                            if ( aform.getLocation() != null && !aform.getLocation().equals("") ) {
                    	b.setLocation(aform.getLocation());            
                            }
                            // ip and management_ip are separate criteria, each gated on its own
                            // field.
                            if ( aform.getIp() != null && !aform.getIp().equals("") ) {
                    	b.setIp(aform.getIp());            
                            }
                            if ( aform.getManagement_ip() != null && !aform.getManagement_ip().equals("") ) {
                    	b.setManagement_ip(aform.getManagement_ip());            
                            }
                            if ( aform.getManagementinterface() != null && !aform.getManagementinterface().equals("") ) {
                    	b.setManagementinterface(aform.getManagementinterface());            
                            }
                            if ( aform.getPwpolicyenabled() != null && !aform.getPwpolicyenabled().equals("") ) {
                    	b.setPwpolicyenabled(aform.getPwpolicyenabled());            
                            }
                            if ( aform.getPwpolicy() != null && !aform.getPwpolicy().equals("") ) {
                    	b.setPwpolicy(aform.getPwpolicy());            
                            }
                            if ( aform.getUsernameenabled() != null && !aform.getUsernameenabled().equals("") ) {
                    	b.setUsernameenabled(aform.getUsernameenabled());            
                            }
                            if ( aform.getUsername() != null && !aform.getUsername().equals("") ) {
                    	b.setUsername(aform.getUsername());            
                            }
                            if ( aform.getVendor() != null && !aform.getVendor().equals("") ) {
                    	b.setVendor(aform.getVendor());            
                            }
                            if ( aform.getOsversion() != null && !aform.getOsversion().equals("") ) {
                    	b.setOsversion(aform.getOsversion());            
                            }
                            if ( aform.getElementtype() != null && !aform.getElementtype().equals("") ) {
                    	b.setElementtype(aform.getElementtype());            
                            }
                            if ( aform.getSerialnumber() != null && !aform.getSerialnumber().equals("") ) {
                    	b.setSerialnumber(aform.getSerialnumber());            
                            }
                            if ( aform.getRole() != null && !aform.getRole().equals("") ) {
                    	b.setRole(aform.getRole());            
                            }
                            if ( aform.getAdminstate() != null && !aform.getAdminstate().equals("") ) {
                    	b.setAdminstate(aform.getAdminstate());            
                            }
                            if ( aform.getLifecyclestate() != null && !aform.getLifecyclestate().equals("") ) {
                    	b.setLifecyclestate(aform.getLifecyclestate());            
                            }
                            if ( aform.getBackup() != null && !aform.getBackup().equals("") ) {
                    	b.setBackup(aform.getBackup());            
                            }
                            if ( aform.getSchpolicyname() != null && !aform.getSchpolicyname().equals("") ) {
                    	b.setSchpolicyname(aform.getSchpolicyname());            
                            }
                            if ( aform.getSkipactivation() != null && !aform.getSkipactivation().equals("") ) {
                    	b.setSkipactivation(aform.getSkipactivation());            
                            }
                            if ( aform.getRocommunity() != null && !aform.getRocommunity().equals("") ) {
                    	b.setRocommunity(aform.getRocommunity());            
                            }
                            if ( aform.getRwcommunity() != null && !aform.getRwcommunity().equals("") ) {
                    	b.setRwcommunity(aform.getRwcommunity());            
                            }
                            if ( aform.getManaged() != null && !aform.getManaged().equals("") ) {
                    	b.setManaged(aform.getManaged());            
                            }
                            if ( aform.getCe_loopbackpool() != null && !aform.getCe_loopbackpool().equals("") ) {
                    	b.setCe_loopbackpool(aform.getCe_loopbackpool());            
                            }
                            if ( aform.getNnmi_uuid() != null && !aform.getNnmi_uuid().equals("") ) {
                    	b.setNnmi_uuid(aform.getNnmi_uuid());            
                            }
                            if ( aform.getNnmi_id() != null && !aform.getNnmi_id().equals("") ) {
                    	b.setNnmi_id(aform.getNnmi_id());            
                            }
                            // The only two-argument setter here: getNnmi_lastupdate gates the call
                            // and getNnmi_lastupdate___ is passed with it unchecked.
                            if ( aform.getNnmi_lastupdate() != null && !aform.getNnmi_lastupdate().equals("") ) {
                    	b.setNnmi_lastupdate(aform.getNnmi_lastupdate(), aform.getNnmi_lastupdate___());            
                            }

                    // Counts all matches for the filled criteria; the count ignores the page
                    // number.
                    int elementCount = CERouter.searchCount(c, b);
                    
                    paramMap = new HashMap();
                    // 1-based offset: page 4 gives (4 - 1) * 10 + 1 = 31, so this call asks for at
                    // most 10 routers starting at the 31st match.
                    paramMap.put("starting.index", (pageNumber -1) * pageSize + 1);            
                    paramMap.put("max.number.results", pageSize);
                    paramMap.put("advanced", true);
                           
                    // Uses the same bean as searchCount, plus the paging map built just above.
                    CERouter[] cerouters = CERouter.search(c, b, paramMap);
                    
                    List results = new ArrayList();
                    // The outcome follows the rows returned for this page; elementCount alone
                    // never selects a branch.
                    if (cerouters != null && cerouters.length > 0) { 
                        // Copies the array into a new ArrayList so the session gets a List.
                        for (int i = 0; i < cerouters.length; i++) {
                        	results.add(cerouters[i]);
                       }
                        if (tabName != null && !tabName.equals("")
                                && (request.getSession().getAttribute(tabName) == null
                                || request.getSession().getAttribute(tabName) instanceof List)) {
                            // Only the current page is stored, and it replaces the list the tab
                            // held before. When nothing matches, the tab name is blank or another
                            // attribute holds that name, the attribute is not touched.
                            request.getSession().setAttribute(tabName, results);
                            // resultSize is the total from searchCount, e.g. 134, while the
                            // session list has at most 10 entries.
                            request.setAttribute("resultSize", new Integer(elementCount));
                            forwardName = "success";
                        } else {
                            // A blank tab_name and a non-List attribute under that name both give
                            // this warning, with no results stored and no resultSize.
                            messages.add("warning", new ActionMessage("search.results.tab_name.empty"));
                            saveErrors(request, messages);
                            forwardName = "failure";
                        }
                    } else {
                       // No rows for this page gives the search.results.empty warning and the
                       // not-found forward, not failure.
                       messages.add("warning", new ActionMessage("search.results.empty"));
                       saveErrors(request, messages);
                       forwardName = "not-found";
                    }
                } else {
                    // The datasource name did not resolve; no connection was opened, and the error
                    // attributes carry the request URI and a message key.
                    forwardName = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                }
            }  
        } catch (SQLException se) {
            // Any SQLException from getConnection, searchCount or search lands here;
            // String.valueOf makes a null message the text null, and newlines are replaced so the
            // message is one line.
            forwardName = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(se.getMessage()).replace('\n', ' '));
        } finally {
            // Closes the connection on every path once opened, the early return included; an
            // exception from close is swallowed so the chosen forward still returns.
            try { if (c != null) c.close(); } catch (Exception exc){}
        }
        // Resolves whichever of failure, success or not-found was chosen against the action
        // mapping.
        return mapping.findForward(forwardName);
    }
}
