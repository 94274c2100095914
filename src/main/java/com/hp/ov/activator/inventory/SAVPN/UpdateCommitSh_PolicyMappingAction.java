package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_PolicyMapping;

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
 * for the UpdateCommitSh_PolicyMapping action.
 * <p/>
 * The class provides an implementation for the UpdateCommit action.
 * It is the data layer allowing user to update the Sh_PolicyMapping Managed entity.
 *
 */
public class UpdateCommitSh_PolicyMappingAction extends Action
        implements Sh_PolicyMappingConstants
{
    /**
     * Context has requested the UpdateCommitSh_PolicyMapping operation be performed.<br>
     * The Sh_PolicyMapping record in the database storage <b>*WILL*</b>
     * be updated based on the Primary Key fields:
     * <UL>
     * <LI>tclassname</LI>,<LI>profilename</LI>
     * </UL>
     * <p/>
     *
     * @see Sh_PolicyMapping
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
            // getSession() creates a session if needed, and such a session has no "user"
            // attribute, so the request is sent to "nullSession" before any database work.
            return mapping.findForward("nullSession");
        }


        // Early returns set their own forward. After the try block this holds "success" or, after
        // an SQLException, "error".
        String defaultForward = "failure";

        Connection conn = null;

        // The record key used for the lookup
        String recordKey = null;

        // Retrieve the primary key and hash code from the
        // request
        String _pk_ = request.getParameter("_pk_");
        // Integer.parseInt is applied to this further down. If it is absent or not a number,
        // NumberFormatException escapes execute uncaught, after finally has closed the connection.
        String hashCode = request.getParameter("__HASH_CODE");

        try {

            // Cast the form to the transaction form
            Sh_PolicyMappingForm sh_policymappingForm = (Sh_PolicyMappingForm) form;

            getResources(request);

            String datasourcename = request.getParameter("datasource");

            // Ensure that the datasourcename is not null or empty
            if ((datasourcename == null)
                    || (datasourcename.equals(""))) {
                // No connection exists yet, so returning here leaves nothing to close.
                defaultForward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(defaultForward);
            }

            // Create the datasource from the specified name
            DataSource datasource = InventoryTreeServlet.getDatasource(datasourcename);

            // Ensure that the datasource is not null
            if (datasource == null) {
                // The same applies when the name does not resolve to a datasource.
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
                // The composite key joins both fields with "||". For example, tclassname "Gold"
                // and profilename "P1" give "Gold||P1", and a null part appears as the text
                // "null", as in "null||P1". This form key is used only when _pk_ is absent or
                // empty.
                recordKey = sh_policymappingForm.getTclassname()
                        + "||"
                        + sh_policymappingForm.getProfilename();
            } else {
                recordKey = _pk_;
            }
            // Look up the existing record
            Sh_PolicyMapping sh_policymappingPK = null;

            // With autocommit off, the lookup, hooks and update form one transaction. A missing
            // row yields null, which skips the hash check below and reaches the not-found branch.
            sh_policymappingPK = Sh_PolicyMapping.findByPrimaryKey(conn, recordKey);

            // Store the old hash code
            int hashcode = ActivatorUtils.calculateHashValue(sh_policymappingPK);
            // The submitted hash must equal the hash of the row as just read. Otherwise the row no
            // longer matches what the form was built from.
            int newHashcode = 0;

            // Compute the new hash code
            newHashcode = ActivatorUtils.calculateHashValue(sh_policymappingPK);

            // Ensure that the submitted hash code matches the stored record
            // If not we have a problem (someone else has edited the record)
            if (sh_policymappingPK != null && (Integer.parseInt(hashCode) != hashcode)
                    && (Integer.parseInt(hashCode) != newHashcode)) {
                // Returning on a stale edit writes nothing. The open connection is closed in
                // finally.
                defaultForward = "error";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                return mapping.findForward(defaultForward);
            }

            // Ensure that the Sh_PolicyMapping was found
            if (sh_policymappingPK != null) {
                // Store the new values
                sh_policymappingPK.setTclassname(sh_policymappingForm.getTclassname());
                // Every field, including both key parts set just above, is replaced with the
                // form's value.
                sh_policymappingPK.setProfilename(sh_policymappingForm.getProfilename());
                sh_policymappingPK.setExp(sh_policymappingForm.getExp());
                sh_policymappingPK.setDscp(sh_policymappingForm.getDscp());
                sh_policymappingPK.setPercentage(sh_policymappingForm.getPercentage());
                sh_policymappingPK.setPosition(sh_policymappingForm.getPosition());
                sh_policymappingPK.setPlp(sh_policymappingForm.getPlp());
                sh_policymappingPK.setQueuename(sh_policymappingForm.getQueuename());
                sh_policymappingPK.setCosname(sh_policymappingForm.getCosname());
                sh_policymappingPK.setMarker(sh_policymappingForm.getMarker());
                sh_policymappingPK.setUploadstatus(sh_policymappingForm.getUploadstatus());
                sh_policymappingPK.setDbprimarykey(sh_policymappingForm.getDbprimarykey());

                // executeGuiUpdate runs before the write so it can still alter the entity.
                // executeGuiPostUpdate runs after it but before commit, so its database work is
                // committed or rolled back together with the update.
                try {
                    // Now it is time to perform the GUI update
                    // This method can be overridden by the user to add
                    // logic to modify the item being stored
                    executeGuiUpdate(conn, request, response, sh_policymappingPK, sh_policymappingForm);

                    // Now attempt to store the Sh_PolicyMapping
                    sh_policymappingPK.update(conn);

                    // Perform the post update
                    executeGuiPostUpdate(conn, request, response, sh_policymappingPK, sh_policymappingForm);

                    // Commit if no exception occured
                    conn.commit();

                } catch (Exception ex) {
                    // Rollback since an exception occurred
                    if (conn != null) {
                        try {
                            // A rollback failure is swallowed, and the forward is still "error".
                            conn.rollback();
                        } catch (SQLException ex2) {
                            // TODO:??? What to do here, nothing "trace to logfile"
                        }
                    }

                    // Cache error to the request
                    defaultForward = "error";
                    // Any exception from the hooks, update or commit, SQLException included, is
                    // handled here and never reaches the outer handler.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                    String ex_message = ex.getMessage();
                    if (ex_message == null) {
                        // A null message is replaced by "null" so replace does not throw.
                        ex_message = "null";
                    }
                    // Newlines are flattened to spaces, keeping the message on one line.
                    request.setAttribute("EXCEPTION_MESSAGE", ex_message.replace('\n', ' '));
                    return mapping.findForward(defaultForward);

                }

                // Both key parts are exposed as Strings, and a null part becomes "null". These
                // attributes are set only after commit.
                request.setAttribute("TClassName", "" + sh_policymappingPK.getTclassname());
                request.setAttribute("ProfileName", "" + sh_policymappingPK.getProfilename());
                request.setAttribute("___refreshTree", "true");
                defaultForward = "success";

            }
            // Else we have an SQL not found error
            else {
                // No row matched the key, so the hash check was skipped, and nothing was written.
                defaultForward = "not-found";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward(defaultForward);
            }
        }
        // Handle any SQL errors
        catch (SQLException ex) {
            // Only SQLExceptions from opening the connection, disabling autocommit or the lookup
            // arrive here. Nothing has been written, so there is no rollback.
            defaultForward = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));
        } // Finally ensure that the connection is closed
        finally {
            // This runs on every path once a connection exists. Close errors are swallowed so they
            // cannot override the chosen forward.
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
     * @param conn                    The non null SQL connection (autocommit disabled)
     * @param request                 The non null request object
     * @param response                The non null response object
     * @param sh_policymappingPK      The non null managed entity object represents a non null database row
     * @param sh_policymappingForm    The non null transaction form object
     * @throws Exception This method can thrown an exception to indicate an error and cause
     *                   the update to be rolled back
     */
    public void executeGuiUpdate(Connection conn,
                                 HttpServletRequest request,
                                 HttpServletResponse response,
                                 Sh_PolicyMapping sh_policymappingPK,
                                 Sh_PolicyMappingForm sh_policymappingForm)
            throws Exception
    {
    }

    /**
     * Sub classes can override this method and implement their own
     * logic.
     *
     * @param conn                    The non null SQL connection (autocommit disabled)
     * @param request                 The non null request object
     * @param response                The non null response object
     * @param sh_policymappingPK      The non null managed entity object represents a non null database row
     * @param sh_policymappingForm    The non null transaction form object
     * @throws Exception This method can thrown an exception to indicate an error and cause
     *                   the update to be rolled back
     */
    public void executeGuiPostUpdate(Connection conn,
                                     HttpServletRequest request,
                                     HttpServletResponse response,
                                     Sh_PolicyMapping sh_policymappingPK,
                                     Sh_PolicyMappingForm sh_policymappingForm)
            throws Exception
    {
    }

}
