/*
 * Carries one Sh_RCMembership record between an HTML form and the action that handles it. Struts
 * calls reset, copies matching request parameters into the public String fields through the
 * lower-case bean setters, then calls validate. Each data field has a ___hide companion that is
 * reset with it but never validated. validate caps all six data fields at 200 bytes and requires
 * RCName, NE_ID and VRFName to be non-empty; when validation is enabled for the mapping, any
 * returned error sends the request back to the input page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

public class Sh_RCMembershipForm extends org.apache.struts.action.ActionForm implements Sh_RCMembershipConstants

{
    /**
     * Fields are public and start as null. The bean property for RCName is rcname, derived from
     * getRcname and setRcname, so the request parameter must be named rcname to reach this field.
     */
    public String RCName = null;

    /**
     * Companion value for RCName, bound under the property rcname___hide. Every field below
     * follows the same pairing.
     */
    public String RCName___hide = null;

    public String NE_ID = null;

    public String NE_ID___hide = null;

    public String VRFName = null;

    public String VRFName___hide = null;

    public String Marker = null;

    public String Marker___hide = null;

    public String UploadStatus = null;

    public String UploadStatus___hide = null;

    public String DBPrimaryKey = null;

    public String DBPrimaryKey___hide = null;

    public String getRcname()
    {
        return RCName;
    }

    public void setRcname(String value)
    {
        RCName = value;
    }

    public String getRcname___hide()
    {
        return RCName___hide;
    }

    public void setRcname___hide(String value)
    {
        RCName___hide = value;
    }

    public String getNe_id()
    {
        return NE_ID;
    }

    public void setNe_id(String value)
    {
        NE_ID = value;
    }

    public String getNe_id___hide()
    {
        return NE_ID___hide;
    }

    public void setNe_id___hide(String value)
    {
        NE_ID___hide = value;
    }

    public String getVrfname()
    {
        return VRFName;
    }

    public void setVrfname(String value)
    {
        VRFName = value;
    }

    public String getVrfname___hide()
    {
        return VRFName___hide;
    }

    public void setVrfname___hide(String value)
    {
        VRFName___hide = value;
    }

    public String getMarker()
    {
        return Marker;
    }

    public void setMarker(String value)
    {
        Marker = value;
    }

    public String getMarker___hide()
    {
        return Marker___hide;
    }

    public void setMarker___hide(String value)
    {
        Marker___hide = value;
    }

    public String getUploadstatus()
    {
        return UploadStatus;
    }

    public void setUploadstatus(String value)
    {
        UploadStatus = value;
    }

    public String getUploadstatus___hide()
    {
        return UploadStatus___hide;
    }

    public void setUploadstatus___hide(String value)
    {
        UploadStatus___hide = value;
    }

    public String getDbprimarykey()
    {
        return DBPrimaryKey;
    }

    public void setDbprimarykey(String value)
    {
        DBPrimaryKey = value;
    }

    public String getDbprimarykey___hide()
    {
        return DBPrimaryKey___hide;
    }

    public void setDbprimarykey___hide(String value)
    {
        DBPrimaryKey___hide = value;
    }

    /**
     * Clears all twelve fields to null before request parameters are copied in. A reused instance
     * therefore keeps nothing from an earlier submit, and a field whose parameter is absent stays
     * null, which validate treats as empty for the three required fields.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
        super.reset(mapping, request);
        RCName = null;
        RCName___hide = null;
        NE_ID = null;
        NE_ID___hide = null;
        VRFName = null;
        VRFName___hide = null;
        Marker = null;
        Marker___hide = null;
        UploadStatus = null;
        UploadStatus___hide = null;
        DBPrimaryKey = null;
        DBPrimaryKey___hide = null;
    }

    /**
     * Collects every failure instead of stopping at the first, so one call can report problems for
     * several fields. An empty ActionErrors means the input passed.
     */
    public org.apache.struts.action.ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        org.apache.struts.action.ActionErrors errors = new org.apache.struts.action.ActionErrors();
        if (RCName != null) {
            // Length is counted in bytes of the platform default charset, not in characters. For
            // example, 100 two-byte characters make 200 bytes and pass, while 101 make 202 and
            // fail.
            if (RCName.getBytes().length > 200) {
                errors.add("RCName", new org.apache.struts.action.ActionMessage("rcname.error.stringlength"));
            }
        }
        // Null and "" both fail, but a string of spaces passes. A value long enough to fail the
        // byte cap is never empty, so each required field gets at most one error.
        if (RCName == null || RCName.equals("")) {
            errors.add("RCName", new org.apache.struts.action.ActionMessage("rcname.error.empty"));
        }

        if (NE_ID != null) {
            if (NE_ID.getBytes().length > 200) {
                errors.add("NE_ID", new org.apache.struts.action.ActionMessage("ne_id.error.stringlength"));
            }
        }
        if (NE_ID == null || NE_ID.equals("")) {
            errors.add("NE_ID", new org.apache.struts.action.ActionMessage("ne_id.error.empty"));
        }

        if (VRFName != null) {
            if (VRFName.getBytes().length > 200) {
                errors.add("VRFName", new org.apache.struts.action.ActionMessage("vrfname.error.stringlength"));
            }
        }
        if (VRFName == null || VRFName.equals("")) {
            errors.add("VRFName", new org.apache.struts.action.ActionMessage("vrfname.error.empty"));
        }

        // Marker, UploadStatus and DBPrimaryKey are optional: null or empty passes, and only the
        // 200-byte cap applies.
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
