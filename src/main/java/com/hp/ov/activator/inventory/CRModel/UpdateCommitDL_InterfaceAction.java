/*
 * Commits an edited DL_Interface record from a Struts form. The stored row is found by the key
 * posted as _pk_, or by the form's key when that is blank. A hash of the stored row is compared
 * with the __HASH_CODE the edit page sent. The form's fields are then copied onto the row, and it
 * is updated on a non-autocommit connection from the named datasource. The two empty hooks run
 * just before and just after the update in the same transaction, so anything an override does
 * commits or rolls back with the row. Results go back as request attributes plus a forward name:
 * ERROR_* and EXCEPTION_MESSAGE on errors, NNMi_Id and ___refreshTree on success.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Interface;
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

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Update action for DL_Interface
 */
public class UpdateCommitDL_InterfaceAction extends UpdateCommitDL_TerminationPointAction implements DL_InterfaceConstants
{
	/**
	 * Update action for DL_Interface
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException, Exception
	{
		//Only update if the user session is valid
		if (request.getSession() != null)
		{
			// Only a session holding a "user" attribute may commit; without one, control falls
			// through to the nullSession forward at the end.
			if (request.getSession().getAttribute("user") != null)
			{
				// Built per request because SimpleDateFormat keeps mutable parse state. The
				// pattern is day, month, four-digit year, then HH, the 0-23 hour field.
				SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				// Returned only by the unknown-datasource path ("failure"), a SQLException
				// ("error") or a commit ("success"); every other outcome returns its own forward
				// directly.
				String target = "failure";

				Connection connection = null;

				// NNMi_Id is always passed from request not from form
				// because as the key can be changed in the form
				String NNMi_Id = request.getParameter("_pk_");

				// Must parse as an int: if it is null or not numeric, Integer.parseInt throws
				// NumberFormatException, which the SQLException handler does not catch, so it
				// propagates out of execute.
				String current_hashcode = request.getParameter("__HASH_CODE");

				try
				{
					DL_InterfaceForm dlinterfaceForm = (DL_InterfaceForm) form;
					getResources(request);
					// An empty name returns before any connection exists, so the finally block has
					// nothing to close.
					String datasourceName = request.getParameter("datasource");
					//Get the connection from the pool depending on the datasource
					if (null == datasourceName || datasourceName.equals(""))
					{
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
						return mapping.findForward("failure");
					}
					// When no datasource is registered under this name, target is set instead of
					// returning, so the final forward reports "failure".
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
						// With autocommit off, the pre-update hook, the update and the post-update
						// hook form one unit that is either committed or rolled back together.
						connection.setAutoCommit(false);

						if (NNMi_Id == null || NNMi_Id.equals(""))
							NNMi_Id = dlinterfaceForm.getNnmi_id();

						// The lookup uses the pre-edit key, while setNnmi_id below writes the
						// form's key, which may have been edited, so the key itself can change.
						DL_Interface dlinterface = DL_Interface.findByPrimaryKey(connection, NNMi_Id);

						// hash code calculated from the stored record (not the form)
						int old_hashcode = ActivatorUtils.calculateHashValue(dlinterface);

						// We check record updating and record didn't changed at
						// the same time
						if ( (Integer.parseInt(current_hashcode) == old_hashcode)
								|| (Integer.parseInt(current_hashcode) == ActivatorUtils.calculateHashValue(dlinterface)) )
						{
							// A null result means no row exists for that key, and it is reported
							// through the not-found forward.
							if (null != dlinterface)
							{
								dlinterface.setNnmi_id(dlinterfaceForm.getNnmi_id());
								dlinterface.setName(dlinterfaceForm.getName());
								dlinterface.setNe_nnmi_id(dlinterfaceForm.getNe_nnmi_id());
								dlinterface.setEc_nnmi_id(dlinterfaceForm.getEc_nnmi_id());
								dlinterface.setState(dlinterfaceForm.getState());
								dlinterface.setStatename(dlinterfaceForm.getStatename());
								dlinterface.setType(dlinterfaceForm.getType());
								dlinterface.setParentif(dlinterfaceForm.getParentif());
								dlinterface.setIpaddr(dlinterfaceForm.getIpaddr());
								dlinterface.setSubtype(dlinterfaceForm.getSubtype());
								dlinterface.setEncapsulation(dlinterfaceForm.getEncapsulation());
								dlinterface.setDescription(dlinterfaceForm.getDescription());
								dlinterface.setIfindex(dlinterfaceForm.getIfindex());
								dlinterface.setActivationstate(dlinterfaceForm.getActivationstate());
								dlinterface.setUsagestate(dlinterfaceForm.getUsagestate());
								dlinterface.setVlanid(dlinterfaceForm.getVlanid());
								dlinterface.setVlanmode(dlinterfaceForm.getVlanmode());
								dlinterface.setDlci(dlinterfaceForm.getDlci());
								dlinterface.setTimeslots(dlinterfaceForm.getTimeslots());
								dlinterface.setNumberofslots(dlinterfaceForm.getNumberofslots());
								dlinterface.setBandwidth(dlinterfaceForm.getBandwidth());
								dlinterface.setLmitype(dlinterfaceForm.getLmitype());
								dlinterface.setIntftype(dlinterfaceForm.getIntftype());
								dlinterface.setBundlekey(dlinterfaceForm.getBundlekey());
								dlinterface.setBundleid(dlinterfaceForm.getBundleid());
								dlinterface.setNnmi_uuid(dlinterfaceForm.getNnmi_uuid());

								// A blank date keeps the stored value. Otherwise the text must
								// match dd-MM-yyyy HH:mm:ss, and a parse failure returns "failure"
								// before anything is written, so no rollback is needed.
								if (!dlinterfaceForm.getNnmi_lastupdate().equals(""))
								{
									try
									{
										dlinterface.setNnmi_lastupdate(formatter.parse(dlinterfaceForm.getNnmi_lastupdate()));
									}
									catch (Exception pe)
									{
										request.setAttribute("ERROR_ACTION", request.getRequestURI());
										request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdate.error.format");
										return mapping.findForward("failure");
									}
								}

								try
								{
									// All three calls and the commit share one try, so an
									// exception from either hook also undoes the row update.
									executeGuiUpdate(connection, request, response, dlinterface, dlinterfaceForm);
									dlinterface.update(connection);
									executeGuiPostUpdate(connection, request, response, dlinterface, dlinterfaceForm);

									connection.commit();
								}
								catch (Exception e)
								{
									if (connection != null)
										try { connection.rollback(); } catch (SQLException ex) {}

									request.setAttribute("ERROR_ACTION", request.getRequestURI());
									request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
									// A null message becomes the text "null", and newlines become
									// spaces so the message shows on one line.
									String message = e.getMessage();
									if (message == null)
										message = "null";
									request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));

									return mapping.findForward("error");
								}

								// Read back from the record after the update, so it carries the
								// possibly edited key rather than _pk_.
								request.setAttribute("NNMi_Id", "" + dlinterface.getNnmi_id());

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
							// The posted hash differs from the stored row's hash, so nothing is
							// copied or written.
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
					String message = e.getMessage();
					if (message == null)
						message = "null";
					request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
					target = "error";
				}
				finally
				{
					// Runs on every exit from the try, including the early returns, so an opened
					// connection is always closed; a failure while closing is ignored.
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
	 * Empty hook that runs after the form values are copied and before update. An override may
	 * adjust the record or use the connection, and anything it throws rolls back and forwards to
	 * "error".
	 */
	public void executeGuiUpdate(Connection connection, HttpServletRequest request,
			HttpServletResponse response, DL_Interface db, DL_InterfaceForm dlinterfaceForm) throws Exception
	{

	}

	/**
	 * Empty hook that runs after update and before commit on the same connection. An exception
	 * here still rolls back the row update.
	 */
	public void executeGuiPostUpdate(Connection connection, HttpServletRequest request,
				HttpServletResponse response, DL_Interface db, DL_InterfaceForm dlinterfaceForm) throws Exception{

	}

}
