/*
 * Reuses the access-flow form's fields, accessors and reset for a search page but replaces
 * validation with a looser version. Its validate starts from a new, empty ActionErrors instead of
 * calling the superclass, so neither AccessFlowForm's checks nor ServiceForm's run. Only the
 * 200-byte caps on these fields remain.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class AccessFlowFormSearch extends AccessFlowForm implements AccessFlowConstants
{
    /**
     * A form with every field null passes with no errors. There is no siteid.error.empty here, so
     * a null or empty SiteId is accepted. A rule added later to AccessFlowForm.validate or to its
     * superclass does not reach this class unless it is also copied here.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        ActionErrors errors = new ActionErrors();
        // Uses the same byte-based test as the parent: a null value skips it, and the count uses
        // the default charset. For example, a 67-character value made of three-byte UTF-8
        // characters is 201 bytes and fails.
        if (ServiceId != null && ServiceId.getBytes().length > 200)
            errors.add("ServiceId", new ActionMessage("serviceid.error.stringlength"));
        if (CustomerId != null && CustomerId.getBytes().length > 200)
            errors.add("CustomerId", new ActionMessage("customerid.error.stringlength"));
        if (Customer != null && Customer.getBytes().length > 200)
            errors.add("Customer", new ActionMessage("customer.error.stringlength"));
        if (ContactPerson != null && ContactPerson.getBytes().length > 200)
            errors.add("ContactPerson", new ActionMessage("contactperson.error.stringlength"));
        if (ServiceName != null && ServiceName.getBytes().length > 200)
            errors.add("ServiceName", new ActionMessage("servicename.error.stringlength"));
        if (InitiationDate != null && InitiationDate.getBytes().length > 200)
            errors.add("InitiationDate", new ActionMessage("initiationdate.error.stringlength"));
        if (ActivationDate != null && ActivationDate.getBytes().length > 200)
            errors.add("ActivationDate", new ActionMessage("activationdate.error.stringlength"));
        if (ModificationDate != null && ModificationDate.getBytes().length > 200)
            errors.add("ModificationDate", new ActionMessage("modificationdate.error.stringlength"));
        if (State != null && State.getBytes().length > 200)
            errors.add("State", new ActionMessage("state.error.stringlength"));
        if (Type != null && Type.getBytes().length > 200)
            errors.add("Type", new ActionMessage("type.error.stringlength"));
        if (Comments != null && Comments.getBytes().length > 200)
            errors.add("Comments", new ActionMessage("comments.error.stringlength"));
        if (Name != null && Name.getBytes().length > 200)
            errors.add("Name", new ActionMessage("name.error.stringlength"));
        if (VPNName != null && VPNName.getBytes().length > 200)
            errors.add("VPNName", new ActionMessage("vpnname.error.stringlength"));
        if (SiteId != null && SiteId.getBytes().length > 200)
            errors.add("SiteId", new ActionMessage("siteid.error.stringlength"));
        if (VlanId != null && VlanId.getBytes().length > 200)
            errors.add("VlanId", new ActionMessage("vlanid.error.stringlength"));
        if (PE_Status != null && PE_Status.getBytes().length > 200)
            errors.add("PE_Status", new ActionMessage("pe_status.error.stringlength"));
        if (CE_Status != null && CE_Status.getBytes().length > 200)
            errors.add("CE_Status", new ActionMessage("ce_status.error.stringlength"));
        if (AccessNW_Status != null && AccessNW_Status.getBytes().length > 200)
            errors.add("AccessNW_Status", new ActionMessage("accessnw_status.error.stringlength"));
        if (ASBR_Status != null && ASBR_Status.getBytes().length > 200)
            errors.add("ASBR_Status", new ActionMessage("asbr_status.error.stringlength"));

        // The ___hide fields are not checked here either. An empty result lets the request go on
        // to the action.
        return errors;
    }
}
