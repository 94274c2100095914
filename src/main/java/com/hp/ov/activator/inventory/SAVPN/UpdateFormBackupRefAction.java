/*
 * Loads one BackupRef record by a composite key and overlays the four text fields submitted in
 * BackupRefForm, copying each merged value into both the entity and the form. Its two dates,
 * creationtime and configtime, are taken only from the stored record and rendered as dd-MM-yyyy
 * text on the form. The request passes a "user" session check, names a datasource, is looked up by
 * key and merged. It then forwards to "success", "failure", "not-found" or "nullSession". The
 * connection serves only the lookup and is closed in finally; the merged object is left in request
 * and session without a save call.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.BackupRef;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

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
public class UpdateFormBackupRefAction extends Action implements BackupRefConstants {

  public ActionForward execute(
    ActionMapping mapping,
    ActionForm form,
    HttpServletRequest request,
    HttpServletResponse response)
    throws IOException, ServletException,ParseException {

    // Without a "user" session attribute the "nullSession" forward returns before anything is
    // looked up.
    if( ( request.getSession() == null ) || ( request.getSession().getAttribute("user") == null ) )
      return mapping.findForward("nullSession");

    String readyNext = "failure";
    Connection conn = null;

    // Both formatters use the same day-month-four-digit-year pattern and are created per call, so
    // no formatter instance is shared between requests.
    SimpleDateFormat fDate = new SimpleDateFormat("dd-MM-yyyy");
    SimpleDateFormat dTime = new SimpleDateFormat("dd-MM-yyyy");

    String _pk_ = null;

    _pk_ = request.getParameter("_pk_");

    try {

     BackupRefForm openInvmgmtModifyBackupRefForm = (BackupRefForm) form;

     getResources(request);

     DataSource dataSource = null;
     // A null or empty datasource parameter returns "failure" at once, before any connection
     // exists.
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

        // The fallback key joins eqid and creationtime with "||"; with eqid E1 and creationtime
        // text T it reads "E1||T", so both form fields must be filled for this path to find a
        // record.
        if(_pk_ == null || _pk_.equals(""))
           _pk_ = openInvmgmtModifyBackupRefForm.getEqid()+"||" + openInvmgmtModifyBackupRefForm.getCreationtime();

        BackupRef oBackupRef = BackupRef.findByPrimaryKey(conn, _pk_);
        // Hashed from the record as stored, before the merge, and set even when the lookup found
        // nothing.
        request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(oBackupRef)));

        if( oBackupRef == null ) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
            // An unknown key forwards to "not-found"; finally still closes the connection.
            readyNext  = "not-found";
            return (mapping.findForward(readyNext));
        }


        String oBackupRef_Eqid = oBackupRef.getEqid();
               // The two dates are read as Date objects and never taken from the form, so a
               // submitted creationtime is used only to build the fallback key.
               Date oBackupRef_Creationtime_as_date = oBackupRef.getCreationtime_as_date();
               String oBackupRef_Createdby = oBackupRef.getCreatedby();
               Date oBackupRef_Configtime_as_date = oBackupRef.getConfigtime_as_date();
               String oBackupRef_Retrievalname = oBackupRef.getRetrievalname();
               String oBackupRef_Comments = oBackupRef.getComments();

          // an empty form value keeps the stored value; the dates are always kept
          try { oBackupRef_Eqid = (openInvmgmtModifyBackupRefForm.getEqid() != null && !openInvmgmtModifyBackupRefForm.getEqid().equals("") ?
          openInvmgmtModifyBackupRefForm.getEqid() : oBackupRef_Eqid);
            } catch(Exception e) {
           }
          try { oBackupRef_Createdby = (openInvmgmtModifyBackupRefForm.getCreatedby() != null && !openInvmgmtModifyBackupRefForm.getCreatedby().equals("") ?
          openInvmgmtModifyBackupRefForm.getCreatedby() : oBackupRef_Createdby);
            } catch(Exception e) {
           }
          try { oBackupRef_Retrievalname = (openInvmgmtModifyBackupRefForm.getRetrievalname() != null && !openInvmgmtModifyBackupRefForm.getRetrievalname().equals("") ?
          openInvmgmtModifyBackupRefForm.getRetrievalname() : oBackupRef_Retrievalname);
            } catch(Exception e) {
           }
          try { oBackupRef_Comments = (openInvmgmtModifyBackupRefForm.getComments() != null && !openInvmgmtModifyBackupRefForm.getComments().equals("") ?
          openInvmgmtModifyBackupRefForm.getComments() : oBackupRef_Comments);
            } catch(Exception e) {
           }

          // eqid is part of the key, yet the form can overlay it like any other text field.
          oBackupRef.setEqid(oBackupRef_Eqid);

            // The null branch keeps the form field null rather than the text "null" that "" + null
            // would give.
            if(oBackupRef_Eqid!= null) {
                openInvmgmtModifyBackupRefForm.setEqid("" + oBackupRef_Eqid);
            } else {
                openInvmgmtModifyBackupRefForm.setEqid(null);
            }



          oBackupRef.setCreationtime(oBackupRef_Creationtime_as_date );
          // The form receives the dd-MM-yyyy pattern. A null date becomes empty text on the form
          // while the object keeps null. For both dates, form.jsp shows the item's date as the
          // screens write it, empty for none.
          openInvmgmtModifyBackupRefForm.setCreationtime(oBackupRef_Creationtime_as_date != null ? fDate.format(oBackupRef_Creationtime_as_date) : "");




          oBackupRef.setCreatedby(oBackupRef_Createdby);

            if(oBackupRef_Createdby!= null) {
                openInvmgmtModifyBackupRefForm.setCreatedby("" + oBackupRef_Createdby);
            } else {
                openInvmgmtModifyBackupRefForm.setCreatedby(null);
            }



          oBackupRef.setConfigtime(oBackupRef_Configtime_as_date );
          // Same rule as creationtime: a stored null stays null on the object and shows as empty
          // text on the form.
          openInvmgmtModifyBackupRefForm.setConfigtime(oBackupRef_Configtime_as_date != null ? dTime.format(oBackupRef_Configtime_as_date) : "");




          oBackupRef.setRetrievalname(oBackupRef_Retrievalname);

            if(oBackupRef_Retrievalname!= null) {
                openInvmgmtModifyBackupRefForm.setRetrievalname("" + oBackupRef_Retrievalname);
            } else {
                openInvmgmtModifyBackupRefForm.setRetrievalname(null);
            }



          oBackupRef.setComments(oBackupRef_Comments);

            if(oBackupRef_Comments!= null) {
                openInvmgmtModifyBackupRefForm.setComments("" + oBackupRef_Comments);
            } else {
                openInvmgmtModifyBackupRefForm.setComments(null);
            }


       readyNext  = "success";
       request.setAttribute("BackupRef", oBackupRef);
       // Request and session both get the merged object under "BackupRef".
       request.getSession().setAttribute("BackupRef", oBackupRef);
      } else {
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
         readyNext  = "failure";
      }

    } catch(SQLException e) {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
        // A null message becomes "null" through String.valueOf; newlines become spaces.
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        readyNext  = "failure";
    } finally {
       // Close errors are ignored so the forward chosen above is still returned.
       try{if(conn != null) conn.close(); }catch(Exception ignore){}
      }

  return(mapping.findForward(readyNext));
 }
}
