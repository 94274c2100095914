/*
 * Copies the activation and deactivation names from the submitted DeactivationMappingForm into a
 * new DeactivationMapping and stores it in the request and the session under
 * "DeactivationMapping". The action runs only when the session holds a "user" attribute and the
 * "datasource" request parameter names a DataSource that InventoryTreeServlet can return. A
 * connection is taken from that DataSource and closed in the finally block. The outcome is the
 * forward "success", "failure" or "nullSession". On failure, ERROR_ACTION and ERROR_MESSAGE are
 * set, plus EXCEPTION_MESSAGE for SQL errors.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.DeactivationMapping;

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

public class CreationFormDeactivationMappingAction extends Action implements DeactivationMappingConstants {

	public ActionForward execute (ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
        throws IOException, ServletException, ParseException
	{
        if (request.getSession () != null && request.getSession ().getAttribute ("user") != null)
        {
			// This is the default result: every exit from the try that does not reach the success
			// assignment forwards to "failure".
			String action = "failure";
			Connection con = null;
			DataSource ds = null;
			try
			{
				DeactivationMappingForm deactivationmappingForm = (DeactivationMappingForm) form;

				// A null form becomes an empty one, so the getters below cannot throw on it.
				if(deactivationmappingForm == null)
				{
					deactivationmappingForm = new DeactivationMappingForm();
				}
				getResources (request);
                String dsName = request.getParameter ("datasource");
                if (dsName == null || dsName.equals(""))
                {
                    action = "failure";
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(action);
                }
                // A null result means the name is not known; it is reported under its own message
                // key, separate from the empty-parameter case above.
                ds = InventoryTreeServlet.getDatasource (dsName);

                if (ds != null)
				{
                    con = ds.getConnection();
					String activationname = deactivationmappingForm.getActivationname();
					String deactivationname = deactivationmappingForm.getDeactivationname();

					DeactivationMapping deactivationmapping = new DeactivationMapping();

					deactivationmapping.setActivationname(activationname);
					deactivationmapping.setDeactivationname(deactivationname);

					request.setAttribute ("DeactivationMapping", deactivationmapping);

					HttpSession session = request.getSession ();
					// Stored under the same key in both scopes, so the session copy outlives this
					// request.
					session.setAttribute ("DeactivationMapping", deactivationmapping);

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
                // Newlines in the driver message become spaces, and a null message becomes the
                // text "null".
                request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
				action = "failure";
			}
			finally
			{
				try
				{
					if (con != null)
					{
						// Close errors are swallowed so they cannot override the forward being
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
