/*
 * Loads one CE router record by its network element id and prepares it, with dropdown option
 * lists, for a view form page. The Struts execute method checks for a logged-in user, resolves a
 * named datasource from the request, opens a connection and looks the router up. It then runs a
 * list-of-values lookup for seven fields (network, location, password policy, vendor, OS version,
 * element type, schedule policy): each lookup's value is written back to both the router and the
 * form bean, and its label and option list go into request attributes. The router is stored under
 * the CERouter request attribute, and the outcome selects the success, failure, not-found or
 * nullSession forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.ViewFormNetworkElementAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.CERouter;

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

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Overrides execute without calling the superclass version, so the whole view flow for a CE router
 * is in this class.
 */
public class ViewFormCERouterAction extends ViewFormNetworkElementAction
                                    implements CERouterConstants {

    /**
     * Returns a forward name rather than writing the response; error paths record ERROR_ACTION
     * (the request URI) and ERROR_MESSAGE (a message key) as request attributes for the target
     * page.
     */
    @Override
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException,
                   ServletException {

        // The no-argument getSession creates a session when none exists, so in practice the check
        // below turns on the user attribute.
        HttpSession session = request.getSession();

        // A request without a user attribute in its session gets the nullSession forward and no
        // database work is done.
        if ( session != null && session.getAttribute("user") != null ) {
            // Stays failure unless the try block reaches its end, so an SQLException leaves this
            // value in place and leads to the failure forward.
            String forward = "failure";
            Connection con = null;
            DataSource ds = null;
            try {
                // The form must be a CERouterForm; it supplies the fallback id and receives the
                // looked-up list values later on.
                CERouterForm crForm = (CERouterForm) form;
                getResources(request);

                //Get the parameters of the request
                String sDatasource = request.getParameter("datasource");

                //Check the datasource
                if (sDatasource == null || sDatasource.equals("")) {
                    // A missing or empty datasource parameter returns before any connection is
                    // opened, so the finally block has nothing to close.
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                    return mapping.findForward(forward);
                }

                //Look up the datasource by name
                ds = InventoryTreeServlet.getDatasource(sDatasource);
                if (ds != null) {
                    // From here on every exit, including the early not-found return, passes
                    // through the finally block that closes this connection.
                    con = ds.getConnection();
                } else {
                    // A datasource name that cannot be resolved also returns early with no
                    // connection held.
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                    return mapping.findForward(forward);
                }

                // A NetworkElementId request attribute set earlier in the same request wins over
                // the form field; an empty string counts as absent, so an attribute of "" with a
                // form value of "R1" looks up "R1".
                String networkelementid = (String) request.getAttribute("NetworkElementId");
                if (networkelementid == null || networkelementid.equals("")) {
                    networkelementid = crForm.getNetworkelementid();
                }

                // A null result means no row matched and is handled below; a database error
                // surfaces as SQLException and goes to the catch block.
                CERouter objCERouter = CERouter.findByPrimaryKey(con, networkelementid);

                if(objCERouter == null ){
                    // A missing router uses its own not-found forward, distinct from failure, with
                    // the jsp.sql.notfound.error message key.
                    forward = "not-found";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
                    return mapping.findForward(forward);
                }

                // Every field is read into a local before any setter runs, so the setter calls
                // below write these same captured values back to the object.
                String networkid = objCERouter.getNetworkid();
                String networkelementidA = objCERouter.getNetworkelementid();
                String nameA = objCERouter.getName();
                String descriptionA = objCERouter.getDescription();
                String regionA = objCERouter.getRegion();
                String regionceA = objCERouter.getRegionce();
                String location = objCERouter.getLocation();
                String ipA = objCERouter.getIp();
                String management_ipA = objCERouter.getManagement_ip();
                String managementinterfaceA = objCERouter.getManagementinterface();
                boolean pwpolicyenabledA = objCERouter.getPwpolicyenabled();
                String pwpolicyenabledcA = objCERouter.getPwpolicyenabledc();
                String pwpolicy = objCERouter.getPwpolicy();
                boolean usernameenabledA = objCERouter.getUsernameenabled();
                String usernameenabledcA =  objCERouter.getUsernameenabledc();
                String usernameA = objCERouter.getUsername();
                String passwordA = objCERouter.getPassword();
                String enablepasswordA = objCERouter.getEnablepassword();
                String vendor = objCERouter.getVendor();
                String osversion = objCERouter.getOsversion();
                String elementtype = objCERouter.getElementtype();
                String serialnumberA = objCERouter.getSerialnumber();
                String roleA = objCERouter.getRole();
                String adminstateA = objCERouter.getAdminstate();
                String lifecyclestateA = objCERouter.getLifecyclestate();
                boolean backupA = objCERouter.getBackup();
                String backupcA = objCERouter.getBackupc();
                String schpolicyname = objCERouter.getSchpolicyname();
                boolean skipactivationA = objCERouter.getSkipactivation();
                String rocommunityA = objCERouter.getRocommunity();
                String rwcommunityA = objCERouter.getRwcommunity();
                String managedA = objCERouter.getManaged();
                String managedcA = objCERouter.getManagedc();
                String ce_loopbackpool = objCERouter.getCe_loopbackpool();

                String nnmi_uuid = objCERouter.getNnmi_uuid();
                String nnmi_id = objCERouter.getNnmi_id();
                Date nnmi_lastupdate = objCERouter.getNnmi_lastupdate_as_date();

                String effectivepassword = objCERouter.getEffectivepassword();
                boolean effectiveusernameenabled = objCERouter.getEffectiveusernameenabled();
                String effectiveusername = objCERouter.getEffectiveusername();
                String effectiveenablepassword = objCERouter.getEffectiveenablepassword();
                boolean isdynamic = objCERouter.getIsdynamic();

                // networkid
                HashMap networkid_HashMap = CERouter.networkidListOfValuesByPrimaryKey(con, networkid);

                // Each lookup map is expected to hold a String under value, a String under label
                // and an ArrayList under listOfValues; other types make these casts throw
                // ClassCastException, which the catch block does not handle.
                String networkid_value = (String) networkid_HashMap.get("value");
                String networkid_label = (String) networkid_HashMap.get("label");
                ArrayList networkid_LOV = (ArrayList) networkid_HashMap.get("listOfValues");

                // The resolved value replaces the stored one on both the router and the form bean,
                // so the page and the form agree on the selected option.
                objCERouter.setNetworkid(networkid_value);
                crForm.setNetworkid(networkid_value);
                // The label is what the page shows for the current choice, and the list is the
                // full set of options for the field.
                request.setAttribute("NetworkIdShowValue", networkid_label);
                request.setAttribute("NetworkIdListOfValues", networkid_LOV);

                // These plain fields are written back unchanged from the locals captured above.
                objCERouter.setNetworkelementid(networkelementidA);
                objCERouter.setName(nameA);
                objCERouter.setDescription(descriptionA);
                objCERouter.setRegion(regionA);
                objCERouter.setRegionce(regionceA);

                // location
                 HashMap location_HashMap = CERouter.locationListOfValuesByPrimaryKey(con, location);

                String location_value = (String) location_HashMap.get("value");
                String location_label = (String) location_HashMap.get("label");
                ArrayList location_LOV = (ArrayList) location_HashMap.get("listOfValues");

                // Same value, label and option-list handling as for the network id, here for
                // location.
                objCERouter.setLocation(location_value);
                crForm.setLocation(location_value);
                request.setAttribute("LocationShowValue", location_label);
                request.setAttribute("LocationListOfValues", location_LOV);


                objCERouter.setIp(ipA);
                objCERouter.setManagement_ip(management_ipA);
                objCERouter.setManagementinterface(managementinterfaceA);
                objCERouter.setPwpolicyenabled(pwpolicyenabledA);
                objCERouter.setPwpolicyenabledc(pwpolicyenabledcA);
                // pwpolicy
                HashMap pwpolicy_HashMap = CERouter.pwpolicyListOfValuesByPrimaryKey(con, pwpolicy);

                String pwpolicy_value = (String) pwpolicy_HashMap.get("value");
                String pwpolicy_label = (String) pwpolicy_HashMap.get("label");
                ArrayList pwpolicy_LOV = (ArrayList) pwpolicy_HashMap.get("listOfValues");

                // Password policy follows the same pattern; the pwpolicyenabled flags set just
                // before are restored unchanged.
                objCERouter.setPwpolicy(pwpolicy_value);
                crForm.setPwpolicy(pwpolicy_value);
                request.setAttribute("PWPolicyShowValue", pwpolicy_label);
                request.setAttribute("PWPolicyListOfValues", pwpolicy_LOV);

                objCERouter.setUsernameenabled(usernameenabledA);
                objCERouter.setUsernameenabledc(usernameenabledcA);
                objCERouter.setUsername(usernameA);
                objCERouter.setPassword(passwordA);
                objCERouter.setEnablepassword(enablepasswordA);
                // vendor
                HashMap vendor_HashMap = CERouter.vendorListOfValuesByPrimaryKey(con, vendor);

                String vendor_value = (String) vendor_HashMap.get("value");
                String vendor_label = (String) vendor_HashMap.get("label");
                ArrayList vendor_LOV = (ArrayList) vendor_HashMap.get("listOfValues");

                // Vendor follows the same lookup pattern, with its label and options stored under
                // the Vendor attribute names.
                objCERouter.setVendor(vendor_value);
                crForm.setVendor(vendor_value);
                request.setAttribute("VendorShowValue", vendor_label);
                request.setAttribute("VendorListOfValues", vendor_LOV);

                // osversion
                HashMap osversion_HashMap = CERouter.osversionListOfValuesByPrimaryKey(con, osversion);

                String osversion_value = (String) osversion_HashMap.get("value");
                String osversion_label = (String) osversion_HashMap.get("label");
                ArrayList osversion_LOV = (ArrayList) osversion_HashMap.get("listOfValues");

                // OS version follows the same lookup pattern.
                objCERouter.setOsversion(osversion_value);
                crForm.setOsversion(osversion_value);
                request.setAttribute("OSVersionShowValue", osversion_label);
                request.setAttribute("OSVersionListOfValues", osversion_LOV);

                // elementtype
                HashMap elementtype_HashMap = CERouter.elementtypeListOfValuesByPrimaryKey(con, elementtype);

                String elementtype_value = (String) elementtype_HashMap.get("value");
                String elementtype_label = (String) elementtype_HashMap.get("label");
                ArrayList elementtype_LOV = (ArrayList) elementtype_HashMap.get("listOfValues");

                // Element type follows the same lookup pattern, and the plain fields after it are
                // restored unchanged.
                objCERouter.setElementtype(elementtype_value);
                crForm.setElementtype(elementtype_value);
                request.setAttribute("ElementTypeShowValue", elementtype_label);
                request.setAttribute("ElementTypeListOfValues", elementtype_LOV);
                objCERouter.setSerialnumber(serialnumberA);
                objCERouter.setRole(roleA);
                objCERouter.setAdminstate(adminstateA);
                objCERouter.setLifecyclestate(lifecyclestateA);
                objCERouter.setBackup(backupA);
                objCERouter.setBackupc(backupcA);
                // schpolicyname
                HashMap schpolicyname_HashMap = CERouter.schpolicynameListOfValuesByPrimaryKey(con, schpolicyname);

                String schpolicyname_value = (String) schpolicyname_HashMap.get("value");
                String schpolicyname_label = (String) schpolicyname_HashMap.get("label");
                ArrayList schpolicyname_LOV = (ArrayList) schpolicyname_HashMap.get("listOfValues");

                // Schedule policy name is the last of the seven list-of-values lookups.
                objCERouter.setSchpolicyname(schpolicyname_value);
                crForm.setSchpolicyname(schpolicyname_value);
                request.setAttribute("SchPolicyNameShowValue", schpolicyname_label);
                request.setAttribute("SchPolicyNameListOfValues", schpolicyname_LOV);

                objCERouter.setSkipactivation(skipactivationA);
                objCERouter.setRocommunity(rocommunityA);
                objCERouter.setRwcommunity(rwcommunityA);
                objCERouter.setManaged(managedA);
                objCERouter.setManagedc(managedcA);
                objCERouter.setCe_loopbackpool(ce_loopbackpool);

                objCERouter.setNnmi_uuid(nnmi_uuid);
                objCERouter.setNnmi_id(nnmi_id);
                // The last-update time was read with the Date getter and is written back through
                // the setter that takes that Date.
                objCERouter.setNnmi_lastupdate(nnmi_lastupdate);

                // The effective credential fields and the dynamic flag are restored unchanged, as
                // read from the loaded router.
                objCERouter.setEffectivepassword(effectivepassword);
                objCERouter.setEffectiveusernameenabled(effectiveusernameenabled);
                objCERouter.setEffectiveusername(effectiveusername);
                objCERouter.setEffectiveenablepassword(effectiveenablepassword);
                objCERouter.setIsdynamic(isdynamic);
                // The router, with its list fields replaced by the lookup values, is handed to the
                // page under the CERouter attribute.
                request.setAttribute("CERouter", objCERouter);
                forward = "success";
            } catch(SQLException sqle ) {
                // A database error keeps the failure forward and adds the driver message;
                // String.valueOf turns a null message into "null", and a message "line1\nline2" is
                // stored as "line1 line2".
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
                forward = "failure";
            } finally {
                // Runs on every path after the connection is opened, and any error raised while
                // closing is discarded so it cannot replace the forward already chosen.
                if(con != null){
                    try{
                        con.close();
                    }catch(Exception ignore){}
                }
            }

            // Reached after success or a caught SQLException; forward is then either success or
            // failure.
            return(mapping.findForward(forward));
        } else {
            // The same nullSession forward is used whenever the session holds no user attribute.
            return( mapping.findForward("nullSession") );
        }
    }
}
