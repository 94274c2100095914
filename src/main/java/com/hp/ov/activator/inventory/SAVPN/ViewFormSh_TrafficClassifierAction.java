/*
 * Reads one Sh_TrafficClassifier record, keyed by its name, and exposes it to a view page as the
 * "Sh_TrafficClassifier" request attribute. A single execute call checks for a logged-in user,
 * resolves the data source given in the "datasource" parameter, opens a connection, runs the key
 * lookup and selects a forward. Failure paths record ERROR_ACTION and an ERROR_MESSAGE key, with
 * EXCEPTION_MESSAGE added for SQL errors. The connection is closed in the finally block once the
 * forward is chosen.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_TrafficClassifier;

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

public class ViewFormSh_TrafficClassifierAction extends Action implements Sh_TrafficClassifierConstants {

    /** Forward name for the successful execution  */
    private static final String SUCCESS_FORWARD = "success";

    /** Forward name for records not found */
    private static final String NOT_FOUND_FORWARD = "not-found";

    /** Forward name for the failed operation */
    private static final String FAILURE_FORWARD = "failure";

    /** Forward name for the error when session is null*/
    private static final String NULL_SESSION_FORWARD = "nullSession";


    /**
     * The forward comes from the four constants above; checks run in a fixed order, and the first
     * failing one decides the result.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        // Check if user is logged in
        if ((request.getSession() == null) || request.getSession().getAttribute("user") == null) {
            // No "user" in the session means the request stops here, with no data source touched.
            return mapping.findForward(NULL_SESSION_FORWARD);
        }

        // Stays null until getConnection succeeds, which tells the finally block whether a close
        // is needed.
        Connection conn = null;
        ActionForward forward = null;
        String databaseName = null;

        try {
            // A form that is not a Sh_TrafficClassifierForm throws ClassCastException; it is not
            // caught here, though finally still runs.
            Sh_TrafficClassifierForm f = (Sh_TrafficClassifierForm) form;
            getResources(request);
            databaseName = request.getParameter("datasource");
            // Rejects both a missing and an empty data source name before any lookup.
            if (databaseName == null || databaseName.equals("")) {
                forward = mapping.findForward(FAILURE_FORWARD);
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return forward;
            }
            // An unknown name returns null and leads to the else branch with a separate message
            // key.
            DataSource ds = InventoryTreeServlet.getDatasource(databaseName);
            if (ds != null) {
                conn = ds.getConnection();
                // The key is the classifier name: a "Name" request attribute is used first, and
                // the form's name only when that attribute is null or "", so attribute "gold" with
                // form value "silver" loads gold.
                String name = (String) request.getAttribute("Name");
                if (name == null || name.equals("")) {
                    name = f.getName();
                }
                Sh_TrafficClassifier bean = Sh_TrafficClassifier.findByPrimaryKey(conn, name);
                // No row for the name gives "not-found"; the return still goes through finally,
                // which closes the connection.
                if (bean == null) {
                    forward = mapping.findForward(NOT_FOUND_FORWARD);
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return forward;
                }
                String nameBeanValue = bean.getName();
                String customeridBeanValue = bean.getCustomerid();
                String dscpsBeanValue = bean.getDscps();
                String filterBeanValue = bean.getFilter();
                String cossBeanValue = bean.getCoss();
                String layerBeanValue = bean.getLayer();
                String compliantBeanValue = bean.getCompliant();
                String markerBeanValue = bean.getMarker();
                String uploadstatusBeanValue = bean.getUploadstatus();
                String dbprimarykeyBeanValue = bean.getDbprimarykey();
                bean.setName(nameBeanValue);
                bean.setCustomerid(customeridBeanValue);
                bean.setDscps(dscpsBeanValue);
                bean.setFilter(filterBeanValue);
                bean.setCoss(cossBeanValue);
                bean.setLayer(layerBeanValue);
                bean.setCompliant(compliantBeanValue);
                bean.setMarker(markerBeanValue);
                bean.setUploadstatus(uploadstatusBeanValue);
                bean.setDbprimarykey(dbprimarykeyBeanValue);
                // The view page looks the record up under this attribute name.
                request.setAttribute("Sh_TrafficClassifier", bean);
                forward = mapping.findForward(SUCCESS_FORWARD);
            }
            else {
                // Reached only when the data source lookup failed, so no connection needs closing.
                forward = mapping.findForward(FAILURE_FORWARD);
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        }
        catch (SQLException e) {
            // Handles SQL errors from both getConnection and findByPrimaryKey.
            forward = mapping.findForward(FAILURE_FORWARD);
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf guards a null message by storing "null", and each newline is replaced
            // by a space.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        }
        finally {
            try {
                // Any close error is discarded so the forward already chosen is still returned.
                if (conn != null) conn.close();
            }
            catch (Exception closeEx) {
            }
        }

        return forward;
    }

}
