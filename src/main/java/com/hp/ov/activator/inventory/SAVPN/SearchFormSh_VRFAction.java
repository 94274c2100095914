package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_VRF;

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
 * This action is used to load the search form for Sh_VRF
 *
 */
public class SearchFormSh_VRFAction extends Action implements Sh_VRFConstants {

    /**
     * Execute method is called on a Struts action class to process a request.
     * This action create the Search form.
     *
     * @param mapping ActionMapping
     * @param form ActionForm
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ActionForward An action forward instance
     * @exception IOException,ServletException
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
        // Requests whose session has no "user" attribute go to the nullSession forward before any
        // datasource lookup.
        if(request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        // Failure is the default; only an opened connection turns it into success.
        String forward = "failure";

        Connection conn = null;
        Sh_VRF inv = null;

        try {
            Sh_VRFForm f = (Sh_VRFForm)form;

            // Get resources
            getResources(request);
            String datasourceName = request.getParameter("datasource");

            // Missing and empty names are both rejected. The finally block still runs, with conn
            // still null.
            if(datasourceName == null || datasourceName.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                forward = "failure";
                return mapping.findForward(forward);
            }

            // Open Connection
            javax.sql.DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);

			// A name that does not resolve gets its own message key, distinct from the empty-name
			// case.
			if(ds == null) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
                return mapping.findForward(forward);
			} else {
				// A SQLException thrown here skips the success assignment and is reported by the
				// catch block.
				conn = ds.getConnection();
	
				inv = new Sh_VRF();
				forward = "success";
			}

        } catch (SQLException sqle) {
            forward = "failure";
            // Error message for the main exception page
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // Newlines are replaced with spaces so the driver message stays on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
        } finally {
            // Close errors are swallowed so they cannot override the forward already chosen.
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
            }
        }

        return mapping.findForward(forward);
    } // end of execute
}
