/*
 * Creates an Sh_RCMembership inventory entry from a submitted form. It rejects requests without a
 * session user, looks up a DataSource named by the "datasource" parameter and copies the form
 * fields into a new bean. It then stores the bean in one transaction wrapped by the
 * executeGuiStorage and executeGuiPostStorage hooks, which share the connection. On success it
 * passes the membership's three identifying values to the next page; on failure it passes error
 * keys and the exception text.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_RCMembership;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitSh_RCMembershipAction extends Action implements Sh_RCMembershipConstants
{
  /**
   * Commits changes and stores object. The behavior of this method can be
   * adapted to custom requirements by overriding the 'executeGuiStorage'
   * and 'executeGuiPostStorage' methods.
   */
  public ActionForward execute( ActionMapping mapping,
                                ActionForm actionForm,
                                HttpServletRequest request,
                                HttpServletResponse response )
    throws IOException, ServletException, ParseException, Exception
  {
    HttpSession session = request.getSession();
    // Checked first, so an unauthenticated request reaches neither the form cast nor the database.
    if ( session == null || session.getAttribute("user") == null )
      return mapping.findForward("nullSession");
    
    // Holds the forward name the method returns; later steps overwrite it with "success" or
    // "error".
    String localForwardPage = "failure";
    Connection connection = null;
    DataSource datasource = null;
    
    try
    {
      Sh_RCMembershipForm objectForm = (Sh_RCMembershipForm)actionForm;
      
      getResources(request);

      // Get datasource identification from request
      String dsName = request.getParameter("datasource");
      
      // An empty or missing DataSource name returns at once; no connection has been opened yet.
      if ( dsName == null || dsName.equals("") )
      {
        localForwardPage = "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        String errorMsg = "datasource.empty.errorMessage";
        request.setAttribute("ERROR_MESSAGE", errorMsg);
        return mapping.findForward(localForwardPage);
      }

      // Look up datasource by name
      datasource = InventoryTreeServlet.getDatasource(dsName);
      // A name that resolves to no DataSource goes to the else branch, which sets a separate
      // message key.
      if (datasource != null)
      {
        connection = datasource.getConnection();
        // Disabling autocommit lets the rollback below undo both hook writes and the stored bean
        // if any step fails.
        connection.setAutoCommit(false);  // Start transaction
        Sh_RCMembership object = new Sh_RCMembership();

        // Transfer values to underlying bean

        object.setRcname (objectForm.getRcname ());
        object.setNe_id (objectForm.getNe_id ());
        object.setVrfname (objectForm.getVrfname ());
        object.setMarker (objectForm.getMarker ());
        object.setUploadstatus (objectForm.getUploadstatus ());
        object.setDbprimarykey (objectForm.getDbprimarykey ());

        // Store the object between the overridable hooks; any failure rolls back the transaction
        
        try
        {
          // The pre-store hook can still change the bean before it is written; the post-store hook
          // runs on the same connection once the bean is stored but not yet committed.
          this.executeGuiStorage(connection ,request ,response ,object ,objectForm);

          object.store(connection);
            
          this.executeGuiPostStorage(connection ,request ,response ,object ,objectForm);

          connection.commit();
          // All three values are set only after the commit succeeds; each is stringified, so a
          // null value becomes "null".
          request.setAttribute("RCName", "" + object.getRcname());
          request.setAttribute("NE_ID", "" + object.getNe_id());
          request.setAttribute("VRFName", "" + object.getVrfname());
          localForwardPage = "success";
          // Signals the following page to refresh the inventory tree.
          request.setAttribute("___refreshTree", "true");
        }
        catch (Exception e)
        {
          if ( connection != null )
          {
            // Any exception from the hooks, the store or the commit ends here. The rollback clears
            // uncommitted writes, and its own failure is ignored so the original error is still
            // reported.
            try { connection.rollback(); } catch (SQLException e2) { /* empty */ }
          }
          localForwardPage = "error";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          String errorMsg = "jsp.sql.store.error";
          request.setAttribute("ERROR_MESSAGE", errorMsg);
          String formattedMessage = e.getMessage();
          if ( formattedMessage == null )
            formattedMessage = "null";
          // The message is flattened onto one line, for instance "p\nq" becomes "p q".
          formattedMessage = formattedMessage.replace('\n', ' ');
          request.setAttribute("EXCEPTION_MESSAGE", formattedMessage);
        }
      }
      else 
      {
        localForwardPage = "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        String errorMsg = "datasource.not_found_in_session.errorMessage";
        request.setAttribute("ERROR_MESSAGE", errorMsg);
      }
    }
    catch(SQLException e)
    {
      // Catches SQLExceptions from connecting or turning off autocommit. Non-SQL exceptions raised
      // outside the inner try propagate from execute, though the finally block still runs.
      localForwardPage = "error";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      String errorMsg = "jsp.sql.store.error";
      request.setAttribute("ERROR_MESSAGE", errorMsg);
      String formattedMessage = e.getMessage();
      if ( formattedMessage == null )
        formattedMessage = "null";
      formattedMessage = formattedMessage.replace('\n', ' ');
      request.setAttribute("EXCEPTION_MESSAGE", formattedMessage);
    }
    finally
    {
      try
      {
        // The connection is closed on every path where one was obtained, after commit or rollback;
        // close errors are discarded.
        if ( connection != null )
        {
          connection.close();
        }
      }
      catch (Exception e) { /* empty */ }
    }
    return mapping.findForward(localForwardPage);
  }
  /**
   * Does nothing by default. An override runs in the open transaction before the store, and
   * throwing cancels the creation and rolls back.
   */
  public void executeGuiStorage( Connection connection,
                                 HttpServletRequest request,
                                 HttpServletResponse response,
                                 Sh_RCMembership object,
                                 Sh_RCMembershipForm objectForm )
    throws Exception
  {
    // Invoked before the object is stored; override to insert class specific behavior
  }

  /**
   * Does nothing by default. It runs between store and commit, so an exception here reverts the
   * stored membership.
   */
  public void executeGuiPostStorage( Connection connection,
                                     HttpServletRequest request,
                                     HttpServletResponse response,
                                     Sh_RCMembership object,
                                     Sh_RCMembershipForm objectForm )
    throws Exception
  {
    // Invoked after the object has been stored, before commit; override to insert class specific behavior
  }

}
