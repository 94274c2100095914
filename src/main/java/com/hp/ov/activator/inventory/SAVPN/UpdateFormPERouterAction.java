/*
 * Prepares the edit page for one PE router. It loads the stored record through a datasource named
 * in the request, lays any non-empty values already in the submitted form over it, and writes the
 * merged values back into both the bean and the form. Passwords are shown only as asterisks
 * matching the decrypted length, while the stored text is kept on the bean's "Current" fields; a
 * value that fails to decrypt is re-encrypted there and reported on the request. Pick lists and
 * the trunk count go onto the request, and the merged bean is stored under "PERouter" on both
 * request and session. Each exit returns a named forward, and a connection, once opened, is closed
 * in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.cr.inventory.Link;
import com.hp.ov.activator.cr.inventory.Location;
import com.hp.ov.activator.cr.inventory.Network;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.util.EncryptDecryptCore;
import com.hp.ov.activator.util.EncryptDecryptException;
import com.hp.ov.activator.vpn.inventory.NextTier;
import com.hp.ov.activator.vpn.inventory.PERouter;
import com.hp.ov.activator.vpn.inventory.SchedulingPolicy;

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
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/****************************************************************************************************
 * Class :UpdateFormPERouterAction
 * 
 * This class is for getting exsisting data for a particular network element
 * and to display it on a web page. Value is get form jsp and put it to bean of the net work element
 * selected.Further this bean is put in the session.
 ****************************************************************************************************/

public class UpdateFormPERouterAction extends com.hp.ov.activator.inventory.CRModel.UpdateFormNetworkElementAction
										  implements PERouterConstants{
	
	/* This is to prepare the update page with the latest DB  value of a network element */
	
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			 HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException, ParseException {

		 //get the session from the servlet request
		 HttpSession session = req.getSession();
		 // Each local mirrors one PERouter field. It is set first from the stored record, then
		 // replaced by the form's value when that value is non-null and, for strings, non-empty.
		 String networkid = null; 
		 String networkelementid = null;
		 String name = null;
		 String description = null;
		 String region = null;
		 String regionpe = null;
		 String location = null;
		 String ip = null;
		 String management_ip = null;
		 String managementinterface = null;
		 boolean  pwpolicyenabled  = false;
		 String pwpolicyenabledc= null;
		 String pwpolicy = null;
		 boolean usernameenabled = false;
		 String usernameenabledc= null;
		 String username = null;
		 String password = null;
		 String enablepassword = null;
		 String vendor = null;
		 String osversion = null;
		 String elementtype = null;
		 boolean bgpdiscovery = false;
		 String bgpdiscoveryc= null;
		 String tier = null;
		 String serialnumber = null;
		 String role = null;
		 String adminstate = null;
		 String lifecyclestate = null;
		 boolean backup =false;
		 String backupc= null;
		 String schpolicyname = null;
		 boolean skipactivation = false;
		 String rocommunity = null;
		 String rwcommunity = null;
		 String nnmi_uuid = null;
		 String nnmi_id = null;
		 Date nnmi_lastupdate_as_date = null;
		 String count = null;
		 String effectivepassword = null;
		 boolean effectiveusernameenabled = false;
		 String effectiveusername = null;
		 String effectiveenablepassword = null;
		 boolean isdynamic = false;
		 
		 // A session without a "user" attribute is sent to "nullSession" before the parent action
		 // or any database work runs.
		 if(session==null || session.getAttribute("user") == null)
			 return mapping.findForward("nullSession");
		 
		 // Every error path except the not-found case returns this same forward name, with an
		 // error key and the request URI set on the request.
		 final String inputForward = "failure";
		 Connection conn = null;
		 //Execute the Parent Action
		 super.execute(mapping, form, req, res);
		  
		 try {
				  	// The cast assumes the mapping binds a PERouterForm. The form is both a source
				  	// of overriding values and the target that receives the merged values for the
				  	// page.
				  	PERouterForm fm = (PERouterForm) form;
					this.getResources(req);
					
					// A missing or empty datasource name ends the request here. No connection has
					// been opened yet, so the finally block has nothing to close.
					String name_DataSource = req.getParameter("datasource");
			    	if ((name_DataSource == null) || (name_DataSource.equals(""))){
			    		String forward = inputForward;
			    		req.setAttribute ("ERROR_ACTION", req.getRequestURI());
				        req.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
			            return mapping.findForward(forward);
			    	}
			    	// getDatasource returns null for a name it does not know, and that case takes
			    	// the same "failure" forward with a different message key.
			    	DataSource ds = InventoryTreeServlet.getDatasource(name_DataSource);
					
					if (ds != null){
						conn = ds.getConnection(); 
					} else {
						String forward = inputForward;
			    		req.setAttribute ("ERROR_ACTION", req.getRequestURI());
				        req.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				        return mapping.findForward(forward);
					}
					
					//Start populating data
					String pk = req.getParameter("_pk_"); 
					// The record key comes from the "_pk_" parameter. When that parameter is
					// absent or empty, the key falls back to the form's network element id.
					if (pk == null || pk.equals("")){
						pk = fm.getNetworkelementid();
					}
					
					// A null result means no router has this key. Such a request goes to the
					// "not-found" forward rather than "failure".
					PERouter perouterobj = PERouter.findByPrimaryKey(conn,pk); 
					if (perouterobj==null){
				        String forward = "not-found";
			    		req.setAttribute ("ERROR_ACTION", req.getRequestURI());
				        req.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
				        return mapping.findForward(forward);
					}
					// These three attributes carry the stored scheduling policy, lifecycle state
					// and admin state before form values can replace them on the bean, so the page
					// receives both the old and the new values.
					req.setAttribute("originalSchPolName" ,perouterobj.getSchpolicyname());
					req.setAttribute("originalLifecyclestate" ,perouterobj.getLifecyclestate());
					req.setAttribute("originalState" ,perouterobj.getAdminstate());
					// The hash is taken from the bean exactly as loaded, before passwords are
					// masked or any form value is merged in.
					req.setAttribute("__HASH_CODE" , String.valueOf(ActivatorUtils.calculateHashValue(perouterobj)));
							
					// get the text values from the db
					networkid = perouterobj.getNetworkid();
					networkelementid = perouterobj.getNetworkelementid();
					name = perouterobj.getName();
					description = perouterobj.getDescription();
					region = perouterobj.getRegion();
					regionpe = perouterobj.getRegionpe();
					location = perouterobj.getLocation();
					ip = perouterobj.getIp();
					management_ip	= perouterobj.getManagement_ip();
					managementinterface = perouterobj.getManagementinterface();
					pwpolicyenabled = perouterobj.getPwpolicyenabled();
					pwpolicyenabledc= perouterobj.getPwpolicyenabledc();
					pwpolicy = perouterobj.getPwpolicy();
					usernameenabled = perouterobj.getUsernameenabled();
					usernameenabledc= perouterobj.getUsernameenabledc();
					username = perouterobj.getUsername();
					// Order matters here. The stored password is saved in the Current field first,
					// because countStars may overwrite that field with a re-encrypted value. The
					// visible password is then replaced by asterisks; for example, a value that
					// decrypts to six characters becomes "******".
					perouterobj.setPasswordCurrent(perouterobj.getPassword());
					perouterobj.setPassword(countStars(req,perouterobj, "Password", perouterobj.getPassword()));
					// password now holds the asterisks, not the stored value. Unless the form
					// supplies a non-empty password, both the bean and the form keep the mask.
					password = perouterobj.getPassword();
					// The enable password goes through the same steps. The field name
					// "EnablePassword" makes countStars look up setEnablePasswordCurrent.
					perouterobj.setEnablePasswordCurrent(perouterobj.getEnablepassword());
					perouterobj.setEnablepassword(countStars(req,perouterobj, "EnablePassword", perouterobj.getEnablepassword()));
					enablepassword = perouterobj.getEnablepassword();
					vendor = perouterobj.getVendor();
					osversion = perouterobj.getOsversion();
					elementtype = perouterobj.getElementtype();
					bgpdiscovery = perouterobj.getBgpdiscovery();
					bgpdiscoveryc= perouterobj.getBgpdiscoveryc();
					tier = perouterobj.getTier();
					serialnumber = perouterobj.getSerialnumber();
					role = perouterobj.getRole();
					
					// The role read from the record is dropped at this point. The "role" request
					// parameter picks "P" only when it equals "P" exactly; any other value, or
					// none, gives "PE". A non-empty role in the form can still override this
					// below.
					String roleParameter = null;
					roleParameter = req.getParameter("role");
					if (null != roleParameter && roleParameter.equals("P")){
					role = "P";
					} else {
						role = "PE";
					}
					adminstate = perouterobj.getAdminstate();
					lifecyclestate = perouterobj.getLifecyclestate();
					backup = perouterobj.getBackup();
					backupc= perouterobj.getBackupc();
					schpolicyname = perouterobj.getSchpolicyname();
					skipactivation = perouterobj.getSkipactivation();
					rocommunity = perouterobj.getRocommunity();
					rwcommunity = perouterobj.getRwcommunity();
					nnmi_uuid = perouterobj.getNnmi_uuid();
					nnmi_id = perouterobj.getNnmi_id();
					nnmi_lastupdate_as_date = perouterobj.getNnmi_lastupdate_as_date();
					count = perouterobj.getCount();
					effectivepassword = perouterobj.getEffectivepassword();
					effectiveusernameenabled = perouterobj.getEffectiveusernameenabled();
					effectiveusername = perouterobj.getEffectiveusername();
					effectiveenablepassword = perouterobj.getEffectiveenablepassword();
					isdynamic = perouterobj.getIsdynamic();

					 // populating the values from the form to the db bean object
					 try{networkid = (fm.getNetworkid() == null || fm.getNetworkid().equals(""))? networkid : fm.getNetworkid(); }	catch(Exception e) {} 
					 // Each override sits in its own try block. An exception from one form getter
					 // leaves that field at its stored value, and the remaining fields are still
					 // merged.
					 try{networkelementid = (fm.getNetworkelementid() == null || fm.getNetworkelementid().equals(""))? networkelementid : fm.getNetworkelementid(); }	catch(Exception e) {}
					 try{name = (fm.getName() == null || fm.getName().equals(""))? name : fm.getName(); }	catch(Exception e) {}
					 try{description = (fm.getDescription() == null || fm.getDescription().equals(""))? description : fm.getDescription(); }	catch(Exception e) {} 
					 try{region = (fm.getRegion() == null || fm.getRegion().equals(""))? region : fm.getRegion(); }	catch(Exception e) {} 
					 try{regionpe = (fm.getRegionpe() == null || fm.getRegionpe().equals(""))? regionpe : fm.getRegionpe(); }	catch(Exception e) {} 
					 try{location = (fm.getLocation() == null || fm.getLocation().equals(""))? location : fm.getLocation(); }	catch(Exception e) {} 
					 try{ip = (fm.getIp() == null || fm.getIp().equals(""))? ip : fm.getIp(); }	catch(Exception e) {} 
					 try{management_ip = (fm.getManagement_ip() == null || fm.getManagement_ip().equals(""))? management_ip : fm.getManagement_ip(); }	catch(Exception e) {} 
					 try{managementinterface = (fm.getManagementinterface() == null || fm.getManagementinterface().equals(""))? managementinterface : fm.getManagementinterface(); }	catch(Exception e) {} 
					 // Boolean fields check only for null. new Boolean(s) is true only for "true"
					 // in any letter case, so an empty or other string sets the flag to false
					 // instead of keeping the stored value.
					 try{pwpolicyenabled = (fm.getPwpolicyenabled() == null)? pwpolicyenabled : new Boolean ( fm.getPwpolicyenabled() ).booleanValue(); }	catch(Exception e) {} 
					 try{pwpolicyenabledc = (fm.getPwpolicyenabledc() == null || fm.getPwpolicyenabledc().equals(""))? pwpolicyenabledc : fm.getPwpolicyenabledc(); }	catch(Exception e) {} 
					 try{pwpolicy = (fm.getPwpolicy() == null || fm.getPwpolicy().equals(""))? pwpolicy : fm.getPwpolicy(); }	catch(Exception e) {} 
					 try{usernameenabled = (fm.getUsernameenabled() == null)? usernameenabled : new Boolean ( fm.getUsernameenabled() ).booleanValue(); }	catch(Exception e) {} 
					 try{usernameenabledc = (fm.getUsernameenabledc() == null || fm.getUsernameenabledc().equals(""))? usernameenabledc : fm.getUsernameenabledc(); }	catch(Exception e) {} 
					 try{username = (fm.getUsername() == null || fm.getUsername().equals(""))? username : fm.getUsername(); }	catch(Exception e) {} 
					 // A non-empty password typed into the form replaces the mask, and an empty
					 // one keeps the asterisks from countStars.
					 try{password = (fm.getPassword() == null || fm.getPassword().equals(""))? password : fm.getPassword(); }	catch(Exception e) {} 
					 try{enablepassword = (fm.getEnablepassword() == null || fm.getEnablepassword().equals(""))? enablepassword : fm.getEnablepassword(); }	catch(Exception e) {} 
					 try{vendor = (fm.getVendor() == null || fm.getVendor().equals(""))? vendor : fm.getVendor(); }	catch(Exception e) {} 
					 try{osversion = (fm.getOsversion() == null || fm.getOsversion().equals(""))? osversion : fm.getOsversion(); }	catch(Exception e) {} 
					 try{elementtype = (fm.getElementtype() == null || fm.getElementtype().equals(""))? elementtype : fm.getElementtype(); }	catch(Exception e) {} 
					 try{bgpdiscovery = (fm.getBgpdiscovery() == null)? bgpdiscovery : new Boolean ( fm.getBgpdiscovery() ).booleanValue(); }	catch(Exception e) {} 
					 try{bgpdiscoveryc = (fm.getBgpdiscoveryc() == null || fm.getBgpdiscoveryc().equals(""))? bgpdiscoveryc : fm.getBgpdiscoveryc(); }	catch(Exception e) {} 
					 try{tier = (fm.getTier() == null || fm.getTier().equals(""))? tier : fm.getTier(); }	catch(Exception e) {} 
					 try{serialnumber = (fm.getSerialnumber() == null || fm.getSerialnumber().equals(""))? serialnumber : fm.getSerialnumber(); }	catch(Exception e) {} 
					 // role enters this line as "P" or "PE" from the request parameter, so any
					 // other role value can only come from the form.
					 try{role = (fm.getRole() == null || fm.getRole().equals(""))? role : fm.getRole(); }	catch(Exception e) {} 
					 try{adminstate = (fm.getAdminstate() == null || fm.getAdminstate().equals(""))? adminstate : fm.getAdminstate(); }	catch(Exception e) {} 
					 try{lifecyclestate = (fm.getLifecyclestate() == null || fm.getLifecyclestate().equals(""))? lifecyclestate : fm.getLifecyclestate(); }	catch(Exception e) {} 
					 try{backup = (fm.getBackup() == null)? backup : new Boolean ( fm.getBackup() ).booleanValue(); }	catch(Exception e) {} 
					 try{backupc = (fm.getBackupc() == null || fm.getBackupc().equals(""))? backupc : fm.getBackupc(); }	catch(Exception e) {} 
					 try{schpolicyname = (fm.getSchpolicyname() == null || fm.getSchpolicyname().equals(""))? schpolicyname : fm.getSchpolicyname(); }	catch(Exception e) {} 
					 try{skipactivation = (fm.getSkipactivation() == null)? skipactivation : new Boolean ( fm.getSkipactivation() ).booleanValue(); }	catch(Exception e) {} 
					 try{rocommunity = (fm.getRocommunity() == null || fm.getRocommunity().equals(""))? rocommunity : fm.getRocommunity(); }	catch(Exception e) {} 
					 try{rwcommunity = (fm.getRwcommunity() == null || fm.getRwcommunity().equals(""))? rwcommunity : fm.getRwcommunity(); }	catch(Exception e) {} 
					 try{nnmi_uuid = (fm.getNnmi_uuid() == null || fm.getNnmi_uuid().equals(""))? nnmi_uuid : fm.getNnmi_uuid(); }	catch(Exception e) {} 
					 try{nnmi_id = (fm.getNnmi_id() == null || fm.getNnmi_id().equals(""))? nnmi_id : fm.getNnmi_id(); }	catch(Exception e) {} 
					 try{count = (fm.getCount() == null || fm.getCount().equals(""))? count : fm.getCount(); }	catch(Exception e) {} 
					 try{effectivepassword = (fm.getEffectivepassword() == null || fm.getEffectivepassword().equals(""))? effectivepassword : fm.getEffectivepassword(); }	catch(Exception e) {} 
					 try{effectiveusernameenabled = (fm.getEffectiveusernameenabled() == null)? effectiveusernameenabled : new Boolean ( fm.getEffectiveusernameenabled() ).booleanValue(); }	catch(Exception e) {} 
					 try{effectiveusername = (fm.getEffectiveusername() == null || fm.getEffectiveusername().equals(""))? effectiveusername : fm.getEffectiveusername(); }	catch(Exception e) {} 
					 try{effectiveenablepassword = (fm.getEffectiveenablepassword() == null || fm.getEffectiveenablepassword().equals(""))? effectiveenablepassword : fm.getEffectiveenablepassword(); }	catch(Exception e) {} 
					 try{isdynamic = (fm.getIsdynamic() == null)? isdynamic : new Boolean ( fm.getIsdynamic() ).booleanValue(); }	catch(Exception e) {} 
					  
					// update bean value
					  perouterobj.setNetworkid(networkid);
					  // From here on, each merged value is written to the bean and to the form.
					  // Strings reach the form through ""+value, and the null branch keeps a null
					  // as null on the form rather than turning it into the text "null".
					  if (networkid != null){
					  	fm.setNetworkid(""+networkid);
					  } else {
					  	 fm.setNetworkid(null);
					  }
					  perouterobj.setNetworkelementid(networkelementid);
					  if (networkelementid != null){
					  	fm.setNetworkelementid(""+networkelementid);
					  } else {
					  	 fm.setNetworkelementid(null);
					  }
					  perouterobj.setName(name);
					  if (name != null){
					  	fm.setName(""+name);
					  } else {
					  	 fm.setName(null);
					  }
					  perouterobj.setDescription(description);
					  if (description != null){
					  	fm.setDescription(""+description);
					  } else {
					  	 fm.setDescription(null);
					  }
					  perouterobj.setRegion(region);
					  if (region != null){
					  	fm.setRegion(""+region);
					  } else {
					  	 fm.setRegion(null);
					  }
					  perouterobj.setRegionpe(regionpe);
					  if (regionpe != null){
					  	fm.setRegionpe(""+regionpe);
					  } else {
					  	 fm.setRegionpe(null);
					  }
					  perouterobj.setLocation(location);
					  if (location != null){
					  	fm.setLocation(""+location);
					  } else {
					  	 fm.setLocation(null);
					  }
					  perouterobj.setIp(ip);
					  if (ip != null){
					  	fm.setIp(""+ip);
					  } else {
					  	 fm.setIp(null);
					  }
					  perouterobj.setManagement_ip(management_ip);
					  if (management_ip != null){
					  	fm.setManagement_ip(""+management_ip);
					  } else {
					  	 fm.setManagement_ip(null);
					  }
					  perouterobj.setManagementinterface(managementinterface);
					  if (managementinterface != null){
					  	fm.setManagementinterface(""+managementinterface);
					  } else {
					  	 fm.setManagementinterface(null);
					  }
					  perouterobj.setPwpolicyenabled(pwpolicyenabled);
					  // Boolean values are written to the form as the text "true" or "false".
					  fm.setPwpolicyenabled(""+pwpolicyenabled);
					  perouterobj.setPwpolicyenabledc(pwpolicyenabledc);
					  if (pwpolicyenabledc != null){
					  	fm.setPwpolicyenabledc(""+pwpolicyenabledc);
					  } else {
					  	 fm.setPwpolicyenabledc(null);
					  }
					  perouterobj.setPwpolicy(pwpolicy);
					  if (pwpolicy != null){
					  	fm.setPwpolicy(""+pwpolicy);
					  } else {
					  	 fm.setPwpolicy(null);
					  } 
					  perouterobj.setUsernameenabled(usernameenabled);
					  fm.setUsernameenabled(""+usernameenabled);
					  perouterobj.setUsernameenabledc(usernameenabledc);
					  if (usernameenabledc != null){
					  	fm.setUsernameenabledc(""+usernameenabledc);
					  } else {
					  	 fm.setUsernameenabledc(null);
					  }
					  perouterobj.setUsername(username);
					  if (username != null){
					  	fm.setUsername(""+username);
					  } else {
					  	 fm.setUsername(null);
					  }
					  perouterobj.setPassword(password);
					  if (password != null){
					  	fm.setPassword(""+password);
					  } else {
					  	 fm.setPassword(null);
					  }
					  perouterobj.setEnablepassword(enablepassword);
					  if (enablepassword != null){
					  	fm.setEnablepassword(""+enablepassword);
					  } else {
					  	 fm.setEnablepassword(null);
					  }
					  perouterobj.setVendor(vendor);
					  if (vendor != null){
					  	fm.setVendor(""+vendor);
					  } else {
					  	 fm.setVendor(null);
					  }
					  perouterobj.setIsdynamic(isdynamic);
					  fm.setIsdynamic(""+isdynamic);
					  perouterobj.setOsversion(osversion);
					  if (osversion != null){
					  	fm.setOsversion(""+osversion);
					  } else {
					  	 fm.setOsversion(null);
					  }
					  perouterobj.setElementtype(elementtype);
					  if (elementtype != null){
					  	fm.setElementtype(""+elementtype);
					  } else {
					  	 fm.setElementtype(null);
					  }
					  perouterobj.setBgpdiscovery(bgpdiscovery);
					  fm.setBgpdiscovery(""+bgpdiscovery);
					  perouterobj.setBgpdiscoveryc(bgpdiscoveryc);
					  if (bgpdiscoveryc != null){
					  	fm.setBgpdiscoveryc(""+bgpdiscoveryc);
					  } else {
					  	 fm.setBgpdiscoveryc(null);
					  }
					  perouterobj.setTier(tier);
					  if (tier != null){
					  	fm.setTier(""+tier);
					  } else {
					  	 fm.setTier(null);
					  }
					  perouterobj.setSerialnumber(serialnumber);
					  if (serialnumber != null){
					  	fm.setSerialnumber(""+serialnumber);
					  } else {
					  	 fm.setSerialnumber(null);
					  }
					  perouterobj.setRole(role);
					  if (role != null){
					  	fm.setRole(""+role);
					  } else {
					  	 fm.setRole(null);
					  }
					  perouterobj.setAdminstate(adminstate);
					  if (adminstate != null){
					  	fm.setAdminstate(""+adminstate);
					  } else {
					  	 fm.setAdminstate(null);
					  }
					  perouterobj.setLifecyclestate(lifecyclestate);
					  if (lifecyclestate != null){
					  	fm.setLifecyclestate(""+lifecyclestate);
					  } else {
					  	 fm.setLifecyclestate(null);
					  }
					  perouterobj.setBackup(backup);
					  fm.setBackup(""+backup);
					  perouterobj.setBackupc(backupc);
					  if (backupc != null){
					  	fm.setBackupc(""+backupc);
					  } else {
					  	 fm.setBackupc(null);
					  }

					
					  /* Populate List of Values for schpolicyname field */
					  HashMap schPolicyListOfValuesMap = PERouter.schpolicynameListOfValues(conn,schpolicyname);
					  // The map returned for the merged policy name supplies the value to keep,
					  // the label to show and the full list. The bean and the form take the
					  // returned "value", which need not equal schpolicyname.
					  String SchPolicyNameValue = (String) schPolicyListOfValuesMap.get("value");
					  String SchPolicyNameShowValue = (String) schPolicyListOfValuesMap.get("label");
					  ArrayList SchPolicyNameListOfValues = (ArrayList) schPolicyListOfValuesMap.get("listOfValues");
					  
					  perouterobj.setSchpolicyname(SchPolicyNameValue);
					  fm.setSchpolicyname(SchPolicyNameValue);
					  // The label and the list go only onto the request, where the page builds the
					  // policy choice from them.
					  req.setAttribute("SchPolicyNameShowValue", SchPolicyNameShowValue);
					  req.setAttribute("SchPolicyNameListOfValues", SchPolicyNameListOfValues);
					  // the routers of the next tier, chosen as stored (the commit rewrites them from nexttierid)
					  ArrayList nexttierid = new ArrayList();
					  // Next-tier rows are read by the record key pk, not by the possibly
					  // overridden networkelementid, so the page lists the ids currently stored
					  // for this router.
					  NextTier[] nextTiers = NextTier.findByOriginnetworkelementid(conn, pk);
					  for (int i = 0; i < nextTiers.length; i++)
						  nexttierid.add(nextTiers[i].getNexttiernetworkelementid());
					  req.setAttribute("nexttierid", nexttierid);
					  // Only the "listOfValues" entry of the returned map is used; any other
					  // entries are dropped.
					  req.setAttribute("nexttieridListOfValues", PERouter.nexttieridListOfValues(conn, pk).get("listOfValues"));

					  perouterobj.setSkipactivation(skipactivation);
					  fm.setSkipactivation(""+skipactivation);
					  perouterobj.setRocommunity(rocommunity);
					  if (rocommunity != null){
					  	fm.setRocommunity(""+rocommunity);
					  } else {
					  	 fm.setRocommunity(null);
					  }
					  perouterobj.setRwcommunity(rwcommunity);
					  if (rwcommunity != null){
					  	fm.setRwcommunity(""+rwcommunity);
					  } else {
					  	 fm.setRwcommunity(null);
					  }
					  perouterobj.setNnmi_uuid(nnmi_uuid);
					  if (nnmi_uuid != null){
					  	fm.setNnmi_uuid(""+nnmi_uuid);
					  } else {
					  	 fm.setNnmi_uuid(null);
					  }
					  perouterobj.setNnmi_id(nnmi_id);
					  if (nnmi_id != null){
					  	fm.setNnmi_id(""+nnmi_id);
					  } else {
					  	 fm.setNnmi_id(null);
					  }
					  perouterobj.setNnmi_lastupdate(nnmi_lastupdate_as_date);
					  // nnmi_lastupdate has no form override. The stored date is shown as
					  // day-month-year followed by 24-hour time with seconds, each part
					  // zero-padded, and a null date gives an empty string instead of null.
					  fm.setNnmi_lastupdate(nnmi_lastupdate_as_date != null ? new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(nnmi_lastupdate_as_date) : "");
					  perouterobj.setCount(count);
					  if (count != null){
					  	fm.setCount(""+count);
					  } else {
					  	 fm.setCount(null);
					  }
					  perouterobj.setEffectivepassword(effectivepassword);
					  if (effectivepassword != null){
					  	fm.setEffectivepassword(""+effectivepassword);
					  } else {
					  	 fm.setEffectivepassword(null);
					  }
					  perouterobj.setEffectiveusernameenabled(effectiveusernameenabled);
					  fm.setEffectiveusernameenabled(""+effectiveusernameenabled);
					  perouterobj.setEffectiveusername(effectiveusername);
					  if (effectiveusername != null){
					  	fm.setEffectiveusername(""+effectiveusername);
					  } else {
					  	 fm.setEffectiveusername(null);
					  }
					  perouterobj.setEffectiveenablepassword(effectiveenablepassword);
					  if (effectiveenablepassword != null){
					  	fm.setEffectiveenablepassword(""+effectiveenablepassword);
					  } else {
					  	 fm.setEffectiveenablepassword(null);
					  }
					  // The same merged bean goes onto the request for the page and onto the
					  // session for later steps. It holds the masked passwords, with the stored or
					  // re-encrypted values in its Current fields.
					  req.setAttribute("PERouter", perouterobj);
					  session.setAttribute("PERouter",perouterobj);
					  
					// Call the findAll method of schedulingpolicy object
					req.setAttribute("SCHPOLICY", SchedulingPolicy.findAll(conn));
				
					// The network is looked up by the merged network id. When no network is found
					// or its region is empty, RegionNetwork stays "" and locations are searched
					// with that empty region.
					Network  n = Network.findByNetworkid(conn,perouterobj.getNetworkid());
					String RegionNetwork = "";
					if (n != null && !n.getRegion().equalsIgnoreCase("")) {
							RegionNetwork = n.getRegion();
						}
					req.setAttribute("REGION",RegionNetwork);
					// The whole array goes to the page, and its first entry is also the default
					// location.
					Location[] loc = Location.findByRegion(conn,RegionNetwork);
					// Only an empty-string location is replaced with the region's first location;
					// a null location is left as it is.
					if("".equals(perouterobj.getLocation()))
						perouterobj.setLocation(loc[0].toString());
				    req.setAttribute("LOCATIONS", loc);
				    // The trunk count uses the merged networkelementid rather than pk and is
				    // stored on the request as text.
				    req.setAttribute("count",Integer.toString(getTrunkCount(conn,networkelementid)));
				  String networkType = "Network";
				  // The network list depends on the merged role, compared without regard to case.
				  // "AggregationSwitch" lists "AccessNetwork" networks, "AccessSwitch" lists
				  // "Topology" networks, and every other role, including "P" and "PE", lists
				  // "Network".
				  if(role.equalsIgnoreCase("AggregationSwitch"))
				  {
				  	networkType="AccessNetwork";
				  }
				  else if(role.equalsIgnoreCase("AccessSwitch"))
				  {
				  	networkType="Topology";
				  } 
				  // This is the last lookup, so every request attribute the success page reads is
				  // set by the time it is reached.
				  req.setAttribute("NETWORKS", Network.findByType(conn,networkType));
				  
				// forward to the success jsp page     
					return mapping.findForward("success");
					
		 }catch(SQLException ex2){
 				// Only SQLException is turned into a forward. An IOException from countStars
 				// leaves the method, and the finally block still closes the connection.
 				String forward = inputForward;
	    		req.setAttribute ("ERROR_ACTION", req.getRequestURI());
		        req.setAttribute ("ERROR_MESSAGE", "jsp.sql.query.error");
		        // String.valueOf turns a null message into "null", and newlines become spaces so
		        // the message stays on one line.
		        req.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(ex2.getMessage()).replace('\n',' '));
		        return mapping.findForward(forward);
		 }finally{
				// Errors while closing are ignored so they cannot replace the forward or exception
				// already on its way out.
				try {
				if (conn != null)
					conn.close();
				} catch (Exception ignored) {}
		 } 
		
	}
	
	/* Records a password decryption failure for the given field on the request */
	private void handleDecryptException(HttpServletRequest req,String fieldName){
		// Reuses the same error key for every failing field, so the fields are told apart only by
		// the exception message built below.
		req.setAttribute ("ERROR_ACTION", req.getRequestURI());
		req.setAttribute ("ERROR_MESSAGE", "update.password.decrypt");
		String tempmessage = (String) req.getAttribute ("EXCEPTION_MESSAGE");
		// The field name is appended to whatever message is already there. Failures on both
		// passwords in one request give "Password, EnablePassword".
		tempmessage = (tempmessage == null || tempmessage.equals(""))? fieldName : (tempmessage+", "+fieldName);
		req.setAttribute ("EXCEPTION_MESSAGE", tempmessage);
		return;
	}
	
	
	/**
	 * Returns one asterisk per character of the decrypted value and never the value itself. A null
	 * stored value is reported and gives "". A value that fails to decrypt is re-encrypted into
	 * the bean's Current field, reported, and also gives "", since deCryptedPassword stays empty.
	 * Any other failure, including one in the reflective call, is rethrown as an IOException
	 * carrying only the message.
	 */
	private String countStars(HttpServletRequest req,PERouter perouterObj,String field, String value) throws IOException{
		String deCryptedPassword ="";
		PERouter perouterobj = perouterObj;
		String dbPassword = value;
		String passwordField = field;
		String Stars ="";
		int i = 0; 
		
		if (dbPassword == null){
			handleDecryptException(req, passwordField);	
		} else {
			try{
				deCryptedPassword = EncryptDecryptCore.decrypt(dbPassword);
			} catch (EncryptDecryptException ede) {  // re-encrypt the db value
				try{
			        // The setter name is built from the field argument; for example, "Password"
			        // gives setPasswordCurrent(String). A field without such a setter makes
			        // getMethod throw, which ends in an IOException.
			        Class[] args = {new String().getClass() };
			        Method method =  perouterobj.getClass().getMethod("set"+passwordField+"Current", args );
			        String[] tmpArray = new String[1];
			        // The text that could not be decrypted is encrypted, and the result replaces
			        // the raw value that execute had put in the Current field.
			        tmpArray[0] = EncryptDecryptCore.encrypt(dbPassword);
			        method.invoke(perouterobj, tmpArray);
				}  catch (EncryptDecryptException ede2){	
			        throw new IOException (ede2.getMessage());
			    } catch (Exception ex) {
			        throw new IOException (ex.getMessage());	
				}	
			    handleDecryptException(req, passwordField);
			} catch (Exception ex){
					throw new IOException (ex.getMessage());
			}
		}
		
		// For a decrypted value of length 4, the loop appends four times and returns "****".
		int numberOfStars = deCryptedPassword.length();
		for (i = 0;i < numberOfStars;i++)
			Stars = Stars+"*";
			
		return Stars;
	}
		
	/**
     * Gets trunk count
     * @param conn Connection
     * @param ne_id String
     * @return int
     */
    private int getTrunkCount(Connection conn,String ne_id) {
        // Counts the links that have this element on either end by adding the side-one and
        // side-two counts; for example, 3 plus 2 gives 5. An exception from either lookup makes
        // the whole result 0.
        Link linkView = null;
        int result = 0;
        try {
            linkView = new Link();
            result = linkView.findByNe1Count(conn,ne_id) +
                     linkView.findByNe2Count(conn,ne_id);
        } catch (Exception e) {
            return 0;
        }
        return result;
    }

	
}
