/*
 * Turns the submitted VRF creation form into an Sh_VRF bean and hands it to the next page under
 * the key Sh_VRF; nothing is saved to the database here. The single execute method runs the same
 * checks as the other creation-form actions in this package. It requires a logged-in user and a
 * named datasource, opens and then closes a connection, and returns the forward success, failure
 * or nullSession.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_VRF;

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

public class CreationFormSh_VRFAction extends Action implements Sh_VRFConstants{

     public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest
            request,HttpServletResponse response)

            throws IOException, ServletException, ParseException {

            // Only a session carrying a user attribute proceeds. Otherwise the nullSession forward
            // is returned and no request attributes are set.
            if(request.getSession() != null && request.getSession().getAttribute("user") != null) {
            String returnValue = null;
            Connection conn = null;
            DataSource datasource = null;
            Sh_VRF obj = null;

            try {

                  //
                  // Extract attributes we will need
                  //

                  Sh_VRFForm myForm = (Sh_VRFForm)form;

                    // A form of another type fails the cast above with ClassCastException, which
                    // escapes execute. A null form becomes an empty Sh_VRFForm.
                    if (myForm == null) {
                    myForm = new Sh_VRFForm();
                    }

                    getResources(request);
                    String datasourceName = request.getParameter("datasource");
                    // Null and empty names both report datasource.empty.errorMessage; only a
                    // non-empty name reaches the lookup.
                    if (datasourceName != null && !datasourceName.equals("")) {
                    datasource = InventoryTreeServlet.getDatasource(datasourceName);

                    // A null lookup result means the name is unknown, which is reported with
                    // datasource.not_found_in_session.errorMessage.
                    if (datasource != null) {
                    conn = datasource.getConnection();

                    //
                    //  retrieve the properties from the form
                    //
                    Sh_VRFForm currentForm = myForm;

                    String vrfname	=	currentForm.getVrfname();
                    String ne_id	=	currentForm.getNe_id();
                    String rd	=	currentForm.getRd();
                    String marker =    currentForm.getMarker();
                    String uploadstatus =    currentForm.getUploadstatus();
                    String dbprimarykey =    currentForm.getDbprimarykey();

                    // The six form strings, including rd and ne_id, are copied unchanged; no value
                    // is checked for format or emptiness.
                    obj = new Sh_VRF();

                    obj.setVrfname(vrfname);
                    obj.setNe_id(ne_id);
                    obj.setRd(rd);
                    obj.setMarker(marker);
                    obj.setUploadstatus(uploadstatus);
                    obj.setDbprimarykey(dbprimarykey);

                    request.setAttribute("Sh_VRF", obj);
                    // Storing the bean in the session as well as the request keeps it available to
                    // later requests in the same session until something replaces it under the
                    // same key.
                    request.getSession().setAttribute("Sh_VRF", obj);

                    returnValue = "success";

                    } else {

                    //
                    // ERROR condition
                    // datasource does not exists in session context
                    //

                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                    returnValue = "failure";
                    }
              }  else {

                      //
                    // ERROR  condition
                    // emtpty edataSource

                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                    returnValue = "failure";
                    }
                    } catch (SQLException sqlEx) {
                     request.setAttribute("ERROR_ACTION",request.getRequestURI());
                     request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
                     // ERROR_MESSAGE holds the fixed key jsp.sql.query.error, while
                     // EXCEPTION_MESSAGE carries the driver's own text flattened to one line. A
                     // null message becomes the string null.
                     request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlEx.getMessage()).replace('\n', ' '));
                     returnValue = "failure";
                    } finally {
                    try {
                    if (conn != null) {
                    conn.close();
                    }
                  } catch (Exception e) {
                    //
                    // Ignore errors on connection close
                    //
                  }
                }

            // returnValue is set on every path that reaches here, because each branch and the
            // SQLException handler assign it.
            return mapping.findForward(returnValue);
            } else {
                return mapping.findForward("nullSession");
            }
     }
}
