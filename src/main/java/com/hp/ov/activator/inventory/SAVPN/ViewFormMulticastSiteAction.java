/*
 * Loads one multicast site, keyed by its attachment ID, for display in a Struts view. execute
 * checks for a logged-in user, returns straight to the view when an earlier step in the request
 * flagged an activation failure, and otherwise resolves the datasource, reads the key from a
 * request attribute or the form, and fetches the site. The found site is published as the
 * MulticastSite request attribute, while each failure sets error attributes and picks a failure or
 * not-found forward. The connection is closed in the finally block on every path.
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

public class ViewFormMulticastSiteAction extends Action implements MulticastSiteConstants {

  public ActionForward execute (  ActionMapping mapping, ActionForm  form,
                                  HttpServletRequest request,   HttpServletResponse response) throws IOException, ServletException {

    //-------------------------------------------------------
    // Only logged-in users may view the inventory.
    if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
          return mapping.findForward ("nullSession");
    }

    // Only the exact string true counts; if it is set, the view is shown without a database read
    // and no MulticastSite attribute is set here.
    String activationFailed = "false";
    if ((String) request.getAttribute( "activation_failed" ) != null) {
          activationFailed = (String) request.getAttribute( "activation_failed" );
    }

    if ("true".equals(activationFailed)) {
          return mapping.findForward ("success");
    }

    String theForward = "failure";

    Connection conn = null;
    DataSource ds = null;
    
    try {

          MulticastSiteForm multicastsiteForm = (MulticastSiteForm) form;

          // Extract attributes we will need
          getResources(request);
          
          // An empty or missing datasource name returns before any connection is opened.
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


           // A non-empty AttachmentId request attribute takes priority over the form's
           // attachmentid field; the key is used as is, with no || joining.
           String attachmentid = (String) request.getAttribute("AttachmentId");
           if ((attachmentid == null) || (attachmentid.equals(""))) {
            attachmentid = multicastsiteForm.getAttachmentid();
           }


           String id = attachmentid;

           // A null result means the query ran but found no row; the not-found return below still
           // runs the finally block, which closes the connection.
           MulticastSite item = MulticastSite.findByPrimaryKey(conn, id);
           if (item == null) {
            theForward = "not-found";
            request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
            request.setAttribute( "ERROR_MESSAGE", "jsp.sql.notfound.error" );

            return mapping.findForward (theForward);
           }
           // The attachment ID and the six multicast settings of the found site are read and set
           // back on it before it is published; no list data is built for this record.
           attachmentid = item.getAttachmentid();
           String multicastloopbackaddress = item.getMulticastloopbackaddress();
           String virtualtunnelid = item.getVirtualtunnelid();
           String rpmode = item.getRpmode();
           String rpaddress = item.getRpaddress();
           String msdplocaladdress = item.getMsdplocaladdress();
           String msdppeeraddress = item.getMsdppeeraddress();

           item.setAttachmentid(attachmentid);
           item.setMulticastloopbackaddress(multicastloopbackaddress);
           item.setVirtualtunnelid(virtualtunnelid);
           item.setRpmode(rpmode);
           item.setRpaddress(rpaddress);
           item.setMsdplocaladdress(msdplocaladdress);
           item.setMsdppeeraddress(msdppeeraddress);

           request.setAttribute("MulticastSite", item);
                      
                      
                      theForward = "success";
              } 
           else {
                    request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                    request.setAttribute( "ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
                    theForward = "failure";
           }          
    } catch (SQLException e) {
      // Covers failures to open the connection and failures of the lookup; newlines become spaces
      // and a null message becomes the text null.
      request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
      request.setAttribute( "ERROR_MESSAGE", "jsp.sql.query.error" );
      request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' ') );
      theForward = "failure";

    } finally {
     // Close errors are ignored so they cannot replace the forward already chosen.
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
