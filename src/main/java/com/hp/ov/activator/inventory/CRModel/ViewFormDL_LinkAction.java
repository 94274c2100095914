/*
 * Handles a Struts request to show one DL_Link record. Once the session holds a user, it opens a
 * connection from the datasource named by the "datasource" parameter, finds the link by the
 * request attribute "NNMi_Id" or else the form's nnmi_id, and stores it as the request attribute
 * "DL_Link". Error paths set ERROR_ACTION and ERROR_MESSAGE and choose "failure" or "not-found"; a
 * session without a user gets "nullSession". The connection is closed in the finally block.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Link;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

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
 * either as the request attribute "NNMi_Id" (e.g. forwarded via the form), or
 * through the form.
 */
public class ViewFormDL_LinkAction extends Action implements DL_LinkConstants
{

	public ViewFormDL_LinkAction()
	{
	}

	@Override
	public ActionForward execute(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws IOException, ServletException
	{
		// getSession() creates a session if needed, so the check effectively requires the "user"
		// attribute.
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
		{
			String forward = "failure";
			String actionRequestURI = request.getRequestURI();
			ActionForward target = null;
			Connection connection = null;

			try {
				DL_LinkForm dL_LinkForm = (DL_LinkForm) form;
				getResources(request);

				//
				// Get the datasource name from the request parameter.

				String datasourceValue = request.getParameter("datasource");

				// An empty or missing datasource name exits through "failure" before any
				// connection is opened.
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

				String pkeyValue = (String) request.getAttribute("NNMi_Id");

				// The attribute takes precedence, and "" is treated like null; for example,
				// attribute "" with form nnmi_id "15" looks up "15".
				if ((pkeyValue == null) || (pkeyValue.equals(""))) {
					pkeyValue = dL_LinkForm.getNnmi_id();
				}

				// The "not-found" return runs the finally block, which closes the connection
				// opened above.
				DL_Link dL_Link = DL_Link.findByPrimaryKey(connection, pkeyValue);
				if (dL_Link == null) {
					request.setAttribute("ERROR_ACTION", actionRequestURI);
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					target = mapping.findForward("not-found");
					return target;
				}

				String nnmi_idValue = dL_Link.getNnmi_id();
				String nameValue = dL_Link.getName();
				String ne1_nnmi_idValue = dL_Link.getNe1_nnmi_id();
				String tp1_nnmi_idValue = dL_Link.getTp1_nnmi_id();
				String ne2_nnmi_idValue = dL_Link.getNe2_nnmi_id();
				String tp2_nnmi_idValue = dL_Link.getTp2_nnmi_id();
				String typeValue = dL_Link.getType();
				String nnmi_uuidValue = dL_Link.getNnmi_uuid();
				// The last-update value is read as a Date and passed back through
				// setNnmi_lastupdatedata.
				Date nnmi_lastupdatedataValue = dL_Link.getNnmi_lastupdatedata_as_date();
				String statenameValue = dL_Link.getStatename();

				dL_Link.setNnmi_id( nnmi_idValue);
				dL_Link.setName( nameValue);
				dL_Link.setNe1_nnmi_id( ne1_nnmi_idValue);
				dL_Link.setTp1_nnmi_id( tp1_nnmi_idValue);
				dL_Link.setNe2_nnmi_id( ne2_nnmi_idValue);
				dL_Link.setTp2_nnmi_id( tp2_nnmi_idValue);
				dL_Link.setType( typeValue);
				dL_Link.setNnmi_uuid( nnmi_uuidValue);
				dL_Link.setNnmi_lastupdatedata( nnmi_lastupdatedataValue);
				dL_Link.setStatename( statenameValue);

				// Place the DL_Link bean in the request scope.
				request.setAttribute("DL_Link", dL_Link);

				// Set last, so any SQLException thrown earlier keeps the "failure" forward.
				forward = "success";

			} catch (SQLException sqle) {
				request.setAttribute("ERROR_ACTION", actionRequestURI);
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// A null message becomes "null", and newlines are replaced so the text fits one
				// line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
			} finally {
				// Exceptions from close are ignored so that they do not override the chosen
				// forward.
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
