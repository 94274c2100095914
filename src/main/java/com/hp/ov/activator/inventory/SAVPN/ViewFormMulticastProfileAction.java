/*
 * Loads one multicast profile, identified by VPN, source and group, for display in a Struts view.
 * execute first checks for a logged-in user and for an activation failure flagged earlier in the
 * same request, which short-circuits straight to the view. Otherwise it resolves the datasource,
 * builds a composite key from request attributes or form fields, fetches the profile, and resolves
 * its bandwidth against a list of choices that it publishes with the profile. Errors set
 * ERROR_ACTION and ERROR_MESSAGE and choose a failure or not-found forward; the connection is
 * closed in the finally block on every path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MulticastProfile;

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

public class ViewFormMulticastProfileAction extends Action implements MulticastProfileConstants {

  public ActionForward execute (  ActionMapping mapping, ActionForm  form,
                                  HttpServletRequest request,   HttpServletResponse response) throws IOException, ServletException {

    //-------------------------------------------------------
    // Only logged-in users may view the inventory.
    if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
          return mapping.findForward ("nullSession");
    }

    // Only the exact string true counts as a failure; a missing attribute or any other value falls
    // through to the normal load.
    String activationFailed = "false";
    if ((String) request.getAttribute( "activation_failed" ) != null) {
          activationFailed = (String) request.getAttribute( "activation_failed" );
    }

    // On a flagged failure the view is shown without a database read, so it displays whatever the
    // request and form already carry and no MulticastProfile attribute is set here.
    if ("true".equals(activationFailed)) {
          return mapping.findForward ("success");
    }

    String theForward = "failure";

    Connection conn = null;
    DataSource ds = null;
    
    try {

          MulticastProfileForm multicastprofileForm = (MulticastProfileForm) form;

          // Extract attributes we will need
          getResources(request);
          
          // An empty or missing datasource name returns before any connection exists.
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


           // Each key part prefers a non-empty request attribute over the matching form field.
           String vpnid = (String) request.getAttribute("VPNId");
           if ((vpnid == null) || (vpnid.equals(""))) {
            vpnid = multicastprofileForm.getVpnid();
           }
           String multicastsource = (String) request.getAttribute("MulticastSource");
           if ((multicastsource == null) || (multicastsource.equals(""))) {
            multicastsource = multicastprofileForm.getMulticastsource();
           }
           String multicastgroup = (String) request.getAttribute("MulticastGroup");
           if ((multicastgroup == null) || (multicastgroup.equals(""))) {
            multicastgroup = multicastprofileForm.getMulticastgroup();
           }


           String id = vpnid + "||" + multicastsource + "||" + multicastgroup;

           MulticastProfile item = MulticastProfile.findByPrimaryKey(conn, id);
           // not-found is chosen only when the query runs but finds no row; the finally block
           // still closes the connection on this return.
           if (item == null) {
            theForward = "not-found";
            request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
            request.setAttribute( "ERROR_MESSAGE", "jsp.sql.notfound.error" );

            return mapping.findForward (theForward);
           }
           // The key values now come from the stored profile; bandwidth and cos are kept for the
           // steps below.
           String mcastprofileid = item.getMcastprofileid();
           vpnid = item.getVpnid();
           multicastsource = item.getMulticastsource();
           multicastgroup = item.getMulticastgroup();
           String bandwidth = item.getBandwidth();
           String cos = item.getCos();

           item.setMcastprofileid(mcastprofileid);
           item.setVpnid(vpnid);
           item.setMulticastsource(multicastsource);
           item.setMulticastgroup(multicastgroup);

                      // Generate LOV data
           HashMap lovMap = null;
           String LOVValue = null;

           // The stored bandwidth is looked up in its list; the map's value entry replaces it on
           // the profile and the form so the form's selection matches, and label and listOfValues
           // go to the view.
           lovMap = MulticastProfile.bandwidthListOfValuesByPrimaryKey (conn, bandwidth);
           bandwidth = (String) lovMap.get("value");
           LOVValue = (String) lovMap.get("label");
           ArrayList listOfValues = (ArrayList) lovMap.get("listOfValues");
           item.setBandwidth(bandwidth);
           multicastprofileForm.setBandwidth(bandwidth);
           request.setAttribute("BandwidthShowValue", LOVValue);
           request.setAttribute("BandwidthListOfValues", listOfValues);
            

           // cos is written back unchanged; it gets no list data.
           item.setCos(cos);

           request.setAttribute("MulticastProfile", item);
                      
                      
                      theForward = "success";
              } 
           else {
                    request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                    request.setAttribute( "ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
                    theForward = "failure";
           }          
    } catch (SQLException e) {
      // Any SQLException from the connection, the lookup or the bandwidth list ends here, with
      // newlines in the message turned into spaces and a null message shown as the text null.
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
