/*
 * Searches L2 flow point records page by page for a logged-in user and returns the Struts forward
 * for the result screen. Filled-in fields of L2FlowPointForm are copied onto an
 * L2FlowPoint.SearchBean. L2FlowPoint.searchCount and L2FlowPoint.search then run over one
 * connection from the datasource named in the request, which is closed in finally. The page of
 * results is kept in the session under tab_name and the total match count in the request. Missing
 * datasources, SQL errors, empty results and unusable tab names each lead to failure or not-found
 * with a message key.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2FlowPoint;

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
 * Overrides execute to search flow points with the L2 form and the L2FlowPoint queries.
 */
public class SearchCommitL2FlowPointAction extends SearchCommitFlowPointAction implements L2FlowPointConstants{



	/**
	 * Function to execute search action for l2FlowPoint 
	 * 
	 * @param mapping - The ActionMapping used to select this instance.
	 * @param form - The optional ActionForm bean for this request.
	 * @param request - The HTTP request we are processing.
	 * @param response - The HTTP response we are creating.
	 * @return Returns a ActionForward structures for success/failure
	 * 
	 * @throws IOException  - if an input/output error occurs
	 * @throws ServletException  - if a servlet exception occurs 
	 * @throws ParseException 
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
		// A request without a "user" session attribute goes straight to nullSession.
		if(request.getSession()!=null && request.getSession().getAttribute("user")!=null){
			String forwardName = "failure";
			ActionMessages errors = new ActionMessages();
			Connection connection = null;

			// Tables pagination params
			ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
			// This must match the table id "elementSearch" so that displaytag's page links are
			// read back here.
			String displayTag = paramEncoder.encodeParameterName("p");
			int pageSize = 10;
			int pageNumber = 1;
			String pageNumberParam = request.getParameter(displayTag);
			if(pageNumberParam!=null){
				// An absent parameter means page 1. Non-numeric text throws NumberFormatException,
				// which the SQLException handler below does not catch.
				pageNumber = Integer.parseInt(pageNumberParam);
			}

			try{
				L2FlowPointForm l2FlowPointForm = (L2FlowPointForm)form;

				getResources(request);

				// Getting datasource name from request
				String datasourceName = request.getParameter("datasource");
				if (datasourceName == null || datasourceName.equals("")) {	
					forwardName = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					// Returns before a connection exists, so the finally block has nothing to
					// close.
					return(mapping.findForward(forwardName));
				}
				String tabName = request.getParameter("tab_name");

				// An unknown datasource name yields null and leads to the not-found failure
				// branch.
				DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
				if (datasource != null) {
					// Getting connection from datasource
					connection = datasource.getConnection();

					L2FlowPoint l2FlowPoint=new L2FlowPoint();
					// The inner SearchBean has to be created from an L2FlowPoint instance.
					L2FlowPoint.SearchBean searchBean = l2FlowPoint.new SearchBean();

					// Each criterion is set only when the form value is non-null and non-empty, so
					// blank fields do not narrow the search.
					if(l2FlowPointForm.getTerminationpointid()!=null && !l2FlowPointForm.getTerminationpointid().equals("")){
						searchBean.setTerminationpointid(l2FlowPointForm.getTerminationpointid());
					}
					if(l2FlowPointForm.getAttachmentid()!=null && !l2FlowPointForm.getAttachmentid().equals("")){
						searchBean.setAttachmentid(l2FlowPointForm.getAttachmentid());
					}
					if(l2FlowPointForm.getQosprofile_in()!=null && !l2FlowPointForm.getQosprofile_in().equals("")){
						searchBean.setQosprofile_in(l2FlowPointForm.getQosprofile_in());
					}
					if(l2FlowPointForm.getQosprofile_out()!=null && !l2FlowPointForm.getQosprofile_out().equals("")){
						searchBean.setQosprofile_out(l2FlowPointForm.getQosprofile_out());
					}
					if(l2FlowPointForm.getRatelimit_in()!=null && !l2FlowPointForm.getRatelimit_in().equals("")){
						searchBean.setRatelimit_in(l2FlowPointForm.getRatelimit_in());
					}
					if(l2FlowPointForm.getRatelimit_out()!=null && !l2FlowPointForm.getRatelimit_out().equals("")){
						searchBean.setRatelimit_out(l2FlowPointForm.getRatelimit_out());
					}
					if(l2FlowPointForm.getUsagemode()!=null && !l2FlowPointForm.getUsagemode().equals("")){
						searchBean.setUsagemode(l2FlowPointForm.getUsagemode());
					}
					if(l2FlowPointForm.getConnectionid()!=null && !l2FlowPointForm.getConnectionid().equals("")){
						searchBean.setConnectionid(l2FlowPointForm.getConnectionid());
					}
					if(l2FlowPointForm.getFacing()!=null && !l2FlowPointForm.getFacing().equals("")){
						searchBean.setFacing(l2FlowPointForm.getFacing());
					}
					// The total is counted before the page is fetched and does not depend on
					// pageNumber.
					int resultSize = L2FlowPoint.searchCount(connection, searchBean);
					Map<String, Object> options = new HashMap<String, Object>();
					// For example, page 2 gives a starting index of (2-1)*10+1 = 11, with at most
					// 10 results.
					options.put("starting.index", (pageNumber-1)*pageSize+1);
					options.put("max.number.results", pageSize);
					options.put("advanced", true);

					L2FlowPoint[] l2FlowPointArray = L2FlowPoint.search(connection, searchBean, options);
					List<L2FlowPoint> l2FlowPointList = new ArrayList<L2FlowPoint>();
					if(l2FlowPointArray!=null && l2FlowPointArray.length>0){
						for(int i=0; i<l2FlowPointArray.length; i++){
							l2FlowPointList.add(l2FlowPointArray[i]);
						}
						// The list is stored only under a non-empty tab name whose session slot is
						// unset or already holds a List. Otherwise the warning
						// search.results.tab_name.empty is saved and the forward is failure.
						if (tabName!=null && !tabName.equals("")
								&& (request.getSession().getAttribute(tabName) == null
								|| request.getSession().getAttribute(tabName) instanceof List)) {	
							request.getSession().setAttribute(tabName, l2FlowPointList);
							// The view receives the total number of matches, which can exceed the
							// ten rows stored in the session.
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
						// Reached when the page is null or empty, for example when the page number
						// is past the last result.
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
				// A null exception message becomes "null", and newlines are flattened to spaces.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
			} finally {
				try {
					// Closes the connection whatever the outcome and ignores errors from close.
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
