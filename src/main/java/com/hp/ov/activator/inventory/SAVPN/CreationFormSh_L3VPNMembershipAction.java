/*
 * Handles a Struts request that prepares a new L3 VPN membership record for a creation form. It
 * checks for a logged-in user, runs the parent action, then looks up the named datasource and
 * opens a connection. Next it fills a fresh Sh_L3VPNMembership bean from the form's nine fields
 * and stores it in the request and the session under "Sh_L3VPNMembership". Datasource or
 * connection problems set error attributes and forward to "failure", and the connection is closed
 * in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3VPNMembership;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Implementation of <strong>Action</strong> that creates a new bean and forwards.
 */
public class CreationFormSh_L3VPNMembershipAction extends CreationFormSh_VPNMembershipAction implements Sh_L3VPNMembershipConstants {

    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {
            
        // Require a logged-in session
        if (request.getSession() == null || request.getSession().getAttribute("user") == null)
            return mapping.findForward("nullSession");
        
        // The forward returned by the parent action is discarded, and any exception it throws
        // leaves this method before the steps below.
        super.execute(mapping, form, request, response);
        
        // Set the default forward
        String forward = "failure";
        // Connect to DB
        Connection con = null;
        try {
            // With no form, every field copied below comes from a new empty
            // Sh_L3VPNMembershipForm.
            Sh_L3VPNMembershipForm f = (form != null ? (Sh_L3VPNMembershipForm)form : new Sh_L3VPNMembershipForm());
            getResources(request);
            String datasource = request.getParameter("datasource");
            if (datasource == null || datasource.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            }

            // An unknown name yields null here and leads to the else branch with the "not found"
            // message key.
            DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds != null) {
                
                con = ds.getConnection();
                              
        String vpnid = f.getVpnid();
        String siteid = f.getSiteid();
        String sitename = f.getSitename();
        String vpnname = f.getVpnname();
        String marker = f.getMarker();
        String uploadstatus = f.getUploadstatus();
        String dbprimarykey = f.getDbprimarykey();
        String joindate = f.getJoindate();
        String customername = f.getCustomername();
        Sh_L3VPNMembership l3VPNMembership = new Sh_L3VPNMembership();
        
        l3VPNMembership.setVpnid(vpnid);
        l3VPNMembership.setSiteid(siteid);
        l3VPNMembership.setSitename(sitename);
        l3VPNMembership.setVpnname(vpnname);
        l3VPNMembership.setMarker(marker);
        l3VPNMembership.setUploadstatus(uploadstatus);
        l3VPNMembership.setDbprimarykey(dbprimarykey);
        l3VPNMembership.setJoindate(joindate);
        l3VPNMembership.setCustomername(customername);
                  
            // Request scope serves the forwarded page, while the session copy outlives it and is
            // overwritten by the next membership created in that session.
            request.setAttribute("Sh_L3VPNMembership", l3VPNMembership);
            request.getSession().setAttribute("Sh_L3VPNMembership", l3VPNMembership);
            return mapping.findForward("success");
        } else {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            forward = "failure";
        }
        } catch (SQLException e) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null message becomes "null", and newlines are flattened to spaces.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
            forward = "failure";
        } finally {
            try {
               // Runs after the success return too, so an opened connection is released there as
               // well, and close errors are ignored.
               if ( con != null ) con.close();
            } catch (Exception e) { }
        }
        return mapping.findForward(forward);
    }
    
}
