/*
 * Stores an InterfaceRecovered record, holding source and target termination point ids plus total,
 * success and failed counts, from a submitted form. After checking for a logged-in user and
 * resolving the named datasource, execute copies the ids, parses the three count fields from text,
 * and runs executeGuiStorage, store and executeGuiPostStorage on one non-autocommit connection
 * before committing. Any exception in that sequence rolls back and forwards "error" with the
 * message in request attributes, and the connection is closed on every path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.InterfaceRecovered;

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

public class CreationCommitInterfaceRecoveredAction extends Action
  implements InterfaceRecoveredConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException, ParseException, Exception
  {
    // getSession() creates a session if needed, so a missing "user" attribute is what leads to the
    // "nullSession" forward.
    if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {
      String result = "failure";
      Connection connection = null;

      DataSource dataSource = null;
      try
      {
        InterfaceRecoveredForm myForm = (InterfaceRecoveredForm)form;

        getResources(request);

        // A missing or empty datasource name forwards to "failure" without opening a connection.
        String sDataSource = request.getParameter("datasource");
        if ((sDataSource == null) || (sDataSource.equals(""))) {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          return mapping.findForward("failure");
        }
        dataSource = InventoryTreeServlet.getDatasource(sDataSource);
        if (dataSource != null) {
          connection = dataSource.getConnection();
          // Autocommit is off so both hooks and store commit or roll back together.
          connection.setAutoCommit(false);
        } else {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
          return mapping.findForward("failure");
        }
        InterfaceRecovered interfaceRecovered = new InterfaceRecovered();

        interfaceRecovered.setSourcetpid(myForm.getSourcetpid());

        interfaceRecovered.setTargettpid(myForm.getTargettpid());

        // Parses with the default-locale NumberFormat, which reads the longest leading number, so
        // in an English locale "1,234" gives 1234, "12abc" gives 12 and "3.7" truncates to 3 via
        // intValue. Text with no leading digits throws ParseException, which is not caught here
        // and leaves execute after the finally block closes the connection.
        if ((myForm.getTotal() != null) && (!myForm.getTotal().equals(""))) {
          interfaceRecovered.setTotal(NumberFormat.getInstance().parse(myForm.getTotal()).intValue());
        }
        else
        {
          // A null or empty count is stored as zero.
          interfaceRecovered.setTotal(0);
        }

        if ((myForm.getSuccess() != null) && (!myForm.getSuccess().equals(""))) {
          interfaceRecovered.setSuccess(NumberFormat.getInstance().parse(myForm.getSuccess()).intValue());
        }
        else
        {
          // Same rule as total: a missing success count becomes zero.
          interfaceRecovered.setSuccess(0);
        }

        if ((myForm.getFailed() != null) && (!myForm.getFailed().equals(""))) {
          interfaceRecovered.setFailed(NumberFormat.getInstance().parse(myForm.getFailed()).intValue());
        }
        else
        {
          // Same rule again: a missing failed count becomes zero.
          interfaceRecovered.setFailed(0);
        }

        // Pre-hook, store, post-hook, then commit; an exception at any step skips commit.
        try {
          executeGuiStorage(connection, request, response, interfaceRecovered, myForm);
          interfaceRecovered.store(connection);
          executeGuiPostStorage(connection, request, response, interfaceRecovered, myForm);
          connection.commit();

          result = "success";
          // Passes the stored source id to the next page and asks for the tree to refresh.
          request.setAttribute("SourceTPID", "" + interfaceRecovered.getSourcetpid());
          request.setAttribute("___refreshTree", "true");
        } catch (Exception ex) {
          // A rollback failure is swallowed so the original error is what gets reported.
          try {
            if (connection != null) {
              connection.rollback();
            }
          }
          catch (SQLException ignored)
          {
          }

          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
          // A null message is shown as "null", and newlines are flattened to spaces.
          String message = ex.getMessage();
          if (message == null) {
            message = "null";
          }
          request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
          result = "error";
        }
      } catch (SQLException ex) {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));
        result = "error";
      } finally {
        // Closes the connection on every path, including the early returns; close errors are
        // ignored.
        try {
          if (connection != null)
            connection.close();
        }
        catch (Exception ignored) {
        }
      }
      return mapping.findForward(result);
    }

    return mapping.findForward("nullSession");
  }

  /**
   * Empty hook run inside the open transaction before store; throwing from an override rolls
   * everything back.
   */
  public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, InterfaceRecovered interfaceRecovered, InterfaceRecoveredForm myForm)
    throws Exception
  {
  }

  /**
   * Empty hook run after store but before commit.
   */
  public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, InterfaceRecovered interfaceRecovered, InterfaceRecoveredForm myForm)
    throws Exception
  {
  }
}
