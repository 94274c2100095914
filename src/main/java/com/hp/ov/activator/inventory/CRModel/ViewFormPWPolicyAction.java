/*
 * Shows one password policy record through Struts. Once the session holds a "user" attribute, it
 * resolves a DataSource named by the "datasource" request parameter, finds the record by its id
 * and stores it in the request under "PWPolicy" for the view. Each outcome is reported only by the
 * forward name returned ("success", "not-found", "failure" or "nullSession"). Error paths also
 * leave "ERROR_ACTION" (the request URI) and "ERROR_MESSAGE" (a message key) in the request. A
 * connection is opened only after a DataSource is found, and the finally block closes it.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.PWPolicy;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormPWPolicyAction extends Action implements PWPolicyConstants{

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws
        IOException, ServletException {

        // getSession() with no argument creates a session when none exists, so the "user"
        // attribute is what chooses between the lookup and the "nullSession" forward.
        if ( (request.getSession() != null) &&
            (request.getSession().getAttribute("user") != null)) {
            // This is the default outcome. Each branch below overwrites it before the single
            // return at the end of the block.
            String forward = "failure";
            Connection conn = null;
            DataSource dataSource = null;
            try {
                PWPolicyForm fForm = (PWPolicyForm) form;

                getResources(request);
                String datasourceName = request.getParameter("datasource");
                // A missing or empty parameter returns at once. The finally block still runs, but
                // conn is still null, so nothing is closed.
                if (datasourceName!=null && !datasourceName.equals("") ) {
                    dataSource = InventoryTreeServlet.getDatasource( datasourceName );
                } else {
                    forward = "failure";
                    request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                    request.setAttribute( "ERROR_MESSAGE",
                    "datasource.empty.errorMessage" );
                    return mapping.findForward( "failure" );
                }
                // A null DataSource for the given name is reported with its own message key, not
                // as an SQL error.
                if (dataSource != null) {
                    conn = dataSource.getConnection();
                    // Primary key from request attribute, else from form
                    String id = (String) request.getAttribute("PWPolicyId");
                    // A non-empty request attribute takes precedence. Only when it is null or ""
                    // is the id submitted in the form used.
                    if (id == null || id.equals("")) {
						id = fForm.getPwpolicyid();
					}
                    // Do database query
                    PWPolicy pWPolicy = PWPolicy.findByPrimaryKey(conn, id);
                    if (pWPolicy == null) {
                        // forward to not-found if query returned null
                        forward = "not-found";
                        request.setAttribute("ERROR_ACTION",
                                             request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE",
                                             "jsp.sql.notfound.error");

                    } else {
                      // Each field is read and then set back on the same object, so the instance
                      // stored under "PWPolicy" holds the values the query returned.
                      String newpwpolicyid = pWPolicy.getPwpolicyid();
                      String newname = pWPolicy.getName();
                      String newdescription = pWPolicy.getDescription();
                      boolean newusernameenabled = pWPolicy.getUsernameenabled();
                      String newusername = pWPolicy.getUsername();
                      String newpassword = pWPolicy.getPassword();
                      String newenablepassword = pWPolicy.getEnablepassword();
                    pWPolicy.setPwpolicyid(newpwpolicyid);
                    pWPolicy.setName(newname);
                    pWPolicy.setDescription(newdescription);
                    pWPolicy.setUsernameenabled(newusernameenabled);
                    pWPolicy.setUsername(newusername);
                    pWPolicy.setPassword(newpassword);
                    pWPolicy.setEnablepassword(newenablepassword);
                      request.setAttribute("PWPolicy", pWPolicy);
                        forward = "success";
                    }
                } else {
                    forward = "failure";
                    request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                    request.setAttribute( "ERROR_MESSAGE",
                       "datasource.not_found_in_session.errorMessage" );
    }
            } catch (SQLException sqle) {
                // Only SQLException is caught here; a failed cast of the form, for example,
                // propagates after the finally block runs. String.valueOf turns a null message
                // into the text "null", and newlines become spaces, so "bad\nquery" is stored as
                // "bad query".
                forward = "failure";
                request.setAttribute("ERROR_ACTION",
                                     request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE",
                                     "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE",
                                     String.valueOf(sqle.getMessage()).replace('\n', ' '));
            } finally {
                try {
                    // Exceptions from close are ignored, so they cannot replace the forward
                    // already chosen or an exception already propagating.
                    if (conn != null)
                        conn.close();
            } catch (Exception e) {
            }
            }
          return mapping.findForward(forward);
        } else {
            return mapping.findForward( "nullSession" );
        }
    }
}
