package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.PriorityMap;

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

/**
 * update form jsp methods for the PriorityMap bean
 */
public class UpdateFormPriorityMapAction extends Action implements PriorityMapConstants
{
	/**
	 * Loads one PriorityMap row by key, lets non-empty form values override the stored ones, and
	 * mirrors the result into the bean and the form.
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
		// A non-empty "_pk_" parameter wins over the priorityname from the form.
		String primaryKey = request.getParameter("_pk_");

		try
		{
			PriorityMapForm priorityMapForm = (PriorityMapForm) form;
			getResources(request);
			PriorityMap priorityMap = null;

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
									priorityMapForm.getPriorityname();
					}
					priorityMap = PriorityMap.findByPrimaryKey(connection, primaryKey);
					// The hash is taken from the row as loaded, before form values are merged into
					// it.
					request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(priorityMap)));
				}
				else
				{
					request.setAttribute("ERROR_ACTION", request.getRequestURI() );
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					return mapping.findForward("failure");
				}
			}

			//if row is not found, forward to a error page
			if( null == priorityMap )
			{
				//forward to error page with a not found error message here..
				request.setAttribute("ERROR_ACTION", request.getRequestURI() );
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return mapping.findForward("not-found");
			} 

			String priorityname = priorityMap.getPriorityname();
			int priority = priorityMap.getPriority();


			try
			{
				priorityname = 
				(
					(
						priorityMapForm.getPriorityname()
						!= null) 
						&& (!priorityMapForm.getPriorityname().equals(""))
				)
				? priorityMapForm.getPriorityname() :
				priorityname;
 
			}
			catch (Exception e)
			{
				//do nothing, keep the stored priorityname value
			}

    		try
			{
				// The form text is parsed with the default locale's NumberFormat, which reads only
				// the leading number and truncates to int. Where "." is the decimal separator,
				// "12.7" gives 12, and "12abc" also gives 12. Text that does not start with a
				// number throws, and the stored priority is kept.
				priority = 
				(
					(
						priorityMapForm.getPriority()
						!= null) 
						&& (!priorityMapForm.getPriority().equals(""))
				)
				? NumberFormat.getInstance().parse(priorityMapForm.getPriority()).intValue() :
				priority;
 
			}
			catch (Exception e)
			{
				//do nothing, priority value could not be properly parsed
			}



			priorityMap.setPriorityname(priorityname);
			if(priorityname != null)
			{
				priorityMapForm.setPriorityname(priorityname + "");
			}
			else
			{
				priorityMapForm.setPriorityname(null);
			 }

			priorityMap.setPriority(priority);
			// priority is an int, so the form always receives a number, unlike string fields that
			// may be set to null.
			priorityMapForm.setPriority(priority+ "");


			//put the fetched PriorityMap bean in session and request
			request.setAttribute("PriorityMap", priorityMap);
			session.setAttribute("PriorityMap", priorityMap);
		}
		catch (SQLException e)
		{
			//record the error for the error page
			request.setAttribute("ERROR_ACTION", request.getRequestURI() );
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' ') );

			//forward to error page...
			result = "failure";
		}
		finally
		{
			 //close the resources
			try
			{
				// This closes the connection on every path after it was obtained, including the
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
