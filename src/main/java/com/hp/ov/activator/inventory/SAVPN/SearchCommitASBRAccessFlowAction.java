/*
 * Runs one page of an ASBR access-flow search for the inventory UI. After checking that a user is
 * in the session, it reads the page number from the display-table paging parameter. It opens a
 * connection from the named datasource and copies the non-empty form filters into an
 * ASBRAccessFlow.SearchBean. It counts all matches, fetches one page of up to 10 rows, and stores
 * that page in the session under tab_name. The forward name chosen along the way, "success",
 * "not-found" or "failure", decides the next view. The connection is closed in finally on every
 * path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ASBRAccessFlow;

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

public class SearchCommitASBRAccessFlowAction extends Action implements ASBRAccessFlowConstants {


	public ActionForward execute(ActionMapping mapping,
								ActionForm form,
								HttpServletRequest request,
								HttpServletResponse response) throws IOException, ServletException, ParseException {
		// Without a "user" session attribute, the request goes straight to "nullSession" before
		// any parameter or database work.
		if( request.getSession() == null ||  request.getSession().getAttribute("user") == null ) {
			return mapping.findForward("nullSession");		
		}
		String forward_name = "failure";
		ActionMessages messages = new ActionMessages();
		Connection connection = null;
		// displaytag encodes the page parameter name with the table id, so "elementSearch" must
		// match the id of the table whose paging links call this action.
		ParamEncoder encoder = new ParamEncoder("elementSearch");
		String pageParameter = encoder.encodeParameterName("p");
		// The page size: 10 rows per page.
		int pageSize = 10;
		// Without the parameter, the first page is shown.
		int actualPageNumber = 1;
		if(request.getParameter(pageParameter) != null)
			actualPageNumber = Integer.parseInt(request.getParameter(pageParameter));
		
		try {
			ASBRAccessFlowForm sf = (ASBRAccessFlowForm)form;
			getResources(request);
			
			// The datasource name is required. Without it, the request forwards to "failure" with
			// the error attributes set and never opens a connection.
			String datasource=request.getParameter("datasource");
			if(datasource==null || datasource.equals("")){
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				return mapping.findForward("failure");
			}
			
			String tab_name = request.getParameter("tab_name");
	
			// A null result means no datasource is registered under that name, handled in the else
			// branch below.
			DataSource datasourceobject = InventoryTreeServlet.getDatasource(datasource);
			if(datasourceobject != null) {
			
				connection = datasourceobject.getConnection();
				ASBRAccessFlow bean = new ASBRAccessFlow();
				ASBRAccessFlow.SearchBean searchbean = bean.new SearchBean();			
				// Only non-empty form values are handed to the search bean. Both the count and the
				// page query below use the same bean.
				if (sf.getAsbrserviceid()!=null && !sf.getAsbrserviceid().equals(""))searchbean.setAsbrserviceid(sf.getAsbrserviceid());
				if (sf.getConnectionid()!=null && !sf.getConnectionid().equals(""))searchbean.setConnectionid(sf.getConnectionid());
				if (sf.getVpnid()!=null && !sf.getVpnid().equals(""))searchbean.setVpnid(sf.getVpnid());
				if (sf.getNetworkid1()!=null && !sf.getNetworkid1().equals(""))searchbean.setNetworkid1(sf.getNetworkid1());
				if (sf.getTopology1()!=null && !sf.getTopology1().equals(""))searchbean.setTopology1(sf.getTopology1());
				if (sf.getNetworkid2()!=null && !sf.getNetworkid2().equals(""))searchbean.setNetworkid2(sf.getNetworkid2());
				if (sf.getTopology2()!=null && !sf.getTopology2().equals(""))searchbean.setTopology2(sf.getTopology2());
				if (sf.getVlanid()!=null && !sf.getVlanid().equals(""))searchbean.setVlanid(sf.getVlanid());
				if (sf.getIpnet()!=null && !sf.getIpnet().equals(""))searchbean.setIpnet(sf.getIpnet());
				if (sf.getNetmask()!=null && !sf.getNetmask().equals(""))searchbean.setNetmask(sf.getNetmask());
				if (sf.getStatus()!=null && !sf.getStatus().equals(""))searchbean.setStatus(sf.getStatus());
	
				// The total is counted separately from the page fetch, so resultSize reports all
				// matches while the session holds at most pageSize rows.
				int allResults = ASBRAccessFlow.searchCount(connection, searchbean);
				Map search_extra_info = new HashMap();
				// The starting index is 1-based: page 3 starts at 1 + (3 - 1) * 10 = 21.
				search_extra_info.put("starting.index", new Integer(1 + ((actualPageNumber - 1) * pageSize)));
				search_extra_info.put("max.number.results", new Integer(pageSize));
		        search_extra_info.put("advanced", Boolean.TRUE);
				ASBRAccessFlow[] foundElements = ASBRAccessFlow.search(connection, searchbean, search_extra_info);
		
				List arrayResult = new ArrayList();
				if(foundElements != null && foundElements.length > 0) {
					for (int i = 0; i < foundElements.length; i++) {
						arrayResult.add(foundElements[i]);
					}		
				
					// The page is stored only when tab_name is given and that session attribute is
					// unset or already a List, so a session value of any other type is never
					// overwritten.
					if(tab_name != null && !tab_name.equals("")
							&& (request.getSession().getAttribute(tab_name) == null
							|| request.getSession().getAttribute(tab_name) instanceof List)) {
						request.getSession().setAttribute(tab_name, arrayResult);
						request.setAttribute("resultSize", new Integer(allResults));			
						forward_name = "success";					
					} else {
						messages.add("warning", new ActionMessage("search.results.tab_name.empty"));
						saveErrors(request, messages);			
						forward_name = "failure";
					}
				} else {
					messages.add("warning", new ActionMessage("search.results.empty"));
					saveErrors(request, messages);
					forward_name = "not-found";
				}
			} else {
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
				return mapping.findForward(forward_name);
			}
		} catch(SQLException SQLE) {
			request.setAttribute("ERROR_ACTION",request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(SQLE.getMessage()).replace('\n', ' '));
		} finally {
			// This also runs on the early returns above. A failure to close is ignored so it
			// cannot replace the chosen forward.
			try {
				if (connection != null) {
					connection.close();
					connection = null;
				}
			} catch (Exception e) {
			}
		}
		return mapping.findForward(forward_name);
	}	


}
