/*
 * Search variant of the priority map form that treats Priority and Priority___ as the start and
 * end of a range. It keeps the 200-byte cap on PriorityName and requires a start whenever an end
 * is given. Both values are parsed to whole numbers and written back reformatted, and the end must
 * be greater than the start.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/*
 * Description: search form for priority map data; checks lengths and the priority range.
 */

public class PriorityMapFormSearch extends PriorityMapForm implements PriorityMapConstants {

	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		      ActionErrors errors = new ActionErrors();
		      
			  		
			      
			      
			      if(PriorityName != null && PriorityName.getBytes().length > 200) {
				        errors.add("PriorityName", new ActionMessage("priorityname.error.stringlength"));
		  			  }

				if(Priority___ != null && ! Priority___.equals("") && (Priority == null || Priority.equals(""))) {
					errors.add("Priority",new org.apache.struts.action.ActionMessage("priority.error.onlyendvalue"));
				}
				java.text.NumberFormat numberFormat = java.text.NumberFormat.getNumberInstance();
			   // Both bounds default to 0 and stay 0 when their field is empty or fails to parse,
			   // so an end given alone is compared against 0: end "5" alone gets only the
			   // only-end-value error, while end "0" alone gets both that and the range error.
			   int valueInit = 0;
			   int valueEnd = 0;
	           if (Priority != null && !Priority.equals("")) {
	                try {
	                	java.text.NumberFormat m_numberFormat = java.text.NumberFormat.getInstance();
	                	Number number = m_numberFormat.parse(Priority.trim());
				 		Priority = numberFormat.format(number.intValue());
				 		valueInit = number.intValue();
	                } catch ( Exception ex) {
	                	errors.add("Priority", new org.apache.struts.action.ActionMessage("priority___.error.numberformat")); 

	                }
	            }
	        
	            if (Priority___ != null && !Priority___.equals("") ) {
	            	try {
	                	java.text.NumberFormat m_numberFormat = java.text.NumberFormat.getInstance();
	                	Number number = m_numberFormat.parse(Priority___.trim());
				 		Priority___ = numberFormat.format(number.intValue());
				 		valueEnd = number.intValue();
				 		// Bounds are compared after truncation, and equal bounds are rejected too:
				 		// start "5" with end "5", "3" or "5.9" adds the between error, while "5"
				 		// to "6" passes.
				 		if (valueEnd <= valueInit)
				 		errors.add("Priority", new org.apache.struts.action.ActionMessage("priority.error.numberbetween")); 	
	            	} catch ( Exception ex) {
	            		errors.add("Priority", new org.apache.struts.action.ActionMessage("priority.error.numberformat")); 

	            	}
	            }
			   
		          return errors;
	}
}
