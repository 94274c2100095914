/*
 * Builds an Sh_VPN from a submitted creation form on top of a parent action. For a logged-in user
 * it first runs CreationFormSh_ServiceAction.execute with the same arguments, then resolves the
 * request's datasource, copies the sixteen form fields unchanged into a new Sh_VPN and stores it
 * as "Sh_VPN" in request and session. The forward returned is always the one chosen here
 * ("success", "failure" or "nullSession"), never the parent's.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_VPN;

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

public class CreationFormSh_VPNAction extends CreationFormSh_ServiceAction implements Sh_VPNConstants {
    
    /**
     * Creates the Sh_VPN Object from the form's
     * input parameters
     *
     * @param mapping Struts Mapping
     * @param form Struts ActionForm
     * @param request HTTP request
     * @param response HTTP response
     *
     * @return The forward to follow
     *
     * @throws IOException
     * @throws ServletException
     * @throws ParseException
     */
    
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
        
        // Only a session with a "user" attribute reaches the parent call and the Sh_VPN logic;
        // otherwise nullSession is returned without running the parent.
        if(request.getSession()!=null && request.getSession().getAttribute("user")!=null) {
            // The parent runs with the same mapping, form and request, and its ActionForward is
            // discarded. It also runs before the datasource check, so it executes even when this
            // method then returns failure.
            super.execute(mapping, form, request, response);
            String failure = "failure";
            DataSource datasource = null;
            Connection connection = null;
            try {
                // The form bound here must be an Sh_VPNForm; the same object was already handed to
                // the parent.
                Sh_VPNForm sh_VPNForm = (Sh_VPNForm)form;
                
                // A null form becomes an empty Sh_VPNForm only here, after the parent has already
                // received null.
                if(sh_VPNForm == null) {
                    sh_VPNForm = new Sh_VPNForm();
                }
                
                getResources(request);
                
                // Get the data source
                String dsIndex = request.getParameter("datasource");
                
                // A null or "" datasource gives the failure forward with
                // datasource.empty.errorMessage.
                if(dsIndex == null || dsIndex.equals("")) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(failure);
                } else {
                    // Null from the lookup means the index names no known datasource.
                    datasource = InventoryTreeServlet.getDatasource(dsIndex);
                    if (datasource!=null) {
                        // An SQLException here skips building the Sh_VPN and goes to the catch.
                        connection = datasource.getConnection();
                    } else {
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                        return mapping.findForward(failure);
                    }
                }
                
                String serviceid = sh_VPNForm.getServiceid();
                
                
                String customerid = sh_VPNForm.getCustomerid();
                
                
                String servicename = sh_VPNForm.getServicename();
                
                
                // The three dates are strings passed straight to their setters; no date parsing
                // happens in this method.
                String initiationdate = sh_VPNForm.getInitiationdate();
                
                
                String activationdate = sh_VPNForm.getActivationdate();
                
                
                String modificationdate = sh_VPNForm.getModificationdate();
                
                
                String state = sh_VPNForm.getState();
                
                
                String type = sh_VPNForm.getType();
                
                
                String contactperson = sh_VPNForm.getContactperson();
                
                
                String comments = sh_VPNForm.getComments();
                
                
                String marker = sh_VPNForm.getMarker();
                
                
                String uploadstatus = sh_VPNForm.getUploadstatus();
                
                
                String dbprimarykey = sh_VPNForm.getDbprimarykey();
                
                
                // The topology type and the two QoS profiles are copied like the other fields,
                // with no check that they are set.
                String vpntopologytype = sh_VPNForm.getVpntopologytype();
                
                
                String qosprofile_pe = sh_VPNForm.getQosprofile_pe();
                
                
                String qosprofile_ce = sh_VPNForm.getQosprofile_ce();
                
                
                
                // Field values map one to one, e.g. qosprofile_pe to setQosprofile_pe, with null
                // or empty values kept.
                final Sh_VPN sh_VPN = new Sh_VPN();
                
                sh_VPN.setServiceid(serviceid);
                
                
                sh_VPN.setCustomerid(customerid);
                
                
                sh_VPN.setServicename(servicename);
                
                
                sh_VPN.setInitiationdate(initiationdate);
                
                
                sh_VPN.setActivationdate(activationdate);
                
                
                sh_VPN.setModificationdate(modificationdate);
                
                
                sh_VPN.setState(state);
                
                
                sh_VPN.setType(type);
                
                
                sh_VPN.setContactperson(contactperson);
                
                
                sh_VPN.setComments(comments);
                
                
                sh_VPN.setMarker(marker);
                
                
                sh_VPN.setUploadstatus(uploadstatus);
                
                
                sh_VPN.setDbprimarykey(dbprimarykey);
                
                
                sh_VPN.setVpntopologytype(vpntopologytype);
                
                
                sh_VPN.setQosprofile_pe(qosprofile_pe);
                
                
                sh_VPN.setQosprofile_ce(qosprofile_ce);
                
                
                
                // Stored in both scopes under "Sh_VPN"; the session copy persists and is replaced
                // by the next creation under this key.
                request.setAttribute("Sh_VPN", sh_VPN);
                request.getSession().setAttribute("Sh_VPN", sh_VPN);
                
            } catch(SQLException e) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf covers a null message by writing "null"; newlines become spaces,
                // so "a\nb" is stored as "a b".
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
                return mapping.findForward(failure);
            } finally {
                // Closes the connection on every way out of the try block; an exception from close
                // is dropped so it cannot change the forward.
                try {
                    if(connection!=null)
                        connection.close();
                } catch(Exception e) { }
            }
            return mapping.findForward("success");
        } else {
            return mapping.findForward("nullSession");
        }
    }
}
