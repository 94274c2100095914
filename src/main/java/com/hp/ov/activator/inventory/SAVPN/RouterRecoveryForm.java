/*
 * Struts form bean for router recovery. Each field has a getter and setter: the source NE id and
 * interface, an NE id and a termination id (each with a ___hide companion, the source interface
 * included), a raw ServicesList, and the chosen target region, network, PE and interface. Unlike
 * RetrievalPolicyForm, reset clears nothing and validate always reports no errors, so any values,
 * null or empty included, go through unchecked. A reused instance keeps earlier values for any
 * parameter a later request omits.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/* Struts Based class to drive the interactions between the different functions of the Router Recovery Bean */

public class RouterRecoveryForm extends ActionForm implements RouterRecoveryConstants
{
	private static final long serialVersionUID = 1L;
	
	public String SourceNeId = null;
	public String SourceInterface = null;
	public String SourceInterface___hide = null;
	public String NeId = null;
	public String NeId___hide = null;
	public String TerminationId = null;
	public String TerminationId___hide = null;
	/**
	 * The only field with a non-null default: it starts as an empty raw ArrayList. setServicesList
	 * replaces the reference without copying, and reset does not restore it.
	 */
	public ArrayList ServicesList = new ArrayList();
	public String TargetInterface = null;
	public String TargetRegion = null;
	public String TargetNetwork = null;
	public String TargetPE = null;
	
	/**
	 * Property names come from these accessors by JavaBeans rules, so this one is sourceneid,
	 * while getNeId gives neId and getTerminationId gives terminationId.
	 */
	public String getSourceneid() 
	{
		return this.SourceNeId;
	}
	
	public void setSourceneid(String SourceNeId) 
	{
		this.SourceNeId = SourceNeId;
	}
	
	public String getSourceinterface() 
	{
		return this.SourceInterface;
	}
	
	public void setSourceinterface(String SourceInterface) 
	{
		this.SourceInterface = SourceInterface;
	}
	
	public String getSourceinterface___hide() 
	{
		return this.SourceInterface___hide;
	}
	
	public void setSourceinterface___hide(String SourceInterface___hide) 
	{
		this.SourceInterface___hide = SourceInterface___hide;
	}
	
	public String getNeId() 
	{
		return this.NeId;
	}
	
	public void setNeId(String NeId) 
	{
		this.NeId = NeId;
	}
	
	public String getNeId___hide() 
	{
		return this.NeId___hide;
	}
	
	public void setNeId___hide(String NeId___hide) 
	{
		this.NeId___hide = NeId___hide;
	}
	
	public String getTerminationId() 
	{
		return this.TerminationId;
	}
	
	public void setTerminationId(String TerminationId) 
	{
		this.TerminationId = TerminationId;
	}
	
	public String getTerminationId___hide() 
	{
		return this.TerminationId___hide;
	}
	
	public void setTerminationId___hide(String TerminationId___hide) 
	{
		this.TerminationId___hide = TerminationId___hide;
	}
	
	/**
	 * Raw type, so elements are untyped Objects and any element type can be stored.
	 */
	public ArrayList getServicesList() 
	{
		return this.ServicesList;
	}
	
	public void setServicesList(ArrayList ServicesList) 
	{
		this.ServicesList = ServicesList;
	}
	
	public String getTargetRegion() 
	{
		return this.TargetRegion;
	}
	
	public void setTargetRegion(String TargetRegion) 
	{
		this.TargetRegion = TargetRegion;
	}
	
	public String getTargetNetwork() 
	{
		return this.TargetNetwork;
	}
	
	public void setTargetNetwork(String TargetNetwork) 
	{
		this.TargetNetwork = TargetNetwork;
	}
	
	public String getTargetPE() 
	{
		return this.TargetPE;
	}
	
	public void setTargetPE(String TargetPE) 
	{
		this.TargetPE = TargetPE;
	}
	
	
	public String getTargetInterface() 
	{
		return this.TargetInterface;
	}
	
	public void setTargetInterface(String TargetInterface) 
	{
		this.TargetInterface = TargetInterface;
	}
	
	/**
	 * Only delegates to ActionForm.reset. No field is cleared, so the empty-reset behaviour
	 * described for RetrievalPolicyForm does not apply here.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) 
	{
		super.reset(mapping, request);
		
		
		
	}
	
	/**
	 * Always returns an empty ActionErrors, so this form never makes Struts reject a submission.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
	{
		return new ActionErrors();
	}
}

/* eof RouterRecoveryForm.java */
