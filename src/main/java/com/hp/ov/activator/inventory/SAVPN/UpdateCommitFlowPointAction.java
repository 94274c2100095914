/*
 * Saves edits to an existing flow point record through Struts. It checks the session, resolves the
 * named data source and loads the stored FlowPoint by key. It rejects the submission when the
 * submitted hash value differs from one computed from the loaded record. Otherwise it copies the
 * form fields onto the record and writes it in a single transaction. The two empty hook methods
 * run inside that transaction, before and after the update, so subclass work commits or rolls back
 * with it. The result is the forward named success, not-found, error, failure or nullSession, with
 * message keys left in request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.FlowPoint;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitFlowPointAction extends Action implements FlowPointConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception {

		// A missing session, or one without a user attribute, ends the request before any database
		// work.
		if (request.getSession()==null || request.getSession().getAttribute("user")==null) return mapping.findForward("nullSession");

		// Holds the forward used by the final return; only the found-and-saved path, the not-found
		// path and the SQL catch change it.
		String target = "failure"; // assume failure
		Connection con = null;
  	// When _pk_ is absent or empty, the key falls back to the form's termination point id below.
  	// __HASH_CODE is parsed with Integer.parseInt once a record is found, so a missing or
  	// non-numeric value throws NumberFormatException, which no catch here handles.
  	String pk =request.getParameter("_pk_");
  	String hcode = request.getParameter("__HASH_CODE");
		
		try {

			// Prepare bean (extract values from form)
			// --------------------------------------
			FlowPointForm formBeanFlowPoint = (FlowPointForm) form;
			this.getResources(request);

			// Get Connection object
			// ---------------------
			String datasource = request.getParameter("datasource");
			// An absent or empty data source name returns failure before any connection is opened,
			// so the finally block has nothing to close.
			if (datasource == null || datasource.equals("")) {
				target = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(target);
			}
				
			DataSource ds = InventoryTreeServlet.getDatasource(datasource);
			if (ds == null) {
				// This is if datasource not present in session for Edit case
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				target = "failure"; // assume failure
				return mapping.findForward("failure");
			}
			con = ds.getConnection();
			// With auto-commit off, the pre-update hook, the update and the post-update hook form
			// one unit that either commits or rolls back as a whole.
			con.setAutoCommit(false);

			// Search DB for Primary Key
			// -------------------------
			if (pk == null || pk.equals("")) {
				pk = formBeanFlowPoint.getTerminationpointid(); // get PK from
				// hidden value
			}
			// A null result means no row has this key; it skips the hash check and ends in the
			// not-found forward.
			FlowPoint beanFlowPoint = FlowPoint
					.findByPrimaryKey(con, pk);
		   
      // compare the submitted hash code with the stored record's;
      // if not equal, return error.
      // Optimistic Locking
      // -------------------------------------------------
			int resourceHashCode = 0;
			int dbHashCode = 0;
			resourceHashCode = ActivatorUtils.calculateHashValue(beanFlowPoint);			
				
			// The check only runs when a row was found. It compares the submitted value with a
			// hash of the record just loaded. On a mismatch the hash is computed again from the
			// same bean, and a second mismatch returns error with nothing written.
			if (beanFlowPoint != null && Integer.parseInt(hcode) != resourceHashCode){        				
				resourceHashCode = 0;
				dbHashCode = ActivatorUtils.calculateHashValue(beanFlowPoint);				
				if (Integer.parseInt(hcode) != dbHashCode){  
					request.setAttribute("ERROR_ACTION", request.getRequestURI());			     
			    request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
			    target = "error";
					return mapping.findForward(target);								 
				}
			}    			

			// Populate Bean from input given by User
			// --------------------------------------
			if (beanFlowPoint != null) {

				// Each editable field, the key field included, is overwritten from the form before
				// the row is written.
				beanFlowPoint.setTerminationpointid(formBeanFlowPoint.getTerminationpointid());
				beanFlowPoint.setAttachmentid(formBeanFlowPoint.getAttachmentid());
				beanFlowPoint.setQosprofile_in(formBeanFlowPoint.getQosprofile_in());
				beanFlowPoint.setQosprofile_out(formBeanFlowPoint.getQosprofile_out());
				beanFlowPoint.setQoschildenabled(new Boolean(formBeanFlowPoint.getQoschildenabled()));
				beanFlowPoint.setRatelimit_in(formBeanFlowPoint.getRatelimit_in());
				beanFlowPoint.setRatelimit_out(formBeanFlowPoint.getRatelimit_out());
				beanFlowPoint.setUsagemode(formBeanFlowPoint.getUsagemode());

				try {

					// The pre-update hook can still change the bean before it is stored, and the
					// post-update hook runs after the write. Commit happens only if both hooks
					// return normally.
					executeGuiUpdate(con, request, response, beanFlowPoint, formBeanFlowPoint);
					beanFlowPoint.update(con);
					executeGuiPostUpdate(con, request, response, beanFlowPoint, formBeanFlowPoint);
					con.commit();

				} catch (Exception e) {

					// Any exception from the hooks, the update or the commit rolls the transaction
					// back. A failing rollback is ignored so that the error forward is still
					// returned.
					if (con != null) {
						try {
							con.rollback();
						} catch (SQLException rollbackex) {
						}
					}
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					// A null message becomes the text null, so the replace below cannot throw.
					String excep_msg = e.getMessage();
					if (excep_msg == null)
						excep_msg = "null";
					// Replace the newlines in the error
					// message passed to the client
					excep_msg = excep_msg.replace('\n',' ');
					request.setAttribute("EXCEPTION_MESSAGE", excep_msg);
					target = "error";
					return mapping.findForward(target);
				}

				// The saved key goes to the success page, together with a ___refreshTree flag set
				// to true.
				request.setAttribute("TerminationPointId", "" + beanFlowPoint.getTerminationpointid());
				request.setAttribute("___refreshTree", "true");
				target = "success";

			} else {

				request.setAttribute("ERROR_ACTION", request.getRequestURI());
  	    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
    	target = "not-found";
			}

		} catch (SQLException sqle) {

			// This catch handles SQL failures outside the inner try, such as getting the
			// connection, turning off auto-commit or the key lookup. Nothing has been written at
			// that point, so no rollback is done. String.valueOf turns a null message into the
			// text null.
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
			String excep_msg = String.valueOf(sqle.getMessage());
			// Replace the newlines in the error
			// message passed to the client
			excep_msg = excep_msg.replace('\n',' ');
			request
					.setAttribute("EXCEPTION_MESSAGE", excep_msg);
			target = "error";

		} finally {

			// The connection is closed on every path that opened it, including the returns from
			// inside the try; errors while closing are ignored.
			try {
				if (con != null)
					con.close();
			} catch (Exception ignoreIt) {
			}
		}

		return mapping.findForward(target);
	}
	
	/**
	 * Executes custom code added by the developer
	 * @exception Exception
	 */
	public void executeGuiUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, FlowPoint beanFlowPoint, FlowPointForm formBeanFlowPoint) throws Exception{		
	}
	
	/**
	 * Executes custom code added by the developer
	 * @exception Exception
	 */
	public void executeGuiPostUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, FlowPoint beanFlowPoint, FlowPointForm formBeanFlowPoint) throws Exception{		
	}
}
