package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.RouterTemplate;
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
 * Struts action that builds a RouterTemplate from RouterTemplateForm and stores it in one
 * transaction on the datasource named by the request parameter "datasource".
 */
public class CreationCommitRouterTemplateAction extends Action implements RouterTemplateConstants
{
   /**
	 * Stores the RouterTemplate data filled in at creation in the database
	 * and forwards to "success", or to "failure"/"error" with the
	 * error attributes set on the request.
	 **/
	public ActionForward execute(ActionMapping mapping, ActionForm form,
									HttpServletRequest request, HttpServletResponse response)
	   				  throws IOException, ServletException, ParseException,Exception
	{

	   // A session without a "user" attribute goes to "nullSession" before any connection is
	   // opened.
	   if ((request.getSession() != null) && ( request.getSession().getAttribute("user") != null)) {
		   String forward      = "failure";
		   Connection con      = null;
		   DataSource ds       = null;
		   try
		   {
			  // A form of another type throws ClassCastException, which is not an SQLException and
			  // leaves execute; the finally block still runs with con null.
			  RouterTemplateForm creationform =(RouterTemplateForm) form;
			  getResources(request);
			  //retrieve the selected datasource name from the request
			  String name = request.getParameter("datasource");
			  // A missing or empty datasource name gives "failure" with no connection opened.
			  if((name == null) || (name.equals("")))
			  {
				  request.setAttribute("ERROR_ACTION",request.getRequestURI());
				  request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				  return( mapping.findForward("failure") );
			  }
        
			  //get the corresponding datasource object
			  ds = InventoryTreeServlet.getDatasource(name);
			  // An unknown datasource name also gives "failure" with no connection opened.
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
        
			  RouterTemplate obj = new RouterTemplate();
			  // Populates the object of the model with the data from the form
			  obj.setElementtypegroupname(creationform.getElementtypegroupname());
			  obj.setOsversiongroup(creationform.getOsversiongroup());
			  obj.setName(creationform.getName());
			  obj.setParser(creationform.getParser());
			  obj.setClitemplate(creationform.getClitemplate());
        
			  // Hooks, store and commit share con with auto-commit off, so a failure anywhere here
			  // rolls back the whole template.
			  try
			  {
				  //Hook for subclasses, called before the object is stored
				  executeGuiStorage (con,
									 request,
									 response,
									 obj,
									 creationform);

				  //Here call store method on template object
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
				  request.setAttribute("ElementTypeGroupName",""+obj.getElementtypegroupname());
				  // Each value goes through "" + value, so a null field reaches the view as the
				  // text "null".
				  request.setAttribute("OSVersionGroup",""+obj.getOsversiongroup());
				  request.setAttribute("Name",""+obj.getName());
				  // Set only after a successful commit, so a rolled-back store never triggers a
				  // tree refresh.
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
						// A failing rollback is ignored so the error attributes below are still
						// set and "error" is returned.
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
				  // getMessage may be null; "null" is used so replace does not throw.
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
			  // Reached only when getConnection or setAutoCommit fails; nothing was written, so no
			  // rollback is done.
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
									 RouterTemplate obj,
									 RouterTemplateForm creationform) throws Exception{ }

   //*********************************************************//
   // This method can be overriden to perform additionnal     //
   // actions after the object is stored, before the commit.  //
   //*********************************************************/
	public void executeGuiPostStorage(Connection con,
									 HttpServletRequest request,
									 HttpServletResponse response,
									 RouterTemplate obj,
									 RouterTemplateForm creationform) throws Exception{ }
}
