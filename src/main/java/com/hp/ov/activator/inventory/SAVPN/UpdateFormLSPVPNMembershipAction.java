/*
 * Loads one LSP-to-VPN membership record for a logged-in user and merges the posted Struts form
 * values into it so the edit page can be shown again. execute validates the session and data
 * source, finds the record by a composite key, keeps each stored field unless the form gives a
 * non-empty value, and mirrors the result back into the form. The merged object is placed in both
 * request and session under one attribute name. Nothing is saved to the database; the connection
 * is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.LSPVPNMembership;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormLSPVPNMembershipAction extends Action implements LSPVPNMembershipConstants {

	public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
		ActionForward retval;
		HttpSession session = request.getSession();
		// Without a "user" session attribute the action goes straight to the "nullSession"
		// forward.
		if (session!=null && session.getAttribute("user")!=null) {
			String forward="failure";
			Connection conn=null;
			String _pk_ = "";
			// A non-empty "_pk_" request parameter is used as the key as it stands.
			_pk_ = request.getParameter("_pk_");
			try {
				LSPVPNMembershipForm objectForm = (LSPVPNMembershipForm)form;
				getResources(request);
				String datasourceName = request.getParameter("datasource");
				if (datasourceName==null || datasourceName.equals("")) {
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
					return mapping.findForward(forward);
				}
				DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
				if (ds==null) {
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
					return mapping.findForward(forward);
				}
				conn=ds.getConnection();
				if ((_pk_==null || _pk_.equals("") )) { // no key in the request, build it from the form
					// The fallback key joins the two form fields with "||": vpnid "V1" and lspid
					// "L7" give "V1||L7". If a field is null, concatenation inserts the text
					// "null", as in "null||L7".
					_pk_ = objectForm.getVpnid() + "||" + objectForm.getLspid();
				} //End of if ((_pk_==null || _pk_.equals("") ))
				LSPVPNMembership object = LSPVPNMembership.findByPrimaryKey(conn , _pk_ );
				// The hash is taken before merging, so it describes the record as loaded, and it
				// is set even when nothing was found.
				request.setAttribute("__HASH_CODE",String.valueOf(ActivatorUtils.calculateHashValue(object)));
				if (object==null) {
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
					// A missing record uses the "not-found" forward; finally still closes the
					// connection.
					return mapping.findForward("not-found");
				} // end of if (object==null)
				String localVpnid = object.getVpnid() ;
				String localLspid = object.getLspid() ;
				// A null or empty form value keeps the stored one, and any exception during the
				// merge does the same.
				try {localVpnid = objectForm.getVpnid()!=null && !objectForm.getVpnid().equals("")? objectForm.getVpnid():localVpnid; } catch (Exception ex) {};
				try {localLspid = objectForm.getLspid()!=null && !objectForm.getLspid().equals("")? objectForm.getLspid():localLspid; } catch (Exception ex) {};
				object.setVpnid(localVpnid);
				// The null branch keeps the form field null rather than the string "null".
				if (localVpnid!=null) objectForm.setVpnid(""+localVpnid);
				else objectForm.setVpnid(null);
				object.setLspid(localLspid);
				if (localLspid!=null) objectForm.setLspid(""+localLspid);
				else objectForm.setLspid(null);
				request.setAttribute("LSPVPNMembership" , object);
				request.getSession().setAttribute("LSPVPNMembership" , object);
				forward="success";
				retval = mapping.findForward(forward); //successfully updated the Form
			} catch (SQLException sqlex) {
				// Only SQLException is handled; other exceptions propagate after the connection is
				// closed.
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
				request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqlex.getMessage()).replace('\n',' '));
				retval = mapping.findForward(forward); //error during SQL Execution
			} finally {
				try {
					if (conn!=null) conn.close();
				} catch (Exception ex) {};
			}
		} else {
			retval = mapping.findForward("nullSession");
		}
		return retval;
	} // end of public ActionForward execute
} // end of public class UpdateFormLSPVPNMembershipAction
