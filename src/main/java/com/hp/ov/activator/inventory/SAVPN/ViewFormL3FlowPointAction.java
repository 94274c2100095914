/*
 * Loads one L3 flow point by termination point id for a Struts view. After a session check it
 * looks up a DataSource named by the datasource request parameter, opens a single connection and
 * calls L3FlowPoint.findByPrimaryKey. A found record is placed on the request for the success
 * forward. Missing datasource, missing record and SQL errors each set ERROR_MESSAGE with a
 * different message key. The connection is released in finally on every exit, including the early
 * not-found return.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3FlowPoint;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormL3FlowPointAction extends ViewFormFlowPointAction implements L3FlowPointConstants {


/**
 * The result is always one of the named forwards nullSession, not-found, failure or success,
 * looked up on the given mapping.
 */
public ActionForward execute(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse)
		throws IOException, ServletException {

	
	// Check Session Timeout
	HttpSession  session = httpservletrequest.getSession();

	// Without a user attribute in the session the request is routed to nullSession, and no
	// database connection is opened.
	if ( session == null || session.getAttribute("user") == null) {
		return (actionmapping.findForward("nullSession")) ;
    }
	
	// Defaulting to failure covers both datasource error branches and the SQLException handler
	// without each needing its own return.
	String forwardstring = "failure";
	// Stays null unless getConnection succeeds, which is what the finally block checks before
	// closing.
	Connection connection = null;

	try {
		
		// The form has to be an L3FlowPointForm; it supplies the id only when the request
		// attribute is absent or empty.
		L3FlowPointForm l3flowpointform = (L3FlowPointForm) actionform;
		getResources(httpservletrequest);

		// Retrieve the datasource name from the request
		String datasourceKey = httpservletrequest.getParameter("datasource");
		// Both a null and an empty datasource parameter fall through to the datasource.empty
		// message.
		if ((datasourceKey != null) && (!datasourceKey.equals(""))) {

			DataSource ds = InventoryTreeServlet.getDatasource(datasourceKey);
			// A key that InventoryTreeServlet cannot resolve yields null here and is reported with
			// the not_found_in_session message.
			if ( ds != null) {

				//get connection
				connection = ds.getConnection();
				//find the corresponding L3FlowPoint bean
				L3FlowPoint l3flowpoint = null;
				// The TerminationPointId request attribute is checked first. If it is null or "",
				// the form's terminationpointid is used, so a request whose attribute holds TP7
				// looks up TP7 whatever the form says.
				String terminationpointid = (String)httpservletrequest.getAttribute("TerminationPointId");
				if ( terminationpointid == null || terminationpointid.equals(""))
					terminationpointid = l3flowpointform.getTerminationpointid();

				l3flowpoint = L3FlowPoint.findByPrimaryKey(connection,terminationpointid);
				

				// A null result means no record for that id; the early return below still passes
				// through finally, which closes the connection.
				if ( l3flowpoint == null) {
					// Could not find the bean, forward to 'not-found'
					
					httpservletrequest.setAttribute("ERROR_ACTION", 
								httpservletrequest.getRequestURI());
					// Error branches pair the request URI in ERROR_ACTION with a message key in
					// ERROR_MESSAGE.
					httpservletrequest.setAttribute("ERROR_MESSAGE", 
								"jsp.sql.notfound.error");

					return (actionmapping.findForward("not-found"));
				}

				
					// copy the values read by findByPrimaryKey back onto the bean
					String terminationpointidReturn = l3flowpoint.getTerminationpointid();
					String attachmentidReturn = l3flowpoint.getAttachmentid();
					String vrfnameReturn = l3flowpoint.getVrfname();
					String pe_interfaceipReturn = l3flowpoint.getPe_interfaceip();
					String pe_interfacesecondaryipReturn = l3flowpoint.getPe_interfacesecondaryip();
					String ce_interfaceipReturn = l3flowpoint.getCe_interfaceip();
					String ce_interfacesecondaryipReturn = l3flowpoint.getCe_interfacesecondaryip();
					String protocolReturn = l3flowpoint.getProtocol();
					String ospf_idReturn = l3flowpoint.getOspf_id();
					String rip_idReturn = l3flowpoint.getRip_id();
					// maximum_prefix, priority and vrrp_group_id travel as int, and soo_configured
					// and qoschildenabled as boolean, so these fields always carry a value and are
					// never null on the way through.
					int maximum_prefixReturn = l3flowpoint.getMaximum_prefix();					
					String staticroutesReturn = l3flowpoint.getStaticroutes();
					boolean soo_configuredReturn = l3flowpoint.getSoo_configured();
					String ratelimit_inReturn = l3flowpoint.getRatelimit_in();
					String qosprofile_inReturn = l3flowpoint.getQosprofile_in();
					String ratelimit_outReturn = l3flowpoint.getRatelimit_out();
					String qosprofile_outReturn = l3flowpoint.getQosprofile_out();
					boolean qoschildenabledReturn = l3flowpoint.getQoschildenabled();
					String mcarReturn = l3flowpoint.getMcar();					
					String mcosReturn = l3flowpoint.getMcos();
					String loopbackidReturn = l3flowpoint.getLoopbackid();
					String masterReturn = l3flowpoint.getMaster();
					int priorityReturn = l3flowpoint.getPriority();					
					int vrrp_group_idReturn = l3flowpoint.getVrrp_group_id();					
					String usagemodeReturn = l3flowpoint.getUsagemode();
					
					// Each setter is fed the value its getter returned above; adding a field to
					// L3FlowPoint means adding both a read and a write here.
					l3flowpoint.setTerminationpointid(terminationpointidReturn );
					l3flowpoint.setAttachmentid(attachmentidReturn );
					l3flowpoint.setVrfname(vrfnameReturn );
					l3flowpoint.setPe_interfaceip(pe_interfaceipReturn );
					l3flowpoint.setPe_interfacesecondaryip(pe_interfacesecondaryipReturn);
					l3flowpoint.setCe_interfaceip(ce_interfaceipReturn );
					l3flowpoint.setCe_interfacesecondaryip(ce_interfacesecondaryipReturn);					
					l3flowpoint.setProtocol(protocolReturn );
					l3flowpoint.setOspf_id(ospf_idReturn );
					l3flowpoint.setRip_id(rip_idReturn );
					l3flowpoint.setMaximum_prefix(maximum_prefixReturn );					
					l3flowpoint.setStaticroutes(staticroutesReturn );
					l3flowpoint.setSoo_configured(soo_configuredReturn );
					l3flowpoint.setRatelimit_in(ratelimit_inReturn );					
					l3flowpoint.setQosprofile_in(qosprofile_inReturn );
					l3flowpoint.setRatelimit_out(ratelimit_outReturn );
					l3flowpoint.setQosprofile_out(qosprofile_outReturn );
					l3flowpoint.setQoschildenabled(qoschildenabledReturn);
					l3flowpoint.setMcar(mcarReturn );					
					l3flowpoint.setMcos(mcosReturn );
					l3flowpoint.setLoopbackid(loopbackidReturn );
					l3flowpoint.setMaster(masterReturn );
					l3flowpoint.setPriority(priorityReturn );
					l3flowpoint.setVrrp_group_id(vrrp_group_idReturn);					
					l3flowpoint.setUsagemode(usagemodeReturn );					
										
					// The page behind the success forward has to read the record under the request
					// attribute name L3FlowPoint.
					httpservletrequest.setAttribute("L3FlowPoint", l3flowpoint);
					forwardstring = "success";
			}
			else {
				// Datasource bean could not be found
				httpservletrequest.setAttribute("ERROR_ACTION", 
							httpservletrequest.getRequestURI());
				httpservletrequest.setAttribute("ERROR_MESSAGE", 
							"datasource.not_found_in_session.errorMessage");
				
				forwardstring = "failure";
			}

		}
		else {
			// Datasource key is null or empty
			httpservletrequest.setAttribute("ERROR_ACTION", 
						httpservletrequest.getRequestURI());
			httpservletrequest.setAttribute("ERROR_MESSAGE", 
						"datasource.empty.errorMessage");
			
			forwardstring = "failure";
		}


	} catch (SQLException sqle) {
            httpservletrequest.setAttribute("ERROR_ACTION", 
                        httpservletrequest.getRequestURI());
            httpservletrequest.setAttribute("ERROR_MESSAGE", 
                        "jsp.sql.query.error");
            // A null exception message is stored as the text null, and line breaks are flattened
            // to spaces so the message fits on one line.
            httpservletrequest.setAttribute("EXCEPTION_MESSAGE", 
                        String.valueOf(sqle.getMessage()).replace('\n', ' '));
            
            forwardstring = "failure";
	} finally {
		// Any exception from close is ignored so it cannot change the forward already chosen.
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (Exception ex) {
			//ignore exception
		}
	}

	// forwardstring here is either success or failure; the nullSession and not-found forwards
	// return earlier.
	return (actionmapping.findForward(forwardstring));
	}
}
