package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form bean for a link type, holding Name and Description with their ___hide companions. Bean
 * property names come from the accessors, so they are "name", "description" and their ___hide
 * forms.
 */
public class LinkTypeForm extends ActionForm implements LinkTypeConstants {

	public String Name = null;

	public String Name___hide = null;

	public String Description = null;

	public String Description___hide = null;

	public String getName(){
		return this.Name;
	}

	public void setName(String Name){
		this.Name = Name;
	}
 
	public String getName___hide(){
		return this.Name___hide;
	}

	public void setName___hide(String Name___hide){
		this.Name___hide = Name___hide;
	}

	public String getDescription(){
		return this.Description;
	}

	public void setDescription(String Description){
		this.Description = Description;
	}
 
	public String getDescription___hide(){
		return this.Description___hide;
	}

	public void setDescription___hide(String Description___hide){
		this.Description___hide = Description___hide;
	}


 
 	/**
    * Reset all bean properties to their default state. This method
    * is called before the properties are repopulated by the controller.
    */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        // Clearing here keeps values from an earlier request out of a reused form.
        super.reset(mapping, request);
        Name = null;
		Name___hide = null;
        Description = null;
		Description___hide = null;
    }
    /**
    * Validate the properties that have been sent to this HTTP request,
    * and return an ActionErrors object that encapsulates any
    * validation errors that have been found. If no errors are found, return
    * null or an ActionErrors object with no recorded error messages.
    */
   public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
       // Name and Description are both required, each limited to 200 bytes in the default charset.
       // Per field the empty and over-long checks cannot both fire, so each gets at most one
       // error. The result is never null.
       ActionErrors errors = new ActionErrors();
        if (Name != null && Name.getBytes().length > 200) {
             errors.add("Name", new ActionMessage("name.error.stringlength"));  
       }
		if (Name == null || Name.equals("")) {
             errors.add("Name", new ActionMessage("name.error.empty"));  
       }
        if (Description != null && Description.getBytes().length > 200) {
             errors.add("Description", new ActionMessage("description.error.stringlength"));  
       }
		if (Description == null || Description.equals("")) {
             errors.add("Description", new ActionMessage("description.error.empty"));  
       }


        return errors;
	}
 	    
}
