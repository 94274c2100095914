/*
 * Saves an edited Queue form onto the stored Queue row in one JDBC transaction and chooses the
 * Struts forward for the outcome. execute validates the session and the named datasource, then
 * loads the queue by key with autocommit off. It refuses the edit when the posted __HASH_CODE
 * differs from the stored row, and otherwise copies the form values, parsing sleeptime as a
 * number. It then runs executeGuiUpdate, update and executeGuiPostUpdate and commits once, rolling
 * back on any failure in that sequence. Once a connection is open, the finally block closes it on
 * every exit.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Queue;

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
 * Subclasses can override the two public hooks to add work to the update's transaction.
 */
public class UpdateCommitQueueAction extends Action implements QueueConstants {
    /**
     * Returns nullSession, failure, not-found, error or success. Non-SQL exceptions thrown outside
     * the inner try leave the method after finally closes the connection. Examples are a
     * ParseException from sleeptime or a NumberFormatException from a missing or non-numeric
     * __HASH_CODE.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException, ParseException, Exception {
        // getSession() creates a session when there is none, so what actually triggers nullSession
        // is the absence of a "user" attribute.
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

        // Remains failure until the connection is open, then becomes success unless the outer
        // SQLException handler sets error.
        sUrl = "failure";

        // get the primary key
        primaryKeyStr = request.getParameter("_pk_");
        // Hash value supplied by the client; it is parsed only if the row exists.
        oldHashCodeStr = request.getParameter("__HASH_CODE");

        try {
            QueueForm iform = (QueueForm) form;
            getResources(request);

            // controls if a datasource is given
            datasource = request.getParameter("datasource");
            // Returning here still runs finally, where the still-null connection is skipped.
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
            // Autocommit is off so the hooks and the update commit or roll back as one unit.
            conn.setAutoCommit(false);

            // get the address of the view to forward (this is by default)
            sUrl = "success";

            // Without a usable _pk_, the queue name entered in the form is the lookup key.
            if (primaryKeyStr == null || primaryKeyStr.equals("")) {
                primaryKeyStr = iform.getName();
            }

            Queue inventory_obj = null;
            inventory_obj = Queue.findByPrimaryKey(conn, primaryKeyStr);

            // Both values come from the same loaded row, so the test requires the posted hash to
            // equal the row's current hash; a posted "500" against 501 forwards to error without
            // writing. The null guard keeps a missing row from reaching this comparison, so a
            // missing row ends at not-found below.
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

            if (inventory_obj != null) {
                // Load inventory_obj with the new data. All other unmodified fields
                // are unchanged.
                inventory_obj.setName(iform.getName());
                inventory_obj.setType(iform.getType());
                inventory_obj.setState(iform.getState());
                inventory_obj.setEmailserver(iform.getEmailserver());
                inventory_obj.setNb_service(iform.getNb_service());
                // An empty or absent sleeptime is stored as 0. Otherwise NumberFormat parses
                // leading digits in the JVM default locale: "30s" gives 30 and "2.5" gives 2
                // through intValue, while text with no leading number throws ParseException.
                if ((null == iform.getSleeptime()) || iform.getSleeptime().equals(""))
                    inventory_obj.setSleeptime(0);
                else {
                    inventory_obj.setSleeptime(NumberFormat.getInstance().parse(iform.getSleeptime()).intValue());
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
                    // A null message is replaced by the text "null", and line feeds become spaces
                    // so the attribute stays on one line; carriage returns are not touched.
                    String exceptionMessage = e1.getMessage();
                    if (exceptionMessage == null) {
                        exceptionMessage = "null";
                    }
                    exceptionMessage = exceptionMessage.replace('\n', ' ');
                    request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage);
                    return mapping.findForward("error");
                }

                // Set only after a successful commit; prefixing with "" turns a null name into
                // "null".
                request.setAttribute("Name", "" + inventory_obj.getName());
                
                request.setAttribute("___refreshTree", "true");
            }

        } catch (SQLException e) {
            // Catches SQL errors outside the inner try, such as from getConnection, setAutoCommit
            // or findByPrimaryKey, under update.error rather than store.error. It then lets
            // finally run and returns the error forward.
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
                    // Close errors are ignored so they cannot change the forward already chosen.
                    conn.close();
                }
            } catch (Exception ignore) {
            }
        }

        return mapping.findForward(sUrl);
    }
    
    /**
     * Called after the form values are copied and before update, on the same uncommitted
     * connection; empty here. If an override throws, the update is skipped, the work is rolled
     * back and the action forwards to error.
     */
    public void executeGuiUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, Queue queueObj, QueueForm queueForm) throws Exception {
    	
    }
    
    /**
     * Called after update and before commit, so an override sees the uncommitted queue row; empty
     * here. If it throws, the update is rolled back.
     */
    public void executeGuiPostUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, Queue queueObj, QueueForm queueForm) throws Exception {
    	
    }
}
