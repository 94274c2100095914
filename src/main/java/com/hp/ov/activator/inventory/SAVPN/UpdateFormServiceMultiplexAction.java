/*
 * Prepares the edit form for one service multiplex record: after checking for a user in the
 * session and opening a connection from the named datasource, it loads the record by key and lets
 * non-empty form fields override the stored ones. Vendor and card type go through database
 * list-of-values lookups, and the card type lookup depends on the resolved vendor. The merged
 * record goes into the request and session, the form is updated to match, and control goes to a
 * Struts forward named success, failure, not-found or nullSession.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.ServiceMultiplex;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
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

public class UpdateFormServiceMultiplexAction extends Action implements ServiceMultiplexConstants {

    /**
     * Runs only when the session holds a "user" attribute; otherwise it goes straight to
     * nullSession without touching the database.
     */
    @Override()
	public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {

		if (request.getSession() != null && 
				   request.getSession().getAttribute("user") != null)
		{

		Connection con = null;
        String forward = "failure";
        String pk_value = null;

		try {
            ServiceMultiplexForm update_serviceMultiplexForm = (ServiceMultiplexForm) form;
			getResources(request);

			String datasourceName = request.getParameter("datasource");
			// A missing or empty datasource parameter returns early; the finally block still runs
			// but has no connection to close.
			if (datasourceName == null || datasourceName.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				return (mapping.findForward(forward));
			}

			DataSource dataSource = InventoryTreeServlet.getDatasource(datasourceName);

			if (dataSource != null) {
				// The connection is opened only after a datasource was found, and the finally
				// block closes it on every path from here, including the not-found return.
				con = dataSource.getConnection();;
			

			// The key comes from the _pk_ request parameter, and only when that is absent or empty
			// from the id already on the form.
			pk_value = request.getParameter("_pk_");
			if (pk_value == null || pk_value.equals("")) {
					pk_value = update_serviceMultiplexForm.getServicemultiplexid();
			}
			ServiceMultiplex serviceMultiplex = ServiceMultiplex.findByPrimaryKey(con, pk_value);

			// This is set before the null check, so the hash is taken of whatever findByPrimaryKey
			// returned.
			request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(serviceMultiplex)));
			if (serviceMultiplex == null) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				forward = "not-found";
				return (mapping.findForward(forward));		
			}

			String servicemultiplexid = null;
			servicemultiplexid = serviceMultiplex.getServicemultiplexid();

			String vendor = null;
			vendor = serviceMultiplex.getVendor();

			String cardtype = null;
			cardtype = serviceMultiplex.getCardtype();

			String existingservicetype = null;
			existingservicetype = serviceMultiplex.getExistingservicetype();

			String requestedservicetype = null;
			requestedservicetype = serviceMultiplex.getRequestedservicetype();

			    // A form value wins only when it is non-empty: stored vendor "A" with form vendor
			    // "" stays "A", while form vendor "B" gives "B". An exception from a getter is
			    // swallowed and leaves the stored value in place.
			    try{
                servicemultiplexid = (update_serviceMultiplexForm.getServicemultiplexid() == null || update_serviceMultiplexForm.getServicemultiplexid().equals(""))?servicemultiplexid:update_serviceMultiplexForm.getServicemultiplexid();
				}catch(Exception e){}
				try{
                vendor = (update_serviceMultiplexForm.getVendor() == null || update_serviceMultiplexForm.getVendor().equals(""))?vendor:update_serviceMultiplexForm.getVendor();
				}catch(Exception e){}
				try{
                cardtype = (update_serviceMultiplexForm.getCardtype() == null || update_serviceMultiplexForm.getCardtype().equals(""))?cardtype:update_serviceMultiplexForm.getCardtype();
				}catch(Exception e){}
				try{
                existingservicetype = (update_serviceMultiplexForm.getExistingservicetype() == null || update_serviceMultiplexForm.getExistingservicetype().equals(""))?existingservicetype:update_serviceMultiplexForm.getExistingservicetype();
				}catch(Exception e){}
				try{
                requestedservicetype = (update_serviceMultiplexForm.getRequestedservicetype() == null || update_serviceMultiplexForm.getRequestedservicetype().equals(""))?requestedservicetype:update_serviceMultiplexForm.getRequestedservicetype();
				}catch(Exception e){}

            // The merged value is written back to both the record and the form so the page shows
            // what the record holds.
            serviceMultiplex.setServicemultiplexid(servicemultiplexid);
            if (servicemultiplexid != null)
				update_serviceMultiplexForm.setServicemultiplexid("" + servicemultiplexid);
			else
				update_serviceMultiplexForm.setServicemultiplexid(null);

			// The returned map's "value" entry becomes the vendor actually kept, its "label" is
			// the text shown for it and its "listOfValues" holds the choices for the page.
			HashMap hvendor= ServiceMultiplex.vendorListOfValues(con,vendor);
			String hvendor_value = (String)hvendor.get("value");
			String hvendor_showvalue = (String)hvendor.get("label");
			ArrayList hvendor_listOfValues = (ArrayList)hvendor.get("listOfValues");

			serviceMultiplex.setVendor(hvendor_value);
			update_serviceMultiplexForm.setVendor(hvendor_value);
			request.setAttribute("VendorShowValue", hvendor_showvalue);
			request.setAttribute("VendorListOfValues", hvendor_listOfValues);

			// This lookup takes the vendor value resolved just above, not the raw form value, so
			// it must stay after the vendor lookup.
			HashMap hcardtype= ServiceMultiplex.cardtypeListOfValues(con,cardtype,hvendor_value);
			String hcardtype_value = (String)hcardtype.get("value");
			String hcardtype_showvalue = (String)hcardtype.get("label");
			ArrayList hcardtype_listOfValues = (ArrayList)hcardtype.get("listOfValues");

			serviceMultiplex.setCardtype(hcardtype_value);
			update_serviceMultiplexForm.setCardtype(hcardtype_value);
			request.setAttribute("CardTypeShowValue", hcardtype_showvalue);
			request.setAttribute("CardTypeListOfValues", hcardtype_listOfValues);

            serviceMultiplex.setExistingservicetype(existingservicetype);
            if (existingservicetype != null)
				update_serviceMultiplexForm.setExistingservicetype("" + existingservicetype);
			else
				update_serviceMultiplexForm.setExistingservicetype(null);

            serviceMultiplex.setRequestedservicetype(requestedservicetype);
            if (requestedservicetype != null)
				update_serviceMultiplexForm.setRequestedservicetype("" + requestedservicetype);
			else
				update_serviceMultiplexForm.setRequestedservicetype(null);


            request.setAttribute("ServiceMultiplex", serviceMultiplex);
            request.getSession().setAttribute("ServiceMultiplex",serviceMultiplex);
						
            forward = "success";
		} else {
		
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
				forward = "failure";
			
			}

		} catch (SQLException e) {
            		// String.valueOf turns a null message into the text "null", and line breaks
            		// become spaces.
            		request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
	
			forward = "failure";
		} finally {
			// An error while closing is ignored so that the forward already chosen is still
			// returned.
			try {
				if (con != null)
					con.close();
			} catch (Exception e){

            }
			
		}

			return (mapping.findForward(forward));

		} else { // session is null
			return (mapping.findForward("nullSession"));
		}
    }
}
