/*
 * Handles a Struts request that displays one queue record, keyed by its name. After the login
 * check it resolves the DataSource named by the datasource parameter and opens a connection. It
 * takes the name from the Name request attribute or the form bean and loads the Queue. The
 * record's fields are read and written back onto the same bean, which is then stored as the Queue
 * request attribute with the success forward. Other outcomes set ERROR_ACTION and an ERROR_MESSAGE
 * key and return failure or not-found. The finally block closes the connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Queue;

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

public class ViewFormQueueAction extends Action implements QueueConstants{

	 public ActionForward execute(ActionMapping      mapping, 
                                  ActionForm         form,
                                  HttpServletRequest request,
                                  HttpServletResponse response
                                  ) throws IOException, ServletException {
        
	 //Forward users who are not logged in to nullSession
     if (request.getSession() == null || request.getSession().getAttribute("user") == null){
		 // A session lacking a "user" attribute is sent to nullSession before the form is cast or
		 // a connection opened.
		 return mapping.findForward("nullSession");
     }
		
     String forward = "failure";
     
     // Stays null until getConnection succeeds, so early returns leave the finally block nothing
     // to close.
     Connection con = null;
        
     try {
        	 
    	   final QueueForm formBeanQueue = (QueueForm)form;
    	   String pk;
    	   
           getResources(request);

           //
           // Get datasource from request
           //
           String datasource = request.getParameter("datasource");

           //
           // If datasource is not specified, forward to error page
           //
           if (datasource == null || datasource.equals("")){
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
           }

           //
           // Look up the DataSource by name
           //
           DataSource ds = InventoryTreeServlet.getDatasource(datasource);

           //
           // If the DataSource is not found, forward to error page
           //
           if (ds == null)
           {
                // Returns before any connection exists, using the datasource.not_found_in_session
                // message key.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
                return mapping.findForward(forward);
            }

           con = ds.getConnection();
           String name = null; 

	       // A non-empty Name attribute overrides the form's name field. A null or "" attribute
	       // falls back to getName().
	       if((String)request.getAttribute("Name") == null || ((String)request.getAttribute("Name")).equals(""))
	    	   name = formBeanQueue.getName() ;
	       else
	    	   name = (String)request.getAttribute("Name");
           
	       pk = name;
           
           // A null return means no row matches and leads to not-found. SQL errors go to the catch
           // block and the failure forward instead.
           Queue beanQueue = Queue.findByPrimaryKey(con, pk );
           
           if (beanQueue == null)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                forward = "not-found";
                return mapping.findForward(forward);
            } 

		   name = beanQueue.getName();
           final String formFieldType = beanQueue.getType();
           final String formFieldState = beanQueue.getState();
           final String formFieldEmailServer = beanQueue.getEmailserver();
           final String formFieldNb_Service = beanQueue.getNb_service();
           // Sleep time is read as an int, unlike the String fields above, so it is copied as a
           // primitive.
           final int formFieldSleepTime = beanQueue.getSleeptime();
           
           // Copying information to the Value Object			   
		   beanQueue.setName(name);
		   beanQueue.setType( formFieldType );  
		   beanQueue.setState(formFieldState);
		   beanQueue.setEmailserver(formFieldEmailServer);
		   beanQueue.setNb_service(formFieldNb_Service);
		   beanQueue.setSleeptime(formFieldSleepTime);
           
           // Set only on the success path, so the not-found and failure forwards see no Queue
           // attribute.
           request.setAttribute("Queue", beanQueue);

           forward = "success";           
        } catch (SQLException sqle) 
          {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf stores "null" for a missing message. Newlines become spaces, so
                // "x\ny" becomes "x y".
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
                forward = "failure";
                return mapping.findForward(forward);
          } 
          finally 
          {
                // Runs after whichever return was taken. An exception from close is discarded so
                // the forward already chosen still goes out.
                try 
                {
                    if (con != null) 
                        con.close();
                } 
                catch (Exception ignoreIt) 
                {}
          }

          // Only the success path falls through to this return.
          return mapping.findForward(forward);
    }
}
