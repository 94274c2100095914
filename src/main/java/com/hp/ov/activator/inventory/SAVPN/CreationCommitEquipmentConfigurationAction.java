/*
 * Handles the submit of a create form for an EquipmentConfiguration record. The session must carry
 * a user and the request must name a datasource that the inventory tree resolves; otherwise a
 * failure or nullSession forward is returned before any connection is opened. On success the nine
 * form fields are copied into a new bean, which is stored between two overridable hooks on one
 * connection with auto-commit off. The transaction is committed only if the hooks and the store
 * all succeed, and any exception rolls it back. The new record's equipment id and timestamp are
 * then put on the request so the tree can locate and refresh the node.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.EquipmentConfiguration;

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

public class CreationCommitEquipmentConfigurationAction extends Action  implements EquipmentConfigurationConstants {

    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response )
        throws IOException, ServletException, ParseException ,Exception {

	    // Without a "user" attribute in the session the action does no work and returns the
	    // nullSession forward.
	    if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
            // The return location
            String result =  "failure";
            // Kept outside the try so that finally can close it; it remains null when one of the
            // datasource checks returns early.
            Connection con = null;
            try {
                // Create the action form
                EquipmentConfigurationForm formBeanEquipmentConfiguration = (EquipmentConfigurationForm) form;
                getResources(request);

                // Check if the datasource is selected
                String datasource = request.getParameter("datasource");
                // Both a null and an empty parameter mean no datasource was chosen; the failure
                // forward carries the request URI and a message key in request attributes.
                if ( datasource == null || datasource.equals("") ) {
                    // No datasource selected
                    result = "failure";
                      request.setAttribute("ERROR_ACTION", request.getRequestURI());
                      request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(result);
                }
                // Get the datasource of this session
                DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                // The name was given but the tree servlet returned no DataSource for it, so the
                // same failure path is taken with its own message key.
                if (ds == null) {
                    // Datasource was not established for this session
                    result = "failure";
                      request.setAttribute("ERROR_ACTION", request.getRequestURI());
                      request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    return mapping.findForward(result);
                }
                con = ds.getConnection();
                // Auto-commit is switched off so that the hooks and the store become one
                // transaction, which is finished by the commit or undone by the rollback below.
                con.setAutoCommit(false);

                // Create transient bean of this class
                EquipmentConfiguration storableEquipmentConfiguration = new EquipmentConfiguration();
                // Copy form values inside bean
                 storableEquipmentConfiguration.setEquipmentid(formBeanEquipmentConfiguration.getEquipmentid());
                 storableEquipmentConfiguration.setTimestamp(formBeanEquipmentConfiguration.getTimestamp());
                 storableEquipmentConfiguration.setVersion(formBeanEquipmentConfiguration.getVersion());
                 storableEquipmentConfiguration.setData(formBeanEquipmentConfiguration.getData());
                 storableEquipmentConfiguration.setLastaccesstime(formBeanEquipmentConfiguration.getLastaccesstime());
                 storableEquipmentConfiguration.setMemorytype(formBeanEquipmentConfiguration.getMemorytype());
                 storableEquipmentConfiguration.setCreatedby(formBeanEquipmentConfiguration.getCreatedby());
                 storableEquipmentConfiguration.setModifiedby(formBeanEquipmentConfiguration.getModifiedby());
                 storableEquipmentConfiguration.setDirtyflag(formBeanEquipmentConfiguration.getDirtyflag());

                // Do the storing
                try {
                    // First calls hook method prior storage
                    executeGuiStorage( con, request, response, storableEquipmentConfiguration, formBeanEquipmentConfiguration );
                    // The store uses the shared connection, so the row is not visible to others
                    // until the commit.
                    storableEquipmentConfiguration.store(con);
                    // Then, calls hook method post storage
                    executeGuiPostStorage( con, request, response, storableEquipmentConfiguration, formBeanEquipmentConfiguration );
                    // Reached only when the pre hook, the store and the post hook all returned
                    // normally.
                    con.commit();

                     // Adds attributes to request, in order to build the tree node id
                     request.setAttribute("EquipmentID", ""+storableEquipmentConfiguration.getEquipmentid() );
                     request.setAttribute("TimeStamp", ""+storableEquipmentConfiguration.getTimestamp() );
                    // Asks the tree to refresh
                    request.setAttribute("___refreshTree", "true");

                    result = "success";
                } catch (Exception exc) {
                    // Every exception from the hooks, the store or the commit is caught here; a
                    // failing rollback is ignored so that the error forward is still returned.
                    if (con != null)  try { con.rollback(); } catch (SQLException ignoreIt) {}
                    result = "error";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                    String sMsg = exc.getMessage();
                    // A null message becomes "null" and newlines become spaces, so
                    // EXCEPTION_MESSAGE always holds a single line.
                    if (sMsg == null) sMsg = "null";
                    request.setAttribute("EXCEPTION_MESSAGE", sMsg.replace('\n',' '));
                }
            }
            catch ( SQLException sqle ) {
                // Only SQLExceptions from opening the connection or setting auto-commit reach
                // here; other exceptions outside the inner try propagate out of execute after
                // finally runs.
                result = "error";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                // String.valueOf turns a null message into "null" before the newline replacement.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
            } finally {
                // Closes the connection on every path; close failures are swallowed so the forward
                // chosen above is kept.
                try { if (con != null) con.close(); } catch (Exception ignoreIt) {}
            }
            return mapping.findForward(result);
        }else {
            return mapping.findForward("nullSession");
        }
    }

    /**
     * Pre-storage hook that receives the filled bean and the form inside the open transaction;
     * empty here, it is a point where a subclass can adjust the bean or do extra work on con, and
     * an exception stops the store and rolls back.
     */
    public void executeGuiStorage ( Connection con, HttpServletRequest request, HttpServletResponse response, EquipmentConfiguration bean, EquipmentConfigurationForm formBean ) throws Exception {}

    /**
     * Post-storage hook that runs after the row is written but before the commit; an exception
     * here rolls back that row.
     */
    public void executeGuiPostStorage ( Connection con, HttpServletRequest request, HttpServletResponse response, EquipmentConfiguration bean, EquipmentConfigurationForm formBean ) throws Exception {}

}
