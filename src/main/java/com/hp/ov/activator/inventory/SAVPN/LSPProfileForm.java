package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Returns LSPProfile Form For Struts
 */
public class LSPProfileForm extends ActionForm implements LSPProfileConstants
{

   /**
    * LSPProfileName
    */
   public String LSPProfileName = null;

   /**
    * Hide value of LSPProfileName
    */
   public String LSPProfileName___hide = null;

   /**
    * Type
    */
   public String Type = null;

   /**
    * Hide value of Type
    */
   public String Type___hide = null;

   /**
    * CT
    */
   public String CT = null;

   /**
    * Hide value of CT
    */
   public String CT___hide = null;

   /**
    * bwAllocation
    */
   public String bwAllocation = null;

   /**
    * Hide value of bwAllocation
    */
   public String bwAllocation___hide = null;

   /**
    * bwAlgorithm
    */
   public String bwAlgorithm = null;

   /**
    * Hide value of bwAlgorithm
    */
   public String bwAlgorithm___hide = null;

   /**
    * CoS
    */
   public String CoS = null;

   /**
    * Hide value of CoS
    */
   public String CoS___hide = null;

   /**
    * LSPFilter
    */
   public String LSPFilter = null;

   /**
    * Hide value of LSPFilter
    */
   public String LSPFilter___hide = null;

   /**
    * LSPProfileVersion
    */
   public String LSPProfileVersion = null;

   /**
    * Hide value of LSPProfileVersion
    */
   public String LSPProfileVersion___hide = null;


   /**
    * Getter of LSPProfileName Field
    *
    * @return String LSPProfileName
    */
   public String getLspprofilename()
   {
      // The bean property takes its name from this accessor pair (lspprofilename), while error
      // keys use the field name LSPProfileName. A request parameter reaches this field only under
      // the lower-case property name.
      return LSPProfileName;
   }

   /**
    * Setter of LSPProfileName Field
    *
    * @param lspprofilename referencing Field
    */
   public void setLspprofilename( String lspprofilename )
   {
      LSPProfileName = lspprofilename;
   }

   /**
    * Getter of LSPProfileName___hide Field
    *
    * @return String LSPProfileName___hide
    */
   public String getLspprofilename___hide()
   {
      return LSPProfileName___hide;
   }

   /**
    * Setter of LSPProfileName___hide Field
    *
    * @param lspprofilename___hide referencing Field
    */
   public void setLspprofilename___hide( String lspprofilename___hide )
   {
      LSPProfileName___hide = lspprofilename___hide;
   }


   /**
    * Getter of Type Field
    *
    * @return String Type
    */
   public String getType()
   {
      return Type;
   }

   /**
    * Setter of Type Field
    *
    * @param type referencing Field
    */
   public void setType( String type )
   {
      Type = type;
   }

   /**
    * Getter of Type___hide Field
    *
    * @return String Type___hide
    */
   public String getType___hide()
   {
      return Type___hide;
   }

   /**
    * Setter of Type___hide Field
    *
    * @param type___hide referencing Field
    */
   public void setType___hide( String type___hide )
   {
      Type___hide = type___hide;
   }


   /**
    * Getter of CT Field
    *
    * @return String CT
    */
   public String getCt()
   {
      return CT;
   }

   /**
    * Setter of CT Field
    *
    * @param ct referencing Field
    */
   public void setCt( String ct )
   {
      CT = ct;
   }

   /**
    * Getter of CT___hide Field
    *
    * @return String CT___hide
    */
   public String getCt___hide()
   {
      return CT___hide;
   }

   /**
    * Setter of CT___hide Field
    *
    * @param ct___hide referencing Field
    */
   public void setCt___hide( String ct___hide )
   {
      CT___hide = ct___hide;
   }


   /**
    * Getter of bwallocation Field
    *
    * @return String bwallocation
    */
   public String getBwallocation()
   {
      return bwAllocation;
   }

   /**
    * Setter of bwallocation Field
    *
    * @param bwallocation referencing Field
    */
   public void setBwallocation( String bwallocation )
   {
      this.bwAllocation = bwallocation;
   }

   /**
    * Getter of bwAllocation___hide Field
    *
    * @return String bwAllocation___hide
    */
   public String getBwallocation___hide()
   {
      return bwAllocation___hide;
   }

   /**
    * Setter of bwAllocation___hide Field
    *
    * @param bwallocation___hide referencing Field
    */
   public void setBwallocation___hide( String bwallocation___hide )
   {
      this.bwAllocation___hide = bwallocation___hide;
   }


   /**
    * Getter of bwalgorithm Field
    *
    * @return String bwalgorithm
    */
   public String getBwalgorithm()
   {
      return bwAlgorithm;
   }

   /**
    * Setter of bwalgorithm Field
    *
    * @param bwalgorithm referencing Field
    */
   public void setBwalgorithm( String bwalgorithm )
   {
      this.bwAlgorithm = bwalgorithm;
   }

   /**
    * Getter of bwAlgorithm___hide Field
    *
    * @return String bwAlgorithm___hide
    */
   public String getBwalgorithm___hide()
   {
      return bwAlgorithm___hide;
   }

   /**
    * Setter of bwAlgorithm___hide Field
    *
    * @param bwalgorithm___hide referencing Field
    */
   public void setBwalgorithm___hide( String bwalgorithm___hide )
   {
      this.bwAlgorithm___hide = bwalgorithm___hide;
   }


   /**
    * Getter of CoS Field
    *
    * @return String CoS
    */
   public String getCos()
   {
      return CoS;
   }

   /**
    * Setter of CoS Field
    *
    * @param cos referencing Field
    */
   public void setCos( String cos )
   {
      CoS = cos;
   }

   /**
    * Getter of CoS___hide Field
    *
    * @return String CoS___hide
    */
   public String getCos___hide()
   {
      return CoS___hide;
   }

   /**
    * Setter of CoS___hide Field
    *
    * @param cos___hide referencing Field
    */
   public void setCos___hide( String cos___hide )
   {
      CoS___hide = cos___hide;
   }


   /**
    * Getter of LSPFilter Field
    *
    * @return String LSPFilter
    */
   public String getLspfilter()
   {
      return LSPFilter;
   }

   /**
    * Setter of LSPFilter Field
    *
    * @param lspfilter referencing Field
    */
   public void setLspfilter( String lspfilter )
   {
      LSPFilter = lspfilter;
   }

   /**
    * Getter of LSPFilter___hide Field
    *
    * @return String LSPFilter___hide
    */
   public String getLspfilter___hide()
   {
      return LSPFilter___hide;
   }

   /**
    * Setter of LSPFilter___hide Field
    *
    * @param lspfilter___hide referencing Field
    */
   public void setLspfilter___hide( String lspfilter___hide )
   {
      LSPFilter___hide = lspfilter___hide;
   }


   /**
    * Getter of LSPProfileVersion Field
    *
    * @return String LSPProfileVersion
    */
   public String getLspprofileversion()
   {
      return LSPProfileVersion;
   }

   /**
    * Setter of LSPProfileVersion Field
    *
    * @param lspprofileversion referencing Field
    */
   public void setLspprofileversion( String lspprofileversion )
   {
      LSPProfileVersion = lspprofileversion;
   }

   /**
    * Getter of LSPProfileVersion___hide Field
    *
    * @return String LSPProfileVersion___hide
    */
   public String getLspprofileversion___hide()
   {
      return LSPProfileVersion___hide;
   }

   /**
    * Setter of LSPProfileVersion___hide Field
    *
    * @param lspprofileversion___hide referencing Field
    */
   public void setLspprofileversion___hide( String lspprofileversion___hide )
   {
      LSPProfileVersion___hide = lspprofileversion___hide;
   }


   /**
    * Reset method for fields
    */
   public void reset( ActionMapping mapping, HttpServletRequest request )
   {
      // The parent reset runs first. Then every value and its ___hide companion is cleared, so a
      // reused bean carries nothing from an earlier submit. A field missing from the next request
      // stays null and is caught by the empty checks in validate.
      super.reset( mapping, request );
      LSPProfileName = null;
      LSPProfileName___hide = null;
      Type = null;
      Type___hide = null;
      CT = null;
      CT___hide = null;
      bwAllocation = null;
      bwAllocation___hide = null;
      bwAlgorithm = null;
      bwAlgorithm___hide = null;
      CoS = null;
      CoS___hide = null;
      LSPFilter = null;
      LSPFilter___hide = null;
      LSPProfileVersion = null;
      LSPProfileVersion___hide = null;
   }

/**
	 * Validation Method
	 */

public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {

		// All checks run, and none stops early, so one submit reports every bad field at once. Per
		// field, at most one message results: a null or "" value cannot exceed 200 bytes, and a
		// value over 200 bytes is not empty.
		ActionErrors errors = new ActionErrors();

		// The length is measured in bytes of the platform default charset. A 200-character ASCII
		// value passes, while 150 characters of two bytes each (300 bytes) fail.
		if (LSPProfileName != null
				&& LSPProfileName
						.getBytes().length > 200) {
			// The message keys are literal copies of the values in LSPProfileConstants. They must
			// be changed together, or the lookup finds no text.
			errors.add("LSPProfileName",
					new ActionMessage("lspprofilename.error.stringlength"));
		}
		// This field is required. Null or "" fails, but a value of only spaces passes because
		// nothing is trimmed.
		if (LSPProfileName == null
				|| LSPProfileName.equals(""))
		{
				errors.add("LSPProfileName",
						new ActionMessage("lspprofilename.error.empty"));
		}

		if (Type != null
				&& Type
						.getBytes().length > 200) {
			errors.add("Type",
					new ActionMessage("type.error.stringlength"));
		}
		if (Type == null
				|| Type.equals(""))
		{
				errors.add("Type",
						new ActionMessage("type.error.empty"));
		}

		if (CT != null
				&& CT
						.getBytes().length > 200) {
			errors.add("CT",
					new ActionMessage("ct.error.stringlength"));
		}
		if (CT == null
				|| CT.equals(""))
		{
				errors.add("CT",
						new ActionMessage("ct.error.empty"));
		}

		if (bwAllocation != null
				&& bwAllocation
						.getBytes().length > 200) {
			errors
					.add("bwAllocation",
							new ActionMessage(
									"bwallocation.error.stringlength"));
		}
		if (bwAllocation == null
				|| bwAllocation.equals(""))
		{
				errors
						.add("bwAllocation",
								new ActionMessage(
										"bwallocation.error.empty"));
		}

		// bwAlgorithm is optional here. Only its length is checked, with no empty check, so null
		// and "" pass.
		if (bwAlgorithm != null
				&& bwAlgorithm
						.getBytes().length > 200) {
			errors
					.add("bwAlgorithm",
							new ActionMessage(
									"bwalgorithm.error.stringlength"));
		}

		if (CoS != null
				&& CoS.getBytes().length > 200) {
			errors.add("CoS",
					new ActionMessage("cos.error.stringlength"));
		}
		if (CoS == null
				|| CoS.equals(""))
		{
				errors.add("CoS",
						new ActionMessage("cos.error.empty"));
		}

		// LSPFilter is optional here, with a length check only.
		if (LSPFilter != null
				&& LSPFilter
						.getBytes().length > 200) {
			errors.add("LSPFilter",
					new ActionMessage("lspfilter.error.stringlength"));
		}

		// LSPProfileVersion is optional here, with a length check only.
		if (LSPProfileVersion != null
				&& LSPProfileVersion
						.getBytes().length > 200) {
			errors
					.add("LSPProfileVersion",
							new ActionMessage(
									"lspprofileversion.error.stringlength"));
		}

		// An empty collection means the form passed. Any entry sends the request back to the input
		// page instead of the action.
		return errors;
	}

}
