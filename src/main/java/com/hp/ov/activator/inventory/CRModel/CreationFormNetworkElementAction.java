/*
 * Prepares the creation form for a network element after confirming a logged-in user and resolving
 * the datasource named in the request. Most fields are copied straight from the submitted form
 * onto a new NetworkElement. Network, location, password policy, vendor, OS version and element
 * type are instead resolved through NetworkElement's list-of-values helpers on one shared
 * connection. These lookups run in a fixed order, because location takes the resolved network id
 * and both OS version and element type take the resolved vendor. Each resolved value goes to the
 * bean and the form, its label and options go into request attributes, and the finished bean is
 * stored in the request and the session.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.NetworkElement;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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

public class CreationFormNetworkElementAction extends Action 
		implements NetworkElementConstants
{
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response
			)
			throws IOException, ServletException, ParseException	{

        // CHECK THAT USER HAS ACCESS TO THE PAGE
        if(request.getSession()==null || request.getSession().getAttribute("user")==null)
        {
            // Without a "user" attribute in the session the request is sent to nullSession;
            // because getSession() creates a session when none exists, a new session lands here as
            // well.
            return mapping.findForward("nullSession");
        }
        
		// INIT
		String    forwardName    = null;
		String    errorAction    = null;
		ActionForward    actionForward  = null;
		Connection    connectionobj = null;


		// EXECUTE
		try
		{
			// Extract attributes and parameters we will need
			NetworkElementForm networkElementForm = (NetworkElementForm)form;
			// A null form is replaced by an empty one so every getter below can be called
			// directly.
			if(networkElementForm == null)
				networkElementForm = new NetworkElementForm();
 
			getResources(request);
		    
            // The pattern is day-month-year with a 24-hour clock (HH), so the hour is 00 to 23.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
	       
		    String datasource = request.getParameter("datasource");
			// A missing or empty datasource parameter ends the request as a failure before any
			// connection exists, so the finally block closes nothing.
			if (datasource == null || datasource.equals(""))
			{
        		errorAction = "failure";
        		request.setAttribute("ERROR_ACTION", request.getRequestURI());
        		request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        		return mapping.findForward(errorAction);
        	}
			DataSource ds = null;
			ds = InventoryTreeServlet.getDatasource(datasource);
			// check datasource availability
			if( ds == null )
			{
				errorAction = "failure";
            	request.setAttribute("ERROR_ACTION", request.getRequestURI());
            	request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            	return mapping.findForward(errorAction);
           	}
			// This connection is shared by all six list-of-values lookups below and is closed only
			// in the finally block.
			connectionobj = ds.getConnection();
        

			String networkelementid_param = networkElementForm.getNetworkelementid();
			String networkid_param = networkElementForm.getNetworkid();
			String name_param = networkElementForm.getName();
			String description_param = networkElementForm.getDescription();
			String location_param = networkElementForm.getLocation();
			String ip_param = networkElementForm.getIp();
			String management_ip_param = networkElementForm.getManagement_ip();
			String managementinterface_param = networkElementForm.getManagementinterface();
			// new Boolean(String) is true only for "true" in any letter case, so "TRUE" gives
			// true, while null, "" or "on" give false.
			boolean pwpolicyenabled_param = new Boolean(networkElementForm.getPwpolicyenabled()).booleanValue();
			// The flag is already captured in pwpolicyenabled_param, so resetting the form field
			// to "false" does not change what the bean receives later through setPwpolicyenabled.
			networkElementForm.setPwpolicyenabled("false");
			String pwpolicy_param = networkElementForm.getPwpolicy();
			boolean usernameenabled_param = new Boolean(networkElementForm.getUsernameenabled()).booleanValue();
			String username_param = networkElementForm.getUsername();
			String password_param = networkElementForm.getPassword();
			String enablepassword_param = networkElementForm.getEnablepassword();
			boolean effectiveusernameenabled_param = new Boolean(networkElementForm.getEffectiveusernameenabled()).booleanValue();
			String effectiveusername_param = networkElementForm.getEffectiveusername();
			String effectivepassword_param = networkElementForm.getEffectivepassword();
			String effectiveenablepassword_param = networkElementForm.getEffectiveenablepassword();
			String vendor_param = networkElementForm.getVendor();
			String osversion_param = networkElementForm.getOsversion();
			String elementtype_param = networkElementForm.getElementtype();
			String serialnumber_param = networkElementForm.getSerialnumber();
			String role_param = networkElementForm.getRole();
			String adminstate_param = networkElementForm.getAdminstate();
			String lifecyclestate_param = networkElementForm.getLifecyclestate();
			String rocommunity_param = networkElementForm.getRocommunity();
			String rwcommunity_param = networkElementForm.getRwcommunity();
			String nnmi_uuid_param = networkElementForm.getNnmi_uuid();
			String nnmi_id_param = networkElementForm.getNnmi_id();
			Date nnmi_lastupdate_param = null;
            try
			{
				// An absent or empty last-update text becomes null without parsing; any other text
				// must match the dd-MM-yyyy HH:mm:ss pattern above.
				nnmi_lastupdate_param = (networkElementForm.getNnmi_lastupdate()!=null && !networkElementForm.getNnmi_lastupdate().equals("")) ? dateFormat.parse(networkElementForm.getNnmi_lastupdate()) : null;
			}
 			catch(Exception ex)
			{
			 	// A parse failure also yields null, so a malformed date never aborts the form; the
			 	// ParseException in the signature is never raised from this block.
			 	nnmi_lastupdate_param = null;
				}
			String region_param = networkElementForm.getRegion();
			

		    
			// Set initial values
			NetworkElement networkElement = new NetworkElement();
		    
		    
            // The element id is copied as entered and, unlike the looked-up fields, is not written
            // back to the form.
            networkElement.setNetworkelementid(networkelementid_param);

			// Network id is resolved first because the location lookup below takes its result; the
			// map's "value", "label" and "listOfValues" keys give the selection, its display text
			// and the page's options.
			HashMap hashMap = NetworkElement.networkidListOfValues(connectionobj, networkid_param);
			String pv_networkid = (String)hashMap.get("value");
			String pv_networkid_label = (String)hashMap.get("label");
			ArrayList networkid_list = (ArrayList)hashMap.get("listOfValues");
		
			
			networkElement.setNetworkid(pv_networkid);
			networkElementForm.setNetworkid(pv_networkid);

			request.setAttribute("NetworkIdShowValue", pv_networkid_label);
			request.setAttribute("NetworkIdListOfValues", networkid_list);
			
			networkElement.setName(name_param);
			networkElement.setDescription(description_param);
			

			// Location receives pv_networkid, the network value the helper returned, rather than
			// the raw submitted network id.
			hashMap = NetworkElement.locationListOfValues(connectionobj, location_param, pv_networkid);
			String pv_location = (String)hashMap.get("value");
			String pv_location_label = (String)hashMap.get("label");
			ArrayList location_list = (ArrayList)hashMap.get("listOfValues");
		
			
			networkElement.setLocation(pv_location);
			networkElementForm.setLocation(pv_location);

			request.setAttribute("LocationShowValue", pv_location_label);
			request.setAttribute("LocationListOfValues", location_list);
			
			networkElement.setIp(ip_param);
			networkElement.setManagement_ip(management_ip_param);
			networkElement.setManagementinterface(managementinterface_param);
			// The enabled flag comes from the value captured before the form field was reset.
			networkElement.setPwpolicyenabled(pwpolicyenabled_param);

			// Only the policy itself is looked up, and its resolved value replaces the submitted
			// one on both the bean and the form.
			hashMap = NetworkElement.pwpolicyListOfValues(connectionobj, pwpolicy_param);
			String pv_pwpolicy = (String)hashMap.get("value");
			String pv_pwpolicy_label = (String)hashMap.get("label");
			ArrayList pwpolicy_list = (ArrayList)hashMap.get("listOfValues");
		
			
			networkElement.setPwpolicy(pv_pwpolicy);
			networkElementForm.setPwpolicy(pv_pwpolicy);

			request.setAttribute("PWPolicyShowValue", pv_pwpolicy_label);
			request.setAttribute("PWPolicyListOfValues", pwpolicy_list);
			
			networkElement.setUsernameenabled(usernameenabled_param);
			networkElement.setUsername(username_param);
			networkElement.setPassword(password_param);
			networkElement.setEnablepassword(enablepassword_param);
			networkElement.setEffectiveusernameenabled(effectiveusernameenabled_param);
			networkElement.setEffectiveusername(effectiveusername_param);
			networkElement.setEffectivepassword(effectivepassword_param);
			networkElement.setEffectiveenablepassword(effectiveenablepassword_param);

			// Vendor must be resolved before OS version and element type, because both of those
			// lookups receive pv_vendor.
			hashMap = NetworkElement.vendorListOfValues(connectionobj, vendor_param);
			String pv_vendor = (String)hashMap.get("value");
			String pv_vendor_label = (String)hashMap.get("label");
			ArrayList vendor_list = (ArrayList)hashMap.get("listOfValues");
		
			
			networkElement.setVendor(pv_vendor);
			networkElementForm.setVendor(pv_vendor);

			request.setAttribute("VendorShowValue", pv_vendor_label);
			request.setAttribute("VendorListOfValues", vendor_list);
			

			// The OS version lookup gets the submitted OS version together with the resolved
			// vendor.
			hashMap = NetworkElement.osversionListOfValues(connectionobj, osversion_param, pv_vendor);
			String pv_osversion = (String)hashMap.get("value");
			String pv_osversion_label = (String)hashMap.get("label");
			ArrayList osversion_list = (ArrayList)hashMap.get("listOfValues");
		
			
			networkElement.setOsversion(pv_osversion);
			networkElementForm.setOsversion(pv_osversion);

			request.setAttribute("OSVersionShowValue", pv_osversion_label);
			request.setAttribute("OSVersionListOfValues", osversion_list);
			
			

			// Element type uses the same resolved vendor; its map replaces the OS version entries,
			// which have already been read.
			hashMap = NetworkElement.elementtypeListOfValues(connectionobj, elementtype_param, pv_vendor);
			String pv_elementtype = (String)hashMap.get("value");
			String pv_elementtype_label = (String)hashMap.get("label");
			ArrayList elementtype_list = (ArrayList)hashMap.get("listOfValues");
		
			
			networkElement.setElementtype(pv_elementtype);
			networkElementForm.setElementtype(pv_elementtype);

			request.setAttribute("ElementTypeShowValue", pv_elementtype_label);
			request.setAttribute("ElementTypeListOfValues", elementtype_list);
			
			


			// The remaining fields, including the parsed last-update date, pass through from the
			// form without lookup.
			networkElement.setSerialnumber(serialnumber_param);
			networkElement.setRole(role_param);
			networkElement.setAdminstate(adminstate_param);
			networkElement.setLifecyclestate(lifecyclestate_param);
			networkElement.setRocommunity(rocommunity_param);
			networkElement.setRwcommunity(rwcommunity_param);
			networkElement.setNnmi_uuid(nnmi_uuid_param);
			networkElement.setNnmi_id(nnmi_id_param);
			networkElement.setNnmi_lastupdate(nnmi_lastupdate_param);
			networkElement.setRegion(region_param);
			
		    // Set attribute for the next page
			request.setAttribute("NetworkElement", networkElement);
			// put objects in session
			request.getSession().setAttribute("NetworkElement", networkElement);

			
			// Reached only when every lookup finished without an SQLException.
			forwardName = "success";
     
		}
		catch (SQLException sql_except)
		{
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
		    // A null message becomes the text "null", and newlines are flattened to spaces so the
		    // error text stays on one line.
		    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sql_except.getMessage()).replace('\n', ' '));
		    forwardName = "failure";
		}
		finally
		{
			// Errors from close are ignored so that they cannot override the chosen forward.
			try{ if(connectionobj != null) connectionobj.close(); } catch(Exception ex1){}
		}
	
		// Other runtime exceptions skip this line and propagate after the connection is closed.
		actionForward = mapping.findForward(forwardName);
		return actionForward;
    }
}
