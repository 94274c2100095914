/*
 * Loads one memory-type record and hands it to a Struts view. The single execute method checks for
 * a logged-in user, resolves the datasource named in the request, builds a composite key from
 * request attributes or form fields, and looks the record up. On success it resolves the OS value
 * against its list of choices and puts the record and list data in request attributes for the
 * view. Every failure path sets ERROR_ACTION and ERROR_MESSAGE and picks a named forward instead,
 * and the connection is closed in the finally block on every path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MemoryTypes;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormMemoryTypesAction extends Action implements MemoryTypesConstants {

  /**
   * Returns one of the forwards nullSession, failure, not-found or success, so the mapping is
   * expected to define all four.
   */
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

          MemoryTypesForm memorytypesForm = (MemoryTypesForm) form;

          // Extract attributes we will need
          getResources(request);
          
          // The datasource name comes only from the request parameter, never from the form; an
          // empty or missing name returns before any connection is opened, so the finally block
          // has nothing to close.
          String dsName = request.getParameter("datasource");
          
          if ((dsName == null) || dsName.equals("")) {
           theForward = "failure";
           request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
           request.setAttribute( "ERROR_MESSAGE", "datasource.empty.errorMessage" );
           return mapping.findForward (theForward);
          }
          
          // A null result means no datasource is registered under that name, which the else branch
          // below reports.
          ds = InventoryTreeServlet.getDatasource (dsName);
       
          
          if (ds != null) {
           conn = ds.getConnection();


           // Each key part prefers a non-empty request attribute, which only server-side code in
           // the same request can set, and falls back to the form field when the attribute is null
           // or empty.
           String memorytype = (String) request.getAttribute("MemoryType");
           if ((memorytype == null) || (memorytype.equals(""))) {
            memorytype = memorytypesForm.getMemorytype();
           }
           String os = (String) request.getAttribute("OS");
           if ((os == null) || (os.equals(""))) {
            os = memorytypesForm.getOs();
           }
           String type = (String) request.getAttribute("Type");
           if ((type == null) || (type.equals(""))) {
            type = memorytypesForm.getType();
           }


           // Parts are joined with || in the order memorytype, os, type; for example RAM, IOS and
           // DRAM give RAM||IOS||DRAM, and a null part appears as the text null.
           String id = memorytype + "||" + os + "||" + type;

           MemoryTypes item = MemoryTypes.findByPrimaryKey(conn, id);
           // not-found is chosen only when the query runs but finds no row; this return still runs
           // the finally block, which closes the connection.
           if (item == null) {
            theForward = "not-found";
            request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
            request.setAttribute( "ERROR_MESSAGE", "jsp.sql.notfound.error" );

            return mapping.findForward (theForward);
           }
           // From here on the key values come from the stored record rather than from the request.
           memorytype = item.getMemorytype();
           String targettype = item.getTargettype();
           os = item.getOs();
           type = item.getType();

           item.setMemorytype(memorytype);
           item.setTargettype(targettype);

                      // Generate LOV data
           HashMap lovMap = null;
           String LOVValue = null;

           // The returned map's value entry replaces the stored OS on both the record and the form
           // so the form's selection matches the list, while its label and listOfValues entries
           // are published for the view.
           lovMap = MemoryTypes.osListOfValuesByPrimaryKey (conn, os);
           os = (String) lovMap.get("value");
           LOVValue = (String) lovMap.get("label");
           ArrayList listOfValues = (ArrayList) lovMap.get("listOfValues");
           item.setOs(os);
           memorytypesForm.setOs(os);
           request.setAttribute("OSShowValue", LOVValue);
           request.setAttribute("OSListOfValues", listOfValues);
            

           item.setType(type);

           request.setAttribute("MemoryTypes", item);
                      
                      
                      theForward = "success";
              } 
           else {
                    request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                    request.setAttribute( "ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
                    theForward = "failure";
           }          
    } catch (SQLException e) {
      // Any SQLException from opening the connection, the lookup or the list query lands here;
      // newlines in the message become spaces, and String.valueOf turns a null message into the
      // text null.
      request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
      request.setAttribute( "ERROR_MESSAGE", "jsp.sql.query.error" );
      request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' ') );
      theForward = "failure";

    } finally {
     // A failure while closing is ignored, so it cannot replace the forward already chosen.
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
