package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3VRRP;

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
 * <p>Implementation of <strong>Action</strong> to display the L3VRRP Information</p>
 */
public class ViewFormL3VRRPAction extends Action implements
        L3VRRPConstants {

    /**
     * The <code>execute()</code> method is called by the <code>ActionServlet</code>.
     * Looks up the L3VRRP and puts it into the request.
     *
     * <p>If any error occurs, sets into request ERROR_ACTION AND ERROR_MESSAGE attributes.</p>
     *
     */
    public ActionForward execute( ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
            throws IOException, ServletException {

        // Only a session holding a "user" attribute gets the lookup; otherwise the request is
        // forwarded to "nullSession".
        if ((request.getSession() != null) && (request.getSession().getAttribute("user")) != null) {
            // Extract attributes and parameters

            // Obtain L3VRRP form objects
            L3VRRPForm l3VRRPForm = (L3VRRPForm)form;

      // Default target to success
        String target = "success";
        // Kept outside the try so the finally block can close it. It is still null on the
        // datasource early returns.
        Connection conn = null;
        // Get resources bundle from request
        this.getResources( request);

            try {
                // Obtains datasource name
                String datasource = request.getParameter("datasource");
        // A missing or empty datasource name fails before any connection is opened.
        if (datasource == null || datasource.equals("")) {
          target = "failure";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          return mapping.findForward(target);
        }
        // Accesses the datasource from the application factory
        DataSource ds = InventoryTreeServlet.getDatasource(datasource);
        if (ds == null) {
          target = "failure";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
          return mapping.findForward(target);
        }
        // Opens a connection to the datasource
        conn = ds.getConnection();

        // Get parameters
        String idName = (String) request.getAttribute( "IDName");
        // A request attribute set by a forwarding action takes precedence. The form's id name is
        // used only when that attribute is null or empty.
        if ((idName == null || idName.equals("")))
          idName = l3VRRPForm.getIdname();

                // The id name alone is the primary key.
                L3VRRP l3VRRP = L3VRRP.findByPrimaryKey(conn, idName);

                // A missing row forwards to "not-found"; the finally block still closes the
                // connection.
                if ( l3VRRP == null) {
                    target = "not-found";
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward( target);
                }

        // Read the properties of the stored VRRP entry
        idName = l3VRRP.getIdname();
        boolean vrrp = l3VRRP.getVrrp();

        // Set the values back on the bean
        l3VRRP.setIdname(idName);
        l3VRRP.setVrrp(vrrp);

        // Set in request
        request.setAttribute( "L3VRRP", l3VRRP);

            } catch ( SQLException sqle) {
        // No return, so the method falls through to the final forward with "failure" once the
        // connection is closed.
        target = "failure";
        request.setAttribute ("ERROR_ACTION", request.getRequestURI());
        request.setAttribute ("ERROR_MESSAGE", "jsp.sql.query.error");
        // remove new lines
        request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            } finally {
                // Close errors are ignored so the chosen forward is kept.
                try {
                    // don't forget to close the connection
                    if( conn != null)
                        conn.close();
                } catch( Exception e) {
                    // in case of exception, leave quietly...
                }
            }
        return mapping.findForward (target);
        }
        else {
            return mapping.findForward ("nullSession");
        }
    }
}
