/*
 * Validates the flow-point search screen's input before the Struts action runs. It collects one
 * ActionErrors entry per failing field rather than stopping at the first. Most text fields only
 * have their encoded byte length capped. The Maximum_Prefix pair is treated as a numeric start/end
 * range that is parsed, rewritten in place when it parses, and compared. SOO_Configured must read
 * as a boolean. All fields are inherited from Sh_L3FlowPointForm, so after validate the two
 * Maximum_Prefix fields may hold reformatted text instead of what the user typed.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * <p>This class defines all the atributes and methods to a ActionForm. This
 * class is for use in the search screen of Sh_L3FlowPoint</p>
 *
 */

public class Sh_L3FlowPointFormSearch extends Sh_L3FlowPointForm implements Sh_L3FlowPointConstants {

    //--------------------------------------------------------------------------
    // Public methods
    //--------------------------------------------------------------------------

    /**
    * <p> This method is called when struts validates the request parameters before calling the action or before
    * running the self validations (If ValidationForm)</p>
    *
    * This method also make all necessary validations to  the attributes of the database table to which this bean is related to.
    *
    * @param mapping  The ActionMapping used to select this instance.
    * @param request  The HttpServletRequest by which this particular request was made.
    *
    * @return ActionErrors  Encapsulates all error messages that the validation method was able to perform
    */

    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        // Starts from an empty list rather than a parent validate result, so only the checks in
        // this method apply to search input.
        ActionErrors errors = new ActionErrors();

        // Null passes. The limit counts bytes from getBytes(), which uses the platform default
        // charset, not characters: under UTF-8, 100 two-byte characters give 200 bytes and pass,
        // while 101 give 202 and fail. The same rule repeats for each text field below.
        if ((TerminationPointID == null) || (TerminationPointID.getBytes().length <= 200)) {
        } else {
            errors.add("TerminationPointID", new ActionMessage("terminationpointid.error.stringlength"));
        }
        if ((AttachmentId == null) || (AttachmentId.getBytes().length <= 200)) {
        } else {
            errors.add("AttachmentId", new ActionMessage("attachmentid.error.stringlength"));
        }
        if ((QoSProfile_in == null) || (QoSProfile_in.getBytes().length <= 200)) {
        } else {
            errors.add("QoSProfile_in", new ActionMessage("qosprofile_in.error.stringlength"));
        }
        if ((QoSProfile_out == null) || (QoSProfile_out.getBytes().length <= 200)) {
        } else {
            errors.add("QoSProfile_out", new ActionMessage("qosprofile_out.error.stringlength"));
        }
        if ((RateLimit_in == null) || (RateLimit_in.getBytes().length <= 200)) {
        } else {
            errors.add("RateLimit_in", new ActionMessage("ratelimit_in.error.stringlength"));
        }
        if ((RateLimit_out == null) || (RateLimit_out.getBytes().length <= 200)) {
        } else {
            errors.add("RateLimit_out", new ActionMessage("ratelimit_out.error.stringlength"));
        }
        if ((Marker == null) || (Marker.getBytes().length <= 200)) {
        } else {
            errors.add("Marker", new ActionMessage("marker.error.stringlength"));
        }
        if ((UploadStatus == null) || (UploadStatus.getBytes().length <= 200)) {
        } else {
            errors.add("UploadStatus", new ActionMessage("uploadstatus.error.stringlength"));
        }
        if ((DBPrimaryKey == null) || (DBPrimaryKey.getBytes().length <= 200)) {
        } else {
            errors.add("DBPrimaryKey", new ActionMessage("dbprimarykey.error.stringlength"));
        }
        if ((Protocol == null) || (Protocol.getBytes().length <= 200)) {
        } else {
            errors.add("Protocol", new ActionMessage("protocol.error.stringlength"));
        }
        // Range rule: an end value (Maximum_Prefix___) is accepted only together with a start
        // value. For example, an empty start with end "10" adds onlyendvalue, and the end is still
        // parsed further down.
        if ((Maximum_Prefix___ == null) || (Maximum_Prefix___.equals("")) || (Maximum_Prefix != null && !Maximum_Prefix.equals(""))) {
            /* Ok */
        } else {

            errors.add("Maximum_Prefix", new ActionMessage("maximum_prefix.error.onlyendvalue"));
        }
        String value_Maximum_Prefix___ = null;
        String value_Maximum_Prefix = null;
        // One formatter reformats both bounds. The int copies default to 0, so an empty or
        // unparsable start compares as 0 against the end.
        NumberFormat format_Maximum_Prefix = NumberFormat.getNumberInstance();
        int value_Maximum_Prefix__int = 0;
        int value_Maximum_Prefix___int = 0;

        if ((Maximum_Prefix == null) || (Maximum_Prefix.equals(""))) {
            /* Ok */
        } else {
            try {
                NumberFormat nf = NumberFormat.getInstance();
                // NumberFormat.parse reads the longest leading number and ignores trailing text,
                // so "12abc" yields 12. Text with no leading number throws ParseException and
                // lands in the catch.
                Number number_Maximum_Prefix = nf.parse(Maximum_Prefix.trim());
                // intValue drops any fraction, so "3.7" becomes 3. The default-locale number
                // format may add grouping, so 1234 becomes "1,234" in an English locale, and that
                // text replaces the field value.
                value_Maximum_Prefix = format_Maximum_Prefix.format(number_Maximum_Prefix.intValue());
                Maximum_Prefix = value_Maximum_Prefix;
                value_Maximum_Prefix__int = number_Maximum_Prefix.intValue();
            } catch (Exception e) {
                // A start that cannot be parsed is filed under property Maximum_Prefix with the
                // key carrying the ___ suffix. An unparsable end uses the key without the suffix.
                errors.add("Maximum_Prefix", new ActionMessage("maximum_prefix___.error.numberformat"));
            }
        }
        if ((Maximum_Prefix___ == null) || (Maximum_Prefix___.equals(""))) {
            /* Ok */
        } else {
            try {
                NumberFormat nf = NumberFormat.getInstance();
                Number number_Maximum_Prefix___ = nf.parse(Maximum_Prefix___.trim());
                value_Maximum_Prefix___ = format_Maximum_Prefix.format(number_Maximum_Prefix___.intValue());
                Maximum_Prefix___ = value_Maximum_Prefix___;
                value_Maximum_Prefix___int = number_Maximum_Prefix___.intValue();
                // The end must be strictly greater than the start: start 5 with end 5 adds
                // numberbetween, while end 6 passes. With no start, the end must exceed 0.
                if (value_Maximum_Prefix___int > value_Maximum_Prefix__int) {
                    /* Ok */
                } else {

                    errors.add("Maximum_Prefix", new ActionMessage("maximum_prefix.error.numberbetween"));
                }
            } catch (Exception e) {
                errors.add("Maximum_Prefix", new ActionMessage("maximum_prefix.error.numberformat"));
            }

        }
        // StaticRoutes alone gets the larger 4000-byte cap.
        if ((StaticRoutes == null) || (StaticRoutes.getBytes().length <= 4000)) {
        } else {
            errors.add("StaticRoutes", new ActionMessage("staticroutes.error.stringlength"));
        }
        if ((OSPF_id == null) || (OSPF_id.getBytes().length <= 200)) {
        } else {
            errors.add("OSPF_id", new ActionMessage("ospf_id.error.stringlength"));
        }
        if ((Rip_id == null) || (Rip_id.getBytes().length <= 200)) {
        } else {
            errors.add("Rip_id", new ActionMessage("rip_id.error.stringlength"));
        }
        if ((VRFName == null) || (VRFName.getBytes().length <= 200)) {
        } else {
            errors.add("VRFName", new ActionMessage("vrfname.error.stringlength"));
        }
        if ((PE_InterfaceIP == null) || (PE_InterfaceIP.getBytes().length <= 200)) {
        } else {
            errors.add("PE_InterfaceIP", new ActionMessage("pe_interfaceip.error.stringlength"));
        }
        if ((CE_InterfaceIP == null) || (CE_InterfaceIP.getBytes().length <= 200)) {
        } else {
            errors.add("CE_InterfaceIP", new ActionMessage("ce_interfaceip.error.stringlength"));
        }
        if ((mCAR == null) || (mCAR.getBytes().length <= 200)) {
        } else {
            errors.add("mCAR", new ActionMessage("mcar.error.stringlength"));
        }
        if ((mCoS == null) || (mCoS.getBytes().length <= 200)) {
        } else {
            errors.add("mCoS", new ActionMessage("mcos.error.stringlength"));
        }
        if ((LoopbackId == null) || (LoopbackId.getBytes().length <= 200)) {
        } else {
            errors.add("LoopbackId", new ActionMessage("loopbackid.error.stringlength"));
        }

        // Only a non-empty value is checked. "TRUE" or "False" pass because the comparison ignores
        // case; anything else adds notboolean.
        if(SOO_Configured != null && SOO_Configured.equalsIgnoreCase("") == false){
            if ((SOO_Configured.equalsIgnoreCase("true")) || (SOO_Configured.equalsIgnoreCase("false"))) {
            } else {
                errors.add("SOO_Configured", new ActionMessage("soo_configured.error.notboolean"));
            }
        }
        // Struts treats a non-empty result as a validation failure; an empty one means every check
        // passed.
        return errors;
    }
}
