/*
 * Form bean for an L3 access flow record that adds eight string fields to the inherited
 * access-flow fields, each paired with a ___hide companion. Struts clears the form through reset,
 * fills the fields through the accessor pairs and then calls validate. validate keeps the parent's
 * errors and adds a 200-byte limit for each field it checks. Every field is public, so code can
 * also read or write a field directly, bypassing the accessors.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Implements Sh_L3AccessFlowConstants so the error keys can be named without a qualifier, as the
 * later checks do.
 */
public class Sh_L3AccessFlowForm extends Sh_AccessFlowForm implements Sh_L3AccessFlowConstants {

	/**
	 * A value stays null until set; null means the field was not supplied and skips its length
	 * check.
	 */
	public String IPNet = null;
	/**
	 * Each ___hide companion is stored and cleared alongside its field but takes no part in
	 * validation.
	 */
	public String IPNet___hide = null;
	public String Netmask = null;
	public String Netmask___hide = null;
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
	public String AddressFamily = null;
	public String AddressFamily___hide = null;

	/**
	 * Accessor names fix the bean property names Struts uses: getIpnet and setIpnet make the
	 * property "ipnet", so a request parameter must be named ipnet, not IPNet, to reach this field
	 * during population.
	 */
	public String getIpnet() {
		return IPNet;
	}

	public void setIpnet(String IPNet) {
		this.IPNet = IPNet;
	}

	/**
	 * The companion property is "ipnet___hide", the lower-cased base name with the suffix kept
	 * unchanged.
	 */
	public String getIpnet___hide() {
		return IPNet___hide;
	}

	public void setIpnet___hide(String IPNet___hide) {
		this.IPNet___hide = IPNet___hide;
	}

	public String getNetmask() {
		return Netmask;
	}

	public void setNetmask(String Netmask) {
		this.Netmask = Netmask;
	}

	public String getNetmask___hide() {
		return Netmask___hide;
	}

	public void setNetmask___hide(String Netmask___hide) {
		this.Netmask___hide = Netmask___hide;
	}

	public String getDomain_id() {
		return Domain_id;
	}

	public void setDomain_id(String Domain_id) {
		this.Domain_id = Domain_id;
	}

	public String getDomain_id___hide() {
		return Domain_id___hide;
	}

	public void setDomain_id___hide(String Domain_id___hide) {
		this.Domain_id___hide = Domain_id___hide;
	}

	public String getMdtdata() {
		return MDTData;
	}

	public void setMdtdata(String MDTData) {
		this.MDTData = MDTData;
	}

	public String getMdtdata___hide() {
		return MDTData___hide;
	}

	public void setMdtdata___hide(String MDTData___hide) {
		this.MDTData___hide = MDTData___hide;
	}

	public String getLoopaddr() {
		return LoopAddr;
	}

	public void setLoopaddr(String LoopAddr) {
		this.LoopAddr = LoopAddr;
	}

	public String getLoopaddr___hide() {
		return LoopAddr___hide;
	}

	public void setLoopaddr___hide(String LoopAddr___hide) {
		this.LoopAddr___hide = LoopAddr___hide;
	}

	public String getRp() {
		return RP;
	}

	public void setRp(String RP) {
		this.RP = RP;
	}

	public String getRp___hide() {
		return RP___hide;
	}

	public void setRp___hide(String RP___hide) {
		this.RP___hide = RP___hide;
	}

	/**
	 * Both accessors use String, so CE_based_QoS holds raw text such as "true" rather than a
	 * boolean.
	 */
	public String getCe_based_qos() {
		return CE_based_QoS;
	}

	public void setCe_based_qos(String CE_based_QoS) {
		this.CE_based_QoS = CE_based_QoS;
	}

	public String getCe_based_qos___hide() {
		return CE_based_QoS___hide;
	}

	public void setCe_based_qos___hide(String CE_based_QoS___hide) {
		this.CE_based_QoS___hide = CE_based_QoS___hide;
	}

	public String getAddressfamily() {
		return AddressFamily;
	}

	public void setAddressfamily(String AddressFamily) {
		this.AddressFamily = AddressFamily;
	}

	public String getAddressfamily___hide() {
		return AddressFamily___hide;
	}

	public void setAddressfamily___hide(String AddressFamily___hide) {
		this.AddressFamily___hide = AddressFamily___hide;
	}

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// The parent's reset runs first so the inherited fields are cleared as well; then every
		// field added here, including each ___hide companion, returns to null so values from an
		// earlier request on a reused form do not carry over.
		super.reset(mapping, request);
		IPNet = null;
		IPNet___hide = null;
		Netmask = null;
		Netmask___hide = null;
		Domain_id = null;
		Domain_id___hide = null;
		MDTData = null;
		MDTData___hide = null;
		LoopAddr = null;
		LoopAddr___hide = null;
		RP = null;
		RP___hide = null;
		CE_based_QoS = null;
		CE_based_QoS___hide = null;
		AddressFamily = null;
		AddressFamily___hide = null;
	}

	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

		// Adds to the parent's result instead of starting fresh, so one call returns both the
		// inherited errors and the ones found here.
		ActionErrors errors = super.validate(mapping, request);
		// The limit counts bytes in the default charset: 150 characters that each take two bytes
		// in UTF-8 give 300 bytes and fail.
		if (ServiceId != null) {
			if (ServiceId.getBytes().length > 200) {
				errors.add("ServiceId", new ActionMessage(Sh_L3AccessFlowConstants.SERVICEID____STRINGLENGTHERROR));
			}
		}
		if (CustomerId != null) {
			if (CustomerId.getBytes().length > 200) {
				errors.add("CustomerId", new ActionMessage(Sh_L3AccessFlowConstants.CUSTOMERID____STRINGLENGTHERROR));
			}
		}
		if (ServiceName != null) {
			if (ServiceName.getBytes().length > 200) {
				errors.add("ServiceName", new ActionMessage(Sh_L3AccessFlowConstants.SERVICENAME____STRINGLENGTHERROR));
			}
		}
		if (InitiationDate != null) {
			if (InitiationDate.getBytes().length > 200) {
				errors.add("InitiationDate", new ActionMessage(Sh_L3AccessFlowConstants.INITIATIONDATE____STRINGLENGTHERROR));
			}
		}
		if (ActivationDate != null) {
			if (ActivationDate.getBytes().length > 200) {
				errors.add("ActivationDate", new ActionMessage(Sh_L3AccessFlowConstants.ACTIVATIONDATE____STRINGLENGTHERROR));
			}
		}
		if (ModificationDate != null) {
			if (ModificationDate.getBytes().length > 200) {
				errors.add("ModificationDate", new ActionMessage(Sh_L3AccessFlowConstants.MODIFICATIONDATE____STRINGLENGTHERROR));
			}
		}
		if (State != null) {
			if (State.getBytes().length > 200) {
				errors.add("State", new ActionMessage(Sh_L3AccessFlowConstants.STATE____STRINGLENGTHERROR));
			}
		}
		if (Type != null) {
			if (Type.getBytes().length > 200) {
				errors.add("Type", new ActionMessage(Sh_L3AccessFlowConstants.TYPE____STRINGLENGTHERROR));
			}
		}
		if (ContactPerson != null) {
			if (ContactPerson.getBytes().length > 200) {
				errors.add("ContactPerson", new ActionMessage(Sh_L3AccessFlowConstants.CONTACTPERSON____STRINGLENGTHERROR));
			}
		}
		if (Comments != null) {
			if (Comments.getBytes().length > 200) {
				errors.add("Comments", new ActionMessage(Sh_L3AccessFlowConstants.COMMENTS____STRINGLENGTHERROR));
			}
		}
		if (Marker != null) {
			if (Marker.getBytes().length > 200) {
				errors.add("Marker", new ActionMessage(Sh_L3AccessFlowConstants.MARKER____STRINGLENGTHERROR));
			}
		}
		if (UploadStatus != null) {
			if (UploadStatus.getBytes().length > 200) {
				errors.add("UploadStatus", new ActionMessage(Sh_L3AccessFlowConstants.UPLOADSTATUS____STRINGLENGTHERROR));
			}
		}
		if (DBPrimaryKey != null) {
			if (DBPrimaryKey.getBytes().length > 200) {
				errors.add("DBPrimaryKey", new ActionMessage(Sh_L3AccessFlowConstants.DBPRIMARYKEY____STRINGLENGTHERROR));
			}
		}
		if (SiteId != null) {
			if (SiteId.getBytes().length > 200) {
				errors.add("SiteId", new ActionMessage(Sh_L3AccessFlowConstants.SITEID____STRINGLENGTHERROR));
			}
		}
		if (VlanId != null) {
			if (VlanId.getBytes().length > 200) {
				errors.add("VlanId", new ActionMessage(Sh_L3AccessFlowConstants.VLANID____STRINGLENGTHERROR));
			}
		}
		if (PE_Status != null) {
			if (PE_Status.getBytes().length > 200) {
				errors.add("PE_Status", new ActionMessage(Sh_L3AccessFlowConstants.PE_STATUS____STRINGLENGTHERROR));
			}
		}
		if (CE_Status != null) {
			if (CE_Status.getBytes().length > 200) {
				errors.add("CE_Status", new ActionMessage(Sh_L3AccessFlowConstants.CE_STATUS____STRINGLENGTHERROR));
			}
		}
		if (AccessNW_Status != null) {
			if (AccessNW_Status.getBytes().length > 200) {
				errors.add("AccessNW_Status", new ActionMessage(Sh_L3AccessFlowConstants.ACCESSNW_STATUS____STRINGLENGTHERROR));
			}
		}
		// The checks for the fields declared in this class use the constants unqualified;
		// CE_based_QoS is not among them, so this method sets no length limit on it.
		if (IPNet != null) {
			if (IPNet.getBytes().length > 200) {
				errors.add("IPNet", new ActionMessage(IPNET____STRINGLENGTHERROR));
			}
		}
		if (Netmask != null) {
			if (Netmask.getBytes().length > 200) {
				errors.add("Netmask", new ActionMessage(NETMASK____STRINGLENGTHERROR));
			}
		}
		if (Domain_id != null) {
			if (Domain_id.getBytes().length > 200) {
				errors.add("Domain_id", new ActionMessage(DOMAIN_ID____STRINGLENGTHERROR));
			}
		}
		if (MDTData != null) {
			if (MDTData.getBytes().length > 200) {
				errors.add("MDTData", new ActionMessage(MDTDATA____STRINGLENGTHERROR));
			}
		}
		if (LoopAddr != null) {
			if (LoopAddr.getBytes().length > 200) {
				errors.add("LoopAddr", new ActionMessage(LOOPADDR____STRINGLENGTHERROR));
			}
		}
		if (RP != null) {
			if (RP.getBytes().length > 200) {
				errors.add("RP", new ActionMessage(RP____STRINGLENGTHERROR));
			}
		}
		if (AddressFamily != null) {
			if (AddressFamily.getBytes().length > 200) {
				errors.add("AddressFamily", new ActionMessage(ADDRESSFAMILY____STRINGLENGTHERROR));
			}
		}
		// The errors found here were added to the same instance the parent returned, and that
		// instance is what goes back to the caller.
		return errors;
	}

}
