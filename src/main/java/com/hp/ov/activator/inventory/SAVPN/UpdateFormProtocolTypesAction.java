package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.ProtocolTypes;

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

/**
 * update form jsp methods for the ProtocolTypes bean
 */
public class UpdateFormProtocolTypesAction extends Action implements ProtocolTypesConstants
{
	/**
	 * Loads one ProtocolTypes row, whose key is also its only field. A non-empty form value
	 * overrides the stored one, and the result is mirrored into the bean and the form.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException, ParseException
	{
		HttpSession session = request.getSession();
		if (session == null || session.getAttribute("user") == null)
		{
			return mapping.findForward("nullSession");
		}

		String result = "success";
		Connection connection = null;
		// A non-empty "_pk_" parameter takes precedence over the protocoltype entered in the form.
		String primaryKey = request.getParameter("_pk_");

		try
		{
			ProtocolTypesForm protocolTypesForm = (ProtocolTypesForm) form;
			getResources(request);
			ProtocolTypes protocolTypes = null;

			//If the datasource name is null or is empty, forward to the jsp file with an error message
			String datasourceName = request.getParameter("datasource");
			if(datasourceName == null || datasourceName.equals("") )
			{
				request.setAttribute("ERROR_ACTION", request.getRequestURI() );
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				return mapping.findForward("failure");
			}
			else
			{
				DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
				if(ds != null)
				{
					//get a sql connection from the pool
					connection = ds.getConnection();
					if((primaryKey == null) || (primaryKey.equals("")))
					{
						// no key given: take it from the form's key field
						primaryKey =
									protocolTypesForm.getProtocoltype();
					}
					protocolTypes = ProtocolTypes.findByPrimaryKey(connection, primaryKey);
					// The hash is taken from the row as loaded, before the form value is merged
					// into it.
					request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(protocolTypes)));
				}
				else
				{
					request.setAttribute("ERROR_ACTION", request.getRequestURI() );
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					return mapping.findForward("failure");
				}
			}

			//if row is not found, forward to a error page
			if( null == protocolTypes )
			{
				//forward to error page with a not found error message here..
				request.setAttribute("ERROR_ACTION", request.getRequestURI() );
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return mapping.findForward("not-found");
			} 

			String protocoltype = protocolTypes.getProtocoltype();


			try
			{
				// When "_pk_" is given, a different non-empty protocoltype from the form replaces
				// the looked-up value in the bean. A null or empty one keeps it.
				protocoltype = 
				(
					(
						protocolTypesForm.getProtocoltype()
						!= null) 
						&& (!protocolTypesForm.getProtocoltype().equals(""))
				)
				? protocolTypesForm.getProtocoltype() :
				protocoltype;
 
			}
			catch (Exception e)
			{
				//do nothing, keep the stored protocoltype value
			}



			protocolTypes.setProtocoltype(protocoltype);
			if(protocoltype != null)
			{
				protocolTypesForm.setProtocoltype(protocoltype + "");
			}
			else
			{
				protocolTypesForm.setProtocoltype(null);
			 }


			//put the fetched ProtocolTypes bean in session and request
			request.setAttribute("ProtocolTypes", protocolTypes);
			// This replaces any ProtocolTypes bean already held in the session under this name.
			session.setAttribute("ProtocolTypes", protocolTypes);
		}
		catch (SQLException e)
		{
			//record the error for the error page
			request.setAttribute("ERROR_ACTION", request.getRequestURI() );
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// Only SQLException becomes the "failure" forward. Other exceptions propagate after
			// the connection is closed.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' ') );

			//forward to error page...
			result = "failure";
		}
		finally
		{
			 //close the resources
			try
			{
				// This runs on all paths after the connection was obtained, including the
				// "not-found" return. Close errors are ignored.
				if (connection != null)
					connection.close();
			}
			catch (Exception e)
			{
			}
		}

		return mapping.findForward(result);
	}
}
