/*
 * Loads one ServiceMultiplex record for a view form and prepares vendor and card-type choices for
 * the page. After the session and datasource checks, it looks the record up by id. It then passes
 * the stored vendor and card type to ServiceMultiplex.vendorListOfValues and cardtypeListOfValues.
 * Each of these returns a HashMap read by the keys "value", "label" and "listOfValues". Both list
 * lookups reuse the open connection, so they must run before the finally block closes it. The
 * outcome is one of the forwards "nullSession", "failure", "not-found" or "success".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ServiceMultiplex;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormServiceMultiplexAction extends Action
		implements ServiceMultiplexConstants {

	public ActionForward execute( ActionMapping mapping , // The ActionMapping used to select this instance
								 ActionForm     form , // The ActionForm bean for this request (if any)
								 HttpServletRequest request , // The HTTP request we are processing
								 HttpServletResponse response) // The HTTP response we are creating
	throws IOException, ServletException {


		// getSession() creates a session if missing, so only a stored "user" attribute lets the
		// request through; otherwise it goes to "nullSession".
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
		{
			return (mapping.findForward("nullSession"));
		}

		String forward = "failure";
		Connection con = null;
		String servicemultiplexidToSearch = null;

		try
		{    ServiceMultiplexForm f = (ServiceMultiplexForm) form;

			getResources(request);
			String actionName = request.getRequestURI();

			// A missing or empty datasource name, or a name InventoryTreeServlet cannot resolve,
			// returns "failure" before a connection is opened.
			String conName = request.getParameter("datasource");
			if (conName == null || conName.equals(""))
			{
				forward = "failure";
				request.setAttribute("ERROR_ACTION", actionName);
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return (mapping.findForward(forward));
			}
			DataSource ds= InventoryTreeServlet.getDatasource(conName);			
			if(ds == null)
			{
				forward = "failure";
				request.setAttribute("ERROR_ACTION", actionName);
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				return (mapping.findForward(forward));
			}
			con = ds.getConnection();
			
			
			// A "ServiceMultiplexId" request attribute set earlier in the same request takes
			// precedence over the form's servicemultiplexid.
			servicemultiplexidToSearch = (String)request.getAttribute("ServiceMultiplexId");
			if(servicemultiplexidToSearch == null || servicemultiplexidToSearch.equals(""))
			{
				servicemultiplexidToSearch = f.getServicemultiplexid();
			}
  
			ServiceMultiplex serviceMultiplex = ServiceMultiplex.findByPrimaryKey(con,  servicemultiplexidToSearch);

			if (serviceMultiplex == null)
			{
				forward = "not-found";
				request.setAttribute("ERROR_ACTION", actionName);
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return (mapping.findForward(forward));
			}

			// The stored vendor and card type are captured here because they are the inputs to the
			// list-of-values lookups below.
			String servicemultiplexid = serviceMultiplex.getServicemultiplexid();
			String vendor = serviceMultiplex.getVendor();
			String cardtype = serviceMultiplex.getCardtype();
			String existingservicetype = serviceMultiplex.getExistingservicetype();
			String requestedservicetype = serviceMultiplex.getRequestedservicetype();

			serviceMultiplex.setServicemultiplexid(servicemultiplexid);

			// The casts expect "value" and "label" to be Strings and "listOfValues" to be an
			// ArrayList. Any other type throws ClassCastException, which this method does not
			// catch.
			HashMap vendorHashMap = ServiceMultiplex.vendorListOfValues(con, vendor);
			String vendorValue = (String) vendorHashMap.get("value");
			String vendorShowValue = (String) vendorHashMap.get("label");

            ArrayList vendorListOfValues = (ArrayList) vendorHashMap.get("listOfValues");
			
			// The resolved value replaces the vendor on both the bean and the form f. The display
			// label and the choice list go to request scope under VendorShowValue and
			// VendorListOfValues.
			serviceMultiplex.setVendor(vendorValue);
            f.setVendor(vendorValue);
            request.setAttribute("VendorShowValue", vendorShowValue);
			request.setAttribute("VendorListOfValues", vendorListOfValues);
			
			// The card type follows the same pattern. Its request attribute names use a capital T,
			// CardTypeShowValue and CardTypeListOfValues, which the page must match exactly.
			HashMap cardtypeHashMap = ServiceMultiplex.cardtypeListOfValues(con, cardtype);
			String cardtypeValue = (String) cardtypeHashMap.get("value");
			String cardtypeShowValue = (String) cardtypeHashMap.get("label");

            ArrayList cardtypeListOfValues = (ArrayList) cardtypeHashMap.get("listOfValues");
			
			serviceMultiplex.setCardtype(cardtypeValue);
            f.setCardtype(cardtypeValue);
            request.setAttribute("CardTypeShowValue", cardtypeShowValue);
			request.setAttribute("CardTypeListOfValues", cardtypeListOfValues);
			
			// The two service-type fields are set back unchanged; only vendor and card type go
			// through a lookup.
			serviceMultiplex.setExistingservicetype(existingservicetype);
			serviceMultiplex.setRequestedservicetype(requestedservicetype);

			request.setAttribute("ServiceMultiplex", serviceMultiplex);

			forward = "success";

		}
		catch (SQLException e)
		{
			// A SQLException from the record lookup or from either list-of-values call lands here.
			// Its message is flattened to one line, with "null" shown when the message is absent.
			String actionName = request.getRequestURI();
			forward = "failure";
			request.setAttribute("ERROR_ACTION", actionName);
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace( '\n', ' '));
		}
		finally
		{
			// Close errors are swallowed so the forward chosen above is still returned.
			try {if (con != null) con.close();} catch (Exception ee) {}
		}

																	 

		return (mapping.findForward(forward));

	}
}
