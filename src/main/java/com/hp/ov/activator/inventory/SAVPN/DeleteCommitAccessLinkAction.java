package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AccessLink;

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

/**
 * Struts action that deletes one AccessLink row in a single transaction, with hooks before and
 * after the base delete.
 */
public class DeleteCommitAccessLinkAction extends Action implements AccessLinkConstants
{
	
	/**
	 * Forwards to "nullSession" with no user, "failure" for a missing or unknown datasource,
	 * "not-found" when no row matches, "error" when any step throws, and "success" after commit.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		
		// Deletion requires a session with a "user" attribute. Otherwise nothing is touched.
		if ((request.getSession()!=null)&&(request.getSession().getAttribute("user")!=null))

		
		{
		String forward = "failure";
		Connection connection = null;
		DataSource dataSource = null;
		
		// A non-empty "_pk_" parameter overrides the link id in the form.
		String pk = request.getParameter("_pk_");
		try
		{
		    // The cast is inside the try, so a form of another type ends in the "error" forward.
		    AccessLinkForm myForm = (AccessLinkForm) form;
		    getResources(request);
            
		    String dataSourceName = request.getParameter("datasource");
		        // Returns before a connection is opened, so the finally block has nothing to
		        // close.
		        if (dataSourceName==null || dataSourceName.equals("")){
		            forward = "failure";
		            request.setAttribute("ERROR_ACTION", request.getRequestURI());
		            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
		            return mapping.findForward(forward);
		         }
		    dataSource = InventoryTreeServlet.getDatasource(dataSourceName);
	    
		    if (dataSource != null)
		    {
			    connection = dataSource.getConnection();
                // Auto-commit is off so that the hooks and the delete share one transaction.
                connection.setAutoCommit(false);
				if ((pk == null) || (pk.equals("")))
				{
				    pk = myForm.getLinkid();
				}
			    
				AccessLink bean = AccessLink.findByPrimaryKey(connection, pk);
				// Nothing has been modified yet, so no rollback is done here.
				if (bean==null)
				{
				    request.setAttribute("ERROR_ACTION", request.getRequestURI());
				    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					
					return mapping.findForward("not-found");
				}
				
				// deletion available in gui custom class
				executeGuiDeletion(connection,request,response,bean,myForm);
				// delete the AccessLink
				bean.delete(connection);
				// deletion available in gui custom class
				executeGuiPostDeletion(connection,request,response,bean,myForm);
				// Commit follows the post-deletion hook, so a failure there rolls back the delete
				// as well.
				connection.commit();
				//order refresh
                request.setAttribute("___refreshTree", "true");
				forward = "success";
			} else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    forward = "failure";
			}
        
		} catch (Exception e)
		{
            // The connection is null if the failure happened before it was obtained. A rollback
            // failure is ignored so the original error is reported.
            if (connection!=null) {
                try {
                    connection.rollback();
                } catch (SQLException e1) {
                    ;
                }
            }
                
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
		    // Uses toString() when the message is null. Newlines become spaces so the text fits on
		    // one line.
		    String errString = (e.getMessage() != null ? e.getMessage() : e.toString()).replace('\n', ' ');
		    request.setAttribute("EXCEPTION_MESSAGE", errString);

		    forward = "error";
		} finally
		{
			// Close errors are ignored so they cannot override the chosen forward.
			try { if (connection!=null) connection.close(); } catch (Exception e) {}
		}
		return mapping.findForward(forward);
		}
		else
			return mapping.findForward("nullSession");
	}

	/**
	 * Override this method to add custom deletion before base bean deletion is done
	 *
	 * @param connection Database connection
	 * @param request current request
	 * @param response current response
	 * @param bean base bean
	 * @param form form bean
	 * @throws Exception
	 */
	public void executeGuiDeletion(Connection connection, HttpServletRequest request,HttpServletResponse response,AccessLink bean, AccessLinkForm form)throws Exception {
	}
	/**
	 * Override this method to add custom deletion after base bean deletion is done
	 *
	 * @param connection Database connection
	 * @param request current request
	 * @param response current response
	 * @param bean base bean
	 * @param form form bean
	 * @throws Exception
	 */
	public void executeGuiPostDeletion(Connection connection, HttpServletRequest request,HttpServletResponse response,AccessLink bean, AccessLinkForm form)throws Exception {
	}
}
