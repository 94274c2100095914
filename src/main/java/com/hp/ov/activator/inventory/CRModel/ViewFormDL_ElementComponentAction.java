package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_ElementComponent;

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
 * Struts action that loads one DL_ElementComponent row by its EC id and hands it to the "success"
 * view. Every column is copied back onto the same bean.
 */
public class ViewFormDL_ElementComponentAction extends Action implements DL_ElementComponentConstants {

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
				// Preset to "failure", so an unknown data source or a caught SQLException ends
				// there.
				actionForward = mapping.findForward("failure");
				DataSource dataSource;
				Connection connection = null;
				DL_ElementComponentForm dL_ElementComponentForm;
		  	DL_ElementComponent dL_ElementComponent;

				String datasourceStr;
				String ec_idStr;
				String nnmi_idStr;
				String ne_nnmi_idStr;
				String parentec_idStr;
				String nameStr;
				String descriptionStr;
				String stateStr;
				String ectypeStr;
				String typeStr;
				String componentnumberStr;
				int    capacityInt;
				String nnmi_uuidStr;
				Date nnmi_lastupdateDate;
				String statenameStr;

				try
				  {
					// The form must be a DL_ElementComponentForm. A failed cast is not caught by
					// the SQLException handler.
					dL_ElementComponentForm = (DL_ElementComponentForm )form;
					this.getResources(request);

					datasourceStr = request.getParameter("datasource");
					// A null or empty datasource parameter stops the request before a connection
					// is taken.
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

						// A non-empty "EC_Id" request attribute wins over the form's ec_id. The
						// form is read only when the attribute is null or empty.
						ec_idStr = (String)request.getAttribute("EC_Id");
						if (( ec_idStr == null) || (ec_idStr.equals("")) )
							ec_idStr = dL_ElementComponentForm.getEc_id();
						dL_ElementComponent = DL_ElementComponent.findByPrimaryKey(connection, ec_idStr);

						// A missing row forwards to "not-found". The connection is still closed in
						// finally.
						if (dL_ElementComponent == null)
							{
							request.setAttribute("ERROR_ACTION",request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
							actionForward = mapping.findForward("not-found");
							return actionForward;
							}

						// Lines that get attributes from Java DB Bean
						ec_idStr = dL_ElementComponent.getEc_id();
						nnmi_idStr = dL_ElementComponent.getNnmi_id();
						ne_nnmi_idStr = dL_ElementComponent.getNe_nnmi_id();
						parentec_idStr = dL_ElementComponent.getParentec_id();
						nameStr = dL_ElementComponent.getName();
						descriptionStr = dL_ElementComponent.getDescription();
						stateStr = dL_ElementComponent.getState();
						ectypeStr = dL_ElementComponent.getEctype();
						typeStr = dL_ElementComponent.getType();
						componentnumberStr = dL_ElementComponent.getComponentnumber();
						// Capacity is a primitive int, so it is copied as a number and never as
						// null.
						capacityInt = dL_ElementComponent.getCapacity();
						nnmi_uuidStr = dL_ElementComponent.getNnmi_uuid();
						// The last update is read as a Date and written back through the Date
						// setter.
						nnmi_lastupdateDate = dL_ElementComponent.getNnmi_lastupdate_as_date();
						statenameStr = dL_ElementComponent.getStatename();
									  // Lines that set to the Bean that should be shown
					  dL_ElementComponent.setEc_id(ec_idStr);
					  dL_ElementComponent.setNnmi_id(nnmi_idStr);
					  dL_ElementComponent.setNe_nnmi_id(ne_nnmi_idStr);
					  dL_ElementComponent.setParentec_id(parentec_idStr);
					  dL_ElementComponent.setName(nameStr);
					  dL_ElementComponent.setDescription(descriptionStr);
					  dL_ElementComponent.setState(stateStr);
					  dL_ElementComponent.setEctype(ectypeStr);
					  dL_ElementComponent.setType(typeStr);
					  dL_ElementComponent.setComponentnumber(componentnumberStr);
					  dL_ElementComponent.setCapacity(capacityInt);
					  dL_ElementComponent.setNnmi_uuid(nnmi_uuidStr);
					  dL_ElementComponent.setNnmi_lastupdate(nnmi_lastupdateDate);
					  dL_ElementComponent.setStatename(statenameStr);

					  request.setAttribute("DL_ElementComponent",dL_ElementComponent);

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
					// Line breaks in the SQL message become spaces so it stays on one line.
					request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(exception.getMessage()).replace('\n',' '));
					}
				finally
					{
					try
						{
						// Any error from close is ignored, leaving the chosen forward and any
						// pending exception as they were.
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
