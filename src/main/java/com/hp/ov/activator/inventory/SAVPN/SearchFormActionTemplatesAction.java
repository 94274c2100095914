/*
 * Serves a Struts search-form request for action-template inventory. It checks for a "user"
 * session attribute and looks up the datasource named by the "datasource" request parameter
 * through InventoryTreeServlet. It then obtains a connection from that datasource and closes it in
 * the finally block before returning the "nullSession", "success" or "failure" forward. Error
 * details travel to the forwarded page as the ERROR_ACTION, ERROR_MESSAGE and EXCEPTION_MESSAGE
 * request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ActionTemplates;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SearchFormActionTemplatesAction extends Action implements ActionTemplatesConstants
{
public ActionForward execute (ActionMapping mapping, ActionForm form,
                            HttpServletRequest request,
                            HttpServletResponse response)
      throws IOException, ServletException
  {
     // Extract attributes we will need
   HttpSession session = request.getSession();
   
   // Without a "user" attribute the action returns before the try, so no datasource lookup or
   // connection happens.
   if ((session == null) || (session.getAttribute("user") == null))
    {
      return (mapping.findForward ("nullSession"));
    }

    // Stays "failure" unless the success branch runs, and the early return for an empty name
    // relies on that.
    String forward_status = "failure";
    Connection con = null;
    DataSource datasource = null;
   
    try {
   
    // Extract form data
    ActionTemplatesForm aSearchForm = (ActionTemplatesForm) form;

    getResources(request);

    // Look up the datasource named in the request
    String datasource_name = request.getParameter("datasource");
    if  ((datasource_name == null) || (datasource_name.equals(""))) {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          return (mapping.findForward(forward_status));
      }
    // A null result means the name is not known here, which the else branch reports as a failure
    // rather than throwing.
    datasource = InventoryTreeServlet.getDatasource(datasource_name);

    if (datasource != null)
    {
      // A failure here skips the success assignment and lands in the SQLException handler.
      con = datasource.getConnection();
      new ActionTemplates();
      forward_status = "success";
    }
    else
    {
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
      forward_status = "failure";
    }
    }
    catch (SQLException sqle)
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
          request.setAttribute("EXCEPTION_MESSAGE",
                               String.valueOf(sqle.getMessage()).replace('\n',' '));
          forward_status = "failure";
        }
        finally {
          // Any exception from close is swallowed, so closing never changes the forward already
          // chosen.
          try {
            if (con != null) 
               con.close();
          } 
          catch (Exception e) {}
        } 
      // Forward control to the appropriate sub-page
      return (mapping.findForward(forward_status));

    }
    
}
