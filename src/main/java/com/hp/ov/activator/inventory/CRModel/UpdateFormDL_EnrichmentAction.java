/*
 * Prepares the edit form for one enrichment record, keyed by name. After checking for a logged-in
 * user and resolving the named datasource, it loads the record and merges non-empty form values
 * over the stored name, precedence and contents. It writes the result back to both record and
 * form, then stores the record in request and session. The forward is success, failure, not-found
 * or nullSession, and the connection is closed before any of them is returned.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Enrichment;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormDL_EnrichmentAction extends Action implements DL_EnrichmentConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException,
		ServletException, java.text.ParseException {

		// Without a session user nothing is looked up and the nullSession forward is returned.
		if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
	        String forwardTarget = "failure";
	        Connection connection = null;
	        DataSource datasource = null;

	        String _pk_ = request.getParameter("_pk_");
			try {
				DL_EnrichmentForm _form = (DL_EnrichmentForm) form;
				getResources(request);

				String datasourceName = request.getParameter("datasource");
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
				// With no _pk_ parameter, the name held by the form serves as the lookup key.
				if (_pk_ == null || _pk_.equals("")) { _pk_ = _form.getName(); }
				DL_Enrichment _dl_Enrichment = DL_Enrichment.findByPrimaryKey(connection, _pk_);

				// Set before the null check, so this attribute exists even when the record is not
				// found.
				request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(_dl_Enrichment)));

				if (_dl_Enrichment == null) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					forwardTarget = "not-found";
					return mapping.findForward(forwardTarget);
				}

			    String name = _dl_Enrichment.getName();
			    // Precedence is an int on the record but a string on the form, so it is parsed
			    // when merged and formatted when written back.
			    int precedence = _dl_Enrichment.getPrecedence();
			    String contents = _dl_Enrichment.getContents();
			    // if values in form fields are not null and not empty set new values
			    try {
					name = ( _form.getName() != null && !_form.getName().equals("") ) ? _form.getName() : name;
				} catch (Exception e) {
				}
			    try {
					// Parsing uses NumberFormat for the default locale and keeps only the integer
					// part: "12" gives 12, "3.7" gives 3, and with an English locale "1,234" gives
					// 1234. An unparsable value such as "abc" throws ParseException, which is
					// caught here, so the stored precedence is kept.
					precedence = ( _form.getPrecedence() != null && !_form.getPrecedence().equals("") ) ? NumberFormat.getInstance().parse(_form.getPrecedence()).intValue() : precedence;
				} catch (Exception e) {
				}
			    try {
					contents = ( _form.getContents() != null && !_form.getContents().equals("") ) ? _form.getContents() : contents;
				} catch (Exception e) {
				}

				_dl_Enrichment.setName(name);
				if (name != null) {
					_form.setName("" + name);
				}
				else {
					_form.setName(null);
				}

				// No null branch is needed because an int always formats to text, e.g. 12 becomes
				// "12".
				_dl_Enrichment.setPrecedence(precedence);
				_form.setPrecedence("" + precedence);

				_dl_Enrichment.setContents(contents);
				if (contents != null) {
					_form.setContents("" + contents);
				}
				else {
					_form.setContents(null);
				}

				// Request and session both receive the merged record under the same name.
				request.setAttribute("DL_Enrichment", _dl_Enrichment);
				request.getSession().setAttribute("DL_Enrichment", _dl_Enrichment);
				forwardTarget = "success";
			} catch (SQLException e) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
				forwardTarget = "failure";
			} finally { 
                // Errors while closing are ignored so the selected forward is still returned.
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
