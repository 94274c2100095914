/*
 * Search variant of Sh_IPNetForm: it inherits every field, accessor and reset and replaces only
 * validate, so any field may be left blank as a search criterion while each non-null main field is
 * still capped at 200 bytes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Sh_IPNetFormSearch class
 * Search form: only string lengths are validated, no field is required.
 *
 */

public class Sh_IPNetFormSearch extends Sh_IPNetForm implements Sh_IPNetConstants {

    /**
     * Does not call super.validate, which is what drops the six required-field checks; the length
     * checks are copies of the parent's and need the same edits to stay aligned. A form with every
     * field null returns an empty ActionErrors.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();

        if (IPNetAddr != null) {
            // Same byte rule as the parent, measured in the default charset: 200 ASCII characters
            // pass and 201 fail.
            if (IPNetAddr.getBytes().length > 200) {
                errors.add("IPNetAddr", new ActionMessage("ipnetaddr.error.stringlength"));
            }
        }
        if (PE1_IPAddr != null) {
            if (PE1_IPAddr.getBytes().length > 200) {
                errors.add("PE1_IPAddr", new ActionMessage("pe1_ipaddr.error.stringlength"));
            }
        }
        if (CE1_IPAddr != null) {
            if (CE1_IPAddr.getBytes().length > 200) {
                errors.add("CE1_IPAddr", new ActionMessage("ce1_ipaddr.error.stringlength"));
            }
        }
        if (PE2_IPAddr != null) {
            if (PE2_IPAddr.getBytes().length > 200) {
                errors.add("PE2_IPAddr", new ActionMessage("pe2_ipaddr.error.stringlength"));
            }
        }
        if (CE2_IPAddr != null) {
            if (CE2_IPAddr.getBytes().length > 200) {
                errors.add("CE2_IPAddr", new ActionMessage("ce2_ipaddr.error.stringlength"));
            }
        }
        if (Netmask != null) {
            if (Netmask.getBytes().length > 200) {
                errors.add("Netmask", new ActionMessage("netmask.error.stringlength"));
            }
        }
        if (Hostmask != null) {
            if (Hostmask.getBytes().length > 200) {
                errors.add("Hostmask", new ActionMessage("hostmask.error.stringlength"));
            }
        }
        if (PoolName != null) {
            if (PoolName.getBytes().length > 200) {
                errors.add("PoolName", new ActionMessage("poolname.error.stringlength"));
            }
        }
        if (IPNetAddrStr != null) {
            if (IPNetAddrStr.getBytes().length > 200) {
                errors.add("IPNetAddrStr", new ActionMessage("ipnetaddrstr.error.stringlength"));
            }
        }
        if (Marker != null) {
            if (Marker.getBytes().length > 200) {
                errors.add("Marker", new ActionMessage("marker.error.stringlength"));
            }
        }
        if (UploadStatus != null) {
            if (UploadStatus.getBytes().length > 200) {
                errors.add("UploadStatus", new ActionMessage("uploadstatus.error.stringlength"));
            }
        }
        if (DBPrimaryKey != null) {
            if (DBPrimaryKey.getBytes().length > 200) {
                errors.add("DBPrimaryKey", new ActionMessage("dbprimarykey.error.stringlength"));
            }
        }
        // Only stringlength errors can appear in the result; no error.empty key is ever added by
        // this form.
        return errors;
    }
}
