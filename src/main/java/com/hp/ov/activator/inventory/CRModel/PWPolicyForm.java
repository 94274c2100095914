/*
 * Carries a password policy through a Struts request as a form bean. It holds an id, name,
 * description, username-enabled flag and username, each with a ___hide companion, plus password
 * and enable-password values and their Current counterparts. The framework calls reset before
 * filling the bean from request parameters, then validate, which returns ActionErrors keyed by
 * field name. Name and description are required, and each string validate reads is capped at 200
 * bytes. PWPolicyFormSearch keeps these fields and reset but replaces validate.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class PWPolicyForm extends ActionForm implements PWPolicyConstants {
	
	public String PWPolicyId=null;
	public String PWPolicyId___hide=null;
	
	public String Name=null;
	public String Name___hide=null;
	
	public String Description=null;
	public String Description___hide=null;
	
	public String UsernameEnabled=null;
	public String UsernameEnabled___hide=null;
	
	public String Username=null;
	public String Username___hide=null;
	
	public String Password=null;
	
	/**
	 * PasswordCurrent and EnablePasswordCurrent are not read by validate and not cleared by reset,
	 * so they stay as last set on this instance.
	 */
	public String PasswordCurrent=null;
	
	public String EnablePassword=null;
	
	public String EnablePasswordCurrent=null;
	
	
	public String getPwpolicyid() {
		return this.PWPolicyId;
	}
	public void setPwpolicyid(String PWPolicyId) {
		this.PWPolicyId = PWPolicyId;
	}
	public String getPwpolicyid___hide() {
		return this.PWPolicyId___hide;
	}
	public void setPwpolicyid___hide(String PWPolicyId___hide) {
		this.PWPolicyId___hide = PWPolicyId___hide;
	}
	
	public String getName() {
		return this.Name;
	}
	public void setName(String Name) {
		this.Name = Name;
	}
	public String getName___hide() {
		return this.Name___hide;
	}
	public void setName___hide(String Name___hide) {
		this.Name___hide = Name___hide;
	}
	
	public String getDescription() {
		return this.Description;
	}
	public void setDescription(String Description) {
		this.Description = Description;
	}
	public String getDescription___hide() {
		return this.Description___hide;
	}
	public void setDescription___hide(String Description___hide) {
		this.Description___hide = Description___hide;
	}
	
	public String getUsernameenabled() {
		return this.UsernameEnabled;
	}
	public void setUsernameenabled(String UsernameEnabled) {
		this.UsernameEnabled = UsernameEnabled;
	}
	public String getUsernameenabled___hide() {
		return this.UsernameEnabled___hide;
	}
	public void setUsernameenabled___hide(String UsernameEnabled___hide) {
		this.UsernameEnabled___hide = UsernameEnabled___hide;
	}
	
	public String getUsername() {
		return this.Username;
	}
	public void setUsername(String Username) {
		this.Username = Username;
	}
	public String getUsername___hide() {
		return this.Username___hide;
	}
	public void setUsername___hide(String Username___hide) {
		this.Username___hide = Username___hide;
	}
	
	public String getPassword() {
		return this.Password;
	}
	public void setPassword(String Password) {
		this.Password = Password;
	}
	
	public String getPasswordcurrent() {
		return this.PasswordCurrent;
	}
	public void setPasswordcurrent(String PasswordCurrent) {
		this.PasswordCurrent = PasswordCurrent;
	}
	
	public String getEnablepassword() {
		return this.EnablePassword;
	}
	public void setEnablepassword(String EnablePassword) {
		this.EnablePassword = EnablePassword;
	}
	
	public String getEnablepasswordcurrent() {
		return this.EnablePasswordCurrent;
	}
	public void setEnablepasswordcurrent(String EnablePasswordCurrent) {
		this.EnablePasswordCurrent = EnablePasswordCurrent;
	}
	
	 /**
	  * Struts calls this before populating from the request, so a field whose parameter is absent
	  * stays null. Password and EnablePassword have no ___hide field to clear.
	  */
	 public void reset(ActionMapping mapping, HttpServletRequest request) {
        super.reset(mapping,request);
        PWPolicyId=null;
				PWPolicyId___hide=null;
				Name=null;
				Name___hide=null;
				Description=null;
				Description___hide=null;
				UsernameEnabled=null;
				UsernameEnabled___hide=null;
				Username=null;
				Username___hide=null;
				Password=null;
				EnablePassword=null;
    }
    
	
	
	/**
	 * PWPolicyId is length-checked but may be null, and UsernameEnabled is not checked at all.
	 * Username, Password and EnablePassword get only the 200-byte limit.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
		if (PWPolicyId != null) {
			if (PWPolicyId.getBytes().length > 200) {
				errors.add("PWPolicyId", new ActionMessage("pwpolicyid.error.stringlength"));
			}
		}
		if (Name != null) {
			// Bytes come from the platform default charset. A 120-character name whose characters
			// each encode to two bytes is 240 bytes and is rejected.
			if (Name.getBytes().length > 200) {
				errors.add("Name", new ActionMessage("name.error.stringlength"));
			}
		}
		// A null or empty name gets only this error, because the length check skips null and "" is
		// 0 bytes.
		if ((Name == null) || (Name.equals(""))) {
				errors.add("Name", new ActionMessage("name.error.empty"));
		}
		if (Description != null) {
			if (Description.getBytes().length > 200) {
				errors.add("Description", new ActionMessage("description.error.stringlength"));
			}
		}
		if ((Description == null) || (Description.equals(""))) {
				errors.add("Description", new ActionMessage("description.error.empty"));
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
