/*
 * Runs a paged search over VPN membership records for a logged-in user. The criteria are vpnid,
 * siteid, sitename and vpnname, each copied from the form only when non-empty. A connection from
 * the datasource named in the request is used first for a count and then for one page of
 * VPNMembership rows. The page goes into the session under the tab_name parameter and the count
 * onto the request. Every path ends in one of the forwards success, not-found, failure or
 * nullSession, and the connection is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VPNMembership;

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

public class SearchCommitVPNMembershipAction extends Action implements VPNMembershipConstants {
    /**
    * @see org.apache.struts.action.Action#execute(ActionMapping, ActionForm, HttpServletRequest, HttpServletResponse)
    */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
                    throws IOException, ServletException, ParseException {
        // Requests whose session carries no "user" attribute skip the search and get the
        // "nullSession" forward.
        if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
            // Default outcome; it holds unless a later branch assigns success or not-found.
            String action = "failure";
        	ActionMessages errors = new ActionMessages();
            // Get a JDBC connection
            Connection connection = null;
            
            // The page number comes from the displaytag parameter for table elementSearch, encoded
            // from "p"; with no such parameter the first page is shown.
            ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
            String pageNumberParameterName = paramEncoder.encodeParameterName("p");
            int pageSize = 10;  //number of rows presented at a time
            int pageNumber = 1; // the first displayed page
            if(request.getParameter(pageNumberParameterName)!=null)
            	pageNumber = Integer.parseInt(request.getParameter(pageNumberParameterName));
            
            String tab_name = null;
            
            try {
            	VPNMembershipForm searchForm = (VPNMembershipForm) form; 
            	getResources(request);
                String datasourceName = request.getParameter("datasource");
                // Returning here happens before any connection is opened, so the finally block
                // finds connection still null.
                if(datasourceName == null || datasourceName.equals("")){
                	action = "failure";
                	request.setAttribute("ERROR_ACTION", request.getRequestURI());
    	        	request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
    	        	return mapping.findForward(action);
                }
                tab_name = request.getParameter("tab_name");
                DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
            	if(datasource != null) {
            		connection = datasource.getConnection();
                    // Building the inner SearchBean needs an enclosing VPNMembership instance.
                    VPNMembership.SearchBean searchElement = (new VPNMembership()).new SearchBean();
            		// Blank or null form fields are skipped, so they add no criterion to the
            		// search.
            		if(searchForm.getVpnid() != null && !searchForm.getVpnid().equals(""))
            			searchElement.setVpnid(searchForm.getVpnid());
            		if(searchForm.getSiteid() != null && !searchForm.getSiteid().equals(""))
            			searchElement.setSiteid(searchForm.getSiteid());
            		if(searchForm.getSitename() != null && !searchForm.getSitename().equals(""))
            			searchElement.setSitename(searchForm.getSitename());
            		if(searchForm.getVpnname() != null && !searchForm.getVpnname().equals(""))
            			searchElement.setVpnname(searchForm.getVpnname());
            		
 			       	int resultSize = VPNMembership.searchCount(connection, searchElement);
			       	
			       	Map<String, Object> searchMap = new HashMap<String, Object>();
			        // For page 2 the starting index is (2 - 1) * 10 + 1 = 11 and the limit is 10,
			        // selecting rows 11 to 20.
			        searchMap.put("starting.index", (pageNumber - 1) * pageSize + 1);
			        searchMap.put("max.number.results", pageSize);
			        searchMap.put("advanced", Boolean.valueOf(true));
			       	
			        VPNMembership[] vpnMembership = VPNMembership.search(connection, searchElement, searchMap);
 			       	
			       	List<VPNMembership> results = new ArrayList<VPNMembership>();
			       	if (vpnMembership != null && vpnMembership.length > 0){
			       		for (int i = 0; i < vpnMembership.length; i++) {
			       			results.add(vpnMembership[i]);
			       		}
			       		// The list is saved only if tab_name is non-empty and the existing session
			       		// value under that name is null or a List; any other stored type is kept
			       		// and the warning below is raised instead.
			       		if(tab_name != null && !tab_name.equals("")
			       				&& (request.getSession().getAttribute(tab_name) == null
			       				|| request.getSession().getAttribute(tab_name) instanceof List)) {
			       			request.getSession().setAttribute(tab_name, results);
			       			// resultSize is set only on success, together with the stored page.
			       			request.setAttribute("resultSize", new Integer(resultSize));
			       			action = "success";
			       		} else {
			       			errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
			        		saveErrors(request, errors);
			       	    	action = "failure";
						}
			       		
			       	} else {
			    		// No rows on this page gives the not-found forward plus a warning, and
			    		// nothing is written to the session.
			    		errors.add("warning", new ActionMessage("search.results.empty"));
			    		saveErrors(request, errors);
			        	action = "not-found";
					}
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
	        	request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
	        	action = "failure";
			}
                
        } catch(SQLException connectionException) {
        	request.setAttribute("ERROR_ACTION", request.getRequestURI());
        	request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
        	// The SQL message is flattened to a single line, and a null message becomes the text
        	// "null".
        	request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(connectionException.getMessage()).replace('\n', ' '));            
        	action = "failure";
        } finally {
            try {
                // Close failures are ignored so that the chosen forward is still returned.
                if(connection!=null) connection.close();
            } catch (Exception e) {
            }
        }
        return mapping.findForward(action);
        } else return mapping.findForward("nullSession");
    }
}
