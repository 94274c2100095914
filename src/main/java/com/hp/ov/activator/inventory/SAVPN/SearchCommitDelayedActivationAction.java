/*
 * Handles a Struts search request for delayed activations. It first checks for a logged-in user,
 * then reads the page number and the datasource name from the request. It copies the non-empty
 * form criteria into a DelayedActivation.SearchBean and asks DelayedActivation for the total match
 * count and for one ten-row page. The page is stored in the session under the tab_name parameter
 * and the total goes into the request, while the returned forward name reports success, not-found,
 * failure or nullSession. The connection is opened only once the datasource resolves, and it is
 * closed in the finally block however the try block ends.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.DelayedActivation;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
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

public class SearchCommitDelayedActivationAction extends Action implements DelayedActivationConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		HttpSession session = request.getSession();

		// Without a session carrying a "user" attribute nothing is searched and the "nullSession"
		// forward is returned.
		if ((session != null) && (session.getAttribute("user") != null)) {

			// Holds whichever forward name is returned at the end; it
			// starts as "failure".
			String forwardName = "failure";

			ActionMessages msgs = new ActionMessages();

			int sizeOfListOfElements = 0;

			Connection c = null;

			// Create an encoder with the variable name "elementSearch"
			ParamEncoder searchEncoder = new ParamEncoder("elementSearch");
			// displaytag's encoder turns "p" into the encoded page parameter name of the table
			// with id "elementSearch", so the page picked in that table's pager comes back through
			// this parameter.
			String pageParameterName = searchEncoder.encodeParameterName("p");
			int pageBy = 10;
			int pageNo = 1;

			if (request.getParameter(pageParameterName) != null) {
				String currentPage = request.getParameter(pageParameterName);
				// A missing parameter keeps page 1; a non-numeric value makes parseInt throw
				// NumberFormatException, and because this runs before the try block, that
				// exception leaves execute directly.
				pageNo = Integer.parseInt(currentPage);
			}

			DataSource ds = null;
			String tabName = null;

			List<DelayedActivation> resultList = null;
			DelayedActivation elementsearchresult[] = null;

			try {

				DelayedActivationForm delayedActivationForm = (DelayedActivationForm) form;

				getResources(request);

				String ds_name = request.getParameter("datasource");

				// A null or empty datasource name returns "failure" at once with ERROR_ACTION and
				// ERROR_MESSAGE set, before any connection exists.
				if ((ds_name == null) || ds_name.equals("")) {
					request.setAttribute("ERROR_ACTION", request
							.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"datasource.empty.errorMessage");

					return mapping.findForward(forwardName);

				}

				// tab_name becomes the session key that receives the result list further down.
				tabName = request.getParameter("tab_name");

				ds = InventoryTreeServlet.getDatasource(ds_name);

				if (ds != null) {

					c = ds.getConnection();

					DelayedActivation delayedActivation = new DelayedActivation();
					// SearchBean is an inner class, so it is created through a DelayedActivation
					// instance; only the criteria set on it narrow the search.
					DelayedActivation.SearchBean delayedActivationBean = delayedActivation.new SearchBean();

					// Null and "" leave the name criterion unset rather than searching for an
					// empty name.
					if ((delayedActivationForm.getDaname() != null)
							&& !delayedActivationForm.getDaname().equals("")) {
						delayedActivationBean.setDaname(delayedActivationForm
								.getDaname());
					}

					if ((delayedActivationForm.getNumberofretries() != null)
							&& !delayedActivationForm.getNumberofretries()
									.equals("")) {

						// NumberFormat.getInstance() uses the default locale, and intValue() drops
						// any fraction, so "2.7" becomes "2" and, in an English locale, "1,500"
						// becomes "1500". The inner condition repeats the enclosing check, so the
						// first argument is always the parsed value. The getNumberofretries___()
						// value is parsed only when it is non-empty and is otherwise passed
						// through as it is. Text that does not begin with a number throws
						// ParseException out of execute.
						delayedActivationBean.setNumberofretries(
										(((delayedActivationForm
												.getNumberofretries() != null)
												&& !delayedActivationForm
														.getNumberofretries()
														.equals(""))
										
												? (""
														+ NumberFormat.getInstance().parse(delayedActivationForm
																.getNumberofretries()).intValue())
												: delayedActivationForm
														.getNumberofretries()),
												(((delayedActivationForm
														.getNumberofretries___() != null)
														&& !delayedActivationForm
																.getNumberofretries___()
																.equals(""))
														? (""
																+ NumberFormat.getInstance().parse(delayedActivationForm
																		.getNumberofretries___()).intValue())
														: delayedActivationForm
																.getNumberofretries___()));
					
						
					}

					if ((delayedActivationForm.getDays() != null)
							&& !delayedActivationForm.getDays().equals("")) {
						// Days get the same two-value normalization as the retry count, each
						// non-empty value reduced to its integer string.
						delayedActivationBean.setDays(
								(((delayedActivationForm.getDays() != null)
										&& !delayedActivationForm.getDays()
												.equals(""))
										? ("" + NumberFormat.getInstance()
												.parse(
														delayedActivationForm
																.getDays())
												.intValue())
										: delayedActivationForm.getDays()),
								(((delayedActivationForm.getDays___() != null)
										&& !delayedActivationForm.getDays___()
												.equals(""))
										? (""
												+ NumberFormat
														.getInstance()
														.parse(
																delayedActivationForm
																		.getDays___())
														.intValue())
										: delayedActivationForm.getDays___()));
					}
					
					if ((delayedActivationForm.getHours() != null)
							&& !delayedActivationForm.getHours().equals("")) {
						// Hours follow the same pattern, including the ParseException on
						// non-numeric text.
						delayedActivationBean.setHours(
								(((delayedActivationForm.getHours() != null)
										&& !delayedActivationForm.getHours()
												.equals(""))
										? ("" + NumberFormat.getInstance()
												.parse(
														delayedActivationForm
																.getHours())
												.intValue())
										: delayedActivationForm.getHours()),
								(((delayedActivationForm.getHours___() != null)
										&& !delayedActivationForm.getHours___()
												.equals(""))
										? (""
												+ NumberFormat
														.getInstance()
														.parse(
																delayedActivationForm
																		.getHours___())
														.intValue())
										: delayedActivationForm.getHours___()));
					}

					if ((delayedActivationForm.getMinutes() != null)
							&& !delayedActivationForm.getMinutes().equals("")) {
						// Minutes follow the same pattern as days and hours.
						delayedActivationBean.setMinutes(
								(((delayedActivationForm.getMinutes() != null)
										&& !delayedActivationForm.getMinutes()
												.equals(""))
										? ("" + NumberFormat.getInstance()
												.parse(
														delayedActivationForm
																.getMinutes())
												.intValue())
										: delayedActivationForm.getMinutes()),
								(((delayedActivationForm.getMinutes___() != null)
										&& !delayedActivationForm
												.getMinutes___().equals(""))
										? (""
												+ NumberFormat
														.getInstance()
														.parse(
																delayedActivationForm
																		.getMinutes___())
														.intValue())
										: delayedActivationForm
												.getMinutes___()));
					}

					// The total is counted with the same bean before the page is fetched, so the
					// view can show the full result size while only one page is held.
					sizeOfListOfElements = DelayedActivation.searchCount(c, delayedActivationBean);

					/*
					 * The map with options. Used to get the correct segment of
					 * the list of elements returned by the search: -
					 * starting.index: initial position of data -
					 * max.number.results: the number of results to return -
					 * advanced: type of search.
					 */
					Map options = new HashMap();
					// starting.index is 1-based: page 3 with ten rows per page starts at (3 - 1) *
					// 10 + 1 = 21.
					options.put("starting.index",
							(pageNo - 1) * pageBy + 1);
					options.put("max.number.results", pageBy);
					options.put("advanced", true);
					elementsearchresult = DelayedActivation
							.search(c, delayedActivationBean, options);

					resultList = new ArrayList();

					// A null or empty array gives "not-found" with a "search.results.empty"
					// warning, so a page number past the last match also ends there.
					if ((elementsearchresult != null) && (elementsearchresult.length > 0))
					{
						for (int j = 0; j < elementsearchresult.length; j++) 
							
							resultList.add(elementsearchresult[j]);
						
						forwardName = "success";	
					
						
					// The list is stored only when tab_name is given and the session slot is empty
					// or already holds a List. Another kind of object under that key is left
					// untouched, and the request then ends in "failure" with a warning.
					if ((tabName != null) && !tabName.equals("")
							&& (request.getSession().getAttribute(tabName) == null
							|| request.getSession().getAttribute(tabName) instanceof List)) {
						session.setAttribute(tabName, resultList);
						// resultSize is the total from searchCount, not the length of this page.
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

					// A name the servlet cannot resolve to a DataSource gives "failure" without
					// opening a connection.
					request.setAttribute("ERROR_ACTION", request
							.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"datasource.not_found_in_session.errorMessage");

					forwardName = "failure";

				}

			} catch (SQLException e) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// String.valueOf turns a null message into "null", and newlines become spaces so
				// the message stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage())
						.replace('\n', ' '));
				forwardName = "failure";

			} finally {
				// Errors while closing are swallowed so they cannot replace the forward already
				// chosen or an exception already propagating.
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
