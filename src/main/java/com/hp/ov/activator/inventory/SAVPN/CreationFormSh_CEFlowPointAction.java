/*
 * Builds an unsaved Sh_CEFlowPoint from the submitted creation form. Once the user check passes,
 * execute runs the inherited CreationFormSh_FlowPointAction.execute with the same arguments,
 * ignores its forward, and then does its own datasource checks. It copies ten form fields,
 * including QoS profiles and rate limits, into a new Sh_CEFlowPoint as text. The entity is stored
 * in the request and the session under "Sh_CEFlowPoint" and "success" is returned. Errors set
 * ERROR_ACTION and ERROR_MESSAGE and return "failure"; without a "user" session attribute the
 * forward is "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_CEFlowPoint;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormSh_CEFlowPointAction extends CreationFormSh_FlowPointAction implements Sh_CEFlowPointConstants{
      public ActionForward execute( ActionMapping mapping,      ActionForm      actionForm,
                                    HttpServletRequest request, HttpServletResponse response)
                                    throws IOException,        ServletException,ParseException{
            // The login check comes first, so the parent action is skipped entirely for a request
            // without a user.
            if (request.getSession() != null && request.getSession().getAttribute("user") != null){
            // The parent's forward is discarded while its request and session attributes stay. It
            // runs before the datasource is checked here, and any exception it throws leaves
            // execute before a connection is opened.
            super.execute(mapping,actionForm,request,response);


  String fwd                                =  "failure";
  Connection conn                           =  null;
  Sh_CEFlowPoint sh_CEFlowPoint      = null;

  try {
        // The parent received the same form object; a form of another type throws
        // ClassCastException, which is not caught here.
        Sh_CEFlowPointForm form        = (Sh_CEFlowPointForm) actionForm;

        if (form == null){
               form = new Sh_CEFlowPointForm();
        }

        getResources(request);

        String dataSourceName = request.getParameter("datasource");

        // Checked again because the parent's outcome is not consulted; an empty value returns
        // "failure" at once.
        if (dataSourceName == null || dataSourceName.equals("")) {
                fwd     =  "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE" , "datasource.empty.errorMessage");
                return mapping.findForward(fwd);
        }

        // A null result is reported as a datasource that could not be found.
        DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceName);
        if ( dataSource != null )
        {
                    // Closed in the finally block; an SQLException here goes to the catch below.
                    conn   = dataSource.getConnection();
                    String terminationpointid = form.getTerminationpointid                 ();
                    String attachmentid = form.getAttachmentid                 ();
                    String qosprofile_in = form.getQosprofile_in                 ();
                    String qosprofile_out = form.getQosprofile_out                 ();
                    // Rate limits are kept as the form's text; no numeric parsing or range check
                    // happens here.
                    String ratelimit_in = form.getRatelimit_in                 ();
                    String ratelimit_out = form.getRatelimit_out                 ();
                    String marker = form.getMarker                 ();
                    String uploadstatus = form.getUploadstatus                 ();
                    String dbprimarykey = form.getDbprimarykey                 ();
                    String ne_id = form.getNe_id                 ();


                    // Each field is copied unchanged into the new entity.
                    sh_CEFlowPoint                     = new Sh_CEFlowPoint();
                    sh_CEFlowPoint.setTerminationpointid                 (terminationpointid);
                    sh_CEFlowPoint.setAttachmentid                       (attachmentid);
                    sh_CEFlowPoint.setQosprofile_in                      (qosprofile_in);
                    sh_CEFlowPoint.setQosprofile_out                     (qosprofile_out);
                    sh_CEFlowPoint.setRatelimit_in                       (ratelimit_in);
                    sh_CEFlowPoint.setRatelimit_out                      (ratelimit_out);
                    sh_CEFlowPoint.setMarker                             (marker);
                    sh_CEFlowPoint.setUploadstatus                       (uploadstatus);
                    sh_CEFlowPoint.setDbprimarykey                       (dbprimarykey);
                    sh_CEFlowPoint.setNe_id                              (ne_id);
           request.setAttribute("Sh_CEFlowPoint", sh_CEFlowPoint);
           // The session copy replaces any Sh_CEFlowPoint stored by an earlier call.
           request.getSession().setAttribute("Sh_CEFlowPoint", sh_CEFlowPoint);
           fwd = "success";
        }
        else{
           request.setAttribute("ERROR_ACTION",  request.getRequestURI());
           request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
           fwd     =  "failure";
        }

  }catch (SQLException e)
   {
                    request.setAttribute("ERROR_ACTION",  request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                    // A null message becomes "null" and newlines become spaces.
                    request.setAttribute("EXCEPTION_MESSAGE", (String.valueOf(e.getMessage()).replace ('\n',' ')));
                    fwd     =  "failure";
   }
  finally {
                      // Close errors are swallowed so they cannot replace the forward.
                      try{ if   ( conn  !=  null ) conn.close(); } catch ( Exception e ) {  }
          }
    return mapping.findForward(fwd);
      } else {
      return mapping.findForward("nullSession");
   }
      }
}
