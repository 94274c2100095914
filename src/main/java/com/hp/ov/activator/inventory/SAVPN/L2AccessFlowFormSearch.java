/*
 * Validation for the search variant of the L2 access flow form, which reuses the fields, accessors
 * and reset of L2AccessFlowForm. validate starts from an empty ActionErrors instead of calling
 * super.validate. As a result, neither the parent's checks nor the SiteId-required rule apply, and
 * any field may be left blank as a criterion. It keeps the same 200-byte limit per text field and
 * adds a format check on VLANMapping.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class L2AccessFlowFormSearch extends L2AccessFlowForm implements
        L2AccessFlowConstants {

    /**
     * Each check is independent, so all failing fields are reported together. Null fields are
     * skipped by the short-circuit &&, which keeps getBytes from being called on null. The byte
     * count uses the platform default charset: under UTF-8, a 101-character value of two-byte
     * letters is 202 bytes and fails.
     */
    public ActionErrors validate(ActionMapping mapping,
            HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
        if (ServiceId != null && ServiceId.getBytes().length > 200)
            errors.add("ServiceId", new ActionMessage(
                    L2AccessFlowConstants.SERVICEID____STRINGLENGTHERROR));
        if (CustomerId != null && CustomerId.getBytes().length > 200)
            errors.add("CustomerId", new ActionMessage(
                    L2AccessFlowConstants.CUSTOMERID____STRINGLENGTHERROR));
        if (Customer != null && Customer.getBytes().length > 200)
            errors.add("Customer", new ActionMessage(
                    L2AccessFlowConstants.CUSTOMER____STRINGLENGTHERROR));
        if (ServiceName != null && ServiceName.getBytes().length > 200)
            errors.add("ServiceName", new ActionMessage(
                    L2AccessFlowConstants.SERVICENAME____STRINGLENGTHERROR));
        if (Name != null && Name.getBytes().length > 200)
            errors.add("Name", new ActionMessage(
                    L2AccessFlowConstants.NAME____STRINGLENGTHERROR));
        if (VPNName != null && VPNName.getBytes().length > 200)
            errors.add("VPNName", new ActionMessage(
                    L2AccessFlowConstants.VPNNAME____STRINGLENGTHERROR));
        if (InitiationDate != null && InitiationDate.getBytes().length > 200)
            errors.add("InitiationDate",
                    new ActionMessage(
                            L2AccessFlowConstants.INITIATIONDATE____STRINGLENGTHERROR));
        if (ActivationDate != null && ActivationDate.getBytes().length > 200)
            errors.add("ActivationDate",
                    new ActionMessage(
                            L2AccessFlowConstants.ACTIVATIONDATE____STRINGLENGTHERROR));
        if (ModificationDate != null
                && ModificationDate.getBytes().length > 200)
            errors.add("ModificationDate",
                    new ActionMessage(
                            L2AccessFlowConstants.MODIFICATIONDATE____STRINGLENGTHERROR));
        if (State != null && State.getBytes().length > 200)
            errors.add("State", new ActionMessage(
                    L2AccessFlowConstants.STATE____STRINGLENGTHERROR));
        if (Type != null && Type.getBytes().length > 200)
            errors.add("Type", new ActionMessage(
                    L2AccessFlowConstants.TYPE____STRINGLENGTHERROR));
        if (ContactPerson != null && ContactPerson.getBytes().length > 200)
            errors.add("ContactPerson", new ActionMessage(
                    L2AccessFlowConstants.CONTACTPERSON____STRINGLENGTHERROR));
        if (Comments != null && Comments.getBytes().length > 200)
            errors.add("Comments", new ActionMessage(
                    L2AccessFlowConstants.COMMENTS____STRINGLENGTHERROR));
        // Only length is checked for SiteId here, so a blank SiteId is accepted, unlike in
        // L2AccessFlowForm.
        if (SiteId != null && SiteId.getBytes().length > 200)
            errors.add("SiteId", new ActionMessage(
                    L2AccessFlowConstants.SITEID____STRINGLENGTHERROR));
        if (VlanId != null && VlanId.getBytes().length > 200)
            errors.add("VlanId", new ActionMessage(
                    L2AccessFlowConstants.VLANID____STRINGLENGTHERROR));
        if (PE_Status != null && PE_Status.getBytes().length > 200)
            errors.add("PE_Status", new ActionMessage(
                    L2AccessFlowConstants.PE_STATUS____STRINGLENGTHERROR));
        if (CE_Status != null && CE_Status.getBytes().length > 200)
            errors.add("CE_Status", new ActionMessage(
                    L2AccessFlowConstants.CE_STATUS____STRINGLENGTHERROR));
        if (AccessNW_Status != null && AccessNW_Status.getBytes().length > 200)
            errors.add("AccessNW_Status", new ActionMessage(
                    L2AccessFlowConstants.ACCESSNW_STATUS____STRINGLENGTHERROR));
        if (ASBR_Status != null && ASBR_Status.getBytes().length > 200)
            errors.add("ASBR_Status", new ActionMessage(
                    L2AccessFlowConstants.ASBR_STATUS____STRINGLENGTHERROR));
        // VLANMapping is accepted when null, empty, or "true" or "false" in any letter case. For
        // example, "TRUE" and "" pass, while "yes" and " true" with a leading space add
        // VLANMAPPING_NOT_BOOLEAN_ERROR. Comparing with "" through equalsIgnoreCase acts the same
        // as equals.
        if (VLANMapping != null
                && !VLANMapping.equalsIgnoreCase("")
                && (!VLANMapping.equalsIgnoreCase("true") && !VLANMapping
                        .equalsIgnoreCase("false"))) {
            errors.add(VLANMAPPING_FIELD, new ActionMessage(
                    L2AccessFlowConstants.VLANMAPPING_NOT_BOOLEAN_ERROR));
        }
        if (InterfaceType != null && InterfaceType.getBytes().length > 200)
            errors.add(INTERFACETYPE_FIELD, new ActionMessage(
                    L2AccessFlowConstants.INTERFACETYPE____STRINGLENGTHERROR));
        return errors;
    }

}
