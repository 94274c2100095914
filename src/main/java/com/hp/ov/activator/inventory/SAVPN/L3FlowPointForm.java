/*
 * Holds the values of a layer-3 flow point form as public string fields with bean accessors,
 * clears them in reset and checks them in validate. Struts calls reset before it fills the fields
 * from request parameters and calls validate afterwards, so each request starts from null for
 * every field declared here. Most values come in a plain field, some also in a field ending in
 * three underscores, and each has a field ending in ___hide; validate reads only the first two
 * kinds. validate starts from the superclass's errors, applies byte-length limits to the text
 * fields and rewrites the numeric fields in place, so after it runs the form holds the reformatted
 * text.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form for L3 flowPoints
 */
public class L3FlowPointForm extends FlowPointForm implements L3FlowPointConstants {

    /**
     * All fields start null and can be read directly, since they are public, or through accessors
     * whose names lowercase the field name; VRFName, for example, is the bean property vrfname.
     */
    public String VRFName = null;
    /**
     * Each ___hide field is only stored, returned and cleared in this class; neither validate nor
     * any other method here reads it.
     */
    public String VRFName___hide = null;
    public String PE_InterfaceIP = null;
    public String PE_InterfaceIP___hide = null;
    public String PE_InterfaceSecondaryIP = null;
    public String PE_InterfaceSecondaryIP___hide = null;
    public String CE_InterfaceIP = null;
    public String CE_InterfaceIP___hide = null;
    public String CE_InterfaceSecondaryIP = null;
    public String CE_InterfaceSecondaryIP___hide = null;
    public String Protocol = null;
    public String Protocol___hide = null;
    public String OSPF_id = null;
    public String OSPF_id___hide = null;
    public String Rip_id = null;
    public String Rip_id___hide = null;
    public String Maximum_Prefix = null;
    /**
     * Companion to Maximum_Prefix that validate converts with parse().toString() rather than
     * regrouping; its errors are filed under the Maximum_Prefix key. Priority___ and
     * VRRP_Group_Id___ follow the same rule.
     */
    public String Maximum_Prefix___ = null;
    public String Maximum_Prefix___hide = null;
    public String StaticRoutes = null;
    public String StaticRoutes___hide = null;
    public String SOO_Configured = null;
    public String SOO_Configured___hide = null;
    public String mCAR = null;
    public String mCAR___hide = null;
    public String mCoS = null;
    public String mCoS___hide = null;
    public String LoopbackId = null;
    public String LoopbackId___hide = null;
    public String Master = null;
    public String Master___hide = null;
    public String Priority = null;
    public String Priority___ = null;
    public String Priority___hide = null;
    public String VRRP_Group_Id = null;
    public String VRRP_Group_Id___ = null;
    public String VRRP_Group_Id___hide = null;

    public L3FlowPointForm() {
        super();
    }

    /**
     * Struts fills form beans through bean properties, so a request parameter reaches this field
     * by the property name vrfname, taken from getVrfname and setVrfname, not by the field name
     * VRFName.
     */
    public String getVrfname() {
        return VRFName;
    }

    public void setVrfname(String vRFName) {
        VRFName = vRFName;
    }

    public String getVrfname___hide() {
        return VRFName___hide;
    }

    public void setVrfname___hide(String vRFName___hide) {
        VRFName___hide = vRFName___hide;
    }

    public String getPe_interfaceip() {
        return PE_InterfaceIP;
    }

    public void setPe_interfaceip(String pE_InterfaceIP) {
        PE_InterfaceIP = pE_InterfaceIP;
    }

    public String getPe_interfaceip___hide() {
        return PE_InterfaceIP___hide;
    }

    public void setPe_interfaceip___hide(String pE_InterfaceIP___hide) {
        PE_InterfaceIP___hide = pE_InterfaceIP___hide;
    }

    public String getPe_interfacesecondaryip() {
        return PE_InterfaceSecondaryIP;
    }

    public void setPe_interfacesecondaryip(String pE_InterfaceSecondaryIP) {
        PE_InterfaceSecondaryIP = pE_InterfaceSecondaryIP;
    }

    public String getPe_interfacesecondaryip___hide() {
        return PE_InterfaceSecondaryIP___hide;
    }

    public void setPe_interfacesecondaryip___hide(String pE_InterfaceSecondaryIP___hide) {
        PE_InterfaceSecondaryIP___hide = pE_InterfaceSecondaryIP___hide;
    }

    public String getCe_interfaceip() {
        return CE_InterfaceIP;
    }

    public void setCe_interfaceip(String cE_InterfaceIP) {
        CE_InterfaceIP = cE_InterfaceIP;
    }

    public String getCe_interfaceip___hide() {
        return CE_InterfaceIP___hide;
    }

    public void setCe_interfaceip___hide(String cE_InterfaceIP___hide) {
        CE_InterfaceIP___hide = cE_InterfaceIP___hide;
    }

    public String getCe_interfacesecondaryip() {
        return CE_InterfaceSecondaryIP;
    }

    public void setCe_interfacesecondaryip(String cE_InterfaceSecondaryIP) {
        CE_InterfaceSecondaryIP = cE_InterfaceSecondaryIP;
    }

    public String getCe_interfacesecondaryip___hide() {
        return CE_InterfaceSecondaryIP___hide;
    }

    public void setCe_interfacesecondaryip___hide(String cE_InterfaceSecondaryIP___hide) {
        CE_InterfaceSecondaryIP___hide = cE_InterfaceSecondaryIP___hide;
    }

    public String getProtocol() {
        return Protocol;
    }

    public void setProtocol(String protocol) {
        Protocol = protocol;
    }

    public String getProtocol___hide() {
        return Protocol___hide;
    }

    public void setProtocol___hide(String protocol___hide) {
        Protocol___hide = protocol___hide;
    }

    public String getOspf_id() {
        return OSPF_id;
    }

    public void setOspf_id(String oSPF_id) {
        OSPF_id = oSPF_id;
    }

    public String getOspf_id___hide() {
        return OSPF_id___hide;
    }

    public void setOspf_id___hide(String oSPF_id___hide) {
        OSPF_id___hide = oSPF_id___hide;
    }

    public String getRip_id() {
        return Rip_id;
    }

    public void setRip_id(String rip_id) {
        Rip_id = rip_id;
    }

    public String getRip_id___hide() {
        return Rip_id___hide;
    }

    public void setRip_id___hide(String rip_id___hide) {
        Rip_id___hide = rip_id___hide;
    }

    /**
     * Returns the Maximum_Prefix.
     * 
     * @return String
     */
    public String getMaximum_prefix() {
        return Maximum_Prefix;
    }

    /**
     * Sets the Maximum_Prefix.
     * 
     * @param p_Maximum_Prefix The Maximum_Prefix to set
     */
    public void setMaximum_prefix(String p_Maximum_Prefix) {
        Maximum_Prefix = p_Maximum_Prefix;
    }

    /**
     * Returns the Maximum_Prefix___.
     * 
     * @return String
     */
    public String getMaximum_prefix___() {
        return Maximum_Prefix___;
    }

    /**
     * Sets the Maximum_Prefix___.
     * 
     * @param p_Maximum_Prefix___ The Maximum_Prefix___ to set
     */
    public void setMaximum_prefix___(String p_Maximum_Prefix___) {
        Maximum_Prefix___ = p_Maximum_Prefix___;
    }

    /**
     * Returns the Maximum_Prefix___hide.
     * 
     * @return String
     */
    public String getMaximum_prefix___hide() {
        return Maximum_Prefix___hide;
    }

    /**
     * Sets the Maximum_Prefix___hide.
     * 
     * @param Maximum_Prefix___hide The Maximum_Prefix___hide to set
     */
    public void setMaximum_prefix___hide(String Maximum_Prefix___hide) {
        this.Maximum_Prefix___hide = Maximum_Prefix___hide;
    }

    public String getStaticroutes() {
        return StaticRoutes;
    }

    public void setStaticroutes(String staticRoutes) {
        StaticRoutes = staticRoutes;
    }

    public String getStaticroutes___hide() {
        return StaticRoutes___hide;
    }

    public void setStaticroutes___hide(String staticRoutes___hide) {
        StaticRoutes___hide = staticRoutes___hide;
    }

    public String getSoo_configured() {
        return SOO_Configured;
    }

    public void setSoo_configured(String SOO_Configured) {
        this.SOO_Configured = SOO_Configured;
    }

    public String getSoo_configured___hide() {
        return SOO_Configured___hide;
    }

    public void setSoo_configured___hide(String SOO_Configured___hide) {
        this.SOO_Configured___hide = SOO_Configured___hide;
    }

    public String getMcar() {
        return mCAR;
    }

    public void setMcar(String car) {
        mCAR = car;
    }

    public String getMcar___hide() {
        return mCAR___hide;
    }

    public void setMcar___hide(String car___hide) {
        mCAR___hide = car___hide;
    }

    public String getMcos() {
        return mCoS;
    }

    public void setMcos(String cos) {
        mCoS = cos;
    }

    public String getMcos___hide() {
        return mCoS___hide;
    }

    public void setMcos___hide(String cos___hide) {
        mCoS___hide = cos___hide;
    }

    public String getLoopbackid() {
        return LoopbackId;
    }

    public void setLoopbackid(String loopbackId) {
        LoopbackId = loopbackId;
    }

    public String getLoopbackid___hide() {
        return LoopbackId___hide;
    }

    public void setLoopbackid___hide(String loopbackId___hide) {
        LoopbackId___hide = loopbackId___hide;
    }

    public String getMaster() {
        return Master;
    }

    public void setMaster(String master) {
        Master = master;
    }

    public String getMaster___hide() {
        return Master___hide;
    }

    public void setMaster___hide(String master___hide) {
        Master___hide = master___hide;
    }

    public String getPriority() {
        return Priority;
    }

    public void setPriority(String priority) {
        Priority = priority;
    }

    public String getPriority___() {
        return Priority___;
    }

    public void setPriority___(String priority___) {
        Priority___ = priority___;
    }

    public String getPriority___hide() {
        return Priority___hide;
    }

    public void setPriority___hide(String priority___hide) {
        Priority___hide = priority___hide;
    }

    public String getVrrp_group_id() {
        return VRRP_Group_Id;
    }

    public void setVrrp_group_id(String vRRP_Group_Id) {
        VRRP_Group_Id = vRRP_Group_Id;
    }

    public String getVrrp_group_id___() {
        return VRRP_Group_Id___;
    }

    public void setVrrp_group_id___(String vRRP_Group_Id___) {
        VRRP_Group_Id___ = vRRP_Group_Id___;
    }

    public String getVrrp_group_id___hide() {
        return VRRP_Group_Id___hide;
    }

    public void setVrrp_group_id___hide(String vRRP_Group_Id___hide) {
        VRRP_Group_Id___hide = vRRP_Group_Id___hide;
    }

    /**
     * Reset all properties to their default values.
     * 
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        // super.reset runs first so inherited state is cleared as well. Struts can reuse a form
        // instance across requests, so a field left out of this list would keep the previous
        // request's value whenever its parameter is absent.
        super.reset(mapping, request);
        VRFName = null;
        VRFName___hide = null;
        PE_InterfaceIP = null;
        PE_InterfaceIP___hide = null;
        PE_InterfaceSecondaryIP = null;
        PE_InterfaceSecondaryIP___hide = null;
        CE_InterfaceIP = null;
        CE_InterfaceIP___hide = null;
        CE_InterfaceSecondaryIP = null;
        CE_InterfaceSecondaryIP___hide = null;
        Protocol = null;
        Protocol___hide = null;
        OSPF_id = null;
        OSPF_id___hide = null;
        Rip_id = null;
        Rip_id___hide = null;
        Maximum_Prefix = null;
        Maximum_Prefix___ = null;
        Maximum_Prefix___hide = null;
        StaticRoutes = null;
        StaticRoutes___hide = null;
        SOO_Configured = null;
        SOO_Configured___hide = null;
        mCAR = null;
        mCAR___hide = null;
        mCoS = null;
        mCoS___hide = null;
        LoopbackId = null;
        LoopbackId___hide = null;
        Master = null;
        Master___hide = null;
        Priority = null;
        Priority___ = null;
        Priority___hide = null;
        VRRP_Group_Id = null;
        VRRP_Group_Id___ = null;
        VRRP_Group_Id___hide = null;
    }

    /**
     * Validate the properties that have been set.
     * 
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        // Starts from the superclass result so its messages and these checks end up in one
        // ActionErrors. An empty result lets Struts go on to the action; any entry sends the
        // request back to its input.
        ActionErrors errors = super.validate(mapping, request);
        // Length limits count the bytes from getBytes() in the platform default charset, not
        // characters. For example, 150 characters that each encode to two bytes give 300 bytes and
        // fail the 200 limit. A null value skips the check, and an empty string passes.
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
        // The try covers only this conversion, so a bad number adds its message and validation
        // carries on with the remaining fields.
        try {
            if (Maximum_Prefix != null && !Maximum_Prefix.equals("")) {
                // A non-empty value is trimmed, parsed by the default-locale NumberFormat,
                // truncated by intValue and formatted again with grouping, and the result replaces
                // the field. In a US English locale " 1500 " becomes "1,500" and "12.7" becomes
                // "12". parse reads only a leading number, so "12abc" becomes "12". Text with no
                // leading number throws and leaves the field as it was. A value beyond int range
                // wraps: 3000000000 becomes "-1,294,967,296".
                Maximum_Prefix = NumberFormat.getNumberInstance().format(
                        NumberFormat.getInstance().parse(Maximum_Prefix.trim()).intValue());
            }
        } catch (Exception e) {
            errors.add("Maximum_Prefix", new ActionMessage("maximum_prefix.error.numberformat"));
        }
        // The companion value is only trimmed and parsed, then turned back into text with
        // toString, without grouping or truncation. parse returns a Long for whole numbers and a
        // Double otherwise, so " 1,500 " becomes "1500" and "12.7" stays "12.7".
        if ((Maximum_Prefix___ != null)) {
            try {
                if (Maximum_Prefix___ != null && !Maximum_Prefix___.equals("")) {
                    Maximum_Prefix___ = NumberFormat.getInstance().parse(Maximum_Prefix___.trim()).toString();
                }
            } catch (Exception e) {
                errors.add("Maximum_Prefix", new ActionMessage("maximum_prefix___.error.numberformat"));
            }
        }

        // StaticRoutes alone gets a 4000-byte limit; every other text field checked here stops at
        // 200.
        if (StaticRoutes != null && StaticRoutes.getBytes().length > 4000) {
            errors.add("StaticRoutes", new ActionMessage("staticroutes.error.stringlength"));
        }
        // RateLimit_in, QoSProfile_in, RateLimit_out, QoSProfile_out, TerminationPointId,
        // AttachmentId and UsageMode are not declared in this class but are checked here with the
        // same 200-byte rule.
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
        if (mCAR != null && mCAR.getBytes().length > 200) {
            errors.add("mCAR", new ActionMessage("mcar.error.stringlength"));
        }
        if (mCoS != null && mCoS.getBytes().length > 200) {
            errors.add("mCoS", new ActionMessage("mcos.error.stringlength"));
        }
        if (LoopbackId != null && LoopbackId.getBytes().length > 200) {
            errors.add("LoopbackId", new ActionMessage("loopbackid.error.stringlength"));
        }
        // SOO_Configured and the ___hide fields get no check in this method.
        if (Master != null && Master.getBytes().length > 200) {
            errors.add("Master", new ActionMessage("master.error.stringlength"));
        }

        // Priority and then VRRP_Group_Id repeat the Maximum_Prefix steps: the base field is
        // truncated and regrouped, so "7.9" becomes "7", and the ___ field keeps its
        // parse().toString() text. Each failure uses its own numberformat key but is filed under
        // the base field name.
        try {
            if (Priority != null && !Priority.equals("")) {
                Priority = NumberFormat.getNumberInstance().format(
                        NumberFormat.getInstance().parse(Priority.trim()).intValue());
            }
        } catch (Exception e) {
            errors.add("Priority", new ActionMessage("priority.error.numberformat"));
        }
        if ((Priority___ != null)) {
            try {
                if (Priority___ != null && !Priority___.equals("")) {
                    Priority___ = NumberFormat.getInstance().parse(Priority___.trim()).toString();
                }
            } catch (Exception e) {
                errors.add("Priority", new ActionMessage("priority___.error.numberformat"));
            }
        }
        try {
            if (VRRP_Group_Id != null && !VRRP_Group_Id.equals("")) {
                VRRP_Group_Id = NumberFormat.getNumberInstance().format(
                        NumberFormat.getInstance().parse(VRRP_Group_Id.trim()).intValue());
            }
        } catch (Exception e) {
            errors.add("VRRP_Group_Id", new ActionMessage("vrrp_group_id.error.numberformat"));
        }
        if ((VRRP_Group_Id___ != null)) {
            try {
                if (VRRP_Group_Id___ != null && !VRRP_Group_Id___.equals("")) {
                    VRRP_Group_Id___ = NumberFormat.getInstance().parse(VRRP_Group_Id___.trim()).toString();
                }
            } catch (Exception e) {
                errors.add("VRRP_Group_Id", new ActionMessage("vrrp_group_id___.error.numberformat"));
            }
        }

        if (UsageMode != null && UsageMode.getBytes().length > 200) {
            errors.add("UsageMode", new ActionMessage("usagemode.error.stringlength"));
        }

        // Fields that parsed keep their rewritten text even when other checks added errors; fields
        // that failed keep the submitted text.
        return errors;
    }
}
