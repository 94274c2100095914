package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Interface;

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
 * Subclass of the CRModel interface action. Its execute runs the parent's execute first, then
 * builds the Interface bean, resolving NE_ID, EC_ID and PARENTIF through their list-of-values
 * lookups.
 */
public class CreationFormInterfaceAction extends com.hp.ov.activator.inventory.CRModel.CreationFormInterfaceAction implements InterfaceConstants{

	@Override
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws IOException, ServletException, ParseException {
			
		// Without a "user" attribute in the session, neither the parent logic nor this method's
		// logic runs, and the request goes to "nullSession".
		if(request.getSession()!=null && request.getSession().getAttribute("user") != null){			
			/**
			 * This is for getting the list of values of every attribute that depends on another attribute.
			 * After executing this the request will have for each attribute 3 parameters:
			 * - shownValue: this is the value that the JSP wil show to the user (if we have selec that attribute)
			 * 	 It's either the value selected by the user or the value selected e.g. in the creation from
			 * - listOfValues: that is the list of values that the user will be able to select
			 * - value: the value that the form field will get when the form is submmited. If we have selected
			 * 	 e.g. in the creation form that attribute, that will be the value stored in the database
			 */
			super.execute(mapping, form, request, response);
			
			ActionForward forward = mapping.findForward("failure"); // return value
			//JDBC objects
			Connection connection = null;
	    	String dsn = null;
	    	// A new formatter is made per call because SimpleDateFormat is not thread-safe, so it
	    	// must not become a shared field. The pattern uses HH, the 24-hour field.
	    	SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			
	    	try { 
				//Getting the form information
				String forward_attr = "failure";
				// A null form is replaced by an empty one, so the lookups below still run.
				InterfaceForm thisForm = (InterfaceForm)form; 
				if(thisForm==null){
					thisForm = new InterfaceForm();
				}
				getResources(request);

				//Getting the dsn to query
				dsn = request.getParameter("datasource");
				// A missing or empty datasource name returns "failure" at once, before any
				// connection is opened.
				if (dsn == null || dsn.equals("")){
					forward = mapping.findForward(forward_attr);
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
					return forward;
				}

				//Retrieving the dsn to query
				DataSource ds = InventoryTreeServlet.getDatasource(dsn);

				//If we have a dsn
				if (ds!=null){ 
					// Obtaining the connection
					connection = ds.getConnection();
			
					//Getting the request parameters
				    String TERMINATIONPOINTID= thisForm.getTerminationpointid();
					String NAME= thisForm.getName();
					String NE_ID= thisForm.getNe_id();
					String NE= thisForm.getNe();
					String EC_ID= thisForm.getEc_id();
					String EC= thisForm.getEc();
					String STATE= thisForm.getState();
					String TYPE= thisForm.getType();
					String PARENTIF= thisForm.getParentif();
					String PARENTIFC= thisForm.getParentifc();
					String IPADDR= thisForm.getIpaddr();
					String SUBTYPE= thisForm.getSubtype();
					String ENCAPSULATION= thisForm.getEncapsulation();
					String DESCRIPTION= thisForm.getDescription();
					String IFINDEX= thisForm.getIfindex();
					String ACTIVATIONSTATE= thisForm.getActivationstate();
					String USAGESTATE= thisForm.getUsagestate();
					String VLANID= thisForm.getVlanid();
					String VLANMODE= thisForm.getVlanmode();
					String DLCI= thisForm.getDlci();
					String BUNDLEKEY= thisForm.getBundlekey();
					String BUNDLEID= thisForm.getBundleid();
					String TIMESLOTS= thisForm.getTimeslots();
					String NUMBEROFSLOTS= thisForm.getNumberofslots();
					String BANDWIDTH= thisForm.getBandwidth();
					String LMITYPE= thisForm.getLmitype();
					String INTFTYPE=thisForm.getIntftype();
					String STATES=thisForm.getStates();
					String ORIGINALACTIVATIONSTATE=thisForm.getOriginalactivationstate();
					String NNMI_UUID=thisForm.getNnmi_uuid();
					String NNMI_ID=thisForm.getNnmi_id();
					
					//Parsing the date
					Date NNMI_LASTUPDATE=null;
					try{
						// A missing, empty or unparseable date leaves NNMI_LASTUPDATE null instead
						// of failing the request.
						if(thisForm.getNnmi_lastupdate()!=null && !thisForm.getNnmi_lastupdate().equals("")){
							NNMI_LASTUPDATE=sdf.parse(thisForm.getNnmi_lastupdate());
						}
					}catch(Exception e){
						NNMI_LASTUPDATE=null;
					}
					
					// Creating the object to store the attributes
					Interface thisInterface = new Interface();
			
					//Set the atributes
					thisInterface.setTerminationpointid(TERMINATIONPOINTID);
					thisInterface.setName(NAME);
					
					/**
					 * Calling the methods that give the values to use for the attributes
					 * that depend on other attributes.
					 */
					/////////
					/////////  NE_ID    
					/////////
					HashMap thisInterface_ne_id = Interface.ne_idListOfValues(connection,NE_ID);//getting the info
					// Each lookup returns a map keyed "value", "label" and "listOfValues". A
					// missing key yields null, and the casts assume String and ArrayList.
					String NE_ID_value = (String)thisInterface_ne_id.get("value");//getting the value that the form field will get
					String NE_ID_shownValue = (String)thisInterface_ne_id.get("label");//getting the value that will be shown to the user
					ArrayList NE_ID_listOfValues = (ArrayList)thisInterface_ne_id.get("listOfValues");//getting the list of values the user can select
					//Setting the value that the bean will contain
					thisInterface.setNe_id(NE_ID_value);
					// The resolved value is written back into the form so the redisplayed field
					// matches the bean rather than the raw input.
					thisForm.setNe_id(NE_ID_value);
					//Setting the other info in the request
					request.setAttribute("NE_IdShowValue",NE_ID_shownValue);
					request.setAttribute("NE_IdListOfValues",NE_ID_listOfValues);
					
					thisInterface.setNe(NE);

					/////////
					/////////  EC_ID    
					/////////
					HashMap thisInterface_ec_id = Interface.ec_idListOfValues(connection,EC_ID,NE_ID_value);//getting the info
					String EC_ID_value = (String)thisInterface_ec_id.get("value");//getting the value that the form field will get
					String EC_ID_shownValue = (String)thisInterface_ec_id.get("label");//getting the value that will be shown to the user
					ArrayList EC_ID_listOfValues = (ArrayList)thisInterface_ec_id.get("listOfValues");//getting the list of values the user can select
					//Setting the value that the bean will contain
					thisInterface.setEc_id(EC_ID_value);
					thisForm.setEc_id(EC_ID_value);
					//Setting the other info in the request
					request.setAttribute("EC_IdShowValue",EC_ID_shownValue);
					request.setAttribute("EC_IdListOfValues",EC_ID_listOfValues);
					
					thisInterface.setEc(EC);
					thisInterface.setState(STATE);
					thisInterface.setType(TYPE);

					/////////
					/////////  PARENTIF    
					/////////
					HashMap thisInterface_parentif = Interface.parentifListOfValues(connection,PARENTIF,NE_ID_value,TERMINATIONPOINTID);//getting the info
					String PARENTIF_value = (String)thisInterface_parentif.get("value");//getting the value that the form field will get
					String PARENTIF_shownValue = (String)thisInterface_parentif.get("label");//getting the value that will be shown to the user
					ArrayList PARENTIF_listOfValues = (ArrayList)thisInterface_parentif.get("listOfValues");//getting the list of values the user can select
					//Setting the value that the bean will contain
					thisInterface.setParentif(PARENTIF_value);
					thisForm.setParentif(PARENTIF_value);
					//Setting the other info in the request
					request.setAttribute("ParentIfShowValue",PARENTIF_shownValue);
					request.setAttribute("ParentIfListOfValues",PARENTIF_listOfValues);
										
					thisInterface.setParentifc(PARENTIFC);
					thisInterface.setIpaddr(IPADDR);
					thisInterface.setSubtype(SUBTYPE);
					thisInterface.setEncapsulation(ENCAPSULATION);
					thisInterface.setDescription(DESCRIPTION);
					thisInterface.setIfindex(IFINDEX);
					thisInterface.setActivationstate(ACTIVATIONSTATE);
					thisInterface.setUsagestate(USAGESTATE);
					thisInterface.setVlanid(VLANID);
					thisInterface.setVlanmode(VLANMODE);
					thisInterface.setDlci(DLCI);
					thisInterface.setBundlekey(BUNDLEKEY);
					thisInterface.setBundleid(BUNDLEID);
					thisInterface.setTimeslots(TIMESLOTS);
					thisInterface.setNumberofslots(NUMBEROFSLOTS);
					thisInterface.setBandwidth(BANDWIDTH);
					thisInterface.setLmitype(LMITYPE);
					thisInterface.setIntftype(INTFTYPE);
					thisInterface.setStates(STATES);
					thisInterface.setOriginalactivationstate(ORIGINALACTIVATIONSTATE);
					thisInterface.setNnmi_uuid(NNMI_UUID);
					thisInterface.setNnmi_id(NNMI_ID);
					thisInterface.setNnmi_lastupdate(NNMI_LASTUPDATE);
			
					//Finally storing in the request the bean
					request.setAttribute("Interface",thisInterface);
					// The bean goes into the session as well as the request, replacing any earlier
					// "Interface" entry there.
					request.getSession().setAttribute("Interface",thisInterface);
			
					//End without errors
					forward_attr = "success";
					forward = mapping.findForward(forward_attr);

				} else { //If we have not a dsn
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
					forward = mapping.findForward(forward_attr);
				}
		
			} catch(SQLException e){
				// Only SQLException leads here. A ClassCastException from the form cast or the
				// lookup maps propagates out of execute.
				forward = mapping.findForward("failure");
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
				// Newlines are replaced with spaces so the stored message is a single line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));

			} finally { // clean up
				try{
					// Close errors are swallowed so they cannot override the forward already
					// chosen.
					if (connection !=null) connection.close();
				}
		   		catch (Exception sqle ){}
			}
			return forward;
		} else {
			return mapping.findForward("nullSession");
		}
	}
}
