/*
 * Holds the fields of a link submitted through a Struts form and checks them before an action
 * runs. Each value field has a companion ___hide string. Struts fills both through the public
 * accessors, so request parameter names follow the accessor names (linkid, ne1___hide), not the
 * field names. The framework calls reset before populating the bean and validate after it.
 * validate may rewrite the two date fields into a normalised form, so whatever reads the bean
 * afterwards sees that text. LinkFormSearch extends this class and replaces validate with looser
 * search rules.
 */
package com.hp.ov.activator.inventory.CRModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class LinkForm extends ActionForm implements LinkConstants {
	/**
	 * Every field starts null, and reset sets it back to null. validate treats null as not
	 * supplied and skips that field's checks, except for Name, which is then reported as empty.
	 */
	public String LinkId = null;
	/**
	 * The ___hide fields are carried as plain strings; no code in this class checks or interprets
	 * them.
	 */
	public String LinkId___hide = null;
	public String Name = null;
	public String Name___hide = null;
	public String N1 = null;
	public String N1___hide = null;
	public String NE1 = null;
	public String NE1___hide = null;
	public String TP1 = null;
	public String TP1___hide = null;
	public String OldType = null;
	public String OldType___hide = null;
	public String Type = null;
	public String Type___hide = null;
	public String Attach = null;
	public String Attach___hide = null;
	public String Network = null;
	public String Network___hide = null;
	public String N2 = null;
	public String N2___hide = null;
	public String NE2 = null;
	public String NE2___hide = null;
	public String TP2 = null;
	public String TP2___hide = null;
	public String PortMode = null;
	public String PortMode___hide = null;
	public String Roles = null;
	public String Roles___hide = null;
	public String NNMi_UUId = null;
	public String NNMi_UUId___hide = null;
	public String NNMi_Id = null;
	public String NNMi_Id___hide = null;
	public String NNMi_LastUpdateData = null;
	/**
	 * A second date value, parsed and normalised by validate the same way as NNMi_LastUpdateData.
	 * LinkFormSearch treats the pair as the start and end of a range.
	 */
	public String NNMi_LastUpdateData___ = null;
	public String NNMi_LastUpdateData___hide = null;


	/**
	 * The JavaBeans property name comes from this accessor, so it is linkid, not LinkId. The same
	 * rule gives ne1, tp1, oldtype, nnmi_uuid and the other property names below.
	 */
	public String getLinkid(){
		return this.LinkId;
	}
	public void setLinkid(String LinkId){
		this.LinkId = LinkId;
	}
	public String getLinkid___hide(){
		return this.LinkId___hide;
	}
	public void setLinkid___hide(String LinkId___hide){
		this.LinkId___hide = LinkId___hide;
	}
		
	public String getName(){
		return this.Name;
	}
	public void setName(String Name){
		this.Name = Name;
	}
	public String getName___hide(){
		return this.Name___hide;
	}
	public void setName___hide(String Name___hide){
		this.Name___hide = Name___hide;
	}
		
	public String getN1(){
		return this.N1;
	}
	public void setN1(String N1){
		this.N1 = N1;
	}
	public String getN1___hide(){
		return this.N1___hide;
	}
	public void setN1___hide(String N1___hide){
		this.N1___hide = N1___hide;
	}
		
	public String getNe1(){
		return this.NE1;
	}
	public void setNe1(String NE1){
		this.NE1 = NE1;
	}
	public String getNe1___hide(){
		return this.NE1___hide;
	}
	public void setNe1___hide(String NE1___hide){
		this.NE1___hide = NE1___hide;
	}
		
	public String getTp1(){
		return this.TP1;
	}
	public void setTp1(String TP1){
		this.TP1 = TP1;
	}
	public String getTp1___hide(){
		return this.TP1___hide;
	}
	public void setTp1___hide(String TP1___hide){
		this.TP1___hide = TP1___hide;
	}
		
	public String getOldtype(){
		return this.OldType;
	}
	public void setOldtype(String OldType){
		this.OldType = OldType;
	}
	public String getOldtype___hide(){
		return this.OldType___hide;
	}
	public void setOldtype___hide(String OldType___hide){
		this.OldType___hide = OldType___hide;
	}
		
	public String getType(){
		return this.Type;
	}
	public void setType(String Type){
		this.Type = Type;
	}
	public String getType___hide(){
		return this.Type___hide;
	}
	public void setType___hide(String Type___hide){
		this.Type___hide = Type___hide;
	}
		
	public String getAttach(){
		return this.Attach;
	}
	public void setAttach(String Attach){
		this.Attach = Attach;
	}
	public String getAttach___hide(){
		return this.Attach___hide;
	}
	public void setAttach___hide(String Attach___hide){
		this.Attach___hide = Attach___hide;
	}
		
	public String getNetwork(){
		return this.Network;
	}
	public void setNetwork(String Network){
		this.Network = Network;
	}
	public String getNetwork___hide(){
		return this.Network___hide;
	}
	public void setNetwork___hide(String Network___hide){
		this.Network___hide = Network___hide;
	}
		
	public String getN2(){
		return this.N2;
	}
	public void setN2(String N2){
		this.N2 = N2;
	}
	public String getN2___hide(){
		return this.N2___hide;
	}
	public void setN2___hide(String N2___hide){
		this.N2___hide = N2___hide;
	}
		
	public String getNe2(){
		return this.NE2;
	}
	public void setNe2(String NE2){
		this.NE2 = NE2;
	}
	public String getNe2___hide(){
		return this.NE2___hide;
	}
	public void setNe2___hide(String NE2___hide){
		this.NE2___hide = NE2___hide;
	}
		
	public String getTp2(){
		return this.TP2;
	}
	public void setTp2(String TP2){
		this.TP2 = TP2;
	}
	public String getTp2___hide(){
		return this.TP2___hide;
	}
	public void setTp2___hide(String TP2___hide){
		this.TP2___hide = TP2___hide;
	}
		
	public String getPortmode(){
		return this.PortMode;
	}
	public void setPortmode(String PortMode){
		this.PortMode = PortMode;
	}
	public String getPortmode___hide(){
		return this.PortMode___hide;
	}
	public void setPortmode___hide(String PortMode___hide){
		this.PortMode___hide = PortMode___hide;
	}
		
	public String getRoles(){
		return this.Roles;
	}
	public void setRoles(String Roles){
		this.Roles = Roles;
	}
	public String getRoles___hide(){
		return this.Roles___hide;
	}
	public void setRoles___hide(String Roles___hide){
		this.Roles___hide = Roles___hide;
	}
		
	public String getNnmi_uuid(){
		return this.NNMi_UUId;
	}
	public void setNnmi_uuid(String NNMi_UUId){
		this.NNMi_UUId = NNMi_UUId;
	}
	public String getNnmi_uuid___hide(){
		return this.NNMi_UUId___hide;
	}
	public void setNnmi_uuid___hide(String NNMi_UUId___hide){
		this.NNMi_UUId___hide = NNMi_UUId___hide;
	}
		
	public String getNnmi_id(){
		return this.NNMi_Id;
	}
	public void setNnmi_id(String NNMi_Id){
		this.NNMi_Id = NNMi_Id;
	}
	public String getNnmi_id___hide(){
		return this.NNMi_Id___hide;
	}
	public void setNnmi_id___hide(String NNMi_Id___hide){
		this.NNMi_Id___hide = NNMi_Id___hide;
	}
		
	public String getNnmi_lastupdatedata(){
		return this.NNMi_LastUpdateData;
	}
	public void setNnmi_lastupdatedata(String NNMi_LastUpdateData){
		this.NNMi_LastUpdateData = NNMi_LastUpdateData;
	}
	/**
	 * Accessor for the second date field, whose property name is nnmi_lastupdatedata___.
	 */
	public String getNnmi_lastupdatedata___(){
		return this.NNMi_LastUpdateData___;
	}
	public void setNnmi_lastupdatedata___(String NNMi_LastUpdateData___){
		this.NNMi_LastUpdateData___ = NNMi_LastUpdateData___;
	}
	public String getNnmi_lastupdatedata___hide(){
		return this.NNMi_LastUpdateData___hide;
	}
	public void setNnmi_lastupdatedata___hide(String NNMi_LastUpdateData___hide){
		this.NNMi_LastUpdateData___hide = NNMi_LastUpdateData___hide;
	}
		
	
	/**
	* Reset all bean properties to their default state. This method
	* is called before the properties are repopulated by the controller.
	*/
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// Clearing every field stops a value that a new request does not send from carrying over
		// from an earlier use of the same bean. A field added to the class needs a line here too.
		super.reset(mapping, request);
		LinkId = null;
		LinkId___hide = null;
		Name = null;
		Name___hide = null;
		N1 = null;
		N1___hide = null;
		NE1 = null;
		NE1___hide = null;
		TP1 = null;
		TP1___hide = null;
		OldType = null;
		OldType___hide = null;
		Type = null;
		Type___hide = null;
		Attach = null;
		Attach___hide = null;
		Network = null;
		Network___hide = null;
		N2 = null;
		N2___hide = null;
		NE2 = null;
		NE2___hide = null;
		TP2 = null;
		TP2___hide = null;
		PortMode = null;
		PortMode___hide = null;
		Roles = null;
		Roles___hide = null;
		NNMi_UUId = null;
		NNMi_UUId___hide = null;
		NNMi_Id = null;
		NNMi_Id___hide = null;
		NNMi_LastUpdateData = null;
		NNMi_LastUpdateData___ = null;
		NNMi_LastUpdateData___hide = null;
	}
	
	/**
	* Validate the properties that have been sent to this HTTP request,
	* and return an ActionErrors object that encapsulates any
	* validation errors that have been found. If no errors are found, return
	* null or an ActionErrors object with no recorded error messages.
	*/
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// A new formatter is made on each call, because SimpleDateFormat is not thread-safe and so
		// is not shared. It is lenient by default, so an out-of-range date such as 31-02-2021
		// 00:00:00 parses as 03-03-2021 00:00:00 instead of failing.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
	    // This is never null on return, and an empty collection means the input passed. The checks
	    // run independently, so one request can collect several messages, each stored under its
	    // field's name.
	    ActionErrors errors = new ActionErrors();
	    // The 200 limit counts bytes in the platform default charset, not characters. With UTF-8,
	    // 100 two-byte characters make 200 bytes and pass, while 101 make 202 and fail.
	    if (LinkId != null && LinkId.getBytes().length > 200) {
	    	errors.add("LinkId", new ActionMessage("linkid.error.stringlength"));  
	    }
	    if (Name != null && Name.getBytes().length > 200) {
	    	errors.add("Name", new ActionMessage("name.error.stringlength"));  
	    }
	    // Name is the only required field. A string of spaces is not equal to "" and so passes
	    // this check. A value over 200 bytes triggers only the length message, since it cannot
	    // also be empty.
	    if (Name == null || Name.equals("")) {
	    	errors.add("Name", new ActionMessage("name.error.empty"));  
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
	    // The parsed dates are kept in locals; an empty or unparsable input leaves its variable
	    // null.
	    Date NNMi_LastUpdateData_First = null;
	    Date NNMi_LastUpdateData_Second = null;
	    // Null and empty both mean no date and skip parsing. The input is trimmed before parsing,
	    // and on success the field is overwritten with the formatted date, so " 5-3-2021 7:04:09"
	    // becomes "05-03-2021 07:04:09".
	    if(NNMi_LastUpdateData != null && !NNMi_LastUpdateData.equals("")){
	    	try{
	    		NNMi_LastUpdateData_First = sdf.parse(NNMi_LastUpdateData.trim());
	    		NNMi_LastUpdateData = sdf.format(NNMi_LastUpdateData_First);
	    	}catch(Exception e){
	    		// Any parse failure ends here, and the field keeps its original, untrimmed text.
	    		errors.add("NNMi_LastUpdateData", new ActionMessage("nnmi_lastupdatedata.error.dateformat"));	
	    	}
	    }
	    // The second date gets the same parse and rewrite. Its failure is filed under the
	    // NNMi_LastUpdateData property too, but with its own message key, so both date errors
	    // share one property key.
	    if(NNMi_LastUpdateData___ != null && !NNMi_LastUpdateData___.equals("")){
	    	try{
	    		NNMi_LastUpdateData_Second = sdf.parse(NNMi_LastUpdateData___.trim());
	    		NNMi_LastUpdateData___ = sdf.format(NNMi_LastUpdateData_Second);
	    	}catch(Exception e){
	    		errors.add("NNMi_LastUpdateData", new ActionMessage("nnmi_lastupdatedata___.error.dateformat"));	
	    	}
	    }
	    // The collection is returned even when empty; Struts treats an empty collection as
	    // success.
	    return errors;
	}
	    
}
