/*
 * Turns a submitted state-creation form into a new DL_State bean and passes it to the next page.
 * The request must come from a session that holds a "user" attribute, and it must name a
 * datasource, which is looked up through InventoryTreeServlet and opened as a connection for the
 * length of the call. The state name and description are copied from the form onto the bean, which
 * is then stored under "DL_State" in both the request and the session. Each outcome is returned as
 * a Struts forward name: "nullSession", "failure" with error attributes set, or "success".
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_State;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class is to define the action for the creation page for the DL_State
 */
public class CreationFormDL_StateAction extends Action implements DL_StateConstants {

  /**
   * Builds a new DL_State from the submitted form and stores it in the request and session.
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException, ParseException {

    // A request without a logged-in user leaves here, before any form or datasource work, so no
    // connection is opened for it.
    if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
      return (mapping.findForward("nullSession"));
    }

    ActionForward forward = null;
    String strForward = "failure";
    Connection c = null;

    try {
      DL_StateForm DL_StateForm = (DL_StateForm) form;

      // An empty form stands in when Struts passes none, so the getters below have an object to
      // read; the cast above still requires a non-null form to be a DL_StateForm.
      if (DL_StateForm == null) {
       DL_StateForm = new DL_StateForm();
      }

      getResources(request);

      String datasource = request.getParameter("datasource");
      // A missing or blank datasource parameter ends the action here; the finally block still runs
      // but has no connection to close.
      if (datasource == null || datasource.equals("")) { 
         strForward = "failure";
         forward = mapping.findForward(strForward);
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
         return forward;
      }

      DataSource ds = InventoryTreeServlet.getDatasource(datasource);
  
      if (ds != null) {
          c = ds.getConnection();
                 
          String x_statename;
          String x_statedescription;
          
          x_statename = DL_StateForm.getStatename();
          x_statedescription = DL_StateForm.getStatedescription();
          
          DL_State DL_State = new DL_State();
                 
          DL_State.setStatename(x_statename);
          DL_State.setStatedescription(x_statedescription);

          request.setAttribute("DL_State", DL_State); 
          // The session copy outlives this request, so later pages in the same session see this
          // bean until the next call replaces it.
          request.getSession().setAttribute("DL_State", DL_State);  
                 
          // forward "success"
          strForward = "success";
        }
        else {
          strForward = "failure";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        }

       } catch (SQLException sqle) {
          strForward = "failure";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
          // String.valueOf turns a null message into the text "null", and newlines become spaces,
          // so "a\nb" is stored as "a b".
          request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
      } finally {
       // Any error on close is swallowed so that it cannot replace the forward already chosen.
       try {
          if (c != null) {
          c.close();
         }
     } catch (Exception sqlex) {}
   } 
   // strForward is "success" only when the datasource resolved and no SQLException was thrown on
   // the way.
   return mapping.findForward(strForward);
  }
}
