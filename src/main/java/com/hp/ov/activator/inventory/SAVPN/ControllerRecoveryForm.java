/*
 * A Struts ActionForm that carries the recovery screen's request values: the source element,
 * interface, EC and termination identifiers, several ___hide companions, a services list, and the
 * target region, network, PE, EC and interface choices. Struts fills it through the setters by
 * matching request parameter names to property names, so names like sourceinterface___hide must
 * match what the page sends. validate reports no errors and reset only defers to the base class,
 * so every submission passes and earlier values stay until they are overwritten.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class ControllerRecoveryForm extends ActionForm implements ControllerRecoveryConstants
{

	private static final long serialVersionUID = 1L;
	
public String SourceNeId=null;

public String SourceInterface=null;
public String SourceInterface___hide=null;

public String SourceEC=null;

public String NeId=null;
public String NeId___hide=null;

public String TerminationId=null;
public String ElementComponentId=null;
public String TerminationId___hide = null;

/**
 * Raw ArrayList that starts empty rather than null; setServicesList can still replace it with
 * null.
 */
public ArrayList ServicesList = new ArrayList(  );

public String TargetInterface=null;
public String TargetRegion=null;
public String TargetNetwork=null;
public String TargetPE=null;
public String TargetEC=null;

public String getSourceneid( )
	{
	return SourceNeId;
	}
/**
 * The bean property is "sourceneid", taken from the accessor names, not the field's
 * capitalisation.
 */
public void setSourceneid( String sourcene_id )
	{
	SourceNeId=sourcene_id;
	}

public String getSourceinterface( )
	{
	return SourceInterface;
	}
public void setSourceinterface( String sourceinterface_id )
	{
	SourceInterface=sourceinterface_id;
	}

public String getSourceinterface___hide( )
	{
	return SourceInterface___hide;
	}
public void setSourceinterface___hide( String sourceinterface___hide )
	{
	SourceInterface___hide=sourceinterface___hide;
	}

public String getNeId( )
	{
	return NeId;
	}
public void setNeId( String neid )
	{
	NeId=neid;
	}

public String getNeId___hide( )
	{
	return NeId___hide;
	}
public void setNeId___hide( String neid___hide )
	{
	this.NeId___hide=neid___hide;
	}

public String getTerminationId( )
	{
	return TerminationId;
	}
public void setTerminationId( String terminationid )
	{
	TerminationId=terminationid;
	}

public String getElementComponentId( )
	{
	return ElementComponentId;
	}
public void setElementComponentId( String ecid )
	{
	ElementComponentId=ecid;
	}

public String getTerminationId___hide( )
	{
	return TerminationId___hide;
	}
public void setTerminationId___hide( String terminationid___hide )
	{
	this.TerminationId___hide=terminationid___hide;
	}

public ArrayList getServicesList( )
	{
	return ServicesList;
	}
public void setServicesList( ArrayList serviceslist )
	{
	ServicesList=serviceslist;
	}
	
	/**
	 * 
	 * @return			TargetRegion
	 */
	public String getTargetRegion( )
	{
	return TargetRegion;
	}
	
	public void setTargetRegion( String region )
	{
		TargetRegion=region;
	}
	
	public String getTargetNetwork( )
	{
	return TargetNetwork;
	}
	
	public void setTargetNetwork( String network )
	{
		TargetNetwork=network;
	}
	
	public String getTargetPE( )
	{
	return TargetPE;
	}
	
	
	public void setTargetPE( String pe )
	{
		TargetPE=pe;
	}
	
	public String getSourceEC( )
	{
	return SourceEC;
	}
	
	
	public void setSourceEC( String sourceec )
	{
		SourceEC=sourceec;
	}
	
	
	public String getTargetEC( )
	{
	return TargetEC;
	}
	
	
	public void setTargetEC( String targetec )
	{
		TargetEC=targetec;
	}
	
	
	public String getTargetInterface( )
	{
	return TargetInterface;
	}
	
	
	public void setTargetInterface( String targetinterface )
	{
		TargetInterface=targetinterface;
	}
	
	/**
	 * The base ActionForm reset does nothing, so no field is cleared between requests when the
	 * form is reused.
	 */
	public void reset( ActionMapping mapping, HttpServletRequest request )
	{
		super.reset(mapping,request);
	}
	
	/**
	 * Always returns a new, empty ActionErrors, so Struts treats every submission as valid.
	 */
	public ActionErrors validate( ActionMapping mapping, HttpServletRequest request )
	{
	return new ActionErrors(  );
	}
}
