/*
 * Loads one IP address pool by name and passes it to a view page on the request. execute checks
 * for a logged-in session user, resolves the data source named by the "datasource" parameter
 * through InventoryTreeServlet and opens a connection for the lookup. Each result is a Struts
 * forward name; the "success" forward sees the pool under the "IPAddrPool" attribute. The error
 * paths instead set ERROR_ACTION and ERROR_MESSAGE for the error page. The connection is closed in
 * a finally block once it has been opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.IPAddrPool;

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

public class ViewFormIPAddrPoolAction extends Action implements IPAddrPoolConstants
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
		// A missing "user" attribute sends the caller to nullSession before any data source is
		// touched.
		if ((request.getSession() == null) || (session.getAttribute("user") == null))
		{
			return mapping.findForward("nullSession");
		}

		String  forward = "failure";
		Connection iConnection = null;
		DataSource iDataSource = null;

		try
		{
			IPAddrPoolForm iForm = (IPAddrPoolForm)form;

			getResources(request);

			String dataSourceName = request.getParameter("datasource");
			// An absent or empty datasource parameter ends the request at once with the key
			// datasource.empty.errorMessage.
			if ( (dataSourceName==null) ||
				 (dataSourceName.equals("")) )
			{
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(forward);
			}
			// A null result means no data source is registered under that name; the else branch
			// reports it with its own message key.
			iDataSource = InventoryTreeServlet.getDatasource(dataSourceName);

			if (iDataSource!=null)
			{
				// Get a connection
									iConnection = iDataSource.getConnection();

				// The "Name" request attribute wins when it is non-empty; otherwise the name from
				// the submitted IPAddrPoolForm is used as the key.
				String iname = (String)request.getAttribute("Name");

				if (iname==null || iname.equals(""))
				{
									iname = iForm.getName();
				}

									IPAddrPool iIPAddrPool = IPAddrPool.findByPrimaryKey(iConnection, iname );

				if (iIPAddrPool == null)
				{
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					// No pool with that name leads to not-found; the finally block still closes
					// the connection on this early return.
					forward = "not-found";
					return mapping.findForward(forward);
				}

				String name = iIPAddrPool.getName();
				String ipnet = iIPAddrPool.getIpnet();
				String mask = iIPAddrPool.getMask();
				String ipnetaddress = iIPAddrPool.getIpnetaddress();
				String type = iIPAddrPool.getType();
				String addressfamily = iIPAddrPool.getAddressfamily();
				boolean isdynamic = iIPAddrPool.getIsdynamic();

				// The values just read are written back to the same object unchanged before it is
				// exposed.
				iIPAddrPool.setName(name);
				iIPAddrPool.setIpnet(ipnet);
				iIPAddrPool.setMask(mask);
				iIPAddrPool.setIpnetaddress(ipnetaddress);
				iIPAddrPool.setType(type);
				iIPAddrPool.setAddressfamily(addressfamily);
				iIPAddrPool.setIsdynamic(isdynamic);

				request.setAttribute("IPAddrPool", iIPAddrPool);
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
			// The driver message is kept on one line by replacing newlines with spaces; a null
			// message becomes the text "null".
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(se.getMessage()).replace('\n', ' '));
			forward = "failure";
		}
		finally
		{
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
