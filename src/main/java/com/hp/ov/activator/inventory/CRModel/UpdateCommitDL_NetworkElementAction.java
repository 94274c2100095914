/*
 * Commits an edit to one DL_NetworkElement record along the same path as the other update actions.
 * It checks the session, opens a non-auto-commit connection from the named datasource and loads
 * the record by nnmi_id. It checks the submitted hash against two hashes of the record, then
 * copies every form field onto it. Masked password fields keep their stored encrypted values, and
 * a non-empty last-update text is parsed into a date. The UPDATE then runs between two hooks and
 * is committed or rolled back as one unit.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_NetworkElement;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.util.EncryptDecryptCore;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitDL_NetworkElementAction extends Action implements DL_NetworkElementConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException, Exception {

	    // A session without a "user" attribute is sent to "nullSession" before any other work.
	    if(request.getSession() != null){
	    	Object login_check = request.getSession().getAttribute("user");
	    	if (login_check==null) {
	    		return (mapping.findForward("nullSession"));
	    	}
	    }else{
	    	return (mapping.findForward("nullSession"));
	 	}

		// This pattern parses the submitted nnmi_lastupdate text: day-month-year, then 24-hour
		// time with seconds.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String forward = "failure";

		Connection conn = null;

		String _pk_ = request.getParameter("_pk_");
		String _hash_code_ = request.getParameter("__HASH_CODE");

		try {
			DL_NetworkElementForm fm = (DL_NetworkElementForm) form;
			getResources(request);
			
	        String _datasource_ = request.getParameter("datasource");
			// An absent or empty datasource name, or an unknown one below, ends with the "failure"
			// forward and a message key.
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
			// Auto-commit is off so the hooks and the UPDATE succeed or roll back together.
			conn.setAutoCommit(false);

			// With no _pk_ in the request, the form's nnmi_id is the lookup key.
			if (_pk_ == null || _pk_.equals("")) {
				_pk_ = fm.getNnmi_id() ;
			}
			
			DL_NetworkElement obj = DL_NetworkElement.findByPrimaryKey(conn, _pk_);

			// Hashing twice means a submitted hash computed with the network either null or empty
			// is accepted. The empty network set here is overwritten by the form value below, so
			// it affects only the hash.
			int origiObjHashcode = ActivatorUtils.calculateHashValue(obj);  
			// Second hash is taken with a missing network replaced by an empty string
			if (obj != null && obj.getNetwork() == null) 
				obj.setNetwork("");
			int updateBeforeObjHashcode = ActivatorUtils.calculateHashValue(obj);	

			// This check runs before the null test on obj. A missing or non-numeric __HASH_CODE
			// throws NumberFormatException, which no catch here handles.
			if( ( Integer.parseInt(_hash_code_) != origiObjHashcode ) && ( Integer.parseInt(_hash_code_) != updateBeforeObjHashcode ) ) {
				//The hashcode is different from the one which was
				//previously retrieved from DB.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
				return (mapping.findForward("error"));
			}	
						
			
			if (obj != null) {	 		
				// The form's nnmi_id overwrites the key field along with every other column.
				obj.setNnmi_id(fm.getNnmi_id());
 		
				obj.setNetwork(fm.getNetwork());
 		
				obj.setName(fm.getName());
 		
				obj.setDescription(fm.getDescription());
 		
				obj.setLocation(fm.getLocation());
 		
				obj.setIp(fm.getIp());
 		
				obj.setManagement_ip(fm.getManagement_ip());
 		
				obj.setManagementinterface(fm.getManagementinterface());
 		
				// Boolean.valueOf yields true only for "true" in any letter case; any other text,
				// null included, gives false.
				obj.setPwpolicyenabled(Boolean.valueOf(fm.getPwpolicyenabled()));
 		
				obj.setPwpolicy(fm.getPwpolicy());
 		
				obj.setUsernameenabled(Boolean.valueOf(fm.getUsernameenabled()));
 		
				obj.setUsername(fm.getUsername());
 		
				// A value made only of '*' with the stored length keeps the current password
				int currentPasswordLength = EncryptDecryptCore.decrypt(fm.getPasswordcurrent()).length();
				String dummyPassword = fm.getPassword();
				int dummyLength = dummyPassword.length();
				// The loop counts '*' characters one at a time; the field counts as a mask only
				// when every character is '*'.
				int charCount = 0;
				for (int i=0; i<dummyLength; i++) {
					if(dummyPassword.substring(i,i+1).equals("*")) {
						charCount = charCount + 1;
					}
				}
				// Example: if the stored password decrypts to six characters and the form sends
				// "******", the count is 6, so the stored encrypted value is kept unchanged.
				// "*****" or "ab****" fails the test and is encrypted and stored as the new
				// password.
				if ((dummyLength == charCount) && (charCount == currentPasswordLength)){
					obj.setPassword(fm.getPasswordcurrent());
				} else {
					obj.setPassword(EncryptDecryptCore.encrypt(fm.getPassword()));
				}
				
				// The enable password follows the same mask rule, measured against its own stored
				// value.
				int currentEnablepasswordLength = EncryptDecryptCore.decrypt(fm.getEnablepasswordcurrent()).length();
				String dummyEnablepassword = fm.getEnablepassword();
				int dummyLengthEnable = dummyEnablepassword.length();
				int charCountEnable = 0;
				for (int i=0; i<dummyLengthEnable; i++) {
					if(dummyEnablepassword.substring(i,i+1).equals("*")) {
						charCountEnable = charCountEnable + 1;
					}
				}
				if ((dummyLengthEnable == charCountEnable) && (charCountEnable == currentEnablepasswordLength)){
					obj.setEnablepassword(fm.getEnablepasswordcurrent());
				} else {
					obj.setEnablepassword(EncryptDecryptCore.encrypt(fm.getEnablepassword()));
				}
 		
				obj.setVendor(fm.getVendor());
 		
				obj.setOsversiongroup(fm.getOsversiongroup());
 		
				obj.setOsversion(fm.getOsversion());
 		
				obj.setElementtypegroup(fm.getElementtypegroup());
 		
				obj.setElementtype(fm.getElementtype());
 		
				obj.setSerialnumber(fm.getSerialnumber());
 		
				obj.setRole(fm.getRole());
 		
				obj.setAdminstate(fm.getAdminstate());
 		
				obj.setLifecyclestate(fm.getLifecyclestate());
 		
				obj.setRocommunity(fm.getRocommunity());
 		
				obj.setRwcommunity(fm.getRwcommunity());
 		
				obj.setNnmi_uuid(fm.getNnmi_uuid());
 		

				// An empty nnmi_lastupdate leaves the loaded date in place. Text that does not fit
				// the pattern ends with the "failure" forward before any UPDATE, so nothing needs
				// rolling back.
				if(! fm.getNnmi_lastupdate().equals("")) 
					try {
						obj.setNnmi_lastupdate(dateFormat.parse(fm.getNnmi_lastupdate()));
					} catch (Exception e) {
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdate.error.format");
						return (mapping.findForward(forward));
					}
 		
				obj.setStatename(fm.getStatename());
                
				try{
					// The pre-update hook, the UPDATE and the post-update hook run in this order,
					// and commit happens only when all three succeed.
					executeGuiUpdate(conn, request, response, obj, fm);
					
	                // Executes UPDATE Sql statement
	                obj.update(conn);

					executeGuiPostUpdate(conn, request, response, obj, fm);
					conn.commit();
					

				}catch (Exception e) {
					if (conn != null) {
						try {
							// A failed rollback is ignored so that the original error is still the
							// one reported.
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
					// Newlines become spaces so EXCEPTION_MESSAGE stays on one line; a null
					// message is reported as "null".
					message = message.replace('\n', ' ');
					request.setAttribute("EXCEPTION_MESSAGE", message);
					return (mapping.findForward("error"));
				}
			
		        // The saved nnmi_id goes back as text in NNMi_Id; a null value becomes "null".
		        request.setAttribute("NNMi_Id", (new StringBuilder()).append("").append(obj.getNnmi_id()).toString());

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
			// This catch handles SQLExceptions from opening the connection, setting auto-commit or
			// the lookup.
			message = e.getMessage();
			if (message == null)
				message = "null";
			message = message.replace('\n', ' ');
			request.setAttribute("EXCEPTION_MESSAGE", message);
			
			forward = "error";
		} 
		finally {
			// Runs on every path, including the early returns, and swallows close errors so the
			// chosen forward stands.
			try {if (conn != null) {conn.close();}} catch (Exception e) {}
		}
		return (mapping.findForward(forward));
	}

	/**
	 * Hook inside the transaction before the UPDATE; empty here, and an exception it throws rolls
	 * back and forwards to "error".
	 */
	public void executeGuiUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, DL_NetworkElement obj, DL_NetworkElementForm fm) throws Exception {
	}

	/**
	 * Hook after the UPDATE and before commit; a throw here undoes the UPDATE.
	 */
	public void executeGuiPostUpdate(Connection conn, HttpServletRequest request, HttpServletResponse response, DL_NetworkElement obj, DL_NetworkElementForm fm) throws Exception {
	}  
}
