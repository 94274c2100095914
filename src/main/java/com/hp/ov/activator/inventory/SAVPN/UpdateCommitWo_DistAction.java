/*
 * Saves edits to a single `Wo_Dist` record from a Struts form, in a single transaction. `execute`
 * looks the record up by `_pk_`, or by the form's manual value when `_pk_` is absent. It accepts
 * the edit only when the record's current hash matches the submitted `__HASH_CODE`. It then copies
 * the manual, email and webserver fields onto the bean and runs the pre-hook, `update` and the
 * post-hook before committing. Any failure rolls back, and results go back through request
 * attributes and named forwards.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Wo_Dist;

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

public class UpdateCommitWo_DistAction extends Action implements Wo_DistConstants 
{
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException, Exception
    {
        // A session without a "user" attribute is sent to the "nullSession" forward before any
        // database work.
        if(request.getSession()==null || request.getSession().getAttribute("user")==null)
        {
            return mapping.findForward("nullSession");
        }
        java.lang.String forward = "failure";
        java.sql.Connection connection = null;
        String _pk_ = request.getParameter("_pk_");
        // `__HASH_CODE` holds the hash of the record as the edit page showed it; it is compared
        // against the record read now.
        String hashCode = request.getParameter("__HASH_CODE");     
        try 
        {
            Wo_DistForm formBeanWo_Dist = (Wo_DistForm)form;
            getResources(request);
                
            // get the database connection
            String datasource = request.getParameter("datasource");
            if(datasource == null || datasource.equals("")) 
            {
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            } 
            DataSource _ds_ = InventoryTreeServlet.getDatasource(datasource);
            if(_ds_==null) 
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
                return mapping.findForward(forward);
            } 
            connection = _ds_.getConnection();
            // Auto-commit is off, so nothing is saved unless the commit after `update` succeeds.
            connection.setAutoCommit(false);
            
          
            // find primary key
            if(_pk_ == null || _pk_.equals("")) 
            {
                // The manual value doubles as the primary key when no explicit key is posted.
                _pk_ = formBeanWo_Dist.getManual();
            }
            
            // read bean
            Wo_Dist beanWo_Dist = Wo_Dist.findByPrimaryKey(connection, _pk_);
            int hashCode1 = ActivatorUtils.calculateHashValue(beanWo_Dist);
            int hashCode2 = 0;
            hashCode2 = ActivatorUtils.calculateHashValue(beanWo_Dist);
            
            // A null bean passes this test so that it reaches the not-found branch. Otherwise the
            // submitted hash must equal the current one, or the edit is treated as stale.
            if(beanWo_Dist == null || (Integer.parseInt(hashCode) == hashCode1) || (Integer.parseInt(hashCode)==hashCode2)) 
            {              
                // not found
                if(beanWo_Dist == null) 
                    {
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                        return mapping.findForward("not-found");
                    }
                // The key field is copied from the form as well.
                beanWo_Dist.setManual(formBeanWo_Dist.getManual());
                beanWo_Dist.setEmail(formBeanWo_Dist.getEmail());
                beanWo_Dist.setWebserver(formBeanWo_Dist.getWebserver());
                    
                // execute
                try 
                {
                    // The pre-hook, the update and the post-hook run in this order on one
                    // connection, and an exception in any of them rolls back all three.
                    this.executeGuiUpdate(connection, request, response, beanWo_Dist, formBeanWo_Dist);
                    beanWo_Dist.update(connection);
                    this.executeGuiPostUpdate(connection, request, response, beanWo_Dist, formBeanWo_Dist);
                    // commit
                    connection.commit();
                } 
                catch(Exception e) 
                    {
                        // A rollback failure is swallowed, so the reported error stays the
                        // original one.
                        if(connection != null) 
                        {
                            try 
                            {
                                connection.rollback();
                            } 
                            catch(SQLException sqle0) 
                            {
                            }
                        }
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                        // A missing exception message becomes "null", and line breaks are
                        // flattened to spaces for display.
                        String message = e.getMessage();
                        if (message == null)
                        {
                            message = "null";
                        }
    
                        request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
                        forward = "error";
                        return mapping.findForward(forward);
                    }
    
                // On success the record's key is passed on, and the tree is flagged for refresh.
                request.setAttribute("Manual", ""+beanWo_Dist.getManual());
                request.setAttribute("___refreshTree", "true");
                forward = "success";
            } 
            else 
            {
                // A hash mismatch means the record changed after the form was loaded, so nothing
                // is written.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                forward = "error";
                return mapping.findForward(forward);
            }
        } 
        catch(SQLException sqle) 
        {
            // Unlike the other branches, this one does not return; it sets "error" and reaches the
            // final return after the finally block.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            forward = "error";
        } 
        finally 
        {
            // The finally block runs after every return, so the connection is closed whichever
            // forward is chosen; errors on close are ignored.
            try 
            {
                if(connection != null) 
                {
                    connection.close();
                }
            } 
            catch(Exception e) 
            {
            }
        }
        return mapping.findForward(forward);
    }

    /**
     * Both hooks are empty, public extension points that run inside the transaction, one before
     * the update and one after it.
     */
    public void executeGuiUpdate(java.sql.Connection connection, HttpServletRequest request, HttpServletResponse response, Wo_Dist bean, Wo_DistForm formBean) throws Exception
    {
    }

    public void executeGuiPostUpdate(java.sql.Connection connection, HttpServletRequest request, HttpServletResponse response, Wo_Dist bean, Wo_DistForm formBean) throws Exception
    {
    }
}
