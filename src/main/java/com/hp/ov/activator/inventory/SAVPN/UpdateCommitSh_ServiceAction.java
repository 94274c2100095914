/*
 * Saves edits to an existing Sh_Service record submitted through a Struts form, covering the
 * customer, name, dates, state, type, contact and comments. After checking for a logged-in user
 * and resolving the named datasource through InventoryTreeServlet, it opens a connection with
 * auto-commit off and loads the service by primary key. The posted hash must equal the stored
 * record's hash before anything changes. The form values are then copied onto the record and the
 * two hooks and the update run as one transaction, committed together or rolled back together. The
 * result is returned as a forward name with request attributes for the page that follows.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_Service;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitSh_ServiceAction extends Action implements Sh_ServiceConstants
{

    /**
     * Possible forwards are "nullSession", "failure" when the datasource is absent or unresolved,
     * "error" for a hash mismatch or failed save, "not-found" when the key matches no service, and
     * "success"; failures record the request URI in ERROR_ACTION and a message key in
     * ERROR_MESSAGE.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException, Exception
    {
        // A session without a "user" attribute ends the request before any datasource or
        // connection is touched.
        if( request.getSession() == null || request.getSession().getAttribute("user") == null )
        {
            return mapping.findForward("nullSession");
        }

        String forward = "failure";
        // Remains null on the early datasource returns, so the finally block only closes a
        // connection that was actually opened.
        Connection connection = null;

                Sh_Service obj = null;

                // An absent or empty _pk_ makes the lookup use the form's serviceid as the key
                // instead.
                String pk = request.getParameter("_pk_");
                String reqHashcode = request.getParameter("__HASH_CODE");


        try
        {
            Sh_ServiceForm objform = (Sh_ServiceForm) form;

                        getResources(request);

                        String datasourceName = request.getParameter("datasource");

                        if(datasourceName == null || datasourceName.equals(""))
                        {
                            forward = "failure";
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            String message = "datasource.empty.errorMessage";
                            request.setAttribute("ERROR_MESSAGE", message);
                            return mapping.findForward(forward);
                        }

                        javax.sql.DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);

                        if (datasource == null)
                        {
                            forward = "failure";
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            String message = "datasource.not_found_in_session.errorMessage";
                            request.setAttribute("ERROR_MESSAGE", message);
                            return mapping.findForward(forward);
                        }

            connection = datasource.getConnection();
            // With auto-commit off, the hooks and the update are committed together or rolled back
            // together.
            connection.setAutoCommit(false);

            

                        

            


                        if (pk == null || pk.equals(""))
                            pk = objform.getServiceid(); 

                        obj = Sh_Service.findByPrimaryKey(connection,pk);

            // Both hashes come from one and the same loaded obj, so the check below passes only
            // when the posted __HASH_CODE equals that value: a posted "777" against a computed 777
            // proceeds, while anything else returns "error". When obj is null the check is skipped
            // by short-circuiting. Otherwise a missing or non-numeric __HASH_CODE makes parseInt
            // throw NumberFormatException, which escapes execute after the connection is closed.
            int objhashcode = ActivatorUtils.calculateHashValue(obj);
            int newobjhashcode = ActivatorUtils.calculateHashValue(obj);

            // Reject the update if the stored record no longer matches the hash sent with the form
            if(obj != null && Integer.parseInt(reqHashcode) != objhashcode && Integer.parseInt(reqHashcode) != newobjhashcode)
            {
                forward = "error";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                String message = "jsp.sql.updatecommit.hashcodeerror";
                request.setAttribute("ERROR_MESSAGE", message);
                return mapping.findForward(forward);
            }

            if (obj != null)
            {
                // Every form field overwrites the loaded value, including serviceid, the three
                // dates and dbprimarykey, so the record saved is exactly what was posted.
                obj.setServiceid(objform.getServiceid());
                obj.setCustomerid(objform.getCustomerid());
                obj.setServicename(objform.getServicename());
                obj.setInitiationdate(objform.getInitiationdate());
                obj.setActivationdate(objform.getActivationdate());
                obj.setModificationdate(objform.getModificationdate());
                obj.setState(objform.getState());
                obj.setType(objform.getType());
                obj.setContactperson(objform.getContactperson());
                obj.setComments(objform.getComments());
                obj.setMarker(objform.getMarker());
                obj.setUploadstatus(objform.getUploadstatus());
                obj.setDbprimarykey(objform.getDbprimarykey());

                try
                {
                    // The hooks run on the same connection and transaction as update; an exception
                    // from any of them skips the commit and reaches the rollback below.
                    executeGuiUpdate(connection, request, response, obj, objform);
                    obj.update(connection);
                    executeGuiPostUpdate(connection, request, response, obj, objform);

                    connection.commit();
                }
                catch (Exception e)
                {
                    // An error while rolling back is suppressed so the message of the failed save
                    // is what gets reported.
                    try{
                        if (connection != null)
                            connection.rollback();
                    }catch(SQLException sqlex){}

                    forward = "error";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    String message = "jsp.sql.store.error";
                    request.setAttribute("ERROR_MESSAGE", message);
                    // A null message is replaced with "null", and newlines with spaces, so "a\nb"
                    // is reported as "a b".
                    message = e.getMessage();
                    if(message == null) message = "null";
                    message = message.replace('\n', ' ');
                    request.setAttribute("EXCEPTION_MESSAGE", message);
                    return mapping.findForward(forward);
                }

                
                                    // Concatenation with "" makes a null serviceid appear as
                                    // "null".
                                    request.setAttribute("ServiceId", "" + obj.getServiceid());
                                
                
                            

                // Only the success path sets the tree refresh flag.
                request.setAttribute("___refreshTree", "true");
                forward = "success";
                return mapping.findForward(forward);
            }
            else
            {
                forward = "not-found";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                String message = "jsp.sql.notfound.error";
                request.setAttribute("ERROR_MESSAGE", message);
                return mapping.findForward(forward);
            }
        }
        catch (SQLException e)
        {
            // Reached by an SQLException outside the inner try, such as from getConnection or
            // setAutoCommit; it uses jsp.sql.update.error, while errors during the save use
            // jsp.sql.store.error.
            forward = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            String message = "jsp.sql.update.error";
            request.setAttribute("ERROR_MESSAGE", message);
            // String.valueOf turns a null message into "null" so the newline replacement is always
            // safe to call.
            message = String.valueOf(e.getMessage());
            message = message.replace('\n', ' ');
            request.setAttribute("EXCEPTION_MESSAGE", message);
            return mapping.findForward(forward);
        }
        finally
        {
            // Any close failure is ignored so it cannot override the forward being returned.
            try{if(connection!=null) connection.close();}catch(Exception e){}
        }
    }
    
    /**
     * Empty hook invoked before update with the form values already applied; an override takes
     * part in the same transaction, and throwing from it undoes the whole save.
     */
    public void executeGuiUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_Service obj, Sh_ServiceForm objform) throws Exception
    {
    }

        
    /**
     * Empty hook invoked after update and before commit, so its database work is committed or
     * rolled back together with the service record.
     */
    public void executeGuiPostUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_Service obj, Sh_ServiceForm objform) throws Exception
    {
    }

}
