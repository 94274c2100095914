/*
 * Stand-in for the host platform's utility library (not to be had here): parses XML text into a
 * DOM document through JAXP.
 */
package com.hp.ov.activator.util;

import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLHelper {

	public static Document parse(Reader reader, boolean validate, EntityResolver resolver, ErrorHandler handler)
			throws SAXException, IOException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setValidating(validate);
			javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
			if (resolver != null) {
				builder.setEntityResolver(resolver);
			}
			if (handler != null) {
				builder.setErrorHandler(handler);
			}
			return builder.parse(new InputSource(reader));
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
	}
}
