package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form properties and method for an Access Network on inventory
 */

public class AccessNetworkForm extends com.hp.ov.activator.inventory.CRModel.NetworkForm implements AccessNetworkConstants {

	//-----------------------------------------------------------------------------------------------------------//
	/**
	 * Specific attributes/getters/setters for the Access Network
	 */
	public String  State = null;
	/**
	 * Each value field has a ___hide companion, and reset clears both.
	 */
	public String State___hide = null;

	public String  ManagementVlans = null;
	public String ManagementVlans___hide = null;

	/**
	 * Constructor.
	 */
	public AccessNetworkForm() {
		super();
	}

	/**
	 * State
	 * @return the State
	 */
	public   String  getState()	{
		return  State;
	}

	/**
	 * @param  State the State to set
	 */
	public   void  setState(String  State)	{
		this.State = State;
	}


	/**
	 * State Hide attribute
	 * @return the State___hide
	 */
	public String getState___hide(){
		return State___hide;
	}

	/**
	 * @param State___hide the State___hide to set
	 */
	public void setState___hide(String State___hide){
		this.State___hide = State___hide;
	}

	/**
	 * ManagementVlans
	 * @return the ManagementVlans
	 */
	public   String  getManagementvlans()	{
		return  ManagementVlans;
	}

	/**
	 * @param  ManagementVlans the ManagementVlans to set
	 */
	public   void  setManagementvlans(String  ManagementVlans)	{
		this.ManagementVlans = ManagementVlans;
	}



	/**
	 * ManagementVlans Hide attribute
	 * @return the ManagementVlans___hide
	 */
	public String getManagementvlans___hide(){
		return ManagementVlans___hide;
	}

	/**
	 * @param ManagementVlans___hide the ManagementVlans___hide to set
	 */
	public void setManagementvlans___hide(String ManagementVlans___hide){
		this.ManagementVlans___hide = ManagementVlans___hide;
	}



	/**
	 * Reset all properties to their default values.
	 *
	 * @param mapping         	The mapping used to select this instance
	 * @param request       	The servlet request we are processing
	 *
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// The parent reset runs first so the inherited fields are cleared too. Struts calls reset
		// before it fills the form from the request.
		super.reset(mapping, request);

		this.State = null;
		this.State___hide = null;

		this.ManagementVlans = null;
		this.ManagementVlans___hide = null;


	}


	/**
	 * Validate the properties that have been set from this HTTP request, and return an <code>ActionErrors</code> object that encapsulates any
	 * validation errors that have been found. If no errors are found, return <code>null</code> or an <code>ActionErrors</code> object with no recorded error messages.
	 *
	 * MAXIMUM SIZE STRING 200
	 *
	 * @param mapping 	The mapping used to select this instance
	 * @param request 	The servlet request we are processing
	 * @return ActionErrors : Any validation errors found
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

		// Builds on the parent's result, so its checks still apply. The parent must return a
		// non-null ActionErrors, or the add calls below fail.
		ActionErrors errors = super.validate(mapping, request);

		// The inherited fields are checked against the same 200-byte limit in the default charset.
		// A null field means the parameter was not sent, and it passes.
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


		// Holds the parent's errors and these together.
		return  errors;
	}

}
