/*
 * Handles a Struts search for L3 VRRP records on behalf of a logged-in user. It looks up the
 * requested datasource and fills a search bean from the non-empty idname and vrrp form fields. It
 * then counts every match and fetches one page of ten rows. The page goes into the session under
 * the request's tab_name and the total count into the resultSize request attribute. The forward is
 * success, not-found, failure or nullSession, and the connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3VRRP;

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

public class SearchCommitL3VRRPAction extends Action implements L3VRRPConstants {

	public ActionForward execute(ActionMapping actionMapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) 
			throws IOException, ServletException, ParseException {
		
		// A session without a user attribute goes to nullSession and nothing is queried.
		if((request.getSession() != null) && (request.getSession().getAttribute("user") != null)){
		
			String forward = "failure";
			ActionMessages errors = new ActionMessages();

			Connection connection=null;
			java.lang.String tableId="elementSearch";
			ParamEncoder paramEncoder = new ParamEncoder(tableId);
			// The encoded name matches the page parameter that displaytag emits for the table with
			// id elementSearch.
			String pageParameterName = paramEncoder.encodeParameterName("p");//p is pattern for page display tag
			int PAGE_SIZE=10;
			int pageNumber=1;
			// Absent means page 1; a non-numeric value throws NumberFormatException out of this
			// method.
			if (request.getParameter(pageParameterName)!=null){
				pageNumber=Integer.parseInt(request.getParameter(pageParameterName));

			}
			try {
				
				L3VRRPForm l3vrrpForm = (L3VRRPForm) form;
				getResources(request);

				// JSP input parameters
				String datasourceId=request.getParameter ("datasource");
				// Returns before a connection exists, so the finally block has nothing to close.
				if (datasourceId==null || datasourceId.equals("")){//check is there is any parameter
					forward="failure";
    				request.setAttribute("ERROR_ACTION", request.getRequestURI());
    				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage" );
					return actionMapping.findForward(forward);
				}				
				String tabName=request.getParameter("tab_name");

				DataSource ds =  InventoryTreeServlet.getDatasource(datasourceId);
				if (ds!=null){

					connection  = ds.getConnection();

					// init parameters
					L3VRRP l3vrrp = new L3VRRP();
					// An L3VRRP instance is needed only because SearchBean is a non-static inner
					// class.
					L3VRRP.SearchBean searchBean = l3vrrp.new SearchBean();
					// fill in parameters to be searched
					if ((l3vrrpForm.getIdname() != null) && !l3vrrpForm.getIdname().equals("")){
						searchBean.setIdname(l3vrrpForm.getIdname());
					}
					if ((l3vrrpForm.getVrrp() != null) && !l3vrrpForm.getVrrp().equals("")){
						searchBean.setVrrp(l3vrrpForm.getVrrp());
					}
					
					// Total across all pages; the search below fetches just the requested page,
					// and this number is what the view receives as resultSize.
					int totalRows = L3VRRP.searchCount(connection, searchBean);
					
					Map pageGeneralParams = new HashMap();
					// Page 1 starts at (1-1)*10+1 = 1 and page 4 at 31, each asking for ten rows.
					pageGeneralParams.put("starting.index",((pageNumber-1)*PAGE_SIZE) + 1);
					pageGeneralParams.put("max.number.results",PAGE_SIZE);
					pageGeneralParams.put("advanced",true); 			 

					L3VRRP[] l3vrrpResults =  L3VRRP.search(connection, searchBean, pageGeneralParams
	    		  		);
					List list = new ArrayList();			
					// Decided from the fetched page alone: a null or empty array yields a
					// search.results.empty warning and not-found.
					if((l3vrrpResults != null) && (l3vrrpResults.length > 0)){
						for(int i=0;i<l3vrrpResults.length;i++){
							list.add(l3vrrpResults[i]);
						}					

						// Stores the list only when tab_name is non-empty and the session slot
						// under that name is empty or holds a List; otherwise the rows are dropped
						// and the request fails with a warning.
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
    			// Null messages become the text null, and line breaks become spaces before the
    			// message is shown.
    			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' '));					
				forward = "failure";
			} 
		
			finally {
				try {
					// Closing happens whatever the outcome, and any exception from close is
					// ignored.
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
