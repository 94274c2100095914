/*
 * Search variant of the termination point form. It keeps every field, accessor and reset from
 * Sh_TerminationPointForm and redefines only validate. It drops the parent's check that
 * TerminationPointID must be filled, so all search criteria may be blank.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 *  Struts webtier Form
 */
public class Sh_TerminationPointFormSearch extends Sh_TerminationPointForm implements Sh_TerminationPointConstants {

    /**
     * Because super.validate is not called, only the per-field 200-byte caps below are enforced.
     */
    public ActionErrors validate (ActionMapping mapping, HttpServletRequest request) {

        ActionErrors errors = new ActionErrors ();
        // Each check files its message under the field's property name, so a field over the cap
        // yields one error for that field. A null or empty TerminationPointID yields no error
        // here.
        if ((this.TerminationPointID != null) && (this.TerminationPointID.getBytes().length > 200) ) {
                errors.add("TerminationPointID", new ActionMessage("terminationpointid.error.stringlength"));
        }

        if ((this.Name != null) && (this.Name.getBytes().length > 200) ) {
                errors.add("Name", new ActionMessage("name.error.stringlength"));
        }

        if ((this.NE_ID != null) && (this.NE_ID.getBytes().length > 200) ) {
                errors.add("NE_ID", new ActionMessage("ne_id.error.stringlength"));
        }

        if ((this.EC_ID != null) && (this.EC_ID.getBytes().length > 200) ) {
                errors.add("EC_ID", new ActionMessage("ec_id.error.stringlength"));
        }

        if ((this.State != null) && (this.State.getBytes().length > 200) ) {
                errors.add("State", new ActionMessage("state.error.stringlength"));
        }

        if ((this.Marker != null) && (this.Marker.getBytes().length > 200) ) {
                errors.add("Marker", new ActionMessage("marker.error.stringlength"));
        }

        if ((this.UploadStatus != null) && (this.UploadStatus.getBytes().length > 200) ) {
                errors.add("UploadStatus", new ActionMessage("uploadstatus.error.stringlength"));
        }

        if ((this.DBPrimaryKey != null) && (this.DBPrimaryKey.getBytes().length > 200) ) {
                errors.add("DBPrimaryKey", new ActionMessage("dbprimarykey.error.stringlength"));
        }

        // The result is empty when all eight fields are null or within 200 bytes.
        return errors;
    }
}
