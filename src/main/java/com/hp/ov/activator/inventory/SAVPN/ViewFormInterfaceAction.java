/*
 * Shows one network interface record. After the session and data source checks, it loads the
 * Interface by termination point id, then resolves four of its fields through list-of-values
 * lookups so the page gets both a display label and a choice list. For ne_id, ec_id, parentif and
 * states, the lookup map's "value" is written to the bean and the form, while its "label" and
 * "listOfValues" go into request attributes. All lookups share the single connection opened here,
 * which the finally block closes. The finished bean is exposed as "Interface", and the action
 * forwards to "success", "failure", "not-found" or "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Interface;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Replaces the inherited execute entirely and never calls it, so the CRModel parent's execute
 * logic does not run for requests mapped here.
 */
public class ViewFormInterfaceAction extends com.hp.ov.activator.inventory.CRModel.ViewFormInterfaceAction implements InterfaceConstants {



	public ViewFormInterfaceAction() {
		super();
	}

    public ActionForward execute(ActionMapping mapping,
                                     ActionForm form,
                                     HttpServletRequest request,
                                     HttpServletResponse response)
            throws IOException, ServletException {
	    
        // With no "user" in the session, the request goes to "nullSession" before a connection is
        // opened.
        if (request.getSession() != null) {
            if (request.getSession().getAttribute("user") == null) {
                return mapping.findForward("nullSession");
            }
        }
        else {
            return mapping.findForward("nullSession");
        }

        String forward= "failure";
        Connection connection = null;
        Interface intf= null;

        try {
        	InterfaceForm interfaceForm = (InterfaceForm)form;
            getResources(request);
            // A null or empty datasource parameter fails at once with a message key; no connection
            // exists yet, so the finally block has nothing to close.
            String datasourceName = request.getParameter("datasource");
            if ((datasourceName == null) || (datasourceName.equals(""))){
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            // An unknown data source name also leads to "failure", but with a different message
            // key.
            DataSource dsBean = InventoryTreeServlet.getDatasource(datasourceName);
            if (dsBean != null){
                connection = dsBean.getConnection();
            } else {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward("failure");
            }
            // The "TerminationPointId" request attribute wins when non-empty; otherwise the form's
            // termination point id becomes the lookup key.
            String tpid = (String)request.getAttribute("TerminationPointId");
            if ((tpid==null) || (tpid.equals(""))){
            	tpid=interfaceForm.getTerminationpointid();
            }
            // A null result means no row exists for that key, and the request is routed to
            // "not-found".
            intf = Interface.findByPrimaryKey(connection,tpid);
            if (intf == null){
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward("not-found");
            }
            
            // All fields are read into locals first; the plain ones are later passed back to their
            // setters, while four are replaced by their lookup results.
            String intftpid = intf.getTerminationpointid();
            String ifName = intf.getName();
            String ne_id = intf.getNe_id();
            String ne = intf.getNe();
            String ec_id = intf.getEc_id();
            String ec = intf.getEc();
            String state = intf.getState();
            String type = intf.getType();
            String parentif = intf.getParentif();
            String parentifc = intf.getParentifc();
            String ipaddr = intf.getIpaddr();
            String subtype = intf.getSubtype();
            String encapsulation = intf.getEncapsulation();
            String description = intf.getDescription();
            String ifindex = intf.getIfindex();
            String activationstate = intf.getActivationstate();
            String usagestate = intf.getUsagestate();
            String vlanid = intf.getVlanid();
            String vlanmode = intf.getVlanmode();
            String dlci = intf.getDlci();
            String bundlekey = intf.getBundlekey();
            String bundleid = intf.getBundleid();
            String timeslots = intf.getTimeslots();
            String numberofslots = intf.getNumberofslots();
            String bandwidth = intf.getBandwidth();
            String lmitype = intf.getLmitype();
            String intftype = intf.getIntftype();
            String states = intf.getStates();
            String originalactivationstate = intf.getOriginalactivationstate();
            String nnmi_uuid = intf.getNnmi_uuid();
            String nnmi_id = intf.getNnmi_id();
            Date nnmi_lastupdate_as_date = intf.getNnmi_lastupdate_as_date();
          	
        	intf.setTerminationpointid(intftpid);
        	intf.setName(ifName);
        	
        	// The returned map is read by the keys "value", "label" and "listOfValues". The value,
        	// not the raw ne_id read above, is what the bean and the form keep, and a key absent
        	// from the map leaves a null in its place.
        	HashMap intfNe_idMap = Interface.ne_idListOfValuesByPrimaryKey(connection, ne_id);
            String intfNe_id = (String) intfNe_idMap.get("value");
            String intfNe_idShowValue = (String) intfNe_idMap.get("label");
            ArrayList intfNe_idList = (ArrayList) intfNe_idMap.get("listOfValues");
            intf.setNe_id(intfNe_id);
            // Writing into the form as well as the bean means both hold the looked-up value rather
            // than the raw one.
            interfaceForm.setNe_id(intfNe_id);
            request.setAttribute("NE_IdShowValue", intfNe_idShowValue);
            request.setAttribute("NE_IdListOfValues", intfNe_idList);
        	
        	intf.setNe(ne);
        	
        	// Same lookup pattern for ec_id, with results exposed under the EC_Id request
        	// attributes.
        	HashMap intfEc_idMap = Interface.ec_idListOfValuesByPrimaryKey(connection, ec_id);
            String intfEc_id = (String) intfEc_idMap.get("value");
            String intfEc_idShowValue = (String) intfEc_idMap.get("label");
            ArrayList intfEc_idList = (ArrayList) intfEc_idMap.get("listOfValues");
            intf.setEc_id(intfEc_id);
            interfaceForm.setEc_id(intfEc_id);
            request.setAttribute("EC_IdShowValue", intfEc_idShowValue);
            request.setAttribute("EC_IdListOfValues", intfEc_idList);
        	
        	intf.setEc(ec);
        	intf.setState(state);
        	intf.setType(type);
        	
        	
        	// The parentif lookup follows the same pattern; its label and choices go to the
        	// ParentIf request attributes.
        	HashMap intfParentif = Interface.parentifListOfValuesByPrimaryKey(connection, parentif);
        	String intfParentif_value = (String) intfParentif.get("value");
        	String intfParentif_show = (String) intfParentif.get("label");
        	ArrayList intfParentif_listofvalues = (ArrayList) intfParentif.get("listOfValues");
        	intf.setParentif(intfParentif_value);
        	interfaceForm.setParentif(intfParentif_value);
            request.setAttribute("ParentIfShowValue", intfParentif_show);
            request.setAttribute("ParentIfListOfValues", intfParentif_listofvalues);
        	
        	intf.setParentifc(parentifc);
        	intf.setIpaddr(ipaddr);
        	intf.setSubtype(subtype);
        	intf.setEncapsulation(encapsulation);
        	intf.setDescription(description);
        	intf.setIfindex(ifindex);
        	intf.setActivationstate(activationstate);
        	intf.setUsagestate(usagestate);
        	intf.setVlanid(vlanid);
        	intf.setVlanmode(vlanmode);
        	intf.setDlci(dlci);
        	intf.setBundlekey(bundlekey);
        	intf.setBundleid(bundleid);
        	intf.setTimeslots(timeslots);
        	intf.setNumberofslots(numberofslots);
        	intf.setBandwidth(bandwidth);
        	intf.setLmitype(lmitype);
        	intf.setIntftype(intftype);
        	
        	
        	// The states lookup is the last of the four; its value replaces the raw states string
        	// on both the bean and the form.
        	HashMap statesMap = Interface.statesListOfValuesByPrimaryKey(connection, states);
        	String states_value = (String) statesMap.get("value");
        	String states_show = (String) statesMap.get("label");
        	ArrayList states_listofvalues = (ArrayList) statesMap.get("listOfValues");
        	intf.setStates(states_value);
        	interfaceForm.setStates(states_value);
            request.setAttribute("StatesShowValue", states_show);
            request.setAttribute("StatesListOfValues", states_listofvalues);

        	
        	intf.setOriginalactivationstate(originalactivationstate);
        	intf.setNnmi_uuid(nnmi_uuid);
        	intf.setNnmi_id(nnmi_id);
        	// The Date read earlier through getNnmi_lastupdate_as_date is what gets passed to
        	// setNnmi_lastupdate.
        	intf.setNnmi_lastupdate(nnmi_lastupdate_as_date);

        	
        	
        	
            // Set only after every lookup succeeds; a SQLException from any lookup skips this, and
            // the page receives no Interface attribute.
            request.setAttribute("Interface", intf);
            forward = "success";
        }
        catch (SQLException ex){
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null message becomes the text "null" and newlines become spaces, so "a\nb" turns
            // into "a b".
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));
            forward = "failure";
        }
        finally {
            try {
                // Close failures are ignored so the chosen forward stands; the connection is null
                // on the returns that come before getConnection.
                if (connection != null) connection.close();
            }
            catch (Exception ex){
            }
        }

        return mapping.findForward(forward);
    }

}
