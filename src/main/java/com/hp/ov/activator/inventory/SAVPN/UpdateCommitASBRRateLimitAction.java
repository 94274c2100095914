/*
 * Applies a rate-limit change by running a workflow job and waiting for its result, without
 * writing the record directly. It resolves the datasource and reads an ISP record with the fixed
 * key "ISPID". It then fills a parameter map with that record, the form's new and old rate limits
 * and QoS profile names, and picks one of two job names from the shared-VLAN flag. The WFManager
 * stored in the session under mwfm_session runs the job, and its return_code decides between
 * success and error. Any exception in the try block maps to the error forward, and finally closes
 * the connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.WFManager;
import com.hp.ov.activator.vpn.inventory.ISP;

import java.text.ParseException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitASBRRateLimitAction extends Action implements ASBRRateLimitConstants,SuccessConstants
{
  public ActionForward execute ( ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response )
    throws java.io.IOException, ServletException, ParseException, Exception
  {
    if ( request.getSession ()==null || request.getSession ().getAttribute( "user" )==null)
    {
      return mapping.findForward("nullSession");
    }

    // Defaults to "failure"; a ds lookup that returns null keeps this value without setting any
    // error attributes.
    String resultOfModifyRateLimitAction       = "failure";
    java.sql.Connection con                    = null;
    HttpSession         session                = null;
    javax.sql.DataSource ds                    = null;

    // The initial blank is always replaced, either by the job's error_description or by a message
    // key, before it is used.
    String strExceptionMessage                 = " ";

    try
    {
      session                 = request.getSession();
      ASBRRateLimitForm formBeanASBRRateLimit = (ASBRRateLimitForm)form;

      getResources(request);

      String dataSource = request.getParameter("datasource");

      // An empty datasource returns before a connection exists.
      if (dataSource==null || dataSource.equals(""))
      {
        resultOfModifyRateLimitAction = "failure";

        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

        return mapping.findForward(resultOfModifyRateLimitAction);
      }

      ds = com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet.getDatasource(dataSource);
    
      if (ds == null)
      {
        resultOfModifyRateLimitAction = "failure";
      }
      else
      {
        con = ds.getConnection();
        con.setAutoCommit (false);

        // The connection is used here only to read this ISP record, which the job receives as
        // isp_obj.
        ISP isp = ISP.findByPrimaryKey(con,"ISPID");

        HashMap hmBeanFields = new java.util.HashMap();

        hmBeanFields.put("isp_obj", isp);
        hmBeanFields.put("new_ratelimit", formBeanASBRRateLimit.getRatelimit());
        hmBeanFields.put("old_ratelimit", formBeanASBRRateLimit.getOldratelimit());
        hmBeanFields.put("ProfileName", formBeanASBRRateLimit.getQos());
        // A session without mwfm_session leaves this null, and the call below then throws
        // NullPointerException, which the generic catch turns into error.
        WFManager workflowManager = (WFManager) session.getAttribute("mwfm_session");
        String JobName ="";

        String jspsharedvlan = formBeanASBRRateLimit.getJspsharedvlan();
        // Boolean.valueOf is true only for "true" in any case; null or any other text takes the
        // ASBR link branch.
        boolean sharedVlan = java.lang.Boolean.valueOf(jspsharedvlan).booleanValue();
        if(sharedVlan)
        {
            // In the shared-VLAN branch the ASBR service id is passed as TPIdSharedByFixedVPLS,
            // and old_ProfileName receives the same value as ProfileName.
            hmBeanFields.put("asbrflag", new Boolean(false));
            hmBeanFields.put("TPIdSharedByFixedVPLS", formBeanASBRRateLimit.getAsbrserviceid());
            hmBeanFields.put("old_ProfileName", formBeanASBRRateLimit.getQos());
            JobName = "ModifyRouterInterfaceRateLimit";
        }
        else
        {
            // In the ASBR link branch the old profile comes from getOldqos, so the job gets both
            // the previous and the new QoS names.
            hmBeanFields.put("asbr_serviceId", formBeanASBRRateLimit.getAsbrserviceid());
            hmBeanFields.put("old_ProfileName", formBeanASBRRateLimit.getOldqos());
            JobName = "ModifyASBRLinkRateLimit";
        }
        // Blocks until the job ends. return_code must be a Long: a missing value gives
        // NullPointerException and another type gives ClassCastException, and the catch below
        // handles both.
        HashMap vars = workflowManager.startAndWaitForJob(JobName,hmBeanFields);
        long ret_code = ((Long)vars.get("return_code")).longValue();

        // Zero is the only return code treated as success.
        if (ret_code == 0)
        {
          resultOfModifyRateLimitAction = "success";

          request.setAttribute("___refreshTree", "true");
          request.setAttribute("___title","ModifyRateLimit");

        }
        else
        {
          int pos = 0;
          String error_message="jsp.modify.error";
          strExceptionMessage= (String)vars.get("error_description");
          // A description that is null, empty or the text "null" is replaced with a message key,
          // and return code 101 in that case selects jsp.modify.error1 instead of
          // jsp.modify.error.
          if(strExceptionMessage == null ||strExceptionMessage.equals("") ||strExceptionMessage.equalsIgnoreCase("null") )
            {
             strExceptionMessage="workflow.error.onlyendvalue";
             if(ret_code == 101)
              error_message="jsp.modify.error1";
            }
          else
          {
            // Strips every newline and single quote; for example, "can't\nmodify" becomes
            // "cantmodify".
            while( (pos = strExceptionMessage.indexOf("\n")) != -1 )
            {
              strExceptionMessage = strExceptionMessage.substring( 0, pos ) + strExceptionMessage.substring( pos + 1 ) ;
            }
            // Find the position of \'
            while( (pos = strExceptionMessage.indexOf("\'")) != -1 )
            {
              strExceptionMessage = strExceptionMessage.substring( 0, pos ) + strExceptionMessage.substring( pos + 1 ) ;
            }
          }
          // ERROR_ACTION is the fixed name "ModifyRateLimit" here, while the other error paths use
          // the request URI.
          request.setAttribute( "ERROR_ACTION", "ModifyRateLimit" );
          request.setAttribute( "ERROR_MESSAGE", error_message );
          request.setAttribute( "EXCEPTION_MESSAGE" , strExceptionMessage );
          resultOfModifyRateLimitAction = "error";
        }
      }
    }

    catch ( Exception sqle )
    {
      // Catches every Exception, so workflow, cast and lookup failures all forward to error with
      // the update error key.
      request.setAttribute ( "ERROR_ACTION", request.getRequestURI () );
      request.setAttribute ( "ERROR_MESSAGE", "jsp.sql.update.error" );
      request.setAttribute ( "EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' ') );
      resultOfModifyRateLimitAction = "error";
    }

    finally
    {
      try
      {
        if ( con != null )
        {
          con.close ();
        }
      }
      catch ( Exception ex ) {}
    }
    return mapping.findForward ( resultOfModifyRateLimitAction );
  }
}
