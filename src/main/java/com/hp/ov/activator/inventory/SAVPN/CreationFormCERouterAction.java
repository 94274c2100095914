/*
 * Prepares a CERouter creation form. After running the parent network element creation action, it
 * reads every submitted field, converts the flag and date fields, and fills a new CERouter. With
 * the open connection it then fetches the scheduling policy value, label and choices, the region
 * of the router's network, that region's locations and all scheduling policies, and exposes each
 * as a request attribute. The bean is stored as "CERouter" in the request and the session. A
 * missing session user goes to "nullSession"; a missing or unknown datasource or an SQLException
 * goes to "failure", and the connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.cr.inventory.Location;
import com.hp.ov.activator.cr.inventory.Network;
import com.hp.ov.activator.inventory.CRModel.CreationFormNetworkElementAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.CERouter;
import com.hp.ov.activator.vpn.inventory.SchedulingPolicy;

import java.io.IOException;
import java.sql.Connection;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormCERouterAction extends CreationFormNetworkElementAction
implements CERouterConstants
{
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException {
		// The session check runs before the parent action, so the parent never sees a request
		// without a "user".
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
		       return mapping.findForward("nullSession"); 

		// The parent runs on the same mapping, form and request; its returned forward is discarded
		// and this method chooses its own.
		super.execute(mapping, form, request, response);
		String target = "failure";
		Connection conn = null;
		ActionForward forward = null;
		// A new formatter per request, so no SimpleDateFormat instance is shared between threads.
		// "HH" is the 24-hour field, so "12:30:00" parses as half past noon.
		java.text.SimpleDateFormat nnmi_lastupdateSDF = new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		Date nnmi_lastupdate = null;
		
		try {
			CERouterForm cERouterForm = (CERouterForm) form;
			if (cERouterForm == null)
				cERouterForm = new CERouterForm();
			getResources(request);
			String ds = request.getParameter("datasource");
			// A missing parameter and an empty one are handled alike, so no datasource lookup is
			// tried.
			if (ds == null || ds.equals("")) {
				target = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.empty.errorMessage");
				forward = mapping.findForward(target);
				
			}
			else {
				javax.sql.DataSource datasource = InventoryTreeServlet.getDatasource(ds);
				if (datasource != null) {
					conn = datasource.getConnection();
					String networkid = cERouterForm.getNetworkid();
					String networkelementid = cERouterForm.getNetworkelementid();
					String name = cERouterForm.getName();
					String description = cERouterForm.getDescription();
					String region = cERouterForm.getRegion();
					String regionc = cERouterForm.getRegionce();
					String location = cERouterForm.getLocation();
					String ip = cERouterForm.getIp();
					String management_ip = cERouterForm.getManagement_ip();
					String managementinterface = cERouterForm.getManagementinterface();
					// new Boolean(String) is true only for "true" in any case, so "TRUE" gives
					// true while "on", "yes" or null give false.
					boolean pwpolicyenabled = (new Boolean(cERouterForm.getPwpolicyenabled())).booleanValue();
					// Once read, the form's flag is set back to "false", so the form no longer
					// carries the submitted value. The same is done for skipactivation but not for
					// the other flags.
					cERouterForm.setPwpolicyenabled("false");
					String pwpolicyenabledc = cERouterForm.getPwpolicyenabledc();
					String pwpolicy = cERouterForm.getPwpolicy();
					boolean usernameenabled = (new Boolean(cERouterForm.getUsernameenabled())).booleanValue();
					String usernameenabledc = cERouterForm.getUsernameenabledc();
					String username = cERouterForm.getUsername();
					String password = cERouterForm.getPassword();
					String enablepassword = cERouterForm.getEnablepassword();
					String vendor = cERouterForm.getVendor();
					String osversion = cERouterForm.getOsversion();
					String elementtype = cERouterForm.getElementtype();
					String serialnumber = cERouterForm.getSerialnumber();
					String role = cERouterForm.getRole();
					String adminstate = cERouterForm.getAdminstate();
					String lifecyclestate = cERouterForm.getLifecyclestate();
					// The backup flag is converted the same way but left unchanged on the form.
					boolean backup = (new Boolean(cERouterForm.getBackup())).booleanValue();
					String backupc = cERouterForm.getBackupc();
					String schpolicynameNone = "-none-";
					boolean skipactivation = (new Boolean(cERouterForm.getSkipactivation())).booleanValue();
					cERouterForm.setSkipactivation("false");
					String rocommunity = cERouterForm.getRocommunity();
					String rwcommunity = cERouterForm.getRwcommunity();
					String managed = cERouterForm.getManaged();
                    String managedc = cERouterForm.getManagedc();
                    String ce_loopbackpool = cERouterForm.getCe_loopbackpool();
                    String nnmi_uuid = cERouterForm.getNnmi_uuid();
                    String nnmi_id = cERouterForm.getNnmi_id();
        			// Only a null or empty string skips parsing. Text that does not match
        			// "dd-MM-yyyy HH:mm:ss", such as a date without a time, throws, is caught and
        			// leaves null.
        			try { if (cERouterForm.getNnmi_lastupdate() == null || cERouterForm.getNnmi_lastupdate().equals("")) nnmi_lastupdate = null;   
					else	nnmi_lastupdate = new Date(nnmi_lastupdateSDF.parse(cERouterForm.getNnmi_lastupdate()).getTime()); }
           			catch (Exception e){ nnmi_lastupdate = null ;} 
                    String effectivepassword = cERouterForm.getEffectivepassword();
                    // Same conversion as the other flags: only "true", ignoring case, gives true.
                    boolean effectiveusernameenabled = (new Boolean (cERouterForm.getEffectiveusernameenabled())).booleanValue();
                    String effectiveusername = cERouterForm.getEffectiveusername();
                    String effectiveenablepassword = cERouterForm.getEffectiveenablepassword();
                        // isDynamic
                  boolean isdynamic = (new Boolean (cERouterForm.getIsdynamic())).booleanValue();
					
					CERouter cERouter = new CERouter();

					cERouter.setNetworkid(networkid);
					cERouter.setNetworkelementid(networkelementid);
					cERouter.setName(name);
					cERouter.setDescription(description);
					cERouter.setRegion(region);
 					cERouter.setRegionce(regionc);
 					cERouter.setLocation(location);
					cERouter.setIp(ip);
					cERouter.setManagement_ip(management_ip);
					cERouter.setManagementinterface(managementinterface);
					cERouter.setPwpolicyenabled(pwpolicyenabled);
					cERouter.setPwpolicyenabledc(pwpolicyenabledc);
				 	cERouter.setPwpolicy(pwpolicy);
					cERouter.setUsernameenabled(usernameenabled);
					cERouter.setUsernameenabledc(usernameenabledc);
				 	cERouter.setUsername(username);
					cERouter.setPassword(password);
					cERouter.setEnablepassword(enablepassword);
					cERouter.setVendor(vendor);
					cERouter.setOsversion(osversion);
					cERouter.setElementtype(elementtype);
					cERouter.setSerialnumber(serialnumber);
				 	cERouter.setRole(role);
					cERouter.setAdminstate(adminstate);
					cERouter.setLifecyclestate(lifecyclestate);
					cERouter.setBackup(backup);
					cERouter.setBackupc(backupc);
					
					// Values are read from the raw map by key and cast. A missing key gives null,
					// and a value of another type fails the cast with a ClassCastException that
					// this method does not catch.
					HashMap map = CERouter.schpolicynameListOfValues(conn, schpolicynameNone);
					String schpolicyname = (String)map.get("value");
					String schpolicynameshowvalue = (String)map.get("label");
					ArrayList schpolicynamelistofvalues = (ArrayList)map.get("listOfValues");			
					
					
					cERouter.setSchpolicyname(schpolicyname);
					// The form gets the same policy name as the bean, so the two agree when the
					// page is rendered.
					cERouterForm.setSchpolicyname(schpolicyname);
					request.setAttribute("SchPolicyNameShowValue", schpolicynameshowvalue);
					request.setAttribute("SchPolicyNameListOfValues", schpolicynamelistofvalues);
					
					cERouter.setSkipactivation(skipactivation);
 					cERouter.setRocommunity(rocommunity);
					cERouter.setRwcommunity(rwcommunity);
					cERouter.setManaged(managed);
                    cERouter.setManagedc(managedc);
                    cERouter.setCe_loopbackpool(ce_loopbackpool);
                    cERouter.setNnmi_uuid(nnmi_uuid);
                    cERouter.setNnmi_id(nnmi_id);
                    cERouter.setNnmi_lastupdate(nnmi_lastupdate);
                    cERouter.setEffectivepassword(effectivepassword);
                    cERouter.setEffectiveusernameenabled(effectiveusernameenabled);
                    cERouter.setEffectiveusername(effectiveusername);
                    cERouter.setEffectiveenablepassword(effectiveenablepassword);
                    
                    // isDynamic
                    
                    cERouter.setIsdynamic(isdynamic);

					request.setAttribute("CERouter", cERouter);
					// The session copy stays readable by later requests after this one ends.
					request.getSession().setAttribute("CERouter", cERouter);
					

					// Load regions and locations lists
					Network network = Network.findByNetworkid(conn, cERouter.getNetworkid());
					// The region stays empty unless a network is found and its region is
					// non-empty. With no network, locations are looked up for the empty region.
					String networkRegion = "";
					if (network != null && !network.getRegion().equalsIgnoreCase("")) {
						networkRegion = network.getRegion();
					}
					request.setAttribute("REGION", networkRegion);
					Location[] locations = Location.findByRegion(conn, networkRegion);
					// Only an empty string triggers the default; a null location is left as is.
					// With no location found for the region, the location stays empty.
					if ("".equals(cERouter.getLocation()) && locations.length > 0) {
						// The default is the text form of the first location in the order
						// returned.
						cERouter.setLocation(locations[0].toString());
					}
					request.setAttribute("LOCATIONS", locations);
					
					// Load scheduling policy list
					request.setAttribute("SCHPOLICY", SchedulingPolicy.findAll(conn));
					
					
					target = "success";

					forward = mapping.findForward(target);
				}
				else
				{
					target = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"datasource.not_found_in_session.errorMessage");
					forward = mapping.findForward(target);
				}
			}
 		} 
		catch (java.sql.SQLException e) {
				
				target = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// String.valueOf turns a null message into "null", and newlines become spaces so
				// the text stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
				forward = mapping.findForward(target);
		} 						
		finally {
			// A failure while closing is swallowed, so it cannot replace the forward already
			// chosen.
			try {
				if (conn != null) {
					conn.close();
				}
			} 
			catch (Exception e){}
		}
		return forward;
	}
}
