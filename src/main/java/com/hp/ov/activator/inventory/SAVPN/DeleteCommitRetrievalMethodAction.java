/*
 * Handles a Struts request to delete one RetrievalMethod record and chooses the forward that
 * follows. execute requires a logged-in user and resolves the datasource named in the request
 * through InventoryTreeServlet. It looks the record up by the _pk_ parameter, or by the form's
 * retrieval name when _pk_ is blank. The pre-deletion hook, the delete and the post-deletion hook
 * then run on one connection with auto-commit off, followed by a commit. An exception anywhere
 * rolls the work back and forwards to "error". Both hook methods are empty and exist for
 * subclasses to fill in.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RetrievalMethod;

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

public class DeleteCommitRetrievalMethodAction extends Action implements RetrievalMethodConstants
{
	// -----------------------------------------------------------------------------------------------------------------
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
	{
		// Without a user attribute in the session, the request goes to nullSession; getSession()
		// creates a session if needed, so only the attribute check matters.
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
		{
			// Default outcome, used by the final findForward unless success, not-found or error
			// replaces it.
			String 					forwardId 	= "failure";
			Connection 				connection 	= null;

			// The request parameter is taken first; the form's getRetrievalname() is consulted
			// only when this is null or empty.
			String 					___pk_ 		= request.getParameter("_pk_");

		    try
			{
				// A ClassCastException from this cast is caught below and leads to the "error"
				// forward.
				RetrievalMethodForm f 			= (RetrievalMethodForm)form;
				getResources(request);

				String 				datasource 	= request.getParameter("datasource");

				// Returns early with "failure"; connection is still null here, so the finally
				// block skips close.
				if ((datasource == null) || (datasource.equals("")))
				{
					forwardId = "failure";

					request.setAttribute("ERROR_ACTION", 	request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", 	"datasource.empty.errorMessage");

					return mapping.findForward(forwardId);
				}

				DataSource ds = InventoryTreeServlet.getDatasource(datasource);

				if (ds != null)
				{
					connection = ds.getConnection();
					// Keeping auto-commit off makes the hooks and the delete succeed or fail
					// together: a throw from either hook undoes the delete.
					connection.setAutoCommit(false);


		    		// For example, _pk_ "" with a form retrieval name of M1 looks up M1, while
		    		// _pk_ "M2" looks up M2 whatever the form holds.
		    		if ((___pk_ == null) || (___pk_.equals("")))
		    		{
		    			___pk_ = f.getRetrievalname();
		    		}

					RetrievalMethod pk = RetrievalMethod.findByPrimaryKey(connection, ___pk_);

					if (pk != null)
					{
						executeGuiDeletion(connection, request, response, pk, f);	// user defined pre deletion gui logic

						pk.delete(connection);

						executeGuiPostDeletion(connection, request, response, pk, f);	// user defined post deletion gui logic

						connection.commit();

						// Set only on the success path, after commit, so the tree is refreshed
						// only when the row is really gone.
						request.setAttribute("___refreshTree", "true");

						forwardId = "success";
					}
					else
					{
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

						forwardId = "not-found";
						// The finally block still closes the connection on this return; no commit
						// is issued.
						return mapping.findForward(forwardId);
					}
				}
				else
				{
					request.setAttribute("ERROR_ACTION", 	request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", 	"datasource.not_found_in_session.errorMessage");

					forwardId = "failure";
				}
		    }
		    catch (Exception e)
		    {
		    	// A null connection means the failure happened before or during getConnection, so
		    	// there is nothing to roll back.
		    	if (connection != null)
		    	{
		    		try
		    		{
			    		connection.rollback();
		    		}
		    		catch (SQLException se)
		    		{
		    			// continue with the processing, must not throw an exception
		    		}
		    	}
		    	request.setAttribute("ERROR_ACTION", request.getRequestURI());
	    		request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
		    	// An exception with no message falls back to its toString, so the attribute is
		    	// never built from null.
		    	String message = (e.getMessage() != null) ? e.getMessage() : e.toString();
		    	// Newlines become spaces so the exception text is stored as a single line.
		    	request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n',' '));
		    	forwardId = "error";
		    }
		    finally
		    {
		    	try
		    	{
		    		// Closes the connection on every path that opened it, including the early
		    		// not-found return; close errors are ignored so the forward stays as chosen.
		    		if (connection != null) connection.close();
		    	}
		    	catch (Exception e)
		    	{
		    		//ignore exception
		    	}
		    }

		    return mapping.findForward(forwardId);
		}
		else
		{
			return mapping.findForward("nullSession");
		}
	}

	// these methods are overridden by user to modify the default GUI behaviour
	// -----------------------------------------------------------------------------------------------------------------
	public void executeGuiDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, RetrievalMethod pk, RetrievalMethodForm form) throws Exception
	{
		// can be overridden by user to change the default behaviour
	}

	// these methods are overridden by user to modify the default GUI behaviour
	// -----------------------------------------------------------------------------------------------------------------
	public void executeGuiPostDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, RetrievalMethod pk, RetrievalMethodForm form) throws Exception
	{
		// can be overridden by user to change the default behaviour
	}
}
