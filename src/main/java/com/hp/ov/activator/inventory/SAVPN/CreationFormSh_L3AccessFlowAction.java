/*
 * Builds a Sh_L3AccessFlow object from a submitted Sh_L3AccessFlowForm, after first running the
 * parent access-flow action on the same request. Only sessions with a "user" attribute get this
 * far. The datasource named in the request parameter must resolve through InventoryTreeServlet; a
 * connection is taken from it and closed in the finally block. Almost every form field, including
 * the dates, is copied as a string. ce_based_qos is converted to a boolean, and the address family
 * is always set to "IPv4". The object is stored in both the request and the session before
 * "success" is returned; any failure sets error attributes and returns "failure".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3AccessFlow;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormSh_L3AccessFlowAction extends
		CreationFormSh_AccessFlowAction implements Sh_L3AccessFlowConstants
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
			// The parent's forward is ignored, and any exception it throws escapes this method
			// because the call sits outside the try block.
			super.execute(mapping, form, request, response);

			String forwardName = "failure";
			String datasource_name = null;
			Connection connection = null;

			try
			{
				Sh_L3AccessFlowForm Sh_L3AccessFlowForm = (Sh_L3AccessFlowForm) form;

				if ( Sh_L3AccessFlowForm == null )
				{
					// A fresh form stands in for a missing one, so the getters below run without a
					// null check.
					Sh_L3AccessFlowForm = new Sh_L3AccessFlowForm();
				}

				this.getResources(request);

				datasource_name = request.getParameter("datasource");

				// An absent or empty parameter ends processing here. The finally block still runs,
				// with no connection to close.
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

					// A SQLException raised here goes to the handler below, which records the
					// message and returns "failure".
					connection = datasource.getConnection();

					String serviceid = Sh_L3AccessFlowForm.getServiceid();

					String customerid = Sh_L3AccessFlowForm.getCustomerid();

					String servicename = Sh_L3AccessFlowForm.getServicename();

					// The three dates are handed on as the raw submitted strings; no date parsing
					// happens here.
					String initiationdate = Sh_L3AccessFlowForm.getInitiationdate();

					String activationdate = Sh_L3AccessFlowForm.getActivationdate();

					String modificationdate = Sh_L3AccessFlowForm.getModificationdate();

					String state = Sh_L3AccessFlowForm.getState();

					String type = Sh_L3AccessFlowForm.getType();

					String contactperson = Sh_L3AccessFlowForm.getContactperson();

					String comments = Sh_L3AccessFlowForm.getComments();

					String marker = Sh_L3AccessFlowForm.getMarker();

					String uploadstatus = Sh_L3AccessFlowForm.getUploadstatus();

					String dbprimarykey = Sh_L3AccessFlowForm.getDbprimarykey();

					String siteid = Sh_L3AccessFlowForm.getSiteid();

					String vlanid = Sh_L3AccessFlowForm.getVlanid();

					String pe_status = Sh_L3AccessFlowForm.getPe_status();

					String ce_status = Sh_L3AccessFlowForm.getCe_status();

					String accessnw_status = Sh_L3AccessFlowForm.getAccessnw_status();

					String ipnet = Sh_L3AccessFlowForm.getIpnet();

					String netmask = Sh_L3AccessFlowForm.getNetmask();

					String domain_id = Sh_L3AccessFlowForm.getDomain_id();

					String mdtdata = Sh_L3AccessFlowForm.getMdtdata();

					String loopaddr = Sh_L3AccessFlowForm.getLoopaddr();

					String rp = Sh_L3AccessFlowForm.getRp();

					// The Boolean(String) constructor yields true only for "true" in any letter
					// case, so null, "" and "yes" all give false.
					boolean ce_based_qos = (new Boolean(
						Sh_L3AccessFlowForm.getCe_based_qos())).booleanValue();

					// The address family is not taken from the form, so every object built here
					// carries "IPv4".
					String addressfamily="IPv4";

					Sh_L3AccessFlow Sh_L3AccessFlow = new Sh_L3AccessFlow();

					Sh_L3AccessFlow.setServiceid(serviceid);
					Sh_L3AccessFlow.setCustomerid(customerid);
					Sh_L3AccessFlow.setServicename(servicename);
					Sh_L3AccessFlow.setInitiationdate(initiationdate);
					Sh_L3AccessFlow.setActivationdate(activationdate);
					Sh_L3AccessFlow.setModificationdate(modificationdate);
					Sh_L3AccessFlow.setState(state);
					Sh_L3AccessFlow.setType(type);
					Sh_L3AccessFlow.setContactperson(contactperson);
					Sh_L3AccessFlow.setComments(comments);
					Sh_L3AccessFlow.setMarker(marker);
					Sh_L3AccessFlow.setUploadstatus(uploadstatus);
					Sh_L3AccessFlow.setDbprimarykey(dbprimarykey);
					Sh_L3AccessFlow.setSiteid(siteid);
					Sh_L3AccessFlow.setVlanid(vlanid);
					Sh_L3AccessFlow.setPe_status(pe_status);
					Sh_L3AccessFlow.setCe_status(ce_status);
					Sh_L3AccessFlow.setAccessnw_status(accessnw_status);
					Sh_L3AccessFlow.setIpnet(ipnet);
					Sh_L3AccessFlow.setNetmask(netmask);
					Sh_L3AccessFlow.setDomain_id(domain_id);
					Sh_L3AccessFlow.setMdtdata(mdtdata);
					Sh_L3AccessFlow.setLoopaddr(loopaddr);
					Sh_L3AccessFlow.setRp(rp);
					Sh_L3AccessFlow.setCe_based_qos(ce_based_qos);
					Sh_L3AccessFlow.setAddressfamily(addressfamily);

					request.setAttribute("Sh_L3AccessFlow", Sh_L3AccessFlow);
					// The session copy replaces any earlier "Sh_L3AccessFlow" value and stays
					// available to later requests.
					request.getSession().setAttribute("Sh_L3AccessFlow", Sh_L3AccessFlow);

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
				// A null message becomes the text "null", and newlines turn into spaces.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
				forwardName = "failure";
			}
			finally
			{
				// Failures while closing are swallowed, so the forward chosen above is still
				// returned.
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
			// Requests without a "user" session attribute skip both this action and the parent
			// one.
			return mapping.findForward("nullSession");
		}
	}
}
