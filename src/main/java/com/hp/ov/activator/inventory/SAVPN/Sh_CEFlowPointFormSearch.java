/*
 * Search variant of the CE flow point form. It keeps the inherited fields, accessors and reset,
 * but replaces validate. A search is therefore checked only against 200-byte length limits on ten
 * string fields, and none of the checks in the parent classes' validate methods run.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class Sh_CEFlowPointFormSearch extends Sh_CEFlowPointForm implements Sh_CEFlowPointConstants {

  /* Class Constructors */
 public Sh_CEFlowPointFormSearch() { }

	/* Class Methods */

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// A new list is built here instead of calling super.validate, and that is what drops the
		// inherited checks. Fields left null or empty produce no message.
		ActionErrors errors = new ActionErrors();
		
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
		// When this list is empty, Struts goes on to the action. Any entry sends the request back
		// to the input page, with each message keyed by its property name.
		return errors;
	}
}
