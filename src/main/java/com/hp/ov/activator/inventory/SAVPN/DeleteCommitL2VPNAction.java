/*
 * Deletes one L2 VPN record and selects a Struts forward that names the outcome. The record is
 * found by the "_pk_" parameter or else the form's service id, using a connection from the data
 * source named in the request. The pre-delete hook, the delete and the post-delete hook all run on
 * that connection with auto-commit off, followed by one commit. An exception at any step rolls
 * back and forwards to "error"; a missing data source or record forwards early with a message key.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2VPN;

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

public class DeleteCommitL2VPNAction extends Action
    implements L2VPNConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    // Without a "user" attribute in the session, the result is "nullSession" and no database
    // access happens.
    if (request.getSession() == null || request.getSession().getAttribute("user") == null)
    {
      return mapping.findForward("nullSession");
    }
    // The default; the success and error paths overwrite it, and the early exits return without
    // reaching the final return.
    String forwardName = "failure";
    Connection connection = null;
    String key = null;
    String primaryKey = null;
    primaryKey = request.getParameter("_pk_");
    try
    {
      L2VPNForm vpnForm = (L2VPNForm)form;
      getResources(request);
      String datasourceName = request.getParameter("datasource");
      DataSource dataSource = null;

      // Checked before any connection is opened, so returning here needs no cleanup.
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
        // All later statements stay pending until the single commit, or until the rollback in the
        // catch.
        connection.setAutoCommit(false);

        L2VPN vpn = null;
        // the "_pk_" request parameter takes precedence over the form's key
        if ((primaryKey != null) && (!(primaryKey.equals(""))))
        {
          key = primaryKey;
        } else
        {
          // Service id from the form, used when "_pk_" is null or ""; for example, with "_pk_" =
          // "" and service id "S1", the lookup uses "S1".
          key = vpnForm.getServiceid();
        }
        vpn = L2VPN.findByPrimaryKey(connection, key);
        if (vpn == null)
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
          // The record does not exist, so the request ends as "not-found" with nothing deleted.
          return mapping.findForward("not-found");
        }

        // Pre-delete hook on the shared transaction; if it throws, the delete never runs.
        executeGuiDeletion(connection, request, response, vpn, vpnForm);
        vpn.delete(connection);
        executeGuiPostDeletion(connection, request, response, vpn, vpnForm);

        // Commits the delete together with any hook writes in one step.
        connection.commit();

        // Only successful deletions flag the inventory tree for refresh.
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
          // Rollback failures are swallowed, so the original exception still decides the forward.
          connection.rollback();
        }
      }
      catch (SQLException sqlException)
      {
      }
      forwardName = "error";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
      // String.valueOf keeps a null message as "null", and newlines turn into spaces.
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
    }
    finally
    {
      try
      {
        if (connection != null)
        {
          // Always attempted when a connection was opened; errors on close are ignored.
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
   * Empty hook that an override can use to act before the VPN row is deleted, inside the same
   * transaction.
   */
  public void executeGuiDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, L2VPN vpn, L2VPNForm form)
    throws Exception
  {
  }

  /**
   * Empty hook for work after the delete; it runs before the commit, so a failure here also undoes
   * the delete.
   */
  public void executeGuiPostDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, L2VPN vpn, L2VPNForm form)
    throws Exception
  {
  }
}
