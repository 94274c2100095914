package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_VPNMembership;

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
 * This action is used to load the search form for Sh_VPNMembership
 *
 */
public class SearchFormSh_VPNMembershipAction extends Action implements Sh_VPNMembershipConstants {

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
        // A session without a "user" attribute goes straight to the nullSession forward, before
        // any datasource lookup.
        if(request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        // Failure is the default; it changes to success only after a connection has been opened.
        String forward = "failure";

        Connection conn = null;
        Sh_VPNMembership inv = null;

        try {
            Sh_VPNMembershipForm f = (Sh_VPNMembershipForm)form;

            // Get resources
            getResources(request);
            String datasourceName = request.getParameter("datasource");

            // A missing or empty datasource name is rejected. Returning here still runs finally,
            // where conn is still null.
            if(datasourceName == null || datasourceName.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                forward = "failure";
                return mapping.findForward(forward);
            }

            // Open Connection
            javax.sql.DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);

			// An unresolved name is reported with its own message key, separate from the
			// empty-name case.
			if(ds == null) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
                return mapping.findForward(forward);
			} else {
				// If this throws SQLException, success is never assigned and the catch block fills
				// in the error attributes.
				conn = ds.getConnection();
	
				inv = new Sh_VPNMembership();
				forward = "success";
			}

        } catch (SQLException sqle) {
            forward = "failure";
            // Error message for the main exception page
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // Newlines become spaces so the driver message stays on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
        } finally {
            // Close errors are ignored so they cannot replace the chosen forward.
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
