package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Search form. 
 * @see com.hp.ov.activator.inventory.SAVPN.InterfaceRecoveredForm
 */
public class InterfaceRecoveredFormSearch extends InterfaceRecoveredForm implements InterfaceRecoveredConstants{

	/**
	 * Validate the properties that have been set from this HTTP request, and return an 
	 * ActionErrors object that encapsulates any validation errors that have been found. 
	 * If no errors are found, return an ActionErrors object with no recorded error messages.  
     * Struts invokes this method after populating this form bean, but before the corresponding Action 
     * method is invoked.
	 * 
	 * @param mapping The mapping used to select this instance
	 * @param request The servlet request we are processing  
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		
    	// Create the action errors
		ActionErrors errors = new ActionErrors();
	    
   		// Validate the SourceTPID field (MaxLength)
	    if ((SourceTPID != null) && (SourceTPID.getBytes().length > 200 )){
	    	// Unlike the parent, every criterion here is optional. Only the 200-byte limits on
	    	// SourceTPID and TargetTPID apply, and no empty errors are raised.
	    	errors.add(SOURCETPID_FIELD, new ActionMessage(SOURCETPID____STRINGLENGTHERROR));
	    }

	    // Validate the TargetTPID field (MaxLength)
	    if ((TargetTPID != null) && (TargetTPID.getBytes().length > 200 )){
	    	errors.add(TARGETTPID_FIELD, new ActionMessage(TARGETTPID____STRINGLENGTHERROR));
	    }

	    // An end value for Total needs a start value
	    if (Total___ != null && ! Total___.equals(""))
        	if (Total == null || Total.equals(""))
           	errors.add(TOTAL_FIELD, new ActionMessage(TOTAL_ONLY_END_VALUE_ERROR));


	    // Validate the Total fields (number format, end above start)
	    NumberFormat totalFormat = null;
	    // A missing or unparseable start leaves startTotalVal at 0, so the end is compared against
	    // 0. An end of "0" or "-3" then also adds numberbetween.
	    int startTotalVal = 0, endTotalVal = 0;
	    totalFormat = NumberFormat.getNumberInstance();
	   
	    // Both values are cut to int and regrouped with totalFormat, so "1234.9" becomes "1,234". A
	    // start that fails to parse is reported with total.error.numberformat, an end with
	    // total___.error.numberformat.
	    if (Total != null && ! Total.equals(""))
	    	try {
	    		Number numTotal = NumberFormat.getInstance().parse(Total.trim());
	    		Total = totalFormat.format(numTotal.intValue());
	    		startTotalVal = numTotal.intValue();
	        }
	        catch(Exception e) {
				errors.add("Total", new ActionMessage("total.error.numberformat"));
	        }
	    if (Total___ != null && ! Total___.equals(""))
	    	try {
	    		Number numTotalE =NumberFormat.getInstance().parse(Total___.trim());
	    		Total___ = totalFormat.format(numTotalE.intValue());
	    		endTotalVal = numTotalE.intValue();
	    		 // The end must be strictly above the start after truncation. Start "10.2" and end
	    		 // "10.9" both become 10 and fail.
	    		 if (endTotalVal <= startTotalVal)
	    	     	errors.add("Total", new ActionMessage("total.error.numberbetween"));
	        }
	        catch(Exception e) {
				errors.add("Total", new ActionMessage("total___.error.numberformat"));
	           }


	    // An end value for Success needs a start value
	    if (Success___ != null && ! Success___.equals(""))
        	if (Success == null || Success.equals(""))
           	errors.add("Success", new ActionMessage("success.error.onlyendvalue"));


	    // Validate the Success fields (number format, end above start)
	    NumberFormat successFormat  = null;
	    // Same rules as the Total block, under "Success".
	    int startSuccessVal = 0, endSuccessVal = 0;
	    successFormat  = NumberFormat.getNumberInstance();
	   
	    if (Success != null && ! Success.equals(""))
	    	try {
	    		 Number numSuccess = NumberFormat.getInstance().parse(Success.trim());
	    		 Success = successFormat.format(numSuccess.intValue());
	    		 startSuccessVal = numSuccess.intValue();
	        }
	        catch(Exception e) {
				errors.add("Success", new ActionMessage("success.error.numberformat"));
	        }
	    if (Success___ != null && ! Success___.equals(""))
	    	try {
	    		Number numSuccessE =NumberFormat.getInstance().parse(Success___.trim());
	    		Success___ = successFormat.format(numSuccessE.intValue());
	    		endSuccessVal = numSuccessE.intValue();
	    		 if (endSuccessVal <= startSuccessVal)
	    	     	errors.add("Success", new ActionMessage("success.error.numberbetween"));
	        }
	        catch(Exception e) {
				errors.add("Success", new ActionMessage("success___.error.numberformat"));
	           }


	    // An end value for Failed needs a start value
	    if (Failed___ != null && ! Failed___.equals(""))
        	if (Failed == null || Failed.equals(""))
           	errors.add("Failed", new ActionMessage("failed.error.onlyendvalue"));


	    // Validate the Failed fields (number format, end above start)
	    NumberFormat failedFormat = null;
	    // Same rules as the Total block, under "Failed".
	    int startFailedVal = 0, endFailedVal = 0;
	    failedFormat = NumberFormat.getNumberInstance();
	   
	    if (Failed != null && ! Failed.equals(""))
	    	try {
	    		Number numFailed = NumberFormat.getInstance().parse(Failed.trim());
	    		Failed = failedFormat.format(numFailed.intValue());
	    		startFailedVal = numFailed.intValue();
	        }
	        catch(Exception e) {
				errors.add("Failed", new ActionMessage("failed.error.numberformat"));
	        }
	    if (Failed___ != null && ! Failed___.equals(""))
	    	try {
	    		Number numFailedE =NumberFormat.getInstance().parse(Failed___.trim());
	    		Failed___ = failedFormat.format(numFailedE.intValue());
	    		endFailedVal = numFailedE.intValue();
	    		 if (endFailedVal <= startFailedVal)
	    	     	errors.add("Failed", new ActionMessage("failed.error.numberbetween"));
	        }
	        catch(Exception e) {
				errors.add("Failed", new ActionMessage("failed___.error.numberformat"));
	           }
	    
	    // Errors for one criterion can stack. An end value without a start gets onlyendvalue, and
	    // also numberbetween if the end is 0 or less.
	    return errors;
	}
    
}// InterfaceRecoveredFormSearch
