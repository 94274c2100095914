/*
 * Builds the edit view of a stored VPN service. After running the inherited service-level
 * handling, it loads the VPN whose key is in the request or form. It lets every non-empty form
 * field override the stored one and copies the merged values into both the VPN object and the
 * form. Control runs through the single execute method. One connection from the named datasource
 * serves the lookup and is closed in finally, and failures leave message keys in request
 * attributes beside the returned forward name.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.VPN;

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

public class UpdateFormVPNAction extends UpdateFormServiceAction implements VPNConstants {

    /**
     * Returns "nullSession", "failure", "not-found" or "success" by the same rules as the other
     * update-form actions, but first calls the parent's execute with the same arguments.
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {

        if (request.getSession() != null && request.getSession().getAttribute("user") != null) {

            String forward = "failure";
            Connection connection = null;
            // Runs only for a logged-in user and before any datasource check. The forward it
            // returns is discarded, so only this method decides the page. Because the call sits
            // outside the try, any exception it throws propagates directly, with no connection
            // opened yet.
            super.execute(mapping, form, request, response);

            // The "_pk_" parameter is the primary source of the lookup key.
            String primaryKey = request.getParameter("_pk_");
            try {
                VPNForm vpnForm = (VPNForm) form;
                getResources(request);

                String datasourceName = request.getParameter("datasource");
                // A missing or empty datasource name falls to the else branch, which returns
                // immediately.
                if (datasourceName != null && !datasourceName.equals("")) {
                    DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
                    if (ds != null) {
                        connection = ds.getConnection();
                        // When "_pk_" is missing or empty, the service id from the form becomes
                        // the key instead.
                        if (primaryKey == null || primaryKey.equals("")) {
                            primaryKey = vpnForm.getServiceid();
                        }


                        VPN vpn = VPN.findByPrimaryKey(connection, primaryKey);
                        // The hash reflects the VPN as loaded from the store, before any form
                        // value below is merged into it.
                        request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(vpn)));
                        // A null lookup result means no stored VPN matched the key, so the request
                        // goes to "not-found" with a message key.
                        if (vpn == null) {
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                            forward = "not-found";
                        } else {

                            // All fifteen stored fields are captured first as fallbacks for blank
                            // form fields.
                            String serviceid = vpn.getServiceid();
                            String customerid = vpn.getCustomerid();
                            String customer = vpn.getCustomer();
                            String contactperson = vpn.getContactperson();
                            String servicename = vpn.getServicename();
                            String name = vpn.getName();
                            // The three dates are carried as plain strings here; nothing in this
                            // method parses or checks them, so a form date replaces a stored one
                            // as text.
                            String initiationdate = vpn.getInitiationdate();
                            String activationdate = vpn.getActivationdate();
                            String modificationdate = vpn.getModificationdate();
                            String state = vpn.getState();
                            String type = vpn.getType();
                            String qosprofile_pe = vpn.getQosprofile_pe();
                            String qosprofile_ce = vpn.getQosprofile_ce();
                            String vpntopologytype = vpn.getVpntopologytype();
                            String comments = vpn.getComments();

                            // non-empty form values take precedence over the stored ones
                            try {
                                // The service id can itself be overridden even though it may be
                                // the lookup key. For example, "_pk_" "s1" with form serviceid
                                // "s2" loads record "s1" yet leaves "s2" in both object and form.
                                serviceid = (vpnForm.getServiceid() != null && !vpnForm.getServiceid().equals("")) ? vpnForm.getServiceid() : serviceid;
                            } catch (Exception e) { }
                            try {
                                customerid = (vpnForm.getCustomerid() != null && !vpnForm.getCustomerid().equals("")) ? vpnForm.getCustomerid() : customerid;
                            } catch (Exception e) { }
                            try {
                                customer = (vpnForm.getCustomer() != null && !vpnForm.getCustomer().equals("")) ? vpnForm.getCustomer() : customer;
                            } catch (Exception e) { }
                            try {
                                contactperson = (vpnForm.getContactperson() != null && !vpnForm.getContactperson().equals("")) ? vpnForm.getContactperson() : contactperson;
                            } catch (Exception e) { }
                            try {
                                servicename = (vpnForm.getServicename() != null && !vpnForm.getServicename().equals("")) ? vpnForm.getServicename() : servicename;
                            } catch (Exception e) { }
                            try {
                                name = (vpnForm.getName() != null && !vpnForm.getName().equals("")) ? vpnForm.getName() : name;
                            } catch (Exception e) { }
                            try {
                                initiationdate = (vpnForm.getInitiationdate() != null && !vpnForm.getInitiationdate().equals("")) ? vpnForm.getInitiationdate() : initiationdate;
                            } catch (Exception e) { }
                            try {
                                activationdate = (vpnForm.getActivationdate() != null && !vpnForm.getActivationdate().equals("")) ? vpnForm.getActivationdate() : activationdate;
                            } catch (Exception e) { }
                            try {
                                modificationdate = (vpnForm.getModificationdate() != null && !vpnForm.getModificationdate().equals("")) ? vpnForm.getModificationdate() : modificationdate;
                            } catch (Exception e) { }
                            try {
                                // A blank form field never replaces a value, since an empty string
                                // keeps the stored one. No field can be cleared through this
                                // merge, the state included.
                                state = (vpnForm.getState() != null && !vpnForm.getState().equals("")) ? vpnForm.getState() : state;
                            } catch (Exception e) { }
                            try {
                                type = (vpnForm.getType() != null && !vpnForm.getType().equals("")) ? vpnForm.getType() : type;
                            } catch (Exception e) { }
                            try {
                                qosprofile_pe = (vpnForm.getQosprofile_pe() != null && !vpnForm.getQosprofile_pe().equals("")) ? vpnForm.getQosprofile_pe() : qosprofile_pe;
                            } catch (Exception e) { }
                            try {
                                qosprofile_ce = (vpnForm.getQosprofile_ce() != null && !vpnForm.getQosprofile_ce().equals("")) ? vpnForm.getQosprofile_ce() : qosprofile_ce;
                            } catch (Exception e) { }
                            try {
                                vpntopologytype = (vpnForm.getVpntopologytype() != null && !vpnForm.getVpntopologytype().equals("")) ? vpnForm.getVpntopologytype() : vpntopologytype;
                            } catch (Exception e) { }
                            try {
                                // As with every field, a getter exception is swallowed here and
                                // the stored comments are kept.
                                comments = (vpnForm.getComments() != null && !vpnForm.getComments().equals("")) ? vpnForm.getComments() : comments;
                            } catch (Exception e) { }

                            // The write-back follows the same order as the reads. Each form setter
                            // receives the merged string, or null only when both the store and the
                            // form had none.
                            vpn.setServiceid(serviceid);
                            if (serviceid != null) {
                                vpnForm.setServiceid(serviceid + "");
                            } else {
                                vpnForm.setServiceid(null);
                            }
                            vpn.setCustomerid(customerid);
                            if (customerid != null) {
                                vpnForm.setCustomerid(customerid + "");
                            } else {
                                vpnForm.setCustomerid(null);
                            }
                            vpn.setCustomer(customer);
                            if (customer != null) {
                                vpnForm.setCustomer(customer + "");
                            } else {
                                vpnForm.setCustomer(null);
                            }
                            vpn.setContactperson(contactperson);
                            if (contactperson != null) {
                                vpnForm.setContactperson(contactperson + "");
                            } else {
                                vpnForm.setContactperson(null);
                            }
                            vpn.setServicename(servicename);
                            if (servicename != null) {
                                vpnForm.setServicename(servicename + "");
                            } else {
                                vpnForm.setServicename(null);
                            }
                            vpn.setName(name);
                            if (name != null) {
                                vpnForm.setName(name + "");
                            } else {
                                vpnForm.setName(null);
                            }
                            vpn.setInitiationdate(initiationdate);
                            if (initiationdate != null) {
                                vpnForm.setInitiationdate(initiationdate + "");
                            } else {
                                vpnForm.setInitiationdate(null);
                            }
                            vpn.setActivationdate(activationdate);
                            if (activationdate != null) {
                                vpnForm.setActivationdate(activationdate + "");
                            } else {
                                vpnForm.setActivationdate(null);
                            }
                            vpn.setModificationdate(modificationdate);
                            if (modificationdate != null) {
                                vpnForm.setModificationdate(modificationdate + "");
                            } else {
                                vpnForm.setModificationdate(null);
                            }
                            vpn.setState(state);
                            if (state != null) {
                                vpnForm.setState(state + "");
                            } else {
                                vpnForm.setState(null);
                            }
                            vpn.setType(type);
                            if (type != null) {
                                vpnForm.setType(type + "");
                            } else {
                                vpnForm.setType(null);
                            }
                            vpn.setQosprofile_pe(qosprofile_pe);
                            if (qosprofile_pe != null) {
                                vpnForm.setQosprofile_pe(qosprofile_pe + "");
                            } else {
                                vpnForm.setQosprofile_pe(null);
                            }
                            vpn.setQosprofile_ce(qosprofile_ce);
                            if (qosprofile_ce != null) {
                                vpnForm.setQosprofile_ce(qosprofile_ce + "");
                            } else {
                                vpnForm.setQosprofile_ce(null);
                            }
                            vpn.setVpntopologytype(vpntopologytype);
                            if (vpntopologytype != null) {
                                vpnForm.setVpntopologytype(vpntopologytype + "");
                            } else {
                                vpnForm.setVpntopologytype(null);
                            }
                            // Last field; once it is copied, the object and the form hold
                            // identical values for all fifteen fields.
                            vpn.setComments(comments);
                            if (comments != null) {
                                vpnForm.setComments(comments + "");
                            } else {
                                vpnForm.setComments(null);
                            }

                            // The same VPN instance is published under "VPN" in the request and
                            // the session; the session copy remains after this request ends.
                            request.setAttribute("VPN", vpn);
                            request.getSession().setAttribute("VPN", vpn);
                            forward = "success";
                        }
                    } else {
                        // The datasource name was present but did not resolve, so no connection
                        // was opened and the finally block has nothing to close.
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                        forward = "failure";
                    }

                } else {
                    // Sets the error attributes and returns directly instead of falling through;
                    // the finally block still runs.
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(forward);
                }
            } catch (SQLException e) {
                // Any SQLException from getting the connection or from the lookup lands here and
                // overrides the forward chosen so far.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // A null message is stored as the string "null", and line breaks are flattened to
                // spaces, so "x\ny" becomes "x y".
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                forward = "failure";
            } finally {
                // Any exception from closing is ignored, so the forward picked above is always the
                // one returned.
                try {
                    if (connection != null) {
                        connection.close();
                    }
                } catch (Exception e) {
                }
            }
            return mapping.findForward(forward);
        } else {
            // Without a session user, neither the parent handling nor the lookup runs.
            return mapping.findForward("nullSession");
        }
    }
}
