package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form bean for an execution state. StateName is required and limited to 200 bytes.
 * StateDescription is optional and limited to 200 bytes. The accessors are named getStatename and
 * getStatedescription, so bean introspection sees the properties as "statename" and
 * "statedescription". Error keys still use the field names.
 */
public class DL_ExecutionStateForm extends ActionForm implements DL_ExecutionStateConstants {

     public String StateName = null;
     public String StateName___hide = null;
     public String StateDescription = null;
     public String StateDescription___hide = null;


    /**
     * Get StateName.
     * @return StateName.
     */
     public String getStatename() {
	  return StateName;
     }
    
    /**
     * Set StateName.
     * @param StateName.
     */
     public void setStatename(String s_statename) {
	  this.StateName = s_statename;
     }
    
    /**
     * Get StateName___hide.
     * @return StateName___hide.
     */
     public String getStatename___hide() {
	  return StateName___hide;
     }
    
    /**
     * Set StateName___hide.
     * @param StateName___hide.
     */
     public void setStatename___hide(String s_statename___hide) {
	  this.StateName___hide = s_statename___hide;
     }
    
    /**
     * Get StateDescription.
     * @return StateDescription.
     */
     public String getStatedescription() {
	  return StateDescription;
     }
    
    /**
     * Set StateDescription.
     * @param StateDescription.
     */
     public void setStatedescription(String s_statedescription) {
	  this.StateDescription = s_statedescription;
     }
    
    /**
     * Get StateDescription___hide.
     * @return StateDescription___hide.
     */
     public String getStatedescription___hide() {
	  return StateDescription___hide;
     }
    
    /**
     * Set StateDescription___hide.
     * @param StateDescription___hide.
     */
     public void setStatedescription___hide(String s_statedescription___hide) {
	  this.StateDescription___hide = s_statedescription___hide;
     }
    


    /**
     * Reset all properties to their default values.
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
     public void reset(ActionMapping mapping, HttpServletRequest request) {
          // Clears every field before the request is applied, so a parameter missing from the
          // request reads as null instead of an earlier value.
          super.reset(mapping, request);
	  StateName = null;
	  StateName___hide = null;
	  StateDescription = null;
	  StateDescription___hide = null;

     }

    /**
     * Validate the properties that have been set from this HTTP request,
     * and return an <code>ActionErrors</code> object that encapsulates any
     * validation errors that have been found.  If no errors are found, return
     * <code>null</code> or an <code>ActionErrors</code> object with no
     * recorded error messages.
     *
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
     public ActionErrors validate(ActionMapping mapping,
                                  HttpServletRequest request) {
     ActionErrors errors = new ActionErrors();

	/* StateName Character String */
	if( (this.StateName != null)&&(this.StateName.getBytes().length > 200) ){
	   errors.add("StateName", new ActionMessage(STATENAME____STRINGLENGTHERROR));
	}
	/* Mandatory Field */
	if( (this.StateName == null) || (this.StateName.equals("")) ){
	   errors.add("StateName", new ActionMessage(STATENAME_EMPTY));
	}
	/* StateDescription Character String */
	if( (this.StateDescription != null)&&(this.StateDescription.getBytes().length > 200) ){
	   errors.add("StateDescription", new ActionMessage(STATEDESCRIPTION____STRINGLENGTHERROR));
	}
	// The result is never null. An empty ActionErrors means the form passed.
	return errors;
     }
}
