package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This form organizes the fields for the tab/search forms.
 * <p>
 * Each field has a set<field> and a get<field> method.
 */
public class InterfaceRecoveredForm extends ActionForm implements InterfaceRecoveredConstants{
	/**
	 * Constructor for InterfaceRecoveredForm.
	 */
	public InterfaceRecoveredForm() {
		super();
	}
    
    /**
     * Each numeric criterion has a start value (Total), an end value (Total___) and a ___hide
     * flag. Struts fills them through the accessors below, so request property names are
     * sourcetpid, total___, total___hide and so on, not the field names.
     */
    public String SourceTPID = null;

    public String SourceTPID___hide = null;

    public String TargetTPID = null;

    public String TargetTPID___hide = null;
    
    public String Total = null;

	public String Total___ = null;

	public String Total___hide = null;
    
    public String Success = null;

	public String Success___ = null;

	public String Success___hide = null;
    
    public String Failed = null;

	public String Failed___ = null;

	public String Failed___hide = null;
    
	public String getSourcetpid() {
		return SourceTPID;
	}

	  public void setSourcetpid(String sourcetpid) {
	   this.SourceTPID = sourcetpid;
	  }

	public String getSourcetpid___hide() {
		return SourceTPID___hide;
	}

	  public void setSourcetpid___hide(String sourcetpid___hide) {
	   this.SourceTPID___hide = sourcetpid___hide;
	  }
	  
	  public String getTargettpid() {
			return TargetTPID;
		}

		  public void setTargettpid(String targettpid) {
		   this.TargetTPID = targettpid;
		  }

		public String getTargettpid___hide() {
			return TargetTPID___hide;
		}

		  public void setTargettpid___hide(String targettpid___hide) {
		   this.TargetTPID___hide = targettpid___hide;
		  }
		  
		  public String getTotal() {
				return Total;
			}

			  public void setTotal(String total) {
			   this.Total = total;
			  }

			public String getTotal___() {
				return Total___;
			}

			  public void setTotal___(String total___) {
			   this.Total___ = total___;
			  }

			 public String getTotal___hide() {
					return Total___hide;
				}

				  public void setTotal___hide(String total___hide) {
				   this.Total___hide = total___hide;
				  }


		  public String getSuccess() {
				return Success;
			}

			  public void setSuccess(String success) {
			   this.Success= success;
			  }

			public String getSuccess___() {
				return Success___;
			}

			  public void setSuccess___(String success___) {
			   this.Success___ = success___;
			  }

			public String getSuccess___hide() {
					return Success___hide;
				}

				  public void setSuccess___hide(String success___hide) {
				   this.Success___hide = success___hide;
				  }


		public String getFailed() {
				return Failed;
			}

			  public void setFailed(String failed) {
			   this.Failed = failed;
			  }

			public String getFailed___() {
				return Failed___;
			}

			  public void setFailed___(String failed___) {
			   this.Failed___ = failed___;
			  }

			public String getFailed___hide() {
					return Failed___hide;
				}

				  public void setFailed___hide(String failed___hide) {
				   this.Failed___hide = failed___hide;
				  }


	/**
	 * Reset this ActionForm. 
	 * <p>
	 * This is called automatically just before the form bean is populated with 
	 * the data submitted in the request.
	 */
	@Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
		
		// Only the start values and hide flags are cleared. Total___, Success___ and Failed___
		// keep what they held before population unless the request supplies them.
		super.reset(mapping, request);
	
		
		// Field SourceTPID
        SourceTPID = null;
        
        // Field SourceTPID___hide
        SourceTPID___hide = null;
		
		
		// Field TargetTPID
        TargetTPID = null;
        
        // Field TargetTPID___hide
        TargetTPID___hide = null;


		// Fields Total and Total___hide
		Total = null;
		Total___hide = null;
		
		// Fields Success and Success___hide
		Success = null;
		Success___hide = null;
		
		// Fields Failed and Failed___hide
		Failed = null;
		Failed___hide = null;
	}
	
	/**
	 * Validate the properties that have been set from this HTTP request, and return an 
	 * ActionErrors object that encapsulates any validation errors that have been found. 
	 * If no errors are found, return an ActionErrors object with no recorded error messages.  
     * Struts invokes this method after populating this form bean, but before the corresponding Action 
     * method is invoked.
	 * 
	 * @param mapping The mapping used to select this instance
	 * @param request The servlet request we are processing  
	 */
	@Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		
    	// Create the action errors
    	ActionErrors errors = new ActionErrors();

   		// Validate the SourceTPID field (MaxLength)
	    if ((SourceTPID != null) && (SourceTPID.getBytes().length > 200 )){
	    	// The 200 limit counts bytes in the platform default charset, so text with multibyte
	    	// characters reaches it before 200 characters.
	    	errors.add(SOURCETPID_FIELD, new ActionMessage(SOURCETPID____STRINGLENGTHERROR));
	    }

	    // SourceTPID is required here, but the search subclass drops this check. An empty value
	    // cannot also fail the length check, so these two checks add at most one error per field.
	    if (SourceTPID == null || SourceTPID.equals(""))
	    	errors.add(SOURCETPID_FIELD, new ActionMessage(SOURCETPID_EMPTY));

	    
	    // Validate the TargetTPID field (MaxLength)
	    if ((TargetTPID != null) && (TargetTPID.getBytes().length > 200 )){
	    	errors.add(TARGETTPID_FIELD, new ActionMessage(TARGETTPID____STRINGLENGTHERROR));
	    }
	    
	    if (TargetTPID == null || TargetTPID.equals(""))
	    	errors.add(TARGETTPID_FIELD, new ActionMessage(TARGETTPID_EMPTY));
	    
  	   // This formatter uses the default locale's grouping to rewrite start values in place. In an
  	   // English locale "1234.7" parses to 1234.7, intValue gives 1234, and "1,234" is stored
  	   // back, so later readers of Total see grouped text.
  	   NumberFormat nf = NumberFormat.getNumberInstance();
	   
	    try {
	          	
       	      // Empty input adds only TOTAL_EMPTY and skips the parse. parse reads a leading
       	      // number and ignores the rest, so "12abc" is stored as "12". Only text with no
       	      // leading number, such as "abc", throws and adds the format error.
       	      if (Total == null || Total.equals(""))
       	    	errors.add(TOTAL_FIELD, new ActionMessage(TOTAL_EMPTY));
                  	   if (Total != null && ! Total.equals(""))
                   	      Total = nf.format(NumberFormat.getInstance().parse(Total.trim()).intValue());   
	    }
      catch(Exception e) {
		                  errors.add(TOTAL_FIELD, new ActionMessage(TOTAL_NUMBER_FORMAT_ERROR));
		                 }
      
	    // A null end value is skipped and an empty one is kept as is. Otherwise it is rewritten
	    // with Number.toString, with no grouping and no truncation: "1,234.5" becomes "1234.5".
	    if (Total___ != null) {
      try {
         if (Total___ != null && ! Total___.equals(""))
                Total___ = NumberFormat.getInstance().parse(Total___.trim()).toString();
      }
      catch(Exception e) {
            errors.add(TOTAL_FIELD, new ActionMessage(TOTAL____NUMBER_FORMAT_ERROR));
     
      }
	    }
                  	
	    try {
	          	
       	      // Same rules as Total, with errors under SUCCESS_FIELD.
       	      if (Success == null || Success.equals(""))
       	    	errors.add(SUCCESS_FIELD, new ActionMessage(SUCCESS_EMPTY));
                  	   if (Success != null && ! Success.equals(""))
                   	      Success = nf.format(NumberFormat.getInstance().parse(Success.trim()).intValue());   
	    }
      catch(Exception e) {
    		  	errors.add(SUCCESS_FIELD, new ActionMessage(SUCCESS_NUMBER_FORMAT_ERROR));
            }
      
      if (Success___ != null) {
      try {
         if (Success___ != null && ! Success___.equals(""))
                Success___ = NumberFormat.getInstance().parse(Success___.trim()).toString();
      }
      catch(Exception e) {
            errors.add(SUCCESS_FIELD, new ActionMessage(SUCCESS____NUMBER_FORMAT_ERROR));
     
      }
	    }
      

	    // Same rules as Total, with errors under FAILED_FIELD.
	    try {
	          	
       	      if (Failed == null || Failed.equals(""))
       	    	errors.add(FAILED_FIELD, new ActionMessage(FAILED_EMPTY));
       	      if (Failed != null && ! Failed.equals(""))
       	    	  Failed= nf.format(NumberFormat.getInstance().parse(Failed.trim()).intValue());   
	    }
      catch(Exception e) {
    		  	errors.add(FAILED_FIELD, new ActionMessage(FAILED_NUMBER_FORMAT_ERROR));
            }
      
      if (Failed___ != null) {
      try {
         if (Failed___ != null && ! Failed___.equals(""))
        	 Failed___ = NumberFormat.getInstance().parse(Failed___.trim()).toString();
      }
      catch(Exception e) {
            errors.add(FAILED_FIELD, new ActionMessage(FAILED____NUMBER_FORMAT_ERROR));
     
      }
	    }
      
      
		// Errors for all fields are collected before returning. With validation on, a non-empty
		// result makes Struts return to the mapping's input instead of running the Action.
		return errors;
	}
    
}// InterfaceRecoveredForm
