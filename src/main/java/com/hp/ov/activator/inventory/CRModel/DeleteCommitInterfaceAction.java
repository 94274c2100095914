/*
 * Deletes one Interface record, found by the _pk_ parameter or by the form's termination point id.
 * Unlike a bare delete, it calls Interface.preDeleteCall before the delete and
 * Interface.postDeleteCall after it. Both calls receive the open connection, the session's
 * workflow manager, the user name and the client address. All of this runs in one transaction with
 * auto-commit off, which is committed at the end or rolled back if any step throws. Outcomes map
 * to Struts forwards, and the connection is closed in the finally block.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Interface;
import com.hp.ov.activator.mwfm.WFManager;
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

/**
 * <p>Classe que implementa la logica("Action") del CRUD corrspone a Delete (DeleteCommitInterfaceAction)
 * para la entidad Interface.</p>
 *
 */
public class DeleteCommitInterfaceAction extends Action implements InterfaceConstants {


    /**
     * <p>Metodo encargado del procesar los datos recibidos del formulario y realizar
     * la destruccion(Delete) de la entidad en BD</p>
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws
            IOException,
            ServletException {


        // getSession() creates a session when none exists, so the "user" attribute is what decides
        // the "nullSession" return.
        if (request.getSession() == null ||
                request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        // Default forward, overwritten by each branch and resolved by the final return.
        String forward = "failure";
        DataSource ds = null;
        // Declared before the try so the catch can roll back and the finally can close.
        Connection con = null;

        //Declaracion de variables para la PK--->SystemPK
        String ___pk = null;
        //Obtenemos la PK
        ___pk = request.getParameter("_pk_");

        try {
            Interface bean = null;
            // A form of another class throws ClassCastException, which becomes the "error"
            // forward.
            InterfaceForm beanForm = (InterfaceForm) form;

            getResources(request);

            //Comprobar que se ha indicado el datasource
            String datasourceName = request.getParameter("datasource");
            // An empty or absent datasource name returns "failure" before any connection is
            // opened.
            if (datasourceName == null || datasourceName.equals("")) {
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE",
                        "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }

            // A null DataSource leads to the else branch with the not_found message key.
            ds = InventoryTreeServlet.getDatasource(datasourceName);

            if (ds != null) {
                con = ds.getConnection();
                // Auto-commit is off so the pre-delete call, the delete and the post-delete call
                // commit together or roll back together.
                con.setAutoCommit(false);

                if (___pk == null || ___pk.equals("")) {
                    // When _pk_ is missing, the termination point id from the form is the key.
                    ___pk = beanForm.getTerminationpointid();
                }
                bean = Interface.findByPrimaryKey(con, ___pk);

                // An unmatched key returns "not-found". The finally block closes the connection
                // without committing.
                if (bean == null) {
                    forward = "not-found";
                    request.setAttribute("ERROR_ACTION",
                            request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",
                            "jsp.sql.notfound.error");
                    return mapping.findForward(forward);
                }

                /*
                 * Llamada previa al DELETE
                 */
                executeGuiDeletion(con, request, response, bean, beanForm);

                bean.delete(con);
                // Runs after the delete and before commit, so a failure here, as in the
                // pre-deletion hook, makes the catch roll back the delete.
                executeGuiPostDeletion(con, request, response, bean, beanForm);
                con.commit();
                // Set only when the commit has gone through.
                request.setAttribute("___refreshTree", "true");
                forward = "success";

            } else {
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE",
                        "datasource.not_found_in_session.errorMessage");
            }
        } catch (Exception e) {
            forward = "error";
            if (con != null) {
                try {
                    // A failing rollback is ignored so the error attributes are still recorded.
                    con.rollback();
                } catch (SQLException ee) {}
            }
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
            // When getMessage() is null, String.valueOf stores the text "null" rather than
            // toString(). Newlines become spaces.
            request.setAttribute("EXCEPTION_MESSAGE",
                    String.valueOf(e.getMessage()).replace('\n', ' '));
        } finally {
            try {
                if (con != null) {
                    // Errors on close are swallowed so the forward stays as chosen.
                    con.close();
                }
            } catch (Exception e) {}
        }
        return mapping.findForward(forward);
    }


    //Metodo executeGuiDeletion
    public void executeGuiDeletion(java.sql.Connection con, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response, com.hp.ov.activator.cr.inventory.Interface bean, com.hp.ov.activator.inventory.CRModel.InterfaceForm beanForm) throws Exception {
        // Reads the workflow manager stored under "mwfm_session"; if the attribute is absent, null
        // is passed on. A value of another type throws ClassCastException, which execute turns
        // into a rollback and the "error" forward.
        WFManager mwfm_session = (WFManager) request.getSession().getAttribute("mwfm_session");
        // The same "user" attribute that execute checks first; it must be a String, or this cast
        // fails.
        String the_user = (String) request.getSession().getAttribute("user");
        // Runs on execute's open connection before bean.delete. Its database work joins the same
        // transaction, and an exception from it stops the delete and rolls back.
        com.hp.ov.activator.cr.inventory.Interface.preDeleteCall(con,bean,mwfm_session,the_user,request.getRemoteAddr());
    }

    //Metodo executeGuiPostDeletion
    public void executeGuiPostDeletion(java.sql.Connection con, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response, com.hp.ov.activator.cr.inventory.Interface bean, com.hp.ov.activator.inventory.CRModel.InterfaceForm beanForm) throws Exception {
        WFManager mwfm_session = (WFManager) request.getSession().getAttribute("mwfm_session");
        String the_user = (String) request.getSession().getAttribute("user");
        // Called after bean.delete but before commit with the same arguments as the pre-delete
        // call. Its work therefore commits with the delete or is rolled back together with it.
        com.hp.ov.activator.cr.inventory.Interface.postDeleteCall(con, bean, mwfm_session, the_user, request.getRemoteAddr());
    }

}
