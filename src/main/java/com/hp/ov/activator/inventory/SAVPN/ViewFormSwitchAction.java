/*
 * Loads one Switch network element by id from the data source named in the request and stores the
 * bean under the request attribute "Switch". Besides writing each property back onto the bean,
 * execute resolves seven coded fields through Switch list-of-values lookups: networkid, location,
 * pwpolicy, vendor, osversion, elementtype and schpolicyname. Each lookup returns a value, a
 * display label and a list of choices. The value goes into both the bean and the form bean, while
 * the label and the list become request attributes. The session check, data source handling,
 * forwards and error attributes follow the same steps as the site view action, and the connection
 * is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Switch;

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
 * Inherits from the CRModel network element view action, but this execute does its whole job
 * itself and does not call the superclass.
 */
public class ViewFormSwitchAction extends com.hp.ov.activator.inventory.CRModel.ViewFormNetworkElementAction implements SwitchConstants {


	/**
	 * Process execution of the ViewFormSwitchAction.
	 */
    public ActionForward execute(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response
    )
        throws IOException, ServletException
    {
		// Without a "user" attribute in the session the method returns "nullSession" before
		// touching the form bean or the database.
		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
			return mapping.findForward("nullSession");

		String forwardPage = "failure";
		Connection con = null;

		try
		{
			//
			// Get the form bean of this request
			//
			SwitchForm formBeanSwitch = (SwitchForm)form;


			//
			// Get resources
			//
			getResources(request);


			//
			// Obtain data source parameter
			//
			String datasource = request.getParameter("datasource");

			// An absent or empty data source name ends the request here with a message key for the
			// error page. No connection exists yet, so finally has nothing to close.
			if ((datasource == null) || (datasource.equals("")))
			{
				forwardPage = "failure";

				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

				return mapping.findForward(forwardPage);
			}


			//
			// Obtain database connection
			//
			DataSource ds = InventoryTreeServlet.getDatasource(datasource);

			if(ds != null)
			{
				// This single connection serves the record lookup and all seven list-of-values
				// lookups, and it is closed in finally whether the method returns normally,
				// returns "not-found" or fails with an SQLException.
				con = ds.getConnection();

				// The "NetworkElementId" request attribute wins over the form. The form bean's
				// network element id is used only when the attribute is null or empty, so
				// attribute null with form value "E7" looks up "E7".
				String pk = ((String)request.getAttribute("NetworkElementId")); 
				if(pk == null || pk.equals(""))
					pk = formBeanSwitch.getNetworkelementid();
				Switch beanSwitch = Switch.findByPrimaryKey(con,pk);

				// check whether item exists - if not exit immediately with "not-found"
				if(beanSwitch == null)
				{
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				
					return mapping.findForward("not-found");
				}

				// All properties are captured before any setter runs, so each lookup below
				// receives the code stored on the record.
				String networkId = beanSwitch.getNetworkid();
				String networkelementId = beanSwitch.getNetworkelementid();
				String name = beanSwitch.getName();
				String description	= beanSwitch.getDescription();
				String region = beanSwitch.getRegion();
				String regionswitch = beanSwitch.getRegionswitch();
				String location = beanSwitch.getLocation();
				String ip = beanSwitch.getIp();
				String management_ip = beanSwitch.getManagement_ip();
				String managementinterface = beanSwitch.getManagementinterface();
				boolean pwpolicyenabled = beanSwitch.getPwpolicyenabled();
				String pwpolicyenabledc = beanSwitch.getPwpolicyenabledc();
				String pwpolicy = beanSwitch.getPwpolicy();
				boolean usernameenabled = beanSwitch.getUsernameenabled();
				String usernameenabledc = beanSwitch.getUsernameenabledc();
				String username = beanSwitch.getUsername();
				String password = beanSwitch.getPassword();
				String enablepassword = beanSwitch.getEnablepassword();
				String vendor = beanSwitch.getVendor();
				String osversion = beanSwitch.getOsversion();
				String elementtype = beanSwitch.getElementtype();
				String serialnumber = beanSwitch.getSerialnumber();
				String role = beanSwitch.getRole();
				String adminstate = beanSwitch.getAdminstate();
				String lifecyclestate = beanSwitch.getLifecyclestate();
				boolean backup = beanSwitch.getBackup();
				String backupc = beanSwitch.getBackupc();
				String schpolicyname = beanSwitch.getSchpolicyname();
				boolean skipactivation = beanSwitch.getSkipactivation();
				String rocommunity = beanSwitch.getRocommunity();
				String rwcommunity = beanSwitch.getRwcommunity();
				String nnmi_uuid = beanSwitch.getNnmi_uuid();
				String nnmi_id = beanSwitch.getNnmi_id();
				Date nnmi_lastupdate_as_date = beanSwitch.getNnmi_lastupdate_as_date();
				String effectivepassword = beanSwitch.getEffectivepassword();
				boolean effectiveusernameenabled = beanSwitch.getEffectiveusernameenabled();
				String effectiveusername = beanSwitch.getEffectiveusername();
				String effectiveenablepassword = beanSwitch.getEffectiveenablepassword();
				boolean isdynamic = beanSwitch.getIsdynamic();
				
				// The returned map is read under the keys "value", "label" and "listOfValues". A
				// key absent from the map yields null from get, and the casts pass that null
				// through.
				HashMap _networkid_map = Switch.networkidListOfValuesByPrimaryKey(con,networkId);
				String networkidValue = (String)_networkid_map.get("value");
				String networkidShowValue = (String)_networkid_map.get("label");
				ArrayList networkidListOfValues = (ArrayList)_networkid_map.get("listOfValues");
				// The looked-up value replaces the network id on both the record bean and the form
				// bean, so the two hold the same value.
				beanSwitch.setNetworkid(networkidValue);
				formBeanSwitch.setNetworkid(networkidValue);
				// The label and the choice list go to request attributes named after the field,
				// here NetworkIdShowValue and NetworkIdListOfValues.
				request.setAttribute("NetworkIdShowValue",networkidShowValue);
				request.setAttribute("NetworkIdListOfValues",networkidListOfValues);
				// Fields without a lookup are written back unchanged from the locals captured
				// above.
				beanSwitch.setNetworkelementid(networkelementId);
				beanSwitch.setName(name);
				beanSwitch.setDescription(description);
				beanSwitch.setRegion(region);
				beanSwitch.setRegionswitch(regionswitch);
				// Location and, further down, pwpolicy, vendor, osversion, elementtype and
				// schpolicyname repeat the same steps: a three-key lookup, an update of both
				// beans, then a ShowValue and a ListOfValues request attribute with a
				// field-specific prefix.
				HashMap _location_map = Switch.locationListOfValuesByPrimaryKey(con,location);
				String locationValue = (String)_location_map.get("value");
				String locationShowValue = (String)_location_map.get("label");
				ArrayList locationListOfValues = (ArrayList)_location_map.get("listOfValues");
				beanSwitch.setLocation(locationValue);
				formBeanSwitch.setLocation(locationValue);
				request.setAttribute("LocationShowValue",locationShowValue);
				request.setAttribute("LocationListOfValues",locationListOfValues);
				beanSwitch.setIp(ip);
				beanSwitch.setManagement_ip(management_ip);
				beanSwitch.setManagementinterface(managementinterface);
				beanSwitch.setPwpolicyenabled(pwpolicyenabled);
				beanSwitch.setPwpolicyenabledc(pwpolicyenabledc);
				HashMap _pwpolicy_map = Switch.pwpolicyListOfValuesByPrimaryKey(con,pwpolicy);
				String pwpolicyValue = (String)_pwpolicy_map.get("value");
				String pwpolicyShowValue = (String)_pwpolicy_map.get("label");
				ArrayList pwpolicyListOfValues = (ArrayList)_pwpolicy_map.get("listOfValues");
				beanSwitch.setPwpolicy(pwpolicyValue);
				formBeanSwitch.setPwpolicy(pwpolicyValue);
				request.setAttribute("PWPolicyShowValue",pwpolicyShowValue);
				request.setAttribute("PWPolicyListOfValues",pwpolicyListOfValues);
				beanSwitch.setUsernameenabled(usernameenabled);
				beanSwitch.setUsernameenabledc(usernameenabledc);
				beanSwitch.setUsername(username);
				beanSwitch.setPassword(password);
				beanSwitch.setEnablepassword(enablepassword);
				HashMap _vendor_map = Switch.vendorListOfValuesByPrimaryKey(con,vendor);
				String vendorValue = (String)_vendor_map.get("value");
				String vendorShowValue = (String)_vendor_map.get("label");
				ArrayList vendorListOfValues = (ArrayList)_vendor_map.get("listOfValues");
				beanSwitch.setVendor(vendorValue);
				formBeanSwitch.setVendor(vendorValue);
				request.setAttribute("VendorShowValue",vendorShowValue);
				request.setAttribute("VendorListOfValues",vendorListOfValues);
				HashMap _osversion_map = Switch.osversionListOfValuesByPrimaryKey(con,osversion);
				String osversionValue = (String)_osversion_map.get("value");
				String osversionShowValue = (String)_osversion_map.get("label");
				ArrayList osversionListOfValues = (ArrayList)_osversion_map.get("listOfValues");
				beanSwitch.setOsversion(osversionValue);
				formBeanSwitch.setOsversion(osversionValue);
				request.setAttribute("OSVersionShowValue",osversionShowValue);
				request.setAttribute("OSVersionListOfValues",osversionListOfValues);
				HashMap _elementtype_map = Switch.elementtypeListOfValuesByPrimaryKey(con,elementtype);
				String elementtypeValue = (String)_elementtype_map.get("value");
				String elementtypeShowValue = (String)_elementtype_map.get("label");
				ArrayList elementtypeListOfValues = (ArrayList)_elementtype_map.get("listOfValues");
				beanSwitch.setElementtype(elementtypeValue);
				formBeanSwitch.setElementtype(elementtypeValue);
				request.setAttribute("ElementTypeShowValue",elementtypeShowValue);
				request.setAttribute("ElementTypeListOfValues",elementtypeListOfValues);
				beanSwitch.setSerialnumber(serialnumber);
				beanSwitch.setRole(role);
				beanSwitch.setAdminstate(adminstate);
				beanSwitch.setLifecyclestate(lifecyclestate);
				beanSwitch.setBackup(backup);
				beanSwitch.setBackupc(backupc);
				HashMap _schpolicyname_map = Switch.schpolicynameListOfValuesByPrimaryKey(con,schpolicyname);
				String schpolicynameValue = (String)_schpolicyname_map.get("value");
				String schpolicynameShowValue = (String)_schpolicyname_map.get("label");
				ArrayList schpolicynameListOfValues = (ArrayList)_schpolicyname_map.get("listOfValues");
				beanSwitch.setSchpolicyname(schpolicynameValue);
				formBeanSwitch.setSchpolicyname(schpolicynameValue);
				request.setAttribute("SchPolicyNameShowValue",schpolicynameShowValue);
				request.setAttribute("SchPolicyNameListOfValues",schpolicynameListOfValues);
				beanSwitch.setSkipactivation(skipactivation);
				beanSwitch.setRocommunity(rocommunity);
				beanSwitch.setRwcommunity(rwcommunity);
				beanSwitch.setNnmi_uuid(nnmi_uuid);
				beanSwitch.setNnmi_id(nnmi_id);
				// The Date read through getNnmi_lastupdate_as_date goes to setNnmi_lastupdate;
				// this is the one property here whose getter and setter names differ.
				beanSwitch.setNnmi_lastupdate(nnmi_lastupdate_as_date);
				beanSwitch.setEffectivepassword(effectivepassword);
				beanSwitch.setEffectiveusernameenabled(effectiveusernameenabled);
				beanSwitch.setEffectiveusername(effectiveusername);
				beanSwitch.setEffectiveenablepassword(effectiveenablepassword);
				beanSwitch.setIsdynamic(isdynamic);
				
				// Stored only after every lookup has run, so the attribute carries the resolved
				// codes rather than the stored ones.
				request.setAttribute("Switch", beanSwitch);

				forwardPage = "success";
			}
			else
			{
				// An unknown data source name sets a different message key from the empty-name
				// case, so the error page can tell the two apart.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

				forwardPage = "failure";
			}
		}
        catch(SQLException sqle)
        {
			//
			// SQL related error
			//

			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// A null message becomes the text "null", and newlines become spaces, keeping the
			// stored text on one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));

		    forwardPage = "failure";
        }
        finally 
        {
            try
           	{
           		// Close failures are ignored, so the forward chosen above is always the one
           		// returned.
           		if (con != null) con.close();
           	}
       		catch (Exception ignoreIt) {
       		}
       
        }
         
		return mapping.findForward(forwardPage);
	}


}
