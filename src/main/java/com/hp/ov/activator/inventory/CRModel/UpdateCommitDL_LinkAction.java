package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Link;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Update action for DL_Link
 */
public class UpdateCommitDL_LinkAction extends Action implements DL_LinkConstants
{
	/**
	 * Update action for DL_Link
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException, Exception
	{
		//Only update if the user session is valid
		if (request.getSession() != null)
		{
			// Without a "user" session attribute the request goes to the nullSession forward.
			if (request.getSession().getAttribute("user") != null)
			{
				// A new formatter is created per request because SimpleDateFormat is not safe to
				// share. The pattern is dd-MM-yyyy, then HH, the 0-23 hour field.
				SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				String target = "failure";

				Connection connection = null;

				// NNMi_Id is always passed from request not from form
				// because as the key can be changed in the form
				String NNMi_Id = request.getParameter("_pk_");

				// Hash of the record when the edit page loaded it. A mismatch with the stored
				// record rejects the update.
				String current_hashcode = request.getParameter("__HASH_CODE");

				try
				{
					DL_LinkForm dllinkForm = (DL_LinkForm) form;
					getResources(request);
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
						target = "failure";
					}
					else
					{
						connection = ds.getConnection();
						// One transaction covers the update and both hooks.
						connection.setAutoCommit(false);

						// The form's nnmi_id is used only if _pk_ is missing or empty.
						if (NNMi_Id == null || NNMi_Id.equals(""))
							NNMi_Id = dllinkForm.getNnmi_id();

						DL_Link dllink = DL_Link.findByPrimaryKey(connection, NNMi_Id);

						// hash code calculated from the stored record (not the form)
						int old_hashcode = ActivatorUtils.calculateHashValue(dllink);

						// We check record updating and record didn't changed at
						// the same time
						if ( (null == dllink) || (Integer.parseInt(current_hashcode) == old_hashcode)
								|| (Integer.parseInt(current_hashcode) == ActivatorUtils.calculateHashValue(dllink)) )
						{
							if (null != dllink)
							{
								// The key comes from the form and may differ from the _pk_ used to
								// load the record.
								dllink.setNnmi_id(dllinkForm.getNnmi_id());
								dllink.setName(dllinkForm.getName());
								dllink.setNe1_nnmi_id(dllinkForm.getNe1_nnmi_id());
								dllink.setTp1_nnmi_id(dllinkForm.getTp1_nnmi_id());
								dllink.setNe2_nnmi_id(dllinkForm.getNe2_nnmi_id());
								dllink.setTp2_nnmi_id(dllinkForm.getTp2_nnmi_id());
								dllink.setType(dllinkForm.getType());
								dllink.setNnmi_uuid(dllinkForm.getNnmi_uuid());

								// An empty date keeps the stored nnmi_lastupdatedata.
								if (!dllinkForm.getNnmi_lastupdatedata().equals(""))
								{
									try
									{
										dllink.setNnmi_lastupdatedata(formatter.parse(dllinkForm.getNnmi_lastupdatedata()));
									}
									catch (Exception pe)
									{
										request.setAttribute("ERROR_ACTION", request.getRequestURI());
										request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdatedata.error.format");
										// Returns before anything is written, so there is nothing
										// to roll back.
										return mapping.findForward("failure");
									}
								}
								dllink.setStatename(dllinkForm.getStatename());

								try
								{
									// The hooks share the uncommitted connection. Any exception
									// from them or from update rolls the whole change back.
									executeGuiUpdate(connection, request, response, dllink, dllinkForm);
									dllink.update(connection);
									executeGuiPostUpdate(connection, request, response, dllink, dllinkForm);

									connection.commit();
								}
								catch (Exception e)
								{
									// A rollback failure is ignored so the original error is
									// reported.
									if (connection != null)
										try { connection.rollback(); } catch (SQLException ex) {}

									request.setAttribute("ERROR_ACTION", request.getRequestURI());
									request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
									String message = e.getMessage();
									// getMessage() may return null; "null" keeps replace() from
									// failing.
									if (message == null)
										message = "null";
									request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));

									return mapping.findForward("error");
								}

								// Reports the key after the update, which is the form's value.
								request.setAttribute("NNMi_Id", "" + dllink.getNnmi_id());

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
							// When the hashes differ, the record is left untouched.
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
					// Runs on every exit from the try, early returns too, closing any opened
					// connection.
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
	 * Empty hook called inside the transaction before the row is written. A throw from an override
	 * cancels the update.
	 */
	public void executeGuiUpdate(Connection connection, HttpServletRequest request,
			HttpServletResponse response, DL_Link db, DL_LinkForm dllinkForm) throws Exception
	{

	}

	/**
	 * Empty hook called after the row is written, before commit.
	 */
	public void executeGuiPostUpdate(Connection connection, HttpServletRequest request,
				HttpServletResponse response, DL_Link db, DL_LinkForm dllinkForm) throws Exception{

	}

}
