/*
 * Search variant of VlanRangeForm that reuses the parent's fields, accessors and reset but
 * replaces validate, so no field is required and only lengths and numbers are checked. StartValue
 * with StartValue___, and EndValue with EndValue___, are read as pairs of bounds. Each bound must
 * parse, and the second must be greater than the first. Each parsed value is rewritten in place as
 * a normalized number string.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class VlanRangeFormSearch extends VlanRangeForm implements VlanRangeConstants {

  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
  	ActionErrors errors = new ActionErrors();

    //Valida Tamanhos !!!
    if ((VlanRangeID!=null)&&(VlanRangeID.getBytes().length>200)) 
    	errors.add("VlanRangeID", new ActionMessage("vlanrangeid.error.stringlength"));

    //Valida Tamanhos !!!
    if ((Usage!=null)&&(Usage.getBytes().length>200)) 
    	errors.add("Usage", new ActionMessage("usage.error.stringlength"));

    //Valida Tamanhos !!!
    if ((Allocation!=null)&&(Allocation.getBytes().length>200)) 
    	errors.add("Allocation", new ActionMessage("allocation.error.stringlength"));

    //Valida o must combine e a ordem entre number
    if ((StartValue___!=null)&&(!StartValue___.equals(""))&&((StartValue==null)||(StartValue.equals("")))) 
        errors.add("StartValue", new ActionMessage("startvalue.error.onlyendvalue"));
    // startnumber stays 0 when StartValue is empty or fails to parse, so in that case
    // StartValue___ must still be above 0.
    int startnumber  = 0, endnumber;
    if ((StartValue!=null)&&(!StartValue.equals(""))) {
      try {
        java.lang.Number number = java.text.NumberFormat.getInstance().parse(StartValue.trim());
        StartValue = number.toString();
        startnumber = number.intValue();
      } catch (Exception e) {
        errors.add("StartValue", new ActionMessage("startvalue___.error.numberformat"));
      } //end try-catch
    }//end if
    if ((StartValue___!=null)&&(!StartValue___.equals(""))) {
      try {
        java.lang.Number number = java.text.NumberFormat.getInstance().parse(StartValue___.trim());
        StartValue___ = number.toString();
        // The comparison uses intValue, which truncates. 10 then 5 fails, and so does 10 then 10.
        // 10.2 then 10.7 also fails, because both truncate to 10.
        if (number.intValue()<=startnumber) 
          errors.add("StartValue", new ActionMessage("startvalue.error.numberbetween"));
      } catch (Exception e) {
        errors.add("StartValue", new ActionMessage("startvalue.error.numberformat"));
      } //end try-catch
    }//end if

    //Valida o must combine e a ordem entre number
    if ((EndValue___!=null)&&(!EndValue___.equals(""))&&((EndValue==null)||(EndValue.equals("")))) 
        errors.add("EndValue", new ActionMessage("endvalue.error.onlyendvalue"));
    // EndValue and EndValue___ get the same pairing rules, with endnumber starting at 0.
    endnumber  = 0;
    if ((EndValue!=null)&&(!EndValue.equals(""))) {
      try {
        java.lang.Number number = java.text.NumberFormat.getInstance().parse(EndValue.trim());
        EndValue = number.toString();
        endnumber = number.intValue();
      } catch (Exception e) {
        errors.add("EndValue", new ActionMessage("endvalue___.error.numberformat"));
      } //end try-catch
    }//end if
    if ((EndValue___!=null)&&(!EndValue___.equals(""))) {
      try {
        java.lang.Number number = java.text.NumberFormat.getInstance().parse(EndValue___.trim());
        EndValue___ = number.toString();
        if (number.intValue()<=endnumber) 
          errors.add("EndValue", new ActionMessage("endvalue.error.numberbetween"));
      } catch (Exception e) {
        errors.add("EndValue", new ActionMessage("endvalue.error.numberformat"));
      } //end try-catch
    }//end if

    //Valida Tamanhos !!!
    if ((Description!=null)&&(Description.getBytes().length>200)) 
    	errors.add("Description", new ActionMessage("description.error.stringlength"));

    //Valida Tamanhos !!!
    if ((Region!=null)&&(Region.getBytes().length>200)) 
    	errors.add("Region", new ActionMessage("region.error.stringlength"));

		// Because no required-field check runs, an empty search form returns no errors.
		return errors;
  }//end validate
}//end class
