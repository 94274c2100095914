/*
 * Routes a DL_NetworkAttachment request to one of three forwards. A session with no user attribute
 * leads to nullSession; a missing or empty datasource parameter, a key InventoryTreeServlet cannot
 * resolve, or a SQLException while opening a connection leads to failure with message keys in
 * request attributes; a connection opened without error leads to success. Whatever connection was
 * opened is closed in finally before the forward is looked up.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_NetworkAttachment;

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

public class SearchFormDL_NetworkAttachmentAction extends Action implements DL_NetworkAttachmentConstants {
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        // getSession() creates a session when there is none, so this branch is really taken when
        // no user attribute is present.
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
            return mapping.findForward("nullSession");
        
        // Only reaching a live connection turns this into success.
        String forward = "failure";
        Connection connec = null;
        try {
            // Extract attributes and parameters we will need
            DL_NetworkAttachmentForm ModelForm = (DL_NetworkAttachmentForm) form;
			getResources(request);
			
            // Get a DataSource object using the Data source jndi name corresponding to the datasource HTTP parameter
            String datasourceKey = request.getParameter("datasource");
            // Returns at once for a null or empty key; finally still executes with connec null.
            if (datasourceKey ==null || datasourceKey.equals("")) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            	return mapping.findForward("failure");
            }
            // A null result means the key maps to no DataSource and leads to the not-found
            // message.
            DataSource datasourceJndi = InventoryTreeServlet.getDatasource(datasourceKey);
            if (datasourceJndi != null) {
            	// If this throws SQLException, control goes to the catch and forward keeps its
            	// failure value.
            	connec = datasourceJndi.getConnection();

            	DL_NetworkAttachment dl = new DL_NetworkAttachment();
            	forward = "success";
            }
            else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            	forward = "failure";
            }
        } 
        catch (SQLException e) {                
        	request.setAttribute( "ERROR_ACTION", request.getRequestURI() ); 
     		request.setAttribute( "ERROR_MESSAGE", "jsp.sql.query.error" );
        	// Null messages become the text null, and newlines are turned into spaces so the
        	// message stays on a single line.
        	request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' ') );
            forward = "failure";
        }
        finally{
             try {
                  // Closes the connection on all paths that opened it; errors thrown by close are
                  // ignored.
                  if (connec!= null) connec.close();
             } catch (Exception e) {}
        }
        
        return mapping.findForward(forward);
    }
}	// SearchFormDL_NetworkAttachmentAction
