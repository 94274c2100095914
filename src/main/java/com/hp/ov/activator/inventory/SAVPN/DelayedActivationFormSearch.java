/*
 * Validates the same fields when they are used as search criteria, where each numeric field and
 * its ___ companion form a start bound and an end bound. Unlike the parent's validate, nothing is
 * required and the parent's checks are not run. It only limits the name length, parses the bounds
 * that were given and rewrites them as formatted ints. It also checks that an end bound does not
 * appear alone and is strictly above its start. Members, accessors and reset are inherited from
 * DelayedActivationForm.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class DelayedActivationFormSearch extends DelayedActivationForm 
	implements  DelayedActivationConstants {
    ////////////////////////////////////////////////////////
    // validate : overriden from ActionForm               //
    ////////////////////////////////////////////////////////
    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
                if (DAName !=null && DAName.getBytes().length > 200 ){
                    errors.add(DANAME_FIELD, new ActionMessage(DANAME____STRINGLENGTHERROR));   
                }
        // An end bound with an empty start is reported here. The end is still parsed and compared
        // below, against a start of 0.
        if (NumberOfRetries___ != null && !NumberOfRetries___.equals("") && 
                    (NumberOfRetries==null || NumberOfRetries.equals(""))) {
                        errors.add(NUMBEROFRETRIES_FIELD, new ActionMessage(NUMBEROFRETRIES_ONLY_END_VALUE_ERROR));
        }
        // One formatter per field formats both bounds, so start and end come back in the same
        // default-locale style; for example, "1500" becomes "1,500" in an English locale.
        java.text.NumberFormat nfNumberOfRetries= java.text.NumberFormat.getNumberInstance();
        // Stays 0 when the start is blank or fails to parse, and that 0 is then the value the end
        // bound is compared against.
        int valueNumberOfRetries = 0;
        if (NumberOfRetries != null && ! NumberOfRetries.equals("")) {
                    try{
                        // intValue truncates, so a start of "2.9" is stored and compared as 2.
                        java.lang.Number n = java.text.NumberFormat.getInstance().parse(NumberOfRetries.trim());
                        NumberOfRetries = nfNumberOfRetries.format(n.intValue());
                        valueNumberOfRetries = n.intValue();
                    }catch (Exception e) {
                        // A start that fails to parse is reported under the ___ format key. An end
                        // that fails, further down, is reported under the plain key.
                        errors.add(NUMBEROFRETRIES_FIELD, new ActionMessage(NUMBEROFRETRIES____NUMBER_FORMAT_ERROR));    
                    }
        }
        if (NumberOfRetries___ != null && !NumberOfRetries___.equals("")) {
                    try{
                        java.lang.Number n = java.text.NumberFormat.getInstance().parse(NumberOfRetries___.trim());
                        NumberOfRetries___ = nfNumberOfRetries.format(n.intValue());
                        // The end must be strictly greater than the start after truncation. Start
                        // 5 with end 5 or 3 gives NUMBER_BETWEEN, and end 6 passes. Start "2" with
                        // end "2.5" compares 2 with 2 and fails. With no start, an end of 0 or
                        // less also fails.
                        if (n.intValue() <= valueNumberOfRetries) {
                            errors.add(NUMBEROFRETRIES_FIELD, new ActionMessage(NUMBEROFRETRIES_NUMBER_BETWEEN_ERROR));
                        }
                    }catch (Exception e) {
                        errors.add(NUMBEROFRETRIES_FIELD, new ActionMessage(NUMBEROFRETRIES_NUMBER_FORMAT_ERROR));
                    }
        }
        // Days, Hours and Minutes repeat the NumberOfRetries start/end logic, each with its own
        // formatter, local value and keys.
        if (Days___ != null && !Days___.equals("") && 
                    (Days==null || Days.equals(""))) {
                        errors.add(DAYS_FIELD, new ActionMessage(DAYS_ONLY_END_VALUE_ERROR));
        }
        java.text.NumberFormat nfDays= java.text.NumberFormat.getNumberInstance();
        int valueDays = 0;
        if (Days != null && ! Days.equals("")) {
                    try{
                        java.lang.Number n = java.text.NumberFormat.getInstance().parse(Days.trim());
                        Days = nfDays.format(n.intValue());
                        valueDays = n.intValue();
                    }catch (Exception e) {
                        errors.add(DAYS_FIELD, new ActionMessage(DAYS____NUMBER_FORMAT_ERROR));    
                    }
        }
        if (Days___ != null && !Days___.equals("")) {
                    try{
                        java.lang.Number n = java.text.NumberFormat.getInstance().parse(Days___.trim());
                        Days___ = nfDays.format(n.intValue());
                        if (n.intValue() <= valueDays) {
                            errors.add(DAYS_FIELD, new ActionMessage(DAYS_NUMBER_BETWEEN_ERROR));
                        }
                    }catch (Exception e) {
                        errors.add(DAYS_FIELD, new ActionMessage(DAYS_NUMBER_FORMAT_ERROR));
                    }
        }
        if (Hours___ != null && !Hours___.equals("") && 
                    (Hours==null || Hours.equals(""))) {
                        errors.add(HOURS_FIELD, new ActionMessage(HOURS_ONLY_END_VALUE_ERROR));
        }
        java.text.NumberFormat nfHours= java.text.NumberFormat.getNumberInstance();
        int valueHours = 0;
        if (Hours != null && ! Hours.equals("")) {
                    try{
                        java.lang.Number n = java.text.NumberFormat.getInstance().parse(Hours.trim());
                        Hours = nfHours.format(n.intValue());
                        valueHours = n.intValue();
                    }catch (Exception e) {
                        errors.add(HOURS_FIELD, new ActionMessage(HOURS____NUMBER_FORMAT_ERROR));    
                    }
        }
        if (Hours___ != null && !Hours___.equals("")) {
                    try{
                        java.lang.Number n = java.text.NumberFormat.getInstance().parse(Hours___.trim());
                        Hours___ = nfHours.format(n.intValue());
                        if (n.intValue() <= valueHours) {
                            errors.add(HOURS_FIELD, new ActionMessage(HOURS_NUMBER_BETWEEN_ERROR));
                        }
                    }catch (Exception e) {
                        errors.add(HOURS_FIELD, new ActionMessage(HOURS_NUMBER_FORMAT_ERROR));
                    }
        }
        // Minutes is checked last. Errors already found for earlier fields stay in errors and are
        // returned together with these.
        if (Minutes___ != null && !Minutes___.equals("") && 
                    (Minutes==null || Minutes.equals(""))) {
                        errors.add(MINUTES_FIELD, new ActionMessage(MINUTES_ONLY_END_VALUE_ERROR));
        }
        java.text.NumberFormat nfMinutes= java.text.NumberFormat.getNumberInstance();
        int valueMinutes = 0;
        if (Minutes != null && ! Minutes.equals("")) {
                    try{
                        java.lang.Number n = java.text.NumberFormat.getInstance().parse(Minutes.trim());
                        Minutes = nfMinutes.format(n.intValue());
                        valueMinutes = n.intValue();
                    }catch (Exception e) {
                        errors.add(MINUTES_FIELD, new ActionMessage(MINUTES____NUMBER_FORMAT_ERROR));    
                    }
        }
        if (Minutes___ != null && !Minutes___.equals("")) {
                    try{
                        java.lang.Number n = java.text.NumberFormat.getInstance().parse(Minutes___.trim());
                        Minutes___ = nfMinutes.format(n.intValue());
                        if (n.intValue() <= valueMinutes) {
                            errors.add(MINUTES_FIELD, new ActionMessage(MINUTES_NUMBER_BETWEEN_ERROR));
                        }
                    }catch (Exception e) {
                        errors.add(MINUTES_FIELD, new ActionMessage(MINUTES_NUMBER_FORMAT_ERROR));
                    }
        }
                    // Returns every collected error. The bound members already hold their
                    // reformatted values even when some checks failed.
                    return errors;
    }
}
