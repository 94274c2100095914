/*
 * Form bean for a range record with a start and an end value, holding each submitted value as raw
 * text with a ___hide companion, and a ___ companion for the start and end values. Struts calls
 * reset, copies request parameters in through the setters, then calls validate, which adds one
 * ActionMessage per failed rule to an ActionErrors. Usage, Allocation, StartValue, EndValue and
 * Region are required, and VlanRangeID and Description are only length-checked. validate also
 * rewrites StartValue, EndValue and their ___ companions as normalized number strings, so the
 * action that runs next sees the parsed form.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class VlanRangeForm extends org.apache.struts.action.ActionForm implements VlanRangeConstants {
  /**
   * The getters and setters lowercase the rest of each name, so the JavaBeans property names are
   * "vlanrangeid", "startvalue___hide" and so on, while validate files errors under the field
   * spelling, e.g. "VlanRangeID".
   */
  public String VlanRangeID            = null;
  public String VlanRangeID___hide     = null;

  public String Usage                  = null;
  public String Usage___hide           = null;

  public String Allocation             = null;
  public String Allocation___hide      = null;

  public String StartValue             = null;
  public String StartValue___          = null;
  public String StartValue___hide      = null;

  public String EndValue               = null;
  public String EndValue___            = null;
  public String EndValue___hide        = null;

  public String Description            = null;
  public String Description___hide     = null;

  public String Region                 = null;
  public String Region___hide          = null;


  public String getVlanrangeid() {
    return VlanRangeID;
  }

  public void setVlanrangeid(String vlanrangeid) {
    this.VlanRangeID = vlanrangeid;
  }

  public String getVlanrangeid___hide() {
    return VlanRangeID___hide;
  }

  public void setVlanrangeid___hide(String vlanrangeid___hide) {
    this.VlanRangeID___hide = vlanrangeid___hide;
  }

  public String getUsage() {
    return Usage;
  }

  public void setUsage(String usage) {
    this.Usage = usage;
  }

  public String getUsage___hide() {
    return Usage___hide;
  }

  public void setUsage___hide(String usage___hide) {
    this.Usage___hide = usage___hide;
  }

  public String getAllocation() {
    return Allocation;
  }

  public void setAllocation(String allocation) {
    this.Allocation = allocation;
  }

  public String getAllocation___hide() {
    return Allocation___hide;
  }

  public void setAllocation___hide(String allocation___hide) {
    this.Allocation___hide = allocation___hide;
  }

  public String getStartvalue() {
    return StartValue;
  }

  public void setStartvalue(String startvalue) {
    this.StartValue = startvalue;
  }

  public String getStartvalue___() {
    return StartValue___;
  }

  public void setStartvalue___(String startvalue___) {
    this.StartValue___ = startvalue___;
  }

  public String getStartvalue___hide() {
    return StartValue___hide;
  }

  public void setStartvalue___hide(String startvalue___hide) {
    this.StartValue___hide = startvalue___hide;
  }

  public String getEndvalue() {
    return EndValue;
  }

  public void setEndvalue(String endvalue) {
    this.EndValue = endvalue;
  }

  public String getEndvalue___() {
    return EndValue___;
  }

  public void setEndvalue___(String endvalue___) {
    this.EndValue___ = endvalue___;
  }

  public String getEndvalue___hide() {
    return EndValue___hide;
  }

  public void setEndvalue___hide(String endvalue___hide) {
    this.EndValue___hide = endvalue___hide;
  }

  public String getDescription() {
    return Description;
  }

  public void setDescription(String description) {
    this.Description = description;
  }

  public String getDescription___hide() {
    return Description___hide;
  }

  public void setDescription___hide(String description___hide) {
    this.Description___hide = description___hide;
  }

  public String getRegion() {
    return Region;
  }

  public void setRegion(String region) {
    this.Region = region;
  }

  public String getRegion___hide() {
    return Region___hide;
  }

  public void setRegion___hide(String region___hide) {
    this.Region___hide = region___hide;
  }

  /**
   * Nulling every field after the superclass reset means a reused bean carries nothing over; a
   * parameter absent from the next request stays null, which validate treats as empty for the
   * required fields.
   */
  public void reset(ActionMapping mapping, HttpServletRequest request) {
  	super.reset(mapping, request);
    VlanRangeID        = null;
    VlanRangeID___hide = null;
    Usage              = null;
    Usage___hide       = null;
    Allocation         = null;
    Allocation___hide  = null;
    StartValue         = null;
    StartValue___      = null;
    StartValue___hide  = null;
    EndValue           = null;
    EndValue___        = null;
    EndValue___hide    = null;
    Description        = null;
    Description___hide = null;
    Region             = null;
    Region___hide      = null;
  }//end reset

  /**
   * Every check runs even after a failure, so one submission can collect several messages, some
   * under the same key: a StartValue___ format error is filed under "StartValue".
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
  	ActionErrors errors = new ActionErrors();

    // The limit counts bytes in the platform default charset, not characters, so under UTF-8 a
    // value of 150 two-byte characters (300 bytes) fails.
    if ((VlanRangeID!=null)&&(VlanRangeID.getBytes().length>200)) 
    	errors.add("VlanRangeID", new ActionMessage("vlanrangeid.error.stringlength"));

    if ((Usage!=null)&&(Usage.getBytes().length>200)) 
    	errors.add("Usage", new ActionMessage("usage.error.stringlength"));
    //Valida nao nulos !!!
    if((Usage==null)||(Usage.equals(""))) 
		  errors.add("Usage", new ActionMessage("usage.error.empty"));

    if ((Allocation!=null)&&(Allocation.getBytes().length>200)) 
    	errors.add("Allocation", new ActionMessage("allocation.error.stringlength"));
    //Valida nao nulos !!!
    if((Allocation==null)||(Allocation.equals(""))) 
		  errors.add("Allocation", new ActionMessage("allocation.error.empty"));

    try {
      // A value of only spaces is not blank here, but it trims to "", so parse throws and the
      // number-format error is reported instead of the empty error.
      if((StartValue==null)||(StartValue.equals(""))) 
        errors.add("StartValue", new ActionMessage("startvalue.error.empty"));
      if ((StartValue!=null)&&(!StartValue.equals(""))) {
        // NumberFormat uses the default locale and parses the longest leading number, ignoring
        // trailing text: with an English locale " 1,024 " becomes "1024", "12abc" becomes "12",
        // and "1.5" stays "1.5" because parse then returns a Double.
        StartValue = java.text.NumberFormat.getInstance().parse(StartValue.trim()).toString();
      }//end if
    } catch (Exception e) {
      errors.add("StartValue", new ActionMessage("startvalue.error.numberformat"));
    } //end try-catch
    // The ___ companion is optional: null or "" is skipped without error, and otherwise it is
    // trimmed, parsed and normalized like StartValue.
    if (StartValue___!=null) 
      try {
        if ((StartValue___!=null)&&(!StartValue___.equals(""))) {
          StartValue___ = java.text.NumberFormat.getInstance().parse(StartValue___.trim()).toString();
        }//end if
      } catch (Exception e) {
        errors.add("StartValue", new ActionMessage("startvalue___.error.numberformat"));
      } //end try-catch

    try {
      // EndValue follows the same rules as StartValue: it is required, then parsed and normalized
      // in place.
      if((EndValue==null)||(EndValue.equals(""))) 
        errors.add("EndValue", new ActionMessage("endvalue.error.empty"));
      if ((EndValue!=null)&&(!EndValue.equals(""))) {
        EndValue = java.text.NumberFormat.getInstance().parse(EndValue.trim()).toString();
      }//end if
    } catch (Exception e) {
      errors.add("EndValue", new ActionMessage("endvalue.error.numberformat"));
    } //end try-catch
    if (EndValue___!=null) 
      try {
        if ((EndValue___!=null)&&(!EndValue___.equals(""))) {
          EndValue___ = java.text.NumberFormat.getInstance().parse(EndValue___.trim()).toString();
        }//end if
      } catch (Exception e) {
        errors.add("EndValue", new ActionMessage("endvalue___.error.numberformat"));
      } //end try-catch

    if ((Description!=null)&&(Description.getBytes().length>200)) 
    	errors.add("Description", new ActionMessage("description.error.stringlength"));

    if ((Region!=null)&&(Region.getBytes().length>200)) 
    	errors.add("Region", new ActionMessage("region.error.stringlength"));
    //Valida nao nulos !!!
    if((Region==null)||(Region.equals(""))) 
		  errors.add("Region", new ActionMessage("region.error.empty"));

		// An empty ActionErrors lets Struts go on to the action, and a non-empty one returns the
		// request to the mapping's input.
		return errors;
  }//end validate
}//end class
