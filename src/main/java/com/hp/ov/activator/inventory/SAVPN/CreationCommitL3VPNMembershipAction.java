/*
 * Handles the commit step of creating an L3 VPN membership. After checking that the session has a
 * user, it copies the submitted form fields into a new L3VPNMembership and stores it through a
 * connection from the datasource named by the request's datasource parameter, then commits. The
 * store is framed by executeGuiStorage and executeGuiPostStorage, which run on the same
 * non-autocommit connection, so anything they write commits or rolls back together with the
 * record. The outcome is a forward name plus request attributes: success, failure for a missing or
 * unknown datasource, error for a store or SQL failure, or nullSession.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3VPNMembership;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitL3VPNMembershipAction extends CreationCommitVPNMembershipAction implements L3VPNMembershipConstants
{
	//execute method
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, java.text.ParseException, Exception
    {
        // check session
        HttpSession session = request.getSession();
        // A missing session, or one without a user attribute, ends the request here with the
        // nullSession forward before any database work.
        if (session==null || session.getAttribute("user")==null)
        	return mapping.findForward("nullSession");

        // temp vars
        String forward = "failure";
        Connection dbConn = null;
        DataSource dataSource = null;
		L3VPNMembership l3vpnMembership;

		try
		{
            // The cast expects the mapping to supply an L3VPNMembershipForm; any other form type
            // throws ClassCastException, which the SQLException handler below does not catch, so
            // it leaves execute.
            L3VPNMembershipForm l3vpnMembershipForm = (L3VPNMembershipForm)form;
			getResources(request);

            // get datasource name
			String selectedGroup = request.getParameter("datasource");
				// An absent or empty datasource parameter returns failure at once; the finally
				// block still runs but has no connection to close.
				if (selectedGroup == null || selectedGroup.equals(""))
				{
					forward = "failure";

					// associate error message to request
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

					return mapping.findForward(forward);
				}

			dataSource = InventoryTreeServlet.getDatasource(selectedGroup);
			if (dataSource != null)
			{

				// update/insert into
				dbConn = dataSource.getConnection();
				// Autocommit is off so that the hooks and the store form one transaction that is
				// committed or rolled back as a whole.
				dbConn.setAutoCommit(false);

				l3vpnMembership = new L3VPNMembership();



				l3vpnMembership.setCustomername(l3vpnMembershipForm.getCustomername());


				l3vpnMembership.setSitename(l3vpnMembershipForm.getSitename());


				l3vpnMembership.setVpnname(l3vpnMembershipForm.getVpnname());

				l3vpnMembership.setJoindate(l3vpnMembershipForm.getJoindate());


				l3vpnMembership.setVpnnameid(l3vpnMembershipForm.getVpnnameid());

				l3vpnMembership.setVpnid(l3vpnMembershipForm.getVpnid());


				l3vpnMembership.setConnectivitytype(l3vpnMembershipForm.getConnectivitytype());


				l3vpnMembership.setSitenameid(l3vpnMembershipForm.getSitenameid());

				l3vpnMembership.setSiteid(l3vpnMembershipForm.getSiteid());

				try
				{

					// The pre-storage hook, the store and the post-storage hook all share dbConn
					// in this order, and a throw from any of them skips the commit and reaches the
					// rollback below.
					executeGuiStorage(dbConn, request, response, l3vpnMembership, l3vpnMembershipForm);
					l3vpnMembership.store(dbConn);
					executeGuiPostStorage(dbConn, request, response, l3vpnMembership, l3vpnMembershipForm);

					dbConn.commit();

					// The VPN and site ids are put on the request as strings only after the commit
					// has gone through.
					request.setAttribute("VPNId", "" + l3vpnMembership.getVpnid());

					request.setAttribute("SiteId", "" + l3vpnMembership.getSiteid());

					request.setAttribute("___refreshTree", "true");

					forward = "success";
				}
				catch(Exception e)
				{
					if (dbConn != null) {
						// A failed rollback is ignored so that the original error is still the one
						// reported.
						try{ dbConn.rollback(); } catch(SQLException sqle) { /* really nothing */ }
					}

					// associate error message to request
					String msg = e.getMessage();
					// A null message becomes the text null so that the replace call below has a
					// string to work on.
					if (msg == null)
						msg = "null";

					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					// Newlines are turned into spaces so the exception text is kept on one line.
					request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n', ' '));
					forward = "error";
				}
			}
			else
			{
				// associate error message to request
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				// A datasource name that does not resolve gives failure without opening a
				// connection.
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				forward = "failure";
			}
		}
		catch (SQLException sqle)
		{
			// associate error message to request
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
			// Catches SQL errors raised outside the inner try, such as from getConnection or
			// setAutoCommit; String.valueOf turns a null message into the text null before
			// newlines are replaced.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			forward = "error";
		}
		finally
		{
			// ensure that connection is always closed (if not null)
			try{	if (dbConn != null) dbConn.close();	} catch(Exception ex) { /* nothing to do */ }
		}

		return (mapping.findForward(forward));
	}

	// storage hooks, empty by default
	public void executeGuiStorage(Connection                dbConn,
								  HttpServletRequest        request,
								  HttpServletResponse       response,
								  L3VPNMembership           l3vpnMembership,
								  L3VPNMembershipForm       l3vpnMembershipForm) throws Exception { }

	/**
	 * Runs after store and before commit on the same connection; it does nothing here, and a throw
	 * from an override rolls back the stored record.
	 */
	public void executeGuiPostStorage(Connection                dbConn,
								  HttpServletRequest        request,
								  HttpServletResponse       response,
								  L3VPNMembership           l3vpnMembership,
								  L3VPNMembershipForm       l3vpnMembershipForm) throws Exception { }
}
