/*
 * Runs a paged search over L2VPN records and passes one page of matches to the view. Up to sixteen
 * non-empty form fields are copied into an L2VPN search bean. That bean drives a total count and
 * then a ten-row page query, both on one connection taken from the data source named in the
 * "datasource" parameter and closed in the finally block. A successful page is kept in the session
 * under the "tab_name" parameter, with the count in the request as "resultSize". Missing user,
 * missing data source, unusable tab name, no rows and SQL errors each select another forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2VPN;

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

public class SearchCommitL2VPNAction extends SearchCommitVPNAction implements L2VPNConstants {
	@Override
	public ActionForward execute (ActionMapping a_mapping, ActionForm a_form, HttpServletRequest a_request, HttpServletResponse a_response) throws IOException, ServletException, ParseException {
		// Without a "user" attribute in the session nothing is queried, and the forward is
		// "nullSession".
		if ((a_request.getSession() != null) && (a_request.getSession().getAttribute("user") != null)) {
			String l_forward_fail = "failure";
			ActionMessages l_messages = new ActionMessages();
			Connection l_con = null;
			// The page number comes from displaytag's encoded parameter for table id
			// "elementSearch" and defaults to 1. Parsing happens outside the try, so a non-numeric
			// value is not turned into a "failure" forward.
			String l_page_param = new ParamEncoder("elementSearch").encodeParameterName("p");
			int l_page_size = 10;
			int l_start_page = 1;
			if (a_request.getParameter(l_page_param) != null) {
			  l_start_page = Integer.parseInt(a_request.getParameter(l_page_param));
			}
	
			String l_forward = "";
			try {
				// The cast assumes the mapping supplies an L2VPNForm; every criterion below is
				// read from it.
				L2VPNForm l_elem_form = (L2VPNForm) a_form;
				
				getResources(a_request);
				String l_logical_name = a_request.getParameter("datasource");
				// An empty datasource name sets ERROR_ACTION and ERROR_MESSAGE for the error page
				// and returns before a connection exists.
				if ((l_logical_name == null) || (l_logical_name.equals(""))) {
					l_forward = l_forward_fail;
					a_request.setAttribute("ERROR_ACTION", a_request.getRequestURI());
					a_request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return a_mapping.findForward(l_forward);
				}
				String l_result_tab_name = a_request.getParameter("tab_name");
				// The logical name is resolved through InventoryTreeServlet. A null data source
				// takes the same early-return path with a different message key.
				DataSource l_ds = InventoryTreeServlet.getDatasource(l_logical_name);
				if (l_ds != null) {
					l_con = l_ds.getConnection();
				}
				else {
					l_forward = l_forward_fail;
					a_request.setAttribute("ERROR_ACTION", a_request.getRequestURI());
					a_request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					return a_mapping.findForward(l_forward);
				}
				
				L2VPN l_lv= new L2VPN();
				// L2VPN.SearchBean is an inner class, so it needs the L2VPN instance created just
				// above.
				L2VPN.SearchBean l_lvb = l_lv.new SearchBean();
				// Each criterion is set only when its form value is neither null nor empty. A form
				// with every field blank therefore leaves the bean with no criteria set.
				if ((l_elem_form.getServiceid() != null) && (!l_elem_form.getServiceid().equals(""))) {
					l_lvb.setServiceid(l_elem_form.getServiceid());
				}
				if ((l_elem_form.getCustomerid() != null) && (!l_elem_form.getCustomerid().equals(""))) {
					l_lvb.setCustomerid(l_elem_form.getCustomerid());
				}
				if ((l_elem_form.getContactperson() != null) && (!l_elem_form.getContactperson().equals(""))) {
					l_lvb.setContactperson(l_elem_form.getContactperson());
				}
				if ((l_elem_form.getServicename() != null) && (!l_elem_form.getServicename().equals(""))) {
					l_lvb.setServicename(l_elem_form.getServicename());
				}	
				if ((l_elem_form.getInitiationdate() != null) && (!l_elem_form.getInitiationdate().equals(""))) {
					l_lvb.setInitiationdate(l_elem_form.getInitiationdate());
				}
				if ((l_elem_form.getActivationdate() != null) && (!l_elem_form.getActivationdate().equals(""))) {
					l_lvb.setActivationdate(l_elem_form.getActivationdate());
				}
				if ((l_elem_form.getModificationdate() != null) && (!l_elem_form.getModificationdate().equals(""))) {
					l_lvb.setModificationdate(l_elem_form.getModificationdate());
				}
				if ((l_elem_form.getState() != null) && (!l_elem_form.getState().equals(""))) {
					l_lvb.setState(l_elem_form.getState());
				}
				if ((l_elem_form.getType() != null) && (!l_elem_form.getType().equals(""))) {
					l_lvb.setType(l_elem_form.getType());
				}
				if ((l_elem_form.getVpntopologytype() != null) && (!l_elem_form.getVpntopologytype().equals(""))) {
					l_lvb.setVpntopologytype(l_elem_form.getVpntopologytype());
				}
				if ((l_elem_form.getInterfacetype() != null) && (!l_elem_form.getInterfacetype().equals(""))) {
					l_lvb.setInterfacetype(l_elem_form.getInterfacetype());
				}
				if ((l_elem_form.getVlanid() != null) && (!l_elem_form.getVlanid().equals(""))) {
					l_lvb.setVlanid(l_elem_form.getVlanid());
				}
				if ((l_elem_form.getQosprofile_pe() != null) && (!l_elem_form.getQosprofile_pe().equals(""))) {
					l_lvb.setQosprofile_pe(l_elem_form.getQosprofile_pe());
				}
				if ((l_elem_form.getQosprofile_ce() != null) && (!l_elem_form.getQosprofile_ce().equals(""))) {
					l_lvb.setQosprofile_ce(l_elem_form.getQosprofile_ce());
				}
				if ((l_elem_form.getFixed() != null) && (!l_elem_form.getFixed().equals(""))) {
					l_lvb.setFixed(l_elem_form.getFixed());
				}
				if ((l_elem_form.getComments() != null) && (!l_elem_form.getComments().equals(""))) {
					l_lvb.setComments(l_elem_form.getComments());
				}
				
				// The count comes before the paged query and uses the same bean, so it reflects
				// all matches rather than the ten returned.
				int l_search_count = L2VPN.searchCount(l_con, l_lvb); 
				
				Map options = new HashMap();
				// With page size 10, page 1 starts at index 1 and page 4 at (4-1)*10+1 = 31;
				// "advanced" is passed as true to L2VPN.search.
				options.put("starting.index", (l_start_page-1)*l_page_size+1);
				options.put("max.number.results", l_page_size);
				options.put("advanced", true);
				L2VPN [] l_array = L2VPN.search(l_con, l_lvb, options);

				List<L2VPN> l_result_list = new ArrayList<L2VPN>();
				if ((l_array != null) && (l_array.length > 0)) {
					for (int i=0; i<l_array.length; i++) {
						l_result_list.add(l_array[i]);
					}
					// The session attribute is written only when the tab name is non-empty and its
					// current value is absent or a List. Otherwise the warning
					// "search.results.tab_name.empty" is saved and the forward is "failure".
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
					// No rows, or a null array, yields the "not-found" forward with a saved
					// warning instead of an empty list.
					l_messages.add("warning", new ActionMessage("search.results.empty"));
					saveErrors(a_request, l_messages);
					l_forward = "not-found";
				}
			}
			catch(SQLException e) {
				a_request.setAttribute("ERROR_ACTION", a_request.getRequestURI());
				a_request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// A null exception message becomes the text "null", and line breaks are replaced
				// by spaces before the page shows it.
				a_request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
				l_forward = l_forward_fail;
			}
			finally {
				// Closing happens on every path, including the early returns inside the try. A
				// failure to close is ignored, so it cannot change the forward.
				try {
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
	 * Guards the session slot: a non-List object already stored under this name blocks the write,
	 * while an old result list may be replaced.
	 */
	private static boolean isResultListAttribute(HttpServletRequest a_request, String a_name) {
		Object l_existing = a_request.getSession().getAttribute(a_name);
		return (l_existing == null) || (l_existing instanceof List);
	}
}
