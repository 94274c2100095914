package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.OSVersionGroup;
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

/**
 * Struts action that builds an OSVersionGroup from OSVersionGroupForm and stores it in one
 * transaction on the datasource named by the request parameter "datasource".
 */
public class CreationCommitOSVersionGroupAction extends Action implements OSVersionGroupConstants
{
   /**
	 * Stores the OSVersionGroup data filled in at creation in the database
	 * and forwards to "success", or to "failure"/"error" with the
	 * error attributes set on the request.
	 **/
	public ActionForward execute(ActionMapping mapping, ActionForm form,
									HttpServletRequest request, HttpServletResponse response)
	   				  throws IOException, ServletException, ParseException,Exception
	{

	   // Requests without a "user" attribute in the session go to "nullSession" and never reach
	   // the database.
	   if ((request.getSession() != null) && ( request.getSession().getAttribute("user") != null)) {
		   String forward      = "failure";
		   Connection con      = null;
		   DataSource ds       = null;
		   try
		   {
			  // A form of another type throws ClassCastException, which is not an SQLException and
			  // so leaves execute. The finally block still runs with con null.
			  OSVersionGroupForm creationform =(OSVersionGroupForm) form;
			  getResources(request);
			  //retrieve the selected datasource name from the request
			  String name = request.getParameter("datasource");
			  // A missing or empty datasource name returns "failure" before a connection exists.
			  if((name == null) || (name.equals("")))
			  {
				  request.setAttribute("ERROR_ACTION",request.getRequestURI());
				  request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				  return( mapping.findForward("failure") );
			  }
        
			  //get the corresponding datasource object
			  ds = InventoryTreeServlet.getDatasource(name);
			  // An unknown datasource name also returns "failure" with no connection opened.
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
        
			  OSVersionGroup obj = new OSVersionGroup();
			  // Populates the object of the model with the data from the form
			  obj.setOsversiongroupname(creationform.getOsversiongroupname());
			  obj.setVendor(creationform.getVendor());
			  obj.setDescription(creationform.getDescription());
        
			  // The pre-store hook, store and post-store hook all run on con with auto-commit off.
			  // A failure in any of them, or in commit, rolls back all three together.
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
				  request.setAttribute("OSVersionGroupName",""+obj.getOsversiongroupname());
				  // The name above is built with "" + value, so a null name is passed on as the
				  // text "null". The refresh flag is set only after a successful commit.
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
						// Rollback errors are ignored so that the original failure is still
						// reported through "error".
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
				  // getMessage can be null; substituting "null" keeps the replace call below from
				  // throwing.
				  if(message == null)
				  {
					message = "null";
				  }
				  // Newlines are flattened to spaces, e.g. "x\ny" is shown as "x y".
				  request.setAttribute("EXCEPTION_MESSAGE",(message.replace('\n',' ')));
				  forward = "error";
			  }
		   }
		   catch(SQLException e) 
		   {
			  //In case of error, prepare error attributes to be displayed
			  request.setAttribute("ERROR_ACTION",request.getRequestURI());
			  // Only failures of getConnection or setAutoCommit land here; no rollback is
			  // attempted because nothing was stored.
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
				// Closes the connection on every path; con is still null after the early "failure"
				// returns.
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
									 OSVersionGroup obj,
									 OSVersionGroupForm creationform) throws Exception{ }

   //*********************************************************//
   // This method can be overriden to perform additionnal     //
   // actions after the object is stored, before the commit.  //
   //*********************************************************/
	public void executeGuiPostStorage(Connection con,
									 HttpServletRequest request,
									 HttpServletResponse response,
									 OSVersionGroup obj,
									 OSVersionGroupForm creationform) throws Exception{ }
}
