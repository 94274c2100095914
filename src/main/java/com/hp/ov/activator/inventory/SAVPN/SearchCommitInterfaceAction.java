/*
 * Runs a paged search for network interface records and overrides execute of the CRModel
 * SearchCommitInterfaceAction it extends, without calling the parent version. After checking that
 * the session has a logged-in user, it reads the page number and the datasource id from the
 * request. It then fills an Interface.SearchBean from the non-empty fields of an InterfaceForm and
 * asks Interface for the total match count and for one ten-row page. The page goes into the
 * session under the tab_name key for the result view, and the total goes into the request as
 * resultSize.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Interface;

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
 * Searches for Interface objects
 *
 */

public class SearchCommitInterfaceAction extends com.hp.ov.activator.inventory.CRModel.SearchCommitInterfaceAction implements InterfaceConstants {
	
	/**
	 * Chooses among the forwards "nullSession", "failure", "not-found" and "success". A missing
	 * datasource id, an unknown datasource, a misused tab key or any SQLException all lead to
	 * "failure". NumberFormatException from the page parameter is not handled here.
	 */
	@Override
	public ActionForward execute(ActionMapping mapping,
						 ActionForm form,
						 HttpServletRequest request,
						 HttpServletResponse response)
	throws IOException, ServletException, ParseException {
	
		String SUCCESS = "success";
		String FAILURE = "failure";
		
		if (request.getSession() == null ||
				request.getSession().getAttribute("user") == null) 
			return (mapping.findForward("nullSession"));
		
		String forward = FAILURE;
		ActionMessages errors = new ActionMessages();
		Connection conn = null;

		// The name comes from displaytag's encoding of table id "elementSearch" and parameter "p",
		// so it matches the paging links only when the result table uses that id.
		String pageParameterName = (new ParamEncoder("elementSearch")).encodeParameterName("p");
		int maxRows = 10;
		int pageNumber = 1;
		
		if (request.getParameter(pageParameterName) != null) {
			// Page numbers are not range-checked. Page 0 yields a starting index of -9 below.
			pageNumber = Integer.parseInt(request.getParameter(pageParameterName));
		}

		DataSource jndiDataSource = null;

		try {

			InterfaceForm myForm = (InterfaceForm) form;

			getResources(request);

			String dataSourceId = request.getParameter("datasource");
			// Null and empty ids both end the request before a connection is opened.
			if (dataSourceId == null || dataSourceId.equals("")) {
				forward = FAILURE;
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(forward);
			}

			// Read early but only checked after the search has run, so a bad tab_name still costs
			// both queries.
			String sessionId = request.getParameter("tab_name");

			jndiDataSource = InventoryTreeServlet.getDatasource(dataSourceId);

			if (jndiDataSource == null) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				forward = FAILURE;

			} else {

				// Closed in the finally block.
				conn = jndiDataSource.getConnection();
				
				// create new node for search on
				Interface node = new Interface();
				Interface.SearchBean inputNode = node.new SearchBean();
				
				// Every criterion is copied only when non-empty, leaving unset criteria out of the
				// search. Unlike the ISP search, none of these fields is run through NumberFormat.
				// Ifindex, vlanid, bandwidth and the rest are passed as the raw strings from the
				// form.
				if (myForm.getTerminationpointid() != null && !myForm.getTerminationpointid().equals("")) {
				    inputNode.setTerminationpointid(myForm.getTerminationpointid());
				}
				
				if (myForm.getName() != null && !myForm.getName().equals("")) {
				    inputNode.setName(myForm.getName());
				}
				
				if (myForm.getNe_id() != null && !myForm.getNe_id().equals("")) {
				    inputNode.setNe_id(myForm.getNe_id());
				}
				
				if (myForm.getEc_id() != null && !myForm.getEc_id().equals("")) {
				    inputNode.setEc_id(myForm.getEc_id());
				}
				
				if (myForm.getState() != null && !myForm.getState().equals("")) {
				    inputNode.setState(myForm.getState());
				}
				
				if (myForm.getType() != null && !myForm.getType().equals("")) {
				    inputNode.setType(myForm.getType());
				}
				
				if (myForm.getParentif() != null && !myForm.getParentif().equals("")) {
				    inputNode.setParentif(myForm.getParentif());
				}
				
				if (myForm.getIpaddr() != null && !myForm.getIpaddr().equals("")) {
				    inputNode.setIpaddr(myForm.getIpaddr());
				}
				
				if (myForm.getSubtype() != null && !myForm.getSubtype().equals("")) {
				    inputNode.setSubtype(myForm.getSubtype());
				}
				
				if (myForm.getEncapsulation() != null && !myForm.getEncapsulation().equals("")) {
				    inputNode.setEncapsulation(myForm.getEncapsulation());
				}
				
				if (myForm.getDescription() != null && !myForm.getDescription().equals("")) {
				    inputNode.setDescription(myForm.getDescription());
				}
				
				if (myForm.getIfindex() != null && !myForm.getIfindex().equals("")) {
				    inputNode.setIfindex(myForm.getIfindex());
				}
				
				if (myForm.getActivationstate() != null && !myForm.getActivationstate().equals("")) {
				    inputNode.setActivationstate(myForm.getActivationstate());
				}
				
				if (myForm.getUsagestate() != null && !myForm.getUsagestate().equals("")) {
				    inputNode.setUsagestate(myForm.getUsagestate());
				}
				
				if (myForm.getVlanid() != null && !myForm.getVlanid().equals("")) {
				    inputNode.setVlanid(myForm.getVlanid());
				}
				
				if (myForm.getVlanmode() != null && !myForm.getVlanmode().equals("")) {
				    inputNode.setVlanmode(myForm.getVlanmode());
				}
				
				if (myForm.getDlci() != null && !myForm.getDlci().equals("")) {
				    inputNode.setDlci(myForm.getDlci());
				}
				
				if (myForm.getBundlekey() != null && !myForm.getBundlekey().equals("")) {
				    inputNode.setBundlekey(myForm.getBundlekey());
				}
				
				if (myForm.getBundleid() != null && !myForm.getBundleid().equals("")) {
				    inputNode.setBundleid(myForm.getBundleid());
				}
				
				if (myForm.getTimeslots() != null && !myForm.getTimeslots().equals("")) {
				    inputNode.setTimeslots(myForm.getTimeslots());
				}
				
				if (myForm.getNumberofslots() != null && !myForm.getNumberofslots().equals("")) {
				    inputNode.setNumberofslots(myForm.getNumberofslots());
				}
				
				if (myForm.getBandwidth() != null && !myForm.getBandwidth().equals("")) {
				    inputNode.setBandwidth(myForm.getBandwidth());
				}
				
				if (myForm.getLmitype() != null && !myForm.getLmitype().equals("")) {
				    inputNode.setLmitype(myForm.getLmitype());
				}
				
				if (myForm.getIntftype() != null && !myForm.getIntftype().equals("")) {
				    inputNode.setIntftype(myForm.getIntftype());
				}
				
				if (myForm.getNnmi_uuid() != null && !myForm.getNnmi_uuid().equals("")) {
				    inputNode.setNnmi_uuid(myForm.getNnmi_uuid());
				}
				
				if (myForm.getNnmi_id() != null && !myForm.getNnmi_id().equals("")) {
				    inputNode.setNnmi_id(myForm.getNnmi_id());
				}
				
				// Both the last-update value and its ___ companion are passed to the bean
				// unparsed, and only the first one decides whether the criterion is set. An empty
				// companion is passed through as is.
				if (myForm.getNnmi_lastupdate() != null && !myForm.getNnmi_lastupdate().equals("")) {
				    inputNode.setNnmi_lastupdate(myForm.getNnmi_lastupdate(), myForm.getNnmi_lastupdate___());
				}

				// The count is taken over all matches so the result view can page, while the list
				// below holds only the current page.
				int resultSize = Interface.searchCount(conn, inputNode);

				Map searchOptions1 = new HashMap();
				// Page 2 with 10 rows per page starts at (2 - 1) * 10 + 1 = 11 and returns at most
				// rows 11 to 20.
				searchOptions1.put("starting.index", new Integer((pageNumber - 1) * maxRows + 1));
				searchOptions1.put("max.number.results", new Integer(maxRows));
				searchOptions1.put("advanced", Boolean.TRUE);
						
				Interface[] result = Interface.search(conn, inputNode, searchOptions1);

				List<Interface> list = new ArrayList<Interface>();

				// An empty page goes to "not-found" with a warning, even when a later page number
				// is requested past the last match.
				if (result == null || result.length <= 0) {
					errors.add("warning", new ActionMessage("search.results.empty"));
					saveErrors(request, errors);
					forward = "not-found";
				} else {
					// Copies the array into a List, which is the type checked for on the session
					// attribute below.
					for (int ii = 0; ii < result.length; ii++) {
						list.add(result[ii]);
					}

					// A tab key already holding a non-List object is refused rather than
					// overwritten. A missing or empty tab_name is refused too.
					if (sessionId == null || sessionId.equals("")
							|| (request.getSession().getAttribute(sessionId) != null
								&& !(request.getSession().getAttribute(sessionId) instanceof List))) {
						errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
						saveErrors(request, errors);
						forward = FAILURE;

					} else {
						// Overwrites any earlier page stored under the same tab key.
						request.getSession().setAttribute(sessionId, list);
						request.setAttribute("resultSize", new Integer(resultSize));

						forward = SUCCESS;
					}
				}
			}
		} catch (SQLException ex) {
			// The SQL message is kept on one line by replacing newlines with spaces. A null
			// message becomes the text "null".
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n',' '));
			forward = FAILURE;
		} finally {
			// Close failures are ignored so the chosen forward is still returned.
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Exception ex1) {
			}
		}

		return (mapping.findForward(forward));
	}
}
