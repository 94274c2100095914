package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Network;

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
 * Runs before the Network search form is shown. It checks the login and that the named datasource
 * yields a connection.
 */
public class SearchFormNetworkAction extends Action implements NetworkConstants
{
  /**
   * Checks that a user is logged in, looks up the datasource named in the request
   * and opens a connection to it before delivering the search view.
   * @param mapping the mapping
   * @param form the actionForm
   * @param request the httpRequest
   * @param response the HttpResponse
   * @return nullSession if no user is logged in,
   *         forwardFailure if the datasource is missing or the DB access fails,
   *         forwardSuccess otherwise
   */

  public ActionForward execute( ActionMapping  mapping,
                                ActionForm  form,
                                HttpServletRequest  request,
                                HttpServletResponse  response
                              ) throws IOException,
                                         ServletException {

    // If no user is logged in, return nullSession Forward 
    if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
        // Without the "user" session attribute, no form cast or database access is attempted.
        return mapping.findForward("nullSession");              
    }

    // The mapping must bind a NetworkForm to this action, or this cast throws ClassCastException.
    NetworkForm aForm = (NetworkForm) form;

    // Get messages for user
    getResources(request); 
  
    ActionForward forward = null;

    String forwardFailure  = "failure";
    String forwardSuccess  = "success";    
    Connection con = null;
    {
      try {
        // Get datasource name from the request
        String datasourceName = request.getParameter("datasource");
        // Null and empty are both rejected, but a blank name still goes on to the lookup.
        if (datasourceName == null || datasourceName.equals("")) {
            forward = mapping.findForward(forwardFailure);   
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            return forward;
        }
       // Look up the datasource by name
        DataSource dataSource =  InventoryTreeServlet.getDatasource(datasourceName);
        if (dataSource != null) {
            // The connection is only opened and then closed. If it cannot be opened, the
            // SQLException branch returns failure.
            con = dataSource.getConnection(); 
            new Network();
            forward = mapping.findForward(forwardSuccess);
        }
        else {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");           
            forward = mapping.findForward(forwardFailure);   
        }
      
      } // try
      catch (SQLException sqlEx) {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
        // Newlines become spaces so the message stays on one line.
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlEx.getMessage()).replace('\n', ' '));                 
        forward = mapping.findForward(forwardFailure);
        // The finally block still runs after this return and closes any opened connection.
        return forward;   
      } // catch
      finally 
      {
         // close connection
         try {
              // Close errors are ignored so they cannot replace the forward already chosen.
              if (con != null) con.close();                 
         } catch (Exception e)
        {} 
      }
    }
    return forward;
  } //execute
} //class
