/*
 * Handles a Struts request that creates one multicast site record: it copies the submitted form
 * fields into a MulticastSite bean and stores it on a connection from the datasource named by the
 * "datasource" request parameter. The store call sits between two hook methods, executeGuiStorage
 * before it and executeGuiPostStorage after it, and all three share one manual transaction that is
 * committed only if every step succeeds. The result is reported through request attributes and the
 * returned forward, which is "success", "error", "failure" or "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MulticastSite;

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

public class CreationCommitMulticastSiteAction extends Action implements MulticastSiteConstants {

	public ActionForward execute(  ActionMapping mapping, ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
	throws IOException, ServletException, ParseException, Exception {

                // Only a session holding a "user" attribute may create records; otherwise
                // "nullSession" is returned and no connection is opened. getSession() with no
                // argument creates a session when none exists, so in practice the test rests on
                // the user attribute.
                if (((request.getSession() != null) && (request.getSession().getAttribute("user") != null))) {

			// Stays "failure" when the datasource lookup returns null, because that branch only
			// sets the error attributes.
			String forward = "failure";
			Connection        connection = null;

			try {
				MulticastSiteForm   multicastsiteForm   = (MulticastSiteForm)form;

				getResources(request);

                                String datasourceName = request.getParameter("datasource");
				// An absent or empty name returns before any connection is opened.
				if (datasourceName == null || datasourceName.equals(""))
				{
                                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                                    return mapping.findForward("failure");
                                }

                                DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);

				if (datasource != null) {
                                        connection = datasource.getConnection();
                                        // With autocommit off, the hooks and store form one
                                        // transaction, so a failure in executeGuiPostStorage also
                                        // undoes the row written by store.
                                        connection.setAutoCommit(false);

					MulticastSite multicastsite = new MulticastSite();
					multicastsite.setAttachmentid( multicastsiteForm.getAttachmentid() );
					multicastsite.setMulticastloopbackaddress( multicastsiteForm.getMulticastloopbackaddress() );
					multicastsite.setVirtualtunnelid( multicastsiteForm.getVirtualtunnelid() );
					multicastsite.setRpmode( multicastsiteForm.getRpmode() );
					multicastsite.setRpaddress( multicastsiteForm.getRpaddress() );
					multicastsite.setMsdplocaladdress( multicastsiteForm.getMsdplocaladdress() );
					multicastsite.setMsdppeeraddress( multicastsiteForm.getMsdppeeraddress() );

					try {
						// Runs before store on the same uncommitted connection, so it can still
						// change the bean or add writes that commit or roll back with the record.
						executeGuiStorage(connection, request, response, multicastsite, multicastsiteForm);

						multicastsite.store(connection);

						executeGuiPostStorage(connection, request, response, multicastsite, multicastsiteForm);

						// Commit comes only after the post-storage hook, so an exception anywhere
						// in this block leaves nothing committed.
						connection.commit();

						// String concatenation turns the id into text whatever its type; a null
						// object id would become the text "null".
						request.setAttribute("AttachmentId", "" + multicastsite.getAttachmentid() );


                                                // Set only after a successful commit; no error path
                                                // sets it.
                                                request.setAttribute("___refreshTree", "true");

						forward = "success";

					} catch (Exception ex) {

						if (connection != null)
						{
							try {
								// Discards whatever store or the hooks wrote; a failing rollback
								// is ignored so the original exception is the one reported.
								connection.rollback();
							}
							catch (SQLException e1) { }
						}

                                                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                                request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
						String message = ex.getMessage();
						if(message == null)
							message = "null";
                                                // Newlines become spaces so the message is a single
                                                // line, e.g. "a\nb" becomes "a b"; a null message
                                                // was replaced by "null" just above.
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
                                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                                forward = "error";
			} finally {
                                try {
                                        // Runs on every path, including the early return, so an
                                        // opened connection is always closed; errors while closing
                                        // are ignored.
                                        if (connection != null) connection.close();
                                } catch (Exception e) {}
			}

			return mapping.findForward(forward);
		} else {
			return mapping.findForward("nullSession");
		}

	}

	/**
	 * Empty here, so this class stores the bean unchanged; a subclass can override it, and any
	 * exception it throws rolls back the creation and yields the "error" forward.
	 */
	public void executeGuiStorage(Connection conn, HttpServletRequest request, HttpServletResponse response, MulticastSite multicastsite, MulticastSiteForm multicastsiteForm)
	    throws Exception {}

	public void executeGuiPostStorage(Connection conn, HttpServletRequest request, HttpServletResponse response, MulticastSite multicastsite, MulticastSiteForm multicastsiteForm)
	    throws Exception {}

}
