/*
 * Removes one ActivePolicies inventory record in response to a Struts request and returns the
 * forward for the result page. execute checks for a logged-in user, resolves the named datasource,
 * opens a connection with auto-commit off and looks the record up by key. The pre-deletion hook,
 * the delete and the post-deletion hook then share one transaction that is committed once. Any
 * exception rolls that transaction back and forwards to "error".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ActivePolicies;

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

public class DeleteCommitActivePoliciesAction extends Action implements ActivePoliciesConstants
{
public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
   {
		if (request.getSession()==null || request.getSession().getAttribute("user")== null)
			return actionMapping.findForward("nullSession");
   
      ActionForward forwardHolder = null;
      String result = "failure";
      Connection connection = null;
      DataSource datasource = null;

      // An explicit _pk_ parameter wins; the form's id is used only when the parameter is missing
      // or empty.
      String _pk_ = request.getParameter("_pk_");
      ActivePolicies activepolicies = null;
      try
      {
		 ActivePoliciesForm activepoliciesform = (ActivePoliciesForm) actionForm;

         getResources(request);

         String datasourceName = request.getParameter("datasource");
         // A missing or empty name and a name the servlet cannot resolve both forward to
         // "failure", each with its own ERROR_MESSAGE key.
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
         // With auto-commit off, the hooks and the delete below succeed or fail together at the
         // commit.
         connection.setAutoCommit(false);


         if(_pk_ == null || _pk_.equals(""))
         {
            _pk_ = activepoliciesform.getId();
         }

         activepolicies = ActivePolicies.findByPrimaryKey(connection,_pk_);

         // This return happens before any write; the finally block still closes the connection.
         if(activepolicies == null)
         {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
            forwardHolder = actionMapping.findForward("not-found");
            return(forwardHolder);
         }
			
			this.executeGuiDeletion(connection, request, response, activepolicies, activepoliciesform);

            activepolicies.delete(connection);
		
			this.executeGuiPostDeletion(connection, request, response, activepolicies, activepoliciesform);
			
         connection.commit();         
         request.setAttribute("___refreshTree", "true");
         result = "success";
      }
      catch(Exception x)
      {
         // The connection is still null if the failure came before it was obtained, for example a
         // failed form cast, so rollback is skipped.
         if(connection != null)
         {
            try{connection.rollback();}catch(SQLException sqlx){}
         }
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
		 // Newlines in the message become spaces; a null message falls back to toString, which is
		 // stored unchanged.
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
	
	/**
	 * Empty here; it runs on the open connection before the delete, and an exception from an
	 * override skips the delete and leads to rollback.
	 */
	public void executeGuiDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, ActivePolicies activepolicies, ActivePoliciesForm activepoliciesform) throws Exception
	{
	}
	
	public void executeGuiPostDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, ActivePolicies activepolicies, ActivePoliciesForm activepoliciesform) throws Exception
	{
	}


}
