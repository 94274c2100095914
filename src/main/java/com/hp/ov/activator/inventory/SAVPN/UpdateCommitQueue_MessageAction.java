/*
 * Handles the submit of an edit form for one queue message record: it checks for a logged-in
 * session, resolves the named data source, loads the record by key, rejects the submit when the
 * record's hash no longer matches the one the form carried, then copies the form fields onto the
 * record and writes it. The write runs in a single transaction with autocommit off, between two
 * overridable hooks, executeGuiUpdate before update and executeGuiPostUpdate after it, so a
 * failure in either hook or in the update rolls all of it back. Results reach the view through
 * request attributes and a Struts forward name (success, failure, error, not-found or
 * nullSession). Once opened, the connection is closed in a finally block on every exit.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Queue_Message;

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

public class UpdateCommitQueue_MessageAction extends Action
    implements Queue_MessageConstants {
  public UpdateCommitQueue_MessageAction() {
  }

  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                               HttpServletResponse response)
      throws IOException, ServletException,ParseException,Exception
   {

     // A session without a "user" attribute is sent to the nullSession forward before any database
     // work is done.
     if( request.getSession() ==null || request.getSession().getAttribute( "user" ) == null ) {
       return mapping.findForward("nullSession");
     }

     // Stays "failure" unless the SQLException handler sets "error" or the update succeeds and
     // sets "success"; only the final findForward reads it, since every other exit returns its own
     // forward.
     String forward = "failure";
     Connection conn = null;
     DataSource ds = null;
     // Extract attributes and parameters we will need
     ActionForward rc = null;
     String primaryKey = request.getParameter( "_pk_" );
     // Decimal text of the record hash as the form saw it; it is parsed only when the record is
     // found, and a missing or non-numeric value then throws NumberFormatException, which no catch
     // here handles.
     String hashCode = request.getParameter( "__HASH_CODE" );
    
     try {      
       Queue_MessageForm queue_messageForm =  (Queue_MessageForm)form;
       this.getResources(request);
       
       String datasource = request.getParameter("datasource");
       if (datasource == null || datasource.equals("")) {
         forward = "failure";
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
         rc = mapping.findForward(forward);
         return rc;
       }
       ds = InventoryTreeServlet.getDatasource(datasource);
       if (ds == null) {
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
         forward = "failure";
         return mapping.findForward(forward);
       }
       // Perform data access requested
       conn = ds.getConnection();
       // With autocommit off, the pre-update hook, the update and the post-update hook are
       // committed together or rolled back together.
       conn.setAutoCommit(false);
      // When _pk_ is absent or empty, the message id typed in the form is used as the key.
      if (primaryKey == null || primaryKey.equals("")) {
        primaryKey = queue_messageForm.getMessageid();
      }
       // A null result (no row for the key) skips the hash check and ends in the not-found branch.
       Queue_Message queue_message = Queue_Message.findByPrimaryKey(conn,primaryKey);
       int hashCode1 = ActivatorUtils.calculateHashValue(queue_message);
       int hashCode2 = 0;
       hashCode2 = ActivatorUtils.calculateHashValue(queue_message);
       // Reject the update if the record changed since the form was loaded
       if( queue_message != null && Integer.parseInt(hashCode) != hashCode1 &&
         Integer.parseInt(hashCode) != hashCode2 ) {
         request.setAttribute("ERROR_ACTION", request.getRequestURI() );
         request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
         forward= "error";
         rc = mapping.findForward(forward);
         return rc;
       }
      
      if(queue_message != null){
        queue_message.setMessageid(queue_messageForm.getMessageid());
        queue_message.setQueuename(queue_messageForm.getQueuename());
        queue_message.setMessagestate(queue_messageForm.getMessagestate());
        queue_message.setDestination(queue_messageForm.getDestination());
        queue_message.setMessagename(queue_messageForm.getMessagename());
        queue_message.setMessage(queue_messageForm.getMessage());
        try 
       {
         // Any exception from the hooks or the update is caught below, not only SQL ones; it is
         // rolled back and reported through the error forward.
         executeGuiUpdate(conn,request,response,queue_message,queue_messageForm);
         queue_message.update(conn);
         executeGuiPostUpdate(conn,request,response,queue_message,queue_messageForm);
         conn.commit();
         }
        catch(Exception e)
        {
          if( conn != null )
          {
            try{
              // A failing rollback is ignored so that the original exception's message is the one
              // reported.
              conn.rollback();
            }
            catch(SQLException re){}
          }
          request.setAttribute("ERROR_ACTION", request.getRequestURI() );
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
          String msg = e.getMessage();
          if( msg == null )
          {
            msg = "null";
          }
          // Newlines become spaces so the message fits on one line in the view; a null message is
          // shown as the text "null".
          request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n',' '));
          rc=mapping.findForward("error");
          return rc;
         }
         // Prefixing an empty string turns the id into a String, which reads "null" if the id is
         // null.
         request.setAttribute("MessageId", ""+queue_message.getMessageid());
         request.setAttribute("___refreshTree", "true");
          forward = "success";
        }  else {
          request.setAttribute("ERROR_ACTION", request.getRequestURI() );
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
          rc =mapping.findForward("not-found");
    	  return rc;
        }
      }
      catch( SQLException sqle ) {
        // Only SQL failures raised before the inner try end up here (getConnection, setAutoCommit,
        // findByPrimaryKey); unlike the other error paths, this one falls through to the final
        // forward instead of returning.
        forward = "error";
        request.setAttribute("ERROR_ACTION", request.getRequestURI() );
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
        String sqlMsg = sqle.getMessage();
        if( sqlMsg == null )
        {
          sqlMsg = "null";
        }
        request.setAttribute("EXCEPTION_MESSAGE", sqlMsg.replace('\n',' '));
      }
      finally {
        // Runs on every exit, the early returns included, so the connection is released; errors
        // from close are ignored.
        if( conn != null )
           try{
             conn.close();
           }catch(Exception e)
           {
           }
      }
    return mapping.findForward(forward);
    }

  // Hook called before the record is updated; empty by default.

  public void executeGuiUpdate(Connection conn, HttpServletRequest request,
                            HttpServletResponse response, Queue_Message queue_message,Queue_MessageForm queue_messageForm) throws Exception
  {

  }

  // Hook called after the record is updated, before commit; empty by default.

  public void executeGuiPostUpdate(Connection conn, HttpServletRequest request,
      HttpServletResponse response, Queue_Message queue_message,Queue_MessageForm queue_messageForm) throws Exception
{

}
}
