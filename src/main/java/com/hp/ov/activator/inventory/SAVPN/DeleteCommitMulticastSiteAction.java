/*
 * Deletes one MulticastSite inventory record in a single transaction, as a Struts action. The
 * action first checks the session user. It then resolves the datasource named in the request and
 * takes the key from "_pk_", or from the form's attachmentid when that parameter is absent. A
 * found record passes through a pre-deletion hook, the delete and a post-deletion hook before one
 * commit. An exception anywhere rolls back. Request attributes carry the outcome to the next page,
 * and the connection is always closed.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MulticastSite;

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

public class DeleteCommitMulticastSiteAction extends Action implements MulticastSiteConstants {

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException, ServletException {

        // Work proceeds only when the session holds a "user" attribute.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        String forward = "failure";
        Connection con = null;
        // Read before the try block. When it is empty, the form's attachment id replaces it later.
        String name = request.getParameter("_pk_");

        try {

            MulticastSiteForm msf = (MulticastSiteForm) form;
            getResources(request);



            // Without a datasource name there is nothing to connect to, so the action returns
            // "failure" at once.
            String datasource = request.getParameter("datasource");
            if(datasource == null || datasource.equals("")) {
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }


            DataSource ds =
                    InventoryTreeServlet.getDatasource(datasource);

            if (ds != null) {
            	con = ds.getConnection();
                // Turning autocommit off groups the hooks and the delete into one transaction.
                con.setAutoCommit(false);


                /***
                 * No primary key passed: take it from the form.
                 */
                if(name == null || name.equals("")) {
                    // Falls back to the attachment id submitted with the form.
                    name = msf.getAttachmentid();
                }

                MulticastSite multicastSite = MulticastSite.findByPrimaryKey(con, name);

                if (multicastSite != null) {

                    // Called with the loaded record before removal. If it throws, the delete is
                    // skipped and rolled back.
                    executeGuiDeletion(con, request, response, multicastSite, msf);

                    multicastSite.delete(con);

                    executeGuiPostDeletion(con, request, response, multicastSite, msf);

                    // Reached only when the delete and both hooks complete without exception.
                    con.commit();
                    forward = "success";
                    request.setAttribute("___refreshTree", "true");
                } else {
                    // No record matched the key. The early return still runs finally, which closes
                    // the connection.
                    forward = "not-found";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward(forward);
                }

            } else {
                // The datasource name was given but did not resolve, so the result is "failure".
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }

        } catch (Exception e) {
        	if (con != null)
				try {
					// Rollback problems are ignored, and the original exception is what gets
					// reported.
					con.rollback();
				} catch (SQLException e1) {
					
				}
			forward = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
            // A null message is replaced by the exception's toString. Each newline becomes a
            // space.
            request.setAttribute("EXCEPTION_MESSAGE", (e.getMessage() != null ? e.getMessage() : e.toString()).replace('\n',' '));
        } finally {
        	try {
                if (con != null)
                    con.close();
            } catch (Exception e) {
            }
        }

        return mapping.findForward(forward);
    }

    /**
     * Empty hook that runs inside the open transaction before the delete.
     */
    public void executeGuiDeletion(Connection con, HttpServletRequest req, HttpServletResponse res,
                MulticastSite object, MulticastSiteForm form) throws Exception {
    }
    /**
     * Empty hook run after the delete. A failure in an override undoes the delete.
     */
    public void executeGuiPostDeletion(Connection con, HttpServletRequest req, HttpServletResponse res,
                MulticastSite object, MulticastSiteForm form) throws Exception {
    }


}
