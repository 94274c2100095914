package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_NetworkElement;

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
 * for the UpdateCommitSh_NetworkElement action.
 * <p/>
 * The class provides an implementation for the UpdateCommit action.
 * It is the data layer allowing user to update the Sh_NetworkElement Managed entity.
 *
 */
public class UpdateCommitSh_NetworkElementAction extends Action
        implements Sh_NetworkElementConstants
{
    /**
     * Context has requested the UpdateCommitSh_NetworkElement operation be performed.<br>
     * The Sh_NetworkElement record in the database storage <b>*WILL*</b>
     * be updated based on the Primary Key fields:
     * <UL>
     * <LI>networkelementid</LI>
     * </UL>
     * <p/>
     *
     * @see Sh_NetworkElement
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
            // getSession() creates a session when none exists, and a new session has no "user"
            // attribute, so an unauthenticated request stops here before any database work.
            return mapping.findForward("nullSession");
        }


        // Every early return below sets its own forward. On the normal path this becomes
        // "success", and the SQLException handler sets "error".
        String defaultForward = "failure";

        Connection conn = null;

        // The record key used for the lookup
        String recordKey = null;

        // Retrieve the primary key and hash code from the
        // request
        String _pk_ = request.getParameter("_pk_");
        // This value is parsed with Integer.parseInt further down. A missing or non-numeric value
        // throws NumberFormatException, which is not caught here, so it leaves execute once the
        // finally block has closed any open connection.
        String hashCode = request.getParameter("__HASH_CODE");

        // This try handles only SQLException. Other exceptions from the lookup or the hash check
        // propagate to the caller, while the inner try below turns any failure during the store
        // into an "error" forward.
        try {

            // Cast the form to the transaction form
            Sh_NetworkElementForm sh_networkelementForm = (Sh_NetworkElementForm) form;

            getResources(request);

            String datasourcename = request.getParameter("datasource");

            // Ensure that the datasourcename is not null or empty
            if ((datasourcename == null)
                    || (datasourcename.equals(""))) {
                // This returns before a connection is opened, so the finally block has nothing to
                // close.
                defaultForward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(defaultForward);
            }

            // Create the datasource from the specified name
            DataSource datasource = InventoryTreeServlet.getDatasource(datasourcename);

            // Ensure that the datasource is not null
            if (datasource == null) {
                // An unknown datasource name also stops before a connection exists.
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
                // A key sent in the request takes precedence. The form's networkelementid is used
                // only when _pk_ is absent or empty.
                recordKey = sh_networkelementForm.getNetworkelementid();
            } else {
                recordKey = _pk_;
            }
            // Look up the existing record
            Sh_NetworkElement sh_networkelementPK = null;

            // Autocommit was switched off above, so this lookup, both hooks and the update share
            // one transaction that is either committed or rolled back as a whole. A null result
            // skips the hash check and is handled by the not-found branch.
            sh_networkelementPK = Sh_NetworkElement.findByPrimaryKey(conn, recordKey);

            // Store the old hash code
            int hashcode = ActivatorUtils.calculateHashValue(sh_networkelementPK);
            // The submitted hash is accepted if it equals the hash of the row as just read. Any
            // other value means the row differs from what the form was built from.
            int newHashcode = 0;

            // Compute the new hash code
            newHashcode = ActivatorUtils.calculateHashValue(sh_networkelementPK);

            // Ensure that the submitted hash code matches the stored record
            // If not we have a problem (someone else has edited the record)
            if (sh_networkelementPK != null && (Integer.parseInt(hashCode) != hashcode)
                    && (Integer.parseInt(hashCode) != newHashcode)) {
                // For a stale edit, nothing has been written, so returning here leaves no pending
                // changes. The connection is still closed in finally.
                defaultForward = "error";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                return mapping.findForward(defaultForward);
            }

            // Ensure that the Sh_NetworkElement was found
            if (sh_networkelementPK != null) {
                // Store the new values
                sh_networkelementPK.setNetworkelementid(sh_networkelementForm.getNetworkelementid());
                // The fields are copied from the form unconditionally, so every stored value is
                // replaced by whatever the form submits.
                sh_networkelementPK.setNetworkid(sh_networkelementForm.getNetworkid());
                sh_networkelementPK.setName(sh_networkelementForm.getName());
                sh_networkelementPK.setDescription(sh_networkelementForm.getDescription());
                sh_networkelementPK.setLocation(sh_networkelementForm.getLocation());
                sh_networkelementPK.setIp(sh_networkelementForm.getIp());
                sh_networkelementPK.setManagement_ip(sh_networkelementForm.getManagement_ip());
                sh_networkelementPK.setManagementinterface(sh_networkelementForm.getManagementinterface());
                sh_networkelementPK.setUsernameenabled(new Boolean(sh_networkelementForm.getUsernameenabled()));
                sh_networkelementPK.setUsername(sh_networkelementForm.getUsername());
                sh_networkelementPK.setPassword(sh_networkelementForm.getPassword());
                sh_networkelementPK.setEnablepassword(sh_networkelementForm.getEnablepassword());
                sh_networkelementPK.setVendor(sh_networkelementForm.getVendor());
                sh_networkelementPK.setOsversion(sh_networkelementForm.getOsversion());
                sh_networkelementPK.setElementtype(sh_networkelementForm.getElementtype());
                sh_networkelementPK.setSerialnumber(sh_networkelementForm.getSerialnumber());
                sh_networkelementPK.setRole(sh_networkelementForm.getRole());
                sh_networkelementPK.setState(sh_networkelementForm.getState());
                sh_networkelementPK.setLifecyclestate(sh_networkelementForm.getLifecyclestate());
                sh_networkelementPK.setBackup(new Boolean(sh_networkelementForm.getBackup()));
                sh_networkelementPK.setSchpolicyname(sh_networkelementForm.getSchpolicyname());
                sh_networkelementPK.setRocommunity(sh_networkelementForm.getRocommunity());
                sh_networkelementPK.setRwcommunity(sh_networkelementForm.getRwcommunity());
                sh_networkelementPK.setManaged(sh_networkelementForm.getManaged());
                sh_networkelementPK.setPresent(sh_networkelementForm.getPresent());
                sh_networkelementPK.setMarker(sh_networkelementForm.getMarker());
                sh_networkelementPK.setUploadstatus(sh_networkelementForm.getUploadstatus());
                sh_networkelementPK.setDbprimarykey(sh_networkelementForm.getDbprimarykey());

                // Order matters here. executeGuiUpdate can still change the entity before it is
                // written, executeGuiPostUpdate runs after the write but inside the same
                // transaction, and commit happens only after both hooks return.
                try {
                    // Now it is time to perform the GUI update
                    // This method can be overridden by the user to add
                    // logic to modify the item being stored
                    executeGuiUpdate(conn, request, response, sh_networkelementPK, sh_networkelementForm);

                    // Now attempt to store the Sh_NetworkElement
                    sh_networkelementPK.update(conn);

                    // Perform the post update
                    executeGuiPostUpdate(conn, request, response, sh_networkelementPK, sh_networkelementForm);

                    // Commit if no exception occured
                    conn.commit();

                } catch (Exception ex) {
                    // Rollback since an exception occurred
                    if (conn != null) {
                        // A failed rollback is ignored. The request still goes to the "error"
                        // forward, and the connection is closed in finally.
                        try {
                            conn.rollback();
                        } catch (SQLException ex2) {
                            // TODO:??? What to do here, nothing "trace to logfile"
                        }
                    }

                    // Cache error to the request
                    defaultForward = "error";
                    // This handler catches every exception from the hooks, update and commit,
                    // SQLException included, so store failures never reach the outer SQLException
                    // handler.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                    String ex_message = ex.getMessage();
                    if (ex_message == null) {
                        // getMessage can return null. Substituting the text "null" keeps the
                        // replace call below from throwing.
                        ex_message = "null";
                    }
                    // Newlines become spaces, so the message is stored in the request as a single
                    // line.
                    request.setAttribute("EXCEPTION_MESSAGE", ex_message.replace('\n', ' '));
                    return mapping.findForward(defaultForward);

                }

                // Concatenating with "" makes the id a String, and a null id becomes the text
                // "null". These attributes are set only after a successful commit.
                request.setAttribute("NetworkElementID", "" + sh_networkelementPK.getNetworkelementid());
                request.setAttribute("___refreshTree", "true");
                defaultForward = "success";

            }
            // Else we have an SQL not found error
            else {
                // This branch is reached when no row matched the key; the hash check was skipped.
                // Nothing was written.
                defaultForward = "not-found";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward(defaultForward);
            }
        }
        // Handle any SQL errors
        catch (SQLException ex) {
            // Only SQLExceptions raised outside the inner try land here, from opening the
            // connection, disabling autocommit or the lookup. Nothing has been written yet, so no
            // rollback is attempted, and execution falls through to the final return with "error".
            defaultForward = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));
        } // Finally ensure that the connection is closed
        finally {
            // This runs on every path after the connection was opened, including the early
            // returns. A close failure is swallowed so it cannot replace the forward already
            // chosen.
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
     * @param sh_networkelementPK    The non null managed entity object represents a non null database row
     * @param sh_networkelementForm  The non null transaction form object
     * @throws Exception This method can thrown an exception to indicate an error and cause
     *                   the update to be rolled back
     */
    public void executeGuiUpdate(Connection conn,
                                 HttpServletRequest request,
                                 HttpServletResponse response,
                                 Sh_NetworkElement sh_networkelementPK,
                                 Sh_NetworkElementForm sh_networkelementForm)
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
     * @param sh_networkelementPK    The non null managed entity object represents a non null database row
     * @param sh_networkelementForm  The non null transaction form object
     * @throws Exception This method can thrown an exception to indicate an error and cause
     *                   the update to be rolled back
     */
    public void executeGuiPostUpdate(Connection conn,
                                     HttpServletRequest request,
                                     HttpServletResponse response,
                                     Sh_NetworkElement sh_networkelementPK,
                                     Sh_NetworkElementForm sh_networkelementForm)
            throws Exception
    {
    }

}
