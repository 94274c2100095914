package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

//------------------------------------
// this class is used in searching Network
// it extends NetworkForm class but the difference from it:
// every field is optional. All that is validated is the length of the strings.

public class NetworkFormSearch extends NetworkForm implements NetworkConstants
{

        // validate method
  
    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

	// Same length limits as NetworkForm, but Name and Region may be null or empty here, so a blank
	// search form passes.
	ActionErrors errors = new ActionErrors();

          // validate NetworkId field 
           if ((NetworkId != null) && (NetworkId.getBytes().length > 200) )
	      errors.add("NetworkId", new ActionMessage("networkid.error.stringlength"));
          // validate Name field 
           if ((Name != null) && (Name.getBytes().length > 200) )
	      errors.add("Name", new ActionMessage("name.error.stringlength"));
          // validate Type field 
           if ((Type != null) && (Type.getBytes().length > 200) )
	      errors.add("Type", new ActionMessage("type.error.stringlength"));
          // validate ASN field 
           if ((ASN != null) && (ASN.getBytes().length > 200) )
	      errors.add("ASN", new ActionMessage("asn.error.stringlength"));
          // validate Region field 
           if ((Region != null) && (Region.getBytes().length > 200) )
	      errors.add("Region", new ActionMessage("region.error.stringlength"));
          // validate ParentNetworkId field 
           if ((ParentNetworkId != null) && (ParentNetworkId.getBytes().length > 200) )
	      errors.add("ParentNetworkId", new ActionMessage("parentnetworkid.error.stringlength"));

      // Only values over 200 bytes in the platform default charset produce messages.
      return errors;
   }
  
}
