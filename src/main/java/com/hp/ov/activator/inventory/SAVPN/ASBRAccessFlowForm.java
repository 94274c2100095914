/*
 * Struts form bean for one ASBRAccessFlow record. Struts fills its String fields from request
 * parameters through the setters, calls reset to clear them, and calls validate to turn bad input
 * into ActionErrors. Every value field except Network1Name and Network2Name has a companion
 * ___hide field with its own getter and setter, and validate never reads the ___hide fields.
 * Message keys come from ASBRAccessFlowConstants, and ASBRAccessFlowFormSearch subclasses this
 * form to replace validate with a version that has no required fields.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class ASBRAccessFlowForm extends ActionForm implements ASBRAccessFlowConstants {

	/**
	 * The fields are public, but Struts binds through the get/set pairs, whose names are lower
	 * case. The bean property is therefore asbrserviceid, not ASBRServiceId, and a request
	 * parameter must use the lower-case name to reach this field. Each field starts as null, which
	 * validate treats as absent.
	 */
	public String ASBRServiceId = null;
	/**
	 * The ___hide companions are plain strings that are stored and returned unchanged; nothing in
	 * this class interprets them.
	 */
	public String ASBRServiceId___hide = null;
	public String ConnectionID = null;
	public String ConnectionID___hide = null;
	public String VPNId = null;
	public String VPNId___hide = null;
	public String NetworkId1 = null;
	public String NetworkId1___hide = null;
	public String Network1Name = null;
	public String Topology1 = null;
	public String Topology1___hide = null;
	public String NetworkId2 = null;
	public String NetworkId2___hide = null;
	public String Network2Name = null;
	public String Topology2 = null;
	public String Topology2___hide = null;
	public String VlanId = null;
	public String VlanId___hide = null;
	public String IPNet = null;
	public String IPNet___hide = null;
	public String Netmask = null;
	public String Netmask___hide = null;
	public String Status = null;
	public String Status___hide = null;

	/**
	 * The accessors do no trimming or conversion, so a value of a single space is kept as is and
	 * counts as non-empty in validate.
	 */
	public String getAsbrserviceid(){
		return ASBRServiceId;
	}
	public void setAsbrserviceid(String value){
		ASBRServiceId=value;
	}
	public String getAsbrserviceid___hide(){
		return ASBRServiceId___hide;
	}
	public void setAsbrserviceid___hide(String value){
		ASBRServiceId___hide=value;
	}
	public String getConnectionid(){
		return ConnectionID;
	}
	public void setConnectionid(String value){
		ConnectionID=value;
	}
	public String getConnectionid___hide(){
		return ConnectionID___hide;
	}
	public void setConnectionid___hide(String value){
		ConnectionID___hide=value;
	}
	public String getVpnid(){
		return VPNId;
	}
	public void setVpnid(String value){
		VPNId=value;
	}
	public String getVpnid___hide(){
		return VPNId___hide;
	}
	public void setVpnid___hide(String value){
		VPNId___hide=value;
	}
	public String getNetworkid1(){
		return NetworkId1;
	}
	public void setNetworkid1(String value){
		NetworkId1=value;
	}
	public String getNetworkid1___hide(){
		return NetworkId1___hide;
	}
	public void setNetworkid1___hide(String value){
		NetworkId1___hide=value;
	}
	public String getNetwork1name(){
		return Network1Name;
	}
	public void setNetwork1name(String value){
		Network1Name=value;
	}
	public String getTopology1(){
		return Topology1;
	}
	public void setTopology1(String value){
		Topology1=value;
	}
	public String getTopology1___hide(){
		return Topology1___hide;
	}
	public void setTopology1___hide(String value){
		Topology1___hide=value;
	}
	public String getNetworkid2(){
		return NetworkId2;
	}
	public void setNetworkid2(String value){
		NetworkId2=value;
	}
	public String getNetworkid2___hide(){
		return NetworkId2___hide;
	}
	public void setNetworkid2___hide(String value){
		NetworkId2___hide=value;
	}
	public String getNetwork2name(){
		return Network2Name;
	}
	public void setNetwork2name(String value){
		Network2Name=value;
	}
	public String getTopology2(){
		return Topology2;
	}
	public void setTopology2(String value){
		Topology2=value;
	}
	public String getTopology2___hide(){
		return Topology2___hide;
	}
	public void setTopology2___hide(String value){
		Topology2___hide=value;
	}
	public String getVlanid(){
		return VlanId;
	}
	public void setVlanid(String value){
		VlanId=value;
	}
	public String getVlanid___hide(){
		return VlanId___hide;
	}
	public void setVlanid___hide(String value){
		VlanId___hide=value;
	}
	public String getIpnet(){
		return IPNet;
	}
	public void setIpnet(String value){
		IPNet=value;
	}
	public String getIpnet___hide(){
		return IPNet___hide;
	}
	public void setIpnet___hide(String value){
		IPNet___hide=value;
	}
	public String getNetmask(){
		return Netmask;
	}
	public void setNetmask(String value){
		Netmask=value;
	}
	public String getNetmask___hide(){
		return Netmask___hide;
	}
	public void setNetmask___hide(String value){
		Netmask___hide=value;
	}
	public String getStatus(){
		return Status;
	}
	public void setStatus(String value){
		Status=value;
	}
	public String getStatus___hide(){
		return Status___hide;
	}
	public void setStatus___hide(String value){
		Status___hide=value;
	}

	/**
	 * Sets every value and ___hide field back to null after the superclass reset. Without this, a
	 * form instance reused across requests would keep an earlier request's values in fields that
	 * the new request does not send.
	 */
	public void reset(ActionMapping  mapping, HttpServletRequest  request) {
		super.reset(mapping, request);

		ASBRServiceId = null;
		ASBRServiceId___hide = null;
		ConnectionID = null;
		ConnectionID___hide = null;
		VPNId = null;
		VPNId___hide = null;
		NetworkId1 = null;
		NetworkId1___hide = null;
		Network1Name = null;
		Topology1 = null;
		Topology1___hide = null;
		NetworkId2 = null;
		NetworkId2___hide = null;
		Network2Name = null;
		Topology2 = null;
		Topology2___hide = null;
		VlanId = null;
		VlanId___hide = null;
		IPNet = null;
		IPNet___hide = null;
		Netmask = null;
		Netmask___hide = null;
		Status = null;
		Status___hide = null;
	}

	/**
	 * Returns an ActionErrors that is empty when all checks pass. Each message is filed under the
	 * field's name and keyed by a message-resource key. Length is counted in bytes of the platform
	 * default charset, not in characters: 150 characters that each encode to two bytes give 300
	 * bytes and fail the 200 limit.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();

		if(ASBRServiceId!=null){
			if(ASBRServiceId.getBytes().length>200){
				errors.add("ASBRServiceId", new ActionMessage(ASBRSERVICEID____STRINGLENGTHERROR));
			}
		}

		// One value never fails both checks. A null or "" value can only fail here, while a value
		// over 200 bytes is non-empty and can only fail the length check above. ASBRServiceId,
		// ConnectionID, VPNId and Status are the only fields required this way.
		if(ASBRServiceId==null || ASBRServiceId.equals("")){
			errors.add("ASBRServiceId", new ActionMessage(ASBRSERVICEID_EMPTY));
		}

		if(ConnectionID!=null){
			if(ConnectionID.getBytes().length>200){
				errors.add("ConnectionID", new ActionMessage(CONNECTIONID____STRINGLENGTHERROR));
			}
		}

		if(ConnectionID==null || ConnectionID.equals("")){
			errors.add("ConnectionID", new ActionMessage(CONNECTIONID_EMPTY));
		}

		if(VPNId!=null){
			if(VPNId.getBytes().length>200){
				errors.add("VPNId", new ActionMessage(VPNID____STRINGLENGTHERROR));
			}
		}

		if(VPNId==null || VPNId.equals("")){
			errors.add("VPNId", new ActionMessage(VPNID_EMPTY));
		}

		// From here through Netmask the fields are optional: null and "" pass, and only the
		// 200-byte limit applies.
		if(NetworkId1!=null){
			if(NetworkId1.getBytes().length>200){
				errors.add("NetworkId1", new ActionMessage(NETWORKID1____STRINGLENGTHERROR));
			}
		}

		if(Network1Name!=null){
			if(Network1Name.getBytes().length>200){
				errors.add("Network1Name", new ActionMessage(NETWORK1NAME____STRINGLENGTHERROR));
			}
		}

		if(Topology1!=null){
			if(Topology1.getBytes().length>200){
				errors.add("Topology1", new ActionMessage(TOPOLOGY1____STRINGLENGTHERROR));
			}
		}

		if(NetworkId2!=null){
			if(NetworkId2.getBytes().length>200){
				errors.add("NetworkId2", new ActionMessage(NETWORKID2____STRINGLENGTHERROR));
			}
		}

		if(Network2Name!=null){
			if(Network2Name.getBytes().length>200){
				errors.add("Network2Name", new ActionMessage(NETWORK2NAME____STRINGLENGTHERROR));
			}
		}

		if(Topology2!=null){
			if(Topology2.getBytes().length>200){
				errors.add("Topology2", new ActionMessage(TOPOLOGY2____STRINGLENGTHERROR));
			}
		}

		if(VlanId!=null){
			if(VlanId.getBytes().length>200){
				errors.add("VlanId", new ActionMessage(VLANID____STRINGLENGTHERROR));
			}
		}

		if(IPNet!=null){
			if(IPNet.getBytes().length>200){
				errors.add("IPNet", new ActionMessage(IPNET____STRINGLENGTHERROR));
			}
		}

		if(Netmask!=null){
			if(Netmask.getBytes().length>200){
				errors.add("Netmask", new ActionMessage(NETMASK____STRINGLENGTHERROR));
			}
		}

		if(Status!=null){
			if(Status.getBytes().length>200){
				errors.add("Status", new ActionMessage(STATUS____STRINGLENGTHERROR));
			}
		}

		// Status is required like ASBRServiceId, so a null Status gives one STATUS_EMPTY message
		// and no length message.
		if(Status==null || Status.equals("")){
			errors.add("Status", new ActionMessage(STATUS_EMPTY));
		}

		// The same ActionErrors instance is returned even when it holds no messages; Struts treats
		// an empty result as passed validation.
		return errors;
	}


}
