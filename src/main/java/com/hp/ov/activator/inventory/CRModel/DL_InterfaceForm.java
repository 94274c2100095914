/*
 * Carries a data-link interface record between a Struts request and the application. Each field is
 * a public String paired with a ___hide String, both reached through getters and setters, and
 * NNMi_LastUpdate has a second string, NNMi_LastUpdate___. reset clears every field after the
 * superclass has cleared its own. validate adds to the superclass's ActionErrors: byte-length
 * limits, two required-value checks, and date parsing that rewrites each valid date string in one
 * fixed pattern. The errors are keyed by names from DL_InterfaceConstants, which the class
 * implements so those names resolve unqualified.
 */
package com.hp.ov.activator.inventory.CRModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

 /**
  * Form bean for CRModel Functional Sub-Area Data Link Interface
  */
public class DL_InterfaceForm extends DL_TerminationPointForm implements DL_InterfaceConstants { 
  /**
   * Every value field starts as null and has a ___hide partner. This class only stores and clears
   * the ___hide strings; validate never reads them.
   */
  public String Type = null;
  public String Type___hide = null;

  public String ParentIf = null;
  public String ParentIf___hide = null;

  public String IPAddr = null;
  public String IPAddr___hide = null;

  public String Subtype = null;
  public String Subtype___hide = null;

  public String Encapsulation = null;
  public String Encapsulation___hide = null;

  public String Description = null;
  public String Description___hide = null;

  public String IFIndex = null;
  public String IFIndex___hide = null;

  public String ActivationState = null;
  public String ActivationState___hide = null;

  public String UsageState = null;
  public String UsageState___hide = null;

  public String VLANId = null;
  public String VLANId___hide = null;

  public String VLANMode = null;
  public String VLANMode___hide = null;

  public String DLCI = null;
  public String DLCI___hide = null;

  public String Timeslots = null;
  public String Timeslots___hide = null;

  public String NumberOfSlots = null;
  public String NumberOfSlots___hide = null;

  public String Bandwidth = null;
  public String Bandwidth___hide = null;

  public String LMIType = null;
  public String LMIType___hide = null;

  public String IntfType = null;
  public String IntfType___hide = null;

  public String BundleKey = null;
  public String BundleKey___hide = null;

  public String BundleId = null;
  public String BundleId___hide = null;

  public String NNMi_UUId = null;
  public String NNMi_UUId___hide = null;

  public String NNMi_LastUpdate = null;
  /**
   * A second date string tied to NNMi_LastUpdate. validate parses and rewrites it in the same
   * pattern but, unlike NNMi_LastUpdate, does not require it.
   */
  public String NNMi_LastUpdate___ = null;
  public String NNMi_LastUpdate___hide = null;

  /**
     * @return Type
     * 
     */
  public String getType() {
    return Type;
  }
  
  /**
     * Sets Type attribute.
     * 
     */
  public void setType(String Type) {
    this.Type = Type;
  }
    /**
     * @return Hidden status for Type
     */
  public String getType___hide() {
    return Type___hide;
  }
  
  /**
     * Sets hidden status for Type.
     */
  public void setType___hide(String hide) {
    this.Type___hide = hide;
  }
  
          
  /**
     * @return ParentIf
     * 
     */
  public String getParentif() {
    // Accessor names lower-case everything after the first letter, so JavaBeans introspection sees
    // the property "parentif", not "ParentIf". Request parameters and JSP tags that fill or read
    // it must use that spelling.
    return ParentIf;
  }
  
  /**
     * Sets ParentIf attribute.
     * 
     */
  public void setParentif(String ParentIf) {
    this.ParentIf = ParentIf;
  }
    /**
     * @return Hidden status for ParentIf
     */
  public String getParentif___hide() {
    return ParentIf___hide;
  }
  
  /**
     * Sets hidden status for ParentIf.
     */
  public void setParentif___hide(String hide) {
    this.ParentIf___hide = hide;
  }
  
          
  /**
     * @return IPAddr
     * 
     */
  public String getIpaddr() {
    // In the same way, this pair exposes the property "ipaddr" while the field keeps the name
    // IPAddr.
    return IPAddr;
  }
  
  /**
     * Sets IPAddr attribute.
     * 
     */
  public void setIpaddr(String IPAddr) {
    this.IPAddr = IPAddr;
  }
    /**
     * @return Hidden status for IPAddr
     */
  public String getIpaddr___hide() {
    return IPAddr___hide;
  }
  
  /**
     * Sets hidden status for IPAddr.
     */
  public void setIpaddr___hide(String hide) {
    this.IPAddr___hide = hide;
  }
  
          
  /**
     * @return Subtype
     * 
     */
  public String getSubtype() {
    return Subtype;
  }
  
  /**
     * Sets Subtype attribute.
     * 
     */
  public void setSubtype(String Subtype) {
    this.Subtype = Subtype;
  }
    /**
     * @return Hidden status for Subtype
     */
  public String getSubtype___hide() {
    return Subtype___hide;
  }
  
  /**
     * Sets hidden status for Subtype.
     */
  public void setSubtype___hide(String hide) {
    this.Subtype___hide = hide;
  }
  
          
  /**
     * @return Encapsulation
     * 
     */
  public String getEncapsulation() {
    return Encapsulation;
  }
  
  /**
     * Sets Encapsulation attribute.
     * 
     */
  public void setEncapsulation(String Encapsulation) {
    this.Encapsulation = Encapsulation;
  }
    /**
     * @return Hidden status for Encapsulation
     */
  public String getEncapsulation___hide() {
    return Encapsulation___hide;
  }
  
  /**
     * Sets hidden status for Encapsulation.
     */
  public void setEncapsulation___hide(String hide) {
    this.Encapsulation___hide = hide;
  }
  
          
  /**
     * @return Description
     * 
     */
  public String getDescription() {
    return Description;
  }
  
  /**
     * Sets Description attribute.
     * 
     */
  public void setDescription(String Description) {
    this.Description = Description;
  }
    /**
     * @return Hidden status for Description
     */
  public String getDescription___hide() {
    return Description___hide;
  }
  
  /**
     * Sets hidden status for Description.
     */
  public void setDescription___hide(String hide) {
    this.Description___hide = hide;
  }
  
          
  /**
     * @return IFIndex
     * 
     */
  public String getIfindex() {
    return IFIndex;
  }
  
  /**
     * Sets IFIndex attribute.
     * 
     */
  public void setIfindex(String IFIndex) {
    this.IFIndex = IFIndex;
  }
    /**
     * @return Hidden status for IFIndex
     */
  public String getIfindex___hide() {
    return IFIndex___hide;
  }
  
  /**
     * Sets hidden status for IFIndex.
     */
  public void setIfindex___hide(String hide) {
    this.IFIndex___hide = hide;
  }
  
          
  /**
     * @return ActivationState
     * 
     */
  public String getActivationstate() {
    return ActivationState;
  }
  
  /**
     * Sets ActivationState attribute.
     * 
     */
  public void setActivationstate(String ActivationState) {
    this.ActivationState = ActivationState;
  }
    /**
     * @return Hidden status for ActivationState
     */
  public String getActivationstate___hide() {
    return ActivationState___hide;
  }
  
  /**
     * Sets hidden status for ActivationState.
     */
  public void setActivationstate___hide(String hide) {
    this.ActivationState___hide = hide;
  }
  
          
  /**
     * @return UsageState
     * 
     */
  public String getUsagestate() {
    return UsageState;
  }
  
  /**
     * Sets UsageState attribute.
     * 
     */
  public void setUsagestate(String UsageState) {
    this.UsageState = UsageState;
  }
    /**
     * @return Hidden status for UsageState
     */
  public String getUsagestate___hide() {
    return UsageState___hide;
  }
  
  /**
     * Sets hidden status for UsageState.
     */
  public void setUsagestate___hide(String hide) {
    this.UsageState___hide = hide;
  }
  
          
  /**
     * @return VLANId
     * 
     */
  public String getVlanid() {
    // Exposes the property "vlanid" for the VLANId field. Its length check in validate is still
    // reported under the field name "VLANId".
    return VLANId;
  }
  
  /**
     * Sets VLANId attribute.
     * 
     */
  public void setVlanid(String VLANId) {
    this.VLANId = VLANId;
  }
    /**
     * @return Hidden status for VLANId
     */
  public String getVlanid___hide() {
    return VLANId___hide;
  }
  
  /**
     * Sets hidden status for VLANId.
     */
  public void setVlanid___hide(String hide) {
    this.VLANId___hide = hide;
  }
  
          
  /**
     * @return VLANMode
     * 
     */
  public String getVlanmode() {
    return VLANMode;
  }
  
  /**
     * Sets VLANMode attribute.
     * 
     */
  public void setVlanmode(String VLANMode) {
    this.VLANMode = VLANMode;
  }
    /**
     * @return Hidden status for VLANMode
     */
  public String getVlanmode___hide() {
    return VLANMode___hide;
  }
  
  /**
     * Sets hidden status for VLANMode.
     */
  public void setVlanmode___hide(String hide) {
    this.VLANMode___hide = hide;
  }
  
          
  /**
     * @return DLCI
     * 
     */
  public String getDlci() {
    return DLCI;
  }
  
  /**
     * Sets DLCI attribute.
     * 
     */
  public void setDlci(String DLCI) {
    this.DLCI = DLCI;
  }
    /**
     * @return Hidden status for DLCI
     */
  public String getDlci___hide() {
    return DLCI___hide;
  }
  
  /**
     * Sets hidden status for DLCI.
     */
  public void setDlci___hide(String hide) {
    this.DLCI___hide = hide;
  }
  
          
  /**
     * @return Timeslots
     * 
     */
  public String getTimeslots() {
    return Timeslots;
  }
  
  /**
     * Sets Timeslots attribute.
     * 
     */
  public void setTimeslots(String Timeslots) {
    this.Timeslots = Timeslots;
  }
    /**
     * @return Hidden status for Timeslots
     */
  public String getTimeslots___hide() {
    return Timeslots___hide;
  }
  
  /**
     * Sets hidden status for Timeslots.
     */
  public void setTimeslots___hide(String hide) {
    this.Timeslots___hide = hide;
  }
  
          
  /**
     * @return NumberOfSlots
     * 
     */
  public String getNumberofslots() {
    return NumberOfSlots;
  }
  
  /**
     * Sets NumberOfSlots attribute.
     * 
     */
  public void setNumberofslots(String NumberOfSlots) {
    this.NumberOfSlots = NumberOfSlots;
  }
    /**
     * @return Hidden status for NumberOfSlots
     */
  public String getNumberofslots___hide() {
    return NumberOfSlots___hide;
  }
  
  /**
     * Sets hidden status for NumberOfSlots.
     */
  public void setNumberofslots___hide(String hide) {
    this.NumberOfSlots___hide = hide;
  }
  
          
  /**
     * @return Bandwidth
     * 
     */
  public String getBandwidth() {
    return Bandwidth;
  }
  
  /**
     * Sets Bandwidth attribute.
     * 
     */
  public void setBandwidth(String Bandwidth) {
    this.Bandwidth = Bandwidth;
  }
    /**
     * @return Hidden status for Bandwidth
     */
  public String getBandwidth___hide() {
    return Bandwidth___hide;
  }
  
  /**
     * Sets hidden status for Bandwidth.
     */
  public void setBandwidth___hide(String hide) {
    this.Bandwidth___hide = hide;
  }
  
          
  /**
     * @return LMIType
     * 
     */
  public String getLmitype() {
    return LMIType;
  }
  
  /**
     * Sets LMIType attribute.
     * 
     */
  public void setLmitype(String LMIType) {
    this.LMIType = LMIType;
  }
    /**
     * @return Hidden status for LMIType
     */
  public String getLmitype___hide() {
    return LMIType___hide;
  }
  
  /**
     * Sets hidden status for LMIType.
     */
  public void setLmitype___hide(String hide) {
    this.LMIType___hide = hide;
  }
  
          
  /**
     * @return IntfType
     * 
     */
  public String getIntftype() {
    return IntfType;
  }
  
  /**
     * Sets IntfType attribute.
     * 
     */
  public void setIntftype(String IntfType) {
    this.IntfType = IntfType;
  }
    /**
     * @return Hidden status for IntfType
     */
  public String getIntftype___hide() {
    return IntfType___hide;
  }
  
  /**
     * Sets hidden status for IntfType.
     */
  public void setIntftype___hide(String hide) {
    this.IntfType___hide = hide;
  }
  
          
  /**
     * @return BundleKey
     * 
     */
  public String getBundlekey() {
    return BundleKey;
  }
  
  /**
     * Sets BundleKey attribute.
     * 
     */
  public void setBundlekey(String BundleKey) {
    this.BundleKey = BundleKey;
  }
    /**
     * @return Hidden status for BundleKey
     */
  public String getBundlekey___hide() {
    return BundleKey___hide;
  }
  
  /**
     * Sets hidden status for BundleKey.
     */
  public void setBundlekey___hide(String hide) {
    this.BundleKey___hide = hide;
  }
  
          
  /**
     * @return BundleId
     * 
     */
  public String getBundleid() {
    return BundleId;
  }
  
  /**
     * Sets BundleId attribute.
     * 
     */
  public void setBundleid(String BundleId) {
    this.BundleId = BundleId;
  }
    /**
     * @return Hidden status for BundleId
     */
  public String getBundleid___hide() {
    return BundleId___hide;
  }
  
  /**
     * Sets hidden status for BundleId.
     */
  public void setBundleid___hide(String hide) {
    this.BundleId___hide = hide;
  }
  
          
  /**
     * @return NNMi_UUId
     * 
     */
  public String getNnmi_uuid() {
    // Exposes the property "nnmi_uuid" for the NNMi_UUId field, which validate treats as required.
    return NNMi_UUId;
  }
  
  /**
     * Sets NNMi_UUId attribute.
     * 
     */
  public void setNnmi_uuid(String NNMi_UUId) {
    this.NNMi_UUId = NNMi_UUId;
  }
    /**
     * @return Hidden status for NNMi_UUId
     */
  public String getNnmi_uuid___hide() {
    return NNMi_UUId___hide;
  }
  
  /**
     * Sets hidden status for NNMi_UUId.
     */
  public void setNnmi_uuid___hide(String hide) {
    this.NNMi_UUId___hide = hide;
  }
  
          
  /**
     * @return NNMi_LastUpdate
     * 
     */
  public String getNnmi_lastupdate() {
    return NNMi_LastUpdate;
  }
  
  /**
     * Sets NNMi_LastUpdate attribute.
     * 
     */
  public void setNnmi_lastupdate(String NNMi_LastUpdate) {
    this.NNMi_LastUpdate = NNMi_LastUpdate;
  }
    
      /**
       * Exposes the property "nnmi_lastupdate___", so a request can fill NNMi_LastUpdate___ like
       * the other fields.
       */
      public String getNnmi_lastupdate___() {
        return NNMi_LastUpdate___;
      }
      
      public void setNnmi_lastupdate___( String NNMi_LastUpdate___ ) {
        this.NNMi_LastUpdate___ = NNMi_LastUpdate___;
      }
        
     /**
     * @return Hidden status for NNMi_LastUpdate
     */
  public String getNnmi_lastupdate___hide() {
    // The ___hide string for the date field. There is no separate ___hide for NNMi_LastUpdate___.
    return NNMi_LastUpdate___hide;
  }
  
  /**
     * Sets hidden status for NNMi_LastUpdate.
     */
  public void setNnmi_lastupdate___hide(String hide) {
    this.NNMi_LastUpdate___hide = hide;
  }
  
      
    /**
     * Resets the form fields to null.
     * @see org.apache.struts.action.ActionForm#reset(ActionMapping, HttpServletRequest)
     */
    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
      // The superclass reset runs first so its inherited fields are cleared too. Struts calls
      // reset before filling the form from a request, so a reused instance starts from nulls, and
      // any field the request omits stays null instead of keeping an earlier value.
      super.reset(mapping, request);
      this.Type = null;
      this.Type___hide = null;
      this.ParentIf = null;
      this.ParentIf___hide = null;
      this.IPAddr = null;
      this.IPAddr___hide = null;
      this.Subtype = null;
      this.Subtype___hide = null;
      this.Encapsulation = null;
      this.Encapsulation___hide = null;
      this.Description = null;
      this.Description___hide = null;
      this.IFIndex = null;
      this.IFIndex___hide = null;
      this.ActivationState = null;
      this.ActivationState___hide = null;
      this.UsageState = null;
      this.UsageState___hide = null;
      this.VLANId = null;
      this.VLANId___hide = null;
      this.VLANMode = null;
      this.VLANMode___hide = null;
      this.DLCI = null;
      this.DLCI___hide = null;
      this.Timeslots = null;
      this.Timeslots___hide = null;
      this.NumberOfSlots = null;
      this.NumberOfSlots___hide = null;
      this.Bandwidth = null;
      this.Bandwidth___hide = null;
      this.LMIType = null;
      this.LMIType___hide = null;
      this.IntfType = null;
      this.IntfType___hide = null;
      this.BundleKey = null;
      this.BundleKey___hide = null;
      this.BundleId = null;
      this.BundleId___hide = null;
      this.NNMi_UUId = null;
      this.NNMi_UUId___hide = null;
      // All three NNMi_LastUpdate strings are cleared together, including NNMi_LastUpdate___.
      this.NNMi_LastUpdate = null;
      this.NNMi_LastUpdate___ = null;
      this.NNMi_LastUpdate___hide = null;
      
      
      
    }
    
    /**
     * Validates the properties.
     * @see org.apache.struts.action.ActionForm#validate(ActionMapping, HttpServletRequest)
     */
    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
      
      // SimpleDateFormat is lenient by default, so out-of-range parts roll over: a day of 32 in
      // January parses as the 1st of February. A SimpleDateFormat instance must not be shared
      // across threads; this one is created per call and stays local to it.
      SimpleDateFormat formatter = new SimpleDateFormat ("dd-MM-yyyy HH:mm:ss");
      
      
      
      // Starts from the superclass's errors, so its checks and these share one ActionErrors. No
      // check below stops early, so one submit can report several errors, and two of them can fall
      // under the same property.
      ActionErrors errors = super.validate(mapping, request);
      
          if((this.NNMi_Id != null)){
              // The limit is on bytes from getBytes(), which uses the platform default charset,
              // not on characters. Under UTF-8, 150 two-byte characters make 300 bytes and fail,
              // while 200 ASCII characters pass. A null value skips the check.
              if (this.NNMi_Id.getBytes().length > 200 ) {
                  // The six checks for inherited fields use literal property names, because the
                  // constants interface has no _FIELD values for them.
                  errors.add("NNMi_Id", new ActionMessage(DL_InterfaceConstants.NNMI_ID____STRINGLENGTHERROR));
              }
          }
          if((this.Name != null)){
              if (this.Name.getBytes().length > 200 ) {
                  errors.add("Name", new ActionMessage(DL_InterfaceConstants.NAME____STRINGLENGTHERROR));
              }
          }
          if((this.NE_NNMi_Id != null)){
              if (this.NE_NNMi_Id.getBytes().length > 200 ) {
                  errors.add("NE_NNMi_Id", new ActionMessage(DL_InterfaceConstants.NE_NNMI_ID____STRINGLENGTHERROR));
              }
          }
          if((this.EC_NNMi_Id != null)){
              if (this.EC_NNMi_Id.getBytes().length > 200 ) {
                  errors.add("EC_NNMi_Id", new ActionMessage(DL_InterfaceConstants.EC_NNMI_ID____STRINGLENGTHERROR));
              }
          }
          if((this.State != null)){
              if (this.State.getBytes().length > 200 ) {
                  errors.add("State", new ActionMessage(DL_InterfaceConstants.STATE____STRINGLENGTHERROR));
              }
          }
          if((this.StateName != null)){
              if (this.StateName.getBytes().length > 200 ) {
                  errors.add("StateName", new ActionMessage(DL_InterfaceConstants.STATENAME____STRINGLENGTHERROR));
              }
          }
          // From here on, each field declared in this class gets the same 200-byte check, keyed by
          // its _FIELD constant. An empty string is 0 bytes and passes.
          if((this.Type != null)){
              if (this.Type.getBytes().length > 200 ) {
                  errors.add(TYPE_FIELD, new ActionMessage(TYPE____STRINGLENGTHERROR));
              }
          }
          if((this.ParentIf != null)){
              if (this.ParentIf.getBytes().length > 200 ) {
                  errors.add(PARENTIF_FIELD, new ActionMessage(PARENTIF____STRINGLENGTHERROR));
              }
          }
          if((this.IPAddr != null)){
              if (this.IPAddr.getBytes().length > 200 ) {
                  errors.add(IPADDR_FIELD, new ActionMessage(IPADDR____STRINGLENGTHERROR));
              }
          }
          if((this.Subtype != null)){
              if (this.Subtype.getBytes().length > 200 ) {
                  errors.add(SUBTYPE_FIELD, new ActionMessage(SUBTYPE____STRINGLENGTHERROR));
              }
          }
          if((this.Encapsulation != null)){
              if (this.Encapsulation.getBytes().length > 200 ) {
                  errors.add(ENCAPSULATION_FIELD, new ActionMessage(ENCAPSULATION____STRINGLENGTHERROR));
              }
          }
          if((this.Description != null)){
              if (this.Description.getBytes().length > 200 ) {
                  errors.add(DESCRIPTION_FIELD, new ActionMessage(DESCRIPTION____STRINGLENGTHERROR));
              }
          }
          if((this.IFIndex != null)){
              if (this.IFIndex.getBytes().length > 200 ) {
                  errors.add(IFINDEX_FIELD, new ActionMessage(IFINDEX____STRINGLENGTHERROR));
              }
          }
          if((this.ActivationState != null)){
              if (this.ActivationState.getBytes().length > 200 ) {
                  errors.add(ACTIVATIONSTATE_FIELD, new ActionMessage(ACTIVATIONSTATE____STRINGLENGTHERROR));
              }
          }
          if((this.UsageState != null)){
              if (this.UsageState.getBytes().length > 200 ) {
                  errors.add(USAGESTATE_FIELD, new ActionMessage(USAGESTATE____STRINGLENGTHERROR));
              }
          }
          if((this.VLANId != null)){
              if (this.VLANId.getBytes().length > 200 ) {
                  errors.add(VLANID_FIELD, new ActionMessage(VLANID____STRINGLENGTHERROR));
              }
          }
          if((this.VLANMode != null)){
              if (this.VLANMode.getBytes().length > 200 ) {
                  errors.add(VLANMODE_FIELD, new ActionMessage(VLANMODE____STRINGLENGTHERROR));
              }
          }
          if((this.DLCI != null)){
              if (this.DLCI.getBytes().length > 200 ) {
                  errors.add(DLCI_FIELD, new ActionMessage(DLCI____STRINGLENGTHERROR));
              }
          }
          if((this.Timeslots != null)){
              if (this.Timeslots.getBytes().length > 200 ) {
                  errors.add(TIMESLOTS_FIELD, new ActionMessage(TIMESLOTS____STRINGLENGTHERROR));
              }
          }
          if((this.NumberOfSlots != null)){
              if (this.NumberOfSlots.getBytes().length > 200 ) {
                  errors.add(NUMBEROFSLOTS_FIELD, new ActionMessage(NUMBEROFSLOTS____STRINGLENGTHERROR));
              }
          }
          if((this.Bandwidth != null)){
              if (this.Bandwidth.getBytes().length > 200 ) {
                  errors.add(BANDWIDTH_FIELD, new ActionMessage(BANDWIDTH____STRINGLENGTHERROR));
              }
          }
          if((this.LMIType != null)){
              if (this.LMIType.getBytes().length > 200 ) {
                  errors.add(LMITYPE_FIELD, new ActionMessage(LMITYPE____STRINGLENGTHERROR));
              }
          }
          if((this.IntfType != null)){
              if (this.IntfType.getBytes().length > 200 ) {
                  errors.add(INTFTYPE_FIELD, new ActionMessage(INTFTYPE____STRINGLENGTHERROR));
              }
          }
          if((this.BundleKey != null)){
              if (this.BundleKey.getBytes().length > 200 ) {
                  errors.add(BUNDLEKEY_FIELD, new ActionMessage(BUNDLEKEY____STRINGLENGTHERROR));
              }
          }
          if((this.BundleId != null)){
              if (this.BundleId.getBytes().length > 200 ) {
                  errors.add(BUNDLEID_FIELD, new ActionMessage(BUNDLEID____STRINGLENGTHERROR));
              }
          }
          if((this.NNMi_UUId != null)){
              if (this.NNMi_UUId.getBytes().length > 200 ) {
                  errors.add(NNMI_UUID_FIELD, new ActionMessage(NNMI_UUID____STRINGLENGTHERROR));
              }
          }
          
          // NNMi_UUId is the only plain field that is required: null or "" adds NNMI_UUID_EMPTY. A
          // value of spaces only is not equal to "" and passes, and an over-long value can get
          // both a length error and no empty error.
          if (((this.NNMi_UUId == null) || (this.NNMi_UUId.equals("")))) {
              errors.add(NNMI_UUID_FIELD, new ActionMessage(NNMI_UUID_EMPTY));
          }
          
          // The parsed Date values live only in these locals; the form keeps strings, not Date
          // objects.
          Date NNMi_LastUpdate_parsed;
          
          NNMi_LastUpdate_parsed = null;
          
          
          // Holds the parsed NNMi_LastUpdate___ value, again only long enough to re-format it.
          Date NNMi_LastUpdate_Between_ParsedLast = null;
          
          // If the value is null or "", NNMI_LASTUPDATE_EMPTY is added, and the guard on the next
          // block skips parsing. An empty date therefore gets exactly one error.
          if (((this.NNMi_LastUpdate == null) || (this.NNMi_LastUpdate.equals(""))) ) {
              errors.add(NNMI_LASTUPDATE_FIELD, new ActionMessage(NNMI_LASTUPDATE_EMPTY));
          }
          
          if ((this.NNMi_LastUpdate != null) && (!(this.NNMi_LastUpdate.equals(""))) ) {
              try {
                  // trim removes surrounding spaces first. DateFormat.parse(String) reads from the
                  // start and may stop before the end, so trailing text after a full date is
                  // accepted here.
                  NNMi_LastUpdate_parsed = formatter.parse(this.NNMi_LastUpdate.trim());
                  // Writing the formatted value back normalises the string. A one-digit day or
                  // month gains its leading zero, trailing text is dropped, and a rolled-over date
                  // is stored in its adjusted form, so later code reading the field sees this
                  // fixed text.
                  this.NNMi_LastUpdate = formatter.format(NNMi_LastUpdate_parsed);
              } catch (Exception e ) {
                  // Any exception, including ParseException for text that matches no date, adds
                  // the format error and leaves the field as submitted.
                  errors.add(NNMI_LASTUPDATE_FIELD, new ActionMessage(NNMI_LASTUPDATE_DATE_FORMAT_ERROR));
              }
          }
          
          
          // NNMi_LastUpdate___ is optional: null or "" skips it without error. Otherwise it is
          // parsed, trimmed and rewritten the same way as NNMi_LastUpdate.
          if ((this.NNMi_LastUpdate___ != null) && (!(this.NNMi_LastUpdate___.equals("")))) {
                  try {
                      NNMi_LastUpdate_Between_ParsedLast = formatter.parse(this.NNMi_LastUpdate___.trim());
                      this.NNMi_LastUpdate___ = formatter.format(NNMi_LastUpdate_Between_ParsedLast);
                  } catch (Exception e ) {
                      // This failure has its own key but is filed under NNMI_LASTUPDATE_FIELD, so
                      // errors for either date string appear at the NNMi_LastUpdate property.
                      errors.add(NNMI_LASTUPDATE_FIELD, new ActionMessage(NNMI_LASTUPDATE____DATE_FORMAT_ERROR));
                  }
              
          }
          
          
      // Returns everything collected. Struts treats a non-empty collection as failed validation
      // and sends the request back to the mapping's input page.
      return errors;
    }
    
}
