/*
 * Prepares an update form for one MCAST profile membership record, identified by a profile id and
 * an attachment id. After checking for a logged-in user and a known datasource, it loads the
 * record. Each id is overlaid with the submitted form value when that value is non-blank, and the
 * merged ids are copied back into both the record and the form. The record is then published in
 * the request and the session. Success, failure, not-found and nullSession are the possible
 * forwards.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.MCASTProfileMembership;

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

public class UpdateFormMCASTProfileMembershipAction extends Action implements MCASTProfileMembershipConstants {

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
		// An explicit _pk_ parameter takes precedence over the key built from the form below.
		String primaryKeyString = request.getParameter ("_pk_");

		try {
			MCASTProfileMembershipForm acform = (MCASTProfileMembershipForm) form;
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
					// The composite key joins the two ids with "||", e.g. profile "P1" and
					// attachment "A7" give "P1||A7"; a null id is concatenated as the text "null".
					primaryKeyString = acform.getMcastprofileid () + "||" +
									   acform.getAttachmentid ();
				} //end of if ()
				 
				MCASTProfileMembership bean = MCASTProfileMembership.findByPrimaryKey (cn, primaryKeyString);
				// The hash is computed before the form ids are merged, so it reflects the stored
				// record.
				request.setAttribute ("__HASH_CODE", String.valueOf (ActivatorUtils.calculateHashValue(bean)));
				if (bean != null) {

					java.lang.String oid_Mcastprofileid = null;
					java.lang.String oid_Attachmentid = null;
					
					oid_Mcastprofileid = bean.getMcastprofileid ();
					oid_Attachmentid = bean.getAttachmentid ();
					
					String temp_Mcastprofileid = null;
					String temp_Attachmentid = null;
					
					try {
						// An empty or missing form value, or an exception from the getter, keeps
						// the stored id, so clearing a field on the page never blanks it here.
						temp_Mcastprofileid = (acform.getMcastprofileid () != null && !acform.getMcastprofileid ().equals ("")) ? acform.getMcastprofileid () : oid_Mcastprofileid;
					} catch (Exception e) {
						temp_Mcastprofileid = oid_Mcastprofileid;
					} //end of catch 
					try {
						temp_Attachmentid = (acform.getAttachmentid () != null && !acform.getAttachmentid ().equals ("")) ? acform.getAttachmentid () : oid_Attachmentid;
					} catch (Exception e) {
						temp_Attachmentid = oid_Attachmentid;
					} //end of catch



					// Both ids are written to the record and the form so the page shows the merged
					// pair.
					bean.setMcastprofileid (temp_Mcastprofileid);
					if (temp_Mcastprofileid != null) {
						acform.setMcastprofileid ("" + temp_Mcastprofileid);
					} else {
						acform.setMcastprofileid (null);
					}
					bean.setAttachmentid (temp_Attachmentid);
					if (temp_Attachmentid != null) {
						acform.setAttachmentid ("" + temp_Attachmentid);
					} else {
						acform.setAttachmentid (null);
					}
					request.setAttribute ("MCASTProfileMembership", bean);
					// The record is stored in the session as well as the request, under the same
					// name.
					request.getSession ().setAttribute ("MCASTProfileMembership", bean);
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
			// The driver message is flattened to one line by replacing newlines with spaces.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage ()).replace ('\n', ' '));
		} finally {
			// The connection is closed on every exit from the try block, including the early
			// not-found return; errors from close are ignored.
			try {if (cn != null) cn.close ();} catch (Exception ignorable) {}
		} //end of finally
		return mapping.findForward (forwardString);
	}

}
