/*
 * Struts action that saves edits to one equipment-configuration record. After the session and
 * datasource checks it loads the record by key and rejects the request when the submitted hash
 * code differs from one computed from the loaded record. It copies every form field onto the
 * record and updates it in one transaction, between the two hook methods. Each outcome is reported
 * through a forward name and request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.EquipmentConfiguration;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitEquipmentConfigurationAction extends Action implements EquipmentConfigurationConstants
{
	public ActionForward execute
	(
		ActionMapping mapping,
		ActionForm    form,
		HttpServletRequest  request,
		HttpServletResponse response
	)
	throws java.io.IOException, javax.servlet.ServletException,
		   java.text.ParseException, Exception
	{
		// Requests without a user in the session go to nullSession before any database work.
		if ( (request.getSession() == null) || (request.getSession().getAttribute("user") == null) )
			return mapping.findForward("nullSession");

		ActionForward actionForward = null;
    
		String     forwardName      = "failure";
		Connection connection       = null;
		DataSource datasource       = null;

		EquipmentConfiguration equipmentConfig = null;
		
		String pk = request.getParameter("_pk_");
		String hashcode = request.getParameter("__HASH_CODE");
		
		try
		{
			EquipmentConfigurationForm equipmentConfigurationForm =
					(EquipmentConfigurationForm) form;
	
			getResources(request);
			
			//  Datasource Name
			String dsName = request.getParameter("datasource");
	
			// A missing datasource name returns failure at once; the finally block then finds no
			// connection to close.
			if ( (dsName == null) || dsName.equals("") )
			{
				forwardName = "failure";
				request.setAttribute("ERROR_ACTION",  request.getRequestURI() );
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward("failure");
			}
	
			// Get Datasource
			datasource = InventoryTreeServlet.getDatasource(dsName);
			// if datasource in session is null, it should'nt be proceed
			if (datasource != null)
			{
				connection = datasource.getConnection();
				
				// Auto-commit is off so that the hooks and the update share one transaction.
				connection.setAutoCommit(false);
				// Without _pk_, the key is the equipment id, two bars, then the timestamp, so id
				// eq7 with timestamp t1 gives eq7||t1.
				if (pk == null || pk.equals(""))
					pk = equipmentConfigurationForm.getEquipmentid() + "||" + equipmentConfigurationForm.getTimestamp();

				equipmentConfig = EquipmentConfiguration.findByPrimaryKey(connection,pk);
	
				// When a record exists, a missing or non-numeric __HASH_CODE makes
				// Integer.parseInt below throw NumberFormatException, which is not caught in this
				// method.
				int codehash1 = ActivatorUtils.calculateHashValue(equipmentConfig);
				int codehash2 = ActivatorUtils.calculateHashValue(equipmentConfig);

				// the record must still match the hash code the edit page was built from
				if (equipmentConfig != null && Integer.parseInt(hashcode) != codehash1 && Integer.parseInt(hashcode) != codehash2)
				{
					request.setAttribute("ERROR_ACTION",  request.getRequestURI() );
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror" );
					return mapping.findForward("error");	
				}

				if (equipmentConfig != null)
				{


					// All nine form fields are copied, including the id and timestamp that make up
					// the key, so the update writes the form's values over the loaded record.
					equipmentConfig.setEquipmentid(equipmentConfigurationForm.getEquipmentid());

					equipmentConfig.setTimestamp(equipmentConfigurationForm.getTimestamp());

					equipmentConfig.setVersion(equipmentConfigurationForm.getVersion());

					equipmentConfig.setData(equipmentConfigurationForm.getData());

					equipmentConfig.setLastaccesstime(equipmentConfigurationForm.getLastaccesstime());

					equipmentConfig.setMemorytype(equipmentConfigurationForm.getMemorytype());

					equipmentConfig.setCreatedby(equipmentConfigurationForm.getCreatedby());

					equipmentConfig.setModifiedby(equipmentConfigurationForm.getModifiedby());

					equipmentConfig.setDirtyflag(equipmentConfigurationForm.getDirtyflag());

					try
					{
						// The first hook, the update, the second hook and then the commit run in
						// this order, so an exception in any step rolls back all of them.
						executeGuiUpdate(connection, request, response, equipmentConfig, equipmentConfigurationForm);
						equipmentConfig.update(connection);
						executeGuiPostUpdate(connection, request, response, equipmentConfig, equipmentConfigurationForm);
						connection.commit();
					}
					catch (Exception e)
					{
						// A failed rollback is ignored. A null message is reported as the text
						// null, and newlines become spaces.
						if ( connection != null )
							try { connection.rollback(); } catch (java.sql.SQLException sqle) { }
	
						request.setAttribute("ERROR_ACTION",  request.getRequestURI() );
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error" );
						String message = e.getMessage();
						if (message == null) message = "null";
						request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n',' ')); 
						return mapping.findForward("error");
					}
	
					// Concatenating with an empty string turns null values into the text null;
					// these attributes identify the saved record to the success forward.
					request.setAttribute("EquipmentID", "" + equipmentConfig.getEquipmentid());
					request.setAttribute("TimeStamp", "" + equipmentConfig.getTimestamp());
					request.setAttribute("___refreshTree", "true");
					forwardName = "success";
				}
				else
				{
					request.setAttribute("ERROR_ACTION",  request.getRequestURI() );
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error" );
					return mapping.findForward("not-found");
				}
			}
			else
			{
				// An unknown datasource leaves forwardName at failure and falls through to the
				// lookup after finally.
				forwardName = "failure";
				request.setAttribute("ERROR_ACTION",  request.getRequestURI() );
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
			}
		}
		catch (java.sql.SQLException e1)
		{
			// These SQLExceptions come from opening the connection, switching auto-commit or the
			// lookup, before any write.
			request.setAttribute("ERROR_ACTION",  request.getRequestURI() );
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error" );
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e1.getMessage()).replace('\n',' ')); 
			forwardName = "error";
		}
		finally
		{
			// Closes the connection on every exit, including the early returns, and ignores close
			// errors.
			try{ if (connection != null) connection.close(); } catch (Exception e) {}
		}

		actionForward = mapping.findForward(forwardName);
		return actionForward;
	}



	/** The following method may be changed by final GUI developer to add additional logic
	 */
	public void executeGuiUpdate
	(
		Connection          conn,
		HttpServletRequest  request,
		HttpServletResponse response,
		EquipmentConfiguration   bean,
		EquipmentConfigurationForm formbean
	)
	throws Exception
	{
		// Called before update on the uncommitted connection; throwing here rolls back and
		// forwards to error.
		return;
	}


	/** The following method may be changed by final GUI developer to add additional logic
	 */
	public void executeGuiPostUpdate
	(
		Connection          conn,
		HttpServletRequest  request,
		HttpServletResponse response,
		EquipmentConfiguration   bean,
		EquipmentConfigurationForm formbean
	)
	throws Exception
	{
		// Called after update and before commit, so its writes on conn join the same transaction.
		return;
	}
}
