/*
 * Turns the submitted DelayedActivationForm into a DelayedActivation that holds a name, a retry
 * count, and a delay split into days, hours and minutes. The result is stored in the request and
 * the session under "DelayedActivation". The action first checks for a "user" attribute in the
 * session, then resolves the "datasource" parameter through InventoryTreeServlet and opens a
 * connection, which the finally block closes. The four numeric fields arrive as strings and are
 * each parsed by the same locale-aware NumberFormat rules, with any null, empty or unparsable
 * value becoming 0. Failures forward to "failure" with ERROR_* request attributes, and a missing
 * login forwards to "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.DelayedActivation;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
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

public class CreationFormDelayedActivationAction extends Action implements DelayedActivationConstants {

	public ActionForward execute (ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
        throws IOException, ServletException, ParseException
	{
        // getSession() creates a session when none exists, and such a fresh session has no "user",
        // so the request goes to "nullSession".
        if (request.getSession () != null && request.getSession ().getAttribute ("user") != null)
        {
			String action = "failure";
			Connection con = null;
			DataSource ds = null;
			try
			{
				DelayedActivationForm delayedactivationForm = (DelayedActivationForm) form;

				if(delayedactivationForm == null)
				{
					delayedactivationForm = new DelayedActivationForm();
				}
				getResources (request);

                String dsName = request.getParameter ("datasource");
                // This return still passes through finally, where con is null and nothing is
                // closed.
                if (dsName == null || dsName.equals(""))
                {
                    action = "failure";
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(action);
                }
                ds = InventoryTreeServlet.getDatasource (dsName);

                if (ds != null)
				{
                    // If getConnection throws SQLException, the object is never built and the
                    // catch sets "failure".
                    con = ds.getConnection();

					String daname = delayedactivationForm.getDaname();
					// Each numeric field follows the same rules: null or empty gives 0, any
					// exception during parsing gives 0, and otherwise the leading number is taken
					// and cut to an int.
					int numberofretries = 0;
                    try {
                        String number_as_string = delayedactivationForm.getNumberofretries();
                        if((number_as_string==null) || (number_as_string.equals("")))
                            numberofretries = 0;
                        else {
                            // With an English default locale, "3" gives 3, "2.5" gives 2 after
                            // intValue, and "10x" gives 10. "x10" throws, so the catch sets 0.
                            NumberFormat nf = NumberFormat.getInstance();
                            numberofretries = nf.parse(number_as_string).intValue();
                        }
                    } catch (Exception ex) {
                        numberofretries = 0;
                    }
					// No range is enforced on days, hours or minutes; a value of 90 minutes is
					// kept as 90 and is not carried over into hours.
					int days = 0;
                    try {
                        String number_as_string = delayedactivationForm.getDays();
                        if((number_as_string==null) || (number_as_string.equals("")))
                            days = 0;
                        else {
                            NumberFormat nf = NumberFormat.getInstance();
                            days = nf.parse(number_as_string).intValue();
                        }
                    } catch (Exception ex) {
                        days = 0;
                    }
					int hours = 0;
                    try {
                        String number_as_string = delayedactivationForm.getHours();
                        if((number_as_string==null) || (number_as_string.equals("")))
                            hours = 0;
                        else {
                            NumberFormat nf = NumberFormat.getInstance();
                            hours = nf.parse(number_as_string).intValue();
                        }
                    } catch (Exception ex) {
                        hours = 0;
                    }
					int minutes = 0;
                    try {
                        String number_as_string = delayedactivationForm.getMinutes();
                        if((number_as_string==null) || (number_as_string.equals("")))
                            minutes = 0;
                        else {
                            NumberFormat nf = NumberFormat.getInstance();
                            minutes = nf.parse(number_as_string).intValue();
                        }
                    } catch (Exception ex) {
                        minutes = 0;
                    }

					DelayedActivation customer = new DelayedActivation();

					customer.setDaname(daname);
					customer.setNumberofretries(numberofretries);
					customer.setDays(days);
					customer.setHours(hours);
					customer.setMinutes(minutes);

					request.setAttribute ("DelayedActivation", customer);

					HttpSession session = request.getSession ();
					// Stored in both scopes under the same key, so the session copy stays
					// available after this request.
					session.setAttribute ("DelayedActivation",customer);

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
                // A null exception message is stored as the text "null", and newlines become
                // spaces.
                request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
				action = "failure";
			}
			finally
			{
				try
				{
					if (con != null)
					{
						// Errors from close are swallowed so they cannot replace the forward being
						// returned.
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
