/*
 * Copies the five fields of a submitted form (vpnid, flowpointid, marker, uploadstatus,
 * dbprimarykey) unchanged into a new Sh_VPNFPMembership and stores it under "Sh_VPNFPMembership"
 * in request and session. Before that it requires a "user" in the session and a datasource found
 * for the request's "datasource" index. It opens a connection from that datasource, which the
 * finally block closes. Outcomes go through the forwards "success", "failure" and "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_VPNFPMembership;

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

public class CreationFormSh_VPNFPMembershipAction extends Action implements Sh_VPNFPMembershipConstants {
    
    /**
     * Creates the Sh_VPNFPMembership Object from the form's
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
    
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
        
        // A session lacking "user" gets the nullSession forward; no other step runs.
        if(request.getSession()!=null && request.getSession().getAttribute("user")!=null) {
            String failure = "failure";
            DataSource datasource = null;
            Connection connection = null;
            try {
                // A form of another type throws ClassCastException, which the SQLException catch
                // does not handle.
                Sh_VPNFPMembershipForm sh_VPNFPMembershipForm = (Sh_VPNFPMembershipForm)form;
                
                // A missing form is replaced by an empty one, so the membership is built from its
                // default values.
                if(sh_VPNFPMembershipForm == null) {
                    sh_VPNFPMembershipForm = new Sh_VPNFPMembershipForm();
                }
                
                getResources(request);
                
                // Get the data source
                String dsIndex = request.getParameter("datasource");
                
                // A null or blank datasource parameter returns failure with
                // datasource.empty.errorMessage before any lookup.
                if(dsIndex == null || dsIndex.equals("")) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(failure);
                } else {
                    // Null here means no datasource is known for that index; the failure then
                    // carries the not-found key instead.
                    datasource = InventoryTreeServlet.getDatasource(dsIndex);
                    if (datasource!=null) {
                        // If opening the connection throws SQLException, nothing is built and the
                        // catch sets the error attributes.
                        connection = datasource.getConnection();
                    } else {
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                        return mapping.findForward(failure);
                    }
                }
                
                // There is no check that vpnid or flowpointid is present; null or empty values are
                // copied as they are.
                String vpnid = sh_VPNFPMembershipForm.getVpnid();
                
                
                String flowpointid = sh_VPNFPMembershipForm.getFlowpointid();
                
                
                String marker = sh_VPNFPMembershipForm.getMarker();
                
                
                String uploadstatus = sh_VPNFPMembershipForm.getUploadstatus();
                
                
                String dbprimarykey = sh_VPNFPMembershipForm.getDbprimarykey();
                
                
                
                final Sh_VPNFPMembership sh_VPNFPMembership = new Sh_VPNFPMembership();
                
                sh_VPNFPMembership.setVpnid(vpnid);
                
                
                sh_VPNFPMembership.setFlowpointid(flowpointid);
                
                
                sh_VPNFPMembership.setMarker(marker);
                
                
                sh_VPNFPMembership.setUploadstatus(uploadstatus);
                
                
                sh_VPNFPMembership.setDbprimarykey(dbprimarykey);
                
                
                
                // Same key in both scopes; the session copy stays after this request and is
                // overwritten by the next membership created here.
                request.setAttribute("Sh_VPNFPMembership", sh_VPNFPMembership);
                request.getSession().setAttribute("Sh_VPNFPMembership", sh_VPNFPMembership);
                
            } catch(SQLException e) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // A null message is written as "null", and newlines become spaces, e.g. "x\ny"
                // gives "x y".
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
                return mapping.findForward(failure);
            } finally {
                // Runs on every exit from the try block, early returns included; close failures
                // are ignored.
                try {
                    if(connection!=null)
                        connection.close();
                } catch(Exception e) { }
            }
            // Reached only when the object has been stored in both scopes.
            return mapping.findForward("success");
        } else {
            return mapping.findForward("nullSession");
        }
    }
    
    
    
    
}
