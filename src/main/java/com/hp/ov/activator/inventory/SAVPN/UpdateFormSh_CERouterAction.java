/*
 * Prepares the CE router edit page by loading one router record by key, overlaying any non-empty
 * values the submitted form already carries, and copying the merged result into both the record
 * object and the form, so the page shows one consistent set of values. execute first runs the
 * parent network-element action. It then opens a connection from the data source named in the
 * request, and hands the merged record to the view through request and session attributes. The
 * outcome is a Struts forward name (success, failure, not-found or nullSession), and the failure
 * paths leave error details in request attributes. A finally block closes the connection on every
 * path that opened one.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_CERouter;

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
 * This class is used to load the necessary fields of the specified Sh_CERouter in
 * order to be updated.
 */

public class UpdateFormSh_CERouterAction extends UpdateFormSh_NetworkElementAction implements Sh_CERouterConstants{
    /**
     * Returns the forward name chosen for the outcome. Only SQLException is caught inside, so
     * ParseException, the servlet exceptions and runtime exceptions from the parent call or the
     * lookup propagate to Struts.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
        // A session without a "user" attribute skips all database work and goes straight to the
        // nullSession forward at the end of the method.
        if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
            String forward = "failure";
            DataSource dataSource = null;
            Connection connection = null;
            // The parent action runs first with the same mapping, form and request. Its returned
            // forward is discarded, so only this method's forward decides where the request goes.
            super.execute(mapping, form, request, response);
            Sh_CERouter sh_CERouter = null;
            // The key comes from the "_pk_" request parameter when one is sent; otherwise the
            // form's network element id is used further down.
            String pk = request.getParameter("_pk_");
            try {
                // The cast requires the mapping to bind this action to a Sh_CERouterForm; any
                // other form type throws ClassCastException, which is not caught here.
                Sh_CERouterForm theForm = (Sh_CERouterForm) form;
                getResources(request);
                // Create a connection to perform the database operations on.
                String datasource = request.getParameter("datasource");
                // A missing or empty datasource parameter ends the request with the failure
                // forward; only the else branch does anything.
                if (datasource != null && !datasource.equals("")) {
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    // Returning from inside the try still runs the finally block, which finds no
                    // connection yet and closes nothing.
                    return mapping.findForward("failure");
                }
                // The named data source is looked up through the inventory tree servlet. A null
                // result means no such source is known and leads to the failure forward below.
                dataSource = InventoryTreeServlet.getDatasource(datasource);
                if (dataSource != null) {
                    // If no connection can be obtained, getConnection throws SQLException, which
                    // the catch below reports as a query error.
                    connection = dataSource.getConnection();
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    return mapping.findForward("failure");
                }
                // Load the Sh_CERouter and merge in the values already present in the form.
                if (pk == null || pk.equals("")) {
                    // Without a "_pk_" parameter, the key is the network element id already held
                    // in the form, so a request carrying only form fields can still locate its
                    // record.
                    pk = theForm.getNetworkelementid();
                }
                // The lookup runs on the open connection, and a null result, not an exception,
                // signals that no row has this key.
                sh_CERouter = Sh_CERouter.findByPrimaryKey(connection, pk);
                // The hash is taken before any form values are merged in, so "__HASH_CODE"
                // reflects the record as it was read from the database.
                request.setAttribute("__HASH_CODE",  String.valueOf(ActivatorUtils.calculateHashValue(sh_CERouter)));
                if (sh_CERouter == null) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    // A missing record uses its own not-found forward rather than failure, with
                    // the message key set just above.
                    return mapping.findForward("not-found");
                } else {
                    // Every field starts from the stored value, and the try blocks below may
                    // replace it with the form's value.
                    String tmp_networkelementid = sh_CERouter.getNetworkelementid();
                    String tmp_networkid = sh_CERouter.getNetworkid();
                    String tmp_name = sh_CERouter.getName();
                    String tmp_description = sh_CERouter.getDescription();
                    String tmp_location = sh_CERouter.getLocation();
                    String tmp_ip = sh_CERouter.getIp();
                    String tmp_management_ip = sh_CERouter.getManagement_ip();
                    String tmp_managementinterface = sh_CERouter.getManagementinterface();
                    // The two flags are primitive booleans, so unlike the string fields they can
                    // never be null.
                    boolean tmp_usernameenabled = sh_CERouter.getUsernameenabled();
                    String tmp_username = sh_CERouter.getUsername();
                    String tmp_password = sh_CERouter.getPassword();
                    String tmp_enablepassword = sh_CERouter.getEnablepassword();
                    String tmp_vendor = sh_CERouter.getVendor();
                    String tmp_osversion = sh_CERouter.getOsversion();
                    String tmp_elementtype = sh_CERouter.getElementtype();
                    String tmp_serialnumber = sh_CERouter.getSerialnumber();
                    String tmp_role = sh_CERouter.getRole();
                    String tmp_state = sh_CERouter.getState();
                    String tmp_lifeCycleSt = sh_CERouter.getLifecyclestate();
                    boolean tmp_backup = sh_CERouter.getBackup();
                    String tmp_schpolicyname = sh_CERouter.getSchpolicyname();
                    String tmp_rocommunity = sh_CERouter.getRocommunity();
                    String tmp_rwcommunity = sh_CERouter.getRwcommunity();
                    String tmp_managed = sh_CERouter.getManaged();
                    String tmp_present = sh_CERouter.getPresent();
                    String tmp_marker = sh_CERouter.getMarker();
                    String tmp_uploadstatus = sh_CERouter.getUploadstatus();
                    String tmp_dbprimarykey = sh_CERouter.getDbprimarykey();
                    String tmp_ce_loopbackpool = sh_CERouter.getCe_loopbackpool();
                    // Merge rule for each string field: a non-null, non-empty form value replaces
                    // the stored one, otherwise the stored value stays. For example, a stored name
                    // "ce-a" with a form name "" stays "ce-a", while a form name "ce-b" gives
                    // "ce-b". An exception raised while reading the form is caught and ignored,
                    // which leaves the stored value in place.
                    try {
                        tmp_networkelementid = (theForm.getNetworkelementid() != null && !theForm.getNetworkelementid().equals("")) ? theForm.getNetworkelementid() : tmp_networkelementid;
                    } catch (Exception e) { }
                    try {
                        tmp_networkid = (theForm.getNetworkid() != null && !theForm.getNetworkid().equals("")) ? theForm.getNetworkid() : tmp_networkid;
                    } catch (Exception e) { }
                    try {
                        tmp_name = (theForm.getName() != null && !theForm.getName().equals("")) ? theForm.getName() : tmp_name;
                    } catch (Exception e) { }
                    try {
                        tmp_description = (theForm.getDescription() != null && !theForm.getDescription().equals("")) ? theForm.getDescription() : tmp_description;
                    } catch (Exception e) { }
                    try {
                        tmp_location = (theForm.getLocation() != null && !theForm.getLocation().equals("")) ? theForm.getLocation() : tmp_location;
                    } catch (Exception e) { }
                    try {
                        tmp_ip = (theForm.getIp() != null && !theForm.getIp().equals("")) ? theForm.getIp() : tmp_ip;
                    } catch (Exception e) { }
                    try {
                        tmp_management_ip = (theForm.getManagement_ip() != null && !theForm.getManagement_ip().equals("")) ? theForm.getManagement_ip() : tmp_management_ip;
                    } catch (Exception e) { }
                    try {
                        tmp_managementinterface = (theForm.getManagementinterface() != null && !theForm.getManagementinterface().equals("")) ? theForm.getManagementinterface() : tmp_managementinterface;
                    } catch (Exception e) { }
                    // Boolean fields follow a different rule: any non-null form string replaces
                    // the stored flag, and Boolean parses it so that only "true", in any letter
                    // case, gives true. So "TRUE" gives true, while "" or "yes" gives false
                    // instead of keeping the stored flag.
                    try {
                        tmp_usernameenabled = theForm.getUsernameenabled() != null ? new Boolean(theForm.getUsernameenabled()).booleanValue() : tmp_usernameenabled;
                    } catch (Exception e) { }
                    try {
                        tmp_username = (theForm.getUsername() != null && !theForm.getUsername().equals("")) ? theForm.getUsername() : tmp_username;
                    } catch (Exception e) { }
                    try {
                        tmp_password = (theForm.getPassword() != null && !theForm.getPassword().equals("")) ? theForm.getPassword() : tmp_password;
                    } catch (Exception e) { }
                    try {
                        tmp_enablepassword = (theForm.getEnablepassword() != null && !theForm.getEnablepassword().equals("")) ? theForm.getEnablepassword() : tmp_enablepassword;
                    } catch (Exception e) { }
                    try {
                        tmp_vendor = (theForm.getVendor() != null && !theForm.getVendor().equals("")) ? theForm.getVendor() : tmp_vendor;
                    } catch (Exception e) { }
                    try {
                        tmp_osversion = (theForm.getOsversion() != null && !theForm.getOsversion().equals("")) ? theForm.getOsversion() : tmp_osversion;
                    } catch (Exception e) { }
                    try {
                        tmp_elementtype = (theForm.getElementtype() != null && !theForm.getElementtype().equals("")) ? theForm.getElementtype() : tmp_elementtype;
                    } catch (Exception e) { }
                    try {
                        tmp_serialnumber = (theForm.getSerialnumber() != null && !theForm.getSerialnumber().equals("")) ? theForm.getSerialnumber() : tmp_serialnumber;
                    } catch (Exception e) { }
                    try {
                        tmp_role = (theForm.getRole() != null && !theForm.getRole().equals("")) ? theForm.getRole() : tmp_role;
                    } catch (Exception e) { }
                    try {
                        tmp_state = (theForm.getState() != null && !theForm.getState().equals("")) ? theForm.getState() : tmp_state;
                    } catch (Exception e) { }
                    try {
                        tmp_lifeCycleSt = (theForm.getLifecyclestate() != null && !theForm.getLifecyclestate().equals("")) ? theForm.getLifecyclestate() : tmp_lifeCycleSt;
                    } catch (Exception e) { }
                    try {
                        // Same rule as the username flag: a null form value keeps the stored
                        // backup flag, and any other text is parsed, so "False" and "no" both give
                        // false.
                        tmp_backup = theForm.getBackup() != null ? new Boolean(theForm.getBackup()).booleanValue() : tmp_backup;
                    } catch (Exception e) { }
                    try {
                        tmp_schpolicyname = (theForm.getSchpolicyname() != null && !theForm.getSchpolicyname().equals("")) ? theForm.getSchpolicyname() : tmp_schpolicyname;
                    } catch (Exception e) { }
                    try {
                        tmp_rocommunity = (theForm.getRocommunity() != null && !theForm.getRocommunity().equals("")) ? theForm.getRocommunity() : tmp_rocommunity;
                    } catch (Exception e) { }
                    try {
                        tmp_rwcommunity = (theForm.getRwcommunity() != null && !theForm.getRwcommunity().equals("")) ? theForm.getRwcommunity() : tmp_rwcommunity;
                    } catch (Exception e) { }
                    try {
                        tmp_managed = (theForm.getManaged() != null && !theForm.getManaged().equals("")) ? theForm.getManaged() : tmp_managed;
                    } catch (Exception e) { }
                    try {
                        tmp_present = (theForm.getPresent() != null && !theForm.getPresent().equals("")) ? theForm.getPresent() : tmp_present;
                    } catch (Exception e) { }
                    try {
                        tmp_marker = (theForm.getMarker() != null && !theForm.getMarker().equals("")) ? theForm.getMarker() : tmp_marker;
                    } catch (Exception e) { }
                    try {
                        tmp_uploadstatus = (theForm.getUploadstatus() != null && !theForm.getUploadstatus().equals("")) ? theForm.getUploadstatus() : tmp_uploadstatus;
                    } catch (Exception e) { }
                    try {
                        tmp_dbprimarykey = (theForm.getDbprimarykey() != null && !theForm.getDbprimarykey().equals("")) ? theForm.getDbprimarykey() : tmp_dbprimarykey;
                    } catch (Exception e) { }
                    try {
                        tmp_ce_loopbackpool = (theForm.getCe_loopbackpool() != null && !theForm.getCe_loopbackpool().equals("")) ? theForm.getCe_loopbackpool() : tmp_ce_loopbackpool;
                    } catch (Exception e) { }
                    // Write-back: each merged value is set on the record and copied into the form,
                    // so the record handed to the view and the form fields agree.
                    sh_CERouter.setNetworkelementid(tmp_networkelementid);
                    // The null branch keeps a missing value as null in the form, because "" + null
                    // would store the text "null" instead.
                    if (tmp_networkelementid != null) {
                        theForm.setNetworkelementid("" + tmp_networkelementid);
                    } else {
                        theForm.setNetworkelementid(null);
                    }
                    sh_CERouter.setNetworkid(tmp_networkid);
                    if (tmp_networkid != null) {
                        theForm.setNetworkid("" + tmp_networkid);
                    } else {
                        theForm.setNetworkid(null);
                    }
                    sh_CERouter.setName(tmp_name);
                    if (tmp_name != null) {
                        theForm.setName("" + tmp_name);
                    } else {
                        theForm.setName(null);
                    }
                    sh_CERouter.setDescription(tmp_description);
                    if (tmp_description != null) {
                        theForm.setDescription("" + tmp_description);
                    } else {
                        theForm.setDescription(null);
                    }
                    sh_CERouter.setLocation(tmp_location);
                    if (tmp_location != null) {
                        theForm.setLocation("" + tmp_location);
                    } else {
                        theForm.setLocation(null);
                    }
                    sh_CERouter.setIp(tmp_ip);
                    if (tmp_ip != null) {
                        theForm.setIp("" + tmp_ip);
                    } else {
                        theForm.setIp(null);
                    }
                    sh_CERouter.setManagement_ip(tmp_management_ip);
                    if (tmp_management_ip != null) {
                        theForm.setManagement_ip("" + tmp_management_ip);
                    } else {
                        theForm.setManagement_ip(null);
                    }
                    sh_CERouter.setManagementinterface(tmp_managementinterface);
                    if (tmp_managementinterface != null) {
                        theForm.setManagementinterface("" + tmp_managementinterface);
                    } else {
                        theForm.setManagementinterface(null);
                    }
                    sh_CERouter.setUsernameenabled(tmp_usernameenabled);
                    // The flag goes into the form as the text "true" or "false", which the boolean
                    // merge rule above reads back as the same value on a later pass.
                    theForm.setUsernameenabled("" + tmp_usernameenabled);
                    sh_CERouter.setUsername(tmp_username);
                    if (tmp_username != null) {
                        theForm.setUsername("" + tmp_username);
                    } else {
                        theForm.setUsername(null);
                    }
                    sh_CERouter.setPassword(tmp_password);
                    if (tmp_password != null) {
                        theForm.setPassword("" + tmp_password);
                    } else {
                        theForm.setPassword(null);
                    }
                    sh_CERouter.setEnablepassword(tmp_enablepassword);
                    if (tmp_enablepassword != null) {
                        theForm.setEnablepassword("" + tmp_enablepassword);
                    } else {
                        theForm.setEnablepassword(null);
                    }
                    sh_CERouter.setVendor(tmp_vendor);
                    if (tmp_vendor != null) {
                        theForm.setVendor("" + tmp_vendor);
                    } else {
                        theForm.setVendor(null);
                    }
                    sh_CERouter.setOsversion(tmp_osversion);
                    if (tmp_osversion != null) {
                        theForm.setOsversion("" + tmp_osversion);
                    } else {
                        theForm.setOsversion(null);
                    }
                    sh_CERouter.setElementtype(tmp_elementtype);
                    if (tmp_elementtype != null) {
                        theForm.setElementtype("" + tmp_elementtype);
                    } else {
                        theForm.setElementtype(null);
                    }
                    sh_CERouter.setSerialnumber(tmp_serialnumber);
                    if (tmp_serialnumber != null) {
                        theForm.setSerialnumber("" + tmp_serialnumber);
                    } else {
                        theForm.setSerialnumber(null);
                    }
                    sh_CERouter.setRole(tmp_role);
                    if (tmp_role != null) {
                        theForm.setRole("" + tmp_role);
                    } else {
                        theForm.setRole(null);
                    }
                    sh_CERouter.setState(tmp_state);
                    if (tmp_state != null) {
                        theForm.setState("" + tmp_state);
                    } else {
                        theForm.setState(null);
                    }
                    sh_CERouter.setLifecyclestate(tmp_lifeCycleSt);
                    if (tmp_lifeCycleSt != null) {
                        theForm.setLifecyclestate("" + tmp_lifeCycleSt);
                    } else {
                        theForm.setLifecyclestate(null);
                    }
                    sh_CERouter.setBackup(tmp_backup);
                    // As with the username flag, no null branch is needed, because a primitive
                    // boolean always converts to "true" or "false".
                    theForm.setBackup("" + tmp_backup);
                    sh_CERouter.setSchpolicyname(tmp_schpolicyname);
                    if (tmp_schpolicyname != null) {
                        theForm.setSchpolicyname("" + tmp_schpolicyname);
                    } else {
                        theForm.setSchpolicyname(null);
                    }
                    sh_CERouter.setRocommunity(tmp_rocommunity);
                    if (tmp_rocommunity != null) {
                        theForm.setRocommunity("" + tmp_rocommunity);
                    } else {
                        theForm.setRocommunity(null);
                    }
                    sh_CERouter.setRwcommunity(tmp_rwcommunity);
                    if (tmp_rwcommunity != null) {
                        theForm.setRwcommunity("" + tmp_rwcommunity);
                    } else {
                        theForm.setRwcommunity(null);
                    }
                    sh_CERouter.setManaged(tmp_managed);
                    if (tmp_managed != null) {
                        theForm.setManaged("" + tmp_managed);
                    } else {
                        theForm.setManaged(null);
                    }
                    sh_CERouter.setPresent(tmp_present);
                    if (tmp_present != null) {
                        theForm.setPresent("" + tmp_present);
                    } else {
                        theForm.setPresent(null);
                    }
                    sh_CERouter.setMarker(tmp_marker);
                    if (tmp_marker != null) {
                        theForm.setMarker("" + tmp_marker);
                    } else {
                        theForm.setMarker(null);
                    }
                    sh_CERouter.setUploadstatus(tmp_uploadstatus);
                    if (tmp_uploadstatus != null) {
                        theForm.setUploadstatus("" + tmp_uploadstatus);
                    } else {
                        theForm.setUploadstatus(null);
                    }
                    sh_CERouter.setDbprimarykey(tmp_dbprimarykey);
                    if (tmp_dbprimarykey != null) {
                        theForm.setDbprimarykey("" + tmp_dbprimarykey);
                    } else {
                        theForm.setDbprimarykey(null);
                    }
                    sh_CERouter.setCe_loopbackpool(tmp_ce_loopbackpool);
                    if (tmp_ce_loopbackpool != null) {
                        theForm.setCe_loopbackpool("" + tmp_ce_loopbackpool);
                    } else {
                        theForm.setCe_loopbackpool(null);
                    }
                    // The merged record is exposed under "Sh_CERouter" in the request and also in
                    // the session, where it outlives this request.
                    request.setAttribute("Sh_CERouter", sh_CERouter);
                    request.getSession().setAttribute("Sh_CERouter", sh_CERouter);
                    // Only this branch sets success. The early returns lead to failure or
                    // not-found, and the catch below resets the forward to failure.
                    forward = "success";
                }
            } catch (SQLException e) {
                // An SQLException from getting the connection or from the database calls in the
                // try lands here and yields the failure forward with the query-error message key.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf turns a null message into the text "null", and newlines become
                // spaces, so the stored message is a single line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                forward = "failure";
            } finally {
                // Errors from close are caught and ignored, so they cannot replace the forward
                // chosen above or an exception already leaving the method.
                try {
                    if (connection != null) {
                        connection.close();
                    }
                } catch (Exception e2) { }
            }
            // Here the forward is either success or failure, because not-found and the early
            // failure paths have already returned.
            return mapping.findForward(forward);
        } else {
            // Reached when the session holds no "user" attribute, and no database access takes
            // place.
            return mapping.findForward("nullSession");
        }        
    }
}
