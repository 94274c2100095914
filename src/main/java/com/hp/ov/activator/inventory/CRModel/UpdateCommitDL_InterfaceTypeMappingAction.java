/*
 * Commits an edited DL_InterfaceTypeMapping row, following the same path as the other update
 * actions. The key comes from _pk_, or from the form's id when that is blank. The row is loaded,
 * its hash is checked against __HASH_CODE, and the form's values are copied onto it. The update
 * runs between two empty hooks inside one manual transaction. On success the updated id goes into
 * the "Id" attribute and ___refreshTree is set.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_InterfaceTypeMapping;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Update action for DL_InterfaceTypeMapping
 */
public class UpdateCommitDL_InterfaceTypeMappingAction extends Action implements DL_InterfaceTypeMappingConstants
{
	/**
	 * Update action for DL_InterfaceTypeMapping
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException, Exception
	{
		//Only update if the user session is valid
		if (request.getSession() != null)
		{
			// A session with no "user" attribute skips all database work and reaches the
			// nullSession forward.
			if (request.getSession().getAttribute("user") != null)
			{
				String target = "failure";

				Connection connection = null;

				// NNMi_Id is always passed from request not from form
				// because as the key can be changed in the form
				String NNMi_Id = request.getParameter("_pk_");

				// A missing or non-numeric hash makes Integer.parseInt throw NumberFormatException
				// outside the SQLException handler, so it propagates out of execute.
				String current_hashcode = request.getParameter("__HASH_CODE");

				try
				{
					DL_InterfaceTypeMappingForm dlinterfacetypemappingForm = (DL_InterfaceTypeMappingForm) form;
					getResources(request);
					// The name is checked before any connection is opened, so returning here
					// leaves nothing to close or roll back.
					String datasourceName = request.getParameter("datasource");
					//Get the connection from the pool depending on the datasource
					if (null == datasourceName || datasourceName.equals(""))
					{
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
						return mapping.findForward("failure");
					}
					DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
					if (null == ds)
					{
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
						// Target is set rather than returning, so flow reaches the final forward
						// with "failure".
						target = "failure";
					}
					else
					{
						connection = ds.getConnection();
						// Manual commit keeps the hook work and the update together; the row
						// change only becomes permanent at the commit below.
						connection.setAutoCommit(false);

						if (NNMi_Id == null || NNMi_Id.equals(""))
							NNMi_Id = dlinterfacetypemappingForm.getId();

						// The lookup uses the pre-edit key; setId below may replace it with the
						// form's id.
						DL_InterfaceTypeMapping dlinterfacetypemapping = DL_InterfaceTypeMapping.findByPrimaryKey(connection, NNMi_Id);

						// hash code calculated from the stored record (not the form)
						int old_hashcode = ActivatorUtils.calculateHashValue(dlinterfacetypemapping);

						// We check record updating and record didn't changed at
						// the same time
						if ( (Integer.parseInt(current_hashcode) == old_hashcode)
								|| (Integer.parseInt(current_hashcode) == ActivatorUtils.calculateHashValue(dlinterfacetypemapping)) )
						{
							// A null row means nothing matched the key, which is reported through
							// not-found.
							if (null != dlinterfacetypemapping)
							{
								dlinterfacetypemapping.setId(dlinterfacetypemappingForm.getId());
								dlinterfacetypemapping.setIftype(dlinterfacetypemappingForm.getIftype());
								dlinterfacetypemapping.setVendor(dlinterfacetypemappingForm.getVendor());
								dlinterfacetypemapping.setElementtype_regexp(dlinterfacetypemappingForm.getElementtype_regexp());
								dlinterfacetypemapping.setOsversion_regexp(dlinterfacetypemappingForm.getOsversion_regexp());
								dlinterfacetypemapping.setIfdescr_regexp(dlinterfacetypemappingForm.getIfdescr_regexp());
								dlinterfacetypemapping.setHpsatype(dlinterfacetypemappingForm.getHpsatype());
								dlinterfacetypemapping.setDescription(dlinterfacetypemappingForm.getDescription());

								// An exception from either hook or the update rolls back
								// everything done on this connection since autocommit was turned
								// off.
								try
								{
									executeGuiUpdate(connection, request, response, dlinterfacetypemapping, dlinterfacetypemappingForm);
									dlinterfacetypemapping.update(connection);
									executeGuiPostUpdate(connection, request, response, dlinterfacetypemapping, dlinterfacetypemappingForm);

									connection.commit();
								}
								catch (Exception e)
								{
									if (connection != null)
										try { connection.rollback(); } catch (SQLException ex) {}

									request.setAttribute("ERROR_ACTION", request.getRequestURI());
									request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
									String message = e.getMessage();
									if (message == null)
										message = "null";
									// Newlines are flattened to spaces so the message displays on
									// one line.
									request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));

									return mapping.findForward("error");
								}

								// Taken from the record after the update, so it reflects an edited
								// id.
								request.setAttribute("Id", "" + dlinterfacetypemapping.getId());

								request.setAttribute("___refreshTree", "true");

								target = "success";

							}
							else
							{
								request.setAttribute("ERROR_ACTION", request.getRequestURI());
								request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
								return mapping.findForward("not-found");
							}
						}
						else
						{
							//The record changed while the user was in edit mode
							//or updating error
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							// The hash mismatch is reported through the error forward, and the
							// stored row is left unchanged.
							request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
							return mapping.findForward("error");
						}
					}
				}
				catch (SQLException e)
				{
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
					//Replacing special characters to avoid the incorrect display on the HTML page
					request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
					target = "error";
				}
				finally
				{
					// Runs on every exit after the try starts, including early returns, so an
					// opened connection is always closed; a failure while closing is ignored.
					try
					{
						//Return the connection to the database pool
						if (connection != null) connection.close();
					}
					catch (Exception e)
					{
					}
				}
				return mapping.findForward(target);
			}
		}

		//If the session is not valid, forward to the null session page
		return mapping.findForward("nullSession");
	}

	/**
	 * Empty hook called after the form values are copied and before update. Anything an override
	 * throws triggers rollback and the error forward.
	 */
	public void executeGuiUpdate(Connection connection, HttpServletRequest request,
			HttpServletResponse response, DL_InterfaceTypeMapping db, DL_InterfaceTypeMappingForm dlinterfacetypemappingForm) throws Exception
	{

	}

	/**
	 * Empty hook called after update and before commit. A failure here still rolls back the row
	 * update.
	 */
	public void executeGuiPostUpdate(Connection connection, HttpServletRequest request,
				HttpServletResponse response, DL_InterfaceTypeMapping db, DL_InterfaceTypeMappingForm dlinterfacetypemappingForm) throws Exception{

	}

}
