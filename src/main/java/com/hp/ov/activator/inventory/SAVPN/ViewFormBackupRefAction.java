/*
 * Handles a Struts request to show one BackupRef record, whose key combines an equipment id and a
 * creation time. After a session check, the datasource request parameter selects a data source and
 * a connection is opened. Each key part is taken from a request attribute or, failing that, from
 * the form, and the parts are joined into the lookup key for BackupRef.findByPrimaryKey. A found
 * record is stored as the BackupRef request attribute and the success forward is taken. Missing
 * data sources, missing rows and SQL errors set error attributes and pick failure or not-found,
 * and the connection is closed in a finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.BackupRef;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * View Action.
 */
public class ViewFormBackupRefAction extends Action implements BackupRefConstants
{
	public ActionForward execute (
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws IOException, ServletException
	{
	//Session check
		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
			return mapping.findForward("nullSession");


		String failure = "failure";
		String success = "success";
		// Outcome is set to success only as the last step of the try block, so any SQLException
		// before that leaves the failure forward.
		String outcome = failure;

		Connection conn = null;

		try
		{
			// The form is cast unchecked to BackupRefForm, and a mismatch throws a
			// ClassCastException that this method does not catch.
			BackupRefForm aform = (BackupRefForm) form;
			getResources(request);


			//Get the datasource name request parameter
			String datasourceName = request.getParameter("datasource");

			// Error checking:
			// Check that the datasource param has been specified
			if ( (datasourceName == null) || (datasourceName.equals("")) )
			{
				// It wasn't, so return failure page
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				// The failure forward receives a message key in ERROR_MESSAGE and the requested
				// URI in ERROR_ACTION.
				return mapping.findForward(failure);
			}
			// Get the datasource
			DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);

			// Error checking:
			// Check that the datasource stored in the session was found
			if ( ds == null )
			{
				// It wasn't - could be a new/timedout session  - return failure page
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				return mapping.findForward(failure);
			}

			// Both data source checks have passed by here, so the returns above leave conn null
			// and nothing needs closing.
			conn = ds.getConnection();

			
				
			// The eqid request attribute overrides the form's eqid whenever the attribute is
			// non-null and non-empty.
			String eqid = (String) request.getAttribute("eqid");


			if ((eqid == null) || eqid.equals(""))
				eqid = aform.getEqid();


			
				
			// Creation time is taken the same way, as a string from the creationtime request
			// attribute with the form's value as fallback.
			String creationtime = (String) request.getAttribute("creationtime");


			if ((creationtime == null) || creationtime.equals(""))
				creationtime = aform.getCreationtime();



			// The two key parts are joined with a double bar, so eqid R7 and creationtime 100 give
			// the key R7||100; a null part is concatenated as the text null, as in null||100.
			String pkey = eqid + "||" + creationtime;
			BackupRef backuprefObj = BackupRef.findByPrimaryKey(conn,pkey);

	    // check for null results from find
      
			if (backuprefObj == null) {
        // couldn't find row in table - return not-found page

        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
        // This return still passes through the finally block, which closes the open connection.
        return mapping.findForward("not-found");
      }

      String eqid_reg = backuprefObj.getEqid();
            	
						
        
      // Creation and config times are read through the _as_date getters, which return them as Date
      // values.
      Date creationtime_reg = backuprefObj.getCreationtime_as_date();
            	
						
        
      String createdby_reg = backuprefObj.getCreatedby();
            	
						
        
      Date configtime_reg = backuprefObj.getConfigtime_as_date();
            	
						
        
      String retrievalname_reg = backuprefObj.getRetrievalname();
            	
						
        
      String comments_reg = backuprefObj.getComments();
           
			backuprefObj.setEqid(eqid_reg);
                                
    
			backuprefObj.setCreationtime(creationtime_reg);
                                
    
			backuprefObj.setCreatedby(createdby_reg);
                                
    
			backuprefObj.setConfigtime(configtime_reg);
                                
    
			backuprefObj.setRetrievalname(retrievalname_reg);
                                
    
			backuprefObj.setComments(comments_reg);
            
                                  
      // The record is exposed under the attribute name BackupRef for the page behind the success
      // forward.
      request.setAttribute("BackupRef", backuprefObj);
      outcome = success;
    }
    catch (SQLException sqle)
    {
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
      // String.valueOf turns a null message into the text null, and newlines become spaces, so
      // a\nb is stored as a b.
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
      outcome = failure;

    }
    finally
    {
      // Free conn
      try
      {
        if (conn != null)
        {
          // Any exception from close is swallowed so it cannot replace the forward already chosen,
          // and conn is cleared afterwards.
          conn.close();
          conn = null;
        }
      }
      catch (Exception e)
      {
      }
    }

    return mapping.findForward(outcome);
  }
}
