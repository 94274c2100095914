/*
 * Prepares a stored network element for an edit screen, reading from the database but writing
 * nothing back to it. Once the parent action has run and a user is in the session, it loads the
 * element through the named datasource and replaces both passwords with asterisk masks. Non-empty
 * form values are then laid over the stored ones, and the merged values are copied onto both the
 * entity and the form. The entity is published as "NetworkElement" in the request and the session.
 * Errors leave ERROR_ACTION, ERROR_MESSAGE and EXCEPTION_MESSAGE request attributes and pick the
 * failure, not-found or nullSession forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.util.EncryptDecryptCore;
import com.hp.ov.activator.util.EncryptDecryptException;
import com.hp.ov.activator.vpn.inventory.NetworkElement;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Extends the CRModel action of the same name and takes its string keys from
 * NetworkElementConstants; execute runs the parent's logic first, then rebuilds the form from the
 * database row.
 */
public class UpdateFormNetworkElementAction extends com.hp.ov.activator.inventory.CRModel.UpdateFormNetworkElementAction implements NetworkElementConstants {

    /**
     * <p>Process the specified HTTP request, and create the corresponding HTTP response (or forward to another web component that will create it). Return an
     * <code>ActionForward</code> instance describing where and how control should be forwarded, or <code>null</code> if the response has already been
     * completed.</p>
     *
     * @param mapping The ActionMapping used to select this instance
     * @param form The ActionForm bean for this request (if any)
     * @param request The HTTP request we are processing
     * @param response The HTTP response we are creating
     *
     * @exception IOException if an input/output error occurs
     * @exception ServletException if a servlet exception occurs
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException,
            ServletException, ParseException {
        // Only a session holding a "user" attribute gets past this check; anything else goes
        // straight to the nullSession forward with no database work.
        if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {
            ActionForward actionForward = null;
            Connection conn = null;
            String forward = "failure";
            // The parent's ActionForward is discarded; the forward returned is always the one this
            // method picks below, so the parent can only affect the outcome through side effects
            // on the form, request or session.
            super.execute(mapping, form, request, response);

            // Used only to turn the NNMi last-update date into form text; the pattern must match
            // what the form screens expect to read back.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            Date nnmi_lastupdate_as_date = null;

            // A request parameter takes priority as the key, and the form's element id is the
            // fallback when the parameter is missing or empty.
            String _pk_ = request.getParameter("_pk_");
            try {
                NetworkElementForm thisForm = (NetworkElementForm) form;
                // The returned resources are not kept; the call is made for its effect alone.
                getResources(request);
                String dsName = request.getParameter("datasource");
                // This early return happens before any connection is opened, so nothing needs
                // closing yet.
                if (dsName == null || dsName.equals("")) {
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    actionForward = mapping.findForward(forward);
                    return actionForward;
                }
                // A datasource name with no match here (null) sets the failure forward with the
                // not_found_in_session message in the else branch further down.
                DataSource ds = InventoryTreeServlet.getDatasource(dsName);
                if (ds != null) {
                    conn = ds.getConnection();
                    // An empty string counts the same as a missing parameter, so "_pk_=" in the
                    // URL still falls back to the form's networkelementid.
                    if (_pk_ == null || _pk_.equals("")) {
                        _pk_ = thisForm.getNetworkelementid();
                    }
                    NetworkElement thisNetworkElement = NetworkElement.findByPrimaryKey(conn, _pk_);
                    // The hash is taken from the row exactly as loaded, before the passwords are
                    // masked and before any form value is merged, so it reflects the stored state
                    // rather than what the screen will show.
                    request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(thisNetworkElement)));
                    // This return leaves from inside the try, so the finally block below still
                    // closes the connection opened above.
                    if (thisNetworkElement == null) {
                        forward = "not-found";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                        actionForward = mapping.findForward(forward);
                        return actionForward;
                    }

                    String networkid = thisNetworkElement.getNetworkid();
                    String networkelementid = thisNetworkElement.getNetworkelementid();
                    String name = thisNetworkElement.getName();
                    String description = thisNetworkElement.getDescription();
                    String region = thisNetworkElement.getRegion();
                    String regionne = thisNetworkElement.getRegionne();
                    String location = thisNetworkElement.getLocation();
                    String ip = thisNetworkElement.getIp();
                    String management_ip = thisNetworkElement.getManagement_ip();
                    String managementinterface = thisNetworkElement.getManagementinterface();
                    boolean pwpolicyenabled = thisNetworkElement.getPwpolicyenabled();
                    String pwpolicyenabledc = thisNetworkElement.getPwpolicyenabledc();
                    String pwpolicy = thisNetworkElement.getPwpolicy();
                    boolean usernameenabled = thisNetworkElement.getUsernameenabled();
                    String usernameenabledc = thisNetworkElement.getUsernameenabledc();
                    String username = thisNetworkElement.getUsername();
                    // The stored password is copied into the Current field before masking, because
                    // the next line overwrites the password with asterisks and the real value
                    // would otherwise be lost from the entity.
                    thisNetworkElement.setPasswordCurrent(thisNetworkElement.getPassword());
                    // countStars returns one asterisk per character of the decrypted password. For
                    // example, a stored value that decrypts to "secret1" becomes "*******". A null
                    // password or a failed decryption yields "" and records the field name under
                    // EXCEPTION_MESSAGE.
                    thisNetworkElement.setPassword(countStars(request, thisNetworkElement, "Password", thisNetworkElement.getPassword()));
                    String password = thisNetworkElement.getPassword();
                    // The same two-step pattern as for the login password: keep the stored enable
                    // password in EnablePasswordCurrent, then mask it on the next line.
                    thisNetworkElement.setEnablePasswordCurrent(thisNetworkElement.getEnablepassword());
                    // "EnablePassword" is both the label recorded on error and the name countStars
                    // uses to reach setEnablePasswordCurrent by reflection, so it must match that
                    // setter's spelling exactly.
                    thisNetworkElement.setEnablepassword(countStars(request, thisNetworkElement, "EnablePassword", thisNetworkElement.getEnablepassword()));
                    String enablepassword = thisNetworkElement.getEnablepassword();
                    String vendor = thisNetworkElement.getVendor();
                    String osversion = thisNetworkElement.getOsversion();
                    String elementtype = thisNetworkElement.getElementtype();
                    String serialnumber = thisNetworkElement.getSerialnumber();
                    String role = thisNetworkElement.getRole();
                    String adminstate = thisNetworkElement.getAdminstate();
                    String lifecyclestate = thisNetworkElement.getLifecyclestate();
                    String rocommunity = thisNetworkElement.getRocommunity();
                    String rwcommunity = thisNetworkElement.getRwcommunity();
                    String nnmi_uuid = thisNetworkElement.getNnmi_uuid();
                    String nnmi_id = thisNetworkElement.getNnmi_id();
                    // The date is read from the entity only; unlike every other field, no form
                    // value is ever merged into it.
                    nnmi_lastupdate_as_date = thisNetworkElement.getNnmi_lastupdate_as_date();
                    String effectivepassword = thisNetworkElement.getEffectivepassword();
                    boolean effectiveusernameenabled = thisNetworkElement.getEffectiveusernameenabled();
                    String effectiveusername = thisNetworkElement.getEffectiveusername();
                    String effectiveenablepassword = thisNetworkElement.getEffectiveenablepassword();

                    // Each block below follows one rule: a form value wins when it is non-null and
                    // not empty, otherwise the stored value stays. Any exception thrown by a form
                    // getter is swallowed, which also keeps the stored value.
                    try {
                        networkid = (thisForm.getNetworkid() != null && !thisForm.getNetworkid().equals("")) ? thisForm.getNetworkid() : networkid;
                    } catch (Exception ex) {
                    }
                    try {
                        networkelementid = (thisForm.getNetworkelementid() != null && !thisForm.getNetworkelementid().equals("")) ? thisForm
                                .getNetworkelementid() : networkelementid;
                    } catch (Exception ex) {
                    }
                    try {
                        name = (thisForm.getName() != null && !thisForm.getName().equals("")) ? thisForm.getName() : name;
                    } catch (Exception ex) {
                    }
                    try {
                        description = (thisForm.getDescription() != null && !thisForm.getDescription().equals("")) ? thisForm.getDescription() : description;
                    } catch (Exception ex) {
                    }
                    try {
                        region = (thisForm.getRegion() != null && !thisForm.getRegion().equals("")) ? thisForm.getRegion() : region;
                    } catch (Exception ex) {
                    }
                    try {
                        regionne = (thisForm.getRegionne() != null && !thisForm.getRegionne().equals("")) ? thisForm.getRegionne() : regionne;
                    } catch (Exception ex) {
                    }
                    try {
                        location = (thisForm.getLocation() != null && !thisForm.getLocation().equals("")) ? thisForm.getLocation() : location;
                    } catch (Exception ex) {
                    }
                    try {
                        ip = (thisForm.getIp() != null && !thisForm.getIp().equals("")) ? thisForm.getIp() : ip;
                    } catch (Exception ex) {
                    }
                    try {
                        management_ip = (thisForm.getManagement_ip() != null && !thisForm.getManagement_ip().equals("")) ? thisForm.getManagement_ip()
                                : management_ip;
                    } catch (Exception ex) {
                    }
                    try {
                        managementinterface = (thisForm.getManagementinterface() != null && !thisForm.getManagementinterface().equals("")) ? thisForm
                                .getManagementinterface() : managementinterface;
                    } catch (Exception ex) {
                    }
                    try {
                        // Boolean fields only check for null, so an empty form string is not
                        // skipped. Boolean parsing yields true only for "true" in any letter case,
                        // so "" or "yes" gives false even when the stored flag was true.
                        pwpolicyenabled = (thisForm.getPwpolicyenabled() != null) ? (new Boolean(thisForm.getPwpolicyenabled())).booleanValue()
                                : pwpolicyenabled;
                    } catch (Exception ex) {
                    }
                    try {
                        pwpolicyenabledc = (thisForm.getPwpolicyenabledc() != null && !thisForm.getPwpolicyenabledc().equals("")) ? thisForm
                                .getPwpolicyenabledc() : pwpolicyenabledc;
                    } catch (Exception ex) {
                    }
                    try {
                        pwpolicy = (thisForm.getPwpolicy() != null && !thisForm.getPwpolicy().equals("")) ? thisForm.getPwpolicy() : pwpolicy;
                    } catch (Exception ex) {
                    }
                    try {
                        // Same parsing as the policy flag above: any non-null form text other than
                        // a case-insensitive "true" turns the username flag off.
                        usernameenabled = (thisForm.getUsernameenabled() != null) ? (new Boolean(thisForm.getUsernameenabled())).booleanValue()
                                : usernameenabled;
                    } catch (Exception ex) {
                    }
                    try {
                        usernameenabledc = (thisForm.getUsernameenabledc() != null && !thisForm.getUsernameenabledc().equals("")) ? thisForm
                                .getUsernameenabledc() : usernameenabledc;
                    } catch (Exception ex) {
                    }
                    try {
                        username = (thisForm.getUsername() != null && !thisForm.getUsername().equals("")) ? thisForm.getUsername() : username;
                    } catch (Exception ex) {
                    }
                    try {
                        // At this point the password holds the asterisk mask, so when the form
                        // sends an empty password the mask is kept, and any non-empty form value
                        // replaces it.
                        password = (thisForm.getPassword() != null && !thisForm.getPassword().equals("")) ? thisForm.getPassword() : password;
                    } catch (Exception ex) {
                    }
                    try {
                        enablepassword = (thisForm.getEnablepassword() != null && !thisForm.getEnablepassword().equals("")) ? thisForm.getEnablepassword()
                                : enablepassword;
                    } catch (Exception ex) {
                    }
                    try {
                        vendor = (thisForm.getVendor() != null && !thisForm.getVendor().equals("")) ? thisForm.getVendor() : vendor;
                    } catch (Exception ex) {
                    }
                    try {
                        osversion = (thisForm.getOsversion() != null && !thisForm.getOsversion().equals("")) ? thisForm.getOsversion() : osversion;
                    } catch (Exception ex) {
                    }
                    try {
                        elementtype = (thisForm.getElementtype() != null && !thisForm.getElementtype().equals("")) ? thisForm.getElementtype() : elementtype;
                    } catch (Exception ex) {
                    }
                    try {
                        serialnumber = (thisForm.getSerialnumber() != null && !thisForm.getSerialnumber().equals("")) ? thisForm.getSerialnumber()
                                : serialnumber;
                    } catch (Exception ex) {
                    }
                    try {
                        role = (thisForm.getRole() != null && !thisForm.getRole().equals("")) ? thisForm.getRole() : role;
                    } catch (Exception ex) {
                    }
                    try {
                        adminstate = (thisForm.getAdminstate() != null && !thisForm.getAdminstate().equals("")) ? thisForm.getAdminstate() : adminstate;
                    } catch (Exception ex) {
                    }
                    try {
                        lifecyclestate = (thisForm.getLifecyclestate() != null && !thisForm.getLifecyclestate().equals("")) ? thisForm.getLifecyclestate()
                                : lifecyclestate;
                    } catch (Exception ex) {
                    }
                    try {
                        rocommunity = (thisForm.getRocommunity() != null && !thisForm.getRocommunity().equals("")) ? thisForm.getRocommunity() : rocommunity;
                    } catch (Exception ex) {
                    }
                    try {
                        rwcommunity = (thisForm.getRwcommunity() != null && !thisForm.getRwcommunity().equals("")) ? thisForm.getRwcommunity() : rwcommunity;
                    } catch (Exception ex) {
                    }
                    try {
                        nnmi_uuid = (thisForm.getNnmi_uuid() != null && !thisForm.getNnmi_uuid().equals("")) ? thisForm.getNnmi_uuid() : nnmi_uuid;
                    } catch (Exception ex) {
                    }
                    try {
                        nnmi_id = (thisForm.getNnmi_id() != null && !thisForm.getNnmi_id().equals("")) ? thisForm.getNnmi_id() : nnmi_id;
                    } catch (Exception ex) {
                    }
                    try {
                        effectivepassword = (thisForm.getEffectivepassword() != null && !thisForm.getEffectivepassword().equals("")) ? thisForm
                                .getEffectivepassword() : effectivepassword;
                    } catch (Exception ex) {
                    }
                    try {
                        // The effective username flag follows the same non-null, case-insensitive
                        // "true" rule as the other two boolean fields.
                        effectiveusernameenabled = (thisForm.getEffectiveusernameenabled() != null) ? (new Boolean(thisForm.getEffectiveusernameenabled()))
                                .booleanValue() : effectiveusernameenabled;
                    } catch (Exception ex) {
                    }
                    try {
                        effectiveusername = (thisForm.getEffectiveusername() != null && !thisForm.getEffectiveusername().equals("")) ? thisForm
                                .getEffectiveusername() : effectiveusername;
                    } catch (Exception ex) {
                    }
                    try {
                        effectiveenablepassword = (thisForm.getEffectiveenablepassword() != null && !thisForm.getEffectiveenablepassword().equals("")) ? thisForm
                                .getEffectiveenablepassword() : effectiveenablepassword;
                    } catch (Exception ex) {
                    }
                    // From here on each merged value is pushed onto both objects. Non-null strings
                    // are copied as the same text, a null value sets the form field to null, and
                    // boolean flags are written to the form as "true" or "false".
                    thisNetworkElement.setNetworkid(networkid);
                    if (networkid != null)
                        thisForm.setNetworkid("" + networkid);
                    else {
                        thisForm.setNetworkid(null);
                    }
                    thisNetworkElement.setNetworkelementid(networkelementid);
                    if (networkelementid != null)
                        thisForm.setNetworkelementid("" + networkelementid);
                    else {
                        thisForm.setNetworkelementid(null);
                    }
                    thisNetworkElement.setName(name);
                    if (name != null)
                        thisForm.setName("" + name);
                    else {
                        thisForm.setName(null);
                    }
                    thisNetworkElement.setDescription(description);
                    if (description != null)
                        thisForm.setDescription("" + description);
                    else {
                        thisForm.setDescription(null);
                    }
                    thisNetworkElement.setRegion(region);
                    if (region != null)
                        thisForm.setRegion("" + region);
                    else {
                        thisForm.setRegion(null);
                    }
                    thisNetworkElement.setRegionne(regionne);
                    if (regionne != null)
                        thisForm.setRegionne("" + regionne);
                    else {
                        thisForm.setRegionne(null);
                    }
                    thisNetworkElement.setLocation(location);
                    if (location != null)
                        thisForm.setLocation("" + location);
                    else {
                        thisForm.setLocation(null);
                    }
                    thisNetworkElement.setIp(ip);
                    if (ip != null)
                        thisForm.setIp("" + ip);
                    else {
                        thisForm.setIp(null);
                    }
                    thisNetworkElement.setManagement_ip(management_ip);
                    if (management_ip != null)
                        thisForm.setManagement_ip("" + management_ip);
                    else {
                        thisForm.setManagement_ip(null);
                    }
                    thisNetworkElement.setManagementinterface(managementinterface);
                    if (managementinterface != null)
                        thisForm.setManagementinterface("" + managementinterface);
                    else {
                        thisForm.setManagementinterface(null);
                    }
                    thisNetworkElement.setPwpolicyenabled(pwpolicyenabled);
                    // Primitive booleans cannot be null, so the form always receives either "true"
                    // or "false" here, with no null branch.
                    thisForm.setPwpolicyenabled("" + pwpolicyenabled);
                    thisNetworkElement.setPwpolicyenabledc(pwpolicyenabledc);
                    if (pwpolicyenabledc != null)
                        thisForm.setPwpolicyenabledc("" + pwpolicyenabledc);
                    else {
                        thisForm.setPwpolicyenabledc(null);
                    }
                    thisNetworkElement.setPwpolicy(pwpolicy);
                    if (pwpolicy != null)
                        thisForm.setPwpolicy("" + pwpolicy);
                    else {
                        thisForm.setPwpolicy(null);
                    }
                    thisNetworkElement.setUsernameenabled(usernameenabled);
                    thisForm.setUsernameenabled("" + usernameenabled);
                    thisNetworkElement.setUsernameenabledc(usernameenabledc);
                    if (usernameenabledc != null)
                        thisForm.setUsernameenabledc("" + usernameenabledc);
                    else {
                        thisForm.setUsernameenabledc(null);
                    }
                    thisNetworkElement.setUsername(username);
                    if (username != null)
                        thisForm.setUsername("" + username);
                    else {
                        thisForm.setUsername(null);
                    }
                    // The entity's password now holds either the asterisk mask or the text the
                    // form sent; the real stored value survives only in the Current field set
                    // earlier.
                    thisNetworkElement.setPassword(password);
                    if (password != null)
                        thisForm.setPassword("" + password);
                    else {
                        thisForm.setPassword(null);
                    }
                    thisNetworkElement.setEnablepassword(enablepassword);
                    if (enablepassword != null)
                        thisForm.setEnablepassword("" + enablepassword);
                    else {
                        thisForm.setEnablepassword(null);
                    }
                    thisNetworkElement.setVendor(vendor);
                    if (vendor != null)
                        thisForm.setVendor("" + vendor);
                    else {
                        thisForm.setVendor(null);
                    }
                    thisNetworkElement.setOsversion(osversion);
                    if (osversion != null)
                        thisForm.setOsversion("" + osversion);
                    else {
                        thisForm.setOsversion(null);
                    }
                    thisNetworkElement.setElementtype(elementtype);
                    if (elementtype != null)
                        thisForm.setElementtype("" + elementtype);
                    else {
                        thisForm.setElementtype(null);
                    }
                    thisNetworkElement.setSerialnumber(serialnumber);
                    if (serialnumber != null)
                        thisForm.setSerialnumber("" + serialnumber);
                    else {
                        thisForm.setSerialnumber(null);
                    }
                    thisNetworkElement.setRole(role);
                    if (role != null)
                        thisForm.setRole("" + role);
                    else {
                        thisForm.setRole(null);
                    }
                    thisNetworkElement.setAdminstate(adminstate);
                    if (adminstate != null)
                        thisForm.setAdminstate("" + adminstate);
                    else {
                        thisForm.setAdminstate(null);
                    }
                    thisNetworkElement.setLifecyclestate(lifecyclestate);
                    if (lifecyclestate != null)
                        thisForm.setLifecyclestate("" + lifecyclestate);
                    else {
                        thisForm.setLifecyclestate(null);
                    }
                    thisNetworkElement.setRocommunity(rocommunity);
                    if (rocommunity != null)
                        thisForm.setRocommunity("" + rocommunity);
                    else {
                        thisForm.setRocommunity(null);
                    }
                    thisNetworkElement.setRwcommunity(rwcommunity);
                    if (rwcommunity != null)
                        thisForm.setRwcommunity("" + rwcommunity);
                    else {
                        thisForm.setRwcommunity(null);
                    }
                    thisNetworkElement.setNnmi_uuid(nnmi_uuid);
                    if (nnmi_uuid != null)
                        thisForm.setNnmi_uuid("" + nnmi_uuid);
                    else {
                        thisForm.setNnmi_uuid(null);
                    }
                    thisNetworkElement.setNnmi_id(nnmi_id);
                    if (nnmi_id != null)
                        thisForm.setNnmi_id("" + nnmi_id);
                    else {
                        thisForm.setNnmi_id(null);
                    }
                    // The entity gets back the same date it was loaded with, since no form value
                    // is ever merged into this field.
                    thisNetworkElement.setNnmi_lastupdate(nnmi_lastupdate_as_date);
                    // The form gets the date in the dd-MM-yyyy HH:mm:ss pattern, or an empty
                    // string for no date; form.jsp shows the item's date as the screens write it,
                    // empty for none.
                    thisForm.setNnmi_lastupdate(nnmi_lastupdate_as_date != null ? sdf.format(nnmi_lastupdate_as_date) : "");
                    thisNetworkElement.setEffectivepassword(effectivepassword);
                    if (effectivepassword != null)
                        thisForm.setEffectivepassword("" + effectivepassword);
                    else {
                        thisForm.setEffectivepassword(null);
                    }
                    thisNetworkElement.setEffectiveusernameenabled(effectiveusernameenabled);
                    thisForm.setEffectiveusernameenabled("" + effectiveusernameenabled);
                    thisNetworkElement.setEffectiveusername(effectiveusername);
                    if (effectiveusername != null)
                        thisForm.setEffectiveusername("" + effectiveusername);
                    else {
                        thisForm.setEffectiveusername(null);
                    }
                    thisNetworkElement.setEffectiveenablepassword(effectiveenablepassword);
                    if (effectiveenablepassword != null)
                        thisForm.setEffectiveenablepassword("" + effectiveenablepassword);
                    else {
                        thisForm.setEffectiveenablepassword(null);
                    }
                    // The same entity, with masked passwords and the Current fields filled, goes
                    // into both the request and the session, so later requests can find it under
                    // the same key.
                    request.setAttribute("NetworkElement", thisNetworkElement);
                    request.getSession().setAttribute("NetworkElement", thisNetworkElement);
                    forward = "success";
                } else {
                    // Reached when the datasource name was given but no datasource matched it; no
                    // connection was opened on this path.
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                }
            } catch (SQLException se) {
                // Only SQL errors are caught here. IOException from countStars and runtime errors
                // leave execute, and the finally block still closes the connection.
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf turns a null message into the text "null", and newlines are
                // flattened so the message stays on one line when shown. This also replaces any
                // field names written by handleDecryptException.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(se.getMessage()).replace('\n', ' '));
            } finally {
                // Errors while closing are ignored, so they cannot replace the forward already
                // chosen or hide an exception already thrown.
                try {
                    if (conn != null) {
                        conn.close();
                    }
                } catch (Exception ex) {
                }
            }
            // Reaching this line means the forward is "success" or "failure"; the empty-datasource
            // and not-found cases have already returned.
            actionForward = mapping.findForward(forward);
            return actionForward;
        } else {
            // Also taken when a session exists but holds no "user" attribute.
            return mapping.findForward("nullSession");
        }
    }

    /**
     * Records a password problem without changing the forward: ERROR_MESSAGE becomes
     * update.password.decrypt, and the field name is added to EXCEPTION_MESSAGE. For example, if
     * both password fields fail, EXCEPTION_MESSAGE ends up as "Password, EnablePassword".
     */
    private void handleDecryptException(HttpServletRequest request, String fieldName) {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "update.password.decrypt");
        // Appending instead of overwriting keeps the names of earlier failures; an empty or
        // missing value starts the list fresh.
        String fieldNames = (String) request.getAttribute("EXCEPTION_MESSAGE");
        if (fieldNames == null || fieldNames.equals("")) fieldNames = fieldName;
        else fieldNames += ", " + fieldName;
        request.setAttribute("EXCEPTION_MESSAGE", fieldNames);
    }

    /**
     * Returns an asterisk mask as long as the decrypted password, or "" on any handled failure.
     * setMethodName names the matching set...Current setter and is also the label used in error
     * reports.
     */
    private String countStars(HttpServletRequest request, NetworkElement networkElement, String setMethodName, String pwd) throws IOException {
        String password = "";
        int counter = 0;
        String stars = "";
        // A null stored password skips decryption; the mask stays "" and only the field name is
        // reported.
        if (pwd == null) {
            handleDecryptException(request, setMethodName);
        } else {
            try {
                // Only a successful decryption sets the length of the mask; every failure path
                // leaves password as "".
                password = EncryptDecryptCore.decrypt(pwd);
            } catch (EncryptDecryptException e) {
                try {
                    // On a decryption failure the stored text is taken to be unencrypted: it is
                    // encrypted and written back through set<setMethodName>Current, replacing the
                    // copy made by the caller just before this call.
                    Class param[] = { new String().getClass() };
                    // The setter is found by name with a single String parameter, so setMethodName
                    // "Password" reaches setPasswordCurrent. A name with no such setter causes an
                    // exception, which is rethrown as IOException.
                    networkElement.getClass().getMethod("set" + setMethodName + "Current", param)
                            .invoke(networkElement, new Object[] { EncryptDecryptCore.encrypt(pwd) });
                } catch (EncryptDecryptException ede) {
                    throw new IOException(ede.getMessage());
                } catch (Exception e2) {
                    throw new IOException(e2.getMessage());
                }
                // Runs only after the Current field was updated without error; the field name is
                // still reported, and the empty mask is returned.
                handleDecryptException(request, setMethodName);
            } catch (Exception e) {
                // Failures other than EncryptDecryptException stop the whole request as an
                // IOException instead of being reported as an attribute.
                throw new IOException(e.getMessage());
            }
        }
        // The mask reveals only the length of the decrypted password: a 12-character password
        // gives 12 asterisks, and a null or undecryptable one gives an empty string.
        counter = password.length();
        for(int i=0; i<counter; i++) stars += "*";
        return stars;
    }
    
}
