package com.hp.ov.activator.inventory.CRModel;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Search variant in which every field is optional. It does not call super.validate, so it skips
 * the mandatory checks and the XML check. Precedence and Precedence___ are the start and end of a
 * range.
 */
public class DL_EnrichmentFormSearch extends DL_EnrichmentForm implements DL_EnrichmentConstants {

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
	/* Name Character String */
	if( (this.Name != null)&&(this.Name.getBytes().length > 200) ){
	   errors.add("Name", new ActionMessage(NAME____STRINGLENGTHERROR));
	}
	/* Precedence range: an end value requires a start value */
	if( (this.Precedence___ != null) && (!this.Precedence___.equals("")) && ((this.Precedence == null) || (this.Precedence.equals(""))) ){
	      errors.add("Precedence", new ActionMessage(PRECEDENCE_ONLY_END_VALUE_ERROR));
	}
	NumberFormat numberFormat = NumberFormat.getNumberInstance();
	Number startNumber = null;
	int startValue = 0;
	Number endNumber = null;
	int endValue = 0;
	// The start value is normalized in the same way as in the edit form. In en_US, "2000" becomes
	// "2,000".
	if( (this.Precedence != null) && (!this.Precedence.equals("")) ){
           try {
              startNumber = NumberFormat.getInstance().parse(Precedence.trim());
	      this.Precedence = numberFormat.format((long) startNumber.intValue());
              startValue = startNumber.intValue();
           } catch (Exception numberformat) {
	      errors.add("Precedence", new ActionMessage(PRECEDENCE____NUMBER_FORMAT_ERROR));
           }
	}
	if( (this.Precedence___ != null) && (!this.Precedence___.equals("")) ){
           try {
              endNumber = NumberFormat.getInstance().parse(Precedence___.trim());
              this.Precedence___ = numberFormat.format((long) endNumber.intValue());
              endValue = endNumber.intValue();
	      // The end must be strictly greater than the start. A start of 5 with an end of 5 fails,
	      // but an end of 6 passes. If the start is empty or does not parse, startValue stays 0, so
	      // any end value of 0 or less also fails.
	      if (endValue <= startValue) {
		 errors.add("Precedence", new ActionMessage(PRECEDENCE_NUMBER_BETWEEN_ERROR));
	      }
           } catch (Exception numberformat) {
	      errors.add("Precedence", new ActionMessage(PRECEDENCE_NUMBER_FORMAT_ERROR));
           }
	}


	return errors;
     }


}
