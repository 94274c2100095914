/*
 * Turns a submitted IP host creation form into a new IPHost bean and publishes it under "IPHost"
 * in the request and the session. The request must come from a session holding a user and must
 * carry a datasource parameter that InventoryTreeServlet resolves. A connection is then opened
 * from that datasource and closed in finally. Each error path records ERROR_ACTION and
 * ERROR_MESSAGE on the request and forwards to "failure".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.IPHost;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that builds a new IPHost bean from the submitted form
 * and stores it in the request and the session.
 */
public class CreationFormIPHostAction extends Action implements IPHostConstants
{
	/**
	 * The result is "nullSession" without a session user, "success" once the bean is stored in
	 * both scopes, and "failure" for every other outcome.
	 */
	public ActionForward execute(
	    ActionMapping mapping,
	    ActionForm form,
	    HttpServletRequest request,
	    HttpServletResponse response)
	    throws IOException, ServletException, java.text.ParseException
	{
		/* Retrieves session objects */
	    if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession");

		/* Extracts attributes and parameters provided by the form */
	    String         		target = "failure";
		Connection 	   		con  = null;

		try
		{
			IPHostForm formBean = (IPHostForm)form;

			// A null form becomes an empty IPHostForm, so the getters below need no null checks.
			if (formBean == null) {
				formBean = new IPHostForm();
			}

			getResources(request);

			String datasource = request.getParameter("datasource");

			// Returns before a connection exists, leaving con null for the finally block.
			if (datasource == null || datasource.equals("")) {
				target = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(target);
			}

			DataSource ds = InventoryTreeServlet.getDatasource(datasource);
			if ( ds != null )
			{
				// An SQLException here skips the bean and leads to the catch block with target
				// still "failure".
				con = ds.getConnection();
				String ip								 = formBean.getIp();
				String poolname							 = formBean.getPoolname();
				// This value is a fixed literal, the same on every request, and does not come from
				// the form.
				String ipstr							 = "field:IP";
				String parentipnetaddr					 = formBean.getParentipnetaddr();
				String startaddress						 = formBean.getStartaddress();
				String numberofentries					 = formBean.getNumberofentries();
				String addressfamily					 = formBean.getAddressfamily();

				IPHost aInventoryIPHost = new IPHost();
				aInventoryIPHost.setIp(ip);
				aInventoryIPHost.setPoolname(poolname);
				aInventoryIPHost.setIpstr(ipstr);
				aInventoryIPHost.setParentipnetaddr(parentipnetaddr);
				aInventoryIPHost.setStartaddress(startaddress);
				aInventoryIPHost.setNumberofentries(numberofentries);
				aInventoryIPHost.setAddressfamily(addressfamily);

				// One instance is shared by the request and the session, so later requests see the
				// same object.
				request.setAttribute("IPHost", aInventoryIPHost);
				request.getSession().setAttribute("IPHost", aInventoryIPHost);

				target = "success";
			}
			else
			{
				// Reached when the named datasource is not found; no connection was opened.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				target = "failure";
			}

		}

		catch (SQLException sqle)
		{
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// Newlines in the SQL error message are replaced by spaces, and a null message is
			// stored as "null".
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			target = "failure";
		}
		finally
		{
         	try {
            	if (con != null)    con.close();
         	} catch (Exception ignoreIt) {}
		}

		return mapping.findForward(target);
	} // End of execute Method
} // End of CreationFormIPHostAction Class
