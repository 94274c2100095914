/*
 * Creates one NetworkElementDataloadData record, holding a network element id and a state name,
 * from a submitted NetworkElementDataloadDataForm. execute requires a logged-in user and resolves
 * the DataSource named in the "datasource" parameter. It then stores the object in a single
 * transaction wrapped by the two storage hooks. It returns a Struts forward name and leaves error
 * details in the ERROR_ACTION, ERROR_MESSAGE and EXCEPTION_MESSAGE request attributes.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.NetworkElementDataloadData;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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

public class CreationCommitNetworkElementDataloadDataAction extends Action implements NetworkElementDataloadDataConstants
{
	/**
	 * Possible results are "success", "failure", "error" and "nullSession". Any connection
	 * obtained is closed in the finally block, even when an exception propagates.
	 */
	public ActionForward execute(
		ActionMapping mapping, 
		ActionForm form, 
		HttpServletRequest request, 
		HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception
	{
		if (request.getSession ()!=null)
		{
			// Sessions lacking a "user" attribute go straight to "nullSession" without database
			// access.
			if ( request.getSession().getAttribute("user") != null)
			{
				String			theForward = "failure";
				Connection		connection = null;
				
				try
				{
					NetworkElementDataloadDataForm		theForm   = (NetworkElementDataloadDataForm)form;
					getResources(request);
					
					String datasource = request.getParameter ("datasource");
					// Treats null and "" alike and returns "failure" while no connection is open.
					if ( datasource == null || datasource.equals("") )
					{
						theForward = "failure";
						request.setAttribute ("ERROR_ACTION",  request.getRequestURI ());
						request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
						
						return mapping.findForward (theForward);
					}
					
					// An unresolvable name gives null here and ends in the "failure" branch below.
					DataSource	theDataSource  = InventoryTreeServlet.getDatasource (datasource);
					if ( theDataSource != null )
					{
						connection = theDataSource.getConnection ();
						
						// Auto-commit is off so that the hooks and store commit together, or roll
						// back together in the catch below.
						connection.setAutoCommit (false);
						
						NetworkElementDataloadData			object = new NetworkElementDataloadData ();
		
						object.setNe_id(theForm.getNe_id());					
						object.setStatename(theForm.getStatename());					
						
						try
						{
							// store sits between the hooks, and commit follows the post-storage
							// hook, so all three writes on this connection are kept or lost as a
							// whole.
							executeGuiStorage (connection, request, response, object, theForm);
							object.store (connection);
							executeGuiPostStorage (connection, request, response, object, theForm);
							
							connection.commit ();
							
							// The element id is read back after store and exposed as a String, so
							// 15 becomes "15".
							request.setAttribute ("NE_Id", ""+object.getNe_id());	
							
							request.setAttribute ("___refreshTree", "true");	
							
							theForward = "success";
						}
						catch ( Exception e )
						{
							// Any exception from the hooks, store or commit undoes the
							// transaction. An exception from rollback is swallowed so the first
							// error is the one reported.
							if ( connection != null )
							{
								try
								{
									connection.rollback ();
								}
								catch ( SQLException ex )
								{
								}
							}
							
							request.setAttribute ("ERROR_ACTION",  request.getRequestURI ());
							request.setAttribute ("ERROR_MESSAGE", "jsp.sql.store.error");
							
							// A null message turns into "null", and each newline into a space, so
							// "m\nn" reads "m n".
							String errorMessage = e.getMessage ();
							if ( errorMessage == null )
							{
								errorMessage = "null";
							}
			
							errorMessage = errorMessage.replace ('\n', ' ');
							
							request.setAttribute ("EXCEPTION_MESSAGE", errorMessage);
							
							theForward = "error";
							 
						}
					}
					else
					{
						theForward = "failure";
						request.setAttribute ("ERROR_ACTION",  request.getRequestURI ());
						request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					}
				}
				catch ( SQLException e )
				{
					
					// Only failures before the inner try, such as getConnection or setAutoCommit,
					// arrive here, so no write needs undoing.
					request.setAttribute ("ERROR_ACTION",  request.getRequestURI ());
					request.setAttribute ("ERROR_MESSAGE", "jsp.sql.store.error");
					
					String errorMessage = e.getMessage ();
					if ( errorMessage == null )
					{
						errorMessage = "null";
					}
	
					errorMessage = errorMessage.replace ('\n', ' ');
					
					request.setAttribute ("EXCEPTION_MESSAGE", errorMessage);
					
					theForward = "error";
				}
				finally
				{
					try
					{
						// Skips closing when no connection was taken. Close errors are ignored so
						// they cannot change the forward.
						if ( connection != null )
						{
							connection.close ();
						}
					}
					catch ( Exception e )
					{
					}
				}
				
				return mapping.findForward (theForward);
			}
			else
			{
				return mapping.findForward ("nullSession");
			}
		}
		else
		{
			return mapping.findForward ("nullSession");
		}
	}

	/**
	 * Pre-store hook on the shared connection and transaction. It is empty here; an exception from
	 * it rolls back and leads to "error".
	 */
	public void executeGuiStorage (
		Connection connection, 
		HttpServletRequest request, 
		HttpServletResponse response,
		NetworkElementDataloadData object,
		NetworkElementDataloadDataForm form)
		throws Exception
	{
	}
	
	/**
	 * Post-store hook run before commit. It is empty here; an exception from it rolls back the
	 * stored row.
	 */
	public void executeGuiPostStorage (
			Connection connection,	
			HttpServletRequest request, 
			HttpServletResponse response,
			NetworkElementDataloadData object,
			NetworkElementDataloadDataForm form)
			throws Exception
		{
		}

}
