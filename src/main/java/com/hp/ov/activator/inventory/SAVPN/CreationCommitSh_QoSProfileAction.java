/*
 * Creates a QoS profile inventory record from a submitted form. After checking for a logged-in
 * user, it resolves a DataSource from the "datasource" parameter, copies the form values into a
 * new Sh_QoSProfile and stores it on one non-autocommit connection. The overridable hooks
 * executeGuiStorage and executeGuiPostStorage run before and after the store on that same
 * connection, so their writes commit or roll back together with the bean. Results reach the next
 * page through the forward name and request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_QoSProfile;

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

public class CreationCommitSh_QoSProfileAction extends Action implements Sh_QoSProfileConstants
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
    // A missing session, or one without a "user" attribute, stops the request at the "nullSession"
    // forward before any form or database work.
    HttpSession session = request.getSession();
    if ( session == null || session.getAttribute("user") == null )
      return mapping.findForward("nullSession");
    
    // The steps below overwrite this with "success" or "error"; the finally block leaves it alone,
    // so it is what the method returns.
    String localForwardPage = "failure";
    Connection connection = null;
    DataSource datasource = null;
    
    try
    {
      Sh_QoSProfileForm objectForm = (Sh_QoSProfileForm)actionForm;
      
      getResources(request);

      // Get datasource identification from request
      String dsName = request.getParameter("datasource");
      
      // Absent and empty names are both rejected here, before any connection exists, so the
      // finally block has nothing to close.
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
      if (datasource != null)
      {
        connection = datasource.getConnection();
        // With autocommit off, the two hooks and the store form one unit that only the commit
        // below makes permanent.
        connection.setAutoCommit(false);  // Start transaction
        Sh_QoSProfile object = new Sh_QoSProfile();

        // Transfer values to underlying bean

        object.setQosprofilename (objectForm.getQosprofilename ());
        object.setCustomerid (objectForm.getCustomerid ());
        object.setPrefix (objectForm.getPrefix ());
        object.setLayer (objectForm.getLayer ());
        object.setDescription (objectForm.getDescription ());
        object.setPeqosprofilename (objectForm.getPeqosprofilename ());
        object.setProfilename_in (objectForm.getProfilename_in ());
        object.setProfilename_out (objectForm.getProfilename_out ());
        object.setUploadstatus (objectForm.getUploadstatus ());
        object.setDbprimarykey (objectForm.getDbprimarykey ());
        object.setMarker (objectForm.getMarker ());
        object.setCompliant (objectForm.getCompliant ());

        // Store the object between the overridable hooks; any failure rolls back the transaction
        
        try
        {
          // Runs before store, so an override can still adjust the bean; the post hook then sees
          // the stored row on the same uncommitted connection.
          this.executeGuiStorage(connection ,request ,response ,object ,objectForm);

          object.store(connection);
            
          this.executeGuiPostStorage(connection ,request ,response ,object ,objectForm);

          connection.commit();
          // Concatenation turns a null name into the text "null" rather than failing.
          request.setAttribute("QoSProfileName", "" + object.getQosprofilename());
          localForwardPage = "success";
          request.setAttribute("___refreshTree", "true");
        }
        catch (Exception e)
        {
          // Any exception from the hooks, the store or the commit arrives here. The rollback
          // discards partial writes, and a rollback failure is ignored so the original error is
          // still reported.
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
          // Keeps the message on one line, for example "a\nb" becomes "a b".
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
      // Catches SQLExceptions from getting the connection or disabling autocommit; other exception
      // types thrown outside the inner try leave execute after the finally block runs.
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
        // Releases the connection on every path that opened one, after the commit or the rollback;
        // errors while closing are swallowed.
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
   * Empty by default; an override runs inside the transaction, and any exception it throws skips
   * the store and causes a rollback.
   */
  public void executeGuiStorage( Connection connection,
                                 HttpServletRequest request,
                                 HttpServletResponse response,
                                 Sh_QoSProfile object,
                                 Sh_QoSProfileForm objectForm )
    throws Exception
  {
    // Invoked before the object is stored; override to insert class specific behavior
  }

  /**
   * Called after store but before commit, so an exception here still undoes the stored row.
   */
  public void executeGuiPostStorage( Connection connection,
                                     HttpServletRequest request,
                                     HttpServletResponse response,
                                     Sh_QoSProfile object,
                                     Sh_QoSProfileForm objectForm )
    throws Exception
  {
    // Invoked after the object has been stored, before commit; override to insert class specific behavior
  }

}
