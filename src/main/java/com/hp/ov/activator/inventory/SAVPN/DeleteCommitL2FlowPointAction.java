/*
 * Deletes one L2 flow point record, picked by a request key, inside a single database transaction,
 * and returns a Struts forward naming the outcome. execute checks for a logged-in user and
 * resolves the named data source through InventoryTreeServlet. It then opens a connection with
 * auto-commit off, loads the record, and calls executeGuiDeletion, delete and
 * executeGuiPostDeletion in that order before committing. Any exception rolls the whole
 * transaction back and routes to "error"; problems found before any change set ERROR_ACTION and
 * ERROR_MESSAGE and return early.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2FlowPoint;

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

public class DeleteCommitL2FlowPointAction extends Action
    implements L2FlowPointConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    // A session without a "user" attribute goes to "nullSession" before any database work.
    if (request.getSession() == null || request.getSession().getAttribute("user") == null)
    {
      return mapping.findForward("nullSession");
    }
    // Starts as "failure"; only the commit path sets "success", and only the catch sets "error".
    String forwardName = "failure";
    Connection connection = null;
    String key = null;
    String primaryKey = null;
    primaryKey = request.getParameter("_pk_");
    try
    {
      L2FlowPointForm flowPointForm = (L2FlowPointForm)form;
      getResources(request);
      String datasourceName = request.getParameter("datasource");
      DataSource dataSource = null;

      // This return comes before a connection exists, so the finally block sees connection as null
      // and closes nothing.
      if ((datasourceName == null) || (datasourceName.equals("")))
      {
        forwardName = "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return mapping.findForward(forwardName);
      }

      dataSource = InventoryTreeServlet.getDatasource(datasourceName);

      if (dataSource != null)
      {
        connection = dataSource.getConnection();
        // With auto-commit off, the delete and both hooks commit or roll back together.
        connection.setAutoCommit(false);

        L2FlowPoint flowPoint = null;
        // the "_pk_" request parameter takes precedence over the form's key
        if ((primaryKey != null) && (!(primaryKey.equals(""))))
        {
          key = primaryKey;
        } else
        {
          key = flowPointForm.getTerminationpointid();
        }
        // An empty "_pk_" counts as absent, so "_pk_" = "" falls back to the form's termination
        // point id.
        flowPoint = L2FlowPoint.findByPrimaryKey(connection, key);
        if (flowPoint == null)
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
          // Nothing has changed yet, and the finally block closes the connection without
          // committing.
          return mapping.findForward("not-found");
        }

        // Runs on the same connection before the row is removed; an exception here skips the
        // delete and leads to the rollback.
        executeGuiDeletion(connection, request, response, flowPoint, flowPointForm);
        flowPoint.delete(connection);
        executeGuiPostDeletion(connection, request, response, flowPoint, flowPointForm);

        // The commit comes after the post-deletion hook, so the hook's writes land in the same
        // transaction.
        connection.commit();

        // Set only after a successful commit, marking the inventory tree for reload.
        request.setAttribute("___refreshTree", "true");

        forwardName = "success";
      } else
      {
        forwardName = "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        return mapping.findForward(forwardName);
      }
    }
    catch (Exception e)
    {
      try
      {
        if (connection != null)
        {
          connection.rollback();
        }
      }
      catch (SQLException sqlException)
      {
      }
      forwardName = "error";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
      // String.valueOf turns a null message into the text "null", and line breaks become spaces,
      // so "a\nb" is stored as "a b".
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
    }
    finally
    {
      try
      {
        if (connection != null)
        {
          // Runs on every exit after the try begins, including the early returns; a close failure
          // is swallowed.
          connection.close();
        }
      }
      catch (Exception closeException)
      {
      }
    }

    return mapping.findForward(forwardName);
  }

  /**
   * Empty hook called before the delete with the open transaction; a subclass may override it, and
   * an exception it throws rolls back the delete.
   */
  public void executeGuiDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, L2FlowPoint point, L2FlowPointForm form)
    throws Exception
  {
  }

  /**
   * Empty hook called after the delete but before the commit; writes made on the given connection
   * commit with the delete.
   */
  public void executeGuiPostDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, L2FlowPoint point, L2FlowPointForm form)
    throws Exception
  {
  }
}
