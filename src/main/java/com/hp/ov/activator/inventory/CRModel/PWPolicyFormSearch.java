/*
 * Search form for password policies: it inherits PWPolicyForm's fields, accessors and reset, and
 * overrides validate so that no field is required. It reports only values over 200 bytes and a
 * UsernameEnabled that is not a boolean word.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class PWPolicyFormSearch extends PWPolicyForm implements PWPolicyConstants {
    
    public PWPolicyFormSearch() {
        super();
    }
    
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
        if (PWPolicyId != null) {
			if (PWPolicyId.getBytes().length > 200) {
				errors.add("PWPolicyId", new ActionMessage("pwpolicyid.error.stringlength"));
			}
		}
		if (Name != null) {
			if (Name.getBytes().length > 200) {
				errors.add("Name", new ActionMessage("name.error.stringlength"));
			}
		}
		if (Description != null) {
			if (Description.getBytes().length > 200) {
				errors.add("Description", new ActionMessage("description.error.stringlength"));
			}
		}
		// UsernameEnabled passes when null, empty, or equal to true or false ignoring case. For
		// example, "TRUE" passes while "yes" or "1" adds the notboolean error. The null test comes
		// first, so equalsIgnoreCase never runs on null.
		if ((UsernameEnabled != null && !UsernameEnabled.equalsIgnoreCase("")) && (!UsernameEnabled.equalsIgnoreCase("true")) && (!UsernameEnabled.equalsIgnoreCase("false"))) {
				errors.add("UsernameEnabled", new ActionMessage("usernameenabled.error.notboolean"));
		}
		if (Username != null) {
			if (Username.getBytes().length > 200) {
				errors.add("Username", new ActionMessage("username.error.stringlength"));
			}
		}
		if (Password != null) {
			if (Password.getBytes().length > 200) {
				errors.add("Password", new ActionMessage("password.error.stringlength"));
			}
		}
		if (EnablePassword != null) {
			if (EnablePassword.getBytes().length > 200) {
				errors.add("EnablePassword", new ActionMessage("enablepassword.error.stringlength"));
			}
		}
        return errors;
    }
}
