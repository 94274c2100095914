/*
 * Handles the access flow search form. After checking for a logged-in user and a datasource name,
 * it builds an AccessFlow.SearchBean from the non-blank form fields, counts the matches and loads
 * the requested page of up to 10 flows. The flows go into the session under the tab_name parameter
 * and the total into the request as resultSize. The chosen forward is nullSession, failure,
 * not-found or success, and the connection taken from the datasource lives only for this call and
 * is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AccessFlow;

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

@SuppressWarnings("deprecation")
public class SearchCommitAccessFlowAction extends SearchCommitServiceAction implements AccessFlowConstants {
  /**
   * This override does the whole search itself and never calls super.execute.
   */
  @Override
  @SuppressWarnings("unchecked")
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                               HttpServletResponse response) throws IOException, ServletException, ParseException {

    // Without a user in the session nothing else runs and nullSession is returned.
    if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
      return mapping.findForward("nullSession");

    String target = "failure";

    ActionMessages errors = new ActionMessages();
    Connection con = null;
    // displaytag encodes the page parameter per table id, here elementSearch, so this reads the
    // page chosen in that table's paging links.
    ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
    final String encodedPageParameter = paramEncoder.encodeParameterName("p");
    int MAX_PAGE_ITEMS = 10;
    int RESULT_NUMBER = MAX_PAGE_ITEMS;
    int pageNumber = 1;

    // No page parameter means page 1; a non-numeric one makes parseInt throw NumberFormatException
    // outside the try, so it is not mapped to failure.
    if (request.getParameter(encodedPageParameter) != null)
      pageNumber = Integer.parseInt(request.getParameter(encodedPageParameter));

    // Converts the page into a 1-based first row, e.g. page 4 gives (4 - 1) * 10 + 1 = 31.
    int min = (pageNumber - 1) * MAX_PAGE_ITEMS + 1;

    DataSource ds = null;

    try {
      AccessFlowForm accessFlowForm = (AccessFlowForm) form;
      getResources(request);
      String datasource = request.getParameter("datasource");

      // An empty datasource name is rejected with an error message key before any connection
      // exists.
      if ((datasource == null) || datasource.equals("")) {
        target = "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return mapping.findForward(target);
      }

      String tabName = request.getParameter("tab_name");

      // A name that does not resolve leaves ds null and falls through to the not-found message
      // after the search block.
      ds = InventoryTreeServlet.getDatasource(datasource);

      if (ds != null) {
        con = ds.getConnection();
        AccessFlow object = new AccessFlow();
        AccessFlow.SearchBean service = object.new SearchBean();

        // Each criterion is copied only when it is non-null and non-empty, so blank fields never
        // reach the bean.
        if ((accessFlowForm.getServiceid() != null) && !accessFlowForm.getServiceid().equals(""))
          service.setServiceid(accessFlowForm.getServiceid());

        if ((accessFlowForm.getCustomerid() != null) && !accessFlowForm.getCustomerid().equals(""))
          service.setCustomerid(accessFlowForm.getCustomerid());

        if ((accessFlowForm.getContactperson() != null) && !accessFlowForm.getContactperson().equals(""))
          service.setContactperson(accessFlowForm.getContactperson());

        if ((accessFlowForm.getServicename() != null) && !accessFlowForm.getServicename().equals(""))
          service.setServicename(accessFlowForm.getServicename());

        // The three date criteria are handed to the bean as the raw strings from the form; this
        // method does no parsing.
        if ((accessFlowForm.getInitiationdate() != null) && !accessFlowForm.getInitiationdate().equals(""))
          service.setInitiationdate(accessFlowForm.getInitiationdate());

        if ((accessFlowForm.getActivationdate() != null) && !accessFlowForm.getActivationdate().equals(""))
          service.setActivationdate(accessFlowForm.getActivationdate());

        if ((accessFlowForm.getModificationdate() != null) && !accessFlowForm.getModificationdate().equals(""))
          service.setModificationdate(accessFlowForm.getModificationdate());

        if ((accessFlowForm.getState() != null) && !accessFlowForm.getState().equals(""))
          service.setState(accessFlowForm.getState());

        if ((accessFlowForm.getType() != null) && !accessFlowForm.getType().equals(""))
          service.setType(accessFlowForm.getType());

        if ((accessFlowForm.getComments() != null) && !accessFlowForm.getComments().equals(""))
          service.setComments(accessFlowForm.getComments());

        if ((accessFlowForm.getSiteid() != null) && !accessFlowForm.getSiteid().equals(""))
          service.setSiteid(accessFlowForm.getSiteid());

        if ((accessFlowForm.getVlanid() != null) && !accessFlowForm.getVlanid().equals(""))
          service.setVlanid(accessFlowForm.getVlanid());

        if ((accessFlowForm.getPe_status() != null) && !accessFlowForm.getPe_status().equals(""))
          service.setPe_status(accessFlowForm.getPe_status());

        if ((accessFlowForm.getCe_status() != null) && !accessFlowForm.getCe_status().equals(""))
          service.setCe_status(accessFlowForm.getCe_status());

        if ((accessFlowForm.getAccessnw_status() != null) && !accessFlowForm.getAccessnw_status().equals(""))
          service.setAccessnw_status(accessFlowForm.getAccessnw_status());

        if ((accessFlowForm.getAsbr_status() != null) && !accessFlowForm.getAsbr_status().equals(""))
          service.setAsbr_status(accessFlowForm.getAsbr_status());

        // The total is counted with the bean alone, before the paged fetch, and is later published
        // as resultSize.
        int resultSize = AccessFlow.searchCount(con, service);

        Map map = new HashMap();

        // These keys tell AccessFlow.search where the page starts and how many rows it may return;
        // page 1 gives starting.index 1 and max.number.results 10.
        map.put("starting.index", new Integer(min));

        map.put("max.number.results", new Integer(RESULT_NUMBER));

        map.put("advanced", new Boolean(true));

        AccessFlow[] results = AccessFlow.search(con, service, map);

        List accessFlows = new ArrayList();

        // A null or empty page ends in not-found with the search.results.empty warning and leaves
        // the session unchanged.
        if ((results != null) && (results.length > 0)) {
          for (int i = 0; i < results.length; i++) {
            accessFlows.add(results[i]);
          }
          // The session slot named by tab_name is written only if it is unset or already a List; a
          // blank tab name or a slot holding another type gives the tab_name warning and the
          // failure forward.
          if ((tabName != null) && !tabName.equals("")
                  && (request.getSession().getAttribute(tabName) == null
                  || request.getSession().getAttribute(tabName) instanceof List)) {
            request.getSession().setAttribute(tabName, accessFlows);
          } else {
            errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
            saveErrors(request, errors);

            return mapping.findForward("failure");
          }
          // resultSize is set only on this path, after the list has been stored.
          request.setAttribute("resultSize", new Integer(resultSize));
        } else {
          errors.add("warning", new ActionMessage("search.results.empty"));
          saveErrors(request, errors);
          return mapping.findForward("not-found");
        }
        return mapping.findForward("success");
      }
      // Only the unresolved-datasource path gets here, and target is still failure.
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
    }
    catch (SQLException e) {
      target = "failure";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
    } finally {
      // Close failures are swallowed so the forward chosen above still stands.
      try {
        if (con != null)
          con.close();
      }
      catch (Exception e) {}
    }

    return mapping.findForward(target);
  }
}
