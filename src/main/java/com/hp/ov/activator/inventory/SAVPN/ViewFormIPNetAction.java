/*
 * Loads one IP network record by its network address and passes it to a view page on the request.
 * execute needs a session user and a non-empty "datasource" parameter, which InventoryTreeServlet
 * resolves to a DataSource; it then opens a connection for the lookup. The result is a Struts
 * forward name; "success" exposes the record as the "IPNet" attribute. The other outcomes set
 * ERROR_ACTION and ERROR_MESSAGE so the error page can name the failing URI and message key. The
 * connection is closed in a finally block once opened, including on the early not-found return.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.IPNet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormIPNetAction extends Action implements IPNetConstants
{
	// ================================================================================================================
	// Public Methods


	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * execute
	 *
	 *      @param      mapping
	 *      @param      form
	 *      @param      request
	 *      @param      response
	 *
	 *      @return        forward
	 *
	 *      @exception  IOException
	 *      @exception  ServletException
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws
			IOException,
			ServletException
	{
		//if the session does not have attribute 'user' then forward to 'nullSession'
		HttpSession session = request.getSession();
		// Sessions without a "user" attribute are sent to nullSession and do no lookup.
		if ((request.getSession() == null) || (session.getAttribute("user") == null))
		{
			return mapping.findForward("nullSession");
		}

		String  forward = "failure";
		Connection iConnection = null;
		DataSource iDataSource = null;

		try
		{
			// The cast relies on the mapping binding an IPNetForm; a different form class raises
			// ClassCastException, which is not caught.
			IPNetForm iForm = (IPNetForm)form;

			getResources(request);

			String dataSourceName = request.getParameter("datasource");
			// Both a missing and an empty datasource parameter stop here, reported with
			// datasource.empty.errorMessage.
			if ( (dataSourceName==null) ||
				 (dataSourceName.equals("")) )
			{
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(forward);
			}
			// Null means the name is unknown, and the else branch reports
			// datasource.not_found_in_session.errorMessage.
			iDataSource = InventoryTreeServlet.getDatasource(dataSourceName);

			if (iDataSource!=null)
			{
				// Get a connection
									iConnection = iDataSource.getConnection();

				// A non-empty "IPNetAddr" request attribute decides the key; for example, with the
				// attribute absent and the form holding "net1", "net1" is looked up.
				String addrs = (String)request.getAttribute("IPNetAddr");

				if (addrs==null || addrs.equals(""))
				{
									addrs = iForm.getIpnetaddr();
				}

									IPNet iIPNet = IPNet.findByPrimaryKey(iConnection, addrs );

				if (iIPNet == null)
				{
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					// This return passes through the finally block, which closes the open
					// connection.
					forward = "not-found";
					return mapping.findForward(forward);
				}

				String ipnetaddr = iIPNet.getIpnetaddr();
				String pe1 = iIPNet.getPe1_ipaddr();
				String ce1 = iIPNet.getCe1_ipaddr();
				String pe2 = iIPNet.getPe2_ipaddr();
				String ce2 = iIPNet.getCe2_ipaddr();
				String netmask = iIPNet.getNetmask();
				String hostmask = iIPNet.getHostmask();
				String poolname = iIPNet.getPoolname();
				String ipnetaddrstr = iIPNet.getIpnetaddrstr();
				String parentipnetaddr = iIPNet.getParentipnetaddr();
				String startaddress = iIPNet.getStartaddress();
				String numberofentries = iIPNet.getNumberofentries();
				String addressfamily = iIPNet.getAddressfamily();
				int _count = iIPNet.get__count();

				// Each of the fourteen values read above is set back unchanged, so the record on
				// the request holds exactly what was loaded.
				iIPNet.setIpnetaddr(ipnetaddr);
				iIPNet.setPe1_ipaddr(pe1);
				iIPNet.setCe1_ipaddr(ce1);
				iIPNet.setPe2_ipaddr(pe2);
				iIPNet.setCe2_ipaddr(ce2);
				iIPNet.setNetmask(netmask);
				iIPNet.setHostmask(hostmask);
				iIPNet.setPoolname(poolname);
				iIPNet.setIpnetaddrstr(ipnetaddrstr);
				iIPNet.setParentipnetaddr(parentipnetaddr);
				iIPNet.setStartaddress(startaddress);
				iIPNet.setNumberofentries(numberofentries);
				iIPNet.setAddressfamily(addressfamily);
				iIPNet.set__count(_count);

				request.setAttribute("IPNet", iIPNet);
				forward = "success";
			}
			else
			{
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				forward = "failure";
			}

		}catch (SQLException se)
		{
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// The message is flattened to a single line, and a null message becomes "null" through
			// String.valueOf.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(se.getMessage()).replace('\n', ' '));
			forward = "failure";
		}
		finally
		{
			// Close errors are ignored so the earlier forward decision stands.
			try{
				if (iConnection != null)
				{
					iConnection.close();
				}
			}catch (Exception e){}
		}

		return mapping.findForward(forward);

	} // end execute

} // end class
