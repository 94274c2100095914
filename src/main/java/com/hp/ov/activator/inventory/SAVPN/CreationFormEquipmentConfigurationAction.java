/*
 * Handles an equipment configuration create form. It copies the submitted form fields into a new
 * EquipmentConfiguration bean and publishes that bean under the key "EquipmentConfiguration" in
 * both the request and the session for the next view. First it requires a user attribute in the
 * session and a non-empty datasource request parameter that InventoryTreeServlet resolves to a
 * DataSource, from which it opens a connection. Every error path sets ERROR_ACTION and
 * ERROR_MESSAGE request attributes and forwards to "failure", and the finally block closes the
 * connection whatever the outcome.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.EquipmentConfiguration;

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
 * Struts action that builds a new EquipmentConfiguration bean from the submitted form
 * and stores it in the request and the session.
 */
public class CreationFormEquipmentConfigurationAction extends Action implements EquipmentConfigurationConstants
{
	/**
	 * Returns the forward named "nullSession", "failure" or "success". "success" is reached only
	 * when the datasource resolves and no SQLException occurs, and only then are the bean
	 * attributes written.
	 */
	public ActionForward execute(
	    ActionMapping mapping,
	    ActionForm form,
	    HttpServletRequest request,
	    HttpServletResponse response)
	    throws IOException, ServletException, java.text.ParseException
	{
		/* Retrieves session objects */
	    if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession");

		/* Extracts attributes and parameters provided by the form */
	    String         		target = "failure";
		// Declared outside the try so the finally block can close whatever connection was opened.
		// It stays null on the early-return and not-found paths, which the null check there relies
		// on.
		Connection 	   		con  = null;

		try
		{
			// The cast throws ClassCastException if Struts passes a form of another type, and
			// nothing here catches it. A null form is replaced by an empty one, so the getters
			// below return its defaults instead of failing.
			EquipmentConfigurationForm formBean = (EquipmentConfigurationForm)form;

			if (formBean == null) {
				formBean = new EquipmentConfigurationForm();
			}

			getResources(request);

			String datasource = request.getParameter("datasource");

			// A missing parameter and an empty one both return at once. The finally block still
			// runs but finds no connection to close.
			if (datasource == null || datasource.equals("")) {
				target = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(target);
			}

			DataSource ds = InventoryTreeServlet.getDatasource(datasource);
			if ( ds != null )
			{
				// Opening the connection can throw SQLException, which skips the bean building and
				// goes to the catch block with target still "failure".
				con = ds.getConnection();
					// Each value is handed to the bean as the same String, with no parsing or
					// validation in this method.
					String  EquipmentID = formBean.getEquipmentid();
					String  TimeStamp = formBean.getTimestamp();
					String  Version = formBean.getVersion();
					String  Data = formBean.getData();
					String  LastAccessTime = formBean.getLastaccesstime();
					String  MemoryType = formBean.getMemorytype();
					String  CreatedBy = formBean.getCreatedby();
					String  ModifiedBy = formBean.getModifiedby();
					String  DirtyFlag = formBean.getDirtyflag();

					EquipmentConfiguration aInventoryEquipmentConfiguration = new EquipmentConfiguration();
					aInventoryEquipmentConfiguration.setEquipmentid(EquipmentID);
					aInventoryEquipmentConfiguration.setTimestamp(TimeStamp);
					aInventoryEquipmentConfiguration.setVersion(Version);
					aInventoryEquipmentConfiguration.setData(Data);
					aInventoryEquipmentConfiguration.setLastaccesstime(LastAccessTime);
					aInventoryEquipmentConfiguration.setMemorytype(MemoryType);
					aInventoryEquipmentConfiguration.setCreatedby(CreatedBy);
					aInventoryEquipmentConfiguration.setModifiedby(ModifiedBy);
					aInventoryEquipmentConfiguration.setDirtyflag(DirtyFlag);

					// The same instance goes into both scopes, so the view for this request and
					// later requests in the session see one object.
					request.setAttribute("EquipmentConfiguration", aInventoryEquipmentConfiguration);
					request.getSession().setAttribute("EquipmentConfiguration", aInventoryEquipmentConfiguration);

				target = "success";
			}
			else
			{
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				target = "failure";
			}

		}

		catch (SQLException sqle)
		{
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf turns a null message into the text "null", and newlines become
			// spaces, so "line one\nline two" is stored as "line one line two".
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			target = "failure";
		}
		finally
		{
         	try {
            	if (con != null)    con.close();
         	} catch (Exception ignoreIt) {}
		}

		return mapping.findForward(target);
	} // End of execute Method
} // End of CreationFormEquipmentConfigurationAction Class
