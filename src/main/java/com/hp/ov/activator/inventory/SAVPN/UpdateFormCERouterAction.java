/*
 * Prepares the edit screen for one stored CE router record. execute checks the session, opens a
 * connection from a named data source and loads the router by key. It masks the router's two
 * passwords with countStars, then overlays any non-empty values already in the submitted form onto
 * the loaded ones. The merged values are written back to the router object and, as strings, to the
 * form, and lookup lists for scheduling policies, locations and networks are placed on the
 * request. countStars and handleDecryptException report problems through request attributes
 * without stopping the flow, and the outcome is picked through the forward names nullSession,
 * failure, not-found or success.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.cr.inventory.Location;
import com.hp.ov.activator.cr.inventory.Network;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.util.EncryptDecryptCore;
import com.hp.ov.activator.util.EncryptDecryptException;
import com.hp.ov.activator.vpn.inventory.CERouter;
import com.hp.ov.activator.vpn.inventory.SchedulingPolicy;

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

/**
 * Struts action for the router edit form. It holds no fields of its own, so all state lives in the
 * request, the session and the form passed to execute.
 */
public class UpdateFormCERouterAction extends com.hp.ov.activator.inventory.CRModel.UpdateFormNetworkElementAction implements CERouterConstants
{
	/**
	 * Returns the forward name chosen along the way. That is nullSession when no user is in the
	 * session, and failure for a missing data source name, an unknown data source or an
	 * SQLException. It is not-found when no router has the key, and success otherwise. An
	 * IOException from countStars, or any runtime exception, leaves the method after the finally
	 * block has run.
	 */
	@Override
	public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
	{
//without a session holding a user, forward to nullSession
		if (request.getSession()==null || request.getSession().getAttribute("user")==null)
	    {
			return mapping.findForward("nullSession");
	    }

    	String forward = "failure";
    	
    	// Declared outside the try so the finally block can close it. It stays null on paths that
    	// return before a connection is taken, and the close is then skipped.
    	Connection connection = null;
    	
    	// The parent action's returned forward is discarded; only the forward picked in this
    	// method reaches Struts.
    	super.execute(mapping, form, request, response);
    	
    	// Pattern with two-digit day and month, four-digit year and a 24-hour clock. It is used
    	// only to turn the stored last update date into form text further down.
    	SimpleDateFormat dateFormat = new SimpleDateFormat ("dd-MM-yyyy HH:mm:ss");
    	
    	// The key may come from this request parameter. When the parameter is absent or empty, the
    	// form's network element id is used instead, just before the lookup.
    	String _pk_ = request.getParameter("_pk_");
    	
    	try
    	{
    		DataSource datasource;
    		// The cast assumes Struts bound this action to a CERouterForm. The form serves both as
    		// the source of user-entered values and as the target for the merged ones.
    		CERouterForm CERouterForm = (CERouterForm)form;
    		getResources(request);
    		
    		// Names the data source to use; InventoryTreeServlet resolves the name to a
    		// DataSource.
    		String datasourcename = request.getParameter("datasource");
            
            // Stops before any connection is taken. The finally block still runs but finds
            // connection null.
            if (datasourcename==null || datasourcename.equals("")) {
            	forward = "failure";
                // ERROR_ACTION records the request URI and ERROR_MESSAGE a message key. Every
                // failure path in this class sets that same pair.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            // A null result means the name is not known. It leads to the failure branch at the
            // end, with a different error message key.
            datasource = InventoryTreeServlet.getDatasource(datasourcename);
    
            if (datasource!=null)
            {
            	// The only connection used in this request. It is passed to every finder and
            	// list-of-values call below and closed in finally.
            	connection = datasource.getConnection();
               	CERouter CERouter;
                // One local per router attribute. Each first receives the stored value and may
                // then be replaced by the form value, so the merge happens in these locals before
                // anything is written back.
                String networkid;
                String networkelementid;
                String name;
                String description;
                String region;
                String regionce;
                String location;
                String ip;
                String management_ip;
                String managementinterface;
                boolean pwpolicyenabled;
                String usernameenabledc;
                boolean usernameenabled;
                String pwpolicyenabledc;
                String pwpolicy;
                String username;
                String password;
                String enablepassword;
                String vendor;
                String osversion;
                String elementtype;
                String serialnumber;
                String role;
                String adminstate;
                String lifecyclestate;
                boolean backup;
                String backupc;
                String schpolicyname;
                boolean skipactivation;
                String rocommunity;
                String rwcommunity;
                String managed;
                String managedc;
                String ce_loopbackpool;
                String nnmi_uuid;
                String nnmi_id;
                Date nnmi_lastupdate_as_date;
                String effectivepassword;
                boolean effectiveusernameenabled;
                String effectiveusername;
                String effectiveenablepassword;
                boolean isdynamic;

            	if (_pk_==null || _pk_.equals("")) _pk_ = CERouterForm.getNetworkelementid();
                // Loads the stored record. A null result selects the not-found forward, and none
                // of the lists below are set.
                CERouter = com.hp.ov.activator.vpn.inventory.CERouter.findByPrimaryKey(connection, _pk_);
                
	            if (CERouter==null)
	            {
	            	// The not-found branch leaves no router or lists on the request; only the
	            	// error attributes are set.
	            	forward = "not-found";
	                request.setAttribute("ERROR_ACTION", request.getRequestURI());
	                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
	            }
	            else
	            {
	                // These three are recorded from the record as loaded, before any form value
	                // replaces them in the router object.
	                request.setAttribute("originalSchPolName", CERouter.getSchpolicyname());
	                request.setAttribute("originalLifecyclestate", CERouter.getLifecyclestate());
	                request.setAttribute("originalState", CERouter.getAdminstate());
	                
	                // The hash is taken over the router exactly as loaded, before the passwords
	                // are masked and before any form overlay, and it travels with the request as
	                // text.
	                request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(CERouter)));

		            networkid = CERouter.getNetworkid();
		            networkelementid = CERouter.getNetworkelementid();
		            name = CERouter.getName();
		            description = CERouter.getDescription();
		            region = CERouter.getRegion();
		            regionce = CERouter.getRegionce();
		            location = CERouter.getLocation();
		            ip = CERouter.getIp();
		            management_ip = CERouter.getManagement_ip();
		            managementinterface = CERouter.getManagementinterface();
		            pwpolicyenabled = CERouter.getPwpolicyenabled();
		            pwpolicyenabledc = CERouter.getPwpolicyenabledc();
		            pwpolicy = CERouter.getPwpolicy();
		            usernameenabled = CERouter.getUsernameenabled();
		            usernameenabledc = CERouter.getUsernameenabledc();
		            username = CERouter.getUsername();
		            // Keeps the stored password in PasswordCurrent, then replaces the visible
		            // password with a mask of stars as long as its decrypted form. For example, a
		            // value decrypting to secret becomes six stars. If decryption fails,
		            // countStars overwrites PasswordCurrent with EncryptDecryptCore.encrypt
		            // applied to the stored value and returns an empty mask.
		            CERouter.setPasswordCurrent(CERouter.getPassword());
		            CERouter.setPassword(countStars(request, CERouter, "Password", CERouter.getPassword()));
		            password = CERouter.getPassword();
		            // Same masking for the enable password. The attribute name EnablePassword
		            // selects setEnablePasswordCurrent by reflection when decryption fails.
		            CERouter.setEnablePasswordCurrent(CERouter.getEnablepassword());
		            CERouter.setEnablepassword(countStars(request, CERouter, "EnablePassword", CERouter.getEnablepassword()));
		            enablepassword = CERouter.getEnablepassword();		            
		            vendor = CERouter.getVendor();
		            osversion = CERouter.getOsversion();
		            elementtype = CERouter.getElementtype();
		            serialnumber = CERouter.getSerialnumber();
		            role = CERouter.getRole();
		            adminstate = CERouter.getAdminstate();
		            lifecyclestate = CERouter.getLifecyclestate();
		            backup = CERouter.getBackup();
		            backupc = CERouter.getBackupc();
		            schpolicyname = CERouter.getSchpolicyname();
		            skipactivation = CERouter.getSkipactivation();
		            rocommunity = CERouter.getRocommunity();
		            rwcommunity = CERouter.getRwcommunity();
		            managed = CERouter.getManaged();
		            managedc = CERouter.getManagedc();
		            ce_loopbackpool = CERouter.getCe_loopbackpool();
		            nnmi_uuid = CERouter.getNnmi_uuid();
		            nnmi_id = CERouter.getNnmi_id();
		            nnmi_lastupdate_as_date = CERouter.getNnmi_lastupdate_as_date();

		            // The effective credential values are taken as stored and are not masked here,
		            // unlike the two passwords above.
		            effectivepassword = CERouter.getEffectivepassword();
		            effectiveusernameenabled = CERouter.getEffectiveusernameenabled();		            		           
		            effectiveusername = CERouter.getEffectiveusername();
		            effectiveenablepassword = CERouter.getEffectiveenablepassword();
		            isdynamic = CERouter.getIsdynamic();
		           
		            // Overlay rule for text fields: a form value wins only when it is non-null and
		            // non-empty; otherwise the stored value is kept. Any exception from the getter
		            // is swallowed and also keeps the stored value, so an emptied field falls back
		            // to what was stored.
		            try {networkid = (CERouterForm.getNetworkid()!=null && !CERouterForm.getNetworkid().equals(""))?CERouterForm.getNetworkid():networkid;}catch(Exception e){}
		            try {networkelementid = (CERouterForm.getNetworkelementid()!=null && !CERouterForm.getNetworkelementid().equals(""))?CERouterForm.getNetworkelementid():networkelementid;}catch(Exception e){}
		            try {name = (CERouterForm.getName()!=null && !CERouterForm.getName().equals(""))?CERouterForm.getName():name;}catch(Exception e){}
		            try {description = (CERouterForm.getDescription()!=null && !CERouterForm.getDescription().equals(""))?CERouterForm.getDescription():description;}catch(Exception e){}
		            try {region = (CERouterForm.getRegion()!=null && !CERouterForm.getRegion().equals(""))?CERouterForm.getRegion():region;}catch(Exception e){}
		            try {regionce = (CERouterForm.getRegionce()!=null && !CERouterForm.getRegionce().equals(""))?CERouterForm.getRegionce():regionce;}catch(Exception e){}
		            try {location = (CERouterForm.getLocation()!=null && !CERouterForm.getLocation().equals(""))?CERouterForm.getLocation():location;}catch(Exception e){}
		            try {ip = (CERouterForm.getIp()!=null && !CERouterForm.getIp().equals(""))?CERouterForm.getIp():ip;}catch(Exception e){}
		            try {management_ip = (CERouterForm.getManagement_ip()!=null && !CERouterForm.getManagement_ip().equals(""))?CERouterForm.getManagement_ip():management_ip;}catch(Exception e){}
		            try {managementinterface = (CERouterForm.getManagementinterface()!=null && !CERouterForm.getManagementinterface().equals(""))?CERouterForm.getManagementinterface():managementinterface;}catch(Exception e){}
		            // Flag fields use a different rule. Any non-null form text replaces the stored
		            // flag, parsed by Boolean, so only true in any letter case gives true. For
		            // example, on or yes gives false, and only a null form value keeps the stored
		            // flag.
		            try {pwpolicyenabled = (CERouterForm.getPwpolicyenabled()!=null)?new Boolean(CERouterForm.getPwpolicyenabled()).booleanValue():pwpolicyenabled;}catch(Exception e){}
		            try {pwpolicyenabledc = (CERouterForm.getPwpolicyenabledc()!=null && !CERouterForm.getPwpolicyenabledc().equals(""))?CERouterForm.getPwpolicyenabledc():pwpolicyenabledc;}catch(Exception e){}
		            try {pwpolicy = (CERouterForm.getPwpolicy()!=null && !CERouterForm.getPwpolicy().equals(""))?CERouterForm.getPwpolicy():pwpolicy;}catch(Exception e){}
		            try {usernameenabled = (CERouterForm.getUsernameenabled()!=null)?new Boolean(CERouterForm.getUsernameenabled()).booleanValue():usernameenabled;}catch(Exception e){}
		            try {usernameenabledc = (CERouterForm.getUsernameenabledc()!=null && !CERouterForm.getUsernameenabledc().equals(""))?CERouterForm.getUsernameenabledc():usernameenabledc;}catch(Exception e){}
		            try {username = (CERouterForm.getUsername()!=null && !CERouterForm.getUsername().equals(""))?CERouterForm.getUsername():username;}catch(Exception e){}
		            // When the password field was left empty, the star mask computed above is
		            // kept, so the form shows stars rather than the stored value. A typed value
		            // replaces the mask.
		            try {password = (CERouterForm.getPassword()!=null && !CERouterForm.getPassword().equals(""))?CERouterForm.getPassword():password;}catch(Exception e){}
		            try {enablepassword = (CERouterForm.getEnablepassword()!=null && !CERouterForm.getEnablepassword().equals(""))?CERouterForm.getEnablepassword():enablepassword;} catch(Exception e){}
		            try {vendor = (CERouterForm.getVendor()!=null && !CERouterForm.getVendor().equals(""))?CERouterForm.getVendor():vendor;}catch(Exception e){}
		            try {osversion = (CERouterForm.getOsversion()!=null && !CERouterForm.getOsversion().equals(""))?CERouterForm.getOsversion():osversion;}catch(Exception e){}
		            try {elementtype = (CERouterForm.getElementtype()!=null && !CERouterForm.getElementtype().equals(""))?CERouterForm.getElementtype():elementtype;}catch(Exception e){}
		            try {serialnumber = (CERouterForm.getSerialnumber()!=null && !CERouterForm.getSerialnumber().equals(""))?CERouterForm.getSerialnumber():serialnumber;}catch(Exception e){}
		            try {role = (CERouterForm.getRole()!=null && !CERouterForm.getRole().equals(""))?CERouterForm.getRole():role;}catch(Exception e){}
		            try {adminstate = (CERouterForm.getAdminstate()!=null && !CERouterForm.getAdminstate().equals(""))?CERouterForm.getAdminstate():adminstate;}catch(Exception e){}
		            try {lifecyclestate = (CERouterForm.getLifecyclestate()!=null && !CERouterForm.getLifecyclestate().equals(""))?CERouterForm.getLifecyclestate():lifecyclestate;}catch(Exception e){}
		            try {backup = (CERouterForm.getBackup()!=null)?new Boolean(CERouterForm.getBackup()).booleanValue():backup;}catch(Exception e){}
		            try {backupc = (CERouterForm.getBackupc()!=null && !CERouterForm.getBackupc().equals(""))?CERouterForm.getBackupc():backupc;}catch(Exception e){}
		            try {schpolicyname = (CERouterForm.getSchpolicyname()!=null && !CERouterForm.getSchpolicyname().equals(""))?CERouterForm.getSchpolicyname():schpolicyname;}catch(Exception e){}
		            try {skipactivation = (CERouterForm.getSkipactivation()!=null)?new Boolean(CERouterForm.getSkipactivation()).booleanValue():skipactivation;}catch(Exception e){}
		            try {rocommunity = (CERouterForm.getRocommunity()!=null && !CERouterForm.getRocommunity().equals(""))?CERouterForm.getRocommunity():rocommunity;}catch(Exception e){}
		            try {rwcommunity = (CERouterForm.getRwcommunity()!=null && !CERouterForm.getRwcommunity().equals(""))?CERouterForm.getRwcommunity():rwcommunity;}catch(Exception e){}
		            try {managed = (CERouterForm.getManaged()!=null && !CERouterForm.getManaged().equals(""))?CERouterForm.getManaged():managed;}catch(Exception e){}
		            try {managedc = (CERouterForm.getManagedc()!=null && !CERouterForm.getManagedc().equals(""))?CERouterForm.getManagedc():managedc;}catch(Exception e){}
		            try {ce_loopbackpool = (CERouterForm.getCe_loopbackpool()!=null && !CERouterForm.getCe_loopbackpool().equals(""))?CERouterForm.getCe_loopbackpool():ce_loopbackpool;}catch(Exception e){}
		            try {nnmi_uuid = (CERouterForm.getNnmi_uuid()!=null && !CERouterForm.getNnmi_uuid().equals(""))?CERouterForm.getNnmi_uuid():nnmi_uuid;}catch(Exception e){}
		            try {nnmi_id = (CERouterForm.getNnmi_id()!=null && !CERouterForm.getNnmi_id().equals(""))?CERouterForm.getNnmi_id():nnmi_id;}catch(Exception e){}

		            try {effectivepassword = (CERouterForm.getEffectivepassword()!=null && !CERouterForm.getEffectivepassword().equals(""))?CERouterForm.getEffectivepassword():effectivepassword;}catch(Exception e){}
		            try {effectiveusernameenabled = (CERouterForm.getEffectiveusernameenabled()!=null)?new Boolean(CERouterForm.getEffectiveusernameenabled()).booleanValue():effectiveusernameenabled;}catch(Exception e){}
		            try {effectiveusername = (CERouterForm.getEffectiveusername()!=null && !CERouterForm.getEffectiveusername().equals(""))?CERouterForm.getEffectiveusername():effectiveusername;}catch(Exception e){}
		            try {effectiveenablepassword = (CERouterForm.getEffectiveenablepassword()!=null && !CERouterForm.getEffectiveenablepassword().equals(""))?CERouterForm.getEffectiveenablepassword():effectiveenablepassword;}catch(Exception e){}		            
		            try {isdynamic = (CERouterForm.getIsdynamic()!=null)?new Boolean(CERouterForm.getIsdynamic()).booleanValue():isdynamic;}catch(Exception e){}
		            
		            // Each merged value is written to the router and copied into the form as a
		            // string, with null kept as null in the form. The schedule policy is handled
		            // separately further down.
		            CERouter.setNetworkid(networkid);
		            if (networkid!=null) CERouterForm.setNetworkid(""+networkid); else CERouterForm.setNetworkid(null);
		            CERouter.setNetworkelementid(networkelementid);
		            if (networkelementid!=null) CERouterForm.setNetworkelementid(""+networkelementid); else CERouterForm.setNetworkelementid(null);
		            CERouter.setName(name);
		            if (name!=null) CERouterForm.setName(""+name); else CERouterForm.setName(null);
		            CERouter.setDescription(description);
		            if (description!=null) CERouterForm.setDescription(""+description); else CERouterForm.setDescription(null);
		            CERouter.setRegion(region);
		            if (region!=null) CERouterForm.setRegion(""+region); else CERouterForm.setRegion(null);
		            CERouter.setRegionce(regionce);
		            if (regionce!=null) CERouterForm.setRegionce(""+regionce); else CERouterForm.setRegionce(null);
		            CERouter.setLocation(location);
		            if (location!=null) CERouterForm.setLocation(""+location); else CERouterForm.setLocation(null);
		            CERouter.setIp(ip);
		            if (ip!=null) CERouterForm.setIp(""+ip); else CERouterForm.setIp(null);
		            CERouter.setManagement_ip(management_ip);
		            if (management_ip!=null) CERouterForm.setManagement_ip(""+management_ip); else CERouterForm.setManagement_ip(null);
		            CERouter.setManagementinterface(managementinterface);
		            if (managementinterface!=null) CERouterForm.setManagementinterface(""+managementinterface); else CERouterForm.setManagementinterface(null);
		            CERouter.setPwpolicyenabled(pwpolicyenabled);
		            // Flags reach the form as the text true or false and never as null, since they
		            // come from primitive booleans.
		            CERouterForm.setPwpolicyenabled(""+pwpolicyenabled);
		            CERouter.setPwpolicyenabledc(pwpolicyenabledc);
		            if (pwpolicyenabledc!=null) CERouterForm.setPwpolicyenabledc( ""+pwpolicyenabledc); else CERouterForm.setPwpolicyenabledc(null);
		            CERouter.setPwpolicy(pwpolicy);
		            if (pwpolicy!=null) CERouterForm.setPwpolicy(""+pwpolicy); else CERouterForm.setPwpolicy(null);
		            CERouter.setUsernameenabled(usernameenabled);
		            CERouterForm.setUsernameenabled(""+usernameenabled);
		            CERouter.setUsernameenabledc(usernameenabledc);
		            if (usernameenabledc!=null) CERouterForm.setUsernameenabledc(""+usernameenabledc); else CERouterForm.setUsernameenabledc(null);
		            CERouter.setUsername(username);
		            if (username!=null) CERouterForm.setUsername(""+username); else CERouterForm.setUsername(null);
		            CERouter.setPassword(password);
		            // The form receives the same value as the router. That is the star mask unless
		            // the user typed a new password.
		            if (password!=null) CERouterForm.setPassword(""+password); else CERouterForm.setPassword(null);		            
		            CERouter.setEnablepassword(enablepassword);
		            if (enablepassword!=null) CERouterForm.setEnablepassword(""+enablepassword); else CERouterForm.setEnablepassword(null);
		            CERouter.setVendor(vendor);
		            if (vendor!=null) CERouterForm.setVendor(""+vendor); else CERouterForm.setVendor(null);
		            CERouter.setOsversion(osversion);
		            if (osversion!=null) CERouterForm.setOsversion(""+osversion); else CERouterForm.setOsversion(null);
		            CERouter.setElementtype(elementtype);
		            if (elementtype!=null) CERouterForm.setElementtype(""+elementtype); else CERouterForm.setElementtype(null);
		            CERouter.setSerialnumber(serialnumber);
		            if (serialnumber!=null) CERouterForm.setSerialnumber(""+serialnumber); else CERouterForm.setSerialnumber(null);
		            CERouter.setRole(role);
		            if (role!=null) CERouterForm.setRole(""+role); else CERouterForm.setRole(null);
		            CERouter.setAdminstate(adminstate);
		            if (adminstate!=null) CERouterForm.setAdminstate(""+adminstate); else CERouterForm.setAdminstate(null);
		            CERouter.setLifecyclestate(lifecyclestate);
		            if (lifecyclestate!=null) CERouterForm.setLifecyclestate(""+lifecyclestate); else CERouterForm.setLifecyclestate(null);
		            CERouter.setBackup(backup);
		            CERouterForm.setBackup(""+backup);
		            CERouter.setBackupc(backupc);
		            if (backupc!=null) CERouterForm.setBackupc(""+backupc); else CERouterForm.setBackupc(null);		            
		            
	                /*SchPolicyName*/		            
					HashMap SchPolicyNameListOfValues = CERouter.schpolicynameListOfValues(connection, schpolicyname);					
					String sch_policy_name_key= (String) SchPolicyNameListOfValues.get("value");
                    String SchPolicyNameShowValue= (String) SchPolicyNameListOfValues.get("label");
                    ArrayList SchPolicyNameListOfValues_key = (ArrayList)SchPolicyNameListOfValues.get("listOfValues");
					
		            CERouter.setSchpolicyname(sch_policy_name_key);
		            CERouterForm.setSchpolicyname(sch_policy_name_key);		            
		            request.setAttribute("SchPolicyNameShowValue", SchPolicyNameShowValue);
		            request.setAttribute("SchPolicyNameListOfValues", SchPolicyNameListOfValues_key);
		            
		            CERouter.setSkipactivation(skipactivation);
		            CERouterForm.setSkipactivation(""+skipactivation);
		            CERouter.setRocommunity(rocommunity);
		            if (rocommunity!=null) CERouterForm.setRocommunity(""+rocommunity); else CERouterForm.setRocommunity(null);
		            CERouter.setRwcommunity(rwcommunity);
		            if (rwcommunity!=null) CERouterForm.setRwcommunity(""+rwcommunity); else CERouterForm.setRwcommunity(null);
		            CERouter.setManaged(managed);
		            if (managed!=null) CERouterForm.setManaged(""+managed); else CERouterForm.setManaged(null);
		            CERouter.setManagedc(managedc);
		            if (managedc!=null) CERouterForm.setManagedc(""+managedc); else CERouterForm.setManagedc(null);
		            CERouter.setCe_loopbackpool(ce_loopbackpool);
		            if (ce_loopbackpool!=null) CERouterForm.setCe_loopbackpool(""+ce_loopbackpool); else CERouterForm.setCe_loopbackpool(null);
		            CERouter.setNnmi_uuid(nnmi_uuid);
		            if (nnmi_uuid!=null) CERouterForm.setNnmi_uuid(""+nnmi_uuid); else CERouterForm.setNnmi_uuid(null);
		            CERouter.setNnmi_id(nnmi_id);
		            if (nnmi_id!=null) CERouterForm.setNnmi_id(""+nnmi_id); else CERouterForm.setNnmi_id(null);
		            
		            CERouter.setNnmi_lastupdate(nnmi_lastupdate_as_date);
		            // The date is written with dateFormat, or empty for no date; form.jsp shows the
		            // item's date as the screens write it, empty for none. This field is never
		            // overlaid from the form.
		            CERouterForm.setNnmi_lastupdate(nnmi_lastupdate_as_date != null ? dateFormat.format(nnmi_lastupdate_as_date) : "");
		            
		            CERouter.setEffectivepassword(effectivepassword);
		            if(effectivepassword!=null) CERouterForm.setEffectivepassword(""+effectivepassword); else CERouterForm.setEffectivepassword(null);
		            CERouter.setEffectiveusernameenabled(effectiveusernameenabled);
		            CERouterForm.setEffectiveusernameenabled(""+effectiveusernameenabled);		            
		            CERouter.setEffectiveusername(effectiveusername);
		            if (effectiveusername!=null) CERouterForm.setEffectiveusername(""+effectiveusername); else CERouterForm.setEffectiveusername(null);
		            CERouter.setEffectiveenablepassword(effectiveenablepassword);
		            if(effectiveenablepassword!=null) CERouterForm.setEffectiveenablepassword(""+effectiveenablepassword); else CERouterForm.setEffectiveenablepassword(null);
		            CERouter.setIsdynamic(isdynamic);
		            CERouterForm.setIsdynamic(""+isdynamic);
		            
	                // Every scheduling policy is placed on the request alongside the narrower list
	                // of values computed above.
	                request.setAttribute("SCHPOLICY", SchedulingPolicy.findAll(connection));		            
		            
		            //Region taken from the router's network when the network has one
		            Network n = Network.findByNetworkid(connection,CERouter.getNetworkid());
		            // Stays empty when no network matches or when its region is empty. The empty
		            // string is then both the REGION attribute and the key for the location
		            // search.
		            String strRegion="";
		            if ((n!=null) && (!n.getRegion().equalsIgnoreCase(""))){
		            	strRegion=n.getRegion();
		            	CERouter.setRegion(strRegion);
		            }

		            //Region
		            request.setAttribute("REGION", strRegion);
		            
		            //Locations
		            Location locations[]=Location.findByRegion(connection, strRegion);		            
		            // Only an empty location string is replaced, using the first location's text.
		            // A null location is left as it is, and the form does not receive the chosen
		            // location.
		            if("".equals(CERouter.getLocation()) ){
		            	CERouter.setLocation(locations[0].toString());
		            }
		            request.setAttribute("LOCATIONS", locations);
		            Network[] networks = null;
		            // The choice depends on the merged lifecycle state, compared case-sensitively
		            // with Ready. That state lists networks of type Network; any other state lists
		            // networks whose ids match the DISCONNECTED_ filter.
		            if("Ready".equals(lifecyclestate)){
		            	networks = Network.findByType(connection, "Network");
		            } else {
		            	networks = Network.findAll(connection, "networkid like ('DISCONNECTED_%')");
		            }
	                request.setAttribute("NETWORKS", networks);
	                
		            // The same router object goes into the request and the session under one name.
		            // The session copy, with its PasswordCurrent and EnablePasswordCurrent values
		            // set, remains after the request ends.
		            request.setAttribute("CERouter", CERouter);
		            request.getSession().setAttribute("CERouter", CERouter);
		            
		            // Reached only when every lookup above completed without an SQLException.
		            forward = "success";
	            }
            }
        	else
        	{
                // An unknown data source name ends here, after no connection was opened.
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        	}
    	} 
    	catch (SQLException se) 
    	{
    		forward = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(se.getMessage()).replace('\n',' '));
    	} 
    	finally
    	{
    		// Errors while closing are ignored, so they cannot replace the forward already chosen
    		// or an exception already leaving the method.
    		try { if (connection!=null) connection.close();	} catch (Exception e) {}
    	}
    	
        return mapping.findForward(forward);
    }
	
	/**
	 * Records a decrypt problem for one attribute without changing the forward. Repeated calls add
	 * names to EXCEPTION_MESSAGE separated by a comma, so failing both passwords yields Password,
	 * EnablePassword.
	 */
	private void handleDecryptException (HttpServletRequest request, String sAttributeName)
    {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "update.password.decrypt");
        String sExceptionMessage = (String)request.getAttribute("EXCEPTION_MESSAGE");
        request.setAttribute("EXCEPTION_MESSAGE", (sExceptionMessage!=null && !sExceptionMessage.equals(""))?(sExceptionMessage+", "+sAttributeName):sAttributeName);
    }

    // Returns one "*" per character of the decrypted value; a value that cannot be
    // decrypted is stored encrypted through set<Attribute>Current and reported as an error.
    private String countStars (HttpServletRequest request, CERouter elem, String sAttributeName, String sAttributeValue) throws IOException
	{
    	int iStarNumber;
        String sAuxiliary = "";
    	String sDest = "";
        
    	// A null stored value is reported as a decrypt problem and yields an empty mask, since
    	// sDest stays empty.
    	if (sAttributeValue == null) handleDecryptException(request, sAttributeName);
        else {
            try {
                sDest = EncryptDecryptCore.decrypt(sAttributeValue);
            } catch (EncryptDecryptException ede) {
                try {
                    // Builds a call to the public method named set plus the attribute name plus
                    // Current, taking one String; for Password that is setPasswordCurrent. A
                    // missing method or a failed call becomes an IOException.
                    java.lang.Class[] arguments = new java.lang.Class[1];
                    arguments[0] = new java.lang.String().getClass();
                    java.lang.reflect.Method method = elem.getClass().getMethod("set"+sAttributeName+"Current", arguments);
                    java.lang.Object[] argumentsValues = new java.lang.Object[1];
                    // The value handed to that setter is the stored value run through encrypt.
                    argumentsValues[0] = EncryptDecryptCore.encrypt(sAttributeValue);
                    method.invoke(elem, argumentsValues);
                } catch (EncryptDecryptException ede2) {
                    throw new IOException(ede2.getMessage());
                } catch (Exception e) {
                    throw new IOException(e.getMessage());
                }
                // Reached only after the setter succeeded. The mask is then empty because sDest
                // was never assigned.
                handleDecryptException (request, sAttributeName);
                } catch (Exception e) {
                     throw new IOException(e.getMessage());
                }
        }
        // One star per character of the decrypted text. A seven-character value gives seven stars,
        // and an empty value gives an empty string.
        for (iStarNumber = sDest.length(); iStarNumber > 0; iStarNumber--)
            sAuxiliary = sAuxiliary + "*";

        return sAuxiliary;
	}

}
