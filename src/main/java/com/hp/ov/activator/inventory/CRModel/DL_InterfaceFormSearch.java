/*
 * Checks the search criteria for an interface and returns every problem as a Struts ActionErrors
 * collection. An empty collection means the search can go ahead. Each text field is rejected if it
 * exceeds 200 bytes. The last-update pair is handled differently: NNMi_LastUpdate is the start of
 * the range and NNMi_LastUpdate___ its end. Each bound is parsed, rewritten in canonical form back
 * into its field, and the two are then compared. Calling validate therefore changes the form's
 * date fields as well as reporting errors.
 */
package com.hp.ov.activator.inventory.CRModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Search bean for the Interface elements.
 */

public class DL_InterfaceFormSearch extends DL_InterfaceForm implements DL_InterfaceConstants
{
    /**
     * Runs every check without stopping at the first failure, so one call can return several
     * messages, including more than one under the NNMi_LastUpdate key.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state and is
        // not thread-safe. The pattern is day-month-year with a 24-hour clock.
        SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        ActionErrors errors = new ActionErrors();

        // The limit counts bytes in the platform default charset, not characters. For example, 120
        // two-byte UTF-8 characters give 240 bytes, which is over 200 and fails. Exactly 200 bytes
        // passes, and a null or empty value passes.
        if ((NNMi_Id != null) && (NNMi_Id.getBytes().length > 200))
        {
            errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength"));
        }

        if ((Name != null) && (Name.getBytes().length > 200))
        {
            errors.add("Name", new ActionMessage("name.error.stringlength"));
        }

        if ((NE_NNMi_Id != null) && (NE_NNMi_Id.getBytes().length > 200))
        {
            errors.add("NE_NNMi_Id", new ActionMessage("ne_nnmi_id.error.stringlength"));
        }

        if ((EC_NNMi_Id != null) && (EC_NNMi_Id.getBytes().length > 200))
        {
            errors.add("EC_NNMi_Id", new ActionMessage("ec_nnmi_id.error.stringlength"));
        }

        if ((State != null) && (State.getBytes().length > 200))
        {
            errors.add("State", new ActionMessage("state.error.stringlength"));
        }

        if ((StateName != null) && (StateName.getBytes().length > 200))
        {
            errors.add("StateName", new ActionMessage("statename.error.stringlength"));
        }

        if ((Type != null) && (Type.getBytes().length > 200))
        {
            errors.add("Type", new ActionMessage("type.error.stringlength"));
        }

        if ((ParentIf != null) && (ParentIf.getBytes().length > 200))
        {
            errors.add("ParentIf", new ActionMessage("parentif.error.stringlength"));
        }

        if ((IPAddr != null) && (IPAddr.getBytes().length > 200))
        {
            errors.add("IPAddr", new ActionMessage("ipaddr.error.stringlength"));
        }

        if ((Subtype != null) && (Subtype.getBytes().length > 200))
        {
            errors.add("Subtype", new ActionMessage("subtype.error.stringlength"));
        }

        if ((Encapsulation != null) && (Encapsulation.getBytes().length > 200))
        {
            errors.add("Encapsulation", new ActionMessage("encapsulation.error.stringlength"));
        }

        if ((Description != null) && (Description.getBytes().length > 200))
        {
            errors.add("Description", new ActionMessage("description.error.stringlength"));
        }

        if ((IFIndex != null) && (IFIndex.getBytes().length > 200))
        {
            errors.add("IFIndex", new ActionMessage("ifindex.error.stringlength"));
        }

        if ((ActivationState != null) && (ActivationState.getBytes().length > 200))
        {
            errors.add("ActivationState", new ActionMessage("activationstate.error.stringlength"));
        }

        if ((UsageState != null) && (UsageState.getBytes().length > 200))
        {
            errors.add("UsageState", new ActionMessage("usagestate.error.stringlength"));
        }

        if ((VLANId != null) && (VLANId.getBytes().length > 200))
        {
            errors.add("VLANId", new ActionMessage("vlanid.error.stringlength"));
        }

        if ((VLANMode != null) && (VLANMode.getBytes().length > 200))
        {
            errors.add("VLANMode", new ActionMessage("vlanmode.error.stringlength"));
        }

        if ((DLCI != null) && (DLCI.getBytes().length > 200))
        {
            errors.add("DLCI", new ActionMessage("dlci.error.stringlength"));
        }

        if ((Timeslots != null) && (Timeslots.getBytes().length > 200))
        {
            errors.add("Timeslots", new ActionMessage("timeslots.error.stringlength"));
        }

        if ((NumberOfSlots != null) && (NumberOfSlots.getBytes().length > 200))
        {
            errors.add("NumberOfSlots", new ActionMessage("numberofslots.error.stringlength"));
        }

        if ((Bandwidth != null) && (Bandwidth.getBytes().length > 200))
        {
            errors.add("Bandwidth", new ActionMessage("bandwidth.error.stringlength"));
        }

        if ((LMIType != null) && (LMIType.getBytes().length > 200))
        {
            errors.add("LMIType", new ActionMessage("lmitype.error.stringlength"));
        }

        if ((IntfType != null) && (IntfType.getBytes().length > 200))
        {
            errors.add("IntfType", new ActionMessage("intftype.error.stringlength"));
        }

        if ((BundleKey != null) && (BundleKey.getBytes().length > 200))
        {
            errors.add("BundleKey", new ActionMessage("bundlekey.error.stringlength"));
        }

        if ((BundleId != null) && (BundleId.getBytes().length > 200))
        {
            errors.add("BundleId", new ActionMessage("bundleid.error.stringlength"));
        }

        if ((NNMi_UUId != null) && (NNMi_UUId.getBytes().length > 200))
        {
            errors.add("NNMi_UUId", new ActionMessage("nnmi_uuid.error.stringlength"));
        }

        //add message error ONLY END VALUE
        if ((NNMi_LastUpdate___ != null) && !(NNMi_LastUpdate___.equals("")) &&
            ((NNMi_LastUpdate == null) || (NNMi_LastUpdate.equals(""))))
        {
            // This is reached when an end value is given without a start value. The end value is
            // still parsed below, so a malformed end adds a second message under the same key.
            errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.onlyendvalue"));
        }

        // Each date stays null when its field is blank or fails to parse. The range comparison
        // therefore runs only when both bounds parsed.
        Date current = null;
        Date future  = null;

        if ((NNMi_LastUpdate != null) && !(NNMi_LastUpdate.equals("")))
        {
            try
            {
                // Leading and trailing spaces are trimmed first. The lenient parser reads from the
                // start of the text and may stop early, so out-of-range parts roll over into the
                // next unit and extra trailing characters are ignored.
                current = dateformat.parse(NNMi_LastUpdate.trim());
                // Writing the reformatted value back gives the field the exact pattern, with
                // two-digit padding and any rolled-over values shown, for whatever reads it after
                // validation.
                NNMi_LastUpdate = dateformat.format(current);
            }
            catch (Exception myException)
            {
                errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.dateformat"));
            }
        }

        if ((NNMi_LastUpdate___ != null) && !(NNMi_LastUpdate___.equals("")))
        {
            try
            {
                future  = dateformat.parse(NNMi_LastUpdate___.trim());
                NNMi_LastUpdate___ = dateformat.format(future);
            }
            catch (Exception myException)
            {
                // The end-value format error is stored under the start field's key, so messages
                // for both bounds appear together.
                errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate___.error.dateformat"));
            }
        }

        if ((current != null) && (future != null))
        {
            // The test uses <=, so equal timestamps are rejected and the range must strictly
            // increase. A start with no end never reaches this test and passes.
            if (future.getTime() <= current.getTime())
            {
                errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.datebetween"));
            }
        }

        return errors;
    }
}
