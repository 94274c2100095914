/*
 * Serves a Struts request that loads one NetworkElement record and readies it for display in a
 * form. It requires a session "user" attribute and resolves the datasource named in the request
 * through InventoryTreeServlet. It uses one connection, which is closed in finally. After fetching
 * the element by primary key, it runs six fields through list-of-values lookups: network id,
 * location, password policy, vendor, OS version and element type. It writes each lookup's value
 * into both the bean and the form, and stores the lookup's label and option list as request
 * attributes. Every other field is copied back as read, and the result is a "success",
 * "not-found", "failure" or "nullSession" forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.NetworkElement;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Overrides the inherited execute, so this subclass fully defines how the element view is
 * prepared.
 */
public class ViewFormNetworkElementAction extends com.hp.ov.activator.inventory.CRModel.ViewFormNetworkElementAction implements NetworkElementConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {

        // check user session
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            // Without a "user" session attribute, nothing is read from the database and the
            // nullSession forward is returned directly.
            return mapping.findForward("nullSession");
        }

        ActionForward forward = null;
        // Held outside the try so the finally block can close it whether the method succeeds,
        // finds nothing or catches an SQLException.
        Connection connection = null;

        try {

            NetworkElementForm networkelementForm = (NetworkElementForm) form;

            // retrieve the MessageResources bean for this request
            getResources(request);

            // The datasource is named per request; a null or empty parameter stops the request
            // with "failure" and the message key below.
            String datasourceName = request.getParameter("datasource");

            if (datasourceName == null || datasourceName.equals("")) {
                forward = mapping.findForward("failure");
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                // The finally block still runs on this return, but the connection is still null at
                // this point.
                return forward;
            }

            // A null DataSource sends the request to the "failure" forward with a message key
            // different from the empty-name case.
            DataSource dataSource = InventoryTreeServlet.getDatasource(datasourceName);

            if (dataSource != null) {
                connection = dataSource.getConnection();

                NetworkElement networkelement = null;
                // The "NetworkElementId" request attribute wins when it is non-empty; otherwise
                // the key comes from the form's networkelementid field.
                String primaryKey = (String) request.getAttribute("NetworkElementId");
                if (primaryKey == null || primaryKey.equals(""))
                    primaryKey = networkelementForm.getNetworkelementid();
                // A null result means no row matched and produces the "not-found" forward with
                // "jsp.sql.notfound.error".
                networkelement = NetworkElement.findByPrimaryKey(connection, primaryKey);

                if (networkelement != null) {

                    // All fields are captured before any setter runs. This keeps the originals
                    // available for the lookups that follow, even after earlier lookups have
                    // overwritten other fields on the bean.
                    String networkid = networkelement.getNetworkid();
                    String networkelementid = networkelement.getNetworkelementid();
                    String name = networkelement.getName();
                    String description = networkelement.getDescription();
                    String region = networkelement.getRegion();
                    String regionne = networkelement.getRegionne();
                    String location = networkelement.getLocation();
                    String ip = networkelement.getIp();
                    String management_ip = networkelement.getManagement_ip();
                    String managementinterface = networkelement.getManagementinterface();
                    boolean pwpolicyenabled = networkelement.getPwpolicyenabled();
                    String pwpolicyenabledc = networkelement.getPwpolicyenabledc();
                    String pwpolicy = networkelement.getPwpolicy();
                    boolean usernameenabled = networkelement.getUsernameenabled();
                    String usernameenabledc = networkelement.getUsernameenabledc();
                    String username = networkelement.getUsername();
                    String password = networkelement.getPassword();
                    String enablepassword = networkelement.getEnablepassword();
                    String vendor = networkelement.getVendor();
                    String osversion = networkelement.getOsversion();
                    String elementtype = networkelement.getElementtype();
                    String serialnumber = networkelement.getSerialnumber();
                    String role = networkelement.getRole();
                    String adminstate = networkelement.getAdminstate();
                    String lifecyclestate = networkelement.getLifecyclestate();
                    String rocommunity = networkelement.getRocommunity();
                    String rwcommunity = networkelement.getRwcommunity();
                    String nnmi_uuid = networkelement.getNnmi_uuid();
                    String nnmi_id = networkelement.getNnmi_id();
                    // The last-update time is read as a Date and handed back through
                    // setNnmi_lastupdate, rather than in another form.
                    Date nnmi_lastupdate = networkelement.getNnmi_lastupdate_as_date();
                    String effectivepassword = networkelement.getEffectivepassword();
                    boolean effectiveusernameenabled = networkelement.getEffectiveusernameenabled();
                    String effectiveusername = networkelement.getEffectiveusername();
                    String effectiveenablepassword = networkelement.getEffectiveenablepassword();

                    // Each lookup map carries "value", "label" and "listOfValues". This first
                    // lookup resolves the network id, which is then stored in the bean, the form
                    // and the NetworkId* request attributes.
                    HashMap map = NetworkElement.networkidListOfValuesByPrimaryKey(connection, networkid);
                    String valueField = (String) map.get("value");
                    String descriptionField = (String) map.get("label");
                    ArrayList valuesList = (ArrayList) map.get("listOfValues");
                    networkelement.setNetworkid(valueField);
                    // Setting the form field as well as the bean means the page's selection
                    // reflects the stored value rather than whatever the form held on entry.
                    networkelementForm.setNetworkid(valueField);
                    request.setAttribute("NetworkIdShowValue", descriptionField);
                    request.setAttribute("NetworkIdListOfValues", valuesList);
                    // Fields without a lookup are written back with the values captured above, in
                    // declaration order between the lookup blocks.
                    networkelement.setNetworkelementid(networkelementid);
                    networkelement.setName(name);
                    networkelement.setDescription(description);
                    networkelement.setRegion(region);
                    networkelement.setRegionne(regionne);
                    // Location uses the same lookup pattern, publishing LocationShowValue and
                    // LocationListOfValues; the map and field variables are overwritten each time.
                    map = NetworkElement.locationListOfValuesByPrimaryKey(connection, location);
                    valueField = (String) map.get("value");
                    descriptionField = (String) map.get("label");
                    valuesList = (ArrayList) map.get("listOfValues");
                    networkelement.setLocation(valueField);
                    networkelementForm.setLocation(valueField);
                    request.setAttribute("LocationShowValue", descriptionField);
                    request.setAttribute("LocationListOfValues", valuesList);
                    networkelement.setIp(ip);
                    networkelement.setManagement_ip(management_ip);
                    networkelement.setManagementinterface(managementinterface);
                    networkelement.setPwpolicyenabled(pwpolicyenabled);
                    networkelement.setPwpolicyenabledc(pwpolicyenabledc);
                    // The password policy lookup publishes under the "PWPolicy" prefix, so the
                    // page must read PWPolicyShowValue and PWPolicyListOfValues.
                    map = NetworkElement.pwpolicyListOfValuesByPrimaryKey(connection, pwpolicy);
                    valueField = (String) map.get("value");
                    descriptionField = (String) map.get("label");
                    valuesList = (ArrayList) map.get("listOfValues");
                    networkelement.setPwpolicy(valueField);
                    networkelementForm.setPwpolicy(valueField);
                    request.setAttribute("PWPolicyShowValue", descriptionField);
                    request.setAttribute("PWPolicyListOfValues", valuesList);
                    networkelement.setUsernameenabled(usernameenabled);
                    networkelement.setUsernameenabledc(usernameenabledc);
                    networkelement.setUsername(username);
                    networkelement.setPassword(password);
                    networkelement.setEnablepassword(enablepassword);
                    // The vendor lookup publishes VendorShowValue and VendorListOfValues and
                    // updates both the bean and the form field.
                    map = NetworkElement.vendorListOfValuesByPrimaryKey(connection, vendor);
                    valueField = (String) map.get("value");
                    descriptionField = (String) map.get("label");
                    valuesList = (ArrayList) map.get("listOfValues");
                    networkelement.setVendor(valueField);
                    networkelementForm.setVendor(valueField);
                    request.setAttribute("VendorShowValue", descriptionField);
                    request.setAttribute("VendorListOfValues", valuesList);
                    // The OS version lookup publishes OSVersionShowValue and
                    // OSVersionListOfValues.
                    map = NetworkElement.osversionListOfValuesByPrimaryKey(connection, osversion);
                    valueField = (String) map.get("value");
                    descriptionField = (String) map.get("label");
                    valuesList = (ArrayList) map.get("listOfValues");
                    networkelement.setOsversion(valueField);
                    networkelementForm.setOsversion(valueField);
                    request.setAttribute("OSVersionShowValue", descriptionField);
                    request.setAttribute("OSVersionListOfValues", valuesList);
                    // The element type lookup is the last of the six; its label and list go to
                    // ElementTypeShowValue and ElementTypeListOfValues.
                    map = NetworkElement.elementtypeListOfValuesByPrimaryKey(connection, elementtype);
                    valueField = (String) map.get("value");
                    descriptionField = (String) map.get("label");
                    valuesList = (ArrayList) map.get("listOfValues");
                    networkelement.setElementtype(valueField);
                    networkelementForm.setElementtype(valueField);
                    request.setAttribute("ElementTypeShowValue", descriptionField);
                    request.setAttribute("ElementTypeListOfValues", valuesList);
                    // From here on every field is copied back unchanged; none of them goes through
                    // a lookup.
                    networkelement.setSerialnumber(serialnumber);
                    networkelement.setRole(role);
                    networkelement.setAdminstate(adminstate);
                    networkelement.setLifecyclestate(lifecyclestate);
                    networkelement.setRocommunity(rocommunity);
                    networkelement.setRwcommunity(rwcommunity);
                    networkelement.setNnmi_uuid(nnmi_uuid);
                    networkelement.setNnmi_id(nnmi_id);
                    networkelement.setNnmi_lastupdate(nnmi_lastupdate);
                    networkelement.setEffectivepassword(effectivepassword);
                    networkelement.setEffectiveusernameenabled(effectiveusernameenabled);
                    networkelement.setEffectiveusername(effectiveusername);
                    networkelement.setEffectiveenablepassword(effectiveenablepassword);

                    // The bean is published under "NetworkElement" only on this path; the other
                    // paths set error attributes instead.
                    request.setAttribute("NetworkElement", networkelement);

                    forward = mapping.findForward("success");

                } else {

                    // On the not-found path no lookup runs and none of the *ShowValue or
                    // *ListOfValues attributes are set.
                    forward = mapping.findForward("not-found");
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

                }
            } else {
                // Reached when InventoryTreeServlet returns no DataSource for a non-empty name.
                forward = mapping.findForward("failure");
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        } catch (SQLException e) {
            // String.valueOf maps a null message to "null", and newlines are replaced with spaces
            // so EXCEPTION_MESSAGE is a single line.
            forward = mapping.findForward("failure");
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        } finally {
            try {
                // Close errors are ignored so that a forward already chosen is still returned.
                if (connection != null) connection.close();
            } catch (Exception e) {
            }
        }

        // Exceptions other than SQLException, such as a failed cast of the form, are not caught
        // here and propagate after the finally block closes the connection.
        return forward;

    }

}
