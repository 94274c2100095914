/*
 * Handles a Struts request that prepares a new network element record for a creation form. After
 * checking for a logged-in user, it resolves the named datasource and opens a connection. It
 * copies the form's fields into a fresh Sh_NetworkElement bean, converting two text fields to
 * booleans and fixing the policy name, and stores the bean in the request and the session under
 * "Sh_NetworkElement". It extends Struts Action directly, so no parent action runs before these
 * steps. Datasource or connection problems set error attributes and forward to "failure", and the
 * connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_NetworkElement;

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

/**
 * Implementation of <strong>Action</strong> that creates a new bean and forwards.
 */
public class CreationFormSh_NetworkElementAction extends Action implements Sh_NetworkElementConstants {

    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {
            
        // Require a logged-in session
        if (request.getSession() == null || request.getSession().getAttribute("user") == null)
            return mapping.findForward("nullSession");
        
        // Set the default forward
        String forward = "failure";
        // Connect to DB
        Connection con = null;
        try {
            // A null form is replaced by an empty Sh_NetworkElementForm, and a form of another
            // type throws ClassCastException, which is not caught.
            Sh_NetworkElementForm f = (form != null ? (Sh_NetworkElementForm)form : new Sh_NetworkElementForm());
            getResources(request);
            String datasource = request.getParameter("datasource");
            // Null or "" returns "failure" before any connection is opened.
            if (datasource == null || datasource.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            }

            // A null lookup result is reported with the "not found" message key in the else branch
            // instead of throwing.
            DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds != null) {
                
                // Only this call can throw SQLException inside the try, so the catch below covers
                // connection failures.
                con = ds.getConnection();
                              
        String networkelementid = f.getNetworkelementid();
        String networkid = f.getNetworkid();
        String name = f.getName();
        String description = f.getDescription();
        String location = f.getLocation();
        String ip = f.getIp();
        String management_ip = f.getManagement_ip();
        String managementinterface = f.getManagementinterface();        
        // new Boolean(String) is true only for "true" in any letter case, so null, "", "yes" or
        // "1" all give false.
        boolean usernameenabled = (new Boolean(f.getUsernameenabled())).booleanValue();        
        String username = f.getUsername();
        String password = f.getPassword();
        String enablepassword = f.getEnablepassword();
        String vendor = f.getVendor();
        String osversion = f.getOsversion();
        String elementtype = f.getElementtype();
        String serialnumber = f.getSerialnumber();
        String role = f.getRole();
        String state = f.getState();
        String lifecyclestate = f.getLifecyclestate();
        // Parsed the same way as usernameenabled: "TRUE" gives true, and anything else, including
        // null, gives false.
        boolean backup = (new Boolean(f.getBackup())).booleanValue();
        // The form value is ignored; a fixed placeholder policy name is used
        String schpolicyname = "-none-";
        String rocommunity = f.getRocommunity();
        String rwcommunity = f.getRwcommunity();
        String managed = f.getManaged();
        String present = f.getPresent();
        String marker = f.getMarker();
        String uploadstatus = f.getUploadstatus();
        String dbprimarykey = f.getDbprimarykey();
        
        Sh_NetworkElement networkElement = new Sh_NetworkElement();
                  
        networkElement.setNetworkelementid(networkelementid);
        networkElement.setNetworkid(networkid);
        networkElement.setName(name);
        networkElement.setDescription(description);
        networkElement.setLocation(location);
        networkElement.setIp(ip);
        networkElement.setManagement_ip(management_ip);
        networkElement.setManagementinterface(managementinterface);
        networkElement.setUsernameenabled(usernameenabled);
        networkElement.setUsername(username);
        networkElement.setPassword(password);
        networkElement.setEnablepassword(enablepassword);
        networkElement.setVendor(vendor);
        networkElement.setOsversion(osversion);
        networkElement.setElementtype(elementtype);
        networkElement.setSerialnumber(serialnumber);
        networkElement.setRole(role);
        networkElement.setState(state);
        networkElement.setLifecyclestate(lifecyclestate);
        networkElement.setBackup(backup);
        networkElement.setSchpolicyname(schpolicyname);
        networkElement.setRocommunity(rocommunity);
        networkElement.setRwcommunity(rwcommunity);
        networkElement.setManaged(managed);
        networkElement.setPresent(present);
        networkElement.setMarker(marker);
        networkElement.setUploadstatus(uploadstatus);
        networkElement.setDbprimarykey(dbprimarykey);

            // The same bean goes into the request for the forwarded page and into the session,
            // where it replaces any earlier Sh_NetworkElement entry.
            request.setAttribute("Sh_NetworkElement", networkElement);
            request.getSession().setAttribute("Sh_NetworkElement", networkElement);
            // The finally block still runs after this return and closes the connection.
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
               // Exceptions from close are swallowed so they cannot override the forward or return
               // value already chosen.
               if ( con != null ) con.close();
            } catch (Exception e) { }
        }
        return mapping.findForward(forward);
    }
    
}
