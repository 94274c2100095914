/*
 * Extends the shared VPN form with two L3-only fields, ParentId and Multicast, each paired with a
 * ___hide companion, and adds them to the parent's lifecycle. reset clears the parent's state
 * first and then these four fields. validate keeps the parent's error list and appends byte-length
 * checks for the inherited VPN fields and the two new ones. Sh_L3VPNFormSearch reuses the fields
 * and reset but replaces validate.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * <p>This class defines all the atributes and methods to a ActionForm.</p>
 *
 */

public class Sh_L3VPNForm extends Sh_VPNForm implements Sh_L3VPNConstants{

    /**
     * These fields are public and read directly by validate here and in Sh_L3VPNFormSearch. Each
     * stays null until a setter assigns it, and reset sets it back to null.
     */
    public String ParentId = null;
    /**
     * Companion value kept next to ParentId with its own accessor pair; nothing in this class
     * reads its content.
     */
    public String ParentId___hide = null;
    public String Multicast = null;
    public String Multicast___hide = null;



    /**
     * The lowercase i in getParentid/setParentid makes the JavaBeans property name parentid, so
     * Struts binds request data through that name and not through the field name ParentId.
     */
    public String getParentid(){
        return this.ParentId;
    }

    public void setParentid(String parentid) {
        this.ParentId = parentid;
    }

    /**
     * Exposes the companion as the bean property parentid___hide.
     */
    public String getParentid___hide(){
        return this.ParentId___hide;
    }

    public void setParentid___hide(String parentid___hide) {
        this.ParentId___hide = parentid___hide;
    }

    /**
     * getMulticast/setMulticast expose the property multicast, matching the field apart from the
     * first letter's case.
     */
    public String getMulticast(){
        return this.Multicast;
    }

    public void setMulticast(String multicast) {
        this.Multicast = multicast;
    }

    public String getMulticast___hide(){
        return this.Multicast___hide;
    }

    public void setMulticast___hide(String multicast___hide) {
        this.Multicast___hide = multicast___hide;
    }


    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        // The parent is reset first, then the four L3 fields. Struts calls reset before filling
        // the form from a request, so values from an earlier request do not carry over.
        super.reset(mapping, request);

        this.ParentId = null;
        this.ParentId___hide = null;
        this.Multicast = null;
        this.Multicast___hide = null;

    }

    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
      // Errors from the parent's validate are kept, and the checks below append to the same list,
      // so the request fails if either level finds a problem.
      ActionErrors errors = super.validate(mapping, request);


        // Each check passes null and caps the default-charset byte count at 200. For example, a
        // 201-byte ServiceId adds serviceid.error.stringlength under property ServiceId, and other
        // fields are still checked.
        if ((ServiceId == null) || (ServiceId.getBytes().length <= 200)){
        } else {
            errors.add("ServiceId", new ActionMessage(Sh_L3VPNConstants.SERVICEID____STRINGLENGTHERROR));
        }
        if ((CustomerId == null) || (CustomerId.getBytes().length <= 200)){
        } else {
            errors.add("CustomerId", new ActionMessage(Sh_L3VPNConstants.CUSTOMERID____STRINGLENGTHERROR));
        }
        if ((ServiceName == null) || (ServiceName.getBytes().length <= 200)){
        } else {
            errors.add("ServiceName", new ActionMessage(Sh_L3VPNConstants.SERVICENAME____STRINGLENGTHERROR));
        }
        if ((InitiationDate == null) || (InitiationDate.getBytes().length <= 200)){
        } else {
            errors.add("InitiationDate", new ActionMessage(Sh_L3VPNConstants.INITIATIONDATE____STRINGLENGTHERROR));
        }
        if ((ActivationDate == null) || (ActivationDate.getBytes().length <= 200)){
        } else {
            errors.add("ActivationDate", new ActionMessage(Sh_L3VPNConstants.ACTIVATIONDATE____STRINGLENGTHERROR));
        }
        if ((ModificationDate == null) || (ModificationDate.getBytes().length <= 200)){
        } else {
            errors.add("ModificationDate", new ActionMessage(Sh_L3VPNConstants.MODIFICATIONDATE____STRINGLENGTHERROR));
        }
        if ((State == null) || (State.getBytes().length <= 200)){
        } else {
            errors.add("State", new ActionMessage(Sh_L3VPNConstants.STATE____STRINGLENGTHERROR));
        }
        if ((Type == null) || (Type.getBytes().length <= 200)){
        } else {
            errors.add("Type", new ActionMessage(Sh_L3VPNConstants.TYPE____STRINGLENGTHERROR));
        }
        if ((ContactPerson == null) || (ContactPerson.getBytes().length <= 200)){
        } else {
            errors.add("ContactPerson", new ActionMessage(Sh_L3VPNConstants.CONTACTPERSON____STRINGLENGTHERROR));
        }
        if ((Comments == null) || (Comments.getBytes().length <= 200)){
        } else {
            errors.add("Comments", new ActionMessage(Sh_L3VPNConstants.COMMENTS____STRINGLENGTHERROR));
        }
        if ((Marker == null) || (Marker.getBytes().length <= 200)){
        } else {
            errors.add("Marker", new ActionMessage(Sh_L3VPNConstants.MARKER____STRINGLENGTHERROR));
        }
        if ((UploadStatus == null) || (UploadStatus.getBytes().length <= 200)){
        } else {
            errors.add("UploadStatus", new ActionMessage(Sh_L3VPNConstants.UPLOADSTATUS____STRINGLENGTHERROR));
        }
        if ((DBPrimaryKey == null) || (DBPrimaryKey.getBytes().length <= 200)){
        } else {
            errors.add("DBPrimaryKey", new ActionMessage(Sh_L3VPNConstants.DBPRIMARYKEY____STRINGLENGTHERROR));
        }
        if ((VPNTopologyType == null) || (VPNTopologyType.getBytes().length <= 200)){
        } else {
            errors.add("VPNTopologyType", new ActionMessage(Sh_L3VPNConstants.VPNTOPOLOGYTYPE____STRINGLENGTHERROR));
        }
        if ((QoSProfile_PE == null) || (QoSProfile_PE.getBytes().length <= 200)){
        } else {
            errors.add("QoSProfile_PE", new ActionMessage(Sh_L3VPNConstants.QOSPROFILE_PE____STRINGLENGTHERROR));
        }
        if ((QoSProfile_CE == null) || (QoSProfile_CE.getBytes().length <= 200)){
        } else {
            errors.add("QoSProfile_CE", new ActionMessage(Sh_L3VPNConstants.QOSPROFILE_CE____STRINGLENGTHERROR));
        }
        // The two L3-only fields use their keys by simple name through the implemented interface,
        // which resolves to the same constants as the qualified references above.
        if ((ParentId == null) || (ParentId.getBytes().length <= 200)){
        } else {
            errors.add("ParentId", new ActionMessage(PARENTID____STRINGLENGTHERROR));
        }
        if ((Multicast == null) || (Multicast.getBytes().length <= 200)){
        } else {
            errors.add("Multicast", new ActionMessage(MULTICAST____STRINGLENGTHERROR));
        }

    // Returns the combined parent and L3 list; an empty list means the form passed.
    return errors;
  }



}
