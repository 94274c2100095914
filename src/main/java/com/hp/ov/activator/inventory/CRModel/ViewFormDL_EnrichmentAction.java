package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Enrichment;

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
 * Struts action that loads one DL_Enrichment row by name and puts it in the request for the
 * "success" view.
 */
public class ViewFormDL_EnrichmentAction extends Action implements DL_EnrichmentConstants {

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
				// "failure" covers an unknown data source and a caught SQLException.
				actionForward = mapping.findForward("failure");
				DataSource dataSource;
				Connection connection = null;
				DL_EnrichmentForm dL_EnrichmentForm;
				DL_Enrichment dL_Enrichment;

				String datasourceStr;
				String nameStr;
				int precedenceInt;
				String contentsStr;

				try
					{
					// The form must be a DL_EnrichmentForm. A failed cast is not caught.
					dL_EnrichmentForm = (DL_EnrichmentForm )form;
					this.getResources(request);

					datasourceStr = request.getParameter("datasource");
					// A missing or empty datasource parameter returns before a connection exists.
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

						// A non-empty "Name" request attribute overrides the name in the form.
						nameStr = (String)request.getAttribute("Name");
						if (( nameStr == null) || (nameStr.equals("")) )
							nameStr = dL_EnrichmentForm.getName();
						dL_Enrichment = com.hp.ov.activator.nnmi.dl.inventory.DL_Enrichment.findByPrimaryKey(connection, nameStr);

						// An unknown name goes to "not-found". The finally block still closes the
						// connection.
						if (dL_Enrichment == null)
							{
							request.setAttribute("ERROR_ACTION",request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
							actionForward = mapping.findForward("not-found");
							return actionForward;
							}
						
						// Lines that get attributes from Java DB Bean
						nameStr       = dL_Enrichment.getName();
						// Precedence is a primitive int, so it is copied as a number and never
						// null.
						precedenceInt = dL_Enrichment.getPrecedence();
						contentsStr   = dL_Enrichment.getContents();
						// Lines that set to the Bean that should be viewed
						dL_Enrichment.setName(nameStr);
						dL_Enrichment.setPrecedence(precedenceInt);
						dL_Enrichment.setContents(contentsStr);

						request.setAttribute("DL_Enrichment",dL_Enrichment);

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
					// Newlines are flattened to spaces to keep the message on one line.
					request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(exception.getMessage()).replace('\n',' '));
					}
				finally
					{
					try
						{
						// Close errors are ignored so they cannot replace the forward or an
						// exception in flight.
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
