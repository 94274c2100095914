/*
 * Saves edits to an existing IP host record through Struts. It checks for a logged-in session and
 * resolves the named data source. It loads the stored IPHost by its ip key and refuses the save if
 * the submitted hash value does not match one computed from the loaded record. It then copies the
 * form fields onto the record and writes it in one transaction with the two empty hooks, which run
 * before and after the update. The forward returned is success, not-found, error, failure or
 * nullSession, with message keys stored as request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.IPHost;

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

public class UpdateCommitIPHostAction extends Action implements IPHostConstants {

	public ActionForward execute(ActionMapping mapping,	ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception {

		// A request without a session, or without a user in it, is sent to nullSession before any
		// other work.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession");

		String target = "failure";	// assume failure
		Connection con = null;
		// An absent or empty _pk_ is replaced below by the form's ip. __HASH_CODE is parsed as an
		// int only once a host is found, and a missing or non-numeric value then throws
		// NumberFormatException, which is not caught here.
		String pk = request.getParameter("_pk_");
		String hcode = request.getParameter("__HASH_CODE");

		try {

			// Prepare bean (extract values from form)
			// --------------------------------------
			IPHostForm formBeanIPHost = (IPHostForm) form;
			this.getResources(request);

			// Get Connection object
			// ---------------------
			String datasource = request.getParameter("datasource");
			// A missing data source name returns failure before any connection is opened.
			if (datasource == null || datasource.equals("")) {
				target = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(target);
			}

			DataSource ds = InventoryTreeServlet.getDatasource(datasource);
			if (ds == null) {
				// This is if datasource not present in session for Edit case
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				target = "failure"; // assume failure
				return mapping.findForward("failure");
			}
			con = ds.getConnection();
			// Auto-commit is off so the update and both hooks commit or roll back as one unit.
			con.setAutoCommit(false);

			// Search DB for Primary Key
			// -------------------------
			if (pk == null || pk.equals("")) {
				pk = formBeanIPHost.getIp();// get PK from hidden value
			}
			// A null result means no host with this key; the hash check is skipped and the
			// not-found forward follows.
			IPHost beanIPHost = IPHost.findByPrimaryKey(con, pk);

			// compare the submitted hash code with the stored record's;
			// if not equal, return error.
			// Optimistic Locking
			// -------------------------------------------------
			int resourceHashCode = 0;
			int dbHashCode = 0;
			resourceHashCode = ActivatorUtils.calculateHashValue(beanIPHost);

			// A mismatch between the submitted hash and the loaded host's hash is checked once
			// more against a recomputed hash. If they still differ, error is returned and nothing
			// is written.
			if (beanIPHost != null && Integer.parseInt(hcode) != resourceHashCode) {
				resourceHashCode = 0;
				dbHashCode = ActivatorUtils.calculateHashValue(beanIPHost);
				if (Integer.parseInt(hcode) != dbHashCode) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
					target = "error";
					return mapping.findForward(target);
				}
			}

			// Populate Bean from input given by User
			// --------------------------------------
			if (beanIPHost != null) {
				// Every field, the ip key included, is overwritten from the form before the
				// update.
				beanIPHost.setIp(formBeanIPHost.getIp());
				beanIPHost.setPoolname(formBeanIPHost.getPoolname());
				beanIPHost.setIpstr(formBeanIPHost.getIpstr());
				beanIPHost.setParentipnetaddr(formBeanIPHost.getParentipnetaddr());
				beanIPHost.setStartaddress(formBeanIPHost.getStartaddress());
				beanIPHost.setNumberofentries(formBeanIPHost.getNumberofentries());
				beanIPHost.setAddressfamily(formBeanIPHost.getAddressfamily());

				try {
					// The pre-update hook can still alter the bean before it is stored. The
					// post-update hook runs after the write, and commit only follows if both
					// succeed.
					executeGuiUpdate(con, request, response, beanIPHost, formBeanIPHost);
					beanIPHost.update(con);
					executeGuiPostUpdate(con, request, response, beanIPHost, formBeanIPHost);
					con.commit();
				} catch (Exception e) {
					// Any exception from the hooks, the update or the commit rolls back. A
					// rollback that fails is ignored so the error forward is still returned.
					if (con != null) {
						try {
							con.rollback();
						} catch (SQLException rollbackex) {
						}
					}
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					// A null message becomes the text null, so the newline replacement cannot
					// throw.
					String excep_msg = e.getMessage();
					if (excep_msg == null)
						excep_msg = "null";
					// Replace the newlines in the error
					// message passed to the client
					excep_msg = excep_msg.replace('\n',' ');
					request.setAttribute("EXCEPTION_MESSAGE", excep_msg);
					target = "error";
					return mapping.findForward(target);
				}

				// The saved ip is handed to the success page with ___refreshTree set to true.
				request.setAttribute("IP", "" + beanIPHost.getIp());
				request.setAttribute("___refreshTree", "true");
				target = "success";

			} else {

				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				target = "not-found";
			}

		} catch (SQLException sqle) {

			// This catch handles SQL errors raised before the inner try, such as the connection or
			// the lookup. Nothing has been written by then, so no rollback is attempted;
			// String.valueOf turns a null message into null text.
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
			String excep_msg = String.valueOf(sqle.getMessage());
			//	Replace the newlines in the error message passed to the client
			excep_msg = excep_msg.replace('\n',' ');
			request.setAttribute("EXCEPTION_MESSAGE", excep_msg);
			target = "error";

		} finally {

			try {

				// The connection is closed on every path that opened it, including returns from
				// inside the try; errors while closing are ignored.
				if (con != null)
					con.close();

			} catch (Exception ignoreIt) {

			}
		}

		return mapping.findForward(target);
	}

	/**
	 * Executes custom code added by the developer
	 * @exception Exception
	 */
	public void executeGuiUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, IPHost beanIPHost, IPHostForm formBeanIPHost) throws Exception {

	}

	/**
	 * Executes custom code added by the developer
	 * @exception Exception
	 */
	public void executeGuiPostUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, IPHost beanIPHost, IPHostForm formBeanIPHost) throws Exception {

	}
}
