/*
 * Applies an edited PriorityMap form to the stored PriorityMap row in one JDBC transaction, then
 * picks the Struts forward that reports the outcome. execute checks the session and resolves the
 * named datasource through InventoryTreeServlet. It then loads the row by key and rejects the edit
 * when the posted __HASH_CODE no longer matches that row. Otherwise it copies the form values onto
 * the loaded object and runs executeGuiUpdate, update and executeGuiPostUpdate before a single
 * commit. Any failure in that sequence rolls the transaction back, and once a connection is open
 * the finally block closes it on every exit.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.PriorityMap;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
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
 * Subclasses can override the two public hook methods to add their own work inside the same
 * transaction as the update.
 */
public class UpdateCommitPriorityMapAction extends Action implements PriorityMapConstants {
    /**
     * Returns nullSession, failure, not-found, error or success. Exceptions other than
     * SQLException that are thrown outside the inner try propagate to the caller, with the
     * connection still closed by finally. Examples are a ParseException from the priority text or
     * a NumberFormatException from a missing or non-numeric __HASH_CODE.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException, ParseException, Exception {
        // getSession() creates a session when none exists, so a request whose session holds no
        // "user" attribute is what actually leads to nullSession.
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

        // Stays failure only until a connection is open; after that it is success unless the outer
        // SQLException handler switches it to error.
        sUrl = "failure";

        // get the primary key
        primaryKeyStr = request.getParameter("_pk_");
        // The client's hash of the row; it is only parsed further down, after the row has been
        // found.
        oldHashCodeStr = request.getParameter("__HASH_CODE");

        try {
            PriorityMapForm iform = (PriorityMapForm) form;
            getResources(request);

            // controls if a datasource is given
            datasource = request.getParameter("datasource");
            // Early returns inside the try still run finally, but conn is still null here, so
            // there is nothing to close.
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
            // With autocommit off, the hook statements and the update are committed or rolled back
            // together.
            conn.setAutoCommit(false);

            // get the address of the view to forward (this is by default)
            sUrl = "success";

            // Without a usable _pk_ parameter, the priority name typed in the form serves as the
            // key.
            if (primaryKeyStr == null || primaryKeyStr.equals("")) {
                primaryKeyStr = iform.getPriorityname();
            }

            PriorityMap inventory_obj = null;
            inventory_obj = PriorityMap.findByPrimaryKey(conn, primaryKeyStr);

            if (inventory_obj == null) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward("not-found");
            }

            // Both values come from the same freshly loaded object, so the check requires the
            // posted hash to equal the hash of the row as now stored. For example, a posted "1234"
            // against a current 5678 forwards to error with hashcodeerror and writes nothing.
            int oldHashCode = ActivatorUtils.calculateHashValue(inventory_obj);
            int hashCode = ActivatorUtils.calculateHashValue(inventory_obj);
            if (inventory_obj != null && Integer.parseInt(oldHashCodeStr) != oldHashCode && Integer.parseInt(oldHashCodeStr) != hashCode) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                return mapping.findForward("error");
            }

            if (inventory_obj != null) {
                // Load inventory_obj with the new data. All other unmodified fields
                // are unchanged.
                inventory_obj.setPriorityname(iform.getPriorityname());
                // An empty or absent priority is stored as 0. Otherwise NumberFormat uses the JVM
                // default locale and parses from the start of the text: "7.9" gives 7 through
                // intValue, "12abc" gives 12, and text with no leading number throws
                // ParseException.
                if ((null == iform.getPriority()) || iform.getPriority().equals(""))
                    inventory_obj.setPriority(0);
                else {
                    inventory_obj.setPriority(NumberFormat.getInstance().parse(iform.getPriority()).intValue());
                }

                // subclass hooks run around the update in the same transaction
                try {
                	executeGuiUpdate(conn, request, response, inventory_obj, iform);
                    inventory_obj.update(conn);
                    executeGuiPostUpdate(conn, request, response, inventory_obj, iform);
                    conn.commit();
                } catch (Exception e1) {
                    if (conn != null) {
                        try {
                            conn.rollback();
                        } catch (SQLException e) {
                        } // silent exception
                    }
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                    // A null message becomes the text "null", and line feeds become spaces so that
                    // the attribute holds a single line; carriage returns are left as they are.
                    String exceptionMessage = e1.getMessage();
                    if (exceptionMessage == null) {
                        exceptionMessage = "null";
                    }
                    exceptionMessage = exceptionMessage.replace('\n', ' ');
                    request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage);
                    return mapping.findForward("error");
                }

                // Set only after a successful commit; concatenating with "" turns a null name into
                // the string "null".
                request.setAttribute("PriorityName", "" + inventory_obj.getPriorityname());
                
                request.setAttribute("___refreshTree", "true");
            }

        } catch (SQLException e) {
            // Reached for SQL failures outside the inner try, such as getConnection, setAutoCommit
            // or findByPrimaryKey, and marked update.error rather than store.error. Control then
            // falls through so that finally runs and the error forward is returned.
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
                    // Errors on close are ignored so they cannot replace the forward already
                    // chosen.
                    conn.close();
                }
            } catch (Exception ignore) {
            }
        }

        return mapping.findForward(sUrl);
    }
    
    /**
     * Runs after the form values are copied and before update, on the same uncommitted connection;
     * empty here. If an override throws, the update is skipped, the work is rolled back and the
     * action forwards to error.
     */
    public void executeGuiUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, PriorityMap priorityMapObj, PriorityMapForm priorityMapForm) throws Exception {
    	
    }
    
    /**
     * Runs after update and before commit, so an override can still see and extend the uncommitted
     * change; empty here. If it throws, the update is rolled back as well.
     */
    public void executeGuiPostUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, PriorityMap priorityMapObj, PriorityMapForm priorityMapForm) throws Exception {
    	
    }
}
