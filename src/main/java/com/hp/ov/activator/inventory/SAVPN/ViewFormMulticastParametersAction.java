/*
 * Loads one multicast-parameters record, keyed by its ID name alone, and places it in the request
 * for a Struts view. execute checks for a logged-in user, resolves the datasource named by the
 * request parameter, reads the key from a request attribute or the form, and looks the record up.
 * A missing datasource name, an unknown datasource, an absent record and SQL errors each set error
 * attributes and choose a failure or not-found forward. The connection is closed in the finally
 * block whatever the outcome.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MulticastParameters;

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

public class ViewFormMulticastParametersAction extends Action implements MulticastParametersConstants {

  public ActionForward execute (  ActionMapping mapping, ActionForm  form,
                                  HttpServletRequest request,   HttpServletResponse response) throws IOException, ServletException {

    //-------------------------------------------------------
    // Only logged-in users may view the inventory.
    if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
          return mapping.findForward ("nullSession");
    }

    String theForward = "failure";

    Connection conn = null;
    DataSource ds = null;
    
    try {

          MulticastParametersForm multicastparametersForm = (MulticastParametersForm) form;

          // Extract attributes we will need
          getResources(request);
          
          // An empty or missing name returns before any connection is opened.
          String dsName = request.getParameter("datasource");
          
          if ((dsName == null) || dsName.equals("")) {
           theForward = "failure";
           request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
           request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );
           return mapping.findForward (theForward);
          }
          
          ds = InventoryTreeServlet.getDatasource (dsName);
       
          
          if (ds != null) {
           conn = ds.getConnection();


           // A non-empty IDName request attribute, which only server-side code can set, takes
           // priority over the form's idname field.
           String idname = (String) request.getAttribute("IDName");
           if ((idname == null) || (idname.equals(""))) {
            idname = multicastparametersForm.getIdname();
           }


           String id = idname;

           // The name is used as the key as is, with no || joining.
           MulticastParameters item = MulticastParameters.findByPrimaryKey(conn, id);
           // This return happens with the connection open; the finally block still closes it.
           if (item == null) {
            theForward = "not-found";
            request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
            request.setAttribute( "ERROR_MESSAGE", "jsp.sql.notfound.error" );

            return mapping.findForward (theForward);
           }
           // The record's own ID name and boolean flag are read and set back on the same object
           // before it is published as the MulticastParameters attribute.
           idname = item.getIdname();
           boolean advancedjunipermulticast = item.getAdvancedjunipermulticast();

           item.setIdname(idname);
           item.setAdvancedjunipermulticast(advancedjunipermulticast);

           request.setAttribute("MulticastParameters", item);
                      
                      
                      theForward = "success";
              } 
           else {
                    request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                    request.setAttribute( "ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
                    theForward = "failure";
           }          
    } catch (SQLException e) {
      // Covers failures to open the connection and failures of the lookup; newlines become spaces
      // so the message stays on one line, and a null message becomes the text null.
      request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
      request.setAttribute( "ERROR_MESSAGE", "jsp.sql.query.error" );
      request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' ') );
      theForward = "failure";

    } finally {
     // Close errors are ignored so the chosen forward stands.
     try {
      if (conn != null) {
          conn.close();
      }
     } catch (Exception e) {}
    }

    // Forward control to the selected URI
    return (mapping.findForward(theForward));
  }
}
