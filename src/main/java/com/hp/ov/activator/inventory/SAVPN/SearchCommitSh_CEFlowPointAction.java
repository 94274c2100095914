/*
 * Handles a Struts search submission for Sh_CEFlowPoint records. Its own execute replaces the one
 * inherited from SearchCommitSh_FlowPointAction. After confirming a logged-in user and reading the
 * display-tag page number, it fills an Sh_CEFlowPoint search bean from the non-empty form fields.
 * The bean is used first for a total count and then for one ten-row page, both on a connection
 * from the datasource named in the request. The page is saved in the session under tab_name and
 * the total on the request. The connection is closed in finally whatever branch was taken.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_CEFlowPoint;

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
 * <p>Perform search integration</p>
 */
public class SearchCommitSh_CEFlowPointAction extends SearchCommitSh_FlowPointAction implements Sh_CEFlowPointConstants {

  /**
   * Replaces the parent's execute without calling super. Every outcome is a forward named
   * nullSession, failure, success or not-found.
   */
  @Override
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
  {
    String sFwd;
    // A missing "user" session attribute short-circuits to nullSession. Past that check, sFwd
    // defaults to failure.
    if (request.getSession() != null && request.getSession().getAttribute("user") != null)
      sFwd = "failure";
    else
      return mapping.findForward("nullSession");

    ActionMessages errors = new ActionMessages();

    Connection connection = null;
    //results navigation
    String pParamName = new ParamEncoder("elementSearch").encodeParameterName(org.displaytag.tags.TableTagParameters.PARAMETER_PAGE);
    // Ten rows per page drive both the start index and the row limit. pageNr is 1 unless the page
    // parameter is sent.
    int resultsRange = 10;
    int pageNr = 1;
    if (request.getParameter(pParamName) != null)
    {
      // The page value is parsed outside the try, so non-numeric input raises
      // NumberFormatException instead of a failure forward.
      pageNr = Integer.parseInt(request.getParameter(pParamName));
    }

      try {
        Sh_CEFlowPointForm Sh_CEFlowPointForm = (Sh_CEFlowPointForm) form;
        getResources(request);

        // get datasource by the name given in the request
        String dataSourceName = request.getParameter("datasource");
        // An empty or absent datasource name returns failure with datasource.empty.errorMessage
        // before any connection is opened.
        if (dataSourceName == null || dataSourceName.equals("")) {
          sFwd = "failure";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          return mapping.findForward(sFwd);
        }
        String tabName = request.getParameter("tab_name");

        DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceName);

        if (dataSource != null) {
          connection = dataSource.getConnection();

          com.hp.ov.activator.vpn.inventory.Sh_CEFlowPoint Sh_CEFlowPoint = new com.hp.ov.activator.vpn.inventory.Sh_CEFlowPoint();
          // The inner SearchBean class needs an enclosing Sh_CEFlowPoint, which is why one is
          // constructed here.
          Sh_CEFlowPoint.SearchBean searchBean = Sh_CEFlowPoint.new SearchBean();

          
            // Each of the ten criteria is set only when the form value is non-null and non-empty,
            // so blank fields leave those criteria unset on the bean.
            if (Sh_CEFlowPointForm.getTerminationpointid() != null && !Sh_CEFlowPointForm.getTerminationpointid().equals(""))
            {
              searchBean.setTerminationpointid(Sh_CEFlowPointForm.getTerminationpointid());
            }
            if (Sh_CEFlowPointForm.getAttachmentid() != null && !Sh_CEFlowPointForm.getAttachmentid().equals(""))
            {
              searchBean.setAttachmentid(Sh_CEFlowPointForm.getAttachmentid());
            }
            if (Sh_CEFlowPointForm.getQosprofile_in() != null && !Sh_CEFlowPointForm.getQosprofile_in().equals(""))
            {
              searchBean.setQosprofile_in(Sh_CEFlowPointForm.getQosprofile_in());
            }
            if (Sh_CEFlowPointForm.getQosprofile_out() != null && !Sh_CEFlowPointForm.getQosprofile_out().equals(""))
            {
              searchBean.setQosprofile_out(Sh_CEFlowPointForm.getQosprofile_out());
            }
            if (Sh_CEFlowPointForm.getRatelimit_in() != null && !Sh_CEFlowPointForm.getRatelimit_in().equals(""))
            {
              searchBean.setRatelimit_in(Sh_CEFlowPointForm.getRatelimit_in());
            }
            if (Sh_CEFlowPointForm.getRatelimit_out() != null && !Sh_CEFlowPointForm.getRatelimit_out().equals(""))
            {
              searchBean.setRatelimit_out(Sh_CEFlowPointForm.getRatelimit_out());
            }
            if (Sh_CEFlowPointForm.getMarker() != null && !Sh_CEFlowPointForm.getMarker().equals(""))
            {
              searchBean.setMarker(Sh_CEFlowPointForm.getMarker());
            }
            if (Sh_CEFlowPointForm.getUploadstatus() != null && !Sh_CEFlowPointForm.getUploadstatus().equals(""))
            {
              searchBean.setUploadstatus(Sh_CEFlowPointForm.getUploadstatus());
            }
            if (Sh_CEFlowPointForm.getDbprimarykey() != null && !Sh_CEFlowPointForm.getDbprimarykey().equals(""))
            {
              searchBean.setDbprimarykey(Sh_CEFlowPointForm.getDbprimarykey());
            }
            if (Sh_CEFlowPointForm.getNe_id() != null && !Sh_CEFlowPointForm.getNe_id().equals(""))
            {
              searchBean.setNe_id(Sh_CEFlowPointForm.getNe_id());
            }
          // Counting with the bean alone, with no paging map, gives the total matches over all
          // pages. This is later exposed as resultSize.
          int resultSize = com.hp.ov.activator.vpn.inventory.Sh_CEFlowPoint.searchCount(connection, searchBean);

          Map <String, Object>hash = new HashMap<String, Object>();
          // The start row is 1-based. Page 4 gives (4 - 1) * 10 + 1 = 31, so the search is limited
          // to rows 31 to 40.
          hash.put("starting.index", new Integer((pageNr - 1) * resultsRange + 1));
          hash.put("max.number.results", resultsRange);
          hash.put("advanced", Boolean.valueOf(true));
          com.hp.ov.activator.vpn.inventory.Sh_CEFlowPoint[] results = com.hp.ov.activator.vpn.inventory.Sh_CEFlowPoint.search(connection, searchBean, hash);
          List<com.hp.ov.activator.vpn.inventory.Sh_CEFlowPoint> resultResults = new ArrayList<com.hp.ov.activator.vpn.inventory.Sh_CEFlowPoint>();
          // When search returns null or no rows, the session is left unchanged and the action
          // forwards to not-found with a search.results.empty warning.
          if (results != null && results.length > 0) {
            for (int i = 0; i < results.length; i++)
              resultResults.add(results[i]);
            // The page list is written only when tab_name is non-empty and the session slot under
            // it is free or already a List. Any other object under that name is kept, and the
            // action warns with search.results.tab_name.empty and fails.
            if (tabName != null && !tabName.equals("")
                    && (request.getSession().getAttribute(tabName) == null
                    || request.getSession().getAttribute(tabName) instanceof List)) {
              request.getSession().setAttribute(tabName, resultResults);
              //count results
              request.setAttribute("resultSize", new Integer(resultSize));
              sFwd = "success";
            } else {
              ActionMessage actionMsg = new ActionMessage("search.results.tab_name.empty");
              errors.add("warning", actionMsg);
              saveErrors(request, errors);
              sFwd = "failure";
            }
          } else {
            ActionMessage actionMsg = new ActionMessage("search.results.empty");
            errors.add("warning", actionMsg);
            saveErrors(request, errors);
            sFwd = "not-found";
          }
        } else {
          // A datasource name that does not resolve sets error attributes and fails rather than
          // throwing.
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
          sFwd = "failure";
        }
      } catch (SQLException sqle) {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
        // String.valueOf shields against a null message, and newlines are replaced with spaces for
        // the error page.
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
        sFwd = "failure";
      } finally {
        // Failures while closing are discarded so that the selected forward is still returned.
        try {
          if (connection != null) {
            connection.close();
            connection = null;
          }
        } catch (Exception e) {
        }
      }
      return mapping.findForward(sFwd);
 }
}
