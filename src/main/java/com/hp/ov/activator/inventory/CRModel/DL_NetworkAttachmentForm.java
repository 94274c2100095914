package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**This class is the DL_NetworkAttachment struts form.
This form contains the NE_NNMi_Id and Network fields, each with a companion ___hide field.
This class can be used to retrieve and fill the Data in the client side.**/
public class DL_NetworkAttachmentForm
    extends ActionForm
    implements    DL_NetworkAttachmentConstants
{

/** Member variable 'NE_NNMi_Id' **/
    public String NE_NNMi_Id = null;
    /**
     * The ___hide companions are never checked by validate; reset clears them together with their
     * main fields.
     */
    public String NE_NNMi_Id___hide = null;

/** Member variable 'Network' **/
    public String Network = null;
    public String Network___hide = null;

/** DL_NetworkAttachmentForm default constructor **/
    public DL_NetworkAttachmentForm()
    {
    }
    
/** Retrieves the attribute NE_NNMi_Id value **/        
    public java.lang.String getNe_nnmi_id() {
        return NE_NNMi_Id;
    }

/** Sets the attribute NE_NNMi_Id value **/   	    	
    public void setNe_nnmi_id(java.lang.String value) {
        this.NE_NNMi_Id = value;
    }
    
/** Retrieves the attribute NE_NNMi_Id___hide value **/        
   public java.lang.String getNe_nnmi_id___hide() {
       return NE_NNMi_Id___hide;
   }

/** Sets the attribute NE_NNMi_Id___hide value **/   	    	
  public void setNe_nnmi_id___hide(java.lang.String value) {
	  NE_NNMi_Id___hide = value;
  }


/** Retrieves the attribute Network value **/        
    public java.lang.String getNetwork() {
        return Network;
    }

/** Sets the attribute Network value **/   	    	
    public void setNetwork(java.lang.String value) {
        this.Network = value;
    }
    
/** Retrieves the attribute Network___hide value **/        
   public java.lang.String getNetwork___hide() {
       return Network___hide;
   }

/** Sets the attribute Network___hide value **/   	    	
  public void setNetwork___hide(java.lang.String value) {
	  Network___hide = value;
  }    

/** Resets all properties to their default values **/
    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
        super.reset(mapping, request);
        
        // All four fields go back to null so that a form instance reused by Struts does not keep a
        // value from an earlier request when the next request leaves that parameter out.
        NE_NNMi_Id = null;
        NE_NNMi_Id___hide = null;
        Network = null;
        Network___hide = null;        
    }
        
/** Validates the properties that have been set from this HTTP request,
    and returns an <code>ActionErrors</code> object that encapsulates any validation errors that have been found. **/
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        // Each field can get up to two messages under its own key, but its two checks exclude each
        // other. Null or "" gives only the empty error, and a value over 200 bytes gives only the
        // length error. Length counts bytes in the platform default charset, not characters. In
        // UTF-8, 100 two-byte characters make 200 and pass, while 101 make 202 and fail.
        ActionErrors errors = new ActionErrors();
        
		//NE_NNMI_ID validations STRING_LENGTH_VALIDATION & REQUIRED_VALIDATION      
      if ((this.NE_NNMi_Id != null) && (this.NE_NNMi_Id.getBytes().length > 200))
               errors.add("NE_NNMi_Id", new ActionMessage("ne_nnmi_id.error.stringlength"));

      
			// Only null and "" count as missing, so a value made only of spaces passes.
			if ((this.NE_NNMi_Id == null) || (this.NE_NNMi_Id.equals("")))
							    errors.add("NE_NNMi_Id", new ActionMessage("ne_nnmi_id.error.empty"));


			//Network validations STRING_LENGTH_VALIDATION & REQUIRED_VALIDATION      
      if ((this.Network != null) && (this.Network.getBytes().length > 200))
               errors.add("Network", new ActionMessage("network.error.stringlength"));

      
			if ((this.Network == null) || (this.Network.equals("")))
							    errors.add("Network", new ActionMessage("network.error.empty"));

        
        // An empty collection lets the request go on to the action, while any entry makes Struts
        // return to the input page.
        return errors;
    }
}
