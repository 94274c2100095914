/*
 * Runs a paged search of Sh_Service records for a logged-in user and exposes one page of results
 * through the session. The thirteen form fields, when filled, become criteria on an
 * Sh_Service.SearchBean over a connection from the data source named in the request.
 * Sh_Service.searchCount is called before Sh_Service.search with the same criteria: the first
 * gives the total for resultSize, the second one page of up to ten rows. The rows are stored in
 * the session under the name given by tab_name, and the result picks the forward success,
 * not-found, failure or nullSession.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Service;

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
 * Description: This is a Action class for SearchCommitSh_Service.
 */

public class SearchCommitSh_ServiceAction extends Action implements Sh_ServiceConstants{

	/**
	 * Returns a forward named by the outcome; the connection, once opened, is closed in the
	 * finally block on every path through the try.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {
		// Both the session and its "user" attribute must be present, otherwise the request goes to
		// nullSession without touching the database.
		if ((request.getSession() != null)
				&& (request.getSession().getAttribute("user") != null)) {

			String result = "failure";
			ActionMessages messages = new ActionMessages();

			Sh_ServiceForm actionForm = (Sh_ServiceForm)form;
			getResources(request);

			Connection con = null;
			// displaytag encodes the page parameter for table id elementSearch; if the parameter
			// is absent the first page is shown.
			ParamEncoder paramEncoderR = new ParamEncoder("elementSearch");
			String pageParameterName = paramEncoderR.encodeParameterName("p");
			int defaultViewNum = 10;
			int currentPage = 1;
			// The parameter must hold an integer, since a NumberFormatException from parseInt is
			// not caught by this method.
			if (request.getParameter(pageParameterName) != null)
				currentPage = Integer.parseInt(request
						.getParameter(pageParameterName));

			String datasourceName = null;
			try {
				datasourceName = request.getParameter("datasource");
				// A blank data source name ends the request before a connection is opened; finally
				// then has nothing to close.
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
				Sh_Service bean = new Sh_Service();
				Sh_Service.SearchBean searchBean = bean.new SearchBean();
				// Every criterion, including the three dates, is passed as given by the form and
				// only when non-null and non-empty, so empty fields leave the search unrestricted
				// on that property.
				if (actionForm.getServiceid() != null
						&& !actionForm.getServiceid().equals("")) {
					searchBean.setServiceid(actionForm.getServiceid());
				}
				if (actionForm.getCustomerid() != null
						&& !actionForm.getCustomerid().equals("")) {
					searchBean.setCustomerid(actionForm.getCustomerid());
				}
				if (actionForm.getServicename() != null
						&& !actionForm.getServicename().equals("")) {
					searchBean.setServicename(actionForm.getServicename());
				}
				if (actionForm.getInitiationdate() != null
						&& !actionForm.getInitiationdate().equals("")) {
					searchBean.setInitiationdate(actionForm.getInitiationdate());
				}
				if (actionForm.getActivationdate() != null
						&& !actionForm.getActivationdate().equals("")) {
					searchBean.setActivationdate(actionForm.getActivationdate());
				}
				if (actionForm.getModificationdate() != null
						&& !actionForm.getModificationdate().equals("")) {
					searchBean.setModificationdate(actionForm.getModificationdate());
				}
				if (actionForm.getState() != null
						&& !actionForm.getState().equals("")) {
					searchBean.setState(actionForm.getState());
				}
				if (actionForm.getType() != null
						&& !actionForm.getType().equals("")) {
					searchBean.setType(actionForm.getType());
				}
				if (actionForm.getContactperson() != null
						&& !actionForm.getContactperson().equals("")) {
					searchBean.setContactperson(actionForm.getContactperson());
				}
				if (actionForm.getComments() != null
						&& !actionForm.getComments().equals("")) {
					searchBean.setComments(actionForm.getComments());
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
				
        		// Counting with the same search bean keeps resultSize consistent with the rows the
        		// paged query can return.
        		int totalResultSize = Sh_Service.searchCount(con, searchBean);
                
                Map options = new HashMap();

                // starting.index is one-based: page 4 gives (4 - 1) * 10 + 1 = 31, with
                // max.number.results limiting it to rows 31 to 40.
                options.put("starting.index", ((currentPage - 1) * defaultViewNum) + 1);
                options.put("max.number.results", defaultViewNum);
                options.put("advanced", true);
                

				Sh_Service[] beans = Sh_Service.search(con,searchBean,options);

				List sh_servicelist = new ArrayList();

				// The array is copied into a List because the session slot check below accepts
				// only a List or an empty slot.
				if (beans != null && beans.length > 0) {

					for (int i = 0; i < beans.length; i++) {
						sh_servicelist.add(beans[i]);
					}
					// A blank tab_name, or a slot already holding something that is not a List,
					// leaves the session unchanged and yields failure with a warning.
					if (tabName != null && !tabName.equals("")
							&& (request.getSession().getAttribute(tabName) == null
							|| request.getSession().getAttribute(tabName) instanceof List)) {
						request.getSession().setAttribute(tabName,
								sh_servicelist);
						request.setAttribute("resultSize", new Integer(totalResultSize));
						result = "success";
					} else {
						messages.add("warning", new ActionMessage(
								"search.results.tab_name.empty"));
						saveErrors(request, messages);
						result = "failure";
					}
				} else if (beans == null || beans.length == 0) {
					// A null or empty result array means no row matched this page, giving
					// not-found.
					messages.add("warning", new ActionMessage(
							"search.results.empty"));
					saveErrors(request, messages);
					result = "not-found";
				}
				} else {
				// An unknown data source name fails with a message key of its own, separate from
				// the empty-name case.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.not_found_in_session.errorMessage");
				return mapping.findForward("failure");
			}
			} catch (SQLException e) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// A null exception message becomes "null" through String.valueOf, and newlines are
				// flattened to spaces.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage())
						.replace('\n', ' '));
					result = "failure";
			} finally {
				// Any error on close is discarded so it cannot mask the result already decided.
				try {
					if (con != null) {
						con.close();
									}
			} catch (Exception f) {
		}
	}
	return mapping.findForward(result);
}
// Reached only when there is no logged-in user in the session.
return mapping.findForward("nullSession");
}
}
