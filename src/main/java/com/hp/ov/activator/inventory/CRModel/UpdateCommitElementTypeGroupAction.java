/*
 * Saves edits to one element type group record from a submitted Struts form in a single database
 * transaction. execute checks the session, resolves the named datasource, loads the row by key and
 * compares the posted hash with a hash of that row. It then copies name, description and vendor
 * from the form onto the loaded object and runs executeGuiUpdate, update and executeGuiPostUpdate
 * before one commit. Outcomes are reported by named forwards with request attributes for the view,
 * and the finally block closes the connection.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.ElementTypeGroup;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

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
 * UpdateCommit Action for ElementTypeGroup
 */
public class UpdateCommitElementTypeGroupAction extends Action implements ElementTypeGroupConstants {
    /**
     * Store ElementTypeGroupForm state.
     *
     * @param mapping The ActionMapping used to select this instance
     * @param form The ActionForm containing the form data
     * @param request The HTTP Request we are processing
     * @param response The HTTP Response
     *
     * @return forward
     * @throws IOException
     * @throws ServletException
     * @throws Exception
     */
    public ActionForward execute(ActionMapping mapping,
    ActionForm form,
    HttpServletRequest request,
    HttpServletResponse response)
    throws IOException, ServletException, ParseException, Exception
    {
        // Without a session holding a 'user' attribute the request goes straight to 'nullSession'
        // and nothing is read or written.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }
        String forward               = "failure";
        Connection conn                  = null;

        DataSource datasource            = null;

        String pkStringParameterValue   = null;


        pkStringParameterValue   = request.getParameter("_pk_");
        // Integer.parseInt below throws NumberFormatException if this is null or not numeric, and
        // execute does not catch that exception.
        String hashCodeParameterValue = request.getParameter("__HASH_CODE");

        try {
            ElementTypeGroupForm actionForm = (ElementTypeGroupForm) form;
            getResources(request);

            // Retrieve datasource Parameters
            String datasourceParameterValue = request.getParameter("datasource");
            if (datasourceParameterValue == null || datasourceParameterValue.equals("")) {
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                return (mapping.findForward(forward));
            }
            else {
                datasource = InventoryTreeServlet.getDatasource(datasourceParameterValue);
                if (datasource == null) {
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    return (mapping.findForward(forward));
                }
            }

            // From here on conn is non-null, so the finally block closes it on every later return.
            // With auto-commit off, update and both hooks form one transaction.
            conn       = datasource.getConnection();
            // Set autoCommit to false....
            conn.setAutoCommit(false);

            // Fall back to the form's key when no _pk_ parameter is given
            if (pkStringParameterValue == null || pkStringParameterValue.equals("")) {
                pkStringParameterValue = actionForm.getName() ;
            }

            // A null result reaches the not-found branch only after the hash check below.
            ElementTypeGroup storageObject = ElementTypeGroup.findByPrimaryKey(conn,pkStringParameterValue);

            // Optimisitic Locking
            int hashCodeFromDB = ActivatorUtils.calculateHashValue(storageObject);
            int hashCodeFromDBWithEmptyFields = 0;
            hashCodeFromDBWithEmptyFields = ActivatorUtils.calculateHashValue(storageObject);
            // Both hashes come from the same unmodified object, so the posted value must equal
            // that one hash. Any other value means the row differs from the version the form was
            // built from, and the request forwards to 'error' with nothing written.
            if (Integer.parseInt(hashCodeParameterValue) != hashCodeFromDB && Integer.parseInt(hashCodeParameterValue) != hashCodeFromDBWithEmptyFields) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                forward = "error";
                return (mapping.findForward(forward));
            }

            if (storageObject != null) {
                // Initialize the storage Object with the form attributes informations
                storageObject.setName(actionForm.getName());
                storageObject.setDescription(actionForm.getDescription());
                storageObject.setVendor(actionForm.getVendor());

                // Execute the store method to store form attributes in the ElementTypeGroup table
                try {

                    // executeGuiUpdate runs before update so its changes would be stored.
                    // executeGuiPostUpdate runs before commit so its failure still rolls the
                    // update back.
                    executeGuiUpdate(conn, request, response, storageObject, actionForm);
                    // Update the ElementTypeGroup table in the Database
                    storageObject.update(conn);
                    executeGuiPostUpdate(conn, request, response, storageObject, actionForm);

                    // Commit
                    conn.commit();

                }
                // Catch any exception and rollback with the connection
                catch (Exception sqle) {
                    // Any exception from the hooks, update or commit lands here. A failing
                    // rollback is ignored so the error forward is still returned.
                    if (conn != null) {
                        try {
                            conn.rollback();
                        }
                        catch (SQLException se) {
                        }
                    }
                    //
                    // Failure
                    //
                    forward = "error";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                    String exceptionMessage=sqle.getMessage();
                    if (exceptionMessage == null) {
                        exceptionMessage="null";
                    }
                    // Newlines become spaces so the attribute holds a single line; a null message
                    // is shown as "null".
                    request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage.replace('\n', ' '));
                    return (mapping.findForward(forward));
                }
                forward = "success";
                // The saved name and a ___refreshTree flag are passed to the success view as
                // request attributes.
                request.setAttribute("Name", "" + storageObject.getName());
                request.setAttribute("___refreshTree", "true");
                return (mapping.findForward(forward));
            }
            else {
                //
                // Not Found
                //
                forward = "not-found";
                // Reached when no row matched the key.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return (mapping.findForward(forward));
            }
        }
        catch (SQLException e) {
            //
            // Failure
            //
            forward = "error";
            // Handles SQLExceptions raised outside the inner try, such as from getConnection or
            // findByPrimaryKey; other exception types leave execute after the finally block.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
            // String.valueOf turns a null message into the text "null" before newlines are
            // replaced.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
            return (mapping.findForward(forward));
        }
        finally {
            // Close failures are ignored so they cannot replace the forward already chosen.
            try {
                if (conn != null) {
                    conn.close();
                }
            }
            catch (Exception ignore2) {
                }

        }
    }

    /**
     * Runs inside the open transaction just before update, so an exception thrown here would skip
     * the write and roll back.
     */
    public void executeGuiUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, ElementTypeGroup storageObject, ElementTypeGroupForm actionForm) throws Exception {
        // Do nothing
    }

    /**
     * Empty hook run after update and before commit; an exception here would undo the update.
     */
    public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, ElementTypeGroup storageObject, ElementTypeGroupForm actionForm) throws Exception {
    }
}
