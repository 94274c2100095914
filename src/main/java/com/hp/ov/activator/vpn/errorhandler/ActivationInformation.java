package com.hp.ov.activator.vpn.errorhandler;

import com.hp.ov.activator.util.DatabaseMessagesDescriptor;

/**
 * What ErrorHandler reads out of one activation error: the host, port and protocol of the
 * activation, its time stamp, its dialog and the error's XML.
 */
public class ActivationInformation {
	private final DatabaseMessagesDescriptor message;
	private String host;
	private String port;
	private String protocol;
	private String time_stamp;
	private String activation_dialog;
	private String errorDialog;

	public ActivationInformation(DatabaseMessagesDescriptor message) {
		this.message = message;
	}

	/** The database_message row that this information was read from. */
	public DatabaseMessagesDescriptor getMessage() { return message; }

	public void setHost(String host) { this.host = host; }
	public String getHost() { return host; }

	public void setPort(String port) { this.port = port; }
	public String getPort() { return port; }

	public void setProtocol(String protocol) { this.protocol = protocol; }
	public String getProtocol() { return protocol; }

	public void setTime_stamp(String time_stamp) { this.time_stamp = time_stamp; }
	public String getTime_stamp() { return time_stamp; }

	public void setActivation_dialog(String activation_dialog) { this.activation_dialog = activation_dialog; }
	public String getActivation_dialog() { return activation_dialog; }

	public void setErrorDialog(String errorDialog) { this.errorDialog = errorDialog; }
	public String getErrorDialog() { return errorDialog; }
}
