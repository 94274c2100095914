/*
 * Handles the submit of an edit form for one RC record: after the session and data source checks,
 * it loads the record by key, rejects the submit when its hash differs from the one sent with the
 * form, copies the seven form fields onto it and writes it. executeGuiUpdate, update and
 * executeGuiPostUpdate run in one transaction on the same connection, so any exception among them
 * rolls the whole write back. Results reach the view through request attributes and a Struts
 * forward name, and the connection is closed in a finally block once opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.RC;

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

public class UpdateCommitRCAction extends Action
    implements RCConstants {
  public UpdateCommitRCAction() {
  }

  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                               HttpServletResponse response)
      throws IOException, ServletException,ParseException, Exception
   {

     // A session that lacks a "user" attribute goes to the nullSession forward before the database
     // is touched.
     if( request.getSession() ==null || request.getSession().getAttribute( "user" ) == null ) {
       return mapping.findForward("nullSession");
     }

     // Only the final findForward reads this: it stays "failure" unless the SQLException handler
     // sets "error" or a successful update sets "success".
     String forward = "failure";
     Connection conn = null;
     DataSource ds = null;
     // Extract attributes and parameters we will need
     ActionForward rc = null;
     String primaryKey = request.getParameter( "_pk_" );
     // The submitted hash arrives as decimal text and is parsed only when the record exists; if it
     // is then missing or non-numeric, the NumberFormatException is not caught here and leaves
     // execute.
     String hashCode = request.getParameter( "__HASH_CODE" );
    
     try {      
       RCForm rcForm =  (RCForm)form;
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
       // Autocommit is turned off so both hooks and the update share one transaction.
       conn.setAutoCommit(false);
      if (primaryKey == null || primaryKey.equals("")) {
        // The RC name from the form serves as the key when no _pk_ parameter was sent.
        primaryKey = rcForm.getRcname();
      }
       // When no row matches, the null result skips the hash check and leads to the not-found
       // forward.
       RC rc_id = RC.findByPrimaryKey(conn,primaryKey);
       int hashCode1 = ActivatorUtils.calculateHashValue(rc_id);
       int hashCode2 = 0;
       hashCode2 = ActivatorUtils.calculateHashValue(rc_id);
       // Reject the update if the record changed since the form was loaded
       if( rc_id != null && Integer.parseInt(hashCode) != hashCode1 &&
         Integer.parseInt(hashCode) != hashCode2 ) {
         request.setAttribute("ERROR_ACTION", request.getRequestURI() );
         request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
         forward= "error";
         rc = mapping.findForward(forward);
         return rc;
       }
      
      if(rc_id != null){
        rc_id.setRcname(rcForm.getRcname());
        rc_id.setVpnname(rcForm.getVpnname());
        rc_id.setL3vpnid(rcForm.getL3vpnid());
        rc_id.setAsn(rcForm.getAsn());
        rc_id.setRtexport(rcForm.getRtexport());
        rc_id.setRtimport(rcForm.getRtimport());
        rc_id.setType(rcForm.getType());
        try 
       {
         // Any exception thrown here, whether from a hook or from the update, is rolled back and
         // sent to the error forward, with rollback failures swallowed.
         executeGuiUpdate(conn,request,response,rc_id,rcForm);
         rc_id.update(conn);
         executeGuiPostUpdate(conn,request,response,rc_id,rcForm);
         conn.commit();
         }
        catch(Exception e)
        {
          if( conn != null )
          {
            try{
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
          // Newlines become spaces so the message stays on one line; a null message is shown as
          // the text "null".
          request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n',' '));
          rc=mapping.findForward("error");
          return rc;
         }
         // The empty-string prefix turns the name into a String, giving "null" if it is null; the
         // view also receives a flag asking it to refresh the tree.
         request.setAttribute("RCName", ""+rc_id.getRcname());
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
        // Reached only by SQL failures raised before the inner try, such as opening the connection
        // or the lookup; it does not return, so the method ends on the error forward.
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
        // The finally runs on every exit, early returns included, and ignores errors from close.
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
                            HttpServletResponse response, RC rc_id,RCForm rcForm) throws Exception
  {

  }

  // Hook called after the record is updated, before commit; empty by default.

  public void executeGuiPostUpdate(Connection conn, HttpServletRequest request,
      HttpServletResponse response, RC rc_id,RCForm rcForm) throws Exception
{

}
}
