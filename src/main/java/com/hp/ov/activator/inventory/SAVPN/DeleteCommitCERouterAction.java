/*
 * Removes one CERouter inventory record, keyed by a request parameter or the form's network
 * element id, and returns the Struts forward that reports the result. execute exits early when the
 * user, the datasource name or the record is missing. Otherwise it runs the pre-deletion hook, the
 * delete and the post-deletion hook on one connection with auto-commit off and commits once.
 * Exceptions roll back and forward to "error", and the connection is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.CERouter;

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

public class DeleteCommitCERouterAction extends Action implements CERouterConstants
{
public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
   {
		// A session without a "user" attribute forwards to "nullSession" without touching the
		// database.
		if (request.getSession()==null || request.getSession().getAttribute("user")== null)
			return actionMapping.findForward("nullSession");
   
      ActionForward forwardHolder = null;
      String result = "failure";
      Connection connection = null;
      DataSource datasource = null;

      String _pk_ = request.getParameter("_pk_");
      CERouter cerouter = null;
      try
      {
		 // The cast sits inside the try, so a form of another type is reported through the "error"
		 // path.
		 CERouterForm cerouterform = (CERouterForm) actionForm;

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
         // Turning auto-commit off keeps the hooks and the delete in one transaction, ended by the
         // commit or the rollback.
         connection.setAutoCommit(false);


         if(_pk_ == null || _pk_.equals(""))
         {
            // Used only when the _pk_ parameter is missing or empty.
            _pk_ = cerouterform.getNetworkelementid();
         }

         cerouter = CERouter.findByPrimaryKey(connection,_pk_);

         if(cerouter == null)
         {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
            forwardHolder = actionMapping.findForward("not-found");
            return(forwardHolder);
         }
			
			// An exception here skips the delete; the catch then rolls back whatever the hook
			// wrote.
			this.executeGuiDeletion(connection, request, response, cerouter, cerouterform);

            cerouter.delete(connection);
		
			this.executeGuiPostDeletion(connection, request, response, cerouter, cerouterform);
			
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
		 // A null message falls back to toString unchanged; otherwise newlines in the message are
		 // replaced with spaces.
		 request.setAttribute("EXCEPTION_MESSAGE", x.getMessage() == null ? x.toString() : x.getMessage().replace('\n', ' '));
         result = "error";
      }
      finally
      {
         // Runs on every exit once the connection exists, including the not-found return; errors
         // from close are swallowed.
         try{if(connection != null) connection.close();}catch(Exception y){}
      }

      forwardHolder = actionMapping.findForward(result);
      return(forwardHolder);
   }
	
	/**
	 * Empty here; an override runs before the delete with the record and form, on the same
	 * uncommitted connection.
	 */
	public void executeGuiDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, CERouter cerouter, CERouterForm cerouterform) throws Exception
	{
	}
	
	public void executeGuiPostDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, CERouter cerouter, CERouterForm cerouterform) throws Exception
	{
	}


}
