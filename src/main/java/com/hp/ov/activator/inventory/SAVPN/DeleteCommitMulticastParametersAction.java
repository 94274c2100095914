/*
 * Deletes one MulticastParameters inventory record inside a transaction, as a Struts action. The
 * action checks the session user and resolves the datasource named in the request. The key comes
 * from "_pk_", or from the form's idname when that parameter is absent. The record is looked up on
 * the same connection, then passed through a pre-deletion hook, the delete and a post-deletion
 * hook before a single commit. Any exception rolls back. The outcome is reported through a forward
 * name and request attributes, and the connection is always closed.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MulticastParameters;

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

public class DeleteCommitMulticastParametersAction extends Action implements MulticastParametersConstants {

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException, ServletException {

        // Only requests whose session holds a "user" attribute get past this check.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        String forward = "failure";
        Connection con = null;
        // This key may be null or empty. In that case the form supplies it once a connection is
        // open.
        String name = request.getParameter("_pk_");

        try {

            MulticastParametersForm mpf = (MulticastParametersForm) form;
            getResources(request);



            // A blank datasource parameter stops the request here, with no connection opened.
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
                // Autocommit is off so the hooks and the delete share one transaction that commits
                // or rolls back together.
                con.setAutoCommit(false);


                /***
                 * No primary key passed: take it from the form.
                 */
                if(name == null || name.equals("")) {
                    // An empty "_pk_" falls back to the idname field that the form carries.
                    name = mpf.getIdname();
                }

                // A null result means no row has this key and leads to the "not-found" branch.
                MulticastParameters multicastParameters = MulticastParameters.findByPrimaryKey(con, name);

                if (multicastParameters != null) {

                    // The hook sees the loaded record before it is removed. An exception here
                    // skips the delete.
                    executeGuiDeletion(con, request, response, multicastParameters, mpf);

                    multicastParameters.delete(con);

                    executeGuiPostDeletion(con, request, response, multicastParameters, mpf);

                    // Nothing is persisted until this commit, reached only after both hooks
                    // succeed.
                    con.commit();
                    forward = "success";
                    request.setAttribute("___refreshTree", "true");
                } else {
                    // The not-found page gets the request URI and a message key. The finally block
                    // still closes the connection.
                    forward = "not-found";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward(forward);
                }

            } else {
                // The named datasource could not be resolved, so the request ends with "failure".
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }

        } catch (Exception e) {
        	if (con != null)
				try {
					// Rollback errors are swallowed so they do not hide the exception being
					// reported.
					con.rollback();
				} catch (SQLException e1) {
					
				}
			forward = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
            // toString is used when the message is null. Newline characters become spaces so the
            // text stays on one line.
            request.setAttribute("EXCEPTION_MESSAGE", (e.getMessage() != null ? e.getMessage() : e.toString()).replace('\n',' '));
        } finally {
        	try {
                // Runs on every exit, including the early returns inside the try.
                if (con != null)
                    con.close();
            } catch (Exception e) {
            }
        }

        return mapping.findForward(forward);
    }

    /**
     * Empty extension point, run before the delete on the open transaction. Overrides can throw to
     * abort and roll back.
     */
    public void executeGuiDeletion(Connection con, HttpServletRequest req, HttpServletResponse res,
                MulticastParameters object, MulticastParametersForm form) throws Exception {
    }
    /**
     * Empty extension point run after the delete and before the commit.
     */
    public void executeGuiPostDeletion(Connection con, HttpServletRequest req, HttpServletResponse res,
                MulticastParameters object, MulticastParametersForm form) throws Exception {
    }


}
