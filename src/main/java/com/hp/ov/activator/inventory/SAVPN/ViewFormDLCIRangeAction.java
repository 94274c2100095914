package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.DLCIRange;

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
 * Struts action that loads one DLCI range by its four-part key and puts it in the request for the
 * view page. Every exit picks a forward name; error exits also set ERROR_ACTION and ERROR_MESSAGE,
 * where the message is a resource key rather than text.
 */
public class ViewFormDLCIRangeAction extends Action implements DLCIRangeConstants
{
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response)
		throws IOException, ServletException
	{
    		// A request whose session has no "user" attribute leaves with "nullSession" before any
    		// parameter or database work.
    		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
    			return actionMapping.findForward("nullSession");
    
		String forwardPage = "failure";
		
		// The mapping must bind a DLCIRangeForm, or this cast throws ClassCastException.
		DLCIRangeForm form = (DLCIRangeForm) actionForm;
		
		//Resources contains all the messages from the
		//ApplicationResources.properties file
		getResources(request);

		//get the datasource to get the connection to the db
		String requestDatasource = request.getParameter("datasource");

		// A missing and an empty datasource parameter are handled alike.
		if (requestDatasource == null || requestDatasource.equals(""))
		{
			forwardPage = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
			return actionMapping.findForward(forwardPage);
		}
		
		DataSource datasource = InventoryTreeServlet.getDatasource(requestDatasource);
		
		Connection connection = null;
		if (datasource != null)
		{
			try
			{
				// Opened inside the try so the finally block closes it on every exit, including
				// the early returns below. If this call throws, connection stays null and nothing
				// is closed.
				connection = datasource.getConnection();
				// For each key part, an attribute set earlier in the same request overrides the
				// value the form submitted.
				String dlcirangeid = "";
				
				//first check in the request attributes for Id
				dlcirangeid = (String) request.getAttribute("DLCIRangeID");
				
				//if not in the request, get it from the formbean
				if (dlcirangeid == null || dlcirangeid.equals(""))
				{
					dlcirangeid = form.getDlcirangeid();
				}
				
				String usage = "";
				
				//first check in the request attributes for Id
				usage = (String) request.getAttribute("Usage");
				
				//if not in the request, get it from the formbean
				if (usage == null || usage.equals(""))
				{
					usage = form.getUsage();
				}
				
				String allocation = "";
				
				//first check in the request attributes for Id
				allocation = (String) request.getAttribute("Allocation");
				
				//if not in the request, get it from the formbean
				if (allocation == null || allocation.equals(""))
				{
					allocation = form.getAllocation();
				}
				
				String region = "";
				
				//first check in the request attributes for Id
				region = (String) request.getAttribute("Region");
				
				//if not in the request, get it from the formbean
				if (region == null || region.equals(""))
				{
					region = form.getRegion();
				}
				
				// Parts are joined with "||" in this fixed order, e.g. "R1", "U", "A", "X" give
				// "R1||U||A||X". A part still null after the fallback becomes the text "null" in
				// the key.
				String composite_key_dlcirange = dlcirangeid + "||" + usage + "||" + allocation + "||" + region;
				
				DLCIRange dlcirange = DLCIRange.findByPrimaryKey(connection, composite_key_dlcirange);
				
				if (dlcirange != null)
				{
					dlcirangeid = dlcirange.getDlcirangeid();
					usage = dlcirange.getUsage();
					allocation = dlcirange.getAllocation();
					int startvalue = dlcirange.getStartvalue();
					int endvalue = dlcirange.getEndvalue();
					String description = dlcirange.getDescription();
					region = dlcirange.getRegion();
					
					// Each value is written back unchanged, so the bean in the request holds
					// exactly what was loaded.
					dlcirange.setDlcirangeid(dlcirangeid);
					dlcirange.setUsage(usage);
					dlcirange.setAllocation(allocation);
					dlcirange.setStartvalue(startvalue);
					dlcirange.setEndvalue(endvalue);
					dlcirange.setDescription(description);
					dlcirange.setRegion(region);
					
					
					request.setAttribute("DLCIRange", dlcirange);
					forwardPage = "success";
				}
				else
				{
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
				// Newlines become spaces so the message stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE",
									String.valueOf(e.getMessage()).replace('\n',' '));
				return actionMapping.findForward(forwardPage);
			}
			finally
			{
				try
				{
					// A failure while closing is swallowed so it cannot replace the forward
					// already chosen.
					if (connection != null)
						connection.close();
				}
				catch (Exception ignore) {}
			}
		}
		else
		{
			forwardPage = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			return actionMapping.findForward(forwardPage);
		}
		
		// Only reached after a record was found, so the forward here is "success".
		return actionMapping.findForward(forwardPage);
	}
}
