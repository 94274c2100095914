/*
 * Saves edits to an existing Sh_RCMembership record, which ties an rcname to a vrfname on an
 * ne_id, from a Struts form post. It first requires a logged-in user and a datasource that
 * InventoryTreeServlet can resolve, then opens a connection with auto-commit off. It loads the
 * membership by primary key and compares the posted hash with the stored record's hash. On a match
 * it copies the form values onto the record and runs executeGuiUpdate, update and
 * executeGuiPostUpdate in one transaction. Each result is handed back as a forward name plus
 * request attributes describing the outcome.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_RCMembership;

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

public class UpdateCommitSh_RCMembershipAction extends Action implements Sh_RCMembershipConstants
{

    /**
     * Chooses among "nullSession", "failure" (datasource missing or unknown), "error" (hash
     * mismatch or failed save), "not-found" and "success"; the error-style forwards carry
     * ERROR_ACTION set to the request URI and ERROR_MESSAGE holding a message key.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException, Exception
    {
        // Requests from a session without a "user" attribute stop here, before any database work.
        if( request.getSession() == null || request.getSession().getAttribute("user") == null )
        {
            return mapping.findForward("nullSession");
        }

        String forward = "failure";
        // Assigned only after the datasource checks succeed, so the early returns leave the
        // finally block with nothing to close.
        Connection connection = null;

                Sh_RCMembership obj = null;

                // If _pk_ is missing or empty, the key is built below from the form's three key
                // fields.
                String pk = request.getParameter("_pk_");
                String reqHashcode = request.getParameter("__HASH_CODE");


        try
        {
            Sh_RCMembershipForm objform = (Sh_RCMembershipForm) form;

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
            // Turning auto-commit off groups the hooks and the update into one unit that ends in
            // commit or rollback.
            connection.setAutoCommit(false);

            

                        

            


                        // The composite key joins rcname, vrfname and ne_id with "||" in that
                        // order; for example rcname "RC1", vrfname "VRF_A" and ne_id "42" give
                        // "RC1||VRF_A||42". A null field appears as "null" in the key.
                        if (pk == null || pk.equals(""))
                            pk = objform.getRcname() + "||" + objform.getVrfname() + "||" + objform.getNe_id(); 

                        obj = Sh_RCMembership.findByPrimaryKey(connection,pk);

            // Both hashes are computed the same way from the same loaded obj, so the check below
            // compares the posted __HASH_CODE against one value: equal lets the save go on, and
            // any other number returns "error". parseInt runs only when obj is not null, and a
            // missing or non-numeric __HASH_CODE then raises NumberFormatException, which is not
            // caught in this method.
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
                // All form fields are copied onto the record, the three key fields and
                // dbprimarykey among them, before anything is written.
                obj.setRcname(objform.getRcname());
                obj.setNe_id(objform.getNe_id());
                obj.setVrfname(objform.getVrfname());
                obj.setMarker(objform.getMarker());
                obj.setUploadstatus(objform.getUploadstatus());
                obj.setDbprimarykey(objform.getDbprimarykey());

                try
                {
                    // Each hook gets the same connection as update; if any of the three throws,
                    // the catch below rolls back and nothing is committed.
                    executeGuiUpdate(connection, request, response, obj, objform);
                    obj.update(connection);
                    executeGuiPostUpdate(connection, request, response, obj, objform);

                    connection.commit();
                }
                catch (Exception e)
                {
                    // A failure during rollback is dropped so that the save error stays the
                    // reported one.
                    try{
                        if (connection != null)
                            connection.rollback();
                    }catch(SQLException sqlex){}

                    forward = "error";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    String message = "jsp.sql.store.error";
                    request.setAttribute("ERROR_MESSAGE", message);
                    // A null message becomes the text "null", and line breaks become spaces, so
                    // "x\ny" is stored as "x y".
                    message = e.getMessage();
                    if(message == null) message = "null";
                    message = message.replace('\n', ' ');
                    request.setAttribute("EXCEPTION_MESSAGE", message);
                    return mapping.findForward(forward);
                }

                
                                    // Each key field is exposed as a string; concatenation with ""
                                    // renders a null value as "null".
                                    request.setAttribute("RCName", "" + obj.getRcname());
                                
                
                                    request.setAttribute("NE_ID", "" + obj.getNe_id());
                                
                
                                    request.setAttribute("VRFName", "" + obj.getVrfname());
                                
                
                            

                // The tree refresh flag is set only after a successful commit.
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
            // Catches an SQLException raised outside the inner try, for example by getConnection
            // or setAutoCommit, under the key jsp.sql.update.error rather than
            // jsp.sql.store.error.
            forward = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            String message = "jsp.sql.update.error";
            request.setAttribute("ERROR_MESSAGE", message);
            // String.valueOf yields "null" for a missing message, so the replace call below never
            // runs on null.
            message = String.valueOf(e.getMessage());
            message = message.replace('\n', ' ');
            request.setAttribute("EXCEPTION_MESSAGE", message);
            return mapping.findForward(forward);
        }
        finally
        {
            // Close errors are ignored so the forward already selected is still returned.
            try{if(connection!=null) connection.close();}catch(Exception e){}
        }
    }
    
    /**
     * Empty hook called before update with the record already carrying the form values; an
     * override can add statements to the same transaction, and throwing from it rolls the save
     * back.
     */
    public void executeGuiUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_RCMembership obj, Sh_RCMembershipForm objform) throws Exception
    {
    }

        
    /**
     * Empty hook called after update and before commit, so its work on the connection shares the
     * record's commit or rollback.
     */
    public void executeGuiPostUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, Sh_RCMembership obj, Sh_RCMembershipForm objform) throws Exception
    {
    }

}
