/*
 * Validates the same DLCIRange fields for a search, where every field is optional. StartValue and
 * EndValue each take an optional upper bound in StartValue___ and EndValue___. It keeps the
 * 200-byte length limits and normalizes the numbers in place like the base form. It also adds two
 * rules per pair: an upper bound needs its lower value, and the upper bound must be greater than
 * the lower one.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Search ActionForm bean for DLCIRange.
 */
public class DLCIRangeFormSearch extends DLCIRangeForm implements DLCIRangeConstants {

	/**
	 * Validate the search form fields
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();
		// Automatic strings length validation

		if (DLCIRangeID!=null && ((DLCIRangeID).getBytes()).length> 200)
			errors.add(DLCIRANGEID_FIELD,new ActionMessage(DLCIRANGEID____STRINGLENGTHERROR));

		if (Usage!=null && ((Usage).getBytes()).length> 200)
			errors.add(USAGE_FIELD,new ActionMessage(USAGE____STRINGLENGTHERROR));

		if (Allocation!=null && ((Allocation).getBytes()).length> 200)
			errors.add(ALLOCATION_FIELD,new ActionMessage(ALLOCATION____STRINGLENGTHERROR));
		// The upper bound StartValue___ may only be given together with StartValue
		if (StartValue___ != null && !StartValue___.equals("") && ((StartValue == null) || StartValue.equals("")))
			errors.add(STARTVALUE_FIELD,new ActionMessage(STARTVALUE_ONLY_END_VALUE_ERROR));
		// Numbers validation
		// It gets a locale
		NumberFormat nf = NumberFormat.getNumberInstance(); 
		// startlow and starthigh stay 0 when their text is blank or fails to parse, and that 0
		// still takes part in the comparison below.
		Number num=null;
		int startlow = 0;
		int starthigh = 0;
		try
		{
			if(StartValue!=null && !StartValue.equals("")) 
			{
				num=nf.parse(StartValue.trim());
				StartValue=num.toString();
				// intValue drops any fraction, so "3.9" compares as 3.
				startlow = num.intValue();
			}
		}
		catch(Exception e)
		{
			errors.add(STARTVALUE_FIELD,new ActionMessage(STARTVALUE____NUMBER_FORMAT_ERROR));
		}

		try
		{
			if(StartValue___!=null && !StartValue___.equals("")) 
			{
				num=nf.parse(StartValue___.trim());
				StartValue___=num.toString();
				starthigh = num.intValue();
				// Equal bounds fail: StartValue 10 with StartValue___ 10 adds this error, while 10
				// with 20 passes. With StartValue blank, startlow is 0, so a StartValue___ of 0 or
				// -5 adds this error on top of the only-upper-bound one.
				if (starthigh <= startlow)
				{
					errors.add(STARTVALUE_FIELD,new ActionMessage(STARTVALUE_NUMBER_BETWEEN_ERROR));
				}
			}
		}
		catch(Exception e)
		{
			errors.add(STARTVALUE_FIELD,new ActionMessage(STARTVALUE_NUMBER_FORMAT_ERROR));
		}

		// The upper bound EndValue___ may only be given together with EndValue
		if (EndValue___ != null && !EndValue___.equals("") && ((EndValue == null) || EndValue.equals("")))
			errors.add(ENDVALUE_FIELD,new ActionMessage(ENDVALUE_ONLY_END_VALUE_ERROR));
		// Numbers validation
		// It gets a locale
		nf = NumberFormat.getNumberInstance(); 
		num=null;
		int endlow = 0;
		// endlow and endhigh follow the same rules as startlow and starthigh.
		int endhigh = 0;
		try
		{
			if(EndValue!=null && !EndValue.equals("")) 
			{
				num=nf.parse(EndValue.trim());
				EndValue=num.toString();
				endlow = num.intValue();
			}
		}
		catch(Exception e)
		{
			errors.add(ENDVALUE_FIELD,new ActionMessage(ENDVALUE____NUMBER_FORMAT_ERROR));
		}

		try
		{
			if(EndValue___!=null && !EndValue___.equals("")) 
			{
				num=nf.parse(EndValue___.trim());
				EndValue___=num.toString();
				endhigh = num.intValue();
				// This is the same strict test for EndValue. EndValue 100 with an EndValue___ of
				// 50 or 100 adds the between error.
				if (endhigh <= endlow)
				{
					errors.add(ENDVALUE_FIELD,new ActionMessage(ENDVALUE_NUMBER_BETWEEN_ERROR));
				}
			}
		}
		catch(Exception e)
		{
			errors.add(ENDVALUE_FIELD,new ActionMessage(ENDVALUE_NUMBER_FORMAT_ERROR));
		}

		if (Description!=null && ((Description).getBytes()).length> 200)
			errors.add(DESCRIPTION_FIELD,new ActionMessage(DESCRIPTION____STRINGLENGTHERROR));

		if (Region!=null && ((Region).getBytes()).length> 200)
			errors.add(REGION_FIELD,new ActionMessage(REGION____STRINGLENGTHERROR));


		// Description and Region lengths are still checked, but no field is required for a search.
		return(errors);
	}
}
