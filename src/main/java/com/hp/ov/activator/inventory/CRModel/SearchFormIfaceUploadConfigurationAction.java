/*
 * Screens a Struts request for the IfaceUploadConfiguration page. It requires a session holding a
 * "user" attribute and a "datasource" request parameter that InventoryTreeServlet resolves to a
 * DataSource. When both hold, a connection is opened from that DataSource, released in the finally
 * block, and the "success" forward is returned. Otherwise the forward is "failure" or
 * "nullSession". Failures leave ERROR_ACTION, ERROR_MESSAGE and, for SQL errors, EXCEPTION_MESSAGE
 * on the request so the failure view can show them.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.common.ifaceupload.IfaceUploadConfiguration;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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

/**
 * Action class for IfaceUploadConfiguration
 *
 */
public class SearchFormIfaceUploadConfigurationAction extends Action
        implements IfaceUploadConfigurationConstants
{
    public ActionForward execute(
                ActionMapping mapping,
                ActionForm form,
                HttpServletRequest request,
                HttpServletResponse response
    ) throws java.io.IOException, ServletException
    {
         // -- verify session
               if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {

            final String failureForward  = "failure",
                         successForward  = "success" ;

            // Failure is the default, and only the branch that gets a connection changes it to
            // success.
            String  forward         = failureForward,   // default to failure

                    localizedMessage,
                    errorMessage;

            Connection cn      = null;    // get new connection for each SQL operations.

            try {
                // The mapping must bind an IfaceUploadConfigurationForm; a different form throws
                // ClassCastException, which is not caught here and reaches Struts after finally
                // runs.
                IfaceUploadConfigurationForm inputForm = (IfaceUploadConfigurationForm) form;
                getResources(request);

                // get datasource name input parameter
                String datasource = request.getParameter("datasource");
                // An absent parameter and an empty one both fail with
                // datasource.empty.errorMessage; a whitespace-only name passes through to the
                // lookup.
                if ((datasource == null) || datasource.equals("")) {
                    forward = failureForward;

                    errorMessage = "datasource.empty.errorMessage";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", errorMessage);
                    // This return still runs the finally block, and cn is null there, so no close
                    // is attempted.
                    return mapping.findForward(forward);
                }

                // set datasource
                DataSource ds           = InventoryTreeServlet.getDatasource(datasource);
                if (null != ds) {
                    // If opening the connection throws SQLException, the success assignment is
                    // skipped and the catch block sets the error attributes.
                    cn = ds.getConnection();

                    IfaceUploadConfiguration      beanClass   = new IfaceUploadConfiguration();

                    forward = successForward;
                } else {
                    forward = failureForward;

                    errorMessage = "datasource.not_found_in_session.errorMessage";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", errorMessage);
                }
            }
            catch (SQLException sqle) {
                forward = failureForward;

                errorMessage = "jsp.sql.query.error";
                // A null message becomes "null"; only '\n' is replaced, so "load\nfailed" becomes
                // "load failed".
                localizedMessage = String.valueOf(sqle.getMessage()).replace( '\n', ' ' );

                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", errorMessage);
                request.setAttribute("EXCEPTION_MESSAGE", localizedMessage);
            }
            finally {
                try {
                    // Close errors are suppressed so they cannot override the forward already
                    // selected.
                    if (cn != null)
                        cn.close();
                } catch (Exception e) {
                }
            }

            return mapping.findForward(forward);

        } else {
            // Taken whenever the session has no "user" attribute, as with a session that
            // getSession() has just created.
            return mapping.findForward("nullSession");
        }
    } // end method execute()


} // end class SearchFormIfaceUploadConfigurationAction
