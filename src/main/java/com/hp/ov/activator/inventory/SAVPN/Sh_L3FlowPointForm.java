/*
 * Struts form bean for an L3 flow point. It adds routing, VRF, interface, QoS and loopback text
 * fields to the generic flow point form, pairs each with a ___hide companion, and adds a second
 * value, Maximum_Prefix___. Struts drives it in a fixed order: reset clears every field, the
 * setters copy in the request parameters, and validate checks byte lengths and normalises both
 * Maximum_Prefix values in place. The parent form's errors are kept, and the L3 checks are
 * appended to them.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * The fields are public Strings that pages and actions can read directly, but request population
 * goes through the accessors. A JavaBeans property name is the accessor name without get or set,
 * with its first letter lower-cased: getMaximum_prefix gives "maximum_prefix", not the field name
 * "Maximum_Prefix".
 */
public class Sh_L3FlowPointForm extends Sh_FlowPointForm implements Sh_L3FlowPointConstants {

	public String Protocol = null;
	/**
	 * Each ___hide field travels beside its value field. The form only stores and clears it, and
	 * validate never checks it.
	 */
	public String Protocol___hide = null;
	public String Maximum_Prefix = null;
	/**
	 * Second Maximum_Prefix value. Validate rewrites it as a plain Number.toString() result, while
	 * Maximum_Prefix itself is truncated to an int and regrouped.
	 */
	public String Maximum_Prefix___ = null;
	public String Maximum_Prefix___hide = null;
	public String StaticRoutes = null;
	public String StaticRoutes___hide = null;
	public String OSPF_id = null;
	public String OSPF_id___hide = null;
	public String Rip_id = null;
	public String Rip_id___hide = null;
	public String VRFName = null;
	public String VRFName___hide = null;
	public String PE_InterfaceIP = null;
	public String PE_InterfaceIP___hide = null;
	public String CE_InterfaceIP = null;
	public String CE_InterfaceIP___hide = null;
	public String mCAR = null;
	public String mCAR___hide = null;
	public String mCoS = null;
	public String mCoS___hide = null;
	public String LoopbackId = null;
	public String LoopbackId___hide = null;
	public String SOO_Configured = null;
	public String SOO_Configured___hide = null;

	public String getProtocol() {
		return this.Protocol;
	}

	public void setProtocol(String protocol) {
		this.Protocol = protocol;
	}

	public String getProtocol___hide() {
		return this.Protocol___hide;
	}

	public void setProtocol___hide(String protocol___hide) {
		this.Protocol___hide = protocol___hide;
	}

	/**
	 * The accessor's case differs from the field's. Renaming either one changes the property name
	 * that request parameters must use.
	 */
	public String getMaximum_prefix() {
		return this.Maximum_Prefix;
	}

	public void setMaximum_prefix(String maximum_prefix) {
		this.Maximum_Prefix = maximum_prefix;
	}

	/**
	 * Gives the property "maximum_prefix___"; the three trailing underscores are part of the name.
	 */
	public String getMaximum_prefix___() {
		return this.Maximum_Prefix___;
	}

	public void setMaximum_prefix___(String maximum_prefix___) {
		this.Maximum_Prefix___ = maximum_prefix___;
	}

	public String getMaximum_prefix___hide() {
		return this.Maximum_Prefix___hide;
	}

	public void setMaximum_prefix___hide(String maximum_prefix___hide) {
		this.Maximum_Prefix___hide = maximum_prefix___hide;
	}

	public String getStaticroutes() {
		return this.StaticRoutes;
	}

	public void setStaticroutes(String staticRoutes) {
		this.StaticRoutes = staticRoutes;
	}

	public String getStaticroutes___hide() {
		return this.StaticRoutes___hide;
	}

	public void setStaticroutes___hide(String staticRoutes___hide) {
		this.StaticRoutes___hide = staticRoutes___hide;
	}

	public String getOspf_id() {
		return this.OSPF_id;
	}

	public void setOspf_id(String ospf_id) {
		this.OSPF_id = ospf_id;
	}

	public String getOspf_id___hide() {
		return this.OSPF_id___hide;
	}

	public void setOspf_id___hide(String ospf_id___hide) {
		this.OSPF_id___hide = ospf_id___hide;
	}

	public String getRip_id() {
		return this.Rip_id;
	}

	public void setRip_id(String rip_id) {
		this.Rip_id = rip_id;
	}

	public String getRip_id___hide() {
		return this.Rip_id___hide;
	}

	public void setRip_id___hide(String rip_id___hide) {
		this.Rip_id___hide = rip_id___hide;
	}

	public String getVrfname() {
		return this.VRFName;
	}

	public void setVrfname(String vrfName) {
		this.VRFName = vrfName;
	}

	public String getVrfname___hide() {
		return this.VRFName___hide;
	}

	public void setVrfname___hide(String vrfName___hide) {
		this.VRFName___hide = vrfName___hide;
	}

	public String getPe_interfaceip() {
		return this.PE_InterfaceIP;
	}

	public void setPe_interfaceip(String peInterfaceIP) {
		this.PE_InterfaceIP = peInterfaceIP;
	}

	public String getPe_interfaceip___hide() {
		return this.PE_InterfaceIP___hide;
	}

	public void setPe_interfaceip___hide(String peInterfaceIP___hide) {
		this.PE_InterfaceIP___hide = peInterfaceIP___hide;
	}

	public String getCe_interfaceip() {
		return this.CE_InterfaceIP;
	}

	public void setCe_interfaceip(String ceInterfaceIP) {
		this.CE_InterfaceIP = ceInterfaceIP;
	}

	public String getCe_interfaceip___hide() {
		return this.CE_InterfaceIP___hide;
	}

	public void setCe_interfaceip___hide(String ceInterfaceIP___hide) {
		this.CE_InterfaceIP___hide = ceInterfaceIP___hide;
	}

	public String getMcar() {
		return this.mCAR;
	}

	public void setMcar(String mCAR) {
		this.mCAR = mCAR;
	}

	public String getMcar___hide() {
		return this.mCAR___hide;
	}

	public void setMcar___hide(String mCAR___hide) {
		this.mCAR___hide = mCAR___hide;
	}

	public String getMcos() {
		return this.mCoS;
	}

	public void setMcos(String mCoS) {
		this.mCoS = mCoS;
	}

	public String getMcos___hide() {
		return this.mCoS___hide;
	}

	public void setMcos___hide(String mCoS___hide) {
		this.mCoS___hide = mCoS___hide;
	}

	public String getLoopbackid() {
		return this.LoopbackId;
	}

	public void setLoopbackid(String loopbackId) {
		this.LoopbackId = loopbackId;
	}

	public String getLoopbackid___hide() {
		return this.LoopbackId___hide;
	}

	public void setLoopbackid___hide(String loopbackId___hide) {
		this.LoopbackId___hide = loopbackId___hide;
	}

	public String getSoo_configured() {
		return this.SOO_Configured;
	}

	public void setSoo_configured(String sooConfigured) {
		this.SOO_Configured = sooConfigured;
	}

	public String getSoo_configured___hide() {
		return this.SOO_Configured___hide;
	}

	public void setSoo_configured___hide(String sooConfigured___hide) {
		this.SOO_Configured___hide = sooConfigured___hide;
	}


	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// Calls the parent first so the inherited flow point fields are cleared too, then nulls
		// every L3 field. Struts calls reset before populating, so a form kept across requests
		// does not carry over a value the new request omitted.
		super.reset(mapping,request);

		this.Protocol = null;
		this.Protocol___hide = null;
		this.Maximum_Prefix = null;
		// Without this line, a stale second prefix value would be reparsed by the next validate.
		this.Maximum_Prefix___ = null;
		this.Maximum_Prefix___hide = null;
		this.StaticRoutes = null;
		this.StaticRoutes___hide = null;
		this.OSPF_id = null;
		this.OSPF_id___hide = null;
		this.Rip_id = null;
		this.Rip_id___hide = null;
		this.VRFName = null;
		this.VRFName___hide = null;
		this.PE_InterfaceIP = null;
		this.PE_InterfaceIP___hide = null;
		this.CE_InterfaceIP = null;
		this.CE_InterfaceIP___hide = null;
		this.mCAR = null;
		this.mCAR___hide = null;
		this.mCoS = null;
		this.mCoS___hide = null;
		this.LoopbackId = null;
		this.LoopbackId___hide = null;
		this.SOO_Configured = null;
		this.SOO_Configured___hide = null;

	}


	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// Relies on the parent returning a non-null collection, because entries are added to it
		// directly and the parent's own errors stay first.
		ActionErrors errors = super.validate(mapping,request);

		// Inherited fields are checked again here with the same rule. A value is rejected when its
		// getBytes() length in the platform default charset exceeds 200, so a multi-byte character
		// counts more than once; null is skipped.
		if (this.TerminationPointID != null && this.TerminationPointID.getBytes().length > 200) {
			errors.add("TerminationPointID",new ActionMessage(Sh_L3FlowPointConstants.TERMINATIONPOINTID____STRINGLENGTHERROR));
		}
		if (this.AttachmentId != null && this.AttachmentId.getBytes().length > 200) {
			errors.add("AttachmentId",new ActionMessage(Sh_L3FlowPointConstants.ATTACHMENTID____STRINGLENGTHERROR));
		}
		if (this.QoSProfile_in != null && this.QoSProfile_in.getBytes().length > 200) {
			errors.add("QoSProfile_in",new ActionMessage(Sh_L3FlowPointConstants.QOSPROFILE_IN____STRINGLENGTHERROR));
		}
		if (this.QoSProfile_out != null && this.QoSProfile_out.getBytes().length > 200) {
			errors.add("QoSProfile_out",new ActionMessage(Sh_L3FlowPointConstants.QOSPROFILE_OUT____STRINGLENGTHERROR));
		}
		if (this.RateLimit_in != null && this.RateLimit_in.getBytes().length > 200) {
			errors.add("RateLimit_in",new ActionMessage(Sh_L3FlowPointConstants.RATELIMIT_IN____STRINGLENGTHERROR));
		}
		if (this.RateLimit_out != null && this.RateLimit_out.getBytes().length > 200) {
			errors.add("RateLimit_out",new ActionMessage(Sh_L3FlowPointConstants.RATELIMIT_OUT____STRINGLENGTHERROR));
		}
		if (this.Marker != null && this.Marker.getBytes().length > 200) {
			errors.add("Marker",new ActionMessage(Sh_L3FlowPointConstants.MARKER____STRINGLENGTHERROR));
		}
		if (this.UploadStatus != null && this.UploadStatus.getBytes().length > 200) {
			errors.add("UploadStatus",new ActionMessage(Sh_L3FlowPointConstants.UPLOADSTATUS____STRINGLENGTHERROR));
		}
		if (this.DBPrimaryKey != null && this.DBPrimaryKey.getBytes().length > 200) {
			errors.add("DBPrimaryKey",new ActionMessage(Sh_L3FlowPointConstants.DBPRIMARYKEY____STRINGLENGTHERROR));
		}


		// From here on, the checks cover only the fields this class declares.
		if (this.Protocol != null && this.Protocol.getBytes().length > 200) {
			errors.add("Protocol",new ActionMessage(PROTOCOL____STRINGLENGTHERROR));
		}

		// Normalises Maximum_Prefix in place. The trimmed text is parsed by the default-locale
		// NumberFormat, cut to an int and reformatted with grouping: in an English locale " 1500.7
		// " parses to 1500.7, intValue gives 1500, and the field becomes "1,500". Parse reads only
		// the leading number, so "12abc" becomes "12". Values beyond the int range wrap, so
		// 3000000000 becomes -1294967296. Null and "" are left unchanged.
		try{
			if (this.Maximum_Prefix != null && !this.Maximum_Prefix.equals("")) {
				this.Maximum_Prefix = NumberFormat.getNumberInstance().format(NumberFormat.getInstance().parse(this.Maximum_Prefix.trim()).intValue());
			}
		}catch(Exception e){
			// Any exception, chiefly a ParseException for text such as "abc", becomes one error.
			// The field keeps its original untrimmed text because the assignment never ran.
			errors.add("Maximum_Prefix",new ActionMessage(MAXIMUM_PREFIX_NUMBER_FORMAT_ERROR)); 
		}
		try{ 
			// Uses the same parse for the second value but without truncation or grouping. In an
			// English locale, "1,500" gives a Long and becomes "1500", while "2.5" gives a Double
			// and stays "2.5".
			if(this.Maximum_Prefix___ !=null){
				if (this.Maximum_Prefix___ != null && !this.Maximum_Prefix___.equals("")){
					this.Maximum_Prefix___=NumberFormat.getInstance().parse(this.Maximum_Prefix___.trim()).toString();	
				}
			}
		}catch(Exception e){
			// Filed under the "Maximum_Prefix" property with its own key, so a page showing errors
			// for that property also shows failures of the second value.
			errors.add("Maximum_Prefix",new ActionMessage(MAXIMUM_PREFIX____NUMBER_FORMAT_ERROR)); 
		}



		// StaticRoutes is the only field here allowed 4000 bytes instead of 200.
		if (this.StaticRoutes != null && this.StaticRoutes.getBytes().length > 4000) {
			errors.add("StaticRoutes",new ActionMessage(STATICROUTES____STRINGLENGTHERROR));
		}
		if (this.OSPF_id != null && this.OSPF_id.getBytes().length > 200) {
			errors.add("OSPF_id",new ActionMessage(OSPF_ID____STRINGLENGTHERROR));
		}
		if (this.Rip_id != null && this.Rip_id.getBytes().length > 200) {
			errors.add("Rip_id",new ActionMessage(RIP_ID____STRINGLENGTHERROR));
		}
		if (this.VRFName != null && this.VRFName.getBytes().length > 200) {
			errors.add("VRFName",new ActionMessage(VRFNAME____STRINGLENGTHERROR));
		}
		if (this.PE_InterfaceIP != null && this.PE_InterfaceIP.getBytes().length > 200) {
			errors.add("PE_InterfaceIP",new ActionMessage(PE_INTERFACEIP____STRINGLENGTHERROR));
		}
		if (this.CE_InterfaceIP != null && this.CE_InterfaceIP.getBytes().length > 200) {
			errors.add("CE_InterfaceIP",new ActionMessage(CE_INTERFACEIP____STRINGLENGTHERROR));
		}
		if (this.mCAR != null && this.mCAR.getBytes().length > 200) {
			errors.add("mCAR",new ActionMessage(MCAR____STRINGLENGTHERROR));
		}
		if (this.mCoS != null && this.mCoS.getBytes().length > 200) {
			errors.add("mCoS",new ActionMessage(MCOS____STRINGLENGTHERROR));
		}
		if (this.LoopbackId != null && this.LoopbackId.getBytes().length > 200) {
			errors.add("LoopbackId",new ActionMessage(LOOPBACKID____STRINGLENGTHERROR));
		}

		// An empty result lets the request proceed; otherwise Struts returns to the mapping's
		// input page with these messages.
		return errors;
	}
}
