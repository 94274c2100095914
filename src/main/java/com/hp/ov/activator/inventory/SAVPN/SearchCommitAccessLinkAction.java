/*
 * Searches access links from the access link search form and sends the user to the matching Struts
 * forward. It rejects requests without a session user or a datasource name, turns each non-blank
 * form field into a criterion on an AccessLink.SearchBean, counts the matches and fetches one page
 * of at most 10 links. The links go into the session under the tab_name parameter and the count
 * into the request as resultSize. The connection opened from the resolved datasource is closed in
 * the finally block however the try ends.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.SearchCommitLinkAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AccessLink;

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

public class SearchCommitAccessLinkAction extends SearchCommitLinkAction implements AccessLinkConstants {
  /**
   * Replaces the parent's execute completely; super.execute is not called.
   */
  @Override
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                              HttpServletResponse response) throws IOException, ServletException, ParseException {

    // A session lacking the user attribute returns nullSession at once.
    if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
      return (mapping.findForward("nullSession"));

    String target = "failure";


    ActionMessages errors = new ActionMessages();
    Connection con = null;
    // Reads the page number under the name displaytag gives to parameter p for the elementSearch
    // table.
    ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
    final String encodedPageParameter = paramEncoder.encodeParameterName("p");
    int MAX_PAGE_ITEMS = 10;
    int RESULT_NUMBER = MAX_PAGE_ITEMS;
    int pageNumber = 1;

    // Defaults to page 1; a non-numeric value throws NumberFormatException here, before the try,
    // so no failure forward is chosen for it.
    if (request.getParameter(encodedPageParameter) != null) {
      pageNumber = Integer.parseInt(request.getParameter(encodedPageParameter));
    }
    // First row of the page, counted from 1: page 2 gives (2 - 1) * 10 + 1 = 11.
    int min = (pageNumber - 1) * MAX_PAGE_ITEMS + 1;


    DataSource ds = null;
    try {
      AccessLinkForm accessLinkForm = (AccessLinkForm) form;
      getResources(request);
      String datasource = request.getParameter("datasource");
      // A blank datasource returns failure before a connection is opened.
      if ((datasource == null) || datasource.equals("")) {
        target = "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return (mapping.findForward(target));
      }
      String tabName = request.getParameter("tab_name");
      // If the name does not resolve, the search block is skipped and the datasource-not-found
      // message is set below.
      ds = InventoryTreeServlet.getDatasource(datasource);
      if (ds != null) {
        con = ds.getConnection();
        AccessLink object = new AccessLink();
        AccessLink.SearchBean accessLink = object.new SearchBean();

        // Blank form values are skipped so they are never copied into the search bean.
        if ((accessLinkForm.getLinkid() != null) && !accessLinkForm.getLinkid().equals(""))
          accessLink.setLinkid(accessLinkForm.getLinkid());
        if ((accessLinkForm.getName() != null) && !accessLinkForm.getName().equals(""))
          accessLink.setName(accessLinkForm.getName());
        if ((accessLinkForm.getNe1() != null) && !accessLinkForm.getNe1().equals(""))
          accessLink.setNe1(accessLinkForm.getNe1());
        if ((accessLinkForm.getTp1() != null) && !accessLinkForm.getTp1().equals(""))
          accessLink.setTp1(accessLinkForm.getTp1());
        if ((accessLinkForm.getNe2() != null) && !accessLinkForm.getNe2().equals(""))
          accessLink.setNe2(accessLinkForm.getNe2());
        if ((accessLinkForm.getTp2() != null) && !accessLinkForm.getTp2().equals(""))
          accessLink.setTp2(accessLinkForm.getTp2());
        if ((accessLinkForm.getType() != null) && !accessLinkForm.getType().equals(""))
          accessLink.setType(accessLinkForm.getType());
        if ((accessLinkForm.getAttachmentid() != null) && !accessLinkForm.getAttachmentid().equals(""))
          accessLink.setAttachmentid(accessLinkForm.getAttachmentid());
        if ((accessLinkForm.getNnmi_uuid() != null) && !accessLinkForm.getNnmi_uuid().equals(""))
          accessLink.setNnmi_uuid(accessLinkForm.getNnmi_uuid());
        if ((accessLinkForm.getNnmi_id() != null) && !accessLinkForm.getNnmi_id().equals(""))
          accessLink.setNnmi_id(accessLinkForm.getNnmi_id());
        // Only the first value is tested for being blank; the companion value from
        // getNnmi_lastupdatedata___ is passed along as it is.
        if ((accessLinkForm.getNnmi_lastupdatedata() != null) &&
            !accessLinkForm.getNnmi_lastupdatedata().equals("")) {
          accessLink.setNnmi_lastupdatedata(
                  accessLinkForm.getNnmi_lastupdatedata(),
                  accessLinkForm.getNnmi_lastupdatedata___());
        }

        // The count comes from the bean without the paging map and becomes resultSize on success.
        int resultSize = AccessLink.searchCount(con, accessLink);
        Map map = new HashMap();
        map.put("starting.index", new Integer(min));
        map.put("max.number.results", new Integer(RESULT_NUMBER));
        map.put("advanced", Boolean.valueOf(true));

        AccessLink[] results = AccessLink.search(con, accessLink, map);
        List accessLinks = new ArrayList();
        // A null or empty page gives the search.results.empty warning and the not-found forward.
        if ((results != null) && (results.length > 0)) {
          for (int i = 0; i < results.length; i++) {
            accessLinks.add(results[i]);
          }
          // The list replaces the session value under tab_name only when that value is absent or a
          // List; a blank tab name or another type yields a warning and failure.
          if ((tabName != null) && !tabName.equals("")
                  && (request.getSession().getAttribute(tabName) == null
                  || request.getSession().getAttribute(tabName) instanceof List)) {
            request.getSession().setAttribute(tabName, accessLinks);
          } else {
            errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
            saveErrors(request, errors);
            return (mapping.findForward("failure"));
          }
          request.setAttribute("resultSize", new Integer(resultSize));
        } else {
          errors.add("warning", new ActionMessage("search.results.empty"));
          saveErrors(request, errors);
          return (mapping.findForward("not-found"));
        }
        return (mapping.findForward("success"));
      }
      // Reached only when the datasource did not resolve; the method then returns the failure
      // forward.
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
    } catch (SQLException e) {
      target = "failure";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
    } finally {
      // Any error while closing is ignored so the chosen forward is still returned.
      try {
        if (con != null) {
          con.close();
        }
      }
      catch (Exception closeException)
      {
      }
    }return (mapping.findForward(target));
  }
}
