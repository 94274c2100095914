/*
 * Loads one L3 VPN record by service id for display through Struts. After confirming a logged-in
 * session, execute resolves a DataSource from the datasource request parameter, opens one
 * connection and calls L3VPN.findByPrimaryKey. A found record is stored on the request and the
 * success forward is chosen. Missing datasource, missing record and SQL errors each record the
 * request URI and a message key before choosing a forward. The finally block closes the connection
 * whichever way execute leaves.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3VPN;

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

/**
 * execute is overridden in full here; its only call into the parent chain is getResources.
 */
public class ViewFormL3VPNAction extends ViewFormVPNAction implements L3VPNConstants {


/**
 * Possible forwards are nullSession, not-found, failure and success, and the mapping must define
 * all four.
 */
public ActionForward execute(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse)
		throws IOException, ServletException {

	
	// Check Session Timeout
	HttpSession  session = httpservletrequest.getSession();

	// A session lacking the user attribute counts as timed out and goes to nullSession without
	// touching the database.
	if ( session == null || session.getAttribute("user") == null) {
		return (actionmapping.findForward("nullSession")) ;
    }
	
	// failure is the default, so the two datasource error branches and the SQL handler all end on
	// it.
	String forwardstring = "failure";
	// null until getConnection succeeds; the finally block checks this before closing.
	Connection connection = null;

	try {
		
		// The cast needs an L3VPNForm, which is read only for the fallback service id.
		L3VPNForm l3vpnform = (L3VPNForm) actionform;
		getResources(httpservletrequest);

		// Retrieve the datasource name from the request
		String datasourceKey = httpservletrequest.getParameter("datasource");
		// A missing datasource parameter and an empty one end in the same datasource.empty branch.
		if ((datasourceKey != null) && (!datasourceKey.equals(""))) {

			DataSource ds = InventoryTreeServlet.getDatasource(datasourceKey);
			// An unknown datasource key gives null here and the not_found_in_session message.
			if ( ds != null) {

				//get connection
				connection = ds.getConnection();
				//find the corresponding L3VPN bean
				L3VPN l3vpn = null;
				// The ServiceId request attribute is tried first, so a request carrying V1 looks
				// up V1 even if the form holds another id; null or "" falls back to the form's
				// serviceid.
				String serviceid = (String)httpservletrequest.getAttribute("ServiceId");
				if ( serviceid == null || serviceid.equals(""))
					serviceid = l3vpnform.getServiceid();

				l3vpn = L3VPN.findByPrimaryKey(connection,serviceid);
				

				// No VPN for the key sends the request to not-found, and the finally block still
				// runs on this return.
				if ( l3vpn == null) {
					// Could not find the bean, forward to 'not-found'
					
					httpservletrequest.setAttribute("ERROR_ACTION", 
								httpservletrequest.getRequestURI());
					// Error branches store the request URI as ERROR_ACTION and a message key as
					// ERROR_MESSAGE.
					httpservletrequest.setAttribute("ERROR_MESSAGE", 
								"jsp.sql.notfound.error");

					return (actionmapping.findForward("not-found"));
				}

				
					// copy the values read by findByPrimaryKey back onto the bean
					String serviceidReturn = l3vpn.getServiceid();
					String customeridReturn = l3vpn.getCustomerid();
					String customerReturn = l3vpn.getCustomer();
					String contactpersonReturn = l3vpn.getContactperson(); 
					String servicenameReturn = l3vpn.getServicename();
					String nameReturn = l3vpn.getName();
					String initiationdateReturn = l3vpn.getInitiationdate();
					String activationdateReturn = l3vpn.getActivationdate();
					String modificationdateReturn = l3vpn.getModificationdate();
					String qosprofile_peReturn = l3vpn.getQosprofile_pe();
					String qosprofile_ceReturn = l3vpn.getQosprofile_ce();
					String stateReturn = l3vpn.getState();
					String typeReturn = l3vpn.getType();
					String addressfamilyReturn = l3vpn.getAddressfamily();
					String vpntopologytypeReturn = l3vpn.getVpntopologytype();
					String rcflagReturn = l3vpn.getRcflag();					
					String multicastReturn = l3vpn.getMulticast();
					String parentidReturn = l3vpn.getParentid();
					String rtexportReturn = l3vpn.getRtexport();
					String rtimportReturn = l3vpn.getRtimport();
					String commentsReturn = l3vpn.getComments();
					
					// Setters run in the same order as the getters above; a new L3VPN field needs
					// a read and a matching write here.
					l3vpn.setServiceid(serviceidReturn );
					l3vpn.setCustomerid(customeridReturn );
					l3vpn.setCustomer(customerReturn );
					l3vpn.setContactperson(contactpersonReturn );
					l3vpn.setServicename(servicenameReturn );
					l3vpn.setName(nameReturn );
					l3vpn.setInitiationdate(initiationdateReturn );
					l3vpn.setActivationdate(activationdateReturn );
					l3vpn.setModificationdate(modificationdateReturn );
					l3vpn.setQosprofile_pe(qosprofile_peReturn );
					l3vpn.setQosprofile_ce(qosprofile_ceReturn );
					l3vpn.setState(stateReturn );
					l3vpn.setType(typeReturn );
					l3vpn.setAddressfamily(addressfamilyReturn );
					l3vpn.setVpntopologytype(vpntopologytypeReturn );
					l3vpn.setRcflag(rcflagReturn );
					l3vpn.setMulticast(multicastReturn );
					l3vpn.setParentid(parentidReturn );
					l3vpn.setRtexport(rtexportReturn );
					l3vpn.setRtimport(rtimportReturn );
					l3vpn.setComments(commentsReturn );										
					
					
					
					// The record is exposed under the request attribute L3VPN, which any page
					// showing it has to use.
					httpservletrequest.setAttribute("L3VPN", l3vpn);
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
            // String.valueOf maps a null message to the text null, and line breaks become spaces,
            // so a\nb is stored as a b.
            httpservletrequest.setAttribute("EXCEPTION_MESSAGE", 
                        String.valueOf(sqle.getMessage()).replace('\n', ' '));
            
            forwardstring = "failure";
	} finally {
		// Errors from close are swallowed so they cannot replace the forward already chosen.
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (Exception ex) {
			//ignore exception
		}
	}

	// At this point forwardstring is success or failure; the other two forwards return earlier.
	return (actionmapping.findForward(forwardstring));
	}
}
