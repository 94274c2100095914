/*
 * Handles a Struts form submission that edits one stored service multiplex. It checks for a
 * logged-in session, resolves the named server datasource and loads the row by primary key. It
 * then rejects a mismatched submitted hash, copies every form field onto the loaded entity and
 * writes it back. The write runs in one transaction, with auto-commit off and framed by the two
 * hook methods, so the hooks, the update and the commit succeed or roll back together. Each
 * outcome is reported through request attributes and a named forward: nullSession, failure, error,
 * not-found or success.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.ServiceMultiplex;

import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitServiceMultiplexAction extends Action implements ServiceMultiplexConstants {

    /**
     * Updates a specific service-multiplex in the database.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException,
                   java.text.ParseException, Exception {

        // A missing session, or one without a user attribute, ends the request at the nullSession
        // forward before any parameter is read or any connection is opened.
        if (request.getSession() == null)
            return mapping.findForward ( "nullSession" );

        if (request.getSession().getAttribute("user") == null)
            return mapping.findForward ( "nullSession" );

        String nextPage = "failure";

        Connection connection = null;
        DataSource ds = null;

        nextPage = "failure";
        ds = null;

        // The _pk_ request parameter names the row to edit; when it is absent or empty, the form
        // supplies the key further down.
        String _pk_ = request.getParameter("_pk_");

        String hash_code = null;
        hash_code = request.getParameter("__HASH_CODE");

        ServiceMultiplexForm serviceMultiplexForm = (ServiceMultiplexForm) form;

        try {
            getResources(request);

            // This action handles SERVER DATASOURCE!
            String dsname = request.getParameter("datasource");

            // An absent or empty datasource name returns failure at once; no connection exists
            // yet, so the finally block has nothing to close.
            if (dsname == null || dsname.equals ("")) {
                nextPage = "failure";

                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                return mapping.findForward(nextPage);
            }

            ds = InventoryTreeServlet.getDatasource ( dsname );

            // When the name does not resolve to a datasource, only the error attributes are set
            // and control drops to the final forward with nextPage still failure.
            if (ds == null) {
                nextPage = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

                } else {
                    connection = ds.getConnection();
                    // Nothing written below becomes visible until the explicit commit, which lets
                    // the catch block roll back a partial update.
                    connection.setAutoCommit(false);

                    ServiceMultiplex serviceMultiplex;

                    if (_pk_ == null || _pk_.equals("")) {
                        // Without a _pk_ parameter, the form's servicemultiplexid is used
                        // unchanged as the key.
                        _pk_ = serviceMultiplexForm.getServicemultiplexid();
                    }

                    serviceMultiplex = ServiceMultiplex.findByPrimaryKey(connection, _pk_);


                    int currentHashCode = ActivatorUtils.calculateHashValue(serviceMultiplex);

                    // The submitted hash must match the hash of the stored entity
                    int newHashCode = 0;
                    newHashCode = ActivatorUtils.calculateHashValue(serviceMultiplex);

                    // This is evaluated only for a loaded entity, because of the short-circuit. A
                    // submitted __HASH_CODE that differs from the hash of the loaded entity stops
                    // at the error forward before any field is copied. A missing or non-numeric
                    // hash makes Integer.parseInt throw NumberFormatException, which no catch here
                    // handles, so it leaves execute after the finally block closes the connection.
                    if (serviceMultiplex != null && Integer.parseInt(hash_code) != currentHashCode && Integer.parseInt(hash_code) != newHashCode) {
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");

                        return mapping.findForward("error");
                    }

                    if (serviceMultiplex != null) {


                        // The id is copied from the form along with the vendor, the card type and
                        // both service types, so every field of the loaded entity is replaced
                        // before the write.
                        serviceMultiplex.setServicemultiplexid(serviceMultiplexForm.getServicemultiplexid());

                        serviceMultiplex.setVendor(serviceMultiplexForm.getVendor());

                        serviceMultiplex.setCardtype(serviceMultiplexForm.getCardtype());

                        serviceMultiplex.setExistingservicetype(serviceMultiplexForm.getExistingservicetype());

                        serviceMultiplex.setRequestedservicetype(serviceMultiplexForm.getRequestedservicetype());

                        try {
                        	// Both hooks run on the same uncommitted connection, one before and
                        	// one after update, so a subclass that overrides them has its work
                        	// committed or rolled back with the row.
                        	executeGuiUpdate(connection, request, response, serviceMultiplex, serviceMultiplexForm);

                        	serviceMultiplex.update(connection);

                        	executeGuiPostUpdate(connection, request, response, serviceMultiplex, serviceMultiplexForm);

                        	connection.commit();
                            } catch (Exception e) {
                            	// Any exception from the hooks, the update or the commit rolls
                            	// back the transaction; a failure of the rollback itself is
                            	// ignored so that the original error is still reported.
                            	if (connection != null) {
                            		try {
                            			connection.rollback();
                            		} catch (SQLException e_rollback) {
                            		}
                            	}

                            	request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            	request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");

							    // A null message is shown as the text null, and newlines become
							    // spaces so the message stays on one line.
							    String msg = e.getMessage();
							    if ( msg == null ) {	msg = "null";

                                }

                                request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n', ' '));

                                return mapping.findForward("error");
                    	    }

                            // Successful completion.
                            request.setAttribute("ServiceMultiplexId", ""+serviceMultiplex.getServicemultiplexid() );

                            // Only ServiceMultiplexId, concatenated to an empty string so that a
                            // null reads as the text null, and this refresh flag are passed to the
                            // success page.
                            request.setAttribute("___refreshTree", "true");
                            nextPage = "success";
                            } else {
                                // serviceMultiplex == null
                                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

                                // No row exists under the key, so no write is attempted and the
                                // not-found forward is chosen.
                                nextPage = "not-found";

                            }
                        }
                    } catch (SQLException sqlE) {
                        // SQL failures outside the inner block land here, such as getting the
                        // connection, switching off auto-commit or the lookup; String.valueOf
                        // turns a null message into the text null.
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
                        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlE.getMessage()).replace('\n', ' '));
                        nextPage = "error";
                    } finally {
                        try {
                            // The finally block also runs on the early returns for a hash mismatch
                            // or a store error, so an opened connection is closed on each path;
                            // errors from close are ignored.
                            if (connection != null) {
                                connection.close();
                            }
                        } catch(Exception e) {
                            //Don't care
                        }
                }
            // Forward control to the selected page
            return ( mapping.findForward(nextPage) );

    }

    /**
     * Hook called inside the transaction just before the entity is written. It is empty here, and
     * any exception it throws rolls back the transaction and selects the error forward.
     */
    public void executeGuiUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, ServiceMultiplex serviceMultiplex, com.hp.ov.activator.inventory.SAVPN.ServiceMultiplexForm serviceMultiplexForm)
            throws Exception {
    }

    /**
     * Hook called after the update but before the commit, on the same connection; it is empty
     * here, and an exception from it causes the same rollback.
     */
    public void executeGuiPostUpdate(Connection connection, HttpServletRequest request, HttpServletResponse response, ServiceMultiplex serviceMultiplex, com.hp.ov.activator.inventory.SAVPN.ServiceMultiplexForm serviceMultiplexForm)
            throws Exception {
    }

}
