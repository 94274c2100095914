/*
 * Saves a user's edits to one Location row as a single database transaction. It first requires a
 * user in the session and resolves the named data source through InventoryTreeServlet. It then
 * loads the row by the _pk_ parameter, or by the form's name if none was passed. It refuses the
 * edit when the posted __HASH_CODE matches neither hash of the loaded row. Otherwise it copies the
 * form fields onto the row, runs the two hook methods around update, and then commits or rolls
 * back. Each outcome is reported through request attributes and a named forward.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Location;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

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

public class UpdateCommitLocationAction extends Action implements LocationConstants
{
   /**
    * Returns one of the forwards nullSession, failure, not-found, error or success. Failing paths
    * set ERROR_ACTION to the request URI and ERROR_MESSAGE to a message key, and paths that catch
    * an exception also set EXCEPTION_MESSAGE.
    */
   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
   throws IOException, ServletException, ParseException, Exception
   {
      // Without a user attribute in the session nothing else runs, so no connection is opened.
      if((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
      {
         return mapping.findForward("nullSession");
      }
      // Every branch that sets failure returns at once, so at the final return this holds either
      // success or error.
      String forward = "failure";

      Connection conn = null;
      String primaryKey = null;
 
      primaryKey = request.getParameter("_pk_");
      // This is parsed only after the row is loaded. A missing or non-numeric value makes
      // Integer.parseInt throw NumberFormatException, which the SQLException handler does not
      // catch, so it leaves execute after the finally block closes the connection.
      String mwfmHashCode = request.getParameter("__HASH_CODE"); 
  

      try
      {

         LocationForm locationForm = (LocationForm)form; // pick up the user input

         getResources(request);
         
         String datasource = request.getParameter("datasource");
         if (datasource == null || datasource.equals(""))
         {
            forward = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            return mapping.findForward(forward);
         }
         DataSource ds = InventoryTreeServlet.getDatasource(datasource);
         if (ds == null)
         {
            forward = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            return mapping.findForward(forward);
         }
         conn = ds.getConnection();
         // With auto-commit off, the hooks and update become durable only at the explicit commit,
         // or are undone by the rollback in the inner catch.
         conn.setAutoCommit(false);
                  
         // fall back to the key from the form if none was passed:
         if(primaryKey == null || primaryKey.equals(""))
         {
            primaryKey = locationForm.getName();
         }


         // A null result is taken as a missing row and goes to not-found before any hash is
         // computed.
         Location location = Location.findByPrimaryKey(conn, primaryKey);
         if (location == null)
         {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
            return mapping.findForward("not-found");
         }

         int origMwfmHashCode = ActivatorUtils.calculateHashValue(location);
          
         // As is, if a field is NULL and entry is empty string "", 
         // the hash code does not match; so also compare against
         // the hash with the NULL field replaced by an empty string
         if (location.getRegion() == null) 
            location.setRegion("");
         int origMwfmHashCode4Null = ActivatorUtils.calculateHashValue(location);
       
         // Editing goes ahead if the posted value equals either hash. For example, a posted 12345
         // against computed values 67890 and 67891 is refused, and nothing is written.
         if ( (Integer.parseInt(mwfmHashCode) != origMwfmHashCode)  && 
              (Integer.parseInt(mwfmHashCode) != origMwfmHashCode4Null) )
         {
      	    request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
				return mapping.findForward("error");			   
         }
       

         // Check to see if the database contains the row, no need for an exception,
         // just display a warning to the user.
         if(location != null)
         {
            // sync up the user input with the database row:

         location.setName(locationForm.getName()); 
         location.setDescription(locationForm.getDescription()); 
         // This overwrites the empty string set above for the hash check, so the saved region
         // comes only from the form.
         location.setRegion(locationForm.getRegion()); 
         

            // Save the modifications back to the database.
            try
            {
               // Both hooks get the same connection, so their work joins this transaction. An
               // exception from either hook, from update or from commit lands in the catch below.
               executeGuiUpdate(conn, request, response, location, locationForm);
            
               location.update(conn);
               executeGuiPostUpdate(conn, request, response, location, locationForm);
               
               conn.commit();
            }catch(Exception e)
            {
				if(conn != null)
				{
					try
				    {
					   // A failed rollback is swallowed, so the original exception is the one
					   // reported.
					   conn.rollback();
				    }
					catch(SQLException se)
					{
					}
				}
               request.setAttribute("ERROR_ACTION", request.getRequestURI());
               request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
               String exceptionMessage = e.getMessage();
               if (exceptionMessage == null)
                  exceptionMessage = "null";
               // Newlines become spaces, so "a\nb" is stored as "a b".
               request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage.replace('\n',' '));
               return mapping.findForward("error");
            }
            
			// String concatenation turns a null name into the text "null" rather than a null
			// attribute.
			request.setAttribute("Name",""+location.getName()); 
            request.setAttribute("___refreshTree", "true");
            forward="success";
         }else
         {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
            return mapping.findForward("not-found");
         }

      }catch(SQLException e)
      {
         // Only a SQLException raised outside the inner try reaches here, for example from
         // getConnection or findByPrimaryKey. No rollback is done here; the connection is only
         // closed below.
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
         // String.valueOf turns a null message into "null", matching the handling in the inner
         // catch.
         request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
         forward="error";
      }finally
      {
         // Always release connection to dataSource 
         try
         {
            // This runs on every exit, including the early returns inside the try, and any close
            // error is ignored.
            if (conn != null)
               conn.close();
         }
         catch (Exception e)
         {}
      }
      return (mapping.findForward(forward));
   }//end of execute

   /**
    * This and the next method are empty hooks that a subclass can override. This one runs before
    * update, and executeGuiPostUpdate runs after update but before commit, both on the open
    * transaction.
    */
   public void executeGuiUpdate(Connection c, HttpServletRequest req, HttpServletResponse resp, Location eo, LocationForm form) throws Exception 
   {}

   public void executeGuiPostUpdate(Connection c, HttpServletRequest req, HttpServletResponse resp, Location eo, LocationForm form) throws Exception 
   {}
 }//class
