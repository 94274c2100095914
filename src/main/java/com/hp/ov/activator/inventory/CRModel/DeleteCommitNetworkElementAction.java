/*
 * Deletes one NetworkElement row for a Struts request, keyed by networkelementid. execute checks
 * the session for a user and finds the data source by the request's datasource name. It then runs
 * the pre-deletion hook, the delete and the post-deletion hook on one connection with auto-commit
 * off and commits only at the end. Failures roll back and forward to "error", while missing rows
 * and unresolved data sources have their own forwards. Request attributes carry the error details
 * or the ___refreshTree flag to the view.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.NetworkElement;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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

public class DeleteCommitNetworkElementAction extends Action implements NetworkElementConstants {

    /**
     * Default constructor
     */
    public DeleteCommitNetworkElementAction() {
    }

    /**
     * Executes a deletion on the NetworkElement database object.
     *
     * @param mapping
     * @param form
     * @param request
     * @param response
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form, HttpServletRequest request,
                                 HttpServletResponse response)
    throws IOException, ServletException {


        // The session must carry a "user" attribute; otherwise "nullSession" is returned before
        // anything else runs.
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            return (mapping.findForward("nullSession"));
        }


        // The default result applies when the data source name cannot be resolved; it is replaced
        // by "success" only after a commit.
        String forward = "failure";
        Connection connection = null;
        String paramPKString = request.getParameter("_pk_");

        try {

            // A mismatched form type throws here inside the try, so it ends in the "error"
            // forward.
            NetworkElementForm formBean = (NetworkElementForm) form;

            getResources(request);

            // Get the datasource name from the request
            String datasource = request.getParameter("datasource");

            // An empty or absent datasource parameter stops the request with "failure" before any
            // database access.
            if ((datasource == null) || (datasource.equals("")))	{
                String message = "datasource.empty.errorMessage";
                forward = "failure";
                request.setAttribute ("ERROR_ACTION",  request.getRequestURI () );
                request.setAttribute ("ERROR_MESSAGE",  message);
                return mapping.findForward(forward);
            }

            DataSource tdatasource = InventoryTreeServlet.getDatasource(datasource);
            if (tdatasource != null)
            {

                // Each request opens its own connection and closes it in finally, and auto-commit
                // is off until the explicit commit.
                connection = tdatasource.getConnection();
                // the deletion is committed explicitly below
                connection.setAutoCommit(false);

                // If _pk_ is missing or empty, the form's networkelementid is used as the lookup
                // key.
                if (paramPKString == null || paramPKString.equals("")) {
                    paramPKString  = formBean.getNetworkelementid() ;
                }

                NetworkElement theObj = NetworkElement.findByPrimaryKey (connection , paramPKString);

                // A missing row gives "not-found"; no changes were made, so no rollback is needed
                // before returning.
                if( theObj == null )    {
                    String message = "jsp.sql.notfound.error";
                    request.setAttribute ("ERROR_ACTION",  request.getRequestURI () );
                    request.setAttribute ("ERROR_MESSAGE",  message);
                    return mapping.findForward("not-found");
                }

                // hook before deletion
                executeGuiDeletion(connection, request, response, theObj, formBean);

                // The delete is not yet visible to other connections until the commit below.
                theObj.delete (connection);

                // hook after deletion, before commit
                executeGuiPostDeletion(connection, request, response, theObj, formBean);

                // The commit is reached only after the delete and both hooks finish without
                // exceptions.
                connection.commit();
                request.setAttribute ("___refreshTree", "true");
                forward = "success";
            }
            else {
                request.setAttribute ("ERROR_ACTION",  request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE",  "datasource.not_found_in_session.errorMessage");
                forward = "failure";
            }

        } catch (Exception e) {
            // Any exception from the lookup, the hooks, the delete or the commit rolls back, and a
            // failing rollback is ignored.
            if (connection != null) {
                try
                {
                    connection.rollback ();
                }
                catch (SQLException sqlex)
                {
                    // ignore
                }
            }

            request.setAttribute ("ERROR_ACTION",  request.getRequestURI () );
            request.setAttribute ("ERROR_MESSAGE",  "jsp.sql.delete.error");
            // Line breaks are replaced with spaces only when getMessage() is non-null; the
            // toString() fallback is stored as it is.
            request.setAttribute ("EXCEPTION_MESSAGE",  e.getMessage () == null ? e.toString () : e.getMessage ().replace ('\n', ' '));
            return mapping.findForward("error");
        } finally {

            try {
                // This runs on every path after the try, including the returns inside it, so the
                // connection is always released once opened.
                if (connection  != null) {
                    connection.close();

                }
            } catch(Exception e) {
                // ignore
            }

        }

        return (mapping.findForward(forward));

    }

    /**
     * This method is called from the class' execute method. Default behaviour.
     * Override it in your subclass to perform additional logic before deletion.
     *
     * @param connection
     * @param request
     * @param response
     * @param theObj
     * @param formBean
     */
    public void executeGuiDeletion(Connection connection,
                                    HttpServletRequest request, HttpServletResponse response,
                                    NetworkElement theObj, NetworkElementForm formBean) throws Exception {
        // The no-op default runs after the row is found and before it is deleted; an exception
        // here prevents the delete.
        return;
    }

    /**
     * This method is called from the class' execute method. Override it in your subclass
     * to perform additional logic after deletion.
     *
     * @param connection
     * @param request
     * @param response
     * @param theObj
     * @param formBean
     */
    public void executeGuiPostDeletion(Connection connection,
                                    HttpServletRequest request, HttpServletResponse response,
                                    NetworkElement theObj, NetworkElementForm formBean) throws Exception {
        // The no-op default runs between the delete and the commit, so an override shares the
        // transaction and can still make it roll back by throwing.
        return;
    }
}
