/*
 * Struts action that deletes one vendor record in a single transaction and picks the forward for
 * the result. Control runs from a session-user check, through the datasource request parameter and
 * InventoryTreeServlet.getDatasource, to a connection with auto-commit off. The vendor is loaded
 * by key, then executeGuiDeletion, the delete and executeGuiPostDeletion run before one commit.
 * Any exception rolls the sequence back and reports ERROR, and finally closes the connection on
 * every path.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Vendor;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DeleteCommitVendorAction extends Action implements VendorConstants
{

 	
    /**
     * Hook run on the open, uncommitted connection before the delete; it is empty here, and
     * anything it throws skips the delete and ends in rollback.
     */
    public void executeGuiDeletion(Connection connectionInventory, HttpServletRequest request, HttpServletResponse response, Vendor beanVendor, VendorForm formVendor) throws Exception
        {
        }
	   
    /**
     * Runs after the delete but before the commit, so its database work joins the same transaction
     * and a throw here undoes the delete too.
     */
    public void executeGuiPostDeletion(Connection connectionInventory, HttpServletRequest request, HttpServletResponse response, Vendor beanVendor, VendorForm formVendor) throws Exception
        {
        }
    
	
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
               
//Check User Login	  
		String result = FAILURE;
		// getSession() creates a session when none exists, so the USER attribute is what decides;
		// without it the result is NULL_SESSION and no database work happens.
		if ((request.getSession() != null) && (request.getSession().getAttribute(VendorConstants.USER) != null))
	    {
//Variables Declaration
		Connection connectionInventory = null;		
		String datasource = null;
		// The _pk_ request parameter takes priority as the vendor key; the form's vendor name is
		// only a fallback.
		String pk = request.getParameter("_pk_");
		
		try
	        {
	        VendorForm formVendor = (VendorForm) form;
		    getResources(request);
		    
// Check Datasource Exists
		    datasource = request.getParameter(VendorConstants.DATASOURCE);
		    	
		    	// Returns before any connection is opened; the finally block still runs but finds
		    	// a null connection.
		    	if (datasource == null || datasource.equals(""))
		    	    {
			        result = FAILURE;		        
				request.setAttribute(ERROR_ACTION, request.getRequestURI());
				request.setAttribute(ERROR_MESSAGE, "datasource.empty.errorMessage");
				return mapping.findForward(result);
				}
                                 		    

// Obtain connectionInventory to AM database
		    javax.sql.DataSource ds = InventoryTreeServlet.getDatasource(datasource);
		    if (ds != null)
		        {
			// Auto-commit is switched off so the hooks and the delete commit or roll back as one
			// unit.
			connectionInventory = ds.getConnection();

//Set database to "only commit" mode
		        connectionInventory.setAutoCommit(false);
                
		        // Example: a request with _pk_ set to "" uses formVendor.getVendorname() as the
		        // key.
		        if (pk == null || pk.equals(""))
		            {
		    	    pk = formVendor.getVendorname();
	            	    }
	                
		        String strVendorname = pk;
		        
// Load data from database
				
			Vendor beanVendor = Vendor.findByPrimaryKey(connectionInventory, strVendorname);
                        // A missing vendor forwards to NOT_FOUND directly rather than through
                        // result; nothing was changed, and finally closes the connection.
                        if (beanVendor !=null)
				{
//  Execute code before delete the object in the database
				executeGuiDeletion(connectionInventory, request, response, beanVendor,formVendor);

//  Delete the primary bean 	  		
				beanVendor.delete(connectionInventory);		    		
				
// Execute code after delete the object in the database
				executeGuiPostDeletion(connectionInventory, request, response, beanVendor,formVendor);
		        
//You must commit if save/delete is OK
				connectionInventory.commit();
          	        // SUCCESS is set only after commit returns, and REFRESH_TREE is set to "true"
          	        // only on this path.
          	        result = SUCCESS;   
		        // Prepare next action
		        request.setAttribute(REFRESH_TREE, "true");
		        
		        			}
					else
						{
						result = FAILURE;
						request.setAttribute(ERROR_ACTION, request.getRequestURI());
				        request.setAttribute(ERROR_MESSAGE, "jsp.sql.notfound.error");
				        return mapping.findForward(NOT_FOUND);
						}
	  		} 
			else
			{
			result = FAILURE;
			request.setAttribute(ERROR_ACTION, request.getRequestURI());
		    	request.setAttribute(ERROR_MESSAGE, "datasource.not_found_in_session.errorMessage");
		    	}//end datasource
	        } //end try
		        
/* All sql errors in try generate an "exception", do a "rollback" in Inventory */	    
	    catch (Exception exception)
	        {
                // Any exception from lookup, hooks, delete or commit lands here; a failing
                // rollback is swallowed so the error forward is still returned.
                result = ERROR;
                if (connectionInventory != null)
                    try
                        {
                        connectionInventory.rollback();
	                } 
		    catch (SQLException sqlException)
        		{
                        }
		    // Prepare next action
        	    request.setAttribute(ERROR_ACTION, request.getRequestURI());
		    request.setAttribute(ERROR_MESSAGE, "jsp.sql.delete.error");
          	    // Falls back to toString() when getMessage() is null, and replaces newlines with
          	    // spaces so the text stays on one line.
          	    request.setAttribute(EXCEPTION_MESSAGE, (exception.getMessage() == null ? exception.toString() : exception.getMessage()).replace('\n',' '));
    		} 
	    finally
		{
		// Being in finally, the close also runs after the early returns inside try; close failures
		// are ignored.
		try
		    {
		    if (connectionInventory !=null) 
			connectionInventory.close();
		    }
		catch (Exception e)
		    {              	    
		}
		
}//end try

	}// End Session True
    else
	{
//No valid session
		result = NULL_SESSION;
    	}
	// Results reaching here are FAILURE, SUCCESS, ERROR or NULL_SESSION; NOT_FOUND and the
	// empty-datasource FAILURE return earlier.
	return  mapping.findForward(result);
    }//end execute method
}
