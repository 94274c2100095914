/*
 * Struts form bean for an L3 VPN that adds six properties to those of VPNForm and extends its
 * reset and validate. reset runs super.reset and then clears its own fields. validate starts from
 * the ActionErrors that the superclass returns and appends a length error for every checked field,
 * inherited or local, that is longer than 200 bytes. In the usual Struts cycle, an empty result
 * lets the request through.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Implementing L3VPNConstants lets the unqualified keys and *_FIELD names below resolve without a
 * prefix.
 */
public class L3VPNForm extends VPNForm implements L3VPNConstants 
{


  public L3VPNForm()
  {
    super();
  }


  
	// atributes
	

  public String AddressFamily = null;

  /**
   * Companion string that is carried with AddressFamily and cleared with it in reset; validate
   * never checks it.
   */
  public String AddressFamily___hide = null;

	/**
	 * The getter and setter spell the property addressfamily, so Struts fills this field from a
	 * request parameter with that name, not AddressFamily; every other property here follows the
	 * same lowercase pattern.
	 */
	public String getAddressfamily()
	{
		return AddressFamily;
	}

	public void setAddressfamily(String addressfamily)
	{
		this.AddressFamily=addressfamily;
	}
	
	public String getAddressfamily___hide()
	{
		return AddressFamily___hide;
	}

	public void setAddressfamily___hide(String addressfamily___hide)
	{
		this.AddressFamily___hide=addressfamily___hide;
	}


  public String RCFlag = null;

	public String getRcflag()
	{
		return RCFlag;
	}

	public void setRcflag(String rcflag)
	{
		this.RCFlag=rcflag;
	}


  public String Multicast = null;

  public String Multicast___hide = null;

	public String getMulticast()
	{
		return Multicast;
	}

	public void setMulticast(String multicast)
	{
		this.Multicast=multicast;
	}
	
	public String getMulticast___hide()
	{
		return Multicast___hide;
	}

	public void setMulticast___hide(String multicast___hide)
	{
		this.Multicast___hide=multicast___hide;
	}


  public String ParentId = null;

  public String ParentId___hide = null;

	public String getParentid()
	{
		return ParentId;
	}

	public void setParentid(String parentid)
	{
		this.ParentId=parentid;
	}
	
	public String getParentid___hide()
	{
		return ParentId___hide;
	}

	public void setParentid___hide(String parentid___hide)
	{
		this.ParentId___hide=parentid___hide;
	}


  public String RTExport = null;

	public String getRtexport()
	{
		return RTExport;
	}

	public void setRtexport(String rtexport)
	{
		this.RTExport=rtexport;
	}


  public String RTImport = null;

	public String getRtimport()
	{
		return RTImport;
	}

	public void setRtimport(String rtimport)
	{
		this.RTImport=rtimport;
	}


  /**
   * super.reset runs first; the six local fields and the three ___hide companions are then set to
   * null, so a reused bean carries nothing over from an earlier request.
   */
  public void reset(ActionMapping actionMapping, HttpServletRequest request) 
  {
	  super.reset(actionMapping, request);

	  AddressFamily=null;
	  AddressFamily___hide = null;

	  RCFlag=null;

	  Multicast=null;
	  Multicast___hide = null;

	  ParentId=null;
	  ParentId___hide = null;

	  RTExport=null;

	  RTImport=null;

  }

  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
  {
	  // Starting from the superclass result keeps whatever VPNForm.validate reported, and the
	  // errors below are added to the same ActionErrors, so the returned set holds both.
	  ActionErrors errors = super.validate(mapping, request);


  //call to check superclass methods

	  // obj.ServiceId is not a collecion     
			if (ServiceId!=null)
				if (ServiceId.getBytes().length > 200)
				{
				  // getBytes uses the platform default charset, so the limit counts bytes: under
				  // UTF-8, a 150-character value with 60 two-byte characters is 210 bytes and
				  // fails, while 200 ASCII characters pass.
				  errors.add("ServiceId", new ActionMessage(L3VPNConstants.SERVICEID____STRINGLENGTHERROR));
				}

	  // obj.CustomerId is not a collecion     
			if (CustomerId!=null)
				if (CustomerId.getBytes().length > 200)
				{
				  // Fields such as CustomerId are not declared in this class; their errors are
				  // filed under literal property strings, while the six local fields use the
				  // *_FIELD constants, whose values are the same strings as the field names.
				  errors.add("CustomerId", new ActionMessage(L3VPNConstants.CUSTOMERID____STRINGLENGTHERROR));
				}

	  // obj.Customer is not a collecion     
			if (Customer!=null)
				if (Customer.getBytes().length > 200)
				{
				  errors.add("Customer", new ActionMessage(L3VPNConstants.CUSTOMER____STRINGLENGTHERROR));
				}

	  // obj.ContactPerson is not a collecion     
			if (ContactPerson!=null)
				if (ContactPerson.getBytes().length > 200)
				{
				  errors.add("ContactPerson", new ActionMessage(L3VPNConstants.CONTACTPERSON____STRINGLENGTHERROR));
				}

	  // obj.ServiceName is not a collecion     
			if (ServiceName!=null)
				if (ServiceName.getBytes().length > 200)
				{
				  errors.add("ServiceName", new ActionMessage(L3VPNConstants.SERVICENAME____STRINGLENGTHERROR));
				}

	  // obj.Name is not a collecion     
			if (Name!=null)
				if (Name.getBytes().length > 200)
				{
				  errors.add("Name", new ActionMessage(L3VPNConstants.NAME____STRINGLENGTHERROR));
				}

	  // obj.InitiationDate is not a collecion     
			if (InitiationDate!=null)
				if (InitiationDate.getBytes().length > 200)
				{
				  errors.add("InitiationDate", new ActionMessage(L3VPNConstants.INITIATIONDATE____STRINGLENGTHERROR));
				}

	  // obj.ActivationDate is not a collecion     
			if (ActivationDate!=null)
				if (ActivationDate.getBytes().length > 200)
				{
				  errors.add("ActivationDate", new ActionMessage(L3VPNConstants.ACTIVATIONDATE____STRINGLENGTHERROR));
				}

	  // obj.ModificationDate is not a collecion     
			if (ModificationDate!=null)
				if (ModificationDate.getBytes().length > 200)
				{
				  errors.add("ModificationDate", new ActionMessage(L3VPNConstants.MODIFICATIONDATE____STRINGLENGTHERROR));
				}

	  // obj.QoSProfile_PE is not a collecion     
			if (QoSProfile_PE!=null)
				if (QoSProfile_PE.getBytes().length > 200)
				{
				  errors.add("QoSProfile_PE", new ActionMessage(L3VPNConstants.QOSPROFILE_PE____STRINGLENGTHERROR));
				}

	  // obj.QoSProfile_CE is not a collecion     
			if (QoSProfile_CE!=null)
				if (QoSProfile_CE.getBytes().length > 200)
				{
				  errors.add("QoSProfile_CE", new ActionMessage(L3VPNConstants.QOSPROFILE_CE____STRINGLENGTHERROR));
				}

	  // obj.State is not a collecion     
			if (State!=null)
				if (State.getBytes().length > 200)
				{
				  errors.add("State", new ActionMessage(L3VPNConstants.STATE____STRINGLENGTHERROR));
				}

	  // obj.Type is not a collecion     
			if (Type!=null)
				if (Type.getBytes().length > 200)
				{
				  errors.add("Type", new ActionMessage(L3VPNConstants.TYPE____STRINGLENGTHERROR));
				}

	  // obj.AddressFamily is not a collecion     
			if (AddressFamily!=null)
				if (AddressFamily.getBytes().length > 200)
				{
				  // Only values that are too long are rejected; a null or "" AddressFamily passes,
				  // since this method, unlike L3ParametersForm, makes no emptiness check on any
				  // field.
				  errors.add(ADDRESSFAMILY_FIELD, new ActionMessage(ADDRESSFAMILY____STRINGLENGTHERROR));
				}

	  // obj.VPNTopologyType is not a collecion     
			if (VPNTopologyType!=null)
				if (VPNTopologyType.getBytes().length > 200)
				{
				  errors.add("VPNTopologyType", new ActionMessage(L3VPNConstants.VPNTOPOLOGYTYPE____STRINGLENGTHERROR));
				}

	  // obj.RCFlag is not a collecion     
			if (RCFlag!=null)
				if (RCFlag.getBytes().length > 200)
				{
				  errors.add(RCFLAG_FIELD, new ActionMessage(RCFLAG____STRINGLENGTHERROR));
				}

	  // obj.Multicast is not a collecion     
			if (Multicast!=null)
				if (Multicast.getBytes().length > 200)
				{
				  errors.add(MULTICAST_FIELD, new ActionMessage(MULTICAST____STRINGLENGTHERROR));
				}

	  // obj.ParentId is not a collecion     
			if (ParentId!=null)
				if (ParentId.getBytes().length > 200)
				{
				  errors.add(PARENTID_FIELD, new ActionMessage(PARENTID____STRINGLENGTHERROR));
				}

	  // obj.RTExport is not a collecion     
			if (RTExport!=null)
				if (RTExport.getBytes().length > 200)
				{
				  errors.add(RTEXPORT_FIELD, new ActionMessage(RTEXPORT____STRINGLENGTHERROR));
				}

	  // obj.RTImport is not a collecion     
			if (RTImport!=null)
				if (RTImport.getBytes().length > 200)
				{
				  errors.add(RTIMPORT_FIELD, new ActionMessage(RTIMPORT____STRINGLENGTHERROR));
				}

	  // obj.Comments is not a collecion     
			if (Comments!=null)
				if (Comments.getBytes().length > 200)
				{
				  errors.add("Comments", new ActionMessage(L3VPNConstants.COMMENTS____STRINGLENGTHERROR));
				}


 

  
	// Returned even when empty; in Struts an empty set lets processing continue, while any error
	// sends the request back to the mapping's input page.
	return errors;
   }

}
