/*
 * Handles a Struts request that copies a submitted customer form into a new Customer object and
 * stores it in both the request and the session under the key "Customer". The session must hold a
 * "user" attribute. The "datasource" request parameter must name a DataSource that
 * InventoryTreeServlet returns. A connection is opened from that DataSource and closed in the
 * finally block. The outcome is reported only through the forward name ("success", "failure" or
 * "nullSession") and, on failure, through the ERROR_ACTION, ERROR_MESSAGE and EXCEPTION_MESSAGE
 * request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Customer;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormCustomerAction extends Action implements CustomerConstants {

	public ActionForward execute (ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
        throws IOException, ServletException, ParseException
	{
        // getSession() with no argument creates a session when none exists, and a fresh session
        // has no "user", so a request without a login ends at "nullSession".
        if (request.getSession () != null && request.getSession ().getAttribute ("user") != null)
        {
			// Starts as "failure" so that any path leaving the try without reaching the success
			// assignment forwards to "failure".
			String action = "failure";
			Connection con = null;
			DataSource ds = null;
			try
			{
				CustomerForm customerForm = (CustomerForm) form;

				// A null form is replaced by an empty one so the getters below do not throw a
				// NullPointerException.
				if(customerForm == null)
				{
					customerForm = new CustomerForm();
				}
				getResources (request);
                String dsName = request.getParameter ("datasource");
                // Returning here still runs the finally block, but con is still null there, so
                // nothing is closed.
                if (dsName == null || dsName.equals(""))
                {
                    action = "failure";
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return  mapping.findForward(action);
                }
                ds = InventoryTreeServlet.getDatasource (dsName);

                if (ds != null)
				{
                    // getConnection is the only call in this try that throws SQLException, so the
                    // catch below handles a failed connection.
                    con = ds.getConnection();

					String customerid = customerForm.getCustomerid();
					String customername = customerForm.getCustomername();
					String customernameid = customerForm.getCustomernameid();
					String customercontact = customerForm.getCustomercontact();
					String customeremail = customerForm.getCustomeremail();

					Customer customer = new Customer();

					customer.setCustomerid(customerid);
					customer.setCustomername(customername);
					customer.setCustomernameid(customernameid);
					customer.setCustomercontact(customercontact);
					customer.setCustomeremail(customeremail);

					request.setAttribute ("Customer", customer);

					HttpSession session = request.getSession ();
					// The same object goes into both the request and the session, so it stays
					// reachable after this request ends.
					session.setAttribute ("Customer", customer);

					action = "success";
				}

				else
				{
					request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    action = "failure";
				}
            }

			catch (SQLException sqle)
			{
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf turns a null message into the text "null", and newlines become
                // spaces so the message stays on one line.
                request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
				action = "failure";
			}
			finally
			{
				try
				{
					if (con != null)
					{
						// Errors from close are swallowed so they cannot replace the forward that
						// has already been chosen.
						con.close();
					}
				}
				catch (Exception e)
				{
				}
			}

			return mapping.findForward(action);
        }
        else {
            return mapping.findForward ("nullSession");
        }
	}
}
