/*
 * Validates a link search form, reusing the fields, accessors and reset of LinkForm but replacing
 * its validate without calling it. Search criteria are all optional, so Name may be empty, while
 * the byte-length limits still apply. It adds a check that Attach holds a boolean. It also treats
 * the two date fields as the start and end of a range that must be in order.
 */
package com.hp.ov.activator.inventory.CRModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class LinkFormSearch extends LinkForm implements LinkConstants {
	
	/**
    * Validate the properties that have been sent to this HTTP request,
    * and return an ActionErrors object that encapsulates any
    * validation errors that have been found. If no errors are found, return
    * null or an ActionErrors object with no recorded error messages.
    */
   public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
	   // A local formatter with the same pattern as LinkForm, so normalised dates match in both
	   // forms.
	   SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");   
	   ActionErrors errors = new ActionErrors();
       if (LinkId != null && LinkId.getBytes().length > 200) {
           errors.add("LinkId", new ActionMessage("linkid.error.stringlength"));  
       }
       if (Name != null && Name.getBytes().length > 200) {
           errors.add("Name", new ActionMessage("name.error.stringlength"));  
       }
       if (N1 != null && N1.getBytes().length > 200) {
           errors.add("N1", new ActionMessage("n1.error.stringlength"));  
       }
       if (NE1 != null && NE1.getBytes().length > 200) {
           errors.add("NE1", new ActionMessage("ne1.error.stringlength"));  
       }
       if (TP1 != null && TP1.getBytes().length > 200) {
           errors.add("TP1", new ActionMessage("tp1.error.stringlength"));  
       }
       if (OldType != null && OldType.getBytes().length > 200) {
           errors.add("OldType", new ActionMessage("oldtype.error.stringlength"));  
       }
       if (Type != null && Type.getBytes().length > 200) {
           errors.add("Type", new ActionMessage("type.error.stringlength"));  
       }
       // Attach may be null, empty, or true/false in any letter case. "TRUE" passes, while "yes"
       // or "1" gives attach.error.notboolean.
       if (Attach != null && !Attach.equalsIgnoreCase("") && !Attach.equalsIgnoreCase("true") && !Attach.equalsIgnoreCase("false")) {
           errors.add("Attach", new ActionMessage("attach.error.notboolean"));  
       }
       if (Network != null && Network.getBytes().length > 200) {
           errors.add("Network", new ActionMessage("network.error.stringlength"));  
       }
       if (N2 != null && N2.getBytes().length > 200) {
           errors.add("N2", new ActionMessage("n2.error.stringlength"));  
       }
       if (NE2 != null && NE2.getBytes().length > 200) {
           errors.add("NE2", new ActionMessage("ne2.error.stringlength"));  
       }
       if (TP2 != null && TP2.getBytes().length > 200) {
           errors.add("TP2", new ActionMessage("tp2.error.stringlength"));  
       }
       if (PortMode != null && PortMode.getBytes().length > 200) {
           errors.add("PortMode", new ActionMessage("portmode.error.stringlength"));  
       }
       if (Roles != null && Roles.getBytes().length > 200) {
           errors.add("Roles", new ActionMessage("roles.error.stringlength"));  
       }
       if (NNMi_UUId != null && NNMi_UUId.getBytes().length > 200) {
           errors.add("NNMi_UUId", new ActionMessage("nnmi_uuid.error.stringlength"));  
       }
       if (NNMi_Id != null && NNMi_Id.getBytes().length > 200) {
           errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength"));  
       }
       // An end date without a start date is rejected. This test uses the raw strings before
       // parsing, so a start made only of spaces counts as present here and fails later as a
       // format error instead.
       if (NNMi_LastUpdateData___ != null && !NNMi_LastUpdateData___.equals("") && (NNMi_LastUpdateData == null || NNMi_LastUpdateData.equals(""))){
    	   errors.add("NNMi_LastUpdateData", new ActionMessage("nnmi_lastupdatedata.error.onlyendvalue"));
       }
       Date NNMi_LastUpdateData_First = null;
   	   Date NNMi_LastUpdateData_Second = null;
       // The start date gets the same trimming, parsing and rewriting as in LinkForm. A failure
       // leaves NNMi_LastUpdateData_First null, which makes the range check below skip.
       if(NNMi_LastUpdateData != null && !NNMi_LastUpdateData.equals("")){
    	   try{
    		   NNMi_LastUpdateData_First = sdf.parse(NNMi_LastUpdateData.trim());
    		   NNMi_LastUpdateData = sdf.format(NNMi_LastUpdateData_First);
    	   }catch(Exception e){
    		   errors.add("NNMi_LastUpdateData", new ActionMessage("nnmi_lastupdatedata.error.dateformat"));	
    	   }
       }
       // The end date is parsed even when the start is missing, so an end-only request can carry
       // both the onlyendvalue and the dateformat messages.
       if(NNMi_LastUpdateData___ != null && !NNMi_LastUpdateData___.equals("")){
    	   try{
    		   NNMi_LastUpdateData_Second = sdf.parse(NNMi_LastUpdateData___.trim());
    		   NNMi_LastUpdateData___ = sdf.format(NNMi_LastUpdateData_Second);
    	   }catch(Exception e){
    		   errors.add("NNMi_LastUpdateData", new ActionMessage("nnmi_lastupdatedata___.error.dateformat"));	
    	   }
       }
       // This runs only when both dates parsed, and the end must be strictly later. Start and end
       // both 01-01-2022 00:00:00 give datebetween, while an end of 01-01-2022 00:00:01 passes.
       // The comparison uses epoch milliseconds after lenient parsing, so rolled-over dates are
       // compared as rolled.
       if(NNMi_LastUpdateData_First != null && NNMi_LastUpdateData_Second != null && NNMi_LastUpdateData_Second.getTime() <= NNMi_LastUpdateData_First.getTime()){
    	   errors.add("NNMi_LastUpdateData", new ActionMessage("nnmi_lastupdatedata.error.datebetween"));  	    	   
       }
       // Returned even when empty, as in LinkForm.
       return errors;
	}
 	    
}
