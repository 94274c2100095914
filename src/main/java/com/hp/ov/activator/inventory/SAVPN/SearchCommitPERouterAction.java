/*
 * Runs a paged search of PERouter records for a Struts request, overriding the inherited execute
 * without calling it. After checking that the session holds a user, it reads the requested page
 * and looks up a DataSource by the "datasource" parameter. It then copies each filled-in
 * PERouterForm field into a PERouter.SearchBean, takes a total count, and fetches one page of up
 * to ten rows. The page is kept in the session under the "tab_name" parameter, the total is set on
 * the request, and the forward name chosen along the way ("success", "not-found", "failure" or
 * "nullSession") selects the next view.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.PERouter;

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

public class SearchCommitPERouterAction extends com.hp.ov.activator.inventory.CRModel.SearchCommitNetworkElementAction implements PERouterConstants {

	@Override
	public ActionForward execute(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		// Returns before any parameter is read or any connection is opened, so an expired session
		// never touches the database.
		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
			// Session has expired
			return mapping.findForward("nullSession");
		}

		final String OPT_FAILURE = "failure";
		final String OPT_NOT_FOUND = "not-found";
		final String OPT_SUCCESS = "success";
		String forward = OPT_FAILURE;

		PERouterForm searchForm;
		ActionMessages messages = new ActionMessages();

		Connection connection = null;

		/** Paging related variables */
		final String PARAM_PAGE = "p";
		final int PAGE_SIZE = 10;
		int startIndex;
		int pageIndex = 1;

		// The page parameter name is derived from the "elementSearch" table id, so only that
		// table's paging value counts; without it page 1 is used. parseInt runs before the try, so
		// a non-numeric value throws NumberFormatException out of execute instead of producing the
		// failure forward.
		final ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
		final String pageParamName = paramEncoder.encodeParameterName(PARAM_PAGE);
		if (request.getParameter(pageParamName) != null) {
			pageIndex = Integer.parseInt(request.getParameter(pageParamName));
		}

		PERouter[] results;

		try {
			// A form that is not a PERouterForm throws ClassCastException, which is not handled
			// below.
			searchForm = (PERouterForm) form;

			getResources(request);

			String datasourceName = request.getParameter("datasource");

			// A missing or empty datasource name returns before a connection exists, so the
			// finally block has nothing to close.
			if (datasourceName == null || datasourceName.equals("")) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(OPT_FAILURE);
			}

			String tabName = request.getParameter("tab_name");

			DataSource dataSource = InventoryTreeServlet.getDatasource(datasourceName);
			if (dataSource == null) {
				// Datasource not in session.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				return mapping.findForward(OPT_FAILURE);
			}

			connection = dataSource.getConnection();
			/** Search for PERouter with a criteria. */

			PERouter.SearchBean searchBean = new PERouter().new SearchBean();
			// Each field is copied only when non-null and non-empty, so a blank field leaves that
			// criterion unset on the bean. The checks are independent, and any combination of them
			// may be set.
			if (searchForm.getNetworkid() != null && !searchForm.getNetworkid().equals(""))
				searchBean.setNetworkid(searchForm.getNetworkid());
			if (searchForm.getNetworkelementid() != null && !searchForm.getNetworkelementid().equals(""))
				searchBean.setNetworkelementid(searchForm.getNetworkelementid());
			if (searchForm.getName() != null && !searchForm.getName().equals(""))
				searchBean.setName(searchForm.getName());
			if (searchForm.getDescription() != null && !searchForm.getDescription().equals(""))
				searchBean.setDescription(searchForm.getDescription());
			if (searchForm.getLocation() != null && !searchForm.getLocation().equals(""))
				searchBean.setLocation(searchForm.getLocation());
			if (searchForm.getIp() != null && !searchForm.getIp().equals(""))
				searchBean.setIp(searchForm.getIp());
			if (searchForm.getManagement_ip() != null && !searchForm.getManagement_ip().equals(""))
				searchBean.setManagement_ip(searchForm.getManagement_ip());
			if (searchForm.getManagementinterface() != null && !searchForm.getManagementinterface().equals(""))
				searchBean.setManagementinterface(searchForm.getManagementinterface());
			if (searchForm.getPwpolicyenabled() != null && !searchForm.getPwpolicyenabled().equals(""))
				searchBean.setPwpolicyenabled(searchForm.getPwpolicyenabled());
			if (searchForm.getPwpolicy() != null && !searchForm.getPwpolicy().equals(""))
				searchBean.setPwpolicy(searchForm.getPwpolicy());
			if (searchForm.getUsernameenabled() != null && !searchForm.getUsernameenabled().equals(""))
				searchBean.setUsernameenabled(searchForm.getUsernameenabled());
			if (searchForm.getUsername() != null && !searchForm.getUsername().equals(""))
				searchBean.setUsername(searchForm.getUsername());
			if (searchForm.getVendor() != null && !searchForm.getVendor().equals(""))
				searchBean.setVendor(searchForm.getVendor());
			if (searchForm.getOsversion() != null && !searchForm.getOsversion().equals(""))
				searchBean.setOsversion(searchForm.getOsversion());
			if (searchForm.getElementtype() != null && !searchForm.getElementtype().equals(""))
				searchBean.setElementtype(searchForm.getElementtype());
			if (searchForm.getBgpdiscovery() != null && !searchForm.getBgpdiscovery().equals(""))
				searchBean.setBgpdiscovery(searchForm.getBgpdiscovery());
			if (searchForm.getTier() != null && !searchForm.getTier().equals(""))
				searchBean.setTier(searchForm.getTier());
			if (searchForm.getSerialnumber() != null && !searchForm.getSerialnumber().equals(""))
				searchBean.setSerialnumber(searchForm.getSerialnumber());
			if (searchForm.getRole() != null && !searchForm.getRole().equals(""))
				searchBean.setRole(searchForm.getRole());
			if (searchForm.getAdminstate() != null && !searchForm.getAdminstate().equals(""))
				searchBean.setAdminstate(searchForm.getAdminstate());
			if (searchForm.getLifecyclestate() != null && !searchForm.getLifecyclestate().equals(""))
				searchBean.setLifecyclestate(searchForm.getLifecyclestate());
			if (searchForm.getBackup() != null && !searchForm.getBackup().equals(""))
				searchBean.setBackup(searchForm.getBackup());
			if (searchForm.getSchpolicyname() != null && !searchForm.getSchpolicyname().equals(""))
				searchBean.setSchpolicyname(searchForm.getSchpolicyname());
			if (searchForm.getSkipactivation() != null && !searchForm.getSkipactivation().equals(""))
				searchBean.setSkipactivation(searchForm.getSkipactivation());
			if (searchForm.getRocommunity() != null && !searchForm.getRocommunity().equals(""))
				searchBean.setRocommunity(searchForm.getRocommunity());
			if (searchForm.getRwcommunity() != null && !searchForm.getRwcommunity().equals(""))
				searchBean.setRwcommunity(searchForm.getRwcommunity());
			if (searchForm.getNnmi_uuid() != null && !searchForm.getNnmi_uuid().equals(""))
				searchBean.setNnmi_uuid(searchForm.getNnmi_uuid());
			if (searchForm.getNnmi_id() != null && !searchForm.getNnmi_id().equals(""))
				searchBean.setNnmi_id(searchForm.getNnmi_id());
			// Unlike the other criteria, this setter also receives getNnmi_lastupdate___(), but
			// that second value is read only when the first is non-empty.
			if (searchForm.getNnmi_lastupdate() != null && !searchForm.getNnmi_lastupdate().equals(""))
				searchBean.setNnmi_lastupdate(searchForm.getNnmi_lastupdate(), searchForm.getNnmi_lastupdate___());

			// This count is taken separately from the page fetch. So resultSize is the total
			// number of matches, while results holds at most PAGE_SIZE rows.
			int localResultSize = PERouter.searchCount(connection, searchBean);
			// Converts the 1-based page number into a 1-based row index: page 1 starts at 1, and
			// page 4 at (4-1)*10+1 = 31. A page of 0 would give -9, which is passed on unchanged.
			startIndex = (pageIndex - 1) * PAGE_SIZE + 1;
			Map<String, Object> searchOptions = new HashMap<String, Object>();
			searchOptions.put("starting.index", startIndex);
			searchOptions.put("max.number.results", PAGE_SIZE);
			// These three options go to PERouter.search together with the bean; the count above
			// receives only the bean.
			searchOptions.put("advanced", true);
			results = PERouter.search(connection, searchBean, searchOptions);

			List<PERouter> resultList = new ArrayList<PERouter>();

			if (results != null && results.length > 0) {
				for (int i = 0; i < results.length; i++)
					resultList.add(results[i]);

				// This check runs only when rows were found. A missing or empty tab name fails,
				// and so does a name already bound in the session to something that is not a List,
				// so that attribute is kept rather than replaced.
				if (tabName == null || tabName.equals("")
						|| (request.getSession().getAttribute(tabName) != null
							&& !(request.getSession().getAttribute(tabName) instanceof List))) {
					messages.add("warning", new ActionMessage("search.results.tab_name.empty"));
					saveErrors(request, messages);
					forward = OPT_FAILURE;
				} else {
					// Replaces any list stored under this tab name by an earlier search, and
					// resultSize is set only on this success path.
					request.getSession().setAttribute(tabName, resultList);
					request.setAttribute("resultSize", new Integer(localResultSize));
					forward = OPT_SUCCESS;
				}
			} else {
				// With no rows, any list already stored under the tab name stays in the session
				// unchanged.
				messages.add("warning", new ActionMessage("search.results.empty"));
				saveErrors(request, messages);
				forward = OPT_NOT_FOUND;
			}

		} catch (SQLException sqle) {

			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf guards against a null message by turning it into "null", and newlines
			// are replaced so the text fits on one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));

			forward = OPT_FAILURE;

		} finally {
			// Closes the connection on every exit, including the early returns above where it is
			// still null. Errors from close are ignored, so they never override the forward or
			// mask an exception thrown earlier.
			try {
				if (connection != null)
					connection.close();
			} catch (Exception ignore) {
			}
		}
		return mapping.findForward(forward);
	}
}
