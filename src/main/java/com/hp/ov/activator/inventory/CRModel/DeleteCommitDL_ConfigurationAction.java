/*
 * Deletes a configuration record on commit. After checking for a session user and a data source
 * name, it opens a connection with autocommit off, finds the record by primary key, and runs the
 * pre-deletion hook, the delete and the post-deletion hook in one transaction. The outcome picks
 * the Struts forward (success, not-found, failure or error), and error pages get message keys as
 * request attributes. An exception rolls back, and the connection is closed on every path.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Configuration;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * DeleteCommitDL_ConfigurationAction - Configuration
 *
 *
 */
public class DeleteCommitDL_ConfigurationAction extends Action implements DL_ConfigurationConstants {

  public ActionForward execute(ActionMapping mapping,
                               ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response) throws IOException, ServletException {

    // No session or no user logged in.
    if (request.getSession() == null || request.getSession().getAttribute(USER) == null)
      return mapping.findForward(NULL_SESSION);

    String result = FAILURE;

    // The data source and the connection.
    DataSource datasource = null;
    // Declared outside the try so the catch can roll back and the finally can close it; it stays
    // null when a failure comes before getConnection.
    Connection connection = null;
    DL_Configuration bean = null;

    // Gets the primary key.
    String pk = request.getParameter("_pk_");

    try {

      // If the form is not a DL_ConfigurationForm, the cast throws and the catch forwards to ERROR
      // with no connection to roll back.
      DL_ConfigurationForm beanForm = (DL_ConfigurationForm) form;

      getResources(request);

      // Check data source name.
      String datasourceName = request.getParameter(DATASOURCE);

      if (datasourceName == null || datasourceName.equals("")) {
        // Datasource parameter wasn't found on request.
        result = FAILURE;
        request.setAttribute(ERROR_ACTION, request.getRequestURI());
        request.setAttribute(ERROR_MESSAGE, "datasource.empty.errorMessage");
        return mapping.findForward(result);
      }

      // Get the data source.
      datasource = InventoryTreeServlet.getDatasource(datasourceName);

      if (datasource != null) {

        // Get the connection.
        connection = datasource.getConnection();

        // Disabling autocommit.
        connection.setAutoCommit(false);

        // The _pk_ request parameter wins; only a null or empty one falls back to the key held in
        // the form.
        if (pk == null || pk.equals("")) pk = beanForm.getKey();

        // Obtain the bean.
        bean = DL_Configuration.findByPrimaryKey(connection, pk);

        // Verify the existence of the bean.
        if (bean != null) {

          // The pre-deletion hook runs while the record still exists and the post-deletion hook
          // after it is gone. All three steps share the uncommitted transaction, so an exception
          // from any of them undoes the others.
          executeGuiDeletion(connection, request, response, bean, beanForm);

          bean.delete(connection);

          executeGuiPostDeletion(connection, request, response, bean, beanForm);

          // Commit.
          connection.commit();

          // Refresh the tree.
          request.setAttribute(REFRESH_TREE, "true");

          result = SUCCESS;

        } else {
          result = NOT_FOUND;
          request.setAttribute(ERROR_ACTION, request.getRequestURI());
          request.setAttribute(ERROR_MESSAGE, "jsp.sql.notfound.error");
        }
      } else {
        // Datasource was not found.
        result = FAILURE;
        request.setAttribute(ERROR_ACTION, request.getRequestURI());
        request.setAttribute(ERROR_MESSAGE, "datasource.not_found_in_session.errorMessage");
      }

    } catch (Exception e) {
      // Rollback errors are ignored so the error forward and its attributes are still set.
      if (connection != null) try {connection.rollback();} catch (SQLException e1) {}
      result = ERROR;
      request.setAttribute(ERROR_ACTION, request.getRequestURI());
      request.setAttribute(ERROR_MESSAGE, "jsp.sql.delete.error");
      // Uses toString when the message is null, and joins a multi-line message into one line with
      // spaces.
      request.setAttribute(EXCEPTION_MESSAGE, (e.getMessage() == null ? e.toString() : e.getMessage()).replace('\n', ' '));
    } finally {
      try {if (connection != null) connection.close();} catch (Exception e) {}
    }

    return mapping.findForward(result);
  }

  /**
   * Empty hook called inside the transaction before the delete; a subclass can override it, and
   * any exception it throws rolls the deletion back.
   */
  public void executeGuiDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, DL_Configuration bean, DL_ConfigurationForm beanForm) throws Exception {
  }

  public void executeGuiPostDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, DL_Configuration bean, DL_ConfigurationForm beanForm) throws Exception {
  }
}
