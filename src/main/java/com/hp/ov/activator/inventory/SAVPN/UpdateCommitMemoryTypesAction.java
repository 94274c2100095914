/*
 * Struts action that commits an edit of one MemoryTypes inventory row. It follows the same path as
 * the other update-commit actions: session check, datasource lookup, a connection with auto-commit
 * off, lookup by key, hash comparison, copying of form fields, and an update wrapped by two empty
 * hooks, then commit. The row's key is composite and is built from three form fields when no
 * "_pk_" parameter is sent. Results reach the view as request attributes plus a named forward, and
 * the connection is closed in finally on every path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.MemoryTypes;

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

public class UpdateCommitMemoryTypesAction extends Action implements MemoryTypesConstants {
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response) throws IOException, ServletException, ParseException, Exception {
		// A missing session or a session with no "user" attribute goes to "nullSession" before any
		// database work.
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
				MemoryTypesForm myForm = (MemoryTypesForm) form;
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
				// Auto-commit is off so the update and both hooks commit or roll back together.
				connection.setAutoCommit(false);

				if((id == null) || (id.equals(""))) {
					// The composite key joins memorytype, os and type with "||"; for example DRAM,
					// IOS and 7200 give "DRAM||IOS||7200". targettype is not part of it.
					_pk_ = myForm.getMemorytype() + "||" + myForm.getOs() + "||" + myForm.getType();
				} else {
					_pk_ = id;
				}


				MemoryTypes memorytypesData =
					MemoryTypes.findByPrimaryKey(connection, _pk_);


				int hashCode_value = ActivatorUtils.calculateHashValue ( memorytypesData);
				 	hashCode_value= ActivatorUtils.calculateHashValue(memorytypesData);
				 
				// A found row whose hash differs from the submitted __HASH_CODE value is not
				// overwritten; a missing row skips this and ends at not-found.
				if (memorytypesData != null && (Integer.parseInt(hashCode)!= hashCode_value)&&(Integer.parseInt(hashCode)!= hashCode_value)) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
					return mapping.findForward("error");
				}

				if(memorytypesData != null) {
					// The key fields are copied as well as targettype, so the object passed to
					// update carries whatever the form now holds for all four.
					memorytypesData.setMemorytype(myForm.getMemorytype());

					memorytypesData.setTargettype(myForm.getTargettype());

					memorytypesData.setOs(myForm.getOs());

					memorytypesData.setType(myForm.getType());


					try {
						// The hooks share the open transaction, so an exception from them or from
						// update rolls back and reports jsp.sql.store.error.
						executeGuiUpdate(connection, request, response, memorytypesData, myForm);
						memorytypesData.update(connection);
						executeGuiPostUpdate(connection, request, response, memorytypesData, myForm);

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

					// The three key parts are returned separately so the success view can identify
					// the saved row, along with a tree refresh flag.
					request.setAttribute("MemoryType", "" + memorytypesData.getMemorytype());
					request.setAttribute("OS", "" + memorytypesData.getOs());
					request.setAttribute("Type", "" + memorytypesData.getType());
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
				// Runs on every return path after a connection was opened; close failures are
				// ignored.
				if(connection != null) connection.close();
			} catch (Exception e) {
				// ignore
			}
		}
	}

	/**
	 * Empty hook run before the row is written, inside the same transaction.
	 */
	public void executeGuiUpdate (Connection connection, HttpServletRequest request, HttpServletResponse response, MemoryTypes memorytypes, MemoryTypesForm form)  throws Exception {
	}

	/**
	 * Empty hook run after update and before commit, so its failure still undoes the update.
	 */
	public void executeGuiPostUpdate (Connection connection, HttpServletRequest request, HttpServletResponse response, MemoryTypes memorytypes, MemoryTypesForm form)  throws Exception {
	}
}
