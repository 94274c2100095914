package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_TMNConnection;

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

/**
 * UpdateCommit Action class.
 */
public class UpdateCommitSh_TMNConnectionAction
   extends Action
   implements Sh_TMNConnectionConstants
{
   /**
    * Default Constructor
    */
   public UpdateCommitSh_TMNConnectionAction()
   {
   }

   /**
    * Update Action.
    * 
    * @param mapping
    *           The ActionMapping used to select this instance.
    * @param form
    *           The ActionForm used.
    * @param request
    *           The HTTP Request we are processing.
    * @param response
    *           The HTTP Response we are processing.
    * @return forward The ActionForward instance describing where and how control should be forwarded.
    */
   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException, ParseException, Exception
   {
      // Requests whose session has no "user" attribute go to "nullSession" before any parameter is
      // read or any connection is opened.
      if (request.getSession() == null || request.getSession().getAttribute("user") == null)
      {
         return mapping.findForward("nullSession");
      }
      Connection con = null;
      DataSource ds = null;
      // Stays "failure" when the named datasource cannot be found; the other paths either
      // overwrite it or return directly.
      String forwardWhere = "failure";

      String _pk_ = request.getParameter("_pk_");
      // The hash the form was built with; it is compared below with the hash of the stored record
      // to detect a change made since.
      String sHashCode = request.getParameter("__HASH_CODE");

      // Only SQLException is caught for this block. Any other exception leaves execute, while the
      // finally block still closes the connection on every path, including the early returns.
      try
      {
         Sh_TMNConnectionForm Sh_TMNConnectionForm = (Sh_TMNConnectionForm)form;

         getResources(request);

         String datasource = request.getParameter("datasource");
         if (datasource == null || datasource.equals(""))
         {
            forwardWhere = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            return mapping.findForward(forwardWhere);
         }

         ds = InventoryTreeServlet.getDatasource(datasource);

         if (ds == null)
         {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            forwardWhere = "failure";
         }
         else
         {
            con = ds.getConnection();
            // Auto-commit is off so that both hooks and the update form one transaction that is
            // either committed or rolled back as a whole.
            con.setAutoCommit(false);

            Sh_TMNConnection Sh_TMNConnection = null;
            if (_pk_ == null || _pk_.equals(""))
            {
               // An absent or empty "_pk_" parameter falls back to the connection id posted in the
               // form.
               _pk_ = Sh_TMNConnectionForm.getConnectionid();
            }
            Sh_TMNConnection = Sh_TMNConnection.findByPrimaryKey(con, _pk_);
            int iHashCode = ActivatorUtils.calculateHashValue(Sh_TMNConnection);
            int iHashCode1 = ActivatorUtils.calculateHashValue(Sh_TMNConnection);

            // "__HASH_CODE" must be present and numeric. Integer.parseInt throws
            // NumberFormatException on null or on non-digits, and this method does not catch it.
            // On a mismatch nothing is written and the request goes to "error".
            if (Sh_TMNConnection != null && (Integer.parseInt(sHashCode) != iHashCode) && (Integer.parseInt(sHashCode) != iHashCode1))
            {
               forwardWhere = "error";

               request.setAttribute("ERROR_ACTION", request.getRequestURI());
               request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
               return mapping.findForward(forwardWhere);
            }

            if (Sh_TMNConnection != null)
            {
               // Every field, the identifier included, is taken from the form; no value of the
               // stored record is kept.
               Sh_TMNConnection.setConnectionid(Sh_TMNConnectionForm.getConnectionid());
               Sh_TMNConnection.setNetworkid1(Sh_TMNConnectionForm.getNetworkid1());
               Sh_TMNConnection.setNetworkid2(Sh_TMNConnectionForm.getNetworkid2());
               Sh_TMNConnection.setNe1(Sh_TMNConnectionForm.getNe1());
               Sh_TMNConnection.setTp1(Sh_TMNConnectionForm.getTp1());
               Sh_TMNConnection.setNe2(Sh_TMNConnectionForm.getNe2());
               Sh_TMNConnection.setTp2(Sh_TMNConnectionForm.getTp2());
               Sh_TMNConnection.setMarker(Sh_TMNConnectionForm.getMarker());
               Sh_TMNConnection.setUploadstatus(Sh_TMNConnectionForm.getUploadstatus());
               Sh_TMNConnection.setDbprimarykey(Sh_TMNConnectionForm.getDbprimarykey());

               // Execute first the GUI customized business logic
               // NOTE: any exceptions thrown here will result in an SQL rollback.
               try
               {
                  // The first hook can still change the bean before update writes it. The post
                  // hook runs inside the same uncommitted transaction, so an exception from either
                  // one undoes the update.
                  executeGuiUpdate(con, request, response, Sh_TMNConnection, Sh_TMNConnectionForm);
                  Sh_TMNConnection.update(con);
                  executeGuiPostUpdate(con, request, response, Sh_TMNConnection, Sh_TMNConnectionForm);
                  con.commit();
               }
               catch (Exception e)
               {
                  if (con != null)
                  {
                     try
                     {
                        // A failed rollback is ignored so that the original exception is the one
                        // reported.
                        con.rollback();
                     }
                     catch (SQLException ignore)
                     {
                        // Ignore
                     }
                  }
                  request.setAttribute("ERROR_ACTION", request.getRequestURI());
                  request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                  // A null message is shown as "null", and newlines become spaces, so the message
                  // is always one line.
                  String excMsg = e.getMessage();
                  if (excMsg == null)
                  {
                     excMsg = "null";
                  }
                  request.setAttribute("EXCEPTION_MESSAGE", excMsg.replace('\n', ' '));
                  return mapping.findForward("error");
               }

               // Concatenation turns the id into a String; a null id becomes "null".
               request.setAttribute("ConnectionID", "" + Sh_TMNConnection.getConnectionid());
               request.setAttribute("___refreshTree", "true");
               forwardWhere = "success";

            }
            else
            {
               request.setAttribute("ERROR_ACTION", request.getRequestURI());
               request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
               // A missing record gets its own "not-found" forward, separate from "error".
               return mapping.findForward("not-found");
            }
         }
      }
      catch (SQLException e)
      {
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
         // String.valueOf turns a null message into "null", the same as in the inner handler.
         request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
         forwardWhere = "error";
      }
      finally
      {
         try
         {
            if (con != null)
            {
               // Close failures are swallowed so they cannot replace the forward already chosen or
               // an exception already propagating.
               con.close();
            }
         }
         catch (Exception ignore)
         {
         }
      }

      return mapping.findForward(forwardWhere);
   }

   /**
    * Executes any GUI customized logic, plugged from external modules. The database connection is shared with this action. The DB connection
    * MUST NOT be altered in any way (like calling commit(), rollback(), setAutoCommit(), or closing it). This is responsible of the action class.
    * If any exception is thrown, the SQL transaction will be rolled back!
    * 
    * @param con
    *           The DB connection shared with this action. This connection MUST NOT be altered in any way (like calling commit(), rollback(),
    *           setAutoCommit(), or closing it). This is responsible of the action class.
    * 
    * @param request
    *           The HTTP Request we are processing.
    * @param response
    *           The HTTP Response we are processing.
    * @param Sh_TMNConnection
    *           The current Sh_TMNConnection bean - same as stored from form.
    * @param Sh_TMNConnectionForm
    *           The current Sh_TMNConnectionForm.
    */
   public void executeGuiUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, Sh_TMNConnection Sh_TMNConnection,
      Sh_TMNConnectionForm Sh_TMNConnectionForm) throws Exception
   {
      // Nothing to do in a regular, uncustomized form. GUI customizations can change this method.
   }

   /**
    * Executes any GUI customized post update-only logic, plugged from external modules. The database connection is shared with this action. The DB
    * connection MUST NOT be altered in any way (like calling commit(), rollback(), setAutoCommit(), or closing it). This is responsible of the
    * action class. If any exception is thrown, the SQL transaction will be rolled back!
    * 
    * @param con
    *           The DB connection shared with this action. This connection MUST NOT be altered in any way (like calling commit(), rollback(),
    *           setAutoCommit(), or closing it). This is responsible of the action class.
    * 
    * @param request
    *           The HTTP Request we are processing.
    * @param response
    *           The HTTP Response we are processing.
    * @param Sh_TMNConnection
    *           The current Sh_TMNConnection bean - same as stored from form.
    * @param Sh_TMNConnectionForm
    *           The current Sh_TMNConnectionForm.
    */
   public void executeGuiPostUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, Sh_TMNConnection Sh_TMNConnection,
      Sh_TMNConnectionForm Sh_TMNConnectionForm) throws Exception
   {
      // Nothing to do in a regular, uncustomized form. GUI customizations can change this method.
   }

}
