package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Network;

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
 * Forwards to a view for a requested id. This action requires the id to be passed
 * either as the request attribute "Id" (e.g. forwarded via the form), or
 * through the form.
 */
public class ViewFormDL_NetworkAction extends Action implements DL_NetworkConstants
{

	public ViewFormDL_NetworkAction()
	{
	}

	/**
	 * The possible outcomes are "success", "failure", "not-found" and "nullSession".
	 */
	@Override
	public ActionForward execute(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws IOException, ServletException
	{
		// Only sessions holding a "user" attribute proceed. Others go to "nullSession".
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
		{
			// Remains "failure" unless the lookup succeeds, including when an SQLException is
			// caught.
			String forward = "failure";
			String actionRequestURI = request.getRequestURI();
			ActionForward target = null;
			Connection connection = null;

			try {
				DL_NetworkForm dL_NetworkForm = (DL_NetworkForm) form;
				getResources(request);

				//
				// Get the datasource name from the request parameter.

				String datasourceValue = request.getParameter("datasource");

				// Null and empty are treated alike. This return comes before any connection
				// exists.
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

				// The "Id" request attribute takes precedence. An empty value falls back to the
				// form's id.
				if ((pkeyValue == null) || (pkeyValue.equals(""))) {
					pkeyValue = dL_NetworkForm.getId();
				}

				DL_Network dL_Network = DL_Network.findByPrimaryKey(connection, pkeyValue);
				// A missing record goes to "not-found". The finally block still closes the
				// connection.
				if (dL_Network == null) {
					request.setAttribute("ERROR_ACTION", actionRequestURI);
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					target = mapping.findForward("not-found");
					return target;
				}

				String idValue = dL_Network.getId();
				String finalidValue = dL_Network.getFinalid();
				String nameValue = dL_Network.getName();
				String statenameValue = dL_Network.getStatename();

				dL_Network.setId( idValue);
				dL_Network.setFinalid( finalidValue);
				dL_Network.setName( nameValue);
				dL_Network.setStatename( statenameValue);

				// Place the DL_Network bean in the request scope.
				request.setAttribute("DL_Network", dL_Network);

				forward = "success";

			} catch (SQLException sqle) {
				request.setAttribute("ERROR_ACTION", actionRequestURI);
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// Line breaks become spaces so the message stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
			} finally {
				// Close errors are ignored so the chosen forward is kept.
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
