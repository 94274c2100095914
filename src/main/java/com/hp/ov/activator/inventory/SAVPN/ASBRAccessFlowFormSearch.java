/*
 * Search variant of ASBRAccessFlowForm: it inherits all fields, accessors and reset, and overrides
 * validate to keep only the 200-byte length limits. No field is required, so any field may be left
 * null or empty without producing a message.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class ASBRAccessFlowFormSearch extends com.hp.ov.activator.inventory.SAVPN.ASBRAccessFlowForm implements ASBRAccessFlowConstants {


	/**
	 * Repeats the parent's length checks with the same order, keys and property names, but never
	 * calls the parent's validate, so a change to the parent's limits must be copied here. For
	 * example, an ASBRServiceId of "" passes here, while the parent form would add
	 * ASBRSERVICEID_EMPTY.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();

		if(ASBRServiceId!=null){
			if(ASBRServiceId.getBytes().length>200){
				errors.add("ASBRServiceId", new ActionMessage(ASBRSERVICEID____STRINGLENGTHERROR));
			}
		}

		if(ConnectionID!=null){
			if(ConnectionID.getBytes().length>200){
				errors.add("ConnectionID", new ActionMessage(CONNECTIONID____STRINGLENGTHERROR));
			}
		}

		if(VPNId!=null){
			if(VPNId.getBytes().length>200){
				errors.add("VPNId", new ActionMessage(VPNID____STRINGLENGTHERROR));
			}
		}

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

		// Returns an empty ActionErrors when every non-null value is within 200 bytes, including
		// when all fields are null.
		return errors;
	}


}
