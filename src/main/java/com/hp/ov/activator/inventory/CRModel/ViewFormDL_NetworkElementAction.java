/*
 * Handles the Struts request that shows one network element in a view form. execute requires a
 * user in the session, resolves the datasource named by the datasource request parameter through
 * InventoryTreeServlet, and loads the element by its single key with
 * DL_NetworkElement.findByPrimaryKey. On a hit, the network field is replaced by the value from
 * the network list-of-values lookup and mirrored into the form. Its label and options go to
 * request attributes. Every other field that was read is written back onto the same object before
 * it is published as DL_NetworkElement. Each branch ends in a named forward, and the connection is
 * closed in finally.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_NetworkElement;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that loads a DL_NetworkElement to support the JSP "Form-View" page
 *
 */
public class ViewFormDL_NetworkElementAction extends Action implements DL_NetworkElementConstants {

    /**
     * Returns one of the forwards success, not-found, failure or nullSession. The failure and
     * not-found paths first store ERROR_ACTION (the request URI) and ERROR_MESSAGE (a message key)
     * for the error page.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                 HttpServletResponse response) throws IOException, ServletException {

        // Declared outside try so finally can close it; it stays null when no connection was
        // opened, as on the empty-datasource return.
        Connection dsConn = null;

        String forward = "failure";

        HttpSession session = request.getSession();
        if (session != null) {
            Object user = session.getAttribute("user");
            // Only a session carrying a user attribute reaches the lookup; otherwise the forward
            // is nullSession.
            if (user != null) {
                try {
                    // The Struts mapping must bind this action to DL_NetworkElementForm, since a
                    // ClassCastException here is not caught by this method.
                    DL_NetworkElementForm myForm = (DL_NetworkElementForm) form;

                    getResources(request);

                    String dbName = request.getParameter("datasource");
                    // This return runs inside try, so finally still executes, but with no
                    // connection opened it has nothing to close.
                    if ((dbName == null) || (dbName.equals(""))) {
                        String error_message = "datasource.empty.errorMessage";
                        forward = "failure";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", error_message);
                        return mapping.findForward(forward);
                    }
                    // A null result for a non-empty name leads to the
                    // datasource.not_found_in_session failure branch below.
                    DataSource ds = InventoryTreeServlet.getDatasource(dbName);
                    if (ds != null) {
                        // Retrieve NetworkElement
                        dsConn = ds.getConnection();
                        // The primary key is NNMi_Id
                        String NNMi_Id = (String) request.getAttribute("NNMi_Id");
                        // The key prefers the NNMi_Id request attribute. When the attribute is
                        // absent or empty, it falls back to the form field; for example, an empty
                        // attribute and a form value of 1001 give the key 1001.
                        if (NNMi_Id == null || NNMi_Id.equals(""))
                            NNMi_Id = myForm.getNnmi_id();
                        String computeKey = NNMi_Id;
                        DL_NetworkElement myNetworkElement = DL_NetworkElement.findByPrimaryKey(dsConn, computeKey);

                        // A missing row gets its own not-found forward rather than failure, so the
                        // mapping can route it to a different page.
                        if (myNetworkElement == null) {
                            String error_message = "jsp.sql.notfound.error"; // No entry
                            forward = "not-found";
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE", error_message);
                        } else {
                            // Extract the NetworkElement from the Object and dispatch to a JSP page
                            String set_nnmi_id = myNetworkElement.getNnmi_id();
                            String set_network = myNetworkElement.getNetwork();
                            String set_name = myNetworkElement.getName();
                            String set_description = myNetworkElement.getDescription();
                            String set_location = myNetworkElement.getLocation();
                            String set_ip = myNetworkElement.getIp();
                            String set_management_ip = myNetworkElement.getManagement_ip();
                            String set_managementinterface = myNetworkElement.getManagementinterface();
                            // The two enabled flags are primitive booleans, so they are carried as
                            // true or false and are never null.
                            boolean set_pwpolicyenabled = myNetworkElement.getPwpolicyenabled();
                            String set_pwpolicy = myNetworkElement.getPwpolicy();
                            boolean set_usernameenabled = myNetworkElement.getUsernameenabled();
                            String set_username = myNetworkElement.getUsername();
                            String set_password = myNetworkElement.getPassword();
                            String set_enablepassword = myNetworkElement.getEnablepassword();
                            String set_vendor = myNetworkElement.getVendor();
                            String set_osversiongroup = myNetworkElement.getOsversiongroup();
                            String set_osversion = myNetworkElement.getOsversion();
                            String set_elementtypegroup = myNetworkElement.getElementtypegroup();
                            String set_elementtype = myNetworkElement.getElementtype();
                            String set_serialnumber = myNetworkElement.getSerialnumber();
                            String set_role = myNetworkElement.getRole();
                            String set_adminstate = myNetworkElement.getAdminstate();
                            String set_lifecyclestate = myNetworkElement.getLifecyclestate();
                            String set_rocommunity = myNetworkElement.getRocommunity();
                            String set_rwcommunity = myNetworkElement.getRwcommunity();
                            String set_nnmi_uuid = myNetworkElement.getNnmi_uuid();
                            // The last-update value is read through the Date getter and handed to
                            // setNnmi_lastupdate, so that setter is called with a Date.
                            Date set_nnmi_lastupdate_as_date = myNetworkElement.getNnmi_lastupdate_as_date();
                            String set_statename = myNetworkElement.getStatename();
                            myNetworkElement.setNnmi_id(set_nnmi_id);
                            // Retrieve the LOV availables for the Network
                            HashMap retval_network = DL_NetworkElement.networkListOfValuesByPrimaryKey(dsConn, set_network);
                            // The lookup map is read by its keys value, label and listOfValues:
                            // value replaces the network on the record, while label and the option
                            // list go to the JSP as request attributes.
                            String set_network_value = (String) retval_network.get("value");
                            String set_network_showValue = (String) retval_network.get("label");
                            ArrayList set_network_listOfValues = (ArrayList) retval_network.get("listOfValues");
                            myNetworkElement.setNetwork(set_network_value);
                            // The form receives the looked-up network too, so form-bound fields on
                            // the page show the same value as the published record.
                            myForm.setNetwork(set_network_value);
                            // Save LOV
                            request.setAttribute("NetworkShowValue", set_network_showValue);
                            request.setAttribute("NetworkListOfValues", set_network_listOfValues);
                            myNetworkElement.setName(set_name);
                            myNetworkElement.setDescription(set_description);
                            myNetworkElement.setLocation(set_location);
                            myNetworkElement.setIp(set_ip);
                            myNetworkElement.setManagement_ip(set_management_ip);
                            myNetworkElement.setManagementinterface(set_managementinterface);
                            myNetworkElement.setPwpolicyenabled(set_pwpolicyenabled);
                            myNetworkElement.setPwpolicy(set_pwpolicy);
                            myNetworkElement.setUsernameenabled(set_usernameenabled);
                            myNetworkElement.setUsername(set_username);
                            myNetworkElement.setPassword(set_password);
                            myNetworkElement.setEnablepassword(set_enablepassword);
                            myNetworkElement.setVendor(set_vendor);
                            myNetworkElement.setOsversiongroup(set_osversiongroup);
                            myNetworkElement.setOsversion(set_osversion);
                            myNetworkElement.setElementtypegroup(set_elementtypegroup);
                            myNetworkElement.setElementtype(set_elementtype);
                            myNetworkElement.setSerialnumber(set_serialnumber);
                            myNetworkElement.setRole(set_role);
                            myNetworkElement.setAdminstate(set_adminstate);
                            myNetworkElement.setLifecyclestate(set_lifecyclestate);
                            myNetworkElement.setRocommunity(set_rocommunity);
                            myNetworkElement.setRwcommunity(set_rwcommunity);
                            myNetworkElement.setNnmi_uuid(set_nnmi_uuid);
                            myNetworkElement.setNnmi_lastupdate(set_nnmi_lastupdate_as_date);
                            myNetworkElement.setStatename(set_statename);
                            // Published only after every setter has run, so the page sees the
                            // looked-up network alongside the copied fields.
                            request.setAttribute("DL_NetworkElement", myNetworkElement);

                            forward = "success";
                        }
                    } else {
                        String error_message = "datasource.not_found_in_session.errorMessage";
                        forward = "failure";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", error_message);
                    }
                } catch (SQLException e) {
                    String error_message = "jsp.sql.query.error";
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", error_message);
                    // String.valueOf turns a null exception message into the text null, and
                    // newlines become spaces so the message stays on one line.
                    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                } finally {
                    try {
                        // Any exception from close is discarded, so it cannot replace the forward
                        // already chosen.
                        if (dsConn != null) {
                            dsConn.close();
                        }
                    } catch (Exception ex) {}
                }
            } else forward = "nullSession";
        } else forward = "nullSession";

        // Route to the next JSP page for rendering
        return mapping.findForward(forward);
    }

}
