/*
 * Handles a Struts request that displays one priority map record, keyed only by its priority name.
 * After the login check it resolves the DataSource named by the datasource parameter and opens a
 * connection. It takes the name from a request attribute or the form bean and loads the
 * PriorityMap. The found record goes into the PriorityMap request attribute along with the success
 * forward. A missing datasource, an unknown DataSource, a missing record and SQL errors each set
 * ERROR_ACTION and an ERROR_MESSAGE key, then return failure or not-found. The finally block
 * closes the connection once it is open.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.PriorityMap;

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

public class ViewFormPriorityMapAction extends Action implements PriorityMapConstants{

	 public ActionForward execute(ActionMapping      mapping, 
                                  ActionForm         form,
                                  HttpServletRequest request,
                                  HttpServletResponse response
                                  ) throws IOException, ServletException {
        
	 //Forward users who are not logged in to nullSession
     if (request.getSession() == null || request.getSession().getAttribute("user") == null){
		 // Checked before the form cast and before any connection, so a request without a "user"
		 // session attribute never reaches the database.
		 return mapping.findForward("nullSession");
     }
		
     String forward = "failure";
     
     Connection con = null;
        
     try {
        	 
    	   final PriorityMapForm formBeanPriorityMap = (PriorityMapForm)form;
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
                // Returns before getConnection, so con is still null and the finally block has
                // nothing to close.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
                return mapping.findForward(forward);
           }
           
           con = ds.getConnection();
           
           String priorityname = null;
           
           // The PriorityName request attribute wins when it is non-empty; a null or empty
           // attribute falls back to the name submitted in the form. The attribute is read twice,
           // once for the null test and once for the empty test.
           if((String)request.getAttribute("PriorityName") == null || ((String)request.getAttribute("PriorityName")).equals(""))
                    	   priorityname = formBeanPriorityMap.getPriorityname();
                    	   else
                    	   priorityname = (String)request.getAttribute("PriorityName");
                       
    	   // The priority name is used unchanged as the whole primary key.
    	   pk = priorityname;
    	   
           PriorityMap beanPriorityMap = PriorityMap.findByPrimaryKey(con, pk );
           
           if (beanPriorityMap == null)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                forward = "not-found";
                return mapping.findForward(forward);
            } 

		   priorityname = beanPriorityMap.getPriorityname();
           // getPriority returns an int, so the priority is copied as a primitive, unlike the
           // String name above.
           final int formFieldPriority = beanPriorityMap.getPriority();    
 
           // Copying information to the Value Object			   
		   beanPriorityMap.setPriorityname(priorityname);
		   beanPriorityMap.setPriority( formFieldPriority );  
           
           request.setAttribute("PriorityMap", beanPriorityMap);

           forward = "success";           
        } catch (SQLException sqle) 
          {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf turns a null message into "null". Newlines are replaced by spaces
                // so the stored message stays on one line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
                forward = "failure";
                return mapping.findForward(forward);
          } 
          finally 
          {
                // Runs on every return from the try and catch blocks. A failure while closing is
                // ignored so the chosen forward still goes out.
                try 
                {
                    if (con != null) 
                        con.close();
                } 
                catch (Exception ignoreIt) 
                {}
          }

          // Only the success path falls through to here.
          return mapping.findForward(forward);
    }
}
