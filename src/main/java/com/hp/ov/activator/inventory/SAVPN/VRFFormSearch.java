package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This form allow to operate on VRF SEARCH
 */
public class VRFFormSearch  extends VRFForm   implements VRFConstants {

    //----   validate   ------------------------------------------------------

	/**
	 * This method will validate this ActionForms properties.
	 * The validation assmble the following rules:<br>
     * <table border="1">
     * <tr><td>VRFName</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>NE_ID</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>RD</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>RD_ASN</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * </table>
	 * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping,
	 *      javax.servlet.http.HttpServletRequest)
	 * @param mapping The ActionMapping used to select instance
	 * @param request The HTTP request we are processing
	 */
         @Override
public ActionErrors validate(ActionMapping mapping,
				 HttpServletRequest request) {

		// There is no call to VRFForm.validate, so VRFName, NE_ID and RD are not required in
		// searches and blank criteria pass.
		ActionErrors errors = new ActionErrors();

		// This local equals the literal 200 in VRFForm, and the two must be changed together.
		int maxSearchStringLength = 200;

		/**
		 * VRFName accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
        if ((VRFName != null) && (VRFName.getBytes().length > maxSearchStringLength) ) {
		    // The count is in default-charset bytes, so 201 bytes fail even when fewer characters
		    // are used.
		    errors.add( VRFNAME_FIELD ,
				new ActionMessage( VRFNAME____STRINGLENGTHERROR ) );
                }

		/**
		 * NE_ID accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
        if ((NE_ID != null) && (NE_ID.getBytes().length > maxSearchStringLength) ) {
		    errors.add( NE_ID_FIELD ,
				new ActionMessage( NE_ID____STRINGLENGTHERROR ) );
                }

		/**
		 * RD accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
        if ((RD != null) && (RD.getBytes().length > maxSearchStringLength) ) {
		    errors.add( RD_FIELD ,
				new ActionMessage( RD____STRINGLENGTHERROR ) );
                }

		/**
		 * RD_ASN accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
        if ((RD_ASN != null) && (RD_ASN.getBytes().length > maxSearchStringLength) ) {
		    errors.add( RD_ASN_FIELD ,
				new ActionMessage( RD_ASN____STRINGLENGTHERROR ) );
                }

		return errors;
	}

} //----------  EOF  --------------
