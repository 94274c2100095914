/*
 * Fetches one Sh_TerminationPoint record for display, keyed by terminationpoint id, and places it
 * in the request as "Sh_TerminationPoint". The execute method first requires a logged-in user,
 * then resolves the data source from the "datasource" parameter, opens a connection, performs the
 * key lookup and picks a forward. Each failure sets ERROR_ACTION and a message key in
 * ERROR_MESSAGE, plus EXCEPTION_MESSAGE for SQL errors. The connection lives only for this call
 * and is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_TerminationPoint;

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

public class ViewFormSh_TerminationPointAction extends Action implements Sh_TerminationPointConstants {

    /** Forward name for the successful execution  */
    private static final String SUCCESS_FORWARD = "success";

    /** Forward name for records not found */
    private static final String NOT_FOUND_FORWARD = "not-found";

    /** Forward name for the failed operation */
    private static final String FAILURE_FORWARD = "failure";

    /** Forward name for the error when session is null*/
    private static final String NULL_SESSION_FORWARD = "nullSession";


    /**
     * Picks "nullSession", "failure", "not-found" or "success" through the mapping, in that order
     * of checks, and returns early on the first three where noted.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        // Check if user is logged in
        if ((request.getSession() == null) || request.getSession().getAttribute("user") == null) {
            // A session lacking the "user" attribute is turned away before any database work.
            return mapping.findForward(NULL_SESSION_FORWARD);
        }

        // Null until a connection is obtained; the finally block relies on that to decide whether
        // to close.
        Connection conn = null;
        ActionForward forward = null;
        String databaseName = null;

        try {
            // The mapping has to supply a Sh_TerminationPointForm; another type throws
            // ClassCastException, which escapes this method after finally runs.
            Sh_TerminationPointForm f = (Sh_TerminationPointForm) form;
            getResources(request);
            databaseName = request.getParameter("datasource");
            // Absent and empty names are treated the same and rejected before any lookup.
            if (databaseName == null || databaseName.equals("")) {
                forward = mapping.findForward(FAILURE_FORWARD);
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return forward;
            }
            // A name the servlet does not know yields null and goes to the else branch below.
            DataSource ds = InventoryTreeServlet.getDatasource(databaseName);
            if(ds != null) {
                conn = ds.getConnection();
                // The "TerminationPointID" request attribute is preferred; if it is null or "" the
                // form's terminationpointid is used instead, so attribute "T1" loads T1 whatever
                // the form holds.
                String terminationpointid = (String) request.getAttribute("TerminationPointID");
                if (terminationpointid == null || terminationpointid.equals("")) {
                    terminationpointid = f.getTerminationpointid();
                }
                Sh_TerminationPoint bean = Sh_TerminationPoint.findByPrimaryKey(conn, terminationpointid);
                // A missing row returns "not-found"; the connection opened above is still closed
                // by finally.
                if (bean == null) {
                    forward = mapping.findForward(NOT_FOUND_FORWARD);
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return forward;
                }
                String terminationpointidBeanValue = bean.getTerminationpointid();
                String nameBeanValue = bean.getName();
                String ne_idBeanValue = bean.getNe_id();
                String ec_idBeanValue = bean.getEc_id();
                String stateBeanValue = bean.getState();
                String markerBeanValue = bean.getMarker();
                String uploadstatusBeanValue = bean.getUploadstatus();
                String dbprimarykeyBeanValue = bean.getDbprimarykey();
                // __count is the one int property read here; the rest are strings.
                int _countBeanValue = bean.get__count();
                bean.setTerminationpointid(terminationpointidBeanValue);
                bean.setName(nameBeanValue);
                bean.setNe_id(ne_idBeanValue);
                bean.setEc_id(ec_idBeanValue);
                bean.setState(stateBeanValue);
                bean.setMarker(markerBeanValue);
                bean.setUploadstatus(uploadstatusBeanValue);
                bean.setDbprimarykey(dbprimarykeyBeanValue);
                bean.set__count(_countBeanValue);
                // The view page reads the record from this attribute name.
                request.setAttribute("Sh_TerminationPoint", bean);
                forward = mapping.findForward(SUCCESS_FORWARD);
            }
            else {
                // Nothing was opened on this path, so finally has no connection to close.
                forward = mapping.findForward(FAILURE_FORWARD);
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        }
        catch (SQLException e) {
            // Both opening the connection and the lookup can raise the SQLException handled here.
            forward = mapping.findForward(FAILURE_FORWARD);
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null message becomes "null", and newlines are flattened to spaces, so "a\nb" is
            // stored as "a b".
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        }
        finally {
            try {
                // Errors while closing are ignored so they cannot override the forward or an
                // exception already in flight.
                if (conn != null) conn.close();
            }
            catch (Exception closeEx) {
            }
        }

        return forward;
    }
}
