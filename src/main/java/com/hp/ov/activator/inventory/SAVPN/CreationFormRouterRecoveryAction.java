/*
 * Builds the router recovery form one step at a time for a Struts page, using the source network
 * element named by the "sourceneid" request parameter. For each top-level interface of that
 * element that carries services, it fills one shared RouterRecoveryBean with service names, then
 * region, network and PE options. It returns "success" as soon as the form lacks the next choice.
 * Once a target PE is chosen, it screens that PE's interfaces by rate limit, vendor, component
 * type and bandwidth and offers those that match per row. One JDBC connection is shared by every
 * lookup and closed in the finally block, and the bean goes to both request and session so the
 * page can redisplay it.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.cr.inventory.ElementComponent;
import com.hp.ov.activator.cr.inventory.Interface;
import com.hp.ov.activator.cr.inventory.Location;
import com.hp.ov.activator.cr.inventory.NetworkElement;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.FlowPoint;
import com.hp.ov.activator.vpn.inventory.InterfaceRecovered;
import com.hp.ov.activator.vpn.inventory.Network;
import com.hp.ov.activator.vpn.inventory.PERouter;
import com.hp.ov.activator.vpn.inventory.RateLimit;
import com.hp.ov.activator.vpn.inventory.Region;
import com.hp.ov.activator.vpn.inventory.Service;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormRouterRecoveryAction	extends Action
										implements RouterRecoveryConstants
{
	
	/**
	 * Runs the whole form step per request and returns "failure" only for setup or query errors or
	 * when no source interface has services. Validation problems found after services exist still
	 * forward to "success" with error attributes, so the form is shown again.
	 */
	public ActionForward execute(ActionMapping mapping,
            					   ActionForm form,
            					   HttpServletRequest request,
            					   HttpServletResponse response)
										throws IOException, ServletException, ParseException
	{
		// Without a "user" attribute in the session the action stops before touching the
		// datasource.
		if(request.getSession()==null || request.getSession().getAttribute("user")==null)
			return (mapping.findForward("nullSession"));
		
		// Stays "failure" unless some source interface with services reaches the end of its
		// processing or an early return sets "success".
		String target = "failure";
		
		Connection connection = null;
		
		System.out.println("#### New execution ####");
				
		try
		{
			String targetRegion = null;
			String targetNetwork = null;
			String targetPe = null;
			
			RouterRecoveryForm routerRecoveryForm = (RouterRecoveryForm) form;
			
			// A missing form leaves all three target selections null, which makes the first early
			// return below (no region) fire.
			if (routerRecoveryForm == null)
			{
				routerRecoveryForm = new RouterRecoveryForm();
			}
			else
			{
				targetRegion = routerRecoveryForm.getTargetRegion();
				targetNetwork = routerRecoveryForm.getTargetNetwork();
				targetPe = routerRecoveryForm.getTargetPE();
			}
				
			String sourceneid = request.getParameter("sourceneid");
			
			String datasource = request.getParameter("datasource");
			
			RouterRecoveryBean bean = new RouterRecoveryBean();
			
			// Both a missing and an empty datasource name end here, before any connection is
			// opened.
			if(datasource==null || datasource.equals(""))
			{
				target="failure";
		    	request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    	request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
		    	System.out.println("Return failure datasource");
		        return (mapping.findForward(target));
		    }
			
			DataSource ds=InventoryTreeServlet.getDatasource(datasource);
			if(ds==null)
			{
		    	request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    	request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
		    	System.out.println("Return datasource.not_found_in_session.errorMessage");
		        return (mapping.findForward(target));
		    }
			
			// The connection is used by every finder and helper below and is closed only in the
			// finally block.
			connection = ds.getConnection();
			
			// Set false as soon as one source interface yields services; if it stays true the
			// request ends in "failure".
			boolean noServices = true;
			
			// Set when a chosen source interface and a target interface have the same type; it
			// picks between the errors reported after the loop.
			boolean matchingTargetFound = false;
			
			// Set when some target passed the compatibility filter but its bandwidth is below the
			// source rate limit.
			boolean serviceMultipliedByNumIfs = false;
			
			// Set when any target interface passes the vendor and port filter, whatever its
			// bandwidth turns out to be.
			boolean ratelimit_interface_ok = false;
			
			// number of target interfaces with enough bandwidth
			int validTargets = 0;
			
			// Only top-level interfaces are read here; subinterfaces are reached through the
			// PARENTIF clauses in the service query and in containsServices.
			Interface[] sourceRIArray = Interface.findByNe_id(connection, sourceneid, " PARENTIF IS NULL ");
			
			// Only a null result is caught here; an empty array skips the loop, leaves noServices
			// true and ends in the "No services available" failure.
			if (sourceRIArray == null)
			{
		    	request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    	request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				request.setAttribute("EXCEPTION_MESSAGE", "No source interface for sourceNeId: " + sourceneid);
		    	System.out.println("Return No source interface for sourceNeId: " + sourceneid);
		        return (mapping.findForward(target));
				
			}
			
			// Each pass writes into the same bean, so fields such as the termination id and
			// service list end up holding the values of the last interface that was processed.
			for (Interface sourceRIBean: sourceRIArray)
			{
				String terminationPointId = sourceRIBean.getTerminationpointid();
				
				System.out.println("terminationPointId: " + terminationPointId);
				
				bean.setTerminationid(terminationPointId);
				
				// Without a flow point or rate limit, ratelimit stays 0 and ratelimitLT2M stays
				// false, so every target passes both the 2M filter and the bandwidth check.
				boolean ratelimitLT2M = false;
				
				long ratelimit = 0;
				
				FlowPoint fp = FlowPoint.findByTerminationpointid(connection, terminationPointId);
				
				RateLimit rateLimit = null;
				
				if(fp!=null)
				{
					rateLimit = RateLimit.findByPrimaryKey(connection, fp.getRatelimit_in());
					if(rateLimit != null)
					{
						// True only below 2,000,000: an average of 1,500,000 gives true, while
						// exactly 2,000,000 gives false.
						ratelimitLT2M = 2000000L <= rateLimit.getAveragebw() ? false : true;
						
						ratelimit = rateLimit.getAveragebw();
					}
				}
				
				// The same source element is looked up on every pass; its name, region (through
				// its location) and network name are copied into the bean.
				NetworkElement ne = NetworkElement.findByNetworkelementid(connection, sourceneid);
				
				if(ne!=null)
				{
					bean.setSourcene(ne.getName());
					
					Location loc = Location.findByName(connection, ne.getLocation());
					
					bean.setSourceregion(loc.getRegion());
					
					Network net = Network.findByNetworkid(connection, ne.getNetworkid());
					
					bean.setSourcenetwork(net.getName());
				}
				
				if(sourceRIBean!=null)
				{
					String sourceNeId=sourceRIBean.getNe_id();
					
					bean.setSourceneid(sourceNeId);
					
					String usagestate=sourceRIBean.getUsagestate();

					// Selects services whose id is the site attached, through an access flow, to a
					// flow point on this interface (unless its usage state is SubIfPresent) or on
					// any subinterface whose parent is this interface; quoteLiteral keeps quotes
					// in the id from ending the SQL literal.
					String query = " SERVICEID IN ("+
					 		   "  SELECT SITEID"+
				               "  FROM V_ACCESSFLOW AF , V_FLOWPOINT FP , CR_INTERFACE RI"+
				               "  WHERE FP.TERMINATIONPOINTID = RI.TERMINATIONPOINTID"+
				               "  AND FP.ATTACHMENTID = AF.SERVICEID"+
				               "  AND ((RI.TERMINATIONPOINTID = '"+quoteLiteral(terminationPointId)+"' "+ 
				               " AND RI.USAGESTATE != 'SubIfPresent') "+
				               " OR RI.PARENTIF = '"+quoteLiteral(terminationPointId)+"' "+
				               " ))";
				
					Service[] serviceArray = Service.findAll(connection, query);
					
					// Interfaces with no services are skipped entirely and add no options to the
					// bean.
					if (serviceArray != null && serviceArray.length != 0)
					{
						
						noServices = false;
						
						ArrayList<String> services = new ArrayList<String>();
						
						for (int i = 0; i < serviceArray.length; i++)
						{
							services.add(serviceArray[i].getServicename());
	
						}

						bean.setServices(services);
												
						// Region options are numbered from 1, and the region name serves as both
						// label and value.
						Region[] regionsArray = Region.findAll(connection);
						
						if (regionsArray != null)
						{
							for (int i = 0; i < regionsArray.length; i++)
							{
										bean.addTargetRegionOptions(
												i+1,
												regionsArray[i].getName(),
												regionsArray[i].getName());

							}
							
						}
						
						// Without a chosen region the form is returned with the region list only,
						// so the remaining source interfaces are not examined on this request.
						if (targetRegion == null || targetRegion.equals(""))
						{
							
							request.getSession().setAttribute("refreshTreeRimid", request.getParameter("refreshTreeRimid"));
							
							request.setAttribute("RouterRecoveryBean", bean);
							
							request.getSession().setAttribute("RouterRecoveryBean", bean);
														
							target = "success";
							
							System.out.println("Return OK targetRegion is null");
							
							return (mapping.findForward(target));
						}
						bean.setTargetRegion(targetRegion);

						// Only entries of type 'Network' in the chosen region are offered,
						// labelled by name and keyed by network id.
						Network[] networksArray = Network.findByRegion(connection,
																targetRegion, " type = 'Network'");
						
						if (networksArray != null)
						{
							for (int i = 0; i < networksArray.length; i++)
							{
									bean.addTargetNetworkOptions(
											i+1,
											networksArray[i].getName(),
											networksArray[i].getNetworkid());

							}
							
						}
						
						// Same early return as for the region, now with the network list filled.
						if (targetNetwork == null || targetNetwork.equals(""))
						{
							
							request.getSession().setAttribute("refreshTreeRimid", request.getParameter("refreshTreeRimid"));
							
							request.setAttribute("RouterRecoveryBean", bean);
							
							request.getSession().setAttribute("RouterRecoveryBean", bean);
													
							target = "success";
							
							System.out.println("Return OK targetNetworkId is null");

							
							return (mapping.findForward(target));
						}
						bean.setTargetNetwork(targetNetwork);
						
						//lazy load of targetPEOptions
						
						System.out.println("Number of targetPEs: " + bean.getTargetPEOptions().size());
						// PE options are loaded only while the bean reports exactly one entry.
						// After the first successful load later source interfaces reuse the list,
						// but if no PE qualified the size stays 1 and the next interface queries
						// again.
						if (bean.getTargetPEOptions().size() == 1)
						{
							// j counts only accepted PEs, so their option indices run 1, 2, 3
							// without gaps even when some PEs are skipped.
							int j=0;
							PERouter[] petargetArray = PERouter.findByNetworkid(connection, targetNetwork);
							System.out.println("targetNetworkId: " + targetNetwork);
							if (petargetArray != null)
							{
								for (int i = 0; i < petargetArray.length; i++)
								{
									// A PE qualifies if it is the source element itself or if none
									// of its VLAN ids collides with a VLAN of this interface's
									// subinterfaces.
									if(sourceNeId.equals(petargetArray[i].getNetworkelementid()) ||
									   isVLANCompliant(connection, terminationPointId, petargetArray[i].getNetworkelementid()))
									{
										System.out.println("Adding to addTargetPEOptions j + 1 = " + (j+1) + " pe: " + petargetArray[i].getName() + "(" + petargetArray[i].getNetworkelementid() + ")");
										bean.addTargetPEOptions(
												j+1,
												petargetArray[i].getName(),
											petargetArray[i].getNetworkelementid());
										j++;
									}
	
								}
								
							}
							
						}
						else
						{
							System.out.println("targetPEs already loaded");
						}
						
						// Only an empty string returns here; a null targetPe goes on to the
						// interface search.
						if ("".equals(targetPe))
						{
							
							request.getSession().setAttribute("refreshTreeRimid", request.getParameter("refreshTreeRimid"));
							
							request.setAttribute("RouterRecoveryBean", bean);
							
							request.getSession().setAttribute("RouterRecoveryBean", bean);
							
							target = "success";
							
							System.out.println("Return OK targetPeRouterId is null");
							
							return (mapping.findForward(target));
						}
						bean.setTargetPE(targetPe);

							String whereClause;
						
							// A Trunk source needs a Ready, Trunk, top-level target without
							// timeslots; any other usage state needs a Ready, Available, top-level
							// target.
							if( usagestate.equals("Trunk"))
							{
								whereClause = " CRModel#Interface.ACTIVATIONSTATE = 'Ready' "+ 
								 " AND CRModel#Interface.USAGESTATE = 'Trunk' "+
								 " AND CRModel#Interface.TIMESLOTS IS NULL "+
								 " AND PARENTIF IS NULL ";
							}
							else
							{
								
								whereClause = " CRModel#Interface.ACTIVATIONSTATE = 'Ready' "+ 
								 " AND CRModel#Interface.USAGESTATE  = 'Available' "+
								 " AND PARENTIF IS NULL ";
								
							}
							
							Interface[] targetRIBean = Interface.findByNe_id(connection, targetPe, whereClause);
							
							// With no candidate interfaces the form is shown with the noInterfaces
							// flag, and the bean is placed in the request only, not the session.
							if(targetRIBean == null || targetRIBean.length == 0)
							{
								request.getSession().setAttribute("refreshTreeRimid", request.getParameter("refreshTreeRimid"));
								
								request.setAttribute("RouterRecoveryBean", bean);
								
								request.setAttribute("noInterfaces", true);
								
								target = "success";
								
								System.out.println("Return OK targetRIBean is null");
								
								return (mapping.findForward(target));
							}
							
							NetworkElement targetne = null;
							
							// Fetched once for the vendor and OS checks applied to every candidate
							// interface below.
							targetne = NetworkElement.findByNetworkelementid(connection, targetPe);
							
							for (int i=0 ; i < targetRIBean.length; i++)
							{
								ElementComponent targetComponent;
								
								System.out.println("targetRIBean[i]: " + targetRIBean[i]);
								
								targetComponent = ElementComponent.findByElementcomponentid(connection, targetRIBean[i].getEc_id());
								
								// The first group rejects a target only when all of these hold:
								// source rate below 2M, a non-Ethernet name, a Cisco element not
								// on CiscoXR, and a Port component. For example, a 1,000,000 rate
								// with a Cisco "Serial0/1" Port is rejected. The second group
								// requires a Serial source to share its parent component type with
								// the target.
								if ((!ratelimitLT2M || targetRIBean[i]==null ||
										targetRIBean[i].getName()==null || targetRIBean[i].getName().startsWith("Ethernet") || 
										targetne == null || 
										!"Cisco".equals(targetne.getVendor()) ||
										"CiscoXR".equals(targetne.getOsversion()) ||
										targetComponent == null ||
										!"Port".equals(targetComponent.getEctype())) &&
												(!"Serial".equals(sourceRIBean.getType()) || targetRIBean[i]==null || RecoveryUtils.isSameParentECType(connection, sourceRIBean.getTerminationpointid(), targetRIBean[i].getTerminationpointid())))
								{
									
									System.out.println("ratelimit_interface_ok = true");
									
									ratelimit_interface_ok = true;
									
									// Any exception while handling one target, including a
									// non-numeric interfacesnum, is logged and only that target is
									// skipped.
									try {

										long targetBandwidth = 0;
										
										try
										{
											// A null or non-numeric bandwidth throws
											// NumberFormatException and leaves targetBandwidth at 0, so
											// such a target passes only when ratelimit is also 0.
											targetBandwidth = Long.valueOf(targetRIBean[i].getBandwidth());
										}
										catch (NumberFormatException e)
										{
											System.out.println("WARNING: There is a problem with the bandwith: " + targetRIBean[i].getBandwidth() + " for target " + targetRIBean[i].getName() + "(" + targetRIBean[i].getTerminationpointid() + ")");
										}
										
											// The target must carry at least the source rate:
											// 1,500,000 against 2,048,000 passes and counts as
											// valid, while against 1,024,000 it sets
											// serviceMultipliedByNumIfs instead.
											if(ratelimit <= targetBandwidth)
											{
												System.out.println("serviceRateLimit <= bandwithDB --- serviceRateLimit = " + ratelimit + " bandwithDB = " + targetBandwidth);
												
												// The form has one row per interface, defaulting to
												// a single row when the parameter is absent.
												int interfaceCount = 1;
												
												String interfacesNum = request.getParameter("interfacesnum");
												
												if(interfacesNum!=null)
													interfaceCount = Integer.valueOf(interfacesNum).intValue();
												
												// Both lists are created anew for each target, so
												// they only stop repeats across the rows built for
												// this one target.
												ArrayList<String> sourceRIRows = new ArrayList<String>();
												
												ArrayList<String> targetPERows = new ArrayList<String>();
												
												for (int ifNum = 0; ifNum < interfaceCount; ifNum++)
												{
													System.out.println("ifNum: " + ifNum);

													// The source interface is offered in a row only if
													// it or a subinterface has a flow point and it was
													// not already selected in an earlier row.
													if(!sourceRIRows.contains(sourceRIBean.getTerminationpointid()))
													{
														if(containsServices(connection, sourceRIBean.getTerminationpointid()))
														{
															System.out.println("addSourceInterfaceOptions: sourceRIBean.getTerminationpointid() = " + sourceRIBean.getTerminationpointid() + " name: " + sourceRIBean.getName());
																
															bean.addSourceInterfaceOptions(
																	ifNum,
																	sourceRIBean.getTerminationpointid(),
																	sourceRIBean.getName());
												
														}
													}

													String selectedSourceInterface = request.getParameter("sourceInterface" + ifNum);
													
													// Selection is kept per row by comparing the posted
													// "sourceInterface<n>" value with this interface's
													// id.
													if(selectedSourceInterface!=null && selectedSourceInterface.equals(sourceRIBean.getTerminationpointid()))
													{
														System.out.println("Setting selected sourceRIBean: " + sourceRIBean.getTerminationpointid());
														bean.setSourceInterfaceToSelected(ifNum, sourceRIBean.getTerminationpointid());
														sourceRIRows.add(sourceRIBean.getTerminationpointid());
													}
													
													// Reads the same parameter as above; a target is
													// offered in this row only when the chosen source
													// interface and the target have the same type.
													String flpName = request.getParameter("sourceInterface" + ifNum);
													
													if (flpName != null && !"".equals(flpName))
													{
														Interface sourceInterface = Interface.findByTerminationpointid(connection, flpName);
														
														Interface targetInterface = Interface.findByTerminationpointid(connection, targetRIBean[i].getTerminationpointid());
														
														if (sourceInterface != null && targetInterface != null && sourceInterface.getType().equals(targetInterface.getType()))
														{
															matchingTargetFound = true;

															// Skipped once this target has been selected in an
															// earlier row, so a selected target is not offered
															// again in later rows.
															if(!targetPERows.contains(targetRIBean[i].getTerminationpointid()))
															{
																System.out.println("addTargetInterfaceOptions pe: " + targetRIBean[i].getName() + "(" + targetRIBean[i].getTerminationpointid() + ")");

																bean.addTargetInterfaceOptions(
																				ifNum,
																				targetRIBean[i].getTerminationpointid(),
																				targetRIBean[i].getName());

															}

															String selectedTargetInterface = request.getParameter("targetInterface" + ifNum);
															
															if(selectedTargetInterface!=null && selectedTargetInterface.equals(targetRIBean[i].getTerminationpointid()))
															{
																System.out.println("Setting selected targetRIBean: " + targetRIBean[i].getTerminationpointid());
																
																bean.setTargetInterfaceToSelected(ifNum, targetRIBean[i].getTerminationpointid());
																
																targetPERows.add(targetRIBean[i].getTerminationpointid());
															}
														}
													}
												}
												// Counts every target that passed the bandwidth
												// check, whether or not a type match was found for
												// any row.
												validTargets++;
											}
											else
												serviceMultipliedByNumIfs = true;
										
									} catch (Exception e) {
										System.out
												.println(	"Error in interfaces source: " + 
															sourceRIBean.getName() +
															"(" + sourceRIBean.getTerminationpointid() + ")" +
															"target: " + targetRIBean[i].getName() +
															"(" + targetRIBean[i].getTerminationpointid() + ")"
														);
										e.printStackTrace();
									}
								}
							}							
				
					// Reached after all targets for this source interface; the bean, now carrying
					// its interface options, is stored for the page.
					request.getSession().setAttribute("refreshTreeRimid", request.getParameter("refreshTreeRimid"));
					
					request.setAttribute("RouterRecoveryBean", bean);
					
					request.getSession().setAttribute("RouterRecoveryBean", bean);
					
					//Verify if the interface was previously recovered
					String whereInterfaceRecovered = "SOURCETPID ='" + quoteLiteral(terminationPointId) + "'";
					// Counts stored recovery records for this source termination point, and the
					// page gets the count whenever it is above zero.
					int previousRecoveries = InterfaceRecovered.findAllCount(connection, whereInterfaceRecovered);
					if(previousRecoveries > 0)
					{
						request.setAttribute("PREVIOUS_EXECUTION_FAILED", previousRecoveries);
					}
					
					target="success";
					System.out.println("End of loop for terminationPointId: " + terminationPointId + " with success");
						}
				}
			}
			
			System.out.println("End of loop.");
			
			// Error reporting applies only when services were found but no target passed the
			// bandwidth check. The order matters: the 2M error comes first, then the bandwidth
			// error, then the plain no-interfaces flag. All of these forward to "success" so the
			// form is redisplayed.
			if(validTargets==0 && !noServices)
			{
				if(!ratelimit_interface_ok && !matchingTargetFound)
				{
			    	request.setAttribute("ERROR_ACTION", request.getRequestURI());
			    	request.setAttribute("ERROR_MESSAGE", "recovery.error.2M");
			    	
					request.getSession().setAttribute("refreshTreeRimid", request.getParameter("refreshTreeRimid"));
					request.setAttribute("RouterRecoveryBean", bean);
			    	
			    	target = "success";
			    	System.out.println("Return 2M ratelimit error");
				    return (mapping.findForward(target));
				}
				else
					if(serviceMultipliedByNumIfs)
					{
				    	request.setAttribute("ERROR_ACTION", request.getRequestURI());
				    	request.setAttribute("ERROR_MESSAGE", "recovery.error.no.enough.bandwidth");
						request.getSession().setAttribute("refreshTreeRimid", request.getParameter("refreshTreeRimid"));
						request.setAttribute("RouterRecoveryBean", bean);
				    	
				    	target = "success";
				    	System.out.println("Return No enough bandwidth error");
					    return (mapping.findForward(target));
					}
					else if (!matchingTargetFound)
					{
						request.getSession().setAttribute("refreshTreeRimid", request.getParameter("refreshTreeRimid"));
						
						request.setAttribute("RouterRecoveryBean", bean);
						
						request.setAttribute("noInterfaces", true);
						
						target = "success";
						
						System.out.println("Return No available interfaces");
						
						return (mapping.findForward(target));
					}
			}
			// No source interface carried a service, so the request fails instead of showing the
			// form.
			if(noServices)
			{
		    	request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    	request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				request.setAttribute("EXCEPTION_MESSAGE", "No services available");

		    	target = "failure";

		    	System.out.println("Return No services available");
		        return (mapping.findForward(target));
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
	    	request.setAttribute("ERROR_ACTION", request.getRequestURI());
	    	request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf turns a null message into "null", and newlines are flattened so the
			// message fits on one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
	    	target = "failure";
	    	System.out.println("Return jsp.sql.query.error");
	    	return(mapping.findForward(target));
		}
		catch (Exception e)
		{
			e.printStackTrace();
	    	request.setAttribute("ERROR_ACTION", request.getRequestURI());
	    	request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", e.getMessage());
	    	target = "failure";
	    	System.out.println("Return jsp.sql.query.error general exception");
	    	return(mapping.findForward(target));
		}
		finally
		{
			// If the connection was never opened, the close throws on null and the empty catch
			// absorbs it.
			try	{	connection.close();		}	catch (Exception e) {}
		}
		// Reached once the loop ended without an early return; target is "success" if any
		// interface with services was processed.
		return (mapping.findForward(target));
	}
	
	/**
	 * Doubles single quotes so the value can be placed inside an SQL string literal
	 */
	private static String quoteLiteral(String value)
	{
		// Example: a'b becomes a''b, and null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Checks if the targetElement does not have any port with the same VLAN of the source interface
	 * @param connection
	 * @param terminationPointIdSearched
	 * @param targetNeId: the string value of the UUID of the targetElement
	 * @return true: there is compliance 
	 */
	private boolean isVLANCompliant(Connection connection, String terminationPointIdSearched, String targetNeId)
	{
		// Returns true unless a VLAN id of a subinterface of the source interface also appears on
		// any interface of the target element.
		PreparedStatement ps1st2nd = null;
		PreparedStatement ps2nd = null;
		ResultSet rs1st2nd = null;
		ResultSet rs2nd = null;
		// Starts true, so a query failure caught below makes the PE look compliant.
		boolean response = true;
		
		try 
		{
			ArrayList<String> vlans1st2nd = new ArrayList<String>();  
			ArrayList<String> vlans2nd = new ArrayList<String>();
			//Search for vlans of the subinterfaces of the interface
			ps1st2nd = connection.prepareStatement("select itf.vlanid from cr_terminationpoint tp, cr_interface itf where tp.terminationpointid = itf.terminationpointid and itf.parentif = ?");
			ps1st2nd.setString(1, terminationPointIdSearched);
			rs1st2nd = ps1st2nd.executeQuery();
			
			while(rs1st2nd.next())
			{
				vlans1st2nd.add(rs1st2nd.getString(1));
			}
			
			//Search for vlans of all the target element interfaces and its subinterfaces
			ps2nd= connection.prepareStatement("select itf.vlanid from cr_terminationpoint tp, cr_interface itf where tp.terminationpointid = itf.terminationpointid and tp.terminationpointid IN (select terminationpointid from cr_terminationpoint where ne_id = ?) and itf.vlanid IS NOT NULL");
			ps2nd.setString(1, targetNeId);
			rs2nd = ps2nd.executeQuery();
			
			while(rs2nd.next())
			{
				vlans2nd.add(rs2nd.getString(1));
			}
			
			// retainAll keeps only the common ids, so source VLANs {100, 200} and target VLANs
			// {200} leave {200} and give false. Null source VLANs drop out because the target
			// query excludes nulls.
			vlans1st2nd.retainAll(vlans2nd);
			
			if(vlans1st2nd.size() > 0)
			{
				response = false;
			}
		} 
		catch (SQLException e) 
		{
			System.out.println("SQLException inside isVLANCompliant(): " + e);
		}
		catch (Exception e) 
		{
			System.out.println("Exception inside isVLANCompliant(): " + e);
		}
		finally
		{
			// Each close has its own guard, so a null left by an early failure does not stop the
			// remaining closes.
			try {rs1st2nd.close();} catch (Exception e) {}
			try {ps1st2nd.close();} catch (Exception e) {}
			try {rs2nd.close();} catch (Exception e) {}
			try {ps2nd.close();} catch (Exception e) {}
		}
		return response;
	}
	
	/**
	 * It searches if any subinterfaces or the own interface has any services
	 * @param connection
	 * @param terminationPointIdSearched
	 * @return true if a flow point is found on the interface or its subinterfaces
	 */
	private boolean containsServices(Connection connection, String terminationPointIdSearched)
	{
		// Returns true when any flow point sits on the interface itself or on a subinterface whose
		// parent is it, and false when none is found or the query fails.
		PreparedStatement ps = null;
		ResultSet rs = null;
		boolean response = false;
		try 
		{
			ps = connection.prepareStatement("select fp.terminationpointid from v_flowpoint fp, cr_interface itf where fp.terminationpointid = itf.terminationpointid and (itf.terminationpointid = ? OR itf.parentif = ?)");
			ps.setString(1, terminationPointIdSearched);
			ps.setString(2, terminationPointIdSearched);
			rs = ps.executeQuery();
			
			// Only whether a row exists matters; every row just sets the flag again.
			while(rs.next())
			{
				response = true;
			}
		} 
		catch (SQLException e) 
		{
			System.out.println("SQLException inside containsServices(): " + e);
		}
		catch (Exception e) 
		{
			System.out.println("Exception inside containsServices(): " + e);
		}
		finally
		{
			try {rs.close();} catch (Exception e) {}
			try {ps.close();} catch (Exception e) {}
		}
		return response;
	}
}
