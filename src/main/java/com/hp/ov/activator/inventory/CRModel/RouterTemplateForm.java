/*
 * Holds the five text fields of a router template form, each paired with a "___hide" companion,
 * for Struts to fill from request parameters through the lowercase-named setters. reset clears
 * every field before population. validate then rejects any main field that is missing, empty or
 * longer than 200 bytes, keying each message by the field name so it can be shown next to the
 * matching input. The "___hide" fields are cleared by reset but never validated.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class RouterTemplateForm extends ActionForm implements RouterTemplateConstants {

	/**
	 * Public, so subclasses in this package such as the search form read it directly in their own
	 * validate; Struts reaches it through the property "elementtypegroupname" via the accessors
	 * below.
	 */
	public String  ElementTypeGroupName = null;
	public String  ElementTypeGroupName___hide = null;
 	public String getElementtypegroupname() { return ElementTypeGroupName; }
	public void setElementtypegroupname(String elementtypegroupname) { ElementTypeGroupName = elementtypegroupname; }
	public String getElementtypegroupname___hide() { return ElementTypeGroupName___hide; }
	public void setElementtypegroupname___hide(String elementtypegroupname___hide) { ElementTypeGroupName___hide = elementtypegroupname___hide; }
	public String  OSVersionGroup = null;
	public String  OSVersionGroup___hide = null;
 	public String getOsversiongroup() { return OSVersionGroup; }
	public void setOsversiongroup(String osversiongroup) { OSVersionGroup = osversiongroup; }
	public String getOsversiongroup___hide() { return OSVersionGroup___hide; }
	public void setOsversiongroup___hide(String osversiongroup___hide) { OSVersionGroup___hide = osversiongroup___hide; }
	public String  Name = null;
	public String  Name___hide = null;
 	public String getName() { return Name; }
	public void setName(String name) { Name = name; }
	public String getName___hide() { return Name___hide; }
	public void setName___hide(String name___hide) { Name___hide = name___hide; }
	public String  Parser = null;
	public String  Parser___hide = null;
 	public String getParser() { return Parser; }
	public void setParser(String parser) { Parser = parser; }
	public String getParser___hide() { return Parser___hide; }
	public void setParser___hide(String parser___hide) { Parser___hide = parser___hide; }
	public String  CLITemplate = null;
	public String  CLITemplate___hide = null;
 	public String getClitemplate() { return CLITemplate; }
	public void setClitemplate(String clitemplate) { CLITemplate = clitemplate; }
	public String getClitemplate___hide() { return CLITemplate___hide; }
	public void setClitemplate___hide(String clitemplate___hide) { CLITemplate___hide = clitemplate___hide; }

	/**
	 * Nulls all ten fields so values from an earlier request on a reused form instance cannot
	 * survive into the next population; a parameter absent from the new request stays null and so
	 * fails the empty check in validate.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// call super
	 	super.reset(mapping,request);

		ElementTypeGroupName =  null;
		ElementTypeGroupName___hide =  null;
		OSVersionGroup =  null;
		OSVersionGroup___hide =  null;
		Name =  null;
		Name___hide =  null;
		Parser =  null;
		Parser___hide =  null;
		CLITemplate =  null;
		CLITemplate___hide =  null;

	} // end reset ()

	/**
	 * Returns an empty ActionErrors when every field passes. Each field gets at most one message:
	 * a value over 200 bytes is non-empty, so the length and empty checks cannot both fire, while
	 * null triggers only the empty check.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

		ActionErrors errors = new ActionErrors();
			
 
		// The limit counts bytes in the platform default charset, not characters; for example 120
		// characters that each encode to two bytes give 240 bytes and fail, though the string is
		// only 120 long.
		if (ElementTypeGroupName != null && ElementTypeGroupName.getBytes().length > 200) {
			errors.add("ElementTypeGroupName",new ActionMessage("elementtypegroupname.error.stringlength"));
		} // end if

		if (ElementTypeGroupName == null || ElementTypeGroupName.equals("") ) {
			errors.add("ElementTypeGroupName",new ActionMessage("elementtypegroupname.error.empty"));
		} // end if

		if (OSVersionGroup != null && OSVersionGroup.getBytes().length > 200) {
			errors.add("OSVersionGroup",new ActionMessage("osversiongroup.error.stringlength"));
		} // end if

		if (OSVersionGroup == null || OSVersionGroup.equals("") ) {
			errors.add("OSVersionGroup",new ActionMessage("osversiongroup.error.empty"));
		} // end if

		if (Name != null && Name.getBytes().length > 200) {
			errors.add("Name",new ActionMessage("name.error.stringlength"));
		} // end if

		if (Name == null || Name.equals("") ) {
			errors.add("Name",new ActionMessage("name.error.empty"));
		} // end if

		if (Parser != null && Parser.getBytes().length > 200) {
			errors.add("Parser",new ActionMessage("parser.error.stringlength"));
		} // end if

		if (Parser == null || Parser.equals("") ) {
			errors.add("Parser",new ActionMessage("parser.error.empty"));
		} // end if

		if (CLITemplate != null && CLITemplate.getBytes().length > 200) {
			errors.add("CLITemplate",new ActionMessage("clitemplate.error.stringlength"));
		} // end if

		if (CLITemplate == null || CLITemplate.equals("") ) {
			errors.add("CLITemplate",new ActionMessage("clitemplate.error.empty"));
		} // end if

		return errors;

	} // end validate ()

}
