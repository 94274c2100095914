/*
 * Prepares the PE router creation form. For a logged-in user it first runs the parent network
 * element action, then resolves the named data source and opens a connection that serves all the
 * lookups below. Form fields are copied into a new PERouter bean, with the role taken from the
 * request and the scheduling policy, next-tier options and location list read through the
 * connection into request attributes. The bean is stored under "PERouter" in request and session
 * before the location default is applied; because the same object is stored, that later change
 * shows through both. Errors set ERROR_ACTION and ERROR_MESSAGE and forward to "failure".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.cr.inventory.Location;
import com.hp.ov.activator.cr.inventory.Network;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.PERouter;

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

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormPERouterAction extends com.hp.ov.activator.inventory.CRModel.CreationFormNetworkElementAction implements
        PERouterConstants {

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {

        String forward = "nullSession";

        // Check if there is already a session started (which means that the user is valid)
        if(request.getSession() != null && request.getSession().getAttribute("user") != null){

            // The parent's execute runs first for its effects on the request; the forward it
            // returns is not kept, and this method chooses its own.
            super.execute(mapping, form, request, response);

            forward = "failure";


            DataSource dataSource = null;
            Connection conn = null;

            
            // Pattern used only for nnmi_lastupdate. The HH field is the 24-hour clock.
            SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");


            try
            {

                PERouterForm PERouterForm = (PERouterForm) form;


                // A null form is replaced by a new empty one so the getters below are never called
                // on null.
                if (PERouterForm == null)
                {
                    PERouterForm = new PERouterForm();
                }

                // Getting internationalizer resources from config file
                getResources(request);


                String datasourceName = request.getParameter("datasource");
                // A missing or empty datasource parameter returns "failure" before any connection
                // is opened.
                if ( (datasourceName == null) || (datasourceName.equals("")) )
                {
                    String errmsg = "datasource.empty.errorMessage";
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",errmsg);
                    
                    return mapping.findForward(forward);
                }

            /* Try to retrieve the data source by the specified name and connecting to it */
                dataSource = InventoryTreeServlet.getDatasource(datasourceName);
                if (dataSource != null)
                    conn = dataSource.getConnection();
                else
                {
                    String errmsg = "datasource.not_found_in_session.errorMessage";
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",errmsg);
                    return mapping.findForward(forward);
                }



                //----------------------------------------
                // Form to object
                //----------------------------------------
                String		networkid = PERouterForm.getNetworkid();
                String		networkelementid = PERouterForm.getNetworkelementid();
                String		name = PERouterForm.getName();
                String		description = PERouterForm.getDescription();
                String		region = PERouterForm.getRegion();
                String		regionpe = PERouterForm.getRegionpe();
                String		location = PERouterForm.getLocation();
                String		ip = PERouterForm.getIp();
                String		management_ip = PERouterForm.getManagement_ip();
                String		managementinterface = PERouterForm.getManagementinterface();
                // new Boolean(String) is true only for "true" in any letter case; null or any
                // other text gives false, and the same rule holds for every boolean field read
                // below.
                boolean		pwpolicyenabled = new Boolean(PERouterForm.getPwpolicyenabled()).booleanValue();
                // The value is already captured above; the form field is then set to "false", so
                // later reads of this form give false unless the field is sent again.
                PERouterForm.setPwpolicyenabled("false");
                String		pwpolicyenabledc = PERouterForm.getPwpolicyenabledc();
                String		pwpolicy = PERouterForm.getPwpolicy();
                boolean		usernameenabled = new Boolean(PERouterForm.getUsernameenabled()).booleanValue();
                String		usernameenabledc = PERouterForm.getUsernameenabledc();
                String		username = PERouterForm.getUsername();
                String		password = PERouterForm.getPassword();
                String		enablepassword = PERouterForm.getEnablepassword();
                String		vendor = PERouterForm.getVendor();
                String		osversion = PERouterForm.getOsversion();
                String		elementtype = PERouterForm.getElementtype();
                boolean		bgpdiscovery = new Boolean(PERouterForm.getBgpdiscovery()).booleanValue();
                String		bgpdiscoveryc = PERouterForm.getBgpdiscoveryc();
                String		tier = PERouterForm.getTier();
                String		serialnumber = PERouterForm.getSerialnumber();
                String		role = PERouterForm.getRole();

                // The role comes from the request parameter, defaulting to PE
                String	rolePE = request.getParameter("role");
                // role=P yields "P", while role=p, role=PE or no parameter all yield "PE", so the
                // role read from the form is overwritten on both branches.
                if ((null != rolePE) && (rolePE.equals("P")))
                    role = "P";
                else role = "PE";


                String		adminstate = PERouterForm.getAdminstate();
                String		lifecyclestate = PERouterForm.getLifecyclestate();
                boolean		backup = new Boolean(PERouterForm.getBackup()).booleanValue();
                String		backupc = PERouterForm.getBackupc();
                // The policy name is not read from the form; "-none-" is passed to the lookup
                // below, and the "value" that lookup returns becomes the stored policy name.
                String		schpolicyname = "-none-";
                boolean		skipactivation = new Boolean(PERouterForm.getSkipactivation()).booleanValue();
                // Same capture-then-reset pattern as pwpolicyenabled: the bean gets the submitted
                // value, the form is left holding "false".
                PERouterForm.setSkipactivation("false");
                String		rocommunity = PERouterForm.getRocommunity();
                String		rwcommunity = PERouterForm.getRwcommunity();
                String		nnmi_uuid = PERouterForm.getNnmi_uuid();
                String		nnmi_id = PERouterForm.getNnmi_id();
                Date		nnmi_lastupdate = null;
                try{
                    // A null or empty value leaves nnmi_lastupdate null; text that cannot be
                    // parsed with the dd-MM-yyyy HH:mm:ss pattern also leaves it null because the
                    // exception is swallowed, so a bad date never fails the request.
                    nnmi_lastupdate = ((PERouterForm.getNnmi_lastupdate() == null) || (PERouterForm.getNnmi_lastupdate().equals(""))) ? null : dateFormatter.parse(PERouterForm.getNnmi_lastupdate());
                }catch (Exception e){}
                String		count = PERouterForm.getCount();
                String		effectivepassword = PERouterForm.getEffectivepassword();
                boolean		effectiveusernameenabled = new Boolean(PERouterForm.getEffectiveusernameenabled()).booleanValue();
                String		effectiveusername = PERouterForm.getEffectiveusername();
                String		effectiveenablepassword = PERouterForm.getEffectiveenablepassword();


                // Create a new PERouter object
                PERouter PERouter = new PERouter();

                PERouter.setNetworkid(networkid);
                PERouter.setNetworkelementid(networkelementid);
                PERouter.setName(name);
                PERouter.setDescription(description);
                PERouter.setRegion(region);
                PERouter.setRegionpe(regionpe);
                PERouter.setLocation(location);
                PERouter.setIp(ip);
                PERouter.setManagement_ip(management_ip);
                PERouter.setManagementinterface(managementinterface);
                PERouter.setPwpolicyenabled(pwpolicyenabled);
                PERouter.setPwpolicyenabledc(pwpolicyenabledc);
                PERouter.setPwpolicy(pwpolicy);
                PERouter.setUsernameenabled(usernameenabled);
                PERouter.setUsernameenabledc(usernameenabledc);
                PERouter.setUsername(username);
                PERouter.setPassword(password);
                PERouter.setEnablepassword(enablepassword);
                PERouter.setVendor(vendor);
                PERouter.setOsversion(osversion);
                PERouter.setElementtype(elementtype);
                PERouter.setBgpdiscovery(bgpdiscovery);
                PERouter.setBgpdiscoveryc(bgpdiscoveryc);
                PERouter.setTier(tier);
                PERouter.setSerialnumber(serialnumber);
                PERouter.setRole(role);
                PERouter.setAdminstate(adminstate);
                PERouter.setLifecyclestate(lifecyclestate);
                PERouter.setBackup(backup);
                PERouter.setBackupc(backupc);
                

                // POPULATING SCHPOLICY
                HashMap schPolicyNameMap = PERouter.schpolicynameListOfValues(conn, schpolicyname);
                String schPolicyNameValue = (String) schPolicyNameMap.get("value");
                String schPolicyNameShowValue = (String) schPolicyNameMap.get("label");
                ArrayList schPolicyNameListOfValues = (ArrayList) schPolicyNameMap.get("listOfValues");
                PERouter.setSchpolicyname(schPolicyNameValue);
                // The looked-up value is written to the form as well as the bean, so both hold the
                // same policy name.
                PERouterForm.setSchpolicyname(schPolicyNameValue);
                request.setAttribute("SchPolicyNameShowValue", schPolicyNameShowValue);
                request.setAttribute("SchPolicyNameListOfValues", schPolicyNameListOfValues);
                // POPULATING SCHPOLICY
                // the routers of the next tier to choose (the commit reads them from nexttierid)
                request.setAttribute("nexttierid", new ArrayList());
                // Only the "listOfValues" entry of the map is kept, looked up for this element's
                // networkelementid; the "nexttierid" attribute set just above starts as an empty
                // list.
                request.setAttribute("nexttieridListOfValues", PERouter.nexttieridListOfValues(conn, networkelementid).get("listOfValues"));



                // These setters run after the database lookups, so an exception thrown above skips
                // them, and in that case the bean is never stored.
                PERouter.setSkipactivation(skipactivation);
                PERouter.setRocommunity(rocommunity);
                PERouter.setRwcommunity(rwcommunity);
                PERouter.setNnmi_uuid(nnmi_uuid);
                PERouter.setNnmi_id(nnmi_id);
                PERouter.setNnmi_lastupdate(nnmi_lastupdate);
                PERouter.setCount(count);
                PERouter.setEffectivepassword(effectivepassword);
                PERouter.setEffectiveusernameenabled(effectiveusernameenabled);
                PERouter.setEffectiveusername(effectiveusername);
                PERouter.setEffectiveenablepassword(effectiveenablepassword);


		
                /* Save the objects in the request object */
                request.setAttribute("PERouter", PERouter );

                /* Save the objects in the session object */
                request.getSession().setAttribute("PERouter", PERouter  );
                

                // populate the available locations list

                Network 	network = Network.findByNetworkid(conn, PERouter.getNetworkid() );
                
                // Stays "" when no network is found or its region equals "" ignoring case; that
                // empty string is then passed to findByRegion.
                String 	regionName = "";

                if ((null != network) && (!network.getRegion().equalsIgnoreCase("") ))
                {
                    regionName = network.getRegion();
                }

                // Set on every successful path, even when the region is empty.
                request.setAttribute("REGION",regionName );

                Location locations[] = Location.findByRegion( conn, regionName );



                // Defaults the location only when the bean holds exactly "" and at least one
                // location exists; a null location is left as it is. Example: with locations [A,
                // B] and an empty form location, the bean gets A's toString().
                if ( "".equals(PERouter.getLocation()) && (locations != null) && (locations.length > 0) )
                    PERouter.setLocation(locations[0].toString());

                request.setAttribute("LOCATIONS",locations);
                forward = "success";
            }
            catch(SQLException sqle)
            {
                String errmsg = "jsp.sql.query.error";
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE",errmsg);
                // String.valueOf turns a null message into "null", and newlines become spaces so
                // the message stays on one line.
                request.setAttribute("EXCEPTION_MESSAGE",
                        String.valueOf(sqle.getMessage()).replace('\n',' '));
                forward = "failure";
            }
            finally
            {
                // Runs on every exit from try, including the early returns; close failures are
                // swallowed so they cannot change the forward.
                try{ if(conn != null) conn.close(); }catch(Exception ignore_e){}
            }
        }

        return mapping.findForward(forward);
    }
}
