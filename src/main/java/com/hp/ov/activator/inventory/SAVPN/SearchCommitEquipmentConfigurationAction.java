/*
 * Handles a Struts search request for equipment configurations. It checks for a logged-in user,
 * reads the page number and the datasource name, and builds an EquipmentConfiguration.SearchBean
 * from the non-empty fields of the EquipmentConfigurationForm. It then takes the total match count
 * and one ten-row page from EquipmentConfiguration. The page is kept in the session under the
 * tab_name parameter and the total in the request, and the returned forward name is success,
 * not-found, failure or nullSession. All eight criteria, including the timestamp and last access
 * time, are passed as the form's strings with no parsing here.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.EquipmentConfiguration;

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
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.displaytag.util.ParamEncoder;

public class SearchCommitEquipmentConfigurationAction extends Action implements EquipmentConfigurationConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		HttpSession session = request.getSession();

		// The search runs only for a session holding a "user" attribute; any other request gets
		// the "nullSession" forward.
		if ((session != null) && (session.getAttribute("user") != null)) {

			String forwardName = "failure";

			ActionMessages msgs = new ActionMessages();

			int sizeOfListOfElements = 0;

			Connection c = null;

			// Create an encoder with the variable name "elementSearch"
			ParamEncoder searchEncoder = new ParamEncoder("elementSearch");
			// displaytag encodes "p" for the table with id "elementSearch", so that table's pager
			// links supply the page number read below.
			String pageParameterName = searchEncoder.encodeParameterName("p");
			int pageBy = 10;
			int pageNo = 1;

			if (request.getParameter(pageParameterName) != null) {
				String currentPage = request.getParameter(pageParameterName);
				// A non-numeric page value throws NumberFormatException before the try block, so
				// none of the error attributes are set for it.
				pageNo = Integer.parseInt(currentPage);
			}

			DataSource ds = null;
			String tabName = null;

			List<EquipmentConfiguration> resultList = null;
			EquipmentConfiguration elementsearchresult[] = null;

			try {

				EquipmentConfigurationForm equipmentConfigurationForm = (EquipmentConfigurationForm) form;

				getResources(request);

				String ds_name = request.getParameter("datasource");

				// A null or empty datasource name sets ERROR_ACTION and ERROR_MESSAGE and returns
				// "failure" before any connection is opened.
				if ((ds_name == null) || ds_name.equals("")) {
					request.setAttribute("ERROR_ACTION", request
							.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"datasource.empty.errorMessage");

					return mapping.findForward(forwardName);

				}

				// tab_name is the session key under which the page of results is later stored.
				tabName = request.getParameter("tab_name");

				ds = InventoryTreeServlet.getDatasource(ds_name);

				if (ds != null) {

					c = ds.getConnection();

					EquipmentConfiguration equipmentConfiguration = new EquipmentConfiguration();
					// The inner SearchBean needs an enclosing EquipmentConfiguration instance,
					// hence the throwaway object above.
					EquipmentConfiguration.SearchBean equipmentConfigurationBean = equipmentConfiguration.new SearchBean();

					// A criterion is set only for a non-empty value; null and "" leave it out of
					// the search.
					if ((equipmentConfigurationForm.getEquipmentid() != null)
							&& !equipmentConfigurationForm.getEquipmentid().equals("")) {
						equipmentConfigurationBean
								.setEquipmentid(equipmentConfigurationForm
										.getEquipmentid());
					}

					// The timestamp is handed over as typed text; how it is matched is left to the
					// search bean.
					if ((equipmentConfigurationForm.getTimestamp() != null)
							&& !equipmentConfigurationForm.getTimestamp().equals("")) {
						equipmentConfigurationBean
								.setTimestamp(equipmentConfigurationForm
										.getTimestamp());
					}

					if ((equipmentConfigurationForm.getVersion() != null)
							&& !equipmentConfigurationForm.getVersion().equals("")) {
						equipmentConfigurationBean
								.setVersion(equipmentConfigurationForm
										.getVersion());
					}

					// The last access time is likewise passed on unparsed.
					if ((equipmentConfigurationForm.getLastaccesstime() != null)
							&& !equipmentConfigurationForm.getLastaccesstime().equals("")) {
						equipmentConfigurationBean
								.setLastaccesstime(equipmentConfigurationForm
										.getLastaccesstime());
					}

					if ((equipmentConfigurationForm.getMemorytype() != null)
							&& !equipmentConfigurationForm.getMemorytype().equals("")) {
						equipmentConfigurationBean
								.setMemorytype(equipmentConfigurationForm
										.getMemorytype());
					}

					if ((equipmentConfigurationForm.getCreatedby() != null)
							&& !equipmentConfigurationForm.getCreatedby().equals("")) {
						equipmentConfigurationBean
								.setCreatedby(equipmentConfigurationForm
										.getCreatedby());
					}

					if ((equipmentConfigurationForm.getModifiedby() != null)
							&& !equipmentConfigurationForm.getModifiedby().equals("")) {
						equipmentConfigurationBean
								.setModifiedby(equipmentConfigurationForm
										.getModifiedby());
					}

					if ((equipmentConfigurationForm.getDirtyflag() != null)
							&& !equipmentConfigurationForm.getDirtyflag().equals("")) {
						equipmentConfigurationBean
								.setDirtyflag(equipmentConfigurationForm
										.getDirtyflag());
					}

					// The total is counted with the same criteria before paging, so resultSize
					// reflects every match and not only this page.
					sizeOfListOfElements = EquipmentConfiguration.searchCount(
							c, equipmentConfigurationBean);

					/*
					 * The map with options. Used to get the correct segment of
					 * the list of elements returned by the search: -
					 * starting.index: initial position of data -
					 * max.number.results: the number of results to return -
					 * advanced: type of search.
					 */
					Map options = new HashMap();
					// 1-based start row: page 4 gives (4 - 1) * 10 + 1 = 31, and up to 10 rows are
					// returned from there.
					options.put("starting.index",
							(pageNo - 1) * pageBy + 1);
					options.put("max.number.results", pageBy);
					options.put("advanced", true);
					elementsearchresult = EquipmentConfiguration
							.search(c, equipmentConfigurationBean, options);

					resultList = new ArrayList();

					// A null or empty page of results, also when the page number lies past the
					// last match, leads to "not-found" with a warning.
					if ((elementsearchresult != null) && (elementsearchresult.length > 0))
					{
						for (int j = 0; j < elementsearchresult.length; j++) 
							
							resultList.add(elementsearchresult[j]);
					
						forwardName = "success";
						
						// The list replaces the session value only when tab_name is set and that
						// value is absent or already a List. A non-List value under the key is
						// kept, and the forward becomes "failure".
						if ((tabName != null) && !tabName.equals("")
								&& (request.getSession().getAttribute(tabName) == null
								|| request.getSession().getAttribute(tabName) instanceof List)) {
							session.setAttribute(tabName, resultList);
							// resultSize is the full count, so the view can work out how many
							// pages exist.
							request.setAttribute("resultSize", new Integer(sizeOfListOfElements));
						} else {
							msgs.add("warning", new ActionMessage(
									"search.results.tab_name.empty"));
							saveErrors(request, msgs);
							forwardName = "failure";
						}
						
					} else {

						msgs
								.add("warning", new ActionMessage(
										"search.results.empty"));
						saveErrors(request, msgs);
						forwardName = "not-found";
					}
					

				} else {

					// An unresolvable datasource name gives "failure" without a connection being
					// opened.
					request.setAttribute("ERROR_ACTION", request
							.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"datasource.not_found_in_session.errorMessage");

					forwardName = "failure";

				}

			} catch (SQLException e) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// String.valueOf guards against a null message, and newlines are replaced so the
				// text fits on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage())
						.replace('\n', ' '));
				forwardName = "failure";

			} finally {
				// Exceptions from close are swallowed, leaving the forward chosen above unchanged.
				try {
					if (c != null)
						c.close();
				} catch (Exception e) {
				}
			}
			// findForward looks up whichever name the steps above settled on in the action
			// mapping.
			return (mapping.findForward(forwardName));

		} else {
			return mapping.findForward("nullSession");
		}
	}
}
