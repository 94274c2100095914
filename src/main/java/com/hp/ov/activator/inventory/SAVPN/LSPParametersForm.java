package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**  
	A form representing a LSPParameters object
*/

public class LSPParametersForm extends ActionForm implements LSPParametersConstants
{
	// Basic information for editing
	
	
	
	//ID Name
	public String IDName = null;
	/**
	 * The parameter "idname" fills IDName, taken from the accessor name. The flags likewise come
	 * from "lspenabled", "lsptierenabled" and so on, each with a "___hide" companion.
	 */
	public String getIdname()
	{
		return IDName;
	}
	public void setIdname(String value)
	{
		IDName = value;
	}
	
	//ID Name hide value
	public String IDName___hide = null;
	public String getIdname___hide()
	{
		return IDName___hide;
	}
	public void setIdname___hide(String value)
	{
		IDName___hide = value;
	}
	
	//LSP Enabled
	public String LSPEnabled = null;
	/**
	 * The enabled flags are kept as plain strings. This form's validate checks only IDName, so any
	 * flag text is accepted as sent.
	 */
	public String getLspenabled()
	{
		return LSPEnabled;
	}
	public void setLspenabled(String value)
	{
		LSPEnabled = value;
	}
	
	//LSP Enabled hide value
	public String LSPEnabled___hide = null;
	public String getLspenabled___hide()
	{
		return LSPEnabled___hide;
	}
	public void setLspenabled___hide(String value)
	{
		LSPEnabled___hide = value;
	}
	
	//LSP Tier Enabled
	public String LSPTierEnabled = null;
	public String getLsptierenabled()
	{
		return LSPTierEnabled;
	}
	public void setLsptierenabled(String value)
	{
		LSPTierEnabled = value;
	}
	
	//LSP Tier Enabled hide value
	public String LSPTierEnabled___hide = null;
	public String getLsptierenabled___hide()
	{
		return LSPTierEnabled___hide;
	}
	public void setLsptierenabled___hide(String value)
	{
		LSPTierEnabled___hide = value;
	}
	
	//Multicast LSP Enabled
	public String MulticastLSPEnabled = null;
	public String getMulticastlspenabled()
	{
		return MulticastLSPEnabled;
	}
	public void setMulticastlspenabled(String value)
	{
		MulticastLSPEnabled = value;
	}
	
	//Multicast LSP Enabled hide value
	public String MulticastLSPEnabled___hide = null;
	public String getMulticastlspenabled___hide()
	{
		return MulticastLSPEnabled___hide;
	}
	public void setMulticastlspenabled___hide(String value)
	{
		MulticastLSPEnabled___hide = value;
	}
	
	//Aggregate LSP Enabled
	public String AggregateLSPEnabled = null;
	public String getAggregatelspenabled()
	{
		return AggregateLSPEnabled;
	}
	public void setAggregatelspenabled(String value)
	{
		AggregateLSPEnabled = value;
	}
	
	//Aggregate LSP Enabled hide value
	public String AggregateLSPEnabled___hide = null;
	public String getAggregatelspenabled___hide()
	{
		return AggregateLSPEnabled___hide;
	}
	public void setAggregatelspenabled___hide(String value)
	{
		AggregateLSPEnabled___hide = value;
	}
	
	//Aggregate LSP Tier Enabled
	public String AggregateLSPTierEnabled = null;
	public String getAggregatelsptierenabled()
	{
		return AggregateLSPTierEnabled;
	}
	public void setAggregatelsptierenabled(String value)
	{
		AggregateLSPTierEnabled = value;
	}
	
	//Aggregate LSP Tier Enabled hide value
	public String AggregateLSPTierEnabled___hide = null;
	public String getAggregatelsptierenabled___hide()
	{
		return AggregateLSPTierEnabled___hide;
	}
	public void setAggregatelsptierenabled___hide(String value)
	{
		AggregateLSPTierEnabled___hide = value;
	}
	

	/**
   * Resets all the fields to their initial state
   * @param mapping  The ActionMapping used to select this instance
   * @param request  The HttpServletRequest for this request 
   */
   
  	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		// The superclass reset runs first, and then every field is nulled. A request without
		// idname then fails validate with idname.error.empty instead of reusing an earlier value.
		// A field added to this form must also be cleared here.
		super.reset(mapping, request);
		// Reset all the fields to their initial state
			
		IDName = null;
		IDName___hide = null;
		LSPEnabled = null;
		LSPEnabled___hide = null;
		LSPTierEnabled = null;
		LSPTierEnabled___hide = null;
		MulticastLSPEnabled = null;
		MulticastLSPEnabled___hide = null;
		AggregateLSPEnabled = null;
		AggregateLSPEnabled___hide = null;
		AggregateLSPTierEnabled = null;
		AggregateLSPTierEnabled___hide = null;
	}


  /**
   * Validate the properties that have been set for this HTTP request.
   * Return an ActionErrors object that encapsulates any
   * validation errors that have been found.
   * @param mapping  The ActionMapping used to select this instance
   * @param request  The HttpServletRequest for this request.
   * @return ActionErrors object that encapsulates any validation errors
   */

  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request )
  {
  	// Returns an ActionErrors object with an ActionMessage for each problem; empty if there are no errors.
		
		ActionErrors actionErrors = new ActionErrors();

		// The limit is 200 bytes in the platform default charset, so text with two-byte characters
		// fails after 100 characters. The key equals IDNAME____STRINGLENGTHERROR, and the property
		// equals IDNAME_FIELD. Both are written as literals, so they must be kept in step with
		// those constants.
		if (IDName!=null && IDName.getBytes().length>200)
		{
			actionErrors.add("IDName", new ActionMessage("idname.error.stringlength"));
		}
		
		// Only null and "" are rejected; a value of spaces alone passes. Together with the length
		// check, at most one error is added for IDName.
		if (IDName==null || IDName.equals(""))
		{
			actionErrors.add("IDName", new ActionMessage("idname.error.empty"));
		}
		
		// An empty result passes, and IDName is the only property that can appear in it.
		return actionErrors;
	}
}
