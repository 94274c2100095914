/*
 * Reads one AdminVPN record by its vrfid key and overlays the five text fields submitted in
 * AdminVPNForm, copying each merged value into both the entity and the form. The steps run in a
 * fixed order: a session check, the datasource named by the request, a connection and primary-key
 * lookup, then the merge. The result is one of the forwards "success", "failure", "not-found" or
 * "nullSession". The connection is used only to find the record and is closed in finally; the
 * merged AdminVPN is published in request and session, and no store call is made here.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.AdminVPN;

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
public class UpdateFormAdminVPNAction extends Action implements AdminVPNConstants {

  public ActionForward execute(
    ActionMapping mapping,
    ActionForm form,
    HttpServletRequest request,
    HttpServletResponse response)
    throws IOException, ServletException,ParseException {

    // A session lacking a "user" attribute gets the "nullSession" forward before any database
    // work.
    if( ( request.getSession() == null ) || ( request.getSession().getAttribute("user") == null ) )
      return mapping.findForward("nullSession");

    // Default outcome; only a full merge sets "success", while a missing datasource or an
    // SQLException leaves or resets "failure".
    String readyNext = "failure";
    Connection conn = null;

    String _pk_ = null;

    _pk_ = request.getParameter("_pk_");

    try {

     AdminVPNForm openInvmgmtModifyAdminVPNForm = (AdminVPNForm) form;

     getResources(request);

     DataSource dataSource = null;
     // A null or empty datasource parameter returns "failure" immediately, so the finally block
     // runs with no connection to close.
     String dsName = request.getParameter("datasource");
     if (dsName == null || dsName.equals("")) {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
        readyNext  = "failure";
        return (mapping.findForward(readyNext));
     } else {
        dataSource = InventoryTreeServlet.getDatasource(dsName);
     }

     // getDatasource may give null for an unknown name; that case is handled by the else branch
     // below rather than by an exception.
     if (dataSource != null) {
        conn = dataSource.getConnection();

        // The key comes from the _pk_ parameter when present, otherwise from the form's vrfid.
        if(_pk_ == null || _pk_.equals(""))
           _pk_ = openInvmgmtModifyAdminVPNForm.getVrfid();

        AdminVPN oAdminVPN = AdminVPN.findByPrimaryKey(conn, _pk_);
        // Hashed from the record exactly as stored, before the merge, and set even when no record
        // was found.
        request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(oAdminVPN)));

        if( oAdminVPN == null ) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
            // An unknown key forwards to "not-found"; the connection opened above is still closed
            // by finally.
            readyNext  = "not-found";
            return (mapping.findForward(readyNext));
        }


        String oAdminVPN_Vrfid = oAdminVPN.getVrfid();
               String oAdminVPN_Adminvrfname = oAdminVPN.getAdminvrfname();
               String oAdminVPN_Rd = oAdminVPN.getRd();
               String oAdminVPN_Rtexport = oAdminVPN.getRtexport();
               String oAdminVPN_Rtimport = oAdminVPN.getRtimport();

          // an empty form value keeps the stored value
          try { oAdminVPN_Vrfid = (openInvmgmtModifyAdminVPNForm.getVrfid() != null && !openInvmgmtModifyAdminVPNForm.getVrfid().equals("") ?
          openInvmgmtModifyAdminVPNForm.getVrfid() : oAdminVPN_Vrfid);
            } catch(Exception e) {
           }
          // Each field follows the same rule: the form wins only with non-empty text, so a blank
          // input cannot erase the stored value.
          try { oAdminVPN_Adminvrfname = (openInvmgmtModifyAdminVPNForm.getAdminvrfname() != null && !openInvmgmtModifyAdminVPNForm.getAdminvrfname().equals("") ?
          openInvmgmtModifyAdminVPNForm.getAdminvrfname() : oAdminVPN_Adminvrfname);
            } catch(Exception e) {
           }
          try { oAdminVPN_Rd = (openInvmgmtModifyAdminVPNForm.getRd() != null && !openInvmgmtModifyAdminVPNForm.getRd().equals("") ?
          openInvmgmtModifyAdminVPNForm.getRd() : oAdminVPN_Rd);
            } catch(Exception e) {
           }
          try { oAdminVPN_Rtexport = (openInvmgmtModifyAdminVPNForm.getRtexport() != null && !openInvmgmtModifyAdminVPNForm.getRtexport().equals("") ?
          openInvmgmtModifyAdminVPNForm.getRtexport() : oAdminVPN_Rtexport);
            } catch(Exception e) {
           }
          try { oAdminVPN_Rtimport = (openInvmgmtModifyAdminVPNForm.getRtimport() != null && !openInvmgmtModifyAdminVPNForm.getRtimport().equals("") ?
          openInvmgmtModifyAdminVPNForm.getRtimport() : oAdminVPN_Rtimport);
            } catch(Exception e) {
           }

          // The key field is overlaid too: with _pk_ naming record A and a form vrfid of B, the
          // object loaded as A ends up with vrfid B.
          oAdminVPN.setVrfid(oAdminVPN_Vrfid);

            // The null check keeps the form field null instead of the text "null" that "" + null
            // would give.
            if(oAdminVPN_Vrfid!= null) {
                openInvmgmtModifyAdminVPNForm.setVrfid("" + oAdminVPN_Vrfid);
            } else {
                openInvmgmtModifyAdminVPNForm.setVrfid(null);
            }



          oAdminVPN.setAdminvrfname(oAdminVPN_Adminvrfname);

            if(oAdminVPN_Adminvrfname!= null) {
                openInvmgmtModifyAdminVPNForm.setAdminvrfname("" + oAdminVPN_Adminvrfname);
            } else {
                openInvmgmtModifyAdminVPNForm.setAdminvrfname(null);
            }



          oAdminVPN.setRd(oAdminVPN_Rd);

            if(oAdminVPN_Rd!= null) {
                openInvmgmtModifyAdminVPNForm.setRd("" + oAdminVPN_Rd);
            } else {
                openInvmgmtModifyAdminVPNForm.setRd(null);
            }



          oAdminVPN.setRtexport(oAdminVPN_Rtexport);

            if(oAdminVPN_Rtexport!= null) {
                openInvmgmtModifyAdminVPNForm.setRtexport("" + oAdminVPN_Rtexport);
            } else {
                openInvmgmtModifyAdminVPNForm.setRtexport(null);
            }



          oAdminVPN.setRtimport(oAdminVPN_Rtimport);

            if(oAdminVPN_Rtimport!= null) {
                openInvmgmtModifyAdminVPNForm.setRtimport("" + oAdminVPN_Rtimport);
            } else {
                openInvmgmtModifyAdminVPNForm.setRtimport(null);
            }


       readyNext  = "success";
       request.setAttribute("AdminVPN", oAdminVPN);
       // The session keeps the same merged object as the request, under "AdminVPN", so later
       // requests can find it.
       request.getSession().setAttribute("AdminVPN", oAdminVPN);
      } else {
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
         readyNext  = "failure";
      }

    } catch(SQLException e) {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
        // String.valueOf makes a null message "null"; newlines are flattened to spaces for
        // one-line display.
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        readyNext  = "failure";
    } finally {
       // Close failures are ignored so they cannot replace the forward chosen above.
       try{if(conn != null) conn.close(); }catch(Exception ignore){}
      }

  return(mapping.findForward(readyNext));
 }
}
