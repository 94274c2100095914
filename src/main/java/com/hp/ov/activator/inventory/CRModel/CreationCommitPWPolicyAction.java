package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.PWPolicy;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.EncryptDecryptCore;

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

/**
 * Struts action that builds a PWPolicy from PWPolicyForm, encrypting the password and enable
 * password, and stores it in one transaction on the datasource named by the request parameter
 * "datasource".
 */
public class CreationCommitPWPolicyAction extends Action implements PWPolicyConstants
{
   /**
	 * Stores the PWPolicy data filled in at creation in the database
	 * and forwards to "success", or to "failure"/"error" with the
	 * error attributes set on the request.
	 **/
	public ActionForward execute(ActionMapping mapping, ActionForm form,
									HttpServletRequest request, HttpServletResponse response)
	   				  throws IOException, ServletException, ParseException,Exception
	{

	   // Without a "user" attribute in the session the request goes to "nullSession" and no
	   // connection is opened.
	   if ((request.getSession() != null) && ( request.getSession().getAttribute("user") != null)) {
		   String forward      = "failure";
		   Connection con      = null;
		   DataSource ds       = null;
		   try
		   {
			  // A form of another type throws ClassCastException, which the SQLException handler
			  // does not catch; the finally block still runs with con null.
			  PWPolicyForm creationform =(PWPolicyForm) form;
			  getResources(request);
			  //retrieve the selected datasource name from the request
			  String name = request.getParameter("datasource");
			  // A missing or empty datasource name ends in "failure" before a connection is
			  // opened.
			  if((name == null) || (name.equals("")))
			  {
				  request.setAttribute("ERROR_ACTION",request.getRequestURI());
				  request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				  return( mapping.findForward("failure") );
			  }
        
			  //get the corresponding datasource object
			  ds = InventoryTreeServlet.getDatasource(name);
			  // An unknown datasource name also ends in "failure" without a connection.
			  if(ds == null) 
			  {
				  request.setAttribute("ERROR_ACTION",request.getRequestURI());
				  request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
				  return( mapping.findForward("failure") );
			  }
        
			  //open connection to the database
			  con = ds.getConnection();
			  // Disable automatic commit so that all changes are committed together
			  con.setAutoCommit(false);
        
			  PWPolicy obj = new PWPolicy();
			  // Populates the object of the model with the data from the form
			  obj.setPwpolicyid(creationform.getPwpolicyid());
			  obj.setName(creationform.getName());
			  obj.setDescription(creationform.getDescription());
			  // new Boolean(String) is true only for "true" in any letter case; null or any other
			  // text gives false.
			  obj.setUsernameenabled(new Boolean(creationform.getUsernameenabled()));
			  obj.setUsername(creationform.getUsername());
			  obj.setPassword(creationform.getPassword());
			  //passwords are stored encrypted
			  obj.setPassword(EncryptDecryptCore.encrypt(creationform.getPassword()));
			  obj.setEnablepassword(creationform.getEnablepassword());
			  // As with the password, the object holds the encrypted enable password when store
			  // runs.
			  obj.setEnablepassword(EncryptDecryptCore.encrypt(creationform.getEnablepassword()));
        
			  // Hooks, store and commit share con with auto-commit off, so a failure in any of
			  // them rolls back the whole policy.
			  try
			  {
				  //Hook for subclasses, called before the object is stored
				  executeGuiStorage (con,
									 request,
									 response,
									 obj,
									 creationform);

				  //Here call store method on the model object
				  obj.store(con);
        
				  //Hook for subclasses, called after the object is stored
				  executeGuiPostStorage (con,
										 request,
										 response,
										 obj,
										 creationform);
        
				  //commit the transaction to the database
				  con.commit();
				  //set the attributes names to be used when forwarding the request to
				  //the management view of the browsl object on inventory tree
				  request.setAttribute("PWPolicyId",""+obj.getPwpolicyid());
				  // Set only after a successful commit. The id above goes through "" + value, so a
				  // null id becomes the text "null".
				  request.setAttribute("___refreshTree","true");
				  forward = "success";
			  }
			  catch (Exception ex)
			  {
				  //rollback the transaction to the database
				  if(con != null)
				  {
					try
					{
						// A failing rollback is ignored so the error attributes are still set and
						// "error" is still returned.
						con.rollback();
					}
					catch(SQLException e)
					{
					}
				  }
				  //In case of error, prepare error attributes to be displayed
				  request.setAttribute("ERROR_ACTION",request.getRequestURI());
				  request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
				  String message = ex.getMessage();
				  // getMessage may be null; "null" is used instead so replace does not throw.
				  if(message == null)
				  {
					message = "null";
				  }
				  // Newlines become spaces to keep the message on one line, e.g. "a\nb" becomes "a
				  // b".
				  request.setAttribute("EXCEPTION_MESSAGE",(message.replace('\n',' ')));
				  forward = "error";
			  }
		   }
		   catch(SQLException e) 
		   {
			  //In case of error, prepare error attributes to be displayed
			  request.setAttribute("ERROR_ACTION",request.getRequestURI());
			  // Reached when getConnection or setAutoCommit fails; nothing was written, so there
			  // is no rollback.
			  request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
			  String message = e.getMessage();
			  if(message == null)
			  {
				message = "null";
			  }
			  request.setAttribute("EXCEPTION_MESSAGE",(message.replace('\n',' ')));
			  forward = "error";
		   }
		   finally
		   {
			  //close the connection to the database
			  try
			  {
				// Runs on every path, including the early "failure" returns where con is still
				// null.
				if(con != null) con.close();
			  }
			  catch(Exception e)
			  {
			  }
		   }
		   return mapping.findForward(forward);
	   } else {
		   return mapping.findForward("nullSession");
	   }
	}

   //*********************************************************//
   // This method can be overriden to perform additionnal     //
   // actions inside the database transaction, before the    //
   // object is stored.                                       //
   //*********************************************************/
	public void executeGuiStorage(Connection con,
									 HttpServletRequest request,
									 HttpServletResponse response,
									 PWPolicy obj,
									 PWPolicyForm creationform) throws Exception{ }

   //*********************************************************//
   // This method can be overriden to perform additionnal     //
   // actions after the object is stored, before the commit.  //
   //*********************************************************/
	public void executeGuiPostStorage(Connection con,
									 HttpServletRequest request,
									 HttpServletResponse response,
									 PWPolicy obj,
									 PWPolicyForm creationform) throws Exception{ }
}
