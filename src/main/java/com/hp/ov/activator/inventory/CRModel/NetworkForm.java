/*
 * Holds and checks the fields of a network form. Struts calls reset to null every field, fills the
 * fields through the setters from request parameters, and then calls validate. Each value field is
 * paired with a ___hide field that this class only stores and clears. validate rejects any value
 * over 200 bytes and requires Name and Region to be non-empty; NetworkFormSearch overrides it to
 * keep only the length limits.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class NetworkForm extends ActionForm implements NetworkConstants
{
     /**
      * The fields are public as well as reachable through the accessors, so subclasses such as
      * NetworkFormSearch read them directly.
      */
     public String NetworkId = null;
     public String NetworkId___hide = null;
     public String Name = null;
     public String Name___hide = null;
     public String Type = null;
     public String Type___hide = null;
     public String ASN = null;
     public String ASN___hide = null;
     public String Region = null;
     public String Region___hide = null;
     public String ParentNetworkId = null;
     public String ParentNetworkId___hide = null;
     

    
     // getter-setter methods for the bean
    
     public String getNetworkid() {
      // Accessor names lower-case everything after the first letter, so the bean property names
      // are networkid, asn, parentnetworkid and so on, not the field names. Request parameters
      // must use these spellings to reach the fields.
      return NetworkId;
     }
    
     public void setNetworkid(String NetworkId) {
      this.NetworkId = NetworkId;
     }

     public String getNetworkid___hide() {
      return NetworkId___hide;
     }
    
     public void setNetworkid___hide(String NetworkId___hide) {
      this.NetworkId___hide = NetworkId___hide;
     }

     public String getName() {
      return Name;
     }
    
     public void setName(String Name) {
      this.Name = Name;
     }

     public String getName___hide() {
      return Name___hide;
     }
    
     public void setName___hide(String Name___hide) {
      this.Name___hide = Name___hide;
     }

     public String getType() {
      return Type;
     }
    
     public void setType(String Type) {
      this.Type = Type;
     }

     public String getType___hide() {
      return Type___hide;
     }
    
     public void setType___hide(String Type___hide) {
      this.Type___hide = Type___hide;
     }

     public String getAsn() {
      return ASN;
     }
    
     public void setAsn(String ASN) {
      this.ASN = ASN;
     }

     public String getAsn___hide() {
      return ASN___hide;
     }
    
     public void setAsn___hide(String ASN___hide) {
      this.ASN___hide = ASN___hide;
     }

     public String getRegion() {
      return Region;
     }
    
     public void setRegion(String Region) {
      this.Region = Region;
     }

     public String getRegion___hide() {
      return Region___hide;
     }
    
     public void setRegion___hide(String Region___hide) {
      this.Region___hide = Region___hide;
     }

     public String getParentnetworkid() {
      return ParentNetworkId;
     }
    
     public void setParentnetworkid(String ParentNetworkId) {
      this.ParentNetworkId = ParentNetworkId;
     }

     public String getParentnetworkid___hide() {
      return ParentNetworkId___hide;
     }
    
     public void setParentnetworkid___hide(String ParentNetworkId___hide) {
      this.ParentNetworkId___hide = ParentNetworkId___hide;
     }

    /**
     * Resets all fields to null.
     */

    @Override
    public void reset(ActionMapping mapping,
                      HttpServletRequest request)
    {

        // The parent reset runs first, then each field is cleared, so a value from an earlier
        // request cannot carry over when the form instance is reused.
        super.reset(mapping, request);
        NetworkId = null;
        NetworkId___hide = null;
        Name = null;
        Name___hide = null;
        Type = null;
        Type___hide = null;
        ASN = null;
        ASN___hide = null;
        Region = null;
        Region___hide = null;
        ParentNetworkId = null;
        ParentNetworkId___hide = null;
    }
    
    // validate method
  
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
	
	// All checks below run and add to this one collection.
	ActionErrors errors = new ActionErrors();

          // validate NetworkId field 
          if ((NetworkId != null) && (NetworkId.getBytes().length > 200) )
	      errors.add("NetworkId", new ActionMessage("networkid.error.stringlength"));
          // validate Name field 
          if ((Name != null) && (Name.getBytes().length > 200) )
	      errors.add("Name", new ActionMessage("name.error.stringlength"));
        // Null and empty both count as missing, and whitespace-only text passes because the value
        // is not trimmed. A null Name gets only the empty message, and a 201-byte Name gets only
        // the length message.
        if ( Name == null || Name.equals("")) 
	      errors.add("Name", new ActionMessage("name.error.empty"));
          // validate Type field 
          if ((Type != null) && (Type.getBytes().length > 200) )
	      errors.add("Type", new ActionMessage("type.error.stringlength"));
          // validate ASN field 
          if ((ASN != null) && (ASN.getBytes().length > 200) )
	      errors.add("ASN", new ActionMessage("asn.error.stringlength"));
          // validate Region field 
          if ((Region != null) && (Region.getBytes().length > 200) )
	      errors.add("Region", new ActionMessage("region.error.stringlength"));
        // Region is the second required field and is checked the same way as Name.
        if ( Region == null || Region.equals("")) 
	      errors.add("Region", new ActionMessage("region.error.empty"));
          // validate ParentNetworkId field 
          if ((ParentNetworkId != null) && (ParentNetworkId.getBytes().length > 200) )
	      errors.add("ParentNetworkId", new ActionMessage("parentnetworkid.error.stringlength"));

      // An empty result lets the request proceed; otherwise each message is shown against its
      // property.
      return errors;
   }	
}
