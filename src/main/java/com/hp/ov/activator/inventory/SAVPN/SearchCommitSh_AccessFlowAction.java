/*
 * Handles a Struts search submission for Sh_AccessFlow records. It replaces the inherited
 * SearchCommitSh_ServiceAction execute with its own flow. It first requires a logged-in user and
 * reads the display-tag page number, then copies every non-empty field of the form into an
 * Sh_AccessFlow search bean. The bean drives a total count and a paged search on a connection from
 * the datasource named in the request. A non-empty page is kept in the session under tab_name,
 * while each error path records message keys and picks a forward. The connection is always
 * released in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_AccessFlow;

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
public class SearchCommitSh_AccessFlowAction extends SearchCommitSh_ServiceAction implements Sh_AccessFlowConstants {

  /**
   * Overrides the parent's execute and never calls super, so none of the parent's search logic
   * runs for this form. The forward is one of nullSession, failure, success or not-found.
   */
  @Override
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
  {
    String sFwd;
    // Without a "user" session attribute the action returns nullSession immediately. Otherwise
    // sFwd begins as failure until a branch sets it.
    if (request.getSession() != null && request.getSession().getAttribute("user") != null)
      sFwd = "failure";
    else
      return mapping.findForward("nullSession");

    ActionMessages errors = new ActionMessages();

    Connection connection = null;
    //results navigation
    String pParamName = new ParamEncoder("elementSearch").encodeParameterName(org.displaytag.tags.TableTagParameters.PARAMETER_PAGE);
    // A page size of 10 is used both to compute the start row and as the row limit. Page 1 is
    // assumed when no page parameter is present.
    int resultsRange = 10;
    int pageNr = 1;
    if (request.getParameter(pParamName) != null)
    {
      // This parse runs before the try block. A non-numeric page value therefore propagates as
      // NumberFormatException rather than becoming a failure forward.
      pageNr = Integer.parseInt(request.getParameter(pParamName));
    }

      try {
        Sh_AccessFlowForm Sh_AccessFlowForm = (Sh_AccessFlowForm) form;
        getResources(request);

        // get datasource by the name given in the request
        String dataSourceName = request.getParameter("datasource");
        // An absent or empty datasource name ends the request before a connection is taken. The
        // finally block still runs, but with connection null.
        if (dataSourceName == null || dataSourceName.equals("")) {
          sFwd = "failure";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          return mapping.findForward(sFwd);
        }
        String tabName = request.getParameter("tab_name");

        // An unknown name yields a null DataSource, which is handled in the else branch below with
        // datasource.not_found_in_session.errorMessage.
        DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceName);

        if (dataSource != null) {
          connection = dataSource.getConnection();

          com.hp.ov.activator.vpn.inventory.Sh_AccessFlow Sh_AccessFlow = new com.hp.ov.activator.vpn.inventory.Sh_AccessFlow();
          // SearchBean is a non-static inner class. The Sh_AccessFlow instance created just above
          // only acts as its enclosing object.
          Sh_AccessFlow.SearchBean searchBean = Sh_AccessFlow.new SearchBean();

          
            // All eighteen criteria below follow one rule: a value is set on the bean only when it
            // is non-null and not the empty string. Leaving a field blank on the form therefore
            // leaves that criterion unset.
            if (Sh_AccessFlowForm.getServiceid() != null && !Sh_AccessFlowForm.getServiceid().equals(""))
            {
              searchBean.setServiceid(Sh_AccessFlowForm.getServiceid());
            }
            if (Sh_AccessFlowForm.getCustomerid() != null && !Sh_AccessFlowForm.getCustomerid().equals(""))
            {
              searchBean.setCustomerid(Sh_AccessFlowForm.getCustomerid());
            }
            if (Sh_AccessFlowForm.getServicename() != null && !Sh_AccessFlowForm.getServicename().equals(""))
            {
              searchBean.setServicename(Sh_AccessFlowForm.getServicename());
            }
            // The three date criteria are passed to the bean as the form returns them. No
            // conversion happens in this action.
            if (Sh_AccessFlowForm.getInitiationdate() != null && !Sh_AccessFlowForm.getInitiationdate().equals(""))
            {
              searchBean.setInitiationdate(Sh_AccessFlowForm.getInitiationdate());
            }
            if (Sh_AccessFlowForm.getActivationdate() != null && !Sh_AccessFlowForm.getActivationdate().equals(""))
            {
              searchBean.setActivationdate(Sh_AccessFlowForm.getActivationdate());
            }
            if (Sh_AccessFlowForm.getModificationdate() != null && !Sh_AccessFlowForm.getModificationdate().equals(""))
            {
              searchBean.setModificationdate(Sh_AccessFlowForm.getModificationdate());
            }
            if (Sh_AccessFlowForm.getState() != null && !Sh_AccessFlowForm.getState().equals(""))
            {
              searchBean.setState(Sh_AccessFlowForm.getState());
            }
            if (Sh_AccessFlowForm.getType() != null && !Sh_AccessFlowForm.getType().equals(""))
            {
              searchBean.setType(Sh_AccessFlowForm.getType());
            }
            if (Sh_AccessFlowForm.getContactperson() != null && !Sh_AccessFlowForm.getContactperson().equals(""))
            {
              searchBean.setContactperson(Sh_AccessFlowForm.getContactperson());
            }
            if (Sh_AccessFlowForm.getComments() != null && !Sh_AccessFlowForm.getComments().equals(""))
            {
              searchBean.setComments(Sh_AccessFlowForm.getComments());
            }
            if (Sh_AccessFlowForm.getMarker() != null && !Sh_AccessFlowForm.getMarker().equals(""))
            {
              searchBean.setMarker(Sh_AccessFlowForm.getMarker());
            }
            if (Sh_AccessFlowForm.getUploadstatus() != null && !Sh_AccessFlowForm.getUploadstatus().equals(""))
            {
              searchBean.setUploadstatus(Sh_AccessFlowForm.getUploadstatus());
            }
            if (Sh_AccessFlowForm.getDbprimarykey() != null && !Sh_AccessFlowForm.getDbprimarykey().equals(""))
            {
              searchBean.setDbprimarykey(Sh_AccessFlowForm.getDbprimarykey());
            }
            if (Sh_AccessFlowForm.getSiteid() != null && !Sh_AccessFlowForm.getSiteid().equals(""))
            {
              searchBean.setSiteid(Sh_AccessFlowForm.getSiteid());
            }
            if (Sh_AccessFlowForm.getVlanid() != null && !Sh_AccessFlowForm.getVlanid().equals(""))
            {
              searchBean.setVlanid(Sh_AccessFlowForm.getVlanid());
            }
            if (Sh_AccessFlowForm.getPe_status() != null && !Sh_AccessFlowForm.getPe_status().equals(""))
            {
              searchBean.setPe_status(Sh_AccessFlowForm.getPe_status());
            }
            if (Sh_AccessFlowForm.getCe_status() != null && !Sh_AccessFlowForm.getCe_status().equals(""))
            {
              searchBean.setCe_status(Sh_AccessFlowForm.getCe_status());
            }
            if (Sh_AccessFlowForm.getAccessnw_status() != null && !Sh_AccessFlowForm.getAccessnw_status().equals(""))
            {
              searchBean.setAccessnw_status(Sh_AccessFlowForm.getAccessnw_status());
            }
          // searchCount takes the same filled bean but no paging map. resultSize is therefore the
          // total match count across all pages, which the result table needs for its pager.
          int resultSize = com.hp.ov.activator.vpn.inventory.Sh_AccessFlow.searchCount(connection, searchBean);

          Map <String, Object>hash = new HashMap<String, Object>();
          // Offsets are 1-based. For page 2, (2 - 1) * 10 + 1 = 11, so the search is asked for at
          // most 10 rows starting at row 11.
          hash.put("starting.index", new Integer((pageNr - 1) * resultsRange + 1));
          hash.put("max.number.results", resultsRange);
          // The same three keys, including advanced set to true, are passed to search along with
          // the bean.
          hash.put("advanced", Boolean.valueOf(true));
          com.hp.ov.activator.vpn.inventory.Sh_AccessFlow[] results = com.hp.ov.activator.vpn.inventory.Sh_AccessFlow.search(connection, searchBean, hash);
          List<com.hp.ov.activator.vpn.inventory.Sh_AccessFlow> resultResults = new ArrayList<com.hp.ov.activator.vpn.inventory.Sh_AccessFlow>();
          // A null or zero-length array skips the session update, so a previous list under
          // tab_name remains. The user is sent to not-found with a search.results.empty warning.
          if (results != null && results.length > 0) {
            for (int i = 0; i < results.length; i++)
              resultResults.add(results[i]);
            // The list is saved only if tab_name is non-empty and the session slot holds nothing
            // or a List. This keeps a non-List attribute of the same name from being replaced.
            // Otherwise the action warns with search.results.tab_name.empty and fails.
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
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
          sFwd = "failure";
        }
      } catch (SQLException sqle) {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
        // A null exception message becomes the text "null", and line breaks are flattened to
        // spaces for display.
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
        sFwd = "failure";
      } finally {
        // Exceptions from close are ignored so that the forward decided above is still returned.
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
