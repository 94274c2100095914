/*
 * Prepares a PriorityMap creation form as a Struts action. After checking for a logged-in user and
 * resolving the datasource named by the request parameter, it copies the priority name and an
 * integer priority parsed from the form into a PriorityMap bean. The bean is stored under
 * PriorityMap in both the request and the session, and the action forwards to success. A missing
 * user leads to nullSession. An empty or unknown datasource name, or an SQLException, sets error
 * attributes and forwards to failure. Any opened connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.PriorityMap;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormPriorityMapAction extends Action implements PriorityMapConstants
{
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws IOException, ServletException, ParseException
	{
        // Without a "user" attribute in the session the action stops here with the nullSession
        // forward.
        if (request.getSession() == null ||
                request.getSession().getAttribute("user") == null)
        {
            return mapping.findForward("nullSession");
        }
		String target = "failure";
		Connection con = null;
		try
		{
			PriorityMapForm formBeanPriorityMap = (PriorityMapForm)form;
			if (formBeanPriorityMap == null) formBeanPriorityMap = new PriorityMapForm();
			getResources(request);

			// An empty or missing datasource parameter returns failure at once, before a
			// connection is opened.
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
				String formFieldpriorityname = formBeanPriorityMap.getPriorityname();
				// Priority arrives as text. Null or empty gives 0; otherwise NumberFormat with the
				// default locale parses a leading number and intValue truncates it, so "7" gives
				// 7, "7.9" gives 7 and "7abc" gives 7.
				int formFieldpriority = 0;
				try {

					formFieldpriority = ((formBeanPriorityMap.getPriority() == null || formBeanPriorityMap.getPriority().equals("")) ?
							0 :
								(NumberFormat.getInstance().parse(formBeanPriorityMap.getPriority())).intValue());

				}
				catch (Exception e3) {
					// Text with no leading number, or any other exception while parsing, also
					// falls back to 0, so a bad priority does not stop the form.
					formFieldpriority = 0;
				}

				PriorityMap beanPriorityMap = new PriorityMap();
				beanPriorityMap.setPriorityname(formFieldpriorityname);
				beanPriorityMap.setPriority(formFieldpriority);
				request.setAttribute("PriorityMap", beanPriorityMap);
				// Storing the bean in the session too keeps it available under PriorityMap after
				// this request ends.
				request.getSession().setAttribute("PriorityMap", beanPriorityMap);
				target = "success";
			}
			else
			{
				request.setAttribute ("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				target = "failure";
			}
		}
		catch (SQLException sqle)
		{
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// A null driver message becomes "null", and newlines become spaces.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			target = "failure";
		}
		finally
		{
			try
			{
				// Close failures are ignored so the chosen forward is still returned.
				if (con != null) con.close();
			}
			catch (Exception ignoreIt)
			{
			}
		}
		return mapping.findForward(target);
	}
}
