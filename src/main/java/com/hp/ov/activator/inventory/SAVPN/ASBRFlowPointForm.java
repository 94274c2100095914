/*
 * Struts form bean for one ASBR flow point: ten string properties, each paired with a ___hide
 * companion string, read and written through lowercase-named accessors. reset sets every value and
 * companion back to null, and validate then checks what was bound. validate caps every main value
 * at 200 bytes and requires TerminationPointId and ASBRServiceId to be non-empty. Companion
 * strings are stored and cleared but never validated. The subclass ASBRFlowPointFormSearch reuses
 * the properties and reset and replaces only validate.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Implements ASBRFlowPointConstants, which puts its constants in scope without qualification; none
 * are used by name here, because validate writes its message and property keys as string literals.
 */
public class ASBRFlowPointForm extends ActionForm
	implements ASBRFlowPointConstants {



	// -------------------------------------------------------
	// Properties
	// -------------------------------------------------------


	/**
	 * terminationpointid property
	 */
	public     String     TerminationPointId   = null;
	/**
	 * Companion of TerminationPointId, exposed as property terminationpointid___hide; this class
	 * only stores it, clears it in reset and never checks it.
	 */
	public     String     TerminationPointId___hide  = null;


	public String getTerminationpointid(){
		return     TerminationPointId;
	}

	public void setTerminationpointid(String value){
		this.TerminationPointId = value;
	}

	public String getTerminationpointid___hide(){
		return     TerminationPointId___hide;
	}

	public void setTerminationpointid___hide(String value){
		this.TerminationPointId___hide = value;
	}

	/**
	 * asbrserviceid property
	 */


	public     String     ASBRServiceId   = null;
	public     String     ASBRServiceId___hide  = null;


	public String getAsbrserviceid(){
		return     ASBRServiceId;
	}

	public void setAsbrserviceid(String value){
		this.ASBRServiceId = value;
	}

	public String getAsbrserviceid___hide(){
		return     ASBRServiceId___hide;
	}

	public void setAsbrserviceid___hide(String value){
		this.ASBRServiceId___hide = value;
	}

	/**
	 * vrfname property
	 */


	public     String     VRFName   = null;
	public     String     VRFName___hide  = null;


	public String getVrfname(){
		return     VRFName;
	}

	public void setVrfname(String value){
		this.VRFName = value;
	}

	public String getVrfname___hide(){
		return     VRFName___hide;
	}

	public void setVrfname___hide(String value){
		this.VRFName___hide = value;
	}

	/**
	 * qosprofile_in property
	 */


	public     String     QoSProfile_in   = null;
	public     String     QoSProfile_in___hide  = null;


	/**
	 * Accessor names lowercase the whole field name, so the bound property is qosprofile_in, not
	 * QoSProfile_in.
	 */
	public String getQosprofile_in(){
		return     QoSProfile_in;
	}

	public void setQosprofile_in(String value){
		this.QoSProfile_in = value;
	}

	public String getQosprofile_in___hide(){
		return     QoSProfile_in___hide;
	}

	public void setQosprofile_in___hide(String value){
		this.QoSProfile_in___hide = value;
	}

	/**
	 * qosprofile_out property
	 */


	public     String     QoSProfile_out   = null;
	public     String     QoSProfile_out___hide  = null;


	public String getQosprofile_out(){
		return     QoSProfile_out;
	}

	public void setQosprofile_out(String value){
		this.QoSProfile_out = value;
	}

	public String getQosprofile_out___hide(){
		return     QoSProfile_out___hide;
	}

	public void setQosprofile_out___hide(String value){
		this.QoSProfile_out___hide = value;
	}

	/**
	 * ratelimit_in property
	 */


	public     String     RateLimit_in   = null;
	public     String     RateLimit_in___hide  = null;


	public String getRatelimit_in(){
		return     RateLimit_in;
	}

	public void setRatelimit_in(String value){
		this.RateLimit_in = value;
	}

	public String getRatelimit_in___hide(){
		return     RateLimit_in___hide;
	}

	public void setRatelimit_in___hide(String value){
		this.RateLimit_in___hide = value;
	}

	/**
	 * ratelimit_out property
	 */


	public     String     RateLimit_out   = null;
	public     String     RateLimit_out___hide  = null;


	public String getRatelimit_out(){
		return     RateLimit_out;
	}

	public void setRatelimit_out(String value){
		this.RateLimit_out = value;
	}

	public String getRatelimit_out___hide(){
		return     RateLimit_out___hide;
	}

	public void setRatelimit_out___hide(String value){
		this.RateLimit_out___hide = value;
	}

	/**
	 * protocol property
	 */


	public     String     Protocol   = null;
	public     String     Protocol___hide  = null;


	public String getProtocol(){
		return     Protocol;
	}

	public void setProtocol(String value){
		this.Protocol = value;
	}

	public String getProtocol___hide(){
		return     Protocol___hide;
	}

	public void setProtocol___hide(String value){
		this.Protocol___hide = value;
	}

	/**
	 * pe_interfaceip property
	 */


	public     String     PE_InterfaceIP   = null;
	public     String     PE_InterfaceIP___hide  = null;


	public String getPe_interfaceip(){
		return     PE_InterfaceIP;
	}

	public void setPe_interfaceip(String value){
		this.PE_InterfaceIP = value;
	}

	public String getPe_interfaceip___hide(){
		return     PE_InterfaceIP___hide;
	}

	public void setPe_interfaceip___hide(String value){
		this.PE_InterfaceIP___hide = value;
	}

	/**
	 * ce_interfaceip property
	 */


	public     String     CE_InterfaceIP   = null;
	public     String     CE_InterfaceIP___hide  = null;


	public String getCe_interfaceip(){
		return     CE_InterfaceIP;
	}

	public void setCe_interfaceip(String value){
		this.CE_InterfaceIP = value;
	}

	public String getCe_interfaceip___hide(){
		return     CE_InterfaceIP___hide;
	}

	public void setCe_interfaceip___hide(String value){
		this.CE_InterfaceIP___hide = value;
	}


	// -------------------------------------------------------
	// Support methods
	// -------------------------------------------------------


	public void reset(ActionMapping mapping, HttpServletRequest request){
		// Every field is nulled after the superclass reset, so a value bound earlier to the same
		// instance does not survive into a request that omits that parameter.
		super.reset(mapping, request);

		// Value and companion are cleared as a pair; a property added to the form needs both lines
		// here, or its old value stays in place.
		TerminationPointId = null;
		TerminationPointId___hide  = null;

		ASBRServiceId = null;
		ASBRServiceId___hide  = null;

		VRFName = null;
		VRFName___hide  = null;

		QoSProfile_in = null;
		QoSProfile_in___hide  = null;

		QoSProfile_out = null;
		QoSProfile_out___hide  = null;

		RateLimit_in = null;
		RateLimit_in___hide  = null;

		RateLimit_out = null;
		RateLimit_out___hide  = null;

		Protocol = null;
		Protocol___hide  = null;

		PE_InterfaceIP = null;
		PE_InterfaceIP___hide  = null;

		CE_InterfaceIP = null;
		CE_InterfaceIP___hide  = null;

	}

	/**
	 * Builds a new ActionErrors and adds one message per failed check; an empty result means the
	 * input passed. Each message is filed under the field spelling of the property, such as
	 * TerminationPointId, rather than its lowercase property name.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request){
		ActionErrors errors = new ActionErrors();


		if (TerminationPointId != null) {
			// getBytes() encodes with the platform default charset, so the 200 limit counts bytes
			// rather than characters. For example, 150 characters that each take two bytes in
			// UTF-8 make 300 bytes and fail, while 200 ASCII characters pass.
			if (TerminationPointId.getBytes().length > 200 ){
				errors.add("TerminationPointId", new ActionMessage("terminationpointid.error.stringlength"));
			}
		}

		// The required check is separate from the length check and catches null and "", which the
		// length check lets through. Because a value over 200 bytes is never empty, a field gets
		// at most one of the two messages.
		if (TerminationPointId == null || TerminationPointId.equals("")) {
            		errors.add("TerminationPointId", new ActionMessage("terminationpointid.error.empty"));
        	}


		if (ASBRServiceId != null) {
			if (ASBRServiceId.getBytes().length > 200 ){
				errors.add("ASBRServiceId", new ActionMessage("asbrserviceid.error.stringlength"));
			}
		}

		if (ASBRServiceId == null || ASBRServiceId.equals("")) {
            		errors.add("ASBRServiceId", new ActionMessage("asbrserviceid.error.empty"));
        	}


		// VRFName and every field after it are optional: only the length cap applies, so null or
		// "" passes.
		if (VRFName != null) {
			if (VRFName.getBytes().length > 200 ){
				errors.add("VRFName", new ActionMessage("vrfname.error.stringlength"));
			}
		}



		if (QoSProfile_in != null) {
			if (QoSProfile_in.getBytes().length > 200 ){
				errors.add("QoSProfile_in", new ActionMessage("qosprofile_in.error.stringlength"));
			}
		}



		if (QoSProfile_out != null) {
			if (QoSProfile_out.getBytes().length > 200 ){
				errors.add("QoSProfile_out", new ActionMessage("qosprofile_out.error.stringlength"));
			}
		}



		if (RateLimit_in != null) {
			if (RateLimit_in.getBytes().length > 200 ){
				errors.add("RateLimit_in", new ActionMessage("ratelimit_in.error.stringlength"));
			}
		}



		if (RateLimit_out != null) {
			if (RateLimit_out.getBytes().length > 200 ){
				errors.add("RateLimit_out", new ActionMessage("ratelimit_out.error.stringlength"));
			}
		}



		if (Protocol != null) {
			if (Protocol.getBytes().length > 200 ){
				errors.add("Protocol", new ActionMessage("protocol.error.stringlength"));
			}
		}



		if (PE_InterfaceIP != null) {
			if (PE_InterfaceIP.getBytes().length > 200 ){
				errors.add("PE_InterfaceIP", new ActionMessage("pe_interfaceip.error.stringlength"));
			}
		}



		if (CE_InterfaceIP != null) {
			if (CE_InterfaceIP.getBytes().length > 200 ){
				errors.add("CE_InterfaceIP", new ActionMessage("ce_interfaceip.error.stringlength"));
			}
		}



		// Errors from all fields are collected before returning, so one submission reports every
		// failing field at once.
		return( errors );
	}

}
