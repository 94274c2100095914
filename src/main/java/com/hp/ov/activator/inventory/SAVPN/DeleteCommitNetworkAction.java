/*
 * Deletes one Network inventory record in a single transaction, as a Struts action. The action
 * checks the session user and resolves the datasource named in the request. The key comes from
 * "_pk_", or from the form's networkid when that parameter is absent. The record is loaded on that
 * connection, then run through a pre-deletion hook, the delete and a post-deletion hook before one
 * commit. Any exception rolls back. Forward names and request attributes report the result, and
 * the connection is closed on every exit.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Network;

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

public class DeleteCommitNetworkAction extends Action implements NetworkConstants {

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException, ServletException {

        // Requests without a logged-in "user" in the session go to "nullSession".
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        String forward = "failure";
        Connection con = null;
        // May be absent. The form's network id is used in that case.
        String name = request.getParameter("_pk_");

        try {

            NetworkForm nf = (NetworkForm) form;
            getResources(request);



            // A missing or blank datasource name ends the request with "failure" before
            // connecting.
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
                // Autocommit is disabled so the hooks and the delete commit or roll back together.
                con.setAutoCommit(false);


                /***
                 * No primary key passed: take it from the form.
                 */
                if(name == null || name.equals("")) {
                    // Uses the network id carried by the submitted form.
                    name = nf.getNetworkid();
                }

                // A null result sends the request to "not-found" with no changes made.
                Network network = Network.findByPrimaryKey(con, name);

                if (network != null) {

                    // Runs before the row is removed, on the same uncommitted connection.
                    executeGuiDeletion(con, request, response, network, nf);

                    network.delete(con);

                    executeGuiPostDeletion(con, request, response, network, nf);

                    // Persists the delete only after both hooks have returned normally.
                    con.commit();
                    forward = "success";
                    request.setAttribute("___refreshTree", "true");
                } else {
                    forward = "not-found";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward(forward);
                }

            } else {
                // The datasource name did not resolve to a DataSource, so the request ends with
                // "failure".
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }

        } catch (Exception e) {
        	if (con != null)
				try {
					// Errors from the rollback are discarded so that the original exception is
					// shown.
					con.rollback();
				} catch (SQLException e1) {
					
				}
			forward = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
            // The message is used if present, otherwise toString. Newlines are flattened to
            // spaces.
            request.setAttribute("EXCEPTION_MESSAGE", (e.getMessage() == null ? e.toString() : e.getMessage()).replace('\n',' '));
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
     * Empty pre-deletion hook. An exception thrown by an override aborts and rolls back.
     */
    public void executeGuiDeletion(Connection con, HttpServletRequest req, HttpServletResponse res,
                Network object, NetworkForm form) throws Exception {
    }
    /**
     * Empty post-deletion hook, run before the commit.
     */
    public void executeGuiPostDeletion(Connection con, HttpServletRequest req, HttpServletResponse res,
                Network object, NetworkForm form) throws Exception {
    }


}
