/*
 * Builds the data for an interface creation page on top of the termination-point creation action,
 * which runs first with the same arguments. After the user and datasource checks, it copies every
 * interface field from the form into a new Interface and parses the nnmi_lastupdate text into a
 * Date. It opens a connection for two lookups: the parent-interface choices and the states
 * choices. Each lookup's resolved value is written back to both the Interface and the form, while
 * its label and list go into request attributes for the page. The Interface is stored under
 * "Interface" in request and session, and errors end on "failure" with error attributes.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Interface;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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
 * Extends the termination-point creation action and replaces its execute, while still calling it
 * first.
 */
public class CreationFormInterfaceAction extends CreationFormTerminationPointAction implements InterfaceConstants {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, 
		HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException, ParseException {
    		
		// The user check runs before the parent action, so a request with no "user" in its session
		// never reaches it.
		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
			return mapping.findForward("nullSession");
		
		// The forward returned by the parent action is not kept; only the forward computed below
		// is returned.
		super.execute(mapping, form, request, response);
    	
		// Remains "failure" unless the datasource branch completes.
		String forward = "failure";
		
    	Connection connection = null;
    
		// A new instance per call, because SimpleDateFormat is not safe to share between threads.
		// Expects day-month-year, e.g. "05-03-2021 14:30:00"; HH is the 24-hour clock field.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    	try {
	
			InterfaceForm interfaceForm = (InterfaceForm)form;
			if (interfaceForm == null) 
			    interfaceForm = new InterfaceForm();
			
			getResources(request);
			
	        // get the datasource name from the request
	        String datasourceName = request.getParameter("datasource");
	        
	        // Null and "" both stop here; finally then finds no connection to close.
	        if (datasourceName == null || datasourceName.equals("")) {
		        forward = "failure";
		        request.setAttribute("ERROR_ACTION", request.getRequestURI());
		        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
		        return mapping.findForward(forward);
	        }
		        
	        DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
	        if (datasource != null) {
		        connection = datasource.getConnection();
	
		        // The termination point id is used twice: as a plain field of the Interface and as
		        // an input to the parent-interface lookup.
		        String terminationpointid = interfaceForm.getTerminationpointid();
		        
		        String name = interfaceForm.getName();
		        
		        // ne_id also feeds the parent-interface lookup below.
		        String ne_id = interfaceForm.getNe_id();
		        
		        String ec_id = interfaceForm.getEc_id();
		        
		        String state = interfaceForm.getState();
		        
		        String type = interfaceForm.getType();
		        
		        String parentif = interfaceForm.getParentif();
		        
		        String ipaddr = interfaceForm.getIpaddr();
		        
		        String subtype = interfaceForm.getSubtype();
		        
				String encapsulation = interfaceForm.getEncapsulation();
				
				String description = interfaceForm.getDescription();
		        
		        String ifindex = interfaceForm.getIfindex();
		        
		        // activationstate and usagestate are both set on the Interface and passed to the
		        // states lookup.
		        String activationstate = interfaceForm.getActivationstate();
		        
		        String originalactivationstate = interfaceForm.getOriginalactivationstate();
  
		        String usagestate = interfaceForm.getUsagestate();
		        
		        String vlanid = interfaceForm.getVlanid();
		        
		        String vlanmode = interfaceForm.getVlanmode();
		        
		        String dlci = interfaceForm.getDlci();
		        
		        String timeslots = interfaceForm.getTimeslots();
		        
		        String numberofslots = interfaceForm.getNumberofslots();
		        
		        String bandwidth = interfaceForm.getBandwidth();
		        
		        String lmitype = interfaceForm.getLmitype();
		        
		        String intftype = interfaceForm.getIntftype();
		        
		        String bundlekey = interfaceForm.getBundlekey();
		        
		        String bundleid = interfaceForm.getBundleid();
      
		        String nnmi_uuid = interfaceForm.getNnmi_uuid();
  
		        String nnmi_id = interfaceForm.getNnmi_id();
  
		        String nnmi_lastupdate = interfaceForm.getNnmi_lastupdate();
		        // Stays null for a null or empty value, and also when parsing throws. For example,
		        // a value with only the day-month-year part and no time throws because the pattern
		        // runs out of text, and the Interface then gets a null date.
		        Date dateNnmi_lastupdate = null;
		        try {
		        	if (nnmi_lastupdate != null && !nnmi_lastupdate.equals(""))
		        		dateNnmi_lastupdate = sdf.parse(nnmi_lastupdate);
		        } catch (Exception e) {}
		        
		        String states = interfaceForm.getStates();
 
		        Interface interfaceTemp = new Interface();
		        interfaceTemp.setTerminationpointid(terminationpointid);
		        interfaceTemp.setName(name);
		        interfaceTemp.setNe_id(ne_id);
		        interfaceTemp.setEc_id(ec_id);
		        interfaceTemp.setState(state);
		        interfaceTemp.setType(type);
		        
		        // The lookup gets the form's current parent choice plus the network element id and
		        // this termination point's own id; the map returns the resolved "value", the
		        // "label" to show and the "listOfValues" for the combobox.
		        HashMap parentifMap = Interface.parentifListOfValues(connection, parentif, ne_id, terminationpointid);
					   
				// the selected Parentif
				String selectedParentif = (String)parentifMap.get("value");
				// the selected Parentif label to show
				String showParentif = (String)parentifMap.get("label");
				// the list with all Parentif
				ArrayList<Object> parentifList = (ArrayList<Object>)parentifMap.get("listOfValues");

				// set the selected Parentif
				interfaceTemp.setParentif(selectedParentif);
				// The form receives the resolved parent as well, so the bean and the Interface
				// agree when the page is rendered.
				interfaceForm.setParentif(selectedParentif);

				// set attribute 'ParentIfShowValue' in order to be shown in the form
				request.setAttribute("ParentIfShowValue", showParentif);

				// set attribute 'ParentIfListOfValues' in order to be shown as a list of values (combobox)
				request.setAttribute("ParentIfListOfValues", parentifList);
			        
		        interfaceTemp.setIpaddr(ipaddr);
		        interfaceTemp.setSubtype(subtype);
		        interfaceTemp.setEncapsulation(encapsulation);
		        interfaceTemp.setDescription(description);
		        interfaceTemp.setIfindex(ifindex);
		        interfaceTemp.setActivationstate(activationstate);
		        interfaceTemp.setOriginalactivationstate(originalactivationstate);
		        interfaceTemp.setUsagestate(usagestate);
		        interfaceTemp.setVlanid(vlanid);
		        interfaceTemp.setVlanmode(vlanmode);
		        interfaceTemp.setDlci(dlci);
		        interfaceTemp.setTimeslots(timeslots);
		        interfaceTemp.setNumberofslots(numberofslots);
		        interfaceTemp.setBandwidth(bandwidth);
		        interfaceTemp.setLmitype(lmitype);
		        interfaceTemp.setIntftype(intftype);
		        interfaceTemp.setBundlekey(bundlekey);
		        interfaceTemp.setBundleid(bundleid);
		        interfaceTemp.setNnmi_uuid(nnmi_uuid);
		        interfaceTemp.setNnmi_id(nnmi_id);
		        // Receives the parsed Date, not the raw text, so a value that failed to parse
		        // arrives as null.
		        interfaceTemp.setNnmi_lastupdate(dateNnmi_lastupdate);

		            
				// The states choice depends on three form values: the current states value, the
				// activation state and the usage state; the map keys are the same as for the
				// parent lookup.
				HashMap statesMap = Interface.statesListOfValues(connection, states, activationstate, usagestate);
						       
				// the selected States
				String selectedStates = (String)statesMap.get("value");
				// the selected States label to show
				String showStates = (String)statesMap.get("label");
				// the list with all States
				ArrayList<Object> statesList = (ArrayList<Object>)statesMap.get("listOfValues");
					
				// set the selected States
				interfaceTemp.setStates(selectedStates);
				interfaceForm.setStates(selectedStates);

				// set attribute 'StatesShowValue' in order to be shown in the form
				request.setAttribute("StatesShowValue", showStates);

				// set attribute 'StatesListOfValues' in order to be shown as a list of values (combobox)
				request.setAttribute("StatesListOfValues", statesList);
				        
		        request.setAttribute("Interface", interfaceTemp);
				// The session copy lets a later request read this Interface after the current one
				// ends.
				request.getSession().setAttribute("Interface", interfaceTemp);
	
				forward = "success";
	        }
	        else {
		            
		        String errorAction = request.getRequestURI();
		        String errorMessage = "datasource.not_found_in_session.errorMessage";
	
	            forward = "failure";
		        request.setAttribute("ERROR_ACTION", errorAction);
		        request.setAttribute("ERROR_MESSAGE", errorMessage);
	        }
		}
    	catch (SQLException e) {
    		
    		// A null message becomes "null", and each newline becomes a space, so "a\nb" becomes
    		// "a b".
    		String s[] = new String[] { String.valueOf(e.getMessage()).replace('\n', ' ') };
	        forward = "failure";
    	    request.setAttribute("ERROR_ACTION", request.getRequestURI());
    	    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
    	    request.setAttribute("EXCEPTION_MESSAGE", s[0]);
    	}
		finally {
    		
	    	if (connection != null) {
	    		try {
	   				// A failing close is ignored so that it does not replace the chosen forward.
	   				connection.close();
	   			} catch (Exception ex) {}
	    	}
		}
        
        return mapping.findForward(forward);
    	
	}	
}
