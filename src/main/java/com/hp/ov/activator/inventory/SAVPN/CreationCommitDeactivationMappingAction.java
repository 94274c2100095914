/*
 * Stores a new activation-to-deactivation name pair from a submitted form in one database
 * transaction and chooses the Struts forward from the outcome. execute requires a logged-in user
 * and resolves the datasource named by the request parameter. It copies the two names into a
 * DeactivationMapping, then runs executeGuiStorage, store and executeGuiPostStorage on one
 * connection with autocommit off, and commits. An exception there rolls back and forwards to
 * error. A missing datasource forwards to failure, and the connection is closed in the finally
 * block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.DeactivationMapping;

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

public class CreationCommitDeactivationMappingAction extends Action implements DeactivationMappingConstants {
  public ActionForward execute(ActionMapping actionMapping,
                               ActionForm actionForm,
                               HttpServletRequest request,
                               HttpServletResponse response)
      throws IOException, ServletException, ParseException, Exception {

    // No user in the session means no database work and the nullSession forward.
    if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
      return (actionMapping.findForward("nullSession"));
    }

    String forwardPage = null;

    forwardPage = "failure";

    Connection connection = null;
    DataSource datasource = null;
    DeactivationMappingForm deactivationmappingForm;
    deactivationmappingForm = (DeactivationMappingForm)actionForm;

    try {
      getResources(request);

      String datasourceString = request.getParameter("datasource");
      // Returns failure before a connection is taken when the datasource parameter is null or
      // empty.
      if (datasourceString == null || datasourceString.equals("")) {

        forwardPage =  "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return actionMapping.findForward(forwardPage);
      }

      datasource = InventoryTreeServlet.getDatasource(datasourceString);
      if (datasource != null) {
        connection = datasource.getConnection();

        // Disabling autocommit lets the rollback below undo the store and anything the hooks did
        // on this connection.
        connection.setAutoCommit(false);

        DeactivationMapping deactivationmapping = new DeactivationMapping();
        
        deactivationmapping.setActivationname(deactivationmappingForm.getActivationname());
        deactivationmapping.setDeactivationname(deactivationmappingForm.getDeactivationname());

        try {
          // Each hook receives the same connection, so an override's changes join this
          // transaction, and an exception from either hook rolls back the store too.
          executeGuiStorage(connection, request, response, deactivationmapping, deactivationmappingForm);
          deactivationmapping.store(connection);
          executeGuiPostStorage(connection, request, response, deactivationmapping, deactivationmappingForm);
          connection.commit();
          // Only the activation name is passed to the success page; a null value becomes the text
          // null.
          request.setAttribute("activationName" , deactivationmapping.getActivationname() + "");
          request.setAttribute("___refreshTree", "true");
          forwardPage = "success";
        } catch (Exception e) {
          if (connection != null) {
            try {
              // An exception from rollback is dropped so the storage exception is what gets
              // reported.
              connection.rollback();
            } catch (SQLException ex) {}
          }
          forwardPage = "error";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
          // A null message is shown as null, and newline characters become spaces, so "p\nq"
          // appears as "p q".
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
      // Close failures are ignored so they do not change the forward.
      try {
        if (connection != null)
          connection.close();
      } catch (Exception e) {}
    }

    return actionMapping.findForward(forwardPage);
  }

  /**
   * Runs before DeactivationMapping.store inside the open transaction; empty in this class.
   */
  public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, DeactivationMapping deactivationmapping,  DeactivationMappingForm deactivationmappingForm) throws Exception {
  }

  /**
   * Runs after the store and before the commit; empty in this class.
   */
  public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, DeactivationMapping deactivationmapping,  DeactivationMappingForm deactivationmappingForm) throws Exception {
  }
}
