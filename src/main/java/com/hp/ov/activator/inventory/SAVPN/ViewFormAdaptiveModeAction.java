/*
 * Handles a Struts request to show one adaptive-mode row. It first checks that the session carries
 * a user, then resolves the data source named by the datasource request parameter, opens a
 * connection, and loads the AdaptiveMode record for an IDName key. On success the record goes into
 * the AdaptiveMode request attribute and the success forward is taken. A missing data source, a
 * missing row or an SQL error instead sets ERROR_ACTION and ERROR_MESSAGE and picks failure or
 * not-found. The finally block closes the connection on every path that opened one.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AdaptiveMode;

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
 * View Action.
 */
public class ViewFormAdaptiveModeAction extends Action implements AdaptiveModeConstants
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
		// Outcome starts as failure and becomes success only after the record has been placed on
		// the request, so an SQLException thrown at any earlier step leaves it at failure.
		String outcome = failure;

		Connection conn = null;

		try
		{
			// The form is cast without a check, so a form of another type throws a
			// ClassCastException that is not caught here, although the finally block still runs.
			AdaptiveModeForm aform = (AdaptiveModeForm) form;
			getResources(request);


			//Get the datasource name request parameter
			String datasourceName = request.getParameter("datasource");

			// Error checking:
			// Check that the datasource param has been specified
			if ( (datasourceName == null) || (datasourceName.equals("")) )
			{
				// It wasn't, so return failure page
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				// ERROR_MESSAGE carries a resource key such as datasource.empty.errorMessage
				// rather than display text, and ERROR_ACTION records the URI of the request that
				// failed.
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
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

			// The connection is opened only after both data source checks pass, so the early
			// returns above leave conn null and the finally block has nothing to close.
			conn = ds.getConnection();

			
				
			// The IDName request attribute is tried first, and the form's idname field is used
			// only when it is null or empty, so a value set on the request before this action runs
			// overrides the submitted one.
			String idname = (String) request.getAttribute("IDName");


			if ((idname == null) || idname.equals(""))
				idname = aform.getIdname();



			
			AdaptiveMode adaptivemodeObj = AdaptiveMode.findByPrimaryKey(conn,idname);

	    // check for null results from find
      
			if (adaptivemodeObj == null) {
        // couldn't find row in table - return not-found page

        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
        // Returning here still runs the finally block, which closes the connection opened above.
        return mapping.findForward("not-found");
      }

      String idname_reg = adaptivemodeObj.getIdname();
            	
						
        
      boolean adaptivemodeenabled_reg = adaptivemodeObj.getAdaptivemodeenabled();
            	
						
        
      boolean dynamicmodeenabled_reg = adaptivemodeObj.getDynamicmodeenabled();
           
			adaptivemodeObj.setIdname(idname_reg);
                                
    
			adaptivemodeObj.setAdaptivemodeenabled(adaptivemodeenabled_reg);
                                
    
			adaptivemodeObj.setDynamicmodeenabled(dynamicmodeenabled_reg);
            
                                  
      // The loaded record is exposed under the attribute name AdaptiveMode for the page behind the
      // success forward.
      request.setAttribute("AdaptiveMode", adaptivemodeObj);
      outcome = success;
    }
    catch (SQLException sqle)
    {
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
      // String.valueOf turns a null message into the text null, and newlines become spaces, so a
      // message a\nb is stored as a b.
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
          // Close failures are swallowed so they cannot replace the forward already chosen, and
          // conn is cleared afterwards.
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
