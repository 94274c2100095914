/*
 * Reads one Sh_IPNet record by its network address and hands it to the view in the "Sh_IPNet"
 * request attribute. A session holding "user" is required, and a non-empty "datasource" parameter
 * selects the data source through InventoryTreeServlet. The key is taken from a request attribute
 * or, failing that, from the submitted form. The record is then looked up with findByPrimaryKey on
 * a connection that the finally block closes. Errors are described in request attributes and
 * routed to the "failure", "not-found" or "nullSession" forwards.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_IPNet;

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

public class ViewFormSh_IPNetAction extends Action implements Sh_IPNetConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    	
    	// Any request lacking a "user" session attribute is sent to "nullSession" without touching
    	// the data source.
    	if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
    		
			String			result		= "failure";
			// This cast happens outside the try, so a form of another type throws a
			// ClassCastException instead of producing a forward.
			Sh_IPNetForm	vpnForm		= (Sh_IPNetForm)form;
	        
			Connection		con			= null;
			
	        try{
	            getResources(request);
	            
				String dataSource = request.getParameter("datasource");
				
				// An empty or missing data source name returns "failure" immediately. The finally
				// block finds con still null.
				if(dataSource == null || dataSource.equals(""))
				{
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward("failure");
				}
	            
				DataSource ds = InventoryTreeServlet.getDatasource(dataSource);
				
		        // A name with no matching data source leaves result at "failure". The method then
		        // reaches the common return with the error attributes already set.
		        if (ds == null) {
		        
		        	request.setAttribute("ERROR_ACTION",request.getRequestURI());
		        	request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
		        	
		        } else {
                                        
					con = ds.getConnection();
					
					String ipnetaddr = (String) request.getAttribute("IPNetAddr");
					
					// The "IPNetAddr" request attribute is preferred. The form's ipnetaddr value
					// is used only when the attribute is null or empty.
					if(ipnetaddr == null || ipnetaddr.equals(""))
					{
						ipnetaddr = vpnForm.getIpnetaddr();
					}
					
					 Sh_IPNet vpn = Sh_IPNet.findByPrimaryKey(con, ipnetaddr); // Find by PK
					
					// A lookup that finds no row leads to "not-found" instead of the generic
					// "failure".
					if (vpn == null)
					{
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
						return mapping.findForward("not-found");
					}

					String strIpnetaddr = vpn.getIpnetaddr();
					String strPe1_ipaddr = vpn.getPe1_ipaddr();
					String strCe1_ipaddr = vpn.getCe1_ipaddr();
					String strPe2_ipaddr = vpn.getPe2_ipaddr();
					String strCe2_ipaddr = vpn.getCe2_ipaddr();
					String strNetmask = vpn.getNetmask();
					String strHostmask = vpn.getHostmask();
					String strPoolname = vpn.getPoolname();
					String strIpnetaddrstr = vpn.getIpnetaddrstr();
					String strMarker = vpn.getMarker();
					String strUploadstatus = vpn.getUploadstatus();
					String strDbprimarykey = vpn.getDbprimarykey();
					int int__count = vpn.get__count();

					vpn.setIpnetaddr(strIpnetaddr);
					vpn.setPe1_ipaddr(strPe1_ipaddr);
					vpn.setCe1_ipaddr(strCe1_ipaddr);
					vpn.setPe2_ipaddr(strPe2_ipaddr);
					vpn.setCe2_ipaddr(strCe2_ipaddr);
					vpn.setNetmask(strNetmask);
					vpn.setHostmask(strHostmask);
					vpn.setPoolname(strPoolname);
					vpn.setIpnetaddrstr(strIpnetaddrstr);
					vpn.setMarker(strMarker);
					vpn.setUploadstatus(strUploadstatus);
					vpn.setDbprimarykey(strDbprimarykey);
					vpn.set__count(int__count);
					
					request.setAttribute("Sh_IPNet", vpn);
                    
					result = "success";
					
        		}
        	} catch (SQLException e) {
        	
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// Wrapping with String.valueOf avoids a NullPointerException when the message is
				// null. The replace turns "p\nq" into "p q".
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
				result = "failure";
				
        	} finally {
				try{
					// The connection is released on every exit after it was opened, including the
					// "not-found" return. Errors from close are discarded.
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
