/*
 * Builds a Sh_Identifiers object for a creation form out of the submitted Sh_IdentifiersForm, but
 * only when the session holds a "user" attribute. The request must name a datasource that
 * InventoryTreeServlet can resolve. A connection is taken from that datasource and released in the
 * finally block. On success the object is stored under the same key in both the request and the
 * session, and the "success" forward is returned. Otherwise the ERROR_ACTION and ERROR_MESSAGE
 * request attributes describe the problem and "failure" is returned.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Identifiers;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormSh_IdentifiersAction extends Action implements
		Sh_IdentifiersConstants
{

	public ActionForward execute(ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws IOException, ServletException, ParseException
	{
		// Without a "user" session attribute, no form handling runs and the "nullSession" forward
		// is returned.
		if ( ( request.getSession() != null )
			&& ( request.getSession()
					.getAttribute("user") != null ) )
		{
			String forwardName = "failure";
			String datasource_name = null;
			Connection connection = null;

			try
			{
				Sh_IdentifiersForm Sh_IdentifiersForm = (Sh_IdentifiersForm) form;

				// A missing form is replaced by a fresh one, so the getters below need no null
				// check.
				if ( Sh_IdentifiersForm == null )
				{
					Sh_IdentifiersForm = new Sh_IdentifiersForm();
				}

				this.getResources(request);

				datasource_name = request.getParameter("datasource");
				// Both null and "" are rejected. The early return still passes through the finally
				// block, where connection is null and nothing is closed.
				if ( ( datasource_name == null )
					|| ( datasource_name.equals("") ) )
				{
					forwardName = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

					// datasource parameter is invalid
					return mapping.findForward(forwardName);
				}

				DataSource datasource = InventoryTreeServlet.getDatasource(datasource_name);

				if ( datasource != null )
				{

					// A SQLException raised while getting the connection goes to the handler
					// below, which records the message and chooses "failure".
					connection = datasource.getConnection();

					String max_serviceid = Sh_IdentifiersForm.getMax_serviceid();

					String max_customerid = Sh_IdentifiersForm.getMax_customerid();

					Sh_Identifiers Sh_Identifiers = new Sh_Identifiers();

					Sh_Identifiers.setMax_serviceid(max_serviceid);
					Sh_Identifiers.setMax_customerid(max_customerid);

					request.setAttribute("Sh_Identifiers", Sh_Identifiers);
					// The session copy outlives this request and replaces any earlier value stored
					// under the "Sh_Identifiers" key.
					request.getSession().setAttribute("Sh_Identifiers", Sh_Identifiers);

					forwardName = "success";
				}
				else
				{
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					forwardName = "failure";
				}

			}
			catch (SQLException e)
			{
				// Report the error using the appropriate name and ID.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// String.valueOf turns a null message into "null", and newlines become spaces so
				// the text stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
				forwardName = "failure";
			}
			finally
			{
				// Errors raised while closing are swallowed, so they cannot replace the forward
				// that has already been chosen.
				try
				{
					if ( connection != null )
					{
						connection.close();
					}
				}
				catch (Exception e)
				{}
			}

			// Forward control to the specified destination
			return mapping.findForward(forwardName);
		}
		else
		{
			return mapping.findForward("nullSession");
		}
	}
}
