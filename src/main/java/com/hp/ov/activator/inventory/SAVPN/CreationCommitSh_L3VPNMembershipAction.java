/*
 * Creates an Sh_L3VPNMembership record, which links a VPN to a site, from a submitted
 * Sh_L3VPNMembershipForm in one transaction. execute rejects requests with no session user and
 * resolves the DataSource named by the "datasource" parameter. It fills a new bean from the form,
 * then runs the pre-store hook, store and the post-store hook before committing. On success it
 * exposes the VPN and site ids as request attributes. Failures roll back and leave error
 * attributes for the view.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3VPNMembership;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitSh_L3VPNMembershipAction extends CreationCommitSh_VPNMembershipAction implements Sh_L3VPNMembershipConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException, ParseException, Exception
   {
     // A request without a logged-in "user" is sent to "nullSession" before any database access.
     if (request.getSession() == null || request.getSession().getAttribute("user") == null)
       return mapping.findForward("nullSession");
 
    String forward = "failure";
    Connection connection = null;

    try {
      Sh_L3VPNMembershipForm f = (Sh_L3VPNMembershipForm) form;
      getResources(request);

      String datasource = request.getParameter("datasource");
      // Returning here skips the connection entirely, and the finally block has nothing to close.
      if (datasource == null || datasource.equals("")) {
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          return mapping.findForward("failure");
        }
      }

      DataSource ds = InventoryTreeServlet.getDatasource(datasource);
      // An unresolved name sets the error attributes and falls through with forward "failure".
      if (ds == null)
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        forward = "failure";
      }
      else {
        connection = ds.getConnection();

        // With auto-commit off, store and both hooks either all commit or all roll back.
        connection.setAutoCommit(false);
        Sh_L3VPNMembership object = new Sh_L3VPNMembership();

        // The copy is field-for-field by name, with no validation here.
        object.setVpnid(f.getVpnid());
        object.setSiteid(f.getSiteid());
        object.setSitename(f.getSitename());
        object.setVpnname(f.getVpnname());
        object.setMarker(f.getMarker());
        object.setUploadstatus(f.getUploadstatus());
        object.setDbprimarykey(f.getDbprimarykey());
        object.setJoindate(f.getJoindate());
        object.setCustomername(f.getCustomername());
        try
        {
          // An exception from the pre-hook, store, post-hook or commit goes to the catch below, so
          // nothing is committed.
          executeGuiStorage(connection, request, response, object, f);
          object.store(connection);
          executeGuiPostStorage(connection, request, response, object, f);
          connection.commit();

          // Both keys of the link are returned as strings; a null id becomes "null".
          request.setAttribute("VPNId", object.getVpnid() + "");
          request.setAttribute("SiteId", object.getSiteid() + "");

          request.setAttribute("___refreshTree", "true");
          forward = "success";
         }
        catch(Exception e)
        {
          if(connection != null)
          {
            // A rollback failure is ignored so the original error is the one reported.
            try{connection.rollback();}catch(SQLException e2){}
          }
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");

          // A null message is replaced by "null", and line breaks are flattened to spaces to keep
          // the message on one line.
          String message = e.getMessage();
          if(message == null) message = "null";
          request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
          forward = "error";
        }
      }
    } catch(SQLException e) {
      // This catches SQLExceptions raised while opening or configuring the connection; other
      // exception types escape execute.
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
      forward = "error";
    } finally {
      try {
        // The connection is closed on every path where it was opened, and close errors are
        // ignored.
        if(connection != null) {
          connection.close();
        }
      } catch(Exception e) {}
    }

    return mapping.findForward(forward);
  }

  /**
   * Empty hook that runs before store on the same uncommitted connection.
   */
  public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_L3VPNMembership bean, Sh_L3VPNMembershipForm form)
    throws Exception
  {

  }

  /**
   * Empty hook that runs after store but before commit; an exception thrown by an override undoes
   * the stored row.
   */
  public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_L3VPNMembership bean, Sh_L3VPNMembershipForm form)
    throws Exception
  {

  }
}
