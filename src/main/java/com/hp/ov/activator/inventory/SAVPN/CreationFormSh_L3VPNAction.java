/*
 * Handles a Struts request that prepares a new L3 VPN record for a creation form. After checking
 * for a logged-in user and running the parent action, it resolves the named datasource and opens a
 * connection. It then copies each form field into a fresh Sh_L3VPN bean and stores that bean in
 * both the request and the session under "Sh_L3VPN". A missing or unknown datasource, or a failure
 * to connect, sets ERROR_ACTION and ERROR_MESSAGE and forwards to "failure", and the connection is
 * closed in a finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3VPN;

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
public class CreationFormSh_L3VPNAction extends CreationFormSh_VPNAction implements Sh_L3VPNConstants {

    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {
            
        // Require a logged-in session
        if (request.getSession() == null || request.getSession().getAttribute("user") == null)
            return mapping.findForward("nullSession");
        
        // The parent action runs first and its returned forward is ignored, so only the checks
        // below pick the outcome.
        super.execute(mapping, form, request, response);
        
        // Set the default forward
        String forward = "failure";
        // Connect to DB
        Connection con = null;
        try {
            // A null form becomes an empty Sh_L3VPNForm, while a form of another class throws
            // ClassCastException, which the catch below does not handle.
            Sh_L3VPNForm f = (form != null ? (Sh_L3VPNForm)form : new Sh_L3VPNForm());
            getResources(request);
            String datasource = request.getParameter("datasource");
            // Null and "" both count as missing, and this return happens before a connection
            // exists, so the finally block sees con as null.
            if (datasource == null || datasource.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            }

            DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds != null) {
                
                // Only this call in the try can throw SQLException, so the catch below reports
                // connection failures.
                con = ds.getConnection();
                              
        String serviceid = f.getServiceid();
        String customerid = f.getCustomerid();
        String servicename = f.getServicename();
        String initiationdate = f.getInitiationdate();
        String activationdate = f.getActivationdate();
        String modificationdate = f.getModificationdate();
        String state = f.getState();
        String type = f.getType();
        String contactperson = f.getContactperson();
        String comments = f.getComments();
        String marker = f.getMarker();
        String uploadstatus = f.getUploadstatus();
        String dbprimarykey = f.getDbprimarykey();
        String vpntopologytype = f.getVpntopologytype();
        String qosprofile_pe = f.getQosprofile_pe();
        String qosprofile_ce = f.getQosprofile_ce();
        String parentid = f.getParentid();
        String multicast = f.getMulticast();
        Sh_L3VPN l3VPN = new Sh_L3VPN();                
        l3VPN.setServiceid(serviceid);
        l3VPN.setCustomerid(customerid);
        l3VPN.setServicename(servicename);
        l3VPN.setInitiationdate(initiationdate);
        l3VPN.setActivationdate(activationdate);
        l3VPN.setModificationdate(modificationdate);
        l3VPN.setState(state);
        l3VPN.setType(type);
        l3VPN.setContactperson(contactperson);
        l3VPN.setComments(comments);
        l3VPN.setMarker(marker);
        l3VPN.setUploadstatus(uploadstatus);
        l3VPN.setDbprimarykey(dbprimarykey);
        l3VPN.setVpntopologytype(vpntopologytype);
        l3VPN.setQosprofile_pe(qosprofile_pe);
        l3VPN.setQosprofile_ce(qosprofile_ce);
        l3VPN.setParentid(parentid);
        l3VPN.setMulticast(multicast);
                  
            // The bean goes in the request for the next page and in the session for later
            // requests, and a later creation replaces the session entry.
            request.setAttribute("Sh_L3VPN", l3VPN);
            request.getSession().setAttribute("Sh_L3VPN", l3VPN);
            return mapping.findForward("success");
        } else {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            forward = "failure";
        }
        } catch (SQLException e) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into "null", and newlines become spaces so the
            // text stays on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
            forward = "failure";
        } finally {
            try {
               // Close errors are swallowed so they cannot replace the forward already chosen,
               // including after the success return above.
               if ( con != null ) con.close();
            } catch (Exception e) { }
        }
        return mapping.findForward(forward);
    }
    
}
