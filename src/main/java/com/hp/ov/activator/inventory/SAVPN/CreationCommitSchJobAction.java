package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.SchJob;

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
 * Struts action that builds a SchJob from the form's router id and stores it in one transaction.
 * Subclasses can add work before and after storage by overriding the two hook methods.
 */
public class CreationCommitSchJobAction extends Action implements SchJobConstants{
    
    /**
     * Forwards "nullSession" without a logged-in user, "failure" when the datasource name is empty
     * or unknown, "error" when storing fails, and otherwise "success" with RouterID set in the
     * request.
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) 
        throws IOException, ServletException, ParseException, Exception 
        {
            if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
                return (mapping.findForward("nullSession"));

            String forwardName = "failure";
            Connection connection = null;
            SchJobForm schJobForm = null;

            try {
                // =============== INITIALIZATION =============== //
                // Get values
                schJobForm = (SchJobForm) form;            
                getResources(request);

                // ================ GET DATASOURCE =================== //
                // Get datasource name from request
                String datasourceName = request.getParameter("datasource");

                // If no datasource selected, error and exit
                if ((datasourceName == null) || (datasourceName.equals("")))
                {
                    forwardName = "failure";
                    request.setAttribute("ERROR_ACTION",
                                         request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",
                                         "datasource.empty.errorMessage");
                    return (mapping.findForward(forwardName));
                }

                // Get datasource object from name
                DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);

                if (datasource != null)
                {
                    // Get connection from datasource
                    connection = datasource.getConnection();
                    // Set autoCommit flag to false (important)
                    connection.setAutoCommit(false);

                    // Create SchJob object
                    SchJob schJob = new SchJob();

                    schJob.setRouterid(schJobForm.getRouterid());


                    // Any exception from the hooks, the store or the commit rolls the transaction
                    // back and forwards to "error". A null message is shown as "null", and
                    // newlines in the message become spaces.
                    try
                    {
                        // GUI developper can defined operations to do before storage
                        // Method is empty by default so the developper has to overwrite it
                        executeGuiStorage(connection, request, response, schJob, schJobForm);

                        // Store the SchJob object in the database
                        schJob.store(connection);
                        // GUI developper can defined operations to do after storage
                        // Method is empty by default so the developper has to overwrite it
                        executeGuiPostStorage(connection, request, response, schJob, schJobForm);

                        // Implicite commit if all the operations to do after storage succeed ...
                        connection.commit();

                        // Notify success the success to the user and update request scope attributes (RouterID and refreshTree flag)
                        forwardName = "success";
                        // Concatenating with "" turns a null router id into the text "null".
                        request.setAttribute("RouterID", "" + schJob.getRouterid());
                        request.setAttribute("___refreshTree","true");
                    }
                    catch(Exception e)
                    {
                        // Rollback if an error occurs and update request scope attributes
                        if (connection != null)
                            try
                            {
                                connection.rollback();
                            }
                            catch(SQLException ex){}

                        request.setAttribute("ERROR_ACTION",request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
                        String exception = e.getMessage();
                        if (exception == null)
                            exception = "null";
                        request.setAttribute("EXCEPTION_MESSAGE",exception.replace('\n',' '));
                        forwardName = "error";
                    }
                }
                else
                {
                    forwardName = "failure";
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                }
            }
            // SQLException handling
            catch(SQLException e)
            {
                // Catches SQLException thrown outside the inner block, such as from getConnection
                // or setAutoCommit. Nothing has been stored at that point.
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
                request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' '));
                forwardName = "error";
            }
            finally
            {
                // Close connection if necessary
                if (connection != null)
                    try{ connection.close(); } catch(Exception ex){}
            }

            return mapping.findForward(forwardName);
    }

    /**
     * Empty hook run inside the transaction before store. Throwing here skips the store and rolls
     * back.
     */
    public void executeGuiStorage(Connection conn,
                                  HttpServletRequest request,
                                  HttpServletResponse response,
                                  SchJob schJob,
                                  SchJobForm schJobForm)
    throws Exception
    {
    }

    /**
     * Empty hook run after store but before commit. Throwing here rolls back the row just stored.
     */
    public void executeGuiPostStorage(Connection conn,
                                      HttpServletRequest request,
                                      HttpServletResponse response,
                                      SchJob schJob,
                                      SchJobForm schJobForm)
    throws Exception
    {
    }

}
