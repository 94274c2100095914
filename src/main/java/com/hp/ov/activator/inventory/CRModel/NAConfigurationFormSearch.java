/*
 * Search form for NAConfiguration: it inherits every field and reset from NAConfigurationForm but
 * replaces validate so that no field is required, Id included. The same 200-byte limits apply to
 * Id and the eight host, port, user and password strings. In addition, enable_proxy, cl_protocol
 * and enable_cl must each be empty or a boolean word.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * NAConfigurationFormSearch class contains Search Form Bean functionality for
 * NAConfiguration class
 *
 */
public class NAConfigurationFormSearch extends NAConfigurationForm
	implements NAConfigurationConstants {
	
    public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {

		ActionErrors errors = new ActionErrors();
		
		// A null or empty flag passes unchecked; otherwise only true or false in any letter case
		// passes, so "TRUE" is accepted while "yes" or "1" adds the notboolean message.
		if ((this.enable_proxy != null)) {
			if (!this.enable_proxy.equalsIgnoreCase("")) {
				if ((!this.enable_proxy.equalsIgnoreCase("true")) &&
						(!this.enable_proxy.equalsIgnoreCase("false"))) {
					errors.add("enable_proxy", 
						new ActionMessage("enable_proxy.error.notboolean"));
				}
			}
		}
		
		// Unlike the parent form, Id may be null or empty here, so a search without an Id is
		// valid.
		if (Id != null) {
			if (Id.getBytes().length > 200) {
				errors.add("Id", new ActionMessage("id.error.stringlength"));
			}
		}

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
		
		// cl_protocol is held to the same true/false rule as the two enable flags.
		if ((this.cl_protocol != null)) {
			if (!this.cl_protocol.equalsIgnoreCase("")) {
				if ((!this.cl_protocol.equalsIgnoreCase("true")) &&
						(!this.cl_protocol.equalsIgnoreCase("false"))) {
					errors.add("cl_protocol", 
						new ActionMessage("cl_protocol.error.notboolean"));
				}
			}
		}

		if (cl_hostname != null) {
			if (cl_hostname.getBytes().length > 200) {
				errors
						.add("cl_hostname", new ActionMessage(
								"cl_hostname.error.stringlength"));
			}
		}

		if (cl_port != null) {
			if (cl_port.getBytes().length > 200) {
				errors
						.add("cl_port", new ActionMessage(
								"cl_port.error.stringlength"));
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
		
		if ((this.enable_cl != null)) {
			if (!this.enable_cl.equalsIgnoreCase("")) {
				if ((!this.enable_cl.equalsIgnoreCase("true")) &&
						(!this.enable_cl.equalsIgnoreCase("false"))) {
					errors.add("enable_cl", 
						new ActionMessage("enable_cl.error.notboolean"));
				}
			}
		}
		
		// As in the parent, an empty but non-null ActionErrors means the criteria passed.
		return errors;

	}

}
