package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.SchedulingPolicy;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that builds a SchedulingPolicy from form text, parsing the starting time and the
 * three numeric fields, and stores it in one transaction with hooks before and after storage.
 */
public class CreationCommitSchedulingPolicyAction extends Action implements SchedulingPolicyConstants{
    
    /**
     * Forwards "nullSession" without a user, "failure" for a missing datasource or a badly
     * formatted starting time, "error" when storing fails, and otherwise "success" with
     * SchedulingPolicyName set.
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) 
        throws IOException, ServletException, ParseException, Exception 
        {
            if ((request.getSession() == null) 
                    || (request.getSession().getAttribute("user") == null))
                return (mapping.findForward("nullSession"));

            // Created per request, so the non-thread-safe formatter is never shared. It is made
            // strict, so a day of 32 fails instead of rolling into the next month.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
            simpleDateFormat.setLenient(false);

            String forwardName = "failure";
            Connection connection = null;
            SchedulingPolicyForm schedulingPolicyForm = null;

            try {
                // =============== INITIALIZATION =============== //
                // Get values
                schedulingPolicyForm = (SchedulingPolicyForm) form;            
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

                    // Create SchedulingPolicy object
                    SchedulingPolicy schedulingPolicy = new SchedulingPolicy();

                    schedulingPolicy.setSchedulingpolicyname(schedulingPolicyForm.getSchedulingpolicyname());
                    ////////////// STARTINGTIME
                    if(!schedulingPolicyForm.getStartingtime().equals("")){
                        try
                        {
                            schedulingPolicy.setStartingtime(
                                                             simpleDateFormat.parse(schedulingPolicyForm.getStartingtime()));
                        }catch(Exception e)
                        {
                            forwardName = "failure";
                            
                            // No specific jsp page
                            request.setAttribute("ERROR_ACTION",request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE","startingtime.error.format");
                            return (mapping.findForward(forwardName));
                        }
                    }else{
                        schedulingPolicy.setStartingtime("");
                    }
                    ///////// PERIODICITY
                    if(schedulingPolicyForm.getPeriodicity() != null && !"".equals(schedulingPolicyForm.getPeriodicity())){
                        // NumberFormat uses the default locale and reads the longest numeric
                        // prefix. In an English locale "1,500" gives 1500, "12abc" gives 12 and
                        // "2.7" truncates to 2. Text with no leading number throws ParseException,
                        // which forwards to "error". A null or empty field stores 0.
                        schedulingPolicy.setPeriodicity(NumberFormat.getInstance().parse(schedulingPolicyForm.getPeriodicity()).intValue());
                    }
                    else{
                        schedulingPolicy.setPeriodicity(0);
                    }
                    ///////// REFRESHINTERVAL
                    if(schedulingPolicyForm.getRefreshinterval() != null && !"".equals(schedulingPolicyForm.getRefreshinterval())){
                        // Parsed by the same rules as periodicity, and blank also means 0.
                        schedulingPolicy.setRefreshinterval(NumberFormat.getInstance().parse(schedulingPolicyForm.getRefreshinterval()).intValue());
                    }
                    else{
                        schedulingPolicy.setRefreshinterval(0);
                    }
                    /////////// BACKUPSNUMBER
                    if(schedulingPolicyForm.getBackupsnumber() != null && !"".equals(schedulingPolicyForm.getBackupsnumber())){
                        // Parsed by the same rules as periodicity, and blank also means 0.
                        schedulingPolicy.setBackupsnumber(NumberFormat.getInstance().parse(schedulingPolicyForm.getBackupsnumber()).intValue());
                    }
                    else{
                        schedulingPolicy.setBackupsnumber(0);
                    }


                    // Any exception from the hooks, the store or the commit rolls back and
                    // forwards to "error", with newlines in the message turned into spaces.
                    try
                    {
                        // GUI developper can defined operations to do before storage
                        // Method is empty by default so the developper has to overwrite it
                        executeGuiStorage(connection, request, response, schedulingPolicy, schedulingPolicyForm);

                        // Store the SchedulingPolicy object in the database
                        schedulingPolicy.store(connection);
                        // GUI developper can defined operations to do after storage
                        // Method is empty by default so the developper has to overwrite it
                        executeGuiPostStorage(connection, request, response, schedulingPolicy, schedulingPolicyForm);

                        // Implicite commit if all the operations to do after storage succeed ...
                        connection.commit();

                        // Notify success the success to the user and update request scope attributes (SchedulingPolicyName and refreshTree flag)
                        forwardName = "success";
                        // Concatenating with "" shows a null name as "null".
                        request.setAttribute("SchedulingPolicyName", "" + schedulingPolicy.getSchedulingpolicyname());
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
                // Catches SQLException from opening or configuring the connection, before any
                // store is attempted.
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
                request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' '));
                forwardName = "error";
            }
            catch(ParseException e)
            {
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
                request.setAttribute("EXCEPTION_MESSAGE",""+e.getMessage());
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
     * Empty hook run inside the transaction before store. Throwing here aborts storage and rolls
     * back.
     */
    public void executeGuiStorage(Connection conn,
                                  HttpServletRequest request,
                                  HttpServletResponse response,
                                  SchedulingPolicy schedulingPolicy,
                                  SchedulingPolicyForm schedulingPolicyForm)
    throws Exception
    {
    }

    /**
     * Empty hook run after store and before commit. Throwing here rolls back the stored policy.
     */
    public void executeGuiPostStorage(Connection conn,
                                      HttpServletRequest request,
                                      HttpServletResponse response,
                                      SchedulingPolicy schedulingPolicy,
                                      SchedulingPolicyForm schedulingPolicyForm)
    throws Exception
    {
    }

}
