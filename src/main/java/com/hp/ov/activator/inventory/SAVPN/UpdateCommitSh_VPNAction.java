/*
 * Commits an edit of one VPN service row. It checks the session, resolves the named datasource,
 * loads the row by service id and compares its hash with the hash the edit form carried. It then
 * copies the form fields onto the row and writes them in one transaction. The two hook methods run
 * inside that transaction around the write, so whatever they do commits or rolls back with it.
 * Each outcome is reported through a Struts forward name plus ERROR_* request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_VPN;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitSh_VPNAction extends UpdateCommitSh_ServiceAction implements Sh_VPNConstants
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
		Sh_VPNForm sh_vpnForm = null;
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
			sh_vpnForm = (Sh_VPNForm) form;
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
			
            // Without a _pk_ parameter the lookup key falls back to the service id of the
            // submitted form.
            if ((primaryKey == null) || (primaryKey.equals(""))) primaryKey = sh_vpnForm.getServiceid();
						
			// Get the row to update
			Sh_VPN value = Sh_VPN.findByPrimaryKey(cn, primaryKey);
			// Both hashes come from the same freshly loaded row, so the check passes only when the
			// form's hash equals the row's current one; for example, 123 sent against a current
			// 456 forwards to error and nothing is written.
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
				value.setServiceid(sh_vpnForm.getServiceid());
				value.setCustomerid(sh_vpnForm.getCustomerid());
				value.setServicename(sh_vpnForm.getServicename());
				value.setInitiationdate(sh_vpnForm.getInitiationdate());
				value.setActivationdate(sh_vpnForm.getActivationdate());
				value.setModificationdate(sh_vpnForm.getModificationdate());
				value.setState(sh_vpnForm.getState());
				value.setType(sh_vpnForm.getType());
				value.setContactperson(sh_vpnForm.getContactperson());
				value.setComments(sh_vpnForm.getComments());
				value.setMarker(sh_vpnForm.getMarker());
				value.setUploadstatus(sh_vpnForm.getUploadstatus());
				value.setDbprimarykey(sh_vpnForm.getDbprimarykey());
				value.setVpntopologytype(sh_vpnForm.getVpntopologytype());
				value.setQosprofile_pe(sh_vpnForm.getQosprofile_pe());
				value.setQosprofile_ce(sh_vpnForm.getQosprofile_ce());
												
                try {

                    executeGuiUpdate ( cn, request, response, value, sh_vpnForm );

                    value.update(cn);

                    executeGuiPostUpdate ( cn, request, response, value, sh_vpnForm );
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
				fwd = mapping.findForward("not-found");
				return (fwd);
			}
            // Concatenating with "" turns a null service id into the string "null".
            request.setAttribute("ServiceId", "" + value.getServiceid() );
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
    public void executeGuiUpdate(Connection cn, HttpServletRequest request, HttpServletResponse response, Sh_VPN value, Sh_VPNForm form) throws Exception {

                     
    }

    /**
     * Hook called after value.update but before commit, so its work shares the transaction and any
     * exception undoes the update.
     */
    public void executeGuiPostUpdate(Connection cn, HttpServletRequest request, HttpServletResponse response, Sh_VPN value, Sh_VPNForm form) throws Exception {

                     
    }

}
