/*
 * Prepares the rate-limit edit form for an ASBR service, filling in the current and previous rate
 * limit and QoS values and the lists of choices. A shared-VLAN flag picks the source. For a shared
 * VLAN the values are parsed from an interface description; otherwise they come from the first
 * ASBR flow point of the service. Both paths then fill in the compliant rate limit names and a QoS
 * profile list chosen per path, and put the form in request and session.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.cr.inventory.Interface;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ASBRFlowPoint;
import com.hp.ov.activator.vpn.inventory.PolicyMapping;
import com.hp.ov.activator.vpn.inventory.RateLimit;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormASBRRateLimitAction extends Action implements ASBRRateLimitConstants, SuccessConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException {

		HttpSession session = request.getSession();
		if (session == null || session.getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}

		// The name of the forward to redirect
		String forwardName = "success";

		// Get a connection to operate with the database
		Connection con = null;

		String pk = request.getParameter("_pk_");
		String asbrserviceid = "";
		String ratelimit = "";
		String oldqos = "";
		String qos = "";
		String oldratelimit = "";
		boolean bSharedvlan = false;
		PolicyMapping[] beanQos = null;

		try {
			ASBRRateLimitForm formBeanASBRRateLimit = (ASBRRateLimitForm) form;
			getResources(request);
			String datasource = request.getParameter("datasource");
			// The form's own flag wins when it is set; otherwise the "sharedvlan" request
			// parameter is used. Boolean.valueOf gives true only for "true" in any letter case, so
			// a missing or other value means per-PVC.
			if (formBeanASBRRateLimit.getJspsharedvlan() == null) {
				bSharedvlan = Boolean.valueOf(request.getParameter("sharedvlan"));
			} else {
				bSharedvlan = (Boolean.valueOf(formBeanASBRRateLimit.getJspsharedvlan()));
			}
			if (datasource == null || datasource.equals("")) {
				forwardName = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(forwardName);
			}

			DataSource ds = InventoryTreeServlet.getDatasource(datasource);
			if (ds != null) {
				con = ds.getConnection();
				// With no "_pk_" parameter, the form's ASBR service id becomes the key; in the
				// shared-VLAN branch that key is looked up as an interface primary key.
				if (pk == null || pk.equals("")) {
					pk = formBeanASBRRateLimit.getAsbrserviceid();
				}

				if (bSharedvlan) {
					// shared vlan: rate limit and QoS are read from the interface description "<ratelimit>_<qos>"
					Interface beanInterface = Interface.findByPrimaryKey(con, pk);
					// If no interface is found, these form fields are left unchanged and ratelimit
					// stays "", which is still written to the form further down.
					if (beanInterface != null) {
						String jspasbrserviceid = beanInterface.getTerminationpointid();
						String description = beanInterface.getDescription();
						String interfaceOldqos = null;
						// The description is split at the first underscore: "2M_gold" gives rate
						// limit "2M" and old QoS "gold", while "2M" alone gives rate limit "2M"
						// and old QoS null.
						int index = description.indexOf('_');
						ratelimit = index < 0 ? description : description.substring(0, index);
						interfaceOldqos = index < 0 ? null : description.substring(index + 1);

						if (jspasbrserviceid != null) {
							formBeanASBRRateLimit.setAsbrserviceid("" + jspasbrserviceid);
						} else {
							formBeanASBRRateLimit.setAsbrserviceid(null);
						}
						if (ratelimit != null) {
							formBeanASBRRateLimit.setOldratelimit("" + ratelimit);
						} else {
							formBeanASBRRateLimit.setOldratelimit(null);
						}
						if (interfaceOldqos != null) {
							formBeanASBRRateLimit.setOldqos("" + interfaceOldqos);
						} else {
							formBeanASBRRateLimit.setOldqos(null);
						}

					}
					// per shared vlan
					formBeanASBRRateLimit.setsharedVlan(bSharedvlan);
					// The flag is written back as text so the next submit reads it from the form
					// instead of from the request parameter.
					formBeanASBRRateLimit.setJspsharedvlan("" + bSharedvlan);
					/* Qos bean for sharedvlans */
					beanQos = PolicyMapping.findByTclassname(con, "l2_any");

				} else {
					// per PVC ratelimits

					ASBRFlowPoint[] beanASBRFlowPoint = ASBRFlowPoint
							.findByAsbrserviceid(con, pk);

					// Only the first flow point is read; its inbound rate limit and QoS profile
					// serve as both the current and the old values. With no flow points, the
					// fields keep their initial "" and the form receives empty strings.
					if (beanASBRFlowPoint != null && beanASBRFlowPoint.length != 0) {
						asbrserviceid = beanASBRFlowPoint[0].getAsbrserviceid();
						ratelimit = beanASBRFlowPoint[0].getRatelimit_in();
						oldratelimit = beanASBRFlowPoint[0].getRatelimit_in();
						qos = beanASBRFlowPoint[0].getQosprofile_in();
						oldqos = beanASBRFlowPoint[0].getQosprofile_in();
					}
					if (asbrserviceid != null) {
						formBeanASBRRateLimit.setAsbrserviceid("" + asbrserviceid);
					} else {
						formBeanASBRRateLimit.setAsbrserviceid(null);
					}
					if (qos != null) {
						formBeanASBRRateLimit.setQos("" + qos);
					} else {
						formBeanASBRRateLimit.setQos(null);
					}
					if (oldratelimit != null) {
						formBeanASBRRateLimit.setOldratelimit("" + oldratelimit);
					} else {
						formBeanASBRRateLimit.setOldratelimit(null);
					}
					formBeanASBRRateLimit.setOldqos("" + oldqos);
					if (oldqos != null) {
						formBeanASBRRateLimit.setOldqos("" + oldqos);
					} else {
						formBeanASBRRateLimit.setOldqos(null);
					}
										
					/* Qos beans for PVC */
					beanQos = PolicyMapping.findByTclassname(con, "asbr_any");
				}

				// This runs after both branches, so the rate limit picked in either one reaches
				// the form.
				if (ratelimit != null) {
					formBeanASBRRateLimit.setRatelimit("" + ratelimit);
				} else {
					formBeanASBRRateLimit.setRatelimit(null);
				}

				// Only rate limits matching the compliant='compliant' condition are offered, in
				// the order they are returned.
				RateLimit[] beanRateLimit = RateLimit.findAll(con,
						"compliant='compliant'");
				ArrayList rlist = new ArrayList();
				for (int i = 0; i < beanRateLimit.length; i++) {
					rlist.add(beanRateLimit[i].getRatelimitname());
				}

				formBeanASBRRateLimit.setRlist(rlist);
				request.setAttribute("rlist", rlist);

				/* Qos beans */

				if (null != beanQos) {
					ArrayList qlist = new ArrayList();
					for (int i = 0; i < beanQos.length; i++) {
						qlist.add(beanQos[i].getProfilename());
					}

					formBeanASBRRateLimit.setQlist(qlist);
					request.setAttribute("qlist", qlist);
				}

				// The form bean itself, not a database record, is what gets stored in request and
				// session for the view.
				request.setAttribute("ASBRRateLimit", formBeanASBRRateLimit);
				request.getSession().setAttribute("ASBRRateLimit", formBeanASBRRateLimit);
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				forwardName = "failure";
			}
		} catch (SQLException sqle) {
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// SQL errors forward to "failure" with the exception text flattened onto one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			forwardName = "failure";
		} finally {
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
