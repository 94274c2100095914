/*
 * Handles a Struts search request for EXP mappings. After checking for a logged-in user, it reads
 * the page number and the datasource name and copies each non-empty criterion from the
 * EXPMappingForm into an EXPMapping.SearchBean. It then asks EXPMapping for the total match count
 * and one ten-row page. The page goes into the session under the tab_name parameter and the total
 * into the request as resultSize. The forward name reports success, not-found, failure or
 * nullSession, and every criterion is passed on as the form's string without any parsing.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.EXPMapping;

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

public class SearchCommitEXPMappingAction extends Action implements EXPMappingConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		HttpSession session = request.getSession();

		// Only a session holding a "user" attribute reaches the search; otherwise the
		// "nullSession" forward is returned.
		if ((session != null) && (session.getAttribute("user") != null)) {

			String forwardName = "failure";

			ActionMessages msgs = new ActionMessages();

			int sizeOfListOfElements = 0;

			Connection c = null;

			// Create an encoder with the variable name "elementSearch"
			ParamEncoder searchEncoder = new ParamEncoder("elementSearch");
			// The encoded name is the page parameter of displaytag's "elementSearch" table, so the
			// table's pager drives which page is fetched.
			String pageParameterName = searchEncoder.encodeParameterName("p");
			int pageBy = 10;
			int pageNo = 1;

			if (request.getParameter(pageParameterName) != null) {
				String currentPage = request.getParameter(pageParameterName);
				// A non-numeric page value throws NumberFormatException from outside the try
				// block, so it is not turned into a forward here.
				pageNo = Integer.parseInt(currentPage);
			}

			DataSource ds = null;
			String tabName = null;

			List<EXPMapping> resultList = null;
			EXPMapping elementsearchresult[] = null;

			try {

				EXPMappingForm expMappingForm = (EXPMappingForm) form;

				getResources(request);

				String ds_name = request.getParameter("datasource");

				// With no datasource name the method returns "failure" before a connection is
				// opened; the finally block then has nothing to close.
				if ((ds_name == null) || ds_name.equals("")) {
					request.setAttribute("ERROR_ACTION", request
							.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"datasource.empty.errorMessage");

					return mapping.findForward(forwardName);

				}

				tabName = request.getParameter("tab_name");

				ds = InventoryTreeServlet.getDatasource(ds_name);

				if (ds != null) {

					c = ds.getConnection();

					EXPMapping expMapping = new EXPMapping();
					// The bean starts with no criteria, so an empty form searches without
					// restriction.
					EXPMapping.SearchBean expMappingBean = expMapping.new SearchBean();

					// Each criterion is copied only when non-null and non-empty, so blank form
					// fields never become empty-string filters.
					if ((expMappingForm.getClassname() != null)
							&& !expMappingForm.getClassname().equals("")) {
						expMappingBean.setClassname(expMappingForm
								.getClassname());
					}

					if ((expMappingForm.getExpvalue() != null)
							&& !expMappingForm.getExpvalue().equals("")) {
						expMappingBean.setExpvalue(expMappingForm.getExpvalue());
					}

					if ((expMappingForm.getDscpvalue() != null)
							&& !expMappingForm.getDscpvalue().equals("")) {
						expMappingBean.setDscpvalue(expMappingForm
								.getDscpvalue());
					}

					if ((expMappingForm.getPlp() != null)
							&& !expMappingForm.getPlp().equals("")) {
						expMappingBean.setPlp(expMappingForm.getPlp());
					}

					if ((expMappingForm.getQueuename() != null)
							&& !expMappingForm.getQueuename().equals("")) {
						expMappingBean.setQueuename(expMappingForm
								.getQueuename());
					}

					// The count uses the same bean as the page query, which keeps resultSize
					// consistent with the rows being paged.
					sizeOfListOfElements = EXPMapping.searchCount(c, expMappingBean);

					/*
					 * The map with options. Used to get the correct segment of
					 * the list of elements returned by the search: -
					 * starting.index: initial position of data -
					 * max.number.results: the number of results to return -
					 * advanced: type of search.
					 */
					Map options = new HashMap();
					// Pages are 1-based: page 2 asks for rows starting at (2 - 1) * 10 + 1 = 11,
					// at most 10 of them.
					options.put("starting.index",
							(pageNo - 1) * pageBy + 1);
					options.put("max.number.results", pageBy);
					options.put("advanced", true);
					elementsearchresult = EXPMapping
							.search(c, expMappingBean, options);

					resultList = new ArrayList();

					// No rows, including a page past the end, means "not-found" with a
					// "search.results.empty" warning.
					if ((elementsearchresult != null) && (elementsearchresult.length > 0))
					{
						for (int j = 0; j < elementsearchresult.length; j++) 
							
							resultList.add(elementsearchresult[j]);
						
						forwardName = "success";	
					
						
					// Storing requires a non-empty tab_name whose session slot is free or already
					// a List; otherwise a warning is saved and the forward falls back to
					// "failure".
					if ((tabName != null) && !tabName.equals("")
							&& (request.getSession().getAttribute(tabName) == null
							|| request.getSession().getAttribute(tabName) instanceof List)) {
						session.setAttribute(tabName, resultList);
						// The request carries the total match count, while the session carries
						// only the current page.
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

					// An unresolved datasource name yields "failure" with its own error message.
					request.setAttribute("ERROR_ACTION", request
							.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"datasource.not_found_in_session.errorMessage");

					forwardName = "failure";

				}

			} catch (SQLException e) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// A null exception message becomes the text "null", and line breaks are flattened
				// to spaces.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage())
						.replace('\n', ' '));
				forwardName = "failure";

			} finally {
				// Close failures are ignored so the chosen forward is still returned.
				try {
					if (c != null)
						c.close();
				} catch (Exception e) {
				}
			}
			return (mapping.findForward(forwardName));

		} else {
			return mapping.findForward("nullSession");
		}
	}
}
