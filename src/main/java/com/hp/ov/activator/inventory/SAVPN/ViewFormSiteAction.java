/*
 * Loads one Site record by its service id from the data source named in the request, and hands it
 * to the view under the request attribute "Site". execute first requires a "user" session
 * attribute. It then resolves the data source through InventoryTreeServlet, opens a connection and
 * looks the record up, ending on one of the forwards "nullSession", "failure", "not-found" or
 * "success". Failures reach the error page through the ERROR_ACTION and ERROR_MESSAGE request
 * attributes, plus EXCEPTION_MESSAGE for SQL errors.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Site;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormSiteAction extends ViewFormServiceAction implements SiteConstants {


	/**
	 * Process execution of the ViewFormSiteAction.
	 */
    public ActionForward execute(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response
    )
        throws IOException, ServletException
    {
		// A session without a "user" attribute is sent to "nullSession" before any parameter or
		// database work.
		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
			return mapping.findForward("nullSession");

		// Starts as "failure", so any path that never reaches the success assignment ends on the
		// failure forward.
		String forwardPage = "failure";
		// Declared outside the try so the finally block can close it; it stays null when the
		// method leaves before a connection is opened.
		Connection con = null;

		try
		{
			//
			// Get the form bean of this request
			//
			SiteForm formBeanSite = (SiteForm)form;


			//
			// Get resources
			//
			getResources(request);


			//
			// Obtain data source parameter
			//
			String datasource = request.getParameter("datasource");

			// A missing or empty "datasource" parameter returns at once with a message key for the
			// error page. The finally block still runs but has no connection to close.
			if ((datasource == null) || (datasource.equals("")))
			{
				forwardPage = "failure";

				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

				return mapping.findForward(forwardPage);
			}


			//
			// Obtain database connection
			//
			DataSource ds = InventoryTreeServlet.getDatasource(datasource);

			// A null data source means the name could not be resolved, which the else branch
			// reports with its own message key.
			if(ds != null)
			{
				con = ds.getConnection();

				// The "ServiceId" request attribute takes precedence, and the form bean's service
				// id is used only when that attribute is null or empty. For example, attribute ""
				// with form value "S1" looks up "S1".
				String pk = ((String)request.getAttribute("ServiceId")); 
				if(pk == null || pk.equals(""))
					pk = formBeanSite.getServiceid();
				Site beanSite = Site.findByPrimaryKey(con,pk);

				// check whether item exists - if not exit immediately with "not-found"
				if(beanSite == null)
				{
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				
					return mapping.findForward("not-found");
				}

				// Each property is read into a local and written back below by the setter of the
				// same property. The local names do not follow the properties: webServiceid
				// carries getCustomer and customer carries getContactperson.
				pk  				= beanSite.getServiceid();
				String webServiceid	= beanSite.getCustomer();
				String customer		= beanSite.getContactperson();
				String sitename 	= beanSite.getSitename();
				String servicename	= beanSite.getServicename();
				String vpnname 		= beanSite.getVpnname();
				String region		= beanSite.getRegion();
				String initiationdate	= beanSite.getInitiationdate();
				String activationdate	= beanSite.getActivationdate();
				String modificationdate	= beanSite.getModificationdate();
				String state		= beanSite.getState();
				String type		= beanSite.getType();
				String siteoforigin	= beanSite.getSiteoforigin();
				boolean managed		= beanSite.getManaged();
				String managedstr	= beanSite.getManagedstr();
				String multicast	= beanSite.getMulticast();
				String protocol		= beanSite.getProtocol();
				String remoteasn        = beanSite.getRemoteasn();
				String ospf_area	= beanSite.getOspf_area();
				String staticroutes	= beanSite.getStaticroutes();
				String comments		= beanSite.getComments();
				String l3flowpointid=beanSite.getL3flowpointid();
				String customerid = beanSite.getCustomerid();
				String postaladdress = beanSite.getPostaladdress();
				
				beanSite.setServiceid(pk);
				beanSite.setCustomer(webServiceid);
				beanSite.setContactperson(customer);
				beanSite.setSitename(sitename);
				beanSite.setServicename	(servicename);
				beanSite.setVpnname	(vpnname);
				beanSite.setRegion(region);
				beanSite.setInitiationdate(initiationdate);
				beanSite.setActivationdate(activationdate);
				beanSite.setModificationdate(modificationdate);
				beanSite.setState(state);
				beanSite.setType(type);
				beanSite.setSiteoforigin(siteoforigin);
				beanSite.setManaged(managed);
				beanSite.setManagedstr(managedstr);
				beanSite.setMulticast(multicast);
				beanSite.setProtocol(protocol);
				beanSite.setRemoteasn(remoteasn);
				beanSite.setOspf_area(ospf_area);
				beanSite.setStaticroutes(staticroutes);
				beanSite.setComments(comments);
				beanSite.setL3flowpointid(l3flowpointid);
				beanSite.setCustomerid(customerid);
				beanSite.setPostaladdress(postaladdress);

				request.setAttribute("Site", beanSite);

				forwardPage = "success";
			}
			else
			{
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

				forwardPage = "failure";
			}
		}
		catch(SQLException sqle)
		{
			//
			// SQL related error
			//

			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf turns a null exception message into the text "null", and each newline
			// becomes a space, so "a\nb" is stored as "a b".
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			forwardPage = "failure";
		}
		finally 
		{
			try
			{
				// Any exception from close is swallowed, so it cannot replace the forward already
				// chosen.
				if (con != null) con.close();
			}
			catch (Exception ignoreIt) {
			}
		}
	
		return mapping.findForward(forwardPage);
	}
}
