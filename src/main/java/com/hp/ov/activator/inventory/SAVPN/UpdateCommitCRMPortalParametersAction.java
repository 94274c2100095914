package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.CRMPortalParameters;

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
 * Struts action that saves an edited CRMPortalParameters row. It keeps the change only if the row
 * still matches the hash the edit page was built from.
 */
public class UpdateCommitCRMPortalParametersAction extends Action implements CRMPortalParametersConstants
{ 
    public ActionForward execute(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws IOException,ServletException,ParseException, Exception
    {     
        /* Determine if HTTP session exists and if a user is defined in the session */
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) 
        {
            // Without a session user nothing is looked up or written.
            return mapping.findForward("nullSession");
        }

        
        // Possible forwards are "failure", "error", "not-found", "success" and "nullSession". This
        // default stays only on paths that do not set another.
        String forward = "failure";
        Connection connection = null;
        DataSource datasource = null;
        String targetPK = null;
        String _pk_ = null;
        String __HASH_CODE = null;
        int __HASH_CODE_DATABASE = 0;
        
        CRMPortalParameters crmportalparameters = null;
        

        try
        {
            CRMPortalParametersForm crmportalparametersform = (CRMPortalParametersForm)form;         


            getResources(request);
            _pk_ = request.getParameter ("_pk_");  
            __HASH_CODE = request.getParameter ("__HASH_CODE");
            /* Get the datasource name */
            String datasourceName = request.getParameter ("datasource");
            // An empty datasource name is handled the same as a missing one.
            if (datasourceName == null || datasourceName.equals (""))
            {
                forward = "failure";
                /* Add the name of the page called and the error message in the request attributes */
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward (forward);
            }
            /* Get the datasource object */
            datasource = InventoryTreeServlet.getDatasource (datasourceName); 
            if (datasource == null)
            {
                forward = "failure";
                /* Add the name of the page called and the error message in the request attributes */
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward (forward);
            }

            
            connection = datasource.getConnection();
            // Auto-commit is off so the pre-update hook, the update and the post-update hook
            // commit or roll back as one unit.
            connection.setAutoCommit(false);


            /* Trying to select element to be updated, and return ERROR if not found */
            targetPK =  _pk_; /* targetPK = the current primary key */
            
            if (_pk_== null || _pk_.equals (""))
            {
                // With no "_pk_" parameter, the row is looked up by the id typed in the form.
                targetPK = crmportalparametersform.getIdname();  /* targetPK = the new primary key */
            }
            CRMPortalParameters crmportalparametersup;
            // The lookup uses the key the row has now. The id set from the form below may differ
            // from it.
            crmportalparametersup = CRMPortalParameters.findByPrimaryKey(connection, targetPK);
            
            /* Compare HASH CODE */
            int __HASH_CODE_DATABASE_BEFORE = ActivatorUtils.calculateHashValue(crmportalparametersup);
            
            /* Recalculate the hash value of the bean object */
            __HASH_CODE_DATABASE = ActivatorUtils.calculateHashValue(crmportalparametersup);
            
            /* compare hashcode from Database and request */
            if (crmportalparametersup != null && (Integer.parseInt (__HASH_CODE) != __HASH_CODE_DATABASE_BEFORE)&&(Integer.parseInt (__HASH_CODE) != __HASH_CODE_DATABASE))
            {
                // The hash from the request must equal the stored row's hash. A mismatch means the
                // row changed since the page was rendered, so nothing is written.
                forward = "error";
                /* Add the name of the page called and the error message in the request attributes */
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                return mapping.findForward (forward);
            }
            crmportalparameters = crmportalparametersup;
            /* Update element to be updated, and return ERROR if not found */
            if (crmportalparameters != null)
            {
                // The id is copied from the form even when it differs from targetPK, so an update
                // may change the key.
                crmportalparameters.setIdname(crmportalparametersform.getIdname());
                
                crmportalparameters.setReusesitesdefault(new Boolean(crmportalparametersform.getReusesitesdefault()));
                
                try
                {

                    // Hook runs inside the open transaction, before the row is written. Any
                    // exception from it is handled by the rollback below.
                    executeGuiUpdate( connection, request, response, crmportalparameters, crmportalparametersform);

                    crmportalparameters.update(connection);
                    
                    executeGuiPostUpdate( connection, request, response, crmportalparameters, crmportalparametersform);

                    // Commit happens only after both hooks and the update have succeeded.
                    connection.commit();
                }
                catch (Exception e)
                {   
                    if (connection != null) 
                    {
                        /* roll back transaction */
                        try 
                        {
                            // A failed rollback is ignored so the original exception is the one
                            // reported.
                            connection.rollback();
                        } 
                        catch (SQLException e2) 
                        {
                            /* do nothing */
                        }
                    } 

                
                    /* Add the name of the page called and the error message in the request attributes */
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "jsp.sql.store.error");
                    String message_exc = e.getMessage();
                    if (message_exc == null)
                    {
                      // A missing exception message is shown as the text "null".
                      message_exc = "null";
                    }
                    // Newlines become spaces so the message stays on one line on the error page.
                    request.setAttribute ("EXCEPTION_MESSAGE", message_exc.replace ('\n', ' '));
                    forward = "error";
                    return mapping.findForward (forward);
                }
                // The id is converted to a String for the result page. "___refreshTree" asks the
                // inventory tree to reload.
                request.setAttribute ("IDName", ""+crmportalparameters.getIdname());
                request.setAttribute ("___refreshTree", "true");
                forward = "success";
                
                
            }
            else
            {
                forward = "not-found";
                /* Add the name of the page called and the error message in the request attributes */
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward (forward);
            }
        } 
        catch (SQLException ex)
        {
            /* Add the name of the page called and the error message in the request attributes */
            request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
            // Handles SQL errors from getConnection, setAutoCommit and the lookup. This path never
            // commits.
            request.setAttribute ("ERROR_MESSAGE", "jsp.sql.update.error");
          
            String message = String.valueOf(ex.getMessage());

            request.setAttribute ("EXCEPTION_MESSAGE", message.replace ('\n', ' '));
            forward = "error";
        }
        finally
        {
           // The connection is closed on every path, including early returns. A close error is
           // swallowed so it cannot replace the chosen forward.
           try 
           {
              // close connection
              if (connection != null) 
                  connection.close();
           } 
           catch (Exception e) 
           {
              /* unable to close the connection, do nothing */
           }
        }

        return mapping.findForward(forward);
    }
    
	/**
	 * Empty by default. It is called on the transaction's connection before update(), and throwing
	 * from it rolls the whole save back.
	 */
	public void executeGuiUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, CRMPortalParameters crmportalparameters, CRMPortalParametersForm crmportalparametersform) throws Exception
	{
		return ;
	}    

	/**
	 * Empty by default. It is called after update() and before commit, so work done here on the
	 * same connection is committed with the row.
	 */
	public void executeGuiPostUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, CRMPortalParameters crmportalparameters, CRMPortalParametersForm crmportalparametersform) throws Exception
	{
		return ;
	}
}
