/*
 * Deletes one link row, found by the "_pk_" parameter or else by the form's link id, as a single
 * transaction and answers with a Struts forward name. The request passes a login check and a
 * datasource lookup. Then a pre-deletion hook, the delete and a post-deletion hook run in that
 * order on one connection with auto-commit off, followed by one commit. A failure at any step
 * after the connection opens rolls it back and yields "error", and the connection is closed
 * whatever the outcome.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Link;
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
 * The Class DeleteCommitLinkAction.
 *
 */
public class DeleteCommitLinkAction extends Action implements LinkConstants {

    /* (non-Javadoc)
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {

        // Since getSession() creates a session when there is none, the "user" attribute check
        // decides whether the caller is sent to "nullSession".
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            return mapping.findForward("nullSession");
        }
        String strForward = "failure";
        java.sql.Connection con = null;
        Link delLink = null;
        // Taken before the try; a null or empty value is replaced from the form once the
        // connection is open.
        String pk = request.getParameter("_pk_");
        try {
            LinkForm frm = (LinkForm) form;
            getResources(request);
            String datasourceName = request.getParameter("datasource");

            // Leaves with "failure" before a connection is obtained, so the finally block has
            // nothing to close.
            if ((datasourceName == null) || datasourceName.equals("")) {
                strForward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return (mapping.findForward(strForward));
            }
            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
            if (ds != null) {
                con = ds.getConnection();
                // With auto-commit off, nothing done by the hooks or the delete is made permanent
                // until the commit below.
                con.setAutoCommit(false);

                if ((pk == null) || pk.equals("")) {
                    // Example: an empty "_pk_" with link id "L42" in the form looks up "L42".
                    pk = frm.getLinkid();
                }
                delLink = Link.findByPrimaryKey(con, pk);

                // The finally block still closes the connection on this return; no row has been
                // touched.
                if (delLink == null) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward("not-found");
                }
                // Exceptions from either hook or from delete skip the commit and reach the
                // rollback in the catch.
                executeGuiDeletion(con, request, response, delLink, frm);
                delLink.delete(con);
                executeGuiPostDeletion(con, request, response, delLink, frm);
                con.commit();
                request.setAttribute("___refreshTree", "true");
                strForward = "success";
            } else {
                strForward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        } catch (Exception e) {
            // A failed rollback is ignored so the error attributes below are still recorded.
            if (con != null) {
                try {
                    con.rollback();
                } catch (java.sql.SQLException ex) {
                }
            }
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
            // Null messages fall back to toString(), and each newline becomes a space, so "a\nb"
            // is stored as "a b".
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
     * @param link the link
     * @param linkForm the link form
     *
     * @throws Exception the exception
     */
    public void executeGuiDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, Link link, LinkForm linkForm) throws Exception {

    }

    /**
     * Execute gui post deletion.
     *
     * @param connection the connection
     * @param request the request
     * @param response the response
     * @param link the link
     * @param linkForm the link form
     *
     * @throws Exception the exception
     */
    public void executeGuiPostDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, Link link, LinkForm linkForm) throws Exception {

    }

}
