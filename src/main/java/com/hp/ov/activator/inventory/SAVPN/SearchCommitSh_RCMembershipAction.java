/*
 * Runs a paged search of Sh_RCMembership records for a logged-in user and puts the current page
 * into the session for the view. Non-blank form fields become criteria on an
 * Sh_RCMembership.SearchBean. The same criteria are used first for Sh_RCMembership.searchCount and
 * then for Sh_RCMembership.search, which returns at most ten rows starting at the requested page.
 * The rows go into the session attribute named by the tab_name parameter and the total into the
 * request as resultSize. The outcome maps to the forward success, not-found, failure or
 * nullSession.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_RCMembership;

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

/**
 * Description: This is a Action class for SearchCommitSh_RCMembership.
 */

public class SearchCommitSh_RCMembershipAction extends Action implements Sh_RCMembershipConstants{

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {
		// Without a "user" session attribute no query runs and the nullSession forward is
		// returned.
		if ((request.getSession() != null)
				&& (request.getSession().getAttribute("user") != null)) {

			String result = "failure";
			ActionMessages messages = new ActionMessages();

			Sh_RCMembershipForm actionForm = (Sh_RCMembershipForm)form;
			getResources(request);

			Connection con = null;
			ParamEncoder paramEncoderR = new ParamEncoder("elementSearch");
			// The parameter name is encoded by displaytag for table id elementSearch, so the page
			// follows that table's paging links; the default is page 1.
			String pageParameterName = paramEncoderR.encodeParameterName("p");
			int defaultViewNum = 10;
			int currentPage = 1;
			// A non-numeric page value throws NumberFormatException out of execute, because the
			// catch below handles only SQLException.
			if (request.getParameter(pageParameterName) != null)
				currentPage = Integer.parseInt(request
						.getParameter(pageParameterName));

			String datasourceName = null;
			try {
				datasourceName = request.getParameter("datasource");
				if (datasourceName == null || datasourceName.equals("")) {
					result = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"datasource.empty.errorMessage");
					return mapping.findForward(result);
				}
				String tabName = request.getParameter("tab_name");
				DataSource ds = InventoryTreeServlet
						.getDatasource(datasourceName);

				// When the named data source is not found, no connection is opened and a failure
				// forward with its own error key is returned.
				if (ds != null) {
				con = ds.getConnection();
				Sh_RCMembership bean = new Sh_RCMembership();
				Sh_RCMembership.SearchBean searchBean = bean.new SearchBean();
				// Only non-null, non-empty form values are set, so an empty field adds no
				// condition to the search bean.
				if (actionForm.getRcname() != null
						&& !actionForm.getRcname().equals("")) {
					searchBean.setRcname(actionForm.getRcname());
				}
				if (actionForm.getNe_id() != null
						&& !actionForm.getNe_id().equals("")) {
					searchBean.setNe_id(actionForm.getNe_id());
				}
				if (actionForm.getVrfname() != null
						&& !actionForm.getVrfname().equals("")) {
					searchBean.setVrfname(actionForm.getVrfname());
				}
				if (actionForm.getMarker() != null
						&& !actionForm.getMarker().equals("")) {
					searchBean.setMarker(actionForm.getMarker());
				}
				if (actionForm.getUploadstatus() != null
						&& !actionForm.getUploadstatus().equals("")) {
					searchBean.setUploadstatus(actionForm.getUploadstatus());
				}
				if (actionForm.getDbprimarykey() != null
						&& !actionForm.getDbprimarykey().equals("")) {
					searchBean.setDbprimarykey(actionForm.getDbprimarykey());
				}
				
        		int totalResultSize = Sh_RCMembership.searchCount(con, searchBean);
                
                Map options = new HashMap();

                // Ten rows per page: page 2 starts at (2 - 1) * 10 + 1 = 11.
                options.put("starting.index", ((currentPage - 1) * defaultViewNum) + 1);
                options.put("max.number.results", defaultViewNum);
                options.put("advanced", true);
                

				Sh_RCMembership[] beans = Sh_RCMembership.search(con,searchBean,options);

				List sh_rcmembershiplist = new ArrayList();

				if (beans != null && beans.length > 0) {

					for (int i = 0; i < beans.length; i++) {
						sh_rcmembershiplist.add(beans[i]);
					}
					// Writing to the session is refused when tab_name is blank or its slot holds a
					// non-List object; a warning is saved and failure is returned.
					if (tabName != null && !tabName.equals("")
							&& (request.getSession().getAttribute(tabName) == null
							|| request.getSession().getAttribute(tabName) instanceof List)) {
						request.getSession().setAttribute(tabName,
								sh_rcmembershiplist);
						request.setAttribute("resultSize", new Integer(totalResultSize));
						result = "success";
					} else {
						messages.add("warning", new ActionMessage(
								"search.results.tab_name.empty"));
						saveErrors(request, messages);
						result = "failure";
					}
				} else if (beans == null || beans.length == 0) {
					// An empty page gives not-found with the search.results.empty warning.
					messages.add("warning", new ActionMessage(
							"search.results.empty"));
					saveErrors(request, messages);
					result = "not-found";
				}
				} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.not_found_in_session.errorMessage");
				return mapping.findForward("failure");
			}
			} catch (SQLException e) {
				// The SQL error text has its newlines replaced by spaces and is passed to the
				// error page in the request.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage())
						.replace('\n', ' '));
					result = "failure";
			} finally {
				// A failed close is ignored so the forward chosen earlier still stands.
				try {
					if (con != null) {
						con.close();
									}
			} catch (Exception f) {
		}
	}
	return mapping.findForward(result);
}
return mapping.findForward("nullSession");
}
}
