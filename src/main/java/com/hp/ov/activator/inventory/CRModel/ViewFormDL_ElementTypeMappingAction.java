package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_ElementTypeMapping;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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
 * Struts action that loads one DL_ElementTypeMapping row by id and puts it in the request for the
 * "success" view.
 */
public class ViewFormDL_ElementTypeMappingAction extends Action implements DL_ElementTypeMappingConstants {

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
				// "failure" is the fallback for an unknown data source and for a caught
				// SQLException.
				actionForward = mapping.findForward("failure");
				DataSource dataSource;
				Connection connection = null;
				DL_ElementTypeMappingForm dL_ElementTypeMappingForm;
				DL_ElementTypeMapping dL_ElementTypeMapping;

				String datasourceStr;
				String idStr;
				String devicemodelStr;
				String elementtypegroupStr;
				String elementtypeStr;

				try
					{
					// The form must be a DL_ElementTypeMappingForm. A failed cast is not handled
					// here.
					dL_ElementTypeMappingForm = (DL_ElementTypeMappingForm )form;
					this.getResources(request);

					datasourceStr = request.getParameter("datasource");
					// A missing or empty datasource parameter returns at once, with no connection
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

						// A non-empty "Id" request attribute overrides the id in the form.
						idStr = (String)request.getAttribute("Id");
						if (( idStr == null) || (idStr.equals("")) )
							idStr = dL_ElementTypeMappingForm.getId();
						dL_ElementTypeMapping = com.hp.ov.activator.cr.inventory.DL_ElementTypeMapping.findByPrimaryKey(connection, idStr);

						// An unknown id goes to "not-found". The connection is still closed by
						// finally.
						if (dL_ElementTypeMapping == null)
							{
							request.setAttribute("ERROR_ACTION",request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
							actionForward = mapping.findForward("not-found");
							return actionForward;
							}
						
						// Lines that get attributes from Java DB Bean
						idStr               = dL_ElementTypeMapping.getId();
						devicemodelStr      = dL_ElementTypeMapping.getDevicemodel();
						elementtypegroupStr = dL_ElementTypeMapping.getElementtypegroup();
						elementtypeStr      = dL_ElementTypeMapping.getElementtype();
						// Lines that set to the Bean that should be viewed
						dL_ElementTypeMapping.setId(idStr);
						dL_ElementTypeMapping.setDevicemodel(devicemodelStr);
						dL_ElementTypeMapping.setElementtypegroup(elementtypegroupStr);
						dL_ElementTypeMapping.setElementtype(elementtypeStr);

						request.setAttribute("DL_ElementTypeMapping",dL_ElementTypeMapping);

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
					// Newlines are turned into spaces so the message fits on one line.
					request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(exception.getMessage()).replace('\n',' '));
					}
				finally
					{
					try
						{
						// Errors from close are discarded so they cannot override the forward or
						// an exception already thrown.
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
