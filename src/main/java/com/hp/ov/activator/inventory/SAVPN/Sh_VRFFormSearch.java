package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Search form for class Sh_VRF; validates the search fields without requiring any of them.
 */
public class Sh_VRFFormSearch extends Sh_VRFForm implements Sh_VRFConstants{

    
    /**
     * Validate the properties that have been set from this HTTP request, and return an ActionErrors object 
     * encapsulating any validation errors that have been found. 
     * If no errors are found, an empty ActionErrors object is returned.
     * @param mapping The ActionMapping
     * @param request The HttpServletRequest
     * @return the ActionErrors found after validation
     */         
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        // Does not call super.validate, so Sh_VRFForm's required-field checks are skipped and any
        // search field may be left blank. Only the 200-byte limit still applies. Properties and
        // reset are inherited unchanged.
        ActionErrors errors = new ActionErrors();
        
        // VRFName validation
if ((VRFName != null) && (VRFName.getBytes().length > 200)){
    errors.add(VRFNAME_FIELD, new ActionMessage(VRFNAME____STRINGLENGTHERROR));
}
        
        // NE_ID validation
if ((NE_ID != null) && (NE_ID.getBytes().length > 200)){
    errors.add(NE_ID_FIELD, new ActionMessage(NE_ID____STRINGLENGTHERROR));
}
        
        // RD validation
if ((RD != null) && (RD.getBytes().length > 200)){
    errors.add(RD_FIELD, new ActionMessage(RD____STRINGLENGTHERROR));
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
        // An empty result lets the search proceed even when every criterion is null.
        return errors;                
        
    }

}//class
