/*
 * Prepares the IP address pool creation view. It copies the submitted form into a new IPAddrPool
 * bean, stores it under "IPAddrPool" in the request and the session, and loads the existing pools
 * of five types into request attributes for the page. The pool type comes from the TYPE request
 * parameter, falling back to the form, and is put in the request before any other check. A session
 * user and a resolvable datasource parameter are required. The connection from that datasource
 * serves the five IPAddrPool.findAll queries and is closed in finally, and failures set error
 * attributes and forward to "failure".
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
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that builds a new IPAddrPool bean from the submitted form, stores it
 * in the request and the session, and provides the existing pools of each type.
 */
public class CreationFormIPAddrPoolAction extends Action implements IPAddrPoolConstants
{
	/**
	 * Returns "nullSession" when the session lacks a user. It returns "success" only when every
	 * findAll query below completes without SQLException.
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
			IPAddrPoolForm formBean = (IPAddrPoolForm)form;

			if (formBean == null) {
				formBean = new IPAddrPoolForm();
			}

			getResources(request);

			// look for the datasource parameter
			String datasource = request.getParameter("datasource");
			// look for the TYPE parameter
			String typeParameter = request.getParameter("TYPE");
			// A TYPE request parameter wins over the form's type. Only null falls back, so an
			// empty TYPE string is kept as it is.
			if ( typeParameter == null )
				typeParameter = formBean.getType();

			// Store the type for later
			request.setAttribute("TYPE", typeParameter);

			// TYPE has already been stored, so it is still in the request when this check forwards
			// to "failure".
			if (datasource == null || datasource.equals("")) {
				target = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(target);
			}

			DataSource ds = InventoryTreeServlet.getDatasource(datasource);
			if ( ds != null )
			{
				con = ds.getConnection();

				//
				// Extract data from the JSP
				//
				String formFieldName = formBean.getName();
				String formFieldIPNet = formBean.getIpnet();
				String formFieldMask = formBean.getMask();
				String formFieldIPNetAddress = formBean.getIpnetaddress();
				String formFieldType = formBean.getType();
				String formFieldAddressFamily = formBean.getAddressfamily();
				// Only "true" in any letter case gives true. The value is read before the form
				// field is reset to "false", so the new bean keeps what was submitted while the
				// form bean no longer carries it.
				boolean formFieldisDynamic = (new Boolean(formBean.getIsdynamic())).booleanValue();
				formBean.setIsdynamic("false");

				// All data is available, store it
				IPAddrPool beanIPAddrPool = new IPAddrPool();
				IPAddrPool[] IPAddrPoolArray = new IPAddrPool[1];
				IPAddrPoolArray[0] = new IPAddrPool();

				beanIPAddrPool.setName(formFieldName);
				beanIPAddrPool.setIpnet(formFieldIPNet);
				beanIPAddrPool.setMask(formFieldMask);
				beanIPAddrPool.setIpnetaddress(formFieldIPNetAddress);
				// The bean's type comes from the form field, not from the TYPE value resolved
				// above, so the two differ when TYPE is given as a request parameter.
				beanIPAddrPool.setType(formFieldType);
				beanIPAddrPool.setAddressfamily(formFieldAddressFamily);
				beanIPAddrPool.setIsdynamic(formFieldisDynamic);

				// The bean is stored before the pool queries run. If one of them throws
				// SQLException, the session already holds the bean even though the forward is
				// "failure".
				request.setAttribute("IPAddrPool", beanIPAddrPool);
				request.getSession().setAttribute("IPAddrPool", beanIPAddrPool);

				// Store the IP Addr Pools
				request.setAttribute("iphosts", IPAddrPool.findAll(con, "type = 'IPHost'"));
				// These queries and the IPHost one above share the single open connection and run
				// one after another. Each filters on one type value and puts its result in its own
				// request attribute for the view.
				request.setAttribute("mdtDefaults", IPAddrPool.findAll(con, "type = 'MDT Default'"));
				request.setAttribute("mdtDatas", IPAddrPool.findAll(con, "type = 'MDT Data'"));
				request.setAttribute("nats", IPAddrPool.findAll(con, "type = 'NAT'"));
				request.setAttribute("multicastLoopbacks", IPAddrPool.findAll(con, "type = 'Multicast loopback'"));

				target = "success";
			}
			else
			{
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				target = "failure";
			}
		}

		catch (SQLException sqle)
		{
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// This catch also receives errors from getConnection and from any of the findAll
			// calls. A null message is stored as "null", and newlines become spaces.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			target = "failure";
		}
		finally
		{
         	try {
            	// Any error from close is ignored so the forward already chosen is returned.
            	if (con != null)    con.close();
         	} catch (Exception ignoreIt) {}
		}

		return mapping.findForward(target);
	} // End of execute Method
} // End of CreationFormIPAddrPoolAction Class
