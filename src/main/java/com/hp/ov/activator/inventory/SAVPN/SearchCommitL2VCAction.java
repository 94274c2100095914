/*
 * Runs a paged search over L2VC records for a Struts request and hands one page of results to the
 * view. Each non-empty field of the submitted form becomes a criterion on an L2VC search bean. The
 * same bean is used first to count every match and then to fetch a ten-row page, both over one
 * connection from the data source named by the "datasource" request parameter. On success the page
 * goes into the session under the "tab_name" parameter, the total count goes into the request as
 * "resultSize", and the action forwards to "success". Otherwise it forwards to "nullSession",
 * "failure" or "not-found".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.SearchCommitLinkAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2VC;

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

public class SearchCommitL2VCAction extends SearchCommitLinkAction implements L2VCConstants {
	@Override
	public ActionForward execute (ActionMapping a_mapping, ActionForm a_form, HttpServletRequest a_request, HttpServletResponse a_response) throws IOException, ServletException, ParseException {
		// A session without a "user" attribute skips the search entirely and forwards to
		// "nullSession".
		if ((a_request.getSession() != null) && (a_request.getSession().getAttribute("user") != null)) {
			String l_forward_fail = "failure";
			ActionMessages l_messages = new ActionMessages();
			Connection l_con = null;
			// displaytag encodes the page parameter name for table id "elementSearch", so this
			// reads the page number sent by that table's paging links. Integer.parseInt runs
			// before the try, so a non-numeric value escapes as NumberFormatException.
			String l_page_param = new ParamEncoder("elementSearch").encodeParameterName("p");
			int l_page_size = 10;
			int l_start_page = 1;
			if (a_request.getParameter(l_page_param) != null) {
			  l_start_page = Integer.parseInt(a_request.getParameter(l_page_param));
			}
	
			String l_forward = "";
			try {
				L2VCForm l_elem_form = (L2VCForm) a_form;
				
				getResources(a_request);
				String l_logical_name = a_request.getParameter("datasource");
				// An absent or empty datasource name returns at once; the finally block still runs
				// but has no connection to close.
				if ((l_logical_name == null) || (l_logical_name.equals(""))) {
					l_forward = l_forward_fail;
					a_request.setAttribute("ERROR_ACTION", a_request.getRequestURI());
					a_request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return a_mapping.findForward(l_forward);
				}
				String l_result_tab_name = a_request.getParameter("tab_name");
				DataSource l_ds = InventoryTreeServlet.getDatasource(l_logical_name);
				// A name that InventoryTreeServlet cannot resolve ends in "failure" before any
				// connection is opened.
				if (l_ds != null) {
					l_con = l_ds.getConnection();
				}
				else {
					l_forward = l_forward_fail;
					a_request.setAttribute("ERROR_ACTION", a_request.getRequestURI());
					a_request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					return a_mapping.findForward(l_forward);
				}
				
				L2VC l_lv= new L2VC();
				// SearchBean is an inner class, so an L2VC instance is built only to construct it.
				L2VC.SearchBean l_lvb = l_lv.new SearchBean();
				// Only non-null, non-empty values are copied, so a blank form field leaves that
				// criterion unset and does not narrow the search.
				if ((l_elem_form.getLinkid() != null) && (!l_elem_form.getLinkid().equals(""))) {
					l_lvb.setLinkid(l_elem_form.getLinkid());
				}
				if ((l_elem_form.getName() != null) && (!l_elem_form.getName().equals(""))) {
					l_lvb.setName(l_elem_form.getName());
				}
				if ((l_elem_form.getNe1() != null) && (!l_elem_form.getNe1().equals(""))) {
					l_lvb.setNe1(l_elem_form.getNe1());
				}
				if((l_elem_form.getTp1() != null) && (!l_elem_form.getTp1().equals(""))) {
					l_lvb.setTp1(l_elem_form.getTp1());
				}
				if (((l_elem_form.getType() != null) && (!l_elem_form.getType().equals("")))) {
					l_lvb.setType(l_elem_form.getType());
				}
				if ((l_elem_form.getNe2() != null) && (!l_elem_form.getNe2().equals(""))) {
					l_lvb.setNe2(l_elem_form.getNe2());
				}
				if ((l_elem_form.getTp2() != null) && (!l_elem_form.getTp2().equals(""))) {
					l_lvb.setTp2(l_elem_form.getTp2());
				}
				if ((l_elem_form.getNnmi_uuid() != null) && (!l_elem_form.getNnmi_uuid().equals(""))) {
					l_lvb.setNnmi_uuid(l_elem_form.getNnmi_uuid());
				}
				if ((l_elem_form.getNnmi_id() != null) && (!l_elem_form.getNnmi_id().equals(""))) {
					l_lvb.setNnmi_id(l_elem_form.getNnmi_id());
				}
				if ((l_elem_form.getNnmi_lastupdatedata() != null) && (!l_elem_form.getNnmi_lastupdatedata().equals(""))) {
					// This is the one criterion built from two form values: the field and its
					// getNnmi_lastupdatedata___ companion.
					l_lvb.setNnmi_lastupdatedata(l_elem_form.getNnmi_lastupdatedata(), l_elem_form.getNnmi_lastupdatedata___());
				}
				if ((l_elem_form.getL2vpn() != null) && (!l_elem_form.getL2vpn().equals(""))) {
					l_lvb.setL2vpn(l_elem_form.getL2vpn());
				}
				if ((l_elem_form.getBpdutunnel() != null) && (!l_elem_form.getBpdutunnel().equals(""))) {
					l_lvb.setBpdutunnel(l_elem_form.getBpdutunnel());
				}
				
				// The count uses the same criteria as the search, so "resultSize" is the total
				// number of matches, not the page length.
				int l_search_count = L2VC.searchCount(l_con, l_lvb); 
				
				Map options = new HashMap();
				// starting.index is 1-based: page 3 gives (3-1)*10+1 = 21, so rows 21 to 30 are
				// requested.
				options.put("starting.index", (l_start_page-1)*l_page_size+1);
				options.put("max.number.results", l_page_size);
				options.put("advanced", true);
				L2VC [] l_array = L2VC.search(l_con, l_lvb, options);

				List<L2VC> l_result_list = new ArrayList<L2VC>();
				if ((l_array != null) && (l_array.length > 0)) {
					for (int i=0; i<l_array.length; i++) {
						l_result_list.add(l_array[i]);
					}
					// The page is stored only under a non-empty tab name whose session slot is
					// empty or already holds a List. Otherwise a warning is saved and the action
					// fails without touching the session.
					if ((l_result_tab_name != null) && (!l_result_tab_name.equals("")) && isResultListAttribute(a_request, l_result_tab_name)) {
						a_request.getSession().setAttribute(l_result_tab_name, l_result_list);
						a_request.setAttribute("resultSize", new Integer(l_search_count));
						l_forward = "success";
					}
					else {
						l_messages.add("warning", new ActionMessage("search.results.tab_name.empty"));
						saveErrors(a_request, l_messages);
						l_forward = l_forward_fail;
					}
				}
				else {
					l_messages.add("warning", new ActionMessage("search.results.empty"));
					saveErrors(a_request, l_messages);
					l_forward = "not-found";
				}
			}
			catch(SQLException e) {
				a_request.setAttribute("ERROR_ACTION", a_request.getRequestURI());
				a_request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// String.valueOf turns a null message into "null", and newlines become spaces so
				// the text shows on one line.
				a_request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
				l_forward = l_forward_fail;
			}
			finally {
				try {
				  // The connection is closed here even after the early returns above. Errors from
				  // close are swallowed, so the forward already chosen stands.
				  if (l_con != null) {
						l_con.close();
					}
				}
				catch(Exception excep) {
				}
			}
			return a_mapping.findForward(l_forward);
		}		
		else {
			return a_mapping.findForward("nullSession");
		}
	}

	/**
	 * Returns true when the named session attribute is absent or is a List, so a result page never
	 * replaces a session value of another type.
	 */
	private static boolean isResultListAttribute(HttpServletRequest a_request, String a_name) {
		Object l_existing = a_request.getSession().getAttribute(a_name);
		return (l_existing == null) || (l_existing instanceof List);
	}
}
