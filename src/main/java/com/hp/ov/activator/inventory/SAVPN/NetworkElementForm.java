/*
 * Struts form for a network element that adds three string properties, RegionNE, PWPolicyEnabledC
 * and UsernameEnabledC, on top of the base form. It extends reset and validate by calling the base
 * version first. reset then clears the added fields, and validate appends a length error for each
 * of thirty string fields whose value is longer than 200 bytes. Errors are keyed by property name,
 * with message keys taken from NetworkElementConstants.
 */
package com.hp.ov.activator.inventory.SAVPN;


import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Implements NetworkElementConstants, though validate still qualifies every constant with the
 * interface name.
 */
public class NetworkElementForm extends com.hp.ov.activator.inventory.CRModel.NetworkElementForm implements NetworkElementConstants {
	/**
	 * Added fields are public and start as null. Struts fills them through the bean properties
	 * regionne, pwpolicyenabledc and usernameenabledc, which the lower-cased accessor names below
	 * define.
	 */
	public String RegionNE =null;
	public String PWPolicyEnabledC =null;
	public String UsernameEnabledC =null;
	
	/**
	 * The getter and setter pairs map the bean property names to the mixed-case fields. A request
	 * parameter must use the lower-cased property name, such as "regionne", to reach RegionNE.
	 */
	public String getRegionne() {
		return RegionNE;
	}
	public void setRegionne(String regionNE) {
		RegionNE = regionNE;
	}
	public String getPwpolicyenabledc() {
		return PWPolicyEnabledC;
	}
	public void setPwpolicyenabledc(String pwPolicyEnabledC) {
		PWPolicyEnabledC = pwPolicyEnabledC;
	}
	public String getUsernameenabledc() {
		return UsernameEnabledC;
	}
	public void setUsernameenabledc(String usernameEnabledC) {
		UsernameEnabledC = usernameEnabledC;
	}
	
	/**
	 * Runs the base reset first, then nulls the three added fields. Without this, a form reused
	 * across requests would keep their earlier values when a later request leaves them out.
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		RegionNE =null;
		PWPolicyEnabledC =null;
		UsernameEnabledC =null;
	}
	/**
	 * Collects errors from the base validate, then checks thirty fields one by one. Every check is
	 * independent, so a request with several over-long fields gets one error per field, in the
	 * order the checks appear.
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping,HttpServletRequest request){
		ActionErrors errors =null;

		// The base result is used directly as the collection to add to, so this relies on the base
		// validate returning a non-null ActionErrors.
		errors = super.validate(mapping, request);
		// A null field is skipped, so only values actually set are checked. The limit is on bytes
		// in the platform default charset, not characters: "é" counts as 2 bytes in UTF-8, so 101
		// such characters (202 bytes) fail while 200 ASCII characters pass.
		if (NetworkId!=null && NetworkId.getBytes().length> 200){
			errors.add("NetworkId",new ActionMessage(NetworkElementConstants.NETWORKID____STRINGLENGTHERROR ));	
		}

		if (NetworkElementId!=null && NetworkElementId.getBytes().length> 200){
			errors.add("NetworkElementId",new ActionMessage(NetworkElementConstants.NETWORKELEMENTID____STRINGLENGTHERROR ));	
		}

		if (Name!=null && Name.getBytes().length> 200){
			errors.add("Name",new ActionMessage(NetworkElementConstants.NAME____STRINGLENGTHERROR ));	
		}

		if (Description!=null && Description.getBytes().length> 200){
			errors.add("Description",new ActionMessage(NetworkElementConstants.DESCRIPTION____STRINGLENGTHERROR ));	
		}

		if (Region!=null && Region.getBytes().length> 200){
			errors.add("Region",new ActionMessage(NetworkElementConstants.REGION____STRINGLENGTHERROR ));	
		}

		// For the three fields added by this class, the property name comes from a _FIELD constant
		// instead of a literal. Its value is the field name, so the error lands under "RegionNE".
		if (RegionNE!=null && RegionNE.getBytes().length> 200){
			errors.add(NetworkElementConstants.REGIONNE_FIELD,new ActionMessage(NetworkElementConstants.REGIONNE____STRINGLENGTHERROR ));	
		}

		if (Location!=null && Location.getBytes().length> 200){
			errors.add("Location",new ActionMessage(NetworkElementConstants.LOCATION____STRINGLENGTHERROR ));	
		}

		if (IP!=null && IP.getBytes().length> 200){
			errors.add("IP",new ActionMessage(NetworkElementConstants.IP____STRINGLENGTHERROR ));	
		}

		if (Management_IP!=null && Management_IP.getBytes().length> 200){
			errors.add("Management_IP",new ActionMessage(NetworkElementConstants.MANAGEMENT_IP____STRINGLENGTHERROR ));	
		}

		if (ManagementInterface!=null && ManagementInterface.getBytes().length> 200){
			errors.add("ManagementInterface",new ActionMessage(NetworkElementConstants.MANAGEMENTINTERFACE____STRINGLENGTHERROR ));	
		}

		// Uses PWPOLICYENABLEDC_FIELD as the property, so the error is filed under
		// "PWPolicyEnabledC".
		if (PWPolicyEnabledC!=null && PWPolicyEnabledC.getBytes().length> 200){
			errors.add(NetworkElementConstants.PWPOLICYENABLEDC_FIELD,new ActionMessage(NetworkElementConstants.PWPOLICYENABLEDC____STRINGLENGTHERROR ));	
		}

		if (PWPolicy!=null && PWPolicy.getBytes().length> 200){
			errors.add("PWPolicy",new ActionMessage(NetworkElementConstants.PWPOLICY____STRINGLENGTHERROR ));	
		}

		// Uses USERNAMEENABLEDC_FIELD as the property, so the error is filed under
		// "UsernameEnabledC".
		if (UsernameEnabledC!=null && UsernameEnabledC.getBytes().length> 200){
			errors.add(NetworkElementConstants.USERNAMEENABLEDC_FIELD,new ActionMessage(NetworkElementConstants.USERNAMEENABLEDC____STRINGLENGTHERROR ));	
		}

		if (Username!=null && Username.getBytes().length> 200){
			errors.add("Username",new ActionMessage(NetworkElementConstants.USERNAME____STRINGLENGTHERROR ));	
		}

		if (Password!=null && Password.getBytes().length> 200){
			errors.add("Password",new ActionMessage(NetworkElementConstants.PASSWORD____STRINGLENGTHERROR ));	
		}

		if (EnablePassword!=null && EnablePassword.getBytes().length> 200){
			errors.add("EnablePassword",new ActionMessage(NetworkElementConstants.ENABLEPASSWORD____STRINGLENGTHERROR ));	
		}

		if (Vendor!=null && Vendor.getBytes().length> 200){
			errors.add("Vendor",new ActionMessage(NetworkElementConstants.VENDOR____STRINGLENGTHERROR ));	
		}

		if (OSVersion!=null && OSVersion.getBytes().length> 200){
			errors.add("OSVersion",new ActionMessage(NetworkElementConstants.OSVERSION____STRINGLENGTHERROR ));	
		}

		if (ElementType!=null && ElementType.getBytes().length> 200){
			errors.add("ElementType",new ActionMessage(NetworkElementConstants.ELEMENTTYPE____STRINGLENGTHERROR ));	
		}

		if (SerialNumber!=null && SerialNumber.getBytes().length> 200){
			errors.add("SerialNumber",new ActionMessage(NetworkElementConstants.SERIALNUMBER____STRINGLENGTHERROR ));	
		}

		if (Role!=null && Role.getBytes().length> 200){
			errors.add("Role",new ActionMessage(NetworkElementConstants.ROLE____STRINGLENGTHERROR ));	
		}

		if (AdminState!=null && AdminState.getBytes().length> 200){
			errors.add("AdminState",new ActionMessage(NetworkElementConstants.ADMINSTATE____STRINGLENGTHERROR ));	
		}

		if (LifeCycleState!=null && LifeCycleState.getBytes().length> 200){
			errors.add("LifeCycleState",new ActionMessage(NetworkElementConstants.LIFECYCLESTATE____STRINGLENGTHERROR ));	
		}

		if (ROCommunity!=null && ROCommunity.getBytes().length> 200){
			errors.add("ROCommunity",new ActionMessage(NetworkElementConstants.ROCOMMUNITY____STRINGLENGTHERROR ));	
		}

		if (RWCommunity!=null && RWCommunity.getBytes().length> 200){
			errors.add("RWCommunity",new ActionMessage(NetworkElementConstants.RWCOMMUNITY____STRINGLENGTHERROR ));	
		}

		if (NNMi_UUId!=null && NNMi_UUId.getBytes().length> 200){
			errors.add("NNMi_UUId",new ActionMessage(NetworkElementConstants.NNMI_UUID____STRINGLENGTHERROR ));	
		}

		if (NNMi_Id!=null && NNMi_Id.getBytes().length> 200){
			errors.add("NNMi_Id",new ActionMessage(NetworkElementConstants.NNMI_ID____STRINGLENGTHERROR ));	
		}

		if (EffectivePassword!=null && EffectivePassword.getBytes().length> 200){
			errors.add("EffectivePassword",new ActionMessage(NetworkElementConstants.EFFECTIVEPASSWORD____STRINGLENGTHERROR ));	
		}

		if (EffectiveUsername!=null && EffectiveUsername.getBytes().length> 200){
			errors.add("EffectiveUsername",new ActionMessage(NetworkElementConstants.EFFECTIVEUSERNAME____STRINGLENGTHERROR ));	
		}

		if (EffectiveEnablePassword!=null && EffectiveEnablePassword.getBytes().length> 200){
			errors.add("EffectiveEnablePassword",new ActionMessage(NetworkElementConstants.EFFECTIVEENABLEPASSWORD____STRINGLENGTHERROR ));	
		}

		
		// Returns the base errors plus any length errors. If no check fired, the result is exactly
		// what the base validate produced.
		return errors;
	}
}
