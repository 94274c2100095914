/*
 * Search variant of the path form: it inherits the fields, accessors and reset, and replaces
 * validate so that every field may be left empty, with only the 200-byte cap kept.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/*
 * Description: search form for path data; only checks field lengths.
 */

public class PathFormSearch extends PathForm implements PathConstants {

	/**
	 * Returns an empty ActionErrors when all three fields are null or empty, so a search with no
	 * criteria passes validation.
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		      ActionErrors errors = new ActionErrors();
		      
			  		
			      
			      
			      if(PathID != null && PathID.getBytes().length > 200) {
				        errors.add("PathID", new ActionMessage("pathid.error.stringlength"));
		  			  }
			   		
			      if(TPOrigin != null && TPOrigin.getBytes().length > 200) {
				        errors.add("TPOrigin", new ActionMessage("tporigin.error.stringlength"));
		  			  }
			   		
			      if(TPDestination != null && TPDestination.getBytes().length > 200) {
				        errors.add("TPDestination", new ActionMessage("tpdestination.error.stringlength"));
		  			  }
			   		
			   
		          return errors;
	}
}
