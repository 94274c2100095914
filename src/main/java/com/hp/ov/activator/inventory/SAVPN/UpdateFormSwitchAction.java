/*
 * Prepares the edit screen for one switch record. After checking for a session user, it opens a
 * connection from the named data source, loads the record by key and overlays each attribute with
 * the non-empty value submitted in the SwitchForm. The merged values are written back to both the
 * record and the form, with booleans turned into "true"/"false" text and the network and
 * schedule-policy fields replaced by the value their list-of-values lookup returns. Stored
 * passwords are masked by countStars, which decrypts each one only to count its characters, while
 * handleDecryptException collects the names of fields that were null or could not be decrypted.
 * The result is a Struts forward name, and the loaded record is left in both the request and the
 * session under "Switch".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.util.EncryptDecryptCore;
import com.hp.ov.activator.util.EncryptDecryptException;
import com.hp.ov.activator.vpn.inventory.Switch;

import java.io.IOException;
import java.lang.reflect.Method;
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
 * Struts action that fills the update form for a switch; the parent action's execute runs first,
 * and the constants interface is mixed in for this family of switch screens.
 */
public class UpdateFormSwitchAction extends com.hp.ov.activator.inventory.CRModel.UpdateFormNetworkElementAction implements SwitchConstants
{
	/**
	 * Returns "nullSession" without a session user, "failure" for a missing or unknown data source
	 * or an SQL error, "not-found" when no record matches the key, and otherwise "success".
	 * Password-handling failures inside countStars escape as IOException instead of becoming a
	 * forward.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)	throws IOException, ServletException, ParseException
	{
		
		// getSession() creates a session when none exists, so in practice only the "user"
		// attribute check decides between this branch and the "nullSession" forward.
		if (request.getSession() != null && request.getSession().getAttribute("user") != null) {  
			
			
			
			// Starts as "failure" so that any path which does not reach the end of the data-source
			// branch forwards to the failure page.
			String returnAction = "failure";
			
			Connection connection = null;
			// The parent action runs before any of this class's work, and its returned forward is
			// ignored; only the forward chosen here is used.
			super.execute(mapping, form, request, response);
			
			// Pattern is day-month-year followed by 24-hour time with seconds; it is used only to
			// turn the NNMi last-update date into form text further down.
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			
			Date nnmi_lastupdate_as_date = null;
			
			// The key is taken from the request parameter first; the form's network element id
			// serves only as a fallback when the parameter is absent or empty.
			String _pk_ = request.getParameter( "_pk_" );
			
			
			try
			{
				//get form bean
				SwitchForm sForm=(SwitchForm)form;
				
				//get the resource bundle
				this.getResources(request);
				
				//----- get dataSource name
				String dataSourceName = request.getParameter( "datasource" );
				// This return happens inside the try block, so the finally block still runs; the
				// connection is still null there, so nothing is closed.
				if ( dataSourceName == null || dataSourceName.equals( "" ) )
				{  
					returnAction = "failure";
					request.setAttribute( "ERROR_ACTION" , request.getRequestURI( ) );
					request.setAttribute( "ERROR_MESSAGE" , "datasource.empty.errorMessage" );
					return mapping.findForward( returnAction );
				}
				
				// The data source is looked up by the name the request supplied; a null result
				// falls through to the "datasource.not_found_in_session" error branch near the
				// end.
				DataSource ds = InventoryTreeServlet.getDatasource( dataSourceName);
				if (ds != null)
				{
					//getting current connection
					connection = ds.getConnection();
					
					// Treats a null and an empty parameter alike, so "_pk_=" in the URL also falls
					// back to the form value.
					if ( _pk_ == null || _pk_.equals( "" ) )
					{
						_pk_ = sForm.getNetworkelementid( );
					}
					
					
					//declare the object
					Switch object  = Switch.findByPrimaryKey(connection,_pk_);
					
					//------calculate the hashcode for the update
					request.setAttribute( "__HASH_CODE" , String.valueOf( ActivatorUtils.calculateHashValue(object) ) );
					
					// Missing records get their own "not-found" forward rather than the generic
					// failure page, with the SQL not-found message key on the request.
					if (object == null)
					{
						request.setAttribute( "ERROR_ACTION", request.getRequestURI( ) );
						request.setAttribute( "ERROR_MESSAGE", "jsp.sql.notfound.error" );
						return mapping.findForward( "not-found" );
					}
					
					
					// initialise the default return value for all members
					String networkid  = object.getNetworkid();
					// Each local starts with the stored value and is overwritten by the form value
					// in the merge block below, so a field left blank on the form keeps its
					// database value.
					String networkelementid  = object.getNetworkelementid();
					String name  = object.getName();
					String description  = object.getDescription();
					String region  = object.getRegion();
					String regionswitch  = object.getRegionswitch();
					String location  = object.getLocation();
					String ip  = object.getIp();
					String management_ip  = object.getManagement_ip();
					String managementinterface  = object.getManagementinterface();
					boolean pwpolicyenabled  = object.getPwpolicyenabled();
					String pwpolicyenabledc  = object.getPwpolicyenabledc();
					String pwpolicy  = object.getPwpolicy();
					boolean usernameenabled  = object.getUsernameenabled();
					String usernameenabledc  = object.getUsernameenabledc();
					String username  = object.getUsername();
					// The stored password is copied into the "Current" slot before masking,
					// because countStars may overwrite that slot through reflection with a freshly
					// encrypted copy; swapping these two lines would lose that overwrite.
					object.setPasswordCurrent(object.getPassword());
					// After this call the record's password field holds only asterisks, one per
					// decrypted character. For example, a stored value that decrypts to "secret"
					// becomes "******", and a null or undecryptable value becomes "".
					object.setPassword(countStars(request, object, "Password", object.getPassword()));
					// This local therefore starts as the masked text, so unless the form sends a
					// new password, the asterisks are what get written back to the record and
					// form.
					String password = object.getPassword();
					
					// Same protect-then-mask order as for the login password; countStars builds
					// the setter name "setEnablePasswordCurrent" from the "EnablePassword" field
					// name passed next.
					object.setEnablePasswordCurrent(object.getEnablepassword());
					object.setEnablepassword( countStars(request, object, "EnablePassword", object.getEnablepassword()));			
					
					// Like password, this starts as the masked asterisk string rather than the
					// stored value.
					String enablepassword  = object.getEnablepassword();
					String vendor  = object.getVendor();
					String osversion  = object.getOsversion();
					String elementtype  = object.getElementtype();
					String serialnumber  = object.getSerialnumber();
					String role  = object.getRole();
					String adminstate  = object.getAdminstate();
					String lifecyclestate  = object.getLifecyclestate();
					boolean backup  = object.getBackup();
					String backupc  = object.getBackupc();
					String schpolicyname  = object.getSchpolicyname();
					boolean skipactivation  = object.getSkipactivation();
					String rocommunity  = object.getRocommunity();
					String rwcommunity  = object.getRwcommunity();
					String nnmi_uuid  = object.getNnmi_uuid();
					String nnmi_id  = object.getNnmi_id();
					nnmi_lastupdate_as_date  = object.getNnmi_lastupdate_as_date();
					String effectivepassword  = object.getEffectivepassword();
					boolean effectiveusernameenabled  = object.getEffectiveusernameenabled();
					String effectiveusername  = object.getEffectiveusername();
					String effectiveenablepassword  = object.getEffectiveenablepassword();
					boolean isdynamic  = object.getIsdynamic();
					
					
					//-----populate the object with parameters from current view
					try {
						// Merge rule for text fields: a non-null, non-empty form value replaces
						// the stored one. Any exception from the form getter is swallowed, so the
						// stored value is kept.
						networkid = (sForm.getNetworkid() != null && !sForm.getNetworkid().equals("")) ? sForm.getNetworkid() : networkid;
					}catch(Exception ex){};
					
					try {
						networkelementid = (sForm.getNetworkelementid() != null && !sForm.getNetworkelementid().equals("")) ? sForm.getNetworkelementid() : networkelementid;
					}catch(Exception ex){};
					
					try {
						name = (sForm.getName() != null && !sForm.getName().equals("")) ? sForm.getName() : name;
					}catch(Exception ex){};
					
					try {
						description = (sForm.getDescription() != null && !sForm.getDescription().equals("")) ? sForm.getDescription() : description;
					}catch(Exception ex){};
					
					try {
						region = (sForm.getRegion() != null && !sForm.getRegion().equals("")) ? sForm.getRegion() : region;
					}catch(Exception ex){};
					
					try {
						regionswitch = (sForm.getRegionswitch() != null && !sForm.getRegionswitch().equals("")) ? sForm.getRegionswitch() : regionswitch;
					}catch(Exception ex){};
					
					try {
						location = (sForm.getLocation() != null && !sForm.getLocation().equals("")) ? sForm.getLocation() : location;
					}catch(Exception ex){};
					
					try {
						ip = (sForm.getIp() != null && !sForm.getIp().equals("")) ? sForm.getIp() : ip;
					}catch(Exception ex){};
					
					try {
						management_ip = (sForm.getManagement_ip() != null && !sForm.getManagement_ip().equals("")) ? sForm.getManagement_ip() : management_ip;
					}catch(Exception ex){};
					
					try {
						managementinterface = (sForm.getManagementinterface() != null && !sForm.getManagementinterface().equals("")) ? sForm.getManagementinterface() : managementinterface;
					}catch(Exception ex){};
					
					try {
						// Boolean fields follow a different rule: any non-null form text is
						// parsed, "true" in any letter case gives true, and everything else gives
						// false, including "" and "yes". Only a null keeps the stored value.
						pwpolicyenabled = (sForm.getPwpolicyenabled() != null) ? new Boolean(sForm.getPwpolicyenabled()): pwpolicyenabled;
					}catch (Exception e) {};
					
					try {
						pwpolicyenabledc = (sForm.getPwpolicyenabledc() != null && !sForm.getPwpolicyenabledc().equals("")) ? sForm.getPwpolicyenabledc() : pwpolicyenabledc;
					}catch(Exception ex){};
					
					try {
						pwpolicy = (sForm.getPwpolicy() != null && !sForm.getPwpolicy().equals("")) ? sForm.getPwpolicy() : pwpolicy;
					}catch(Exception ex){};
					
					try {
						usernameenabled = (sForm.getUsernameenabled() != null) ? new Boolean(sForm.getUsernameenabled()) : usernameenabled;
					}catch (Exception e) {};
					
					try {
						usernameenabledc = (sForm.getUsernameenabledc() != null && !sForm.getUsernameenabledc().equals("")) ? sForm.getUsernameenabledc() : usernameenabledc;
					}catch(Exception ex){};
					
					try {
						username = (sForm.getUsername() != null && !sForm.getUsername().equals("")) ? sForm.getUsername() : username;
					}catch(Exception ex){};
					
					try {
						// A typed new password replaces the masked string; if the field is left
						// empty, the asterisk mask from countStars stays in place.
						password = (sForm.getPassword() != null && !sForm.getPassword().equals("")) ? sForm.getPassword() : password;
					}catch(Exception ex){};
					
					try {
						enablepassword = (sForm.getEnablepassword() != null && !sForm.getEnablepassword().equals("")) ? sForm.getEnablepassword() : enablepassword;
					}catch(Exception ex){};
					
					try {
						vendor = (sForm.getVendor() != null && !sForm.getVendor().equals("")) ? sForm.getVendor() : vendor;
					}catch(Exception ex){};
					
					try {
						osversion = (sForm.getOsversion() != null && !sForm.getOsversion().equals("")) ? sForm.getOsversion() : osversion;
					}catch(Exception ex){};
					
					try {
						elementtype = (sForm.getElementtype() != null && !sForm.getElementtype().equals("")) ? sForm.getElementtype() : elementtype;
					}catch(Exception ex){};
					
					try {
						serialnumber = (sForm.getSerialnumber() != null && !sForm.getSerialnumber().equals("")) ? sForm.getSerialnumber() : serialnumber;
					}catch(Exception ex){};
					
					try {
						role = (sForm.getRole() != null && !sForm.getRole().equals("")) ? sForm.getRole() : role;
					}catch(Exception ex){};
					
					try {
						adminstate = (sForm.getAdminstate() != null && !sForm.getAdminstate().equals("")) ? sForm.getAdminstate() : adminstate;
					}catch(Exception ex){};
					
					try {
						lifecyclestate = (sForm.getLifecyclestate() != null && !sForm.getLifecyclestate().equals("")) ? sForm.getLifecyclestate() : lifecyclestate;
					}catch(Exception ex){};
					
					try {
						backup = (sForm.getBackup() != null) ? new Boolean(sForm.getBackup()) : backup;
					}catch (Exception e) {};
					
					try {
						backupc = (sForm.getBackupc() != null && !sForm.getBackupc().equals("")) ? sForm.getBackupc() : backupc;
					}catch(Exception ex){};
					
					try {
						schpolicyname = (sForm.getSchpolicyname() != null && !sForm.getSchpolicyname().equals("")) ? sForm.getSchpolicyname() : schpolicyname;
					}catch(Exception ex){};
					
					try {
						skipactivation = (sForm.getSkipactivation() != null) ? new Boolean(sForm.getSkipactivation()) : skipactivation;
					}catch (Exception e) {};
					
					try {
						rocommunity = (sForm.getRocommunity() != null && !sForm.getRocommunity().equals("")) ? sForm.getRocommunity() : rocommunity;
					}catch(Exception ex){};
					
					try {
						rwcommunity = (sForm.getRwcommunity() != null && !sForm.getRwcommunity().equals("")) ? sForm.getRwcommunity() : rwcommunity;
					}catch(Exception ex){};
					
					try {
						nnmi_uuid = (sForm.getNnmi_uuid() != null && !sForm.getNnmi_uuid().equals("")) ? sForm.getNnmi_uuid() : nnmi_uuid;
					}catch(Exception ex){};
					
					try {
						nnmi_id = (sForm.getNnmi_id() != null && !sForm.getNnmi_id().equals("")) ? sForm.getNnmi_id() : nnmi_id;
					}catch(Exception ex){};
					
					try {
						effectivepassword = (sForm.getEffectivepassword() != null && !sForm.getEffectivepassword().equals("")) ? sForm.getEffectivepassword() : effectivepassword;
					}catch(Exception ex){};
					
					try {
						effectiveusernameenabled = (sForm.getEffectiveusernameenabled() != null) ? new Boolean(sForm.getEffectiveusernameenabled()) : effectiveusernameenabled;
					}catch (Exception e) {};
					
					try {
						effectiveusername = (sForm.getEffectiveusername() != null && !sForm.getEffectiveusername().equals("")) ? sForm.getEffectiveusername() : effectiveusername;
					}catch(Exception ex){};
					
					try {
						effectiveenablepassword = (sForm.getEffectiveenablepassword() != null && !sForm.getEffectiveenablepassword().equals("")) ? sForm.getEffectiveenablepassword() : effectiveenablepassword;
					}catch(Exception ex){};
					
					try {
						isdynamic = (sForm.getIsdynamic() != null) ? new Boolean(sForm.getIsdynamic()) : isdynamic;
					}catch (Exception e) {};
					
					
					// listOfValues for field : Network ID
					HashMap networkidMap = Switch.networkidListOfValues(connection,networkid,role);
					// Network ID - LoV contains key : value
					String networkidListOfvaluesValue = (String)networkidMap.get("value");
					// Network ID - LoV contains key : showValue
					String networkidListOfValuesShowValue = (String)networkidMap.get("label");
					
					// The "listOfValues" entry goes to the request for the selection list, while
					// "label" is the text shown for the current choice.
					ArrayList networkidListOfValues = (ArrayList)networkidMap.get("listOfValues");

					// Record and form both take the lookup's "value" rather than the merged
					// networkid, so the lookup decides the final network id.
					object.setNetworkid(networkidListOfvaluesValue);
					sForm.setNetworkid(networkidListOfvaluesValue);
					
					request.setAttribute ("NetworkIdShowValue", networkidListOfValuesShowValue);
					request.setAttribute("NetworkIdListOfValues", networkidListOfValues);
					
					// From here on, each text field is copied back to the record as is and to the
					// form as text, with null kept as null on the form; the ""+ prefix only turns
					// the value into a String.
					object.setNetworkelementid(networkelementid);
					
					if (networkelementid != null)
					{
						sForm.setNetworkelementid(""+networkelementid);
					}
					else
					{
						sForm.setNetworkelementid(null);
					}
					
					object.setName(name);
					
					if (name != null)
					{
						sForm.setName(""+name);
					}
					else
					{
						sForm.setName(null);
					}
					
					object.setDescription(description);
					
					if (description != null)
					{
						sForm.setDescription(""+description);
					}
					else
					{
						sForm.setDescription(null);
					}
					
					object.setRegion(region);
					
					if (region != null)
					{
						sForm.setRegion(""+region);
					}
					else
					{
						sForm.setRegion(null);
					}
					
					object.setRegionswitch(regionswitch);
					
					if (regionswitch != null)
					{
						sForm.setRegionswitch(""+regionswitch);
					}
					else
					{
						sForm.setRegionswitch(null);
					}
					
					object.setLocation(location);
					
					if (location != null)
					{
						sForm.setLocation(""+location);
					}
					else
					{
						sForm.setLocation(null);
					}
					
					object.setIp(ip);
					
					if (ip != null)
					{
						sForm.setIp(""+ip);
					}
					else
					{
						sForm.setIp(null);
					}
					
					object.setManagement_ip(management_ip);
					
					if (management_ip != null)
					{
						sForm.setManagement_ip(""+management_ip);
					}
					else
					{
						sForm.setManagement_ip(null);
					}
					
					object.setManagementinterface(managementinterface);
					
					if (managementinterface != null)
					{
						sForm.setManagementinterface(""+managementinterface);
					}
					else
					{
						sForm.setManagementinterface(null);
					}
					
					object.setPwpolicyenabled(pwpolicyenabled);
					// Boolean fields always reach the form as "true" or "false"; they can never be
					// null there, unlike the text fields.
					sForm.setPwpolicyenabled(""+pwpolicyenabled);
					
					object.setPwpolicyenabledc(pwpolicyenabledc);
					
					if (pwpolicyenabledc != null)
					{
						sForm.setPwpolicyenabledc(""+pwpolicyenabledc);
					}
					else
					{
						sForm.setPwpolicyenabledc(null);
					}
					
					object.setPwpolicy(pwpolicy);
					
					if (pwpolicy != null)
					{
						sForm.setPwpolicy(""+pwpolicy);
					}
					else
					{
						sForm.setPwpolicy(null);
					}
					
					object.setUsernameenabled(usernameenabled);
					sForm.setUsernameenabled(""+usernameenabled);
					
					object.setUsernameenabledc(usernameenabledc);
					
					if (usernameenabledc != null)
					{
						sForm.setUsernameenabledc(""+usernameenabledc);
					}
					else
					{
						sForm.setUsernameenabledc(null);
					}
					
					object.setUsername(username);
					
					if (username != null)
					{
						sForm.setUsername(""+username);
					}
					else
					{
						sForm.setUsername(null);
					}
					
					// When the form sent no new password, this writes the asterisk mask into the
					// record's password field; the stored secret then survives only in the
					// "Current" slot set earlier.
					object.setPassword(password);
					
					if (password != null)
					{
						sForm.setPassword(""+password);
					}
					else
					{
						sForm.setPassword(null);
					}
					
					object.setEnablepassword(enablepassword);
					
					if (enablepassword != null)
					{
						sForm.setEnablepassword(""+enablepassword);
					}
					else
					{
						sForm.setEnablepassword(null);
					}
					
					object.setVendor(vendor);
					
					if (vendor != null)
					{
						sForm.setVendor(""+vendor);
					}
					else
					{
						sForm.setVendor(null);
					}
					
					object.setOsversion(osversion);
					
					if (osversion != null)
					{
						sForm.setOsversion(""+osversion);
					}
					else
					{
						sForm.setOsversion(null);
					}
					
					object.setElementtype(elementtype);
					
					if (elementtype != null)
					{
						sForm.setElementtype(""+elementtype);
					}
					else
					{
						sForm.setElementtype(null);
					}
					
					object.setSerialnumber(serialnumber);
					
					if (serialnumber != null)
					{
						sForm.setSerialnumber(""+serialnumber);
					}
					else
					{
						sForm.setSerialnumber(null);
					}
					
					object.setRole(role);
					
					if (role != null)
					{
						sForm.setRole(""+role);
					}
					else
					{
						sForm.setRole(null);
					}
					
					object.setAdminstate(adminstate);
					
					if (adminstate != null)
					{
						sForm.setAdminstate(""+adminstate);
					}
					else
					{
						sForm.setAdminstate(null);
					}
					
					object.setLifecyclestate(lifecyclestate);
					
					if (lifecyclestate != null)
					{
						sForm.setLifecyclestate(""+lifecyclestate);
					}
					else
					{
						sForm.setLifecyclestate(null);
					}
					
					object.setBackup(backup);
					sForm.setBackup(""+backup);
					
					object.setBackupc(backupc);
					
					if (backupc != null)
					{
						sForm.setBackupc(""+backupc);
					}
					else
					{
						sForm.setBackupc(null);
					}
					
					// listOfValues for field : Schedule policy
					HashMap schpolicynameMap = Switch.schpolicynameListOfValues(connection,schpolicyname);
					// Schedule policy - LoV contains key : value
					String schpolicynameListOfvaluesValue = (String)schpolicynameMap.get("value");
					// Schedule policy - LoV contains key : showValue
					String schpolicynameListOfValuesShowValue = (String)schpolicynameMap.get("label");
					
					// Same pattern as the network id: the lookup is keyed by the merged
					// schedule-policy name, and its returned "value" becomes the field on both
					// record and form.
					ArrayList schpolicynameListOfValues = (ArrayList)schpolicynameMap.get("listOfValues");

					object.setSchpolicyname(schpolicynameListOfvaluesValue);
					sForm.setSchpolicyname(schpolicynameListOfvaluesValue);
					
					request.setAttribute ("SchPolicyNameShowValue", schpolicynameListOfValuesShowValue);
					request.setAttribute("SchPolicyNameListOfValues", schpolicynameListOfValues);
					
					object.setSkipactivation(skipactivation);
					sForm.setSkipactivation(""+skipactivation);
					
					object.setRocommunity(rocommunity);
					
					if (rocommunity != null)
					{
						sForm.setRocommunity(""+rocommunity);
					}
					else
					{
						sForm.setRocommunity(null);
					}
					
					object.setRwcommunity(rwcommunity);
					
					if (rwcommunity != null)
					{
						sForm.setRwcommunity(""+rwcommunity);
					}
					else
					{
						sForm.setRwcommunity(null);
					}
					
					object.setNnmi_uuid(nnmi_uuid);
					
					if (nnmi_uuid != null)
					{
						sForm.setNnmi_uuid(""+nnmi_uuid);
					}
					else
					{
						sForm.setNnmi_uuid(null);
					}
					
					object.setNnmi_id(nnmi_id);
					
					if (nnmi_id != null)
					{
						sForm.setNnmi_id(""+nnmi_id);
					}
					else
					{
						sForm.setNnmi_id(null);
					}
					
					// The date is never merged with the form; the record keeps exactly the value
					// read from the database.
					object.setNnmi_lastupdate(nnmi_lastupdate_as_date);
					// Unlike the text fields, a null date reaches the form as empty text. A
					// non-null date is written with the dateFormat declared above; form.jsp shows
					// the item's date as the screens write it, empty for none.
					sForm.setNnmi_lastupdate(nnmi_lastupdate_as_date != null ? dateFormat.format(nnmi_lastupdate_as_date) : "");
					
					object.setEffectivepassword(effectivepassword);
					
					if (effectivepassword != null)
					{
						sForm.setEffectivepassword(""+effectivepassword);
					}
					else
					{
						sForm.setEffectivepassword(null);
					}
					
					object.setEffectiveusernameenabled(effectiveusernameenabled);
					sForm.setEffectiveusernameenabled(""+effectiveusernameenabled);
					
					object.setEffectiveusername(effectiveusername);
					
					if (effectiveusername != null)
					{
						sForm.setEffectiveusername(""+effectiveusername);
					}
					else
					{
						sForm.setEffectiveusername(null);
					}
					
					object.setEffectiveenablepassword(effectiveenablepassword);
					
					if (effectiveenablepassword != null)
					{
						sForm.setEffectiveenablepassword(""+effectiveenablepassword);
					}
					else
					{
						sForm.setEffectiveenablepassword(null);
					}
					
					object.setIsdynamic(isdynamic);
					sForm.setIsdynamic(""+isdynamic);
					
					// The same record instance goes into both the request and the session under
					// "Switch", so a later request in this session can read the merged, masked
					// record.
					request.setAttribute("Switch",object);
					request.getSession().setAttribute("Switch",object);
					
					// Only reached after every field has been copied back to the record and form;
					// any early return above keeps "failure" or uses its own forward.
					returnAction = "success";
				}
				else
				{
				   // Reached when no data source is registered under the requested name; no
				   // connection is opened in this branch.
				   request.setAttribute( "ERROR_ACTION" , request.getRequestURI( ) );
				   request.setAttribute( "ERROR_MESSAGE" , "datasource.not_found_in_session.errorMessage" );
				   returnAction = "failure";
				}
			}
			catch(SQLException sE)
			{
				request.setAttribute( "ERROR_ACTION" , request.getRequestURI( ) );
				request.setAttribute( "ERROR_MESSAGE" , "jsp.sql.query.error" );
				// String.valueOf turns a null message into "null", and newlines become spaces so
				// the message stays on one line wherever it is shown.
				request.setAttribute( "EXCEPTION_MESSAGE" , String.valueOf(sE.getMessage( )).replace( '\n' , ' ' ) );
				returnAction = "failure";
				
			}
			
			finally
			{
				   // Runs on every exit from the try, including the early data-source return and
				   // IOExceptions thrown from countStars; errors during close are ignored so they
				   // cannot replace the forward or the exception already chosen.
				   try { if ( connection != null ) connection.close( ); } catch ( Exception e ) {}
			}
			return mapping.findForward( returnAction );
		} else {
			return mapping.findForward("nullSession");
		}  
	}
	
  /**
   * Records a password-field problem on the request by setting the decrypt error keys and adding
   * the field name to EXCEPTION_MESSAGE; it does not change the forward that execute chooses.
   */
  private void handleDecryptException(HttpServletRequest request, String fieldName ){
    request.setAttribute( "ERROR_ACTION", request.getRequestURI( ) );
    request.setAttribute( "ERROR_MESSAGE", "update.password.decrypt" );
    // Get existing  exception message
    String exceptionMsg = (String) request.getAttribute( "EXCEPTION_MESSAGE" );
    // Names accumulate separated by commas: after "Password" and then "EnablePassword" are
    // reported, the message reads "Password, EnablePassword". A missing or empty message is
    // replaced outright instead.
    if( exceptionMsg != null && !exceptionMsg.equals("")){
      // Append to existing exception message
      request.setAttribute( "EXCEPTION_MESSAGE",  exceptionMsg + ", " + fieldName );
    }else{
      request.setAttribute( "EXCEPTION_MESSAGE",  fieldName);
    }
  }
  
  
  /**
   * Returns one asterisk per character of the decrypted value in fieldValue. For a value that is
   * null or cannot be decrypted it returns "" and reports the field through
   * handleDecryptException; in the undecryptable case it also stores an encrypted copy in the
   * record through its set<fieldName>Current setter.
   */
  private String countStars(HttpServletRequest request,Switch dbRecord, String fieldName, String fieldValue) throws IOException   {
	    // Stays "" unless decryption succeeds, which is why both the null path and the
	    // failed-decryption path produce an empty mask.
	    String plainPassword = "";
	    String hiddenpassword = "";

	    if( fieldValue == null )
	    {
	      // report problem
	      handleDecryptException( request, fieldName );
	    }else{
	    	// The first catch handles only EncryptDecryptException; any other failure from decrypt
	    	// reaches the generic catch below and is rethrown as IOException.
	    	try {
		        // decrypt the passwords if valid
		    	plainPassword = EncryptDecryptCore.decrypt( fieldValue );
		        }
		      catch( EncryptDecryptException decryptException )
		      {
			  try{
		          // the passwords are not encrypted so encrypt them and save
		          Class[] type = new Class[] { (new String()).getClass() };   
		          Class recordClass = dbRecord.getClass();
		          // The setter name depends on how fieldName is spelled: "Password" gives
		          // setPasswordCurrent and "EnablePassword" gives setEnablePasswordCurrent. A
		          // misspelled name throws NoSuchMethodException, which is wrapped below.
		          Method recordMethod = recordClass.getMethod( "set" + fieldName + "Current", type );
		          Object[] args = new Object[] { EncryptDecryptCore.encrypt( fieldValue ) };
		          // Replaces the raw value that execute copied into the "Current" slot just before
		          // calling this method.
		          recordMethod.invoke( dbRecord, args );
			  }catch( EncryptDecryptException decryptException1 )
		    	  {
			  			// Failures while encrypting or while calling the setter are turned into
			  			// IOException with the same message, which the execute signature allows to
			  			// propagate.
			  			throw new IOException( decryptException1.getMessage() );
		    	  }catch( Exception decryptException1 )
		    	  {
		    		  	throw new IOException( decryptException1.getMessage() );
		    	  } 
		          // Runs only after a successful encrypt-and-store; the field is still reported,
		          // and the mask stays empty because plainPassword was never set.
		          handleDecryptException( request, fieldName );
		          
		        }catch( Exception decryptException ){
		   
		        // Catches non-decryption failures from the decrypt call and keeps only their
		        // message in the IOException.
		        throw new IOException( decryptException.getMessage() );
		    }
	    }
		// The mask length equals the length of the decrypted text; for an empty plainPassword the
		// loop below does not run.
		int fieldsize = plainPassword.length() ;
		
		for(int i=0;i<fieldsize;i++){
			
			// Builds the mask one character at a time; for example, a 4-character password gives
			// "****" after four passes.
			hiddenpassword = hiddenpassword + "*";
		}
		    
	    return hiddenpassword;
	  }
}
