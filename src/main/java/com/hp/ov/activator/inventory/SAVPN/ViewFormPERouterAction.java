/*
 * Shows one PE router record to a logged-in user. It resolves the named data source, loads the
 * router by key and stores the bean as a request attribute for the page reached through the chosen
 * forward. The networkid, location, pwpolicy, vendor, osversion, elementtype and schpolicyname
 * fields are each passed through a PERouter lookup that returns a value, a label and a list of
 * choices. The value goes into both the bean and the form, while the label and the list become
 * request attributes. The outcome is one of the named forwards success, failure, not-found or
 * nullSession.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.PERouter;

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
 * Replaces the inherited execute instead of extending it, since nothing in this body calls super.
 */
public class ViewFormPERouterAction extends com.hp.ov.activator.inventory.CRModel.ViewFormNetworkElementAction implements PERouterConstants {

    @Override
    public ActionForward execute(
        ActionMapping     mapping,
        ActionForm        form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, ServletException {

        // getSession() without an argument creates a session when none exists, so the user
        // attribute is what decides here; without it the request goes to nullSession and no
        // database work happens.
        if (request.getSession() != null && request.getSession().getAttribute("user") != null) {

        // Starts as failure, so any path that leaves the try without reaching the success
        // assignment ends on the failure forward.
        String forward = "failure";
        // Declared outside the try so the finally block can close it however the try exits.
        Connection connection = null;
        // The mapping must bind a PERouterForm to this action, because any other form type makes
        // this cast throw ClassCastException.
        PERouterForm theForm = (PERouterForm) form;

        getResources(request);
        
        try {
            String datasourceName = request.getParameter("datasource");
            // A missing or empty datasource parameter ends the request early; the return inside
            // the try still runs finally, where the connection is still null.
            if (datasourceName == null || datasourceName.equals("")) {
                forward  = "failure";
                // Save our error messages
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return (mapping.findForward(forward));
            }

            // A null result means no data source was found for a given name, and the else branch
            // below reports that under its own message key.
            DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);

            if (datasource != null) {
                // Opened only once a data source exists; a failure here is an SQLException and is
                // handled by the catch below.
                connection = datasource.getConnection();

                // Primary key passed as a request attribute
                String primaryKey = (String) request.getAttribute("NetworkElementId");

                // If the key is missing use the one in the form
                if (primaryKey == null || primaryKey.equals("")) {
                    // The request attribute takes precedence over the form: an attribute of "NE1"
                    // is used even when the form holds "NE2", while a null or empty attribute
                    // falls back to the form value.
                    primaryKey = theForm.getNetworkelementid();
                }

                // Look up the router by primary key
                PERouter theBean = PERouter.findByPrimaryKey(connection, primaryKey);

                // validate the router exists in DB.
                if (theBean == null) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    // This early return still passes through finally, so the connection opened
                    // above is closed before the not-found forward is used.
                    return (mapping.findForward("not-found"));
                }
                // Every column is first read into a local. Fields without a lookup are later
                // written back with these same values, while lookup fields are replaced by what
                // their lookup returns.
                String networkid = theBean.getNetworkid();
                String networkelementid = theBean.getNetworkelementid();
                String name = theBean.getName();
                String description = theBean.getDescription();
                String region = theBean.getRegion();
                String regionpe = theBean.getRegionpe();
                String location = theBean.getLocation();
                String ip = theBean.getIp();
                String management_ip = theBean.getManagement_ip();
                String managementinterface = theBean.getManagementinterface();
                boolean pwpolicyenabled = theBean.getPwpolicyenabled();
                String pwpolicyenabledc = theBean.getPwpolicyenabledc();
                String pwpolicy = theBean.getPwpolicy();
                boolean usernameenabled = theBean.getUsernameenabled();
                String usernameenabledc = theBean.getUsernameenabledc();
                String username = theBean.getUsername();
                String password = theBean.getPassword();
                String enablepassword = theBean.getEnablepassword();
                String vendor = theBean.getVendor();
                String osversion = theBean.getOsversion();
                String elementtype = theBean.getElementtype();
                boolean bgpdiscovery = theBean.getBgpdiscovery();
                String bgpdiscoveryc = theBean.getBgpdiscoveryc();
                String tier = theBean.getTier();
                String serialnumber = theBean.getSerialnumber();
                String role = theBean.getRole();
                String adminstate = theBean.getAdminstate();
                String lifecyclestate = theBean.getLifecyclestate();
                boolean backup = theBean.getBackup();
                String backupc = theBean.getBackupc();
                String schpolicyname = theBean.getSchpolicyname();
                boolean skipactivation = theBean.getSkipactivation();
                String rocommunity = theBean.getRocommunity();
                String rwcommunity = theBean.getRwcommunity();
                String nnmi_uuid = theBean.getNnmi_uuid();
                String nnmi_id = theBean.getNnmi_id();
                // Read as a Date and later written back through setNnmi_lastupdate.
                Date nnmi_lastupdate_as_date = theBean.getNnmi_lastupdate_as_date();
                String count = theBean.getCount();
                String effectivepassword = theBean.getEffectivepassword();
                boolean effectiveusernameenabled = theBean.getEffectiveusernameenabled();
                String effectiveusername = theBean.getEffectiveusername();
                String effectiveenablepassword = theBean.getEffectiveenablepassword();
                boolean isdynamic = theBean.getIsdynamic();

                // The fields below are FK related fields
                // the queries obtain values, label, and list of values to be displayed in form
                //
                // set networkid showValue
                // 
                HashMap hashMapnetworkid = PERouter.networkidListOfValuesByPrimaryKey(connection,networkid);
                // Each lookup map carries value for the bean and form field, label for the
                // displayed text, and listOfValues for the choices; a missing key just gives null
                // through the cast.
                String networkid_value_to_field = (String) hashMapnetworkid.get("value");
                String networkid_label_to_showValue = (String) hashMapnetworkid.get("label");
                ArrayList networkid_showValue_list = (ArrayList) hashMapnetworkid.get("listOfValues");
                // Bean and form both take the looked-up value, so the bean stored in the request
                // and the form hold the same key.
                theBean.setNetworkid(networkid_value_to_field) ;
                theForm.setNetworkid(networkid_value_to_field);
                // Label and list are stored under the field name plus ShowValue and ListOfValues,
                // and this pattern repeats for every lookup below.
                request.setAttribute("NetworkIdShowValue", networkid_label_to_showValue);
                request.setAttribute("NetworkIdListOfValues", networkid_showValue_list);
                theBean.setNetworkelementid(networkelementid);
                theBean.setName(name);
                theBean.setDescription(description);
                theBean.setRegion(region);
                theBean.setRegionpe(regionpe);
                //
                // set location showValue
                // 
                HashMap hashMaplocation = PERouter.locationListOfValuesByPrimaryKey(connection,location);
                // Same three-way split as networkid, applied to the stored location key.
                String location_value_to_field = (String) hashMaplocation.get("value");
                String location_label_to_showValue = (String) hashMaplocation.get("label");
                ArrayList location_showValue_list = (ArrayList) hashMaplocation.get("listOfValues");
                theBean.setLocation(location_value_to_field) ;
                theForm.setLocation(location_value_to_field);
                request.setAttribute("LocationShowValue", location_label_to_showValue);
                request.setAttribute("LocationListOfValues", location_showValue_list);
                theBean.setIp(ip);
                theBean.setManagement_ip(management_ip);
                theBean.setManagementinterface(managementinterface);
                theBean.setPwpolicyenabled(pwpolicyenabled);
                theBean.setPwpolicyenabledc(pwpolicyenabledc);
                //
                // set pwpolicy showValue
                // 
                HashMap hashMappwpolicy = PERouter.pwpolicyListOfValuesByPrimaryKey(connection,pwpolicy);
                // The lookup input is the pwpolicy read from the bean before any setter ran, so it
                // is the key as stored in the database.
                String pwpolicy_value_to_field = (String) hashMappwpolicy.get("value");
                String pwpolicy_label_to_showValue = (String) hashMappwpolicy.get("label");
                ArrayList pwpolicy_showValue_list = (ArrayList) hashMappwpolicy.get("listOfValues");
                theBean.setPwpolicy(pwpolicy_value_to_field) ;
                theForm.setPwpolicy(pwpolicy_value_to_field);
                request.setAttribute("PWPolicyShowValue", pwpolicy_label_to_showValue);
                request.setAttribute("PWPolicyListOfValues", pwpolicy_showValue_list);
                theBean.setUsernameenabled(usernameenabled);
                theBean.setUsernameenabledc(usernameenabledc);
                theBean.setUsername(username);
                theBean.setPassword(password);
                theBean.setEnablepassword(enablepassword);
                //
                // set vendor showValue
                // 
                HashMap hashMapvendor = PERouter.vendorListOfValuesByPrimaryKey(connection,vendor);
                // Each lookup uses only its own stored key, so vendor, osversion and elementtype
                // do not depend on one another's results.
                String vendor_value_to_field = (String) hashMapvendor.get("value");
                String vendor_label_to_showValue = (String) hashMapvendor.get("label");
                ArrayList vendor_showValue_list = (ArrayList) hashMapvendor.get("listOfValues");
                theBean.setVendor(vendor_value_to_field) ;
                theForm.setVendor(vendor_value_to_field);
                request.setAttribute("VendorShowValue", vendor_label_to_showValue);
                request.setAttribute("VendorListOfValues", vendor_showValue_list);
                //
                // set osversion showValue
                // 
                HashMap hashMaposversion = PERouter.osversionListOfValuesByPrimaryKey(connection,osversion);
                // Like vendor, the result replaces the osversion in the bean and the form and adds
                // its own label and list attributes.
                String osversion_value_to_field = (String) hashMaposversion.get("value");
                String osversion_label_to_showValue = (String) hashMaposversion.get("label");
                ArrayList osversion_showValue_list = (ArrayList) hashMaposversion.get("listOfValues");
                theBean.setOsversion(osversion_value_to_field) ;
                theForm.setOsversion(osversion_value_to_field);
                request.setAttribute("OSVersionShowValue", osversion_label_to_showValue);
                request.setAttribute("OSVersionListOfValues", osversion_showValue_list);
                //
                // set elementtype showValue
                // 
                HashMap hashMapelementtype = PERouter.elementtypeListOfValuesByPrimaryKey(connection,elementtype);
                // Like vendor, the result replaces the elementtype in the bean and the form and
                // adds its own label and list attributes.
                String elementtype_value_to_field = (String) hashMapelementtype.get("value");
                String elementtype_label_to_showValue = (String) hashMapelementtype.get("label");
                ArrayList elementtype_showValue_list = (ArrayList) hashMapelementtype.get("listOfValues");
                theBean.setElementtype(elementtype_value_to_field) ;
                theForm.setElementtype(elementtype_value_to_field);
                request.setAttribute("ElementTypeShowValue", elementtype_label_to_showValue);
                request.setAttribute("ElementTypeListOfValues", elementtype_showValue_list);
                theBean.setBgpdiscovery(bgpdiscovery);
                theBean.setBgpdiscoveryc(bgpdiscoveryc);
                theBean.setTier(tier);
                theBean.setSerialnumber(serialnumber);
                theBean.setRole(role);
                theBean.setAdminstate(adminstate);
                theBean.setLifecyclestate(lifecyclestate);
                theBean.setBackup(backup);
                theBean.setBackupc(backupc);
                //
                // set schpolicyname showValue
                // 
                HashMap hashMapschpolicyname = PERouter.schpolicynameListOfValuesByPrimaryKey(connection,schpolicyname);
                // Last lookup on the shared connection; all of them must finish before finally
                // closes it.
                String schpolicyname_value_to_field = (String) hashMapschpolicyname.get("value");
                String schpolicyname_label_to_showValue = (String) hashMapschpolicyname.get("label");
                ArrayList schpolicyname_showValue_list = (ArrayList) hashMapschpolicyname.get("listOfValues");
                theBean.setSchpolicyname(schpolicyname_value_to_field) ;
                theForm.setSchpolicyname(schpolicyname_value_to_field);
                request.setAttribute("SchPolicyNameShowValue", schpolicyname_label_to_showValue);
                request.setAttribute("SchPolicyNameListOfValues", schpolicyname_showValue_list);
                theBean.setSkipactivation(skipactivation);
                theBean.setRocommunity(rocommunity);
                theBean.setRwcommunity(rwcommunity);
                theBean.setNnmi_uuid(nnmi_uuid);
                theBean.setNnmi_id(nnmi_id);
                // The Date read earlier goes back through the setter without the _as_date suffix.
                theBean.setNnmi_lastupdate(nnmi_lastupdate_as_date);
                theBean.setCount(count);
                theBean.setEffectivepassword(effectivepassword);
                theBean.setEffectiveusernameenabled(effectiveusernameenabled);
                theBean.setEffectiveusername(effectiveusername);
                theBean.setEffectiveenablepassword(effectiveenablepassword);
                theBean.setIsdynamic(isdynamic);

                // Set request attribute to be used by this form
                request.setAttribute("PERouter", theBean);
                // Reached only after every lookup has finished; an SQLException in any of them
                // skips both the bean attribute and this assignment, so the request ends as
                // failure.
                forward = "success";
            }
            else {
                // Reached when a datasource name was given but no data source was found for it.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward  = "failure";
            }
        } catch (SQLException sqlex) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into the text "null", and the replace flattens
            // line breaks, so a message of "bad" newline "row" is stored as "bad row".
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlex.getMessage()).replace('\n',' '));
            forward  = "failure";
        }
        finally {
            try {
                // Errors from close are swallowed, so they cannot replace the forward already
                // chosen or an exception already propagating.
                if (connection != null) connection.close();
            }
            catch(Exception e) {}
        }
        // Only SQLException is caught, so other exceptions from the try leave execute after
        // finally has run.
        return (mapping.findForward(forward));
        }
        else {
            // A request without a user attribute in the session gets this forward and never
            // touches a data source.
            return mapping.findForward("nullSession");
        }
    }
}
