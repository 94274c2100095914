/*
 * Builds a Sh_Interface object from every field of a submitted Sh_InterfaceForm, after first
 * running the parent termination-point action on the same request. Only users whose session holds
 * a "user" attribute get this far. The datasource named in the request must resolve through
 * InventoryTreeServlet; a connection is opened from it and closed in the finally block. Most
 * fields are copied as strings. dlci, slotsnumber and bandwidth are parsed to int, and a blank or
 * unreadable value becomes 0. The result is stored in both the request and the session, and
 * "success" is returned; otherwise error attributes are set and "failure" is returned.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Interface;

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

public class CreationFormSh_InterfaceAction extends
		CreationFormSh_TerminationPointAction implements Sh_InterfaceConstants
{

	@Override
	public ActionForward execute(ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
	    throws IOException, ServletException, ParseException
	{
		// Without a "user" session attribute, neither the parent action nor this one runs, and
		// "nullSession" is returned.
		if ( ( request.getSession() != null )
			&& ( request.getSession()
					.getAttribute("user") != null ) )
		{
			// The parent's returned forward is discarded, so only the forward chosen here is
			// returned. Because this call sits before the try block, exceptions it throws are not
			// caught by the SQLException handler below.
			super.execute(mapping, form, request, response);

			String forwardName = "failure";
			String datasource_name = null;
			Connection connection = null;

			try
			{
				Sh_InterfaceForm Sh_InterfaceForm = (Sh_InterfaceForm) form;

				// A missing form is replaced by a fresh one, so the getters below need no null
				// check.
				if ( Sh_InterfaceForm == null )
				{
					Sh_InterfaceForm = new Sh_InterfaceForm();
				}

				this.getResources(request);

				datasource_name = request.getParameter("datasource");
				// Null and "" both fail here. The early return still runs the finally block, where
				// connection is null and nothing is closed.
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

					// A SQLException from this call is handled below by reporting the message and
					// choosing "failure".
					connection = datasource.getConnection();

					String terminationpointid = Sh_InterfaceForm.getTerminationpointid();

					String name = Sh_InterfaceForm.getName();

					String ne_id = Sh_InterfaceForm.getNe_id();

					String ec_id = Sh_InterfaceForm.getEc_id();

					String state = Sh_InterfaceForm.getState();

					String marker = Sh_InterfaceForm.getMarker();

					String uploadstatus = Sh_InterfaceForm.getUploadstatus();

					String dbprimarykey = Sh_InterfaceForm.getDbprimarykey();

					String type = Sh_InterfaceForm.getType();

					String parentif = Sh_InterfaceForm.getParentif();

					String ipaddr = Sh_InterfaceForm.getIpaddr();

					String subtype = Sh_InterfaceForm.getSubtype();

					String encapsulation = Sh_InterfaceForm.getEncapsulation();

					String ifindex = Sh_InterfaceForm.getIfindex();

					String activestate = Sh_InterfaceForm.getActivestate();

					String usagestate = Sh_InterfaceForm.getUsagestate();

					String vlanid = Sh_InterfaceForm.getVlanid();

					int dlci;
					try
					{
						// A null or empty value gives 0. Otherwise NumberFormat, using the default
						// locale, parses the leading number and intValue truncates it, so "16"
						// gives 16, "3.7" gives 3, and "abc" throws ParseException.
						dlci = (Sh_InterfaceForm.getDlci() != null)
								&& (!Sh_InterfaceForm.getDlci().equals("")) ? NumberFormat.getInstance().parse(
							Sh_InterfaceForm.getDlci()).intValue() : 0;
					}
					catch (Exception e)
					{
						// An unreadable value falls back to 0, the same as a blank one, so 0 does
						// not tell the two cases apart.
						dlci = 0;
					}

					String timeslots = Sh_InterfaceForm.getTimeslots();

					int slotsnumber;
					try
					{
						// Follows the same rule as dlci: blank gives 0, "24" gives 24, and text
						// with no leading number is caught below as 0.
						slotsnumber = (Sh_InterfaceForm.getSlotsnumber() != null)
								&& (!Sh_InterfaceForm.getSlotsnumber()
										.equals("")) ? NumberFormat.getInstance().parse(
							Sh_InterfaceForm.getSlotsnumber())
								.intValue() : 0;
					}
					catch (Exception e)
					{
						slotsnumber = 0;
					}

					int bandwidth;
					try
					{
						// Follows the same rule again. A value beyond the int range is narrowed by
						// intValue, so "3000000000" ends up as -1294967296.
						bandwidth = (Sh_InterfaceForm.getBandwidth() != null)
								&& (!Sh_InterfaceForm.getBandwidth()
										.equals("")) ? NumberFormat.getInstance().parse(
							Sh_InterfaceForm.getBandwidth()).intValue()
								: 0;
					}
					catch (Exception e)
					{
						bandwidth = 0;
					}

					String lmitype = Sh_InterfaceForm.getLmitype();

					String intftype = Sh_InterfaceForm.getIntftype();

					String bundlekey = Sh_InterfaceForm.getBundlekey();

					String bundleid = Sh_InterfaceForm.getBundleid();

					// Every value, whether parsed or copied, is placed unchanged on a new
					// Sh_Interface. No field is validated beyond the three numeric defaults.
					Sh_Interface Sh_Interface = new Sh_Interface();

					Sh_Interface.setTerminationpointid(terminationpointid);
					Sh_Interface.setName(name);
					Sh_Interface.setNe_id(ne_id);
					Sh_Interface.setEc_id(ec_id);
					Sh_Interface.setState(state);
					Sh_Interface.setMarker(marker);
					Sh_Interface.setUploadstatus(uploadstatus);
					Sh_Interface.setDbprimarykey(dbprimarykey);
					Sh_Interface.setType(type);
					Sh_Interface.setParentif(parentif);
					Sh_Interface.setIpaddr(ipaddr);
					Sh_Interface.setSubtype(subtype);
					Sh_Interface.setEncapsulation(encapsulation);
					Sh_Interface.setIfindex(ifindex);
					Sh_Interface.setActivestate(activestate);
					Sh_Interface.setUsagestate(usagestate);
					Sh_Interface.setVlanid(vlanid);
					Sh_Interface.setDlci(dlci);
					Sh_Interface.setTimeslots(timeslots);
					Sh_Interface.setSlotsnumber(slotsnumber);
					Sh_Interface.setBandwidth(bandwidth);
					Sh_Interface.setLmitype(lmitype);
					Sh_Interface.setIntftype(intftype);
					Sh_Interface.setBundlekey(bundlekey);
					Sh_Interface.setBundleid(bundleid);

					request.setAttribute("Sh_Interface", Sh_Interface);
					// The session copy replaces any earlier "Sh_Interface" attribute and stays
					// available after this request ends.
					request.getSession().setAttribute("Sh_Interface", Sh_Interface);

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
				// A null message is stored as "null", and newlines are flattened to spaces so the
				// text fits on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
				forwardName = "failure";
			}
			finally
			{
				// Errors raised while closing are ignored, so the forward already chosen stays in
				// effect.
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
			// No form handling runs for a request without a logged-in user.
			return mapping.findForward("nullSession");
		}
	}
}
