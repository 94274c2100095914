/*
 * Creates a delayed-activation record from a submitted form in one database transaction and
 * chooses the Struts forward from the outcome. execute requires a logged-in user and resolves the
 * datasource named in the request. It copies the name and parses the retry count, days, hours and
 * minutes from text into numbers. It then runs executeGuiStorage, DelayedActivation.store and
 * executeGuiPostStorage on one non-autocommit connection and commits. Storage exceptions roll back
 * and forward to error, a missing datasource forwards to failure, and the finally block closes the
 * connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.DelayedActivation;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitDelayedActivationAction extends Action implements DelayedActivationConstants {
  public ActionForward execute(ActionMapping actionMapping,
                               ActionForm actionForm,
                               HttpServletRequest request,
                               HttpServletResponse response)
      throws IOException, ServletException, ParseException, Exception {

    // Requests from a session with no user attribute go to the nullSession forward without
    // touching the database.
    if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
      return (actionMapping.findForward("nullSession"));
    }

    String forwardPage = null;

    forwardPage = "failure";

    Connection connection = null;
    DataSource datasource = null;
    DelayedActivationForm delayedactivationForm;
    delayedactivationForm = (DelayedActivationForm)actionForm;

    try {
      getResources(request);

      String datasourceString = request.getParameter("datasource");
      // A null or empty datasource parameter ends the request with failure before any connection
      // is opened.
      if (datasourceString == null || datasourceString.equals("")) {

        forwardPage =  "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return actionMapping.findForward(forwardPage);
      }

      datasource = InventoryTreeServlet.getDatasource(datasourceString);
      if (datasource != null) {
        connection = datasource.getConnection();

        // With autocommit off, the store and both hooks succeed or fail as one transaction.
        connection.setAutoCommit(false);

        DelayedActivation delayedactivation = new DelayedActivation();
        
        delayedactivation.setDaname(delayedactivationForm.getDaname());
        // Each of the four numbers is optional: null or empty stores 0, otherwise the
        // default-locale NumberFormat reads the leading number and intValue drops the fraction, so
        // days "2", hours "1.5" and minutes "" give 2, 1 and 0.
        if (delayedactivationForm.getNumberofretries() != null && !delayedactivationForm.getNumberofretries().equals("")) {
          // A value with no leading number throws ParseException, which the SQLException catch
          // below does not handle; it leaves execute after the finally block closes the
          // connection.
          delayedactivation.setNumberofretries(NumberFormat.getInstance().parse(delayedactivationForm.getNumberofretries()).intValue());
        } else {
          delayedactivation.setNumberofretries(0);
        }
        if (delayedactivationForm.getDays() != null && !delayedactivationForm.getDays().equals("")) {
          delayedactivation.setDays(NumberFormat.getInstance().parse(delayedactivationForm.getDays()).intValue());
        } else {
          delayedactivation.setDays(0);
        }
        if (delayedactivationForm.getHours() != null && !delayedactivationForm.getHours().equals("")) {
          delayedactivation.setHours(NumberFormat.getInstance().parse(delayedactivationForm.getHours()).intValue());
        } else {
          delayedactivation.setHours(0);
        }
        if (delayedactivationForm.getMinutes() != null && !delayedactivationForm.getMinutes().equals("")) {
          delayedactivation.setMinutes(NumberFormat.getInstance().parse(delayedactivationForm.getMinutes()).intValue());
        } else {
          delayedactivation.setMinutes(0);
        }

        try {
          // The pre-hook sees the filled DelayedActivation before it is stored; an exception from
          // it or from the post-hook rolls back the store.
          executeGuiStorage(connection, request, response, delayedactivation, delayedactivationForm);
          delayedactivation.store(connection);
          executeGuiPostStorage(connection, request, response, delayedactivation, delayedactivationForm);
          connection.commit();
          // The name is returned to the success page as text; a null name becomes the text null.
          request.setAttribute("DAName" , delayedactivation.getDaname() + "");
          request.setAttribute("___refreshTree", "true");
          forwardPage = "success";
        } catch (Exception e) {
          if (connection != null) {
            try {
              // Rollback errors are swallowed so the exception from storage is the one reported.
              connection.rollback();
            } catch (SQLException ex) {}
          }
          forwardPage = "error";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
          // A null message becomes null, and newlines are replaced by spaces, so "m\nn" becomes "m
          // n".
          String errorMessage = ((e.getMessage() == null) ? "null" : e.getMessage());
          errorMessage = errorMessage.replace('\n', ' ');
          request.setAttribute("EXCEPTION_MESSAGE", errorMessage);
        }

      } else {
        forwardPage =  "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
      }
    } catch (SQLException e) {
      forwardPage = "error";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
    } finally {
      // Close errors are ignored so they cannot override the forward.
      try {
        if (connection != null)
          connection.close();
      } catch (Exception e) {}
    }

    return actionMapping.findForward(forwardPage);
  }

  /**
   * Runs before DelayedActivation.store on the uncommitted connection; it does nothing in this
   * class.
   */
  public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, DelayedActivation delayedactivation,  DelayedActivationForm delayedactivationForm) throws Exception {
  }

  /**
   * Runs after DelayedActivation.store and before the commit; it does nothing in this class.
   */
  public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, DelayedActivation delayedactivation,  DelayedActivationForm delayedactivationForm) throws Exception {
  }
}
