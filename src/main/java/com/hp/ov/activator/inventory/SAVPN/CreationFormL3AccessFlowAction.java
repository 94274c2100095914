/*
 * Prepares an L3 access flow for a creation form. It first checks that the session holds a user,
 * then runs the parent access-flow action. It then resolves the datasource named by the request's
 * "datasource" parameter and copies the form's fields into an L3AccessFlow bean, which it
 * publishes under "L3AccessFlow" in both the request and the session. The result is the "success"
 * forward, the "failure" forward (with ERROR_ACTION and ERROR_MESSAGE set on the request) or
 * "nullSession" when no user is logged in.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3AccessFlow;

import java.sql.Connection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormL3AccessFlowAction extends CreationFormAccessFlowAction implements L3AccessFlowConstants
{
    public ActionForward execute(ActionMapping mapping, ActionForm actForm, HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException, java.text.ParseException
    {
    	// Both checks must pass; without a session or a "user" attribute nothing else runs and
    	// "nullSession" is returned.
    	if( (request.getSession() != null) && (request.getSession().getAttribute("user") != null) ) {
		    super.execute(mapping, actForm, request, response);
    	// Starts as "failure", so any path that does not reach the end of the success branch
    	// reports failure.
    	String forward = "failure";
		Connection localCon = null;


		try
		{
			// A form of another type throws ClassCastException here; only SQLException is caught
			// below, so that exception leaves the method.
			L3AccessFlowForm theForm = (L3AccessFlowForm) actForm;
			// A null form is replaced by an empty one, so the getters below need no null checks.
			if(theForm == null) theForm = new L3AccessFlowForm();

			javax.sql.DataSource ds = null;
			getResources(request);

			String datasourceName = request.getParameter("datasource");

			// Null and empty names are treated alike. This early return still passes through the
			// finally block, where the connection is still null and nothing is closed.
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
				// The connection is opened only once the datasource is found, and the finally
				// block closes it on every path after this point.
				localCon = ds.getConnection();

				String serviceid = theForm.getServiceid();
				String customerid = theForm.getCustomerid();
				String customer = theForm.getCustomer();
				String servicename = theForm.getServicename();
				String name = theForm.getName();
				String vpnname = theForm.getVpnname();
				String initiationdate = theForm.getInitiationdate();
				String activationdate = theForm.getActivationdate();
				String modificationdate = theForm.getModificationdate();
				String state = theForm.getState();
				String type = theForm.getType();
				// The address family is fixed to IPv4 whatever the form holds.
				String addressfamily = "IPv4";
				String contactperson = theForm.getContactperson();
				String comments = theForm.getComments();
				String siteid = theForm.getSiteid();
				String vlanid = theForm.getVlanid();
				String peStatus = theForm.getPe_status();
				String ceStatus = theForm.getCe_status();
				String anwStatus = theForm.getAccessnw_status();
				String asbrStatus = theForm.getAsbr_status();
				String ipnet = theForm.getIpnet();
				String netmask = theForm.getNetmask();
				String secondaryipnet = theForm.getSecondaryipnet();
				String secondarynetmask = theForm.getSecondarynetmask();
				String domainid = theForm.getDomain_id();
				String mdtdata = theForm.getMdtdata();
				String loopaddr = theForm.getLoopaddr();
				String rp = theForm.getRp();
				// new Boolean(String) gives true only for "true" in any letter case; null, empty
				// or any other text, such as "yes", gives false.
				boolean ceBasedQos = (new Boolean(theForm.getCe_based_qos())).booleanValue();

				L3AccessFlow bean = new L3AccessFlow();
				bean.setServiceid(serviceid);
				bean.setCustomerid(customerid);
				bean.setCustomer(customer);
				bean.setServicename(servicename);
				bean.setName(name);
				bean.setVpnname(vpnname);
				bean.setInitiationdate(initiationdate);
				bean.setActivationdate(activationdate);
				bean.setModificationdate(modificationdate);
				bean.setState(state);
				bean.setType(type);
				bean.setAddressfamily(addressfamily);
				bean.setContactperson(contactperson);
				bean.setComments(comments);
				bean.setSiteid(siteid);
				bean.setVlanid(vlanid);
				bean.setPe_status(peStatus);
				bean.setCe_status(ceStatus);
				bean.setAccessnw_status(anwStatus);
				bean.setAsbr_status(asbrStatus);
				bean.setIpnet(ipnet);
				bean.setNetmask(netmask);
				bean.setSecondaryipnet(secondaryipnet);
				bean.setSecondarynetmask(secondarynetmask);
				bean.setDomain_id(domainid);
				bean.setMdtdata(mdtdata);
				bean.setLoopaddr(loopaddr);
				bean.setRp(rp);
				bean.setCe_based_qos(ceBasedQos);

				// The bean is stored under the same key in the request and the session, so the
				// next page and later requests in this session see the same bean. Any earlier
				// session bean under this key is replaced.
				request.setAttribute("L3AccessFlow", bean);
				request.getSession().setAttribute("L3AccessFlow", bean);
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
			// String.valueOf turns a null message into the text "null", and newlines become spaces
			// so the message stays on one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			forward = "failure";
		}
		finally
		{
			try
			{
				// Close failures are swallowed, so they cannot replace the forward already chosen.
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
