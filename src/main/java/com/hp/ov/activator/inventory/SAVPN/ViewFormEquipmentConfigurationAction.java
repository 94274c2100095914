/*
 * Loads one equipment configuration record, whose key combines an equipment id and a timestamp,
 * and forwards to a view page with it. The execute method checks for a logged-in user, resolves
 * the data source named by the "datasource" parameter and opens a connection. Each key part is
 * taken from its request attribute ("EquipmentID", "TimeStamp") or, if that is missing or empty,
 * from the form, and the two are joined with "||" into the single string passed to
 * findByPrimaryKey. A found record goes out as the "EquipmentConfiguration" request attribute with
 * forward success; every other outcome returns an error forward with ERROR_ACTION and
 * ERROR_MESSAGE set.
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

public class ViewFormEquipmentConfigurationAction extends Action implements EquipmentConfigurationConstants
{
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response)
		throws IOException, ServletException
	{
    		// A session with no "user" attribute is sent to nullSession before any other work.
    		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
    			return actionMapping.findForward("nullSession");
    
		// Only the found-record branch sets success; every error path returns early.
		String forwardPage = "failure";
		
		EquipmentConfigurationForm form = (EquipmentConfigurationForm) actionForm;
		
		//Resources contains all the messages from the
		//ApplicationResources.properties file
		getResources(request);

		//get the datasource to get the connection to the db
		String requestDatasource = request.getParameter("datasource");

		// Null or empty both fail with the datasource.empty message key.
		if (requestDatasource == null || requestDatasource.equals(""))
		{
			forwardPage = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
			return actionMapping.findForward(forwardPage);
		}
		
		// Looks up the data source by name; null leads to the else branch at the end with the
		// not_found_in_session key.
		DataSource datasource = InventoryTreeServlet.getDatasource(requestDatasource);
		
		Connection connection = null;
		if (datasource != null)
		{
			try
			{
				connection = datasource.getConnection();
				String equipmentid = "";
				
				//first check in the request attributes for Id
				equipmentid = (String) request.getAttribute("EquipmentID");
				
				//if not in the request, get it from the formbean
				if (equipmentid == null || equipmentid.equals(""))
				{
					// Taken from the form also when the attribute exists but is empty.
					equipmentid = form.getEquipmentid();
				}
				
				String timestamp = "";
				
				//first check in the request attributes for Id
				timestamp = (String) request.getAttribute("TimeStamp");
				
				//if not in the request, get it from the formbean
				if (timestamp == null || timestamp.equals(""))
				{
					// Resolved the same way as the equipment id, each part on its own, so one part
					// may come from the request and the other from the form.
					timestamp = form.getTimestamp();
				}
				
				// Example: id "R7" and timestamp "T1" give "R7||T1"; a null part is concatenated
				// as the text "null", giving "null||T1".
				String composite_key_equipmentconfiguration = equipmentid + "||" + timestamp;
				
				// A null result means no row matched the joined key.
				EquipmentConfiguration equipmentconfiguration = EquipmentConfiguration.findByPrimaryKey(connection, composite_key_equipmentconfiguration);
				
				if (equipmentconfiguration != null)
				{
					// Each of the nine fields, all strings, is read here and set back to the same
					// value below.
					equipmentid = equipmentconfiguration.getEquipmentid();
					timestamp = equipmentconfiguration.getTimestamp();
					String version = equipmentconfiguration.getVersion();
					String data = equipmentconfiguration.getData();
					String lastaccesstime = equipmentconfiguration.getLastaccesstime();
					String memorytype = equipmentconfiguration.getMemorytype();
					String createdby = equipmentconfiguration.getCreatedby();
					String modifiedby = equipmentconfiguration.getModifiedby();
					String dirtyflag = equipmentconfiguration.getDirtyflag();
					
					equipmentconfiguration.setEquipmentid(equipmentid);
					equipmentconfiguration.setTimestamp(timestamp);
					equipmentconfiguration.setVersion(version);
					equipmentconfiguration.setData(data);
					equipmentconfiguration.setLastaccesstime(lastaccesstime);
					equipmentconfiguration.setMemorytype(memorytype);
					equipmentconfiguration.setCreatedby(createdby);
					equipmentconfiguration.setModifiedby(modifiedby);
					equipmentconfiguration.setDirtyflag(dirtyflag);
					
					
					// The view page reads the record under this attribute name.
					request.setAttribute("EquipmentConfiguration", equipmentconfiguration);
					forwardPage = "success";
				}
				else
				{
					// Separate from failure, so a missing record is shown differently from a query
					// error.
					forwardPage = "not-found";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return actionMapping.findForward(forwardPage);
				}
			}
			catch (SQLException e)
			{
				forwardPage = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// A null message becomes "null" through String.valueOf, and newlines become
				// spaces.
				request.setAttribute("EXCEPTION_MESSAGE",
									String.valueOf(e.getMessage()).replace('\n',' '));
				return actionMapping.findForward(forwardPage);
			}
			finally
			{
				try
				{
					// Runs after every return in the try, so the connection is closed for success,
					// not-found and SQL error; an exception from close is swallowed and does not
					// replace the forward being returned.
					if (connection != null)
						connection.close();
				}
				catch (Exception ignore) {}
			}
		}
		else
		{
			// The named data source was not found, so no connection exists to close.
			forwardPage = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			return actionMapping.findForward(forwardPage);
		}
		
		// Only the success path gets here, so this returns the success forward.
		return actionMapping.findForward(forwardPage);
	}
}
