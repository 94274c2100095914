/*
 * Search variant of the policy mapping form: it keeps the inherited fields, accessors and reset,
 * and overrides validate so that only the 200-byte cap applies to each of the nine fields. No
 * field is required, so a search with every field null or empty returns no errors.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/*
 * Description: search form for policy mapping data; only checks field lengths.
 */

public class PolicyMappingFormSearch extends PolicyMappingForm implements PolicyMappingConstants {

	/**
	 * Unlike the parent, no empty checks run and nothing is trimmed or parsed, so values such as
	 * Percentage or Position stay exactly as entered for the search.
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		      ActionErrors errors = new ActionErrors();
		      
			  		
			      
			      
			      // Null fields skip the check; the byte count uses the platform default charset,
			      // so multibyte text reaches the cap with fewer characters.
			      if(TClassName != null && TClassName.getBytes().length > 200) {
				        errors.add("TClassName", new ActionMessage("tclassname.error.stringlength"));
		  			  }
			   		
			      
			      if(ProfileName != null && ProfileName.getBytes().length > 200) {
				        errors.add("ProfileName", new ActionMessage("profilename.error.stringlength"));
		  			  }
			   		
			      
			      if(Exp != null && Exp.getBytes().length > 200) {
				        errors.add("Exp", new ActionMessage("exp.error.stringlength"));
		  			  }
			   		
			      
			      if(Dscp != null && Dscp.getBytes().length > 200) {
				        errors.add("Dscp", new ActionMessage("dscp.error.stringlength"));
		  			  }
			   		
			      
			      if(Percentage != null && Percentage.getBytes().length > 200) {
				        errors.add("Percentage", new ActionMessage("percentage.error.stringlength"));
		  			  }
			   		
			      
			      if(Position != null && Position.getBytes().length > 200) {
				        errors.add("Position", new ActionMessage("position.error.stringlength"));
		  			  }
			   		
			      
			      if(PLP != null && PLP.getBytes().length > 200) {
				        errors.add("PLP", new ActionMessage("plp.error.stringlength"));
		  			  }
			   		
			      
			      if(queueName != null && queueName.getBytes().length > 200) {
				        errors.add("queueName", new ActionMessage("queuename.error.stringlength"));
		  			  }
			   		
			      
			      if(CoSName != null && CoSName.getBytes().length > 200) {
				        errors.add("CoSName", new ActionMessage("cosname.error.stringlength"));
		  			  }
			   		
			   
		          return errors;
	}
}
