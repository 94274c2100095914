/*
 * Struts form bean for creating or editing an L2 access flow; it adds VLANMapping and
 * InterfaceType, each with a ___hide companion, to the fields inherited from AccessFlowForm. reset
 * calls the parent first and then clears the four added fields, so values from an earlier request
 * do not survive repopulation. validate keeps every error from the parent's validate and appends
 * its own. Any text field longer than 200 bytes gets a length message, and a null or empty SiteId
 * is rejected.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class L2AccessFlowForm extends AccessFlowForm 
								 implements L2AccessFlowConstants {

		public String VLANMapping = null;	
		public String VLANMapping___hide = null;	
		public String InterfaceType = null;	
		public String InterfaceType___hide = null;	
	
		/**
		 * JavaBeans introspection turns getVlanmapping into the property "vlanmapping". Request
		 * parameters and tags use that lowercase name, not the field name, to reach VLANMapping.
		 */
		public String getVlanmapping() {
			return VLANMapping;
		}

		public void setVlanmapping(String value) {
			VLANMapping = value;
		}

		public String getVlanmapping___hide() {
			return VLANMapping___hide;
		}

		public void setVlanmapping___hide(String value) {
			VLANMapping___hide = value;
		}

		/**
		 * Likewise, InterfaceType is exposed as the bean property "interfacetype", and its
		 * companion as "interfacetype___hide".
		 */
		public String getInterfacetype() {
			return InterfaceType;
		}

		public void setInterfacetype(String value) {
			InterfaceType = value;
		}

		public String getInterfacetype___hide() {
			return InterfaceType___hide;
		}

		public void setInterfacetype___hide(String value) {
			InterfaceType___hide = value;
		}

		public void reset(ActionMapping mapping, HttpServletRequest request) {
		  super.reset(mapping, request);
			VLANMapping = null;
			VLANMapping___hide = null;
			InterfaceType = null;
			InterfaceType___hide = null;
		}

   	/**
   	 * Length is measured with getBytes in the platform default charset, so the limit counts bytes,
   	 * not characters. Under UTF-8, a 150-character value of two-byte letters is 300 bytes and
   	 * fails, while 200 ASCII characters pass. No check stops early, so one submit can report
   	 * several fields. VLANMapping has no check here.
   	 */
   	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
      ActionErrors errors = super.validate(mapping, request);
      if(ServiceId != null) {
      if ( ServiceId.getBytes().length > 200 )
          errors.add("ServiceId", new ActionMessage(L2AccessFlowConstants.SERVICEID____STRINGLENGTHERROR));  
      }
      if(CustomerId != null) {
      if ( CustomerId.getBytes().length > 200 )
          errors.add("CustomerId", new ActionMessage(L2AccessFlowConstants.CUSTOMERID____STRINGLENGTHERROR));  
      }
      if(Customer != null) {
      if ( Customer.getBytes().length > 200 )
          errors.add("Customer", new ActionMessage(L2AccessFlowConstants.CUSTOMER____STRINGLENGTHERROR));  
      }
      if(ServiceName != null) {
      if ( ServiceName.getBytes().length > 200 )
          errors.add("ServiceName", new ActionMessage(L2AccessFlowConstants.SERVICENAME____STRINGLENGTHERROR));  
      }
      if(Name != null) {
      if ( Name.getBytes().length > 200 )
          errors.add("Name", new ActionMessage(L2AccessFlowConstants.NAME____STRINGLENGTHERROR));  
      }
      if(VPNName != null) {
      if ( VPNName.getBytes().length > 200 )
          errors.add("VPNName", new ActionMessage(L2AccessFlowConstants.VPNNAME____STRINGLENGTHERROR));  
      }
      if(InitiationDate != null) {
      if ( InitiationDate.getBytes().length > 200 )
          errors.add("InitiationDate", new ActionMessage(L2AccessFlowConstants.INITIATIONDATE____STRINGLENGTHERROR));  
      }
      if(ActivationDate != null) {
      if ( ActivationDate.getBytes().length > 200 )
          errors.add("ActivationDate", new ActionMessage(L2AccessFlowConstants.ACTIVATIONDATE____STRINGLENGTHERROR));  
      }
      if(ModificationDate != null) {
      if ( ModificationDate.getBytes().length > 200 )
          errors.add("ModificationDate", new ActionMessage(L2AccessFlowConstants.MODIFICATIONDATE____STRINGLENGTHERROR));  
      }
      if(State != null) {
      if ( State.getBytes().length > 200 )
          errors.add("State", new ActionMessage(L2AccessFlowConstants.STATE____STRINGLENGTHERROR));  
      }
      if(Type != null) {
      if ( Type.getBytes().length > 200 )
          errors.add("Type", new ActionMessage(L2AccessFlowConstants.TYPE____STRINGLENGTHERROR));  
      }
      if(ContactPerson != null) {
      if ( ContactPerson.getBytes().length > 200 )
          errors.add("ContactPerson", new ActionMessage(L2AccessFlowConstants.CONTACTPERSON____STRINGLENGTHERROR));  
      }
      if(Comments != null) {
      if ( Comments.getBytes().length > 200 )
          errors.add("Comments", new ActionMessage(L2AccessFlowConstants.COMMENTS____STRINGLENGTHERROR));  
      }
      if(SiteId != null) {
      if ( SiteId.getBytes().length > 200 )
          errors.add("SiteId", new ActionMessage(L2AccessFlowConstants.SITEID____STRINGLENGTHERROR));  
      }
      // This is separate from the length check above. A null or empty SiteId adds SITEID_EMPTY,
      // while a SiteId over 200 bytes gets only the length message.
      if (SiteId == null || SiteId.equals(""))
         errors.add("SiteId",new ActionMessage(L2AccessFlowConstants.SITEID_EMPTY));
      if(VlanId != null) {
      if ( VlanId.getBytes().length > 200 )
          errors.add("VlanId", new ActionMessage(L2AccessFlowConstants.VLANID____STRINGLENGTHERROR));  
      }
      if(PE_Status != null) {
      if ( PE_Status.getBytes().length > 200 )
          errors.add("PE_Status", new ActionMessage(L2AccessFlowConstants.PE_STATUS____STRINGLENGTHERROR));  
      }
      if(CE_Status != null) {
      if ( CE_Status.getBytes().length > 200 )
          errors.add("CE_Status", new ActionMessage(L2AccessFlowConstants.CE_STATUS____STRINGLENGTHERROR));  
      }
      if(AccessNW_Status != null) {
      if ( AccessNW_Status.getBytes().length > 200 )
          errors.add("AccessNW_Status", new ActionMessage(L2AccessFlowConstants.ACCESSNW_STATUS____STRINGLENGTHERROR));  
      }
      if(ASBR_Status != null) {
      if ( ASBR_Status.getBytes().length > 200 )
          errors.add("ASBR_Status", new ActionMessage(L2AccessFlowConstants.ASBR_STATUS____STRINGLENGTHERROR));  
      }
      // Uses INTERFACETYPE_FIELD, whose value "InterfaceType" follows the same form as the literal
      // property names used for the other fields.
      if(InterfaceType != null) {
      if ( InterfaceType.getBytes().length > 200 )
          errors.add(INTERFACETYPE_FIELD, new ActionMessage(L2AccessFlowConstants.INTERFACETYPE____STRINGLENGTHERROR));  
      }
      return errors;
    }

}
