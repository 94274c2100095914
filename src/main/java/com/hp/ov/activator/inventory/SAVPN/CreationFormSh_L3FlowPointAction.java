/*
 * Builds a Sh_L3FlowPoint object from a submitted Sh_L3FlowPointForm, after first running the
 * parent flow-point action on the same request. Only sessions with a "user" attribute get this
 * far. The datasource named in the request parameter must resolve through InventoryTreeServlet; a
 * connection is opened from it and closed in the finally block. Fields are copied as strings,
 * except maximum_prefix, which is parsed to int with 0 as the default, and soo_configured, which
 * is converted to a boolean. The result is stored in both the request and the session and
 * "success" is returned; otherwise error attributes are set and "failure" is returned.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3FlowPoint;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormSh_L3FlowPointAction extends
		CreationFormSh_FlowPointAction implements Sh_L3FlowPointConstants
{

	@Override
	public ActionForward execute(ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws IOException, ServletException, ParseException
	{
		if ( ( request.getSession() != null )
			&& ( request.getSession()
					.getAttribute("user") != null ) )
		{
			// The parent's returned forward is discarded. Because this call precedes the try
			// block, its exceptions propagate to the caller instead of reaching the SQLException
			// handler.
			super.execute(mapping, form, request, response);

			String forwardName = "failure";
			String datasource_name = null;
			Connection connection = null;

			try
			{
				Sh_L3FlowPointForm Sh_L3FlowPointForm = (Sh_L3FlowPointForm) form;

				// A fresh form replaces a missing one, so the getters below need no null check.
				if ( Sh_L3FlowPointForm == null )
				{
					Sh_L3FlowPointForm = new Sh_L3FlowPointForm();
				}

				this.getResources(request);

				datasource_name = request.getParameter("datasource");
				// Null and "" both end processing here; the finally block still runs, with
				// connection null.
				if ( ( datasource_name == null )
					|| ( datasource_name.equals("") ) )
				{
					forwardName = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

					// datasource parameter is invalid
					return mapping.findForward(forwardName);
				}

				DataSource datasource = InventoryTreeServlet.getDatasource(datasource_name);
				if ( datasource != null )
				{

					// A SQLException from this call is reported by the handler below, which
					// chooses "failure".
					connection = datasource.getConnection();

					String terminationpointid = Sh_L3FlowPointForm.getTerminationpointid();

					String attachmentid = Sh_L3FlowPointForm.getAttachmentid();

					String qosprofile_in = Sh_L3FlowPointForm.getQosprofile_in();

					String qosprofile_out = Sh_L3FlowPointForm.getQosprofile_out();

					String ratelimit_in = Sh_L3FlowPointForm.getRatelimit_in();

					String ratelimit_out = Sh_L3FlowPointForm.getRatelimit_out();

					String marker = Sh_L3FlowPointForm.getMarker();

					String uploadstatus = Sh_L3FlowPointForm.getUploadstatus();

					String dbprimarykey = Sh_L3FlowPointForm.getDbprimarykey();

					String protocol = Sh_L3FlowPointForm.getProtocol();

					int maximum_prefix;
					try
					{
						// A null or empty value gives 0. Otherwise the default-locale NumberFormat
						// parses the leading number and intValue truncates it, so "100" gives 100
						// and "2.9" gives 2.
						maximum_prefix = (Sh_L3FlowPointForm.getMaximum_prefix() != null)
								&& (!Sh_L3FlowPointForm.getMaximum_prefix()
										.equals("")) ? NumberFormat.getInstance().parse(
							Sh_L3FlowPointForm.getMaximum_prefix())
								.intValue() : 0;
					}
					catch (Exception e)
					{
						// An unparseable value such as "abc" also becomes 0, the same as a blank
						// one.
						maximum_prefix = 0;
					}

					String staticroutes = Sh_L3FlowPointForm.getStaticroutes();

					String ospf_id = Sh_L3FlowPointForm.getOspf_id();

					String rip_id = Sh_L3FlowPointForm.getRip_id();

					String vrfname = Sh_L3FlowPointForm.getVrfname();

					String pe_interfaceip = Sh_L3FlowPointForm.getPe_interfaceip();

					String ce_interfaceip = Sh_L3FlowPointForm.getCe_interfaceip();

					String mcar = Sh_L3FlowPointForm.getMcar();

					String mcos = Sh_L3FlowPointForm.getMcos();

					String loopbackid = Sh_L3FlowPointForm.getLoopbackid();

					// The value becomes true only for "true" in any letter case; null and every
					// other string give false.
					boolean soo_configured = (new Boolean(
						Sh_L3FlowPointForm.getSoo_configured())).booleanValue();


					// The values are copied as they are onto a new Sh_L3FlowPoint; nothing beyond
					// the parse defaults is checked.
					Sh_L3FlowPoint Sh_L3FlowPoint = new Sh_L3FlowPoint();

					Sh_L3FlowPoint.setTerminationpointid(terminationpointid);
					Sh_L3FlowPoint.setAttachmentid(attachmentid);
					Sh_L3FlowPoint.setQosprofile_in(qosprofile_in);
					Sh_L3FlowPoint.setQosprofile_out(qosprofile_out);
					Sh_L3FlowPoint.setRatelimit_in(ratelimit_in);
					Sh_L3FlowPoint.setRatelimit_out(ratelimit_out);
					Sh_L3FlowPoint.setMarker(marker);
					Sh_L3FlowPoint.setUploadstatus(uploadstatus);
					Sh_L3FlowPoint.setDbprimarykey(dbprimarykey);
					Sh_L3FlowPoint.setProtocol(protocol);
					Sh_L3FlowPoint.setMaximum_prefix(maximum_prefix);
					Sh_L3FlowPoint.setStaticroutes(staticroutes);
					Sh_L3FlowPoint.setOspf_id(ospf_id);
					Sh_L3FlowPoint.setRip_id(rip_id);
					Sh_L3FlowPoint.setVrfname(vrfname);
					Sh_L3FlowPoint.setPe_interfaceip(pe_interfaceip);
					Sh_L3FlowPoint.setCe_interfaceip(ce_interfaceip);
					Sh_L3FlowPoint.setMcar(mcar);
					Sh_L3FlowPoint.setMcos(mcos);
					Sh_L3FlowPoint.setLoopbackid(loopbackid);
					Sh_L3FlowPoint.setSoo_configured(soo_configured);

					request.setAttribute("Sh_L3FlowPoint", Sh_L3FlowPoint);
					// The session copy replaces any earlier "Sh_L3FlowPoint" attribute and
					// outlives this request.
					request.getSession().setAttribute("Sh_L3FlowPoint", Sh_L3FlowPoint);

					forwardName = "success";
				}
				else
				{
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					forwardName = "failure";
				}

			}
			catch (SQLException e)
			{
				// Report the error using the appropriate name and ID.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// String.valueOf stores a null message as "null", and newlines are replaced by
				// spaces.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
				forwardName = "failure";
			}
			finally
			{
				// Close failures are ignored so the forward already selected is kept.
				try
				{
					if ( connection != null )
					{
						connection.close();
					}
				}
				catch (Exception e)
				{}
			}

			// Forward control to the specified destination
			return mapping.findForward(forwardName);
		}
		else
		{
			// A request without a "user" session attribute reaches neither this action's form
			// handling nor the parent's.
			return mapping.findForward("nullSession");
		}
	}
}
