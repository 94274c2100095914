/*
 * Writes an edited QoSProfile form back to the stored QoSProfile row inside one JDBC transaction
 * and selects the Struts forward that reports the result. execute validates the session and the
 * named datasource, then loads the profile by key on a non-autocommit connection. It compares the
 * posted __HASH_CODE with the stored row, copies the form's ten fields onto the object, and runs
 * executeGuiUpdate, update and executeGuiPostUpdate before committing once. Failures are passed to
 * the view through ERROR_ACTION, ERROR_MESSAGE and EXCEPTION_MESSAGE request attributes, and the
 * finally block closes any connection that was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.QoSProfile;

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

/**
 * Subclasses can override the two public hooks to add statements that share the update's
 * transaction.
 */
public class UpdateCommitQoSProfileAction extends Action implements QoSProfileConstants {
    /**
     * Returns nullSession, failure, not-found, error or success. Non-SQL exceptions thrown outside
     * the inner try escape to the caller after finally closes the connection. Examples are a
     * ClassCastException when the form is not a QoSProfileForm, or a NumberFormatException when
     * __HASH_CODE is missing or not an integer.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException, ParseException, Exception {
        // getSession() creates a session if there is none, so in practice it is the missing "user"
        // attribute that routes the request to nullSession.
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) { // session
            // expired
            return mapping.findForward("nullSession");
        }

        String sUrl = "";
        Connection conn = null;
        DataSource dataSource = null;
        String datasource;
        String primaryKeyStr;
        String oldHashCodeStr;

        // Stays failure until the connection is open, then becomes success unless the outer
        // SQLException handler sets error.
        sUrl = "failure";

        // get the primary key
        primaryKeyStr = request.getParameter("_pk_");
        // Hash value posted by the client; it is parsed only when a row was found.
        oldHashCodeStr = request.getParameter("__HASH_CODE");

        try {
            QoSProfileForm iform = (QoSProfileForm) form;
            getResources(request);

            // controls if a datasource is given
            datasource = request.getParameter("datasource");
            // Returning from inside the try still runs finally, but no connection exists yet at
            // this point.
            if ((datasource == null) || datasource.equals("")) // datasource
            // is
            // missing
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            }

            // controls if the datasource exists
            dataSource = InventoryTreeServlet.getDatasource(datasource);
            if (dataSource == null) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

                return mapping.findForward("failure");
            }
            
            // get a connection from the current datasource
            conn = dataSource.getConnection();
            // Turning autocommit off makes the hooks and the update a single unit that is
            // committed or rolled back together.
            conn.setAutoCommit(false);

            // get the address of the view to forward (this is by default)
            sUrl = "success";

            // Without a usable _pk_, the profile name entered in the form serves as the lookup
            // key.
            if (primaryKeyStr == null || primaryKeyStr.equals("")) {
                primaryKeyStr = iform.getQosprofilename();
            }

            QoSProfile inventory_obj = null;
            inventory_obj = QoSProfile.findByPrimaryKey(conn, primaryKeyStr);

            // Both hashes are computed from the same loaded object, so the edit is accepted only
            // when the posted value equals the stored row's current hash; a posted "99" against 42
            // forwards to error. The inventory_obj != null guard keeps a missing row from reaching
            // this comparison, so a missing row is reported as not-found below instead.
            int oldHashCode = ActivatorUtils.calculateHashValue(inventory_obj);
            int hashCode = ActivatorUtils.calculateHashValue(inventory_obj);
            if (inventory_obj != null && Integer.parseInt(oldHashCodeStr) != oldHashCode && Integer.parseInt(oldHashCodeStr) != hashCode) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                return mapping.findForward("error");
            }

            if (inventory_obj == null) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward("not-found");
            }

            // Every form field is copied as it is, with no parsing, so this step cannot throw a
            // ParseException and empty strings are stored unchanged.
            if (inventory_obj != null) {
                // Load inventory_obj with the new data. All other unmodified fields
                // are unchanged.
                inventory_obj.setCustomerid(iform.getCustomerid());
                inventory_obj.setQosprofilename(iform.getQosprofilename());
                inventory_obj.setPrefix(iform.getPrefix());
                inventory_obj.setLayer(iform.getLayer());
                inventory_obj.setPeqosprofilename(iform.getPeqosprofilename());
                inventory_obj.setProfilename_in(iform.getProfilename_in());
                inventory_obj.setProfilename_out(iform.getProfilename_out());
                inventory_obj.setCompliant(iform.getCompliant());
                inventory_obj.setDescription(iform.getDescription());
                inventory_obj.setAddressfamily(iform.getAddressfamily());

                // subclass hooks run around the update in the same transaction
                try {
                	executeGuiUpdate(conn, request, response, inventory_obj, iform);
                    inventory_obj.update(conn);
                    executeGuiPostUpdate(conn, request, response, inventory_obj, iform);
                    conn.commit();
                } catch (Exception e1) {
                    // Any exception from the hooks, the update or the commit rolls back the whole
                    // unit and is reported as jsp.sql.store.error. An exception from the rollback
                    // itself is ignored so the first error is kept.
                    if (conn != null) {
                        try {
                            conn.rollback();
                        } catch (SQLException e) {
                        } // silent exception
                    }
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                    // A missing message is replaced by the literal text "null", and line feeds
                    // become spaces so the attribute stays on one line; carriage returns are kept.
                    String exceptionMessage = e1.getMessage();
                    if (exceptionMessage == null) {
                        exceptionMessage = "null";
                    }
                    exceptionMessage = exceptionMessage.replace('\n', ' ');
                    request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage);
                    return mapping.findForward("error");
                }

                // Set only after the commit succeeds; prefixing with "" renders a null name as
                // "null".
                request.setAttribute("QoSProfileName", "" + inventory_obj.getQosprofilename());
                
                request.setAttribute("___refreshTree", "true");
            }

        } catch (SQLException e) {
            // Handles SQL errors outside the inner try, for example from getConnection,
            // setAutoCommit or findByPrimaryKey, under update.error rather than store.error. It
            // then falls through so finally runs before the error forward is returned.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");

            // get unique error caused by the try action
            String exceptionMessage = e.getMessage();
            if (exceptionMessage == null) {
                exceptionMessage = "null";
            }
            exceptionMessage = exceptionMessage.replace('\n', ' ');
            request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage);
            sUrl = "error";
        } finally {
            // release connection
            try {
                if (conn != null) {
                    // A failure while closing is swallowed so it does not override the forward
                    // already chosen.
                    conn.close();
                }
            } catch (Exception ignore) {
            }
        }

        return mapping.findForward(sUrl);
    }
    
    /**
     * Hook run after the form values are copied and before update, on the open uncommitted
     * connection; empty here. If an override throws, the update is skipped, everything is rolled
     * back and the action forwards to error.
     */
    public void executeGuiUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, QoSProfile qosProfileObj, QoSProfileForm qosProfileForm) throws Exception {
    	
    }
    
    /**
     * Hook run after update and before commit, so an override sees the uncommitted row; empty
     * here. If it throws, the update is undone by the rollback.
     */
    public void executeGuiPostUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, QoSProfile qosProfileObj, QoSProfileForm qosProfileForm) throws Exception {
    	
    }
}
