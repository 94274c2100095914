package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Site;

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
 * This action is used to load the search form for Site
 *
 */
public class SearchFormSiteAction extends Action implements SiteConstants {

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
        // A session lacking a "user" attribute is sent to the nullSession forward before any
        // datasource work.
        if(request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        // Failure is the default; it becomes success only once a connection is open.
        String forward = "failure";

        Connection conn = null;
        Site inv = null;

        try {
            SiteForm f = (SiteForm)form;

            // Get resources
            getResources(request);
            String datasourceName = request.getParameter("datasource");

            // A missing or empty datasource name is rejected. The finally block still runs, and
            // conn is still null there.
            if(datasourceName == null || datasourceName.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                forward = "failure";
                return mapping.findForward(forward);
            }

            // Open Connection
            javax.sql.DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);

			// An unresolved name is given its own message key, separate from the empty-name case.
			if(ds == null) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
                return mapping.findForward(forward);
			} else {
				// If opening fails, the catch block reports the SQLException and success is never
				// set.
				conn = ds.getConnection();
	
				inv = new Site();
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
