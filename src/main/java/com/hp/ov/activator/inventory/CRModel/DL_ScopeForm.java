/*
 * Holds a data-load scope definition, a Name plus an XML document in Contents, and validates it on
 * submit. Name must be present and at most 200 bytes, and Contents must not be null. Contents must
 * then parse as XML and validate against a DTD file under the configured etc directory. The
 * parsing lives in a local class created on each validate call; it finds the DTD paths lazily and
 * turns any parser error, warning or setup failure into a single error.xml.format message on
 * Contents.
 */
package com.hp.ov.activator.inventory.CRModel;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletRequest;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * DL scope form
 */
public class DL_ScopeForm
    extends ActionForm
    implements DL_ScopeConstants
{
    /*-------- Field Definitions ---------*/
    public String Name=null;
    public String Name___hide=null;
    /**
     * Unlike Name, Contents has no ___hide companion.
     */
    public String Contents=null;
	
    /*-------- Setters/Getters ---------*/
    public String getName()
    {
      return Name;
    }
    public void setName( String name )
    {
       Name=name;
    }
    public String getName___hide()
    {
      return Name___hide;
    }
    public void setName___hide( String name___hide)
    {
       Name___hide=name___hide;
    }
    public String getContents()
    {
      return Contents;
    }
    public void setContents( String contents )
    {
       Contents=contents;
    }

    /**
     * Reset bean properties to their default state, as needed.
     *
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
    @Override
    public void reset( ActionMapping mapping, HttpServletRequest request )
    {
        // Clears all three fields so a reused form starts empty.
        super.reset( mapping,request );
        Name=null;
        Name___hide=null;
        Contents=null;
    }

     public ActionErrors validate( ActionMapping mapping, HttpServletRequest request )
     {
       ActionErrors errors = new ActionErrors();
       if ( this.Name!=null && this.Name.getBytes().length > 200 )
       {
         errors.add( "Name", new ActionMessage( NAME____STRINGLENGTHERROR ) );
       }
       // The two Name checks never both fire, since an over-length value is neither null nor
       // empty.
       if ( this.Name==null || this.Name.equals( "" ) )
       {
         errors.add( "Name", new ActionMessage( NAME_EMPTY ) );
       }
       // Only null is caught here; an empty string passes but then fails XML parsing. A null value
       // still reaches the parse below, which throws on it, so it ends with both this message and
       // error.xml.format.
       if ( this.Contents==null )
       {
         errors.add( "Contents", new ActionMessage( CONTENTS_EMPTY ) );
       }

       // Validates the contents against the scope DTD from the etc directory
       class XMLParser {

         private String dtdScope = null;
         private String dtdEnrichment = null;

         /**
          * The system properties are tried in a fixed order and the first non-null value wins; if
          * all four are null, initDTDPaths throws.
          */
         private String getEtcDirectory() {
           String result = System.getProperty( "ACTIVATOR_ETC" );
           if ( result == null ) {
             result = System.getProperty( "activator.dir.etc" );
           }
           if ( result == null ) {
             result = System.getProperty( "MWFM_ETC" );
           }
           if ( result == null ) {
             result = System.getProperty( "MWFMTOOL_ETC" );
           }
           return result;
         }

         private void initDTDPaths() throws Exception {

           // dtdScope is set only on success, so a failed lookup is tried again on the next call;
           // the object lives for only one validate call anyway.
           if ( dtdScope != null ) {
             return;
           }
          String ACTIVATOR_ETC = getEtcDirectory();
          if ( null != ACTIVATOR_ETC ) {
            // Both DTDs sit in the config subdirectory of the etc directory, joined with the
            // platform separator.
            dtdScope = ACTIVATOR_ETC + File.separator + "config" + File.separator + "NNMi_Dataload_Scope.dtd";
            dtdEnrichment = ACTIVATOR_ETC + File.separator + "config" + File.separator + "NNMi_Dataload_Enrichment.dtd";
 } else {
   throw new Exception( "Could not obtain etc dir." );
 }
 }

          private Element parseXML( String dtd, String xmlContents ) throws Exception {
             DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
             // Validation is on, so the content must conform to the DTD, and with the error
             // handler below any validity problem ends the parse.
             docBuilderFactory.setValidating( true );
             docBuilderFactory.setIgnoringComments( true );
             docBuilderFactory.setIgnoringElementContentWhitespace( true );
             docBuilderFactory.setCoalescing( true );
             // These settings turn on the JAXP secure-processing limits and stop the parser from
             // fetching external general or parameter entities or following XInclude.
             docBuilderFactory.setFeature( XMLConstants.FEATURE_SECURE_PROCESSING, true );
             docBuilderFactory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
             docBuilderFactory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
             docBuilderFactory.setXIncludeAware( false );

             Document document = null;
             DocumentBuilder docBuilder = null;

             docBuilder = docBuilderFactory.newDocumentBuilder();
             if ( dtd != null ) {
               // Every external entity resolves to the local DTD file
               docBuilder.setEntityResolver( new EntityResolver()
               {

                @Override
                public InputSource resolveEntity( String pId, String sId ) throws SAXException, IOException {
                   // Every call opens the configured DTD file, whatever public or system id it is
                   // given, so the DTD named in the content's DOCTYPE is read from the local file
                   // instead.
                   InputStream input = new FileInputStream( dtd );
                   return new InputSource( input );
                 }
               } );
             }

             // Warnings, errors and fatal errors all rethrow, so even a warning stops the parse
             // and reaches the caller as an exception.
             ErrorHandler errHandler = new ErrorHandler() {

              @Override
              public void error( SAXParseException exception ) throws SAXException {
                 throw exception;
               }

              @Override
              public void fatalError( SAXParseException exception ) throws SAXException {
                 throw exception;
               }

              @Override
              public void warning( SAXParseException exception ) throws SAXException {
                 throw exception;
               }
             };
             docBuilder.setErrorHandler( errHandler );

             ByteArrayInputStream input = new ByteArrayInputStream( xmlContents.getBytes() );
             document = docBuilder.parse( input );

             return document.getDocumentElement();
           }

           private Element parseScopeXML( String xmlContents ) throws Exception {
             initDTDPaths();
             return parseXML( dtdScope, xmlContents );
           }

           private Element parseEnrichmentXML( String xmlContents ) throws Exception {
             initDTDPaths();
             return parseXML( dtdEnrichment, xmlContents );
           }
         }

         XMLParser parser = new XMLParser();

         try {
           // Only whether it throws matters, and the returned root element is discarded. It runs
           // even when earlier checks have failed.
           parser.parseScopeXML( this.Contents );
         } catch ( Exception e ) {
           // The stack trace goes to standard error; the user sees only the general format
           // message, whatever the cause, including a missing etc directory.
           e.printStackTrace();
           errors.add( "Contents", new ActionMessage( "error.xml.format" ) );
         }

         return errors;
       }

     }
