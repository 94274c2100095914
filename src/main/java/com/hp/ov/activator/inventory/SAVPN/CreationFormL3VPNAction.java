/*
 * Prepares an L3 VPN for a creation form. It first checks that the session holds a user and runs
 * the parent VPN action. It then resolves the datasource named by the "datasource" request
 * parameter and copies the form's service, customer, date, QoS, topology and route-target fields
 * into an L3VPN bean. The bean is published under "L3VPN" in the request and the session. The
 * forward is "success", "failure" with ERROR_ACTION and ERROR_MESSAGE set, or "nullSession" when
 * no user is logged in.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3VPN;

import java.sql.Connection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormL3VPNAction extends CreationFormVPNAction implements L3VPNConstants 
{
    public ActionForward execute(ActionMapping mapping, ActionForm actForm, HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException, java.text.ParseException
    {
    	// Both a session and a "user" attribute are required; otherwise only the "nullSession"
    	// forward is returned.
    	if( (request.getSession() != null) && (request.getSession().getAttribute("user") != null) ) {
    		super.execute(mapping, actForm, request, response);
    		String forward = "failure";
    		Connection localCon = null;

    		try
    		{
    			// A form of another type throws ClassCastException, which leaves the method
    			// because only SQLException is caught.
    			L3VPNForm theForm = (L3VPNForm) actForm;
    			if(theForm == null) theForm = new L3VPNForm();

    			javax.sql.DataSource ds = null;
    			getResources(request);
    			String datasourceName = request.getParameter("datasource");

    			// Null and empty names fail alike. The early return still runs the finally block,
    			// which finds no connection to close.
    			if( (datasourceName == null) || (datasourceName.equals("")))
    			{
    				forward = "failure";
    				request.setAttribute("ERROR_ACTION", request.getRequestURI());
    				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
    				return mapping.findForward(forward);
    			}

    			ds = InventoryTreeServlet.getDatasource(datasourceName);

    			if(ds != null)
    			{
    				// Opened only once the datasource is found; the finally block closes it
    				// whether the steps below succeed or throw.
    				localCon = ds.getConnection();
    				String serviceId = theForm.getServiceid();
    				String customerId = theForm.getCustomerid();
    				String customer = theForm.getCustomer();
    				String contactPerson = theForm.getContactperson();
    				String serviceName = theForm.getServicename();
    				String name = theForm.getName();
    				String initiationDate = theForm.getInitiationdate();
    				String activationDate = theForm.getActivationdate();
    				String modificationDate = theForm.getModificationdate();
    				String qosProfPe = theForm.getQosprofile_pe();
    				String qosProfCe = theForm.getQosprofile_ce();
    				String state = theForm.getState();
    				String type = theForm.getType();
    				// The address family is always set to IPv4; the form's value is not read.
    				String addressfamily = "IPv4";
    				String vpnTopologyType = theForm.getVpntopologytype();
    				String rcFlag = theForm.getRcflag();
    				String multicast = theForm.getMulticast();
    				String parentId = theForm.getParentid();
    				String rtExport = theForm.getRtexport();
    				String rtImport = theForm.getRtimport();
    				String comments = theForm.getComments();

    				L3VPN bean = new L3VPN();
    				bean.setServiceid(serviceId);
    				bean.setCustomerid(customerId);
    				bean.setCustomer(customer);
    				bean.setContactperson(contactPerson);
    				bean.setServicename(serviceName);
    				bean.setName(name);
    				bean.setInitiationdate(initiationDate);
    				bean.setActivationdate(activationDate);
    				bean.setModificationdate(modificationDate);
    				bean.setQosprofile_pe(qosProfPe);
    				bean.setQosprofile_ce(qosProfCe);
    				bean.setState(state);
    				bean.setType(type);
    				bean.setAddressfamily(addressfamily);
    				bean.setVpntopologytype(vpnTopologyType);
    				bean.setRcflag(rcFlag);
    				bean.setMulticast(multicast);
    				bean.setParentid(parentId);
    				bean.setRtexport(rtExport);
    				bean.setRtimport(rtImport);
    				bean.setComments(comments);

    				// The same bean goes into the request for the next page and into the session
    				// for later requests, replacing any earlier "L3VPN" bean.
    				request.setAttribute("L3VPN", bean);
    				request.getSession().setAttribute("L3VPN", bean);
    				forward = "success";
    			}
    			else
    			{
    				request.setAttribute("ERROR_ACTION", request.getRequestURI());
    				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
    				forward = "failure";
    			}

    		}
    		catch(java.sql.SQLException sqle)
    		{
    			request.setAttribute("ERROR_ACTION", request.getRequestURI());
    			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
    			// String.valueOf gives "null" for a missing message, and newlines become spaces so
    			// the text stays on one line.
    			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
    			forward = "failure";
    		}
    		finally
    		{
    			try
    			{
    				// Close errors are swallowed so the forward already chosen is still returned.
    				if(localCon != null) localCon.close();
    			}
    			catch(Exception ignored) { }
    		}

    		return mapping.findForward(forward);
    	}
    	else {
    		return mapping.findForward("nullSession");
    	}
    }
}
