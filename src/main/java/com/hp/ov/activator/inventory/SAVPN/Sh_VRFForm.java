package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This class maintains all the create, update and search fields for class Sh_VRF.
 */
public class Sh_VRFForm extends ActionForm implements Sh_VRFConstants{
/*
     * Sh_VRF search and creation fields
     */
    
    public String VRFName = null;
    /**
     * Every field has a ___hide twin that is set and reset alongside it. No validate method checks
     * the twins.
     */
    public String VRFName___hide = null;
    
    public String NE_ID = null;
    public String NE_ID___hide = null;
    
    public String RD = null;
    public String RD___hide = null;
    
    public String Marker = null;
    public String Marker___hide = null;
    
    public String UploadStatus = null;
    public String UploadStatus___hide = null;
    
    public String DBPrimaryKey = null;
    public String DBPrimaryKey___hide = null;
    
    /**
     * Gets the VRFName property value.
     * @return the VRFName String
     */
    public String getVrfname()
    {
        // Bean introspection turns getVrfname/setVrfname into the property "vrfname". That is the
        // request parameter name Struts fills in, while the public field is VRFName. The other
        // fields follow the same pattern, for example NE_ID becomes "ne_id".
        return this.VRFName;
    } 
    
    /**
     * Sets the VRFName property value.
     * @param __inVrfname The String to set
     */
    public void setVrfname( String __inVrfname)
    {
        // Takes the value as given, with no trimming. A value of only spaces therefore reaches
        // validate unchanged.
        this.VRFName = __inVrfname;
    }
    
    /**
     * Gets the VRFName___hide property value.
     * @return the VRFName___hide String
     */
    public String getVrfname___hide()
    {
        return this.VRFName___hide;
    }
    
    /**
     * Sets the VRFName___hide property value.
     * @param __inVrfname___hide The String to set
     */
    public void setVrfname___hide( String __inVrfname___hide)
    {
        this.VRFName___hide = __inVrfname___hide;
    }
    
    /**
     * Gets the NE_ID property value.
     * @return the NE_ID String
     */
    public String getNe_id()
    {
        return this.NE_ID;
    } 
    
    /**
     * Sets the NE_ID property value.
     * @param __inNe_id The String to set
     */
    public void setNe_id( String __inNe_id)
    {
        this.NE_ID = __inNe_id;
    }
    
    /**
     * Gets the NE_ID___hide property value.
     * @return the NE_ID___hide String
     */
    public String getNe_id___hide()
    {
        return this.NE_ID___hide;
    }
    
    /**
     * Sets the NE_ID___hide property value.
     * @param __inNe_id___hide The String to set
     */
    public void setNe_id___hide( String __inNe_id___hide)
    {
        this.NE_ID___hide = __inNe_id___hide;
    }
    
    /**
     * Gets the RD property value.
     * @return the RD String
     */
    public String getRd()
    {
        return this.RD;
    } 
    
    /**
     * Sets the RD property value.
     * @param __inRd The String to set
     */
    public void setRd( String __inRd)
    {
        this.RD = __inRd;
    }
    
    /**
     * Gets the RD___hide property value.
     * @return the RD___hide String
     */
    public String getRd___hide()
    {
        return this.RD___hide;
    }
    
    /**
     * Sets the RD___hide property value.
     * @param __inRd___hide The String to set
     */
    public void setRd___hide( String __inRd___hide)
    {
        this.RD___hide = __inRd___hide;
    }
    
    /**
     * Gets the Marker property value.
     * @return the Marker String
     */
    public String getMarker()
    {
        return this.Marker;
    } 
    
    /**
     * Sets the Marker property value.
     * @param __inMarker The String to set
     */
    public void setMarker( String __inMarker)
    {
        this.Marker = __inMarker;
    }
    
    /**
     * Gets the Marker___hide property value.
     * @return the Marker___hide String
     */
    public String getMarker___hide()
    {
        return this.Marker___hide;
    }
    
    /**
     * Sets the Marker___hide property value.
     * @param __inMarker___hide The String to set
     */
    public void setMarker___hide( String __inMarker___hide)
    {
        this.Marker___hide = __inMarker___hide;
    }
    
    /**
     * Gets the UploadStatus property value.
     * @return the UploadStatus String
     */
    public String getUploadstatus()
    {
        return this.UploadStatus;
    } 
    
    /**
     * Sets the UploadStatus property value.
     * @param __inUploadstatus The String to set
     */
    public void setUploadstatus( String __inUploadstatus)
    {
        this.UploadStatus = __inUploadstatus;
    }
    
    /**
     * Gets the UploadStatus___hide property value.
     * @return the UploadStatus___hide String
     */
    public String getUploadstatus___hide()
    {
        return this.UploadStatus___hide;
    }
    
    /**
     * Sets the UploadStatus___hide property value.
     * @param __inUploadstatus___hide The String to set
     */
    public void setUploadstatus___hide( String __inUploadstatus___hide)
    {
        this.UploadStatus___hide = __inUploadstatus___hide;
    }
    
    /**
     * Gets the DBPrimaryKey property value.
     * @return the DBPrimaryKey String
     */
    public String getDbprimarykey()
    {
        return this.DBPrimaryKey;
    } 
    
    /**
     * Sets the DBPrimaryKey property value.
     * @param __inDbprimarykey The String to set
     */
    public void setDbprimarykey( String __inDbprimarykey)
    {
        this.DBPrimaryKey = __inDbprimarykey;
    }
    
    /**
     * Gets the DBPrimaryKey___hide property value.
     * @return the DBPrimaryKey___hide String
     */
    public String getDbprimarykey___hide()
    {
        return this.DBPrimaryKey___hide;
    }
    
    /**
     * Sets the DBPrimaryKey___hide property value.
     * @param __inDbprimarykey___hide The String to set
     */
    public void setDbprimarykey___hide( String __inDbprimarykey___hide)
    {
        this.DBPrimaryKey___hide = __inDbprimarykey___hide;
    }
    
        
    /**
     * Reset fields of the Form bean.
     * Called by the framework before the new values are set into the form.
     * @param mapping The ActionMapping
     * @param request The HttpServletRequest
     */        
    public void reset(ActionMapping mapping, HttpServletRequest request){
        // Struts calls reset before copying request parameters into the form. Clearing every field
        // here stops a value from an earlier request surviving in a reused form when the new
        // request omits that parameter.
        super.reset(mapping, request);
        // resets all the fields
        VRFName = null;
        VRFName___hide = null;
        NE_ID = null;
        NE_ID___hide = null;
        RD = null;
        RD___hide = null;
        Marker = null;
        Marker___hide = null;
        UploadStatus = null;
        UploadStatus___hide = null;
        DBPrimaryKey = null;
        DBPrimaryKey___hide = null;
        
    }
    
    /**
     * Validate the properties that have been set from this HTTP request, and return an ActionErrors object 
     * encapsulating any validation errors that have been found. 
     * If no errors are found, an empty ActionErrors object is returned.
     * @param mapping The ActionMapping
     * @param request The HttpServletRequest
     * @return the ActionErrors found after validation
     */               
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request){
        // Struts runs the action only when this comes back empty, provided validation is enabled
        // on the mapping. Otherwise it returns to the input page with these errors.
        ActionErrors errors = new ActionErrors();
        
        // VRFName validation
if ((VRFName != null) && (VRFName.getBytes().length > 200)){
    // getBytes() counts bytes in the platform default charset, not characters. Under UTF-8, 100
    // copies of "é" make 200 bytes and pass, while 101 copies make 202 and fail.
    errors.add(VRFNAME_FIELD, new ActionMessage(VRFNAME____STRINGLENGTHERROR));
}
// Null and "" both count as empty, but "  " does not. An empty value never trips the length check,
// so each field gets at most one of its two errors.
if ((VRFName == null) || (VRFName.equals(""))){
   errors.add(VRFNAME_FIELD, new ActionMessage(VRFNAME_EMPTY));
}
        
        // NE_ID validation
if ((NE_ID != null) && (NE_ID.getBytes().length > 200)){
    errors.add(NE_ID_FIELD, new ActionMessage(NE_ID____STRINGLENGTHERROR));
}
// NE_ID and RD are required like VRFName. Marker, UploadStatus and DBPrimaryKey below get only the
// length check, so they may be null or blank.
if ((NE_ID == null) || (NE_ID.equals(""))){
   errors.add(NE_ID_FIELD, new ActionMessage(NE_ID_EMPTY));
}
        
        // RD validation
if ((RD != null) && (RD.getBytes().length > 200)){
    errors.add(RD_FIELD, new ActionMessage(RD____STRINGLENGTHERROR));
}
if ((RD == null) || (RD.equals(""))){
   errors.add(RD_FIELD, new ActionMessage(RD_EMPTY));
}
        
        // Marker validation
if ((Marker != null) && (Marker.getBytes().length > 200)){
    errors.add(MARKER_FIELD, new ActionMessage(MARKER____STRINGLENGTHERROR));
}
        
        // UploadStatus validation
if ((UploadStatus != null) && (UploadStatus.getBytes().length > 200)){
    errors.add(UPLOADSTATUS_FIELD, new ActionMessage(UPLOADSTATUS____STRINGLENGTHERROR));
}
        
        // DBPrimaryKey validation
if ((DBPrimaryKey != null) && (DBPrimaryKey.getBytes().length > 200)){
    errors.add(DBPRIMARYKEY_FIELD, new ActionMessage(DBPRIMARYKEY____STRINGLENGTHERROR));
}
        // Errors are keyed by the *_FIELD names, so a page can show each field's messages beside
        // that field.
        return errors;
    }
}//class
