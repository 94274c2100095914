/*
 * Handles a Struts search for LSP records on behalf of a logged-in user. Any of sixteen form
 * fields that are non-empty become criteria on an LSP search bean. The action counts every match
 * for the total and then fetches a single ten-row page. That page is placed in the session under
 * the tab_name request parameter, and the total goes into the resultSize request attribute for the
 * display table. The forward returned is success, not-found, failure or nullSession, and the
 * connection taken from the datasource is closed in finally on every path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.LSP;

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

public class SearchCommitLSPAction extends Action implements LSPConstants{

	public ActionForward execute(ActionMapping actionMapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) 
			throws IOException, ServletException, ParseException {
		
		// Without a user attribute in the session the request is sent to nullSession and no
		// database work is done.
		if((request.getSession() != null) && (request.getSession().getAttribute("user") != null)){
	
			String forward = "failure";
			ActionMessages errors = new ActionMessages();

			Connection connection=null;
			java.lang.String tableId="elementSearch";
			ParamEncoder paramEncoder = new ParamEncoder(tableId);
			// The parameter name comes from displaytag's encoding of the elementSearch table id,
			// so it matches that table's paging links.
			String pageParameterName = paramEncoder.encodeParameterName("p");//p is pattern for page display tag
			int PAGE_SIZE=10;
			int pageNumber=1;
			// A missing parameter leaves page 1; non-numeric text makes parseInt throw
			// NumberFormatException, which propagates out of execute.
			if (request.getParameter(pageParameterName)!=null){
				pageNumber=Integer.parseInt(request.getParameter(pageParameterName));

			}
			try {
				
				LSPForm lspForm = (LSPForm) form;
				getResources(request);

				// JSP input parameters
				String datasourceId=request.getParameter ("datasource");
				// Failing here returns before the connection is opened, so finally sees null.
				if (datasourceId==null || datasourceId.equals("")){//check is there is any parameter
					forward="failure";
    				request.setAttribute("ERROR_ACTION", request.getRequestURI());
    				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage" );
					return actionMapping.findForward(forward);
				}				
				// Read before the query but checked only once rows exist.
				String tabName=request.getParameter("tab_name");

				DataSource ds =  InventoryTreeServlet.getDatasource(datasourceId);
				if (ds!=null){

					connection  = ds.getConnection();

					// init parameters
					LSP lsp = new LSP();
					// SearchBean is an inner class of LSP, so a throwaway LSP instance serves as
					// its enclosing instance.
					LSP.SearchBean searchBean = lsp.new SearchBean();
					// fill in parameters to be searched
					if ((lspForm.getLspid() != null) && !lspForm.getLspid().equals("")){
						searchBean.setLspid(lspForm.getLspid());
					}
					
					if ((lspForm.getTunnelid() != null) && !lspForm.getTunnelid().equals("")){
						searchBean.setTunnelid(lspForm.getTunnelid());
					}
					
					if ((lspForm.getHeadpe() != null) && !lspForm.getHeadpe().equals("")){
						searchBean.setHeadpe(lspForm.getHeadpe());
					}
					
					if ((lspForm.getTailpe() != null) && !lspForm.getTailpe().equals("")){
						searchBean.setTailpe(lspForm.getTailpe());
					}
					
					if ((lspForm.getHeadip() != null) && !lspForm.getHeadip().equals("")){
						searchBean.setHeadip(lspForm.getHeadip());
					}
					
					if ((lspForm.getTailip() != null) && !lspForm.getTailip().equals("")){
						searchBean.setTailip(lspForm.getTailip());
					}
					
					if ((lspForm.getHeadvpnip() != null) && !lspForm.getHeadvpnip().equals("")){
						searchBean.setHeadvpnip(lspForm.getHeadvpnip());
					}
					
					if ((lspForm.getTailvpnip() != null) && !lspForm.getTailvpnip().equals("")){
						searchBean.setTailvpnip(lspForm.getTailvpnip());
					}
					
					if ((lspForm.getBandwidth() != null) && !lspForm.getBandwidth().equals("")){
						searchBean.setBandwidth(lspForm.getBandwidth());
					}
					
					if ((lspForm.getTerminationpointid() != null) && !lspForm.getTerminationpointid().equals("")){
						searchBean.setTerminationpointid(lspForm.getTerminationpointid());
					}
					
					if ((lspForm.getActivationstate() != null) && !lspForm.getActivationstate().equals("")){
						searchBean.setActivationstate(lspForm.getActivationstate());
					}
					
					if ((lspForm.getAdminstate() != null) && !lspForm.getAdminstate().equals("")){
						searchBean.setAdminstate(lspForm.getAdminstate());
					}
					
					// This method does no date parsing; the form value is handed to the bean as it
					// is.
					if ((lspForm.getActivationdate() != null) && !lspForm.getActivationdate().equals("")){
						searchBean.setActivationdate(lspForm.getActivationdate());
					}
					
					if ((lspForm.getModificationdate() != null) && !lspForm.getModificationdate().equals("")){
						searchBean.setModificationdate(lspForm.getModificationdate());
					}
					
					if ((lspForm.getLspprofilename() != null) && !lspForm.getLspprofilename().equals("")){
						searchBean.setLspprofilename(lspForm.getLspprofilename());
					}
					
					if ((lspForm.getUsagemode() != null) && !lspForm.getUsagemode().equals("")){
						searchBean.setUsagemode(lspForm.getUsagemode());
					}
					
					// Counts matches over all pages; the search below asks only for the current
					// page, so resultSize and the list size usually differ.
					int totalRows = LSP.searchCount(connection, searchBean);
					
					Map pageGeneralParams = new HashMap();
					// Page 2 gives (2-1)*10+1 = 11, so rows 11 to 20 are requested.
					pageGeneralParams.put("starting.index",((pageNumber-1)*PAGE_SIZE) + 1);
					pageGeneralParams.put("max.number.results",PAGE_SIZE);
					pageGeneralParams.put("advanced",true); 			 

					LSP[] lspResults =  LSP.search(connection, searchBean, pageGeneralParams
	    		  		);
					List list = new ArrayList();			
					// Only the fetched page decides the outcome: a null or empty array gives
					// not-found with the search.results.empty warning.
					if((lspResults != null) && (lspResults.length > 0)){
						for(int i=0;i<lspResults.length;i++){
							list.add(lspResults[i]);
						}					

						// The list is saved only under a non-empty tab name whose session value is
						// missing or already a List, so other objects stored under that name stay
						// untouched; otherwise the request fails with a warning.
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
    				// The datasource id was given but yielded no DataSource, so the error page
    				// receives this message key and the request URI.
    				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage" );
					forward = "failure";
				}
			} catch (SQLException e) {
    			request.setAttribute("ERROR_ACTION", request.getRequestURI());
    			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error" );
    			// String.valueOf guards against a null message, and newlines are replaced with
    			// spaces.
    			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' '));					
				forward = "failure";
			} 
		
			finally {
				try {
					// Runs after success, failure and uncaught exceptions alike; an exception from
					// close is discarded.
					if(connection != null) connection.close();
				}catch(Exception e) {}
			}
			return actionMapping.findForward(forward);
		
		}
		else{
			// Reached only when the session has no user attribute.
			return actionMapping.findForward("nullSession");
		}
	}
}
