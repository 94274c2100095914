/*
 * Struts action for the MCASTMigrationParam search form: it confirms that the session carries a
 * "user", resolves the DataSource named in the "datasource" request parameter, opens a JDBC
 * connection and creates an empty MCASTMigrationParam. The outcome is expressed only as a forward
 * name, one of "nullSession", "failure" or "success". For failures it sets the request attributes
 * ERROR_ACTION (the request URI) and ERROR_MESSAGE, plus EXCEPTION_MESSAGE when SQL fails.
 * Whatever path is taken, the finally block closes any connection that was opened before the
 * forward is returned.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MCASTMigrationParam;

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

public class SearchFormMCASTMigrationParamAction extends Action implements MCASTMigrationParamConstants
{
public ActionForward execute(ActionMapping mapping, ActionForm form,
			     HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {


  // The default is "failure", so every path that skips the success branch ends on the failure
  // forward.
  String forwardTo = "failure";
  String datasourceName;
  Connection jdbcConnection = null;

  // Check if the Session is NOT expired
  if((request.getSession() == null) || (request.getSession().getAttribute("user") == null)){
       // Returned outside the try, so neither a connection nor any error attribute is involved
       // when the session has expired.
       return mapping.findForward("nullSession");
  }

  try
  {
    // Extract attributes and parameters we will need
    MCASTMigrationParamForm searchForm = (MCASTMigrationParamForm) form;
    getResources(request);

    // Get the name of the datasource from the "datasource" request parameter
    datasourceName = request.getParameter("datasource");

    // Null and "" both count as no datasource; the finally block still runs on this early return,
    // with the connection still null.
    if ( datasourceName == null || datasourceName.equals("") ){
      forwardTo = "failure";
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
      return (mapping.findForward(forwardTo));
    }

    // When no DataSource is found for the name, the null result is handled by the failure branch
    // below.
    DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
    if(ds != null)
    {
      // Kept in the outer variable so that finally can close it; if getConnection throws
      // SQLException, the catch below records it.
      jdbcConnection = ds.getConnection();


      // Create the result object
      MCASTMigrationParam result = new MCASTMigrationParam();

      // The request reaches "success" only once a connection has been opened.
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
    // String.valueOf yields "null" for a missing message instead of throwing, and line breaks are
    // replaced by spaces, so "x\ny" becomes "x y".
    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqe.getMessage()).replace('\n',' '));
  }
  finally
  {
    // Exceptions from close are ignored so the forward chosen earlier is kept.
    try { if(jdbcConnection != null) jdbcConnection.close(); }
    catch(Exception e){}
  }

  return (mapping.findForward(forwardTo));
}
}
