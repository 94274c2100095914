/*
 * Loads a single Sh_TMNConnection record by its connection id and publishes it as the
 * "Sh_TMNConnection" request attribute for a view page. Control runs through one execute method: a
 * session check, resolving the data source named by the "datasource" parameter, opening a
 * connection, the key lookup, and finally choosing a forward. Error paths set ERROR_ACTION to the
 * request URI and ERROR_MESSAGE to a message key, and SQL failures add EXCEPTION_MESSAGE. The
 * connection is opened and closed within the one call, in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_TMNConnection;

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

public class ViewFormSh_TMNConnectionAction extends Action implements Sh_TMNConnectionConstants {

    /** Forward name for the successful execution  */
    private static final String SUCCESS_FORWARD = "success";

    /** Forward name for records not found */
    private static final String NOT_FOUND_FORWARD = "not-found";

    /** Forward name for the failed operation */
    private static final String FAILURE_FORWARD = "failure";

    /** Forward name for the error when session is null*/
    private static final String NULL_SESSION_FORWARD = "nullSession";


    /**
     * The result is one of the four forward constants above, resolved through the mapping; all
     * database work happens inside the try so the connection is always released.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        // Check if user is logged in
        if ((request.getSession() == null) || request.getSession().getAttribute("user") == null) {
            // Without a "user" session attribute nothing else runs, so no data source is touched.
            return mapping.findForward(NULL_SESSION_FORWARD);
        }

        // Kept null until getConnection succeeds, which lets the finally block tell whether there
        // is anything to close.
        Connection conn = null;
        ActionForward forward = null;
        String databaseName = null;

        try {
            // A form of another type throws ClassCastException here; it is not caught by this
            // method, but finally still runs.
            Sh_TMNConnectionForm f = (Sh_TMNConnectionForm) form;
            getResources(request);
            databaseName = request.getParameter("datasource");
            // Catches both an absent parameter and "", before any lookup is attempted.
            if (databaseName == null || databaseName.equals("")) {
                forward = mapping.findForward(FAILURE_FORWARD);
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return forward;
            }
            // An unknown data source name gives null, which goes to the else branch with its own
            // message key.
            DataSource ds = InventoryTreeServlet.getDatasource(databaseName);
            if (ds != null) {
                conn = ds.getConnection();
                // The "ConnectionID" request attribute takes priority; only when it is null or ""
                // does the form's connectionid supply the key, for example attribute "" and form
                // value "C7" loads C7.
                String connectionid = (String) request.getAttribute("ConnectionID");
                if (connectionid == null || connectionid.equals("")) {
                    connectionid = f.getConnectionid();
                }
                Sh_TMNConnection bean = Sh_TMNConnection.findByPrimaryKey(conn, connectionid);
                // No matching row: the early return still reaches finally, which closes the
                // connection opened above.
                if (bean == null) {
                    forward = mapping.findForward(NOT_FOUND_FORWARD);
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return forward;
                }
                String connectionidBeanValue = bean.getConnectionid();
                String networkid1BeanValue = bean.getNetworkid1();
                String networkid2BeanValue = bean.getNetworkid2();
                String ne1BeanValue = bean.getNe1();
                String tp1BeanValue = bean.getTp1();
                String ne2BeanValue = bean.getNe2();
                String tp2BeanValue = bean.getTp2();
                String markerBeanValue = bean.getMarker();
                String uploadstatusBeanValue = bean.getUploadstatus();
                String dbprimarykeyBeanValue = bean.getDbprimarykey();
                bean.setConnectionid(connectionidBeanValue);
                bean.setNetworkid1(networkid1BeanValue);
                bean.setNetworkid2(networkid2BeanValue);
                bean.setNe1(ne1BeanValue);
                bean.setTp1(tp1BeanValue);
                bean.setNe2(ne2BeanValue);
                bean.setTp2(tp2BeanValue);
                bean.setMarker(markerBeanValue);
                bean.setUploadstatus(uploadstatusBeanValue);
                bean.setDbprimarykey(dbprimarykeyBeanValue);
                // The view page finds the record under this attribute name.
                request.setAttribute("Sh_TMNConnection", bean);
                forward = mapping.findForward(SUCCESS_FORWARD);
            }
            else {
                // No connection exists on this path, so the finally block skips the close.
                forward = mapping.findForward(FAILURE_FORWARD);
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        }
        catch (SQLException e) {
            // Failures from getConnection and from findByPrimaryKey both land here.
            forward = mapping.findForward(FAILURE_FORWARD);
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null message is stored as "null", and each newline becomes a space so the text
            // stays on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        }
        finally {
            try {
                // Any exception from close is dropped so the forward chosen above is still
                // returned.
                if (conn != null) conn.close();
            }
            catch (Exception closeEx) {
            }
        }

        return forward;
    }


}
