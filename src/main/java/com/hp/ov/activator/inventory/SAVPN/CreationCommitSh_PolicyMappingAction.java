/*
 * Creates an Sh_PolicyMapping record from a submitted Sh_PolicyMappingForm in one transaction,
 * extending Struts Action directly. After checking the session user, execute resolves the
 * DataSource named by the "datasource" request parameter. It copies the form fields onto a new
 * bean and runs the pre-store hook, store and the post-store hook before committing. On success it
 * exposes TClassName and ProfileName as request attributes. Any failure rolls back and sets error
 * attributes for the "error" view.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_PolicyMapping;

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

public class CreationCommitSh_PolicyMappingAction extends Action implements Sh_PolicyMappingConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException, ParseException, Exception
   {
     // Requests without a logged-in "user" go straight to "nullSession".
     if (request.getSession() == null || request.getSession().getAttribute("user") == null)
       return mapping.findForward("nullSession");
 
    String forward = "failure";
    Connection connection = null;

    try {
      Sh_PolicyMappingForm f = (Sh_PolicyMappingForm) form;
      getResources(request);

      String datasource = request.getParameter("datasource");
      // A missing or empty name returns "failure" before any connection is opened.
      if (datasource == null || datasource.equals("")) {
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          return mapping.findForward("failure");
        }
      }

      DataSource ds = InventoryTreeServlet.getDatasource(datasource);
      // A name that does not resolve leaves forward as "failure" and opens nothing.
      if (ds == null)
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        forward = "failure";
      }
      else {
        connection = ds.getConnection();

        // Disabling auto-commit lets store and both hooks form one unit of work.
        connection.setAutoCommit(false);
        Sh_PolicyMapping object = new Sh_PolicyMapping();

        // The copy is by matching property name only; the form values are not validated here.
        object.setTclassname(f.getTclassname());
        object.setProfilename(f.getProfilename());
        object.setExp(f.getExp());
        object.setDscp(f.getDscp());
        object.setPercentage(f.getPercentage());
        object.setPosition(f.getPosition());
        object.setPlp(f.getPlp());
        object.setQueuename(f.getQueuename());
        object.setCosname(f.getCosname());
        object.setMarker(f.getMarker());
        object.setUploadstatus(f.getUploadstatus());
        object.setDbprimarykey(f.getDbprimarykey());
        try
        {
          // An exception from any of these steps skips the commit and is handled by the catch
          // below.
          executeGuiStorage(connection, request, response, object, f);
          object.store(connection);
          executeGuiPostStorage(connection, request, response, object, f);
          connection.commit();

          // The two name values are returned as strings, so a null becomes "null".
          request.setAttribute("TClassName", object.getTclassname() + "");
          request.setAttribute("ProfileName", object.getProfilename() + "");

          request.setAttribute("___refreshTree", "true");
          forward = "success";
         }
        catch(Exception e)
        {
          if(connection != null)
          {
            // A rollback error is ignored so that the store error is what gets reported.
            try{connection.rollback();}catch(SQLException e2){}
          }
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");

          // A null message is shown as "null", with newlines replaced by spaces.
          String message = e.getMessage();
          if(message == null) message = "null";
          request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
          forward = "error";
        }
      }
    } catch(SQLException e) {
      // This catches SQLExceptions from opening or configuring the connection; other exception
      // types propagate out of execute.
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
      // The explicit null check gives the same text as String.valueOf would.
      String message = e.getMessage();
      if(message == null) message = "null";
      request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
      forward = "error";
    } finally {
      try {
        // The connection is closed whenever it was opened, and close errors are ignored.
        if(connection != null) {
          connection.close();
        }
      } catch(Exception e) {}
    }

    return mapping.findForward(forward);
  }

  /**
   * Empty hook that runs before store in the same transaction; an override that throws causes a
   * rollback.
   */
  public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_PolicyMapping bean, Sh_PolicyMappingForm form)
    throws Exception
  {

  }

  /**
   * Empty hook that runs after store but before commit.
   */
  public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_PolicyMapping bean, Sh_PolicyMappingForm form)
    throws Exception
  {

  }
}
