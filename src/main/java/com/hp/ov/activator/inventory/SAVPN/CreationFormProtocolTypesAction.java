/*
 * Prepares a ProtocolTypes creation form as a Struts action. It checks for a logged-in user and
 * resolves the datasource named by the request parameter. It then copies the single protocol type
 * field into a ProtocolTypes bean, stores the bean under ProtocolTypes in both the request and the
 * session, and forwards to success. A missing user, an empty or unknown datasource name, or an
 * SQLException leads to nullSession or to failure with error attributes. Any opened connection is
 * closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ProtocolTypes;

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

public class CreationFormProtocolTypesAction extends Action implements ProtocolTypesConstants
{
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws IOException, ServletException, ParseException
	{
        // No "user" in the session means the nullSession forward, with no other work done.
        if (request.getSession() == null ||
                request.getSession().getAttribute("user") == null)
        {
            return mapping.findForward("nullSession");
        }
		String target = "failure";
		Connection con = null;
		try
		{
			ProtocolTypesForm formBeanProtocolTypes = (ProtocolTypesForm)form;
			if (formBeanProtocolTypes == null) formBeanProtocolTypes = new ProtocolTypesForm();
			getResources(request);

			// The datasource name is a request parameter; null or empty sets
			// datasource.empty.errorMessage and returns failure immediately.
			String datasource = request.getParameter("datasource");
			if (datasource == null || datasource.equals(""))
			{
				target = "failure";
				request.setAttribute ("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(target);
			}

			DataSource ds;
			ds = InventoryTreeServlet.getDatasource(datasource);
			if (ds != null)
			{
				con = ds.getConnection();
				String formFieldprotocoltype = formBeanProtocolTypes.getProtocoltype();

				// The protocol type is copied as given, without validation.
				ProtocolTypes beanProtocolTypes = new ProtocolTypes();
				beanProtocolTypes.setProtocoltype(formFieldprotocoltype);
				request.setAttribute("ProtocolTypes", beanProtocolTypes);
				// Kept in the session as well, so the bean outlives this request.
				request.getSession().setAttribute("ProtocolTypes", beanProtocolTypes);
				target = "success";
			}
			else
			{
				// A name the servlet cannot resolve uses its own message key, distinct from the
				// empty-name case.
				request.setAttribute ("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				target = "failure";
			}
		}
		catch (SQLException sqle)
		{
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// A null message becomes "null"; newlines become spaces.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			target = "failure";
		}
		finally
		{
			try
			{
				// Close errors are swallowed so they do not override the chosen forward.
				if (con != null) con.close();
			}
			catch (Exception ignoreIt)
			{
			}
		}
		return mapping.findForward(target);
	}
}
