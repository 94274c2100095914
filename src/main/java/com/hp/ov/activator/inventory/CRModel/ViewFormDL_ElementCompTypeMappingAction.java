package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_ElementCompTypeMapping;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that loads one DL_ElementCompTypeMapping row by key and hands it to the "success"
 * view. The element type group name is resolved to a value, a label and a list of choices.
 */
public class ViewFormDL_ElementCompTypeMappingAction extends Action implements DL_ElementCompTypeMappingConstants {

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
				// Defaulting to "failure" means that an unknown data source or a caught
				// SQLException ends here without choosing a forward of its own.
				actionForward = mapping.findForward("failure");
				DataSource dataSource;
				Connection connection = null;
				DL_ElementCompTypeMappingForm dL_ElementCompTypeMappingForm;
				DL_ElementCompTypeMapping dL_ElementCompTypeMapping;

				String datasourceStr;
				String idStr;
				String cardtypeStr;
				String elementcomptypeStr;
				String elementtypegroupnameStr;
				String ectypeStr;
				String showStringValue;
				ArrayList values;
				HashMap hm;

				try
					{
					// The form must be a DL_ElementCompTypeMappingForm. A ClassCastException is
					// not caught here.
					dL_ElementCompTypeMappingForm = (DL_ElementCompTypeMappingForm )form;
					this.getResources(request);

					datasourceStr = request.getParameter("datasource");
					// An absent or empty datasource parameter returns before any connection is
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

						// A non-empty "Id" request attribute takes precedence over the id held in
						// the form.
						idStr = (String)request.getAttribute("Id");
						if (( idStr == null) || (idStr.equals("")) )
							idStr = dL_ElementCompTypeMappingForm.getId();
						dL_ElementCompTypeMapping = com.hp.ov.activator.cr.inventory.DL_ElementCompTypeMapping.findByPrimaryKey(connection, idStr);

						// No row for the key goes to "not-found". The finally block still closes
						// the connection.
						if (dL_ElementCompTypeMapping == null)
							{
							request.setAttribute("ERROR_ACTION",request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
							actionForward = mapping.findForward("not-found");
							return actionForward;
							}
						
						// Lines that get attributes from Java DB Bean
						idStr                   = dL_ElementCompTypeMapping.getId();
						cardtypeStr             = dL_ElementCompTypeMapping.getCardtype();
						elementcomptypeStr      = dL_ElementCompTypeMapping.getElementcomptype();
						elementtypegroupnameStr = dL_ElementCompTypeMapping.getElementtypegroupname();
						ectypeStr               = dL_ElementCompTypeMapping.getEctype();
						// Lines that set to the Bean that should be viewed
						dL_ElementCompTypeMapping.setId(idStr);
						dL_ElementCompTypeMapping.setCardtype(cardtypeStr);
						dL_ElementCompTypeMapping.setElementcomptype(elementcomptypeStr);
						// The stored group name is swapped for the lookup's "value" entry. "label"
						// is the text to show and "listOfValues" holds the choices for the view.
						hm = com.hp.ov.activator.cr.inventory.DL_ElementCompTypeMapping.elementtypegroupnameListOfValuesByPrimaryKey(connection, elementtypegroupnameStr);
						elementtypegroupnameStr  = (String )hm.get("value");
						showStringValue          = (String )hm.get("label");
						values                   = (ArrayList )hm.get("listOfValues");
						dL_ElementCompTypeMapping.setElementtypegroupname(elementtypegroupnameStr);
						// Set the resolved value at the main form again
						dL_ElementCompTypeMappingForm.setElementtypegroupname(elementtypegroupnameStr);

						request.setAttribute("ElementTypeGroupNameShowValue",showStringValue);
						request.setAttribute("ElementTypeGroupNameListOfValues",values);

						dL_ElementCompTypeMapping.setEctype(ectypeStr);

						request.setAttribute("DL_ElementCompTypeMapping",dL_ElementCompTypeMapping);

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
					// Newlines are replaced with spaces so the message is kept to a single line.
					request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(exception.getMessage()).replace('\n',' '));
					}
				finally
					{
					try
						{
						// Close failures are swallowed so they cannot replace the forward already
						// chosen or an exception already under way.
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
