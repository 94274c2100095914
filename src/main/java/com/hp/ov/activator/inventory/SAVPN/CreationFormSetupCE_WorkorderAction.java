/*
 * Builds an unsaved SetupCE_Workorder from the submitted creation form for the next page. After
 * the login and datasource checks, execute copies service id, work order name and content as text.
 * The creation time is the only field it converts, parsing day-month-year text into a Date and
 * falling back to null. The entity is stored in the request and in the session under
 * "SetupCE_Workorder" and "success" is returned. Error paths set ERROR_ACTION and ERROR_MESSAGE
 * and return "failure"; without a "user" session attribute the forward is "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.SetupCE_Workorder;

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

public class CreationFormSetupCE_WorkorderAction extends Action implements SetupCE_WorkorderConstants{
      public ActionForward execute( ActionMapping mapping,      ActionForm      actionForm,
                                    HttpServletRequest request, HttpServletResponse response)
                                    throws IOException,        ServletException,ParseException{
            if (request.getSession() != null && request.getSession().getAttribute("user") != null){


  String fwd                                =  "failure";
  Connection conn                           =  null;
  // Created per call, so this SimpleDateFormat, which is not thread-safe, is never shared between
  // requests; the pattern expects two-digit day, two-digit month and four-digit year separated by
  // hyphens.
  SimpleDateFormat sdf                      =  new SimpleDateFormat("dd-MM-yyyy");
  SetupCE_Workorder setupCE_Workorder      = null;

  try {
        SetupCE_WorkorderForm form        = (SetupCE_WorkorderForm) actionForm;

        if (form == null){
               form = new SetupCE_WorkorderForm();
        }

        getResources(request);

        String dataSourceName = request.getParameter("datasource");

        // An absent or empty "datasource" parameter ends the request before any connection is
        // opened.
        if (dataSourceName == null || dataSourceName.equals("")) {
                fwd     =  "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE" , "datasource.empty.errorMessage");
                return mapping.findForward(fwd);
        }

        // A null lookup result is reported as a missing datasource, separate from the
        // empty-parameter case.
        DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceName);
        if ( dataSource != null )
        {
                    // Closed in the finally block; an SQLException here goes to the catch below.
                    conn   = dataSource.getConnection();
                    String serviceid = form.getServiceid                 ();
                    String woname = form.getWoname                 ();
                    String wo_content = form.getWo_content                 ();
                    // Null stands for no creation time and is what the entity receives when the
                    // field is empty or unreadable.
                    Date creationtime = null;
                    // Parse errors are never reported: null, empty or non-matching text all leave
                    // creationtime null. Default lenient parsing rolls an out-of-range day such as
                    // 32 into the following month, and trailing text after a match is ignored.
                    try{
                      if (form.getCreationtime() != null && !form.getCreationtime().equals(""))
                          creationtime = sdf.parse(form.getCreationtime());
                     }catch(Exception e){creationtime = null;}


                    setupCE_Workorder                     = new SetupCE_Workorder();
                    setupCE_Workorder.setServiceid                       (serviceid);
                    setupCE_Workorder.setWoname                          (woname);
                    setupCE_Workorder.setWo_content                      (wo_content);
                    // May be null, for the reasons above.
                    setupCE_Workorder.setCreationtime                    (creationtime);
           request.setAttribute("SetupCE_Workorder", setupCE_Workorder);
           // The session copy replaces any SetupCE_Workorder stored by an earlier call.
           request.getSession().setAttribute("SetupCE_Workorder", setupCE_Workorder);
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
                      // Close errors are swallowed so they cannot change the forward.
                      try{ if   ( conn  !=  null ) conn.close(); } catch ( Exception e ) {  }
          }
    return mapping.findForward(fwd);
      } else {
      return mapping.findForward("nullSession");
   }
      }
}
