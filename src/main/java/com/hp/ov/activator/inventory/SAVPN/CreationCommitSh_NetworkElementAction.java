/*
 * Creates an Sh_NetworkElement inventory record from a submitted Sh_NetworkElementForm within one
 * transaction. Unlike the VPN actions, it extends Struts Action directly. execute checks for a
 * session user, resolves the DataSource named by the "datasource" request parameter and builds a
 * bean from the form. It then calls executeGuiStorage, store and executeGuiPostStorage in order
 * and commits on success. On any failure it rolls back and forwards to "error" with the exception
 * text. The two hooks are empty here, and overriding them adds work that shares the transaction.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_NetworkElement;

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

public class CreationCommitSh_NetworkElementAction extends Action implements Sh_NetworkElementConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException, ParseException, Exception
   {
     // A missing session or "user" attribute short-circuits to "nullSession" with no database
     // access.
     if (request.getSession() == null || request.getSession().getAttribute("user") == null)
       return mapping.findForward("nullSession");
 
    // This default survives only when the datasource name does not resolve.
    String forward = "failure";
    Connection connection = null;

    try {
      Sh_NetworkElementForm f = (Sh_NetworkElementForm) form;
      getResources(request);

      String datasource = request.getParameter("datasource");
      // With no datasource name, this returns "failure" at once; no connection exists yet, so the
      // finally block closes nothing.
      if (datasource == null || datasource.equals("")) {
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          return mapping.findForward("failure");
        }
      }

      // If the lookup gives null, error attributes are set and no connection is opened.
      DataSource ds = InventoryTreeServlet.getDatasource(datasource);
      if (ds == null)
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        forward = "failure";
      }
      else {
        connection = ds.getConnection();

        // Auto-commit is off so the hooks and store commit together or not at all.
        connection.setAutoCommit(false);
        Sh_NetworkElement object = new Sh_NetworkElement();

        // Each form field is copied to the bean property of the same name, with no checks made
        // here.
        object.setNetworkelementid(f.getNetworkelementid());
        object.setNetworkid(f.getNetworkid());
        object.setName(f.getName());
        object.setDescription(f.getDescription());
        object.setLocation(f.getLocation());
        object.setIp(f.getIp());
        object.setManagement_ip(f.getManagement_ip());
        object.setManagementinterface(f.getManagementinterface());
        // Usernameenabled is wrapped into a Boolean object before it is set on the bean.
        object.setUsernameenabled(new Boolean(f.getUsernameenabled()));
        object.setUsername(f.getUsername());
        object.setPassword(f.getPassword());
        object.setEnablepassword(f.getEnablepassword());
        object.setVendor(f.getVendor());
        object.setOsversion(f.getOsversion());
        object.setElementtype(f.getElementtype());
        object.setSerialnumber(f.getSerialnumber());
        object.setRole(f.getRole());
        object.setState(f.getState());
        object.setLifecyclestate(f.getLifecyclestate());
        // Backup is wrapped into a Boolean object in the same way as usernameenabled.
        object.setBackup(new Boolean(f.getBackup()));
        object.setSchpolicyname(f.getSchpolicyname());
        object.setRocommunity(f.getRocommunity());
        object.setRwcommunity(f.getRwcommunity());
        object.setManaged(f.getManaged());
        object.setPresent(f.getPresent());
        object.setMarker(f.getMarker());
        object.setUploadstatus(f.getUploadstatus());
        object.setDbprimarykey(f.getDbprimarykey());
        try
        {
          // The pre-hook sees the unsaved bean and the post-hook sees it after store; an exception
          // at any step prevents the commit.
          executeGuiStorage(connection, request, response, object, f);
          object.store(connection);
          executeGuiPostStorage(connection, request, response, object, f);
          connection.commit();

          // The id is turned into a string by concatenation, so a null id appears as "null".
          request.setAttribute("NetworkElementID", object.getNetworkelementid() + "");

          // The refresh flag is set only after a successful commit.
          request.setAttribute("___refreshTree", "true");
          forward = "success";
         }
        catch(Exception e)
        {
          if(connection != null)
          {
            // A failing rollback is swallowed so the store error stays the one reported.
            try{connection.rollback();}catch(SQLException e2){}
          }
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");

          // A null message becomes the text "null", and each newline becomes a space, e.g. "x\ny"
          // gives "x y".
          String message = e.getMessage();
          if(message == null) message = "null";
          request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
          forward = "error";
        }
      }
    } catch(SQLException e) {
      // This covers SQLExceptions from getConnection or setAutoCommit; a non-SQL exception here,
      // such as a failed form cast, propagates out of execute.
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
      forward = "error";
    } finally {
      // The connection is closed on every path that opened it, and close errors are ignored.
      try {
        if(connection != null) {
          connection.close();
        }
      } catch(Exception e) {}
    }

    return mapping.findForward(forward);
  }

  /**
   * Empty hook that runs before store on the open transaction; an override that throws causes a
   * rollback.
   */
  public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_NetworkElement bean, Sh_NetworkElementForm form)
    throws Exception
  {

  }

  /**
   * Empty hook that runs after store and before commit, so an override can write related rows
   * atomically.
   */
  public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_NetworkElement bean, Sh_NetworkElementForm form)
    throws Exception
  {

  }
}
