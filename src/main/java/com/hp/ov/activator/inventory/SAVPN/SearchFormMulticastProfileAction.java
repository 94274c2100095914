/*
 * Struts action for the MulticastProfile search form: it makes sure the session holds a "user",
 * looks up the DataSource named by the "datasource" request parameter, opens a JDBC connection and
 * creates an empty MulticastProfile. It reports back only through a forward name: "nullSession",
 * "failure" or "success". On failure it sets the request attributes ERROR_ACTION (request URI) and
 * ERROR_MESSAGE, and sets EXCEPTION_MESSAGE as well when a SQL error occurs. The finally block
 * closes any opened connection before the forward is returned.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MulticastProfile;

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

public class SearchFormMulticastProfileAction extends Action implements MulticastProfileConstants
{
public ActionForward execute(ActionMapping mapping, ActionForm form,
			     HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {


  // Set to "failure" first so that only a path that obtains a connection can change the result to
  // success.
  String forwardTo = "failure";
  String datasourceName;
  Connection jdbcConnection = null;

  // Check if the Session is NOT expired
  if((request.getSession() == null) || (request.getSession().getAttribute("user") == null)){
       // Returning before the try means an expired session opens no connection and leaves no error
       // attributes.
       return mapping.findForward("nullSession");
  }

  try
  {
    // Extract attributes and parameters we will need
    MulticastProfileForm searchForm = (MulticastProfileForm) form;
    getResources(request);

    // Get the name of the datasource from the "datasource" request parameter
    datasourceName = request.getParameter("datasource");

    // Both null and "" are rejected; the early return still passes through finally, where the
    // connection is null.
    if ( datasourceName == null || datasourceName.equals("") ){
      forwardTo = "failure";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
      return (mapping.findForward(forwardTo));
    }

    // A null DataSource from the lookup is handled by the else branch below rather than by an
    // exception.
    DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
    if(ds != null)
    {
      // The outer variable lets the finally block close this connection; a SQLException thrown
      // here is caught below.
      jdbcConnection = ds.getConnection();


      // Create the result object
      MulticastProfile result = new MulticastProfile();

      // Success is recorded only after the connection has been obtained.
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
    // String.valueOf maps a null message to "null" instead of throwing, and newlines become
    // spaces, so "u\nv" is stored as "u v".
    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqe.getMessage()).replace('\n',' '));
  }
  finally
  {
    // Errors while closing are dropped so they cannot change the forward already set.
    try { if(jdbcConnection != null) jdbcConnection.close(); }
    catch(Exception e){}
  }

  return (mapping.findForward(forwardTo));
}
}
