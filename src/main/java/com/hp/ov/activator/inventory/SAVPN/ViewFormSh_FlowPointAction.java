/*
 * Fetches one Sh_FlowPoint record, keyed by its termination point id, and exposes it as the
 * "Sh_FlowPoint" request attribute for the view. Only requests whose session holds a "user"
 * attribute reach the database. Control passes in order through the data source name parameter,
 * the lookup in InventoryTreeServlet, a pooled connection and findByPrimaryKey. The result is
 * reported through Struts forwards plus ERROR_ACTION, ERROR_MESSAGE and, for SQL errors,
 * EXCEPTION_MESSAGE. Whatever the path, a connection opened here is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_FlowPoint;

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

public class ViewFormSh_FlowPointAction extends Action implements Sh_FlowPointConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    	
    	// Without a "user" attribute in the session the action returns "nullSession" and sets no
    	// error attributes.
    	if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
    		
			String			result		= "failure";
			// The form must be a Sh_FlowPointForm. The cast sits before the try, so a mismatch is
			// not turned into a "failure" forward.
			Sh_FlowPointForm	vpnForm		= (Sh_FlowPointForm)form;
	        
			Connection		con			= null;
			
	        try{
	            getResources(request);
	            
				String dataSource = request.getParameter("datasource");
				
				// An absent or empty "datasource" parameter ends the action with "failure" before
				// any connection exists.
				if(dataSource == null || dataSource.equals(""))
				{
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward("failure");
				}
	            
				DataSource ds = InventoryTreeServlet.getDatasource(dataSource);
				
		        // When the name resolves to no data source, the error attributes are set and
		        // result keeps its initial "failure" value.
		        if (ds == null) {
		        
		        	request.setAttribute("ERROR_ACTION",request.getRequestURI());
		        	request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
		        	
		        } else {
                                        
					con = ds.getConnection();
					
					String terminationpointid = (String) request.getAttribute("TerminationPointID");
					
					// The key comes from the "TerminationPointID" request attribute when that is
					// non-empty. Otherwise it comes from the form's terminationpointid field.
					if(terminationpointid == null || terminationpointid.equals(""))
					{
						terminationpointid = vpnForm.getTerminationpointid();
					}
					
					 Sh_FlowPoint vpn = Sh_FlowPoint.findByPrimaryKey(con, terminationpointid); // Find by PK
					
					// A null lookup result means no row matched. The action forwards to
					// "not-found", and the finally block still releases the connection.
					if (vpn == null)
					{
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
						return mapping.findForward("not-found");
					}

					String strTerminationpointid = vpn.getTerminationpointid();
					String strAttachmentid = vpn.getAttachmentid();
					String strQosprofile_in = vpn.getQosprofile_in();
					String strQosprofile_out = vpn.getQosprofile_out();
					String strRatelimit_in = vpn.getRatelimit_in();
					String strRatelimit_out = vpn.getRatelimit_out();
					String strMarker = vpn.getMarker();
					String strUploadstatus = vpn.getUploadstatus();
					String strDbprimarykey = vpn.getDbprimarykey();

					vpn.setTerminationpointid(strTerminationpointid);
					vpn.setAttachmentid(strAttachmentid);
					vpn.setQosprofile_in(strQosprofile_in);
					vpn.setQosprofile_out(strQosprofile_out);
					vpn.setRatelimit_in(strRatelimit_in);
					vpn.setRatelimit_out(strRatelimit_out);
					vpn.setMarker(strMarker);
					vpn.setUploadstatus(strUploadstatus);
					vpn.setDbprimarykey(strDbprimarykey);
					
					request.setAttribute("Sh_FlowPoint", vpn);
                    
					result = "success";
					
        		}
        	} catch (SQLException e) {
        	
				// Only SQLException is caught here. Other exceptions propagate after the finally
				// block has closed the connection.
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// A null message is stored as "null". Line breaks are flattened, so "x\ny" becomes
				// "x y" for single-line display.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
				result = "failure";
				
        	} finally {
				try{
					// Failures while closing are swallowed, so the forward chosen earlier is still
					// returned.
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
