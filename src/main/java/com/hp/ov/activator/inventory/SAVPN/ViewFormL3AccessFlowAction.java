/*
 * Loads one L3 access flow record by service id and hands it to a Struts view. The execute method
 * first requires a logged-in session. It then resolves a DataSource from the request's datasource
 * parameter, opens one connection and reads the record through L3AccessFlow.findByPrimaryKey. On
 * success the record goes to the view as a request attribute. Every error path instead fills
 * ERROR_ACTION and ERROR_MESSAGE and picks a named forward, and the connection is closed in the
 * finally block however the method leaves.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3AccessFlow;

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
 * All of this view's request handling is in the execute override below, which reaches its parent
 * only through the Struts getResources call.
 */
public class ViewFormL3AccessFlowAction extends ViewFormAccessFlowAction implements L3AccessFlowConstants {


/**
 * Returns one of four forwards: nullSession, not-found, failure or success. The mapping has to
 * define each of these names, since findForward is called with them directly.
 */
public ActionForward execute(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse)
		throws IOException, ServletException {

	
	// Check Session Timeout
	HttpSession  session = httpservletrequest.getSession();

	// A session without a user attribute is treated as timed out and sent to nullSession before
	// any parameter or database work happens.
	if ( session == null || session.getAttribute("user") == null) {
		return (actionmapping.findForward("nullSession")) ;
    }
	
	// Starts as failure, so any branch that never reaches the success assignment, including the
	// SQLException handler, ends on the failure forward.
	String forwardstring = "failure";
	// Declared outside the try and left null until a DataSource is found, so the finally block
	// closes it only when one was actually opened.
	Connection connection = null;

	try {
		
		// The mapping must pair this action with an L3AccessFlowForm; the form is read only as the
		// fallback source of the service id.
		L3AccessFlowForm l3accessflowform = (L3AccessFlowForm) actionform;
		getResources(httpservletrequest);

		// Retrieve the datasource name from the request
		String datasourceKey = httpservletrequest.getParameter("datasource");
		// A missing parameter and an empty string are handled alike, by the datasource.empty
		// branch at the end.
		if ((datasourceKey != null) && (!datasourceKey.equals(""))) {

			// A null DataSource for the key leads to the not_found_in_session message rather than
			// to an exception.
			DataSource ds = InventoryTreeServlet.getDatasource(datasourceKey);
			if ( ds != null) {

				//get connection
				connection = ds.getConnection();
				//find the corresponding L3AccessFlow bean
				L3AccessFlow l3accessflow = null;
				// The ServiceId request attribute takes priority over the form field. For example,
				// with no attribute set and a form serviceid of S1 the lookup key is S1, and an
				// empty attribute also falls back to the form.
				String serviceid = (String)httpservletrequest.getAttribute("ServiceId");
				if ( serviceid == null || serviceid.equals(""))
					serviceid = l3accessflowform.getServiceid();

				// A SQLException from this lookup or from getConnection above goes to the catch
				// block, which sets the failure forward.
				l3accessflow = L3AccessFlow.findByPrimaryKey(connection,serviceid);
				

				if ( l3accessflow == null) {
					// Could not find the bean, forward to 'not-found'
					
					httpservletrequest.setAttribute("ERROR_ACTION", 
								httpservletrequest.getRequestURI());
					// Every error branch stores the current request URI as ERROR_ACTION next to a
					// message key in ERROR_MESSAGE.
					httpservletrequest.setAttribute("ERROR_MESSAGE", 
								"jsp.sql.notfound.error");

					// Returning from inside the try still runs the finally block, so the
					// connection is closed on the not-found path too.
					return (actionmapping.findForward("not-found"));
				}

				
					// copy the values read by findByPrimaryKey back onto the bean
					String serviceidReturn = l3accessflow.getServiceid();
					String customeridReturn = l3accessflow.getCustomerid();
					String customerReturn = l3accessflow.getCustomer();
					String servicenameReturn = l3accessflow.getServicename();
					String nameReturn = l3accessflow.getName();
					String vpnnameReturn = l3accessflow.getVpnname();
					String initiationdateReturn = l3accessflow.getInitiationdate();
					String activationdateReturn = l3accessflow.getActivationdate();
					String modificationdateReturn = l3accessflow.getModificationdate();
					String stateReturn = l3accessflow.getState();
					String typeReturn = l3accessflow.getType();
					String addressfamilyReturn = l3accessflow.getAddressfamily();
					String contactpersonReturn = l3accessflow.getContactperson();
					String commentsReturn = l3accessflow.getComments();
					String siteidReturn = l3accessflow.getSiteid();
					String vlanidReturn = l3accessflow.getVlanid();
					String pe_statusReturn = l3accessflow.getPe_status();
					String ce_statusReturn = l3accessflow.getCe_status();
					String accessnw_statusReturn = l3accessflow.getAccessnw_status();
					String asbr_statusReturn = l3accessflow.getAsbr_status();
					String ipnetReturn = l3accessflow.getIpnet();
					String netmaskReturn = l3accessflow.getNetmask();
					String secondaryipnetReturn = l3accessflow.getSecondaryipnet();
					String secondarynetmaskReturn = l3accessflow.getSecondarynetmask();
					String domain_idReturn = l3accessflow.getDomain_id();
					String mdtdataReturn = l3accessflow.getMdtdata();
					String loopaddrReturn = l3accessflow.getLoopaddr();
					String rpReturn = l3accessflow.getRp();					
					boolean ce_based_qosReturn = l3accessflow.getCe_based_qos();
					
					// Setters take the values in the same order the getters read them. A field
					// added to L3AccessFlow needs a matching read and write here to be treated the
					// same way.
					l3accessflow.setServiceid(serviceidReturn );
					l3accessflow.setCustomerid(customeridReturn );
					l3accessflow.setCustomer(customerReturn );
					l3accessflow.setServicename(servicenameReturn );
					l3accessflow.setName(nameReturn );
					l3accessflow.setVpnname(vpnnameReturn );
					l3accessflow.setInitiationdate(initiationdateReturn );
					l3accessflow.setActivationdate(activationdateReturn );
					l3accessflow.setModificationdate(modificationdateReturn );
					l3accessflow.setState(stateReturn );
					l3accessflow.setType(typeReturn );
					l3accessflow.setAddressfamily(addressfamilyReturn );
					l3accessflow.setContactperson(contactpersonReturn );
					l3accessflow.setComments(commentsReturn );
					l3accessflow.setSiteid(siteidReturn );
					l3accessflow.setVlanid(vlanidReturn );
					l3accessflow.setPe_status(pe_statusReturn );
					l3accessflow.setCe_status(ce_statusReturn );
					l3accessflow.setAccessnw_status(accessnw_statusReturn );
					l3accessflow.setAsbr_status(asbr_statusReturn );
					l3accessflow.setIpnet(ipnetReturn );
					l3accessflow.setNetmask(netmaskReturn );
					l3accessflow.setSecondaryipnet(secondaryipnetReturn );
					l3accessflow.setSecondarynetmask(secondarynetmaskReturn );
					l3accessflow.setDomain_id(domain_idReturn );
					l3accessflow.setMdtdata(mdtdataReturn );
					l3accessflow.setLoopaddr(loopaddrReturn );
					l3accessflow.setRp(rpReturn );
					l3accessflow.setCe_based_qos(ce_based_qosReturn );
					// The record is exposed under the request attribute L3AccessFlow, so a page
					// that displays it has to use this exact name.
					httpservletrequest.setAttribute("L3AccessFlow", l3accessflow);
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


	}
 	catch (SQLException sqle) {
            httpservletrequest.setAttribute("ERROR_ACTION", 
                        httpservletrequest.getRequestURI());
            httpservletrequest.setAttribute("ERROR_MESSAGE", 
                        "jsp.sql.query.error");
            // String.valueOf turns a null message into the text null, and newlines become spaces
            // so the text stays on one line; a message a\nb is stored as a b.
            httpservletrequest.setAttribute("EXCEPTION_MESSAGE", 
                        String.valueOf(sqle.getMessage()).replace('\n', ' '));
            
            forwardstring = "failure";
        } 
	finally {
		// Errors while closing are swallowed so they cannot replace the forward already chosen.
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (Exception ex) {
			//ignore exception
		}
	}

	return (actionmapping.findForward(forwardstring));
	}
}
