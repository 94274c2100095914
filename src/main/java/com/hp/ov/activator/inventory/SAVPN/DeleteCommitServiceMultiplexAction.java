/*
 * Deletes one service multiplex row in a single database transaction for a Struts request. With a
 * session user present, execute resolves the named datasource and finds the row by the "_pk_"
 * parameter or by the form's multiplex id. It then runs the pre-deletion hook, the delete and the
 * post-deletion hook before one commit. An exception on that path rolls back and leads to "error";
 * the other outcomes are "success", "failure", "not-found" and "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ServiceMultiplex;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DeleteCommitServiceMultiplexAction extends Action
   implements ServiceMultiplexConstants
{
   /**
    * A session with no "user" attribute goes to "nullSession" and no connection is opened.
    */
   @Override
   public ActionForward execute(ActionMapping       mapping,
                                ActionForm          form,
                                HttpServletRequest  request,
                                HttpServletResponse response)
      throws IOException, ServletException
   {
      // Checking for a null session or a session without a logged-in user.
      if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
      {
         String forward = "failure";
         // Declared outside the try so the catch and the finally can reach it; it is null until a
         // datasource is found.
         java.sql.Connection sql_conn = null;

         String primaryKeyParameter = request.getParameter("_pk_");

         try
         {
            // A form of another class makes the cast throw; the catch then returns "error" with no
            // connection to roll back.
            ServiceMultiplexForm formBean =
                (ServiceMultiplexForm)form;

            getResources(request);


            // Getting the datasource name from the request parameters.
            String dsName =
               request.getParameter("datasource");
            // A blank or absent datasource name returns "failure"; the finally runs with nothing
            // to close.
            if ((dsName == null) || dsName.equals(""))
            {
               forward = "failure";
               request.setAttribute("ERROR_ACTION",
                                    request.getRequestURI());
               request.setAttribute("ERROR_MESSAGE",
                                    "datasource.empty.errorMessage");

               return (mapping.findForward(forward));
            }

            // Retrieve the datasource and get a connection
            DataSource ds = InventoryTreeServlet.getDatasource(dsName);
            if (ds != null) 
            {
               sql_conn = ds.getConnection();
               // Turning auto-commit off holds the hooks and the delete in one transaction until
               // the commit below.
               sql_conn.setAutoCommit(false);

               // Retrieve the key from the input parameters. If it is not 
               // available in the input parameters, then it will compute 
               // the primary key from the form.

               if ((primaryKeyParameter == null) || 
                   primaryKeyParameter.equals(""))
               {
                  // The form's id is used only when "_pk_" is absent or empty; with "_pk_" empty
                  // and a form id of "42", the lookup key is "42".
                  primaryKeyParameter = formBean.getServicemultiplexid();
               }



               ServiceMultiplex servicemultiplex =
               ServiceMultiplex.findByPrimaryKey(sql_conn, primaryKeyParameter);

               // Returns "not-found" before any change; the finally closes the connection without
               // a commit.
               if (servicemultiplex == null) 
               {
                  request.setAttribute("ERROR_ACTION",
                                       request.getRequestURI());
                  request.setAttribute("ERROR_MESSAGE",
                                       "jsp.sql.notfound.error");
                  return (mapping.findForward
                          ("not-found"));
               }
               executeGuiDeletion(sql_conn, request, response, 
                                  servicemultiplex, formBean);




               // Uses the same connection, so the delete stays uncommitted until the commit below.
               servicemultiplex.delete(sql_conn);


               executeGuiPostDeletion(sql_conn, request, response, 
                                      servicemultiplex, formBean);





               // Commits the hooks' work and the delete together; if the commit throws, the catch
               // rolls back.
               sql_conn.commit();

               request.setAttribute("___refreshTree", "true");
               forward = "success";
            }
            else
            {
               forward = "failure";
               request.setAttribute("ERROR_ACTION",
                                    request.getRequestURI());
               request.setAttribute("ERROR_MESSAGE",
                                    "datasource.not_found_in_session.errorMessage");
            }
         }
         catch (Exception e)
         {
            // Rollback errors are ignored so the original exception still reaches the request
            // attributes.
            try { if (sql_conn != null) sql_conn.rollback(); }
            catch (SQLException sql_e) { }
            request.setAttribute("ERROR_ACTION",
                                 request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE",
                                 "jsp.sql.delete.error");
            // A null message falls back to toString; newlines become spaces, so "a\nb" is stored
            // as "a b".
            String message = e.getMessage();
            request.setAttribute("EXCEPTION_MESSAGE",
                                 (message == null) ? e.toString() : message.replace('\n', ' '));
            forward = "error";
         }
         finally
         {
            try
            {
               // Close errors are ignored so they cannot change the chosen forward.
               if (sql_conn != null) sql_conn.close();
            }
            catch (Exception e) { }
         }
         return (mapping.findForward(forward));
      }
      else

      {
         return (mapping.findForward("nullSession"));
      }
   }

  







    /**
     * Empty hook called before the delete with the transaction open; a subclass can override it.
     */
    public void executeGuiDeletion(java.sql.Connection      sql_conn, 
                              HttpServletRequest       request, 
                              HttpServletResponse      response, 
                              ServiceMultiplex servicemultiplex,
                              ServiceMultiplexForm form) 
                                 throws Exception { }

    /**
     * Empty hook called after the delete and before the commit; an exception from an override
     * rolls the deletion back.
     */
    public void executeGuiPostDeletion(java.sql.Connection      sql_conn, 
                              HttpServletRequest       request, 
                              HttpServletResponse      response, 
                              ServiceMultiplex servicemultiplex,
                              ServiceMultiplexForm form) 
                                 throws Exception { }




}
