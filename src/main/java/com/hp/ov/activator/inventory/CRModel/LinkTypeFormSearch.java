package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Search form for link types. Reset and accessors are inherited from LinkTypeForm.
 */
public class LinkTypeFormSearch extends LinkTypeForm implements LinkTypeConstants {

 	/**
    * Validate the properties that have been sent to this HTTP request,
    * and return an ActionErrors object that encapsulates any
    * validation errors that have been found. If no errors are found, return
    * null or an ActionErrors object with no recorded error messages.
    */
   public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
       // Neither field is required when searching, so only the 200-byte limits apply and empty
       // fields pass.
       ActionErrors errors = new ActionErrors();
        if (Name != null && Name.getBytes().length > 200) {
             errors.add("Name", new ActionMessage("name.error.stringlength"));  
       }
        if (Description != null && Description.getBytes().length > 200) {
             errors.add("Description", new ActionMessage("description.error.stringlength"));  
       }
        return errors;
	}
 	    
}
