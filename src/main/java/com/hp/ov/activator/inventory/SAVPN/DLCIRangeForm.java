/*
 * Holds the DLCIRange fields submitted from a form as raw strings and checks them before an action
 * uses them. Struts calls reset before it copies request parameters into the fields through the
 * getter/setter pairs, and reset nulls every field so values from an earlier request don't
 * survive. validate then checks byte lengths and required fields. It also rewrites StartValue,
 * EndValue and their ___ counterparts in place to the text of the parsed number, so later code
 * reads the normalized value. Each field has a ___hide companion that this class only stores and
 * clears.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * ActionForm bean for DLCIRange.
 */
public class DLCIRangeForm extends ActionForm implements DLCIRangeConstants {
    /**
     * Submitted DLCIRangeID text; validate limits it to 200 bytes but lets it stay null or empty.
     */
    public String DLCIRangeID = null;

	/**
	 * Hide the DLCIRangeID field
	 */
    public String DLCIRangeID___hide = null;

    public String Usage = null;

	/**
	 * Hide the Usage field
	 */
    public String Usage___hide = null;

    public String Allocation = null;

	/**
	 * Hide the Allocation field
	 */
    public String Allocation___hide = null;

    /**
     * Required start value. validate replaces a parsable value with the text of the parsed Number
     * and leaves an unparsable one as entered.
     */
    public String StartValue = null;

	/**
	 * Upper bound of the StartValue search range
	 */
    public String StartValue___ = null;

	/**
	 * Hide the StartValue field
	 */
    public String StartValue___hide = null;

    /**
     * Required end value, checked and normalized exactly like StartValue.
     */
    public String EndValue = null;

	/**
	 * Upper bound of the EndValue search range
	 */
    public String EndValue___ = null;

	/**
	 * Hide the EndValue field
	 */
    public String EndValue___hide = null;

    /**
     * Optional; only its 200-byte length is checked.
     */
    public String Description = null;

	/**
	 * Hide the Description field
	 */
    public String Description___hide = null;

    public String Region = null;

	/**
	 * Hide the Region field
	 */
    public String Region___hide = null;

	/**
	 * Default Constructor
	 */
	public DLCIRangeForm()
	{
		super();
	}
	/**
	 * The getter and setter names set the bean property names that request parameters bind to,
	 * such as dlcirangeid rather than DLCIRangeID, so renaming one changes which parameter fills
	 * the field.
	 */
	public String getDlcirangeid()
	{
		return DLCIRangeID;
	}

	public void setDlcirangeid(String DLCIRangeID)
	{
		this.DLCIRangeID = DLCIRangeID;
	}

	public String getDlcirangeid___hide()
	{
		return DLCIRangeID___hide;
	}

	public void setDlcirangeid___hide(String DLCIRangeID___hide)
	{
		this.DLCIRangeID___hide = DLCIRangeID___hide;
	}

	public String getUsage()
	{
		return Usage;
	}

	public void setUsage(String Usage)
	{
		this.Usage = Usage;
	}

	public String getUsage___hide()
	{
		return Usage___hide;
	}

	public void setUsage___hide(String Usage___hide)
	{
		this.Usage___hide = Usage___hide;
	}

	public String getAllocation()
	{
		return Allocation;
	}

	public void setAllocation(String Allocation)
	{
		this.Allocation = Allocation;
	}

	public String getAllocation___hide()
	{
		return Allocation___hide;
	}

	public void setAllocation___hide(String Allocation___hide)
	{
		this.Allocation___hide = Allocation___hide;
	}

	public String getStartvalue()
	{
		return StartValue;
	}

	public void setStartvalue(String StartValue)
	{
		this.StartValue = StartValue;
	}

	public String getStartvalue___()
	{
		return StartValue___;
	}

	public void setStartvalue___(String StartValue___)
	{
		this.StartValue___ = StartValue___;
	}

	public String getStartvalue___hide()
	{
		return StartValue___hide;
	}

	public void setStartvalue___hide(String StartValue___hide)
	{
		this.StartValue___hide = StartValue___hide;
	}

	public String getEndvalue()
	{
		return EndValue;
	}

	public void setEndvalue(String EndValue)
	{
		this.EndValue = EndValue;
	}

	public String getEndvalue___()
	{
		return EndValue___;
	}

	public void setEndvalue___(String EndValue___)
	{
		this.EndValue___ = EndValue___;
	}

	public String getEndvalue___hide()
	{
		return EndValue___hide;
	}

	public void setEndvalue___hide(String EndValue___hide)
	{
		this.EndValue___hide = EndValue___hide;
	}

	public String getDescription()
	{
		return Description;
	}

	public void setDescription(String Description)
	{
		this.Description = Description;
	}

	public String getDescription___hide()
	{
		return Description___hide;
	}

	public void setDescription___hide(String Description___hide)
	{
		this.Description___hide = Description___hide;
	}

	public String getRegion()
	{
		return Region;
	}

	public void setRegion(String Region)
	{
		this.Region = Region;
	}

	public String getRegion___hide()
	{
		return Region___hide;
	}

	public void setRegion___hide(String Region___hide)
	{
		this.Region___hide = Region___hide;
	}

	/**
	 * Reset the ActionForm fields.
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		// Calls the ActionForm reset first, then nulls every field, including the ___ and ___hide
		// ones, so a repopulated instance starts empty.
		super.reset(mapping, request);

		this.DLCIRangeID=null;
		this.DLCIRangeID___hide=null;

		this.Usage=null;
		this.Usage___hide=null;

		this.Allocation=null;
		this.Allocation___hide=null;

		this.StartValue=null;
		this.StartValue___=null;
		this.StartValue___hide=null;

		this.EndValue=null;
		this.EndValue___=null;
		this.EndValue___hide=null;

		this.Description=null;
		this.Description___hide=null;

		this.Region=null;
		this.Region___hide=null;
	}

	/**
	 * Validate the ActionForm fields
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// Errors are keyed by the field-name constants, and one field can collect several
		// messages. An empty result lets Struts pass the request on to the action.
		ActionErrors errors = new ActionErrors();

		// Automatic strings length validation

		if (DLCIRangeID!=null && ((DLCIRangeID).getBytes()).length> 200)
			errors.add(DLCIRANGEID_FIELD,new ActionMessage(DLCIRANGEID____STRINGLENGTHERROR));

		// getBytes counts bytes in the platform default charset, so a non-ASCII character can take
		// more than one of the 200 bytes. A null Usage skips the length test and gets only the
		// empty error.
		if (Usage!=null && ((Usage).getBytes()).length> 200)
			errors.add(USAGE_FIELD,new ActionMessage(USAGE____STRINGLENGTHERROR));
		// If Usage it is empty
		if (Usage == null || Usage.equals(""))
			errors.add(USAGE_FIELD,new ActionMessage(USAGE_EMPTY));

		if (Allocation!=null && ((Allocation).getBytes()).length> 200)
			errors.add(ALLOCATION_FIELD,new ActionMessage(ALLOCATION____STRINGLENGTHERROR));
		// If Allocation it is empty
		if (Allocation == null || Allocation.equals(""))
			errors.add(ALLOCATION_FIELD,new ActionMessage(ALLOCATION_EMPTY));
		// Numbers validation
		try
		{
			// If StartValue it is empty
			if (StartValue == null || StartValue.equals(""))
				errors.add(STARTVALUE_FIELD,new ActionMessage(STARTVALUE_EMPTY));

			// Uses NumberFormat for the default locale. In an English locale "1,024" is stored as
			// "1024" and "12.5" stays "12.5". parse reads only the leading number, so "12abc"
			// becomes "12".
			if(StartValue!=null && !StartValue.equals("")) 
			{
				// It gets a locale
				NumberFormat nf = NumberFormat.getNumberInstance(); 
				// parse throws when no number starts the trimmed text; the catch then adds the
				// StartValue format error and leaves the field unchanged.
				StartValue=nf.parse(StartValue.trim()).toString();
			}
		}
		catch(Exception e)
		{
			errors.add(STARTVALUE_FIELD,new ActionMessage(STARTVALUE_NUMBER_FORMAT_ERROR));
		}
		try
		{
			// StartValue___ is optional here, and a null or blank value skips parsing. A bad value
			// adds its own message key, still filed under the StartValue field.
			if(StartValue___!=null && !StartValue___.equals("")) 
			{
				// It gets a locale
				NumberFormat nf = NumberFormat.getNumberInstance(); 
				StartValue___=nf.parse(StartValue___.trim()).toString();
			}
		}
		catch(Exception e)
		{
			errors.add(STARTVALUE_FIELD,new ActionMessage(STARTVALUE____NUMBER_FORMAT_ERROR));
		}

		try
		{
			// If EndValue it is empty
			if (EndValue == null || EndValue.equals(""))
				errors.add(ENDVALUE_FIELD,new ActionMessage(ENDVALUE_EMPTY));

			// The empty check sits before the parse inside the try, and an empty value is never
			// parsed, so an empty EndValue gets exactly one message.
			if(EndValue!=null && !EndValue.equals("")) 
			{
				// It gets a locale
				NumberFormat nf = NumberFormat.getNumberInstance(); 
				EndValue=nf.parse(EndValue.trim()).toString();
			}
		}
		catch(Exception e)
		{
			errors.add(ENDVALUE_FIELD,new ActionMessage(ENDVALUE_NUMBER_FORMAT_ERROR));
		}
		try
		{
			if(EndValue___!=null && !EndValue___.equals("")) 
			{
				// It gets a locale
				NumberFormat nf = NumberFormat.getNumberInstance(); 
				EndValue___=nf.parse(EndValue___.trim()).toString();
			}
		}
		catch(Exception e)
		{
			errors.add(ENDVALUE_FIELD,new ActionMessage(ENDVALUE____NUMBER_FORMAT_ERROR));
		}

		// Unlike Usage, Allocation and Region, Description has no required check.
		if (Description!=null && ((Description).getBytes()).length> 200)
			errors.add(DESCRIPTION_FIELD,new ActionMessage(DESCRIPTION____STRINGLENGTHERROR));

		if (Region!=null && ((Region).getBytes()).length> 200)
			errors.add(REGION_FIELD,new ActionMessage(REGION____STRINGLENGTHERROR));
		// If Region it is empty
		if (Region == null || Region.equals(""))
			errors.add(REGION_FIELD,new ActionMessage(REGION_EMPTY));

		// Each field is checked on its own; nothing here compares StartValue with EndValue.
		return(errors);
	}
}
