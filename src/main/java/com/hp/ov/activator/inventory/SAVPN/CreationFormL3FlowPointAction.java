/*
 * Prepares an L3 flow point for a creation form. It first checks that the session holds a user and
 * runs the parent flow-point action. It then resolves the datasource named by the "datasource"
 * request parameter and copies the form into an L3FlowPoint bean, turning three numeric text
 * fields into ints and two flags into booleans. The bean is published under "L3FlowPoint" in the
 * request and the session. The forward is "success", "failure" with error attributes, or
 * "nullSession" when no user is logged in.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3FlowPoint;

import java.sql.Connection;
import java.text.NumberFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormL3FlowPointAction extends CreationFormFlowPointAction implements L3FlowPointConstants
{
    public ActionForward execute(ActionMapping mapping, ActionForm actForm, HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException, java.text.ParseException
    {
    	// Without a session or a logged-in "user" nothing else runs and "nullSession" is returned.
    	if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {
    		super.execute(mapping, actForm, request, response);
    		String forward = "failure";
    		Connection localCon = null;

    		try
    		{
    			// A form of another type throws ClassCastException, which is not caught here
    			// because only SQLException is handled.
    			L3FlowPointForm theForm = (L3FlowPointForm) actForm;
    			if(theForm == null) theForm = new L3FlowPointForm();

    			javax.sql.DataSource ds = null;
    			getResources(request);
    			String datasourceName = request.getParameter("datasource");

    			// Null and empty names both fail early. The finally block still runs, but there is
    			// no connection yet to close.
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
    				// The connection is opened only after the datasource lookup succeeds and is
    				// closed in the finally block.
    				localCon = ds.getConnection();
    				String terminationPointId = theForm.getTerminationpointid();
    				String attachmentId = theForm.getAttachmentid();
    				String vrfName = theForm.getVrfname();
    				String peIntrfcIp = theForm.getPe_interfaceip();
    				String peIntrfcScndIp = theForm.getPe_interfacesecondaryip();
    				String ceIntrfcIp = theForm.getCe_interfaceip();
    				String ceIntrfcScndIp = theForm.getCe_interfacesecondaryip();
    				String proto = theForm.getProtocol();
    				String ospfId = theForm.getOspf_id();
    				String ripId = theForm.getRip_id();
    				int maxPrefix = 0;
					try {
						// An absent or empty value gives 0. Otherwise NumberFormat parses in the
						// default locale and intValue truncates. With a US locale, "1,000" becomes
						// 1000, "12abc" becomes 12 and "3.7" becomes 3, while text with no leading
						// number, such as "abc", throws and the catch sets 0.
						maxPrefix = (theForm.getMaximum_prefix()!=null)&&(!theForm.getMaximum_prefix().equals(""))?
								NumberFormat.getInstance().parse(theForm.getMaximum_prefix()).intValue():0;
					} catch (Exception e) {
						maxPrefix = 0;
					}
    				String statRoutes = theForm.getStaticroutes();
    				// Only "true" in any letter case gives true; null or any other text gives
    				// false.
    				boolean sooConfigured = (new Boolean(theForm.getSoo_configured())).booleanValue();
    				String rlimitIn = theForm.getRatelimit_in();
    				String qosPlcyIn = theForm.getQosprofile_in();
    				String rlimitOut = theForm.getRatelimit_out();
    				String qosPlcyOut = theForm.getQosprofile_out();
    				boolean hqosEnabled = (new Boolean(theForm.getQoschildenabled())).booleanValue();
    				String mCar = theForm.getMcar();
    				String mCos = theForm.getMcos();
    				String lpBckId = theForm.getLoopbackid();

    				String master = theForm.getMaster();

    				// These are left without an initial value because each try/catch below assigns
    				// them on every path.
    				int pri;
    				int grpId;

					try {
						// Same rule as the maximum prefix: an empty or unparseable priority
						// becomes 0, and a decimal such as "100.9" is truncated to 100.
						pri = (theForm.getPriority()!=null)&&(!theForm.getPriority().equals(""))?
							NumberFormat.getInstance().parse(theForm.getPriority()).intValue():0;
					} catch (Exception e) {
						pri = 0;
					}
					try {
						// The VRRP group id also falls back to 0 when it is blank or cannot be
						// parsed.
						grpId = (theForm.getVrrp_group_id()!=null)&&(!theForm.getVrrp_group_id().equals(""))?
								NumberFormat.getInstance().parse(theForm.getVrrp_group_id()).intValue():0;
					} catch (Exception e) {
						grpId = 0;
					}

    				String usageMode = theForm.getUsagemode();

    				L3FlowPoint bean = new L3FlowPoint();
    				bean.setTerminationpointid(terminationPointId);
    				bean.setAttachmentid(attachmentId);
    				bean.setVrfname(vrfName);
    				bean.setPe_interfaceip(peIntrfcIp);
    				bean.setPe_interfacesecondaryip(peIntrfcScndIp);
    				bean.setCe_interfaceip(ceIntrfcIp);
    				bean.setCe_interfacesecondaryip(ceIntrfcScndIp);
    				bean.setProtocol(proto);
    				bean.setOspf_id(ospfId);
    				bean.setRip_id(ripId);
    				bean.setMaximum_prefix(maxPrefix);
    				bean.setStaticroutes(statRoutes);
    				bean.setSoo_configured(sooConfigured);
    				bean.setRatelimit_in(rlimitIn);
    				bean.setQosprofile_in(qosPlcyIn);
    				bean.setRatelimit_out(rlimitOut);
    				bean.setQosprofile_out(qosPlcyOut);
    				bean.setQoschildenabled(hqosEnabled);
    				bean.setMcar(mCar);
    				bean.setMcos(mCos);
    				bean.setLoopbackid(lpBckId);
    				bean.setMaster(master);
    				bean.setPriority(pri);
    				bean.setVrrp_group_id(grpId);
    				bean.setUsagemode(usageMode);

    				// The bean is stored in the request for this page and in the session for later
    				// requests, replacing any earlier "L3FlowPoint" bean.
    				request.setAttribute("L3FlowPoint", bean);
    				request.getSession().setAttribute("L3FlowPoint", bean);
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
    			// A null message becomes the text "null", and line breaks become spaces.
    			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
    			forward = "failure";
    		}
    		finally
    		{
    			try
    			{
    				// Errors while closing are ignored, so the forward chosen above is still
    				// returned.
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
