/*
 * Extends the CRModel interface form with three string properties, NE, EC and ParentIfC, and adds
 * checks on top of the parent's validation. reset first lets the parent clear its own properties
 * and then nulls the three new ones, so a reused instance starts blank. validate takes the
 * ActionErrors built by the parent and appends one message per failing field. A field fails when
 * it is non-null and longer than 200 bytes; NE_Id also fails when it is missing or empty. The
 * inherited fields checked here and the errors object returned both come from the parent.
 */
package com.hp.ov.activator.inventory.SAVPN;


import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
* Interface form class for <code>InterfaceBean</code> .
* 
* @see com.hp.ov.activator.inventory.SAVPN.InterfaceConstants
**/
public class InterfaceForm extends com.hp.ov.activator.inventory.CRModel.InterfaceForm implements InterfaceConstants {
    // Attributes with composite relations (toOne)
    public String NE = null;
    /**
     * Together with NE above, these hold the composite toOne values as raw strings. Null means
     * unset, and validate skips a null field entirely.
     */
    public String EC = null;
    public String ParentIfC = null;

    // Attributes with composite relations (toOne)
    public String getNe() {
        // JavaBeans introspection derives the property name ne (not NE) from this getter. Form
        // tags and request population therefore reach these fields through the lower-case names
        // ne, ec and parentifc.
        return NE;
    }

    public void setNe(String s) {
        // Setters store the value as given, with no trimming or length check. The 200-byte limit
        // is enforced only in validate.
        this.NE = s;
    }

    public String getEc() {
        return EC;
    }

    public void setEc(String s) {
        this.EC = s;
    }

    public String getParentifc() {
        return ParentIfC;
    }

    public void setParentifc(String s) {
        this.ParentIfC = s;
    }

    /**
     * This is meant to reset to default values, the properties of the form.
     * As the jsp is binded with the form, we can simulate a new empty form like this by calling the reset method.
     * 
     * @param mapping The mapping used to select this instance.
     * @param request The HTTP request you are processing.
     * @see com.hp.ov.activator.inventory.SAVPN.InterfaceConstants
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        // Default behaviour
        super.reset(mapping, request);
        

        // Attributes with composite relations (toOne)
        this.NE = null;
        // These are cleared after super.reset so the same form instance, when reused, does not
        // carry NE, EC or ParentIfC over from an earlier request.
        this.EC = null;
        this.ParentIfC = null;
    }

    /**
     * Validate the properties that have been set from this HTTP request,
     * and return an <code>ActionErrors</code> object
     * that encapsulates any validation errors that have been found.
     * 
     * @param mapping The mapping used to select this instance.
     * @param request The HTTP request you are processing.
     * @return ActionErrors
     * @see com.hp.ov.activator.inventory.SAVPN.InterfaceConstants
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

        // Default behaviour
        ActionErrors errors = super.validate(mapping, request);

        // Standard attributes
		
        if(this.TerminationPointId != null) { 
        	// Length is counted in bytes of the platform default charset, not in characters. For
        	// example, 150 characters that each encode to two bytes give 300 bytes and fail, while
        	// 200 single-byte characters pass.
        	if (this.TerminationPointId.getBytes().length > 200)
				errors.add("TerminationPointId", new ActionMessage(InterfaceConstants.TERMINATIONPOINTID____STRINGLENGTHERROR));
        }
        // Each field is checked on its own and messages accumulate under the property name, so one
        // request can report several fields at once.
        if(this.Name != null) { 
        	if (this.Name.getBytes().length > 200)
				errors.add("Name", new ActionMessage(InterfaceConstants.NAME____STRINGLENGTHERROR));
        }
        if(this.NE_Id != null) { 
        	if (this.NE_Id.getBytes().length > 200)
				errors.add("NE_Id", new ActionMessage(InterfaceConstants.NE_ID____STRINGLENGTHERROR));
        }
        // Both null and "" are rejected here, while a whitespace-only value passes. An NE_Id over
        // 200 bytes gets only the length message, because it is neither null nor empty.
        if ((this.NE_Id == null) || (this.NE_Id.equals(""))) {
			errors.add("NE_Id", new ActionMessage(InterfaceConstants.NE_ID_EMPTY));
		}
        // The unqualified key resolves through the implemented InterfaceConstants. It is the same
        // constant that the qualified references elsewhere in this method name.
        if(this.NE != null) { 
        	if (this.NE.getBytes().length > 200)
				errors.add("NE", new ActionMessage(NE____STRINGLENGTHERROR));
        }
        if(this.EC_Id != null) { 
        	if (this.EC_Id.getBytes().length > 200)
				errors.add("EC_Id", new ActionMessage(InterfaceConstants.EC_ID____STRINGLENGTHERROR));
        }
        if(this.EC != null) { 
        	if (this.EC.getBytes().length > 200)
				errors.add("EC", new ActionMessage(EC____STRINGLENGTHERROR));
        }
        if(this.State != null) { 
        	if (this.State.getBytes().length > 200)
				errors.add("State", new ActionMessage(InterfaceConstants.STATE____STRINGLENGTHERROR));
        }
        if(this.Type != null) { 
        	if (this.Type.getBytes().length > 200)
				errors.add("Type", new ActionMessage(InterfaceConstants.TYPE____STRINGLENGTHERROR));
        }
        if(this.ParentIf != null) { 
        	if (this.ParentIf.getBytes().length > 200)
				errors.add("ParentIf", new ActionMessage(InterfaceConstants.PARENTIF____STRINGLENGTHERROR));
        }
        if(this.ParentIfC != null) { 
        	if (this.ParentIfC.getBytes().length > 200)
				errors.add("ParentIfC", new ActionMessage(PARENTIFC____STRINGLENGTHERROR));
        }
        if(this.IPAddr != null) { 
        	if (this.IPAddr.getBytes().length > 200)
				errors.add("IPAddr", new ActionMessage(InterfaceConstants.IPADDR____STRINGLENGTHERROR));
        }
        if(this.Subtype != null) { 
        	if (this.Subtype.getBytes().length > 200)
				errors.add("Subtype", new ActionMessage(InterfaceConstants.SUBTYPE____STRINGLENGTHERROR));
        }
        if(this.Encapsulation != null) { 
        	if (this.Encapsulation.getBytes().length > 200)
				errors.add("Encapsulation", new ActionMessage(InterfaceConstants.ENCAPSULATION____STRINGLENGTHERROR));
        }
        if(this.Description != null) { 
        	if (this.Description.getBytes().length > 200)
				errors.add("Description", new ActionMessage(InterfaceConstants.DESCRIPTION____STRINGLENGTHERROR));
        }
        if(this.IFIndex != null) { 
        	if (this.IFIndex.getBytes().length > 200)
				errors.add("IFIndex", new ActionMessage(InterfaceConstants.IFINDEX____STRINGLENGTHERROR));
        }
        if(this.ActivationState != null) { 
        	if (this.ActivationState.getBytes().length > 200)
				errors.add("ActivationState", new ActionMessage(InterfaceConstants.ACTIVATIONSTATE____STRINGLENGTHERROR));
        }
        if(this.UsageState != null) { 
        	if (this.UsageState.getBytes().length > 200)
				errors.add("UsageState", new ActionMessage(InterfaceConstants.USAGESTATE____STRINGLENGTHERROR));
        }
        if(this.VLANId != null) { 
        	if (this.VLANId.getBytes().length > 200)
				errors.add("VLANId", new ActionMessage(InterfaceConstants.VLANID____STRINGLENGTHERROR));
        }
        if(this.VLANMode != null) { 
        	if (this.VLANMode.getBytes().length > 200)
				errors.add("VLANMode", new ActionMessage(InterfaceConstants.VLANMODE____STRINGLENGTHERROR));
        }
        if(this.DLCI != null) { 
        	if (this.DLCI.getBytes().length > 200)
				errors.add("DLCI", new ActionMessage(InterfaceConstants.DLCI____STRINGLENGTHERROR));
        }
        if(this.BundleKey != null) { 
        	if (this.BundleKey.getBytes().length > 200)
				errors.add("BundleKey", new ActionMessage(InterfaceConstants.BUNDLEKEY____STRINGLENGTHERROR));
        }
        if(this.BundleId != null) { 
        	if (this.BundleId.getBytes().length > 200)
				errors.add("BundleId", new ActionMessage(InterfaceConstants.BUNDLEID____STRINGLENGTHERROR));
        }
        if(this.Timeslots != null) { 
        	if (this.Timeslots.getBytes().length > 200)
				errors.add("Timeslots", new ActionMessage(InterfaceConstants.TIMESLOTS____STRINGLENGTHERROR));
        }
        if(this.NumberOfSlots != null) { 
        	if (this.NumberOfSlots.getBytes().length > 200)
				errors.add("NumberOfSlots", new ActionMessage(InterfaceConstants.NUMBEROFSLOTS____STRINGLENGTHERROR));
        }
        if(this.Bandwidth != null) { 
        	if (this.Bandwidth.getBytes().length > 200)
				errors.add("Bandwidth", new ActionMessage(InterfaceConstants.BANDWIDTH____STRINGLENGTHERROR));
        }
        if(this.LMIType != null) { 
        	if (this.LMIType.getBytes().length > 200)
				errors.add("LMIType", new ActionMessage(InterfaceConstants.LMITYPE____STRINGLENGTHERROR));
        }
        if(this.IntfType != null) { 
        	if (this.IntfType.getBytes().length > 200)
				errors.add("IntfType", new ActionMessage(InterfaceConstants.INTFTYPE____STRINGLENGTHERROR));
        }
        if(this.States != null) { 
        	if (this.States.getBytes().length > 200)
				errors.add("States", new ActionMessage(InterfaceConstants.STATES____STRINGLENGTHERROR));
        }
        if(this.OriginalActivationState != null) { 
        	if (this.OriginalActivationState.getBytes().length > 200)
				errors.add("OriginalActivationState", new ActionMessage(InterfaceConstants.ORIGINALACTIVATIONSTATE____STRINGLENGTHERROR));
        }
        if(this.NNMi_UUId != null) { 
        	if (this.NNMi_UUId.getBytes().length > 200)
				errors.add("NNMi_UUId", new ActionMessage(InterfaceConstants.NNMI_UUID____STRINGLENGTHERROR));
        }
        if(this.NNMi_Id != null) { 
        	if (this.NNMi_Id.getBytes().length > 200)
				errors.add("NNMi_Id", new ActionMessage(InterfaceConstants.NNMI_ID____STRINGLENGTHERROR));
        }
        // This is the parent's errors object with these additions; if it is empty, no field
        // failed.
        return errors;
    }
}
