/*
 * Serves the ISP search form only to logged-in users whose request names a datasource that can
 * actually open a connection. execute walks through the session check, the "datasource" parameter
 * check, the InventoryTreeServlet lookup and getConnection in that order. It stops at the first
 * problem with "nullSession" or "failure", and fills the ERROR_* request attributes for the
 * failure cases. Passing every step sets "success". The finally block closes any opened connection
 * before control leaves.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ISP;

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
 * Checks the requested datasource before showing the ISP search form
 */
public class SearchFormISPAction extends Action implements ISPConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        // getSession() never yields null under the servlet API because it creates a session, so
        // the login test rests on the "user" attribute.
        if ((request.getSession()!=null) && (request.getSession().getAttribute("user")!=null)) {
            // Starts pessimistic and becomes success only after getConnection returns.
            String actionResult = "failure";
            Connection con=null;
            ISP   iSPBean = null;
            // The form must be an ISPForm; a different type throws ClassCastException out of
            // execute.
            try {
                // Extract attributes we will need
                ISPForm                     searchiSPForm    = (ISPForm)form;
                getResources(request);

                String datasource = request.getParameter("datasource");
                // Empty and absent names fail alike; whitespace-only names pass this check.
                if ((datasource == null) || (datasource.equals(""))) {
                    // Report the error using the appropriate attributes
                    actionResult = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                    return (mapping.findForward(actionResult));
                } else {
                    // Look up the named datasource
                    DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                    // A null DataSource means InventoryTreeServlet has no entry under that name.
                    if(ds != null) {
                        con = ds.getConnection();
                        // Create the query object
                        iSPBean = new ISP();
                    } else {
                        // Report the error using the appropriate attributes
                        actionResult = "failure";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        // Distinct key for a named but unregistered datasource.
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

                        return (mapping.findForward(actionResult));
                    }

                }

                actionResult = "success";
            } catch (SQLException sqle) {
                actionResult = "failure";

                // Report the error using the appropriate attributes
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // Null messages become "null" and line breaks become spaces, e.g. "x\ny" is stored
                // as "x y".
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            } finally {
                try {
                    // Guarded because con is null whenever no connection was obtained; close
                    // errors are ignored.
                    if (con != null) {
                        con.close();
                    }
                } catch (Exception e) {
                }
            }
            return (mapping.findForward(actionResult));
        } else {
            return mapping.findForward("nullSession");
        }
    }
}
