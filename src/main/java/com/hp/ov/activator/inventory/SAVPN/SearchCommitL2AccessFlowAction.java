/*
 * Runs a paged search over L2 access flow records for a logged-in user and picks the Struts
 * forward that shows the outcome. Non-blank fields of L2AccessFlowForm become criteria on an
 * L2AccessFlow.SearchBean. The count of all matches and one page of at most ten rows are then read
 * over a connection taken from the named datasource. The page goes into the session under the
 * request's tab_name and the total goes into the request as resultSize. The forward is success,
 * not-found or failure, and failures also set error keys on the request.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2AccessFlow;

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
 * Overrides execute so that the search uses the L2 access flow form fields and the L2AccessFlow
 * queries.
 */
public class  SearchCommitL2AccessFlowAction extends SearchCommitAccessFlowAction  implements L2AccessFlowConstants{
	
	/* (non-Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
		// A request whose session has no "user" attribute is sent to the nullSession forward
		// without touching the datasource.
		if(request.getSession()!=null && request.getSession().getAttribute("user")!=null){
			// Stays failure unless a later branch picks another forward.
			String forwardName = "failure";
			ActionMessages errors = new ActionMessages();
			Connection connection = null;

			// Tables pagination params
			ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
			// displaytag builds the page parameter name from the table id, so this must match the
			// id "elementSearch" used by the results table.
			String displayTag = paramEncoder.encodeParameterName("p");
			int pageSize = 10;
			int pageNumber = 1;
			String pageNumberParam = request.getParameter(displayTag);
			if(pageNumberParam!=null){
				// A missing parameter keeps page 1. A non-numeric value throws
				// NumberFormatException here, outside the try, so it leaves execute, because only
				// SQLException is caught below.
				pageNumber = Integer.parseInt(pageNumberParam);
			}
			try{
				L2AccessFlowForm l2AccessFlowForm = (L2AccessFlowForm)form;
				getResources(request);
				
				// Getting datasource name from request
				String datasourceName = request.getParameter("datasource");
				// This return comes before any connection is opened, so the finally block sees a
				// null connection and closes nothing.
				if (datasourceName == null || datasourceName.equals("")) {	
					forwardName = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return(mapping.findForward(forwardName));
				}
				String tabName = request.getParameter("tab_name");
				
				// A name with no registered datasource gives null and takes the
				// datasource.not_found_in_session branch.
				DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
				if (datasource != null) {
					// Getting connection from datasource
					connection = datasource.getConnection();
				
					L2AccessFlow l2AccessFlow=new L2AccessFlow();
					// SearchBean is an inner class, so it can only be created through an
					// L2AccessFlow instance.
					L2AccessFlow.SearchBean searchBean = l2AccessFlow.new SearchBean();
					// Null or empty form fields leave the matching criterion unset, so only the
					// fields the user filled in go to the query.
					if(l2AccessFlowForm.getServiceid()!=null && !l2AccessFlowForm.getServiceid().equals("")){
						searchBean.setServiceid(l2AccessFlowForm.getServiceid());
					}
					if(l2AccessFlowForm.getCustomerid()!=null && !l2AccessFlowForm.getCustomerid().equals("")){
						searchBean.setCustomerid(l2AccessFlowForm.getCustomerid());
					}
					if(l2AccessFlowForm.getServicename()!=null && !l2AccessFlowForm.getServicename().equals("")){
						searchBean.setServicename(l2AccessFlowForm.getServicename());
					}
					if(l2AccessFlowForm.getInitiationdate()!=null && !l2AccessFlowForm.getInitiationdate().equals("")){
						searchBean.setInitiationdate(l2AccessFlowForm.getInitiationdate());
					}
					if(l2AccessFlowForm.getActivationdate()!=null && !l2AccessFlowForm.getActivationdate().equals("")){
						searchBean.setActivationdate(l2AccessFlowForm.getActivationdate());
					}
					if(l2AccessFlowForm.getModificationdate()!=null && !l2AccessFlowForm.getModificationdate().equals("")){
						searchBean.setModificationdate(l2AccessFlowForm.getModificationdate());
					}
					if(l2AccessFlowForm.getState()!=null && !l2AccessFlowForm.getState().equals("")){
						searchBean.setState(l2AccessFlowForm.getState());
					}
					if(l2AccessFlowForm.getType()!=null && !l2AccessFlowForm.getType().equals("")){
						searchBean.setType(l2AccessFlowForm.getType());
					}
					if(l2AccessFlowForm.getContactperson()!=null && !l2AccessFlowForm.getContactperson().equals("")){
						searchBean.setContactperson(l2AccessFlowForm.getContactperson());
					}
					if(l2AccessFlowForm.getComments()!=null && !l2AccessFlowForm.getComments().equals("")){
						searchBean.setComments(l2AccessFlowForm.getComments());
					}
					if(l2AccessFlowForm.getSiteid()!=null && !l2AccessFlowForm.getSiteid().equals("")){
						searchBean.setSiteid(l2AccessFlowForm.getSiteid());
					}
					if(l2AccessFlowForm.getVlanid()!=null && !l2AccessFlowForm.getVlanid().equals("")){
						searchBean.setVlanid(l2AccessFlowForm.getVlanid());
					}
					if(l2AccessFlowForm.getPe_status()!=null && !l2AccessFlowForm.getPe_status().equals("")){
						searchBean.setPe_status(l2AccessFlowForm.getPe_status());
					}
					if(l2AccessFlowForm.getCe_status()!=null && !l2AccessFlowForm.getCe_status().equals("")){
						searchBean.setCe_status(l2AccessFlowForm.getCe_status());
					}
					if(l2AccessFlowForm.getAccessnw_status()!=null && !l2AccessFlowForm.getAccessnw_status().equals("")){
						searchBean.setAccessnw_status(l2AccessFlowForm.getAccessnw_status());
					}
					if(l2AccessFlowForm.getAsbr_status()!=null && !l2AccessFlowForm.getAsbr_status().equals("")){
						searchBean.setAsbr_status(l2AccessFlowForm.getAsbr_status());
					}
					if(l2AccessFlowForm.getVlanmapping()!=null && !l2AccessFlowForm.getVlanmapping().equals("")){
						searchBean.setVlanmapping(l2AccessFlowForm.getVlanmapping());
					}
					if(l2AccessFlowForm.getInterfacetype()!=null && !l2AccessFlowForm.getInterfacetype().equals("")){
						searchBean.setInterfacetype(l2AccessFlowForm.getInterfacetype());
					}
					// Counts every match for the criteria regardless of paging. This total is what
					// the view gets as resultSize.
					int resultSize = L2AccessFlow.searchCount(connection, searchBean);
					Map<String, Object> options = new HashMap<String, Object>();
					// The starting index is 1-based. For example, page 3 gives (3-1)*10+1 = 21, so
					// with a maximum of 10 the search returns rows 21 to 30.
					options.put("starting.index", (pageNumber-1)*pageSize+1);
					options.put("max.number.results", pageSize);
					options.put("advanced", true);

					L2AccessFlow[] l2accessArray = L2AccessFlow.search(connection, searchBean, options);
					
					List<L2AccessFlow> l2accessList = new ArrayList<L2AccessFlow>();
					if(l2accessArray!=null && l2accessArray.length>0){
						for(int i=0; i<l2accessArray.length; i++){
							l2accessList.add(l2accessArray[i]);
						}
						// Results are stored only when a tab name is given and its session slot is
						// either empty or already holds a List. A slot holding any other object is
						// not overwritten and ends in the warning and failure below.
						if (tabName!=null && !tabName.equals("")
								&& (request.getSession().getAttribute(tabName) == null
								|| request.getSession().getAttribute(tabName) instanceof List)) {	
							request.getSession().setAttribute(tabName, l2accessList);
							// resultSize is the full match count from searchCount, not the length
							// of this page.
							request.setAttribute("resultSize", new Integer(resultSize));
							forwardName="success";
						} else {
							errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
							saveErrors(request, errors);
							forwardName="failure";
						}
					}else{
						// Record that the search found nothing
						errors.add("warning", new ActionMessage("search.results.empty"));
						// Report any errors we have discovered back to the original form
						saveErrors(request, errors);
						// Covers both a null array and an empty one, including a page number
						// beyond the last page.
						forwardName="not-found";
					}
					
				} else {	
					forwardName = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				}
			} catch (SQLException e) {
				forwardName = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// String.valueOf turns a null exception message into the text "null", and newlines
				// become spaces so the message stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
			} finally {
				try {
					// Runs on every path after the connection is opened, including the
					// SQLException path. Any exception from close is swallowed, so the chosen
					// forward still returns.
					if (connection != null) connection.close();
				} catch (Exception e) {
					/* do nothing */
				}
			}
			return mapping.findForward(forwardName);
		}else{
			return(mapping.findForward("nullSession"));
		}
	}

}
