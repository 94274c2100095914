/*
 * Builds a step-by-step Struts form for moving the services on one source interface onto another
 * interface. The action checks the session and the datasource, loads the source interface and its
 * inbound rate limit, then fills option maps for regions, networks, PEs and candidate interfaces
 * in that order. It returns "success" early while the next choice (region, network or PE) is still
 * empty, so each resubmission of the form goes one level deeper. The same InterfaceRecoveryBean is
 * placed on the request, and on most paths on the session too. Candidate PEs are filtered by VLAN
 * overlap, and candidate interfaces by type, vendor, OS and bandwidth against the service rate.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.cr.inventory.ElementComponent;
import com.hp.ov.activator.cr.inventory.Interface;
import com.hp.ov.activator.cr.inventory.Network;
import com.hp.ov.activator.cr.inventory.NetworkElement;
import com.hp.ov.activator.cr.inventory.Region;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.FlowPoint;
import com.hp.ov.activator.vpn.inventory.InterfaceRecovered;
import com.hp.ov.activator.vpn.inventory.PERouter;
import com.hp.ov.activator.vpn.inventory.RateLimit;
import com.hp.ov.activator.vpn.inventory.Service;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that serves every stage of the interface recovery selection page, driven by which
 * target fields the submitted form already carries.
 */
public class CreationFormInterfaceRecoveryAction extends Action implements InterfaceRecoveryConstants {
	
	/**
	 * Reads the targets from the form and the terminationpointid and datasource parameters, then
	 * walks the region, network, PE and interface stages. Each early return still runs the finally
	 * block, which closes the connection.
	 */
	public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
		throws IOException, ServletException, ParseException
	{
		// Only a missing "user" attribute sends the request to the nullSession forward.
		if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
			// Stays "failure" unless the full path through the interface stage completes; every
			// other success path returns directly.
			String forward = "failure";
			Connection connection = null;

			try {
				String targetRegion = null;
				String targetNetwork = null;
				String targetPE = null;
				// With no form, all three targets stay null, so the first stop after the region
				// list is taken.
				InterfaceRecoveryForm interfaceForm = (InterfaceRecoveryForm) form;
				if(interfaceForm == null) {
		            interfaceForm = new InterfaceRecoveryForm();
				}
				else {
					targetRegion = interfaceForm.getTargetRegion();
					targetNetwork = interfaceForm.getTargetNetwork();
					targetPE = interfaceForm.getTargetPE();
				}

				// Get the necessary attributes
				String terminationPointId = request.getParameter("terminationpointid");
				String dataSourceName = request.getParameter("datasource");
				InterfaceRecoveryBean bean = new InterfaceRecoveryBean();
				// A missing or blank datasource name ends the request before any connection is
				// opened.
				if(dataSourceName == null || dataSourceName.equals("")) {
					forward = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");

					return mapping.findForward(forward);
				}
				else {
					DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceName) ;
					if (dataSource == null) {
						forward = "failure";
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");

						return mapping.findForward(forward);
					}

					// Released in the finally block, on early returns as well.
					connection = dataSource.getConnection();

					// Get the interface table information
					Interface theInterface = Interface.findByPrimaryKey(connection, terminationPointId);
					
					// By default, it is 2M (high rate).
					boolean isHighRateOfService = true;
					// Stays 0 when there is no flow point or rate limit, so the bandwidth check
					// further down never rejects an interface that has a parsable, non-negative
					// bandwidth.
					long interfacerate = 0;
					FlowPoint fp = FlowPoint.findByTerminationpointid(connection, terminationPointId);
					RateLimit ratelimit = null;
					if(fp != null) {
						// Uses the flow point's inbound rate limit to classify the service.
						ratelimit = RateLimit.findByPrimaryKey(connection, fp.getRatelimit_in());
						if(ratelimit != null) {
							// The threshold is 2,000,000, so an average bandwidth of 512000 marks
							// the service low rate and 2000000 keeps it high rate.
							if (2000000L <= ratelimit.getAveragebw()) {
								isHighRateOfService = true;
							} else {
								isHighRateOfService = false;
							}
							interfacerate = ratelimit.getAveragebw();
						}
					}
					
					// A null interface means the id did not resolve, and that leads to the error
					// branch.
					if (theInterface != null) {
						String targetNetworkElementId = theInterface.getNe_id();
						String interfaceType = theInterface.getType();   
						String interfaceName = theInterface.getName();   
						// Chooses between the Trunk and Available candidate filters; a null usage
						// state throws there and is reported through the generic exception
						// handler.
						String usageState = theInterface.getUsagestate();

						bean.setSourceinterface(interfaceName);
						
						// Services found
						String servicesFilter =  " SERVICEID IN ( " +
								                 " SELECT SITEID " +
								                 " FROM V_ACCESSFLOW AF , V_FLOWPOINT FP , CR_INTERFACE RI " +
								                 " WHERE FP.TERMINATIONPOINTID = RI.TERMINATIONPOINTID " +
								                 " AND FP.ATTACHMENTID = AF.SERVICEID " +
								                 " AND ((RI.TERMINATIONPOINTID = '" + escapeSqlLiteral(terminationPointId) + "' " +
								                 " AND RI.USAGESTATE != 'SubIfPresent') " +
								                 " OR RI.PARENTIF = '" + escapeSqlLiteral(terminationPointId) + "' " +
								                 " ))";
						// Selects services whose id matches the site id of access flows on flow
						// points either of this interface (unless its usage state is SubIfPresent)
						// or of any interface whose parent is this one.
						Service [] services = Service.findAll(connection, servicesFilter);
						// Recovery makes no sense without services, so an empty result is reported
						// as a failure.
						if(services == null || services.length == 0) {
						    String msg = "No services available";

						    forward = "failure";
						    request.setAttribute("ERROR_ACTION", request.getRequestURI());
						    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
						    request.setAttribute("EXCEPTION_MESSAGE", msg);

							return mapping.findForward(forward);
						}
						else { 
							// Set the available services
						    ArrayList serviceNames = new ArrayList();
						    // Only service names are kept for display in the bean.
						    for(int i=0; i<services.length; i++) {
							    serviceNames.add(services[i].getServicename());
						    }
						    bean.setServices(serviceNames);
						    
							// Set the available regions
						    Region [] regions = Region.findAll(connection);
						    if (regions != null) {
						    	// Every option map holds an integer key mapped to a two-element
						    	// list of label then value; key 0 is a blank pair, so the dropdown
						    	// starts unselected. Regions use their name as both label and
						    	// value, so the submitted targetRegion is a region name.
						    	HashMap targetRegionOptions = new HashMap();
								ArrayList option = new ArrayList();
								option.add("");
								option.add("");
						    	targetRegionOptions.put(0, option);
						    	for(int i=0; i<regions.length; i++) {
									option = new ArrayList();

									option.add(regions[i].getName());
									option.add(regions[i].getName());
									targetRegionOptions.put(i+1, option);
						    	}

						    	// Store the available regions
						    	bean.setTargetRegionOptions(targetRegionOptions);
						    }
						    
						    // No region chosen yet: show the page with the region list only.
						    if(targetRegion == null || targetRegion.equals("")) {
								// Passes the refreshTreeRimid parameter through the session for
								// the page that follows.
								request.getSession().setAttribute("refreshTreeRimid", request.getParameter("refreshTreeRimid"));
								request.setAttribute("InterfaceRecoveryBean", bean);
								request.getSession().setAttribute("InterfaceRecoveryBean", bean);

								return mapping.findForward("success");
						    }
						    
						    bean.setTargetRegion(targetRegion);
							// Set the available networks
						    Network [] networks = Network.findByRegion(connection, targetRegion, " type = 'Network'");
						    if (networks != null) {
						    	HashMap targetNetworkOptions = new HashMap();
								ArrayList option = new ArrayList();
								option.add("");
								option.add("");
						    	targetNetworkOptions.put(0, option);
						    	for(int i=0; i<networks.length; i++) {
									option = new ArrayList();

									option.add(networks[i].getName());
									// The value is the network id, which PERouter.findByNetworkid
									// uses in the next stage.
									option.add(networks[i].getNetworkid());
									targetNetworkOptions.put(i+1, option);
						    	}

						    	// Store the available networks
						    	bean.setTargetNetworkOptions(targetNetworkOptions);
						    }
						    
						    // Region chosen but no network yet: show the page with the network
						    // list.
						    if(targetNetwork == null || targetNetwork.equals("")) {
								request.getSession().setAttribute("refreshTreeRimid", request.getParameter("refreshTreeRimid"));
								request.setAttribute("InterfaceRecoveryBean", bean);
								request.getSession().setAttribute("InterfaceRecoveryBean", bean);

								return mapping.findForward("success");
						    }

						    bean.setTargetNetwork(targetNetwork);
							// Set the available network elements
						    PERouter [] pes = PERouter.findByNetworkid(connection, targetNetwork);
						    if (pes != null) {
						    	HashMap targetPEOptions = new HashMap();
								ArrayList option = new ArrayList();
								option.add("");
								option.add("");
						    	targetPEOptions.put(0, option);
						    	// Filter upfront VLANs not compliant
						    	int index = 0;
						    	// The separate index keeps keys contiguous when PEs are skipped.
						    	// For example, with three PEs where the second fails the VLAN
						    	// check, the keys are 1 and 2. The source interface's own NE is
						    	// always offered without a VLAN check.
						    	for(int i=0; i<pes.length; i++) {
						    		// Pick the NE of the source interface or a PE without VLANs in common with the source interface
								    if(targetNetworkElementId.equals(pes[i].getNetworkelementid()) || isVLANCompliant(connection, terminationPointId, pes[i].getNetworkelementid())) {								
										option = new ArrayList();
										option.add(pes[i].getName());
										option.add(pes[i].getNetworkelementid());
										targetPEOptions.put(index+1, option);
										index++;
								    }
						    	}

						    	// Store the available network elements
						    	bean.setTargetPEOptions(targetPEOptions);
						    }

						    // Network chosen but no PE yet: show the page with the PE list.
						    if(targetPE == null || targetPE.equals("")) {
								request.getSession().setAttribute("refreshTreeRimid", request.getParameter("refreshTreeRimid"));
								request.setAttribute("InterfaceRecoveryBean", bean);
								request.getSession().setAttribute("InterfaceRecoveryBean", bean);

								return mapping.findForward("success");
						    }

						    bean.setTargetPE(targetPE);
						    
						    String interfaceFilter = "";
						    // A Trunk source needs Ready trunk interfaces without timeslots. Any
						    // other source needs Ready, Available interfaces. Both must share the
						    // source interface type.
						    if(usageState.equals("Trunk")) {
						    	interfaceFilter = " CRModel#Interface.ACTIVATIONSTATE = 'Ready' " + 
						    	                  " AND CRModel#Interface.USAGESTATE = 'Trunk' "
						    	                  +
						    	                  " AND CRModel#Interface.TIMESLOTS IS NULL " +
						    	                  " AND CRModel#Interface.Type = '" + escapeSqlLiteral(interfaceType) + "' ";
						    }
						    else {
						    	interfaceFilter = " CRModel#Interface.ACTIVATIONSTATE = 'Ready' " + 
						    					  " AND CRModel#Interface.USAGESTATE  = 'Available' "
						    					  + 
						                          " AND CRModel#Interface.Type = '" + escapeSqlLiteral(interfaceType) + "' ";
						    }
						   
							// Set the available interfaces
						    Interface [] interfaces = Interface.findByNe_id(connection, targetPE, interfaceFilter);
						    // A null or empty result takes the noInterfaces branch at the end.
						    if (interfaces != null && interfaces.length != 0) {
						    	HashMap targetInterfaceMap = new HashMap();
								ArrayList option = null;
								int index = 0;
								
						    	// The target PE's network element supplies the vendor and OS
						    	// version used in the skip test below.
						    	NetworkElement targetNetworkElementOS = NetworkElement.findByNetworkelementid(connection, targetPE);
								boolean isSameInterfaceType = false;
								boolean noEnoughBandwidth = false ;
						    	for(int i=0; i<interfaces.length; i++) {
									option = new ArrayList();

									// Check the same type should be selected to recover.
									ElementComponent ec = ElementComponent.findByElementcomponentid(connection,interfaces[i].getEc_id());
									// Skips a candidate in two cases. First, the service is low
									// rate and the candidate is a non-Ethernet Port on a Cisco
									// element that is not CiscoXR. Second, the source type is
									// Serial, the target is not CiscoXR, and the source and
									// candidate differ in the type of their parent component.
									if(((!isHighRateOfService) // if service is less than 2M
											&& interfaces[i] != null // if interfaces[i] is not null
											&& interfaces[i].getName() != null 
											&& !interfaces[i].getName().startsWith("Ethernet") // keep the Ethernet interfaces
											&& targetNetworkElementOS != null 
											&& "Cisco".equals(targetNetworkElementOS.getVendor()) 
											&& !"CiscoXR".equals(targetNetworkElementOS.getOsversion())
											&& ec != null 
											&& "Port".equals(ec.getEctype()) // if port
									   ) || (
										"Serial".equals(interfaceType)
										&& interfaces[i] != null
										&& !"CiscoXR".equals(targetNetworkElementOS.getOsversion())
										&& !RecoveryUtils.isSameParentECType(connection, theInterface.getTerminationpointid(), interfaces[i].getTerminationpointid()) )){
										continue;
									}
									// Records that at least one candidate passed the type test;
									// the empty-result branch uses this to choose its message.
									isSameInterfaceType = true;
									
									// Filter for all interfaces has no bw
									String bandwidth;
									long bw;
									try {
										bandwidth = interfaces[i].getBandwidth();
										// Long.valueOf throws on a null or non-numeric bandwidth,
										// and that candidate is then skipped. For example, a rate
										// of 1000000 against a bandwidth of "512000" skips the
										// interface and sets noEnoughBandwidth.
										bw = Long.valueOf(bandwidth);
										if(interfacerate > bw){
											noEnoughBandwidth = true;
											System.out.println("The service rate limit: " + interfacerate + " is greater than the interface bandwidth: " + bandwidth + " for interface: " + interfaces[i].getName());
											continue;
										}
									}catch(Exception e) {
										System.out.println("Ignoring interface with null/empty bandwidth: " + interfaces[i].getName());
										continue; 
									}
									
									option.add(interfaces[i].getName());
									option.add(interfaces[i].getTerminationpointid());
									System.out.println("Adding to targetInterfaceMap[" + index + "]: " + interfaces[i].getName() + "(" + interfaces[i].getTerminationpointid() + ")");
									// Unlike the other option maps, keys here start at 0 with no
									// blank entry.
									targetInterfaceMap.put(index, option);
									index++;
						    	}

						    	System.out.println("targetInterfaceMap size: " + targetInterfaceMap.size());
						    	// When nothing qualifies, the cause is chosen in order. If no
						    	// candidate passed the type test, the 2M error is shown.
						    	// Otherwise, if any candidate lacked bandwidth, the bandwidth
						    	// error is shown. Otherwise, every candidate had an unreadable
						    	// bandwidth, and noInterfaces is set. These paths put the bean on
						    	// the request only.
						    	if(targetInterfaceMap.size() == 0) {
						    		if(!isSameInterfaceType){
										request.setAttribute("ERROR_ACTION", request.getRequestURI());
										request.setAttribute("ERROR_MESSAGE", "recovery.error.2M");
										request.getSession().setAttribute("refreshTreeRimid", request.getParameter("refreshTreeRimid"));
										request.setAttribute("InterfaceRecoveryBean", bean);
	
										return mapping.findForward("success");
						    		}
						    		else if(noEnoughBandwidth){
										request.setAttribute("ERROR_ACTION", request.getRequestURI());
										request.setAttribute("ERROR_MESSAGE", "recovery.error.no.enough.bandwidth");
										request.getSession().setAttribute("refreshTreeRimid", request.getParameter("refreshTreeRimid"));
										request.setAttribute("InterfaceRecoveryBean", bean);
	
										return mapping.findForward("success");
						    		}
						    		else{
					    				request.getSession().setAttribute("refreshTreeRimid", request.getParameter("refreshTreeRimid"));
										request.setAttribute("InterfaceRecoveryBean", bean);
										request.setAttribute("noInterfaces", true);
										
							    		return mapping.findForward("success");
						    		}
						    	}
						    	
						    	// Store the available interfaces
						    	bean.setTargetInterfaceOptions(targetInterfaceMap);
								// Records the source termination point and its NE so the following
								// submission knows what is being recovered.
								bean.setTerminationid(terminationPointId);
								bean.setNeid(targetNetworkElementId);
								request.getSession().setAttribute("refreshTreeRimid", request.getParameter("refreshTreeRimid"));
								request.setAttribute("InterfaceRecoveryBean", bean);
								request.getSession().setAttribute("InterfaceRecoveryBean", bean);
							    int countDidRecovery = 0 ;
							    // Counts existing recovery records for this source; a positive
							    // count is exposed to the page as PREVIOUS_EXECUTION_FAILED.
							    countDidRecovery = InterfaceRecovered.findAllCount(connection, "SOURCETPID ='" + escapeSqlLiteral(terminationPointId) + "'");
							    if(countDidRecovery > 0 ){
					    		    request.setAttribute("PREVIOUS_EXECUTION_FAILED", countDidRecovery);
							    }

								// The only assignment of "success" to forward, which is returned
								// after the finally block.
								forward = "success";
						    }
						    else { // zero interfaces found
								// No candidate interfaces on the chosen PE; the page shows the
								// noInterfaces state instead of an error.
								request.getSession().setAttribute("refreshTreeRimid", request.getParameter("refreshTreeRimid"));
								request.setAttribute("InterfaceRecoveryBean", bean);
								request.setAttribute("noInterfaces", true);

					    		return mapping.findForward("success");
						    }	    
						}			    					    
					} 		
					else { // the interface was not found
					    // Reached when no interface matches the terminationpointid, and reported
					    // as a query failure.
					    String msg = "Unable to process IR for: " +
					                 "RouterInterface" + terminationPointId +
										"\n" + "Potential reasons for failure are: " +
										"\n\n" + "     - The name of the object in the inventoryTree.xml file is incorrect." +
										"\n" + "     - A parameter name in the inventoryTree.xml file is incorrect." +
										"\n" + "     - The requested data may have previously been deleted.";

					    forward = "failure";
					    request.setAttribute("ERROR_ACTION", request.getRequestURI());
					    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
					    request.setAttribute("EXCEPTION_MESSAGE", msg);
					}
				}
			} catch (SQLException e) {
				// Newlines are flattened to spaces, and String.valueOf turns a null message into
				// the text "null".
				e.printStackTrace();
	            forward = "failure";
			    request.setAttribute("ERROR_ACTION", request.getRequestURI());
			    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
			} catch (Exception e) {
				e.printStackTrace();
	    		forward = "failure";
			    request.setAttribute("ERROR_ACTION", request.getRequestURI());
			    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			    request.setAttribute("EXCEPTION_MESSAGE", e.getMessage());
			} finally {
				// Close failures are swallowed so they cannot replace the forward already chosen.
				try { if (connection != null) connection.close(); } catch (Exception ignore) {}
			}

			return mapping.findForward(forward); // Return value is a ActionForward instance.
		}
		else { // there is a problem with the session information
			// A missing "user" attribute means there is no logged-in session.
			return mapping.findForward("nullSession");
		}
	}
	
	// Doubles single quotes so the value can be placed inside a quoted SQL literal
	private static String escapeSqlLiteral(String value) {
		// For example, eth'0 becomes eth''0; a null value stays null and is concatenated as the
		// text null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Returns false only when a VLAN id of an interface under parentInterfaceId also appears among
	 * the non-null VLAN ids on interfaces of neId. For example, [100, 200] against [200, 300]
	 * leaves [200] after retainAll and rejects the PE. If either query throws, the default of true
	 * is returned and the PE is kept.
	 */
	private boolean isVLANCompliant(Connection conn, String parentInterfaceId,  String neId) {
		boolean isVLANCompliant = true;
		PreparedStatement ps = null;
		PreparedStatement ps1 = null;
		ResultSet rs = null;
		ResultSet rs1 = null;		

		try {
			ArrayList vlanList = new ArrayList();
			ArrayList neVlanList = new ArrayList();

			// Find all the VLANs associated to the interfaces contained by the parent interface
			ps = conn.prepareStatement("select itf.vlanid from cr_terminationpoint tp, cr_interface itf where tp.terminationpointid = itf.terminationpointid and itf.parentif = ?");
			ps.setString(1, parentInterfaceId);
			rs = ps.executeQuery();
			
			while(rs.next())  {
			    vlanList.add(rs.getString(1));
			}
			
			// Find all the VLANs already used on the target PE to check for duplicates
			ps1 = conn.prepareStatement("select itf.vlanid from cr_terminationpoint tp, cr_interface itf where tp.terminationpointid = itf.terminationpointid and tp.terminationpointid IN (select terminationpointid from cr_terminationpoint where ne_id = ?) and itf.vlanid IS NOT NULL");
			ps1.setString(1, neId);
			rs1 = ps1.executeQuery();
			
			while(rs1.next())  {
			    neVlanList.add(rs1.getString(1));			    
			}
			
			// Compare the lists and check for duplicates	
			vlanList.retainAll(neVlanList);
			
			// Ids are compared as strings through equals; null ids from the first list can never
			// match, because the second query excludes nulls.
			if(vlanList.size() > 0) {
				isVLANCompliant = false;
			}
		} catch (SQLException sqle) {
			System.out.println("SQLException inside isVLANCompliant(): " + sqle);
		} catch (Exception e) {
			System.out.println("Exception inside isVLANCompliant(): " + e);
		} finally {
		    // A statement that was never opened leaves rs or ps null; the resulting exception is
		    // swallowed like any close error.
		    try { rs.close(); } catch (Exception ignore) { }
		    try { ps.close(); } catch (Exception ignore) { }
		    try { rs1.close(); } catch (Exception ignore) { }
		    try { ps1.close(); } catch (Exception ignore) { }
		}

		return isVLANCompliant;
	}
	
}
