package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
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

/**
 * Struts action that writes an edited WorkorderURL back to the database. It refuses the write when
 * the posted __HASH_CODE matches no hash of the row as it is now.
 */
public class UpdateCommitWorkorderURLAction extends Action implements WorkorderURLConstants {

    public ActionForward execute(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, ServletException, ParseException, Exception {

        // With no session or no "user" attribute, nothing is read or written and the "nullSession"
        // forward is used.
        if (request.getSession() ==null || request.getSession().getAttribute("user") ==null){
            return mapping.findForward ("nullSession");
        }

        String forward = "failure";
        Connection conn = null;

        String pk = request.getParameter("_pk_");
        String hashCode = request.getParameter("__HASH_CODE");

        try
        {
            WorkorderURLForm theForm = (WorkorderURLForm) form;

            getResources(request);

            String dsName = request.getParameter("datasource");
            if(dsName == null || dsName.equals(""))
            {
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");

                return mapping.findForward ("failure");
            }

            DataSource ds = InventoryTreeServlet.getDatasource(dsName);
            if (ds == null)
            {
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

                return mapping.findForward ("failure");
            }

            try
            {
                conn = ds.getConnection();

                // Disable auto-commit to make sure we can rollback should sub classes fail
                conn.setAutoCommit (false);
                // A non-empty _pk_ request parameter wins. Otherwise the key is taken from the
                // form's wodistributionid field.
                if(pk != null && !pk.equals(""))
                {
                }
                else
                {
                    pk = theForm.getWodistributionid();
                }
                WorkorderURL obj = WorkorderURL.findByPrimaryKey(conn,pk);
                int hc = ActivatorUtils.calculateHashValue (obj);
                int hc1 = 0;

                // Get the hash code from the object
                hc1 = ActivatorUtils.calculateHashValue (obj);
                // The posted hash was taken when the edit form was built. A mismatch means the
                // stored row changed since then, so nothing is written and "error" is returned.
                if(obj != null && Integer.parseInt(hashCode) != hc && Integer.parseInt(hashCode) != hc1)
                {
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");

                    return mapping.findForward ("error");
                }

                if(obj != null)
                {
                    //_pk_wodistributionid
                    if (theForm.getWodistributionid() == null || theForm.getWodistributionid().equals(""))
                    {
                        // An empty form value stores 0 rather than failing the parse.
                        obj.setWodistributionid(0);
                    }
                    else
                    {
                        // The default-locale NumberFormat accepts grouping, and longValue drops
                        // any fraction. In an English locale, "1,234.7" is stored as 1234. A
                        // non-numeric value throws ParseException out of execute before anything
                        // is written.
                        obj.setWodistributionid(NumberFormat.getInstance().parse(theForm.getWodistributionid()).longValue());
                    }
                    obj.setWebserver(theForm.getWebserver());
                    obj.setEmail(theForm.getEmail());
                    obj.setLocation(theForm.getLocation());
                    obj.setRegion(theForm.getRegion());


                    // Call user defined method of sub class
                    try
                    {
                        // Order matters: this hook can still change obj before update, and the
                        // post hook runs after update but before commit. An exception from either
                        // hook or from update rolls everything back.
                        executeGuiUpdate(conn, request, response, obj, (WorkorderURLForm) form);

                        // Do the inventory object update
                        obj.update(conn);

                        executeGuiPostUpdate (conn, request, response, obj, (WorkorderURLForm) form);

                        // All seems OK, commit the changes
                        conn.commit ();
                    }
                    catch (Exception e)
                    {
                        // Roll back changes
                        if (conn != null)
                        {
                            try
                            {
                                // A failing rollback is ignored so that the original exception is
                                // the one reported.
                                conn.rollback ();
                            }
                            catch (SQLException e1)
                            {
                            }
                        }

                        request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                        request.setAttribute ("ERROR_MESSAGE", "jsp.sql.store.error");

                        String message = e.getMessage();
                        if (message == null)
                            message = "null";
                        // A null message is shown as the text "null", and newlines are flattened
                        // to spaces.
                        request.setAttribute ("EXCEPTION_MESSAGE", message.replace('\n', ' '));

                        return mapping.findForward ("error");
                    }
                    // Save the id of the stored inventory object
                    request.setAttribute("WODistributionID", ""+obj.getWodistributionid ());

                    // Store this attribute to trigger a refresh of the inventory tree
                    request.setAttribute ("___refreshTree", "true");

                    forward = "success";
                }
                else
                {
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");

                    return mapping.findForward ("not-found");
                }
            }
            catch (SQLException e)
            {
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "jsp.sql.update.error");
                request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(e.getMessage ()).replace ('\n', ' '));

                forward = "error";
            }
        }
        finally
        {
            // Cleanup JDBC resources
            if (conn != null)
            {
                try
                {
                    conn.close ();
                }
                catch (Exception e1)
                {
                }
            }
        }

        // Only "success" or "error" (from a SQLException) arrive here. Early returns skip this
        // line, but the finally block still closes the connection.
        return mapping.findForward(forward);
    }

    /**
     * Called after the form values are copied to the object and before the object is stored.
     * Place code in this method to extend the update code
     * @param conn - The JDBC database connection
     * @param request
     * @param response
     * @param obj - The inventory object to update
     * @param theForm - The submitted form
     * @throws Exception
     */
    public void executeGuiUpdate (Connection conn, HttpServletRequest request, HttpServletResponse response, WorkorderURL obj, WorkorderURLForm theForm) throws Exception
    {
    }

    /**
     * Called after the object has been stored and before the changes are committed.
     * Place code in this method to extend the update code
     * @param conn - The JDBC database connection
     * @param request
     * @param response
     * @param obj - The inventory object that was updated
     * @param theForm - The submitted form
     * @throws Exception
     */
    public void executeGuiPostUpdate (Connection conn, HttpServletRequest request, HttpServletResponse response, WorkorderURL obj, WorkorderURLForm theForm) throws Exception
    {
    }
}
