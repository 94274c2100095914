/*
 * Deletes one BackupRef inventory record, whose fallback key combines two form fields, and returns
 * the Struts forward describing the outcome. execute guards the session and datasource, opens a
 * non-auto-commit connection and finds the record. It then runs the pre-deletion hook, the delete
 * and the post-deletion hook before one commit. On any exception the transaction is rolled back
 * and the request carries ERROR_ACTION, ERROR_MESSAGE and EXCEPTION_MESSAGE for the "error" page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.BackupRef;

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

public class DeleteCommitBackupRefAction extends Action implements BackupRefConstants
{
public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
   {
		if (request.getSession()==null || request.getSession().getAttribute("user")== null)
			return actionMapping.findForward("nullSession");
   
      ActionForward forwardHolder = null;
      String result = "failure";
      Connection connection = null;
      DataSource datasource = null;

      // When present and non-empty, this parameter is passed to findByPrimaryKey as is, bypassing
      // the composite key built below.
      String _pk_ = request.getParameter("_pk_");
      BackupRef backupref = null;
      try
      {
		 BackupRefForm backuprefform = (BackupRefForm) actionForm;

         getResources(request);

         String datasourceName = request.getParameter("datasource");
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

         if(datasource == null)
         {
            result = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");            
            return(actionMapping.findForward(result));
         }

         connection = datasource.getConnection();
         connection.setAutoCommit(false);


         if(_pk_ == null || _pk_.equals(""))
         {
            // The key is eqid, then "||", then creationtime, joined by string concatenation: eqid
            // "E1" with creationtime "7" gives "E1||7", and a null field appears as "null".
            _pk_ = backuprefform.getEqid() + "||" + backuprefform.getCreationtime();
         }

         backupref = BackupRef.findByPrimaryKey(connection,_pk_);

         // Forwards to "not-found" before any write; the finally block still closes the
         // connection.
         if(backupref == null)
         {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
            forwardHolder = actionMapping.findForward("not-found");
            return(forwardHolder);
         }
			
			// Runs inside the transaction; an exception here prevents the delete and triggers
			// rollback.
			this.executeGuiDeletion(connection, request, response, backupref, backuprefform);

            backupref.delete(connection);
		
			this.executeGuiPostDeletion(connection, request, response, backupref, backuprefform);
			
         connection.commit();         
         request.setAttribute("___refreshTree", "true");
         // Reached only after commit succeeds, so "success" and the tree refresh flag never follow
         // a rolled-back delete.
         result = "success";
      }
      catch(Exception x)
      {
         // The connection is null when the exception came before getConnection returned, such as a
         // failed cast of the form.
         if(connection != null)
         {
            try{connection.rollback();}catch(SQLException sqlx){}
         }
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
		 // The chosen text, the message or toString when the message is null, has its newlines
		 // replaced by spaces.
		 request.setAttribute("EXCEPTION_MESSAGE", (x.getMessage() != null ? x.getMessage() : x.toString()).replace('\n', ' '));
         result = "error";
      }
      finally
      {
         try{if(connection != null) connection.close();}catch(Exception y){}
      }

      forwardHolder = actionMapping.findForward(result);
      return(forwardHolder);
   }
	
	public void executeGuiDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, BackupRef backupref, BackupRefForm backuprefform) throws Exception
	{
	}
	
	/**
	 * Empty here; it runs after the delete and before commit, so an override's writes share the
	 * delete's transaction.
	 */
	public void executeGuiPostDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, BackupRef backupref, BackupRefForm backuprefform) throws Exception
	{
	}


}
