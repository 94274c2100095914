/*
 * Prepares the edit form for one execution state record, keyed by state name. Once a session user
 * is confirmed, it resolves the named datasource, loads the record, and overlays any non-empty
 * form values for name and description on the stored ones. The merged values go back into both
 * record and form, and the record is placed in request and session. The forward is success,
 * failure, not-found or nullSession, with the connection closed in finally.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_ExecutionState;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormDL_ExecutionStateAction extends Action implements DL_ExecutionStateConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException,
		ServletException, java.text.ParseException {

		// Missing session or user attribute leads straight to nullSession without touching the
		// database.
		if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
	        String forwardTarget = "failure";
	        Connection connection = null;
	        DataSource datasource = null;

	        String _pk_ = request.getParameter("_pk_");
			try {
				DL_ExecutionStateForm _form = (DL_ExecutionStateForm) form;
				getResources(request);

				String datasourceName = request.getParameter("datasource");
				// An empty or absent datasource name fails early, before a connection exists.
				if (datasourceName == null || datasourceName.equals("")) {
					forwardTarget = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward(forwardTarget);
				}

                datasource = InventoryTreeServlet.getDatasource(datasourceName);
                if (datasource == null) {
					forwardTarget = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					return mapping.findForward(forwardTarget);
                }

		        connection = datasource.getConnection();
				// The state name from the form replaces a missing or empty _pk_ parameter as the
				// lookup key.
				if (_pk_ == null || _pk_.equals("")) { _pk_ = _form.getStatename(); }
				DL_ExecutionState _dl_ExecutionState = DL_ExecutionState.findByPrimaryKey(connection, _pk_);

				// Computed before the not-found test, so it is set on that path as well.
				request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(_dl_ExecutionState)));

				// An unknown key forwards to not-found; the finally block still runs and closes
				// the connection.
				if (_dl_ExecutionState == null) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					forwardTarget = "not-found";
					return mapping.findForward(forwardTarget);
				}

			    String statename = _dl_ExecutionState.getStatename();
			    String statedescription = _dl_ExecutionState.getStatedescription();
			    // if values in form fields are not null and not empty set new values
			    try {
					// A null or empty form value keeps the stored value, so the form cannot blank
					// a field. Example: stored statedescription "Done" with form "" stays "Done".
					statename = ( _form.getStatename() != null && !_form.getStatename().equals("") ) ? _form.getStatename() : statename;
				} catch (Exception e) {
				}
			    try {
					statedescription = ( _form.getStatedescription() != null && !_form.getStatedescription().equals("") ) ? _form.getStatedescription() : statedescription;
				} catch (Exception e) {
				}

				// Null stays null on the form; only non-null values are converted with "" + value.
				_dl_ExecutionState.setStatename(statename);
				if (statename != null) {
					_form.setStatename("" + statename);
				}
				else {
					_form.setStatename(null);
				}

				_dl_ExecutionState.setStatedescription(statedescription);
				if (statedescription != null) {
					_form.setStatedescription("" + statedescription);
				}
				else {
					_form.setStatedescription(null);
				}

				// Stored under the same name in both request and session scope.
				request.setAttribute("DL_ExecutionState", _dl_ExecutionState);
				request.getSession().setAttribute("DL_ExecutionState", _dl_ExecutionState);
				forwardTarget = "success";
			} catch (SQLException e) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
				forwardTarget = "failure";
			} finally { 
                // Any close error is discarded so it cannot override the chosen forward.
                try {
			        if (connection != null) { connection.close(); } 
		        } catch (Exception e) { 
		        }
			}

		    return mapping.findForward(forwardTarget);
		}

		return mapping.findForward("nullSession");
	}
}
