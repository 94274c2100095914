/*
 * Deletes one AdaptiveMode inventory record chosen by a request parameter or the submitted form,
 * and selects the Struts forward that reports the outcome. execute returns early to "nullSession",
 * "failure" or "not-found" for a missing user, a bad datasource or an unknown key. Otherwise the
 * deletion hook, the delete and the post-deletion hook run on one connection with auto-commit off,
 * followed by a single commit. The connection is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AdaptiveMode;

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

public class DeleteCommitAdaptiveModeAction extends Action implements AdaptiveModeConstants
{
public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
   {
		// Checked before any database work, so a request without a user never opens a connection.
		if (request.getSession()==null || request.getSession().getAttribute("user")== null)
			return actionMapping.findForward("nullSession");
   
      ActionForward forwardHolder = null;
      String result = "failure";
      Connection connection = null;
      DataSource datasource = null;

      String _pk_ = request.getParameter("_pk_");
      AdaptiveMode adaptivemode = null;
      try
      {
		 AdaptiveModeForm adaptivemodeform = (AdaptiveModeForm) actionForm;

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


         // Falls back to the form's idname when no _pk_ parameter was sent or it is empty.
         if(_pk_ == null || _pk_.equals(""))
         {
            _pk_ = adaptivemodeform.getIdname();
         }

         adaptivemode = AdaptiveMode.findByPrimaryKey(connection,_pk_);

         if(adaptivemode == null)
         {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
            forwardHolder = actionMapping.findForward("not-found");
            return(forwardHolder);
         }
			
			this.executeGuiDeletion(connection, request, response, adaptivemode, adaptivemodeform);

            // If delete throws, the post-deletion hook is skipped and the catch rolls back
            // anything the first hook wrote.
            adaptivemode.delete(connection);
		
			this.executeGuiPostDeletion(connection, request, response, adaptivemode, adaptivemodeform);
			
         connection.commit();         
         // Set only on the success path, so the page knows to reload the inventory tree.
         request.setAttribute("___refreshTree", "true");
         result = "success";
      }
      catch(Exception x)
      {
         // Rollback failures are swallowed so that the original exception's message is the one
         // reported.
         if(connection != null)
         {
            try{connection.rollback();}catch(SQLException sqlx){}
         }
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
		 // A null message falls back to toString, which keeps its newlines; a non-null message has
		 // them turned into spaces.
		 request.setAttribute("EXCEPTION_MESSAGE", x.getMessage() == null ? x.toString() : x.getMessage().replace('\n', ' '));
         result = "error";
      }
      finally
      {
         try{if(connection != null) connection.close();}catch(Exception y){}
      }

      forwardHolder = actionMapping.findForward(result);
      return(forwardHolder);
   }
	
	public void executeGuiDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, AdaptiveMode adaptivemode, AdaptiveModeForm adaptivemodeform) throws Exception
	{
	}
	
	/**
	 * Empty here; it runs after the delete but before commit, so work done by an override is
	 * committed or rolled back together with the delete.
	 */
	public void executeGuiPostDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, AdaptiveMode adaptivemode, AdaptiveModeForm adaptivemodeform) throws Exception
	{
	}


}
