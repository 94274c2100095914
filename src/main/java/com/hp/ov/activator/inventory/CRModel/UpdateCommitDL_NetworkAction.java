/*
 * Commits an edit to one DL_Network record. It first requires a "user" attribute in the session.
 * It then opens a connection from the datasource named in the request with auto-commit off and
 * loads the record by key. It compares the client's __HASH_CODE with the record's hash, copies the
 * form fields onto the record, and runs the UPDATE between two hook methods before committing. The
 * forward name and the ERROR_ACTION, ERROR_MESSAGE and EXCEPTION_MESSAGE attributes tell the next
 * page how it ended, and the finally block closes any connection it opened.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Network;
import com.hp.ov.activator.util.ActivatorUtils;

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

public class UpdateCommitDL_NetworkAction extends Action implements DL_NetworkConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException, Exception {

	    // Without a "user" attribute in the session, the request goes to "nullSession" before any
	    // database work.
	    if(request.getSession() != null){
	    	Object login_check = request.getSession().getAttribute("user");
	    	if (login_check==null) {
	    		return (mapping.findForward("nullSession"));
	    	}
	    }else{
	    	return (mapping.findForward("nullSession"));
	 	}

		String forward = "failure";

		Connection conn = null;

		String _pk_ = request.getParameter("_pk_");
		String _hash_code_ = request.getParameter("__HASH_CODE");

		try {
			DL_NetworkForm fm = (DL_NetworkForm) form;
			getResources(request);
			
	        String _datasource_ = request.getParameter("datasource");
			// An absent or empty datasource name ends with the "failure" forward and a message
			// key; no connection exists yet, so there is nothing to close.
			if(_datasource_ == null || _datasource_.equals("")) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return (mapping.findForward(forward));
			}
			
	        DataSource ds = InventoryTreeServlet.getDatasource(_datasource_);
			if(ds == null){
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				return (mapping.findForward(forward));
			}
			
			conn = ds.getConnection();
			// Auto-commit is off so the two hooks and the UPDATE commit or roll back as one unit.
			conn.setAutoCommit(false);

			// When the request carries no _pk_, the id held in the form is used as the lookup key.
			if (_pk_ == null || _pk_.equals("")) {
				_pk_ = fm.getId() ;
			}
			
			DL_Network obj = DL_Network.findByPrimaryKey(conn, _pk_);

			int origiObjHashcode = ActivatorUtils.calculateHashValue(obj);  
			int updateBeforeObjHashcode = ActivatorUtils.calculateHashValue(obj);	

			// The update is refused only when the record exists and the submitted hash matches
			// neither computed hash. A missing or non-numeric __HASH_CODE makes Integer.parseInt
			// throw NumberFormatException, which no catch here handles, so it leaves execute after
			// the finally block runs.
			if( obj != null && ( Integer.parseInt(_hash_code_) != origiObjHashcode ) && ( Integer.parseInt(_hash_code_) != updateBeforeObjHashcode ) ) {
				//The hashcode is different from the one which was
				//previously retrieved from DB.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
				return (mapping.findForward("error"));
			}	
						
			
			if (obj != null) {	 		
				// Form values overwrite all four fields, including the id used as the key.
				obj.setId(fm.getId());
 		
				obj.setFinalid(fm.getFinalid());
 		
				obj.setName(fm.getName());
 		
				obj.setStatename(fm.getStatename());
                
				try{
					// executeGuiUpdate runs before the UPDATE and executeGuiPostUpdate after it,
					// and commit happens only when both succeed. Both hooks are empty here, so
					// overriding them adds work inside the same transaction.
					executeGuiUpdate(conn, request, response, obj, fm);
					
	                // Executes UPDATE Sql statement
	                obj.update(conn);

					executeGuiPostUpdate(conn, request, response, obj, fm);
					conn.commit();
					

				}catch (Exception e) {
					if (conn != null) {
						try {
							// A failed rollback is ignored so that the original exception's
							// message is still the one reported.
							conn.rollback();
						} catch (SQLException sqle) {
						}
					}
					
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					String message = null;
					message = e.getMessage();
					if (message == null)
						message = "null";	
					// A null message becomes the text "null", and newlines become spaces so
					// EXCEPTION_MESSAGE stays on one line.
					message = message.replace('\n', ' ');
					request.setAttribute("EXCEPTION_MESSAGE", message);
					return (mapping.findForward("error"));
				}
			
		        // Appending to an empty builder turns the saved id into a string; a null id
		        // becomes "null".
		        request.setAttribute("Id", (new StringBuilder()).append("").append(obj.getId()).toString());

				request.setAttribute("___refreshTree", "true");

				
				forward = "success";
				
			}else{
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return (mapping.findForward("not-found"));
			}

		} 
		catch (SQLException e) {
			
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
			String message = null;
			// This catch receives SQLExceptions from getConnection, setAutoCommit or the lookup;
			// String.valueOf turns a null message into "null".
			message = String.valueOf(e.getMessage());
			message = message.replace('\n', ' ');
			request.setAttribute("EXCEPTION_MESSAGE", message);
			
			forward = "error";
		} 
		finally {
			// Close errors are swallowed so they cannot replace the forward already chosen.
			try {if (conn != null) {conn.close();}} catch (Exception e) {}
		}
		return (mapping.findForward(forward));
	}

	/**
	 * Hook run inside the transaction before the UPDATE; any exception it throws rolls the
	 * transaction back and forwards to "error".
	 */
	public void executeGuiUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, DL_Network obj, DL_NetworkForm fm) throws Exception {
	}

	/**
	 * Hook run after the UPDATE and before commit; a throw here still undoes the UPDATE.
	 */
	public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, DL_Network obj, DL_NetworkForm fm) throws Exception {
	}  
}
