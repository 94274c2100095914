/*
 * Stores a new Sh_RC record built from a submitted Sh_RCForm. The flow is: session check,
 * DataSource lookup by the "datasource" request parameter, then copying the form values into the
 * bean. The bean is saved inside a single transaction framed by the executeGuiStorage and
 * executeGuiPostStorage hooks, which receive the same connection, bean and form. The outcome goes
 * to the next page as a forward name ("success", "error", "failure" or "nullSession") plus request
 * attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_RC;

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

public class CreationCommitSh_RCAction extends Action implements Sh_RCConstants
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
    // Requests without a session user never touch the form or the database.
    if ( session == null || session.getAttribute("user") == null )
      return mapping.findForward("nullSession");
    
    // This is the default result; it is replaced only when a later step decides the outcome.
    String localForwardPage = "failure";
    Connection connection = null;
    DataSource datasource = null;
    
    try
    {
      Sh_RCForm objectForm = (Sh_RCForm)actionForm;
      
      getResources(request);

      // Get datasource identification from request
      String dsName = request.getParameter("datasource");
      
      // Returning early here opens no connection, so the finally block has nothing to release.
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
      // An unknown name yields the "failure" forward with its own message key, distinct from the
      // empty-name case.
      if (datasource != null)
      {
        connection = datasource.getConnection();
        // The hooks, the store and the commit all share this transaction, so a failure in any of
        // them leaves nothing written.
        connection.setAutoCommit(false);  // Start transaction
        Sh_RC object = new Sh_RC();

        // Transfer values to underlying bean

        object.setRcname (objectForm.getRcname ());
        object.setL3vpnid (objectForm.getL3vpnid ());
        object.setRtexport (objectForm.getRtexport ());
        object.setRtimport (objectForm.getRtimport ());
        object.setType (objectForm.getType ());
        object.setMarker (objectForm.getMarker ());
        object.setUploadstatus (objectForm.getUploadstatus ());
        object.setDbprimarykey (objectForm.getDbprimarykey ());

        // Store the object between the overridable hooks; any failure rolls back the transaction
        
        try
        {
          // Order: the pre-store hook, then store, then the post-store hook, and the commit comes
          // last; only after a successful commit are the success attributes set.
          this.executeGuiStorage(connection ,request ,response ,object ,objectForm);

          object.store(connection);
            
          this.executeGuiPostStorage(connection ,request ,response ,object ,objectForm);

          connection.commit();
          // If the name is null, concatenation stores the string "null".
          request.setAttribute("RCName", "" + object.getRcname());
          localForwardPage = "success";
          // Tells the following page to reload the inventory tree; it is set only on the success
          // path.
          request.setAttribute("___refreshTree", "true");
        }
        catch (Exception e)
        {
          // Rolls back whatever the hooks or the store wrote. Errors from the rollback itself are
          // swallowed so the original exception's message is what gets reported.
          if ( connection != null )
          {
            try { connection.rollback(); } catch (SQLException e2) { /* empty */ }
          }
          localForwardPage = "error";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          String errorMsg = "jsp.sql.store.error";
          request.setAttribute("ERROR_MESSAGE", errorMsg);
          String formattedMessage = e.getMessage();
          if ( formattedMessage == null )
            formattedMessage = "null";
          // Newlines are flattened so the message stays on one line: "x\ny" becomes "x y"; a null
          // message was already replaced by "null".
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
      // Reached by SQLExceptions raised before the inner try, such as while obtaining the
      // connection; no rollback is attempted on this path.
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
        // Closing happens after commit or rollback on every path that got a connection; a close
        // failure does not change the forward.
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
   * No-op default. Overrides execute within the open transaction before the bean is stored, and a
   * thrown exception aborts the whole creation.
   */
  public void executeGuiStorage( Connection connection,
                                 HttpServletRequest request,
                                 HttpServletResponse response,
                                 Sh_RC object,
                                 Sh_RCForm objectForm )
    throws Exception
  {
    // Invoked before the object is stored; override to insert class specific behavior
  }

  /**
   * No-op default. An override here runs after the store and before the commit, so throwing still
   * undoes the stored row.
   */
  public void executeGuiPostStorage( Connection connection,
                                     HttpServletRequest request,
                                     HttpServletResponse response,
                                     Sh_RC object,
                                     Sh_RCForm objectForm )
    throws Exception
  {
    // Invoked after the object has been stored, before commit; override to insert class specific behavior
  }

}
