/*
 * Prepares an update form for one MCAST migration parameter record. It first checks that the
 * session holds a user, then resolves the named datasource and loads the record by key. The record
 * is merged with the submitted form: each field that is blank or fails to read keeps its stored
 * value. The merged values are written into both the record object and the form, and the record is
 * placed in the request and the session. The outcome selects the success, failure, not-found or
 * nullSession forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.MCASTMigrationParam;

import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormMCASTMigrationParamAction extends Action implements MCASTMigrationParamConstants {

		public ActionForward execute (
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException {
		
		// A request whose session has no "user" attribute is sent to nullSession before any
		// database work.
		HttpSession session = request.getSession();
		if (session == null || session.getAttribute ("user") == null) 
			return mapping.findForward ("nullSession");
		String forwardString = "failure";
		java.sql.Connection cn = null;
		String datasourceParam = null;
		// An explicit _pk_ request parameter takes precedence; the form's Idname is used as the
		// key only when _pk_ is missing or blank.
		String primaryKeyString = request.getParameter ("_pk_");

		try {
			MCASTMigrationParamForm acform = (MCASTMigrationParamForm) form;
			getResources (request);

			datasourceParam = request.getParameter ("datasource");
			if (datasourceParam == null || datasourceParam.equals("")) {
				forwardString = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI ());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward (forwardString);
			}

			DataSource ds = com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet.getDatasource (datasourceParam);
			if (ds != null) {
				cn = ds.getConnection ();
				if (primaryKeyString == null || primaryKeyString.equals ("")) {
					primaryKeyString = acform.getIdname ();
				} //end of if ()
				 
				MCASTMigrationParam bean = MCASTMigrationParam.findByPrimaryKey (cn, primaryKeyString);
				// The hash is taken from the record as loaded, before any form values are merged
				// into it.
				request.setAttribute ("__HASH_CODE", String.valueOf (ActivatorUtils.calculateHashValue(bean)));
				if (bean != null) {

					java.lang.String oid_Idname = null;
					java.lang.Integer oid_Maxmigrationjobs = null;
					
					oid_Idname = bean.getIdname ();
					oid_Maxmigrationjobs = bean.getMaxmigrationjobs ();
					
					String temp_Idname = null;
					Integer temp_Maxmigrationjobs = null;
					
					try {
						temp_Idname = (acform.getIdname () != null && !acform.getIdname ().equals ("")) ? acform.getIdname () : oid_Idname;
					} catch (Exception e) {
						temp_Idname = oid_Idname;
					} //end of catch 
					try {
						if (acform.getMaxmigrationjobs () != null &&
								!acform.getMaxmigrationjobs ().equals ("")) {
							// NumberFormat reads as much of the text as forms a number in the
							// default locale, and intValue drops any fraction, so "12 jobs" gives
							// 12 and "3.7" gives 3; text with no leading number throws, and the
							// stored count is kept.
							temp_Maxmigrationjobs = new Integer (NumberFormat.getInstance ().parse (acform.getMaxmigrationjobs ()).intValue ());
						} else {
							temp_Maxmigrationjobs = oid_Maxmigrationjobs;
						}
					} catch (Exception e) {
						temp_Maxmigrationjobs = oid_Maxmigrationjobs;
					} //end of catch


					// The merged values are written back to both the record and the form, so the
					// page redisplays what would be saved.
					bean.setIdname (temp_Idname);
					if (temp_Idname != null) {
						acform.setIdname ("" + temp_Idname);
					} else {
						acform.setIdname (null);
					}
					bean.setMaxmigrationjobs (temp_Maxmigrationjobs.intValue ());
					acform.setMaxmigrationjobs ("" + temp_Maxmigrationjobs);
					request.setAttribute ("MCASTMigrationParam", bean);
					// The same record is also kept in the session under the same attribute name,
					// so it outlives this request.
					request.getSession ().setAttribute ("MCASTMigrationParam", bean);
					forwardString = "success";
				} else {
					request.setAttribute("ERROR_ACTION", request.getRequestURI ());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return mapping.findForward ("not-found");
				} //end of else
			} else {
				forwardString = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI ());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			} //end of else
		} catch (java.sql.SQLException sqlException) {
			forwardString = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI ());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// Newlines in the driver message become spaces so the message stays on one line when
			// shown.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage ()).replace ('\n', ' '));
		} finally {
			// Runs on every exit from the try block, including the not-found return; close
			// failures are swallowed so they cannot replace the chosen forward.
			try {if (cn != null) cn.close ();} catch (Exception ignorable) {}
		} //end of finally
		return mapping.findForward (forwardString);
	}

}
