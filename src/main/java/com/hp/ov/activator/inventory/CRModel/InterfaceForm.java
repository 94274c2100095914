/*
 * Holds the submitted text of an interface record as a Struts form bean, adding interface
 * attributes to the fields inherited from TerminationPointForm. Every attribute is a public String
 * with a ___hide companion, and NNMi_LastUpdate also has a ___ companion. All of these start null,
 * and reset clears them again after the parent's reset. validate appends to the parent's errors:
 * it caps text fields at 200 bytes, requires Name, and parses both last-update strings with one
 * dd-MM-yyyy HH:mm:ss pattern, writing each back in that pattern when it parses.
 */
package com.hp.ov.activator.inventory.CRModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Because this extends TerminationPointForm, the fields TerminationPointId, Name, NE_Id, EC_Id and
 * State that validate checks come from the parent rather than from this class.
 */
public class InterfaceForm extends TerminationPointForm implements InterfaceConstants {
  /**
   * Each attribute pairs a value field with a ___hide field of the same stem. The hide fields are
   * stored, cleared and exposed through accessors here, but validate never reads them, so any
   * content in them passes.
   */
  public String Type=null;
  public String Type___hide=null;
  public String ParentIf=null;
  public String ParentIf___hide=null;
  public String IPAddr=null;
  public String IPAddr___hide=null;
  public String Subtype=null;
  public String Subtype___hide=null;
  public String Encapsulation=null;
  public String Encapsulation___hide=null;
  public String Description=null;
  public String Description___hide=null;
  public String IFIndex=null;
  public String IFIndex___hide=null;
  public String ActivationState=null;
  public String ActivationState___hide=null;
  public String OriginalActivationState=null;
  public String OriginalActivationState___hide=null;
  public String UsageState=null;
  public String UsageState___hide=null;
  public String VLANId=null;
  public String VLANId___hide=null;
  public String VLANMode=null;
  public String VLANMode___hide=null;
  public String DLCI=null;
  public String DLCI___hide=null;
  public String Timeslots=null;
  public String Timeslots___hide=null;
  public String NumberOfSlots=null;
  public String NumberOfSlots___hide=null;
  public String Bandwidth=null;
  public String Bandwidth___hide=null;
  public String LMIType=null;
  public String LMIType___hide=null;
  public String IntfType=null;
  public String IntfType___hide=null;
  public String BundleKey=null;
  public String BundleKey___hide=null;
  public String BundleId=null;
  public String BundleId___hide=null;
  public String NNMi_UUId=null;
  public String NNMi_UUId___hide=null;
  public String NNMi_Id=null;
  public String NNMi_Id___hide=null;
  public String NNMi_LastUpdate=null;
  /**
   * This is the second last-update value and is distinct from the hide field below. validate
   * parses it and writes it back with the same date pattern as NNMi_LastUpdate, and files its
   * error under the NNMi_LastUpdate key.
   */
  public String NNMi_LastUpdate___=null;
  public String NNMi_LastUpdate___hide=null;
  public String States=null;
  public String States___hide=null;
  /**
   * The field initializers already make every attribute null, so construction only has to run the
   * parent constructor.
   */
  public InterfaceForm() { super(); }

  public String getType() { return Type; }
  public void setType(String aValue) { Type=aValue; }
  public String getType___hide() { return Type___hide; }
  public void setType___hide(String aValue) { Type___hide=aValue; }

  /**
   * Accessor names lowercase everything after the first letter of the field name (getParentif for
   * ParentIf). Under JavaBeans naming the property is therefore parentif, not parentIf, and form
   * tags or request parameters must use that spelling.
   */
  public String getParentif() { return ParentIf; }
  public void setParentif(String aValue) { ParentIf=aValue; }
  public String getParentif___hide() { return ParentIf___hide; }
  public void setParentif___hide(String aValue) { ParentIf___hide=aValue; }

  public String getIpaddr() { return IPAddr; }
  public void setIpaddr(String aValue) { IPAddr=aValue; }
  public String getIpaddr___hide() { return IPAddr___hide; }
  public void setIpaddr___hide(String aValue) { IPAddr___hide=aValue; }

  public String getSubtype() { return Subtype; }
  public void setSubtype(String aValue) { Subtype=aValue; }
  public String getSubtype___hide() { return Subtype___hide; }
  public void setSubtype___hide(String aValue) { Subtype___hide=aValue; }

  public String getEncapsulation() { return Encapsulation; }
  public void setEncapsulation(String aValue) { Encapsulation=aValue; }
  public String getEncapsulation___hide() { return Encapsulation___hide; }
  public void setEncapsulation___hide(String aValue) { Encapsulation___hide=aValue; }

  public String getDescription() { return Description; }
  public void setDescription(String aValue) { Description=aValue; }
  public String getDescription___hide() { return Description___hide; }
  public void setDescription___hide(String aValue) { Description___hide=aValue; }

  public String getIfindex() { return IFIndex; }
  public void setIfindex(String aValue) { IFIndex=aValue; }
  public String getIfindex___hide() { return IFIndex___hide; }
  public void setIfindex___hide(String aValue) { IFIndex___hide=aValue; }

  public String getActivationstate() { return ActivationState; }
  public void setActivationstate(String aValue) { ActivationState=aValue; }
  public String getActivationstate___hide() { return ActivationState___hide; }
  public void setActivationstate___hide(String aValue) { ActivationState___hide=aValue; }

  public String getOriginalactivationstate() { return OriginalActivationState; }
  public void setOriginalactivationstate(String aValue) { OriginalActivationState=aValue; }
  public String getOriginalactivationstate___hide() { return OriginalActivationState___hide; }
  public void setOriginalactivationstate___hide(String aValue) { OriginalActivationState___hide=aValue; }

  public String getUsagestate() { return UsageState; }
  public void setUsagestate(String aValue) { UsageState=aValue; }
  public String getUsagestate___hide() { return UsageState___hide; }
  public void setUsagestate___hide(String aValue) { UsageState___hide=aValue; }

  public String getVlanid() { return VLANId; }
  public void setVlanid(String aValue) { VLANId=aValue; }
  public String getVlanid___hide() { return VLANId___hide; }
  public void setVlanid___hide(String aValue) { VLANId___hide=aValue; }

  public String getVlanmode() { return VLANMode; }
  public void setVlanmode(String aValue) { VLANMode=aValue; }
  public String getVlanmode___hide() { return VLANMode___hide; }
  public void setVlanmode___hide(String aValue) { VLANMode___hide=aValue; }

  public String getDlci() { return DLCI; }
  public void setDlci(String aValue) { DLCI=aValue; }
  public String getDlci___hide() { return DLCI___hide; }
  public void setDlci___hide(String aValue) { DLCI___hide=aValue; }

  public String getTimeslots() { return Timeslots; }
  public void setTimeslots(String aValue) { Timeslots=aValue; }
  public String getTimeslots___hide() { return Timeslots___hide; }
  public void setTimeslots___hide(String aValue) { Timeslots___hide=aValue; }

  public String getNumberofslots() { return NumberOfSlots; }
  public void setNumberofslots(String aValue) { NumberOfSlots=aValue; }
  public String getNumberofslots___hide() { return NumberOfSlots___hide; }
  public void setNumberofslots___hide(String aValue) { NumberOfSlots___hide=aValue; }

  public String getBandwidth() { return Bandwidth; }
  public void setBandwidth(String aValue) { Bandwidth=aValue; }
  public String getBandwidth___hide() { return Bandwidth___hide; }
  public void setBandwidth___hide(String aValue) { Bandwidth___hide=aValue; }

  public String getLmitype() { return LMIType; }
  public void setLmitype(String aValue) { LMIType=aValue; }
  public String getLmitype___hide() { return LMIType___hide; }
  public void setLmitype___hide(String aValue) { LMIType___hide=aValue; }

  public String getIntftype() { return IntfType; }
  public void setIntftype(String aValue) { IntfType=aValue; }
  public String getIntftype___hide() { return IntfType___hide; }
  public void setIntftype___hide(String aValue) { IntfType___hide=aValue; }

  public String getBundlekey() { return BundleKey; }
  public void setBundlekey(String aValue) { BundleKey=aValue; }
  public String getBundlekey___hide() { return BundleKey___hide; }
  public void setBundlekey___hide(String aValue) { BundleKey___hide=aValue; }

  public String getBundleid() { return BundleId; }
  public void setBundleid(String aValue) { BundleId=aValue; }
  public String getBundleid___hide() { return BundleId___hide; }
  public void setBundleid___hide(String aValue) { BundleId___hide=aValue; }

  public String getNnmi_uuid() { return NNMi_UUId; }
  public void setNnmi_uuid(String aValue) { NNMi_UUId=aValue; }
  public String getNnmi_uuid___hide() { return NNMi_UUId___hide; }
  public void setNnmi_uuid___hide(String aValue) { NNMi_UUId___hide=aValue; }

  public String getNnmi_id() { return NNMi_Id; }
  public void setNnmi_id(String aValue) { NNMi_Id=aValue; }
  public String getNnmi_id___hide() { return NNMi_Id___hide; }
  public void setNnmi_id___hide(String aValue) { NNMi_Id___hide=aValue; }

  /**
   * The ___ accessors expose the second last-update value as its own property, nnmi_lastupdate___,
   * separate from nnmi_lastupdate and nnmi_lastupdate___hide.
   */
  public String getNnmi_lastupdate() { return NNMi_LastUpdate; }
  public void setNnmi_lastupdate(String aValue) { NNMi_LastUpdate=aValue; }
  public String getNnmi_lastupdate___() { return NNMi_LastUpdate___; }
  public void setNnmi_lastupdate___(String aValue) { NNMi_LastUpdate___=aValue; }
  public String getNnmi_lastupdate___hide() { return NNMi_LastUpdate___hide; }
  public void setNnmi_lastupdate___hide(String aValue) { NNMi_LastUpdate___hide=aValue; }

  public String getStates() { return States; }
  public void setStates(String aValue) { States=aValue; }
  public String getStates___hide() { return States___hide; }
  public void setStates___hide(String aValue) { States___hide=aValue; }

  /**
   * Struts calls reset before copying request parameters into the form. Nulling every field here
   * means a parameter missing from a request leaves its field null, instead of keeping a value
   * left over from an earlier request on a reused form instance.
   */
  public void reset(ActionMapping mapping, HttpServletRequest request) {
    // This runs first so the inherited fields are reset by the parent's own logic before this
    // class clears its attributes.
    super.reset(mapping,request);
        Type=null;
        Type___hide=null;
        ParentIf=null;
        ParentIf___hide=null;
        IPAddr=null;
        IPAddr___hide=null;
        Subtype=null;
        Subtype___hide=null;
        Encapsulation=null;
        Encapsulation___hide=null;
        Description=null;
        Description___hide=null;
        IFIndex=null;
        IFIndex___hide=null;
        ActivationState=null;
        ActivationState___hide=null;
        OriginalActivationState=null;
        OriginalActivationState___hide=null;
        UsageState=null;
        UsageState___hide=null;
        VLANId=null;
        VLANId___hide=null;
        VLANMode=null;
        VLANMode___hide=null;
        DLCI=null;
        DLCI___hide=null;
        Timeslots=null;
        Timeslots___hide=null;
        NumberOfSlots=null;
        NumberOfSlots___hide=null;
        Bandwidth=null;
        Bandwidth___hide=null;
        LMIType=null;
        LMIType___hide=null;
        IntfType=null;
        IntfType___hide=null;
        BundleKey=null;
        BundleKey___hide=null;
        BundleId=null;
        BundleId___hide=null;
        NNMi_UUId=null;
        NNMi_UUId___hide=null;
        NNMi_Id=null;
        NNMi_Id___hide=null;
        NNMi_LastUpdate=null;
        NNMi_LastUpdate___=null;
        NNMi_LastUpdate___hide=null;
        States=null;
        States___hide=null;
    }

  /**
   * Appends this class's checks to whatever the parent reports and returns the combined list. An
   * empty result lets Struts go on to the action. Every check runs even after an earlier one
   * fails, so a single submission can collect messages for many fields at once.
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    // A new formatter is built on each call rather than shared, because SimpleDateFormat keeps
    // mutable parse state. The pattern is day-month-year with a 24-hour clock, and parsing is
    // lenient by default.
    SimpleDateFormat sformatter = new SimpleDateFormat ("dd-MM-yyyy HH:mm:ss");
    // The checks below add to this list, so the parent's own results stay in the returned errors.
    ActionErrors errors = super.validate(mapping,request);
            
    // Limits count the bytes from getBytes in the platform default charset, not characters. Under
    // UTF-8, a value of 100 two-byte characters is 200 bytes and passes, while 101 such characters
    // make 202 bytes and fail. The inherited fields are checked here too.
    if (TerminationPointId!=null && TerminationPointId.getBytes().length>200) 
      errors.add("TerminationPointId", new ActionMessage("terminationpointid.error.stringlength"));
    if (Name!=null && Name.getBytes().length>200) 
      errors.add("Name", new ActionMessage("name.error.stringlength"));
    // Name is the only field this method requires. Null and the empty string both fail, but a
    // value made only of spaces passes. A Name over 200 bytes can never be empty, so at most one
    // of the two Name messages comes from this method.
    if (Name==null || Name.equals(""))
        errors.add("Name",new ActionMessage("name.error.empty"));
    if (NE_Id!=null && NE_Id.getBytes().length>200) 
      errors.add("NE_Id", new ActionMessage("ne_id.error.stringlength"));
    if (EC_Id!=null && EC_Id.getBytes().length>200) 
      errors.add("EC_Id", new ActionMessage("ec_id.error.stringlength"));
    if (State!=null && State.getBytes().length>200) 
      errors.add("State", new ActionMessage("state.error.stringlength"));
    // From here on, each interface attribute gets the same optional 200-byte cap. Null means the
    // field was not submitted and is accepted.
    if (Type!=null && Type.getBytes().length>200) 
      errors.add("Type", new ActionMessage("type.error.stringlength"));
    if (ParentIf!=null && ParentIf.getBytes().length>200) 
      errors.add("ParentIf", new ActionMessage("parentif.error.stringlength"));
    if (IPAddr!=null && IPAddr.getBytes().length>200) 
      errors.add("IPAddr", new ActionMessage("ipaddr.error.stringlength"));
    if (Subtype!=null && Subtype.getBytes().length>200) 
      errors.add("Subtype", new ActionMessage("subtype.error.stringlength"));
    if (Encapsulation!=null && Encapsulation.getBytes().length>200) 
      errors.add("Encapsulation", new ActionMessage("encapsulation.error.stringlength"));
    if (Description!=null && Description.getBytes().length>200) 
      errors.add("Description", new ActionMessage("description.error.stringlength"));
    if (IFIndex!=null && IFIndex.getBytes().length>200) 
      errors.add("IFIndex", new ActionMessage("ifindex.error.stringlength"));
    if (ActivationState!=null && ActivationState.getBytes().length>200) 
      errors.add("ActivationState", new ActionMessage("activationstate.error.stringlength"));
    if (OriginalActivationState!=null && OriginalActivationState.getBytes().length>200) 
      errors.add("OriginalActivationState", new ActionMessage("originalactivationstate.error.stringlength"));
    if (UsageState!=null && UsageState.getBytes().length>200) 
      errors.add("UsageState", new ActionMessage("usagestate.error.stringlength"));
    if (VLANId!=null && VLANId.getBytes().length>200) 
      errors.add("VLANId", new ActionMessage("vlanid.error.stringlength"));
    if (VLANMode!=null && VLANMode.getBytes().length>200) 
      errors.add("VLANMode", new ActionMessage("vlanmode.error.stringlength"));
    if (DLCI!=null && DLCI.getBytes().length>200) 
      errors.add("DLCI", new ActionMessage("dlci.error.stringlength"));
    if (Timeslots!=null && Timeslots.getBytes().length>200) 
      errors.add("Timeslots", new ActionMessage("timeslots.error.stringlength"));
    if (NumberOfSlots!=null && NumberOfSlots.getBytes().length>200) 
      errors.add("NumberOfSlots", new ActionMessage("numberofslots.error.stringlength"));
    if (Bandwidth!=null && Bandwidth.getBytes().length>200) 
      errors.add("Bandwidth", new ActionMessage("bandwidth.error.stringlength"));
    if (LMIType!=null && LMIType.getBytes().length>200) 
      errors.add("LMIType", new ActionMessage("lmitype.error.stringlength"));
    if (IntfType!=null && IntfType.getBytes().length>200) 
      errors.add("IntfType", new ActionMessage("intftype.error.stringlength"));
    if (BundleKey!=null && BundleKey.getBytes().length>200) 
      errors.add("BundleKey", new ActionMessage("bundlekey.error.stringlength"));
    if (BundleId!=null && BundleId.getBytes().length>200) 
      errors.add("BundleId", new ActionMessage("bundleid.error.stringlength"));
    if (NNMi_UUId!=null && NNMi_UUId.getBytes().length>200) 
      errors.add("NNMi_UUId", new ActionMessage("nnmi_uuid.error.stringlength"));
    if (NNMi_Id!=null && NNMi_Id.getBytes().length>200) 
      errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength"));

    // The parsed dates are kept only long enough to write the text back in canonical form.
    Date nnmi_lastupdate = null;
    Date nnmi_lastupdate___ = null;

    // Empty text is accepted as no date. Otherwise the trimmed text is parsed and formatted back
    // into the field, which normalizes it. A day typed as 5 comes back as 05. Because parsing is
    // lenient, a day of 32 rolls into the next month instead of failing. Text after a complete
    // date is dropped by the rewrite.
    if ( NNMi_LastUpdate!=null && !NNMi_LastUpdate.equals("")) {
      try {
      nnmi_lastupdate = sformatter.parse(NNMi_LastUpdate.trim());
      NNMi_LastUpdate = sformatter.format(nnmi_lastupdate);
      }catch( Exception e ) {
        // On a parse failure the field keeps the user's original text unchanged, and only the
        // dateformat message is added.
        errors.add("NNMi_LastUpdate",new ActionMessage("nnmi_lastupdate.error.dateformat"));
      }
    }
    // The second value gets the same normalization. Its error is filed under NNMi_LastUpdate with
    // its own message key, so messages for both values attach to one field name.
    if ( NNMi_LastUpdate___!=null && !NNMi_LastUpdate___.equals("") ) {
      try{
      nnmi_lastupdate___ = sformatter.parse(NNMi_LastUpdate___.trim());
      NNMi_LastUpdate___ = sformatter.format(nnmi_lastupdate___);
      }catch( Exception e ) {
        errors.add("NNMi_LastUpdate",new ActionMessage("nnmi_lastupdate___.error.dateformat"));
      }
    }
    // States gets the same optional 200-byte cap as the other attributes, even though it is
    // checked after the dates.
    if (States!=null && States.getBytes().length>200) 
      errors.add("States", new ActionMessage("states.error.stringlength"));

    return errors;
    }
}
