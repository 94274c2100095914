/*
 * Runs a search over element component types for a logged-in user, using the form's type,
 * elementtypegroupname and ectype values as criteria when they are non-empty. It asks
 * ElementCompType for the total match count and for one ten-row page. It uses a connection from
 * the datasource named in the request, which is closed before returning. The page is stored in the
 * session under the tab_name parameter and the total in the request as resultSize, and the outcome
 * chooses the forward.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.ElementCompType;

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

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.displaytag.util.ParamEncoder;

/**
 * <p>
 * SearchCommitElementCompTypeAction
 * extends <b>Action</b>.
 * </p>
 */
public class SearchCommitElementCompTypeAction extends Action implements ElementCompTypeConstants
{
        public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
        {
				// Only requests whose session carries a user attribute reach the search; others
				// get nullSession.
				if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
						String action = "failure";
			
						ActionMessages messages = new ActionMessages();
						
			
						Connection c = null;
			
						String m_searchKey = new ParamEncoder("elementSearch").encodeParameterName("p");
						int m_maxresult = 10;
						int m_offset = 1;
			
						// An absent page parameter keeps page 1. A value that is not an integer
						// throws NumberFormatException from parseInt, outside the try block below.
						if (request.getParameter(m_searchKey) != null) {
						    m_offset = Integer.parseInt(request.getParameter(m_searchKey));
						}
			
						try
						{
							ElementCompTypeForm inform = (ElementCompTypeForm) form;
							getResources(request);
			
							String datasource = request.getParameter("datasource");
							String tabName;
			
							if (datasource == null || datasource.equals("")) {
							    action = "failure";
							    request.setAttribute("ERROR_ACTION", request.getRequestURI());
							    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
							}
							else
							{
							    // tab_name is read only when a datasource was given; it names the
							    // session attribute that will hold the results.
							    tabName = request.getParameter("tab_name");
								
		               javax.sql.DataSource ds = com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet.getDatasource(datasource);
			
		               if (ds != null)
		               {
		                 c = ds.getConnection();

		                    ElementCompType paramElementCompType = new ElementCompType();
		                    ElementCompType.SearchBean sb = paramElementCompType.new SearchBean();

							// Each criterion is copied only when filled in, so an empty form field
							// leaves the bean's criterion unset.
							if (inform.getType() != null && !inform.getType().equals("")) {
								sb.setType(inform.getType());
							}

							if (inform.getElementtypegroupname() != null && !inform.getElementtypegroupname().equals("")) {
								sb.setElementtypegroupname(inform.getElementtypegroupname());
							}

							if (inform.getEctype() != null && !inform.getEctype().equals("")) {
								sb.setEctype(inform.getEctype());
							}

		                    // The total for all pages is computed before the page query. It is
		                    // later exposed as resultSize, while the stored list holds only one
		                    // page.
		                    int searchcount = ElementCompType.searchCount(c, sb);

							Map m = new HashMap();
							// The row index is 1-based: page 1 starts at 1, and page 4 at
							// (4-1)*10+1 = 31.
							m.put("starting.index", new Integer((m_offset-1) * m_maxresult + 1));
							m.put("max.number.results", new Integer(m_maxresult));
							m.put("advanced", Boolean.TRUE);
							ElementCompType es[] = ElementCompType.search(c, sb, m);
							List mySearch = new ArrayList();
			
							if (es == null || es.length <= 0) {
							    messages.add("warning", new ActionMessage("search.results.empty"));
							    saveErrors(request, messages);
							    action = "not-found";
							}
							else {
    							for(int i = 0; i < es.length ; i++) {
    								mySearch.add(es[i]);
    							}
			
    							// Storing is refused when the tab name is empty, or when the
    							// session already holds a non-List object under it. This gives
    							// failure with the search.results.tab_name.empty warning even
    							// though rows were found.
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
							// Any SQLException, including one from getConnection, turns the
							// outcome into failure with error attributes.
							action = "failure";
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
							request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
						}
						finally {
							// Closing is best effort: any exception from close is swallowed so it
							// cannot replace the chosen forward.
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
