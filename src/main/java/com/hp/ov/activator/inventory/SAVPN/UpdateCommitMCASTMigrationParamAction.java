/*
 * Struts action that commits an edit of one MCASTMigrationParam inventory row sent from a form.
 * execute checks for a logged-in session, resolves the named datasource and opens a connection
 * with auto-commit off. It then loads the row by key, compares a submitted hash with the stored
 * row, copies the form values onto it, and writes it between two empty hook methods before
 * committing. Every outcome is reported through request attributes and a named forward, and the
 * finally block closes the connection on each path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.MCASTMigrationParam;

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

public class UpdateCommitMCASTMigrationParamAction extends Action implements MCASTMigrationParamConstants {
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response) throws IOException, ServletException, ParseException, Exception {
		// A missing session or a session with no "user" attribute goes to the "nullSession"
		// forward before any database work.
		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) return mapping.findForward("nullSession");

		Connection connection = null;
		DataSource ds = null;
		String forward = "failure";
		boolean rollbackonerror = true;
		String _pk_ = null;
		String id = request.getParameter("_pk_");
		String hashCode = request.getParameter("__HASH_CODE");
		try {
			try {
				MCASTMigrationParamForm myForm = (MCASTMigrationParamForm) form;
				getResources(request);
				String datasource = request.getParameter("datasource");
				if(datasource == null || datasource.equals("")) {
					forward = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward(forward);
				}
				ds = InventoryTreeServlet.getDatasource(datasource);
				if (ds == null) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					return mapping.findForward(forward);
				}
				connection = ds.getConnection();
				// Auto-commit is off so the update and both hooks form one transaction, settled by
				// the commit or the rollback below.
				connection.setAutoCommit(false);

				// The "_pk_" request parameter wins; only when it is absent or empty is the key
				// taken from the form's idname.
				if((id == null) || (id.equals(""))) {
					_pk_ = myForm.getIdname();
				} else {
					_pk_ = id;
				}


				MCASTMigrationParam mcastmigrationparamData =
					MCASTMigrationParam.findByPrimaryKey(connection, _pk_);


				int hashCode_value = ActivatorUtils.calculateHashValue ( mcastmigrationparamData);
				 	hashCode_value= ActivatorUtils.calculateHashValue(mcastmigrationparamData);
				 
				// A found row whose hash differs from the submitted __HASH_CODE value is not
				// overwritten; a row that was not found skips this check and falls through to
				// not-found.
				if (mcastmigrationparamData != null && (Integer.parseInt(hashCode)!= hashCode_value)&&(Integer.parseInt(hashCode)!= hashCode_value)) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
					return mapping.findForward("error");
				}

				if(mcastmigrationparamData != null) {
					mcastmigrationparamData.setIdname(myForm.getIdname());

					// The text is parsed with the default-locale NumberFormat and truncated by
					// intValue, so under an English locale "1,500" gives 1500 and "2.7" gives 2;
					// null or empty stores 0, and unparseable text throws ParseException out of
					// execute.
					if(myForm.getMaxmigrationjobs() != null && !myForm.getMaxmigrationjobs().equals("")) {
					     NumberFormat format = NumberFormat.getInstance();
					     Number max = format.parse(myForm.getMaxmigrationjobs());
					     mcastmigrationparamData.setMaxmigrationjobs(max.intValue());	 					 
					} else {
						mcastmigrationparamData.setMaxmigrationjobs(0);
					}


					try {
						// Both hooks run inside the open transaction, so an exception from either
						// one, or from update, rolls back the row change and reports
						// jsp.sql.store.error.
						executeGuiUpdate(connection, request, response, mcastmigrationparamData, myForm);
						mcastmigrationparamData.update(connection);
						executeGuiPostUpdate(connection, request, response, mcastmigrationparamData, myForm);

						connection.commit();
						rollbackonerror = false;
					}
					catch (Exception e) {
					  if (rollbackonerror && (connection != null)) {
						try {
						  connection.rollback();
						} catch (SQLException sqle) {
							// ignore
						}
					  }
					  request.setAttribute("ERROR_ACTION", request.getRequestURI());
					  request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					  String excmsg = e.getMessage();
					  if (excmsg == null) excmsg = "null";
					  request.setAttribute("EXCEPTION_MESSAGE", excmsg.replace('\n', ' '));
					  return mapping.findForward("error");
					}

					// The saved idname and a tree refresh flag are handed to the success view.
					request.setAttribute("IDName", "" + mcastmigrationparamData.getIdname());
					request.setAttribute("___refreshTree", "true");
					return mapping.findForward("success");
				}
				// if we get here, the primary key was not found in the DB
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return mapping.findForward("not-found");

			} catch (SQLException sqle) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
				return mapping.findForward("error");
			}

		} finally {
			try {
				if(connection != null) connection.close();
			} catch (Exception e) {
				// ignore
			}
		}
	}

	/**
	 * Empty hook called before the row is written, with the same connection and form, so an
	 * override adds work to the same transaction.
	 */
	public void executeGuiUpdate (Connection connection, HttpServletRequest request, HttpServletResponse response, MCASTMigrationParam mcastmigrationparam, MCASTMigrationParamForm form)  throws Exception {
	}

	/**
	 * Empty hook called after update and before commit, so its failure still rolls the update
	 * back.
	 */
	public void executeGuiPostUpdate (Connection connection, HttpServletRequest request, HttpServletResponse response, MCASTMigrationParam mcastmigrationparam, MCASTMigrationParamForm form)  throws Exception {
	}
}
