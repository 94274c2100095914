/*
 * Loads one ASBR flow point record for an edit form, lays any non-empty values already in the
 * submitted form over it, and passes the merged record to the view. The execute method checks for
 * a logged-in user and resolves the named data source. It then opens a connection and looks the
 * record up by the "_pk_" parameter or the form's termination point id. Next it copies ten fields,
 * one at a time, between the database bean and the form bean. The merged bean goes into both
 * request and session, and any connection opened is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.ASBRFlowPoint;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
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

public class UpdateFormASBRFlowPointAction extends Action implements ASBRFlowPointConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException {

		HttpSession session = request.getSession();
		// A missing session or a missing "user" attribute sends the request to "nullSession"
		// before any database work.
		if (session == null || session.getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}

		// The name of the forward to redirect
		String forwardName = "success";

		// Get a connection to operate with the database
		Connection con = null;

		// The request parameter wins; the form's termination point id is used only when "_pk_" is
		// absent or empty, as the fallback further down shows.
		String pk = request.getParameter("_pk_");

		try {
			// The cast runs inside the try, but a ClassCastException is not a SQLException, so it
			// leaves execute instead of becoming a "failure" forward.
			ASBRFlowPointForm formBeanASBRFlowPoint = (ASBRFlowPointForm) form;
			getResources(request);

			String datasource = request.getParameter("datasource");
			// This return happens before any connection is opened, so the finally block has
			// nothing to close.
			if (datasource == null || datasource.equals("")) {
				forwardName = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(forwardName);
			}
			// A null data source for this name takes the else branch below and forwards to
			// "failure" with the not-found-in-session message.
			DataSource ds = InventoryTreeServlet.getDatasource(datasource);
			if (ds != null) {
				con = ds.getConnection();
				if (pk == null || pk.equals("")) {
					pk = formBeanASBRFlowPoint.getTerminationpointid();
				}
				ASBRFlowPoint beanASBRFlowPoint = ASBRFlowPoint.findByPrimaryKey(con, pk);
				// The hash is taken from the record exactly as loaded, before any form value is
				// merged into it, and is published as "__HASH_CODE" for the view.
				request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(beanASBRFlowPoint)));
				// No row for the key forwards to "not-found"; the finally block still closes the
				// connection opened above.
				if (beanASBRFlowPoint == null) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return mapping.findForward("not-found");
				}

				// Each field starts from the stored value, so an empty form field leaves the
				// database value in place.
				String jspterminationpointid = beanASBRFlowPoint.getTerminationpointid();
				String jspasbrserviceid = beanASBRFlowPoint.getAsbrserviceid();
				String jspvrfname = beanASBRFlowPoint.getVrfname();
				String jspqosprofile_in = beanASBRFlowPoint.getQosprofile_in();
				String jspqosprofile_out = beanASBRFlowPoint.getQosprofile_out();
				String jspratelimit_in = beanASBRFlowPoint.getRatelimit_in();
				String jspratelimit_out = beanASBRFlowPoint.getRatelimit_out();
				String jspprotocol = beanASBRFlowPoint.getProtocol();
				String jsppe_interfaceip = beanASBRFlowPoint.getPe_interfaceip();
				String jspce_interfaceip = beanASBRFlowPoint.getCe_interfaceip();

				try {
					// Every block below follows the same rule: a form value that is non-null and
					// not empty replaces the stored one, otherwise the stored one stays. For
					// example, a stored VRF name "VRF_A" with an empty form VRF name stays
					// "VRF_A", while a form value "VRF_B" replaces it. Any exception thrown while
					// reading the form leaves that field at its stored value.
					jspterminationpointid = (formBeanASBRFlowPoint.getTerminationpointid() != null && !formBeanASBRFlowPoint.getTerminationpointid().equals(""))
							? formBeanASBRFlowPoint.getTerminationpointid()
							: jspterminationpointid;
				} catch (Exception e) { /* should get not null values */
				}

				try {
					jspasbrserviceid = (formBeanASBRFlowPoint.getAsbrserviceid() != null && !formBeanASBRFlowPoint.getAsbrserviceid().equals(""))
							? formBeanASBRFlowPoint.getAsbrserviceid()
							: jspasbrserviceid;
				} catch (Exception e2) { /* should get not null values */
				}

				try {
					jspvrfname = (formBeanASBRFlowPoint.getVrfname() != null && !formBeanASBRFlowPoint.getVrfname().equals(""))
							? formBeanASBRFlowPoint.getVrfname()
							: jspvrfname;
				} catch (Exception e3) { /* should get not null values */
				}

				try { 
					jspqosprofile_in = ((formBeanASBRFlowPoint.getQosprofile_in() != null && !formBeanASBRFlowPoint.getQosprofile_in().equals("")))
							? formBeanASBRFlowPoint.getQosprofile_in()
							: jspqosprofile_in;
				} catch (Exception e4) { /* should get not null values */
				}

				try {
					jspqosprofile_out = ((formBeanASBRFlowPoint.getQosprofile_out() != null && !formBeanASBRFlowPoint.getQosprofile_out().equals("")))
							? formBeanASBRFlowPoint.getQosprofile_out()
							: jspqosprofile_out;
				} catch (Exception e5) { /* should get not null values */
				}

				try {
					jspratelimit_in = ((formBeanASBRFlowPoint.getRatelimit_in() != null && !formBeanASBRFlowPoint.getRatelimit_in().equals("")))
							? formBeanASBRFlowPoint.getRatelimit_in()
							: jspratelimit_in;
				} catch (Exception e6) { /* should get not null values */
				}

				try {
					jspratelimit_out = ((formBeanASBRFlowPoint.getRatelimit_out() != null && !formBeanASBRFlowPoint.getRatelimit_out().equals("")))
							? formBeanASBRFlowPoint.getRatelimit_out()
							: jspratelimit_out;
				} catch (Exception e7) { /* should get not null values */
				}

				try {
					jspprotocol = (formBeanASBRFlowPoint.getProtocol() != null && !formBeanASBRFlowPoint.getProtocol().equals(""))
							? formBeanASBRFlowPoint.getProtocol()
							: jspprotocol;
				} catch (Exception e8) { /* should get not null values */
				}

				try {
					jsppe_interfaceip = (formBeanASBRFlowPoint.getPe_interfaceip() != null&& !formBeanASBRFlowPoint.getPe_interfaceip().equals(""))
							? formBeanASBRFlowPoint.getPe_interfaceip()
							: jsppe_interfaceip;
				} catch (Exception e9) { /* should get not null values */
				}

				try {
					jspce_interfaceip = (formBeanASBRFlowPoint.getCe_interfaceip() != null && !formBeanASBRFlowPoint.getCe_interfaceip().equals(""))
							? formBeanASBRFlowPoint.getCe_interfaceip()
							: jspce_interfaceip;
				} catch (Exception e10) { /* should get not null values */
				}

				// Each pair below writes the merged value back to both beans, so the record and
				// the form show the same value. A null merged value is passed to the form as null
				// rather than being turned into the text "null" by string concatenation.
				beanASBRFlowPoint.setTerminationpointid(jspterminationpointid);
				if (jspterminationpointid != null) {
					formBeanASBRFlowPoint.setTerminationpointid("" + jspterminationpointid);
				} else {
					formBeanASBRFlowPoint.setTerminationpointid(null);
				}

				beanASBRFlowPoint.setAsbrserviceid(jspasbrserviceid);
				if (jspasbrserviceid != null) {
					formBeanASBRFlowPoint.setAsbrserviceid("" + jspasbrserviceid);
				} else {
					formBeanASBRFlowPoint.setAsbrserviceid(null);
				}

				beanASBRFlowPoint.setVrfname(jspvrfname);
				if (jspvrfname != null) {
					formBeanASBRFlowPoint.setVrfname("" + jspvrfname);
				} else {
					formBeanASBRFlowPoint.setVrfname(null);
				}

				beanASBRFlowPoint.setQosprofile_in(jspqosprofile_in);
				if (jspqosprofile_in != null) {
					formBeanASBRFlowPoint.setQosprofile_in("" + jspqosprofile_in);
				} else {
					formBeanASBRFlowPoint.setQosprofile_in(null);
				}

				beanASBRFlowPoint.setQosprofile_out(jspqosprofile_out);
				if (jspqosprofile_out != null) {
					formBeanASBRFlowPoint.setQosprofile_out("" + jspqosprofile_out);
				} else {
					formBeanASBRFlowPoint.setQosprofile_out(null);
				}

				beanASBRFlowPoint.setRatelimit_in(jspratelimit_in);
				if (jspratelimit_in != null) {
					formBeanASBRFlowPoint.setRatelimit_in("" + jspratelimit_in);
				} else {
					formBeanASBRFlowPoint.setRatelimit_in(null);
				}

				beanASBRFlowPoint.setRatelimit_out(jspratelimit_out);
				if (jspratelimit_out != null) {
					formBeanASBRFlowPoint.setRatelimit_out("" + jspratelimit_out);
				} else {
					formBeanASBRFlowPoint.setRatelimit_out(null);
				}

				beanASBRFlowPoint.setProtocol(jspprotocol);
				if (jspprotocol != null) {
					formBeanASBRFlowPoint.setProtocol("" + jspprotocol);
				} else {
					formBeanASBRFlowPoint.setProtocol(null);
				}

				beanASBRFlowPoint.setPe_interfaceip(jsppe_interfaceip);
				if (jsppe_interfaceip != null) {
					formBeanASBRFlowPoint.setPe_interfaceip("" + jsppe_interfaceip);
				} else {
					formBeanASBRFlowPoint.setPe_interfaceip(null);
				}

				beanASBRFlowPoint.setCe_interfaceip(jspce_interfaceip);
				if (jspce_interfaceip != null) {
					formBeanASBRFlowPoint.setCe_interfaceip("" + jspce_interfaceip);
				} else {
					formBeanASBRFlowPoint.setCe_interfaceip(null);
				}

				// The merged record is stored under the same key in request and session, so the
				// view and later requests in this session can read it.
				request.setAttribute("ASBRFlowPoint", beanASBRFlowPoint);
				request.getSession().setAttribute("ASBRFlowPoint", beanASBRFlowPoint);
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				forwardName = "failure";
			}
		} catch (SQLException e) {
			// Only SQL errors become a "failure" forward. The exception text is flattened to one
			// line for display, and String.valueOf turns a null message into "null".
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
			forwardName = "failure";
		} finally {
			// Close errors are swallowed so they cannot replace the forward already chosen.
			try {
				if (con != null) {
					con.close();
				}
			} catch (Exception ignoreIt) {
			}
		}

		// Forward to the JSP page
		return mapping.findForward(forwardName);

	}

}
