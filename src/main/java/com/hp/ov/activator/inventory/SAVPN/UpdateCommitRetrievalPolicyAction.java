/*
 * Commits an edit of a RetrievalPolicy from the inventory web GUI. It verifies the session, looks
 * up the datasource named in the request, loads the stored policy by key and applies the form's
 * policy name and its first, second and third method before writing in one transaction. The posted
 * __HASH_CODE has to equal a hash of the record as currently stored, which stops an edit based on
 * a stale page from overwriting later changes. The hooks executeGuiUpdate and executeGuiPostUpdate
 * run just before and just after the write on the same uncommitted connection, so they share its
 * commit or rollback. Each outcome is signalled by request attributes and a named Struts forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.RetrievalPolicy;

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
 * Built directly on the Struts Action, so no behaviour is inherited beyond the framework's own.
 */
public class UpdateCommitRetrievalPolicyAction
        extends Action
        implements RetrievalPolicyConstants
{
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm                              form,
                                 HttpServletRequest                      request,
                                 HttpServletResponse                     response)
        throws IOException,
               ServletException,
               ParseException,
               Exception
    {
        // Requests whose session lacks a "user" attribute get the nullSession forward and never
        // reach the database.
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
            return (mapping.findForward("nullSession"));
        
        ActionForward forward = null;
        String hashCode = null;
        Connection connection = null;
        DataSource datasource = null;
        String pk = null;
        
        try
        {
            RetrievalPolicyForm updateForm = (RetrievalPolicyForm)form;
            
            getResources(request);
            
            String ds = request.getParameter("datasource");
            // An empty name is handled the same as no parameter at all: failure forward, same
            // message key.
            if ((ds == null) || (ds.equals("")))
            {
                // No datasource is provided
                String message = "datasource.empty.errorMessage";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", message);
                return (mapping.findForward("failure"));
            }
            
            datasource = InventoryTreeServlet.getDatasource(ds);
            
            // If no datasource is found with this name in session, giving up ...
            if (datasource == null)
            {
                // an error message indicate no datasource ...
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return (mapping.findForward("failure"));
            }
            
            // Optain a connection.
            connection = datasource.getConnection();
            
            // With auto-commit off, the three steps that follow (hook, update, hook) are kept
            // pending until the single commit, or discarded together by the rollback.
            connection.setAutoCommit(false);
            
            try
            {   	
                pk = request.getParameter("_pk_");
                hashCode    = request.getParameter("__HASH_CODE");
                
                
                // Without a usable _pk_, the policy name from the form serves as the lookup key.
                if ((pk == null) || pk.equals(""))
                    pk = updateForm.getRetrievalpolicyname();
                
                RetrievalPolicy data = RetrievalPolicy.findByPrimaryKey(connection, pk);
                // The two values are calculated identically from the loaded record, so the check
                // accepts the edit only when the posted hash equals the record's present hash.
                int preHashCode = ActivatorUtils.calculateHashValue(data);
                int postHashCode = ActivatorUtils.calculateHashValue(data);
                // The short-circuit on data == null lets a missing row reach not-found without
                // parsing __HASH_CODE. With a row present, an absent or non-numeric hash throws
                // NumberFormatException from Integer.parseInt, which escapes execute once finally
                // has closed the connection. Example: a page rendered at hash 777 posts 777 and
                // proceeds; if another edit moved the stored hash to 778, the hashcode-error
                // branch is taken.
                if (data == null || Integer.parseInt(hashCode) == preHashCode ||
                    Integer.parseInt(hashCode) == postHashCode)
                {	
                    if (data != null)
                    {
                        // All four fields are overwritten from the form, so a method left empty in
                        // the form is written as the form's value rather than kept from the stored
                        // record.
                        data.setRetrievalpolicyname(updateForm.getRetrievalpolicyname());
                        data.setFirstmethod(updateForm.getFirstmethod());
                        data.setSecondmethod(updateForm.getSecondmethod());
                        data.setThirdmethod(updateForm.getThirdmethod());
                        
                        try
                        {
                            // The pre-update hook sees the form values before they are stored, the
                            // post-update hook runs after the write, and the commit waits for both
                            // so either can abort the whole change.
                            executeGuiUpdate(connection, request, response, data, updateForm);
                            data.update(connection);
                            executeGuiPostUpdate(connection, request, response, data, updateForm);
                            
                            
                            connection.commit();
                        } 
                        catch (Exception e)
                        {
                            // A failure anywhere from the first hook through the commit undoes the
                            // transaction; an error during rollback is discarded so the original
                            // exception is what gets reported.
                            try
                            {
                                if (connection != null)
                                    connection.rollback();
                            }
                            catch (SQLException sqlx)
                            {
                                /* not usefull */
                            }
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                            // Null messages are reported as "null", and newlines are replaced by
                            // spaces, so a stack of lines becomes one line.
                            String message=e.getMessage();
                            if (message==null) message="null";
                            request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
                            return (mapping.findForward("error"));
                        }
                        
                        // Appending "" makes a null policy name show up as the string "null"
                        // instead of a null attribute.
                        request.setAttribute("RetrievalPolicyName", data.getRetrievalpolicyname() + "");

                        request.setAttribute("___refreshTree", "true");
                        forward = mapping.findForward("success");
                        
                    } 
                    else {
                        // No policy for this key, so nothing was written and the not-found forward
                        // is used without a rollback.
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                        forward = mapping.findForward("not-found");
                    }
                }
                else
                {
                     request.setAttribute("ERROR_ACTION", request.getRequestURI());
                     request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                     return (mapping.findForward("error"));		
                }
            } catch (SQLException sqlx)
            {
                // SQL errors from the lookup phase end up here; the write path has its own catch
                // with rollback. String.valueOf guards against a null message.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlx.getMessage()).replace('\n', ' '));
                forward = mapping.findForward("error");
            }
        }
        finally
        {
            try
            {
                // Closes the connection on every exit, early returns included; it is null when the
                // failure came before getConnection. Close errors are ignored so they cannot
                // override the forward.
                if (connection != null)
                {
                    connection.close();
                }
            } catch (Exception e)
            {
            }
        }
        
        
        // Here the forward is success, not-found or the SQL update error; the other outcomes
        // returned earlier.
        return (forward);
    } // execute()
    
    /**
     * Overridable method to inject some processing upon update, prior to commit.
     *
     * Its default implemention is empty.
     *
     * @param connection    A connection to the database.
     * @param request    Request to be processed.
     * @param response    Response to be processed.
     * @param data        Data to update.
     * @param form        The ActionForm associated with this Action
     *
     * @throws Exception if any
     */
    public void executeGuiUpdate(Connection connection,
                                 HttpServletRequest request,
                                 HttpServletResponse response,
                                 RetrievalPolicy data,
                                 RetrievalPolicyForm form)
        throws Exception
    {
    }
    
    /*
     * May be overridden in child classes. If overridden no need to call super.executeGuiPostUpdate()
     */
    public void executeGuiPostUpdate(Connection connection,
                                     HttpServletRequest request,
                                     HttpServletResponse response,
                                     RetrievalPolicy data,
                                     RetrievalPolicyForm form) throws Exception
    {
        
    }	
    
} // class UpdateCommitRetrievalPolicyAction
