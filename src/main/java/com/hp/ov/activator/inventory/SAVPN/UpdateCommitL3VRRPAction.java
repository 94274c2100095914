/*
 * Saves edits to an L3VRRP inventory row, which holds a name and a vrrp flag, in one JDBC
 * transaction and chooses a Struts forward for the result. execute checks the session, opens a
 * connection from the named datasource, loads the row by its name and compares the client's
 * __HASH_CODE with the stored row's hash before copying both form fields over. Empty hooks run
 * before and after the row update on the same connection, so overrides commit or roll back with
 * it.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L3VRRP;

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

//Update action for inventory table L3VRRP
public class UpdateCommitL3VRRPAction extends Action implements L3VRRPConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception{
        // A session with no "user" attribute is sent to "nullSession" before anything is read.
        if(request.getSession()==null || request.getSession().getAttribute("user")==null)
            return (mapping.findForward("nullSession"));

        String rv = "failure";
        Connection conn = null;

        String key = request.getParameter("_pk_");
        String hashCode = request.getParameter("__HASH_CODE");
        try {
            // Set connection, and reset auto commit state
            L3VRRPForm f = (L3VRRPForm)form;
            getResources(request);

            String datasourceName = request.getParameter("datasource");

            // An empty or unknown datasource name ends with "failure" and an error key, before a
            // connection exists.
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

            // Manual commit mode keeps hooks and update in one transaction.
            conn.setAutoCommit(false);

            if (key == null || key.equals("")){
                // With no "_pk_" parameter the form's idname is the lookup key.
                key = f.getIdname();
            }

            L3VRRP obj = L3VRRP.findByPrimaryKey(conn, key);
            int hashValue = ActivatorUtils.calculateHashValue(obj);

            int afterGUIHashValue = ActivatorUtils.calculateHashValue(obj);

            // A found row whose hash does not equal the submitted value is not updated and goes to
            // "error" with hashcodeerror; a null row skips this and reaches "not-found". parseInt
            // throws on a missing or non-numeric hash, and that exception is not caught here.
            if ( obj != null && Integer.parseInt(hashCode) != hashValue && Integer.parseInt(hashCode) != afterGUIHashValue)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                return mapping.findForward("error");
            }

            if (obj != null){
                obj.setIdname(f.getIdname());
                // The form's vrrp value is wrapped in a Boolean before it is set on the row.
                obj.setVrrp(new Boolean(f.getVrrp()));
                try {
                    // Hook, write, post hook and commit run in this order; an exception in any of
                    // them rolls back and reports the store.error key.
                    executeGuiUpdate(conn, request, response, obj, f);
                    obj.update(conn);
                    executeGuiPostUpdate(conn, request, response, obj, f);
                    conn.commit();
                } catch (Exception e) {
                    if (conn != null) {
                        try {
                            // A failure of the rollback itself is ignored so the original message
                            // is reported.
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

                // The saved name and the ___refreshTree flag go into the request for the "success"
                // forward.
                request.setAttribute("IDName", "" + obj.getIdname());
                request.setAttribute("___refreshTree","true");
                rv = "success";
            } else {
                rv = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward("not-found");
            }
        } catch (SQLException se) {
            // Catches SQLExceptions raised before the write, such as connecting or lookup, with
            // the update.error key.
            rv = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
            String msg = se.getMessage();
            if (msg == null) msg = "null";
            request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n', ' '));
        } finally {
            // Closes the connection after early returns too, ignoring errors from close.
            try { if (conn != null) conn.close(); } catch (Exception e) {}
        }
        return (mapping.findForward(rv));
    }

	/**
	 * Runs before obj.update inside the open transaction; empty here, and an exception from an
	 * override rolls the edit back.
	 */
	public void executeGuiUpdate(Connection conn, 
			HttpServletRequest request, HttpServletResponse response, 
    		L3VRRP obj, L3VRRPForm form) throws Exception {
	}
	
    /**
     * Runs after obj.update and before commit; empty here, and an exception from it still undoes
     * the update.
     */
    public void executeGuiPostUpdate(Connection conn, 
    HttpServletRequest request, 
    HttpServletResponse response, L3VRRP obj, L3VRRPForm form)
    throws Exception {
	}

}
