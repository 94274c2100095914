package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_QoSProfile;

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
 * <p/>
 * The is the Struts class which contains the business logic
 * for the UpdateCommitSh_QoSProfile action.
 * <p/>
 * The class provides an implementation for the UpdateCommit action.
 * It is the data layer allowing user to update the Sh_QoSProfile Managed entity.
 *
 */
public class UpdateCommitSh_QoSProfileAction extends Action
        implements Sh_QoSProfileConstants
{
    /**
     * Context has requested the UpdateCommitSh_QoSProfile operation be performed.<br>
     * The Sh_QoSProfile record in the database storage <b>*WILL*</b>
     * be updated based on the Primary Key fields:
     * <UL>
     * <LI>qosProfileName</LI>
     * </UL>
     * <p/>
     *
     * @see Sh_QoSProfile
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException, ServletException, ParseException, Exception
    {

        // Check the session is valid
        if ((request.getSession() == null)
                || (request.getSession().getAttribute("user") == null)) {
            // A session created by getSession() has no "user" attribute, so unauthenticated
            // requests stop here with no database work.
            return mapping.findForward("nullSession");
        }


        // Each early return sets its own forward. Otherwise this ends as "success", or as "error"
        // after an SQLException.
        String defaultForward = "failure";

        Connection conn = null;

        // The record key used for the lookup
        String recordKey = null;

        // Retrieve the primary key and hash code from the
        // request
        String _pk_ = request.getParameter("_pk_");
        // This is parsed with Integer.parseInt below. A missing or non-numeric value throws
        // NumberFormatException out of execute after finally closes the connection.
        String hashCode = request.getParameter("__HASH_CODE");

        try {

            // Cast the form to the transaction form
            Sh_QoSProfileForm sh_qosprofileForm = (Sh_QoSProfileForm) form;

            getResources(request);

            String datasourcename = request.getParameter("datasource");

            // Ensure that the datasourcename is not null or empty
            if ((datasourcename == null)
                    || (datasourcename.equals(""))) {
                // This returns before any connection is opened.
                defaultForward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(defaultForward);
            }

            // Create the datasource from the specified name
            DataSource datasource = InventoryTreeServlet.getDatasource(datasourcename);

            // Ensure that the datasource is not null
            if (datasource == null) {
                // An unresolved datasource name also stops before a connection exists.
                defaultForward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward(defaultForward);
            }

            // Create a connection from the datasource
            conn = datasource.getConnection();

            // Disable autocommit
            conn.setAutoCommit(false);

            // Use the request primary key, or build it from the form
            if ((_pk_ == null)
                    || (_pk_.equals(""))) {
                // The key is the profile name alone. The form's value is used only when _pk_ is
                // absent or empty.
                recordKey = sh_qosprofileForm.getQosprofilename();
            } else {
                recordKey = _pk_;
            }
            // Look up the existing record
            Sh_QoSProfile sh_qosprofilePK = null;

            // Autocommit is off, so everything up to commit is one transaction. A null result
            // skips the hash check below and reaches the not-found branch.
            sh_qosprofilePK = Sh_QoSProfile.findByPrimaryKey(conn, recordKey);

            // Store the old hash code
            int hashcode = ActivatorUtils.calculateHashValue(sh_qosprofilePK);
            // The submitted hash is accepted only if it equals the hash of the row just read. Any
            // other value means the stored row has changed.
            int newHashcode = 0;

            // Compute the new hash code
            newHashcode = ActivatorUtils.calculateHashValue(sh_qosprofilePK);

            // Ensure that the submitted hash code matches the stored record
            // If not we have a problem (someone else has edited the record)
            if (sh_qosprofilePK != null && (Integer.parseInt(hashCode) != hashcode)
                    && (Integer.parseInt(hashCode) != newHashcode)) {
                // Nothing is written before this return, and the connection is closed in finally.
                defaultForward = "error";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                return mapping.findForward(defaultForward);
            }

            // Ensure that the Sh_QoSProfile was found
            if (sh_qosprofilePK != null) {
                // Store the new values
                sh_qosprofilePK.setQosprofilename(sh_qosprofileForm.getQosprofilename());
                // All fields, including the key set just above, take the form's values, so none
                // keeps its stored value unless resubmitted.
                sh_qosprofilePK.setCustomerid(sh_qosprofileForm.getCustomerid());
                sh_qosprofilePK.setPrefix(sh_qosprofileForm.getPrefix());
                sh_qosprofilePK.setLayer(sh_qosprofileForm.getLayer());
                sh_qosprofilePK.setDescription(sh_qosprofileForm.getDescription());
                sh_qosprofilePK.setPeqosprofilename(sh_qosprofileForm.getPeqosprofilename());
                sh_qosprofilePK.setProfilename_in(sh_qosprofileForm.getProfilename_in());
                sh_qosprofilePK.setProfilename_out(sh_qosprofileForm.getProfilename_out());
                sh_qosprofilePK.setUploadstatus(sh_qosprofileForm.getUploadstatus());
                sh_qosprofilePK.setDbprimarykey(sh_qosprofileForm.getDbprimarykey());
                sh_qosprofilePK.setMarker(sh_qosprofileForm.getMarker());
                sh_qosprofilePK.setCompliant(sh_qosprofileForm.getCompliant());

                // executeGuiUpdate may still modify the entity before it is written.
                // executeGuiPostUpdate runs after the write but before commit, so an exception
                // from either hook undoes the update.
                try {
                    // Now it is time to perform the GUI update
                    // This method can be overridden by the user to add
                    // logic to modify the item being stored
                    executeGuiUpdate(conn, request, response, sh_qosprofilePK, sh_qosprofileForm);

                    // Now attempt to store the Sh_QoSProfile
                    sh_qosprofilePK.update(conn);

                    // Perform the post update
                    executeGuiPostUpdate(conn, request, response, sh_qosprofilePK, sh_qosprofileForm);

                    // Commit if no exception occured
                    conn.commit();

                } catch (Exception ex) {
                    // Rollback since an exception occurred
                    if (conn != null) {
                        try {
                            // A failed rollback is ignored, and the forward remains "error".
                            conn.rollback();
                        } catch (SQLException ex2) {
                            // TODO:??? What to do here, nothing "trace to logfile"
                        }
                    }

                    // Cache error to the request
                    defaultForward = "error";
                    // Every exception from the hooks, update and commit is handled here, including
                    // SQLException.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                    String ex_message = ex.getMessage();
                    if (ex_message == null) {
                        // A null message becomes "null" so replace does not throw.
                        ex_message = "null";
                    }
                    // Newlines turn into spaces so the stored message is one line.
                    request.setAttribute("EXCEPTION_MESSAGE", ex_message.replace('\n', ' '));
                    return mapping.findForward(defaultForward);

                }

                // The profile name is stored as a String, and null becomes "null". This is set
                // only after a successful commit.
                request.setAttribute("QoSProfileName", "" + sh_qosprofilePK.getQosprofilename());
                request.setAttribute("___refreshTree", "true");
                defaultForward = "success";

            }
            // Else we have an SQL not found error
            else {
                // No row matched, so the hash check was skipped, and nothing was written.
                defaultForward = "not-found";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward(defaultForward);
            }
        }
        // Handle any SQL errors
        catch (SQLException ex) {
            // Only SQLExceptions from opening the connection, disabling autocommit or the lookup
            // get here. Since nothing has been written, no rollback is needed.
            defaultForward = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));
        } // Finally ensure that the connection is closed
        finally {
            // This runs on every path after the connection is opened. A close failure is swallowed
            // and cannot change the forward.
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                // TODO:??? What to do here, nothing "trace to logfile"
            }
        }

        // Now forward to the request status.
        return mapping.findForward(defaultForward);
    }

    /**
     * Sub classes can override this method and implement their own
     * logic.
     *
     * @param conn                   The non null SQL connection (autocommit disabled)
     * @param request                The non null request object
     * @param response               The non null response object
     * @param sh_qosprofilePK        The non null managed entity object represents a non null database row
     * @param sh_qosprofileForm      The non null transaction form object
     * @throws Exception This method can thrown an exception to indicate an error and cause
     *                   the update to be rolled back
     */
    public void executeGuiUpdate(Connection conn,
                                 HttpServletRequest request,
                                 HttpServletResponse response,
                                 Sh_QoSProfile sh_qosprofilePK,
                                 Sh_QoSProfileForm sh_qosprofileForm)
            throws Exception
    {
    }

    /**
     * Sub classes can override this method and implement their own
     * logic.
     *
     * @param conn                   The non null SQL connection (autocommit disabled)
     * @param request                The non null request object
     * @param response               The non null response object
     * @param sh_qosprofilePK        The non null managed entity object represents a non null database row
     * @param sh_qosprofileForm      The non null transaction form object
     * @throws Exception This method can thrown an exception to indicate an error and cause
     *                   the update to be rolled back
     */
    public void executeGuiPostUpdate(Connection conn,
                                     HttpServletRequest request,
                                     HttpServletResponse response,
                                     Sh_QoSProfile sh_qosprofilePK,
                                     Sh_QoSProfileForm sh_qosprofileForm)
            throws Exception
    {
    }

}
