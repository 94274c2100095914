/*
 * Handles the commit step of creating a Wo_Dist record. For a logged-in user it resolves the
 * requested datasource and copies manual, email and webserver from the submitted Wo_DistForm into
 * a new Wo_Dist. It then stores the record in one transaction, with an overridable hook just
 * before and just after the store. The returned forward name ("success", "error", "failure" or
 * "nullSession") picks the next page, and failure details are left as request attributes for that
 * page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Wo_Dist;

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

public class CreationCommitWo_DistAction extends Action implements Wo_DistConstants {
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                  HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException, Exception
    {
        // Without a "user" attribute nothing is read or written, and the request goes straight to
        // the "nullSession" forward at the end of the method.
        if ((request.getSession() != null)
                && (request.getSession().getAttribute("user") != null)) { // make sure that the logged user is passed around

        // Starts as "failure" and each exit path overwrites it. The finally block never touches
        // it, so the last branch taken decides what findForward receives.
        String forward = "failure";
        Connection connection = null;
        try /* global semantical exception catch statement */
        {
            // The cast needs the mapping to bind a Wo_DistForm. Any other form type throws
            // ClassCastException, which the SQLException catch does not handle, so it leaves
            // execute.
            Wo_DistForm myForm = (Wo_DistForm)form;
            getResources(request);

            // information from DatasourceForm
            String dsName = request.getParameter("datasource");
            // A missing parameter and an empty one both end here. Returning from inside the try
            // still runs the finally block, which finds connection still null.
            if ((dsName == null) || (dsName.equals("")))
            {
                forward = "failure";
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            // A non-empty name that InventoryTreeServlet cannot resolve yields null and gets its
            // own message key, separate from the empty-name case.
            DataSource ds = InventoryTreeServlet.getDatasource(dsName);
            if (ds == null)
            {
                forward = "failure";
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                return mapping.findForward(forward);
            }
            connection = ds.getConnection();
            // Auto-commit is off so that the pre-storage hook, the store and the post-storage hook
            // either all take effect at the commit below or are all undone by the rollback.
            connection.setAutoCommit(false);

            Wo_Dist myDAO = new Wo_Dist();  // creating the DAO

            // ############################ the DAO manual
            myDAO.setManual(myForm.getManual());

            // ############################ the DAO email
            myDAO.setEmail(myForm.getEmail());

            // ############################ the DAO webserver
            myDAO.setWebserver(myForm.getWebserver());

            // Holds the exception text shown on the error page; only the catch below reads it.
            String message = "unknown";

            try // other exception may be thrown
            {
                // The order matters. executeGuiStorage can still adjust the DAO before store
                // writes it, and executeGuiPostStorage runs before commit, so its database work
                // joins the same transaction.
                executeGuiStorage(connection, request, response, myDAO, myForm);
                myDAO.store(connection);
                executeGuiPostStorage(connection, request, response, myDAO, myForm);
                connection.commit();
                // These attributes are set only after commit returns. If commit fails, control
                // lands in the catch with none of them set.
                request.setAttribute("Manual",""+myDAO.getManual());
                request.setAttribute("___refreshTree","true");
                forward = "success";
            }
            catch (Exception e)
            {
                // Any exception, from a hook, store or commit, triggers a rollback. A failing
                // rollback is swallowed, so the original exception's message is the one reported.
                if (connection != null) try { connection.rollback(); } catch (SQLException e1) { }
                forward = "error";
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
                message = e.getMessage();
                // getMessage may return null, and the text "null" keeps replace from throwing.
                // Newlines become spaces, so "a\nb" is shown as "a b".
                if (message == null) message = "null";
                request.setAttribute("EXCEPTION_MESSAGE",message.replace('\n',' '));
            }
        }
        catch (SQLException e)
        {
            // Reached when getting the connection or turning off auto-commit fails, because the
            // store path has its own catch. String.valueOf turns a null message into "null".
            forward = "error";
            request.setAttribute("ERROR_ACTION",request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' '));
        }
        finally
        {
            try
            {
                // Runs on every way out of the try, including the early datasource returns. Close
                // errors are ignored so they cannot replace the forward already chosen.
                if (connection != null)
                    connection.close();
            }
            catch (Exception e) { } // ignore
        }

            return mapping.findForward(forward);
        } // session test if statement
        return mapping.findForward("nullSession");

    } // execute

    /**
     * hook for additional processing,
     * executed just before DAO storing
     **/
    public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Wo_Dist myDAO, Wo_DistForm myForm)    throws Exception
    {
    }

    /**
     * hook for additional processing,
     * executed just after DAO storing
     **/
    public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, Wo_Dist myDAO, Wo_DistForm myForm)    throws Exception
    {
    }

}
