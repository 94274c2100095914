/*
 * Deletes one protocol type record, keyed by its protocol type, in a single transaction and
 * chooses a Struts forward for the result. execute verifies the session and the datasource name,
 * opens a connection with auto-commit off and looks the record up. If found, executeGuiDeletion,
 * delete and executeGuiPostDeletion run in that order, followed by one commit. Exceptions trigger
 * a rollback and the "error" forward, and the connection is closed in finally regardless of
 * outcome.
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
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DeleteCommitProtocolTypesAction extends Action implements ProtocolTypesConstants {
@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, javax.servlet.ServletException {
		HttpSession session = request.getSession();
		// No "user" in the session means the "nullSession" forward, with no database access.
		if (session == null || session.getAttribute("user") == null) {
			return (mapping.findForward("nullSession"));
		}
		String forwardName = "failure";
		
		
		Connection con = null;
		DataSource ds = null;
		
		// The request's "_pk_" value is used first; the form's protocol type is only a fallback.
		String primaryKey = request.getParameter("_pk_");
		
		try {
            ProtocolTypesForm dynForm = (ProtocolTypesForm) form;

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
				// Auto-commit off makes the hooks and the delete commit together or not at all.
				con.setAutoCommit(false);

				if (primaryKey == null || primaryKey.equals("")) {
					primaryKey = dynForm.getProtocoltype();
				}

				// A null result forwards to "not-found" with nothing committed.
				ProtocolTypes dbobj_ = ProtocolTypes.findByPrimaryKey(con, primaryKey);
				if (dbobj_ != null) {
					// Both hooks use this connection, so one that throws rolls back the delete as
					// well.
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
      	      // String.valueOf on the exception itself gives its toString when there is no
      	      // message, so a bare NullPointerException shows its class name; newlines are
      	      // replaced in both cases.
      	      request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(exp.getMessage() != null ? exp.getMessage() : exp).replace('\n', ' '));
      	      forwardName = "error";
	      } finally {
	         try {if (con != null) {con.close();}} catch (Exception e) {}
		   }

	   return(mapping.findForward(forwardName));
	}
	

	/**
	 * Empty pre-delete hook, open to overriding inside the transaction.
	 */
	public void executeGuiDeletion (Connection con, HttpServletRequest request, HttpServletResponse response, ProtocolTypes dbobj_, ProtocolTypesForm dynForm)
		throws Exception {
		return;
	}
	
	/**
	 * Empty post-delete hook, called before commit.
	 */
	public void executeGuiPostDeletion (Connection con, HttpServletRequest request, HttpServletResponse response, ProtocolTypes dbobj_, ProtocolTypesForm dynForm)
		throws Exception {
		return;
	}

}
