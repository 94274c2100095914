/*
 * Reads one SchSettings entry, a key with its value, and exposes it to the view as the request
 * attribute "SchSettings". The request must come from a session holding a "user" attribute. The
 * datasource named by the "datasource" parameter is resolved through InventoryTreeServlet and a
 * connection is opened from it. The lookup key is the "key" request attribute, or the form's key
 * when that attribute is absent or empty. Errors the action handles record ERROR_ACTION and
 * ERROR_MESSAGE on the request and select "failure" or "not-found", and the finally block closes
 * the connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.SchSettings;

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
 * Action to view a form of SchSettings.
 * This class is used by Struts.
 */

public class ViewFormSchSettingsAction extends Action
	implements SchSettingsConstants {		

	/**
	 *
	 * Retrieve the SchSettings to be viewed.
	 * If the datasource is null or an empty string, divert the page to the
	 * generic failure error message form.
	 *
	 */
	public ActionForward execute(ActionMapping mapping,
			ActionForm form, 
			HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {

		// This check happens before the form is cast, so unauthenticated requests never reach the
		// database.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession");

		ActionForward forward = null;
		Connection con = null;
   		// Left as "failure" unless the record is found, covering both the unresolved-datasource
   		// branch and the SQLException handler.
   		String forwardKey = "failure";
		try {
			// Extract attributes we will need
			SchSettingsForm schsettingsForm = (SchSettingsForm) form;
			getResources(request);

			// Identify the datasource
			String ds = request.getParameter("datasource");
            if (ds == null || ds.equals("")) {
                String errorMessage = "datasource.empty.errorMessage";
    		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
    			request.setAttribute("ERROR_MESSAGE",errorMessage);
    			forward = mapping.findForward("failure");
                return forward;

            }
            // Connect to database
			DataSource dsObj = InventoryTreeServlet.getDatasource(ds);
			if (dsObj != null) {
				con = dsObj.getConnection();
				// Identify the resource to be viewed
				String primarykeyvalue = (String) request.getAttribute("key");
				// An empty string counts as no key, so the form's getKey() is used in that case
				// too.
				if (primarykeyvalue == null || primarykeyvalue.equals("")){
					primarykeyvalue = schsettingsForm.getKey();
				}
				SchSettings schsettings = SchSettings.findByPrimaryKey(con, primarykeyvalue);
				// A null result from findByPrimaryKey means no row has this key; the request then
				// goes to the "not-found" forward.
				if (schsettings == null) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					forward = mapping.findForward("not-found");
                    return forward;

				}
				
				// The key and value are read from the loaded entry and written back through their
				// setters before the entry is put on the request.
				String viewkey = schsettings.getKey();
				String viewvalue = schsettings.getValue();
                
                schsettings.setKey(viewkey);
                schsettings.setValue(viewvalue);
                
				request.setAttribute("SchSettings", schsettings);
				forwardKey = "success";
			} else {
				String errorMessage = "datasource.not_found_in_session.errorMessage";
	    		request.setAttribute("ERROR_ACTION", request.getRequestURI());
    			request.setAttribute("ERROR_MESSAGE",errorMessage);
				forwardKey = "failure";
			}

		}
		catch (SQLException e) {
    		request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf keeps a null message from being stored as null, and replacing
			// newlines with spaces keeps the text on one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
			forwardKey = "failure";
		}
		finally {
			// Close errors are swallowed here so that the forward already decided on still takes
			// effect.
			try { if (con != null) con.close(); } catch (Exception ex) {};
		}


		// Forward control to the specified URI
		return mapping.findForward(forwardKey);
	}

}
