/*
 * Carries one Sh_Service record between an HTML form and its action. Struts calls reset, copies
 * request parameters into the public String fields through the lower-case bean setters, then calls
 * validate. Each of the thirteen data fields has a ___hide companion that is reset with it but
 * never validated. validate caps all thirteen data fields at 200 bytes and requires ServiceId and
 * CustomerId to be non-empty, gathering every failure into one ActionErrors. Dates are kept and
 * checked as plain strings, with no parsing.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

/**
 * Implements Sh_ServiceConstants, so its names are visible here, though validate below writes the
 * same values as literal strings.
 */
public class Sh_ServiceForm extends org.apache.struts.action.ActionForm implements Sh_ServiceConstants

{
    /**
     * The bound property name is serviceid, taken from getServiceid and setServiceid, so the
     * request parameter serviceid fills this field. Every field follows this lower-case rule; for
     * example, contactperson fills ContactPerson.
     */
    public String ServiceId = null;

    /**
     * Companion values such as serviceid___hide are bound and cleared like the data fields but
     * take no part in validate.
     */
    public String ServiceId___hide = null;

    public String CustomerId = null;

    public String CustomerId___hide = null;

    public String ServiceName = null;

    public String ServiceName___hide = null;

    /**
     * Date values are held as raw strings exactly as submitted; nothing in this class parses or
     * compares them.
     */
    public String InitiationDate = null;

    public String InitiationDate___hide = null;

    public String ActivationDate = null;

    public String ActivationDate___hide = null;

    public String ModificationDate = null;

    public String ModificationDate___hide = null;

    public String State = null;

    public String State___hide = null;

    public String Type = null;

    public String Type___hide = null;

    public String ContactPerson = null;

    public String ContactPerson___hide = null;

    public String Comments = null;

    public String Comments___hide = null;

    public String Marker = null;

    public String Marker___hide = null;

    public String UploadStatus = null;

    public String UploadStatus___hide = null;

    public String DBPrimaryKey = null;

    public String DBPrimaryKey___hide = null;

    /**
     * Accessors only read and write the public fields, so code that assigns a field directly and
     * code that goes through the property see the same value.
     */
    public String getServiceid()
    {
        return ServiceId;
    }

    public void setServiceid(String value)
    {
        ServiceId = value;
    }

    public String getServiceid___hide()
    {
        return ServiceId___hide;
    }

    public void setServiceid___hide(String value)
    {
        ServiceId___hide = value;
    }

    public String getCustomerid()
    {
        return CustomerId;
    }

    public void setCustomerid(String value)
    {
        CustomerId = value;
    }

    public String getCustomerid___hide()
    {
        return CustomerId___hide;
    }

    public void setCustomerid___hide(String value)
    {
        CustomerId___hide = value;
    }

    public String getServicename()
    {
        return ServiceName;
    }

    public void setServicename(String value)
    {
        ServiceName = value;
    }

    public String getServicename___hide()
    {
        return ServiceName___hide;
    }

    public void setServicename___hide(String value)
    {
        ServiceName___hide = value;
    }

    public String getInitiationdate()
    {
        return InitiationDate;
    }

    public void setInitiationdate(String value)
    {
        InitiationDate = value;
    }

    public String getInitiationdate___hide()
    {
        return InitiationDate___hide;
    }

    public void setInitiationdate___hide(String value)
    {
        InitiationDate___hide = value;
    }

    public String getActivationdate()
    {
        return ActivationDate;
    }

    public void setActivationdate(String value)
    {
        ActivationDate = value;
    }

    public String getActivationdate___hide()
    {
        return ActivationDate___hide;
    }

    public void setActivationdate___hide(String value)
    {
        ActivationDate___hide = value;
    }

    public String getModificationdate()
    {
        return ModificationDate;
    }

    public void setModificationdate(String value)
    {
        ModificationDate = value;
    }

    public String getModificationdate___hide()
    {
        return ModificationDate___hide;
    }

    public void setModificationdate___hide(String value)
    {
        ModificationDate___hide = value;
    }

    public String getState()
    {
        return State;
    }

    public void setState(String value)
    {
        State = value;
    }

    public String getState___hide()
    {
        return State___hide;
    }

    public void setState___hide(String value)
    {
        State___hide = value;
    }

    public String getType()
    {
        return Type;
    }

    public void setType(String value)
    {
        Type = value;
    }

    public String getType___hide()
    {
        return Type___hide;
    }

    public void setType___hide(String value)
    {
        Type___hide = value;
    }

    public String getContactperson()
    {
        return ContactPerson;
    }

    public void setContactperson(String value)
    {
        ContactPerson = value;
    }

    public String getContactperson___hide()
    {
        return ContactPerson___hide;
    }

    public void setContactperson___hide(String value)
    {
        ContactPerson___hide = value;
    }

    public String getComments()
    {
        return Comments;
    }

    public void setComments(String value)
    {
        Comments = value;
    }

    public String getComments___hide()
    {
        return Comments___hide;
    }

    public void setComments___hide(String value)
    {
        Comments___hide = value;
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
     * Sets all 26 fields to null. Struts calls this before populating the form, so values from a
     * previous request on a reused instance are dropped, and any parameter missing from this
     * request leaves its field null.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
        super.reset(mapping, request);
        ServiceId = null;
        ServiceId___hide = null;
        CustomerId = null;
        CustomerId___hide = null;
        ServiceName = null;
        ServiceName___hide = null;
        InitiationDate = null;
        InitiationDate___hide = null;
        ActivationDate = null;
        ActivationDate___hide = null;
        ModificationDate = null;
        ModificationDate___hide = null;
        State = null;
        State___hide = null;
        Type = null;
        Type___hide = null;
        ContactPerson = null;
        ContactPerson___hide = null;
        Comments = null;
        Comments___hide = null;
        Marker = null;
        Marker___hide = null;
        UploadStatus = null;
        UploadStatus___hide = null;
        DBPrimaryKey = null;
        DBPrimaryKey___hide = null;
    }

    /**
     * Runs every check and never returns early, so a single submit reports all failing fields. An
     * empty result means the input is accepted.
     */
    public org.apache.struts.action.ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        org.apache.struts.action.ActionErrors errors = new org.apache.struts.action.ActionErrors();
        if (ServiceId != null) {
            // Length is counted in bytes of the platform default charset, not in characters. For
            // example, 200 ASCII letters pass and 201 fail, while 70 three-byte characters make
            // 210 bytes and fail.
            if (ServiceId.getBytes().length > 200) {
                errors.add("ServiceId", new org.apache.struts.action.ActionMessage("serviceid.error.stringlength"));
            }
        }
        // Required: null or "" fails, but a string of spaces passes. A value long enough to fail
        // the byte cap is never empty, so each required field gets at most one message.
        if (ServiceId == null || ServiceId.equals("")) {
            errors.add("ServiceId", new org.apache.struts.action.ActionMessage("serviceid.error.empty"));
        }

        if (CustomerId != null) {
            if (CustomerId.getBytes().length > 200) {
                errors.add("CustomerId", new org.apache.struts.action.ActionMessage("customerid.error.stringlength"));
            }
        }
        if (CustomerId == null || CustomerId.equals("")) {
            errors.add("CustomerId", new org.apache.struts.action.ActionMessage("customerid.error.empty"));
        }

        // From ServiceName onward every field is optional: null and "" pass, and only the 200-byte
        // cap is enforced.
        if (ServiceName != null) {
            if (ServiceName.getBytes().length > 200) {
                errors.add("ServiceName", new org.apache.struts.action.ActionMessage("servicename.error.stringlength"));
            }
        }
        // Date strings are limited by length only, so any text under the cap passes, including
        // text that is not a date.
        if (InitiationDate != null) {
            if (InitiationDate.getBytes().length > 200) {
                errors.add("InitiationDate", new org.apache.struts.action.ActionMessage("initiationdate.error.stringlength"));
            }
        }
        if (ActivationDate != null) {
            if (ActivationDate.getBytes().length > 200) {
                errors.add("ActivationDate", new org.apache.struts.action.ActionMessage("activationdate.error.stringlength"));
            }
        }
        if (ModificationDate != null) {
            if (ModificationDate.getBytes().length > 200) {
                errors.add("ModificationDate", new org.apache.struts.action.ActionMessage("modificationdate.error.stringlength"));
            }
        }
        if (State != null) {
            if (State.getBytes().length > 200) {
                errors.add("State", new org.apache.struts.action.ActionMessage("state.error.stringlength"));
            }
        }
        if (Type != null) {
            if (Type.getBytes().length > 200) {
                errors.add("Type", new org.apache.struts.action.ActionMessage("type.error.stringlength"));
            }
        }
        if (ContactPerson != null) {
            if (ContactPerson.getBytes().length > 200) {
                errors.add("ContactPerson", new org.apache.struts.action.ActionMessage("contactperson.error.stringlength"));
            }
        }
        // Comments, a free-text field, gets the same 200-byte limit as the short fields, so longer
        // notes are rejected.
        if (Comments != null) {
            if (Comments.getBytes().length > 200) {
                errors.add("Comments", new org.apache.struts.action.ActionMessage("comments.error.stringlength"));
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
        // The ActionErrors object is returned even when empty, so success shows as an empty
        // result, never as null.
        return errors;
    }
}
