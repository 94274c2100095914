package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Path;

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

/**
 * Struts action that copies the path id and both termination point values from the form into a new
 * Path for the creation page.
 */
public class CreationFormPathAction extends Action implements
		PathConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException ,ParseException
	
	{

		// Stays "nullSession" without a user in the session. Otherwise it starts as "failure" and
		// only the last step sets "success".
		String forward = "nullSession";

		// Check if there is already a session started (which means that the user is valid)
		if(request.getSession() != null && request.getSession().getAttribute("user") != null){

			forward = "failure";

			Connection conn = null;
			DataSource dataSource = null;

			try
			{

				PathForm pathForm = (PathForm) form;


				// A missing form is replaced by an empty one, leaving all three fields null.
				if (pathForm == null)
				{
					pathForm = new PathForm();
				}

				// Getting internationalizer resources from config file
				getResources(request);

				// Retrieve the datasource param from the request
				String datasourceName = request.getParameter("datasource");
				// A null or empty name returns "failure" with a message key before any connection
				// is opened.
				if ( (datasourceName == null) || (datasourceName.equals("")) )
				{
					String errmsg = "datasource.empty.errorMessage";
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",errmsg);
					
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

				String		pathid = pathForm.getPathid();
		String		tporigin = pathForm.getTporigin();
		String		tpdestination = pathForm.getTpdestination();
		

			// The Path is stored in both the request and the session. The session copy replaces
			// any earlier Path.
			Path path = new Path();
		path.setPathid(pathid);
		path.setTporigin(tporigin);
		path.setTpdestination(tpdestination);

		/* Save the objects in the request object */
		request.setAttribute("Path", path );

		/* Save the objects in the session object */
		request.getSession().setAttribute("Path", path );


  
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
				// Errors on close are swallowed so they cannot replace the forward already chosen.
				try{ if(conn != null) conn.close(); }catch(Exception ignore_e){}
			}
		}

		return mapping.findForward(forward);
	}
}
