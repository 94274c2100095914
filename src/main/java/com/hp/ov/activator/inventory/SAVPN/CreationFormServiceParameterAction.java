/*
 * Builds an unsaved ServiceParameter from the submitted creation form and passes it to the next
 * page. execute first checks for a "user" session attribute and resolves the "datasource" request
 * parameter. It then opens a connection, copies service id, attribute and value into a new
 * ServiceParameter, and stores it in both the request and the session under "ServiceParameter"
 * before returning "success". Error paths set ERROR_ACTION and ERROR_MESSAGE and return "failure";
 * a request without a user gets "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ServiceParameter;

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

public class CreationFormServiceParameterAction extends Action implements ServiceParameterConstants{
      public ActionForward execute( ActionMapping mapping,      ActionForm      actionForm,
                                    HttpServletRequest request, HttpServletResponse response)
                                    throws IOException,        ServletException,ParseException{
            if (request.getSession() != null && request.getSession().getAttribute("user") != null){


  // Only the successful datasource branch changes this default, so every other exit forwards to
  // "failure".
  String fwd                                =  "failure";
  Connection conn                           =  null;
  ServiceParameter serviceParameter      = null;

  try {
        ServiceParameterForm form        = (ServiceParameterForm) actionForm;

        // A missing form is replaced by a new one so the getters below do not throw.
        if (form == null){
               form = new ServiceParameterForm();
        }

        getResources(request);

        String dataSourceName = request.getParameter("datasource");

        // Returns early with a resource key as the message; the finally block runs but conn is
        // still null.
        if (dataSourceName == null || dataSourceName.equals("")) {
                fwd     =  "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE" , "datasource.empty.errorMessage");
                return mapping.findForward(fwd);
        }

        DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceName);
        if ( dataSource != null )
        {
                    // The connection is obtained before the entity is built, so a datasource that
                    // cannot supply one ends in the SQL error path and no entity is stored.
                    conn   = dataSource.getConnection();
                    String serviceid = form.getServiceid                 ();
                    String attribute = form.getAttribute                 ();
                    String value = form.getValue                 ();


                    // Values are copied exactly as the form holds them; nothing here checks or
                    // converts them.
                    serviceParameter                     = new ServiceParameter();
                    serviceParameter.setServiceid                        (serviceid);
                    serviceParameter.setAttribute                        (attribute);
                    serviceParameter.setValue                            (value);
           request.setAttribute("ServiceParameter", serviceParameter);
           // The session copy replaces any ServiceParameter left there by an earlier call.
           request.getSession().setAttribute("ServiceParameter", serviceParameter);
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
                    // Newlines are flattened so the database message shows on one line; a null
                    // message becomes "null".
                    request.setAttribute("EXCEPTION_MESSAGE", (String.valueOf(e.getMessage()).replace ('\n',' ')));
                    fwd     =  "failure";
   }
  finally {
                      // A failure while closing is ignored so the forward already chosen is kept.
                      try{ if   ( conn  !=  null ) conn.close(); } catch ( Exception e ) {  }
          }
    return mapping.findForward(fwd);
      } else {
      return mapping.findForward("nullSession");
   }
      }
}
