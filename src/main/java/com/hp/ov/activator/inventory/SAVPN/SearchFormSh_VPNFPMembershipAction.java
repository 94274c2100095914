package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_VPNFPMembership;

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
 * This action is used to load the search form for Sh_VPNFPMembership
 *
 */
public class SearchFormSh_VPNFPMembershipAction extends Action implements Sh_VPNFPMembershipConstants {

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
        // A session without a "user" attribute is sent to the nullSession forward before any
        // datasource work starts.
        if(request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }
        // Failure is the default; it becomes success only once a connection has been opened.
        String forward = "failure";

        Connection conn = null;
        Sh_VPNFPMembership inv = null;

        try {
            Sh_VPNFPMembershipForm f = (Sh_VPNFPMembershipForm)form;

            // Get resources
            getResources(request);
            String datasourceName = request.getParameter("datasource");

            // Both a missing and an empty datasource name are rejected. The finally block still
            // runs here, with conn still null.
            if(datasourceName == null || datasourceName.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                forward = "failure";
                return mapping.findForward(forward);
            }

            // Open Connection
            javax.sql.DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);

			// A name that cannot be resolved gets a message key distinct from the empty-name case.
			if(ds == null) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
                return mapping.findForward(forward);
			} else {
				// A SQLException thrown here skips the success assignment and is reported by the
				// catch block.
				conn = ds.getConnection();
	
				inv = new Sh_VPNFPMembership();
				forward = "success";
			}

        } catch (SQLException sqle) {
            forward = "failure";
            // Error message for the main exception page
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // Newlines are turned into spaces so the driver message stays on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
        } finally {
            // Errors on close are swallowed so they cannot override the forward already chosen.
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
