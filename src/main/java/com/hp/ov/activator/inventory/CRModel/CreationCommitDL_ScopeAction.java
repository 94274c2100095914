package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Scope;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that stores a new DL_Scope built from the form in one transaction, then picks a
 * forward: "nullSession", "failure" for a bad datasource, "error" when storing fails, or
 * "success".
 */
public class CreationCommitDL_ScopeAction extends Action implements DL_ScopeConstants {
    @Override
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm baseForm,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException, ServletException, ParseException, Exception{

        // getSession() creates a session when none exists, so an unauthenticated request is caught
        // by the missing "user" attribute and stops before any database work.
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            return mapping.findForward("nullSession");
        }

        String forward = "failure";

        Connection connection = null;

        DataSource datasource = null;

        try {

            DL_ScopeForm myForm = (DL_ScopeForm) baseForm;

            getResources(request);


            String datasourcename = request.getParameter("datasource");
            // Both early returns happen before a connection is taken, so the finally block has
            // nothing to close.
            if ((datasourcename == null) || (datasourcename.equals(""))) {

                forward = "failure";

                //store the action url in case we need to display the exception message
                request.setAttribute("ERROR_ACTION", request.getRequestURI());

                //put the error message inside request scope so the error page can display it
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                return mapping.findForward(forward);
            }

            datasource = InventoryTreeServlet.getDatasource(datasourcename);
            if (datasource == null) {

                forward = "failure";

                //store the action url in case we need to display the exception message
                request.setAttribute("ERROR_ACTION", request.getRequestURI());

                //put the error message inside request scope so the error page can display it
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

                return mapping.findForward(forward);
            }

            connection = datasource.getConnection();

            // The hooks, store and commit share this one transaction, so any exception below rolls
            // all of it back.
            connection.setAutoCommit(false);

            DL_Scope dl_Scope = null;

            dl_Scope = new DL_Scope();
            dl_Scope.setName(myForm.getName());
            dl_Scope.setContents(myForm.getContents());

            try {

                // Runs before store on the same connection, so any change it makes to dl_Scope is
                // what gets stored.
                executeGuiStorage (connection,request,response,dl_Scope,myForm);


                dl_Scope.store(connection);

                executeGuiPostStorage (connection,request,response,dl_Scope,myForm);

                connection.commit();

                forward = "success";

                // Set only after commit. The "" + form turns a null name into the text "null".
                request.setAttribute("Name", "" + dl_Scope.getName());

                request.setAttribute("___refreshTree", "true");


            }
            catch (Exception e) {

                if (connection != null) {
                    try {
                        // A failed rollback is ignored so the original exception's message is
                        // still the one shown.
                        connection.rollback();
                    }
                    catch (SQLException e2) {
                        //ignore
                    }
                }

                forward = "error";

                //store the action url in case we need to display the exception message
                request.setAttribute("ERROR_ACTION", request.getRequestURI());

                //put the error message inside request scope so the error page can display it
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");

                String msg = e.getMessage();

                if (msg == null) {
                    // getMessage() may return null, and the literal keeps the replace below from
                    // failing.
                    msg = "null";
                }

                //format the exception message so it can be displayed in a JSP file
                msg = msg.replace('\n',' ');

                //put the exception message inside request scope so the error page can display it
                request.setAttribute("EXCEPTION_MESSAGE", msg);

            }

        }
        catch (SQLException e) {

            // Reached when getConnection or setAutoCommit fails, before the inner try is entered.
            forward = "error";

            //store the action url in case we need to display the exception message
            request.setAttribute("ERROR_ACTION", request.getRequestURI());

            //put the error message inside request scope so the error page can display it
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");

            //format the exception message so it can be displayed in a JSP file
            String msg = e.getMessage();

            if (msg == null) {
                msg = "null";
            }

            msg = msg.replace('\n',' ');

            //put the exception message inside request scope so the error page can display it
            request.setAttribute("EXCEPTION_MESSAGE", msg);

        }
        finally {
            try {
                // Close errors are ignored so they cannot replace the forward already chosen.
                if (connection != null) connection.close();
            }
            catch (Exception e2) {
                //ignore
            }
        }

        return mapping.findForward(forward);

    }
    /**
     * Empty hook. Code placed here must leave commit and close to execute, and anything it throws
     * rolls back and forwards to "error".
     */
    public void executeGuiStorage (Connection connection, HttpServletRequest request, HttpServletResponse response, DL_Scope dl_Scope, DL_ScopeForm myForm) throws Exception {

        //Put an implementation here

    }
    /**
     * Empty hook run after store, inside the same uncommitted transaction, so it sees the stored
     * row.
     */
    public void executeGuiPostStorage (Connection connection, HttpServletRequest request, HttpServletResponse response, DL_Scope dl_Scope, DL_ScopeForm myForm) throws Exception {

        //Put an implementation here

    }

}
