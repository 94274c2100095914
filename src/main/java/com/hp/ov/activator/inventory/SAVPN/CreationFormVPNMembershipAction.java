/*
 * Creates a VPNMembership bean from the submitted form, pairing a VPN with a site, for the next
 * step of a creation flow. It checks the session for a "user" and the request for a datasource
 * name, opens a connection from that datasource and closes it in the finally block. Six form
 * fields are then copied onto the bean, which is kept in the request and the session. A missing
 * user leads to "nullSession", and the other failures lead to "failure" with error attributes set.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VPNMembership;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormVPNMembershipAction extends Action implements VPNMembershipConstants  {
  //**==================================================================================================================
  //**                                  M E M B E R S
  //**==================================================================================================================

  //**  None

  //**==================================================================================================================
  //**                                  P U B L I C    M E T H O D S
  //**==================================================================================================================

  public ActionForward execute(ActionMapping mapping,
                               ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response)
             throws IOException, ServletException, ParseException {
  // Without a "user" session attribute, the action returns "nullSession" at once.
  if ((request.getSession() == null)||(request.getSession().getAttribute("user")==null)) return mapping.findForward("nullSession");
    // The default forward is kept only if the try block stops before its last line.
    String nextPageName= "failure";
    Connection conn = null;

    try {
      // get the bean if it exists in the session

      VPNMembershipForm aVPNMembershipForm = (VPNMembershipForm) form;
      // A null form casts cleanly, and a new VPNMembershipForm stands in so the getters below can
      // be called.
      if (aVPNMembershipForm==null)
      {
        //this is the first time the page was called - get the default
        aVPNMembershipForm= new VPNMembershipForm();
      }
      
      // get the datasource name
      getResources(request);
      String aDatasourceName = request.getParameter("datasource");
      // A null and an empty datasource name are treated alike.
      if ( (aDatasourceName == null) || (aDatasourceName.equals("")) )
      {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
        return mapping.findForward("failure");
      }

      DataSource mwfmDatasource = InventoryTreeServlet.getDatasource(aDatasourceName);
    
      if (mwfmDatasource != null) {
        // Opening the connection is where a SQLException from the datasource would arise, and it
        // is handled in the catch.
        conn = mwfmDatasource.getConnection();
      } else {
        // A datasource name that resolves to null gets its own message code, separate from the
        // empty-name case.
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
        return mapping.findForward("failure");
      }

      // get the form fields
      String vpnid = aVPNMembershipForm.getVpnid();
      // Ids and names are copied as given, and nothing checks that a site id matches its site name
      // or a VPN id its VPN name.
      String siteid = aVPNMembershipForm.getSiteid();
      String sitename = aVPNMembershipForm.getSitename();
      String vpnname = aVPNMembershipForm.getVpnname();
      String sitenameid = aVPNMembershipForm.getSitenameid();
      String vpnnameid = aVPNMembershipForm.getVpnnameid();
      
      
      // create the bean
      VPNMembership aVPNMembership= new VPNMembership();
      aVPNMembership.setVpnid(vpnid);
      aVPNMembership.setSiteid(siteid);
      aVPNMembership.setSitename(sitename);
      aVPNMembership.setVpnname(vpnname);
      aVPNMembership.setSitenameid(sitenameid);
      aVPNMembership.setVpnnameid(vpnnameid);
      
      // The bean is placed in the request for the forward and in the session for later requests,
      // and any earlier VPNMembership in the session is replaced.
      request.setAttribute("VPNMembership",aVPNMembership);
      //keep the bean in the session
      request.getSession().setAttribute("VPNMembership",aVPNMembership);
      nextPageName="success";

    }
    catch (SQLException sql_exc) {
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
      // A null message becomes "null", and each newline becomes a space.
      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sql_exc.getMessage()).replace('\n', ' '));
      return mapping.findForward("failure");
    }
    finally {
      try {
        // The connection is closed whether the try block succeeded or the SQL catch returned, and
        // errors from close are ignored.
        if (conn != null) {
          conn.close();
          conn = null;
        }
      }
      catch (Exception e) { }
    }

    return mapping.findForward(nextPageName);
  }
}
