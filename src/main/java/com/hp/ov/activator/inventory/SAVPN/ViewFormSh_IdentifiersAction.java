/*
 * Loads one Sh_Identifiers record, keyed by its max_serviceid value, and publishes it as the
 * "Sh_Identifiers" request attribute. The action requires a "user" in the session and a non-empty
 * "datasource" parameter naming a data source known to InventoryTreeServlet. It then opens a
 * connection, looks up the record, and closes the connection in a finally block. Forward names
 * "success", "failure", "not-found" and "nullSession" tell the caller which path was taken.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Identifiers;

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

public class ViewFormSh_IdentifiersAction extends Action implements Sh_IdentifiersConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    	
    	// When no "user" attribute is present, the action forwards to "nullSession" and does
    	// nothing else.
    	if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
    		
			String			result		= "failure";
			// A form that is not a Sh_IdentifiersForm fails here, before the try block, with a
			// ClassCastException.
			Sh_IdentifiersForm	vpnForm		= (Sh_IdentifiersForm)form;
	        
			Connection		con			= null;
			
	        try{
	            getResources(request);
	            
				String dataSource = request.getParameter("datasource");
				
				// An empty or absent "datasource" parameter yields "failure" with no connection
				// opened.
				if(dataSource == null || dataSource.equals(""))
				{
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward("failure");
				}
	            
				DataSource ds = InventoryTreeServlet.getDatasource(dataSource);
				
		        // An unresolved data source sets the error attributes. The method then returns
		        // through the common "failure" forward.
		        if (ds == null) {
		        
		        	request.setAttribute("ERROR_ACTION",request.getRequestURI());
		        	request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
		        	
		        } else {
                                        
					con = ds.getConnection();
					
					String max_serviceid = (String) request.getAttribute("Max_ServiceId");
					
					// A non-empty "Max_ServiceId" request attribute overrides the form's
					// max_serviceid field.
					if(max_serviceid == null || max_serviceid.equals(""))
					{
						max_serviceid = vpnForm.getMax_serviceid();
					}
					
					 Sh_Identifiers vpn = Sh_Identifiers.findByPrimaryKey(con, max_serviceid); // Find by PK
					
					// An unmatched key goes to "not-found". The connection is still closed by the
					// finally block.
					if (vpn == null)
					{
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
						return mapping.findForward("not-found");
					}

					String strMax_serviceid = vpn.getMax_serviceid();
					String strMax_customerid = vpn.getMax_customerid();
					
					vpn.setMax_serviceid(strMax_serviceid);
					vpn.setMax_customerid(strMax_customerid);
					
					request.setAttribute("Sh_Identifiers", vpn);
                    
					result = "success";
					
        		}
        	} catch (SQLException e) {
        	
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// A null message becomes "null", and newlines become spaces, so "m\nn" is stored
				// as "m n".
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
				result = "failure";
				
        	} finally {
				try{
					// Any exception from close is ignored, which leaves the selected forward
					// unchanged.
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
