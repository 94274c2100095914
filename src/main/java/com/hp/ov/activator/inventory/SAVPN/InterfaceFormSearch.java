/*
 * Validates a search form over the same interface properties, replacing the inherited validation
 * rather than extending it. It starts from a fresh ActionErrors, so neither the NE_Id required
 * check nor any parent check applies to searches. Each string field gets the same 200-byte cap.
 * The NNMi_LastUpdate pair is handled as a date range: its start and end are parsed, rewritten in
 * the form's date pattern and compared. Errors accumulate in order and are returned together.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class InterfaceFormSearch extends InterfaceForm implements InterfaceConstants {

	/**
	 *	Validate FORM attributes
	 */
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		
    	/** Format for the date fields of the form for validation */
    	SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			
		// Starting empty instead of calling super.validate means a search with no NE_Id is not
		// blocked by the create/update rule that NE_Id must be filled.
		ActionErrors actionErrors = new ActionErrors();
		
		/** standard fields */
		if(this.TerminationPointId != null) { 
			// This is the same byte-length rule as in InterfaceForm, applied even though the value
			// here is only a search filter.
			if (this.TerminationPointId.getBytes().length > 200)
				actionErrors.add("TerminationPointId", new ActionMessage(InterfaceConstants.TERMINATIONPOINTID____STRINGLENGTHERROR));
		}
		if (this.Name != null) { 
			if (this.Name.getBytes().length > 200)
				actionErrors.add("Name", new ActionMessage(InterfaceConstants.NAME____STRINGLENGTHERROR));
		}
		if (this.NE_Id != null) { 
			if (this.NE_Id.getBytes().length > 200)
				actionErrors.add("NE_Id", new ActionMessage(InterfaceConstants.NE_ID____STRINGLENGTHERROR));
		}
		if (this.NE != null) { 
			if (this.NE.getBytes().length > 200)
				actionErrors.add("NE", new ActionMessage(NE____STRINGLENGTHERROR));
		}
		if (this.EC_Id != null) { 
			if (this.EC_Id.getBytes().length > 200)
				actionErrors.add("EC_Id", new ActionMessage(InterfaceConstants.EC_ID____STRINGLENGTHERROR));
		}
		if (this.EC != null) { 
			if (this.EC.getBytes().length > 200)
				actionErrors.add("EC", new ActionMessage(EC____STRINGLENGTHERROR));
		}
		if (this.State != null) { 
			if (this.State.getBytes().length > 200)
				actionErrors.add("State", new ActionMessage(InterfaceConstants.STATE____STRINGLENGTHERROR));
		}
		if (this.Type != null) { 
			if (this.Type.getBytes().length > 200)
				actionErrors.add("Type", new ActionMessage(InterfaceConstants.TYPE____STRINGLENGTHERROR));
		}
		if(this.ParentIf != null) { 
			if (this.ParentIf.getBytes().length > 200)
				actionErrors.add("ParentIf", new ActionMessage(InterfaceConstants.PARENTIF____STRINGLENGTHERROR));
		}
		if (this.ParentIfC != null) { 
			if (this.ParentIfC.getBytes().length > 200)
				actionErrors.add("ParentIfC", new ActionMessage(PARENTIFC____STRINGLENGTHERROR));
		}
		if (this.IPAddr != null) { 
			if (this.IPAddr.getBytes().length > 200)
				actionErrors.add("IPAddr", new ActionMessage(InterfaceConstants.IPADDR____STRINGLENGTHERROR));
		}
		if (this.Subtype != null) { 
			if (this.Subtype.getBytes().length > 200)
				actionErrors.add("Subtype", new ActionMessage(InterfaceConstants.SUBTYPE____STRINGLENGTHERROR));
		}
		if (this.Encapsulation != null) { 
			if (this.Encapsulation.getBytes().length > 200)
				actionErrors.add("Encapsulation", new ActionMessage(InterfaceConstants.ENCAPSULATION____STRINGLENGTHERROR));
		}
		if (this.Description != null) { 
			if (this.Description.getBytes().length > 200)
				actionErrors.add("Description", new ActionMessage(InterfaceConstants.DESCRIPTION____STRINGLENGTHERROR));
		}
		if (this.IFIndex != null) { 
			if (this.IFIndex.getBytes().length > 200)
				actionErrors.add("IFIndex", new ActionMessage(InterfaceConstants.IFINDEX____STRINGLENGTHERROR));
		}
		if (this.ActivationState != null) { 
			if (this.ActivationState.getBytes().length > 200)
				actionErrors.add("ActivationState", new ActionMessage(InterfaceConstants.ACTIVATIONSTATE____STRINGLENGTHERROR));
		}
		if (this.UsageState != null) { 
			if (this.UsageState.getBytes().length > 200)
				actionErrors.add("UsageState", new ActionMessage(InterfaceConstants.USAGESTATE____STRINGLENGTHERROR));
		}
		if (this.VLANId != null) { 
			if (this.VLANId.getBytes().length > 200)
				actionErrors.add("VLANId", new ActionMessage(InterfaceConstants.VLANID____STRINGLENGTHERROR));
		}
		if (this.VLANMode != null) { 
			if (this.VLANMode.getBytes().length > 200)
				actionErrors.add("VLANMode", new ActionMessage(InterfaceConstants.VLANMODE____STRINGLENGTHERROR));
		}
		if(this.DLCI != null) { 
			if (this.DLCI.getBytes().length > 200)
				actionErrors.add("DLCI", new ActionMessage(InterfaceConstants.DLCI____STRINGLENGTHERROR));
		}
		if (this.BundleKey != null) { 
			if (this.BundleKey.getBytes().length > 200)
				actionErrors.add("BundleKey", new ActionMessage(InterfaceConstants.BUNDLEKEY____STRINGLENGTHERROR));
		}
		if (this.BundleId != null) { 
			if (this.BundleId.getBytes().length > 200)
				actionErrors.add("BundleId", new ActionMessage(InterfaceConstants.BUNDLEID____STRINGLENGTHERROR));
		}
		if(this.Timeslots != null) { 
			if (this.Timeslots.getBytes().length > 200)
				actionErrors.add("Timeslots", new ActionMessage(InterfaceConstants.TIMESLOTS____STRINGLENGTHERROR));
		}
		if (this.NumberOfSlots != null) { 
			if (this.NumberOfSlots.getBytes().length > 200)
				actionErrors.add("NumberOfSlots", new ActionMessage(InterfaceConstants.NUMBEROFSLOTS____STRINGLENGTHERROR));
		}
		if(this.Bandwidth != null) { 
			if (this.Bandwidth.getBytes().length > 200)
				actionErrors.add("Bandwidth", new ActionMessage(InterfaceConstants.BANDWIDTH____STRINGLENGTHERROR));
		}
		if (this.LMIType != null) { 
			if (this.LMIType.getBytes().length > 200)
				actionErrors.add("LMIType", new ActionMessage(InterfaceConstants.LMITYPE____STRINGLENGTHERROR));
		}
		if (this.IntfType != null) { 
			if (this.IntfType.getBytes().length > 200)
				actionErrors.add("IntfType", new ActionMessage(InterfaceConstants.INTFTYPE____STRINGLENGTHERROR));
		}
		if (this.States != null) { 
			if (this.States.getBytes().length > 200)
				actionErrors.add("States", new ActionMessage(InterfaceConstants.STATES____STRINGLENGTHERROR));
		}
		if (this.OriginalActivationState != null) { 
			if (this.OriginalActivationState.getBytes().length > 200)
				actionErrors.add("OriginalActivationState", new ActionMessage(InterfaceConstants.ORIGINALACTIVATIONSTATE____STRINGLENGTHERROR));
		}
		if (this.NNMi_UUId != null) { 
			if (this.NNMi_UUId.getBytes().length > 200)
				actionErrors.add("NNMi_UUId", new ActionMessage(InterfaceConstants.NNMI_UUID____STRINGLENGTHERROR));
		}
		if (this.NNMi_Id != null) { 
			if (this.NNMi_Id.getBytes().length > 200)
				actionErrors.add("NNMi_Id", new ActionMessage(InterfaceConstants.NNMI_ID____STRINGLENGTHERROR));
		}
		
		// An end value without a start value is reported, but the checks below still run, so a
		// malformed end value can add a second message under the same property.
		if ((this.NNMi_LastUpdate___ != null) && (!this.NNMi_LastUpdate___.equals("")) &&
			(this.NNMi_LastUpdate == null || this.NNMi_LastUpdate.equals(""))) {
			actionErrors.add("NNMi_LastUpdate", new ActionMessage(InterfaceConstants.NNMI_LASTUPDATE_ONLY_END_VALUE_ERROR));
		}
		
		Date nnmi_lastupdate = null;
		Date nnmi_lastupdate___ = null;
		
		if((this.NNMi_LastUpdate != null) && (!this.NNMi_LastUpdate.equals(""))) {
			// Surrounding spaces are trimmed before parsing. parse reads only as many characters
			// as the pattern needs, so trailing text after a valid prefix is accepted. The field
			// is then rewritten from the parsed Date, which drops that text and replaces any
			// rolled-over lenient value with the date it rolled to.
			try {
				/** parse the date to validate it */
				nnmi_lastupdate = sdf.parse(this.NNMi_LastUpdate.trim());
				/** set the same corrected value of the date */
				this.NNMi_LastUpdate = sdf.format(nnmi_lastupdate);
			}
			catch(java.lang.Exception e) {
				// On a bad format the Date stays null, which skips the range comparison below, and
				// the field keeps the text the user entered.
				actionErrors.add("NNMi_LastUpdate", new ActionMessage(InterfaceConstants.NNMI_LASTUPDATE_DATE_FORMAT_ERROR));
			}
		}
		
		// The end value is parsed the same way but reported with its own key. That error is still
		// added under the NNMi_LastUpdate property, so both date messages appear against one
		// field.
		if((this.NNMi_LastUpdate___ != null) && (!this.NNMi_LastUpdate___.equals(""))) {
			try {
				/** parse the date to validate it */
				nnmi_lastupdate___ = sdf.parse(this.NNMi_LastUpdate___.trim());
				/** set the same corrected value of the date */
				this.NNMi_LastUpdate___ = sdf.format(nnmi_lastupdate___);
			}
			catch(java.lang.Exception e) {
				actionErrors.add("NNMi_LastUpdate", new ActionMessage(InterfaceConstants.NNMI_LASTUPDATE____DATE_FORMAT_ERROR));
			}
		}
		
		// The two dates are compared only when both parsed. The end must be strictly later than
		// the start, so a start and end in the same second give end <= start and add DATE_BETWEEN.
		if((nnmi_lastupdate != null) && (nnmi_lastupdate___ != null)) {
			if (nnmi_lastupdate___.getTime() <= nnmi_lastupdate.getTime())
				actionErrors.add("NNMi_LastUpdate", new ActionMessage(InterfaceConstants.NNMI_LASTUPDATE_DATE_BETWEEN_ERROR));
		}

		// Only this method's own messages are returned; an empty result means no field failed.
		return actionErrors;
		
	}
	
}
