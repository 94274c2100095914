/*
 * Commits an edit of one scheduling policy: after the session and datasource checks it loads the
 * row by name, rejects a stale hash, converts the form's text fields onto the bean and writes it
 * in one transaction. The starting time is parsed as a strict date, and the three numeric fields
 * are parsed with the default-locale number format, with blanks stored as 0. The two public hooks
 * run inside the transaction around the write. Each outcome is a Struts forward name, with error
 * details left as request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.SchedulingPolicy;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitSchedulingPolicyAction extends Action implements SchedulingPolicyConstants {
	/**
	 *  This method commits update data
	 */
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm  form,
			HttpServletRequest request,
			HttpServletResponse response) throws
				java.io.IOException,
				javax.servlet.ServletException, java.text.ParseException,
		Exception {
		HttpSession session = request.getSession();
		if (session == null || session.getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
		// Starting times are read as day-month-four-digit-year. The format is made strict, so an
		// out-of-range day fails instead of rolling into the next month.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		sdf.setLenient(false);
		String forward     = "failure";
		Connection con     = null;
		String requestURI  = null;
		String pk  = request.getParameter("_pk_");
		String hashCode = request.getParameter("__HASH_CODE");
		try {
			SchedulingPolicyForm detailForm = (SchedulingPolicyForm) form;
			getResources(request);
			String datasourceName = request.getParameter("datasource");
			if ((datasourceName == null) || (datasourceName.equals("")) ) {
				forward = "failure";
				requestURI = request.getRequestURI();
				request.setAttribute("ERROR_ACTION",requestURI);
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				return mapping.findForward(forward);
			}
			javax.sql.DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
			if (ds == null) {
				forward = "failure";
				requestURI = request.getRequestURI();
				request.setAttribute("ERROR_ACTION",requestURI);
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
				return mapping.findForward(forward);
			}
            con = ds.getConnection();
			// Auto-commit is off so the update and both hooks commit or roll back together; the
			// finally block closes the connection on every later return.
			con.setAutoCommit(false);
			if ((pk == null) || (pk.equals(""))) {
				// An absent or empty _pk_ parameter falls back to the policy name in the form.
				pk = detailForm.getSchedulingpolicyname();
			}//if
			SchedulingPolicy detail = SchedulingPolicy.findByPrimaryKey(con, pk);
			// For an existing row, __HASH_CODE must parse as an int, or NumberFormatException
			// leaves execute. Example: a form hash of 555 against a current hash of 555 lets the
			// edit continue; any mismatch forwards to error.
			int oldHashCode = ActivatorUtils.calculateHashValue(detail);
			int _oldHashCode = 0;
			_oldHashCode = ActivatorUtils.calculateHashValue(detail);
			// reject the update if the record changed since the form was loaded
		  	if ( detail != null && !(( Integer.parseInt(hashCode) == oldHashCode ) || (Integer.parseInt(hashCode)== _oldHashCode )) ) {
				forward = "error";
				requestURI = request.getRequestURI();
				request.setAttribute("ERROR_ACTION",requestURI);
				request.setAttribute("ERROR_MESSAGE","jsp.sql.updatecommit.hashcodeerror");				
				return mapping.findForward(forward);
		  	}
			if (detail != null) {
				// schedulingpolicyname
				detail.setSchedulingpolicyname( detailForm.getSchedulingpolicyname() );
				// startingtime
				if (!detailForm.getStartingtime().equals("")) {
					// An empty starting time keeps the stored value, unlike the numeric fields
					// below, which become 0 when blank.
					try {
						detail.setStartingtime( sdf.parse( detailForm.getStartingtime() ) );
					} catch (Exception ex) {
						requestURI = request.getRequestURI();
						request.setAttribute("ERROR_ACTION",requestURI);
						request.setAttribute("ERROR_MESSAGE","startingtime.error.format");
						// Nothing has been written yet, so no rollback is needed; this forward is
						// failure, not error.
						return mapping.findForward("failure");
					} // catch
				}// if
				// periodicity
   				if (detailForm.getPeriodicity() != null && !detailForm.getPeriodicity().equals("")) {
						java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
						// NumberFormat.parse reads the longest leading number and intValue drops
						// any fraction. Example with an English default locale: "1,200" gives
						// 1200, "7.9" gives 7, "5x" gives 5; text with no leading digits throws
						// ParseException, which propagates out of execute.
						detail.setPeriodicity( nf.parse( detailForm.getPeriodicity() ).intValue() );
				} else {
	   				// A null or empty periodicity is stored as 0.
	   				detail.setPeriodicity(0);
		   		}// else
				// refreshinterval
   				if (detailForm.getRefreshinterval() != null && !detailForm.getRefreshinterval().equals("")) {
						java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
						detail.setRefreshinterval( nf.parse( detailForm.getRefreshinterval() ).intValue() );
				} else {
	   				// A null or empty refresh interval is stored as 0.
	   				detail.setRefreshinterval(0);
		   		}// else
				// backupsnumber
   				if (detailForm.getBackupsnumber() != null && !detailForm.getBackupsnumber().equals("")) {
						java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
						detail.setBackupsnumber( nf.parse( detailForm.getBackupsnumber() ).intValue() );
				} else {
	   				// A null or empty backups number is stored as 0.
	   				detail.setBackupsnumber(0);
		   		}// else

				// Any exception from the hooks, the update or the commit triggers a rollback and
				// the jsp.sql.store.error forward; a failing rollback is ignored.
				try {
					// Hook to include users custom code before bean update operation
					executeGuiUpdate(con, request, response, detail, detailForm);
					detail.update(con);
					// Hook to include users custom code after bean update operation BEFORE commit
					executeGuiPostUpdate(con, request, response, detail, detailForm);
					con.commit();
				} catch (Exception e) {
					if (con != null) {
						try { con.rollback(); } catch (SQLException ex) { }
					}	// if

					forward = "error";
					requestURI = request.getRequestURI();
					request.setAttribute("ERROR_ACTION",requestURI);
					request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
					String message = e.getMessage();
					if (message == null) {
						message = "null"; }
					request.setAttribute( "EXCEPTION_MESSAGE", message.replace('\n',' ') );
					return mapping.findForward(forward);
				}	// catch

				// The saved name goes back to the success view; null becomes the string null
				// through the concatenation.
				request.setAttribute( "SchedulingPolicyName", "" + detail.getSchedulingpolicyname() );
				request.setAttribute( "___refreshTree", "true" ); // mark the tree for refresh
				forward = "success";
				return mapping.findForward(forward);
			}	// if
			else {
				forward = "not-found";
				requestURI = request.getRequestURI();
				request.setAttribute("ERROR_ACTION",requestURI);
				request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
				return mapping.findForward(forward);
			}	// else
		} 	// try statement
		catch (SQLException sqle) {
			// Handles SQLExceptions from before the update block, such as getConnection or the
			// lookup.
			forward = "error";
			requestURI = request.getRequestURI();
			request.setAttribute("ERROR_ACTION",requestURI);
			request.setAttribute("ERROR_MESSAGE","jsp.sql.update.error");
			String message = sqle.getMessage();
			if (message == null) {
				message = "null";
			}
			request.setAttribute("EXCEPTION_MESSAGE",message.replace('\n',' '));
			return mapping.findForward(forward);
		}
		finally {
			try {
				// A close failure is swallowed so it cannot replace the forward already returned.
				if (con != null) { con.close(); }
			} catch (Exception e) { }
		}
	}	// end execute method

	/**
	 * Empty hook run before detail.update on the uncommitted connection; throwing aborts and rolls
	 * back the edit.
	 */
	public void executeGuiUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, SchedulingPolicy detail, SchedulingPolicyForm detailForm) throws Exception {}

	/**
	 * Empty hook run after detail.update and before commit; its work on con shares the
	 * transaction, and a throw undoes the update as well.
	 */
	public void executeGuiPostUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, SchedulingPolicy detail, SchedulingPolicyForm detailForm) throws Exception {}
}	//  end class UpdateCommitSchedulingPolicyAction
