/*
 * Runs a paged network-element search for a logged-in session and returns the Struts forward that
 * displays it. execute overrides the CRModel version without calling it. It fills a
 * NetworkElement.SearchBean from each non-blank NetworkElementForm field. Over one connection from
 * the datasource named in the request, it then calls NetworkElement.searchCount for the total and
 * NetworkElement.search for a ten-row page. The page goes into the session under the tab_name
 * parameter and the total into the request as resultSize, and the connection is closed in a
 * finally block on every path that opened it. Missing sessions, datasources or results, and SQL
 * errors each lead to a different forward or set of message attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.NetworkElement;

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

/**
 * This class represents the logic within the search is performed. It contains the method that reads values from the
 * search form, create a Bean object with determined values and then performs the search on the DAO. To retrieve the
 * result size, the searchCount method is invoked. The final step is set the result value on the JSP by using session
 * scope. From this class is possible to handle the error case and set the correspondent messages but practically where
 * generally the search is no so specific, the errors are not checked in detail.
 * 
 */
public class SearchCommitNetworkElementAction extends com.hp.ov.activator.inventory.CRModel.SearchCommitNetworkElementAction implements NetworkElementConstants {

	/**
	 * In this method it is possible define the logic to build the bean object with parameter values and perform the
	 * search on DAO.
	 */
	   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
	         HttpServletResponse response)
	         throws IOException, ServletException, ParseException {

	      // Requires a user attribute in the session; otherwise the nullSession forward is
	      // returned and nothing else runs.
	      if ((request.getSession() != null) && request.getSession().getAttribute("user") != null) {

	         // Starts as failure and is changed only to success when results are stored, or to
	         // not-found when none match.
	         String forward = "failure";
	         ActionMessages msgs = new ActionMessages();
	         Connection conn = null;

	         // The display table with id elementSearch encodes its page parameter name, and the
	         // same encoding is used here to read it back.
	         String pageParam = new ParamEncoder("elementSearch").encodeParameterName("p");
	         int pageSize = 10;
	         int currentPageNum = 1;
	         // Defaults to page 1. A non-numeric value makes parseInt throw NumberFormatException
	         // before the try block, so no error attributes are set.
	         if (request.getParameter(pageParam) != null) {
	            currentPageNum = Integer.parseInt((request.getParameter(pageParam)));
	         }

	         NetworkElement[] result = null;
	         try {
	            NetworkElementForm bForm = (NetworkElementForm)form;
	            getResources(request);

	            String datasourceName = request.getParameter("datasource");

	            // A missing or empty datasource name takes the early return below with forward
	            // failure.
	            if (datasourceName != null && !datasourceName.equals("")) {

	               String tab_name = request.getParameter("tab_name");

	               DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
	               if (datasource != null) {
	                  // One connection serves both the count and the page query, and the finally
	                  // block closes it.
	                  conn = datasource.getConnection();
	                  // SearchBean is an inner class, so it is constructed through a new
	                  // NetworkElement instance.
	                  NetworkElement.SearchBean bean = new NetworkElement().new SearchBean();

	   						// Every filter below is set only when its form value is non-null and
	   						// non-empty, so blank inputs leave the bean field unset.
	   						if(bForm.getNetworkid() != null && !bForm.getNetworkid().equals(""))
	   							bean.setNetworkid(bForm.getNetworkid());

	   						if(bForm.getNetworkelementid() != null && !bForm.getNetworkelementid().equals(""))
	   							bean.setNetworkelementid(bForm.getNetworkelementid());

	   						if(bForm.getName() != null && !bForm.getName().equals(""))
	   							bean.setName(bForm.getName());

	   						if(bForm.getDescription() != null && !bForm.getDescription().equals(""))
	   							bean.setDescription(bForm.getDescription());

	   						if(bForm.getLocation() != null && !bForm.getLocation().equals(""))
	   							bean.setLocation(bForm.getLocation());

	   						if(bForm.getIp() != null && !bForm.getIp().equals(""))
	   							bean.setIp(bForm.getIp());

	   						if(bForm.getManagement_ip() != null && !bForm.getManagement_ip().equals(""))
	   							bean.setManagement_ip(bForm.getManagement_ip());

	   						if(bForm.getManagementinterface() != null && !bForm.getManagementinterface().equals(""))
	   							bean.setManagementinterface(bForm.getManagementinterface());

	   						if(bForm.getPwpolicyenabled() != null && !bForm.getPwpolicyenabled().equals(""))
	   							bean.setPwpolicyenabled(bForm.getPwpolicyenabled());

	   						if(bForm.getPwpolicy() != null && !bForm.getPwpolicy().equals(""))
	   							bean.setPwpolicy(bForm.getPwpolicy());

	   						if(bForm.getUsernameenabled() != null && !bForm.getUsernameenabled().equals(""))
	   							bean.setUsernameenabled(bForm.getUsernameenabled());

	   						if(bForm.getUsername() != null && !bForm.getUsername().equals(""))
	   							bean.setUsername(bForm.getUsername());

	   						if(bForm.getVendor() != null && !bForm.getVendor().equals(""))
	   							bean.setVendor(bForm.getVendor());

	   						if(bForm.getOsversion() != null && !bForm.getOsversion().equals(""))
	   							bean.setOsversion(bForm.getOsversion());

	   						if(bForm.getElementtype() != null && !bForm.getElementtype().equals(""))
	   							bean.setElementtype(bForm.getElementtype());

	   						if(bForm.getSerialnumber() != null && !bForm.getSerialnumber().equals(""))
	   							bean.setSerialnumber(bForm.getSerialnumber());

	   						if(bForm.getRole() != null && !bForm.getRole().equals(""))
	   							bean.setRole(bForm.getRole());

	   						if(bForm.getAdminstate() != null && !bForm.getAdminstate().equals(""))
	   							bean.setAdminstate(bForm.getAdminstate());

	   						if(bForm.getLifecyclestate() != null && !bForm.getLifecyclestate().equals(""))
	   							bean.setLifecyclestate(bForm.getLifecyclestate());

	   						if(bForm.getRocommunity() != null && !bForm.getRocommunity().equals(""))
	   							bean.setRocommunity(bForm.getRocommunity());

	   						if(bForm.getRwcommunity() != null && !bForm.getRwcommunity().equals(""))
	   							bean.setRwcommunity(bForm.getRwcommunity());

                     if (bForm.getNnmi_uuid() != null && !bForm.getNnmi_uuid().equals(""))
                        bean.setNnmi_uuid(bForm.getNnmi_uuid());

                     if (bForm.getNnmi_id() != null && !bForm.getNnmi_id().equals(""))
                        bean.setNnmi_id(bForm.getNnmi_id());

	   						// Unlike the other fields, this setter takes two form values. Only the
	   						// first is checked for blank input; the second is passed along as it
	   						// is.
	   						if(bForm.getNnmi_lastupdate() != null && !bForm.getNnmi_lastupdate().equals(""))
	   							bean.setNnmi_lastupdate(bForm.getNnmi_lastupdate(),bForm.getNnmi_lastupdate___());

	                  // The total count is taken over the same bean before paging. It is reported
	                  // as resultSize, independent of the ten rows fetched.
	                  int resultSize = NetworkElement.searchCount(conn, bean);

	                  Map<String, Object> params = new HashMap<String, Object>();
	                  // Maps the page number to a 1-based starting row. For example, page 4 gives
	                  // (4 - 1) * 10 + 1 = 31, fetching rows 31 to 40.
	                  params.put("starting.index", ((currentPageNum - 1) * pageSize) + 1);
	                  params.put("max.number.results", pageSize);
	                  params.put("advanced", Boolean.TRUE);

	   					   result = NetworkElement.search(conn, bean, params);

	                  List searchResults = new ArrayList();

	                  // A null or empty array takes the not-found branch.
	                  if (result != null && result.length > 0) {

	                     // The array is copied into a List because the session slot check below
	                     // accepts only a List.
	                     for (int i = 0; i < result.length; i++) {
	                        searchResults.add(result[i]);
	                     }

	                     // Storing happens only when tab_name is given and its session slot is
	                     // empty or already a List, so an object of another type there is left
	                     // untouched. Otherwise a warning is saved and the forward stays failure.
	                     if (tab_name != null && !tab_name.equals("")
	                             && (request.getSession().getAttribute(tab_name) == null
	                             || request.getSession().getAttribute(tab_name) instanceof List)) {

	                        // The session keeps this list across requests, and each later page for
	                        // the same tab_name replaces it.
	                        request.getSession().setAttribute(tab_name, searchResults);
	                        // The total goes into the request, not the session, so it is set again
	                        // on every search.
	                        request.setAttribute("resultSize", new Integer(resultSize));
	                        forward = "success";
	                     } else {
	                        msgs.add("warning", new ActionMessage("search.results.tab_name.empty"));
	                        saveErrors(request, msgs);
	                     }
	                  } else {
	                     // Nothing matched, so the not-found view receives a warning message.
	                     forward = "not-found";
	                     msgs.add("warning", new ActionMessage("search.results.empty"));
	                     saveErrors(request, msgs);
	                  }

	               } else {

	                  // The name did not resolve to a datasource. Error attributes are set, no
	                  // connection is opened, and the forward stays failure.
	                  request.setAttribute("ERROR_ACTION", request.getRequestURI());
	                  request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
	               }

	            } else {

	               forward = "failure";
	               request.setAttribute("ERROR_ACTION", request.getRequestURI());
	               request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
	               // Returns before any connection exists. The finally block still runs but finds
	               // conn null.
	               return mapping.findForward(forward);
	            }

	         } catch (SQLException sqle) {

	            // Any SQL error from the count or search lands here and leaves the forward at
	            // failure.
	            request.setAttribute("ERROR_ACTION", request.getRequestURI());
	            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
	            // String.valueOf gives the text null for a missing message, and newlines become
	            // spaces so it stays on one line.
	            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
	         } finally {
	            // Attempts to close the connection on every path, and discards any error from
	            // close.
	            try {
	               if (conn != null) {
	                  conn.close();
	               }
	            } catch (Exception ex) {
	            }
	         }

	         // The forward is success, not-found or failure, depending on which branch ran above.
	         return mapping.findForward(forward);
	      }

	      // Reached only when the session has no user attribute.
	      return mapping.findForward("nullSession");
	   }
}
