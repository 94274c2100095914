package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This form allow to operate on VPN
 */
public class VPNForm  extends ServiceForm   implements VPNConstants {


	//  Fields---------------------------------------------------------------

	/** Name */
	public String Name = null;
	/** QoSProfile_PE */
	public String QoSProfile_PE = null;
	/** ___hide QoSProfile_PE */
	public String QoSProfile_PE___hide = null;
	/** QoSProfile_CE */
	public String QoSProfile_CE = null;
	/** ___hide QoSProfile_CE */
	public String QoSProfile_CE___hide = null;
	/** VPNTopologyType */
	public String VPNTopologyType = null;
	/** ___hide VPNTopologyType */
	public String VPNTopologyType___hide = null;

	//-- Field getters/setters-----------------------------------------------

	public String getName() {
		 // Struts binds request parameters through these accessors, so the bean property is
		 // "name", derived from the method names rather than the field. A getter and setter must
		 // share the same name stem, or the property becomes read-only or write-only.
		 return Name;
   }
	public void setName( String Name ) {
		this.Name= Name;
	}
	/**
	 * This pair exposes the property "qosprofile_pe", taken from the method names. The field
	 * spelling QoSProfile_PE plays no part in binding, so form inputs must use the lowercase name.
	 */
	public String getQosprofile_pe() {
		 return QoSProfile_PE;
   }
	public void setQosprofile_pe( String QoSProfile_PE ) {
		this.QoSProfile_PE= QoSProfile_PE;
	}
	/**
	 * The ___hide companions are cleared in reset but never checked in validate, so they accept
	 * any length.
	 */
	public String getQosprofile_pe___hide() {
		 return QoSProfile_PE___hide;
   }
	public void setQosprofile_pe___hide( String QoSProfile_PE___hide ) {
		this.QoSProfile_PE___hide= QoSProfile_PE___hide;
	}
	public String getQosprofile_ce() {
		 return QoSProfile_CE;
   }
	public void setQosprofile_ce( String QoSProfile_CE ) {
		this.QoSProfile_CE= QoSProfile_CE;
	}
	public String getQosprofile_ce___hide() {
		 return QoSProfile_CE___hide;
   }
	public void setQosprofile_ce___hide( String QoSProfile_CE___hide ) {
		this.QoSProfile_CE___hide= QoSProfile_CE___hide;
	}
	/**
	 * The exposed property is "vpntopologytype"; its ___hide companion below is
	 * "vpntopologytype___hide".
	 */
	public String getVpntopologytype() {
		 return VPNTopologyType;
   }
	public void setVpntopologytype( String VPNTopologyType ) {
		this.VPNTopologyType= VPNTopologyType;
	}
	public String getVpntopologytype___hide() {
		 return VPNTopologyType___hide;
   }
	public void setVpntopologytype___hide( String VPNTopologyType___hide ) {
		this.VPNTopologyType___hide= VPNTopologyType___hide;
	}

    //-----   reset   ------------------------------------------------------------

	/**
	 * This method will reset this ActionForms properties.
	 * This properties are: Name, QoSProfile_PE, QoSProfile_PE___hide, QoSProfile_CE, QoSProfile_CE___hide, VPNTopologyType, VPNTopologyType___hide
	 * @param mapping The ActionMapping used to select instance
   * @param request The HTTP request we are processing
	 * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	@Override
public void reset(ActionMapping mapping,
						  HttpServletRequest request) {
		// The parent reset runs first, and the assignments below cover only the fields declared in
		// this class, so any new field needs its own line here. Struts calls reset before filling
		// the form from the request, so a field absent from the request is null here rather than
		// holding an earlier value.
		super.reset(mapping, request);
		Name = null;
		QoSProfile_PE = null;
		QoSProfile_PE___hide = null;
		QoSProfile_CE = null;
		QoSProfile_CE___hide = null;
		VPNTopologyType = null;
		VPNTopologyType___hide = null;
	}

    //-----   validate   ----------------------------------------------------

	/**
	 * This method will validate this ActionForms properties.
     * The validation assmble the following rules:<br>
     * <table border="1">
     * <tr><td>ServiceId</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>CustomerId</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>Customer</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>ContactPerson</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>ServiceName</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>Name</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>InitiationDate</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>ActivationDate</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>ModificationDate</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>State</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>Type</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>QoSProfile_PE</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>QoSProfile_CE</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>VPNTopologyType</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>Comments</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * </table>
	 * @param mapping The ActionMapping used to select instance
   * 	 * @param request The HTTP request we are processing
	 * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping,
	 *      javax.servlet.http.HttpServletRequest)
	 */
         @Override
public ActionErrors validate(ActionMapping mapping,
				 HttpServletRequest request) {
		//obtain possible errors from parent validations
		ActionErrors errors = super.validate(mapping,request);


		/**
		 * ServiceId accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((ServiceId != null) && (ServiceId.getBytes().length > 200) ) {
			// Messages added in this method join whatever the parent validate already returned.
			// Limits count bytes from getBytes(), which uses the platform default charset, not
			// characters. With UTF-8, 200 ASCII characters pass, while 101 two-byte characters
			// make 202 bytes and fail. A null field skips the check, and an empty string passes.
			errors.add( "ServiceId",
			new ActionMessage("serviceid.error.stringlength") );
		}
		/**
		 * CustomerId accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((CustomerId != null) && (CustomerId.getBytes().length > 200) ) {
			// Every check runs whether or not an earlier one failed, so all over-long fields are
			// reported together, each under its own property name.
			errors.add( "CustomerId",
			new ActionMessage("customerid.error.stringlength") );
		}
		/**
		 * Customer accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((Customer != null) && (Customer.getBytes().length > 200) ) {
			errors.add( "Customer",
			new ActionMessage("customer.error.stringlength") );
		}
		/**
		 * ContactPerson accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((ContactPerson != null) && (ContactPerson.getBytes().length > 200) ) {
			errors.add( "ContactPerson",
			new ActionMessage("contactperson.error.stringlength") );
		}
		/**
		 * ServiceName accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((ServiceName != null) && (ServiceName.getBytes().length > 200) ) {
			errors.add( "ServiceName",
			new ActionMessage("servicename.error.stringlength") );
		}
		/**
		 * Name accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((Name != null) && (Name.getBytes().length > 200) ) {
			// The error keys in this method are inline literals rather than constants, so each
			// must match an entry in the message resources exactly.
			errors.add( "Name",
			new ActionMessage("name.error.stringlength") );
		}
		/**
		 * InitiationDate accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((InitiationDate != null) && (InitiationDate.getBytes().length > 200) ) {
			errors.add( "InitiationDate",
			new ActionMessage("initiationdate.error.stringlength") );
		}
		/**
		 * ActivationDate accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((ActivationDate != null) && (ActivationDate.getBytes().length > 200) ) {
			errors.add( "ActivationDate",
			new ActionMessage("activationdate.error.stringlength") );
		}
		/**
		 * ModificationDate accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((ModificationDate != null) && (ModificationDate.getBytes().length > 200) ) {
			errors.add( "ModificationDate",
			new ActionMessage("modificationdate.error.stringlength") );
		}
		/**
		 * State accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((State != null) && (State.getBytes().length > 200) ) {
			errors.add( "State",
			new ActionMessage("state.error.stringlength") );
		}
		/**
		 * Type accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((Type != null) && (Type.getBytes().length > 200) ) {
			errors.add( "Type",
			new ActionMessage("type.error.stringlength") );
		}
		/**
		 * QoSProfile_PE accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((QoSProfile_PE != null) && (QoSProfile_PE.getBytes().length > 200) ) {
			// Errors are filed under the field spelling "QoSProfile_PE", not the bean property
			// "qosprofile_pe". A page showing errors for one field must use this spelling.
			errors.add( "QoSProfile_PE",
			new ActionMessage("qosprofile_pe.error.stringlength") );
		}
		/**
		 * QoSProfile_CE accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((QoSProfile_CE != null) && (QoSProfile_CE.getBytes().length > 200) ) {
			errors.add( "QoSProfile_CE",
			new ActionMessage("qosprofile_ce.error.stringlength") );
		}
		/**
		 * VPNTopologyType accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((VPNTopologyType != null) && (VPNTopologyType.getBytes().length > 200) ) {
			errors.add( "VPNTopologyType",
			new ActionMessage("vpntopologytype.error.stringlength") );
		}
		/**
		 * Comments accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((Comments != null) && (Comments.getBytes().length > 200) ) {
			errors.add( "Comments",
			new ActionMessage("comments.error.stringlength") );
		}

		// An empty list lets Struts go on to the action. Any message sends the request back to the
		// mapping's input.
		return errors;
	}






} //-----------------EOF -------------------------------------------
