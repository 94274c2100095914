/*
 * Loads one interface inventory record and merges values posted in its edit form into it, as a
 * Struts action that extends the CRModel action of the same name. After the parent action runs, it
 * opens a connection from the data source named in the request, finds the record by primary key
 * and overlays non-empty form values on the stored ones. Some fields are overlaid on every
 * request; others only when the request carries an _update_commit_ parameter. The merged values go
 * back into both the record and the form, and three reference fields pass through list-of-values
 * lookups whose labels and option lists become request attributes. The record is then put on the
 * request and session under "Interface", and the connection is closed on every path before the
 * forward is returned.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Interface;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormInterfaceAction extends com.hp.ov.activator.inventory.CRModel.UpdateFormInterfaceAction implements InterfaceConstants {
   
    /**
     * Returns the "nullSession" forward with no logged-in user, "failure" for a missing or unknown
     * data source or an SQL error, "not-found" when no record matches the key, and "success"
     * otherwise.
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
       throws IOException, ServletException, ParseException {
	
	// The gate is the "user" session attribute: without it the request leaves before the parent
	// action runs or any database work starts.
	if (request.getSession()==null || request.getSession().getAttribute("user")== null){
          return mapping.findForward("nullSession");
        }
	
	String __failure = "failure";
	String __success = "success";
	
	// The result starts as failure and becomes success only as the last step of the try block, so
	// the SQLException path forwards to failure without setting it again.
	String __result = __failure;
	// Declared outside the try so that finally can close it; it stays null on the early returns
	// that happen before getConnection, and finally allows for that.
	Connection connection = null;
	
	// The parent's forward is ignored, because this method picks its own. The parent runs before
	// the form is read below, so any value it leaves on the form takes part in the merge.
	super.execute(mapping, form, request, response);
	// Used only for the NNMi last-update date at the end: two-digit day and month, four-digit year
	// and 24-hour time, separated as in the pattern.
	SimpleDateFormat  formatter = new SimpleDateFormat ("dd-MM-yyyy HH:mm:ss");
   	
	// A non-empty _pk_ request parameter wins over the form's terminationpointid as the lookup
	// key.
	String _pk_ = request.getParameter("_pk_");
   
	try
	{
	    	// The cast expects the mapping to bind an InterfaceForm. A ClassCastException is not
	    	// caught by the SQLException handler, but finally still runs.
	    	InterfaceForm interfacePageForm = (InterfaceForm)form;		
		getResources(request);



		String datasource_name = request.getParameter("datasource");
						
		// A null or empty name both end in failure with the datasource.empty message key, before
		// any connection is opened.
		if (datasource_name==null || datasource_name.equals("")){
		    String forward = __failure;		
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage"); 
		    return mapping.findForward(forward);
						
                }
						
		// The data source is looked up by the name from the request. If none is found, the method
		// forwards to failure. An SQLException from getConnection goes to the handler below.
		DataSource datasource = InventoryTreeServlet.getDatasource(datasource_name);
		if (datasource != null){
		   connection = datasource.getConnection();
		} else {
		    __result = __failure;
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage"); 
		    return mapping.findForward(__result);
		}
		
    // Example: with _pk_ empty and the form's terminationpointid "A", the key is "A"; with _pk_
    // "B", the key is "B" whatever the form holds.
    String terminationpointid_pk = _pk_;
		if (terminationpointid_pk==null || terminationpointid_pk.equals("")){
		    terminationpointid_pk = interfacePageForm.getTerminationpointid();
		}
		
		// When no record matches, the not-found return still passes through finally, which closes
		// the connection opened above.
		Interface anInterface = Interface.findByPrimaryKey(connection, terminationpointid_pk);
		// The hash is taken from the record exactly as loaded, before any form value is merged. It
		// is stored as text under __HASH_CODE and is computed ahead of the null check.
		request.setAttribute("__HASH_CODE","" + ActivatorUtils.calculateHashValue(anInterface));
		if (anInterface == null)
		{
		    __result = "not-found";
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
		    return mapping.findForward(__result);
		}
		
        // Each local starts as the stored value, and the blocks below may replace it with the
        // form's value. The NNMi last-update date has no merge block, so it always keeps the
        // stored value.
        java.lang.String aTerminationpointid = anInterface.getTerminationpointid();
        java.lang.String aName = anInterface.getName();
        java.lang.String aNe_id = anInterface.getNe_id();
        java.lang.String aNe = anInterface.getNe();
        java.lang.String aEc_id = anInterface.getEc_id();
        java.lang.String aEc = anInterface.getEc();
        java.lang.String aState = anInterface.getState();
        java.lang.String aType = anInterface.getType();
        java.lang.String aParentIf = anInterface.getParentif();
        java.lang.String aParentIfc = anInterface.getParentifc();
        java.lang.String anIpaddr = anInterface.getIpaddr();
        java.lang.String aSubtype = anInterface.getSubtype();
        java.lang.String anEncapsulation = anInterface.getEncapsulation();
        java.lang.String aDescription = anInterface.getDescription();
        java.lang.String anIfindex = anInterface.getIfindex();
        java.lang.String anActivationstate = anInterface.getActivationstate();
        java.lang.String anUsagestate = anInterface.getUsagestate();
        java.lang.String aVlanId = anInterface.getVlanid();
        java.lang.String aVlanMode = anInterface.getVlanmode();
        java.lang.String aDlci = anInterface.getDlci();
        java.lang.String aBundlekey = anInterface.getBundlekey();
        java.lang.String aBundleid = anInterface.getBundleid();
        java.lang.String aTimeslots = anInterface.getTimeslots();
        java.lang.String aNumberofslots = anInterface.getNumberofslots();
        java.lang.String aBandwidth = anInterface.getBandwidth();
        java.lang.String aLmitype = anInterface.getLmitype();
        java.lang.String aIntftype = anInterface.getIntftype();
        java.lang.String aStates = anInterface.getStates();
        java.lang.String aOriginalactivationstate = anInterface.getOriginalactivationstate();
        java.lang.String aNNMi_Uuid = anInterface.getNnmi_uuid();
        java.lang.String aNNMi_Id = anInterface.getNnmi_id();
        java.util.Date aNNMi_lastupdate = anInterface.getNnmi_lastupdate_as_date();
						

		
        // First merge rule: a non-null, non-empty form value replaces the stored value on every
        // request. An empty string keeps the stored value, so a field cannot be blanked this way.
        // Each block swallows any exception on its own, which leaves only that field at its stored
        // value.
        try {
            aTerminationpointid = (interfacePageForm.getTerminationpointid() == null || interfacePageForm.getTerminationpointid().equals("")) ? aTerminationpointid : interfacePageForm.getTerminationpointid();
        } catch (Exception e) { }


        try {	    
            aName = (interfacePageForm.getName() == null || interfacePageForm.getName().equals("")) ? aName : interfacePageForm.getName();
        } catch (Exception e) { }

        try {	    
            aNe_id = (interfacePageForm.getNe_id() == null || interfacePageForm.getNe_id().equals("")) ? aNe_id : interfacePageForm.getNe_id();
        } catch (Exception e) { }

        try {	    
            aNe = (interfacePageForm.getNe() == null || interfacePageForm.getNe().equals("")) ? aNe : interfacePageForm.getNe();
        } catch (Exception e) { }

        try {	    
            aEc_id = (interfacePageForm.getEc_id() == null || interfacePageForm.getEc_id().equals("")) ? aEc_id : interfacePageForm.getEc_id();
        } catch (Exception e) { }

        try {	    
            aEc = (interfacePageForm.getEc() == null || interfacePageForm.getEc().equals("")) ? aEc : interfacePageForm.getEc();
        } catch (Exception e) { }

        try {	    
            aState = (interfacePageForm.getState() == null || interfacePageForm.getState().equals("")) ? aState : interfacePageForm.getState();
        } catch (Exception e) { }

        // Second merge rule: the form value is used only when the parameter map holds
        // _update_commit_. The lookup tests presence only, so even an empty value counts. Example:
        // without the parameter, a form type "X" is ignored and the stored type kept; with it, "X"
        // replaces the stored type, while "" keeps it.
        try {
            if (request.getParameterMap().get("_update_commit_")!=null && interfacePageForm.getType()!= null){			    
                aType = (!"".equals(interfacePageForm.getType())) ? interfacePageForm.getType() : aType;
            }	
        } catch (Exception e) { }

        try {	    
            aParentIf = (interfacePageForm.getParentif() == null || interfacePageForm.getParentif().equals("")) ? aParentIf : interfacePageForm.getParentif();
        } catch (Exception e) { }

        try {	    
            aParentIfc = (interfacePageForm.getParentifc() == null || interfacePageForm.getParentifc().equals("")) ? aParentIfc : interfacePageForm.getParentifc();
        } catch (Exception e) { }

        try {
            if (request.getParameterMap().get("_update_commit_")!=null && interfacePageForm.getIpaddr()!= null){			    
                anIpaddr = (!"".equals(interfacePageForm.getIpaddr())) ? interfacePageForm.getIpaddr() : anIpaddr;
            }	
        } catch (Exception e) { }

        try {
            if (request.getParameterMap().get("_update_commit_")!=null && interfacePageForm.getSubtype()!= null){			    
                aSubtype = (!"".equals(interfacePageForm.getSubtype())) ? interfacePageForm.getSubtype() : aSubtype;
            }	
        } catch (Exception e) { }

        try {
            if (request.getParameterMap().get("_update_commit_")!=null && interfacePageForm.getEncapsulation()!= null){			    
                anEncapsulation = (!"".equals(interfacePageForm.getEncapsulation())) ? interfacePageForm.getEncapsulation() : anEncapsulation;
            }	
        } catch (Exception e) { }

        try {
            if (request.getParameterMap().get("_update_commit_")!=null && interfacePageForm.getDescription()!= null){			    
                aDescription = (!"".equals(interfacePageForm.getDescription())) ? interfacePageForm.getDescription() : aDescription;
            }	
        } catch (Exception e) { }

        try {
            if (request.getParameterMap().get("_update_commit_")!=null && interfacePageForm.getIfindex()!= null){			    
                anIfindex = (!"".equals(interfacePageForm.getIfindex())) ? interfacePageForm.getIfindex() : anIfindex;
            }	
        } catch (Exception e) { }

        try {
            if (request.getParameterMap().get("_update_commit_")!=null && interfacePageForm.getActivationstate()!= null){			    
                anActivationstate = (!"".equals(interfacePageForm.getActivationstate())) ? interfacePageForm.getActivationstate() : anActivationstate;
            }	
        } catch (Exception e) { }

        try {
            if (request.getParameterMap().get("_update_commit_")!=null && interfacePageForm.getUsagestate()!= null){			    
                anUsagestate = (!"".equals(interfacePageForm.getUsagestate())) ? interfacePageForm.getUsagestate() : anUsagestate;
            }	
        } catch (Exception e) { }

        try {
            if (request.getParameterMap().get("_update_commit_")!=null && interfacePageForm.getVlanid()!= null){			    
                aVlanId = (!"".equals(interfacePageForm.getVlanid())) ? interfacePageForm.getVlanid() : aVlanId;
            }	
        } catch (Exception e) { }

        try {
            if (request.getParameterMap().get("_update_commit_")!=null && interfacePageForm.getVlanmode()!= null){			    
                aVlanMode = (!"".equals(interfacePageForm.getVlanmode())) ? interfacePageForm.getVlanmode() : aVlanMode;
            }	
        } catch (Exception e) { }

        try {
            if (request.getParameterMap().get("_update_commit_")!=null && interfacePageForm.getDlci()!= null){			    
                aDlci = (!"".equals(interfacePageForm.getDlci())) ? interfacePageForm.getDlci() : aDlci;
            }	
        } catch (Exception e) { }

        try {
            if (request.getParameterMap().get("_update_commit_")!=null && interfacePageForm.getBundlekey()!= null){			    
                aBundlekey = (!"".equals(interfacePageForm.getBundlekey())) ? interfacePageForm.getBundlekey() : aBundlekey;
            }	
        } catch (Exception e) { }

        try {
            if (request.getParameterMap().get("_update_commit_")!=null && interfacePageForm.getBundleid()!= null){			    
                aBundleid = (!"".equals(interfacePageForm.getBundleid())) ? interfacePageForm.getBundleid() : aBundleid;
            }	
        } catch (Exception e) { }

        try {
            if (request.getParameterMap().get("_update_commit_")!=null && interfacePageForm.getTimeslots()!= null){			    
                aTimeslots = (!"".equals(interfacePageForm.getTimeslots())) ? interfacePageForm.getTimeslots() : aTimeslots;
            }	
        } catch (Exception e) { }

        try {
            if (request.getParameterMap().get("_update_commit_")!=null && interfacePageForm.getNumberofslots()!= null){			    
                aNumberofslots = (!"".equals(interfacePageForm.getNumberofslots())) ? interfacePageForm.getNumberofslots() : aNumberofslots;
            }	
        } catch (Exception e) { }

        try {
            if (request.getParameterMap().get("_update_commit_")!=null && interfacePageForm.getBandwidth()!= null){			    
                aBandwidth = (!"".equals(interfacePageForm.getBandwidth())) ? interfacePageForm.getBandwidth() : aBandwidth;
            }	
        } catch (Exception e) { }

        try {
            if (request.getParameterMap().get("_update_commit_")!=null && interfacePageForm.getLmitype()!= null){			    
                aLmitype = (!"".equals(interfacePageForm.getLmitype())) ? interfacePageForm.getLmitype() : aLmitype;
            }	
        } catch (Exception e) { }

        try {
            if (request.getParameterMap().get("_update_commit_")!=null && interfacePageForm.getIntftype()!= null){			    
                aIntftype = (!"".equals(interfacePageForm.getIntftype())) ? interfacePageForm.getIntftype() : aIntftype;
            }	
        } catch (Exception e) { }

        // The states, original activation state and NNMi ids return to the first rule and are
        // merged on every request.
        try {	    
            aStates = (interfacePageForm.getStates() == null || interfacePageForm.getStates().equals("")) ? aStates : interfacePageForm.getStates();
        } catch (Exception e) { }

        try {	    
            aOriginalactivationstate = (interfacePageForm.getOriginalactivationstate() == null || interfacePageForm.getOriginalactivationstate().equals("")) ? aOriginalactivationstate : interfacePageForm.getOriginalactivationstate();
        } catch (Exception e) { }

        try {	    
            aNNMi_Uuid = (interfacePageForm.getNnmi_uuid() == null || interfacePageForm.getNnmi_uuid().equals("")) ? aNNMi_Uuid : interfacePageForm.getNnmi_uuid();
        } catch (Exception e) { }

        try {	    
            aNNMi_Id = (interfacePageForm.getNnmi_id() == null || interfacePageForm.getNnmi_id().equals("")) ? aNNMi_Id : interfacePageForm.getNnmi_id();
        } catch (Exception e) { }

						

        // Write-back pattern used for each plain field: the merged value is set on the record; a
        // non-null value is copied to the form as its string form via concatenation with "", and
        // null is passed through so the form field is cleared.
        anInterface.setTerminationpointid(aTerminationpointid);
        if (aTerminationpointid != null){
	    interfacePageForm.setTerminationpointid("" + aTerminationpointid);
	} else {
		interfacePageForm.setTerminationpointid(null);
	}

        anInterface.setName(aName);
        if (aName != null){
	    interfacePageForm.setName("" + aName);
	} else {
		interfacePageForm.setName(null);
	}

        // ne_id is not written back as merged. The lookup's map is read under "value", "label" and
        // "listOfValues". Its "value" replaces the merged id on both the record and the form,
        // while the label and option list become request attributes. A missing key yields null
        // through get, and that null is what gets set. The lookup needs the open connection, so it
        // must stay before finally.
        HashMap aNe_idShowValueOptions = Interface.ne_idListOfValuesByPrimaryKey(connection, aNe_id);
        String aNe_id_for_list = (String)aNe_idShowValueOptions.get("value");		
        String aNe_id_real_description = (String)aNe_idShowValueOptions.get("label");
        ArrayList aNe_idListOfValues = ((ArrayList)aNe_idShowValueOptions.get("listOfValues"));
        anInterface.setNe_id(aNe_id_for_list);
        interfacePageForm.setNe_id(aNe_id_for_list);
        request.setAttribute("NE_IdShowValue", aNe_id_real_description);
        request.setAttribute("NE_IdListOfValues", aNe_idListOfValues);

        anInterface.setNe(aNe);
        if (aNe != null){
	    interfacePageForm.setNe("" + aNe);
	} else {
		interfacePageForm.setNe(null);
	}

        // Same lookup pattern as ne_id, publishing the EC_IdShowValue and EC_IdListOfValues
        // attributes.
        HashMap aEc_idShowValueOptions = Interface.ec_idListOfValuesByPrimaryKey(connection, aEc_id);
        String aEc_id_for_list = (String)aEc_idShowValueOptions.get("value");		
        String aEc_id_real_description = (String)aEc_idShowValueOptions.get("label");
        ArrayList aEc_idListOfValues = ((ArrayList)aEc_idShowValueOptions.get("listOfValues"));
        anInterface.setEc_id(aEc_id_for_list);
        interfacePageForm.setEc_id(aEc_id_for_list);
        request.setAttribute("EC_IdShowValue", aEc_id_real_description);
        request.setAttribute("EC_IdListOfValues", aEc_idListOfValues);

        anInterface.setEc(aEc);
        if (aEc != null){
	    interfacePageForm.setEc("" + aEc);
	} else {
		interfacePageForm.setEc(null);
	}

        anInterface.setState(aState);
        if (aState != null){
	    interfacePageForm.setState("" + aState);
	} else {
		interfacePageForm.setState(null);
	}

        anInterface.setType(aType);
        if (aType != null){
	    interfacePageForm.setType("" + aType);
	} else {
		interfacePageForm.setType(null);
	}

        // Same lookup pattern again for the parent interface, published under ParentIfShowValue
        // and ParentIfListOfValues.
        HashMap aParentIfShowValueOptions = Interface.parentifListOfValuesByPrimaryKey(connection, aParentIf);
        String aParentIf_for_list = (String)aParentIfShowValueOptions.get("value");		
        String aParentIf_real_description = (String)aParentIfShowValueOptions.get("label");
        ArrayList aParentIfListOfValues = ((ArrayList)aParentIfShowValueOptions.get("listOfValues"));
        anInterface.setParentif(aParentIf_for_list);
        interfacePageForm.setParentif(aParentIf_for_list);
        request.setAttribute("ParentIfShowValue", aParentIf_real_description);
        request.setAttribute("ParentIfListOfValues", aParentIfListOfValues);

        anInterface.setParentifc(aParentIfc);
        if (aParentIfc != null){
	    interfacePageForm.setParentifc("" + aParentIfc);
	} else {
		interfacePageForm.setParentifc(null);
	}

        anInterface.setIpaddr(anIpaddr);
        if (anIpaddr != null){
	    interfacePageForm.setIpaddr("" + anIpaddr);
	} else {
		interfacePageForm.setIpaddr(null);
	}

        anInterface.setSubtype(aSubtype);
        if (aSubtype != null){
	    interfacePageForm.setSubtype("" + aSubtype);
	} else {
		interfacePageForm.setSubtype(null);
	}

        anInterface.setEncapsulation(anEncapsulation);
        if (anEncapsulation != null){
	    interfacePageForm.setEncapsulation("" + anEncapsulation);
	} else {
		interfacePageForm.setEncapsulation(null);
	}

        anInterface.setDescription(aDescription);
        if (aDescription != null){
	    interfacePageForm.setDescription("" + aDescription);
	} else {
		interfacePageForm.setDescription(null);
	}

        anInterface.setIfindex(anIfindex);
        if (anIfindex != null){
	    interfacePageForm.setIfindex("" + anIfindex);
	} else {
		interfacePageForm.setIfindex(null);
	}

        anInterface.setActivationstate(anActivationstate);
        if (anActivationstate != null){
	    interfacePageForm.setActivationstate("" + anActivationstate);
	} else {
		interfacePageForm.setActivationstate(null);
	}

        anInterface.setUsagestate(anUsagestate);
        if (anUsagestate != null){
	    interfacePageForm.setUsagestate("" + anUsagestate);
	} else {
		interfacePageForm.setUsagestate(null);
	}

        anInterface.setVlanid(aVlanId);
        if (aVlanId != null){
	    interfacePageForm.setVlanid("" + aVlanId);
	} else {
		interfacePageForm.setVlanid(null);
	}

        anInterface.setVlanmode(aVlanMode);
        if (aVlanMode != null){
	    interfacePageForm.setVlanmode("" + aVlanMode);
	} else {
		interfacePageForm.setVlanmode(null);
	}

        anInterface.setDlci(aDlci);
        if (aDlci != null){
	    interfacePageForm.setDlci("" + aDlci);
	} else {
		interfacePageForm.setDlci(null);
	}

        anInterface.setBundlekey(aBundlekey);
        if (aBundlekey != null){
	    interfacePageForm.setBundlekey("" + aBundlekey);
	} else {
		interfacePageForm.setBundlekey(null);
	}

        anInterface.setBundleid(aBundleid);
        if (aBundleid != null){
	    interfacePageForm.setBundleid("" + aBundleid);
	} else {
		interfacePageForm.setBundleid(null);
	}

        anInterface.setTimeslots(aTimeslots);
        if (aTimeslots != null){
	    interfacePageForm.setTimeslots("" + aTimeslots);
	} else {
		interfacePageForm.setTimeslots(null);
	}

        anInterface.setNumberofslots(aNumberofslots);
        if (aNumberofslots != null){
	    interfacePageForm.setNumberofslots("" + aNumberofslots);
	} else {
		interfacePageForm.setNumberofslots(null);
	}

        anInterface.setBandwidth(aBandwidth);
        if (aBandwidth != null){
	    interfacePageForm.setBandwidth("" + aBandwidth);
	} else {
		interfacePageForm.setBandwidth(null);
	}

        anInterface.setLmitype(aLmitype);
        if (aLmitype != null){
	    interfacePageForm.setLmitype("" + aLmitype);
	} else {
		interfacePageForm.setLmitype(null);
	}

        anInterface.setIntftype(aIntftype);
        if (aIntftype != null){
	    interfacePageForm.setIntftype("" + aIntftype);
	} else {
		interfacePageForm.setIntftype(null);
	}

        anInterface.setStates(aStates);
        if (aStates != null){
	    interfacePageForm.setStates("" + aStates);
	} else {
		interfacePageForm.setStates(null);
	}

        anInterface.setOriginalactivationstate(aOriginalactivationstate);
        if (aOriginalactivationstate != null){
	    interfacePageForm.setOriginalactivationstate("" + aOriginalactivationstate);
	} else {
		interfacePageForm.setOriginalactivationstate(null);
	}

        anInterface.setNnmi_uuid(aNNMi_Uuid);
        if (aNNMi_Uuid != null){
	    interfacePageForm.setNnmi_uuid("" + aNNMi_Uuid);
	} else {
		interfacePageForm.setNnmi_uuid(null);
	}

        anInterface.setNnmi_id(aNNMi_Id);
        if (aNNMi_Id != null){
	    interfacePageForm.setNnmi_id("" + aNNMi_Id);
	} else {
		interfacePageForm.setNnmi_id(null);
	}

        // The record gets back the date it was loaded with, since no form value is merged for it.
        anInterface.setNnmi_lastupdate(aNNMi_lastupdate);
        // Unlike the string fields, a null date reaches the form as empty text, and a date is
        // written with formatter; form.jsp shows the item's date as the screens write it, empty
        // for none.
        interfacePageForm.setNnmi_lastupdate(aNNMi_lastupdate != null ? formatter.format(aNNMi_lastupdate) : "");
				  
	// The session copy outlives this request; the next successful call of this action overwrites
	// it under the same name.
	request.setAttribute("Interface",anInterface);
	request.getSession().setAttribute("Interface",anInterface);
	   
	// Reached only when no step above returned early or threw.
	__result = __success;
	}
	catch (SQLException sqlE)
        {
		// Any SQLException from getConnection, the key lookup or the list-of-values queries ends
		// here. String.valueOf turns a null message into "null", and newlines become spaces so the
		// stored text is one line.
		__result = __failure;
		request.setAttribute("ERROR_ACTION", request.getRequestURI());
		request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
		request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlE.getMessage()).replace('\n',' '));

    }
	finally 
	{
	    // finally runs on every exit from the try, including the early returns and exceptions.
	    // Close errors are swallowed so they cannot replace the chosen forward or the exception
	    // already in flight.
	    try
	    {
		if (connection!=null) {connection.close();} 				
	    } catch (Exception e) { }
	}
	
        // Reached only after the success path or the SQLException handler; every other outcome
        // returned from inside the try.
        return mapping.findForward(__result);
    }
	
}
