/*
 * Builds an unsaved Sh_AccessFlow from the submitted creation form. Once the user check passes,
 * execute first runs the inherited CreationFormSh_ServiceAction.execute with the same arguments
 * and discards its forward. It then repeats the datasource checks and copies eighteen form fields
 * into a new Sh_AccessFlow as text. The entity is stored in the request and the session under
 * "Sh_AccessFlow", and this class's own forward decides the result. Errors set ERROR_ACTION and
 * ERROR_MESSAGE and return "failure"; without a "user" session attribute the forward is
 * "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_AccessFlow;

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

public class CreationFormSh_AccessFlowAction extends CreationFormSh_ServiceAction implements Sh_AccessFlowConstants{
      public ActionForward execute( ActionMapping mapping,      ActionForm      actionForm,
                                    HttpServletRequest request, HttpServletResponse response)
                                    throws IOException,        ServletException,ParseException{
            // Checked before the parent call, so the parent action never runs for a request
            // without a logged-in user.
            if (request.getSession() != null && request.getSession().getAttribute("user") != null){
            // The parent's forward is ignored, but any request or session attributes it sets
            // remain. It runs before this class checks the datasource, so it runs even when this
            // class then fails. An exception from it is not caught here and leaves execute before
            // any connection is opened.
            super.execute(mapping,actionForm,request,response);


  // Stays "failure" unless the datasource branch completes.
  String fwd                                =  "failure";
  Connection conn                           =  null;
  Sh_AccessFlow sh_AccessFlow      = null;

  try {
        // The same form object the parent received; a form of another type throws
        // ClassCastException, which the SQLException handler below does not catch.
        Sh_AccessFlowForm form        = (Sh_AccessFlowForm) actionForm;

        if (form == null){
               form = new Sh_AccessFlowForm();
        }

        getResources(request);

        String dataSourceName = request.getParameter("datasource");

        // The parameter is checked again here because the parent's outcome is not consulted; an
        // empty value returns "failure" with a resource key.
        if (dataSourceName == null || dataSourceName.equals("")) {
                fwd     =  "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE" , "datasource.empty.errorMessage");
                return mapping.findForward(fwd);
        }

        // A null lookup result is reported as a datasource not found.
        DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceName);
        if ( dataSource != null )
        {
                    // Closed in the finally block; a failure to connect goes to the SQL error
                    // path.
                    conn   = dataSource.getConnection();
                    String serviceid = form.getServiceid                 ();
                    String customerid = form.getCustomerid                 ();
                    String servicename = form.getServicename                 ();
                    // The three date fields stay as the form's text; nothing here parses or
                    // validates them.
                    String initiationdate = form.getInitiationdate                 ();
                    String activationdate = form.getActivationdate                 ();
                    String modificationdate = form.getModificationdate                 ();
                    String state = form.getState                 ();
                    String type = form.getType                 ();
                    String contactperson = form.getContactperson                 ();
                    String comments = form.getComments                 ();
                    String marker = form.getMarker                 ();
                    String uploadstatus = form.getUploadstatus                 ();
                    String dbprimarykey = form.getDbprimarykey                 ();
                    String siteid = form.getSiteid                 ();
                    String vlanid = form.getVlanid                 ();
                    String pe_status = form.getPe_status                 ();
                    String ce_status = form.getCe_status                 ();
                    String accessnw_status = form.getAccessnw_status                 ();


                    // Every field is copied unchanged, including dbprimarykey, so the entity
                    // carries whatever key text the form submitted.
                    sh_AccessFlow                     = new Sh_AccessFlow();
                    sh_AccessFlow.setServiceid                           (serviceid);
                    sh_AccessFlow.setCustomerid                          (customerid);
                    sh_AccessFlow.setServicename                         (servicename);
                    sh_AccessFlow.setInitiationdate                      (initiationdate);
                    sh_AccessFlow.setActivationdate                      (activationdate);
                    sh_AccessFlow.setModificationdate                    (modificationdate);
                    sh_AccessFlow.setState                               (state);
                    sh_AccessFlow.setType                                (type);
                    sh_AccessFlow.setContactperson                       (contactperson);
                    sh_AccessFlow.setComments                            (comments);
                    sh_AccessFlow.setMarker                              (marker);
                    sh_AccessFlow.setUploadstatus                        (uploadstatus);
                    sh_AccessFlow.setDbprimarykey                        (dbprimarykey);
                    sh_AccessFlow.setSiteid                              (siteid);
                    sh_AccessFlow.setVlanid                              (vlanid);
                    sh_AccessFlow.setPe_status                           (pe_status);
                    sh_AccessFlow.setCe_status                           (ce_status);
                    sh_AccessFlow.setAccessnw_status                     (accessnw_status);
           request.setAttribute("Sh_AccessFlow", sh_AccessFlow);
           // The session copy replaces any Sh_AccessFlow left by an earlier call.
           request.getSession().setAttribute("Sh_AccessFlow", sh_AccessFlow);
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
                    // A null message becomes "null" and newlines become spaces so it fits on one
                    // line.
                    request.setAttribute("EXCEPTION_MESSAGE", (String.valueOf(e.getMessage()).replace ('\n',' ')));
                    fwd     =  "failure";
   }
  finally {
                      // Close errors are swallowed so the forward chosen above is kept.
                      try{ if   ( conn  !=  null ) conn.close(); } catch ( Exception e ) {  }
          }
    return mapping.findForward(fwd);
      } else {
      return mapping.findForward("nullSession");
   }
      }
}
