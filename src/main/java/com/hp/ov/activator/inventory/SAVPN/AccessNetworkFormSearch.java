package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form properties and method for search actions in Access Network management
 * extends from the superclasses for disable the "required" validation on the search method
 */

public class AccessNetworkFormSearch extends AccessNetworkForm implements AccessNetworkConstants {

	/**
	 * Validate the properties that have been set from this HTTP request and return an <code>ActionErrors</code>
	 * object that encapsulates any validation errors that have been found. If no errors are found, return <code>null</code> or an <code>ActionErrors</code> object with no recorded error messages.
	 *
	 * @param mapping  	The mapping used to select this instance
	 * @param request 	The servlet request we are processing
	 * @return ActionErrors : Any validation errors found
	 */


	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

		// Does not call super.validate, so neither this form's parent checks nor NetworkForm's
		// run. Only the lengths below are enforced, and blank fields are allowed.
		ActionErrors errors = new ActionErrors();


		// The limit is 200 bytes in the default charset, not 200 characters. A null field passes.
		if(NetworkId != null){
			if( NetworkId.getBytes().length > 200 )
				errors.add("NetworkId", new ActionMessage("networkid.error.stringlength"));
		}

		if(Name != null){
			if( Name.getBytes().length > 200 )
				errors.add("Name", new ActionMessage("name.error.stringlength"));
		}

		if(Type != null){
			if( Type.getBytes().length > 200 )
				errors.add("Type", new ActionMessage("type.error.stringlength"));
		}

		if( ASN != null ){
			if( ASN.getBytes().length > 200 )
				errors.add("ASN", new ActionMessage("asn.error.stringlength"));
		}

		if(Region != null){
			if( Region.getBytes().length > 200 )
				errors.add("Region", new ActionMessage("region.error.stringlength"));
		}

		if(ParentNetworkId != null){
			if( ParentNetworkId.getBytes().length > 200 )
				errors.add("ParentNetworkId", new ActionMessage("parentnetworkid.error.stringlength"));
		}

		if(State != null){
			if( State.getBytes().length > 200 )
				errors.add("State", new ActionMessage("state.error.stringlength"));
		}

		if(ManagementVlans != null){
			if( ManagementVlans.getBytes().length > 200 )
				errors.add("ManagementVlans", new ActionMessage("managementvlans.error.stringlength"));
		}

		// Never null; an empty result means the input passed.
		return errors;

	}
}
