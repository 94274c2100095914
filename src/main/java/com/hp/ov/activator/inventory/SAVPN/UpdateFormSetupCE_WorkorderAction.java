/*
 * Prepares the edit form for one CE setup work order, looked up by service id. It checks for a
 * user in the session, opens a connection from the named datasource, loads the record and lets
 * non-empty form values override the stored service id, name and content. A date formatter built
 * at the start turns the stored creation time into the form's text. The record is put in the
 * request and session, and control goes to a Struts forward named success, failure, not-found or
 * nullSession.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.SetupCE_Workorder;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormSetupCE_WorkorderAction extends Action implements SetupCE_WorkorderConstants {

    @Override()
	public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {

		// Returns nullSession without any database work unless the session holds a "user"
		// attribute.
		if (request.getSession() != null && 
				   request.getSession().getAttribute("user") != null)
		{

		Connection con = null;
        String forward = "failure";
        String pk_value = null;
		// Formats dates as two-digit day, two-digit month and four-digit year joined by hyphens;
		// it is created per call, so no instance is shared between threads.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

		try {
            SetupCE_WorkorderForm update_setupCE_WorkorderForm = (SetupCE_WorkorderForm) form;
			getResources(request);

			String datasourceName = request.getParameter("datasource");
			if (datasourceName == null || datasourceName.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				return (mapping.findForward(forward));
			}

			DataSource dataSource = InventoryTreeServlet.getDatasource(datasourceName);

			if (dataSource != null) {
				// From here on the finally block closes this connection, including on the
				// not-found return.
				con = dataSource.getConnection();;
			

			pk_value = request.getParameter("_pk_");
			if (pk_value == null || pk_value.equals("")) {
					// Falls back to the form's service id only when the _pk_ parameter is absent
					// or empty.
					pk_value = update_setupCE_WorkorderForm.getServiceid();
			}
			SetupCE_Workorder setupCE_Workorder = SetupCE_Workorder.findByPrimaryKey(con, pk_value);

			// This is computed before the not-found check, on whatever the lookup returned.
			request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(setupCE_Workorder)));
			if (setupCE_Workorder == null) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				forward = "not-found";
				return (mapping.findForward(forward));		
			}

			String serviceid = null;
			serviceid = setupCE_Workorder.getServiceid();

			String woname = null;
			woname = setupCE_Workorder.getWoname();

			String wo_content = null;
			wo_content = setupCE_Workorder.getWo_content();

			// Read with the record's date getter, so the value stays a Date until it is formatted
			// for the form.
			Date creationtime = null;
			creationtime = setupCE_Workorder.getCreationtime_as_date();

			    // A non-empty form value wins; a null or empty one, or an exception from its
			    // getter, keeps the stored value.
			    try{
                serviceid = (update_setupCE_WorkorderForm.getServiceid() == null || update_setupCE_WorkorderForm.getServiceid().equals(""))?serviceid:update_setupCE_WorkorderForm.getServiceid();
				}catch(Exception e){}
				try{
                woname = (update_setupCE_WorkorderForm.getWoname() == null || update_setupCE_WorkorderForm.getWoname().equals(""))?woname:update_setupCE_WorkorderForm.getWoname();
				}catch(Exception e){}
				try{
                wo_content = (update_setupCE_WorkorderForm.getWo_content() == null || update_setupCE_WorkorderForm.getWo_content().equals(""))?wo_content:update_setupCE_WorkorderForm.getWo_content();
				}catch(Exception e){}

            setupCE_Workorder.setServiceid(serviceid);
            if (serviceid != null)
				update_setupCE_WorkorderForm.setServiceid("" + serviceid);
			else
				update_setupCE_WorkorderForm.setServiceid(null);

            setupCE_Workorder.setWoname(woname);
            if (woname != null)
				update_setupCE_WorkorderForm.setWoname("" + woname);
			else
				update_setupCE_WorkorderForm.setWoname(null);

            setupCE_Workorder.setWo_content(wo_content);
			// Same null handling as the fields above, written as a conditional.
			update_setupCE_WorkorderForm.setWo_content(wo_content == null ? null : "" + wo_content);

            // Creation time is never read from the form. The stored date is kept, and the form
            // receives it written with sdf, or empty for none; form.jsp shows the item's date as
            // the screens write it.
            setupCE_Workorder.setCreationtime(creationtime);
			update_setupCE_WorkorderForm.setCreationtime(creationtime != null ? sdf.format(creationtime) : "");


            request.setAttribute("SetupCE_Workorder", setupCE_Workorder);
            request.getSession().setAttribute("SetupCE_Workorder",setupCE_Workorder);
						
            forward = "success";
		} else {
		
				// Reached when the datasource name matches no datasource.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
				forward = "failure";
			
			}

		} catch (SQLException e) {
            		request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// A null message is stored as the text "null", and line breaks become spaces.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
	
			forward = "failure";
		} finally {
			try {
				if (con != null)
					con.close();
			} catch (Exception e){

            }
			
		}

			return (mapping.findForward(forward));

		} else { // session is null
			return (mapping.findForward("nullSession"));
		}
    }
}
