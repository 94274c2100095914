package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This form allow to operate on VRF
 */
public class VRFForm extends ActionForm implements VRFConstants {

	//  Fields---------------------------------------------------------------

	public String VRFName = null;
	public String VRFName___hide = null;
	public String NE_ID = null;
	public String NE_ID___hide = null;
	public String RD = null;
	public String RD___hide = null;
	public String RD_ASN = null;

	//-- Field getters/setters-----------------------------------------------

	public String getVrfname() {
		 // The bound properties are "vrfname", "ne_id", "rd" and "rd_asn", each taken from its
		 // accessor names.
		 return VRFName;
   }
	public void setVrfname( String VRFName ) {
		this.VRFName= VRFName;
	}
	public String getVrfname___hide() {
		 return VRFName___hide;
   }
	public void setVrfname___hide( String VRFName___hide ) {
		this.VRFName___hide= VRFName___hide;
	}
	public String getNe_id() {
		 return NE_ID;
   }
	public void setNe_id( String NE_ID ) {
		this.NE_ID= NE_ID;
	}
	public String getNe_id___hide() {
		 return NE_ID___hide;
   }
	public void setNe_id___hide( String NE_ID___hide ) {
		this.NE_ID___hide= NE_ID___hide;
	}
	public String getRd() {
		 return RD;
   }
	public void setRd( String RD ) {
		this.RD= RD;
	}
	public String getRd___hide() {
		 return RD___hide;
   }
	public void setRd___hide( String RD___hide ) {
		this.RD___hide= RD___hide;
	}
	public String getRd_asn() {
		 return RD_ASN;
   }
	public void setRd_asn( String RD_ASN ) {
		this.RD_ASN= RD_ASN;
	}

    //-----   reset   ------------------------------------------------------------

	/**
	 * This method will reset this ActionForms properties.
	 * This properties are: VRFName, VRFName___hide, NE_ID, NE_ID___hide, RD, RD___hide, RD_ASN
	 * @param mapping The ActionMapping used to select instance
	 * @param request The HTTP request we are processing
	 * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	@Override
public void reset(ActionMapping mapping,
						  HttpServletRequest request) {
		// Reset runs before request population, so VRFName, NE_ID or RD absent from the request
		// stays null and validate reports it as empty.
		super.reset(mapping, request);
		VRFName = null;
		VRFName___hide = null;
		NE_ID = null;
		NE_ID___hide = null;
		RD = null;
		RD___hide = null;
		RD_ASN = null;
	}

    //-----   validate   ----------------------------------------------------

	/**
	 * This method will validate this ActionForms properties.
     * The validation assmble the following rules:<br>
     * <table border="1">
     * <tr><td>VRFName</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>NE_ID</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>RD</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>RD_ASN</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * </table>
	 * @param mapping The ActionMapping used to select instance
	 * @param request The HTTP request we are processing
	 * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping,
	 *      javax.servlet.http.HttpServletRequest)
	 */
         @Override
public ActionErrors validate(ActionMapping mapping,
				 HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();

		/**
		 * VRFName cannot be empty
		 */
        if ((VRFName != null) && (VRFName.getBytes().length > 200) ) {
		    // VRFName, NE_ID and RD each get separate length and empty checks under one property.
		    // Null or "" yields only the empty message, and over 200 bytes only the length
		    // message. Whitespace counts as non-empty.
		    errors.add( VRFNAME_FIELD ,
				new ActionMessage( VRFNAME____STRINGLENGTHERROR ) );
                }
        if ((VRFName == null) || (VRFName.equals(""))){
            errors.add( VRFNAME_FIELD ,
                 new ActionMessage( VRFNAME_EMPTY ) );
        }

		/**
		 * NE_ID cannot be empty
		 */
        if ((NE_ID != null) && (NE_ID.getBytes().length > 200) ) {
		    errors.add( NE_ID_FIELD ,
				new ActionMessage( NE_ID____STRINGLENGTHERROR ) );
                }
        if ((NE_ID == null) || (NE_ID.equals(""))){
            errors.add( NE_ID_FIELD ,
                 new ActionMessage( NE_ID_EMPTY ) );
        }

		/**
		 * RD cannot be empty
		 */
        if ((RD != null) && (RD.getBytes().length > 200) ) {
		    errors.add( RD_FIELD ,
				new ActionMessage( RD____STRINGLENGTHERROR ) );
                }
        if ((RD == null) || (RD.equals(""))){
            errors.add( RD_FIELD ,
                 new ActionMessage( RD_EMPTY ) );
        }

		/**
		 * RD_ASN accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
        if ((RD_ASN != null) && (RD_ASN.getBytes().length > 200) ) {
		    // RD_ASN is optional and has no ___hide companion. Null and empty pass, and only the
		    // 200-byte limit applies.
		    errors.add( RD_ASN_FIELD ,
				new ActionMessage( RD_ASN____STRINGLENGTHERROR ) );
                }

		// All three required fields can fail in one pass, each adding its own message.
		return errors;
	}



} //---------------EOF-------------------
