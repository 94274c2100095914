/*
 * Saves edits to one element component record from a submitted Struts form in a single database
 * transaction. execute checks the session and resolves the named datasource. It then loads the row
 * by key, compares the posted hash with the stored row, and copies and validates the form fields
 * onto the loaded object. Finally it runs executeGuiUpdate, update and executeGuiPostUpdate before
 * committing. Each outcome is a named forward ('nullSession', 'failure', 'error', 'not-found' or
 * 'success') plus request attributes for the view, and the connection is closed in the finally
 * block.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.ElementComponent;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * UpdateCommit Action for ElementComponent
 */
public class UpdateCommitElementComponentAction extends Action implements ElementComponentConstants {
	
    /**
     * Store ElementComponentForm state.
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
        // Without a session holding a 'user' attribute nothing is read or written. getSession()
        // creates a session when none exists, so it is the missing user that sends the request to
        // 'nullSession'.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }
        // Created per request rather than kept in a field, since SimpleDateFormat is not
        // thread-safe and one Struts Action instance serves concurrent requests.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String forward               = "failure";
        Connection conn                  = null;

        DataSource datasource            = null;

        String pkStringParameterValue   = null;

        pkStringParameterValue   = request.getParameter("_pk_");
        // Hash of the record as it stood when the form was built. Integer.parseInt below throws
        // NumberFormatException if this is null or not numeric, and that exception is not caught
        // in execute.
        String hashCodeParameterValue = request.getParameter("__HASH_CODE");

        try {
            ElementComponentForm actionForm = (ElementComponentForm) form;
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
            // With auto-commit off, update and both hooks share one transaction that is committed
            // only if all succeed.
            conn       = datasource.getConnection();
            // Set autoCommit to false....
            conn.setAutoCommit(false);

            // Fall back to the form's key when no _pk_ parameter is given
            if (pkStringParameterValue == null || pkStringParameterValue.equals("")) {
                pkStringParameterValue = actionForm.getElementcomponentid() ;
            }

            // A null result is handled by the not-found branch, but only after the hash check
            // below.
            ElementComponent storageObject = ElementComponent.findByPrimaryKey(conn,pkStringParameterValue);

            // Optimisitic Locking
            int hashCodeFromDB = ActivatorUtils.calculateHashValue(storageObject);
            int hashCodeFromDBWithEmptyFields = 0;

            // Null parent id and type become empty strings before the second hash, so a posted
            // hash computed with those fields empty also matches. Example: for a row with a null
            // type, hashCodeFromDB covers null and hashCodeFromDBWithEmptyFields covers ""; a
            // posted hash equal to either passes.
            if (storageObject != null) {
                if (storageObject.getParentec_id()==null) storageObject.setParentec_id("");
                if (storageObject.getType()==null) storageObject.setType("");
            }
            hashCodeFromDBWithEmptyFields = ActivatorUtils.calculateHashValue(storageObject);

            // A posted hash equal to neither value means the row differs from the version the form
            // was built from, so the request forwards to 'error' without writing anything.
            if (Integer.parseInt(hashCodeParameterValue) != hashCodeFromDB && Integer.parseInt(hashCodeParameterValue) != hashCodeFromDBWithEmptyFields) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                forward = "error";
                return (mapping.findForward(forward));
            }

            if (storageObject != null) {
                // Initialize the storage Object with the form attributes informations
                storageObject.setElementcomponentid(actionForm.getElementcomponentid());
                storageObject.setNe_id(actionForm.getNe_id());
                storageObject.setParentec_id(actionForm.getParentec_id());
                storageObject.setName(actionForm.getName());
                storageObject.setDescription(actionForm.getDescription());
                storageObject.setState(actionForm.getState());
                storageObject.setEctype(actionForm.getEctype());
                storageObject.setType(actionForm.getType());
                storageObject.setOthertype(actionForm.getOthertype());
                storageObject.setComponentnumber(actionForm.getComponentnumber());
                // A null or empty capacity stores 0. Otherwise it is parsed as a whole number with
                // the default-locale NumberFormat: in an English locale "1,024" gives 1024. A value
                // that is not entirely a whole number, such as "7.9" or "7abc", forwards to
                // "failure".
                if ((actionForm.getCapacity() != null) && (!actionForm.getCapacity().equals(""))) {
                    // Trimming first lets surrounding spaces pass, so " 42 " stores 42.
                    String capacityText = actionForm.getCapacity().trim();
                    ParsePosition capacityPosition = new ParsePosition(0);
                    Number capacityValue = NumberFormat.getIntegerInstance().parse(capacityText, capacityPosition);
                    // parse stops at the first character it cannot use and records that index in
                    // capacityPosition. Comparing it to the length rejects trailing text: for
                    // "7abc" the index is 1, not 4.
                    if (capacityValue == null || capacityPosition.getIndex() != capacityText.length()) {
                        forward = "failure";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "capacity.error.numberformat");
                        return (mapping.findForward(forward));
                    }
                    storageObject.setCapacity(capacityValue.intValue());
                }
                else {
                    storageObject.setCapacity(0);
                }
                storageObject.setNnmi_uuid(actionForm.getNnmi_uuid());
                storageObject.setNnmi_id(actionForm.getNnmi_id());
                // An empty date leaves the loaded nnmi_lastupdate as it was instead of clearing
                // it. Otherwise the text must be day-month-year with dashes, and any parse
                // exception forwards to 'failure' before anything is written.
                if (!actionForm.getNnmi_lastupdate().equals("")) {
                    try {
                        storageObject.setNnmi_lastupdate(dateFormat.parse(actionForm.getNnmi_lastupdate()));
                    }
                    catch (Exception e) {
                        forward = "failure";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdate.error.format");
                        return (mapping.findForward(forward));
                    }
                }

                // Execute the store method to store form attributes in the ElementComponent table
                try {

                    // executeGuiUpdate runs before update, so its changes to storageObject are
                    // stored. executeGuiPostUpdate runs after update but before commit, so a
                    // failure in it still rolls the update back.
                    executeGuiUpdate(conn, request, response, storageObject, actionForm);
                    // Update the ElementComponent table in the Database
                    storageObject.update(conn);
                    executeGuiPostUpdate(conn, request, response, storageObject, actionForm);
                    // Commit
                    conn.commit();

                }
                // Catch any exception and rollback with the connection
                catch (Exception sqle) {
                    // Any exception from the hooks, update or commit lands here. The rollback
                    // undoes partial writes, and a failing rollback is ignored so the error
                    // forward is still returned.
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
                    // is shown as the text "null".
                    request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage.replace('\n', ' '));
                    return (mapping.findForward(forward));
                }
                forward = "success";

                request.setAttribute("ElementComponentId", ""+storageObject.getElementcomponentid());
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
            // Handles SQLExceptions raised outside the inner try, such as from getConnection,
            // setAutoCommit or findByPrimaryKey. Other exception types leave execute once the
            // finally block has run.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
            String exceptionMessage = e.getMessage();
            if (exceptionMessage == null) {
                exceptionMessage = "null";
            }
            request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage.replace('\n', ' '));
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
     * Any ectype other than exactly "Slot", null included, overwrites type with othertype, so the
     * form's type survives only for slots. Example: ectype "Card", type "A" and othertype "B"
     * stores type "B".
     */
    public void executeGuiUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, ElementComponent storageObject, ElementComponentForm actionForm) throws Exception {
        if (!"Slot".equals(storageObject.getEctype()))
            // Not a slot component: the type is taken from the other type field
            storageObject.setType(storageObject.getOthertype());
    }

    /**
     * Empty hook run after update and before commit; an exception thrown here would roll the
     * update back.
     */
    public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, ElementComponent storageObject, ElementComponentForm actionForm) throws Exception {
    }

}
