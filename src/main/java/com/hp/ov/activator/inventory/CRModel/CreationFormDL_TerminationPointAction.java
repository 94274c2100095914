/*
 * Turns a submitted termination-point creation form into a new DL_TerminationPoint bean for the
 * next page. The call first checks for a "user" in the session and a non-blank "datasource"
 * parameter, then resolves that name through InventoryTreeServlet and opens a connection that the
 * finally block closes. The six form values are copied one to one onto the bean with no conversion
 * or lookup, and the bean is stored under "DL_TerminationPoint" in the request and the session.
 * The result is the forward "nullSession", "failure" with ERROR_ACTION and ERROR_MESSAGE set, or
 * "success".
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_TerminationPoint;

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
 * This class is to define the action for the creation page for the DL_TerminationPoint
 */
public class CreationFormDL_TerminationPointAction extends Action implements DL_TerminationPointConstants {

  /**
   * Builds a new DL_TerminationPoint from the submitted form and stores it in the request and session.
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException, ParseException {

    // The user check runs first, so a request without a logged-in user never reaches the
    // datasource or the form.
    if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
      return (mapping.findForward("nullSession"));
    }

    ActionForward forward = null;
    String strForward = "failure";
    Connection c = null;

    try {
      DL_TerminationPointForm DL_TerminationPointForm = (DL_TerminationPointForm) form;

      // Any non-null form must be a DL_TerminationPointForm or the cast above throws; a null form
      // is replaced by an empty one so the getters below still work.
      if (DL_TerminationPointForm == null) {
       DL_TerminationPointForm = new DL_TerminationPointForm();
      }

      getResources(request);

      String datasource = request.getParameter("datasource");
      // Both null and "" count as no datasource; ERROR_ACTION records the URI that failed so the
      // error page can point back to it.
      if (datasource == null || datasource.equals("")) { 
         strForward = "failure";
         forward = mapping.findForward(strForward);
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
         return forward;
      }

      DataSource ds = InventoryTreeServlet.getDatasource(datasource);
  
      // A datasource name that InventoryTreeServlet cannot resolve takes the else branch, which
      // reports a different message key from the blank-name case.
      if (ds != null) {
          c = ds.getConnection();
                 
          String x_nnmi_id;
          String x_name;
          String x_ne_nnmi_id;
          String x_ec_nnmi_id;
          String x_state;
          String x_statename;
          
          // Values are taken exactly as the form holds them, so empty or null fields reach the
          // bean unchanged.
          x_nnmi_id = DL_TerminationPointForm.getNnmi_id();
          x_name = DL_TerminationPointForm.getName();
          x_ne_nnmi_id = DL_TerminationPointForm.getNe_nnmi_id();
          x_ec_nnmi_id = DL_TerminationPointForm.getEc_nnmi_id();
          x_state = DL_TerminationPointForm.getState();
          x_statename = DL_TerminationPointForm.getStatename();
          
          DL_TerminationPoint DL_TerminationPoint = new DL_TerminationPoint();
                 
          DL_TerminationPoint.setNnmi_id(x_nnmi_id);
          DL_TerminationPoint.setName(x_name);
          DL_TerminationPoint.setNe_nnmi_id(x_ne_nnmi_id);
          DL_TerminationPoint.setEc_nnmi_id(x_ec_nnmi_id);
          DL_TerminationPoint.setState(x_state);
          DL_TerminationPoint.setStatename(x_statename);

          request.setAttribute("DL_TerminationPoint", DL_TerminationPoint); 
          // The bean goes into the session under the same key as in the request, so each call
          // replaces the previous one for that session.
          request.getSession().setAttribute("DL_TerminationPoint", DL_TerminationPoint);  
                 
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
          // Only SQLException is caught here; any other exception leaves the method and skips the
          // forward logic, though finally still closes the connection.
          request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
      } finally {
       try {
          if (c != null) {
          c.close();
         }
     } catch (Exception sqlex) {}
   } 
   // The forward name alone tells the mapping where to go; the error details travel in the request
   // attributes set above.
   return mapping.findForward(strForward);
  }
}
