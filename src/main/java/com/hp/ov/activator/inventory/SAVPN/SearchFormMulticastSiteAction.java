/*
 * Struts action for the MulticastSite search form: it checks that the session contains a "user",
 * resolves the DataSource named in the "datasource" request parameter, opens a JDBC connection and
 * builds an empty MulticastSite. The only result is a forward name: "nullSession", "failure" or
 * "success". Failures set the request attributes ERROR_ACTION (the request URI) and ERROR_MESSAGE,
 * plus EXCEPTION_MESSAGE for SQL errors, for the target page to show. Any connection that was
 * opened is closed in the finally block before the forward is returned.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MulticastSite;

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

public class SearchFormMulticastSiteAction extends Action implements MulticastSiteConstants
{
public ActionForward execute(ActionMapping mapping, ActionForm form,
			     HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {


  // Defaults to "failure" so that every path missing the success branch ends on the failure
  // forward.
  String forwardTo = "failure";
  String datasourceName;
  Connection jdbcConnection = null;

  // Check if the Session is NOT expired
  if((request.getSession() == null) || (request.getSession().getAttribute("user") == null)){
       // Returned ahead of the try, so an expired session opens no connection and sets no error
       // attributes.
       return mapping.findForward("nullSession");
  }

  try
  {
    // Extract attributes and parameters we will need
    MulticastSiteForm searchForm = (MulticastSiteForm) form;
    getResources(request);

    // Get the name of the datasource from the "datasource" request parameter
    datasourceName = request.getParameter("datasource");

    // A null or empty name is rejected the same way; finally still runs on this return, with the
    // connection null.
    if ( datasourceName == null || datasourceName.equals("") ){
      forwardTo = "failure";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
      return (mapping.findForward(forwardTo));
    }

    // A null result means no DataSource was found under the name, which the else branch below
    // reports.
    DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
    if(ds != null)
    {
      // Assigned to the outer variable so finally can close it; if this throws SQLException, the
      // catch below handles it.
      jdbcConnection = ds.getConnection();


      // Create the result object
      MulticastSite result = new MulticastSite();

      // "success" is set only after a connection is in hand.
      forwardTo = "success";
    }
    else {
      forwardTo = "failure";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
    }
  }
  catch(SQLException sqe)
  {
    forwardTo = "failure";
    request.setAttribute("ERROR_ACTION", request.getRequestURI());
    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
    // String.valueOf turns a null message into "null" rather than throwing, and newlines become
    // spaces, so "a\nb" becomes "a b".
    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqe.getMessage()).replace('\n',' '));
  }
  finally
  {
    // Exceptions from close are ignored so the forward chosen above is returned unchanged.
    try { if(jdbcConnection != null) jdbcConnection.close(); }
    catch(Exception e){}
  }

  return (mapping.findForward(forwardTo));
}
}
