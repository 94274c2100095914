/*
 * Handles a Struts search request for L3 VPN membership records. It first confirms a logged-in
 * user, then resolves a datasource named by the request. It copies the non-empty form fields into
 * a search bean, counts every match and fetches one page of ten rows. The page is stored in the
 * session under the request's tab_name, and the full count goes into the resultSize request
 * attribute. The forward returned is success, not-found, failure or nullSession, and the one
 * connection opened per request is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3VPNMembership;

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

public class SearchCommitL3VPNMembershipAction extends SearchCommitVPNMembershipAction implements L3VPNMembershipConstants {

    public ActionForward execute(ActionMapping actionMapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {
    	// Requests whose session has no user attribute skip all work and go straight to the
    	// nullSession forward.
    	if((request.getSession() != null) && (request.getSession().getAttribute("user") != null)){
    		
    		// Default outcome; each branch below sets its own value before the single findForward
    		// at the end.
    		String forward = "failure";
    		ActionMessages errors = new ActionMessages();

    		Connection connection=null;
    		java.lang.String tableId="elementSearch";
    		ParamEncoder paramEncoder = new ParamEncoder(tableId);
    		// displaytag's ParamEncoder derives the table-specific page parameter name from the
    		// table id, so this reads the page number that the elementSearch display table writes
    		// into its paging links.
    		String pageParameterName = paramEncoder.encodeParameterName("p");//p is pattern for page display tag
    		int PAGE_SIZE=10;
    		int pageNumber=1;
    		// Without the parameter the first page is used; a non-numeric value makes parseInt
    		// throw NumberFormatException, which this method does not catch.
    		if (request.getParameter(pageParameterName)!=null){
    			pageNumber=Integer.parseInt(request.getParameter(pageParameterName));

    		}
    		try {
    			
    			L3VPNMembershipForm vpnMembershipForm = (L3VPNMembershipForm) form;
    			getResources(request);

    			String datasourceId=request.getParameter ("datasource");
    			// This early return happens before any connection is opened, so the finally block
    			// finds a null connection and closes nothing.
    			if (datasourceId==null || datasourceId.equals("")){//check is there is any parameter
    				forward="failure";
    				request.setAttribute("ERROR_ACTION", request.getRequestURI());
    				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage" );
    				return actionMapping.findForward(forward);
    			}				
    			// Names the session attribute that will receive the result list; it is checked
    			// only after rows have been found.
    			String tabName=request.getParameter("tab_name");

    			DataSource ds =  InventoryTreeServlet.getDatasource(datasourceId);
    			if (ds!=null){

    				connection  = ds.getConnection();

    				// init parameters
    				L3VPNMembership vpnMembership = new L3VPNMembership();
    				// SearchBean is an inner class of L3VPNMembership, so an enclosing instance
    				// has to be created just to construct it.
    				L3VPNMembership.SearchBean searchBean = vpnMembership.new SearchBean();
    				// fill in parameters to be searched
    				if ((vpnMembershipForm.getCustomername() != null) && !vpnMembershipForm.getCustomername().equals("")){
    					searchBean.setCustomername(vpnMembershipForm.getCustomername());
    				}
    				if ((vpnMembershipForm.getSitename() != null) && !vpnMembershipForm.getSitename().equals("")){
    					searchBean.setSitename(vpnMembershipForm.getSitename());
    				}
    				if ((vpnMembershipForm.getVpnname() != null) && !vpnMembershipForm.getVpnname().equals("")){
    					searchBean.setVpnname(vpnMembershipForm.getVpnname());
    				}
    				if ((vpnMembershipForm.getJoindate() != null) && !vpnMembershipForm.getJoindate().equals("")){
    					searchBean.setJoindate(vpnMembershipForm.getJoindate());
    				}
    				if ((vpnMembershipForm.getVpnid() != null) && !vpnMembershipForm.getVpnid().equals("")){
    					searchBean.setVpnid(vpnMembershipForm.getVpnid());
    				}
    				if ((vpnMembershipForm.getSiteid() != null) && !vpnMembershipForm.getSiteid().equals("")){
    					searchBean.setSiteid(vpnMembershipForm.getSiteid());
    				}
    				
    				// The count covers all matches, while the search below asks for only one page,
    				// so resultSize lets the display table show the full number of results and
    				// build its page links.
    				int totalRows = L3VPNMembership.searchCount(connection, searchBean);
    				
    				Map pageGeneralParams = new HashMap();
    				// One-based start row: page 3 gives (3-1)*10+1 = 21, asking for rows 21 to 30.
    				pageGeneralParams.put("starting.index",((pageNumber-1)*PAGE_SIZE) + 1);
    				pageGeneralParams.put("max.number.results",PAGE_SIZE);
    				pageGeneralParams.put("advanced",true); 			 

					L3VPNMembership[] vpnMemberships =  L3VPNMembership.search(connection, searchBean, pageGeneralParams
    		  		);
    				List list = new ArrayList();			
    				// The outcome rests on this page's rows, not on totalRows; a null or empty
    				// array leads to not-found with a warning.
    				if((vpnMemberships != null) && (vpnMemberships.length > 0)){
    					for(int i=0;i<vpnMemberships.length;i++){
    						list.add(vpnMemberships[i]);
    					}					

    					// The list is stored only under a non-empty tab name whose current session
    					// value is absent or already a List, so another kind of object under that
    					// name is never replaced; otherwise a warning and failure result.
    					if((tabName != null) && !tabName.equals("")
    							&& (request.getSession().getAttribute(tabName) == null
    							|| request.getSession().getAttribute(tabName) instanceof List)){			
    						request.getSession().setAttribute(tabName, list); 
    						request.setAttribute("resultSize",new Integer(totalRows));
    						forward = "success";
    					}
    					else{
    						errors.add("warning", 
    								new ActionMessage("search.results.tab_name.empty"));
    						saveErrors(request, errors);					
    						forward = "failure";					
    					}		
    				}
    				else{
    					errors.add("warning", 
    							new ActionMessage("search.results.empty"));
    					saveErrors(request, errors);
    					forward = "not-found";	
    				}
    			}
    			else {
    				request.setAttribute("ERROR_ACTION", request.getRequestURI());
    				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage" );
    				forward = "failure";
    			}
    			
    		} catch (SQLException e) {
    			request.setAttribute("ERROR_ACTION", request.getRequestURI());
    			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error" );
    			// String.valueOf turns a null message into the text null, and newlines are
    			// flattened to spaces so the message stays on one line.
    			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' '));					
    			forward = "failure";
    		} 
    	
    		finally {
    			try {
    				// Runs on every path, including exceptions other than SQLException that
    				// propagate out; a failure in close is swallowed so it cannot change the
    				// chosen forward.
    				if(connection != null) connection.close();
    			}catch(Exception e) {}
    		}
    		return actionMapping.findForward(forward);
    		
    	}
    	else{
    		return actionMapping.findForward("nullSession");
    	}
    }


}
