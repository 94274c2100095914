/*
 * Deletes one policy mapping record, addressed by a composite key, inside a single transaction and
 * maps the outcome to a Struts forward. execute checks the session, looks up the datasource named
 * in the request and disables auto-commit. It then finds the record and calls executeGuiDeletion,
 * delete and executeGuiPostDeletion before committing. Exceptions roll back and lead to "error",
 * and the connection is closed in the finally block even when an early return leaves the try.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.PolicyMapping;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DeleteCommitPolicyMappingAction extends Action implements PolicyMappingConstants {
@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, javax.servlet.ServletException {
		HttpSession session = request.getSession();
		// Requests whose session has no "user" attribute are sent to "nullSession".
		if (session == null || session.getAttribute("user") == null) {
			return (mapping.findForward("nullSession"));
		}
		String forwardName = "failure";
		
		
		Connection con = null;
		DataSource ds = null;
		
		String primaryKey = request.getParameter("_pk_");
		
		try {
            PolicyMappingForm dynForm = (PolicyMappingForm) form;

			getResources(request);

			String _unique_datasource = request.getParameter("datasource");

			// An absent or empty datasource name ends the request with "failure" before any
			// connection exists.
			if (_unique_datasource == null || _unique_datasource.equals("")) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage"  );  
				forwardName = "failure"; 
                return(mapping.findForward(forwardName));
			}

			ds = InventoryTreeServlet.getDatasource(_unique_datasource);

			if (ds != null){
				con = ds.getConnection();
				con.setAutoCommit(false);

				if (primaryKey == null || primaryKey.equals("")) {
					// The form fallback joins the two key parts with "||", so class "Gold" and
					// profile "P1" give "Gold||P1"; a null part becomes the text "null".
					primaryKey = dynForm.getTclassname() + "||" + dynForm.getProfilename();
				}

				// When the lookup returns null, the request goes to "not-found" without a commit.
				PolicyMapping dbobj_ = PolicyMapping.findByPrimaryKey(con, primaryKey);
				if (dbobj_ != null) {
					// The hooks run on the same connection, so an exception from either undoes the
					// delete.
					executeGuiDeletion(con, request, response, dbobj_, dynForm);
					dbobj_.delete(con);
					executeGuiPostDeletion(con, request, response, dbobj_, dynForm);
					con.commit();

					// Success
					forwardName = "success"; 
	                request.setAttribute("___refreshTree", "true");
				} else {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");  
					return(mapping.findForward("not-found")); 
				} 

			} else { 
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage"  );  
				forwardName = "failure";
			}

		} catch (Exception exp) {
				if (con != null) {
					try {
						con.rollback();
					} catch (SQLException e1) {						
						;// dont throw
					}
				}
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
      	      // String.valueOf turns a missing message into the text "null", so an exception
      	      // without a message is shown as "null" rather than by its class name.
      	      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(exp.getMessage()).replace('\n', ' '));
      	      forwardName = "error";
	      } finally {
	         try {if (con != null) {con.close();}} catch (Exception e) {}
		   }

	   return(mapping.findForward(forwardName));
	}
	

	/**
	 * Empty pre-delete hook; overriding it adds work inside the transaction.
	 */
	public void executeGuiDeletion (Connection con, HttpServletRequest request, HttpServletResponse response, PolicyMapping dbobj_, PolicyMappingForm dynForm)
		throws Exception {
		return;
	}
	
	/**
	 * Empty post-delete hook, run before the commit.
	 */
	public void executeGuiPostDeletion (Connection con, HttpServletRequest request, HttpServletResponse response, PolicyMapping dbobj_, PolicyMappingForm dynForm)
		throws Exception {
		return;
	}

}
