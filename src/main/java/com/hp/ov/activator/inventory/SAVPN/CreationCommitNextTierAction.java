/*
 * Handles a Struts request that creates one NextTier record, which pairs an origin network element
 * id with a next-tier network element id taken from the NextTierForm. The bean is stored on a
 * connection from the datasource named by the "datasource" request parameter, with
 * executeGuiStorage run before store and executeGuiPostStorage after it, all in one transaction
 * committed only when every step succeeds. Both ids are put back on the request for the view, and
 * the returned forward is "success", "error", "failure" or "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.NextTier;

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

public class CreationCommitNextTierAction extends Action implements NextTierConstants {

	public ActionForward execute(  ActionMapping mapping, ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
	throws IOException, ServletException, ParseException, Exception {

                // A session without a "user" attribute gets "nullSession"; getSession() creates a
                // session when none exists, so the attribute is what decides.
                if (((request.getSession() != null) && (request.getSession().getAttribute("user") != null))) {

			// Stays "failure" when the named datasource is not found, since that branch sets only
			// the error attributes.
			String forward = "failure";
			Connection        connection = null;

			try {
				NextTierForm   nexttierForm   = (NextTierForm)form;

				getResources(request);

                                String datasourceName = request.getParameter("datasource");
				// An absent or empty name returns before any connection exists.
				if (datasourceName == null || datasourceName.equals(""))
				{
                                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                                    return mapping.findForward("failure");
                                }

                                DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);

				if (datasource != null) {
                                        connection = datasource.getConnection();
                                        // With autocommit off, the hooks and store commit or roll
                                        // back together.
                                        connection.setAutoCommit(false);

					NextTier nexttier = new NextTier();
					nexttier.setOriginnetworkelementid( nexttierForm.getOriginnetworkelementid() );
					nexttier.setNexttiernetworkelementid( nexttierForm.getNexttiernetworkelementid() );

					try {
						// Runs on the uncommitted connection before the pair is stored.
						executeGuiStorage(connection, request, response, nexttier, nexttierForm);

						nexttier.store(connection);

						executeGuiPostStorage(connection, request, response, nexttier, nexttierForm);

						// Commit comes after the post-storage hook, so an exception in any of the
						// three steps leaves nothing committed.
						connection.commit();

						// Both ids are returned because together they identify the stored pair;
						// concatenation with "" makes them text, and a null object id would read
						// "null".
						request.setAttribute("OriginNetworkElementId", "" + nexttier.getOriginnetworkelementid() );
						request.setAttribute("NextTierNetworkElementId", "" + nexttier.getNexttiernetworkelementid() );


                                                // Only the success path sets this attribute.
                                                request.setAttribute("___refreshTree", "true");

						forward = "success";

					} catch (Exception ex) {

						if (connection != null)
						{
							try {
								// Discards what store and the hooks wrote; an error from rollback
								// itself is ignored so the original message is reported.
								connection.rollback();
							}
							catch (SQLException e1) { }
						}

                                                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
						String message = ex.getMessage();
						if(message == null)
							message = "null";
                                                // Newlines become spaces, e.g. "a\nb" becomes "a b",
                                                // after a null message was replaced by "null".
                                                request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));

						forward = "error";
					}

				}
				else
				{
                                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				}

			} catch (SQLException e) {
                                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                                String message = e.getMessage();
                                if (message == null)
                                        message = "null";
                                request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
                                forward = "error";
			} finally {
                                try {
                                        // Closes the connection on every path once it was opened;
                                        // errors while closing are ignored.
                                        if (connection != null) connection.close();
                                } catch (Exception e) {}
			}

			return mapping.findForward(forward);
		} else {
			return mapping.findForward("nullSession");
		}

	}

	/**
	 * Empty here; a subclass can override it to change the NextTier bean or add writes before
	 * store, and any exception rolls back the creation and yields "error".
	 */
	public void executeGuiStorage(Connection conn, HttpServletRequest request, HttpServletResponse response, NextTier nexttier, NextTierForm nexttierForm)
	    throws Exception {}

	/**
	 * Runs after store and before commit, so its writes share the fate of the new pair.
	 */
	public void executeGuiPostStorage(Connection conn, HttpServletRequest request, HttpServletResponse response, NextTier nexttier, NextTierForm nexttierForm)
	    throws Exception {}

}
