/*
 * Prepares the edit form for one element type mapping record. After checking that a user is in the
 * session, it resolves the named datasource and loads the record by primary key. It then merges
 * any non-empty form values over the stored ones and writes the merged values back into both the
 * record and the form. The record is published to request and session, and the result is one of
 * the forwards success, failure, not-found or nullSession, with the connection closed in the
 * finally block before returning.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_ElementTypeMapping;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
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

public class UpdateFormDL_ElementTypeMappingAction extends Action implements DL_ElementTypeMappingConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException,
		ServletException, java.text.ParseException {

		// Requests with no session or no user attribute skip all database work and go to
		// nullSession.
		if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
	        // Starts as failure so that a caught SQLException, which never reaches the success
	        // assignment, forwards to failure.
	        String forwardTarget = "failure";
	        Connection connection = null;
	        DataSource datasource = null;

	        // An explicit _pk_ parameter wins; when it is missing or empty, the id already bound
	        // to the form is used as the key instead.
	        String _pk_ = request.getParameter("_pk_");
			try {
				DL_ElementTypeMappingForm _form = (DL_ElementTypeMappingForm) form;
				getResources(request);

				String datasourceName = request.getParameter("datasource");
				// A missing or empty datasource name is rejected before any connection is opened,
				// so the finally block sees a null connection and closes nothing.
				if (datasourceName == null || datasourceName.equals("")) {
					forwardTarget = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward(forwardTarget);
				}

                // A name that resolves to no datasource is reported with a different error key
                // from the empty-name case.
                datasource = InventoryTreeServlet.getDatasource(datasourceName);
                if (datasource == null) {
					forwardTarget = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					return mapping.findForward(forwardTarget);
                }

		        connection = datasource.getConnection();
				if (_pk_ == null || _pk_.equals("")) { _pk_ = _form.getId(); }
				DL_ElementTypeMapping _dl_ElementTypeMapping = DL_ElementTypeMapping.findByPrimaryKey(connection, _pk_);

				// The hash is stored before the not-found check, so the attribute is also set on
				// the not-found path.
				request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(_dl_ElementTypeMapping)));

				// No row for the key forwards to not-found rather than failure; the finally block
				// still closes the connection.
				if (_dl_ElementTypeMapping == null) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					forwardTarget = "not-found";
					return mapping.findForward(forwardTarget);
				}

			    String id = _dl_ElementTypeMapping.getId();
			    String devicemodel = _dl_ElementTypeMapping.getDevicemodel();
			    String elementtypegroup = _dl_ElementTypeMapping.getElementtypegroup();
			    String elementtype = _dl_ElementTypeMapping.getElementtype();
			    // if values in form fields are not null and not empty set new values
			    try {
					// Each field merges the same way: a non-null, non-empty form value replaces
					// the stored one, otherwise the stored value stays, so a blank field cannot
					// clear data. Example: form devicemodel "" with stored "X" keeps "X". Each
					// merge has its own try, so an exception in one keeps that field's stored
					// value and leaves the others untouched.
					id = ( _form.getId() != null && !_form.getId().equals("") ) ? _form.getId() : id;
				} catch (Exception e) {
				}
			    try {
					devicemodel = ( _form.getDevicemodel() != null && !_form.getDevicemodel().equals("") ) ? _form.getDevicemodel() : devicemodel;
				} catch (Exception e) {
				}
			    try {
					elementtypegroup = ( _form.getElementtypegroup() != null && !_form.getElementtypegroup().equals("") ) ? _form.getElementtypegroup() : elementtypegroup;
				} catch (Exception e) {
				}
			    try {
					elementtype = ( _form.getElementtype() != null && !_form.getElementtype().equals("") ) ? _form.getElementtype() : elementtype;
				} catch (Exception e) {
				}

				// The merged value goes to the record and back to the form, so blank form fields
				// redisplay stored values; the null branch keeps a null as null instead of the
				// text "null" that "" + null would give.
				_dl_ElementTypeMapping.setId(id);
				if (id != null) {
					_form.setId("" + id);
				}
				else {
					_form.setId(null);
				}

				_dl_ElementTypeMapping.setDevicemodel(devicemodel);
				if (devicemodel != null) {
					_form.setDevicemodel("" + devicemodel);
				}
				else {
					_form.setDevicemodel(null);
				}

				_dl_ElementTypeMapping.setElementtypegroup(elementtypegroup);
				if (elementtypegroup != null) {
					_form.setElementtypegroup("" + elementtypegroup);
				}
				else {
					_form.setElementtypegroup(null);
				}

				_dl_ElementTypeMapping.setElementtype(elementtype);
				if (elementtype != null) {
					_form.setElementtype("" + elementtype);
				}
				else {
					_form.setElementtype(null);
				}

				// The same record object is kept under one name in both request and session; the
				// session copy outlives this request.
				request.setAttribute("DL_ElementTypeMapping", _dl_ElementTypeMapping);
				request.getSession().setAttribute("DL_ElementTypeMapping", _dl_ElementTypeMapping);
				forwardTarget = "success";
			} catch (SQLException e) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
				forwardTarget = "failure";
			} finally { 
                // Close failures are swallowed so they cannot replace the forward already chosen.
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
