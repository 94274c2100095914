/*
 * Deletes a single location record as one transaction and hands back a Struts forward for the
 * outcome. The key comes from the "_pk_" request parameter or, when that is empty, from the form's
 * name. The record is fetched with it, then the pre-deletion hook, the delete and the
 * post-deletion hook run in order on one connection whose auto-commit is off. Success commits and
 * sets the tree refresh flag, while any exception rolls back and forwards to "error"; an opened
 * connection is closed in finally.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Location;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The Class DeleteCommitLocationAction.
 *
 */
public class DeleteCommitLocationAction extends Action implements LocationConstants {

    /* (non-Javadoc)
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {

        // Because getSession() creates a session when none exists, a request lacking the "user"
        // attribute is what reaches "nullSession".
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            return mapping.findForward("nullSession");
        }
        String strForward = "failure";
        java.sql.Connection con = null;
        Location delLocation = null;
        String pk = request.getParameter("_pk_");
        try {
            // A wrong form type throws ClassCastException, which lands in the catch as "error"
            // before any connection is opened.
            LocationForm frm = (LocationForm) form;
            getResources(request);
            String datasourceName = request.getParameter("datasource");

            // Stops before the datasource lookup, so no connection is opened on this path.
            if ((datasourceName == null) || datasourceName.equals("")) {
                strForward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return (mapping.findForward(strForward));
            }
            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
            if (ds != null) {
                con = ds.getConnection();
                con.setAutoCommit(false);

                // Example: no "_pk_" and a form name of "Lab-1" give the key "Lab-1".
                if ((pk == null) || pk.equals("")) {
                    String pkValue = null;
                    pkValue = frm.getName();
                    pk = pkValue;
                }
                delLocation = Location.findByPrimaryKey(con, pk);

                // No changes have been made yet; the finally block closes the connection before
                // the "not-found" forward is returned.
                if (delLocation == null) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward("not-found");
                }
                // The pre-deletion hook runs while the record still exists and on the same
                // connection as the delete.
                executeGuiDeletion(con, request, response, delLocation, frm);
                delLocation.delete(con);
                executeGuiPostDeletion(con, request, response, delLocation, frm);
                // Reached only if the hooks and the delete all finished without throwing.
                con.commit();
                request.setAttribute("___refreshTree", "true");
                strForward = "success";
            } else {
                strForward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        } catch (Exception e) {
            // con is null here when the failure came before getConnection, so no rollback is
            // tried.
            if (con != null) {
                try {
                    con.rollback();
                } catch (java.sql.SQLException ex) {
                }
            }
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
            // A null message is replaced by toString(), and newlines are flattened, e.g.
            // "row\nlocked" becomes "row locked".
            request.setAttribute("EXCEPTION_MESSAGE", (e.getMessage() != null ? e.getMessage() : e.toString()).replace('\n', ' '));
            strForward = "error";
        } finally {
            try {
                if (con != null) {
                    con.close();
                }
            } catch (Exception e) {
            }
        }
        return (mapping.findForward(strForward));

    }

    /**
     * Execute gui deletion.
     *
     * @param connection the connection
     * @param request the request
     * @param response the response
     * @param location the location
     * @param locationForm the location form
     *
     * @throws Exception the exception
     */
    public void executeGuiDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, Location location, LocationForm locationForm) throws Exception {

    }

    /**
     * Execute gui post deletion.
     *
     * @param connection the connection
     * @param request the request
     * @param response the response
     * @param location the location
     * @param locationForm the location form
     *
     * @throws Exception the exception
     */
    public void executeGuiPostDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, Location location, LocationForm locationForm) throws Exception {

    }

}
