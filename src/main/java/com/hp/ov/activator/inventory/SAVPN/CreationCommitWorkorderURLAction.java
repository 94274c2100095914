/*
 * Handles the commit step of creating a WorkorderURL record. For a logged-in user it resolves the
 * requested datasource and turns the form's distribution id text into a long. It also copies
 * webserver, email, location and region into a new WorkorderURL, then stores it in one transaction
 * with an overridable hook before and after the store. The returned forward name ("success",
 * "error", "failure" or "nullSession") selects the next page, and failure details travel as
 * request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.WorkorderURL;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitWorkorderURLAction extends Action implements WorkorderURLConstants {
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                  HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException, Exception
    {
        // Without a "user" attribute in the session nothing is parsed or stored, and the method
        // returns the "nullSession" forward at the bottom.
        if ((request.getSession() != null)
                && (request.getSession().getAttribute("user") != null)) { // make sure that the logged user is passed around

        // Starts as "failure" and each exit branch overwrites it. The finally block leaves it
        // alone, so the last branch taken decides the forward.
        String forward = "failure";
        Connection connection = null;
        try /* global semantical exception catch statement */
        {
            // The mapping must supply a WorkorderURLForm. Another type throws ClassCastException,
            // which no catch here handles, so it propagates out of execute.
            WorkorderURLForm myForm = (WorkorderURLForm)form;
            getResources(request);

            // information from DatasourceForm
            String dsName = request.getParameter("datasource");
            // Null and empty names both end here. The finally block still runs on this return,
            // with connection still null.
            if ((dsName == null) || (dsName.equals("")))
            {
                forward = "failure";
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            DataSource ds = InventoryTreeServlet.getDatasource(dsName);
            if (ds == null)
            {
                forward = "failure";
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                return mapping.findForward(forward);
            }
            connection = ds.getConnection();
            // With auto-commit off, the hooks and the store below are committed together or rolled
            // back together.
            connection.setAutoCommit(false);

            WorkorderURL myDAO = new WorkorderURL();  // creating the DAO

            // ############################ the DAO wodistributionid
            // an empty value is stored as 0; an unparsable one aborts the request
            String wodistributionid = null;
            wodistributionid = myForm.getWodistributionid();
            if ((wodistributionid == null) || (wodistributionid.equals("")))
            {
                myDAO.setWodistributionid(0L);
            }
            else
            {
                // NumberFormat.getInstance follows the default locale and parses the longest valid
                // leading text. With ',' grouping and '.' decimals, "1,234" gives 1234, "12abc"
                // gives 12, and "12.7" gives 12 because longValue truncates. Text with no numeric
                // start throws ParseException outside the inner try, so the request ends with no
                // rollback and no error attributes, though finally still closes the connection.
                myDAO.setWodistributionid(NumberFormat.getInstance().parse(wodistributionid).longValue());
            }

            // ############################ the DAO webserver
            myDAO.setWebserver(myForm.getWebserver());

            // ############################ the DAO email
            myDAO.setEmail(myForm.getEmail());

            // ############################ the DAO location
            myDAO.setLocation(myForm.getLocation());

            // ############################ the DAO region
            myDAO.setRegion(myForm.getRegion());

            String message = "unknown";

            try // other exception may be thrown
            {
                // executeGuiStorage can still change the DAO before store writes it.
                // executeGuiPostStorage runs before commit, so its database work shares this
                // transaction.
                executeGuiStorage(connection, request, response, myDAO, myForm);
                myDAO.store(connection);
                executeGuiPostStorage(connection, request, response, myDAO, myForm);
                connection.commit();
                // The id is read back from the DAO after commit, so it shows the value held once
                // store and both hooks have run. With an empty form field and nothing changing it,
                // that value is "0".
                request.setAttribute("WODistributionID",""+myDAO.getWodistributionid());
                request.setAttribute("___refreshTree","true");
                forward = "success";
            }
            catch (Exception e)
            {
                // Any exception from a hook, store or commit causes a rollback. A rollback failure
                // is swallowed so the original message is still the one reported.
                if (connection != null) try { connection.rollback(); } catch (SQLException e1) { }
                forward = "error";
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
                message = e.getMessage();
                // A null message becomes the text "null" so replace cannot throw. Newlines are
                // flattened to spaces for display on the error page.
                if (message == null) message = "null";
                request.setAttribute("EXCEPTION_MESSAGE",message.replace('\n',' '));
            }
        }
        catch (SQLException e)
        {
            // Covers failure to get the connection or to turn off auto-commit. String.valueOf maps
            // a null message to "null".
            forward = "error";
            request.setAttribute("ERROR_ACTION",request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' '));
        }
        finally
        {
            try
            {
                // Closes the connection on every exit from the try, including a ParseException
                // from the id conversion. Errors from close are ignored.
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
    public void executeGuiStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, WorkorderURL myDAO, WorkorderURLForm myForm)    throws Exception
    {
    }

    /**
     * hook for additional processing,
     * executed just after DAO storing
     **/
    public void executeGuiPostStorage(Connection connection, HttpServletRequest request, HttpServletResponse response, WorkorderURL myDAO, WorkorderURLForm myForm)    throws Exception
    {
    }

}
