/*
 * Prepares the deactivation mapping update form. It loads a DeactivationMapping through the data
 * source named in the request, keyed by the _pk_ parameter or by the form's activation name.
 * Non-empty form values for the activation and deactivation names override the stored ones, and
 * the merged pair is written into both the object and the form. The object is then placed in the
 * request and session under "DeactivationMapping", and the forward name (success, failure,
 * not-found or nullSession) reports the outcome.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.DeactivationMapping;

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
 * DeactivationMapping action for update form.
 */
public class UpdateFormDeactivationMappingAction extends Action implements DeactivationMappingConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
                     throws IOException, ServletException, ParseException {
        // A session with no "user" attribute is sent to the nullSession forward before the form is
        // cast or the database is used.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        // This is only changed to "success" after the merge, so the path for an unresolved data
        // source and the SQL error path fall through with "failure".
        String forward = "failure";
        Connection conn = null;
        String fieldValue = null;
        String primaryKey = request.getParameter("_pk_");
        try {
            DeactivationMappingForm theDeactivationMappingForm = (DeactivationMappingForm) form;

            getResources(request);

            // Data Source name
            fieldValue = request.getParameter("datasource");
            // An empty or missing data source name returns before any connection is opened.
            if (fieldValue == null || fieldValue.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            DataSource ds = InventoryTreeServlet.getDatasource(fieldValue);

            if (ds != null) {
                conn = ds.getConnection();

                if (primaryKey == null || primaryKey.equals("")) {
                    // Without _pk_, the activation name in the form serves as the key.
                    primaryKey = theDeactivationMappingForm.getActivationname();
                }
                // Fetch the requested object.
                DeactivationMapping theDeactivationMapping = DeactivationMapping.findByPrimaryKey(conn, primaryKey);
                // The hash reflects the object as loaded, before form values overwrite it.
                request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(theDeactivationMapping)));
                if (theDeactivationMapping == null) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    // The finally block still closes the connection on this early return.
                    return mapping.findForward("not-found");
                }

                // Fill in all the database data.
                String activationname = theDeactivationMapping.getActivationname();
                String deactivationname = theDeactivationMapping.getDeactivationname();

                // Update any form values (overwrite existing ones).
                try {
                    // A stored name survives unless the form holds a non-empty value. For example,
                    // a stored value "start" with a form value of "" stays "start", and with
                    // "begin" it becomes "begin". An exception from the getter is caught and keeps
                    // the stored value.
                    fieldValue = theDeactivationMappingForm.getActivationname();
                    activationname = fieldValue != null && !fieldValue.equals("") ? fieldValue : activationname;
                } catch (Exception ex1) {
                }
                try {
                    fieldValue = theDeactivationMappingForm.getDeactivationname();
                    deactivationname = fieldValue != null && !fieldValue.equals("") ? fieldValue : deactivationname;
                } catch (Exception ex1) {
                }

                // Fill in all the fields of the java object.
                theDeactivationMapping.setActivationname(activationname);
                // The merged value is copied to both the object and the form, and a null stays
                // null instead of turning into "null".
                if (activationname != null) {
                    theDeactivationMappingForm.setActivationname("" + activationname);
                }
                else {
                    theDeactivationMappingForm.setActivationname(null);
                }
                theDeactivationMapping.setDeactivationname(deactivationname);
                if (deactivationname != null) {
                    theDeactivationMappingForm.setDeactivationname("" + deactivationname);
                }
                else {
                    theDeactivationMappingForm.setDeactivationname(null);
                }

                // Store the java object in the session for the JSP.
                request.setAttribute("DeactivationMapping", theDeactivationMapping);
                // The same object is stored under the same name in both the request and the
                // session.
                request.getSession().setAttribute("DeactivationMapping", theDeactivationMapping);

                forward = "success";
            }
            else {
                // A data source name that does not resolve leaves the forward at "failure".
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        }
        catch (SQLException ex) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf gives "null" for a null message, and newlines become spaces so the
            // text stays on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));
        }
        finally {
            try {
                // Exceptions from close are swallowed so that the chosen forward is still
                // returned.
                if (conn != null) conn.close();
            }
            catch (Exception ex2) {
            }
        }
        return mapping.findForward(forward);
    }

}
