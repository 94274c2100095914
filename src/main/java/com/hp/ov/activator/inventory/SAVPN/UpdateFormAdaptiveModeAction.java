/*
 * Loads one AdaptiveMode record by key and overlays the values submitted in AdaptiveModeForm, then
 * writes the merged values into both the entity and the form. Control runs from a session check
 * through a datasource lookup and a primary-key query to a field-by-field merge. It ends on
 * "success", "failure", "not-found" or "nullSession". The connection serves only the lookup and is
 * closed in finally; no save call is made here, and the merged object is left in request and
 * session.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.AdaptiveMode;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
* Used as helper class for Form based interface.
*
*/
public class UpdateFormAdaptiveModeAction extends Action implements AdaptiveModeConstants {

  public ActionForward execute(
    ActionMapping mapping,
    ActionForm form,
    HttpServletRequest request,
    HttpServletResponse response)
    throws IOException, ServletException,ParseException {

    // Without a "user" session attribute nothing is looked up, and the "nullSession" forward
    // returns before any connection is opened.
    if( ( request.getSession() == null ) || ( request.getSession().getAttribute("user") == null ) )
      return mapping.findForward("nullSession");

    // Stays "failure" unless the merge completes; the missing-datasource, unknown-datasource and
    // SQL error paths all end here.
    String readyNext = "failure";
    Connection conn = null;

    String _pk_ = null;

    _pk_ = request.getParameter("_pk_");

    try {

     AdaptiveModeForm openInvmgmtModifyAdaptiveModeForm = (AdaptiveModeForm) form;

     getResources(request);

     DataSource dataSource = null;
     // The datasource name comes from a request parameter; a null or empty name returns at once,
     // so the finally block has no connection to close.
     String dsName = request.getParameter("datasource");
     if (dsName == null || dsName.equals("")) {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
        readyNext  = "failure";
        return (mapping.findForward(readyNext));
     } else {
        dataSource = InventoryTreeServlet.getDatasource(dsName);
     }

     if (dataSource != null) {
        conn = dataSource.getConnection();

        // The request's _pk_ parameter takes precedence; the form's idname is the key only when
        // that parameter is null or empty.
        if(_pk_ == null || _pk_.equals(""))
           _pk_ = openInvmgmtModifyAdaptiveModeForm.getIdname();

        AdaptiveMode oAdaptiveMode = AdaptiveMode.findByPrimaryKey(conn, _pk_);
        // The hash is taken from the record as loaded, before any form value is merged, and this
        // attribute is set even when the lookup found nothing.
        request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(oAdaptiveMode)));

        if( oAdaptiveMode == null ) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
            readyNext  = "not-found";
            return (mapping.findForward(readyNext));
        }


        String oAdaptiveMode_Idname = oAdaptiveMode.getIdname();
               boolean oAdaptiveMode_Adaptivemodeenabled = oAdaptiveMode.getAdaptivemodeenabled();
               boolean oAdaptiveMode_Dynamicmodeenabled = oAdaptiveMode.getDynamicmodeenabled();

          // an empty form value keeps the stored value
          try { oAdaptiveMode_Idname = (openInvmgmtModifyAdaptiveModeForm.getIdname() != null && !openInvmgmtModifyAdaptiveModeForm.getIdname().equals("") ?
          openInvmgmtModifyAdaptiveModeForm.getIdname() : oAdaptiveMode_Idname);
            } catch(Exception e) {
           }
          // new Boolean(String) is true only for "true" in any letter case, so "TRUE" gives true
          // while "on" or "" give false; only a null form value keeps the stored flag.
          try { oAdaptiveMode_Adaptivemodeenabled = (openInvmgmtModifyAdaptiveModeForm.getAdaptivemodeenabled() != null  ?
          new Boolean(openInvmgmtModifyAdaptiveModeForm.getAdaptivemodeenabled()).booleanValue() : oAdaptiveMode_Adaptivemodeenabled);
            } catch(Exception e) {
              //exception could occur when field value is not selected
              //in this case original field value should not be modified
           }
          try { oAdaptiveMode_Dynamicmodeenabled = (openInvmgmtModifyAdaptiveModeForm.getDynamicmodeenabled() != null  ?
          new Boolean(openInvmgmtModifyAdaptiveModeForm.getDynamicmodeenabled()).booleanValue() : oAdaptiveMode_Dynamicmodeenabled);
            } catch(Exception e) {
              //exception could occur when field value is not selected
              //in this case original field value should not be modified
           }

          oAdaptiveMode.setIdname(oAdaptiveMode_Idname);

            // The null branch keeps null on the form, since "" + null would put the text "null"
            // there.
            if(oAdaptiveMode_Idname!= null) {
                openInvmgmtModifyAdaptiveModeForm.setIdname("" + oAdaptiveMode_Idname);
            } else {
                openInvmgmtModifyAdaptiveModeForm.setIdname(null);
            }



          oAdaptiveMode.setAdaptivemodeenabled(oAdaptiveMode_Adaptivemodeenabled);

            // The form holds the flag as text, so it gets "true" or "false" here.
            openInvmgmtModifyAdaptiveModeForm.setAdaptivemodeenabled("" + oAdaptiveMode_Adaptivemodeenabled);



          oAdaptiveMode.setDynamicmodeenabled(oAdaptiveMode_Dynamicmodeenabled);

            openInvmgmtModifyAdaptiveModeForm.setDynamicmodeenabled("" + oAdaptiveMode_Dynamicmodeenabled);


       readyNext  = "success";
       request.setAttribute("AdaptiveMode", oAdaptiveMode);
       // The session copy lets a later request reach the same merged object under "AdaptiveMode".
       request.getSession().setAttribute("AdaptiveMode", oAdaptiveMode);
      } else {
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
         readyNext  = "failure";
      }

    } catch(SQLException e) {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
        // String.valueOf turns a null message into "null", and newlines become spaces so the text
        // stays on one line.
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        readyNext  = "failure";
    } finally {
       // Runs on every path after the connection opened, including the not-found return; close
       // errors are dropped so the chosen forward still goes out.
       try{if(conn != null) conn.close(); }catch(Exception ignore){}
      }

  return(mapping.findForward(readyNext));
 }
}
