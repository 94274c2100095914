/*
 * Handles a Struts request to show one DL_InterfaceTypeMapping record. The key comes from the
 * request attribute "Id" or else from the form's id, and the record is read through a connection
 * from the datasource named by the "datasource" parameter. Besides placing the record in request
 * scope, the action resolves the vendor through a list-of-values lookup and publishes the vendor
 * label and choice list for the view. Outcomes map to the forwards "success", "failure",
 * "not-found" and "nullSession", and the connection is closed in the finally block.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_InterfaceTypeMapping;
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
 * Forwards to a view for a requested id. This action requires the id to be passed
 * either as the request attribute "Id" (e.g. forwarded via the form), or
 * through the form.
 */
public class ViewFormDL_InterfaceTypeMappingAction extends Action implements DL_InterfaceTypeMappingConstants
{

	public ViewFormDL_InterfaceTypeMappingAction()
	{
	}

	@Override
	public ActionForward execute(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws IOException, ServletException
	{
		// getSession() creates a session when none exists, so the "user" attribute is the real
		// gate; without it the "nullSession" forward is returned.
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
		{
			String forward = "failure";
			String actionRequestURI = request.getRequestURI();
			ActionForward target = null;
			Connection connection = null;

			try {
				DL_InterfaceTypeMappingForm dL_InterfaceTypeMappingForm = (DL_InterfaceTypeMappingForm) form;
				getResources(request);

				//
				// Get the datasource name from the request parameter.

				String datasourceValue = request.getParameter("datasource");

				// Returns before a connection exists, so the finally block has nothing to close;
				// the forward is still "failure".
				if ((datasourceValue == null) || (datasourceValue.equals(""))) {
					request.setAttribute("ERROR_ACTION", actionRequestURI);
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					target = mapping.findForward(forward);
					return target;
				}

				DataSource dataSource = InventoryTreeServlet.getDatasource( datasourceValue );
				if (dataSource != null) {

					connection = dataSource.getConnection();

				} else {
					request.setAttribute("ERROR_ACTION", actionRequestURI);
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					return mapping.findForward("failure");
				}

				//
				// Get the pkey from the request.
				// First, try to get the attribute.
				// If null, then use the pkey from the form

				String pkeyValue = (String) request.getAttribute("Id");

				// The attribute wins over the form, and an empty attribute counts as absent; for
				// example, attribute "" with form id "7" looks up "7".
				if ((pkeyValue == null) || (pkeyValue.equals(""))) {
					pkeyValue = dL_InterfaceTypeMappingForm.getId();
				}

				// The "not-found" return happens inside the try, so the finally block still closes
				// the connection.
				DL_InterfaceTypeMapping dL_InterfaceTypeMapping = DL_InterfaceTypeMapping.findByPrimaryKey(connection, pkeyValue);
				if (dL_InterfaceTypeMapping == null) {
					request.setAttribute("ERROR_ACTION", actionRequestURI);
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					target = mapping.findForward("not-found");
					return target;
				}

				String idValue = dL_InterfaceTypeMapping.getId();
				String iftypeValue = dL_InterfaceTypeMapping.getIftype();
				String vendorValue = dL_InterfaceTypeMapping.getVendor();
				String elementtype_regexpValue = dL_InterfaceTypeMapping.getElementtype_regexp();
				String osversion_regexpValue = dL_InterfaceTypeMapping.getOsversion_regexp();
				String ifdescr_regexpValue = dL_InterfaceTypeMapping.getIfdescr_regexp();
				String hpsatypeValue = dL_InterfaceTypeMapping.getHpsatype();
				String descriptionValue = dL_InterfaceTypeMapping.getDescription();

				dL_InterfaceTypeMapping.setId( idValue);
				dL_InterfaceTypeMapping.setIftype( iftypeValue);

				// Vendor

				HashMap map = DL_InterfaceTypeMapping.vendorListOfValuesByPrimaryKey(connection, vendorValue);

				// The bean and the form both take this looked-up value rather than vendorValue
				// itself, so they agree with the list handed to the view.
				String executedValue = (String) map.get("value");

				String executedLabel = (String) map.get("label");

				ArrayList executedListOfValues = (ArrayList) map.get("listOfValues");

				// put value for input base treatment
				dL_InterfaceTypeMapping.setVendor( executedValue );

				// put value for form navigation treatment for back and reset button.
				dL_InterfaceTypeMappingForm.setVendor( executedValue );

				// put value for datatable solution
				request.setAttribute("VendorShowValue", executedLabel);
				request.setAttribute("VendorListOfValues", executedListOfValues);

				dL_InterfaceTypeMapping.setElementtype_regexp( elementtype_regexpValue);
				dL_InterfaceTypeMapping.setOsversion_regexp( osversion_regexpValue);
				dL_InterfaceTypeMapping.setIfdescr_regexp( ifdescr_regexpValue);
				dL_InterfaceTypeMapping.setHpsatype( hpsatypeValue);
				dL_InterfaceTypeMapping.setDescription( descriptionValue);

				// Place the DL_InterfaceTypeMapping bean in the request scope.
				request.setAttribute("DL_InterfaceTypeMapping", dL_InterfaceTypeMapping);

				// Reached only after every attribute is set, so a success view can rely on the
				// bean and both vendor attributes being present.
				forward = "success";

			} catch (SQLException sqle) {
				request.setAttribute("ERROR_ACTION", actionRequestURI);
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// A null message becomes "null", and newlines are flattened to spaces to keep it
				// on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
			} finally {
				// Errors from close are ignored so that the forward chosen above stands.
				try {
					if (connection != null) {
						connection.close();
					}
				} catch (Exception e) {}  // ignore
			}

			//
			// Forward control based on the outcome

			target = mapping.findForward(forward);
			return target;
		}
		return mapping.findForward("nullSession");
	}  // execute()

}
