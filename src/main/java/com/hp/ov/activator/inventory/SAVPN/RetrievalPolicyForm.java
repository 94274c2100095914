/*
 * Struts form bean holding the four string inputs of a retrieval policy (a name and three
 * methods), each with a companion ___hide string. In the usual Struts request cycle, reset runs
 * before request parameters are copied in through the setters, and validate runs afterwards. A
 * non-empty ActionErrors from validate makes the framework reject the submission. validate checks
 * each of the four main fields for a byte length over 200 and for being null or empty, and files
 * each error under the matching field-name constant. The ___hide values are only stored, returned
 * and cleared here.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/* Struts Based class to drive the interactions between the different functions of the Retrieval Policy Bean */

public class RetrievalPolicyForm extends ActionForm implements RetrievalPolicyConstants
{

	/* Retrieval Policy Bean Attributess */
	
	public String RetrievalPolicyName = null;
	/**
	 * Companion value for RetrievalPolicyName. It is cleared in reset and never checked by
	 * validate.
	 */
	public String RetrievalPolicyName___hide = null;
	public String FirstMethod = null;
	public String FirstMethod___hide = null;
	public String SecondMethod = null;
	public String SecondMethod___hide = null;
	public String ThirdMethod = null;
	public String ThirdMethod___hide = null;
	
	/**
	 * Struts and JSP property lookups go through these JavaBeans accessors, so the property name
	 * is retrievalpolicyname, not the public field name RetrievalPolicyName.
	 */
	public String getRetrievalpolicyname() 
	{
		return this.RetrievalPolicyName;
	}
	
	public void setRetrievalpolicyname(String RetrievalPolicyName) 
	{
		this.RetrievalPolicyName = RetrievalPolicyName;
	}
	
	public String getRetrievalpolicyname___hide() 
	{
		return this.RetrievalPolicyName___hide;
	}
	
	public void setRetrievalpolicyname___hide(String RetrievalPolicyName___hide) 
	{
		this.RetrievalPolicyName___hide = RetrievalPolicyName___hide;
	}
	
	public String getFirstmethod() 
	{
		return this.FirstMethod;
	}
	
	public void setFirstmethod(String FirstMethod) 
	{
		this.FirstMethod = FirstMethod;
	}
	
	public String getFirstmethod___hide() 
	{
		return this.FirstMethod___hide;
	}
	
	public void setFirstmethod___hide(String FirstMethod___hide) 
	{
		this.FirstMethod___hide = FirstMethod___hide;
	}
	
	public String getSecondmethod() 
	{
		return this.SecondMethod;
	}
	
	public void setSecondmethod(String SecondMethod) 
	{
		this.SecondMethod = SecondMethod;
	}
	
	public String getSecondmethod___hide() 
	{
		return this.SecondMethod___hide;
	}
	
	public void setSecondmethod___hide(String SecondMethod___hide) 
	{
		this.SecondMethod___hide = SecondMethod___hide;
	}
	
	public String getThirdmethod() 
	{
		return this.ThirdMethod;
	}
	
	public void setThirdmethod(String ThirdMethod) 
	{
		this.ThirdMethod = ThirdMethod;
	}
	
	public String getThirdmethod___hide() 
	{
		return this.ThirdMethod___hide;
	}
	
	public void setThirdmethod___hide(String ThirdMethod___hide) 
	{
		this.ThirdMethod___hide = ThirdMethod___hide;
	}
	
	/**
	 * Clears all eight fields so values from an earlier request don't survive on a reused form
	 * instance. A parameter absent from the next request then stays null and fails the empty check
	 * in validate.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) 
	{
		super.reset(mapping, request);
		
		this.RetrievalPolicyName = null;
		this.RetrievalPolicyName___hide = null;
		this.FirstMethod = null;
		this.FirstMethod___hide = null;
		this.SecondMethod = null;
		this.SecondMethod___hide = null;
		this.ThirdMethod = null;
		this.ThirdMethod___hide = null;
	}
	
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
	{
		ActionErrors errors = new ActionErrors();
		
		/* String length and pk validations, per field */
		
		if ( this.RetrievalPolicyName != null ) { 
			// getBytes() uses the platform default charset, so the limit is 200 bytes, not 200
			// characters. With a UTF-8 default, 101 two-byte characters such as é give 202 bytes
			// and fail, while 200 ASCII characters pass.
			if (this.RetrievalPolicyName.getBytes().length > 200) {
				errors.add(RetrievalPolicyConstants.RETRIEVALPOLICYNAME_FIELD, new ActionMessage(RetrievalPolicyConstants.RETRIEVALPOLICYNAME____STRINGLENGTHERROR));
			}
		}
		
		// Independent of the length check. A null value skips the length test and gets only the
		// empty error, and an over-long value gets only the length error. A value of only spaces
		// is neither null nor "" and passes.
		if ( this.RetrievalPolicyName == null || this.RetrievalPolicyName.equals("")) {
			errors.add(RetrievalPolicyConstants.RETRIEVALPOLICYNAME_FIELD, new ActionMessage(RetrievalPolicyConstants.RETRIEVALPOLICYNAME_EMPTY));
		}
		
		if ( this.FirstMethod != null ) { 
			if (this.FirstMethod.getBytes().length > 200) {
				errors.add(RetrievalPolicyConstants.FIRSTMETHOD_FIELD, new ActionMessage(RetrievalPolicyConstants.FIRSTMETHOD____STRINGLENGTHERROR));
			}
		}
		
		if ( this.FirstMethod == null || this.FirstMethod.equals("")) {
			errors.add(RetrievalPolicyConstants.FIRSTMETHOD_FIELD, new ActionMessage(RetrievalPolicyConstants.FIRSTMETHOD_EMPTY));
		}
		
		if ( this.SecondMethod != null ) { 
			if (this.SecondMethod.getBytes().length > 200) {
				errors.add(RetrievalPolicyConstants.SECONDMETHOD_FIELD, new ActionMessage(RetrievalPolicyConstants.SECONDMETHOD____STRINGLENGTHERROR));
			}
		}
		
		if ( this.SecondMethod == null || this.SecondMethod.equals("")) {
			errors.add(RetrievalPolicyConstants.SECONDMETHOD_FIELD, new ActionMessage(RetrievalPolicyConstants.SECONDMETHOD_EMPTY));
		}
		
		if ( this.ThirdMethod != null ) { 
			if (this.ThirdMethod.getBytes().length > 200) {
				errors.add(RetrievalPolicyConstants.THIRDMETHOD_FIELD, new ActionMessage(RetrievalPolicyConstants.THIRDMETHOD____STRINGLENGTHERROR));
			}
		}
		
		if ( this.ThirdMethod == null || this.ThirdMethod.equals("")) {
			errors.add(RetrievalPolicyConstants.THIRDMETHOD_FIELD, new ActionMessage(RetrievalPolicyConstants.THIRDMETHOD_EMPTY));
		}
		
		
		
		// With all four fields null this holds four empty errors, one under each field property.
		return errors;
	}
}

/* eof RetrievalPolicyForm.java */
