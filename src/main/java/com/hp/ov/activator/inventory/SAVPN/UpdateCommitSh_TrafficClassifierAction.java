/*
 * Commits an edit of one traffic classifier row. It checks the session, resolves the named
 * datasource, loads the row by key and compares its hash with the hash the edit form carried. It
 * then copies the form fields onto the row and writes them in one transaction. The two hook
 * methods run inside that transaction around the write, so whatever they do commits or rolls back
 * with it. Each outcome is reported through a Struts forward name plus ERROR_* request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_TrafficClassifier;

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

public class UpdateCommitSh_TrafficClassifierAction extends Action implements Sh_TrafficClassifierConstants
{
	public ActionForward execute (ActionMapping mapping, ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws IOException, ServletException, ParseException, Exception {
		// A request with no "user" session attribute goes to nullSession before any database work.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
		
		Connection cn = null;
		Sh_TrafficClassifierForm sh_trafficclassifierForm = null;
		String event = "success";
		String primaryKey = "";
		ActionForward fwd = null;
		String hashcode = "";
				
		// Either parameter may be null. A missing key is replaced below, but when the row exists a
		// missing or non-numeric hash makes Integer.parseInt throw NumberFormatException, which no
		// catch here handles, so it leaves execute once finally closes the connection.
		primaryKey = request.getParameter("_pk_");
		hashcode = request.getParameter("__HASH_CODE");
		
		try {
			sh_trafficclassifierForm = (Sh_TrafficClassifierForm) form;
			getResources(request);

			// Get the connection
			String ds = request.getParameter("datasource");
			// An absent or empty datasource name fails at once; no connection is open yet, so
			// finally has nothing to close.
			if ((ds == null) || (ds.equals(""))){
				event = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                fwd = mapping.findForward(event);
                return (fwd);
            	
            }

			DataSource dsForSession = InventoryTreeServlet.getDatasource(ds);

			// Get the connection
	        if (dsForSession == null){
	            // No datasource in session
	        	event = "failure";
	            request.setAttribute("ERROR_ACTION", request.getRequestURI());
	            request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

	            fwd = mapping.findForward(event);
	            return (fwd);
	        }
        	cn = dsForSession.getConnection();
            // Auto-commit is off so the hooks and the update commit or roll back as one unit.
            cn.setAutoCommit(false);
			
            // Without a _pk_ parameter the lookup key falls back to the name field of the
            // submitted form.
            if ((primaryKey == null) || (primaryKey.equals(""))) primaryKey = sh_trafficclassifierForm.getName();
						
			// Get the row to update
			Sh_TrafficClassifier value = Sh_TrafficClassifier.findByPrimaryKey(cn, primaryKey);
			// Both hashes come from the same freshly loaded row, so the check passes only when the
			// form's hash equals the row's current one; for example, 123 sent against a current
			// 456 forwards to error without writing anything.
			int originalHashCode = ActivatorUtils.calculateHashValue(value);
			int modifiedHashCode = 0;
			modifiedHashCode = ActivatorUtils.calculateHashValue(value);			
			if (value != null && Integer.parseInt(hashcode) != originalHashCode && Integer.parseInt(hashcode) != modifiedHashCode)
			{
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
				return mapping.findForward("error");
			}			

            // Set new field value.

           if (value != null) {
				value.setName(sh_trafficclassifierForm.getName());
				value.setCustomerid(sh_trafficclassifierForm.getCustomerid());
				value.setDscps(sh_trafficclassifierForm.getDscps());
				value.setFilter(sh_trafficclassifierForm.getFilter());
				value.setCoss(sh_trafficclassifierForm.getCoss());
				value.setLayer(sh_trafficclassifierForm.getLayer());
				value.setCompliant(sh_trafficclassifierForm.getCompliant());
				value.setMarker(sh_trafficclassifierForm.getMarker());
				value.setUploadstatus(sh_trafficclassifierForm.getUploadstatus());
				value.setDbprimarykey(sh_trafficclassifierForm.getDbprimarykey());								
												
                try {

                    executeGuiUpdate ( cn, request, response, value, sh_trafficclassifierForm );

                    value.update(cn);

                    executeGuiPostUpdate ( cn, request, response, value, sh_trafficclassifierForm );
                    cn.commit();

                } catch (Exception e) {
                    if (cn != null) {
                        try {
                            cn.rollback();
                        } catch (SQLException sqle) {
                        }
                    }

                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
		            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                    // A null message becomes the text "null" and newlines become spaces, so "a\nb"
                    // is stored as "a b".
                    String errMsg = e.getMessage();
					if(errMsg == null) errMsg = "null";
					else errMsg = errMsg.replace('\n', ' ');
					request.setAttribute("EXCEPTION_MESSAGE", errMsg);

                    return mapping.findForward("error");                                
                }
                                
            } else {
            	request.setAttribute("ERROR_ACTION", request.getRequestURI());
	            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                fwd = mapping.findForward("not-found");                return (fwd);
            }
            // Concatenating with "" turns a null name into the string "null".
            request.setAttribute("Name", "" + value.getName() );
			request.setAttribute("___refreshTree", "true");
   
        } catch (SQLException e) {
        	request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
			String errMsg = e.getMessage();
			if(errMsg == null) errMsg = "null";
			else errMsg = errMsg.replace('\n', ' ');
			request.setAttribute("EXCEPTION_MESSAGE", errMsg);

			event="error";} finally {
			try {
				// Runs on every path, including the early returns after the connection was opened,
				// and swallows close errors.
				if (cn != null) {cn.close();}
			} catch (Exception ignored) {}
		}
		fwd = mapping.findForward(event);
		return (fwd);
	}

    /**
     * Hook called inside the open transaction after the row holds the form values but before
     * value.update; it does nothing here, and an exception from an override rolls back the whole
     * edit.
     */
    public void executeGuiUpdate(Connection cn, HttpServletRequest request, HttpServletResponse response, Sh_TrafficClassifier value, Sh_TrafficClassifierForm form) throws Exception {

                     
    }

    /**
     * Hook called after value.update but before commit, so its work shares the transaction and any
     * exception undoes the update.
     */
    public void executeGuiPostUpdate(Connection cn, HttpServletRequest request, HttpServletResponse response, Sh_TrafficClassifier value, Sh_TrafficClassifierForm form) throws Exception {

                     
    }

}
