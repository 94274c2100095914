/*
 * Form bean for a site that adds six text properties, each with a ___hide companion, to the
 * service form it extends. Struts normally calls reset to clear them, fills them from the request
 * through the setters, then calls validate. Validate keeps the superclass's errors and adds a
 * 200-byte limit on the inherited service fields and on five of the six site fields.
 * Sh_SiteFormSearch extends this class and replaces validate, so changes to validate here do not
 * reach searches, while reset and the accessors are shared.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/*====================================================================
 Form Bean 
====================================================================*/
public class Sh_SiteForm
    extends Sh_ServiceForm
    implements Sh_SiteConstants
{
    
    /*--------------------------------------------------------------------
     RemoteASN field declaration
    --------------------------------------------------------------------*/
    public String RemoteASN = null;
    /**
     * Each value field has a ___hide partner that this class only stores, clears in reset and
     * exposes through accessors. Both start as null, so an untouched field reads as null rather
     * than as an empty string.
     */
    public String RemoteASN___hide = null;
    /*--------------------------------------------------------------------
     OSPF_Area field declaration
    --------------------------------------------------------------------*/
    public String OSPF_Area = null;
    public String OSPF_Area___hide = null;
    /*--------------------------------------------------------------------
     SiteOfOrigin field declaration
    --------------------------------------------------------------------*/
    public String SiteOfOrigin = null;
    public String SiteOfOrigin___hide = null;
    /*--------------------------------------------------------------------
     Managed field declaration
    --------------------------------------------------------------------*/
    public String Managed = null;
    /**
     * Managed is held as text like the others, and validate below gives it no length check.
     */
    public String Managed___hide = null;
    /*--------------------------------------------------------------------
     Multicast field declaration
    --------------------------------------------------------------------*/
    public String Multicast = null;
    public String Multicast___hide = null;
    /*--------------------------------------------------------------------
     PostalAddress field declaration
    --------------------------------------------------------------------*/
    public String PostalAddress = null;
    public String PostalAddress___hide = null;
   
    /*--------------------------------------------------------------------
     RemoteASN field accessor
    --------------------------------------------------------------------*/
     public String getRemoteasn() {
       // The getter and setter names, not the field name, decide the JavaBeans property:
       // getRemoteasn and setRemoteasn make the property "remoteasn". A JSP tag or request
       // parameter must use that spelling, and "RemoteASN" would not bind to it.
       return (this.RemoteASN);
     }
     public void setRemoteasn(String RemoteASN) {
       // The setter stores the value as given, including null or an empty string; no trimming or
       // checking happens until validate.
       this.RemoteASN = RemoteASN;
     }
     public String getRemoteasn___hide() {
       // getRemoteasn___hide gives the property name "remoteasn___hide", with the underscores
       // kept.
       return (this.RemoteASN___hide);
     }
     public void setRemoteasn___hide(String RemoteASN___hide) {
       this.RemoteASN___hide = RemoteASN___hide;
     }
    /*--------------------------------------------------------------------
     OSPF_Area field accessor
    --------------------------------------------------------------------*/
     public String getOspf_area() {
       // getOspf_area gives the property "ospf_area", while the field and the errors.add key in
       // validate use "OSPF_Area". The two spellings name the same value in different places.
       return (this.OSPF_Area);
     }
     public void setOspf_area(String OSPF_Area) {
       this.OSPF_Area = OSPF_Area;
     }
     public String getOspf_area___hide() {
       return (this.OSPF_Area___hide);
     }
     public void setOspf_area___hide(String OSPF_Area___hide) {
       this.OSPF_Area___hide = OSPF_Area___hide;
     }
    /*--------------------------------------------------------------------
     SiteOfOrigin field accessor
    --------------------------------------------------------------------*/
     public String getSiteoforigin() {
       return (this.SiteOfOrigin);
     }
     public void setSiteoforigin(String SiteOfOrigin) {
       this.SiteOfOrigin = SiteOfOrigin;
     }
     public String getSiteoforigin___hide() {
       return (this.SiteOfOrigin___hide);
     }
     public void setSiteoforigin___hide(String SiteOfOrigin___hide) {
       this.SiteOfOrigin___hide = SiteOfOrigin___hide;
     }
    /*--------------------------------------------------------------------
     Managed field accessor
    --------------------------------------------------------------------*/
     public String getManaged() {
       // Managed is returned exactly as set; the only boolean rule for it is in
       // Sh_SiteFormSearch.validate.
       return (this.Managed);
     }
     public void setManaged(String Managed) {
       this.Managed = Managed;
     }
     public String getManaged___hide() {
       return (this.Managed___hide);
     }
     public void setManaged___hide(String Managed___hide) {
       this.Managed___hide = Managed___hide;
     }
    /*--------------------------------------------------------------------
     Multicast field accessor
    --------------------------------------------------------------------*/
     public String getMulticast() {
       return (this.Multicast);
     }
     public void setMulticast(String Multicast) {
       this.Multicast = Multicast;
     }
     public String getMulticast___hide() {
       return (this.Multicast___hide);
     }
     public void setMulticast___hide(String Multicast___hide) {
       this.Multicast___hide = Multicast___hide;
     }
    /*--------------------------------------------------------------------
     PostalAddress field accessor
    --------------------------------------------------------------------*/
     public String getPostaladdress() {
       return (this.PostalAddress);
     }
     public void setPostaladdress(String PostalAddress) {
       this.PostalAddress = PostalAddress;
     }
     public String getPostaladdress___hide() {
       return (this.PostalAddress___hide);
     }
     public void setPostaladdress___hide(String PostalAddress___hide) {
       this.PostalAddress___hide = PostalAddress___hide;
     }
    /*--------------------------------------------------------------------
     Reset Method
    --------------------------------------------------------------------*/
    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
       // The superclass is reset first so its fields are cleared before these. Struts calls reset
       // before filling the form from a request, so a form kept in session scope would otherwise
       // keep an earlier value for any field the new request leaves out.
       super.reset(mapping, request);
        /*--------------------------------------------------------------------
        RemoteASN Field
        --------------------------------------------------------------------*/
       this.RemoteASN = null;
       // Each hide companion is cleared along with its value, so neither survives from one request
       // to the next on a reused form.
       this.RemoteASN___hide = null;
        /*--------------------------------------------------------------------
        OSPF_Area Field
        --------------------------------------------------------------------*/
       this.OSPF_Area = null;
       this.OSPF_Area___hide = null;
        /*--------------------------------------------------------------------
        SiteOfOrigin Field
        --------------------------------------------------------------------*/
       this.SiteOfOrigin = null;
       this.SiteOfOrigin___hide = null;
        /*--------------------------------------------------------------------
        Managed Field
        --------------------------------------------------------------------*/
       this.Managed = null;
       this.Managed___hide = null;
        /*--------------------------------------------------------------------
        Multicast Field
        --------------------------------------------------------------------*/
       this.Multicast = null;
       this.Multicast___hide = null;
        /*--------------------------------------------------------------------
        PostalAddress Field
        --------------------------------------------------------------------*/
       this.PostalAddress = null;
       // A field added to this class needs a matching line here, or its old value can survive a
       // reuse of the form.
       this.PostalAddress___hide = null;

    }
    /*--------------------------------------------------------------------
     Validate Method
    --------------------------------------------------------------------*/
    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        // The superclass errors come first, and the checks below append to the same collection, so
        // one request can carry messages from both levels.
        ActionErrors errors = super.validate(mapping, request);
        // The inherited service fields are checked with the same rule as in Sh_ServiceFormSearch:
        // null skips the check, and the byte count under the default charset must not exceed 200,
        // so 200 bytes passes and 201 fails.
        if ( (ServiceId != null) && ( ServiceId.getBytes().length > 200 ))
            errors.add("ServiceId", new ActionMessage("serviceid.error.stringlength"));
        if ( (CustomerId != null) && ( CustomerId.getBytes().length > 200 ))
            errors.add("CustomerId", new ActionMessage("customerid.error.stringlength"));
        if ( (ServiceName != null) && ( ServiceName.getBytes().length > 200 ))
            errors.add("ServiceName", new ActionMessage("servicename.error.stringlength"));
        if ( (InitiationDate != null) && ( InitiationDate.getBytes().length > 200 ))
            errors.add("InitiationDate", new ActionMessage("initiationdate.error.stringlength"));
        if ( (ActivationDate != null) && ( ActivationDate.getBytes().length > 200 ))
            errors.add("ActivationDate", new ActionMessage("activationdate.error.stringlength"));
        if ( (ModificationDate != null) && ( ModificationDate.getBytes().length > 200 ))
            errors.add("ModificationDate", new ActionMessage("modificationdate.error.stringlength"));
        if ( (State != null) && ( State.getBytes().length > 200 ))
            errors.add("State", new ActionMessage("state.error.stringlength"));
        if ( (Type != null) && ( Type.getBytes().length > 200 ))
            errors.add("Type", new ActionMessage("type.error.stringlength"));
        if ( (ContactPerson != null) && ( ContactPerson.getBytes().length > 200 ))
            errors.add("ContactPerson", new ActionMessage("contactperson.error.stringlength"));
        if ( (Comments != null) && ( Comments.getBytes().length > 200 ))
            errors.add("Comments", new ActionMessage("comments.error.stringlength"));
        if ( (Marker != null) && ( Marker.getBytes().length > 200 ))
            errors.add("Marker", new ActionMessage("marker.error.stringlength"));
        if ( (UploadStatus != null) && ( UploadStatus.getBytes().length > 200 ))
            errors.add("UploadStatus", new ActionMessage("uploadstatus.error.stringlength"));
        if ( (DBPrimaryKey != null) && ( DBPrimaryKey.getBytes().length > 200 ))
            errors.add("DBPrimaryKey", new ActionMessage("dbprimarykey.error.stringlength"));
        
        // The site field keys come from Sh_SiteConstants through the class name. Managed is left
        // out, so any length is accepted for it here.
        if ( (RemoteASN != null) && ( RemoteASN.getBytes().length > 200 ))
            errors.add("RemoteASN", new ActionMessage(Sh_SiteForm.REMOTEASN____STRINGLENGTHERROR));
        if ( (OSPF_Area != null) && ( OSPF_Area.getBytes().length > 200 ))
            errors.add("OSPF_Area", new ActionMessage(Sh_SiteForm.OSPF_AREA____STRINGLENGTHERROR));
        if ( (SiteOfOrigin != null) && ( SiteOfOrigin.getBytes().length > 200 ))
            errors.add("SiteOfOrigin", new ActionMessage(Sh_SiteForm.SITEOFORIGIN____STRINGLENGTHERROR));
        if ( (Multicast != null) && ( Multicast.getBytes().length > 200 ))
            errors.add("Multicast", new ActionMessage(Sh_SiteForm.MULTICAST____STRINGLENGTHERROR));
        if ( (PostalAddress != null) && ( PostalAddress.getBytes().length > 200 ))
            errors.add("PostalAddress", new ActionMessage(Sh_SiteForm.POSTALADDRESS____STRINGLENGTHERROR));
        // An empty result lets Struts go on to the action; the property names used above decide
        // which field each message is shown against.
        return errors;
    }
}
