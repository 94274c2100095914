/*
 * Loads one network element record from a named datasource and prepares it for an edit screen. The
 * record is looked up by the "_pk_" request parameter, or by the form's own id when that parameter
 * is absent. Each value typed into the form wins over the stored one, and otherwise the stored
 * value stays. Several fields are then resolved through list-of-values lookups, in an order where
 * later lookups depend on earlier results. Stored passwords are replaced by star masks before
 * anything is shown, and any decryption failure is recorded in request attributes. The merged
 * entity is put into both the request and the session, and a Struts forward name is returned.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.NetworkElement;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.util.EncryptDecryptCore;
import com.hp.ov.activator.util.EncryptDecryptException;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action with no instance fields; everything it produces goes into locals, the form bean,
 * request attributes and one session attribute, so one instance can serve concurrent requests.
 */
public class UpdateFormNetworkElementAction extends Action implements NetworkElementConstants {

    /**
     * Returns "nullSession", "failure", "not-found" or "success" as the forward name. Only
     * SQLException is caught and turned into "failure"; the IOException that countStars can throw
     * leaves this method, although the finally block still closes the connection.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException, ParseException {

        ActionForward forward;
        Connection conn = null;
        // Starts as failure and is set to "success" only at the end of the path where the record
        // was found, so every early exit or caught error falls back to "failure".
        String outcome = "failure";
        NetworkElementForm nef = null;
        // Used only for the NNMi last-update date. It is created per call because SimpleDateFormat
        // keeps internal state and must not be shared between threads.
        SimpleDateFormat sdf_date_in = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        // A request whose session has no "user" attribute gets the "nullSession" forward before
        // any parameter is read or any connection is opened.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        // The primary key normally comes from the "_pk_" parameter; see the fallback below when it
        // is missing.
        String _pk_NetworkElement = request.getParameter("_pk_");

        try {
            nef = (NetworkElementForm) form;

            getResources(request);
            // The datasource name is mandatory; an empty or missing name returns before any
            // connection exists, so the finally block has nothing to close.
            String datasourcename = request.getParameter("datasource");
            if (datasourcename == null || datasourcename.equals("")) {
                outcome = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                forward = mapping.findForward(outcome);
                return forward;
            }
            // A name that resolves to no DataSource skips the whole load and takes the else branch
            // near the end, which reports a different error key.
            DataSource ds = InventoryTreeServlet.getDatasource(datasourcename);
            if (ds != null) {
                // The connection opened here is shared by the primary-key lookup and all
                // list-of-values lookups below, and it is closed only in the finally block.
                conn = ds.getConnection();
                // With no "_pk_" parameter, the id already held in the form bean is used as the
                // key, for example when the edit page posts back to itself.
                if (_pk_NetworkElement == null || _pk_NetworkElement.equals("")) {
                    _pk_NetworkElement = nef.getNetworkelementid();
                }

                // A null result means no row matched; that case is handled after the hash below
                // has been stored.
                NetworkElement networkElement = NetworkElement.findByPrimaryKey(conn, _pk_NetworkElement);
                // The hash is taken from the record exactly as loaded, before any password masking
                // or merging of form values, so it reflects the stored state.
                request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils
                        .calculateHashValue(networkElement)));

                // A missing record gets the "not-found" forward with its own message key; the
                // connection is still closed by the finally block.
                if (networkElement == null) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    forward = mapping.findForward("not-found");
                    return forward;
                }

                // Updating form with values read from DB

                String networkelementid = networkElement.getNetworkelementid();
                String networkid = networkElement.getNetworkid();
                String name = networkElement.getName();
                String description = networkElement.getDescription();
                String location = networkElement.getLocation();
                String ip = networkElement.getIp();
                String management_ip = networkElement.getManagement_ip();
                String managementinterface = networkElement.getManagementinterface();
                // The boolean flags are primitives, so they have no null state; the form sends
                // them as strings and they are converted back further down.
                boolean pwpolicyenabled = networkElement.getPwpolicyenabled();
                String pwpolicy = networkElement.getPwpolicy();
                boolean usernameenabled = networkElement.getUsernameenabled();
                String username = networkElement.getUsername();

                // The raw stored value is copied into PasswordCurrent before Password is
                // overwritten with the mask. The order matters: after the next line, getPassword
                // returns only stars.
                networkElement.setPasswordCurrent(networkElement.getPassword());
                networkElement.setPassword(this.countStars(request, networkElement, "Password", networkElement.getPassword()));
                // The local now holds the star mask, not the stored value. Unless the form
                // supplies a password, the mask is what goes back to the form and the entity.
                String password = networkElement.getPassword();

                // Same two-step handling as the password, keeping the stored enable password in
                // EnablePasswordCurrent before masking it.
                networkElement.setEnablePasswordCurrent(networkElement.getEnablepassword());
                networkElement.setEnablepassword(this.countStars(request, networkElement, "EnablePassword", networkElement.getEnablepassword()));
                String enablepassword = networkElement.getEnablepassword();

                boolean effectiveusernameenabled = networkElement.getEffectiveusernameenabled();
                String effectiveusername = networkElement.getEffectiveusername();
                // Unlike the two passwords above, the effective passwords are taken as stored and
                // are not masked or decrypted here.
                String effectivepassword = networkElement.getEffectivepassword();
                String effectiveenablepassword = networkElement.getEffectiveenablepassword();
                String vendor = networkElement.getVendor();
                String osversion = networkElement.getOsversion();

                String elementtype = networkElement.getElementtype();
                String serialnumber = networkElement.getSerialnumber();
                String role = networkElement.getRole();
                String adminstate = networkElement.getAdminstate();
                String lifecyclestate = networkElement.getLifecyclestate();
                String rocommunity = networkElement.getRocommunity();
                String rwcommunity = networkElement.getRwcommunity();
                String nnmi_uuid = networkElement.getNnmi_uuid();
                String nnmi_id = networkElement.getNnmi_id();
                // The last-update date is read as a Date, and no form value ever overrides it; it
                // always comes from the stored record.
                Date nnmi_lastupdate = networkElement.getNnmi_lastupdate_as_date();
                String region = networkElement.getRegion();

                // Each text field follows the same rule: a non-null, non-empty form value replaces
                // the stored one. For example, a stored name "edge1" with a form name "" stays
                // "edge1", while a form name "edge2" wins. Any exception from a getter is
                // swallowed and leaves the stored value in place.
                try {
                    networkelementid = (nef.getNetworkelementid() != null && !nef.getNetworkelementid().equals("")) ? nef
                            .getNetworkelementid()
                            : networkelementid;
                } catch (Exception _ex) {
                }

                try {
                    networkid = (nef.getNetworkid() != null && !nef.getNetworkid().equals("")) ? nef.getNetworkid()
                            : networkid;
                } catch (Exception _ex) {
                }

                try {
                    name = (nef.getName() != null && !nef.getName().equals("")) ? nef.getName() : name;
                } catch (Exception _ex) {
                }

                try {
                    description = (nef.getDescription() != null && !nef.getDescription().equals("")) ? nef
                            .getDescription()
                            : description;
                } catch (Exception _ex) {
                }

                try {
                    location = (nef.getLocation() != null && !nef.getLocation().equals("")) ? nef.getLocation()
                            : location;
                } catch (Exception _ex) {
                }

                try {
                    ip = (nef.getIp() != null && !nef.getIp().equals("")) ? nef.getIp() : ip;
                } catch (Exception _ex) {
                }

                try {
                    management_ip = (nef.getManagement_ip() != null && !nef.getManagement_ip().equals("")) ? nef
                            .getManagement_ip()
                            : management_ip;
                } catch (Exception _ex) {
                }

                try {
                    managementinterface = (nef.getManagementinterface() != null && !nef.getManagementinterface()
                            .equals("")) ? nef.getManagementinterface() : managementinterface;
                } catch (Exception _ex) {
                }

                try {
                    // Boolean fields check only for null, not for empty. new Boolean(s) is true
                    // only when s equals "true" ignoring case, so a form value of "TRUE" gives
                    // true, while "" or "on" gives false and overrides a stored true.
                    pwpolicyenabled = (nef.getPwpolicyenabled() != null) ? new Boolean(nef.getPwpolicyenabled())
                            .booleanValue()
                            : pwpolicyenabled;
                } catch (Exception _ex) {
                }

                try {
                    pwpolicy = (nef.getPwpolicy() != null && !nef.getPwpolicy().equals("")) ? nef.getPwpolicy()
                            : pwpolicy;
                } catch (Exception _ex) {
                }

                try {
                    usernameenabled = (nef.getUsernameenabled() != null) ? new Boolean(nef.getUsernameenabled())
                            .booleanValue()
                            : usernameenabled;
                } catch (Exception _ex) {
                }

                try {
                    username = (nef.getUsername() != null && !nef.getUsername().equals("")) ? nef.getUsername()
                            : username;
                } catch (Exception _ex) {
                }

                try {
                    // If the form's password is empty, the mask from countStars is kept, so an
                    // untouched password field round-trips as stars rather than as the stored
                    // value.
                    password = (nef.getPassword() != null && !nef.getPassword().equals("")) ? nef.getPassword()
                            : password;
                } catch (Exception _ex) {
                }

                try {
                    enablepassword = (nef.getEnablepassword() != null && !nef.getEnablepassword().equals("")) ? nef
                            .getEnablepassword()
                            : enablepassword;
                } catch (Exception _ex) {
                }

                try {
                    effectiveusernameenabled = (nef.getEffectiveusernameenabled() != null) ? new Boolean(nef
                            .getEffectiveusernameenabled()).booleanValue() : effectiveusernameenabled;
                } catch (Exception _ex) {
                }

                try {
                    effectiveusername = (nef.getEffectiveusername() != null && !nef.getEffectiveusername()
                            .equals("")) ? nef.getEffectiveusername() : effectiveusername;
                } catch (Exception _ex) {
                }

                try {
                    effectivepassword = (nef.getEffectivepassword() != null && !nef.getEffectivepassword()
                            .equals("")) ? nef.getEffectivepassword() : effectivepassword;
                } catch (Exception _ex) {
                }

                try {
                    effectiveenablepassword = (nef.getEffectiveenablepassword() != null && !nef
                            .getEffectiveenablepassword().equals("")) ? nef.getEffectiveenablepassword()
                            : effectiveenablepassword;
                } catch (Exception _ex) {
                }

                try {
                    vendor = (nef.getVendor() != null && !nef.getVendor().equals("")) ? nef.getVendor() : vendor;
                } catch (Exception _ex) {
                }

                try {
                    osversion = (nef.getOsversion() != null && !nef.getOsversion().equals("")) ? nef.getOsversion()
                            : osversion;
                } catch (Exception _ex) {
                }

                try {
                    elementtype = (nef.getElementtype() != null && !nef.getElementtype().equals("")) ? nef
                            .getElementtype()
                            : elementtype;
                } catch (Exception _ex) {
                }

                try {
                    serialnumber = (nef.getSerialnumber() != null && !nef.getSerialnumber().equals("")) ? nef
                            .getSerialnumber()
                            : serialnumber;
                } catch (Exception _ex) {
                }

                try {
                    role = (nef.getRole() != null && !nef.getRole().equals("")) ? nef.getRole() : role;
                } catch (Exception _ex) {
                }

                try {
                    adminstate = (nef.getAdminstate() != null && !nef.getAdminstate().equals("")) ? nef
                            .getAdminstate()
                            : adminstate;
                } catch (Exception _ex) {
                }

                try {
                    lifecyclestate = (nef.getLifecyclestate() != null && !nef.getLifecyclestate().equals("")) ? nef
                            .getLifecyclestate()
                            : lifecyclestate;
                } catch (Exception _ex) {
                }

                try {
                    rocommunity = (nef.getRocommunity() != null && !nef.getRocommunity().equals("")) ? nef
                            .getRocommunity()
                            : rocommunity;
                } catch (Exception _ex) {
                }

                try {
                    rwcommunity = (nef.getRwcommunity() != null && !nef.getRwcommunity().equals("")) ? nef
                            .getRwcommunity()
                            : rwcommunity;
                } catch (Exception _ex) {
                }

                try {
                    nnmi_uuid = (nef.getNnmi_uuid() != null && !nef.getNnmi_uuid().equals("")) ? nef.getNnmi_uuid()
                            : nnmi_uuid;
                } catch (Exception _ex) {
                }

                try {
                    nnmi_id = (nef.getNnmi_id() != null && !nef.getNnmi_id().equals("")) ? nef.getNnmi_id()
                            : nnmi_id;
                } catch (Exception _ex) {
                }

                try {
                    region = (nef.getRegion() != null && !nef.getRegion().equals("")) ? nef.getRegion() : region;
                } catch (Exception _ex) {
                }

                // Write-back phase: each merged value is set on the entity and mirrored into the
                // form bean. Null stays null in the form, and a non-null value is passed unchanged
                // as a String.
                networkElement.setNetworkelementid(networkelementid);
                if (networkelementid != null) {
                    nef.setNetworkelementid(networkelementid + "");
                } else {
                    nef.setNetworkelementid(null);
                }

                // The lookup returns a map with "value", "label" and "listOfValues". The returned
                // "value" replaces the merged network id, and the label and list are exposed to
                // the page as request attributes.
                HashMap _netIdListOfValues = NetworkElement.networkidListOfValues(conn, networkid);
                networkid = (String) _netIdListOfValues.get("value");
                String _networkIdShowValue = (String) _netIdListOfValues.get("label");
                ArrayList _networkIdListOfValues = (ArrayList) _netIdListOfValues.get("listOfValues");
                networkElement.setNetworkid(networkid);
                nef.setNetworkid(networkid);
                request.setAttribute("NetworkIdShowValue", _networkIdShowValue);
                request.setAttribute("NetworkIdListOfValues", _networkIdListOfValues);

                networkElement.setName(name);
                if (name != null) {
                    nef.setName(name + "");
                } else {
                    nef.setName(null);
                }

                networkElement.setDescription(description);
                if (description != null) {
                    nef.setDescription(description + "");
                } else {
                    nef.setDescription(null);
                }

                // The location lookup is filtered by the network id resolved just above, so it
                // must run after that lookup; moving it earlier would filter by the unresolved id.
                HashMap _locationListOfValues = NetworkElement.locationListOfValues(conn, location, networkid);
                location = (String) _locationListOfValues.get("value");
                String _locationShowValue = (String) _locationListOfValues.get("label");
                ArrayList _locationListOfValuesResult = (ArrayList) _locationListOfValues.get("listOfValues");
                networkElement.setLocation(location);
                nef.setLocation(location);
                request.setAttribute("LocationShowValue", _locationShowValue);
                request.setAttribute("LocationListOfValues", _locationListOfValuesResult);

                networkElement.setIp(ip);
                if (ip != null) {
                    nef.setIp(ip + "");
                } else {
                    nef.setIp(null);
                }

                networkElement.setManagement_ip(management_ip);
                if (management_ip != null) {
                    nef.setManagement_ip(management_ip + "");
                } else {
                    nef.setManagement_ip(null);
                }

                networkElement.setManagementinterface(managementinterface);
                if (managementinterface != null) {
                    nef.setManagementinterface(managementinterface + "");
                } else {
                    nef.setManagementinterface(null);
                }

                networkElement.setPwpolicyenabled(pwpolicyenabled);
                // Boolean flags reach the form as the strings "true" or "false". When parsed back
                // by the merge rule above, these give the same value again.
                nef.setPwpolicyenabled(pwpolicyenabled + "");

                // The password-policy value is resolved the same way as the network id, and the
                // map's "value" becomes the value kept on both the entity and the form.
                HashMap _pwpolicyListOfValues = NetworkElement.pwpolicyListOfValues(conn, pwpolicy);
                pwpolicy = (String) _pwpolicyListOfValues.get("value");
                String _pwpolicyShowValue = (String) _pwpolicyListOfValues.get("label");
                ArrayList _pwpolicyListOfValuesResult = (ArrayList) _pwpolicyListOfValues.get("listOfValues");
                networkElement.setPwpolicy(pwpolicy);
                nef.setPwpolicy(pwpolicy);
                request.setAttribute("PWPolicyShowValue", _pwpolicyShowValue);
                request.setAttribute("PWPolicyListOfValues", _pwpolicyListOfValuesResult);

                networkElement.setUsernameenabled(usernameenabled);
                nef.setUsernameenabled(usernameenabled + "");

                networkElement.setUsername(username);
                if (username != null) {
                    nef.setUsername(username + "");
                } else {
                    nef.setUsername(null);
                }

                // At this point the entity's Password is either the star mask or a value typed
                // into the form; the stored value survives only in PasswordCurrent.
                networkElement.setPassword(password);
                if (password != null) {
                    nef.setPassword(password + "");
                } else {
                    nef.setPassword(null);
                }

                networkElement.setEnablepassword(enablepassword);
                if (enablepassword != null) {
                    nef.setEnablepassword(enablepassword + "");
                } else {
                    nef.setEnablepassword(null);
                }

                networkElement.setEffectiveusernameenabled(effectiveusernameenabled);
                nef.setEffectiveusernameenabled(effectiveusernameenabled + "");

                networkElement.setEffectiveusername(effectiveusername);
                if (effectiveusername != null) {
                    nef.setEffectiveusername(effectiveusername + "");
                } else {
                    nef.setEffectiveusername(null);
                }

                networkElement.setEffectivepassword(effectivepassword);
                if (effectivepassword != null) {
                    nef.setEffectivepassword(effectivepassword + "");
                } else {
                    nef.setEffectivepassword(null);
                }

                networkElement.setEffectiveenablepassword(effectiveenablepassword);
                if (effectiveenablepassword != null) {
                    nef.setEffectiveenablepassword(effectiveenablepassword + "");
                } else {
                    nef.setEffectiveenablepassword(null);
                }

                // Vendor is resolved before OS version and element type, because both of those
                // lookups take the resolved vendor as a filter.
                HashMap _vendorListOfValues = NetworkElement.vendorListOfValues(conn, vendor);
                vendor = (String) _vendorListOfValues.get("value");
                String _vendorShowValue = (String) _vendorListOfValues.get("label");
                ArrayList _vendorListOfValuesResult = (ArrayList) _vendorListOfValues.get("listOfValues");
                networkElement.setVendor(vendor);
                nef.setVendor(vendor);
                request.setAttribute("VendorShowValue", _vendorShowValue);
                request.setAttribute("VendorListOfValues", _vendorListOfValuesResult);

                // The OS version lookup receives the vendor resolved above together with the
                // merged OS version, and its returned "value" replaces the local.
                HashMap _osversionListOfValues = NetworkElement.osversionListOfValues(conn, osversion, vendor);
                osversion = (String) _osversionListOfValues.get("value");
                String _osversionShowValue = (String) _osversionListOfValues.get("label");
                ArrayList _osversionListOfValuesResult = (ArrayList) _osversionListOfValues.get("listOfValues");
                networkElement.setOsversion(osversion);
                nef.setOsversion(osversion);
                request.setAttribute("OSVersionShowValue", _osversionShowValue);
                request.setAttribute("OSVersionListOfValues", _osversionListOfValuesResult);

                // The element type lookup is filtered by the same resolved vendor, and its label
                // and list go to their own request attributes.
                HashMap _elementTypeListOfValues = NetworkElement.elementtypeListOfValues(conn, elementtype, vendor);
                elementtype = (String) _elementTypeListOfValues.get("value");
                String _elementTypeShowValue = (String) _elementTypeListOfValues.get("label");
                ArrayList _elementTypeListOfValuesResult = (ArrayList) _elementTypeListOfValues.get("listOfValues");
                networkElement.setElementtype(elementtype);
                nef.setElementtype(elementtype);
                request.setAttribute("ElementTypeShowValue", _elementTypeShowValue);
                request.setAttribute("ElementTypeListOfValues", _elementTypeListOfValuesResult);

                networkElement.setSerialnumber(serialnumber);
                if (serialnumber != null) {
                    nef.setSerialnumber(serialnumber + "");
                } else {
                    nef.setSerialnumber(null);
                }

                networkElement.setRole(role);
                if (role != null) {
                    nef.setRole(role + "");
                } else {
                    nef.setRole(null);
                }

                networkElement.setAdminstate(adminstate);
                if (adminstate != null) {
                    nef.setAdminstate(adminstate + "");
                } else {
                    nef.setAdminstate(null);
                }

                networkElement.setLifecyclestate(lifecyclestate);
                if (lifecyclestate != null) {
                    nef.setLifecyclestate(lifecyclestate + "");
                } else {
                    nef.setLifecyclestate(null);
                }

                networkElement.setRocommunity(rocommunity);
                if (rocommunity != null) {
                    nef.setRocommunity(rocommunity + "");
                } else {
                    nef.setRocommunity(null);
                }

                networkElement.setRwcommunity(rwcommunity);
                if (rwcommunity != null) {
                    nef.setRwcommunity(rwcommunity + "");
                } else {
                    nef.setRwcommunity(null);
                }

                networkElement.setNnmi_uuid(nnmi_uuid);
                if (nnmi_uuid != null) {
                    nef.setNnmi_uuid(nnmi_uuid + "");
                } else {
                    nef.setNnmi_uuid(null);
                }

                networkElement.setNnmi_id(nnmi_id);
                if (nnmi_id != null) {
                    nef.setNnmi_id(nnmi_id + "");
                } else {
                    nef.setNnmi_id(null);
                }

                // The entity keeps the Date from the stored record unchanged; only the form copy
                // is turned into text.
                networkElement.setNnmi_lastupdate(nnmi_lastupdate);
                // The form gets the date in the dd-MM-yyyy HH:mm:ss pattern, or an empty string for
                // no date, whereas the other fields pass null through to the form; form.jsp shows the
                // item's date as the screens write it, empty for none.
                if (nnmi_lastupdate != null) {
                    nef.setNnmi_lastupdate(sdf_date_in.format(nnmi_lastupdate));
                } else {
                    nef.setNnmi_lastupdate("");
                }

                networkElement.setRegion(region);
                if (region != null) {
                    nef.setRegion(region + "");
                } else {
                    nef.setRegion(null);
                }

                // The same entity object is placed in both the request and the session, so changes
                // made to it later through the session are seen by anything still holding the
                // request attribute.
                request.setAttribute("NetworkElement", networkElement);
                request.getSession().setAttribute("NetworkElement", networkElement);
                outcome = "success";
            } else {
                // Reached when a datasource name was given but the lookup returned no DataSource;
                // no connection was opened on this path.
                outcome = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        } catch (SQLException e) {
            // SQL errors become "failure". String.valueOf turns a null message into "null", and
            // line breaks are replaced with spaces so the message fits on one line in the page.
            outcome = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        } finally {
            // Errors while closing are ignored so they cannot replace the outcome already chosen
            // or mask an exception that is propagating.
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
            }
        }

        // The forward is looked up by outcome only here; the early exits above look up their own
        // forwards and return directly.
        forward = mapping.findForward(outcome);
        return forward;
    }

    /**
     * Marks the request as having a decrypt error and appends the field name to EXCEPTION_MESSAGE.
     * If both passwords fail, the message ends up as "Password, EnablePassword" in call order.
     */
    private void handleDecryptException(HttpServletRequest request, String fieldName) {

        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "update.password.decrypt");
        String errorMessagesList = (String) request.getAttribute("EXCEPTION_MESSAGE");
        // A missing or empty message starts the list with this field name; otherwise the name is
        // appended after a comma and a space.
        if (errorMessagesList == null || errorMessagesList.equals("")) {
            errorMessagesList = fieldName;
        } else {
            errorMessagesList += ", " + fieldName;
        }
        request.setAttribute("EXCEPTION_MESSAGE", errorMessagesList);
    }

    /**
     * Returns a string of stars as long as the decrypted field value, for use in place of the real
     * password. A null value or one that fails to decrypt with EncryptDecryptException gives an
     * empty string and records a decrypt error; any other failure is rethrown as IOException.
     */
    private String countStars(HttpServletRequest request, NetworkElement netelem, String fieldName,
            String fieldContent) throws IOException {

        int counter = 0;
        String stars = "";
        String password = "";

        // A null stored value is reported as a decrypt error, and the method returns "" because
        // password is still empty.
        if (fieldContent == null) {
            // Set error atributes
            this.handleDecryptException(request, fieldName);
        } else {
            try {
                // Decryption is only used here to learn the length of the plain text; the
                // decrypted value itself is not returned or stored.
                password = EncryptDecryptCore.decrypt(fieldContent);
            } catch (EncryptDecryptException ex1) {
                try {
                    // Value could not be decrypted: store its encrypted form in the *Current field
                    Class[] arg_class = new Class[] { new String().getClass() };
                    // The setter name is built from fieldName, so "Password" calls
                    // setPasswordCurrent and "EnablePassword" calls setEnablePasswordCurrent. This
                    // replaces the raw value that execute had already placed in that field.
                    netelem.getClass().getMethod("set" + fieldName + "Current", arg_class).invoke(netelem,
                            EncryptDecryptCore.encrypt(fieldContent));
                } catch (EncryptDecryptException ex2) {
                    // encrypt failed
                    throw new IOException(ex2.getMessage());
                } catch (Exception ex2) {
                    // Any reflection failure, for example a fieldName with no matching setter, is
                    // rethrown as IOException and leaves execute, because execute catches only
                    // SQLException.
                    throw new IOException(ex2.getMessage());
                }

                // Set error atributes
                this.handleDecryptException(request, fieldName);
            } catch (Exception ex3) {
                // decrypt failed
                throw new IOException(ex3.getMessage());
            }
        }

        // One star per character of the decrypted value: a plain text "abc12" of length 5 gives
        // "*****", and an empty plain text gives "".
        counter = password.length();

        for (int i = 0; i < counter; i++) {
            stars += "*";
        }

        return stars;
    }

}
