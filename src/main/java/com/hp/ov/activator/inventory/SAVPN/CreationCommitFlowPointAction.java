/*
 * Handles the submit of a create form for a FlowPoint record. A user in the session and a
 * datasource name that the inventory tree can resolve are required; without them the action
 * returns nullSession or failure before touching the database. The form fields are copied into a
 * new FlowPoint bean, and the QoS child flag is wrapped in a Boolean on the way. Then the
 * pre-storage hook, the store and the post-storage hook run in one transaction on a single
 * connection. Success commits and sets the termination point id and a refresh flag on the request,
 * while any exception rolls back and yields the error forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.FlowPoint;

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

public class CreationCommitFlowPointAction extends Action  implements FlowPointConstants {

    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response )
        throws IOException, ServletException, ParseException ,Exception {

	    // Only a session carrying a "user" attribute gets past this check; otherwise the
	    // nullSession forward is returned without opening a connection.
	    if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
            // The return location
            String result =  "failure";
            // Declared before the try so the finally block can reach it; still null on the early
            // returns.
            Connection con = null;
            try {
                // Create the action form
                FlowPointForm formBeanFlowPoint = (FlowPointForm) form;
                getResources(request);

                // Check if the datasource is selected
                String datasource = request.getParameter("datasource");
                // Null or empty means no datasource was selected; the failure forward gets the
                // request URI and a message key as request attributes.
                if ( datasource == null || datasource.equals("") ) {
                    // No datasource selected
                    result = "failure";
                      request.setAttribute("ERROR_ACTION", request.getRequestURI());
                      request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(result);
                }
                // Get the datasource of this session
                DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                // The name could not be resolved to a DataSource by the tree servlet, so the
                // failure forward is returned with another message key.
                if (ds == null) {
                    // Datasource was not established for this session
                    result = "failure";
                      request.setAttribute("ERROR_ACTION", request.getRequestURI());
                      request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    return mapping.findForward(result);
                }
                con = ds.getConnection();
                // Auto-commit off groups the pre hook, the store and the post hook into one
                // transaction, ended by the commit or the rollback below.
                con.setAutoCommit(false);

                // Create transient bean of this class
                FlowPoint storableFlowPoint = new FlowPoint();
                // Copy form values inside bean
                 storableFlowPoint.setTerminationpointid(formBeanFlowPoint.getTerminationpointid());
                 storableFlowPoint.setAttachmentid(formBeanFlowPoint.getAttachmentid());
                 storableFlowPoint.setQosprofile_in(formBeanFlowPoint.getQosprofile_in());
                 storableFlowPoint.setQosprofile_out(formBeanFlowPoint.getQosprofile_out());
                 // The form value is wrapped in a Boolean, the type the bean setter takes for this
                 // field.
                 storableFlowPoint.setQoschildenabled(new Boolean(formBeanFlowPoint.getQoschildenabled()));
                 storableFlowPoint.setRatelimit_in(formBeanFlowPoint.getRatelimit_in());
                 storableFlowPoint.setRatelimit_out(formBeanFlowPoint.getRatelimit_out());
                 storableFlowPoint.setUsagemode(formBeanFlowPoint.getUsagemode());

                // Do the storing
                try {
                    // First calls hook method prior storage
                    executeGuiStorage( con, request, response, storableFlowPoint, formBeanFlowPoint );
                    // Stores through the shared connection, so the new row stays uncommitted until
                    // after the post hook.
                    storableFlowPoint.store(con);
                    // Then, calls hook method post storage
                    executeGuiPostStorage( con, request, response, storableFlowPoint, formBeanFlowPoint );
                    // Reached only if both hooks and the store completed without an exception.
                    con.commit();

                     // Adds attributes to request, in order to build the tree node id
                     request.setAttribute("TerminationPointId", ""+storableFlowPoint.getTerminationpointid() );
                    // Asks the tree to refresh
                    request.setAttribute("___refreshTree", "true");

                    result = "success";
                } catch (Exception exc) {
                    // Catches any exception from the hooks, the store or the commit; a rollback
                    // failure is ignored so the error forward is still returned.
                    if (con != null)  try { con.rollback(); } catch (SQLException ignoreIt) {}
                    result = "error";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                    String sMsg = exc.getMessage();
                    // A null message becomes "null", and newlines become spaces, keeping
                    // EXCEPTION_MESSAGE on one line.
                    if (sMsg == null) sMsg = "null";
                    request.setAttribute("EXCEPTION_MESSAGE", sMsg.replace('\n',' '));
                }
            }
            catch ( SQLException sqle ) {
                // Handles SQLExceptions from getConnection or setAutoCommit; other exceptions
                // raised outside the inner try leave execute after the finally block.
                result = "error";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
            } finally {
                // The connection is closed on every path, and close errors are dropped so they
                // cannot replace the forward.
                try { if (con != null) con.close(); } catch (Exception ignoreIt) {}
            }
            return mapping.findForward(result);
        }else {
            return mapping.findForward("nullSession");
        }
    }

    /**
     * Runs with the filled bean before the store, inside the transaction; it is empty here, so a
     * subclass may override it, and an exception it throws prevents the store and rolls back.
     */
    public void executeGuiStorage ( Connection con, HttpServletRequest request, HttpServletResponse response, FlowPoint bean, FlowPointForm formBean ) throws Exception {}

    /**
     * Runs after the store and before the commit on the same connection; an exception here undoes
     * the stored row.
     */
    public void executeGuiPostStorage ( Connection con, HttpServletRequest request, HttpServletResponse response, FlowPoint bean, FlowPointForm formBean ) throws Exception {}

}
