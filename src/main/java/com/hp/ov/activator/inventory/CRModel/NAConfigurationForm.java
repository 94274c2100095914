/*
 * Struts form bean holding the NAConfiguration proxy and cross-launch settings as raw request
 * strings. In the usual Struts request cycle, reset nulls every field, the setters then fill the
 * fields from the request, and validate checks them. Validate looks only at Id and the eight host,
 * port, user and password strings. Each ___hide field is paired with a value field and is only
 * set, read and cleared here. The search subclass reuses these fields and reset but replaces
 * validate.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * NAConfigurationForm class contains Form Bean functionality for 
 * 	Configuration class
 *
 */
public class NAConfigurationForm extends ActionForm implements NAConfigurationConstants{

	/**
	 * Kept as an unparsed string; validate in this class does not check it, while
	 * NAConfigurationFormSearch requires it to be empty or true/false ignoring case.
	 */
	public String enable_proxy = null;

	/**
	 * Like every ___hide field, it is only stored by its setter and nulled by reset; neither
	 * validate reads it.
	 */
	public String enable_proxy___hide = null;

	/**
	 * The only field that validate rejects when it is null or empty.
	 */
	public String Id = null;

	public String Id___hide = null;

	public String proxy_hostname = null;

	public String proxy_hostname___hide = null;

	public String proxy_port = null;

	public String proxy_port___hide = null;

	public String proxy_username = null;

	public String proxy_username___hide = null;

	/**
	 * Unlike most value fields, proxy_password and cl_password have no ___hide companion.
	 */
	public String proxy_password = null;

	/**
	 * Not checked by validate in this class; the search subclass accepts only empty, true or false
	 * in any letter case.
	 */
	public String cl_protocol = null;

	public String cl_protocol___hide = null;

	public String cl_hostname = null;

	public String cl_hostname___hide = null;

	public String cl_port = null;

	public String cl_port___hide = null;

	public String cl_username = null;

	public String cl_username___hide = null;

	public String cl_password = null;

	public String enable_cl = null;

	public String enable_cl___hide = null;

	// ----------------------------------------------------- Bean Properties

	public String getEnable_proxy() {
		return (this.enable_proxy);
	}

	/**
	 * Setters store the value as given, with no trimming, so a string of spaces reaches validate
	 * unchanged.
	 */
	public void setEnable_proxy(String enable_proxy) {
		this.enable_proxy = enable_proxy;
	}

	public String getEnable_proxy___hide() {
		return (this.enable_proxy___hide);
	}

	public void setEnable_proxy___hide(String enable_proxy___hide) {
		this.enable_proxy___hide = enable_proxy___hide;
	}
	
	public String getId() {
		return (this.Id);
	}

	public void setId(String Id) {
		this.Id = Id;
	}

	public String getId___hide() {
		return (this.Id___hide);
	}

	public void setId___hide(String Id___hide) {
		this.Id___hide = Id___hide;
	}

	public String getProxy_hostname() {
		return (this.proxy_hostname);
	}

	public void setProxy_hostname(String proxy_hostname) {
		this.proxy_hostname = proxy_hostname;
	}

	public String getProxy_hostname___hide() {
		return (this.proxy_hostname___hide);
	}

	public void setProxy_hostname___hide(String proxy_hostname___hide) {
		this.proxy_hostname___hide = proxy_hostname___hide;
	}

	public String getProxy_port() {
		return (this.proxy_port);
	}

	public void setProxy_port(String proxy_port) {
		this.proxy_port = proxy_port;
	}

	public String getProxy_port___hide() {
		return (this.proxy_port___hide);
	}

	public void setProxy_port___hide(String proxy_port___hide) {
		this.proxy_port___hide = proxy_port___hide;
	}

	public String getProxy_username() {
		return (this.proxy_username);
	}

	public void setProxy_username(String proxy_username) {
		this.proxy_username = proxy_username;
	}

	public String getProxy_username___hide() {
		return (this.proxy_username___hide);
	}

	public void setProxy_username___hide(String proxy_username___hide) {
		this.proxy_username___hide = proxy_username___hide;
	}

	public String getProxy_password() {
		return (this.proxy_password);
	}

	public void setProxy_password(String proxy_password) {
		this.proxy_password = proxy_password;
	}

	public String getCl_protocol() {
		return (this.cl_protocol);
	}

	public void setCl_protocol(String cl_protocol) {
		this.cl_protocol = cl_protocol;
	}

	public String getCl_protocol___hide() {
		return (this.cl_protocol___hide);
	}

	public void setCl_protocol___hide(String cl_protocol___hide) {
		this.cl_protocol___hide = cl_protocol___hide;
	}

	public String getCl_hostname() {
		return (this.cl_hostname);
	}

	public void setCl_hostname(String cl_hostname) {
		this.cl_hostname = cl_hostname;
	}

	public String getCl_hostname___hide() {
		return (this.cl_hostname___hide);
	}

	public void setCl_hostname___hide(String cl_hostname___hide) {
		this.cl_hostname___hide = cl_hostname___hide;
	}

	public String getCl_port() {
		return (this.cl_port);
	}

	public void setCl_port(String cl_port) {
		this.cl_port = cl_port;
	}

	public String getCl_port___hide() {
		return (this.cl_port___hide);
	}

	public void setCl_port___hide(String cl_port___hide) {
		this.cl_port___hide = cl_port___hide;
	}

	public String getCl_username() {
		return (this.cl_username);
	}

	public void setCl_username(String cl_username) {
		this.cl_username = cl_username;
	}

	public String getCl_username___hide() {
		return (this.cl_username___hide);
	}

	public void setCl_username___hide(String cl_username___hide) {
		this.cl_username___hide = cl_username___hide;
	}

	public String getCl_password() {
		return (this.cl_password);
	}

	public void setCl_password(String cl_password) {
		this.cl_password = cl_password;
	}

	public String getEnable_cl() {
		return (this.enable_cl);
	}

	public void setEnable_cl(String enable_cl) {
		this.enable_cl = enable_cl;
	}

	public String getEnable_cl___hide() {
		return (this.enable_cl___hide);
	}

	public void setEnable_cl___hide(String enable_cl___hide) {
		this.enable_cl___hide = enable_cl___hide;
	}


	// --------------------------------------------------------- Public Methods

	/**
	 * Reset bean properties to their default state, as needed.
	 *
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// Lets ActionForm do its own reset before the fields are cleared; because reset runs
		// before the request is copied in, any parameter absent from the request stays null.
		super.reset(mapping, request);
		enable_proxy = null;
		enable_proxy___hide = null;
		Id = null;
		Id___hide = null;
		proxy_hostname = null;
		proxy_hostname___hide = null;
		proxy_port = null;
		proxy_port___hide = null;
		proxy_username = null;
		proxy_username___hide = null;
		proxy_password = null;
		cl_protocol = null;
		cl_protocol___hide = null;
		cl_hostname = null;
		cl_hostname___hide = null;
		cl_port = null;
		cl_port___hide = null;
		cl_username = null;
		cl_username___hide = null;
		cl_password = null;
		enable_cl = null;
		enable_cl___hide = null;

	}

	/**
	 * Validate the properties that have been set from this HTTP request, and
	 * return an <code>ActionErrors</code> object that encapsulates any
	 * validation errors that have been found. If no errors are found, return
	 * <code>null</code> or an <code>ActionErrors</code> object with no
	 * recorded error messages.
	 *
	 */
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {

		// Each failing check adds one message under its property name, so one request can report
		// several fields at once.
		ActionErrors errors = new ActionErrors();

		if (Id != null) {
			// The limit counts bytes in the platform default charset, not characters: with UTF-8,
			// 120 characters that each encode to two bytes give 240 bytes and fail, though 120 is
			// under 200.
			if (Id.getBytes().length > 200) {
				errors.add("Id", new ActionMessage("id.error.stringlength"));
			}
		}
		// Null and "" are reported as empty, but a string of spaces is not, since equals compares
		// exactly; a null Id skips the length check above, so it gets only this message.
		if (Id == null || (Id != null && (Id.equals("")))) {
			errors.add("Id", new ActionMessage("id.error.empty"));
			}

		// The eight optional strings below get only the same 200-byte limit; null skips the check,
		// so leaving them out of the request is never an error here.
		if (proxy_hostname != null) {
			if (proxy_hostname.getBytes().length > 200) {
				errors
						.add("proxy_hostname", new ActionMessage(
								"proxy_hostname.error.stringlength"));
			}
		}

		if (proxy_port != null) {
			if (proxy_port.getBytes().length > 200) {
				errors
						.add("proxy_port", new ActionMessage(
								"proxy_port.error.stringlength"));
			}
		}

		if (proxy_username != null) {
			if (proxy_username.getBytes().length > 200) {
				errors
						.add("proxy_username", new ActionMessage(
								"proxy_username.error.stringlength"));
			}
		}

		if (proxy_password != null) {
			if (proxy_password.getBytes().length > 200) {
				errors
						.add("proxy_password", new ActionMessage(
								"proxy_password.error.stringlength"));
			}
		}

		if (cl_hostname != null) {
			if (cl_hostname.getBytes().length > 200) {
				errors
						.add("cl_hostname", new ActionMessage(
								"cl_hostname.error.stringlength"));
			}
		}

		// cl_port, like proxy_port, is a string here, so a non-numeric port passes as long as it
		// fits in 200 bytes.
		if (cl_port != null) {
			if (cl_port.getBytes().length > 200) {
				errors
						.add("cl_port", new ActionMessage("cl_port.error.stringlength"));
			}
		}

		if (cl_username != null) {
			if (cl_username.getBytes().length > 200) {
				errors
						.add("cl_username", new ActionMessage(
								"cl_username.error.stringlength"));
			}
		}

		if (cl_password != null) {
			if (cl_password.getBytes().length > 200) {
				errors
						.add("cl_password", new ActionMessage(
								"cl_password.error.stringlength"));
			}
		}
		
		// Returns a non-null ActionErrors even when nothing failed; Struts treats an empty one as
		// success, and a non-empty one sends the request back to the mapping's input.
		return errors;

	}
}
