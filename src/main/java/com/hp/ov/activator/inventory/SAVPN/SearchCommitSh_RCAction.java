/*
 * Runs a paged search of Sh_RC records for a logged-in user and hands one page of results to the
 * view through the session. The form's non-blank fields become criteria on an Sh_RC.SearchBean.
 * Sh_RC.searchCount gives the total number of matches, and Sh_RC.search returns the current page
 * of at most ten rows over a connection from the named data source. The page is stored under the
 * session attribute named by tab_name, the total goes into the request as resultSize, and the
 * outcome picks the forward success, not-found, failure or nullSession.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_RC;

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
 * Description: This is a Action class for SearchCommitSh_RC.
 */

public class SearchCommitSh_RCAction extends Action implements Sh_RCConstants{

	/**
	 * Any connection opened here is closed in the finally block, and that block also runs on the
	 * early returns inside the try.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {
		if ((request.getSession() != null)
				&& (request.getSession().getAttribute("user") != null)) {

			String result = "failure";
			ActionMessages messages = new ActionMessages();

			Sh_RCForm actionForm = (Sh_RCForm)form;
			getResources(request);

			Connection con = null;
			// The page number is read from the displaytag paging parameter of the table with id
			// elementSearch; with no parameter the first page is used.
			ParamEncoder paramEncoderR = new ParamEncoder("elementSearch");
			String pageParameterName = paramEncoderR.encodeParameterName("p");
			int defaultViewNum = 10;
			int currentPage = 1;
			// The value must be an integer: Integer.parseInt throws NumberFormatException, and
			// only SQLException is caught below.
			if (request.getParameter(pageParameterName) != null)
				currentPage = Integer.parseInt(request
						.getParameter(pageParameterName));

			String datasourceName = null;
			try {
				datasourceName = request.getParameter("datasource");
				// An empty or missing name fails before any connection exists, so the finally
				// block finds a null connection and closes nothing.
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

				if (ds != null) {
				con = ds.getConnection();
				Sh_RC bean = new Sh_RC();
				Sh_RC.SearchBean searchBean = bean.new SearchBean();
				// A criterion is copied only when the form field is non-null and non-empty, so
				// blank fields leave that search property unset.
				if (actionForm.getRcname() != null
						&& !actionForm.getRcname().equals("")) {
					searchBean.setRcname(actionForm.getRcname());
				}
				if (actionForm.getL3vpnid() != null
						&& !actionForm.getL3vpnid().equals("")) {
					searchBean.setL3vpnid(actionForm.getL3vpnid());
				}
				if (actionForm.getRtexport() != null
						&& !actionForm.getRtexport().equals("")) {
					searchBean.setRtexport(actionForm.getRtexport());
				}
				if (actionForm.getRtimport() != null
						&& !actionForm.getRtimport().equals("")) {
					searchBean.setRtimport(actionForm.getRtimport());
				}
				if (actionForm.getType() != null
						&& !actionForm.getType().equals("")) {
					searchBean.setType(actionForm.getType());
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
				
        		// The count uses the same criteria as the page query, so resultSize covers every
        		// match while the list holds only one page.
        		int totalResultSize = Sh_RC.searchCount(con, searchBean);
                
                Map options = new HashMap();

                // The index is one-based: page 3 gives (3 - 1) * 10 + 1 = 21, asking for rows 21
                // to 30.
                options.put("starting.index", ((currentPage - 1) * defaultViewNum) + 1);
                options.put("max.number.results", defaultViewNum);
                options.put("advanced", true);
                

				Sh_RC[] beans = Sh_RC.search(con,searchBean,options);

				List sh_rclist = new ArrayList();

				if (beans != null && beans.length > 0) {

					for (int i = 0; i < beans.length; i++) {
						sh_rclist.add(beans[i]);
					}
					// The list is stored only if a tab name is given and that session slot is
					// empty or already a List, so an object of another type is never overwritten.
					if (tabName != null && !tabName.equals("")
							&& (request.getSession().getAttribute(tabName) == null
							|| request.getSession().getAttribute(tabName) instanceof List)) {
						request.getSession().setAttribute(tabName,
								sh_rclist);
						request.setAttribute("resultSize", new Integer(totalResultSize));
						result = "success";
					} else {
						messages.add("warning", new ActionMessage(
								"search.results.tab_name.empty"));
						saveErrors(request, messages);
						result = "failure";
					}
				} else if (beans == null || beans.length == 0) {
					messages.add("warning", new ActionMessage(
							"search.results.empty"));
					saveErrors(request, messages);
					result = "not-found";
				}
				} else {
				// A name that InventoryTreeServlet cannot resolve gets its own error key, distinct
				// from the empty-name case.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.not_found_in_session.errorMessage");
				return mapping.findForward("failure");
			}
			} catch (SQLException e) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// String.valueOf turns a null message into "null", and newlines become spaces so
				// the text stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage())
						.replace('\n', ' '));
					result = "failure";
			} finally {
				// Errors on close are ignored so they cannot replace the forward already chosen.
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
