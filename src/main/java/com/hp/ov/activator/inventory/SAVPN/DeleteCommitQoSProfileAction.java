/*
 * Deletes one QoS profile record, keyed by its profile name, within a single transaction and
 * returns a Struts forward describing the outcome. execute checks the session and the "datasource"
 * parameter, then opens a connection with auto-commit disabled. The found record passes through
 * executeGuiDeletion, delete and executeGuiPostDeletion before one commit. Any exception rolls
 * back and selects "error", and the finally block closes the connection on every path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.QoSProfile;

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

public class DeleteCommitQoSProfileAction extends Action implements QoSProfileConstants {
@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, javax.servlet.ServletException {
		HttpSession session = request.getSession();
		// Without a "user" session attribute, the action returns "nullSession" immediately.
		if (session == null || session.getAttribute("user") == null) {
			return (mapping.findForward("nullSession"));
		}
		String forwardName = "failure";
		
		
		Connection con = null;
		DataSource ds = null;
		
		// "_pk_" from the request wins; the form's QoS profile name is used only when it is
		// missing or empty.
		String primaryKey = request.getParameter("_pk_");
		
		try {
            QoSProfileForm dynForm = (QoSProfileForm) form;

			getResources(request);

			String _unique_datasource = request.getParameter("datasource");

			if (_unique_datasource == null || _unique_datasource.equals("")) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage"  );  
				forwardName = "failure"; 
                return(mapping.findForward(forwardName));
			}

			ds = InventoryTreeServlet.getDatasource(_unique_datasource);

			if (ds != null){
				con = ds.getConnection();
				// Disabling auto-commit ties the hooks and the delete into one transaction.
				con.setAutoCommit(false);

				if (primaryKey == null || primaryKey.equals("")) {
					primaryKey = dynForm.getQosprofilename();
				}

				// If the lookup returns null, the request goes to "not-found" and nothing is
				// committed.
				QoSProfile dbobj_ = QoSProfile.findByPrimaryKey(con, primaryKey);
				if (dbobj_ != null) {
					// An exception from either hook reaches the catch block and undoes the delete.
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
      	      // A message-less exception falls back to toString, for example a bare
      	      // NullPointerException shows its class name, and newlines in either text become
      	      // spaces.
      	      request.setAttribute("EXCEPTION_MESSAGE", (exp.getMessage() != null ? exp.getMessage() : exp.toString()).replace('\n', ' '));
      	      forwardName = "error";
	      } finally {
	         try {if (con != null) {con.close();}} catch (Exception e) {}
		   }

	   return(mapping.findForward(forwardName));
	}
	

	/**
	 * Empty hook before the delete; subclasses may override it to add work or to abort.
	 */
	public void executeGuiDeletion (Connection con, HttpServletRequest request, HttpServletResponse response, QoSProfile dbobj_, QoSProfileForm dynForm)
		throws Exception {
		return;
	}
	
	/**
	 * Empty hook after the delete, still before commit.
	 */
	public void executeGuiPostDeletion (Connection con, HttpServletRequest request, HttpServletResponse response, QoSProfile dbobj_, QoSProfileForm dynForm)
		throws Exception {
		return;
	}

}
