/*
 * Builds a BackupRef bean for a creation form from the submitted form, after checking for a
 * session user and resolving the named datasource. Two text fields are parsed as "dd-MM-yyyy"
 * dates; a date that is null, empty or unparsable becomes null instead of failing the request. The
 * bean is stored as "BackupRef" in the request and the session, and the action forwards to
 * "success". A missing datasource name, an unknown datasource or an SQLException forwards to
 * "failure" with ERROR_ACTION and an ERROR_MESSAGE key. The connection is closed in the finally
 * block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.BackupRef;

import java.io.IOException;
import java.sql.Connection;
import java.text.ParseException;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormBackupRefAction extends Action
implements BackupRefConstants
{
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException {
		// Without a "user" attribute in the session, nothing else runs and the request goes to
		// "nullSession".
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession"); 
		String target = "failure"; 
		Connection conn = null;
		ActionForward forward = null;
		// Both formatters are created per call, so no instance is shared between threads.
		// SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into the
		// next month instead of failing.
		java.text.SimpleDateFormat creationtimeSDF = new java.text.SimpleDateFormat("dd-MM-yyyy");
		java.text.SimpleDateFormat configtimeSDF = new java.text.SimpleDateFormat("dd-MM-yyyy");
		Date creationtime = null;
		Date configtime = null;
		try {
			BackupRefForm backupRefForm = (BackupRefForm) form;
			if (backupRefForm == null)
				backupRefForm = new BackupRefForm();
			getResources(request);
			String ds = request.getParameter("datasource");
			// A missing parameter and an empty one both lead to the same error key.
			if (ds == null || ds.equals("")) {
				target = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.empty.errorMessage");
				forward = mapping.findForward(target);
				
			}
			else {
				javax.sql.DataSource datasource = InventoryTreeServlet.getDatasource(ds);
				if (datasource != null) {
					conn = datasource.getConnection();
				String eqid = backupRefForm.getEqid();
				 creationtime = null;
				// Only a null or empty string skips parsing. Text such as "abc" throws, is caught
				// and leaves null. A parsed value is midnight local time of that day, copied into
				// a new Date through its milliseconds.
				try { if (backupRefForm.getCreationtime() == null || backupRefForm.getCreationtime().equals("")) creationtime = null;   
				else	creationtime = new Date(creationtimeSDF.parse(backupRefForm.getCreationtime()).getTime()); }
				catch (Exception e){ creationtime = null; 
				}
				String createdby = backupRefForm.getCreatedby();
				 configtime = null;
				// The config time follows the same rule as the creation time, with its own
				// formatter.
				try { if (backupRefForm.getConfigtime() == null || backupRefForm.getConfigtime().equals("")) configtime = null;   
				else	configtime = new Date(configtimeSDF.parse(backupRefForm.getConfigtime()).getTime()); }
				catch (Exception e){ configtime = null; 
				}
				String retrievalname = backupRefForm.getRetrievalname();
				String comments = backupRefForm.getComments();
				BackupRef backupRef = new BackupRef();

				backupRef.setEqid(eqid);
				backupRef.setCreationtime(creationtime);
				backupRef.setCreatedby(createdby);
				backupRef.setConfigtime(configtime);
				backupRef.setRetrievalname(retrievalname);
				backupRef.setComments(comments);

				request.setAttribute("BackupRef", backupRef);
				// The session copy stays readable by later requests after this one ends.
				request.getSession().setAttribute("BackupRef", backupRef);
				

				target = "success";

				forward = mapping.findForward(target);
				}
				else
				{
					target = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"datasource.not_found_in_session.errorMessage");
					forward = mapping.findForward(target);
				}
			}
 		} 
		catch (java.sql.SQLException e) {
				
				target = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// String.valueOf turns a null message into "null", and newlines become spaces so
				// the text stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
				forward = mapping.findForward(target);
		} 						
		finally {
			// A failure while closing is swallowed, so it cannot replace the chosen forward.
			try {
				if (conn != null) {
					conn.close();
				}
			} 
			catch (Exception e){}
		}
		return forward;
	}
}
