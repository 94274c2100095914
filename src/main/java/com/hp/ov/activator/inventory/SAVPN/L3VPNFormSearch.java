package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Search variant. It replaces L3VPNForm.validate and never calls super, so for searches only the
 * 200-byte limits apply.
 */
public class L3VPNFormSearch extends L3VPNForm implements L3VPNConstants 
{
   public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
   {
	 // This is a fresh list, so errors from VPNForm.validate or L3VPNForm.validate never appear
	 // for a search.
	 ActionErrors errors = new ActionErrors();


      //obj.ServiceId is not a collection
		if (ServiceId!=null)
			if (ServiceId.getBytes().length > 200)
			{
			  // The fields and their order match L3VPNForm.validate. A field added there needs its
			  // check here as well.
			  errors.add("ServiceId", new ActionMessage(L3VPNConstants.SERVICEID____STRINGLENGTHERROR));
			}


      //obj.CustomerId is not a collection
		if (CustomerId!=null)
			if (CustomerId.getBytes().length > 200)
			{
			  // The length is in bytes of the platform default charset. 200 passes, 201 fails, and
			  // a null field is skipped.
			  errors.add("CustomerId", new ActionMessage(L3VPNConstants.CUSTOMERID____STRINGLENGTHERROR));
			}


      //obj.Customer is not a collection
		if (Customer!=null)
			if (Customer.getBytes().length > 200)
			{
			  errors.add("Customer", new ActionMessage(L3VPNConstants.CUSTOMER____STRINGLENGTHERROR));
			}


      //obj.ContactPerson is not a collection
		if (ContactPerson!=null)
			if (ContactPerson.getBytes().length > 200)
			{
			  errors.add("ContactPerson", new ActionMessage(L3VPNConstants.CONTACTPERSON____STRINGLENGTHERROR));
			}


      //obj.ServiceName is not a collection

		if (ServiceName!=null)
			if (ServiceName.getBytes().length > 200)
			{
			  errors.add("ServiceName", new ActionMessage(L3VPNConstants.SERVICENAME____STRINGLENGTHERROR));
			}


      //obj.Name is not a collection
		if (Name!=null)
			if (Name.getBytes().length > 200)
			{
			  errors.add("Name", new ActionMessage(L3VPNConstants.NAME____STRINGLENGTHERROR));
			}


      //obj.InitiationDate is not a collection
		if (InitiationDate!=null)
			if (InitiationDate.getBytes().length > 200)
			{
			  errors.add("InitiationDate", new ActionMessage(L3VPNConstants.INITIATIONDATE____STRINGLENGTHERROR));
			}


      //obj.ActivationDate is not a collection
		if (ActivationDate!=null)
			if (ActivationDate.getBytes().length > 200)
			{
			  errors.add("ActivationDate", new ActionMessage(L3VPNConstants.ACTIVATIONDATE____STRINGLENGTHERROR));
			}


      //obj.ModificationDate is not a collection
		if (ModificationDate!=null)
			if (ModificationDate.getBytes().length > 200)
			{
			  errors.add("ModificationDate", new ActionMessage(L3VPNConstants.MODIFICATIONDATE____STRINGLENGTHERROR));
			}


      //obj.QoSProfile_PE is not a collection
		if (QoSProfile_PE!=null)
			if (QoSProfile_PE.getBytes().length > 200)
			{
			  errors.add("QoSProfile_PE", new ActionMessage(L3VPNConstants.QOSPROFILE_PE____STRINGLENGTHERROR));
			}


      //obj.QoSProfile_CE is not a collection
		if (QoSProfile_CE!=null)
			if (QoSProfile_CE.getBytes().length > 200)
			{
			  errors.add("QoSProfile_CE", new ActionMessage(L3VPNConstants.QOSPROFILE_CE____STRINGLENGTHERROR));
			}


      //obj.State is not a collection
		if (State!=null)
			if (State.getBytes().length > 200)
			{
			  errors.add("State", new ActionMessage(L3VPNConstants.STATE____STRINGLENGTHERROR));
			}


      //obj.Type is not a collection
		if (Type!=null)
			if (Type.getBytes().length > 200)
			{
			  errors.add("Type", new ActionMessage(L3VPNConstants.TYPE____STRINGLENGTHERROR));
			}


      //obj.AddressFamily is not a collection
		if (AddressFamily!=null)
			if (AddressFamily.getBytes().length > 200)
			{
			  // Fields declared in L3VPNForm are filed under their *_FIELD constants. Inherited
			  // fields use literal property names.
			  errors.add(ADDRESSFAMILY_FIELD, new ActionMessage(ADDRESSFAMILY____STRINGLENGTHERROR));
			}


      //obj.VPNTopologyType is not a collection
		if (VPNTopologyType!=null)
			if (VPNTopologyType.getBytes().length > 200)
			{
			  errors.add("VPNTopologyType", new ActionMessage(L3VPNConstants.VPNTOPOLOGYTYPE____STRINGLENGTHERROR));
			}


      //obj.RCFlag is not a collection
		if (RCFlag!=null)
			if (RCFlag.getBytes().length > 200)
			{
			  errors.add(RCFLAG_FIELD, new ActionMessage(RCFLAG____STRINGLENGTHERROR));
			}


      //obj.Multicast is not a collection

		if (Multicast!=null)
			if (Multicast.getBytes().length > 200)
			{
			  errors.add(MULTICAST_FIELD, new ActionMessage(MULTICAST____STRINGLENGTHERROR));
			}


      //obj.ParentId is not a collection

		if (ParentId!=null)
			if (ParentId.getBytes().length > 200)
			{
			  errors.add(PARENTID_FIELD, new ActionMessage(PARENTID____STRINGLENGTHERROR));
			}


      //obj.RTExport is not a collection
		if (RTExport!=null)
			if (RTExport.getBytes().length > 200)
			{
			  errors.add(RTEXPORT_FIELD, new ActionMessage(RTEXPORT____STRINGLENGTHERROR));
			}


      //obj.RTImport is not a collection
		if (RTImport!=null)
			if (RTImport.getBytes().length > 200)
			{
			  errors.add(RTIMPORT_FIELD, new ActionMessage(RTIMPORT____STRINGLENGTHERROR));
			}


      //obj.Comments is not a collection
		if (Comments!=null)
			if (Comments.getBytes().length > 200)
			{
			  errors.add("Comments", new ActionMessage(L3VPNConstants.COMMENTS____STRINGLENGTHERROR));
			}

	// An empty list lets the search go ahead. Null or "" fields are never errors here.
	return errors;
  }
}
