/*
 * Deletes one AdminVPN inventory record, keyed by a request parameter or the form's vrfid, and
 * returns the Struts forward that reports success or the kind of failure. execute validates the
 * session and the datasource name before taking a connection, so early exits do no database work.
 * The record is looked up, then the pre-deletion hook, the delete and the post-deletion hook run
 * in one transaction. The commit comes only after all three.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AdminVPN;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DeleteCommitAdminVPNAction extends Action implements AdminVPNConstants
{
public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
   {
		if (request.getSession()==null || request.getSession().getAttribute("user")== null)
			return actionMapping.findForward("nullSession");
   
      ActionForward forwardHolder = null;
      String result = "failure";
      Connection connection = null;
      DataSource datasource = null;

      String _pk_ = request.getParameter("_pk_");
      AdminVPN adminvpn = null;
      try
      {
		 AdminVPNForm adminvpnform = (AdminVPNForm) actionForm;

         getResources(request);

         String datasourceName = request.getParameter("datasource");
         // A null or empty datasource name goes to the else branch, which forwards to "failure"
         // with the datasource.empty message key.
         if(datasourceName != null && datasourceName.equals("") == false)
         {
				datasource = InventoryTreeServlet.getDatasource(datasourceName);
         }
         else
         {
            result = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            forwardHolder = actionMapping.findForward(result);
            return(forwardHolder);
         }

         // When the lookup returns null, the request forwards to "failure" with a message key
         // distinct from the empty-name case.
         if(datasource == null)
         {
            result = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");            
            return(actionMapping.findForward(result));
         }

         connection = datasource.getConnection();
         // Turning auto-commit off makes the commit below the single point where the deletion
         // becomes permanent.
         connection.setAutoCommit(false);


         if(_pk_ == null || _pk_.equals(""))
         {
            _pk_ = adminvpnform.getVrfid();
         }

         adminvpn = AdminVPN.findByPrimaryKey(connection,_pk_);

         // Not-found forwards before anything is written, so no rollback is needed; the finally
         // block still closes the connection.
         if(adminvpn == null)
         {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
            forwardHolder = actionMapping.findForward("not-found");
            return(forwardHolder);
         }
			
			this.executeGuiDeletion(connection, request, response, adminvpn, adminvpnform);

            adminvpn.delete(connection);
		
			this.executeGuiPostDeletion(connection, request, response, adminvpn, adminvpnform);
			
         connection.commit();         
         request.setAttribute("___refreshTree", "true");
         result = "success";
      }
      catch(Exception x)
      {
         if(connection != null)
         {
            try{connection.rollback();}catch(SQLException sqlx){}
         }
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
		 // Newlines are replaced in whichever text is chosen, the message or, when the message is
		 // null, toString, so neither keeps '\n' characters.
		 request.setAttribute("EXCEPTION_MESSAGE", (x.getMessage() != null ? x.getMessage() : x.toString()).replace('\n', ' '));
         result = "error";
      }
      finally
      {
         // Runs on every path after the connection was opened, including the early not-found
         // return; errors from close are ignored.
         try{if(connection != null) connection.close();}catch(Exception y){}
      }

      forwardHolder = actionMapping.findForward(result);
      return(forwardHolder);
   }
	
	/**
	 * Empty here; a subclass can override it to act on the record while it still exists, within
	 * the same transaction.
	 */
	public void executeGuiDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, AdminVPN adminvpn, AdminVPNForm adminvpnform) throws Exception
	{
	}
	
	public void executeGuiPostDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, AdminVPN adminvpn, AdminVPNForm adminvpnform) throws Exception
	{
	}


}
