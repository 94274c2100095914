/*
 * Runs a paged search over VLAN range records for a logged-in user. It builds a VlanRange search
 * bean from the non-empty form fields, turning the start and end values into plain integer strings
 * first. On a connection from the datasource named in the request it runs a count query and a
 * query for one page of rows. A non-empty page is stored in the session under the tab_name
 * parameter with the count on the request. The forward name returned is success, not-found,
 * failure or nullSession.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VlanRange;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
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

public class SearchCommitVlanRangeAction extends Action implements VlanRangeConstants {
    /**
    * @see org.apache.struts.action.Action#execute(ActionMapping, ActionForm, HttpServletRequest, HttpServletResponse)
    */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
                    throws IOException, ServletException, ParseException {
        // Without a "user" attribute in the session the search is skipped and "nullSession" is
        // returned.
        if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
            // Failure is the default outcome; only the branches below change it to success or
            // not-found.
            String action = "failure";
        	ActionMessages errors = new ActionMessages();
            // Get a JDBC connection
            Connection connection = null;
            
            // Reads the page number that a displaytag table with id elementSearch sends under its
            // encoded "p" parameter; if it is absent, page 1 is used.
            ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
            String pageNumberParameterName = paramEncoder.encodeParameterName("p");
            int pageSize = 10;  //number of rows presented at a time
            int pageNumber = 1; // the first displayed page
            if(request.getParameter(pageNumberParameterName)!=null)
            	pageNumber = Integer.parseInt(request.getParameter(pageNumberParameterName));
            
            String tab_name = null;
            
            try {
            	VlanRangeForm searchForm = (VlanRangeForm) form; 
            	getResources(request);
                String datasourceName = request.getParameter("datasource");
                // Missing or empty datasource names return here before any connection is opened,
                // so the finally block has nothing to close.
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
                    // The inner SearchBean class can only be built through an enclosing VlanRange
                    // instance.
                    VlanRange.SearchBean searchElement = (new VlanRange()).new SearchBean();
            		// Text criteria are copied only when non-empty; blank fields leave the bean
            		// unrestricted on that field.
            		if(searchForm.getVlanrangeid() != null && !searchForm.getVlanrangeid().equals(""))
            			searchElement.setVlanrangeid(searchForm.getVlanrangeid());
            		if(searchForm.getUsage() != null && !searchForm.getUsage().equals(""))
            			searchElement.setUsage(searchForm.getUsage());
            		if(searchForm.getAllocation() != null && !searchForm.getAllocation().equals(""))
            			searchElement.setAllocation(searchForm.getAllocation());
            		// Both startvalue and startvalue___ are passed to the setter. Each non-empty
            		// one is parsed with the default locale's NumberFormat and truncated to an
            		// int, so in an English locale "1,200" becomes "1200" and "12.7" becomes "12".
            		// An empty startvalue___ is passed on unchanged. Text that does not parse
            		// throws ParseException out of execute, because only SQLException is caught.
            		if(searchForm.getStartvalue() != null && !searchForm.getStartvalue().equals(""))
            			searchElement.setStartvalue(searchForm.getStartvalue() != null && !searchForm.getStartvalue().equals("")?Integer.toString(NumberFormat.getInstance().parse(searchForm.getStartvalue()).intValue()):searchForm.getStartvalue(),searchForm.getStartvalue___()!=null && !searchForm.getStartvalue___().equals("")?Integer.toString(NumberFormat.getInstance().parse(searchForm.getStartvalue___()).intValue()):searchForm.getStartvalue___());
            		// The end values go through the same parsing as the start values: endvalue and
            		// endvalue___ are each turned into a plain int string when non-empty.
            		if(searchForm.getEndvalue() != null && !searchForm.getEndvalue().equals(""))
            			searchElement.setEndvalue(searchForm.getEndvalue() != null && !searchForm.getEndvalue().equals("")?Integer.toString(NumberFormat.getInstance().parse(searchForm.getEndvalue()).intValue()):searchForm.getEndvalue(),searchForm.getEndvalue___()!=null && !searchForm.getEndvalue___().equals("")?Integer.toString(NumberFormat.getInstance().parse(searchForm.getEndvalue___()).intValue()):searchForm.getEndvalue___());
            		if(searchForm.getDescription() != null && !searchForm.getDescription().equals(""))
            			searchElement.setDescription(searchForm.getDescription());
            		if(searchForm.getRegion() != null && !searchForm.getRegion().equals(""))
            			searchElement.setRegion(searchForm.getRegion());
 			       	// The count and the page query use the same search bean, and the count is
 			       	// passed on as resultSize.
 			       	int resultSize = VlanRange.searchCount(connection, searchElement);
			       	
			       	Map<String, Object> searchMap = new HashMap<String, Object>();
			        // Page 5 starts at (5 - 1) * 10 + 1 = 41 and asks for at most 10 rows.
			        searchMap.put("starting.index", (pageNumber - 1) * pageSize + 1);
			        searchMap.put("max.number.results", pageSize);
			        searchMap.put("advanced", Boolean.valueOf(true));
			       	
			        VlanRange[] vlanRange = VlanRange.search(connection, searchElement, searchMap);
 			       	
			       	List<VlanRange> results = new ArrayList<VlanRange>();
			       	if (vlanRange != null && vlanRange.length > 0){
			       		for (int i = 0; i < vlanRange.length; i++) {
			       			results.add(vlanRange[i]);
			       		}
			       		// The list is saved only when tab_name is non-empty and the session
			       		// attribute under that name is null or already a List; otherwise the
			       		// existing value stays and a warning is set instead.
			       		if(tab_name != null && !tab_name.equals("")
			       				&& (request.getSession().getAttribute(tab_name) == null
			       				|| request.getSession().getAttribute(tab_name) instanceof List)) {
			       			request.getSession().setAttribute(tab_name, results);
			       			request.setAttribute("resultSize", new Integer(resultSize));
			       			action = "success";
			       		} else {
			       			errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
			        		saveErrors(request, errors);
			       	    	action = "failure";
						}
			       		
			       	} else {
			    		// No rows gives the not-found forward and a warning, and the session stays
			    		// unchanged.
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
        	// Newlines in the SQL message become spaces, and a null message is shown as "null".
        	request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(connectionException.getMessage()).replace('\n', ' '));            
        	action = "failure";
        } finally {
            try {
                // Close errors are caught and ignored so that they do not override the forward.
                if(connection!=null) connection.close();
            } catch (Exception e) {
            }
        }
        // Returns the forward chosen by the branches above, or "failure" after an SQL error.
        return mapping.findForward(action);
        } else return mapping.findForward("nullSession");
    }
}
