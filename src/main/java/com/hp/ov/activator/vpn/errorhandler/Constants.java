package com.hp.ov.activator.vpn.errorhandler;

/**
 * 
 * a Interface contains constant used by the ErrorHandler Class
 */

public interface Constants {

	public static final String PROTOCOL = "Protocol";
	public static final String INPUT_XML = "InputXml";
	/**
	 * Used as a pair with START_TIME_ATTRIBUTE: the attribute is read from the first element with
	 * this name.
	 */
	public static final String START_TIME_ELEMENT = "Interaction";
	public static final String START_TIME_ATTRIBUTE = "startTime";
	public static final String PORT = "Port";
	public static final String HOST = "Host";
	
}
