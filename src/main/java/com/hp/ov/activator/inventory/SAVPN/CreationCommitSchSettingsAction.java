package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.SchSettings;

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
 * Struts action that builds a SchSettings entry from the form's key and value and stores it in one
 * transaction. The two hook methods are the extension points around storage.
 */
public class CreationCommitSchSettingsAction extends Action implements SchSettingsConstants{
    
    /**
     * Forwards "nullSession" without a logged-in user, "failure" when the datasource name is empty
     * or does not resolve, "error" when storing fails, and otherwise "success" with the key set in
     * the request.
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
            SchSettingsForm schSettingsForm = null;

            try {
                // =============== INITIALIZATION =============== //
                // Get values
                schSettingsForm = (SchSettingsForm) form;            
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

                    // Create SchSettings object
                    SchSettings schSettings = new SchSettings();

                    // Key and value are copied as given. No check is made here for an empty key or
                    // an existing entry.
                    schSettings.setKey(schSettingsForm.getKey());
                    schSettings.setValue(schSettingsForm.getValue());


                    // Any exception in the hooks, the store or the commit leads to a rollback and
                    // the "error" forward. The message is put on one line by replacing newlines
                    // with spaces.
                    try
                    {
                        // GUI developper can defined operations to do before storage
                        // Method is empty by default so the developper has to overwrite it
                        executeGuiStorage(connection, request, response, schSettings, schSettingsForm);

                        // Store the SchSettings object in the database
                        schSettings.store(connection);
                        // GUI developper can defined operations to do after storage
                        // Method is empty by default so the developper has to overwrite it
                        executeGuiPostStorage(connection, request, response, schSettings, schSettingsForm);

                        // Implicite commit if all the operations to do after storage succeed ...
                        connection.commit();

                        // Notify success the success to the user and update request scope attributes (key and refreshTree flag)
                        forwardName = "success";
                        // Concatenating with "" shows a null key as "null".
                        request.setAttribute("key", "" + schSettings.getKey());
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
                // Reached for SQLException raised before the inner try, such as while opening the
                // connection, so there is nothing to roll back.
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
     * Empty hook called inside the transaction before store. An exception here prevents storage
     * and rolls back.
     */
    public void executeGuiStorage(Connection conn,
                                  HttpServletRequest request,
                                  HttpServletResponse response,
                                  SchSettings schSettings,
                                  SchSettingsForm schSettingsForm)
    throws Exception
    {
    }

    /**
     * Empty hook called after store and before commit. An exception here undoes the stored entry.
     */
    public void executeGuiPostStorage(Connection conn,
                                      HttpServletRequest request,
                                      HttpServletResponse response,
                                      SchSettings schSettings,
                                      SchSettingsForm schSettingsForm)
    throws Exception
    {
    }

}
