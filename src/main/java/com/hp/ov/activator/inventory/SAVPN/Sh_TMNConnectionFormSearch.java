/*
 * Search variant of the TMN connection form. It inherits every field, accessor and reset from
 * Sh_TMNConnectionForm and replaces only validate. Unlike the parent form, it never reports an
 * empty ConnectionID, so a search may leave any or all criteria blank. The only rule it keeps is a
 * 200-byte cap on each field.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 *  Struts webtier Form
 */
public class Sh_TMNConnectionFormSearch extends Sh_TMNConnectionForm implements Sh_TMNConnectionConstants {

    /**
     * This fully overrides the parent's validate and does not call super, so the parent's rule
     * that ConnectionID must be filled is not applied here.
     */
    public ActionErrors validate (ActionMapping mapping, HttpServletRequest request) {

        ActionErrors errors = new ActionErrors ();
        // Length is counted in bytes from getBytes() using the platform default charset, not in
        // characters. Under UTF-8, for example, 100 two-byte characters make 200 bytes and pass,
        // while 101 make 202 bytes and fail. Null fields are skipped.
        if ((this.ConnectionID != null) && (this.ConnectionID.getBytes().length > 200) ) {
                errors.add("ConnectionID", new ActionMessage("connectionid.error.stringlength"));
        }

        if ((this.NetworkID1 != null) && (this.NetworkID1.getBytes().length > 200) ) {
                errors.add("NetworkID1", new ActionMessage("networkid1.error.stringlength"));
        }

        if ((this.NetworkID2 != null) && (this.NetworkID2.getBytes().length > 200) ) {
                errors.add("NetworkID2", new ActionMessage("networkid2.error.stringlength"));
        }

        if ((this.NE1 != null) && (this.NE1.getBytes().length > 200) ) {
                errors.add("NE1", new ActionMessage("ne1.error.stringlength"));
        }

        if ((this.TP1 != null) && (this.TP1.getBytes().length > 200) ) {
                errors.add("TP1", new ActionMessage("tp1.error.stringlength"));
        }

        if ((this.NE2 != null) && (this.NE2.getBytes().length > 200) ) {
                errors.add("NE2", new ActionMessage("ne2.error.stringlength"));
        }

        if ((this.TP2 != null) && (this.TP2.getBytes().length > 200) ) {
                errors.add("TP2", new ActionMessage("tp2.error.stringlength"));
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

        // An empty result means every field is null or within 200 bytes, so validation passes.
        return errors;
    }
}
