/*
 * Converts a submitted IP network creation form into a new IPNet bean and exposes it under "IPNet"
 * in the request and the session. Before building the bean it needs a user attribute in the
 * session and a datasource request parameter that InventoryTreeServlet maps to a DataSource. It
 * then opens a connection from that DataSource, which the finally block closes. Most fields are
 * copied straight from the form; the address string field is set to a fixed literal. Errors set
 * ERROR_ACTION and ERROR_MESSAGE on the request and forward to "failure".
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
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that builds a new IPNet bean from the submitted form
 * and stores it in the request and the session.
 */
public class CreationFormIPNetAction extends Action implements IPNetConstants
{
	/**
	 * "success" is returned only when the datasource resolves, the connection opens and the bean
	 * has been stored. A session without a user gives "nullSession", and anything else gives
	 * "failure".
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
			IPNetForm formBean = (IPNetForm)form;

			// Substituting an empty IPNetForm for a null form keeps the getters below from
			// failing.
			if (formBean == null) {
				formBean = new IPNetForm();
			}

			getResources(request);

			String datasource = request.getParameter("datasource");

			// Both null and empty parameters return here before any connection is opened.
			if (datasource == null || datasource.equals("")) {
				target = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(target);
			}

			DataSource ds = InventoryTreeServlet.getDatasource(datasource);
			if ( ds != null )
			{
				// If getConnection throws SQLException, no bean is built and the catch block
				// records the error.
				con = ds.getConnection();
				String ipnetaddr						 = formBean.getIpnetaddr();
				String pe1_ipaddr						 = formBean.getPe1_ipaddr();
				String ce1_ipaddr						 = formBean.getCe1_ipaddr();
				String pe2_ipaddr						 = formBean.getPe2_ipaddr();
				String ce2_ipaddr						 = formBean.getCe2_ipaddr();
				String netmask							 = formBean.getNetmask();
				String hostmask							 = formBean.getHostmask();
				String poolname							 = formBean.getPoolname();
				// A fixed literal on every request, unlike the other fields, which all come from
				// the form.
				String ipnetaddrstr						 = "field:IPNetAddr";
				String parentipnetaddr					 = formBean.getParentipnetaddr();
				String startaddress						 = formBean.getStartaddress();
				String numberofentries					 = formBean.getNumberofentries();
				String addressfamily					 = formBean.getAddressfamily();

				IPNet aInventoryIPNet = new IPNet();
				aInventoryIPNet.setIpnetaddr(ipnetaddr);
				aInventoryIPNet.setPe1_ipaddr(pe1_ipaddr);
				aInventoryIPNet.setCe1_ipaddr(ce1_ipaddr);
				aInventoryIPNet.setPe2_ipaddr(pe2_ipaddr);
				aInventoryIPNet.setCe2_ipaddr(ce2_ipaddr);
				aInventoryIPNet.setNetmask(netmask);
				aInventoryIPNet.setHostmask(hostmask);
				aInventoryIPNet.setPoolname(poolname);
				aInventoryIPNet.setIpnetaddrstr(ipnetaddrstr);
				aInventoryIPNet.setParentipnetaddr(parentipnetaddr);
				aInventoryIPNet.setStartaddress(startaddress);
				aInventoryIPNet.setNumberofentries(numberofentries);
				aInventoryIPNet.setAddressfamily(addressfamily);

				// The same object is placed in the request for this view and in the session for
				// later requests.
				request.setAttribute("IPNet", aInventoryIPNet);
				request.getSession().setAttribute("IPNet", aInventoryIPNet);

				target = "success";
			}
			else
			{
				// A datasource name that InventoryTreeServlet does not resolve ends here with no
				// connection opened.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				target = "failure";
			}

		}

		catch (SQLException sqle)
		{
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf turns a null message into "null", and replacing newlines keeps the
			// stored message on one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			target = "failure";
		}
		finally
		{
         	// Failures while closing are ignored so they cannot change the returned forward.
         	try {
            	if (con != null)    con.close();
         	} catch (Exception ignoreIt) {}
		}

		return mapping.findForward(target);
	} // End of execute Method
} // End of CreationFormIPNetAction Class
