/*
 * Searches element components for a logged-in user. Every non-empty form field becomes a criterion
 * on an ElementComponent.SearchBean, with capacity normalised to whole numbers and nnmi_lastupdate
 * passed as a pair. It counts all matches, fetches one ten-row page over a connection from the
 * datasource named in the request, and closes that connection before returning. The page is stored
 * in the session under the tab_name parameter and the total in the request as resultSize. The
 * outcome picks the success, not-found, failure or nullSession forward.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.ElementComponent;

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

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.displaytag.util.ParamEncoder;

/**
 * <p>
 * SearchCommitElementComponentAction
 * extends <b>Action</b>.
 * </p>
 */
public class SearchCommitElementComponentAction extends Action implements ElementComponentConstants
{
        public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
        {
				// Requests without a session user skip the search and forward to nullSession.
				if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
						String action = "failure";
			
						ActionMessages messages = new ActionMessages();
						
			
						Connection c = null;
			
						// This is displaytag's encoded page parameter for the elementSearch table;
						// its value is the 1-based page to show.
						String m_searchKey = new ParamEncoder("elementSearch").encodeParameterName("p");
						int m_maxresult = 10;
						int m_offset = 1;
			
						if (request.getParameter(m_searchKey) != null) {
						    m_offset = Integer.parseInt(request.getParameter(m_searchKey));
						}
			
						try
						{
							ElementComponentForm inform = (ElementComponentForm) form;
							getResources(request);
			
							String datasource = request.getParameter("datasource");
							String tabName;
			
							// An empty or missing datasource gives failure with an error key, and
							// no connection is opened.
							if (datasource == null || datasource.equals("")) {
							    action = "failure";
							    request.setAttribute("ERROR_ACTION", request.getRequestURI());
							    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
							}
							else
							{
							    tabName = request.getParameter("tab_name");
								
		               javax.sql.DataSource ds = com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet.getDatasource(datasource);
			
		               if (ds != null)
		               {
		                 c = ds.getConnection();

		                    ElementComponent paramElementComponent = new ElementComponent();
		                    ElementComponent.SearchBean sb = paramElementComponent.new SearchBean();

							// Criteria are set only from non-empty fields, so blank fields leave
							// the bean's criteria unset.
							if (inform.getElementcomponentid() != null && !inform.getElementcomponentid().equals("")) {
								sb.setElementcomponentid(inform.getElementcomponentid());
							}

							if (inform.getNe_id() != null && !inform.getNe_id().equals("")) {
								sb.setNe_id(inform.getNe_id());
							}

							if (inform.getParentec_id() != null && !inform.getParentec_id().equals("")) {
								sb.setParentec_id(inform.getParentec_id());
							}

							if (inform.getName() != null && !inform.getName().equals("")) {
								sb.setName(inform.getName());
							}

							if (inform.getDescription() != null && !inform.getDescription().equals("")) {
								sb.setDescription(inform.getDescription());
							}

							if (inform.getState() != null && !inform.getState().equals("")) {
								sb.setState(inform.getState());
							}

							if (inform.getEctype() != null && !inform.getEctype().equals("")) {
								sb.setEctype(inform.getEctype());
							}

							if (inform.getType() != null && !inform.getType().equals("")) {
								sb.setType(inform.getType());
							}

							if (inform.getComponentnumber() != null && !inform.getComponentnumber().equals("")) {
								sb.setComponentnumber(inform.getComponentnumber());
							}

							// Both capacity values are parsed with the default-locale NumberFormat
							// and truncated by intValue, so in an English locale 1,500 becomes
							// 1500 and 12.7 becomes 12. The second value is passed as-is when null
							// or empty. Text that does not start with a number makes parse throw
							// ParseException, which this method declares and does not catch.
							if (inform.getCapacity() != null && !inform.getCapacity().equals("")) {
								sb.setCapacity(inform.getCapacity() != null && !inform.getCapacity().equals("") ? ""+NumberFormat.getInstance().parse(inform.getCapacity()).intValue() : inform.getCapacity(),
												inform.getCapacity___() != null && !inform.getCapacity___().equals("") ? ""+NumberFormat.getInstance().parse(inform.getCapacity___()).intValue() : inform.getCapacity___());
							}

							if (inform.getNnmi_uuid() != null && !inform.getNnmi_uuid().equals("")) {
								sb.setNnmi_uuid(inform.getNnmi_uuid());
							}

							if (inform.getNnmi_id() != null && !inform.getNnmi_id().equals("")) {
								sb.setNnmi_id(inform.getNnmi_id());
							}

							// Both last-update strings are passed unparsed. The criterion is
							// applied only when the first is non-empty, while the second may be
							// empty or null.
							if (inform.getNnmi_lastupdate() != null && !inform.getNnmi_lastupdate().equals("")) {
								sb.setNnmi_lastupdate(inform.getNnmi_lastupdate(),
												inform.getNnmi_lastupdate___());
							}

		                    // Total match count across all pages; only this figure becomes
		                    // resultSize.
		                    int searchcount = ElementComponent.searchCount(c, sb);

							Map m = new HashMap();
							// 1-based start row of the page, so page 2 gives (2-1)*10+1 = 11.
							m.put("starting.index", new Integer((m_offset-1) * m_maxresult + 1));
							m.put("max.number.results", new Integer(m_maxresult));
							m.put("advanced", Boolean.TRUE);
							ElementComponent es[] = ElementComponent.search(c, sb, m);
							List mySearch = new ArrayList();
			
							// Nothing found on this page gives a warning and not-found, with no
							// session list or resultSize set.
							if (es == null || es.length <= 0) {
							    messages.add("warning", new ActionMessage("search.results.empty"));
							    saveErrors(request, messages);
							    action = "not-found";
							}
							else {
    							for(int i = 0; i < es.length ; i++) {
    								mySearch.add(es[i]);
    							}
			
    							// An empty tab name, or an existing non-List session attribute
    							// with that name, blocks storing the results and forwards to
    							// failure with a warning.
    							if (tabName == null || tabName.equals("")
    									|| (request.getSession().getAttribute(tabName) != null
    										&& !(request.getSession().getAttribute(tabName) instanceof List))) {
    								messages.add("warning", new ActionMessage("search.results.tab_name.empty"));
    								saveErrors(request, messages);
    								action = "failure";
    							}
    							else {
    							    request.getSession().setAttribute(tabName, mySearch);
    							request.setAttribute("resultSize", new Integer(searchcount));
    							    action = "success";
    							}
							}
		               }
		               else
		               {
		               	request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
		               }
			
		           }
						}
						catch (SQLException sqle) {
							// SQL failures become failure plus error attributes, and the driver
							// message is flattened to one line.
							action = "failure";
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
							request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
						}
						finally {
							// Always attempts to close the connection, even when an uncaught
							// exception is leaving the method.
							try {
									if (c != null) {
										c.close();
									}
								} catch(Exception e) {}
						}
			
				
					return mapping.findForward(action);
				}
				else {
					return mapping.findForward("nullSession");
				}
		}
}
