/*
 * Validates the search form for LSP profiles by checking only that each of the eight text fields
 * inherited from LSPProfileForm stays within 200 bytes. It replaces the parent's validate without
 * calling it. The parent's checks that LSPProfileName, Type, CT, bwAllocation and CoS are
 * non-empty therefore do not run, and any field may be left blank as a search criterion.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Returns LSPProfile for Search objects Form For Struts
 */
public class LSPProfileFormSearch extends LSPProfileForm implements LSPProfileConstants
{

   /**
    * Validation Method for search results
    *
    * @param mapping   action mapping
    * @param request referencing HttpServletRequest
    * @return ActionErrors errors
    */
   public ActionErrors validate( ActionMapping mapping, HttpServletRequest request )
   {

      ActionErrors errors = new ActionErrors();

      // A null field is skipped. Byte length uses the platform default charset, so a non-ASCII
      // value can fail with fewer than 200 characters.
      if (LSPProfileName != null && LSPProfileName.getBytes().length > 200)
      {
         errors.add("LSPProfileName", new ActionMessage("lspprofilename.error.stringlength"));
      }

      if (Type != null && Type.getBytes().length > 200)
      {
         errors.add("Type", new ActionMessage("type.error.stringlength"));
      }

      if (CT != null && CT.getBytes().length > 200)
      {
         errors.add("CT", new ActionMessage("ct.error.stringlength"));
      }

      if (bwAllocation != null && bwAllocation.getBytes().length > 200)
      {
         errors.add("bwAllocation", new ActionMessage("bwallocation.error.stringlength"));
      }

      if (bwAlgorithm != null && bwAlgorithm.getBytes().length > 200)
      {
         errors.add("bwAlgorithm", new ActionMessage("bwalgorithm.error.stringlength"));
      }

      if (CoS != null && CoS.getBytes().length > 200)
      {
         errors.add("CoS", new ActionMessage("cos.error.stringlength"));
      }

      if (LSPFilter != null && LSPFilter.getBytes().length > 200)
      {
         errors.add("LSPFilter", new ActionMessage("lspfilter.error.stringlength"));
      }

      if (LSPProfileVersion != null && LSPProfileVersion.getBytes().length > 200)
      {
         errors.add("LSPProfileVersion", new ActionMessage("lspprofileversion.error.stringlength"));
      }

      // Each field can add at most one message here, so the result holds zero to eight entries.
      return errors;
   }
}
