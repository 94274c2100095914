/*
 * Applies an edit form to an existing L3VPN membership row, which links a VPN to a site, inside
 * one JDBC transaction. execute checks the session, opens a connection from the named datasource,
 * finds the row by a composite key and rejects the edit when the submitted __HASH_CODE does not
 * match the stored row's hash. The form's nine fields are then copied onto the row, and the row
 * update runs between two empty hooks on the same connection, so overrides join the same commit or
 * rollback. The finally block closes the connection on each path that opened one.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L3VPNMembership;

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

//Update action for inventory table L3VPNMembership
public class UpdateCommitL3VPNMembershipAction extends UpdateCommitVPNMembershipAction implements L3VPNMembershipConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception{
        // No "user" in the session sends the request to "nullSession" before any database work.
        if(request.getSession()==null || request.getSession().getAttribute("user")==null)
            return (mapping.findForward("nullSession"));

        String rv = "failure";
        Connection conn = null;

        String key = request.getParameter("_pk_");
        String hashCode = request.getParameter("__HASH_CODE");
        try {
            // Set connection, and reset auto commit state
            L3VPNMembershipForm f = (L3VPNMembershipForm)form;
            getResources(request);

            String datasourceName = request.getParameter("datasource");

            // An absent or empty datasource name, or one that InventoryTreeServlet cannot resolve,
            // returns "failure" with a message key and no open connection.
            if (datasourceName == null || datasourceName.equals("")) {
                rv = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(rv);
            } else {
                DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
                if (ds == null){
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    return mapping.findForward(rv);
                }
                conn = ds.getConnection();
            }

            // Auto-commit is turned off so that hooks and update are committed or rolled back
            // together.
            conn.setAutoCommit(false);

            if (key == null || key.equals("")){
                // Without "_pk_" the key is built from the form as vpn id, "||", site id; for
                // example vpnid "V1" and siteid "S7" give "V1||S7".
                key = f.getVpnid() + "||" + f.getSiteid();
            }

            L3VPNMembership obj = L3VPNMembership.findByPrimaryKey(conn, key);
            int hashValue = ActivatorUtils.calculateHashValue(obj);

            int afterGUIHashValue = ActivatorUtils.calculateHashValue(obj);

            // The edit is refused with the hashcodeerror key when a found row hashes differently
            // from the submitted value; a null row bypasses this and is reported as not found
            // below. parseInt throws on a missing or non-numeric hash, outside the SQLException
            // handler.
            if ( obj != null && Integer.parseInt(hashCode) != hashValue && Integer.parseInt(hashCode) != afterGUIHashValue)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                return mapping.findForward("error");
            }

            if (obj != null){
                obj.setCustomername(f.getCustomername());
                obj.setSitename(f.getSitename());
                obj.setVpnname(f.getVpnname());
                obj.setJoindate(f.getJoindate());
                obj.setVpnnameid(f.getVpnnameid());
                // The key columns vpnid and siteid are overwritten from the form along with the
                // descriptive fields.
                obj.setVpnid(f.getVpnid());
                obj.setConnectivitytype(f.getConnectivitytype());
                obj.setSitenameid(f.getSitenameid());
                obj.setSiteid(f.getSiteid());
                try {
                    // Hook, write and post hook run in that order, and any exception among them or
                    // in commit triggers the rollback below.
                    executeGuiUpdate(conn, request, response, obj, f);
                    obj.update(conn);
                    executeGuiPostUpdate(conn, request, response, obj, f);
                    conn.commit();
                } catch (Exception e) {
                    if (conn != null) {
                        try {
                            // A rollback failure is ignored so the first exception's message is
                            // the one reported.
                            conn.rollback();
                        } catch (SQLException sqle) {
                            // ignore this if it happens, we are already handling another problem.
                        }
                    }
                    rv = "error";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                    String msg = e.getMessage();
                    if (msg == null) msg = "null";
                    request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n', ' '));
                    return mapping.findForward(rv);
                }

                // Both key parts are put in the request for the "success" forward, together with
                // the ___refreshTree flag.
                request.setAttribute("VPNId", "" + obj.getVpnid());
                request.setAttribute("SiteId", "" + obj.getSiteid());
                request.setAttribute("___refreshTree","true");
                rv = "success";
            } else {
                rv = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward("not-found");
            }
        } catch (SQLException se) {
            // Reached by SQLExceptions raised before the write, such as connecting or lookup, and
            // reported with the update.error key.
            rv = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
            String msg = se.getMessage();
            if (msg == null) msg = "null";
            request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n', ' '));
        } finally {
            // Also runs after the early returns above; close errors are swallowed.
            try { if (conn != null) conn.close(); } catch (Exception e) {}
        }
        return (mapping.findForward(rv));
    }

	/**
	 * Runs before obj.update within the open transaction; empty here, and an exception thrown by
	 * an override rolls back the whole edit.
	 */
	public void executeGuiUpdate(Connection conn, 
			HttpServletRequest request, HttpServletResponse response, 
    		L3VPNMembership obj, L3VPNMembershipForm form) throws Exception {
	}
	
    /**
     * Runs after obj.update and before commit; empty here, and an exception from it undoes the row
     * update.
     */
    public void executeGuiPostUpdate(Connection conn, 
    HttpServletRequest request, 
    HttpServletResponse response, L3VPNMembership obj, L3VPNMembershipForm form)
    throws Exception {
	}

}
