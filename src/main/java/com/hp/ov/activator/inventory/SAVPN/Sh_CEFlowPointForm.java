/*
 * Struts form bean for a CE flow point that adds an NE_ID value and its ___hide companion to the
 * fields inherited from Sh_FlowPointForm. Struts calls reset before filling the bean from request
 * parameters, then calls validate. Here reset clears the two new fields after the parent clears
 * its own. validate extends the parent's error list with a 200-byte limit on ten string fields,
 * NE_ID among them.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class Sh_CEFlowPointForm extends Sh_FlowPointForm implements Sh_CEFlowPointConstants {

    /* Class Attributes */

    public String NE_ID = null;
    /**
     * Companion flag for NE_ID, reached as the ne_id___hide property; reset clears it, but
     * validate never measures it.
     */
    public String NE_ID___hide = null;
    /**
     * Under JavaBeans naming these accessors define the property ne_id, so ne_id, not NE_ID, is
     * the request parameter Struts copies into this field.
     */
    public String getNe_id() {
        return NE_ID;
    }
    public void setNe_id(String ne_id) {
       this.NE_ID = ne_id;
    }
    public String getNe_id___hide() {
        return NE_ID___hide;
    }
    public void setNe_id___hide(String ne_id___hide) {
       this.NE_ID___hide = ne_id___hide;
    }

    /* Class Constructors */

    public Sh_CEFlowPointForm() { }

    /* Class Methods */

    public void reset(ActionMapping mapping, HttpServletRequest request) {
        // The parent reset must run first so that inherited fields are cleared as well as these
        // two. Otherwise values from an earlier submission could stay on a reused bean.
        super.reset(mapping,request);
        this.NE_ID = null;
        this.NE_ID___hide = null;
    }

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = super.validate(mapping, request);
        // getBytes counts bytes in the platform default charset, not characters, and a null field
        // skips the check. For example, 200 ASCII characters pass because only more than 200 is
        // rejected. Under UTF-8, 150 two-byte characters give 300 bytes and fail.
        if( this.TerminationPointID != null && this.TerminationPointID.getBytes().length > 200 ) errors.add("TerminationPointID", new ActionMessage("terminationpointid.error.stringlength"));
        if( this.AttachmentId != null && this.AttachmentId.getBytes().length > 200 ) errors.add("AttachmentId", new ActionMessage("attachmentid.error.stringlength"));
        if( this.QoSProfile_in != null && this.QoSProfile_in.getBytes().length > 200 ) errors.add("QoSProfile_in", new ActionMessage("qosprofile_in.error.stringlength"));
        if( this.QoSProfile_out != null && this.QoSProfile_out.getBytes().length > 200 ) errors.add("QoSProfile_out", new ActionMessage("qosprofile_out.error.stringlength"));
        if( this.RateLimit_in != null && this.RateLimit_in.getBytes().length > 200 ) errors.add("RateLimit_in", new ActionMessage("ratelimit_in.error.stringlength"));
        if( this.RateLimit_out != null && this.RateLimit_out.getBytes().length > 200 ) errors.add("RateLimit_out", new ActionMessage("ratelimit_out.error.stringlength"));
        if( this.Marker != null && this.Marker.getBytes().length > 200 ) errors.add("Marker", new ActionMessage("marker.error.stringlength"));
        if( this.UploadStatus != null && this.UploadStatus.getBytes().length > 200 ) errors.add("UploadStatus", new ActionMessage("uploadstatus.error.stringlength"));
        if( this.DBPrimaryKey != null && this.DBPrimaryKey.getBytes().length > 200 ) errors.add("DBPrimaryKey", new ActionMessage("dbprimarykey.error.stringlength"));
        if( this.NE_ID != null && this.NE_ID.getBytes().length > 200 ) errors.add("NE_ID",new ActionMessage("ne_id.error.stringlength"));    
        return errors;
    }

}
