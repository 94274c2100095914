package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Interface;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that loads one Interface row by key, lays the non-empty values from the submitted
 * form over it, and copies the merged result into both the record and the form for the next page.
 * Nothing here writes the row back to the database.
 */
public class UpdateFormInterfaceAction extends UpdateFormTerminationPointAction implements InterfaceConstants {
	@Override
	public ActionForward execute(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws IOException, ServletException, ParseException {

		HttpSession session = request.getSession();
		if (session != null && session.getAttribute("user") != null) {
			String forwardName   = "failure";
			ActionForward forward;
			Connection terminationpointTableConnection = null;

			// The parent action runs first and its forward is not used. This method always picks
			// its own forward from the names failure, not-found, success or nullSession.
			super.execute(mapping,  form,  request,  response);
			DateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			String _pk_ = request.getParameter("_pk_");

			// Extract attributes we will need
			try {
				InterfaceForm myForm = (InterfaceForm)form;
				getResources(request);
				String terminationpointTableDatasourceName = request.getParameter("datasource");

				// A missing or empty datasource name fails before any connection is opened.
				if (terminationpointTableDatasourceName == null || terminationpointTableDatasourceName.equals("")) {
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
					forwardName = "failure";
					forward = mapping.findForward(forwardName);
					return forward;
				}
				DataSource ds = InventoryTreeServlet.getDatasource(terminationpointTableDatasourceName);
				if (ds != null) {
					terminationpointTableConnection = ds.getConnection();
					// With no usable _pk_ parameter the key comes from the form, so a resubmitted
					// form still finds its row.
					if (_pk_ == null || _pk_.equals("")){
						_pk_ = myForm.getTerminationpointid();
					}	
					// A null result means no row for this key and leads to the not-found branch
					// below.
					Interface interfaceRecord = Interface.findByPrimaryKey( terminationpointTableConnection, _pk_);
					// Calculate a hash value of the record
					long terminationpointTableHashValue = ActivatorUtils.calculateHashValue(interfaceRecord);
					// Set that value in the HttpRequestObject
					String terminationpointTableHashValueString = String.valueOf(terminationpointTableHashValue);
					// The hash is taken from the record as read, before any form values are
					// merged. It therefore describes the stored row, not what the user edited.
					request.setAttribute("__HASH_CODE",terminationpointTableHashValueString);
					if (interfaceRecord != null) {



						// Retrieve all attribute values from database
						String terminationpointid = interfaceRecord.getTerminationpointid();
						String name = interfaceRecord.getName();
						String ne_id = interfaceRecord.getNe_id();
						String ec_id = interfaceRecord.getEc_id();
						String state = interfaceRecord.getState();
						String type = interfaceRecord.getType();
						String parentif = interfaceRecord.getParentif();
						String ipaddr = interfaceRecord.getIpaddr();
						String subtype = interfaceRecord.getSubtype();
						String encapsulation = interfaceRecord.getEncapsulation();
						String description = interfaceRecord.getDescription();
						String ifindex = interfaceRecord.getIfindex();
						String activationstate = interfaceRecord.getActivationstate();
						String originalactivationstate = interfaceRecord.getOriginalactivationstate();
						String usagestate = interfaceRecord.getUsagestate();
						String vlanid = interfaceRecord.getVlanid();
						String vlanmode = interfaceRecord.getVlanmode();
						String dlci = interfaceRecord.getDlci();
						String timeslots = interfaceRecord.getTimeslots();
						String numberofslots = interfaceRecord.getNumberofslots();
						String bandwidth = interfaceRecord.getBandwidth();
						String lmitype = interfaceRecord.getLmitype();
						String intftype = interfaceRecord.getIntftype();
						String bundlekey = interfaceRecord.getBundlekey();
						String bundleid = interfaceRecord.getBundleid();
						String nnmi_uuid = interfaceRecord.getNnmi_uuid();
						String nnmi_id = interfaceRecord.getNnmi_id();

						Date nnmi_lastupdate_as_date = interfaceRecord.getNnmi_lastupdate_as_date();

						String states = interfaceRecord.getStates();


						// Retrive attributes updated by the user
						try {
							// Each field has its own try block, so an exception from one form
							// getter leaves only that field at its stored value and the merge goes
							// on.
							terminationpointid = ((myForm.getTerminationpointid()!=null) && (!myForm.getTerminationpointid().equals(""))) ? myForm.getTerminationpointid() : terminationpointid;



						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							name = ((myForm.getName()!=null) && (!myForm.getName().equals(""))) ? myForm.getName() : name;



						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							ne_id = ((myForm.getNe_id()!=null) && (!myForm.getNe_id().equals(""))) ? myForm.getNe_id() : ne_id;



						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							ec_id = ((myForm.getEc_id()!=null) && (!myForm.getEc_id().equals(""))) ? myForm.getEc_id() : ec_id;



						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							state = ((myForm.getState()!=null) && (!myForm.getState().equals(""))) ? myForm.getState() : state;



						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							// Unlike name, state or states, this field takes the form value only
							// when the request carries the _update_commit_ parameter; the
							// parameter's value is ignored. Without it the stored value is kept
							// even if the form holds a different one.
							if (request.getParameterMap().get("_update_commit_")!=null)
								if (myForm.getType()!=null) {
									// An empty string in the form keeps the stored value, so this
									// path can never clear the field to empty.
									type = (!"".equals(myForm.getType())) ? myForm.getType() : type ;
								}
						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							parentif = ((myForm.getParentif()!=null) && (!myForm.getParentif().equals(""))) ? myForm.getParentif() : parentif;



						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							if (request.getParameterMap().get("_update_commit_")!=null)
								if (myForm.getIpaddr()!=null) {
									ipaddr = (!"".equals(myForm.getIpaddr())) ? myForm.getIpaddr() : ipaddr ;
								}
						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							if (request.getParameterMap().get("_update_commit_")!=null)
								if (myForm.getSubtype()!=null) {
									subtype = (!"".equals(myForm.getSubtype())) ? myForm.getSubtype() : subtype ;
								}
						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							if (request.getParameterMap().get("_update_commit_")!=null)
								if (myForm.getEncapsulation()!=null) {
									encapsulation = (!"".equals(myForm.getEncapsulation())) ? myForm.getEncapsulation() : encapsulation ;
								}
						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							if (request.getParameterMap().get("_update_commit_")!=null)
								if (myForm.getDescription()!=null) {
									description = (!"".equals(myForm.getDescription())) ? myForm.getDescription() : description ;
								}
						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							if (request.getParameterMap().get("_update_commit_")!=null)
								if (myForm.getIfindex()!=null) {
									ifindex = (!"".equals(myForm.getIfindex())) ? myForm.getIfindex() : ifindex ;
								}
						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							if (request.getParameterMap().get("_update_commit_")!=null)
								if (myForm.getActivationstate()!=null) {
									activationstate = (!"".equals(myForm.getActivationstate())) ? myForm.getActivationstate() : activationstate ;
								}
						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							originalactivationstate = ((myForm.getOriginalactivationstate()!=null) && (!myForm.getOriginalactivationstate().equals(""))) ? myForm.getOriginalactivationstate() : originalactivationstate;



						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							if (request.getParameterMap().get("_update_commit_")!=null)
								if (myForm.getUsagestate()!=null) {
									usagestate = (!"".equals(myForm.getUsagestate())) ? myForm.getUsagestate() : usagestate ;
								}
						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							if (request.getParameterMap().get("_update_commit_")!=null)
								if (myForm.getVlanid()!=null) {
									vlanid = (!"".equals(myForm.getVlanid())) ? myForm.getVlanid() : vlanid ;
								}
						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							if (request.getParameterMap().get("_update_commit_")!=null)
								if (myForm.getVlanmode()!=null) {
									vlanmode = (!"".equals(myForm.getVlanmode())) ? myForm.getVlanmode() : vlanmode ;
								}
						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							if (request.getParameterMap().get("_update_commit_")!=null)
								if (myForm.getDlci()!=null) {
									dlci = (!"".equals(myForm.getDlci())) ? myForm.getDlci() : dlci ;
								}
						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							if (request.getParameterMap().get("_update_commit_")!=null)
								if (myForm.getTimeslots()!=null) {
									timeslots = (!"".equals(myForm.getTimeslots())) ? myForm.getTimeslots() : timeslots ;
								}
						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							if (request.getParameterMap().get("_update_commit_")!=null)
								if (myForm.getNumberofslots()!=null) {
									numberofslots = (!"".equals(myForm.getNumberofslots())) ? myForm.getNumberofslots() : numberofslots ;
								}
						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							if (request.getParameterMap().get("_update_commit_")!=null)
								if (myForm.getBandwidth()!=null) {
									bandwidth = (!"".equals(myForm.getBandwidth())) ? myForm.getBandwidth() : bandwidth ;
								}
						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							if (request.getParameterMap().get("_update_commit_")!=null)
								if (myForm.getLmitype()!=null) {
									lmitype = (!"".equals(myForm.getLmitype())) ? myForm.getLmitype() : lmitype ;
								}
						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							if (request.getParameterMap().get("_update_commit_")!=null)
								if (myForm.getIntftype()!=null) {
									intftype = (!"".equals(myForm.getIntftype())) ? myForm.getIntftype() : intftype ;
								}
						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							if (request.getParameterMap().get("_update_commit_")!=null)
								if (myForm.getBundlekey()!=null) {
									bundlekey = (!"".equals(myForm.getBundlekey())) ? myForm.getBundlekey() : bundlekey ;
								}
						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							if (request.getParameterMap().get("_update_commit_")!=null)
								if (myForm.getBundleid()!=null) {
									bundleid = (!"".equals(myForm.getBundleid())) ? myForm.getBundleid() : bundleid ;
								}
						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							nnmi_uuid = ((myForm.getNnmi_uuid()!=null) && (!myForm.getNnmi_uuid().equals(""))) ? myForm.getNnmi_uuid() : nnmi_uuid;



						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							nnmi_id = ((myForm.getNnmi_id()!=null) && (!myForm.getNnmi_id().equals(""))) ? myForm.getNnmi_id() : nnmi_id;



						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}
						try {
							states = ((myForm.getStates()!=null) && (!myForm.getStates().equals(""))) ? myForm.getStates() : states;



						} catch (Exception ex1) {
							// If the attribute is not present we consider it has not been modified
						}

						// From here on each merged value goes into both the record and the form. A
						// null value sets the form field to null rather than to the text "null".
						interfaceRecord .setTerminationpointid(terminationpointid);
						if (terminationpointid != null) {
							myForm.setTerminationpointid(""+terminationpointid);
						} else {
							myForm.setTerminationpointid(null);
						}
						interfaceRecord .setName(name);
						if (name != null) {
							myForm.setName(""+name);
						} else {
							myForm.setName(null);
						}
						interfaceRecord .setNe_id(ne_id);
						if (ne_id != null) {
							myForm.setNe_id(""+ne_id);
						} else {
							myForm.setNe_id(null);
						}
						interfaceRecord .setEc_id(ec_id);
						if (ec_id != null) {
							myForm.setEc_id(""+ec_id);
						} else {
							myForm.setEc_id(null);
						}
						interfaceRecord .setState(state);
						if (state != null) {
							myForm.setState(""+state);
						} else {
							myForm.setState(null);
						}
						interfaceRecord .setType(type);
						if (type != null) {
							myForm.setType(""+type);
						} else {
							myForm.setType(null);
						}

						// The raw parentif is not stored directly. The record and form get the
						// map's "value" entry, and the page gets the label and the list of
						// choices. The entries must be a String, a String and an ArrayList, or the
						// casts below throw.
						java.util.HashMap parentifHashMap =  Interface.parentifListOfValuesByPrimaryKey(terminationpointTableConnection , parentif );
						String parentifValue = (String)parentifHashMap.get("value");
						String parentifShowValue = (String)parentifHashMap.get("label");
						ArrayList parentifListOfValues = (ArrayList)parentifHashMap.get("listOfValues");
						interfaceRecord .setParentif(parentifValue);
						myForm.setParentif(parentifValue);
						request.setAttribute("ParentIfShowValue",parentifShowValue);
						request.setAttribute("ParentIfListOfValues",parentifListOfValues);

						interfaceRecord .setIpaddr(ipaddr);
						if (ipaddr != null) {
							myForm.setIpaddr(""+ipaddr);
						} else {
							myForm.setIpaddr(null);
						}
						interfaceRecord .setSubtype(subtype);
						if (subtype != null) {
							myForm.setSubtype(""+subtype);
						} else {
							myForm.setSubtype(null);
						}
						interfaceRecord .setEncapsulation(encapsulation);
						if (encapsulation != null) {
							myForm.setEncapsulation(""+encapsulation);
						} else {
							myForm.setEncapsulation(null);
						}
						interfaceRecord .setDescription(description);
						if (description != null) {
							myForm.setDescription(""+description);
						} else {
							myForm.setDescription(null);
						}
						interfaceRecord .setIfindex(ifindex);
						if (ifindex != null) {
							myForm.setIfindex(""+ifindex);
						} else {
							myForm.setIfindex(null);
						}
						interfaceRecord .setActivationstate(activationstate);
						if (activationstate != null) {
							myForm.setActivationstate(""+activationstate);
						} else {
							myForm.setActivationstate(null);
						}
						interfaceRecord .setOriginalactivationstate(originalactivationstate);
						if (originalactivationstate != null) {
							myForm.setOriginalactivationstate(""+originalactivationstate);
						} else {
							myForm.setOriginalactivationstate(null);
						}
						interfaceRecord .setUsagestate(usagestate);
						if (usagestate != null) {
							myForm.setUsagestate(""+usagestate);
						} else {
							myForm.setUsagestate(null);
						}
						interfaceRecord .setVlanid(vlanid);
						if (vlanid != null) {
							myForm.setVlanid(""+vlanid);
						} else {
							myForm.setVlanid(null);
						}
						interfaceRecord .setVlanmode(vlanmode);
						if (vlanmode != null) {
							myForm.setVlanmode(""+vlanmode);
						} else {
							myForm.setVlanmode(null);
						}
						interfaceRecord .setDlci(dlci);
						if (dlci != null) {
							myForm.setDlci(""+dlci);
						} else {
							myForm.setDlci(null);
						}
						interfaceRecord .setTimeslots(timeslots);
						if (timeslots != null) {
							myForm.setTimeslots(""+timeslots);
						} else {
							myForm.setTimeslots(null);
						}
						interfaceRecord .setNumberofslots(numberofslots);
						if (numberofslots != null) {
							myForm.setNumberofslots(""+numberofslots);
						} else {
							myForm.setNumberofslots(null);
						}
						interfaceRecord .setBandwidth(bandwidth);
						if (bandwidth != null) {
							myForm.setBandwidth(""+bandwidth);
						} else {
							myForm.setBandwidth(null);
						}
						interfaceRecord .setLmitype(lmitype);
						if (lmitype != null) {
							myForm.setLmitype(""+lmitype);
						} else {
							myForm.setLmitype(null);
						}
						interfaceRecord .setIntftype(intftype);
						if (intftype != null) {
							myForm.setIntftype(""+intftype);
						} else {
							myForm.setIntftype(null);
						}
						interfaceRecord .setBundlekey(bundlekey);
						if (bundlekey != null) {
							myForm.setBundlekey(""+bundlekey);
						} else {
							myForm.setBundlekey(null);
						}
						interfaceRecord .setBundleid(bundleid);
						if (bundleid != null) {
							myForm.setBundleid(""+bundleid);
						} else {
							myForm.setBundleid(null);
						}
						interfaceRecord .setNnmi_uuid(nnmi_uuid);
						if (nnmi_uuid != null) {
							myForm.setNnmi_uuid(""+nnmi_uuid);
						} else {
							myForm.setNnmi_uuid(null);
						}
						interfaceRecord .setNnmi_id(nnmi_id);
						if (nnmi_id != null) {
							myForm.setNnmi_id(""+nnmi_id);
						} else {
							myForm.setNnmi_id(null);
						}
						// This date is never merged from the form; it always stays the stored
						// value.
						interfaceRecord .setNnmi_lastupdate( nnmi_lastupdate_as_date );
						// The form gets the date in the dd-MM-yyyy HH:mm:ss format, or an empty
						// string for no date; form.jsp shows the
						// item's date as the screens write it, empty for none.
						myForm.setNnmi_lastupdate( nnmi_lastupdate_as_date != null ? dateFormatter.format(nnmi_lastupdate_as_date) : "" );

						// As with parentif, states is normalised through its list of values before
						// it goes into the record and the form.
						java.util.HashMap statesHashMap =  Interface.statesListOfValuesByPrimaryKey(terminationpointTableConnection , states );
						String statesValue = (String)statesHashMap.get("value");
						String statesShowValue = (String)statesHashMap.get("label");
						ArrayList statesListOfValues = (ArrayList)statesHashMap.get("listOfValues");
						interfaceRecord .setStates(statesValue);
						myForm.setStates(statesValue);
						request.setAttribute("StatesShowValue",statesShowValue);
						request.setAttribute("StatesListOfValues",statesListOfValues);
						request.setAttribute("Interface", interfaceRecord);
						// The merged record is also kept in the session, so it outlives this
						// request and replaces any earlier Interface stored there.
						request.getSession().setAttribute("Interface", interfaceRecord);
						forwardName = "success";


					} else {
						// A missing row returns at once; the finally block below still closes the
						// connection.
						request.setAttribute("ERROR_ACTION",request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
						forwardName = "not-found";
						forward = mapping.findForward(forwardName);
						return forward;
					}
				} else {
					// This branch does not return early and falls through to the failure forward
					// at the end of the method.
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
					forwardName = "failure";
				}
			} catch (SQLException ex) {
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
				// Filter a bit the error message before to send it to the user
				String errorResponse = String.valueOf(ex.getMessage()).replace('\n',' ');
				request.setAttribute("EXCEPTION_MESSAGE",errorResponse);
				forwardName = "failure";
				forward = mapping.findForward(forwardName);
				return forward;
			} finally {
				// The connection is closed on every exit from the try, including the early
				// returns, and any error from closing is ignored.
				try { if (terminationpointTableConnection != null) {terminationpointTableConnection.close();}} catch (Exception ignored) {}
			}
			forward = mapping.findForward(forwardName);
			return forward;

		} else {
			// Requests with no user attribute in the session go here without touching the
			// database.
			return mapping.findForward("nullSession");
		}
	}
}
