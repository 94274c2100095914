/*
 * Looks up one Sh_CustomerMapping record for a logged-in user and puts it in the request for the
 * view to show. The action checks the session, resolves the named data source, opens a connection,
 * reads the record by its key, and closes any connection it opened before returning. The outcome
 * is given only by the forward name: "success", "failure", "not-found" or "nullSession". The
 * ERROR_ACTION and ERROR_MESSAGE request attributes carry the error details.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_CustomerMapping;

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

public class ViewFormSh_CustomerMappingAction extends Action implements Sh_CustomerMappingConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    	
    	// A session without a "user" attribute skips all database work and goes straight to the
    	// "nullSession" forward.
    	if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
    		
			String			result		= "failure";
			// The cast runs outside the try block. The mapping must supply a
			// Sh_CustomerMappingForm, or a ClassCastException escapes the action.
			Sh_CustomerMappingForm	vpnForm		= (Sh_CustomerMappingForm)form;
	        
			Connection		con			= null;
			
	        try{
	            getResources(request);
	            
				String dataSource = request.getParameter("datasource");
				
				// A missing or empty "datasource" parameter returns "failure" at once. The finally
				// block still runs, but con is null, so it closes nothing.
				if(dataSource == null || dataSource.equals(""))
				{
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward("failure");
				}
	            
				DataSource ds = InventoryTreeServlet.getDatasource(dataSource);
				
		        // An unknown data source name only records the error. The result stays "failure"
		        // and control falls through to the final forward.
		        if (ds == null) {
		        
		        	request.setAttribute("ERROR_ACTION",request.getRequestURI());
		        	request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
		        	
		        } else {
                                        
					con = ds.getConnection();
					
					String sh_customerid = (String) request.getAttribute("Sh_CustomerId");
					
					// A non-empty "Sh_CustomerId" request attribute takes precedence over the form
					// field, which is used only when the attribute is absent or empty.
					if(sh_customerid == null || sh_customerid.equals(""))
					{
						sh_customerid = vpnForm.getSh_customerid();
					}
					
					 Sh_CustomerMapping vpn = Sh_CustomerMapping.findByPrimaryKey(con, sh_customerid); // Find by PK
					
					if (vpn == null)
					{
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
						// A missing row gets its own "not-found" forward rather than "failure".
						return mapping.findForward("not-found");
					}

					String strSh_customerid = vpn.getSh_customerid();
					String strCustomerid = vpn.getCustomerid();
					
					vpn.setSh_customerid(strSh_customerid);
					vpn.setCustomerid(strCustomerid);
					
					request.setAttribute("Sh_CustomerMapping", vpn);
                    
					result = "success";
					
        		}
        	} catch (SQLException e) {
        	
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// String.valueOf turns a null message into the text "null", and newlines become
				// spaces, so "a\nb" is stored as "a b".
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
				result = "failure";
				
        	} finally {
				try{
					// This close also covers the early "not-found" return. Any error from close is
					// ignored, so it cannot replace the forward already chosen.
					if(con != null) con.close();
				} catch (Exception ex) {
			}
		}
		return mapping.findForward(result);
		}
		else{
			return mapping.findForward("nullSession");
		}
	}
}
