/*
 * Handles the submit of an edit form for one RateLimit record: after the session and data source
 * checks, it loads the record by key, rejects the submit when its hash differs from the one sent
 * with the form, and copies the form values onto the record. The three numeric fields arrive as
 * text and are parsed with the default-locale NumberFormat into longs, with blank values stored as
 * 0. The write then runs in one transaction between the executeGuiUpdate and executeGuiPostUpdate
 * hooks, and any exception there rolls it back. Results reach the view through request attributes
 * and a Struts forward name, and the connection is closed in a finally block once opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.RateLimit;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitRateLimitAction extends Action
    implements RateLimitConstants {
  public UpdateCommitRateLimitAction() {
  }

  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                               HttpServletResponse response)
      throws IOException, ServletException,ParseException,Exception
   {

     // A session without a "user" attribute goes to the nullSession forward before any database
     // work.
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
       RateLimitForm ratelimitForm =  (RateLimitForm)form;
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
       // Autocommit is turned off so both hooks and the update commit or roll back as one unit.
       conn.setAutoCommit(false);
      if (primaryKey == null || primaryKey.equals("")) {
        // The rate limit name from the form serves as the key when no _pk_ parameter was sent.
        primaryKey = ratelimitForm.getRatelimitname();
      }
       // When no row matches, the null result skips the hash check and leads to the not-found
       // forward.
       RateLimit ratelimit_id = RateLimit.findByPrimaryKey(conn,primaryKey);
       int hashCode1 = ActivatorUtils.calculateHashValue(ratelimit_id);
       int hashCode2 = 0;
       hashCode2 = ActivatorUtils.calculateHashValue(ratelimit_id);
       // Reject the update if the record changed since the form was loaded
       if( ratelimit_id != null && Integer.parseInt(hashCode) != hashCode1 &&
         Integer.parseInt(hashCode) != hashCode2 ) {
         request.setAttribute("ERROR_ACTION", request.getRequestURI() );
         request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
         forward= "error";
         rc = mapping.findForward(forward);
         return rc;
       }
      
      if(ratelimit_id != null){
        ratelimit_id.setRatelimitname(ratelimitForm.getRatelimitname());
        ratelimit_id.setDescription(ratelimitForm.getDescription());
        // A null or empty field is stored as 0; otherwise the default-locale NumberFormat parses
        // the text from its start, so with a US locale "1,500" gives 1500, "2.7" gives 2 after
        // longValue truncates, and "12abc" gives 12.
        if(ratelimitForm.getBurstmaximum() != null && !ratelimitForm.getBurstmaximum().equals(""))
        {
          // Text with no leading number, such as "abc", throws ParseException; this happens before
          // the inner try, so the exception leaves execute with nothing written, and the finally
          // still closes the connection.
          ratelimit_id.setBurstmaximum(NumberFormat.getInstance().parse(ratelimitForm.getBurstmaximum()).
                               longValue());
        } else {
          ratelimit_id.setBurstmaximum(0L);
        }
        if(ratelimitForm.getBurstnormal() != null && !ratelimitForm.getBurstnormal().equals(""))
        {
          ratelimit_id.setBurstnormal(NumberFormat.getInstance().parse(ratelimitForm.getBurstnormal()).
                               longValue());
        } else {
          ratelimit_id.setBurstnormal(0L);
        }
        if(ratelimitForm.getAveragebw() != null && !ratelimitForm.getAveragebw().equals(""))
        {
          ratelimit_id.setAveragebw(NumberFormat.getInstance().parse(ratelimitForm.getAveragebw()).
                               longValue());
        } else {
          ratelimit_id.setAveragebw(0L);
        }
        ratelimit_id.setCompliant(ratelimitForm.getCompliant());
        try 
       {
         // Any exception from a hook or from the update is caught below, rolled back and sent to
         // the error forward, with rollback failures ignored.
         executeGuiUpdate(conn,request,response,ratelimit_id,ratelimitForm);
         ratelimit_id.update(conn);
         executeGuiPostUpdate(conn,request,response,ratelimit_id,ratelimitForm);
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
         // The empty-string prefix turns the name into a String, which reads "null" if it is null.
         request.setAttribute("RateLimitName", ""+ratelimit_id.getRatelimitname());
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
                            HttpServletResponse response, RateLimit ratelimit_id,RateLimitForm ratelimitForm) throws Exception
  {

  }

  // Hook called after the record is updated, before commit; empty by default.

  public void executeGuiPostUpdate(Connection conn, HttpServletRequest request,
      HttpServletResponse response, RateLimit ratelimit_id,RateLimitForm ratelimitForm) throws Exception
{

}
}
