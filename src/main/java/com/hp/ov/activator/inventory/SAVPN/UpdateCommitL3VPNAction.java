/*
 * Applies an edit form to an existing L3VPN inventory row inside one JDBC transaction and picks a
 * Struts forward for the outcome. execute checks the session, resolves the named datasource, loads
 * the row by primary key and compares the client's __HASH_CODE with a hash of the stored row
 * before copying the form fields onto it. The two empty hooks run before and after the row update
 * on the same connection, so an override can add work that commits or rolls back together with the
 * update. Each path either returns before a connection exists or reaches the finally block that
 * closes it.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L3VPN;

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

//Update action for inventory table L3VPN
public class UpdateCommitL3VPNAction extends UpdateCommitVPNAction implements L3VPNConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception{
        // Without a "user" attribute in the session nothing is read or written, and the mapping's
        // "nullSession" forward is returned.
        if(request.getSession()==null || request.getSession().getAttribute("user")==null)
            return (mapping.findForward("nullSession"));

        String rv = "failure";
        Connection conn = null;

        String key = request.getParameter("_pk_");
        String hashCode = request.getParameter("__HASH_CODE");
        try {
            // Set connection, and reset auto commit state
            L3VPNForm f = (L3VPNForm)form;
            getResources(request);

            String datasourceName = request.getParameter("datasource");

            // A missing or empty datasource parameter returns the "failure" forward with a message
            // key in the request, before any connection is opened.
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

            // Auto-commit is off so the hooks and the row update succeed or fail as one unit,
            // ended by the commit or rollback below.
            conn.setAutoCommit(false);

            // When the request carries no "_pk_" parameter, the service id from the form serves as
            // the lookup key.
            if (key == null || key.equals("")){
                key = f.getServiceid();
            }

            L3VPN obj = L3VPN.findByPrimaryKey(conn, key);
            int hashValue = ActivatorUtils.calculateHashValue(obj);

            int afterGUIHashValue = ActivatorUtils.calculateHashValue(obj);

            // A found row whose hash differs from the submitted __HASH_CODE is not overwritten;
            // the request goes to "error" with the hashcodeerror key. A null row skips this test
            // and reaches the not-found branch. A missing or non-numeric __HASH_CODE makes
            // parseInt throw, and that exception is not caught by the SQLException handler.
            if ( obj != null && Integer.parseInt(hashCode) != hashValue && Integer.parseInt(hashCode) != afterGUIHashValue)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                return mapping.findForward("error");
            }

            if (obj != null){
                // Every form value replaces the stored one, the service id included, so the update
                // writes the whole editable field set.
                obj.setServiceid(f.getServiceid());
                obj.setCustomerid(f.getCustomerid());
                obj.setCustomer(f.getCustomer());
                obj.setContactperson(f.getContactperson());
                obj.setServicename(f.getServicename());
                obj.setName(f.getName());
                obj.setInitiationdate(f.getInitiationdate());
                obj.setActivationdate(f.getActivationdate());
                obj.setModificationdate(f.getModificationdate());
                obj.setQosprofile_pe(f.getQosprofile_pe());
                obj.setQosprofile_ce(f.getQosprofile_ce());
                obj.setState(f.getState());
                obj.setType(f.getType());
                obj.setAddressfamily(f.getAddressfamily());
                obj.setVpntopologytype(f.getVpntopologytype());
                obj.setRcflag(f.getRcflag());
                obj.setMulticast(f.getMulticast());
                obj.setParentid(f.getParentid());
                obj.setRtexport(f.getRtexport());
                obj.setRtimport(f.getRtimport());
                obj.setComments(f.getComments());
                try {
                    // The pre hook can still change obj before it is written, and the post hook
                    // runs after the write; any exception from these three steps or from commit
                    // rolls all of them back.
                    executeGuiUpdate(conn, request, response, obj, f);
                    obj.update(conn);
                    executeGuiPostUpdate(conn, request, response, obj, f);
                    conn.commit();
                } catch (Exception e) {
                    if (conn != null) {
                        try {
                            // A failing rollback is swallowed so that the original exception's
                            // message is what gets reported.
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
                    // Newlines become spaces so the message is stored as a single line.
                    request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n', ' '));
                    return mapping.findForward(rv);
                }

                // On success the updated service id and the ___refreshTree flag are placed in the
                // request for the "success" forward.
                request.setAttribute("ServiceId", "" + obj.getServiceid());
                request.setAttribute("___refreshTree","true");
                rv = "success";
            } else {
                rv = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward("not-found");
            }
        } catch (SQLException se) {
            // SQLExceptions from connecting, the lookup or the hash step land here with the
            // update.error key; failures of the write itself were already mapped to store.error
            // above.
            rv = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
            String msg = se.getMessage();
            if (msg == null) msg = "null";
            request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n', ' '));
        } finally {
            // Runs after every early return inside the try as well, and a failure while closing is
            // ignored.
            try { if (conn != null) conn.close(); } catch (Exception e) {}
        }
        return (mapping.findForward(rv));
    }

	/**
	 * Runs before obj.update on the open transaction; empty here, so an override may change obj or
	 * write related rows, and throwing from it rolls the update back.
	 */
	public void executeGuiUpdate(Connection conn, 
			HttpServletRequest request, HttpServletResponse response, 
    		L3VPN obj, L3VPNForm form) throws Exception {
	}
	
    /**
     * Runs after obj.update but before commit on the same connection; empty here, and an exception
     * from it still undoes the row update.
     */
    public void executeGuiPostUpdate(Connection conn, 
    HttpServletRequest request, 
    HttpServletResponse response, L3VPN obj, L3VPNForm form)
    throws Exception {
	}

}
