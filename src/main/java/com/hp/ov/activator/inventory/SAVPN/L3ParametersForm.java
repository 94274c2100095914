/*
 * Struts form bean that holds the Name, Value and Description of an L3 parameter, each with a
 * ___hide companion string. In the usual Struts cycle, reset runs before request parameters are
 * copied in through the setters, and validate runs after that. validate returns an empty
 * ActionErrors when Name and Description are both non-empty and no longer than 200 bytes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class L3ParametersForm extends ActionForm implements L3ParametersConstants 
{

  public L3ParametersForm()
  {
    super();
  }

  
  
	// atributes
	

  public String Name = null;

  /**
   * Companion string that validate never checks; reset clears it together with Name.
   */
  public String Name___hide = null;

	public String getName()
	{
		return Name;
	}

	public void setName(String name)
	{
		this.Name=name;
	}
	
	public String getName___hide()
	{
		return Name___hide;
	}

	public void setName___hide(String name___hide)
	{
		this.Name___hide=name___hide;
	}


  public String Value = null;

  public String Value___hide = null;

	public String getValue()
	{
		return Value;
	}

	public void setValue(String value)
	{
		this.Value=value;
	}
	
	public String getValue___hide()
	{
		return Value___hide;
	}

	public void setValue___hide(String value___hide)
	{
		this.Value___hide=value___hide;
	}


  public String Description = null;

  public String Description___hide = null;

	public String getDescription()
	{
		return Description;
	}

	public void setDescription(String description)
	{
		this.Description=description;
	}
	
	public String getDescription___hide()
	{
		return Description___hide;
	}

	public void setDescription___hide(String description___hide)
	{
		this.Description___hide=description___hide;
	}


  /**
   * super.reset runs first; the six fields are then set back to null, so a reused bean carries
   * nothing over from an earlier request.
   */
  public void reset(ActionMapping actionMapping, HttpServletRequest request) 
  {
	  super.reset(actionMapping, request);

	  Name=null;
	  Name___hide = null;

	  Value=null;
	  Value___hide = null;

	  Description=null;
	  Description___hide = null;

  }
	
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
  {

	  ActionErrors errors = new ActionErrors();

	  //obj.Name is not a collection
			if (Name!=null)
				if (Name.getBytes().length > 200)
				{
				  // The limit counts bytes in the platform default charset, not characters: under
				  // UTF-8, 101 two-byte characters give 202 bytes and fail.
				  errors.add(NAME_FIELD, new ActionMessage(NAME____STRINGLENGTHERROR));
				}

	                 
			// null and "" are both rejected here; the length check above cannot fire for either of
			// them, so each field gets at most one error.
			if (Name==null || Name.equals(""))
			{
			  errors.add(NAME_FIELD, new ActionMessage(NAME_EMPTY));
			}
	  //obj.Description is not a collection
			if (Description!=null)
				if (Description.getBytes().length > 200)
				{
				  errors.add(DESCRIPTION_FIELD, new ActionMessage(DESCRIPTION____STRINGLENGTHERROR));
				}

	                 
			if (Description==null || Description.equals(""))
			{
			  errors.add(DESCRIPTION_FIELD, new ActionMessage(DESCRIPTION_EMPTY));
			}

	return errors;
   }

}
