/*
 * Handles a Struts request that creates one network element record, overriding execute of the
 * CRModel class of the same name. It copies the NetworkElementForm into a NetworkElement bean,
 * converting flag strings to Boolean, encrypting the password and enable password with
 * EncryptDecryptCore and parsing the NNMi last-update text as a date. It then runs
 * executeGuiStorage, store and executeGuiPostStorage on one connection with autocommit off,
 * commits only when all succeed and rolls back otherwise. The connection comes from the datasource
 * named by the "datasource" parameter and is closed in a finally block on every path; outcomes
 * reach the view through request attributes and the "success", "error", "failure" or "nullSession"
 * forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.EncryptDecryptCore;
import com.hp.ov.activator.vpn.inventory.NetworkElement;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitNetworkElementAction extends com.hp.ov.activator.inventory.CRModel.CreationCommitNetworkElementAction
        implements NetworkElementConstants {

    @Override
    public ActionForward execute(  ActionMapping mapping, ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException, ParseException, Exception {

        // Without a "user" attribute in the session the request gets "nullSession"; getSession()
        // creates a session when none exists, so the attribute is what decides.
        if (((request.getSession() != null) && (request.getSession().getAttribute("user") != null))) {

            // Remains "failure" when the datasource lookup returns null, as that branch sets only
            // error attributes.
            String forward = "failure";
            Connection connection = null;

            // Day-month-year with 24-hour time, e.g. "dd-MM-yyyy HH:mm:ss" requires the text in
            // that field order; created per request, so no instance is shared between threads.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            try {
                NetworkElementForm networkelementForm = (NetworkElementForm) form;

                getResources(request);
                
                String datasourceName = request.getParameter("datasource");
                // An absent or empty name returns before any connection is opened.
                if (datasourceName == null || datasourceName.equals("")) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward("failure");
                }
                
                DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);

                if (datasource != null) {
                    connection = datasource.getConnection();
                    // Autocommit off makes both hooks and store one transaction, so a failure
                    // after store also undoes the element row.
                    connection.setAutoCommit(false);

                    NetworkElement networkelement = new NetworkElement();
                    networkelement.setNetworkid(networkelementForm.getNetworkid());
                    networkelement.setNetworkelementid(networkelementForm.getNetworkelementid());
                    networkelement.setName(networkelementForm.getName());
                    networkelement.setDescription(networkelementForm.getDescription());
                    networkelement.setRegion(networkelementForm.getRegion());
                    networkelement.setRegionne(networkelementForm.getRegionne());
                    networkelement.setLocation(networkelementForm.getLocation());
                    networkelement.setIp(networkelementForm.getIp());
                    networkelement.setManagement_ip(networkelementForm.getManagement_ip());
                    networkelement.setManagementinterface(networkelementForm.getManagementinterface());
                    if (networkelementForm.getPwpolicyenabled() == null) {
                    }
                    // The Boolean(String) constructor yields true only for "true" in any letter
                    // case, so "yes", "1", an empty string or null all become false; the same
                    // holds for the other flag fields below.
                    networkelement.setPwpolicyenabled(new Boolean(networkelementForm.getPwpolicyenabled()));
                    networkelement.setPwpolicyenabledc(networkelementForm.getPwpolicyenabledc());
                    networkelement.setPwpolicy(networkelementForm.getPwpolicy());
                    networkelement.setUsernameenabled(new Boolean(networkelementForm.getUsernameenabled()));
                    networkelement.setUsernameenabledc(networkelementForm.getUsernameenabledc());
                    networkelement.setUsername(networkelementForm.getUsername());
                    networkelement.setPassword(networkelementForm.getPassword());
                    // The bean keeps the result of EncryptDecryptCore.encrypt on the form value,
                    // because this call replaces the value set on the line above.
                    networkelement.setPassword(EncryptDecryptCore.encrypt(networkelementForm.getPassword()));
                    networkelement.setEnablepassword(networkelementForm.getEnablepassword());
                    // Same pattern as the password: the encrypted enable password replaces the
                    // plain value set just before.
                    networkelement.setEnablepassword(EncryptDecryptCore.encrypt(networkelementForm.getEnablepassword()));
                    networkelement.setVendor(networkelementForm.getVendor());
                    networkelement.setOsversion(networkelementForm.getOsversion());
                    networkelement.setElementtype(networkelementForm.getElementtype());
                    networkelement.setSerialnumber(networkelementForm.getSerialnumber());
                    networkelement.setRole(networkelementForm.getRole());
                    networkelement.setAdminstate(networkelementForm.getAdminstate());
                    networkelement.setLifecyclestate(networkelementForm.getLifecyclestate());
                    networkelement.setRocommunity(networkelementForm.getRocommunity());
                    networkelement.setRwcommunity(networkelementForm.getRwcommunity());
                    networkelement.setNnmi_uuid(networkelementForm.getNnmi_uuid());
                    networkelement.setNnmi_id(networkelementForm.getNnmi_id());
                    // getNnmi_lastupdate() is dereferenced directly, so a null value throws
                    // NullPointerException, which is not an SQLException and leaves execute after
                    // the finally block closes the connection.
                    if (!networkelementForm.getNnmi_lastupdate().equals("")) {
                        try {
                            // Any parse failure, not only ParseException, is caught and turned
                            // into a format error.
                            networkelement.setNnmi_lastupdate(simpleDateFormat.parse(networkelementForm.getNnmi_lastupdate()));
                        } catch (Exception ex) {
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdate.error.format");
                            // Returning here still runs the finally block, which closes the
                            // connection; no hook or store has run yet, so nothing needs rolling
                            // back.
                            return mapping.findForward("failure");
                        }
                    } else {
                        // An empty form value is passed on as an empty string through the String
                        // overload of the setter instead of being parsed.
                        networkelement.setNnmi_lastupdate("");
                    }
                    networkelement.setEffectivepassword(networkelementForm.getEffectivepassword());
                    // Converted by the same Boolean(String) rule as the other flags, so only
                    // "true" in any case gives true.
                    networkelement.setEffectiveusernameenabled(new Boolean(networkelementForm.getEffectiveusernameenabled()));
                    networkelement.setEffectiveusername(networkelementForm.getEffectiveusername());
                    networkelement.setEffectiveenablepassword(networkelementForm.getEffectiveenablepassword());

                    try {
                        // First hook, on the uncommitted connection before store, so its changes
                        // to the bean or extra writes share the transaction.
                        executeGuiStorage(connection, request, response, networkelement, networkelementForm);

                        networkelement.store(connection);

                        executeGuiPostStorage(connection, request, response, networkelement, networkelementForm);

                        // Commit follows the post-storage hook, so an exception from any of the
                        // three steps leaves nothing committed.
                        connection.commit();

                        // Concatenation with "" turns the id into text for the view; a null object
                        // id would become "null".
                        request.setAttribute("NetworkElementId", "" + networkelement.getNetworkelementid());

                        // Set only after a successful commit.
                        request.setAttribute("___refreshTree", "true");

                        forward = "success";

                    } catch (Exception ex) {

                        if (connection != null) {
                            try {
                                // Rolls back store and hook writes; a failing rollback is ignored
                                // so the original exception is reported.
                                connection.rollback();
                            } catch (SQLException e1) {
                            }
                        }

                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                        String message = ex.getMessage();
                        if (message == null) {
                            message = "null";
                        }
                        // Newlines become spaces, e.g. "a\nb" becomes "a b"; a null message was
                        // replaced by "null" just above.
                        request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));

                        forward = "error";
                    }

                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                }

            } catch (SQLException e) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                String message = e.getMessage();
                if (message == null) {
                    message = "null";
                }
                // Same single-line treatment as the inner handler, with a null message shown as
                // "null".
                request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
                forward = "error";
            } finally {
                try {
                    // Closes the connection on every path, including both early returns; errors
                    // while closing are ignored.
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

    /**
     * Empty here; a subclass can override it to change the NetworkElement bean or do extra writes
     * before store, and an exception from it rolls back the creation and yields "error".
     */
    public void executeGuiStorage(Connection conn, HttpServletRequest request, HttpServletResponse response, NetworkElement networkelement, NetworkElementForm networkelementForm)
            throws Exception {
    }

    /**
     * Runs after store and before commit on the same connection, so whatever it writes is kept or
     * discarded together with the new element row.
     */
    public void executeGuiPostStorage(Connection conn, HttpServletRequest request, HttpServletResponse response, NetworkElement networkelement, NetworkElementForm networkelementForm)
            throws Exception {
    }
}
