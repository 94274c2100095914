/*
 * Prepares a Queue creation form as a Struts action. After checking for a logged-in user and
 * resolving the datasource named by the request parameter, it copies the queue's text fields and a
 * parsed integer sleep time from the form into a Queue bean. The bean is stored under Queue in
 * both the request and the session, and the action forwards to success. A missing user leads to
 * nullSession. An empty or unknown datasource name, or an SQLException, sets error attributes and
 * forwards to failure. Any opened connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Queue;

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

public class CreationFormQueueAction extends Action implements QueueConstants
{
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws IOException, ServletException, ParseException
	{
        // No "user" attribute in the session sends the request to nullSession before anything else
        // runs.
        if (request.getSession() == null ||
                request.getSession().getAttribute("user") == null)
        {
            return mapping.findForward("nullSession");
        }
		String target = "failure";
		Connection con = null;
		try
		{
			QueueForm formBeanQueue = (QueueForm)form;
			if (formBeanQueue == null) formBeanQueue = new QueueForm();
			getResources(request);

			// The datasource comes from a request parameter; null or empty returns failure at once
			// with datasource.empty.errorMessage.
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
				// The five text fields are copied unchanged; only sleep time is converted.
				String formFieldname = formBeanQueue.getName();
				String formFieldtype = formBeanQueue.getType();
				String formFieldstate = formBeanQueue.getState();
				String formFieldemailserver = formBeanQueue.getEmailserver();
				String formFieldnb_service = formBeanQueue.getNb_service();
				// The default depends on the cause. Null or empty text gives 60, while text that
				// fails to parse gives 0. NumberFormat uses the default locale and intValue
				// truncates, so "30" gives 30, "45.5" gives 45 and "x" gives 0.
				int formFieldsleeptime = 0;
				try {

					formFieldsleeptime = ((formBeanQueue.getSleeptime() == null || formBeanQueue.getSleeptime().equals("")) ?
							60 :
								(NumberFormat.getInstance().parse(formBeanQueue.getSleeptime())).intValue());

				}
				catch (Exception e3) {
					// Any parse exception lands here and sets 0, not the 60 used for empty input.
					formFieldsleeptime = 0;
				}

				Queue beanQueue = new Queue();
				beanQueue.setName(formFieldname);
				beanQueue.setType(formFieldtype);
				beanQueue.setState(formFieldstate);
				beanQueue.setEmailserver(formFieldemailserver);
				beanQueue.setNb_service(formFieldnb_service);
				beanQueue.setSleeptime(formFieldsleeptime);
				request.setAttribute("Queue", beanQueue);
				// The session copy keeps the bean available under Queue after this request.
				request.getSession().setAttribute("Queue", beanQueue);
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
			// A null driver message becomes "null"; newlines become spaces.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			target = "failure";
		}
		finally
		{
			try
			{
				// Close failures are swallowed so the chosen forward is still returned.
				if (con != null) con.close();
			}
			catch (Exception ignoreIt)
			{
			}
		}
		return mapping.findForward(target);
	}
}
