/*
 * Validates the search version of the L3 flow point form, where a numeric field and its
 * three-underscore twin give the start and end of a range. It builds its own ActionErrors instead
 * of calling super.validate, so L3FlowPointForm.validate and any superclass validation are
 * skipped. The byte-length rules are repeated here, and true/false checks are added. Each range is
 * handled in order: flag an end that has no start, parse and regroup the start, then parse and
 * regroup the end and require it to be above the start. Every check runs whatever earlier ones
 * found, so one request can yield several messages.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form for searches in L3 flowPoints
 */
public class L3FlowPointFormSearch extends L3FlowPointForm implements L3FlowPointConstants {

    /**
     * Validate the properties that have been set.
     * 
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

        // Because the parent's validate does not run, its toString conversion of the end values
        // never happens here; both ends are regrouped below instead.
        ActionErrors errors = new org.apache.struts.action.ActionErrors();

        if (TerminationPointId != null && TerminationPointId.getBytes().length > 200) {
            errors.add("TerminationPointId", new ActionMessage("terminationpointid.error.stringlength"));
        }
        if (AttachmentId != null && AttachmentId.getBytes().length > 200) {
            errors.add("AttachmentId", new ActionMessage("attachmentid.error.stringlength"));
        }
        if (VRFName != null && VRFName.getBytes().length > 200) {
            errors.add("VRFName", new ActionMessage("vrfname.error.stringlength"));
        }
        if (PE_InterfaceIP != null && PE_InterfaceIP.getBytes().length > 200) {
            errors.add("PE_InterfaceIP", new ActionMessage("pe_interfaceip.error.stringlength"));
        }
        if (PE_InterfaceSecondaryIP != null && PE_InterfaceSecondaryIP.getBytes().length > 200) {
            errors.add("PE_InterfaceSecondaryIP",
                    new ActionMessage("pe_interfacesecondaryip.error.stringlength"));
        }
        if (CE_InterfaceIP != null && CE_InterfaceIP.getBytes().length > 200) {
            errors.add("CE_InterfaceIP", new ActionMessage("ce_interfaceip.error.stringlength"));
        }
        if (CE_InterfaceSecondaryIP != null && CE_InterfaceSecondaryIP.getBytes().length > 200) {
            errors.add("CE_InterfaceSecondaryIP",
                    new ActionMessage("ce_interfacesecondaryip.error.stringlength"));
        }
        if (Protocol != null && Protocol.getBytes().length > 200) {
            errors.add("Protocol", new ActionMessage("protocol.error.stringlength"));
        }
        if (OSPF_id != null && OSPF_id.getBytes().length > 200) {
            errors.add("OSPF_id", new ActionMessage("ospf_id.error.stringlength"));
        }
        if (Rip_id != null && Rip_id.getBytes().length > 200) {
            errors.add("Rip_id", new ActionMessage("rip_id.error.stringlength"));
        }

        // An end without a start is reported, but the end is still parsed below against a start of
        // 0. With a blank start, an end of "5" gives only onlyendvalue, while an end of "0" also
        // adds numberbetween.
        if (Maximum_Prefix___ != null && !Maximum_Prefix___.equals("")) {
            if (Maximum_Prefix == null || Maximum_Prefix.equals("")) {
                errors.add("Maximum_Prefix", new ActionMessage("maximum_prefix.error.onlyendvalue"));
            }
        }
        // Sets it first to 0 if no start value is available.
        NumberFormat nf = NumberFormat.getNumberInstance();
        // start stays 0 when the start value is blank or fails to parse, so any end is then
        // compared with 0.
        int Maximum_Prefix_start = 0;
        int Maximum_Prefix_end = 0;

        // The start is truncated and regrouped as in the parent form; in a US English locale
        // "2500.9" becomes "2,500" with start 2500. A parse failure leaves the field unchanged and
        // is reported under Maximum_Prefix with the maximum_prefix___ numberformat key.
        if (Maximum_Prefix != null && !Maximum_Prefix.equals("")) {
            try {
                Number n = NumberFormat.getInstance().parse(Maximum_Prefix.trim());
                Maximum_Prefix = nf.format(n.intValue());
                Maximum_Prefix_start = n.intValue();
            } catch (Exception e) {
                errors.add("Maximum_Prefix", new ActionMessage("maximum_prefix___.error.numberformat"));
            }
        }
        if (Maximum_Prefix___ != null && !Maximum_Prefix___.equals("")) {
            try {
                Number n = NumberFormat.getInstance().parse(Maximum_Prefix___.trim());
                Maximum_Prefix___ = nf.format(n.intValue());
                Maximum_Prefix_end = n.intValue();
                // The end must be strictly greater than the start: start "10" with end "10" adds
                // numberbetween, while end "11" passes. Unlike the parent form, the end is
                // regrouped too, so "1500" becomes "1,500".
                if (Maximum_Prefix_end <= Maximum_Prefix_start) {
                    errors.add("Maximum_Prefix", new ActionMessage("maximum_prefix.error.numberbetween"));
                }
            } catch (Exception e) {
                errors.add("Maximum_Prefix", new ActionMessage("maximum_prefix.error.numberformat"));
            }
        }

        if (StaticRoutes != null && StaticRoutes.getBytes().length > 4000) {
            errors.add("StaticRoutes", new ActionMessage("staticroutes.error.stringlength"));
        }
        // Accepts null, empty, or true or false in any letter case, so "TRUE" passes and "yes"
        // fails; the value is not rewritten.
        if (SOO_Configured != null && !SOO_Configured.equalsIgnoreCase("")
                && !SOO_Configured.equalsIgnoreCase("true") && !SOO_Configured.equalsIgnoreCase("false")) {
            errors.add("SOO_Configured", new ActionMessage("soo_configured.error.notboolean"));
        }

        if (RateLimit_in != null && RateLimit_in.getBytes().length > 200) {
            errors.add("RateLimit_in", new ActionMessage("ratelimit_in.error.stringlength"));
        }
        if (QoSProfile_in != null && QoSProfile_in.getBytes().length > 200) {
            errors.add("QoSProfile_in", new ActionMessage("qosprofile_in.error.stringlength"));
        }
        if (RateLimit_out != null && RateLimit_out.getBytes().length > 200) {
            errors.add("RateLimit_out", new ActionMessage("ratelimit_out.error.stringlength"));
        }
        if (QoSProfile_out != null && QoSProfile_out.getBytes().length > 200) {
            errors.add("QoSProfile_out", new ActionMessage("qosprofile_out.error.stringlength"));
        }
        // QoSChildEnabled is not declared in this class; it gets the same true/false rule as
        // SOO_Configured.
        if (QoSChildEnabled != null && !QoSChildEnabled.equalsIgnoreCase("")
                && !QoSChildEnabled.equalsIgnoreCase("true") && !QoSChildEnabled.equalsIgnoreCase("false")) {
            errors.add("QoSChildEnabled", new ActionMessage("qoschildenabled.error.notboolean"));
        }

        if (mCAR != null && mCAR.getBytes().length > 200) {
            errors.add("mCAR", new ActionMessage("mcar.error.stringlength"));
        }
        if (mCoS != null && mCoS.getBytes().length > 200) {
            errors.add("mCoS", new ActionMessage("mcos.error.stringlength"));
        }
        if (LoopbackId != null && LoopbackId.getBytes().length > 200) {
            errors.add("LoopbackId", new ActionMessage("loopbackid.error.stringlength"));
        }
        if (Master != null && Master.getBytes().length > 200) {
            errors.add("Master", new ActionMessage("master.error.stringlength"));
        }

        // Priority and then VRRP_Group_Id repeat the Maximum_Prefix range steps with their own
        // message keys, and each block fetches a fresh NumberFormat.
        if (Priority___ != null && !Priority___.equals("")) {
            if (Priority == null || Priority.equals("")) {
                errors.add("Priority", new ActionMessage("priority.error.onlyendvalue"));
            }
        }
        // Sets it first to 0 if no start value is available.
        nf = NumberFormat.getNumberInstance();
        int Priority_start = 0;
        int Priority_end = 0;

        if (Priority != null && !Priority.equals("")) {
            try {
                Number n = NumberFormat.getInstance().parse(Priority.trim());
                Priority = nf.format(n.intValue());
                Priority_start = n.intValue();
            } catch (Exception e) {
                errors.add("Priority", new ActionMessage("priority___.error.numberformat"));
            }
        }
        if (Priority___ != null && !Priority___.equals("")) {
            try {
                Number n = NumberFormat.getInstance().parse(Priority___.trim());
                Priority___ = nf.format(n.intValue());
                Priority_end = n.intValue();
                if (Priority_end <= Priority_start) {
                    errors.add("Priority", new ActionMessage("priority.error.numberbetween"));
                }
            } catch (Exception e) {
                errors.add("Priority", new ActionMessage("priority.error.numberformat"));
            }
        }

        if (VRRP_Group_Id___ != null && !VRRP_Group_Id___.equals("")) {
            if (VRRP_Group_Id == null || VRRP_Group_Id.equals("")) {
                errors.add("VRRP_Group_Id", new ActionMessage("vrrp_group_id.error.onlyendvalue"));
            }
        }
        // Sets it first to 0 if no start value is available.
        nf = NumberFormat.getNumberInstance();
        int VRRP_Group_Id_start = 0;
        int VRRP_Group_Id_end = 0;

        if (VRRP_Group_Id != null && !VRRP_Group_Id.equals("")) {
            try {
                Number n = NumberFormat.getInstance().parse(VRRP_Group_Id.trim());
                VRRP_Group_Id = nf.format(n.intValue());
                VRRP_Group_Id_start = n.intValue();
            } catch (Exception e) {
                errors.add("VRRP_Group_Id", new ActionMessage("vrrp_group_id___.error.numberformat"));
            }
        }
        if (VRRP_Group_Id___ != null && !VRRP_Group_Id___.equals("")) {
            try {
                Number n = NumberFormat.getInstance().parse(VRRP_Group_Id___.trim());
                VRRP_Group_Id___ = nf.format(n.intValue());
                VRRP_Group_Id_end = n.intValue();
                if (VRRP_Group_Id_end <= VRRP_Group_Id_start) {
                    errors.add("VRRP_Group_Id", new ActionMessage("vrrp_group_id.error.numberbetween"));
                }
            } catch (Exception e) {
                errors.add("VRRP_Group_Id", new ActionMessage("vrrp_group_id.error.numberformat"));
            }
        }

        if (UsageMode != null && UsageMode.getBytes().length > 200) {
            errors.add("UsageMode", new ActionMessage("usagemode.error.stringlength"));
        }

        // Only the errors found in this method are returned; fields that parsed keep their
        // regrouped text.
        return errors;

    }

}
