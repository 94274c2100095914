/*
 * Handles the submit of a create form for an EXPMapping record. It first checks that the session
 * holds a user and that the request names a datasource the inventory tree knows. It then copies
 * the form fields into a new EXPMapping bean and stores it in one transaction on a connection from
 * that datasource. The two hook methods run on the same connection just before and just after the
 * store, so anything they write commits or rolls back together with the bean. The result is a
 * forward named success, failure, error or nullSession, with error details and tree-refresh flags
 * left as request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.EXPMapping;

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

public class CreationCommitEXPMappingAction extends Action  implements EXPMappingConstants {

    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response )
        throws IOException, ServletException, ParseException ,Exception {

	    // Only a session carrying a "user" attribute gets past this check; otherwise nothing is
	    // read or stored and the nullSession forward is returned.
	    if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
            // The return location
            String result =  "failure";
            // Declared outside the try so the finally block can close it; on the two early returns
            // below it is still null, so the close there does nothing.
            Connection con = null;
            try {
                // Create the action form
                EXPMappingForm formBeanEXPMapping = (EXPMappingForm) form;
                getResources(request);

                // Check if the datasource is selected
                String datasource = request.getParameter("datasource");
                // A missing parameter and an empty one are treated alike: the failure forward is
                // returned with the request URI as ERROR_ACTION and a message key as
                // ERROR_MESSAGE.
                if ( datasource == null || datasource.equals("") ) {
                    // No datasource selected
                    result = "failure";
                      request.setAttribute("ERROR_ACTION", request.getRequestURI());
                      request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(result);
                }
                // Get the datasource of this session
                DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                // A name that the tree servlet cannot resolve gives the same failure forward, with
                // a different message key.
                if (ds == null) {
                    // Datasource was not established for this session
                    result = "failure";
                      request.setAttribute("ERROR_ACTION", request.getRequestURI());
                      request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    return mapping.findForward(result);
                }
                con = ds.getConnection();
                // With auto-commit off, the pre-storage hook, the store and the post-storage hook
                // form one unit: nothing is committed until the commit below, and the rollback in
                // the catch undoes all three.
                con.setAutoCommit(false);

                // Create transient bean of this class
                EXPMapping storableEXPMapping = new EXPMapping();
                // Copy form values inside bean
                 storableEXPMapping.setPosition(formBeanEXPMapping.getPosition());
                 storableEXPMapping.setClassname(formBeanEXPMapping.getClassname());
                 storableEXPMapping.setExpvalue(formBeanEXPMapping.getExpvalue());
                 storableEXPMapping.setDscpvalue(formBeanEXPMapping.getDscpvalue());
                 storableEXPMapping.setPlp(formBeanEXPMapping.getPlp());
                 storableEXPMapping.setQueuename(formBeanEXPMapping.getQueuename());

                // Do the storing
                try {
                    // First calls hook method prior storage
                    executeGuiStorage( con, request, response, storableEXPMapping, formBeanEXPMapping );
                    // Writes the bean through the same connection, so the write stays inside the
                    // open transaction.
                    storableEXPMapping.store(con);
                    // Then, calls hook method post storage
                    executeGuiPostStorage( con, request, response, storableEXPMapping, formBeanEXPMapping );
                    // Reached only if both hooks and the store returned without throwing.
                    con.commit();

                     // Adds attributes to request, in order to build the tree node id
                     request.setAttribute("Position", ""+storableEXPMapping.getPosition() );
                    // Asks the tree to refresh
                    request.setAttribute("___refreshTree", "true");

                    result = "success";
                } catch (Exception exc) {
                    // Any exception from the hooks, the store or the commit ends here; a failing
                    // rollback is ignored so that the error forward is still returned.
                    if (con != null)  try { con.rollback(); } catch (SQLException ignoreIt) {}
                    result = "error";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                    String sMsg = exc.getMessage();
                    // A null message becomes the text "null", and newlines become spaces, so
                    // EXCEPTION_MESSAGE is always one line.
                    if (sMsg == null) sMsg = "null";
                    request.setAttribute("EXCEPTION_MESSAGE", sMsg.replace('\n',' '));
                }
            }
            catch ( SQLException sqle ) {
                // Catches SQLExceptions from getConnection or setAutoCommit; any other exception
                // thrown outside the inner try, such as a ClassCastException from the form cast,
                // leaves execute after the finally block has run.
                result = "error";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
            } finally {
                // Runs on every path, including the early returns; errors from close are swallowed
                // so they cannot replace the chosen forward.
                try { if (con != null) con.close(); } catch (Exception ignoreIt) {}
            }
            return mapping.findForward(result);
        }else {
            return mapping.findForward("nullSession");
        }
    }

    /**
     * Called with the filled bean before the store, inside the transaction; it is empty here, so a
     * subclass can override it to change the bean or write more rows on con, and throwing aborts
     * the store and rolls back.
     */
    public void executeGuiStorage ( Connection con, HttpServletRequest request, HttpServletResponse response, EXPMapping bean, EXPMappingForm formBean ) throws Exception {}

    /**
     * Called after the store and before the commit, on the same connection; throwing here rolls
     * back the row just stored.
     */
    public void executeGuiPostStorage ( Connection con, HttpServletRequest request, HttpServletResponse response, EXPMapping bean, EXPMappingForm formBean ) throws Exception {}

}
