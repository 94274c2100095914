/*
 * Checks search criteria for an NNMi configuration entry. It reuses the fields and accessors of
 * NNMiConfigurationForm but replaces its validate, so any search field may be left blank. The four
 * text fields are limited only to 200 bytes, and the four flag fields must be blank, true or
 * false. Each failing check adds one message under that field's name, and the returned collection
 * is empty when every check passes.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class  NNMiConfigurationFormSearch extends NNMiConfigurationForm implements NNMiConfigurationConstants {
	
	// -------------------------------------------------------------------------
	// Constructor
	// -------------------------------------------------------------------------

	/**
	 * Constructor for the bean NNMiConfigurationFormSearch
	 */
	public NNMiConfigurationFormSearch() {
		// The parent constructor sets every field and its ___hide companion to null.
		super();
	}

	// --------------------------------------------------------- Public Methods

	@Override
    public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {

		ActionErrors errors = new ActionErrors();

		// Validate field lengths
		if (this.Id != null && this.Id.getBytes().length > 200) {
			// The limit counts bytes in the platform default charset, not characters, so a value
			// of 150 characters that each take two bytes measures 300 and fails.
			errors.add("Id", new ActionMessage("id.error.stringlength"));
		}
		if (this.Protocol != null && this.Protocol.getBytes().length > 200) {
			errors.add("Protocol", new ActionMessage(
					"protocol.error.stringlength"));
		}
		if (this.Hostname != null && this.Hostname.getBytes().length > 200) {
			errors.add("Hostname", new ActionMessage(
					"hostname.error.stringlength"));
		}
		if (this.Port != null && this.Port.getBytes().length > 200) {
			errors.add("Port", new ActionMessage(
					"port.error.stringlength"));
		}
		// Flags must be empty, "true" or "false"
		if(Rediscover_enable != null &&!Rediscover_enable.equalsIgnoreCase("") && 
				(!Rediscover_enable.equalsIgnoreCase("true") && !Rediscover_enable.equalsIgnoreCase("false"))){
            // Case is ignored, so "TRUE" and "False" pass, while "yes" or "1" add this message;
            // null and the empty string pass as well.
            errors.add("Rediscover_enable", new ActionMessage("rediscover_enable.error.notboolean"));
        }
        if(CustomAttributes_enable != null && !CustomAttributes_enable.equalsIgnoreCase("") && 
                (!CustomAttributes_enable.equalsIgnoreCase("true") && !CustomAttributes_enable.equalsIgnoreCase("false"))){
            errors.add("CustomAttributes_enable", new ActionMessage("customattributes_enable.error.notboolean"));
        }
        if(InterfaceGroup_enable !=null && !InterfaceGroup_enable.equalsIgnoreCase("") && 
                (!InterfaceGroup_enable.equalsIgnoreCase("true") && !InterfaceGroup_enable.equalsIgnoreCase("false"))){
            errors.add("InterfaceGroup_enable", new ActionMessage("interfacegroup_enable.error.notboolean"));
        }
        if(enable_cl !=null && !enable_cl.equalsIgnoreCase("") && 
                (!enable_cl.equalsIgnoreCase("true") && !enable_cl.equalsIgnoreCase("false"))){
            errors.add("enable_cl", new ActionMessage("enable_cl.error.notboolean"));
        }
		return errors;

	}

}
