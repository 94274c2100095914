package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_ExecutionState;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that loads one DL_ExecutionState row by state name and puts it in the request for
 * the "success" view.
 */
public class ViewFormDL_ExecutionStateAction extends Action implements DL_ExecutionStateConstants {

	// --------------------------------------------------------- Public Methods

	/**
	 * Process the specified HTTP request, and create the corresponding HTTP
	 * response (or forward to another web component that will create it).
	 * Return an <code>ActionForward</code> instance describing where and how
	 * control should be forwarded, or <code>null</code> if the response has
	 * already been completed.
	 *
	 * @param mapping The ActionMapping used to select this instance
	 * @param form The optional ActionForm bean for this request (if any)
	 * @param request The HTTP request we are processing
	 * @param response The HTTP response we are creating
	 *
	 * @exception IOException if an input/output error occurs
	 * @exception ServletException if a servlet exception occurs
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

		ActionForward actionForward = null;

		if (request.getSession() != null)
			{
			if (request.getSession().getAttribute("user") != null)
				{
				// "failure" remains the result for an unknown data source or a caught
				// SQLException.
				actionForward = mapping.findForward("failure");
				DataSource dataSource;
				Connection connection = null;
				DL_ExecutionStateForm dL_ExecutionStateForm;
				DL_ExecutionState dL_ExecutionState;

				String datasourceStr;
				String statenameStr;
				String statedescriptionStr;

				try
					{
					// The form must be a DL_ExecutionStateForm. A failed cast is not caught here.
					dL_ExecutionStateForm = (DL_ExecutionStateForm )form;
					this.getResources(request);

					datasourceStr = request.getParameter("datasource");
					// A missing or empty datasource parameter returns before any connection is
					// opened.
					if (( datasourceStr == null) || (datasourceStr.equals("")) )
						{
						request.setAttribute("ERROR_ACTION",request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
						return mapping.findForward("failure");
						}

					dataSource = InventoryTreeServlet.getDatasource( datasourceStr );

					if ( dataSource != null )
						{
						connection = dataSource.getConnection();

						// A non-empty "StateName" request attribute overrides the state name in
						// the form.
						statenameStr = (String)request.getAttribute("StateName");
						if (( statenameStr == null) || (statenameStr.equals("")) )
							statenameStr = dL_ExecutionStateForm.getStatename();
						dL_ExecutionState = DL_ExecutionState.findByPrimaryKey(connection, statenameStr);

						// An unknown state name goes to "not-found". The connection is still
						// closed in finally.
						if (dL_ExecutionState == null)
							{
							request.setAttribute("ERROR_ACTION",request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
							actionForward = mapping.findForward("not-found");
							return actionForward;
							}
						
						// Lines that get attributes from Java DB Bean
						statenameStr        = dL_ExecutionState.getStatename();
						statedescriptionStr = dL_ExecutionState.getStatedescription();
						// Lines that set to the Bean that should be viewed
						dL_ExecutionState.setStatename(statenameStr);
						dL_ExecutionState.setStatedescription(statedescriptionStr);

						request.setAttribute("DL_ExecutionState",dL_ExecutionState);

						actionForward = mapping.findForward("success");

						}
					else
						{
						request.setAttribute("ERROR_ACTION",request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
						}
					}
				catch(SQLException exception)
					{
					request.setAttribute("ERROR_ACTION",request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
					// Line breaks become spaces so the message stays on a single line.
					request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(exception.getMessage()).replace('\n',' '));
					}
				finally
					{
					try
						{
						// Close errors are dropped, leaving the chosen forward and any pending
						// exception untouched.
						if ( connection != null) { connection.close(); connection = null;}
						}
					catch(Exception ignore)
						{
						}
					}
				}
			else
				actionForward = mapping.findForward("nullSession");
			}
		else
			actionForward = mapping.findForward("nullSession");

		return (actionForward);
	}

}
