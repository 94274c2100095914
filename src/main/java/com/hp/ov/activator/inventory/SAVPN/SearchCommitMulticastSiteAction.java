/*
 * Runs a paged multicast-site search for a logged-in session and picks the Struts forward that
 * shows the outcome. execute reads the page number from the display-table paging parameter and
 * copies each filled-in form field into a MulticastSite.SearchBean. It then asks MulticastSite for
 * the total match count and for one page of rows, over a connection from the named datasource. The
 * page is stored in the session under the name given by the tab_name request parameter, and the
 * total goes into the request as resultSize, so the results view reads both. Error paths leave the
 * forward as failure or not-found and put message keys in the request.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MulticastSite;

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
 * This class represents the logic that permits specify what values has to be set on DAO to perform
 * the template search.
 */
public class SearchCommitMulticastSiteAction extends Action implements MulticastSiteConstants {

   /**
    * In this method it is possible define the logic to build the bean object with parameter values and perform
    * the search on DAO.
    */
   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
         HttpServletResponse response)
         throws IOException, ServletException, ParseException {

      // Without a user attribute in the session no search runs, and the nullSession forward is
      // returned.
      if ((request.getSession() != null) && request.getSession().getAttribute("user") != null) {

         // Stays failure unless a page of results is stored, so each error branch below falls
         // through to it.
         String forward = "failure";
         ActionMessages msgs = new ActionMessages();
         Connection conn = null;

         // Builds the encoded page parameter name that the display table with id elementSearch
         // uses in its paging links.
         String pageParam = new ParamEncoder("elementSearch").encodeParameterName("p");
         int pageSize = 10;
         int currentPageNum = 1;
         // Page 1 is used when the parameter is absent. A non-numeric value throws
         // NumberFormatException here, outside the try block, so it never reaches the error
         // forwards.
         if (request.getParameter(pageParam) != null) {
            currentPageNum = Integer.parseInt((request.getParameter(pageParam)));
         }

         MulticastSite[] result = null;
         try {
            MulticastSiteForm bForm = (MulticastSiteForm)form;
            getResources(request);

            String datasourceName = request.getParameter("datasource");

            // An absent or empty datasource name returns failure at once. The finally block still
            // runs, but no connection has been opened yet.
            if (datasourceName != null && !datasourceName.equals("")) {

               String tab_name = request.getParameter("tab_name");

               DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
               if (datasource != null) {
                  conn = datasource.getConnection();
                  MulticastSite.SearchBean bean = new MulticastSite().new SearchBean();

   						// Blank form fields are skipped, so only the fields the user filled in are
   						// set on the bean.
   						if(bForm.getAttachmentid() != null && !bForm.getAttachmentid().equals(""))
   							bean.setAttachmentid(bForm.getAttachmentid());

   						if(bForm.getMulticastloopbackaddress() != null && !bForm.getMulticastloopbackaddress().equals(""))
   							bean.setMulticastloopbackaddress(bForm.getMulticastloopbackaddress());

   						if(bForm.getVirtualtunnelid() != null && !bForm.getVirtualtunnelid().equals(""))
   							bean.setVirtualtunnelid(bForm.getVirtualtunnelid());

   						if(bForm.getRpmode() != null && !bForm.getRpmode().equals(""))
   							bean.setRpmode(bForm.getRpmode());

   						if(bForm.getRpaddress() != null && !bForm.getRpaddress().equals(""))
   							bean.setRpaddress(bForm.getRpaddress());

   						if(bForm.getMsdplocaladdress() != null && !bForm.getMsdplocaladdress().equals(""))
   							bean.setMsdplocaladdress(bForm.getMsdplocaladdress());

   						if(bForm.getMsdppeeraddress() != null && !bForm.getMsdppeeraddress().equals(""))
   							bean.setMsdppeeraddress(bForm.getMsdppeeraddress());


                  // The total is counted before the page query. It feeds resultSize for the pager,
                  // while result holds at most pageSize rows.
                  int resultSize = MulticastSite.searchCount(conn, bean);

                  Map<String, Object> params = new HashMap<String, Object>();
                  // Turns the page number into a 1-based row index. For example, page 3 gives (3 -
                  // 1) * 10 + 1 = 21, which asks for rows 21 to 30.
                  params.put("starting.index", ((currentPageNum - 1) * pageSize) + 1);
                  params.put("max.number.results", pageSize);
                  params.put("advanced", Boolean.TRUE);

   					   result = MulticastSite.search(conn, bean, params);

                  List searchResults = new ArrayList();

                  if (result != null && result.length > 0) {

                     for (int i = 0; i < result.length; i++) {
                        searchResults.add(result[i]);
                     }

                     // The list is stored only when tab_name is given and that session slot is
                     // empty or already holds a List, so an object of another type under that name
                     // is never replaced. Otherwise a warning is saved and the forward stays
                     // failure.
                     if (tab_name != null && !tab_name.equals("")
                             && (request.getSession().getAttribute(tab_name) == null
                             || request.getSession().getAttribute(tab_name) instanceof List)) {

                        request.getSession().setAttribute(tab_name, searchResults);
                        request.setAttribute("resultSize", new Integer(resultSize));
                        forward = "success";
                     } else {
                        msgs.add("warning", new ActionMessage("search.results.tab_name.empty"));
                        saveErrors(request, msgs);
                     }
                  } else {
                     // A null or empty page forwards to not-found with a warning.
                     forward = "not-found";
                     msgs.add("warning", new ActionMessage("search.results.empty"));
                     saveErrors(request, msgs);
                  }
               } else {

                  // The name did not resolve to a datasource, so error attributes are set and the
                  // forward stays failure.
                  request.setAttribute("ERROR_ACTION", request.getRequestURI());
                  request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
               }

            } else {

               forward = "failure";
               request.setAttribute("ERROR_ACTION", request.getRequestURI());
               request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
               return mapping.findForward(forward);
            }

         } catch (SQLException sqle) {

            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into the text null, and newlines become spaces
            // so the message stays on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
         } finally {
            // Runs on every path once a connection exists, including the SQLException path, and
            // any error from close is discarded.
            try {
               if (conn != null) {
                  conn.close();
               }
            } catch (Exception ex) {
            }
         }

         return mapping.findForward(forward);
      }

      return mapping.findForward("nullSession");
   }
}
