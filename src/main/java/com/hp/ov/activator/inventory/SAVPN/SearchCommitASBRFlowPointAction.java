/*
 * Runs the search submitted from the ASBR flow point search form and picks the Struts forward that
 * shows its outcome. The request must carry a logged-in user and a datasource name. Each non-blank
 * form field becomes a criterion on an ASBRFlowPoint.SearchBean, which is used first for a count
 * and then for a fetch of one page of at most 10 rows. The page goes into the session under the
 * tab_name parameter and the count into the request as resultSize, and the connection opened for
 * this is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ASBRFlowPoint;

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

public class SearchCommitASBRFlowPointAction extends Action implements ASBRFlowPointConstants {

  public ActionForward execute(ActionMapping mapping, ActionForm form,
                              HttpServletRequest request, HttpServletResponse response)
                   throws IOException, ServletException, ParseException {

    // A session without the user attribute ends the request here with nullSession, before any
    // parameter or form field is read.
    if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
      return (mapping.findForward("nullSession"));
    }


    String target = "failure";
    ActionMessages errors = new ActionMessages();
    Connection con = null;
    // The page number arrives under the parameter name that displaytag encodes for the table id
    // elementSearch, so that table's paging links decide which page is fetched.
    ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
    final String encodedPageParameter = paramEncoder.encodeParameterName("p");
    int MAX_PAGE_ITEMS = 10;
    int RESULT_NUMBER = MAX_PAGE_ITEMS;
    int pageNumber = 1;

    if (request.getParameter(encodedPageParameter) != null) {
      // A missing parameter keeps page 1; a non-numeric value makes parseInt throw
      // NumberFormatException before the try, so it is not turned into a failure forward.
      pageNumber = Integer.parseInt(request.getParameter(encodedPageParameter));
    }
    // The starting row is 1-based: page 1 gives 1, and page 3 gives (3 - 1) * 10 + 1 = 21.
    int min = (pageNumber - 1) * MAX_PAGE_ITEMS + 1;


    DataSource ds = null;

    try {
      ASBRFlowPointForm asbrFlowPointForm = (ASBRFlowPointForm) form;
      getResources(request);
      String datasource = request.getParameter("datasource");

      // A blank datasource name returns before any connection is opened, so the finally block has
      // nothing to close.
      if ((datasource == null) || datasource.equals("")) {
        target = "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

        return (mapping.findForward(target));
      }
      String tabName = request.getParameter("tab_name");

      // When the name does not resolve, ds is null, the search block is skipped and the
      // datasource-not-found message below goes with the failure forward.
      ds = InventoryTreeServlet.getDatasource(datasource);
      if (ds != null) {
        con = ds.getConnection();
        ASBRFlowPoint object = new ASBRFlowPoint();
        ASBRFlowPoint.SearchBean asbrFlowPointBean = object.new SearchBean();

        // Only non-null, non-empty form values are copied, so a blank field leaves that property
        // of the search bean untouched rather than set to an empty string.
        if ((asbrFlowPointForm.getTerminationpointid() != null) && !asbrFlowPointForm.getTerminationpointid().equals(""))
          asbrFlowPointBean.setTerminationpointid(asbrFlowPointForm.getTerminationpointid());
        if ((asbrFlowPointForm.getAsbrserviceid() != null) && !asbrFlowPointForm.getAsbrserviceid().equals(""))
          asbrFlowPointBean.setAsbrserviceid(asbrFlowPointForm.getAsbrserviceid());
        if ((asbrFlowPointForm.getVrfname() != null) && !asbrFlowPointForm.getVrfname().equals(""))
          asbrFlowPointBean.setVrfname(asbrFlowPointForm.getVrfname());
        if ((asbrFlowPointForm.getQosprofile_in() != null) && !asbrFlowPointForm.getQosprofile_in().equals(""))
          asbrFlowPointBean.setQosprofile_in(asbrFlowPointForm.getQosprofile_in());
        if ((asbrFlowPointForm.getQosprofile_out() != null) && !asbrFlowPointForm.getQosprofile_out().equals(""))
          asbrFlowPointBean.setQosprofile_out(asbrFlowPointForm.getQosprofile_out());
        if ((asbrFlowPointForm.getRatelimit_in() != null) && !asbrFlowPointForm.getRatelimit_in().equals(""))
          asbrFlowPointBean.setRatelimit_in(asbrFlowPointForm.getRatelimit_in());
        if ((asbrFlowPointForm.getRatelimit_out() != null) && !asbrFlowPointForm.getRatelimit_out().equals(""))
          asbrFlowPointBean.setRatelimit_out(asbrFlowPointForm.getRatelimit_out());
        if ((asbrFlowPointForm.getProtocol() != null) && !asbrFlowPointForm.getProtocol().equals(""))
          asbrFlowPointBean.setProtocol(asbrFlowPointForm.getProtocol());
        if ((asbrFlowPointForm.getPe_interfaceip() != null) && !asbrFlowPointForm.getPe_interfaceip().equals(""))
          asbrFlowPointBean.setPe_interfaceip(asbrFlowPointForm.getPe_interfaceip());
        if ((asbrFlowPointForm.getCe_interfaceip() != null) && !asbrFlowPointForm.getCe_interfaceip().equals(""))
          asbrFlowPointBean.setCe_interfaceip(asbrFlowPointForm.getCe_interfaceip());

        // The count uses the same bean but no paging map, and that number, not the length of the
        // page, is what the view gets as resultSize.
        int resultSize = ASBRFlowPoint.searchCount(con, asbrFlowPointBean);
        Map map = new HashMap();
        // For page 2 the map holds starting.index 11 and max.number.results 10.
        map.put("starting.index", new Integer(min));
        map.put("max.number.results", new Integer(RESULT_NUMBER));
        map.put("advanced", new Boolean(true));

        ASBRFlowPoint[] results = ASBRFlowPoint.search(con, asbrFlowPointBean, map);
        List asbrFlowPoint = new ArrayList();

        // A null or empty page sends the not-found forward with a warning and stores nothing in
        // the session.
        if ((results != null) && (results.length > 0))
        {
          for (int i = 0; i < results.length; i++) {
            asbrFlowPoint.add(results[i]);
          }

          // The list is stored only when tab_name is given and its session slot is empty or
          // already holds a List, so an object of another type under that name is never
          // overwritten; otherwise the search ends in failure.
          if ((tabName != null) && !tabName.equals("")
                  && (request.getSession().getAttribute(tabName) == null
                  || request.getSession().getAttribute(tabName) instanceof List)) {
            request.getSession().setAttribute(tabName, asbrFlowPoint);
          }
          else {
            errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
            saveErrors(request, errors);

            return (mapping.findForward("failure"));
          }

          request.setAttribute("resultSize", new Integer(resultSize));
        }
        else {
          errors.add("warning", new ActionMessage("search.results.empty"));
          saveErrors(request, errors);

          return (mapping.findForward("not-found"));
        }

        return (mapping.findForward("success"));
      }

      // Reached only when the datasource name did not resolve; the method then falls through to
      // the failure forward.
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
    }
    catch (SQLException e) {
      target = "failure";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
    } finally {
      // Errors from close are ignored so that they cannot replace the forward already chosen.
      try {
        if (con != null)
          con.close();
      }
      catch (Exception e) {
      }
    }
    return (mapping.findForward(target));
  }
}
