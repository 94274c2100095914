package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form bean for the Sh_TrafficClassifier.
 */
public class Sh_TrafficClassifierForm extends ActionForm implements Sh_TrafficClassifierConstants{    
    /**
     * Struts fills these fields through the setters, so request parameter names follow the
     * accessor names. setName gives "name", setCustomerid gives "customerid", setDscps gives
     * "dscps", setCoss gives "coss", setUploadstatus gives "uploadstatus" and setDbprimarykey
     * gives "dbprimarykey". Each value field has a ___hide companion with its own accessors, and
     * validate never checks the ___hide fields.
     */
    public String Name = null;
                    
    public String Name___hide = null;

    public String CustomerId = null;
                    
    public String CustomerId___hide = null;

    public String DSCPs = null;
                    
    public String DSCPs___hide = null;

    public String Filter = null;
                    
    public String Filter___hide = null;

    public String CoSs = null;
                    
    public String CoSs___hide = null;

    public String Layer = null;
                    
    public String Layer___hide = null;

    public String Compliant = null;
                    
    public String Compliant___hide = null;

    public String Marker = null;
                    
    public String Marker___hide = null;

    public String UploadStatus = null;
                    
    public String UploadStatus___hide = null;

    public String DBPrimaryKey = null;
                    
    public String DBPrimaryKey___hide = null;


    
    /**
     * Returns the Name.
     * @return String
     */
    public String getName() {
        return Name;
    }

    /**
     * Set the Name.
     * @param Name The Name to set
     */
    public void setName(String Name){
        this.Name = Name;
    }
    
    /**
     * Returns the Name___hide.
     * @return String
     */
    public String getName___hide() {
        return Name___hide;
    }

    /**
     * Set the Name___hide.
     * @param Name___hide The Name___hide to set
     */
    public void setName___hide(String Name___hide){
        this.Name___hide = Name___hide;
    }


    /**
     * Returns the Customerid.
     * @return String
     */
    public String getCustomerid() {
        // The accessor name makes the bean property "customerid", while the field and
        // CUSTOMERID_FIELD are spelled "CustomerId". Form tags must use the lowercase property
        // name, and error lookups must use the mixed-case key.
        return CustomerId;
    }

    /**
     * Set the Customerid.
     * @param Customerid The Customerid to set
     */
    public void setCustomerid(String Customerid){
        this.CustomerId = Customerid;
    }
    
    /**
     * Returns the Customerid___hide.
     * @return String
     */
    public String getCustomerid___hide() {
        return CustomerId___hide;
    }

    /**
     * Set the Customerid___hide.
     * @param Customerid___hide The Customerid___hide to set
     */
    public void setCustomerid___hide(String Customerid___hide){
        this.CustomerId___hide = Customerid___hide;
    }


    /**
     * Returns the Dscps.
     * @return String
     */
    public String getDscps() {
        return DSCPs;
    }

    /**
     * Set the Dscps.
     * @param Dscps The Dscps to set
     */
    public void setDscps(String Dscps){
        this.DSCPs = Dscps;
    }
    
    /**
     * Returns the Dscps___hide.
     * @return String
     */
    public String getDscps___hide() {
        return DSCPs___hide;
    }

    /**
     * Set the Dscps___hide.
     * @param Dscps___hide The Dscps___hide to set
     */
    public void setDscps___hide(String Dscps___hide){
        this.DSCPs___hide = Dscps___hide;
    }


    /**
     * Returns the Filter.
     * @return String
     */
    public String getFilter() {
        return Filter;
    }

    /**
     * Set the Filter.
     * @param Filter The Filter to set
     */
    public void setFilter(String Filter){
        this.Filter = Filter;
    }
    
    /**
     * Returns the Filter___hide.
     * @return String
     */
    public String getFilter___hide() {
        return Filter___hide;
    }

    /**
     * Set the Filter___hide.
     * @param Filter___hide The Filter___hide to set
     */
    public void setFilter___hide(String Filter___hide){
        this.Filter___hide = Filter___hide;
    }


    /**
     * Returns the Coss.
     * @return String
     */
    public String getCoss() {
        return CoSs;
    }

    /**
     * Set the Coss.
     * @param Coss The Coss to set
     */
    public void setCoss(String Coss){
        this.CoSs = Coss;
    }
    
    /**
     * Returns the Coss___hide.
     * @return String
     */
    public String getCoss___hide() {
        return CoSs___hide;
    }

    /**
     * Set the Coss___hide.
     * @param Coss___hide The Coss___hide to set
     */
    public void setCoss___hide(String Coss___hide){
        this.CoSs___hide = Coss___hide;
    }


    /**
     * Returns the Layer.
     * @return String
     */
    public String getLayer() {
        return Layer;
    }

    /**
     * Set the Layer.
     * @param Layer The Layer to set
     */
    public void setLayer(String Layer){
        this.Layer = Layer;
    }
    
    /**
     * Returns the Layer___hide.
     * @return String
     */
    public String getLayer___hide() {
        return Layer___hide;
    }

    /**
     * Set the Layer___hide.
     * @param Layer___hide The Layer___hide to set
     */
    public void setLayer___hide(String Layer___hide){
        this.Layer___hide = Layer___hide;
    }


    /**
     * Returns the Compliant.
     * @return String
     */
    public String getCompliant() {
        return Compliant;
    }

    /**
     * Set the Compliant.
     * @param Compliant The Compliant to set
     */
    public void setCompliant(String Compliant){
        this.Compliant = Compliant;
    }
    
    /**
     * Returns the Compliant___hide.
     * @return String
     */
    public String getCompliant___hide() {
        return Compliant___hide;
    }

    /**
     * Set the Compliant___hide.
     * @param Compliant___hide The Compliant___hide to set
     */
    public void setCompliant___hide(String Compliant___hide){
        this.Compliant___hide = Compliant___hide;
    }


    /**
     * Returns the Marker.
     * @return String
     */
    public String getMarker() {
        return Marker;
    }

    /**
     * Set the Marker.
     * @param Marker The Marker to set
     */
    public void setMarker(String Marker){
        this.Marker = Marker;
    }
    
    /**
     * Returns the Marker___hide.
     * @return String
     */
    public String getMarker___hide() {
        return Marker___hide;
    }

    /**
     * Set the Marker___hide.
     * @param Marker___hide The Marker___hide to set
     */
    public void setMarker___hide(String Marker___hide){
        this.Marker___hide = Marker___hide;
    }


    /**
     * Returns the Uploadstatus.
     * @return String
     */
    public String getUploadstatus() {
        return UploadStatus;
    }

    /**
     * Set the Uploadstatus.
     * @param Uploadstatus The Uploadstatus to set
     */
    public void setUploadstatus(String Uploadstatus){
        this.UploadStatus = Uploadstatus;
    }
    
    /**
     * Returns the Uploadstatus___hide.
     * @return String
     */
    public String getUploadstatus___hide() {
        return UploadStatus___hide;
    }

    /**
     * Set the Uploadstatus___hide.
     * @param Uploadstatus___hide The Uploadstatus___hide to set
     */
    public void setUploadstatus___hide(String Uploadstatus___hide){
        this.UploadStatus___hide = Uploadstatus___hide;
    }


    /**
     * Returns the Dbprimarykey.
     * @return String
     */
    public String getDbprimarykey() {
        return DBPrimaryKey;
    }

    /**
     * Set the Dbprimarykey.
     * @param Dbprimarykey The Dbprimarykey to set
     */
    public void setDbprimarykey(String Dbprimarykey){
        this.DBPrimaryKey = Dbprimarykey;
    }
    
    /**
     * Returns the Dbprimarykey___hide.
     * @return String
     */
    public String getDbprimarykey___hide() {
        return DBPrimaryKey___hide;
    }

    /**
     * Set the Dbprimarykey___hide.
     * @param Dbprimarykey___hide The Dbprimarykey___hide to set
     */
    public void setDbprimarykey___hide(String Dbprimarykey___hide){
        this.DBPrimaryKey___hide = Dbprimarykey___hide;
    }


    /**
     * Struts calls reset before copying request parameters into the form. Because of this, a
     * parameter missing from the request leaves its field null rather than holding a value from an
     * earlier request when the form instance is reused. Any field pair added to the class must
     * also be cleared here.
     */
    public void reset(ActionMapping mapping, HttpServletRequest req) {

        super.reset(mapping,req);

            Name = null;
            Name___hide = null;
            
            CustomerId = null;
            CustomerId___hide = null;
            
            DSCPs = null;
            DSCPs___hide = null;
            
            Filter = null;
            Filter___hide = null;
            
            CoSs = null;
            CoSs___hide = null;
            
            Layer = null;
            Layer___hide = null;
            
            Compliant = null;
            Compliant___hide = null;
            
            Marker = null;
            Marker___hide = null;
            
            UploadStatus = null;
            UploadStatus___hide = null;
            
            DBPrimaryKey = null;
            DBPrimaryKey___hide = null;
    }
      
    /**
     * Validates the fields in the form.
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     * @return errors
     */
    public ActionErrors validate(ActionMapping mapping,
                                 HttpServletRequest request) {

        // Every field is checked and every failure is added, so the user sees all problems at
        // once, not only the first. Adding a second message under the same property key appends to
        // that key rather than replacing it. An empty ActionErrors means the form passes.
        ActionErrors errors = new ActionErrors();

                    // string fields are limited to 200 bytes
                    if ( Name != null && Name.getBytes().length > 200 )
                        errors.add(NAME_FIELD, new ActionMessage(NAME____STRINGLENGTHERROR));
				
                            
			// if string field cannot be null or empty
                        if ( Name == null || Name.equals("") )
                            errors.add(NAME_FIELD, new ActionMessage(NAME_EMPTY));
			
                            
                        // Length is counted in bytes of the platform default charset, not in
                        // characters. If that charset is UTF-8, 100 characters such as "é" at 2
                        // bytes each give 200 bytes and pass, while 101 give 202 and fail. A value
                        // of exactly 200 bytes is accepted.
                        if ( CustomerId != null && CustomerId.getBytes().length > 200 )
                                errors.add(CUSTOMERID_FIELD, new ActionMessage(CUSTOMERID____STRINGLENGTHERROR));
                        
                    // CustomerId, DSCPs, Filter, CoSs, Marker, UploadStatus and DBPrimaryKey are
                    // optional here. A null or "" value passes, and only the byte length is
                    // checked.
                    if ( DSCPs != null && DSCPs.getBytes().length > 200 )
                        errors.add(DSCPS_FIELD, new ActionMessage(DSCPS____STRINGLENGTHERROR));
				
                            
                        if ( Filter != null && Filter.getBytes().length > 200 )
                                errors.add(FILTER_FIELD, new ActionMessage(FILTER____STRINGLENGTHERROR));
                        
                        if ( CoSs != null && CoSs.getBytes().length > 200 )
                                errors.add(COSS_FIELD, new ActionMessage(COSS____STRINGLENGTHERROR));
                        
                    // Layer, like Name and Compliant, is required, so a null or "" value adds the
                    // _EMPTY message. A value of only spaces passes both checks. An over-long
                    // value gets only the length error and a null or empty one only the empty
                    // error, so at most one of the two is filed for the field.
                    if ( Layer != null && Layer.getBytes().length > 200 )
                        errors.add(LAYER_FIELD, new ActionMessage(LAYER____STRINGLENGTHERROR));
				
                            
			// if string field cannot be null or empty
                        if ( Layer == null || Layer.equals("") )
                            errors.add(LAYER_FIELD, new ActionMessage(LAYER_EMPTY));
			
                            
                    // Compliant follows the same rule as Layer. It is limited to 200 bytes and may
                    // not be null or "".
                    if ( Compliant != null && Compliant.getBytes().length > 200 )
                        errors.add(COMPLIANT_FIELD, new ActionMessage(COMPLIANT____STRINGLENGTHERROR));
				
                            
			// if string field cannot be null or empty
                        if ( Compliant == null || Compliant.equals("") )
                            errors.add(COMPLIANT_FIELD, new ActionMessage(COMPLIANT_EMPTY));
			
                            
                        if ( Marker != null && Marker.getBytes().length > 200 )
                                errors.add(MARKER_FIELD, new ActionMessage(MARKER____STRINGLENGTHERROR));
                        
                        if ( UploadStatus != null && UploadStatus.getBytes().length > 200 )
                                errors.add(UPLOADSTATUS_FIELD, new ActionMessage(UPLOADSTATUS____STRINGLENGTHERROR));
                        
                        if ( DBPrimaryKey != null && DBPrimaryKey.getBytes().length > 200 )
                                errors.add(DBPRIMARYKEY_FIELD, new ActionMessage(DBPRIMARYKEY____STRINGLENGTHERROR));
                        
                    // When the mapping enables validation, a non-empty result makes Struts return
                    // to the mapping's input instead of running the action.
                    return errors;
    }
    
    
}
