/*
 * Loads one VPN-to-flow-point membership for editing. The key is either the request's "_pk_"
 * parameter or one assembled from the form's two ids. Non-empty form ids override the stored ones,
 * and the result is copied into both the record and the form before it is placed in request and
 * session. As in the other update-form actions, one connection from the named datasource is opened
 * for the lookup and closed in finally, and the outcome is a Struts forward name.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.VPNFPMembership;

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

public class UpdateFormVPNFPMembershipAction extends Action implements VPNFPMembershipConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {

        // Only requests whose session has a "user" attribute get past this check; all others go
        // straight to "nullSession".
        if (request.getSession() != null && request.getSession().getAttribute("user") != null) {

            String forward = "failure";
            Connection connection = null;
            String primaryKey = request.getParameter("_pk_");
            try {
                VPNFPMembershipForm vpnfpmembershipForm = (VPNFPMembershipForm) form;
                getResources(request);

                String datasourceName = request.getParameter("datasource");
                if (datasourceName != null && !datasourceName.equals("")) {
                    DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
                    if (ds != null) {
                        connection = ds.getConnection();
                        // For example, vpnid "v1" and flowpointid "f2" give the key "v1||f2". Java
                        // concatenation turns a null id into the text "null", so a missing vpnid
                        // gives "null||f2".
                        if (primaryKey == null || primaryKey.equals("")) {
                            // composite key built from vpnid and flowpointid
                            primaryKey = vpnfpmembershipForm.getVpnid()+"||"+vpnfpmembershipForm.getFlowpointid();
                        }


                        // A null result is treated below as no membership for that key.
                        VPNFPMembership vpnFpMembership = VPNFPMembership.findByPrimaryKey(connection, primaryKey);
                        // The hash is computed from the membership as loaded, before the form ids
                        // are merged into it.
                        request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(vpnFpMembership)));
                        if (vpnFpMembership == null) {
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                            forward = "not-found";
                        } else {

                            // The stored ids serve as fallbacks when the form leaves an id blank.
                            String vpnid = vpnFpMembership.getVpnid();
                            String flowpointid = vpnFpMembership.getFlowpointid();

                            // non-empty form values take precedence over the stored ones
                            try {
                                // For example, with stored vpnid "v1", form vpnid "" keeps "v1"
                                // and form vpnid "v9" replaces it. A throwing getter is swallowed
                                // and keeps the stored id.
                                vpnid = (vpnfpmembershipForm.getVpnid() != null && !vpnfpmembershipForm.getVpnid().equals("")) ? vpnfpmembershipForm.getVpnid() : vpnid;
                            } catch (Exception e) { }
                            try {
                                flowpointid = (vpnfpmembershipForm.getFlowpointid() != null && !vpnfpmembershipForm.getFlowpointid().equals("")) ? vpnfpmembershipForm.getFlowpointid() : flowpointid;
                            } catch (Exception e) { }

                            // Both ids are written to the record object and the form alike;
                            // nothing here stores the record back to the database.
                            vpnFpMembership.setVpnid(vpnid);
                            if (vpnid != null) {
                                vpnfpmembershipForm.setVpnid(vpnid+"");
                            } else {
                                vpnfpmembershipForm.setVpnid(null);
                            }
                            vpnFpMembership.setFlowpointid(flowpointid);
                            if (flowpointid != null) {
                                vpnfpmembershipForm.setFlowpointid(flowpointid+"");
                            } else {
                                vpnfpmembershipForm.setFlowpointid(null);
                            }

                            // The membership is published under "VPNFPMembership" in the request
                            // and the session; only this success path sets these attributes.
                            request.setAttribute("VPNFPMembership", vpnFpMembership);
                            request.getSession().setAttribute("VPNFPMembership", vpnFpMembership);
                            forward = "success";
                        }
                    } else {
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                        forward = "failure";
                    }

                } else {
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    // Returns before the SQL handling; the finally block still runs, with no
                    // connection opened.
                    return mapping.findForward(forward);
                }
            } catch (SQLException e) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // A null message becomes "null", and newlines become spaces so the text stays on
                // one line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                forward = "failure";
            } finally {
                // Any failure to close is ignored, so it cannot change the forward already chosen.
                try {
                    if (connection != null) {
                        connection.close();
                    }
                } catch (Exception e) {
                }
            }
            return mapping.findForward(forward);
        } else {
            return mapping.findForward("nullSession");
        }
    }
}
