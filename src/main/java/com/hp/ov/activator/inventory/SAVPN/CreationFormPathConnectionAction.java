/*
 * Prepares the path connection creation form. For a logged-in user it requires a named data
 * source, opens a connection to it, and copies the connection id, path id and order number from
 * the form into a new PathConnection bean. The bean is stored under "PathConnection" in both
 * request and session and "success" is returned. Error paths set ERROR_ACTION and ERROR_MESSAGE
 * and return "failure", while a session without a "user" attribute gets "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.PathConnection;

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

public class CreationFormPathConnectionAction extends Action implements
		PathConnectionConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException ,ParseException
	
	{

		// Only overwritten inside the user check, so a request whose session has no "user"
		// attribute goes straight to this forward.
		String forward = "nullSession";

		// Check if there is already a session started (which means that the user is valid)
		if(request.getSession() != null && request.getSession().getAttribute("user") != null){

			forward = "failure";

			Connection conn = null;
			DataSource dataSource = null;

			try
			{

				PathConnectionForm pathConnectionForm = (PathConnectionForm) form;


				// A null form is replaced by a new empty one so the getters below are never called
				// on null.
				if (pathConnectionForm == null)
				{
					pathConnectionForm = new PathConnectionForm();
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
					// here, so nothing is closed.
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

				String		connectionid = pathConnectionForm.getConnectionid();
		String		pathid = pathConnectionForm.getPathid();
		int		ordernumber ;
		try{
				// Parsed with the default locale's NumberFormat, which reads the leading number
				// and ignores trailing text, and intValue drops any fraction. In an English locale
				// "7" gives 7, "1,234" gives 1234, "3.9" gives 3 and "12abc" gives 12.
				ordernumber = ((pathConnectionForm.getOrdernumber() == null) || (pathConnectionForm.getOrdernumber().equals("")) ) ?  0 : NumberFormat.getInstance().parse(pathConnectionForm.getOrdernumber()).intValue();
		}catch (Exception e){
				// Null or empty text gives 0 above, and text with no leading number throws and
				// also becomes 0, so a bad order number never fails the request.
				ordernumber =  0;
		}
		

			PathConnection pathConnection = new PathConnection();
		pathConnection.setConnectionid(connectionid);
		pathConnection.setPathid(pathid);
		pathConnection.setOrdernumber(ordernumber);

		/* Save the objects in the request object */
		request.setAttribute("PathConnection", pathConnection );

		/* Save the objects in the session object */
		request.getSession().setAttribute("PathConnection", pathConnection );


  
				forward = "success";

			}
			catch(SQLException sqle)
			{

				String errmsg = "jsp.sql.query.error";
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",errmsg);
				// String.valueOf turns a null message into "null", and newlines become spaces so
				// the message stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE",
						String.valueOf(sqle.getMessage()).replace('\n',' '));
				forward = "failure";
			}
			finally
			{
				// Runs on every exit from try, including the early returns; close failures are
				// swallowed so they cannot change the forward.
				try{ if(conn != null) conn.close(); }catch(Exception ignore_e){}
			}
		}

		return mapping.findForward(forward);
	}
}
