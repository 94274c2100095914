/*
 * Handles a Struts request to show one DL_Interface record. Once the session holds a user, it
 * resolves the datasource named by the "datasource" request parameter and opens a connection. It
 * then finds the record by a key taken from the request attribute "NNMi_Id", or else from the
 * form, and stores the record as the request attribute "DL_Interface". Every outcome is a named
 * forward: "success", "failure", "not-found" or "nullSession", with ERROR_ACTION and ERROR_MESSAGE
 * set on the error paths. The connection is closed in the finally block, which also runs on the
 * early returns inside the try.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Interface;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Forwards to a view for a requested id. This action requires the id to be passed
 * either as the request attribute "NNMi_Id" (e.g. forwarded via the form), or
 * through the form.
 */
public class ViewFormDL_InterfaceAction extends ViewFormDL_TerminationPointAction implements DL_InterfaceConstants
{

	/**
	 * Struts creates the action through this no-argument constructor; the class declares no fields
	 * of its own.
	 */
	public ViewFormDL_InterfaceAction()
	{
	}

	/**
	 * Overrides the inherited execute without calling super, so the parent's handling does not run
	 * for this action; each exit returns a forward looked up by name in the mapping.
	 */
	@Override
	public ActionForward execute(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws IOException, ServletException
	{
		// getSession() creates a session when none exists, so in practice the "user" attribute
		// decides; without it the "nullSession" forward is returned at the end.
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
		{
			// Starts as "failure" and becomes "success" only at the last step of the try, so an
			// SQLException leaves the failure forward in place.
			String forward = "failure";
			String actionRequestURI = request.getRequestURI();
			ActionForward target = null;
			Connection connection = null;

			try {
				DL_InterfaceForm dL_InterfaceForm = (DL_InterfaceForm) form;
				getResources(request);

				//
				// Get the datasource name from the request parameter.

				String datasourceValue = request.getParameter("datasource");

				// A missing or empty parameter returns before any connection is opened, using the
				// forward that is still "failure" and an error message key for the error view.
				if ((datasourceValue == null) || (datasourceValue.equals(""))) {
					request.setAttribute("ERROR_ACTION", actionRequestURI);
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					target = mapping.findForward(forward);
					return target;
				}

				// A null DataSource is reported under its own message key, also through the
				// "failure" forward.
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

				// The attribute takes precedence over the form, and null and "" both fall through;
				// for example, attribute "" with form nnmi_id "42" looks up "42".
				if ((pkeyValue == null) || (pkeyValue.equals(""))) {
					pkeyValue = dL_InterfaceForm.getNnmi_id();
				}

				// A null result means no row for the key; returning "not-found" from inside the
				// try still runs the finally block, so the open connection is closed.
				DL_Interface dL_Interface = DL_Interface.findByPrimaryKey(connection, pkeyValue);
				if (dL_Interface == null) {
					request.setAttribute("ERROR_ACTION", actionRequestURI);
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					target = mapping.findForward("not-found");
					return target;
				}

				String nnmi_idValue = dL_Interface.getNnmi_id();
				String nameValue = dL_Interface.getName();
				String ne_nnmi_idValue = dL_Interface.getNe_nnmi_id();
				String ec_nnmi_idValue = dL_Interface.getEc_nnmi_id();
				String stateValue = dL_Interface.getState();
				String statenameValue = dL_Interface.getStatename();
				String typeValue = dL_Interface.getType();
				String parentifValue = dL_Interface.getParentif();
				String ipaddrValue = dL_Interface.getIpaddr();
				String subtypeValue = dL_Interface.getSubtype();
				String encapsulationValue = dL_Interface.getEncapsulation();
				String descriptionValue = dL_Interface.getDescription();
				String ifindexValue = dL_Interface.getIfindex();
				String activationstateValue = dL_Interface.getActivationstate();
				String usagestateValue = dL_Interface.getUsagestate();
				String vlanidValue = dL_Interface.getVlanid();
				String vlanmodeValue = dL_Interface.getVlanmode();
				String dlciValue = dL_Interface.getDlci();
				String timeslotsValue = dL_Interface.getTimeslots();
				String numberofslotsValue = dL_Interface.getNumberofslots();
				String bandwidthValue = dL_Interface.getBandwidth();
				String lmitypeValue = dL_Interface.getLmitype();
				String intftypeValue = dL_Interface.getIntftype();
				String bundlekeyValue = dL_Interface.getBundlekey();
				String bundleidValue = dL_Interface.getBundleid();
				String nnmi_uuidValue = dL_Interface.getNnmi_uuid();
				Date nnmi_lastupdateValue = dL_Interface.getNnmi_lastupdate_as_date();

				dL_Interface.setNnmi_id( nnmi_idValue);
				dL_Interface.setName( nameValue);
				dL_Interface.setNe_nnmi_id( ne_nnmi_idValue);
				dL_Interface.setEc_nnmi_id( ec_nnmi_idValue);
				dL_Interface.setState( stateValue);
				dL_Interface.setStatename( statenameValue);
				dL_Interface.setType( typeValue);
				dL_Interface.setParentif( parentifValue);
				dL_Interface.setIpaddr( ipaddrValue);
				dL_Interface.setSubtype( subtypeValue);
				dL_Interface.setEncapsulation( encapsulationValue);
				dL_Interface.setDescription( descriptionValue);
				dL_Interface.setIfindex( ifindexValue);
				dL_Interface.setActivationstate( activationstateValue);
				dL_Interface.setUsagestate( usagestateValue);
				dL_Interface.setVlanid( vlanidValue);
				dL_Interface.setVlanmode( vlanmodeValue);
				dL_Interface.setDlci( dlciValue);
				dL_Interface.setTimeslots( timeslotsValue);
				dL_Interface.setNumberofslots( numberofslotsValue);
				dL_Interface.setBandwidth( bandwidthValue);
				dL_Interface.setLmitype( lmitypeValue);
				dL_Interface.setIntftype( intftypeValue);
				dL_Interface.setBundlekey( bundlekeyValue);
				dL_Interface.setBundleid( bundleidValue);
				dL_Interface.setNnmi_uuid( nnmi_uuidValue);
				dL_Interface.setNnmi_lastupdate( nnmi_lastupdateValue);

				// Place the DL_Interface bean in the request scope.
				request.setAttribute("DL_Interface", dL_Interface);

				// Set only after the bean is in request scope, so the success view can rely on the
				// "DL_Interface" attribute.
				forward = "success";

			} catch (SQLException sqle) {
				request.setAttribute("ERROR_ACTION", actionRequestURI);
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// String.valueOf turns a null message into "null", and newlines become spaces so
				// the message stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
			} finally {
				// Close failures are swallowed so that they cannot replace the forward already
				// chosen.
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
