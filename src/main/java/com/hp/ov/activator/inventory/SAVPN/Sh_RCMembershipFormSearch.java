/*
 * Variant of Sh_RCMembershipForm for search input. It inherits every field, accessor and reset
 * unchanged and replaces only validate.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

public class Sh_RCMembershipFormSearch extends Sh_RCMembershipForm implements Sh_RCMembershipConstants

{
    /**
     * Keeps the 200-byte cap on all six fields but drops the non-empty checks, so RCName, NE_ID
     * and VRFName may also be left null or empty. A search with nothing filled in returns no
     * errors, and a 201-byte RCName still yields rcname.error.stringlength.
     */
    public org.apache.struts.action.ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        org.apache.struts.action.ActionErrors errors = new org.apache.struts.action.ActionErrors();
        if (RCName != null) {
            if (RCName.getBytes().length > 200) {
                errors.add("RCName", new org.apache.struts.action.ActionMessage("rcname.error.stringlength"));
            }
        }

        if (NE_ID != null) {
            if (NE_ID.getBytes().length > 200) {
                errors.add("NE_ID", new org.apache.struts.action.ActionMessage("ne_id.error.stringlength"));
            }
        }

        if (VRFName != null) {
            if (VRFName.getBytes().length > 200) {
                errors.add("VRFName", new org.apache.struts.action.ActionMessage("vrfname.error.stringlength"));
            }
        }

        if (Marker != null) {
            if (Marker.getBytes().length > 200) {
                errors.add("Marker", new org.apache.struts.action.ActionMessage("marker.error.stringlength"));
            }
        }
        if (UploadStatus != null) {
            if (UploadStatus.getBytes().length > 200) {
                errors.add("UploadStatus", new org.apache.struts.action.ActionMessage("uploadstatus.error.stringlength"));
            }
        }
        if (DBPrimaryKey != null) {
            if (DBPrimaryKey.getBytes().length > 200) {
                errors.add("DBPrimaryKey", new org.apache.struts.action.ActionMessage("dbprimarykey.error.stringlength"));
            }
        }
        return errors;
    }
}
