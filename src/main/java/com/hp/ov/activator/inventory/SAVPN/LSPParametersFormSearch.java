/*
 * Validates the search form for LSP parameters, whose fields come from the parent form: IDName is
 * capped at 200 bytes, and each of the five enabled flags must be blank or a boolean word. Every
 * failing check adds one message keyed by its field name, so several errors can be reported
 * together. No field is required, so blank criteria are allowed.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Returns LSPParameters for Search objects Form For Struts
 */
public class LSPParametersFormSearch extends LSPParametersForm implements LSPParametersConstants
{

   /**
    * Validation Method for search results
    *
    * @param mapping	action mapping
    * @param request referencing HttpServletRequest
    * @return ActionErrors	errors
    */
   public ActionErrors validate( ActionMapping mapping, HttpServletRequest request )
   {

      ActionErrors errors = new ActionErrors();

      // Length is counted in bytes of the platform default charset, not in characters. So 150
      // two-byte characters (300 bytes) fail, while 200 ASCII characters pass.
      if (IDName != null && IDName.getBytes().length > 200)
      {
         errors.add("IDName", new ActionMessage("idname.error.stringlength"));
      }

      // Null and empty values pass. The match ignores case, so "TRUE" passes but "yes" or "1" adds
      // the error.
      if (LSPEnabled != null && !LSPEnabled.equalsIgnoreCase("") && !LSPEnabled.equalsIgnoreCase("true") && !LSPEnabled.equalsIgnoreCase("false"))
      {
         errors.add("LSPEnabled", new ActionMessage("lspenabled.error.notboolean"));
      }

      if (LSPTierEnabled != null && !LSPTierEnabled.equalsIgnoreCase("") && !LSPTierEnabled.equalsIgnoreCase("true") && !LSPTierEnabled.equalsIgnoreCase("false"))
      {
         errors.add("LSPTierEnabled", new ActionMessage("lsptierenabled.error.notboolean"));
      }

      if (MulticastLSPEnabled != null && !MulticastLSPEnabled.equalsIgnoreCase("") && !MulticastLSPEnabled.equalsIgnoreCase("true") && !MulticastLSPEnabled.equalsIgnoreCase("false"))
      {
         errors.add("MulticastLSPEnabled", new ActionMessage("multicastlspenabled.error.notboolean"));
      }

      if (AggregateLSPEnabled != null && !AggregateLSPEnabled.equalsIgnoreCase("") && !AggregateLSPEnabled.equalsIgnoreCase("true") && !AggregateLSPEnabled.equalsIgnoreCase("false"))
      {
         errors.add("AggregateLSPEnabled", new ActionMessage("aggregatelspenabled.error.notboolean"));
      }

      if (AggregateLSPTierEnabled != null && !AggregateLSPTierEnabled.equalsIgnoreCase("") && !AggregateLSPTierEnabled.equalsIgnoreCase("true") && !AggregateLSPTierEnabled.equalsIgnoreCase("false"))
      {
         errors.add("AggregateLSPTierEnabled", new ActionMessage("aggregatelsptierenabled.error.notboolean"));
      }

      // An empty result lets Struts continue to the action.
      return errors;
   }
}
