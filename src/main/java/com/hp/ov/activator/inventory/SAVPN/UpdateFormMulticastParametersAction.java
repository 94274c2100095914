/*
 * Prepares an update form for one multicast parameters record, keyed by Idname, which holds a
 * single boolean flag. After checking for a logged-in user and a datasource, it loads the record
 * and merges the form over it. The name follows the blank-means-keep rule, but the flag is parsed
 * from any non-null form text. Merged values go back into the record and the form, and the record
 * is published in the request and the session before forwarding to success, failure, not-found or
 * nullSession.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.MulticastParameters;

import java.io.IOException;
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

public class UpdateFormMulticastParametersAction extends Action implements MulticastParametersConstants {

		public ActionForward execute (
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException {
		
		HttpSession session = request.getSession();
		if (session == null || session.getAttribute ("user") == null) 
			return mapping.findForward ("nullSession");
		String forwardString = "failure";
		java.sql.Connection cn = null;
		String datasourceParam = null;
		String primaryKeyString = request.getParameter ("_pk_");

		try {
			MulticastParametersForm acform = (MulticastParametersForm) form;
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
					// Used only when no _pk_ request parameter was supplied.
					primaryKeyString = acform.getIdname ();
				} //end of if ()
				 
				MulticastParameters bean = MulticastParameters.findByPrimaryKey (cn, primaryKeyString);
				// The hash reflects the record as loaded, before form values are applied.
				request.setAttribute ("__HASH_CODE", String.valueOf (ActivatorUtils.calculateHashValue(bean)));
				if (bean != null) {

					java.lang.String oid_Idname = null;
					java.lang.Boolean oid_Advancedjunipermulticast = null;
					
					oid_Idname = bean.getIdname ();
					// The stored primitive flag is boxed so it can serve as the fallback in the
					// same way as the string field.
					oid_Advancedjunipermulticast = new Boolean (bean.getAdvancedjunipermulticast ());
					
					String temp_Idname = null;
					Boolean temp_Advancedjunipermulticast = null;
					
					try {
						temp_Idname = (acform.getIdname () != null && !acform.getIdname ().equals ("")) ? acform.getIdname () : oid_Idname;
					} catch (Exception e) {
						temp_Idname = oid_Idname;
					} //end of catch 
					try {
						// Unlike the name, the flag falls back to the stored value only on null.
						// Any other text is parsed by Boolean: "true" in any case gives true, and
						// anything else, such as "on", gives false.
						temp_Advancedjunipermulticast = (acform.getAdvancedjunipermulticast () != null) ? new Boolean (acform.getAdvancedjunipermulticast ()) : oid_Advancedjunipermulticast;
					} catch (Exception e) {
						temp_Advancedjunipermulticast = oid_Advancedjunipermulticast;
					} //end of catch


					bean.setIdname (temp_Idname);
					if (temp_Idname != null) {
						acform.setIdname ("" + temp_Idname);
					} else {
						acform.setIdname (null);
					}
					bean.setAdvancedjunipermulticast (temp_Advancedjunipermulticast.booleanValue ());
					// The form is refilled with "true" or "false" from the merged flag.
					acform.setAdvancedjunipermulticast ("" + temp_Advancedjunipermulticast);
					request.setAttribute ("MulticastParameters", bean);
					// The record is kept in the session as well as the request, under the same
					// name.
					request.getSession ().setAttribute ("MulticastParameters", bean);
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
			// The driver message is flattened to a single line before being exposed.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage ()).replace ('\n', ' '));
		} finally {
			// Runs on every exit from the try block, including the not-found return; errors from
			// close are ignored.
			try {if (cn != null) cn.close ();} catch (Exception ignorable) {}
		} //end of finally
		return mapping.findForward (forwardString);
	}

}
