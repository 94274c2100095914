/*
 * Creates one priority map record from a submitted Struts form inside a single database
 * transaction. After checking that the session holds a user, execute looks up the DataSource named
 * by the "datasource" request parameter and opens a connection with auto-commit off. It copies the
 * form into a PriorityMap bean, then runs executeGuiStorage, the bean's store and
 * executeGuiPostStorage in that order on the same connection, and commits only after all three
 * succeed. Any failure rolls back and forwards to "error" with message attributes on the request.
 * The connection is closed in the finally block whichever branch ran.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.PriorityMap;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitPriorityMapAction extends Action implements PriorityMapConstants
{
    
	/**
	 * Returns the forward "nullSession", "failure", "success" or "error"; for "failure" and
	 * "error", ERROR_ACTION and ERROR_MESSAGE (and EXCEPTION_MESSAGE for "error") tell the error
	 * page what went wrong.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException, java.text.ParseException, Exception {
	    
	    // Getting the session
		if (request.getSession()==null || request.getSession().getAttribute("user")==null)
	         return mapping.findForward("nullSession");
		
	    String target = "failure";
		// Stays null until a DataSource is found, so the finally block only closes a connection
		// that was actually opened.
		Connection con = null;
	    
	    try
	    {
			// Casting the form
			PriorityMapForm formBeanPriorityMap = (PriorityMapForm) form;
			                
	        // Retrieves resources for issuing error messages
	        getResources(request);
			        
			String datasource=request.getParameter("datasource");
			
			// This early return happens before any connection exists, so nothing needs rolling
			// back or closing.
			if (datasource == null || datasource.equals(""))
	    	{
			    target="failure";
			    request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(target);
	    	}

			// A null result means the name is unknown, which leads to the "failure" branch below.
			DataSource ds = InventoryTreeServlet.getDatasource(datasource);			  
	        if (ds!=null)
	        {		
		        con = ds.getConnection();
		        // With auto-commit off, the hooks and the store either all persist at the commit
		        // below or are all undone by the rollback.
		        con.setAutoCommit(false);	
		        
				// Initialise the bean from the form
		      	PriorityMap beanPriorityMap = new PriorityMap();
		        beanPriorityMap.setPriorityname(formBeanPriorityMap.getPriorityname());
				// A null or empty priority becomes 0; otherwise the default-locale NumberFormat
				// parses a leading number and intValue truncates it, e.g. "3.7" gives 3. Text that
				// does not start with a number throws ParseException, which is caught by the outer
				// handler before anything is written.
				if (formBeanPriorityMap.getPriority()!=null && !formBeanPriorityMap.getPriority().equals(""))
				    beanPriorityMap.setPriority(NumberFormat.getInstance().parse(formBeanPriorityMap.getPriority()).intValue());
				else
				    beanPriorityMap.setPriority(0);
				
				try
				{
				    // Both hooks are empty here; an override runs on the same uncommitted
				    // connection, so its writes share this transaction.
				    executeGuiStorage(con, request, response, beanPriorityMap, formBeanPriorityMap);
				    
				    beanPriorityMap.store(con);
				    					    
				    executeGuiPostStorage(con, request, response, beanPriorityMap, formBeanPriorityMap);
			        
	                con.commit();
	                // String concatenation turns a null name into the text "null" rather than a
	                // null attribute.
	                request.setAttribute("PriorityName", ""+beanPriorityMap.getPriorityname());
					request.setAttribute("___refreshTree", "true");
					target="success";
				}
				catch(Exception excep ) 
				{  
				    // Rollback errors are swallowed so the page reports the original failure.
				    if (con!=null)
				        try { con.rollback() ; } catch (SQLException ignored) {}
				                    
				    request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					
					// A missing message is shown as "null", and newlines are flattened so the text
					// fits on one line.
					String msg = excep.getMessage();
					if (msg == null)
					    msg = "null";
					
					request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n', ' '));
					target="error";
				}

	        }    
	        else 
			{
			    target="failure";
			    request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			}
		}
	    catch(SQLException sqle)
		{        
			// Reached when getConnection or setAutoCommit fails, before the inner handler exists.
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			target="error";
		}
	    catch(ParseException pe)
		{        
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
			request.setAttribute("EXCEPTION_MESSAGE", ""+pe.getMessage());
			target="error";
		}                
		finally
		{
		    // A failure while closing is ignored so it cannot replace the forward already chosen.
		    try
		    {
		        if (con!=null)
		            con.close();
		    }
		    catch(Exception e) {}
		}                
	    
	    
		return mapping.findForward(target);
	}
	

	
	public void executeGuiStorage(Connection con, HttpServletRequest request, HttpServletResponse response, PriorityMap beanPriorityMap, PriorityMapForm formBeanPriorityMap) throws Exception
	{
	}

	 
	 
	 
		    
	public void executeGuiPostStorage(Connection con, HttpServletRequest request, HttpServletResponse response, PriorityMap beanPriorityMap, PriorityMapForm formBeanPriorityMap) throws Exception
	{
	}
	 
	 
}
