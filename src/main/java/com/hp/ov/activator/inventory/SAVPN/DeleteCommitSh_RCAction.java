/*
 * Deletes one Sh_RC record when a logged-in user submits the request. execute resolves the named
 * DataSource, turns off auto-commit, looks the record up and deletes it. It commits only after
 * both surrounding hooks have run. The hooks are empty, public methods that receive the live
 * connection, so an overriding subclass can add steps that share the transaction. Success, a
 * missing datasource, a missing record and exceptions each map to their own forward name.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_RC;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DeleteCommitSh_RCAction extends Action implements Sh_RCConstants 
{
   public DeleteCommitSh_RCAction()
   {
   }

   public ActionForward execute(
                                ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response) throws IOException, ServletException   
   {
      HttpSession userSession = request.getSession();
      // Only a session carrying "user" gets to the delete; otherwise the "nullSession" forward is
      // returned.
      if ( userSession != null && userSession.getAttribute("user") != null )
      {
         
      String targetForward = "success";
      Connection dbConnection = null;
      String ___tpk = null;
      // A non-empty "_pk_" request parameter overrides the rcname from the form.
      ___tpk = request.getParameter("_pk_");
      try
      {
         Sh_RCForm f = ( Sh_RCForm ) form;
         getResources(request);


         String datasourceName = request.getParameter("datasource");
         if(datasourceName == null || datasourceName.equals(""))
         {
             targetForward = "failure";
             request.setAttribute("ERROR_ACTION", request.getRequestURI());
             request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
             // No connection exists yet, so the finally block has nothing to close on this return.
             return (mapping.findForward(targetForward));
         }

         //Look up the datasource by name.
         DataSource dataSource = InventoryTreeServlet.getDatasource(datasourceName);
         if(dataSource!=null)
         {

            dbConnection = dataSource.getConnection();
            // Auto-commit is turned off so that the hooks and the delete become a single unit of
            // work.
            dbConnection.setAutoCommit(false);
            if (___tpk == null || ___tpk.equals(""))
            {
                // The key is the form's rcname alone, used unchanged.
                ___tpk = f.getRcname();
            }             
            Sh_RC ___pvo = Sh_RC.findByPrimaryKey(dbConnection, ___tpk);
            // A null result means no record has that key; the early return still passes through
            // finally, which closes the connection.
            if (___pvo == null)
            {
               targetForward = "not-found";
               request.setAttribute("ERROR_ACTION", request.getRequestURI());
               request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
               return mapping.findForward(targetForward);
            }

            executeGuiDeletion(dbConnection, request, response, ___pvo, f);
            ___pvo.delete(dbConnection);
            executeGuiPostDeletion(dbConnection, request, response, ___pvo, f);
            dbConnection.commit();
            // Reached only after a successful commit, so a tree refresh is never requested for a
            // failed delete.
            request.setAttribute("___refreshTree", "true");
        }
        else
        {
            targetForward = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
      }

      }
      catch (Exception e)
      {
         // The connection is still null if the failure happened before it opened, for example in
         // the form cast.
         if (dbConnection != null)
         {
            try { dbConnection.rollback(); } catch (SQLException ignored) {;}
         }
         targetForward = "error";
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
         // A null message falls back to e.toString(), which is stored without newline replacement;
         // a non-null message such as "a\nb" becomes "a b".
         request.setAttribute("EXCEPTION_MESSAGE", e.getMessage() == null ? e.toString() : e.getMessage().replace('\n',' '));
      }
      finally
      {
         // Exceptions from close are ignored so they cannot override the forward already chosen.
         try { if (dbConnection != null) dbConnection.close(); } catch(Exception ignored) {;}
      }

      return (mapping.findForward(targetForward));
         }
         else
         {
            return (mapping.findForward("nullSession"));
         }

   }
   
   /**
    * Runs before the delete; an exception here prevents it and produces the "error" forward.
    */
   public void executeGuiDeletion(
                                  Connection connection,
                                  HttpServletRequest request,
                                  HttpServletResponse response,
                                  Sh_RC pvo,
                                  Sh_RCForm f) throws Exception
   {
   }
   
   
   /**
    * Runs after the delete but before commit, so a failure here undoes the delete.
    */
   public void executeGuiPostDeletion(
                                      Connection connection,
                                      HttpServletRequest request,
                                      HttpServletResponse response,
                                      Sh_RC pvo,
                                      Sh_RCForm f) throws Exception
   {
   }
   
   
}
