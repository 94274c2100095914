/*
 * Adds ten L3-specific string fields to the inherited access flow fields and validates a submitted
 * form before it is used. Struts binds the public fields through the accessor pairs, calls reset
 * to clear them before each population, and then calls validate. Validate starts from the parent's
 * errors and adds one message for each rule broken. Every data field has a ___hide companion that
 * reset clears alongside it. Error property names come either from literal strings or from the
 * *_FIELD constants, and both carry the same text as the field names.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Implementing L3AccessFlowConstants lets the body use keys such as IPNET_FIELD unqualified.
 * Fields checked in validate but not declared here, such as ServiceId and SiteId, come from the
 * parent side.
 */
public class L3AccessFlowForm extends AccessFlowForm implements L3AccessFlowConstants
{    
    /**
     * Fields start null, and reset returns them to null. Every length check in validate skips
     * null, so an absent value never raises a length error.
     */
    public String AddressFamily = null;
    /**
     * Each ___hide field is a companion value kept for one data field. Only the accessors and
     * reset touch it; validate never reads it.
     */
    public String AddressFamily___hide = null;

    public String IPNet = null;
    public String IPNet___hide = null;

    public String Netmask = null;
    public String Netmask___hide = null;

    public String SecondaryIPNet = null;
    public String SecondaryIPNet___hide = null;

    public String SecondaryNetmask = null;
    public String SecondaryNetmask___hide = null;

    public String Domain_id = null;
    public String Domain_id___hide = null;

    public String MDTData = null;
    public String MDTData___hide = null;

    public String LoopAddr = null;
    public String LoopAddr___hide = null;

    public String RP = null;
    public String RP___hide = null;

    public String CE_based_QoS = null;
    public String CE_based_QoS___hide = null;

    public L3AccessFlowForm()
    {
        super();
    }

    /**
     * Struts binds properties by accessor name, so this pair exposes the field AddressFamily as
     * the bean property addressfamily. The other pairs follow the same lowercase pattern, for
     * example IPNet as ipnet and CE_based_QoS as ce_based_qos.
     */
    public String getAddressfamily()
    {
        return AddressFamily;
    }

    public void setAddressfamily(String value)
    {
        this.AddressFamily = value;
    }

    /**
     * The triple underscore carries into the property name, giving addressfamily___hide.
     */
    public String getAddressfamily___hide()
    {
        return AddressFamily___hide;
    }

    public void setAddressfamily___hide(String value)
    {
        this.AddressFamily___hide = value;
    }

    public String getIpnet()
    {
        return IPNet;
    }

    public void setIpnet(String value)
    {
        this.IPNet = value;
    }

    public String getIpnet___hide()
    {
        return IPNet___hide;
    }

    public void setIpnet___hide(String value)
    {
        this.IPNet___hide = value;
    }

    public String getNetmask()
    {
        return Netmask;
    }

    public void setNetmask(String value)
    {
        this.Netmask = value;
    }

    public String getNetmask___hide()
    {
        return Netmask___hide;
    }

    public void setNetmask___hide(String value)
    {
        this.Netmask___hide = value;
    }

    public String getSecondaryipnet()
    {
        return SecondaryIPNet;
    }

    public void setSecondaryipnet(String value)
    {
        this.SecondaryIPNet = value;
    }

    public String getSecondaryipnet___hide()
    {
        return SecondaryIPNet___hide;
    }

    public void setSecondaryipnet___hide(String value)
    {
        this.SecondaryIPNet___hide = value;
    }

    public String getSecondarynetmask()
    {
        return SecondaryNetmask;
    }

    public void setSecondarynetmask(String value)
    {
        this.SecondaryNetmask = value;
    }

    public String getSecondarynetmask___hide()
    {
        return SecondaryNetmask___hide;
    }

    public void setSecondarynetmask___hide(String value)
    {
        this.SecondaryNetmask___hide = value;
    }

    public String getDomain_id()
    {
        return Domain_id;
    }

    public void setDomain_id(String value)
    {
        this.Domain_id = value;
    }

    public String getDomain_id___hide()
    {
        return Domain_id___hide;
    }

    public void setDomain_id___hide(String value)
    {
        this.Domain_id___hide = value;
    }

    public String getMdtdata()
    {
        return MDTData;
    }

    public void setMdtdata(String value)
    {
        this.MDTData = value;
    }

    public String getMdtdata___hide()
    {
        return MDTData___hide;
    }

    public void setMdtdata___hide(String value)
    {
        this.MDTData___hide = value;
    }

    public String getLoopaddr()
    {
        return LoopAddr;
    }

    public void setLoopaddr(String value)
    {
        this.LoopAddr = value;
    }

    public String getLoopaddr___hide()
    {
        return LoopAddr___hide;
    }

    public void setLoopaddr___hide(String value)
    {
        this.LoopAddr___hide = value;
    }

    public String getRp()
    {
        return RP;
    }

    public void setRp(String value)
    {
        this.RP = value;
    }

    public String getRp___hide()
    {
        return RP___hide;
    }

    public void setRp___hide(String value)
    {
        this.RP___hide = value;
    }

    public String getCe_based_qos()
    {
        return CE_based_QoS;
    }

    public void setCe_based_qos(String value)
    {
        this.CE_based_QoS = value;
    }

    public String getCe_based_qos___hide()
    {
        return CE_based_QoS___hide;
    }

    public void setCe_based_qos___hide(String value)
    {
        this.CE_based_QoS___hide = value;
    }

    /**
     * Struts calls reset before copying request parameters into the form. Clearing here stops a
     * value from an earlier request from surviving when a parameter is absent, which matters if
     * the form instance is reused.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
        // The parent clears its own state first. This method then clears only the ten pairs it
        // declares.
        super.reset(mapping, request);

        this.AddressFamily = null;
        this.AddressFamily___hide= null;

        this.IPNet = null;
        this.IPNet___hide = null;

        this.Netmask = null;
        this.Netmask___hide= null;

        this.SecondaryIPNet = null;
        this.SecondaryIPNet___hide = null;

        this.SecondaryNetmask = null;
        this.SecondaryNetmask___hide= null;

        this.Domain_id = null;
        this.Domain_id___hide= null;

        this.MDTData = null;
        this.MDTData___hide= null;

        this.LoopAddr = null;
        this.LoopAddr___hide= null;

        this.RP = null;
        this.RP___hide= null;

        this.CE_based_QoS = null;
        this.CE_based_QoS___hide= null;
    }

    /**
     * Collects every broken rule at once rather than stopping at the first. By Struts convention,
     * an empty ActionErrors lets the request proceed, while a non-empty one returns it to the
     * input page.
     */
    public ActionErrors validate(ActionMapping mapping,
                                 HttpServletRequest request)
    {
        // call the superclass validate fields and add error message to the error stack.
        ActionErrors errors = super.validate(mapping, request);

        // The limit counts the bytes from getBytes() in the platform default charset, not
        // characters. Under UTF-8, 200 ASCII letters pass and 201 fail, and 101 characters of a
        // two-byte script measure 202 bytes and fail.
        if ((ServiceId != null) && (ServiceId.getBytes().length > 200))
        {
            // Errors are filed under a property name, so more than one message can accumulate
            // under the same name, as the two SiteId rules show below.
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

        // From here the newly declared fields use the *_FIELD constants instead of literals. Their
        // values equal the field names, so errors are filed under the same names either way.
        if ((AddressFamily != null) && (AddressFamily.getBytes().length > 200))
        {
            errors.add(ADDRESSFAMILY_FIELD, new ActionMessage(ADDRESSFAMILY____STRINGLENGTHERROR));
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
        // SiteId is the only field here that must be present: a null or empty value draws
        // SITEID_EMPTY. An empty string is zero bytes, so the length error and the empty error
        // never fire together. A single space passes both checks.
        if ((SiteId == null) || (SiteId.equals("")))
        {
            errors.add("SiteId", new ActionMessage(L3AccessFlowConstants.SITEID_EMPTY));
        }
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
            errors.add(IPNET_FIELD, new ActionMessage(IPNET____STRINGLENGTHERROR));
        }

        if ((Netmask != null) && (Netmask.getBytes().length > 200))
        {
            errors.add(NETMASK_FIELD, new ActionMessage(NETMASK____STRINGLENGTHERROR));
        }

        if ((SecondaryIPNet != null) && (SecondaryIPNet.getBytes().length > 200))
        {
            errors.add(SECONDARYIPNET_FIELD, new ActionMessage(SECONDARYIPNET____STRINGLENGTHERROR));
        }

        if ((SecondaryNetmask != null) && (SecondaryNetmask.getBytes().length > 200))
        {
            errors.add(SECONDARYNETMASK_FIELD, new ActionMessage(SECONDARYNETMASK____STRINGLENGTHERROR));
        }

        if ((Domain_id != null) && (Domain_id.getBytes().length > 200))
        {
            errors.add(DOMAIN_ID_FIELD, new ActionMessage(DOMAIN_ID____STRINGLENGTHERROR));
        }

        if ((MDTData != null) && (MDTData.getBytes().length > 200))
        {
            errors.add(MDTDATA_FIELD, new ActionMessage(MDTDATA____STRINGLENGTHERROR));
        }

        if ((LoopAddr != null) && (LoopAddr.getBytes().length > 200))
        {
            errors.add(LOOPADDR_FIELD, new ActionMessage(LOOPADDR____STRINGLENGTHERROR));
        }

        if ((RP != null) && (RP.getBytes().length > 200))
        {
            errors.add(RP_FIELD, new ActionMessage(RP____STRINGLENGTHERROR));
        }


        // Returns the parent's errors plus any added here. CE_based_QoS is the one declared field
        // with no check in this method.
        return(errors);
    }
}
