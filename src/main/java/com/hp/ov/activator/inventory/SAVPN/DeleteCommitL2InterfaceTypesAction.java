/*
 * Removes one L2 interface type record from the inventory database and tells Struts where to go
 * next. The key comes from the "_pk_" parameter or the form's type, and the data source comes from
 * the "datasource" parameter via InventoryTreeServlet. Lookup, the pre-delete hook, the delete and
 * the post-delete hook all share one connection with auto-commit off. Only a full run commits and
 * forwards to "success"; every exception rolls back and forwards to "error".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2InterfaceTypes;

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

public class DeleteCommitL2InterfaceTypesAction extends Action
    implements L2InterfaceTypesConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    // With no "user" attribute in the session, the action forwards to "nullSession" and touches no
    // data.
    if (request.getSession() == null || request.getSession().getAttribute("user") == null)
    {
      return mapping.findForward("nullSession");
    }
    String forwardName = "failure";
    Connection connection = null;
    String key = null;
    String primaryKey = null;
    primaryKey = request.getParameter("_pk_");
    try
    {
      // A form of another type throws ClassCastException here, which the catch turns into the
      // "error" forward.
      L2InterfaceTypesForm interfaceTypesForm = (L2InterfaceTypesForm)form;
      getResources(request);
      String datasourceName = request.getParameter("datasource");
      DataSource dataSource = null;

      // Both null and "" count as missing; the forward is "failure" with the message key
      // "datasource.empty.errorMessage".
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
        // Turning auto-commit off makes the later commit or rollback cover every statement run on
        // this connection.
        connection.setAutoCommit(false);

        L2InterfaceTypes interfaceTypes = null;
        // the "_pk_" request parameter takes precedence over the form's key
        if ((primaryKey != null) && (!(primaryKey.equals(""))))
        {
          key = primaryKey;
        } else
        {
          // Used only when "_pk_" is null or ""; for example, with no "_pk_" and a form type of
          // "X", the lookup key is "X".
          key = interfaceTypesForm.getType();
        }
        interfaceTypes = L2InterfaceTypes.findByPrimaryKey(connection, key);
        if (interfaceTypes == null)
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
          // No row matched the key, so nothing is deleted; the connection is still closed in the
          // finally block.
          return mapping.findForward("not-found");
        }

        // The hook sees the record before removal and shares the transaction, so its failure
        // leaves the record in place.
        executeGuiDeletion(connection, request, response, interfaceTypes, interfaceTypesForm);
        interfaceTypes.delete(connection);
        executeGuiPostDeletion(connection, request, response, interfaceTypes, interfaceTypesForm);

        // Reached only when the lookup, both hooks and the delete finish without an exception.
        connection.commit();

        request.setAttribute("___refreshTree", "true");

        forwardName = "success";
      } else
      {
        // No data source is registered under that name, so no connection was opened and the
        // finally block has nothing to close.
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
          // If the rollback itself fails, the error is dropped and the "error" forward still
          // stands.
          connection.rollback();
        }
      }
      catch (SQLException sqlException)
      {
      }
      forwardName = "error";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
      // A null message is stored as "null", and newlines become spaces.
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
    }
    finally
    {
      try
      {
        if (connection != null)
        {
          // Close errors are ignored so they cannot replace the forward already chosen.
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
   * Empty pre-delete hook; an override runs inside the open transaction.
   */
  public void executeGuiDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, L2InterfaceTypes types, L2InterfaceTypesForm form)
    throws Exception
  {
  }

  /**
   * Empty post-delete hook, called before the commit; an exception from it undoes the delete.
   */
  public void executeGuiPostDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, L2InterfaceTypes types, L2InterfaceTypesForm form)
    throws Exception
  {
  }
}
