/*
 * Removes one link type row, picked by the "_pk_" parameter or by the form's name, and reports the
 * result as a Struts forward. Control goes from the session and datasource checks to a primary-key
 * lookup. It then passes through a pre-deletion hook, the delete and a post-deletion hook on a
 * single connection with auto-commit off. The transaction is committed and the tree refresh flag
 * set only when all three finish. Any exception rolls back and selects "error", and the connection
 * is closed on every path once opened.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.LinkType;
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
 * The Class DeleteCommitLinkTypeAction.
 *
 */
public class DeleteCommitLinkTypeAction extends Action implements LinkTypeConstants {

    /* (non-Javadoc)
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {

        // getSession() creates a session when none exists, so the "user" attribute is the deciding
        // test for "nullSession".
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            return mapping.findForward("nullSession");
        }
        String strForward = "failure";
        java.sql.Connection con = null;
        LinkType delLinkType = null;
        String pk = request.getParameter("_pk_");
        try {
            // If the form is not a LinkTypeForm the cast fails and the catch forwards to "error";
            // con is still null, so no rollback is tried.
            LinkTypeForm frm = (LinkTypeForm) form;
            getResources(request);
            String datasourceName = request.getParameter("datasource");

            // Checked before any connection is taken, so this "failure" return leaves nothing
            // open.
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

                // Example: "_pk_" sent as "" with a form name of "fiber" makes the key "fiber".
                if ((pk == null) || pk.equals("")) {
                    String pkValue = null;
                    pkValue = frm.getName();
                    pk = pkValue;
                }
                delLinkType = LinkType.findByPrimaryKey(con, pk);

                // Returns "not-found" without deleting; the finally block closes the connection
                // before the forward is handed back.
                if (delLinkType == null) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward("not-found");
                }
                executeGuiDeletion(con, request, response, delLinkType, frm);
                delLinkType.delete(con);
                // Runs after delete but before commit, so throwing here still undoes the whole
                // deletion through the rollback.
                executeGuiPostDeletion(con, request, response, delLinkType, frm);
                con.commit();
                request.setAttribute("___refreshTree", "true");
                strForward = "success";
            } else {
                strForward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        } catch (Exception e) {
            if (con != null) {
                try {
                    con.rollback();
                } catch (java.sql.SQLException ex) {
                }
            }
            // Same attribute keys as the other failure paths, plus the exception text below.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
            // toString() stands in when the message is null; newlines become spaces, e.g. "x\ny"
            // is stored as "x y".
            request.setAttribute("EXCEPTION_MESSAGE", (e.getMessage() != null ? e.getMessage() : e.toString()).replace('\n', ' '));
            strForward = "error";
        } finally {
            try {
                // Checked because the datasource may have been missing, or the cast may have
                // failed, before any connection existed.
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
     * @param linkType the link type
     * @param linkTypeForm the link type form
     *
     * @throws Exception the exception
     */
    public void executeGuiDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, LinkType linkType, LinkTypeForm linkTypeForm) throws Exception {

    }

    /**
     * Execute gui post deletion.
     *
     * @param connection the connection
     * @param request the request
     * @param response the response
     * @param linkType the link type
     * @param linkTypeForm the link type form
     *
     * @throws Exception the exception
     */
    public void executeGuiPostDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, LinkType linkType, LinkTypeForm linkTypeForm) throws Exception {

    }

}
