/*
 * Struts form bean holding the raw submitted values for one PE access network, with one String per
 * field and a ___hide companion for most of them. Struts fills it through the setters, whose
 * property names are lowercase after the first letter (pe, neid1, aggregationswitch___), and calls
 * reset before filling it, so no value from an earlier request carries over. It implements the
 * constants interface to use its names, and validate raises no errors.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class PEAccessNetworkForm extends ActionForm implements PEAccessNetworkConstants {
	
	//connectionid field
	public String ConnectionID = null ;
	/**
	 * getName does not read this field; only setName writes it and reset clears it.
	 */
	public String Name = null;
	/**
	 * This class only stores, returns and clears the ___hide values and gives them no meaning of
	 * its own.
	 */
	public String ConnectionID___hide;
	
	//networkid1 field
	
	public String NetworkID1 = null ;
	
    public String NetworkID1___hide;
    
    //networkname1 field
    
	public String NetworkName1 = null ;
	public String NetworkName1___hide;
	
	//pe field
	
	public String PE = null ;
	
    public String PE___hide;
	
    //neid1 field
    
	public String NeID1 = null ;
	public String NeID1___hide;
	
	//terminationpoint1 field
	
	public String TerminationPoint1 = null ;
	 
    public String TerminationPoint1___hide;
	
    //portmode field
    
	public String PortMode = null ;
	public String PortMode___hide;
	
	//accessnetwork field
	
	public String AccessNetwork = null ;
	
    public String AccessNetwork___hide;
    
    //aggregationswitch field
    
	public String AggregationSwitch = null ;
	/**
	 * A third aggregation switch value, exposed as the property aggregationswitch___ and cleared
	 * with the others in reset.
	 */
	public String AggregationSwitch___ = null;
	public String AggregationSwitch___hide;
	
	//terminationpoint2 field
	
	public String TerminationPoint2 = null ;
	
    public String TerminationPoint2___hide;
	
    //attachdevice field
    public String AttachDevice = null;
	public String AttachDevice___hide;
	
	/**
	 * The JavaBeans property here is attachdevice, not AttachDevice as the field is spelled; every
	 * accessor pair below follows the same lowercasing.
	 */
	public String getAttachdevice() {
		return AttachDevice;
	}
	
	public void setAttachdevice(String attachdevice) {
		AttachDevice = attachdevice;
	}
	
	public String getAttachdevice___hide() {
		return AttachDevice___hide;
	}
	
	public void setAttachdevice___hide(String attachdevice___hide) {
		AttachDevice___hide = attachdevice___hide;
	}
	
	
	
	public String getConnectionid() {
		return ConnectionID;
	}
	
	public void setConnectionid(String connectionid) {
		ConnectionID = connectionid;
	}
	
	public String getConnectionid___hide() {
		return ConnectionID___hide;
	}
	
	public void setConnectionid___hide(String connectionid___hide) {
		ConnectionID___hide = connectionid___hide;
	}
	
	/**
	 * Always returns AccessTrunk, whatever setName stored.
	 */
	public String getName() {
		return "AccessTrunk";
	}
	
	public void setName(String name) {
		Name = name;
	}
	
	
	
	public String getNetworkid1() {
		return NetworkID1;
	}
	
	public void setNetworkid1(String networkid1) {
		NetworkID1 = networkid1;
	}
	
	public String getNetworkid1___hide() {
		return NetworkID1___hide;
	}
	
	public void setNetworkid1___hide(String networkid1___hide) {
		NetworkID1___hide = networkid1___hide;
	}
	
	
	
	public String getNetworkname1() {
		return NetworkName1;
	}
	
	public void setNetworkname1(String networkname1) {
		NetworkName1 = networkname1;
	}

	public String getNetworkname1___hide() {
		return NetworkName1___hide;
	}

	public void setNetworkname1___hide(String networkname1___hide) {
		NetworkName1___hide = networkname1___hide;
	}
	
	
	
	public String getPe() {
		return PE;
	}
	
	public void setPe(String pe) {
		PE = pe;
	}

	public String getPe___hide() {
		return PE___hide;
	}

	public void setPe___hide(String pe___hide) {
		PE___hide = pe___hide;
	}
	
	
	
	public String getNeid1() {
		return NeID1;
	}
	
	public void setNeid1(String neid1) {
		NeID1 = neid1;
	}

	public String getNeid1___hide() {
		return NeID1___hide;
	}

	public void setNeid1___hide(String neid1___hide) {
		NeID1___hide = neid1___hide;
	}
	
	
	
	public String getTerminationpoint1() {
		return TerminationPoint1;
	}
	
	public void setTerminationpoint1(String terminationpoint1) {
		TerminationPoint1 = terminationpoint1;
	}

	public String getTerminationpoint1___hide() {
		return TerminationPoint1___hide;
	}

	public void setTerminationpoint1___hide(String terminationpoint1___hide) {
		TerminationPoint1___hide = terminationpoint1___hide;
	}
	
	
	
	public String getPortmode() {
		return PortMode;
	}
	
	public void setPortmode(String portmode) {
		PortMode = portmode;
	}

	public String getPortmode___hide() {
		return PortMode___hide;
	}

	public void setPortmode___hide(String portmode___hide) {
		PortMode___hide = portmode___hide;
	}
	
	
	
	public String getAccessnetwork() {
		return AccessNetwork;
	}
	
	public void setAccessnetwork(String accessnetwork) {
		AccessNetwork = accessnetwork;
	}

	public String getAccessnetwork___hide() {
		return AccessNetwork___hide;
	}

	public void setAccessnetwork___hide(String accessnetwork___hide) {
		AccessNetwork___hide = accessnetwork___hide;
	}
	
	
	
	public String getAggregationswitch() {
		return AggregationSwitch;
	}
	
	public void setAggregationswitch(String aggregationswitch) {
		AggregationSwitch = aggregationswitch;
	}
	
	public String getAggregationswitch___() {
		return AggregationSwitch___;
	}

	public void setAggregationswitch___(String aggregationswitch___) {
		AggregationSwitch___ = aggregationswitch___;
	}

	public String getAggregationswitch___hide() {
		return AggregationSwitch___hide;
	}

	public void setAggregationswitch___hide(String aggregationswitch___hide) {
		AggregationSwitch___hide = aggregationswitch___hide;
	}
	
	
	
	public String getTerminationpoint2() {
		return TerminationPoint2;
	}
	
	public void setTerminationpoint2(String terminationpoint2) {
		TerminationPoint2 = terminationpoint2;
	}

	public String getTerminationpoint2___hide() {
		return TerminationPoint2___hide;
	}

	public void setTerminationpoint2___hide(String terminationpoint2___hide) {
		TerminationPoint2___hide = terminationpoint2___hide;
	}
	
	
	/**
	 * Clears every field, including Name, AggregationSwitch___ and each ___hide companion, so a
	 * reused instance does not keep values from a previous request; a field added to the class
	 * needs a matching line here.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) { 
		super.reset(mapping, request);
		
		ConnectionID = null;
		Name = null;
		ConnectionID___hide = null;
		
		NetworkID1 = null;
		NetworkID1___hide = null;
		
		NetworkName1 = null;
		NetworkName1___hide = null;
		
		PE = null;
		PE___hide = null;
		
		NeID1 = null;
		NeID1___hide = null;
		
		TerminationPoint1 = null;
		TerminationPoint1___hide = null;
		
		PortMode = null;
		PortMode___hide = null;
		
		AccessNetwork = null;
		AccessNetwork___hide = null;
		
		AggregationSwitch = null;
		AggregationSwitch___ = null;
		AggregationSwitch___hide = null;
		
		TerminationPoint2 = null;
		TerminationPoint2___hide = null;
		
		AttachDevice = null;
		AttachDevice___hide = null;

	}
	
	
	/**
	 * Always returns an empty ActionErrors, so Struts gets no validation errors from this form for
	 * any input.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) { 

		return new ActionErrors();
    
	}

}
