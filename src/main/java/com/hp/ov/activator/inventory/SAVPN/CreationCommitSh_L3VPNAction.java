/*
 * Creates an Sh_L3VPN inventory record from a submitted Sh_L3VPNForm inside one database
 * transaction. execute first checks the session, then looks up the DataSource named by the
 * "datasource" request parameter and copies the form fields onto a new bean. It then calls
 * executeGuiStorage, store and executeGuiPostStorage in that order and commits. Any failure in
 * that sequence rolls back and forwards to "error" with message attributes set on the request.
 * Both hook methods are empty here, so a subclass can override them to add work that commits or
 * rolls back with the store.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3VPN;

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

public class CreationCommitSh_L3VPNAction extends CreationCommitSh_VPNAction implements Sh_L3VPNConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException, ParseException, Exception
   {
     // Without a session or a "user" attribute, this returns "nullSession" before any database
     // work.
     if (request.getSession() == null || request.getSession().getAttribute("user") == null)
       return mapping.findForward("nullSession");
 
    // Each outcome overwrites this default, except the unknown-datasource branch, which leaves it
    // as "failure".
    String forward = "failure";
    Connection connection = null;

    try {
      Sh_L3VPNForm f = (Sh_L3VPNForm) form;
      getResources(request);

      String datasource = request.getParameter("datasource");
      // A missing or empty name returns at once; the finally block still runs but finds no
      // connection to close.
      if (datasource == null || datasource.equals("")) {
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          return mapping.findForward("failure");
        }
      }

      // A null result means the name resolved to nothing, so no connection is opened and the
      // forward stays "failure".
      DataSource ds = InventoryTreeServlet.getDatasource(datasource);
      if (ds == null)
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        forward = "failure";
      }
      else {
        connection = ds.getConnection();

        // Turning off auto-commit makes the two hooks and store share one transaction, so a
        // failure in any of them undoes the others.
        connection.setAutoCommit(false);
        Sh_L3VPN object = new Sh_L3VPN();

        // Each form field goes to the bean property of the same name, with no checks made at this
        // point.
        object.setServiceid(f.getServiceid());
        object.setCustomerid(f.getCustomerid());
        object.setServicename(f.getServicename());
        object.setInitiationdate(f.getInitiationdate());
        object.setActivationdate(f.getActivationdate());
        object.setModificationdate(f.getModificationdate());
        object.setState(f.getState());
        object.setType(f.getType());
        object.setContactperson(f.getContactperson());
        object.setComments(f.getComments());
        object.setMarker(f.getMarker());
        object.setUploadstatus(f.getUploadstatus());
        object.setDbprimarykey(f.getDbprimarykey());
        object.setVpntopologytype(f.getVpntopologytype());
        object.setQosprofile_pe(f.getQosprofile_pe());
        object.setQosprofile_ce(f.getQosprofile_ce());
        object.setParentid(f.getParentid());
        object.setMulticast(f.getMulticast());
        try
        {
          // The pre-hook sees the bean before it is stored and the post-hook sees it after; an
          // exception from any step skips the commit.
          executeGuiStorage(connection, request, response, object, f);
          object.store(connection);
          executeGuiPostStorage(connection, request, response, object, f);
          connection.commit();

          // Concatenation with "" turns the id into a string, so a null id becomes "null".
          request.setAttribute("ServiceId", object.getServiceid() + "");

          // This flag is set only on a successful commit.
          request.setAttribute("___refreshTree", "true");
          forward = "success";
         }
        catch(Exception e)
        {
          if(connection != null)
          {
            // A failed rollback is swallowed, so the store error is the one reported.
            try{connection.rollback();}catch(SQLException e2){}
          }
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");

          // A null message becomes "null", and newlines become spaces, so "a\nb" is stored as "a
          // b".
          String message = e.getMessage();
          if(message == null) message = "null";
          request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
          forward = "error";
        }
      }
    } catch(SQLException e) {
      // This handles SQLExceptions from getConnection or setAutoCommit; String.valueOf gives
      // "null" for a missing message, and other exception types propagate to the caller.
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
      forward = "error";
    } finally {
      // Close errors are ignored so the chosen forward is still returned.
      try {
        if(connection != null) {
          connection.close();
        }
      } catch(Exception e) {}
    }

    return mapping.findForward(forward);
  }

  /**
   * Empty hook that runs before store within the open transaction; throwing from an override rolls
   * the transaction back.
   */
  public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_L3VPN bean, Sh_L3VPNForm form)
    throws Exception
  {

  }

  /**
   * Empty hook that runs after store and before commit, so an override can write related rows in
   * the same transaction.
   */
  public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_L3VPN bean, Sh_L3VPNForm form)
    throws Exception
  {

  }
}
