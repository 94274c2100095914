/*
 * Checks the L3 access flow fields in search mode, reusing every field, accessor and reset from
 * L3AccessFlowForm. It replaces validate and starts from a fresh ActionErrors, so no rule from
 * L3AccessFlowForm or its parent runs. The checks are the same 200-byte length limits, plus one
 * test that CE_based_QoS, if given, reads as a boolean.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Extending the edit form keeps the bean property names identical, so the same request parameters
 * bind to both classes.
 */
public class L3AccessFlowFormSearch extends L3AccessFlowForm
                                        implements L3AccessFlowConstants
{
    public L3AccessFlowFormSearch()
    {
        super();
    }

    /**
     * Because super.validate is never called, a form that the parent would reject can still pass
     * here. Only a length or the CE_based_QoS format can fail.
     */
    public ActionErrors validate(ActionMapping mapping,
                                 HttpServletRequest request)
    {
        // search mode checks only field lengths and the boolean flag, not the superclass rules
        ActionErrors errors = new ActionErrors();

        // The limit is the same byte-based one as in the parent form: getBytes() in the default
        // charset. So 200 ASCII characters pass and 201 fail.
        if ((ServiceId != null) && (ServiceId.getBytes().length > 200))
        {
            errors.add("ServiceId", new ActionMessage(L3AccessFlowConstants.SERVICEID____STRINGLENGTHERROR));
        }

        if ((CustomerId != null) && (CustomerId.getBytes().length > 200))
        {
            errors.add("CustomerId", new ActionMessage(L3AccessFlowConstants.CUSTOMERID____STRINGLENGTHERROR));
        }

        if ((Customer != null) && (Customer.getBytes().length > 200))
        {
            errors.add("Customer", new ActionMessage(L3AccessFlowConstants.CUSTOMER____STRINGLENGTHERROR));
        }

        if ((ServiceName != null) && (ServiceName.getBytes().length > 200))
        {
            errors.add("ServiceName", new ActionMessage(L3AccessFlowConstants.SERVICENAME____STRINGLENGTHERROR));
        }

        if ((Name != null) && (Name.getBytes().length > 200))
        {
            errors.add("Name", new ActionMessage(L3AccessFlowConstants.NAME____STRINGLENGTHERROR));
        }

        if ((VPNName != null) && (VPNName.getBytes().length > 200))
        {
            errors.add("VPNName", new ActionMessage(L3AccessFlowConstants.VPNNAME____STRINGLENGTHERROR));
        }

        if ((InitiationDate != null) && (InitiationDate.getBytes().length > 200))
        {
            errors.add("InitiationDate", new ActionMessage(L3AccessFlowConstants.INITIATIONDATE____STRINGLENGTHERROR));
        }

        if ((ActivationDate != null) && (ActivationDate.getBytes().length > 200))
        {
            errors.add("ActivationDate", new ActionMessage(L3AccessFlowConstants.ACTIVATIONDATE____STRINGLENGTHERROR));
        }

        if ((ModificationDate != null) && (ModificationDate.getBytes().length > 200))
        {
            errors.add("ModificationDate", new ActionMessage(L3AccessFlowConstants.MODIFICATIONDATE____STRINGLENGTHERROR));
        }

        if ((State != null) && (State.getBytes().length > 200))
        {
            errors.add("State", new ActionMessage(L3AccessFlowConstants.STATE____STRINGLENGTHERROR));
        }

        if ((Type != null) && (Type.getBytes().length > 200))
        {
            errors.add("Type", new ActionMessage(L3AccessFlowConstants.TYPE____STRINGLENGTHERROR));
        }

        if ((AddressFamily != null) && (AddressFamily.getBytes().length > 200))
        {
            // Property names here are literal strings with the same text as the *_FIELD constants
            // the parent form uses, so both classes file errors under identical names.
            errors.add("AddressFamily", new ActionMessage(ADDRESSFAMILY____STRINGLENGTHERROR));
        }

        if ((ContactPerson != null) && (ContactPerson.getBytes().length > 200))
        {
            errors.add("ContactPerson", new ActionMessage(L3AccessFlowConstants.CONTACTPERSON____STRINGLENGTHERROR));
        }

        if ((Comments != null) && (Comments.getBytes().length > 200))
        {
            errors.add("Comments", new ActionMessage(L3AccessFlowConstants.COMMENTS____STRINGLENGTHERROR));
        }

        if ((SiteId != null) && (SiteId.getBytes().length > 200))
        {
            errors.add("SiteId", new ActionMessage(L3AccessFlowConstants.SITEID____STRINGLENGTHERROR));
        }
        // No empty check precedes this, so a search may leave SiteId null or blank.
        if ((VlanId != null) && (VlanId.getBytes().length > 200))
        {
            errors.add("VlanId", new ActionMessage(L3AccessFlowConstants.VLANID____STRINGLENGTHERROR));
        }

        if ((PE_Status != null) && (PE_Status.getBytes().length > 200))
        {
            errors.add("PE_Status", new ActionMessage(L3AccessFlowConstants.PE_STATUS____STRINGLENGTHERROR));
        }

        if ((CE_Status != null) && (CE_Status.getBytes().length > 200))
        {
            errors.add("CE_Status", new ActionMessage(L3AccessFlowConstants.CE_STATUS____STRINGLENGTHERROR));
        }

        if ((AccessNW_Status != null) && (AccessNW_Status.getBytes().length > 200))
        {
            errors.add("AccessNW_Status", new ActionMessage(L3AccessFlowConstants.ACCESSNW_STATUS____STRINGLENGTHERROR));
        }

        if ((ASBR_Status != null) && (ASBR_Status.getBytes().length > 200))
        {
            errors.add("ASBR_Status", new ActionMessage(L3AccessFlowConstants.ASBR_STATUS____STRINGLENGTHERROR));
        }

        if ((IPNet != null) && (IPNet.getBytes().length > 200))
        {
            errors.add("IPNet", new ActionMessage(IPNET____STRINGLENGTHERROR));
        }

        if ((Netmask != null) && (Netmask.getBytes().length > 200))
        {
            errors.add("Netmask", new ActionMessage(NETMASK____STRINGLENGTHERROR));
        }

        if ((SecondaryIPNet != null) && (SecondaryIPNet.getBytes().length > 200))
        {
            errors.add("SecondaryIPNet", new ActionMessage(SECONDARYIPNET____STRINGLENGTHERROR));
        }

        if ((SecondaryNetmask != null) && (SecondaryNetmask.getBytes().length > 200))
        {
            errors.add("SecondaryNetmask", new ActionMessage(SECONDARYNETMASK____STRINGLENGTHERROR));
        }

        if ((Domain_id != null) && (Domain_id.getBytes().length > 200))
        {
            errors.add("Domain_id", new ActionMessage(DOMAIN_ID____STRINGLENGTHERROR));
        }

        if ((MDTData != null) && (MDTData.getBytes().length > 200))
        {
            errors.add("MDTData", new ActionMessage(MDTDATA____STRINGLENGTHERROR));
        }

        if ((LoopAddr != null) && (LoopAddr.getBytes().length > 200))
        {
            errors.add("LoopAddr", new ActionMessage(LOOPADDR____STRINGLENGTHERROR));
        }

        if ((RP != null) && (RP.getBytes().length > 200))
        {
            errors.add("RP", new ActionMessage(RP____STRINGLENGTHERROR));
        }

	//FOR CE BASED QOS
	if ((CE_based_QoS != null) && (!CE_based_QoS.equalsIgnoreCase("") && !CE_based_QoS.equalsIgnoreCase("true") && !CE_based_QoS.equalsIgnoreCase("false")))
	{
		// The value passes when it is null, empty, or true or false in any letter case. "TRUE" and
		// "False" are accepted, while "yes", "1" or " true" with a leading space fail and add this
		// error.
		errors.add("CE_based_QoS", new ActionMessage(CE_BASED_QOS_NOT_BOOLEAN_ERROR));
	}
        // Only the errors built in this method are returned, and an empty result means every check
        // passed.
        return(errors);
    }

}
