/*
 * Validates a traffic classifier search by overriding the parent form's validate with byte-length
 * checks only, while reusing the inherited fields, accessors and reset.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Search form bean for the Sh_TrafficClassifier.
 */
public class Sh_TrafficClassifierFormSearch extends Sh_TrafficClassifierForm implements Sh_TrafficClassifierConstants{    
    
    /**
     * Validates the fields in the form.
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     * @return errors
     */
    public ActionErrors validate(ActionMapping mapping,
                                 HttpServletRequest request) {

        // Collects every failure instead of stopping at the first, so a submission with several
        // over-long fields reports each one. super.validate is not called, so the parent's
        // null-or-empty checks on Name, Layer and Compliant never run here.
        ActionErrors errors = new ActionErrors();

                
                // string fields are limited to 200 bytes; no field is required when searching
                if ( Name != null && Name.getBytes().length > 200 )
                    errors.add(NAME_FIELD, new ActionMessage(NAME____STRINGLENGTHERROR));
                    
                    // String.getBytes() encodes with the platform default charset, so the limit
                    // counts bytes, not characters: under UTF-8, 70 characters that take 3 bytes
                    // each give 210 bytes and are rejected.
                    if ( CustomerId != null && CustomerId.getBytes().length > 200 )
                            errors.add(CUSTOMERID_FIELD, new ActionMessage(CUSTOMERID____STRINGLENGTHERROR));
                    
                if ( DSCPs != null && DSCPs.getBytes().length > 200 )
                    errors.add(DSCPS_FIELD, new ActionMessage(DSCPS____STRINGLENGTHERROR));
                    
                    if ( Filter != null && Filter.getBytes().length > 200 )
                            errors.add(FILTER_FIELD, new ActionMessage(FILTER____STRINGLENGTHERROR));
                    
                    if ( CoSs != null && CoSs.getBytes().length > 200 )
                            errors.add(COSS_FIELD, new ActionMessage(COSS____STRINGLENGTHERROR));
                    
                if ( Layer != null && Layer.getBytes().length > 200 )
                    errors.add(LAYER_FIELD, new ActionMessage(LAYER____STRINGLENGTHERROR));
                    
                // A null field is skipped by the left-hand test, and an empty string passes
                // because it has 0 bytes, so a blank criterion never produces an error.
                if ( Compliant != null && Compliant.getBytes().length > 200 )
                    errors.add(COMPLIANT_FIELD, new ActionMessage(COMPLIANT____STRINGLENGTHERROR));
                    
                    if ( Marker != null && Marker.getBytes().length > 200 )
                            errors.add(MARKER_FIELD, new ActionMessage(MARKER____STRINGLENGTHERROR));
                    
                    if ( UploadStatus != null && UploadStatus.getBytes().length > 200 )
                            errors.add(UPLOADSTATUS_FIELD, new ActionMessage(UPLOADSTATUS____STRINGLENGTHERROR));
                    
                    // No trimming is done, so leading and trailing spaces count toward the 200
                    // bytes.
                    if ( DBPrimaryKey != null && DBPrimaryKey.getBytes().length > 200 )
                            errors.add(DBPRIMARYKEY_FIELD, new ActionMessage(DBPRIMARYKEY____STRINGLENGTHERROR));
                           
                // An empty collection means validation passed, and Struts then goes on to the
                // action instead of returning to the input page.
                return errors;
    }
    
}
