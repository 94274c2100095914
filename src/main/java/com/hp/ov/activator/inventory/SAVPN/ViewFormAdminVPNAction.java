/*
 * Handles a Struts request to show one AdminVPN record keyed by VRF id. After the session must
 * hold a user, the datasource request parameter picks a data source, a connection is opened, and
 * AdminVPN.findByPrimaryKey loads the row. The record is put on the request as AdminVPN and the
 * success forward is returned. Each error path stores ERROR_ACTION and ERROR_MESSAGE attributes,
 * and SQL errors also store EXCEPTION_MESSAGE, before forwarding to failure or not-found. A
 * finally block closes any connection that was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AdminVPN;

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
public class ViewFormAdminVPNAction extends Action implements AdminVPNConstants
{
	/**
	 * The result is looked up by name in the action mapping, so nullSession, failure, not-found
	 * and success must all be forwards defined for this action.
	 */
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
		// Outcome stays failure unless every step through storing the record succeeds, so an
		// SQLException anywhere in the try block yields the failure forward.
		String outcome = failure;

		Connection conn = null;

		try
		{
			// The unchecked cast requires an AdminVPNForm, and a ClassCastException is not caught
			// here, though the finally block still runs.
			AdminVPNForm aform = (AdminVPNForm) form;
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
				// This branch is reached when the name was given but no data source is registered
				// under it, and the message key points at the session as the likely cause.
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				return mapping.findForward(failure);
			}

			// No connection exists before this point, so the earlier returns leave conn null and
			// the finally block skips the close.
			conn = ds.getConnection();

			
				
			// The VRFID request attribute takes precedence, and the form's vrfid is used only when
			// that attribute is null or empty.
			String vrfid = (String) request.getAttribute("VRFID");


			if ((vrfid == null) || vrfid.equals(""))
				vrfid = aform.getVrfid();



			
			AdminVPN adminvpnObj = AdminVPN.findByPrimaryKey(conn,vrfid);

	    // check for null results from find
      
			if (adminvpnObj == null) {
        // couldn't find row in table - return not-found page

        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
        // The finally block still runs on this return and closes the connection opened above.
        return mapping.findForward("not-found");
      }

      String vrfid_reg = adminvpnObj.getVrfid();
            	
						
        
      String adminvrfname_reg = adminvpnObj.getAdminvrfname();
            	
						
        
      String rd_reg = adminvpnObj.getRd();
            	
						
        
      String rtexport_reg = adminvpnObj.getRtexport();
            	
						
        
      String rtimport_reg = adminvpnObj.getRtimport();
           
			adminvpnObj.setVrfid(vrfid_reg);
                                
    
			adminvpnObj.setAdminvrfname(adminvrfname_reg);
                                
    
			adminvpnObj.setRd(rd_reg);
                                
    
			adminvpnObj.setRtexport(rtexport_reg);
                                
    
			adminvpnObj.setRtimport(rtimport_reg);
            
                                  
      // The record is exposed under the attribute name AdminVPN for the page behind the success
      // forward.
      request.setAttribute("AdminVPN", adminvpnObj);
      outcome = success;
    }
    catch (SQLException sqle)
    {
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
      // A null exception message becomes the text null through String.valueOf, and line breaks are
      // flattened to spaces, so a\nb becomes a b.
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
          // Exceptions from close are discarded so they cannot override the forward chosen in the
          // try or catch block.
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
