/*
 * Handles a Struts form post that creates one DL_ExecutionState from the state name and
 * description entered in the form. A session with a "user" attribute and a resolvable "datasource"
 * parameter are required first; missing either one returns "nullSession" or "failure" with a
 * message key in the request. The object is filled, then passed through executeGuiStorage, store
 * and executeGuiPostStorage on a single manual-commit connection. It is committed only if all
 * three complete, and any exception among them rolls back and forwards to "error". The connection
 * is closed in the finally block whatever the outcome.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_ExecutionState;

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

public class CreationCommitDL_ExecutionStateAction extends Action implements DL_ExecutionStateConstants
{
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
        // The mapping must supply a DL_ExecutionStateForm; the cast fails otherwise, before any
        // database work.
        DL_ExecutionStateForm mapForm = (DL_ExecutionStateForm) form;
        getResources(request);
        String datasource = request.getParameter("datasource");
        if(datasource == null || datasource.equals("")){
            forward = mapping.findForward("failure");
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            return forward;
        }
        // Null here means the parameter named no datasource that InventoryTreeServlet knows, which
        // gets its own message key.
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
            // Auto-commit off groups store and both hooks into one transaction that either commits
            // together or is rolled back together.
            con.setAutoCommit(false);

            DL_ExecutionState stateobj = new DL_ExecutionState();

            // Both values are copied as-is with no checks in this action, so null or empty text
            // reaches store unchanged.
            stateobj.setStatename(mapForm.getStatename());

            stateobj.setStatedescription(mapForm.getStatedescription());

            // input values stored inside the object. GUI specifix test
            // should be done here (throw Exception like ParseException)
            try
            {
                // The pre-storage hook can reject the object by throwing, which prevents store and
                // triggers the rollback.
                executeGuiStorage( con, request, response, stateobj, mapForm );

                stateobj.store(con);

                // to execute some more query independant of the insert but
                // link this (MANY2MANY, compounds etc ....)
                executeGuiPostStorage( con, request, response, stateobj, mapForm );

                // Nothing is committed until the post-storage hook returns normally.
                con.commit();
                // A null state name is exposed as the text "null" because of the concatenation
                // with "".
                request.setAttribute("StateName", "" + stateobj.getStatename());
                request.setAttribute("___refreshTree", "true");
                forward = mapping.findForward("success");
            }
            catch( Exception e ) // SQL and other runtime exception
            {
                try
                {
                    // Rollback failures are dropped so the store error remains the reported one.
                    if (con != null) con.rollback();
                }
                catch( SQLException e2 )
                {
                }

                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                // A missing message becomes "null", and newlines are flattened to spaces before
                // the message is placed in the request.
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
            // Only SQLExceptions raised before the inner try arrive here, such as a failed
            // getConnection or setAutoCommit; String.valueOf turns a null message into "null".
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
            forward = mapping.findForward("error");
        }
        finally
        {
            try
            {
                // Exceptions from close are ignored so the chosen forward is still returned.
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
                                          HttpServletResponse response, DL_ExecutionState dlData, DL_ExecutionStateForm mapForm )
           throws Exception
            {
            }

           // to execute some more query independant of the insert but
           // link this (MANY2MANY, compounds etc ....)
           public void executeGuiPostStorage( Connection con,  HttpServletRequest request,
                                              HttpServletResponse response, DL_ExecutionState dlData, DL_ExecutionStateForm mapForm )
           throws Exception
           {
           }
}
