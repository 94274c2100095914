/*
 * Stores a new customer record from a submitted form in one database transaction, then picks the
 * Struts forward from the outcome. execute checks for a logged-in user and resolves the datasource
 * named by the request parameter. It copies the form's five fields into a Customer, then runs
 * executeGuiStorage, Customer.store and executeGuiPostStorage on one connection with autocommit
 * off, and commits. An exception in that sequence rolls the transaction back and forwards to error
 * with message attributes. Datasource problems forward to failure, and an opened connection is
 * closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Customer;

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

public class CreationCommitCustomerAction extends Action implements CustomerConstants {
  public ActionForward execute(ActionMapping actionMapping,
                               ActionForm actionForm,
                               HttpServletRequest request,
                               HttpServletResponse response)
      throws IOException, ServletException, ParseException, Exception {

    // A session without a user attribute skips all database work and goes to the nullSession
    // forward.
    if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
      return (actionMapping.findForward("nullSession"));
    }

    String forwardPage = null;

    forwardPage = "failure";

    Connection connection = null;
    DataSource datasource = null;
    CustomerForm customerForm;
    customerForm = (CustomerForm)actionForm;

    try {
      getResources(request);

      String datasourceString = request.getParameter("datasource");
      // A missing or empty datasource parameter returns failure before any connection is opened,
      // so the finally block still sees a null connection.
      if (datasourceString == null || datasourceString.equals("")) {

        forwardPage =  "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return actionMapping.findForward(forwardPage);
      }

      datasource = InventoryTreeServlet.getDatasource(datasourceString);
      if (datasource != null) {
        connection = datasource.getConnection();

        // With autocommit off, the pre-hook, the store and the post-hook form one unit: nothing is
        // committed until the commit below, and the rollback in the catch undoes all three.
        connection.setAutoCommit(false);

        Customer customer = new Customer();
        
        customer.setCustomerid(customerForm.getCustomerid());
        customer.setCustomername(customerForm.getCustomername());
        customer.setCustomernameid(customerForm.getCustomernameid());
        customer.setCustomercontact(customerForm.getCustomercontact());
        customer.setCustomeremail(customerForm.getCustomeremail());

        try {
          // Both hooks get this same connection, so work an override does on it is committed or
          // rolled back together with the store.
          executeGuiStorage(connection, request, response, customer, customerForm);
          customer.store(connection);
          executeGuiPostStorage(connection, request, response, customer, customerForm);
          connection.commit();
          // Appending an empty string yields text whatever type the getter returns; a null value
          // becomes the text null.
          request.setAttribute("CustomerId" , customer.getCustomerid() + "");
          request.setAttribute("___refreshTree", "true");
          forwardPage = "success";
        } catch (Exception e) {
          if (connection != null) {
            try {
              // A failed rollback is ignored so that the storage exception stays the one reported.
              connection.rollback();
            } catch (SQLException ex) {}
          }
          forwardPage = "error";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
          // A null message is reported as the text null, and newlines become spaces, so a message
          // "a\nb" is stored as "a b".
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
      try {
        // Close errors are swallowed so they cannot replace the forward already chosen.
        if (connection != null)
          connection.close();
      } catch (Exception e) {}
    }

    return actionMapping.findForward(forwardPage);
  }

  /**
   * Runs after the form fields are copied and before Customer.store, inside the uncommitted
   * transaction; it does nothing in this class.
   */
  public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Customer customer,  CustomerForm customerForm) throws Exception {
  }

  /**
   * Runs after Customer.store and before the commit, in the same transaction; it does nothing in
   * this class.
   */
  public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Customer customer,  CustomerForm customerForm) throws Exception {
  }
}
