/*
 * Saves a new Sh_Service inventory record from a submitted Sh_ServiceForm. After the session and
 * DataSource checks, it copies each form field into the bean and opens a non-autocommit
 * connection. On that connection it runs executeGuiStorage, the bean's store and
 * executeGuiPostStorage in order, then commits. Subclasses can add work through the two hooks, and
 * that work shares the transaction. The outcome reaches the next page through the forward name and
 * request attributes: the service id and a tree-refresh flag on success, error keys and the
 * exception text otherwise.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Service;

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

public class CreationCommitSh_ServiceAction extends Action implements Sh_ServiceConstants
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
    // Ends at "nullSession" when there is no session or no "user" attribute, before any database
    // access.
    if ( session == null || session.getAttribute("user") == null )
      return mapping.findForward("nullSession");
    
    // Returned at the end unless a later branch replaces it; the finally block does not touch it.
    String localForwardPage = "failure";
    Connection connection = null;
    DataSource datasource = null;
    
    try
    {
      Sh_ServiceForm objectForm = (Sh_ServiceForm)actionForm;
      
      getResources(request);

      // Get datasource identification from request
      String dsName = request.getParameter("datasource");
      
      // A null or empty name returns here, with no connection opened and nothing to clean up.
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
      // A name with no matching DataSource ends with the "failure" forward and its own message
      // key; no bean is built.
      if (datasource != null)
      {
        connection = datasource.getConnection();
        // All work up to the commit below is provisional, so one rollback can undo the hooks'
        // writes and the stored service together.
        connection.setAutoCommit(false);  // Start transaction
        Sh_Service object = new Sh_Service();

        // Transfer values to underlying bean

        object.setServiceid (objectForm.getServiceid ());
        object.setCustomerid (objectForm.getCustomerid ());
        object.setServicename (objectForm.getServicename ());
        object.setInitiationdate (objectForm.getInitiationdate ());
        object.setActivationdate (objectForm.getActivationdate ());
        object.setModificationdate (objectForm.getModificationdate ());
        object.setState (objectForm.getState ());
        object.setType (objectForm.getType ());
        object.setContactperson (objectForm.getContactperson ());
        object.setComments (objectForm.getComments ());
        object.setMarker (objectForm.getMarker ());
        object.setUploadstatus (objectForm.getUploadstatus ());
        object.setDbprimarykey (objectForm.getDbprimarykey ());

        // Store the object between the overridable hooks; any failure rolls back the transaction
        
        try
        {
          // Runs before store so an override can adjust the bean; the post-store hook then works
          // on the stored but uncommitted row.
          this.executeGuiStorage(connection ,request ,response ,object ,objectForm);

          object.store(connection);
            
          this.executeGuiPostStorage(connection ,request ,response ,object ,objectForm);

          connection.commit();
          // Set only after a successful commit; a null id is rendered as the string "null" by the
          // concatenation.
          request.setAttribute("ServiceId", "" + object.getServiceid());
          localForwardPage = "success";
          // Asks the following page to reload the inventory tree.
          request.setAttribute("___refreshTree", "true");
        }
        catch (Exception e)
        {
          // Catches failures from either hook, the store or the commit. The rollback drops
          // uncommitted changes, and a rollback error is ignored so the first exception is the one
          // reported.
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
          // Newlines become spaces so the text fits on one line: "m\nn" becomes "m n".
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
      // Covers SQLExceptions thrown before the inner try, such as while getting the connection;
      // other exception types there escape execute after the finally block.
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
        // Every path that acquired a connection closes it here, after commit or rollback; errors
        // during close are swallowed.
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
   * Empty default. An override runs inside the transaction before the store, and any exception it
   * throws prevents the store and triggers a rollback.
   */
  public void executeGuiStorage( Connection connection,
                                 HttpServletRequest request,
                                 HttpServletResponse response,
                                 Sh_Service object,
                                 Sh_ServiceForm objectForm )
    throws Exception
  {
    // Invoked before the object is stored; override to insert class specific behavior
  }

  /**
   * Empty default. It is called after store but before commit, so failing here rolls the stored
   * service back.
   */
  public void executeGuiPostStorage( Connection connection,
                                     HttpServletRequest request,
                                     HttpServletResponse response,
                                     Sh_Service object,
                                     Sh_ServiceForm objectForm )
    throws Exception
  {
    // Invoked after the object has been stored, before commit; override to insert class specific behavior
  }

}
