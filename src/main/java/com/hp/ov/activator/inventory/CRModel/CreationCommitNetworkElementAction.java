/*
 * Creates one NetworkElement inventory record from a submitted NetworkElementForm. For a logged-in
 * user it resolves the DataSource named in the "datasource" parameter and copies the form fields
 * onto a new NetworkElement. On the way it wraps flags in Boolean, passes both passwords through
 * EncryptDecryptCore.encrypt, and parses the last-update text as a date. It then writes the record
 * in one transaction between the two storage hooks. The result is a Struts forward name, with
 * error details left in request attributes for the view.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.NetworkElement;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.EncryptDecryptCore;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitNetworkElementAction extends Action implements NetworkElementConstants
{
	/**
	 * Returns "success", "failure", "error" or "nullSession". An opened connection is always
	 * closed in the finally block, including on the early returns inside the try.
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
			// Without a "user" attribute in the session the request is sent to "nullSession" and
			// nothing is parsed or stored.
			if ( request.getSession().getAttribute("user") != null)
			{
				// A new formatter is made for each request, so no instance is shared between
				// threads. "HH" is the 0-23 hour field.
				SimpleDateFormat myDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				String			theForward = "failure";
				Connection		connection = null;
				
				try
				{
					NetworkElementForm		theForm   = (NetworkElementForm)form;
					getResources(request);
					
					String datasource = request.getParameter ("datasource");
					// A null or empty name returns "failure" before a connection exists.
					if ( datasource == null || datasource.equals("") )
					{
						theForward = "failure";
						request.setAttribute ("ERROR_ACTION",  request.getRequestURI ());
						request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
						
						return mapping.findForward (theForward);
					}
					
					// If the name does not resolve, getDatasource returns null and the else branch
					// below reports "failure".
					DataSource	theDataSource  = InventoryTreeServlet.getDatasource (datasource);
					if ( theDataSource != null )
					{
						connection = theDataSource.getConnection ();
						
						// Auto-commit is off so that the hooks and store commit or roll back as
						// one unit.
						connection.setAutoCommit (false);
						
						NetworkElement			object = new NetworkElement ();
		
						object.setNetworkelementid(theForm.getNetworkelementid());					
						object.setNetworkid(theForm.getNetworkid());					
						object.setName(theForm.getName());					
						object.setDescription(theForm.getDescription());					
						object.setLocation(theForm.getLocation());					
						object.setIp(theForm.getIp());					
						object.setManagement_ip(theForm.getManagement_ip());					
						object.setManagementinterface(theForm.getManagementinterface());					
						
						if(theForm.getPwpolicyenabled() == null)
						{
							
						}
						object.setPwpolicyenabled(new Boolean(theForm.getPwpolicyenabled()));					
						object.setPwpolicy(theForm.getPwpolicy());					
						object.setUsernameenabled(new Boolean(theForm.getUsernameenabled()));					
						object.setUsername(theForm.getUsername());					
						object.setPassword(theForm.getPassword());					
						// The value kept for store is the encrypt result of the form password,
						// which replaces the value set on the line above.
						object.setPassword(EncryptDecryptCore.encrypt(theForm.getPassword()));					
						object.setEnablepassword(theForm.getEnablepassword());					
						// As with the password, the enable password is kept in the form returned
						// by EncryptDecryptCore.encrypt.
						object.setEnablepassword(EncryptDecryptCore.encrypt(theForm.getEnablepassword()));					
						object.setEffectiveusernameenabled(new Boolean(theForm.getEffectiveusernameenabled()));					
						object.setEffectiveusername(theForm.getEffectiveusername());					
						object.setEffectivepassword(theForm.getEffectivepassword());					
						object.setEffectiveenablepassword(theForm.getEffectiveenablepassword());					
						object.setVendor(theForm.getVendor());					
						object.setOsversion(theForm.getOsversion());					
						object.setElementtype(theForm.getElementtype());					
						object.setSerialnumber(theForm.getSerialnumber());					
						object.setRole(theForm.getRole());					
						object.setAdminstate(theForm.getAdminstate());					
						object.setLifecyclestate(theForm.getLifecyclestate());					
						object.setRocommunity(theForm.getRocommunity());					
						object.setRwcommunity(theForm.getRwcommunity());					
						object.setNnmi_uuid(theForm.getNnmi_uuid());					
						object.setNnmi_id(theForm.getNnmi_id());					
						// The form value must not be null here, because equals is called on it. An
						// empty string skips parsing and goes to the else branch.
						if(!theForm.getNnmi_lastupdate().equals(""))
						{	

							try
							{
								// Parses with the "dd-MM-yyyy HH:mm:ss" pattern. Text without the
								// time part throws ParseException, and because SimpleDateFormat is
								// lenient by default, out-of-range fields roll over instead of
								// failing.
								object.setNnmi_lastupdate(myDate.parse(theForm.getNnmi_lastupdate()));
							}
							catch (Exception e)
							{
															
								request.setAttribute ("ERROR_ACTION",  request.getRequestURI ());
								request.setAttribute ("ERROR_MESSAGE", "nnmi_lastupdate.error.format");
								
								// Leaves before anything is stored. Because this return is inside
								// the outer try, the finally block still closes the open
								// connection.
								return mapping.findForward ("failure");
							}

																											

						}
						else
						{
							// An empty form value is passed on as "" through the String setter
							// rather than as a parsed date.
							object.setNnmi_lastupdate("");
						}	


						
						object.setRegion(theForm.getRegion());					
						
						try
						{
							// The pre-storage hook runs before the object is written and the
							// post-storage hook runs after it. Both run before commit, so their
							// work shares the record's transaction.
							executeGuiStorage (connection, request, response, object, theForm);
							object.store (connection);
							executeGuiPostStorage (connection, request, response, object, theForm);
							
							connection.commit ();
							
							// The id is read from the object after store and turned into a String,
							// so 7 is exposed as "7".
							request.setAttribute ("NetworkElementId", ""+object.getNetworkelementid());	
							
							request.setAttribute ("___refreshTree", "true");	
							
							theForward = "success";
						}
						catch ( Exception e )
						{
							// Any exception from the hooks, store or commit rolls the transaction
							// back. A failing rollback is ignored so that the original error is
							// reported.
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
							
							// A null message is shown as "null", and newlines are flattened to
							// spaces, so "p\nq" becomes "p q".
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
					
					// Handles getConnection or setAutoCommit failures, which happen before any
					// write, so no rollback is needed.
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
						// The connection is null after the early return for a missing name and
						// after an unresolved DataSource. A failing close is ignored so the
						// forward already chosen is kept.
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
	 * Hook called before store on the same transaction. It is empty here; an exception from it
	 * rolls back and yields "error".
	 */
	public void executeGuiStorage (
		Connection connection, 
		HttpServletRequest request, 
		HttpServletResponse response,
		NetworkElement object,
		NetworkElementForm form)
		throws Exception
	{
	}
	
	/**
	 * Hook called after store and before commit. It is empty here; if it throws, the stored row is
	 * undone.
	 */
	public void executeGuiPostStorage (
			Connection connection,	
			HttpServletRequest request, 
			HttpServletResponse response,
			NetworkElement object,
			NetworkElementForm form)
			throws Exception
		{
		}

}
