/*
 * Commits an edit to a CE router inventory record within a Struts request. It first checks that
 * the session holds a user. It then resolves a named DataSource, loads the router by primary key
 * on a connection with auto-commit off, and compares the request's hash parameter with the hash of
 * the loaded row. On a match it copies the form fields onto the entity and runs executeGuiUpdate,
 * the update and executeGuiPostUpdate, committing them as one transaction; any failure rolls all
 * of it back. The result is reported through request attributes and one of the forwards success,
 * not-found, error, failure or nullSession.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_CERouter;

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

/**
 * Overrides execute from UpdateCommitSh_NetworkElementAction with a router-specific version that
 * never calls the superclass implementation.
 */
public class UpdateCommitSh_CERouterAction extends UpdateCommitSh_NetworkElementAction implements Sh_CERouterConstants {

    @Override
    public ActionForward execute(
            ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException, Exception {

        // A missing session, or one without a "user" attribute, skips all database work and goes
        // straight to the nullSession forward in the else branch.
        if (request.getSession() != null && request.getSession()
                .getAttribute("user") != null) {
            // Default forward; the two datasource checks keep it as failure, while the later
            // branches overwrite it.
            String target = "failure";
            Connection connection = null;

            // Key of the row to edit; when blank it is taken from the form's network element id
            // further down.
            String thePrimaryKey = request.getParameter(
                    "_pk_");
            // Hash carried by the submitted page, compared below against the hash of the row as it
            // is stored now.
            String theHashCode = request.getParameter(
                    "__HASH_CODE");

            try {
                // The form must be a Sh_CERouterForm; any other type throws ClassCastException,
                // which the SQLException handler below does not catch, so it propagates out of
                // execute.
                Sh_CERouterForm theSh_CERouterForm = (Sh_CERouterForm) form;
                // extract user resources
                getResources(request);

                // retrieve connection
                String datasourceName = request.getParameter("datasource");

                // A missing or empty datasource parameter ends the request with the failure
                // forward before any connection is opened; the finally block still runs but finds
                // the connection null.
                if (datasourceName == null || datasourceName.equals("")) {
                    target = "failure";
                    request.setAttribute("ERROR_ACTION",
                            request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",
                            "datasource.empty.errorMessage");
                    return mapping.findForward(target);
                }

                // A null result means no datasource with this name is known to
                // InventoryTreeServlet, which is also reported as failure.
                DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
                if (ds == null) {
                    target = "failure";
                    request.setAttribute("ERROR_ACTION",
                            request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",
                            "datasource.not_found_in_session.errorMessage");
                    return mapping.findForward(target);
                }

                connection = ds.getConnection();
                // Auto-commit is off so that the pre-update hook, the row update and the
                // post-update hook are committed together or rolled back together.
                connection.setAutoCommit(false);

                // Example: with _pk_ empty and a form network element id of R1, the lookup below
                // uses R1.
                if (thePrimaryKey == null || thePrimaryKey.equals("")) {
                    thePrimaryKey = theSh_CERouterForm.getNetworkelementid();
                }

                // A key with no row gives null here, handled by the not-found branch rather than
                // by an exception.
                Sh_CERouter theSh_CERouter = Sh_CERouter.findByPrimaryKey(
                        connection, thePrimaryKey);

                int defaultHashCode = ActivatorUtils
                        .calculateHashValue(theSh_CERouter);

                int reFindHashCode = ActivatorUtils
                        .calculateHashValue(theSh_CERouter);

                // Example: if __HASH_CODE is "12345" and the loaded row also hashes to 12345, the
                // edit proceeds; any other number takes the outer else branch and nothing is
                // written.
                if (theSh_CERouter == null || (Integer.parseInt(theHashCode) == defaultHashCode)
                        || (Integer.parseInt(theHashCode) == reFindHashCode)) {
                    // A missing row skips the hash check and is reported as "not-found".
                    if (theSh_CERouter != null) {
                        // Overwrites the values just read from the database with the submitted
                        // form values, so the update writes whatever the form holds for each of
                        // these fields.
                        theSh_CERouter.setNetworkelementid(
                                theSh_CERouterForm.getNetworkelementid());
                        theSh_CERouter.setNetworkid(theSh_CERouterForm.
                                getNetworkid());
                        theSh_CERouter.setName(theSh_CERouterForm.getName());
                        theSh_CERouter.setDescription(theSh_CERouterForm.
                                getDescription());
                        theSh_CERouter.setLocation(theSh_CERouterForm.
                                getLocation());
                        theSh_CERouter.setIp(theSh_CERouterForm.getIp());
                        theSh_CERouter.setManagement_ip(theSh_CERouterForm.
                                getManagement_ip());
                        theSh_CERouter.setManagementinterface(theSh_CERouterForm.
                                getManagementinterface());
                        theSh_CERouter.setUsernameenabled(new Boolean(
                                theSh_CERouterForm.getUsernameenabled()));
                        theSh_CERouter.setUsername(theSh_CERouterForm.
                                getUsername());
                        theSh_CERouter.setPassword(theSh_CERouterForm.
                                getPassword());
                        theSh_CERouter.setEnablepassword(theSh_CERouterForm.
                                getEnablepassword());
                        theSh_CERouter.setVendor(theSh_CERouterForm.
                                getVendor());
                        theSh_CERouter.setOsversion(theSh_CERouterForm.
                                getOsversion());
                        theSh_CERouter.setElementtype(theSh_CERouterForm.
                                getElementtype());
                        theSh_CERouter.setSerialnumber(theSh_CERouterForm.
                                getSerialnumber());
                        theSh_CERouter.setRole(theSh_CERouterForm.
                                getRole());
                        theSh_CERouter.setState(theSh_CERouterForm.
                                getState());
                        theSh_CERouter.setLifecyclestate(theSh_CERouterForm.
                                getLifecyclestate());
                        theSh_CERouter.setBackup(new Boolean(theSh_CERouterForm.
                                getBackup()));
                        theSh_CERouter.setSchpolicyname(theSh_CERouterForm.
                                getSchpolicyname());
                        theSh_CERouter.setRocommunity(theSh_CERouterForm.
                                getRocommunity());
                        theSh_CERouter.setRwcommunity(theSh_CERouterForm.
                                getRwcommunity());
                        theSh_CERouter.setManaged(theSh_CERouterForm.
                                getManaged());
                        theSh_CERouter.setPresent(theSh_CERouterForm.
                                getPresent());
                        theSh_CERouter.setMarker(theSh_CERouterForm.
                                getMarker());
                        theSh_CERouter.setUploadstatus(theSh_CERouterForm.
                                getUploadstatus());
                        theSh_CERouter.setDbprimarykey(theSh_CERouterForm.
                                getDbprimarykey());
                        theSh_CERouter.setCe_loopbackpool(theSh_CERouterForm.
                            getCe_loopbackpool());

                        try {

                            // Runs on the same uncommitted connection before the update, so
                            // anything a subclass writes here shares the transaction.
                            executeGuiUpdate(connection, request, response,
                                    theSh_CERouter, theSh_CERouterForm);
                            theSh_CERouter.update(connection);
                            executeGuiPostUpdate(connection, request, response,
                                    theSh_CERouter, theSh_CERouterForm);

                            // Reached only when both hooks and the update have returned normally.
                            connection.commit();
                        } catch (Exception ex) {
                            // Any exception from the hooks, the update or the commit undoes the
                            // whole transaction; a failure of the rollback itself is swallowed so
                            // the error forward is still returned.
                            if (connection != null) {
                                try {
                                    connection.rollback();
                                } catch (SQLException e1) {
                                    //TODO add to logs
                                }
                            }

                            // store possibly failed
                            request.setAttribute("ERROR_ACTION",
                                    request.getRequestURI());
                            request.setAttribute(
                                "ERROR_MESSAGE", "jsp.sql.store.error");
                            // A null exception message is shown as the text null, and newlines are
                            // flattened to spaces so the message stays on one line.
                            String errMsg = (ex.getMessage() == null)
                                ? "null"
                                : ex.getMessage();
                            request.setAttribute("EXCEPTION_MESSAGE",
                                    errMsg.replace('\n', ' '));
                            target = "error";
                            // Returning here still runs the outer finally block, which closes the
                            // connection.
                            return mapping.findForward(target);
                        }

                        // Values are accessible now with the property key
                        request.setAttribute("NetworkElementID", "" + theSh_CERouter.getNetworkelementid());
                        // Set only on success, together with the router id attribute above.
                        request.setAttribute("___refreshTree", "true");
                        target = "success";

                    } else {
                        // No value found for key value with this hashcode.
                        request.setAttribute("ERROR_ACTION",
                                request.getRequestURI());
                        request.setAttribute(
                                "ERROR_MESSAGE", "jsp.sql.notfound.error");
    
                        target = "not-found";
                    }
                } else {
                    // The stored row's hash does not match the one in the request, so the row is
                    // left untouched and the error forward is returned at once.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE",
                            "jsp.sql.updatecommit.hashcodeerror");
                        target = "error";
                        return mapping.findForward(target);
                }
            } catch (SQLException ex) {
                // Catches SQL failures from outside the update block, such as getConnection,
                // setAutoCommit or findByPrimaryKey; String.valueOf renders a null message as the
                // text null.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE",
                        "jsp.sql.update.error");
                request.setAttribute("EXCEPTION_MESSAGE",
                        String.valueOf(ex.getMessage()).replace('\n', ' '));

                target = "error";
            } finally {
                // Closes the connection on every exit from the try, early returns included; an
                // error while closing is ignored.
                try {
                    if (connection != null) {
                        connection.close();
                    }
                } catch (Exception ex) {
                    //TODO add to logs
                }
            }

            // Reached for the success and not-found outcomes and after an SQLException.
            return mapping.findForward(target);
        } else {
            return mapping.findForward("nullSession");
        }
    }

    /**
     * Extension point called before the row update inside the open transaction; empty here. An
     * override that throws causes a rollback and the error forward.
     */
    public void executeGuiUpdate(Connection connection, HttpServletRequest request,
            HttpServletResponse response, Sh_CERouter theSh_CERouter,
            Sh_CERouterForm theSh_CERouterForm) throws Exception {
    }

    /**
     * Extension point called after the update but before commit, so an override sees the
     * uncommitted changes; an exception here rolls back the update as well.
     */
    public void executeGuiPostUpdate(Connection connection, HttpServletRequest request,
            HttpServletResponse response, Sh_CERouter theSh_CERouter,
            Sh_CERouterForm theSh_CERouterForm) throws Exception {
    }
}
