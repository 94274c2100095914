/*
 * Holds one enrichment record's request fields and checks them before an action uses them. Struts
 * calls reset, fills the public fields through the setters, and then calls validate. validate
 * collects messages keyed by property and rewrites both precedence strings in place with their
 * parsed values. It then parses Contents as XML and validates it against a DTD file under a
 * directory taken from system properties. DL_EnrichmentFormSearch overrides validate with range
 * checks and does not parse any XML.
 */
package com.hp.ov.activator.inventory.CRModel;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.w3c.dom.Element;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DL_EnrichmentForm extends ActionForm implements DL_EnrichmentConstants {

     public String Name = null;
     /**
      * The ___hide fields are only stored, returned and cleared here; validate never reads them.
      */
     public String Name___hide = null;
     public String Precedence = null;
     /**
      * Second precedence value; the search subclass treats it as the end of a range that starts at
      * Precedence.
      */
     public String Precedence___ = null;
     public String Precedence___hide = null;
     public String Contents = null;


    /**
     * Get Name.
     * @return Name.
     */
     public String getName() {
	  return Name;
     }
    
    /**
     * Set Name.
     * @param Name.
     */
     public void setName(String s_name) {
	  this.Name = s_name;
     }
    
    /**
     * Get Name___hide.
     * @return Name___hide.
     */
     public String getName___hide() {
	  return Name___hide;
     }
    
    /**
     * Set Name___hide.
     * @param Name___hide.
     */
     public void setName___hide(String s_name___hide) {
	  this.Name___hide = s_name___hide;
     }
    
    /**
     * Get Precedence.
     * @return Precedence.
     */
     public String getPrecedence() {
	  return Precedence;
     }
    
    /**
     * Set Precedence.
     * @param Precedence.
     */
     public void setPrecedence(String s_precedence) {
	  this.Precedence = s_precedence;
     }
    
    /**
     * Get Precedence___.
     * @return Precedence___.
     */
     public String getPrecedence___() {
	  return Precedence___;
     }
    
    /**
     * Set Precedence___.
     * @param Precedence___.
     */
     public void setPrecedence___(String s_precedence___) {
	  this.Precedence___ = s_precedence___;
     }
    
    /**
     * Get Precedence___hide.
     * @return Precedence___hide.
     */
     public String getPrecedence___hide() {
	  return Precedence___hide;
     }
    
    /**
     * Set Precedence___hide.
     * @param Precedence___hide.
     */
     public void setPrecedence___hide(String s_precedence___hide) {
	  this.Precedence___hide = s_precedence___hide;
     }
    
    /**
     * Get Contents.
     * @return Contents.
     */
     public String getContents() {
	  return Contents;
     }
    
    /**
     * Set Contents.
     * @param Contents.
     */
     public void setContents(String s_contents) {
	  this.Contents = s_contents;
     }
    


    /**
     * Reset all properties to their default values.
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
     public void reset(ActionMapping mapping, HttpServletRequest request) {
          // Clearing all six fields means nothing from an earlier request survives when Struts
          // reuses this instance.
          super.reset(mapping, request);
	  Name = null;
	  Name___hide = null;
	  Precedence = null;
	  Precedence___ = null;
	  Precedence___hide = null;
	  Contents = null;

     }

    /**
     * Validate the properties that have been set from this HTTP request,
     * and return an <code>ActionErrors</code> object that encapsulates any
     * validation errors that have been found.  If no errors are found, return
     * <code>null</code> or an <code>ActionErrors</code> object with no
     * recorded error messages.
     *
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
     public ActionErrors validate(ActionMapping mapping,
                                  HttpServletRequest request) {
     // Never returns null; messages accumulate, so one property can carry several, for example a
     // null Contents also fails the XML parse.
     ActionErrors errors = new ActionErrors();

	/* Name Character String */
	if( (this.Name != null)&&(this.Name.getBytes().length > 200) ){
	   errors.add("Name", new ActionMessage(NAME____STRINGLENGTHERROR));
	}
	/* Mandatory Field */
	if( (this.Name == null) || (this.Name.equals("")) ){
	   errors.add("Name", new ActionMessage(NAME_EMPTY));
	}
	/* Precedence Int/Long Mandatory Field */
	try {
	   // This check and the next are complementary, so an empty Precedence gets PRECEDENCE_EMPTY
	   // and is never parsed.
	   if( (this.Precedence == null) || (this.Precedence.equals("")) ){
	      errors.add("Precedence", new ActionMessage(PRECEDENCE_EMPTY));
	   }
	   if( (this.Precedence != null) && (!this.Precedence.equals("")) ){
	      NumberFormat Precedence_format = NumberFormat.getNumberInstance();
	      // The parse is locale-dependent and reads only a leading number, so "12abc" yields 12,
	      // while "abc" throws ParseException and falls into the catch below.
	      Number Precedence_value = NumberFormat.getInstance().parse(Precedence.trim());
	      // intValue drops the fraction, so "3.7" becomes 3. The value is then reformatted with
	      // locale grouping, so 1234 is stored as "1,234" in a locale that groups with commas.
	      // Values outside the int range wrap in intValue before the cast to long.
	      this.Precedence = Precedence_format.format((long)Precedence_value.intValue());
	   }
	} catch (Exception numberformat) {
	   errors.add("Precedence", new ActionMessage(PRECEDENCE_NUMBER_FORMAT_ERROR));
	}
	try {
	   if( (this.Precedence___ != null) && (!this.Precedence___.equals("")) ){
	      // This value is not truncated to int.
	      Number Precedence____value = NumberFormat.getInstance().parse(Precedence___.trim());
	      // toString of the parsed Long or Double drops grouping: "1,234" becomes "1234" and "2.5"
	      // stays "2.5".
	      this.Precedence___ = Precedence____value.toString();
	   }
	} catch (Exception numberformat) {
	   // An unparseable Precedence___ is reported under the "Precedence" property.
	   errors.add("Precedence", new ActionMessage(PRECEDENCE____NUMBER_FORMAT_ERROR));
	}
	/* Contents Character String */
	/* Mandatory Field */
	if(this.Contents == null) {
	     errors.add("Contents", new ActionMessage(CONTENTS_EMPTY));
	}

	
	   // A new instance is created on each validate call, so the cached DTD paths are worked out
	   // again for every request.
	   class XMLParser {
	       private String dtdScope = null;
	       private String dtdEnrichment = null;
	
	       private String getEtcDirectory() {
	           // Checks four system properties in turn; the first non-null value wins, and null
	           // means none is set.
	           String etcDir = System.getProperty("ACTIVATOR_ETC");
	
	           if (etcDir == null) {
	               etcDir = System.getProperty("activator.dir.etc");
	           }
	
	           if (etcDir == null) {
	               etcDir = System.getProperty("MWFM_ETC");
	           }
	
	           if (etcDir == null) {
	               etcDir = System.getProperty("MWFMTOOL_ETC");
	           }
	
	           return etcDir;
	       }
	
	       private void initDTDPaths() throws Exception {
	           // dtdScope serves as the guard for both paths, because initDTDPaths always sets the
	           // two together.
	           if (dtdScope != null) {
	               return;
	           }
	
	           String etcDir = getEtcDirectory();
	
	           if (etcDir != null) {
	               // For an etc directory E, the scope DTD is E/config/NNMi_Dataload_Scope.dtd.
	               dtdScope = etcDir + File.separator + "config" + File.separator + "NNMi_Dataload_Scope.dtd";
	               dtdEnrichment = etcDir + File.separator + "config" + File.separator + "NNMi_Dataload_Enrichment.dtd";
	           }
	           else    throw new Exception("Could not obtain etc dir.");
	       }
	
	       private Element parseXML( final String dtd, String xml) throws Exception {
	           DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	           // Secure processing is on, external general entities are turned off and entity
	           // references are not expanded, so the document cannot pull in outside content
	           // through entities.
	           factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
	           factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	           factory.setExpandEntityReferences(false);
	           // With validation on, the document needs a DOCTYPE that matches the DTD, and any
	           // violation goes to the error handler set below.
	           factory.setValidating(true);
	           factory.setIgnoringComments(true);
	           factory.setIgnoringElementContentWhitespace(true);
	           factory.setCoalescing(true);
	
	           DocumentBuilder parser = factory.newDocumentBuilder();
	           if (dtd != null) {
	               // every external entity is resolved to the local DTD file
	               parser.setEntityResolver(new EntityResolver() {
	                   // The resolver ignores publicId and systemId. It opens a new stream on the
	                   // local DTD each time, so a missing file throws FileNotFoundException and
	                   // the parse fails.
	                   public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
	                       InputStream inputStream = new FileInputStream(dtd);
	
	                       return new InputSource(inputStream);
	                   }
	               });
	           }
	           // All three callbacks rethrow, so a DTD violation that the parser would otherwise
	           // only report, and even a warning, aborts the parse with an exception.
	           parser.setErrorHandler(new ErrorHandler() {
	               public void error(SAXParseException exception) throws SAXException {
	                   throw exception;
	               }
	
	               public void fatalError(SAXParseException exception) throws SAXException {
	                   throw exception;
	               }
	
	               public void warning(SAXParseException exception) throws SAXException {
	                   throw exception;
	               }
	           });
	
	           // parse the input stream
	           return parser.parse(new ByteArrayInputStream(xml.getBytes())).getDocumentElement();
	       }
	
	       private Element parseScopeXML( String xml) throws Exception {
	           initDTDPaths();
	
	           return parseXML(dtdScope, xml);
	       }
	
	       private Element parseEnrichmentXML(String xml) throws Exception {
	           initDTDPaths();
	
	           return parseXML(dtdEnrichment, xml);
	       }
	   }
	  
	  // Every failure lands in the catch below: a missing etc directory, an unreadable DTD,
	  // malformed or invalid XML, and a NullPointerException from a null Contents.
	  XMLParser parser = new XMLParser();
	  try {
	  	  parser.parseEnrichmentXML(Contents);
	  } catch (Exception xmlformat) {
	  	  xmlformat.printStackTrace();
	      // This message key is a literal and is not one of the constants in
	      // DL_EnrichmentConstants.
	      errors.add("Contents", new ActionMessage("error.xml.format"));
	  }
	
	
	// An empty ActionErrors means every check passed.
	return errors;
     }
}
