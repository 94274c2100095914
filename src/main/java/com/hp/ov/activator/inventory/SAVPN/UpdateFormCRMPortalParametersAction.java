/*
 * Loads one CRMPortalParameters record by idname and overlays the idname and reuse-sites flag
 * submitted in CRMPortalParametersForm. The merged values are copied into both the entity and the
 * form. The request passes a "user" session check, names a datasource, is looked up by key and
 * merged, ending on "success", "failure", "not-found" or "nullSession". The connection is closed
 * in finally; the merged object stays in request and session, and no save call is made here.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.CRMPortalParameters;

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
public class UpdateFormCRMPortalParametersAction extends Action implements CRMPortalParametersConstants {

  public ActionForward execute(
    ActionMapping mapping,
    ActionForm form,
    HttpServletRequest request,
    HttpServletResponse response)
    throws IOException, ServletException,ParseException {

    // No "user" in the session means the "nullSession" forward, before any database access.
    if( ( request.getSession() == null ) || ( request.getSession().getAttribute("user") == null ) )
      return mapping.findForward("nullSession");

    String readyNext = "failure";
    Connection conn = null;

    String _pk_ = null;

    _pk_ = request.getParameter("_pk_");

    try {

     CRMPortalParametersForm openInvmgmtModifyCRMPortalParametersForm = (CRMPortalParametersForm) form;

     getResources(request);

     DataSource dataSource = null;
     // A null or empty datasource parameter returns "failure" straight away, with no connection
     // opened.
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

        // The _pk_ parameter is the key when present; otherwise the form's idname is.
        if(_pk_ == null || _pk_.equals(""))
           _pk_ = openInvmgmtModifyCRMPortalParametersForm.getIdname();

        CRMPortalParameters oCRMPortalParameters = CRMPortalParameters.findByPrimaryKey(conn, _pk_);
        // The hash reflects the stored record before the merge and is set even when the lookup
        // returned null.
        request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(oCRMPortalParameters)));

        if( oCRMPortalParameters == null ) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
            readyNext  = "not-found";
            return (mapping.findForward(readyNext));
        }


        String oCRMPortalParameters_Idname = oCRMPortalParameters.getIdname();
               boolean oCRMPortalParameters_Reusesitesdefault = oCRMPortalParameters.getReusesitesdefault();

          // an empty form value keeps the stored value
          try { oCRMPortalParameters_Idname = (openInvmgmtModifyCRMPortalParametersForm.getIdname() != null && !openInvmgmtModifyCRMPortalParametersForm.getIdname().equals("") ?
          openInvmgmtModifyCRMPortalParametersForm.getIdname() : oCRMPortalParameters_Idname);
            } catch(Exception e) {
           }
          // new Boolean(String) is true only for "true" in any letter case: "True" gives true,
          // while "yes" or "" give false, so only a null form value keeps the stored flag.
          try { oCRMPortalParameters_Reusesitesdefault = (openInvmgmtModifyCRMPortalParametersForm.getReusesitesdefault() != null  ?
          new Boolean(openInvmgmtModifyCRMPortalParametersForm.getReusesitesdefault()).booleanValue() : oCRMPortalParameters_Reusesitesdefault);
            } catch(Exception e) {
              //exception could occur when field value is not selected
              //in this case original field value should not be modified
           }

          oCRMPortalParameters.setIdname(oCRMPortalParameters_Idname);

            // Keeps a null idname null on the form instead of the text "null".
            if(oCRMPortalParameters_Idname!= null) {
                openInvmgmtModifyCRMPortalParametersForm.setIdname("" + oCRMPortalParameters_Idname);
            } else {
                openInvmgmtModifyCRMPortalParametersForm.setIdname(null);
            }



          oCRMPortalParameters.setReusesitesdefault(oCRMPortalParameters_Reusesitesdefault);

            // The form receives the flag as the text "true" or "false".
            openInvmgmtModifyCRMPortalParametersForm.setReusesitesdefault("" + oCRMPortalParameters_Reusesitesdefault);


       readyNext  = "success";
       request.setAttribute("CRMPortalParameters", oCRMPortalParameters);
       request.getSession().setAttribute("CRMPortalParameters", oCRMPortalParameters);
      } else {
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
         readyNext  = "failure";
      }

    } catch(SQLException e) {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
        // String.valueOf guards a null message, and newlines are replaced with spaces.
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        readyNext  = "failure";
    } finally {
       // Close errors are swallowed so they cannot change the forward chosen above.
       try{if(conn != null) conn.close(); }catch(Exception ignore){}
      }

  return(mapping.findForward(readyNext));
 }
}
