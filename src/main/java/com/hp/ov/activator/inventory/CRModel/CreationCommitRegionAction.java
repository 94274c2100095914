package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Region;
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
 * Struts action that builds a Region from RegionForm and stores it in one transaction on the
 * datasource named by the request parameter "datasource".
 */
public class CreationCommitRegionAction extends Action implements RegionConstants
{
   /**
	 * Stores the Region data filled in at creation in the database
	 * and forwards to "success", or to "failure"/"error" with the
	 * error attributes set on the request.
	 **/
	public ActionForward execute(ActionMapping mapping, ActionForm form,
									HttpServletRequest request, HttpServletResponse response)
	   				  throws IOException, ServletException, ParseException,Exception
	{

	   // Only a session with a "user" attribute continues. Other requests go to "nullSession"
	   // without any database access.
	   if ((request.getSession() != null) && ( request.getSession().getAttribute("user") != null)) {
		   String forward      = "failure";
		   Connection con      = null;
		   DataSource ds       = null;
		   try
		   {
			  // A form of another type throws ClassCastException, which escapes execute because
			  // only SQLException is caught; the finally block still runs.
			  RegionForm creationform =(RegionForm) form;
			  getResources(request);
			  //retrieve the selected datasource name from the request
			  String name = request.getParameter("datasource");
			  // A missing or empty datasource name returns "failure" before a connection is
			  // opened.
			  if((name == null) || (name.equals("")))
			  {
				  request.setAttribute("ERROR_ACTION",request.getRequestURI());
				  request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				  return( mapping.findForward("failure") );
			  }
        
			  //get the corresponding datasource object
			  ds = InventoryTreeServlet.getDatasource(name);
			  // An unknown datasource name returns "failure" with con still null.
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
        
			  Region obj = new Region();
			  // Populates the object of the model with the data from the form
			  obj.setName(creationform.getName());
			  obj.setDescription(creationform.getDescription());
        
			  // Both hooks and store run on con with auto-commit off. An exception from any of
			  // them, or from commit, rolls back everything written here.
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
				  request.setAttribute("Name",""+obj.getName());
				  // Only reached after commit. The name above uses "" + value, so a null name is
				  // passed on as "null".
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
						// Rollback errors are ignored so the original failure is still reported
						// through "error".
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
				  // getMessage can be null; "null" is substituted so replace does not throw.
				  if(message == null)
				  {
					message = "null";
				  }
				  // Newlines are turned into spaces, e.g. "a\nb" is shown as "a b".
				  request.setAttribute("EXCEPTION_MESSAGE",(message.replace('\n',' ')));
				  forward = "error";
			  }
		   }
		   catch(SQLException e) 
		   {
			  //In case of error, prepare error attributes to be displayed
			  request.setAttribute("ERROR_ACTION",request.getRequestURI());
			  // Only getConnection or setAutoCommit failures arrive here. Nothing was stored, so
			  // nothing is rolled back.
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
				// Closes the connection on every path; after the early "failure" returns con is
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
									 Region obj,
									 RegionForm creationform) throws Exception{ }

   //*********************************************************//
   // This method can be overriden to perform additionnal     //
   // actions after the object is stored, before the commit.  //
   //*********************************************************/
	public void executeGuiPostStorage(Connection con,
									 HttpServletRequest request,
									 HttpServletResponse response,
									 Region obj,
									 RegionForm creationform) throws Exception{ }
}
