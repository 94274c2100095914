/*
 * Runs a paged search over L3AccessFlow records from a Struts form and stores one page for
 * display. Up to twenty-six non-empty form fields are copied onto an L3AccessFlow search bean.
 * That bean is used twice on the same connection: once to count all matches and once to fetch a
 * ten-row page starting at an index derived from displaytag's page parameter. The page list goes
 * into the session under the "tab_name" parameter, and the count goes into the request as
 * "resultSize". Missing user, data source or tab name, no rows and SQL errors each choose another
 * forward, and the connection is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3AccessFlow;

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

public class SearchCommitL3AccessFlowAction extends SearchCommitAccessFlowAction implements L3AccessFlowConstants {
	@Override
	public ActionForward execute (ActionMapping a_mapping, ActionForm a_form, HttpServletRequest a_request, HttpServletResponse a_response) throws IOException, ServletException, ParseException {
		// A missing "user" session attribute sends the request to "nullSession" without reading
		// the form.
		if ((a_request.getSession() != null) && (a_request.getSession().getAttribute("user") != null)) {
			String l_forward_fail = "failure";
			ActionMessages l_messages = new ActionMessages();
			Connection l_con = null;
			// The encoded name is the one displaytag uses for the "p" parameter of table
			// "elementSearch". Absent, it leaves the start page at 1; a non-numeric value throws
			// NumberFormatException before the try.
			String l_page_param = new ParamEncoder("elementSearch").encodeParameterName("p");
			int l_page_size = 10;
			int l_start_page = 1;
			if (a_request.getParameter(l_page_param) != null) {
			  l_start_page = Integer.parseInt(a_request.getParameter(l_page_param));
			}
	
			String l_forward = "";
			try {
				// The form must be an L3AccessFlowForm; its getters supply every criterion below.
				L3AccessFlowForm l_elem_form = (L3AccessFlowForm) a_form;
				
				getResources(a_request);
				String l_logical_name = a_request.getParameter("datasource");
				// Blank or missing datasource names return "failure" early. The finally block runs
				// but l_con is still null.
				if ((l_logical_name == null) || (l_logical_name.equals(""))) {
					l_forward = l_forward_fail;
					a_request.setAttribute("ERROR_ACTION", a_request.getRequestURI());
					a_request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return a_mapping.findForward(l_forward);
				}
				// The tab name is read now but checked only after results arrive, so a missing tab
				// name still costs both queries.
				String l_result_tab_name = a_request.getParameter("tab_name");
				DataSource l_ds = InventoryTreeServlet.getDatasource(l_logical_name);
				// A data source that cannot be resolved also returns "failure" early, with a
				// message key distinct from the empty-name case.
				if (l_ds != null) {
					l_con = l_ds.getConnection();
				}
				else {
					l_forward = l_forward_fail;
					a_request.setAttribute("ERROR_ACTION", a_request.getRequestURI());
					a_request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					return a_mapping.findForward(l_forward);
				}
				
				L3AccessFlow l_af= new L3AccessFlow();
				// SearchBean is an inner class of L3AccessFlow, which is why an outer instance is
				// created first.
				L3AccessFlow.SearchBean l_afb = l_af.new SearchBean();
				// Every criterion follows one rule: it is set only when the form value is non-null
				// and not empty, so blank fields do not constrain the search.
				if ((l_elem_form.getServiceid() != null) && (!l_elem_form.getServiceid().equals(""))) {
					l_afb.setServiceid(l_elem_form.getServiceid());
				}
				if ((l_elem_form.getCustomerid() != null) && (!l_elem_form.getCustomerid().equals(""))) {
					l_afb.setCustomerid(l_elem_form.getCustomerid());
				}
				if ((l_elem_form.getServicename() != null) && (!l_elem_form.getServicename().equals(""))) {
					l_afb.setServicename(l_elem_form.getServicename());
				}	
				if ((l_elem_form.getInitiationdate() != null) && (!l_elem_form.getInitiationdate().equals(""))) {
					l_afb.setInitiationdate(l_elem_form.getInitiationdate());
				}
				if ((l_elem_form.getActivationdate() != null) && (!l_elem_form.getActivationdate().equals(""))) {
					l_afb.setActivationdate(l_elem_form.getActivationdate());
				}
				if ((l_elem_form.getModificationdate() != null) && (!l_elem_form.getModificationdate().equals(""))) {
					l_afb.setModificationdate(l_elem_form.getModificationdate());
				}
				if ((l_elem_form.getState() != null) && (!l_elem_form.getState().equals(""))) {
					l_afb.setState(l_elem_form.getState());
				}
				if ((l_elem_form.getType() != null) && (!l_elem_form.getType().equals(""))) {
					l_afb.setType(l_elem_form.getType());
				}
				if ((l_elem_form.getAddressfamily() != null) && (!l_elem_form.getAddressfamily().equals(""))) {
					l_afb.setAddressfamily(l_elem_form.getAddressfamily());
				}
				if ((l_elem_form.getContactperson() != null) && (!l_elem_form.getContactperson().equals(""))) {
					l_afb.setContactperson(l_elem_form.getContactperson());
				}
				if ((l_elem_form.getComments() != null) && (!l_elem_form.getComments().equals(""))) {
					l_afb.setComments(l_elem_form.getComments());
				}
				if ((l_elem_form.getSiteid() != null) && (!l_elem_form.getSiteid().equals(""))) {
					l_afb.setSiteid(l_elem_form.getSiteid());
				}	
				// The four status fields after the VLAN id are copied under the same non-empty
				// rule as the rest.
				if((l_elem_form.getVlanid() != null) && (!l_elem_form.getVlanid().equals(""))) {
					l_afb.setVlanid(l_elem_form.getVlanid());
				}
				if((l_elem_form.getPe_status() != null) && (!l_elem_form.getPe_status().equals(""))) {
					l_afb.setPe_status(l_elem_form.getPe_status());
				}
				if((l_elem_form.getCe_status() != null) && (!l_elem_form.getCe_status().equals(""))) {
					l_afb.setCe_status(l_elem_form.getCe_status());
				}
				if((l_elem_form.getAccessnw_status() != null) && (!l_elem_form.getAccessnw_status().equals(""))) {
					l_afb.setAccessnw_status(l_elem_form.getAccessnw_status());
				}
				if((l_elem_form.getAsbr_status() != null) && (!l_elem_form.getAsbr_status().equals(""))) {
					l_afb.setAsbr_status(l_elem_form.getAsbr_status());
				}	
				// Primary and secondary network and mask are separate criteria; setting one does
				// not set its partner.
				if ((l_elem_form.getIpnet() != null) && (!l_elem_form.getIpnet().equals(""))) {
					l_afb.setIpnet(l_elem_form.getIpnet());
				}
				if ((l_elem_form.getNetmask() != null) && (!l_elem_form.getNetmask().equals(""))) {
					l_afb.setNetmask(l_elem_form.getNetmask());
				}
				if ((l_elem_form.getSecondaryipnet() != null) && (!l_elem_form.getSecondaryipnet().equals(""))) {
					l_afb.setSecondaryipnet(l_elem_form.getSecondaryipnet());
				}
				if ((l_elem_form.getSecondarynetmask() != null) && (!l_elem_form.getSecondarynetmask().equals(""))) {
					l_afb.setSecondarynetmask(l_elem_form.getSecondarynetmask());
				}
				if ((l_elem_form.getDomain_id() != null) && (!l_elem_form.getDomain_id().equals(""))) {
					l_afb.setDomain_id(l_elem_form.getDomain_id());
				}
				
				if ((l_elem_form.getMdtdata() != null) && (!l_elem_form.getMdtdata().equals(""))) {
					l_afb.setMdtdata(l_elem_form.getMdtdata());
				}
				
				if ((l_elem_form.getLoopaddr() != null) && (!l_elem_form.getLoopaddr().equals(""))) {
					l_afb.setLoopaddr(l_elem_form.getLoopaddr());
				}
				
				if ((l_elem_form.getRp() != null) && (!l_elem_form.getRp().equals(""))) {
					l_afb.setRp(l_elem_form.getRp());
				}
				if ((l_elem_form.getCe_based_qos() != null) && (!l_elem_form.getCe_based_qos().equals(""))) {
					l_afb.setCe_based_qos(l_elem_form.getCe_based_qos());
				}
				
				// Counting before paging with the same bean gives the total shown to the user,
				// independent of the ten-row page below.
				int l_search_count = L3AccessFlow.searchCount(l_con, l_afb); 
				
				Map options = new HashMap();
				// The index is 1-based: page 2 gives (2-1)*10+1 = 11, and max.number.results caps
				// the page at 10 rows.
				options.put("starting.index", (l_start_page-1)*l_page_size+1);
				options.put("max.number.results", l_page_size);
				options.put("advanced", true);
				// The returned array holds at most one page. It is copied into an ArrayList
				// because the session stores a List.
				L3AccessFlow [] l_array = L3AccessFlow.search(l_con, l_afb, options);

				List<L3AccessFlow> l_result_list = new ArrayList<L3AccessFlow>();
				if ((l_array != null) && (l_array.length > 0)) {
					for (int i=0; i<l_array.length; i++) {
						l_result_list.add(l_array[i]);
					}
					// Storing needs a non-empty tab name and a session slot that is empty or
					// already a List. Otherwise the warning "search.results.tab_name.empty" is
					// saved and the forward is "failure".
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
					// An empty or null page gives "not-found" with the warning
					// "search.results.empty". The session is not updated, so any earlier list
					// under the tab name remains.
					l_messages.add("warning", new ActionMessage("search.results.empty"));
					saveErrors(a_request, l_messages);
					l_forward = "not-found";
				}
			}
			catch(SQLException e) {
				a_request.setAttribute("ERROR_ACTION", a_request.getRequestURI());
				a_request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// The exception text is kept on one line by replacing newlines, and a null message
				// becomes "null" via String.valueOf.
				a_request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
				l_forward = l_forward_fail;
			}
			finally {
				// This close runs on every exit from the try, including the early returns. Any
				// exception it throws is discarded, so the forward already chosen is returned.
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
	 * Returns true if the session has nothing under this name or already holds a List, so only a
	 * previous result list is ever overwritten.
	 */
	private static boolean isResultListAttribute(HttpServletRequest a_request, String a_name) {
		Object l_existing = a_request.getSession().getAttribute(a_name);
		return (l_existing == null) || (l_existing instanceof List);
	}
}
