/*
 * Handles a Struts request that creates one network record, overriding execute of the CRModel
 * class of the same name. It fills a Network bean from the NetworkForm, then runs
 * executeGuiStorage, store and executeGuiPostStorage in that order on one connection with
 * autocommit off, committing only when all three succeed and rolling back otherwise. The
 * connection comes from the datasource named by the "datasource" request parameter and is closed
 * in a finally block. Outcomes are passed to the view through request attributes and the forwards
 * "success", "error", "failure" or "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Network;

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

public class CreationCommitNetworkAction extends com.hp.ov.activator.inventory.CRModel.CreationCommitNetworkAction
        implements NetworkConstants {

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws IOException, ServletException, ParseException, Exception {

        // Requests without a "user" attribute in the session get "nullSession" and open no
        // connection; since getSession() creates a session when none exists, the user attribute
        // decides.
        if (((request.getSession() != null) && (request.getSession().getAttribute("user") != null))) {

            // Left as "failure" when the named datasource cannot be found, since that branch sets
            // only the error attributes.
            String forward = "failure";
            Connection connection = null;

            try {
                NetworkForm networkForm = (NetworkForm) form;

                getResources(request);
                
                String datasourceName = request.getParameter("datasource");
                // Returning here happens before a connection exists.
                if (datasourceName == null || datasourceName.equals("")) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward("failure");
                }
                
                DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);

                if (datasource != null) {
                    connection = datasource.getConnection();
                    // Autocommit off makes the two hooks and store one unit, so a later failure
                    // also undoes the stored row.
                    connection.setAutoCommit(false);

                    Network network = new Network();
                    network.setNetworkid(networkForm.getNetworkid());
                    network.setName(networkForm.getName());
                    network.setType(networkForm.getType());
                    network.setAsn(networkForm.getAsn());
                    // The Boolean(String) constructor yields true only for "true" in any letter
                    // case; "yes", "1", an empty string or null all give false.
                    network.setIsservice(new Boolean(networkForm.getIsservice()));
                    network.setAsnc(networkForm.getAsnc());
                    network.setRegion(networkForm.getRegion());
                    network.setParentnetworkid(networkForm.getParentnetworkid());

                    try {
                        // First hook, run on the uncommitted connection before the row is written;
                        // its changes share the transaction with store.
                        executeGuiStorage(connection, request, response, network, networkForm);

                        network.store(connection);

                        executeGuiPostStorage(connection, request, response, network, networkForm);

                        // Committed only after the post-storage hook, so nothing is kept if any of
                        // the three steps throws.
                        connection.commit();

                        // Concatenation with "" turns the id into text for the view; a null object
                        // id would become "null".
                        request.setAttribute("NetworkId", "" + network.getNetworkid());

                        // Only the success path sets this attribute.
                        request.setAttribute("___refreshTree", "true");

                        forward = "success";

                    } catch (Exception ex) {

                        if (connection != null) {
                            try {
                                // Undoes store and hook writes; an error from rollback itself is
                                // dropped so the original exception message is the one shown.
                                connection.rollback();
                            } catch (SQLException e1) {
                            }
                        }

                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                        String message = ex.getMessage();
                        if (message == null) {
                            message = "null";
                        }
                        // Newlines are replaced by spaces, e.g. "a\nb" becomes "a b", and a null
                        // message becomes "null" just above.
                        request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));

                        forward = "error";
                    }

                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                }

            } catch (SQLException e) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                forward = "error";
            } finally {
                try {
                    // The finally block runs on every path, including the early return, so an
                    // opened connection is always closed; close errors are ignored.
                    if (connection != null) {
                        connection.close();
                    }
                } catch (Exception e) {
                }
            }

            return mapping.findForward(forward);
        } else {
            return mapping.findForward("nullSession");
        }

    }

    /**
     * Empty here; a subclass can override it to adjust the Network bean or do extra writes before
     * store, and an exception from it rolls back the creation and yields "error".
     */
    public void executeGuiStorage(Connection conn, HttpServletRequest request, HttpServletResponse response, Network network, NetworkForm networkForm)
            throws Exception {
    }

    /**
     * Runs after store but before commit on the same connection, so its writes commit or roll back
     * together with the new network row.
     */
    public void executeGuiPostStorage(Connection conn, HttpServletRequest request, HttpServletResponse response, Network network, NetworkForm networkForm)
            throws Exception {
    }
}
