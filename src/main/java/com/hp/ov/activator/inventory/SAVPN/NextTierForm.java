/*
 * Struts form holding an origin and a next-tier network element id, each with a "___hide"
 * companion value. Reset clears all four fields, and validate requires both ids and caps each at
 * 200 bytes. Field names and message keys come from NextTierConstants, so error keys match the
 * property labels used elsewhere.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This class holds the NextTier details information collected from the administrative interface.
 *
 */

public class NextTierForm extends ActionForm  implements NextTierConstants {

	
	// Class Properties
	
	public String OriginNetworkElementId= null;				
	/**
	 * The ___hide companions are only stored and cleared in this class and are never validated.
	 */
	public String OriginNetworkElementId___hide= null;		
	public String NextTierNetworkElementId= null;					
	public String NextTierNetworkElementId___hide= null;	
	
	
	// Methods to get / set field values 
	
	/**
	 * Method getOriginnetworkelementid
	 */

	public String getOriginnetworkelementid(){
		// Struts derives property names from these accessors, such as "originnetworkelementid",
		// not from the field names.
		return (OriginNetworkElementId);
	}

	/**
	 * Method setOriginnetworkelementid
	 */

	public void setOriginnetworkelementid(String n_OriginNetworkElementId){
		OriginNetworkElementId= n_OriginNetworkElementId;
	}

	/**
	 * Method getOriginnetworkelementid___hide
	 */

	public String getOriginnetworkelementid___hide(){
		return (OriginNetworkElementId___hide);
	}

	/**
	 * Method setOriginnetworkelementid___hide
	 */

	public void setOriginnetworkelementid___hide(String n_OriginNetworkElementId___hide){
		OriginNetworkElementId___hide= n_OriginNetworkElementId___hide;
	}

	/**
	 * Method getNexttiernetworkelementid
	 */

	public String getNexttiernetworkelementid(){
		return (NextTierNetworkElementId);
	}

	/**
	 * Method setNexttiernetworkelementid
	 */

	public void setNexttiernetworkelementid(String n_NextTierNetworkElementId){
		NextTierNetworkElementId= n_NextTierNetworkElementId;
	}

	/**
	 * Method getNexttiernetworkelementid___hide
	 */

	public String getNexttiernetworkelementid___hide(){
		return (NextTierNetworkElementId___hide);
	}

	/**
	 * Method setNexttiernetworkelementid___hide
	 */

	public void setNexttiernetworkelementid___hide(String n_NextTierNetworkElementId___hide){
		NextTierNetworkElementId___hide= n_NextTierNetworkElementId___hide;
	}

	
		
	/**
	 * Method reset
	 * - Reset all properties to their default values.
	 * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) 
	{
		// Every field returns to null, so a value from one request cannot carry into the next.
		super.reset(mapping, request);
		
		OriginNetworkElementId= null;
		OriginNetworkElementId___hide= null;
		NextTierNetworkElementId= null;
		NextTierNetworkElementId___hide= null;
		
	}
	
	
	/**
	 * Method validate
	 * 
	 * - Verifies the content of each field.
	 * 
	 * @param mapping mapping
	 * @param request request
	 * 
	 * @return ActionErrors
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
 		// A fresh collection is used; the base ActionForm contributes no errors.
 		ActionErrors errors= new ActionErrors();
		
		// The limit counts bytes in the platform default charset, not characters.
		if(OriginNetworkElementId!= null && OriginNetworkElementId.getBytes().length> 200)
			errors.add(ORIGINNETWORKELEMENTID_FIELD, new ActionMessage(ORIGINNETWORKELEMENTID____STRINGLENGTHERROR));
		
		// Null or "" adds the empty error, but whitespace passes. An over-long value triggers only
		// the length error.
		if((OriginNetworkElementId==null) || (OriginNetworkElementId.equals("")) ){
			errors.add(ORIGINNETWORKELEMENTID_FIELD, new ActionMessage(ORIGINNETWORKELEMENTID_EMPTY));
		}
		
		if(NextTierNetworkElementId!= null && NextTierNetworkElementId.getBytes().length> 200)
			errors.add(NEXTTIERNETWORKELEMENTID_FIELD, new ActionMessage(NEXTTIERNETWORKELEMENTID____STRINGLENGTHERROR));

		if ((NextTierNetworkElementId==null) || (NextTierNetworkElementId.equals("")) ){
			
			// Both ids are checked independently, so one submission can report both as empty.
			errors.add(NEXTTIERNETWORKELEMENTID_FIELD, new ActionMessage(NEXTTIERNETWORKELEMENTID_EMPTY));
		}

			
		// An empty collection means the form passed.
		return errors;
	}

}
