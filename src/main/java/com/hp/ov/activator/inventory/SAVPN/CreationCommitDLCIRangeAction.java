/*
 * Creates a DLCI range record from a submitted form in one database transaction and picks the
 * Struts forward from the result. execute checks for a logged-in user and resolves the datasource
 * named in the request. It copies the text fields and parses the start and end values into
 * numbers. It then runs executeGuiStorage, DLCIRange.store and executeGuiPostStorage on one
 * non-autocommit connection before committing. Storage exceptions roll back and forward to error,
 * datasource problems forward to failure, and the connection is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.DLCIRange;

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

public class CreationCommitDLCIRangeAction extends Action implements DLCIRangeConstants {
  public ActionForward execute(ActionMapping actionMapping,
                               ActionForm actionForm,
                               HttpServletRequest request,
                               HttpServletResponse response)
      throws IOException, ServletException, ParseException, Exception {

    // Without a user attribute in the session the request goes straight to the nullSession
    // forward.
    if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
      return (actionMapping.findForward("nullSession"));
    }

    String forwardPage = null;

    forwardPage = "failure";

    Connection connection = null;
    DataSource datasource = null;
    DLCIRangeForm dlcirangeForm;
    dlcirangeForm = (DLCIRangeForm)actionForm;

    try {
      getResources(request);

      String datasourceString = request.getParameter("datasource");
      // An empty or absent datasource parameter returns failure before a connection exists.
      if (datasourceString == null || datasourceString.equals("")) {

        forwardPage =  "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return actionMapping.findForward(forwardPage);
      }

      datasource = InventoryTreeServlet.getDatasource(datasourceString);
      if (datasource != null) {
        connection = datasource.getConnection();

        // Autocommit is turned off so the hooks and the store commit or roll back together.
        connection.setAutoCommit(false);

        DLCIRange dlcirange = new DLCIRange();
        
        dlcirange.setDlcirangeid(dlcirangeForm.getDlcirangeid());
        dlcirange.setUsage(dlcirangeForm.getUsage());
        dlcirange.setAllocation(dlcirangeForm.getAllocation());
        // Start and end arrive as text; null or empty stores 0, otherwise the default-locale
        // NumberFormat reads the leading number and intValue drops any fraction, so "42" gives 42,
        // "7.9" gives 7 and "12abc" gives 12.
        if (dlcirangeForm.getStartvalue() != null && !dlcirangeForm.getStartvalue().equals("")) {
          // Text with no leading number throws ParseException, which the SQLException catch does
          // not handle; it leaves execute after the finally block closes the connection.
          dlcirange.setStartvalue(NumberFormat.getInstance().parse(dlcirangeForm.getStartvalue()).intValue());
        } else {
          dlcirange.setStartvalue(0);
        }
        if (dlcirangeForm.getEndvalue() != null && !dlcirangeForm.getEndvalue().equals("")) {
          dlcirange.setEndvalue(NumberFormat.getInstance().parse(dlcirangeForm.getEndvalue()).intValue());
        } else {
          dlcirange.setEndvalue(0);
        }
        dlcirange.setDescription(dlcirangeForm.getDescription());
        dlcirange.setRegion(dlcirangeForm.getRegion());

        try {
          // The pre-hook sees the filled DLCIRange before it is stored, and an exception from
          // either hook rolls back the whole transaction.
          executeGuiStorage(connection, request, response, dlcirange, dlcirangeForm);
          dlcirange.store(connection);
          executeGuiPostStorage(connection, request, response, dlcirange, dlcirangeForm);
          connection.commit();
          // The range's key fields go back to the success page as text; a null getter result
          // becomes the text null.
          request.setAttribute("DLCIRangeID" , dlcirange.getDlcirangeid() + "");
          request.setAttribute("Usage" , dlcirange.getUsage() + "");
          request.setAttribute("Allocation" , dlcirange.getAllocation() + "");
          request.setAttribute("Region" , dlcirange.getRegion() + "");
          request.setAttribute("___refreshTree", "true");
          forwardPage = "success";
        } catch (Exception e) {
          if (connection != null) {
            try {
              // Rollback failures are ignored so the original exception is the one reported.
              connection.rollback();
            } catch (SQLException ex) {}
          }
          forwardPage = "error";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
          // A null message becomes null, and newlines are flattened to spaces, so "x\ny" is shown
          // as "x y".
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
      // Errors on close are discarded so the chosen forward is kept.
      try {
        if (connection != null)
          connection.close();
      } catch (Exception e) {}
    }

    return actionMapping.findForward(forwardPage);
  }

  /**
   * Runs before DLCIRange.store on the open transaction; empty in this class.
   */
  public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, DLCIRange dlcirange,  DLCIRangeForm dlcirangeForm) throws Exception {
  }

  /**
   * Runs after DLCIRange.store and before the commit; empty in this class.
   */
  public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, DLCIRange dlcirange,  DLCIRangeForm dlcirangeForm) throws Exception {
  }
}
