package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AccessFlow;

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
 * Struts action that deletes one AccessFlow row in a single transaction, with hooks before and
 * after the base delete.
 */
public class DeleteCommitAccessFlowAction extends Action implements AccessFlowConstants
{
	
	/**
	 * Forwards to "nullSession" with no user, "failure" for a missing or unknown datasource,
	 * "not-found" when no row matches, "error" when any step throws, and "success" after commit.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		
		// Only a session that carries a "user" attribute can delete. Otherwise nothing is read or
		// changed.
		if ((request.getSession()!=null)&&(request.getSession().getAttribute("user")!=null))

		
		{
		String forward = "failure";
		Connection connection = null;
		DataSource dataSource = null;
		
		// A non-empty "_pk_" parameter wins over the service id in the form.
		String pk = request.getParameter("_pk_");
		try
		{
		    // The cast is inside the try, so a form of another type ends in the "error" forward.
		    AccessFlowForm myForm = (AccessFlowForm) form;
		    getResources(request);
            
		    String dataSourceName = request.getParameter("datasource");
		        // Returns before any connection exists, so the finally block closes nothing.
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
                // Auto-commit is off so that the hooks and the delete succeed or fail as one unit.
                connection.setAutoCommit(false);
				if ((pk == null) || (pk.equals("")))
				{
				    pk = myForm.getServiceid();
				}
			    
				AccessFlow bean = AccessFlow.findByPrimaryKey(connection, pk);
				// No write has happened yet, so this early return needs no rollback.
				if (bean==null)
				{
				    request.setAttribute("ERROR_ACTION", request.getRequestURI());
				    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					
					return mapping.findForward("not-found");
				}
				
				// deletion available in gui custom class
				executeGuiDeletion(connection,request,response,bean,myForm);
				// delete the AccessFlow
				bean.delete(connection);
				// deletion available in gui custom class
				executeGuiPostDeletion(connection,request,response,bean,myForm);
				// Committed only after both hooks return, so an exception in either one undoes the
				// delete.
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
            // The connection is null if the failure came before it was obtained. Rollback errors
            // are ignored so the first exception is the one reported.
            if (connection!=null) {
                try {
                    connection.rollback();
                } catch (SQLException e1) {
                    ;
                }
            }
                
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
		    // Uses toString() when there is no message. Newlines become spaces for one-line
		    // display.
		    String errString = (e.getMessage() != null ? e.getMessage() : e.toString()).replace('\n', ' ');
		    request.setAttribute("EXCEPTION_MESSAGE", errString);

		    forward = "error";
		} finally
		{
			// Close errors are ignored so they cannot change the forward.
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
	public void executeGuiDeletion(Connection connection, HttpServletRequest request,HttpServletResponse response,AccessFlow bean, AccessFlowForm form)throws Exception {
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
	public void executeGuiPostDeletion(Connection connection, HttpServletRequest request,HttpServletResponse response,AccessFlow bean, AccessFlowForm form)throws Exception {
	}
}
