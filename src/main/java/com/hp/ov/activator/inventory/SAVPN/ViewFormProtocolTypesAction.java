/*
 * Handles a Struts request that displays one protocol type record, whose primary key is the
 * protocol type string itself. The login check comes first. Then it resolves the DataSource named
 * by the datasource request parameter and opens a connection. It takes the key from the
 * ProtocolType request attribute or the form bean, and ProtocolTypes.findByPrimaryKey loads the
 * record. On success the record is stored as the ProtocolTypes request attribute and the success
 * forward is returned. Other outcomes set ERROR_ACTION and an ERROR_MESSAGE key and return failure
 * or not-found. The finally block closes the connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ProtocolTypes;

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

public class ViewFormProtocolTypesAction extends Action implements ProtocolTypesConstants{

	 public ActionForward execute(ActionMapping      mapping, 
                                  ActionForm         form,
                                  HttpServletRequest request,
                                  HttpServletResponse response
                                  ) throws IOException, ServletException {
        
	 //Forward users who are not logged in to nullSession
     if (request.getSession() == null || request.getSession().getAttribute("user") == null){
		 // A missing session, or one without a "user" attribute, goes to nullSession before any
		 // lookup.
		 return mapping.findForward("nullSession");
     }
		
     String forward = "failure";
     
     // Stays null until getConnection succeeds. The finally block relies on this to skip closing
     // when the method returned before opening.
     Connection con = null;
        
     try {
        	 
    	   final ProtocolTypesForm formBeanProtocolTypes = (ProtocolTypesForm)form;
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
                // ERROR_MESSAGE carries a message key such as datasource.empty.errorMessage rather
                // than display text.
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
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
                return mapping.findForward(forward);
           }
           
           con = ds.getConnection();
           
           String protocoltype = null;
           
           // A non-empty ProtocolType request attribute overrides the form field. An attribute of
           // "" or null falls back to getProtocoltype() from the form.
           if((String)request.getAttribute("ProtocolType") == null || ((String)request.getAttribute("ProtocolType")).equals(""))
        	   protocoltype = formBeanProtocolTypes.getProtocoltype();
               else
            	   protocoltype = (String)request.getAttribute("ProtocolType");
           
    	   pk = protocoltype;
    	   
           // A null result means no row matches the key and leads to not-found. A query error
           // instead raises SQLException and leads to failure.
           ProtocolTypes beanProtocolTypes = ProtocolTypes.findByPrimaryKey(con, pk );
           
           if (beanProtocolTypes == null)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                forward = "not-found";
                return mapping.findForward(forward);
            } 

		   // Only the protocol type is read and written back before the bean is stored for the
		   // view.
		   protocoltype = beanProtocolTypes.getProtocoltype();

           // Copying information to the Value Object			   
		   beanProtocolTypes.setProtocoltype( protocoltype );  
           
           request.setAttribute("ProtocolTypes", beanProtocolTypes);

           forward = "success";           
        } catch (SQLException sqle) 
          {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // A null message becomes the text "null", and newlines become spaces so the
                // message fits on one line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
                forward = "failure";
                return mapping.findForward(forward);
          } 
          finally 
          {
                // Closes the connection after whichever return was taken. Exceptions from close
                // are discarded so they do not override the forward.
                try 
                {
                    if (con != null) 
                        con.close();
                } 
                catch (Exception ignoreIt) 
                {}
          }

          // Only the success path reaches this return.
          return mapping.findForward(forward);
    }
}
