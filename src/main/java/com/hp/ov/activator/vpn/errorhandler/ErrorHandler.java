package com.hp.ov.activator.vpn.errorhandler;

import com.hp.ov.activator.util.DatabaseMessageBean;
import com.hp.ov.activator.util.DatabaseMessagesDescriptor;
import com.hp.ov.activator.util.XMLHelper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class reads error messages from the database and extracts the
 * activation information contained in their XML.
 */

public class ErrorHandler {

	/**
	 * Overwritten by every populateActivationInfo call, so the public getters read whichever
	 * message was parsed last. Before any parse they return empty strings.
	 */
	Document xmldoc = null;
	String classname = "java.lang.String";
	/**
	 * This method populates the class data members with the Information present in the database
	 *
	 * @param con Jdbc Connection
	 * @param messag_id error id
	 * @return ActivationInformation object
	 * @throws SQLException
	 * @throws SAXException 
	 * @throws IOException 
	 */
	public ActivationInformation getActivationInfo(Connection con, String messag_id) throws SQLException, SAXException, IOException{
	
		// A null or non-numeric id throws NumberFormatException to the caller.
		long message_id = Long.parseLong(messag_id);
		DatabaseMessagesDescriptor msg = null;
		try {
			msg = DatabaseMessageBean.getDBMsgByMessageId(con, message_id, null);
		} catch (ClassNotFoundException e) {
			// The failure is only printed; msg stays null and the method returns null.
			e.printStackTrace();
		}
		 
		ActivationInformation aInfo = null;
		if (msg != null) {
			aInfo = populateActivationInfo(msg);
		}
		
		return aInfo;
	}
	
	/**
	 * This method populates the class data members with the Information present in the database
	 *
	 * @param con Jdbc Connection
	 * @param identifier error identifier
	 * @return ActivationInformation[] object
	 * @throws SQLException
	 * @throws SAXException 
	 * @throws IOException 
	 */
	public ActivationInformation[] getActivationInfo(Connection con, String identifier, String module_name) throws SQLException, SAXException, IOException {

		DatabaseMessagesDescriptor[] msg = null;

		try {
			msg = DatabaseMessageBean.getDBMsgByIdentifierAndModName(con, identifier, module_name, classname);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		// Stays null when the lookup fails. If no messages match, the result is an empty array
		// instead.
		ActivationInformation[] aInfo = null;

		if (msg != null) {

			aInfo = new ActivationInformation[msg.length];

			for (int i = 0; i < msg.length; i++) {
				aInfo[i] = populateActivationInfo(msg[i]);
			}

		}

		return aInfo;
	}
	
	private ActivationInformation populateActivationInfo(DatabaseMessagesDescriptor databaseMessage) throws SAXException, IOException {
		
		ActivationInformation info = new ActivationInformation(databaseMessage);
		// The message object must be a String holding the XML; any other type fails the cast.
		String XML = (String)databaseMessage.getMessageObject();
		
		// This parse must come before the getters below, because they read xmldoc rather than the
		// string.
		xmldoc = XMLHelper.parse(new StringReader(XML), false, null, null);
		
		info.setHost(getHost());
		// Stores the raw XML text, not a parsed element.
		info.setErrorDialog(XML);
		info.setProtocol(getProtocol());
		info.setPort(getPort());
		info.setTime_stamp(getTimeStamp());
		info.setActivation_dialog(getActivationDialog());
		
		return info;
	}
	
	/**
	 * Decodes with the platform default charset and normalises line ends. For example, "a\r\nb"
	 * becomes "a\nb\n".
	 */
	private String getErrorDailog(byte[] message) throws IOException {
		
		StringBuffer xml = new StringBuffer();
		String l;
		BufferedReader inputStream = null;
		inputStream = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(message)));

		while ((l = inputStream.readLine()) != null) {
			xml.append(l);
			xml.append("\n");
		}
		
		return xml.toString();
	}
	
	/**
	 * IOException is swallowed, so a missing file yields "". A read failure returns the lines read
	 * so far. Every line gets a trailing "\n".
	 */
	public static String getXML(String file_path) {

		StringBuffer xml = new StringBuffer();
		BufferedReader in = null;
		try {
			in = new BufferedReader(new FileReader(file_path));
			String str;
			while ((str = in.readLine()) != null) {
				xml.append(str);
				xml.append("\n");
			}
		}catch (IOException e) {
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {}
			}
		}

		return xml.toString();
	}

	/**
	 * This method returns the time stamp taken from the startTime attribute of <Interaction>
	 *
	 * @return String
	 */
	public String getTimeStamp() {
		return getAttributeValue(xmldoc, Constants.START_TIME_ELEMENT, Constants.START_TIME_ATTRIBUTE);
	}

	/**
	 * This method returns the value of <InputXml>
	 *
	 * @return String
	 */
	public String getActivationDialog() {
		return getElementText(xmldoc, Constants.INPUT_XML);
	}

	/**
	 * This method returns the value of <Protocol>
	 *
	 * @return String
	 */
	public String getProtocol() {
		return getElementText(xmldoc, Constants.PROTOCOL);
	}

	/**
	 * This method returns the value of <Port>
	 *
	 * @return String
	 */
	public String getPort() {
		return getElementText(xmldoc, Constants.PORT);
	}

	/**
	 * This method returns the value of the Host
	 *
	 * @return String
	 */
	public String getHost() {
		return getElementText(xmldoc, Constants.HOST);
	}
	
	/**
	 * Only the first element with this tag, anywhere in the document, is used. getTextContent
	 * joins the text of all its descendants. Returns "" when the document is null or the tag is
	 * absent.
	 */
	String getElementText(Document doc, String tagName) {
		
		String result = "";
		if (doc != null) {
			
			NodeList nodelist = doc.getElementsByTagName(tagName);
			if (nodelist != null && nodelist.item(0) != null) {
				
				Element node = (Element) nodelist.item(0);
				result = node.getTextContent();
			}
		}
		
		return result;
	}
	
	/**
	 * Returns "" when the document is null or the element or attribute is absent. Only the first
	 * matching element is consulted.
	 */
	String getAttributeValue(Document doc, String tagName, String attribute) {
		
		String result = "";
		if (doc != null) {
			
			NodeList nodelist = doc.getElementsByTagName(tagName);
			if (nodelist != null && nodelist.item(0) != null) {
				
				NamedNodeMap namednodemap = nodelist.item(0).getAttributes();
				if (namednodemap != null) {
					
					Node node = namednodemap.getNamedItem(attribute);
					if (node != null) {
						result = node.getNodeValue();
					}
				}
				
			}
		}
		
		return result;
	}
}
