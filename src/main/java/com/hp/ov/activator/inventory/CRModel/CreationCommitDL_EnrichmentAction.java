/*
 * Handles a Struts form post that creates one DL_Enrichment record. The request needs a session
 * holding a "user" attribute and a "datasource" parameter that InventoryTreeServlet can resolve;
 * otherwise it forwards to "nullSession" or "failure" with an error key in the request. On a
 * connection with auto-commit off, form values are copied onto a new DL_Enrichment. The
 * executeGuiStorage hook, store and the executeGuiPostStorage hook then run in that order, and the
 * transaction is committed only after all three succeed. A failure in that sequence rolls back and
 * forwards to "error", and the finally block closes any connection that was opened.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Enrichment;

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

public class CreationCommitDL_EnrichmentAction extends Action implements DL_EnrichmentConstants
{
    /**
     * The forward name returned (nullSession, failure, success or error) selects the next page.
     * Error details travel as the request attributes ERROR_ACTION and ERROR_MESSAGE, plus
     * EXCEPTION_MESSAGE for database failures.
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException, ServletException, ParseException, Exception
    {

        // Requires a valid session.
        if ( (request.getSession() == null) || (request.getSession().getAttribute("user") == null) )
         {
          return mapping.findForward("nullSession");
         }

        ActionForward forward = mapping.findForward( "success" );
        Connection con = null;
        DataSource ds = null;
        // The cast assumes the mapping supplies a DL_EnrichmentForm; any other form type throws
        // ClassCastException here, before a connection is opened.
        DL_EnrichmentForm mapForm = (DL_EnrichmentForm) form;
        getResources(request);
        String datasource = request.getParameter("datasource");
        if(datasource == null || datasource.equals("")){
            forward = mapping.findForward("failure");
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            return forward;
        }
        // A parameter that is present but names no known datasource yields null here, and is
        // reported with a different message key than a missing parameter.
        ds = InventoryTreeServlet.getDatasource(datasource);
        if(ds == null){
            forward = mapping.findForward("failure");
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            return forward;
        }
        try
        {
            con = ds.getConnection();
            // With auto-commit off, both hooks and store share one transaction, so the rollback
            // below undoes whatever any of them wrote.
            con.setAutoCommit(false);

            DL_Enrichment enrichment = new DL_Enrichment();

            enrichment.setName(mapForm.getName());

            // A null or empty precedence becomes 0. Otherwise the default-locale NumberFormat
            // parses the text and intValue truncates it, so "7" gives 7 and "2.9" gives 2. Parsing
            // stops at the first unusable character, so "5x" gives 5. Text with no leading number
            // throws ParseException, which is outside the inner try and is not a SQLException, so
            // it leaves execute once the finally block has closed the connection.
            if ( (mapForm.getPrecedence() == null) || (mapForm.getPrecedence().equals("")) )
                    enrichment.setPrecedence(0);
            else
                    enrichment.setPrecedence(NumberFormat.getInstance().parse(mapForm.getPrecedence()).intValue());
            enrichment.setContents(mapForm.getContents());

            // input values stored inside the object. GUI specifix test
            // should be done here (throw Exception like ParseException)
            try
            {
                // The hook runs before store so an override can check or adjust the object. An
                // exception here skips store and goes straight to rollback.
                executeGuiStorage( con, request, response, enrichment, mapForm );

                enrichment.store(con);

                // to execute some more query independant of the insert but
                // link this (MANY2MANY, compounds etc ....)
                executeGuiPostStorage( con, request, response, enrichment, mapForm );

                // The commit comes after the post-storage hook, so a failure in that hook also
                // discards the stored record.
                con.commit();
                // Concatenating with "" turns a null name into the text "null" instead of
                // throwing.
                request.setAttribute("Name", "" + enrichment.getName());
                request.setAttribute("___refreshTree", "true");
                forward = mapping.findForward("success");
            }
            catch( Exception e ) // SQL and other runtime exception
            {
                try
                {
                    // A failing rollback is ignored so that the original exception's message is
                    // still the one reported.
                    if (con != null) con.rollback();
                }
                catch( SQLException e2 )
                {
                }

                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                // An exception with no message is reported as the literal "null". Newlines become
                // spaces so the text fits on one line.
                String msg = e.getMessage();
                if( msg == null )
                {
                    msg = "null";
                }
                msg = msg.replace('\n',' ');
                request.setAttribute("EXCEPTION_MESSAGE", msg);
                forward = mapping.findForward("error");
            }
            
        }
        catch (SQLException e)
        {
            // Reached only by a SQLException thrown before the inner try, such as from
            // getConnection or setAutoCommit. String.valueOf gives "null" for a missing message,
            // the same as the inner handler.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
            forward = mapping.findForward("error");
        }
        finally
        {
            try
            {
                // Close errors are swallowed so they cannot replace the forward that was already
                // chosen.
                if (con != null) con.close();
            }
            catch (Exception ex)
            {
            }
        }
        return forward;
  }

           // input values stored inside the object. GUI specifix test
           // should be done here (throw Exception like ParseException)
           public void executeGuiStorage( Connection con,  HttpServletRequest request,
                                          HttpServletResponse response, DL_Enrichment dlData, DL_EnrichmentForm mapForm )
           throws Exception
            {
            }

           // to execute some more query independant of the insert but
           // link this (MANY2MANY, compounds etc ....)
           public void executeGuiPostStorage( Connection con,  HttpServletRequest request,
                                              HttpServletResponse response, DL_Enrichment dlData, DL_EnrichmentForm mapForm )
           throws Exception
           {
           }
}
