package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Customer;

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
 * Struts action that saves an edited Customer row. The row is updated only if its hash still
 * matches the one sent with the edit page.
 */
public class UpdateCommitCustomerAction extends Action implements CustomerConstants
{ 
    public ActionForward execute(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws IOException,ServletException,ParseException, Exception
    {     
        /* Determine if HTTP session exists and if a user is defined in the session */
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) 
        {
            // A request with no session user is redirected before any datasource or database
            // access.
            return mapping.findForward("nullSession");
        }

        
        // Early returns set their own forward. This value is returned only where none is set.
        String forward = "failure";
        Connection connection = null;
        DataSource datasource = null;
        String targetPK = null;
        String _pk_ = null;
        String __HASH_CODE = null;
        int __HASH_CODE_DATABASE = 0;
        
        Customer customer = null;
        

        try
        {
            CustomerForm customerform = (CustomerForm)form;         


            getResources(request);
            _pk_ = request.getParameter ("_pk_");  
            __HASH_CODE = request.getParameter ("__HASH_CODE");
            /* Get the datasource name */
            String datasourceName = request.getParameter ("datasource");
            // A blank datasource name is rejected the same way as an absent one.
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
            // Auto-commit is off so the hooks and the update form one transaction.
            connection.setAutoCommit(false);


            /* Trying to select element to be updated, and return ERROR if not found */
            targetPK =  _pk_; /* targetPK = the current primary key */
            
            if (_pk_== null || _pk_.equals (""))
            {
                // When "_pk_" is absent or empty, the customer id from the form is used as the
                // lookup key.
                targetPK = customerform.getCustomerid();  /* targetPK = the new primary key */
            }
            Customer customerup;
            // Found by its current key. The form's customer id is applied afterwards and may
            // change the key.
            customerup = Customer.findByPrimaryKey(connection, targetPK);
            
            /* Compare HASH CODE */
            int __HASH_CODE_DATABASE_BEFORE = ActivatorUtils.calculateHashValue(customerup);
            
            /* Recalculate the hash value of the bean object */
            __HASH_CODE_DATABASE = ActivatorUtils.calculateHashValue(customerup);
            
            /* compare hashcode from Database and request */
            if (customerup != null && (Integer.parseInt (__HASH_CODE) != __HASH_CODE_DATABASE_BEFORE)&&(Integer.parseInt (__HASH_CODE) != __HASH_CODE_DATABASE))
            {
                // A differing hash means the stored customer was changed after the edit page was
                // generated. The save is refused without writing.
                forward = "error";
                /* Add the name of the page called and the error message in the request attributes */
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                return mapping.findForward (forward);
            }
            customer = customerup;
            /* Update element to be updated, and return ERROR if not found */
            if (customer != null)
            {
                // The key field is taken from the form too, so a save can rename the customer id.
                customer.setCustomerid(customerform.getCustomerid());
                
                customer.setCustomername(customerform.getCustomername());
                
                customer.setCustomernameid(customerform.getCustomernameid());
                
                customer.setCustomercontact(customerform.getCustomercontact());
                
                customer.setCustomeremail(customerform.getCustomeremail());
                
                try
                {

                    // Runs before update() on the same connection. An exception here rolls back
                    // everything.
                    executeGuiUpdate( connection, request, response, customer, customerform);

                    customer.update(connection);
                    
                    executeGuiPostUpdate( connection, request, response, customer, customerform);

                    // Committed only when the pre-update hook, update() and the post-update hook
                    // have all completed.
                    connection.commit();
                }
                catch (Exception e)
                {   
                    if (connection != null) 
                    {
                        /* roll back transaction */
                        try 
                        {
                            // Rollback errors are dropped so the caught exception is what the
                            // error page shows.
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
                      // A null message is reported as the literal text "null".
                      message_exc = "null";
                    }
                    // Line breaks are replaced by spaces for single-line display.
                    request.setAttribute ("EXCEPTION_MESSAGE", message_exc.replace ('\n', ' '));
                    forward = "error";
                    return mapping.findForward (forward);
                }
                // The id is turned into a String for the success page. "___refreshTree" makes the
                // inventory tree refresh.
                request.setAttribute ("CustomerId", ""+customer.getCustomerid());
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
            // Reached for SQL errors before the inner transaction block, such as connecting or the
            // lookup. No commit is made.
            request.setAttribute ("ERROR_MESSAGE", "jsp.sql.update.error");
          
            String message = String.valueOf(ex.getMessage());

            request.setAttribute ("EXCEPTION_MESSAGE", message.replace ('\n', ' '));
            forward = "error";
        }
        finally
        {
           // Closing runs after every return in the try block. Any close failure is ignored.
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
	 * No-op unless overridden. It runs in the transaction before update(), and an exception from
	 * it cancels the save.
	 */
	public void executeGuiUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, Customer customer, CustomerForm customerform) throws Exception
	{
		return ;
	}    

	/**
	 * No-op unless overridden. It runs after update() and before commit, sharing the same
	 * transaction.
	 */
	public void executeGuiPostUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, Customer customer, CustomerForm customerform) throws Exception
	{
		return ;
	}
}
