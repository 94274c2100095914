/*
 * Loads one TrafficClassifier by name from the data source named in the request and stores it
 * under the request attribute "TrafficClassifier". Unlike the site and switch view actions, it
 * extends the Struts Action directly. The flow is the same: a "user" session check, data source
 * resolution through InventoryTreeServlet, a lookup by key, then one of the forwards
 * "nullSession", "failure", "not-found" or "success", with the connection closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.TrafficClassifier;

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

public class ViewFormTrafficClassifierAction extends Action implements TrafficClassifierConstants {


	/**
	 * Process execution of the ViewFormTrafficClassifierAction.
	 */
    public ActionForward execute(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response
    )
        throws IOException, ServletException
    {
		// Missing session user means "nullSession", returned before the form bean is cast or any
		// resource is used.
		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
			return mapping.findForward("nullSession");

		String forwardPage = "failure";
		Connection con = null;

		try
		{
			//
			// Get the form bean of this request
			//
			TrafficClassifierForm formBeanTrafficClassifier = (TrafficClassifierForm)form;


			//
			// Get resources
			//
			getResources(request);


			//
			// Obtain data source parameter
			//
			String datasource = request.getParameter("datasource");

			// An empty or absent "datasource" parameter returns the failure forward with a message
			// key, before any connection is opened.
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

			if(ds != null)
			{
				con = ds.getConnection();

				// The key comes from the "Name" request attribute. Only when that is null or empty
				// is the form bean's name used, so attribute "" and form value "gold" look up
				// "gold".
				String pk = ((String)request.getAttribute("Name")); 
				if(pk == null || pk.equals(""))
					pk = formBeanTrafficClassifier.getName();
				TrafficClassifier beanTrafficClassifier = TrafficClassifier.findByPrimaryKey(con,pk);

				// check whether item exists - if not exit immediately with "not-found"
				if(beanTrafficClassifier == null)
				{
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				
					return mapping.findForward("not-found");
				}

				// The name and seven other properties are read into locals, then each is handed
				// back to the setter of the same property.
				pk = beanTrafficClassifier.getName();
				String customerid		= beanTrafficClassifier.getCustomerid();
				String layer		= beanTrafficClassifier.getLayer();
				String dscps = beanTrafficClassifier.getDscps();
				String filter		= beanTrafficClassifier.getFilter();
				String coss = beanTrafficClassifier.getCoss();
				String compliant = beanTrafficClassifier.getCompliant();
				String addressfamily = beanTrafficClassifier.getAddressfamily();
				
				beanTrafficClassifier.setName(pk);
				beanTrafficClassifier.setCustomerid(customerid);
				beanTrafficClassifier.setLayer(layer);
				beanTrafficClassifier.setDscps(dscps);
				beanTrafficClassifier.setFilter(filter);
				beanTrafficClassifier.setCoss(coss);
				beanTrafficClassifier.setCompliant(compliant);
				beanTrafficClassifier.setAddressfamily(addressfamily);

				request.setAttribute("TrafficClassifier", beanTrafficClassifier);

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
			// Null messages are stored as "null", and line breaks are flattened to spaces, so
			// "x\ny" becomes "x y".
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));

			forwardPage = "failure";
        }
        finally 
        {
            try
           	{
				// Errors from close are dropped, so they never change the forward selected
				// earlier.
				if (con != null) con.close();
           	}
       		catch (Exception ignoreIt) {
       		}
       
        }
         
		return mapping.findForward(forwardPage);
	}


}
