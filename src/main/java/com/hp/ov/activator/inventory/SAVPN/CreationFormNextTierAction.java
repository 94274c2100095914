/*
 * Prepares the next-tier creation form. It first checks for a logged-in user, then resolves the
 * data source named by the request and opens a connection. It copies the origin and next-tier
 * element ids from the submitted form into a new NextTier bean, which goes into both request and
 * session under "NextTier" before "success" is returned. Each error path sets ERROR_ACTION and
 * ERROR_MESSAGE and returns "failure"; a session without a "user" attribute gets "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.NextTier;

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

public class CreationFormNextTierAction extends Action implements
		NextTierConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException ,ParseException
	
	{

		// Only overwritten inside the user check, so a request whose session has no "user"
		// attribute goes straight to this forward.
		String forward = "nullSession";

		// Check if there is already a session started (which means that the user is valid)
		if(request.getSession() != null && request.getSession().getAttribute("user") != null){

			// Every early return below uses this value, so missing or unknown data sources end on
			// "failure".
			forward = "failure";

			Connection conn = null;
			DataSource dataSource = null;

			try
			{

				NextTierForm nexttierForm = (NextTierForm) form;


				// A null form is replaced by a new empty one, so the getters below are never
				// called on null.
				if (nexttierForm == null)
				{
					nexttierForm = new NextTierForm();
				}

				// Getting internationalizer resources from config file
				getResources(request);

				// Retrieve the datasource param from the request
				String datasourceName = request.getParameter("datasource");
				if ( (datasourceName == null) || (datasourceName.equals("")) )
				{
					String errmsg = "datasource.empty.errorMessage";
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",errmsg);
					
					// Returning from inside try still runs the finally block; conn is still null
					// at this point, so nothing is closed.
					return mapping.findForward(forward);
				}

			/* Try to retrieve the data source from the inventory tree by the
			 * specified name and connecting to it.
			 */
				dataSource = InventoryTreeServlet.getDatasource(datasourceName);
				if (dataSource != null)
					conn = dataSource.getConnection();
				else
				{
					String errmsg = "datasource.not_found_in_session.errorMessage";
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",errmsg);
					return mapping.findForward(forward);

				}

				String		originnetworkelementid = nexttierForm.getOriginnetworkelementid();
				String		nexttiernetworkelementid = nexttierForm.getNexttiernetworkelementid();
		

			NextTier nexttier = new NextTier();
		nexttier.setOriginnetworkelementid(originnetworkelementid);
		nexttier.setNexttiernetworkelementid(nexttiernetworkelementid);

		/* Save the objects in the request object */
		request.setAttribute("NextTier", nexttier );

		/* Save the objects in the session object */
		request.getSession().setAttribute("NextTier", nexttier );


  
				forward = "success";

			}
			catch(SQLException sqle)
			{

				String errmsg = "jsp.sql.query.error";
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",errmsg);
				request.setAttribute("EXCEPTION_MESSAGE",
						String.valueOf(sqle.getMessage()).replace('\n',' '));
				forward = "failure";
			}
			finally
			{
				// Runs on every exit from try, including the early returns; a failure while
				// closing is swallowed so it cannot change the forward.
				try{ if(conn != null) conn.close(); }catch(Exception ignore_e){}
			}
		}

		return mapping.findForward(forward);
	}
}
