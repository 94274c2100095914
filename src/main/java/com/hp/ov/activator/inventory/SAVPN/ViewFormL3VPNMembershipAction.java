package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3VPNMembership;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Implementation of <strong>Action</strong> to display the L3VPNMembership Information</p>
 */
public class ViewFormL3VPNMembershipAction extends ViewFormVPNMembershipAction implements
        L3VPNMembershipConstants {

    /**
     * The <code>execute()</code> method is called by the <code>ActionServlet</code>.
     * Looks up the L3VPNMembership and puts it into the request.
     *
     * <p>If any error occurs, sets into request ERROR_ACTION AND ERROR_MESSAGE attributes.</p>
     *
     */
    @Override
    public ActionForward execute( ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
            throws IOException, ServletException {

        // Only a session that carries a "user" attribute gets the lookup; any other request is
        // forwarded to "nullSession" without touching the datasource.
        if ((request.getSession() != null) && (request.getSession().getAttribute("user")) != null) {
            // Extract attributes and parameters

            // Obtain L3VPNMembership form objects
            L3VPNMembershipForm l3VPNMembershipForm = (L3VPNMembershipForm)form;

      // Default target to success
        String target = "success";
        // Declared outside the try so the finally block can close it. It stays null until the
        // datasource resolves, so the early returns for a missing datasource skip the close.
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
        String vpnId = (String) request.getAttribute( "VPNId");
        // A value the previous action left as a request attribute wins over the submitted form.
        // The form field is used only when the attribute is null or empty.
        if ((vpnId == null || vpnId.equals("")))
          vpnId = l3VPNMembershipForm.getVpnid();
        String siteId = (String) request.getAttribute( "SiteId");
        if ((siteId == null || siteId.equals("")))
          siteId = l3VPNMembershipForm.getSiteid();

                // The primary key is the two ids joined with "||", for example "V1" and "S2" give
                // "V1||S2". A null id would be joined as the text "null".
                L3VPNMembership l3VPNMembership = L3VPNMembership.findByPrimaryKey(conn, vpnId+ "||" +siteId);

                // A missing row forwards to "not-found", not "failure". The finally block still
                // closes the connection on this return.
                if ( l3VPNMembership == null) {
                    target = "not-found";
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward( target);
                }

        // Read the properties of the stored membership
        String customername = l3VPNMembership.getCustomername();
        // Each property read here is written back to the same bean below, before the bean is
        // exposed to the page.
        String sitename = l3VPNMembership.getSitename();
        String vpnname = l3VPNMembership.getVpnname();
        String joindate = l3VPNMembership.getJoindate();
        String vpnnameid = l3VPNMembership.getVpnnameid();
        String vpnid = l3VPNMembership.getVpnid();
        String connectivitytype = l3VPNMembership.getConnectivitytype();
        String sitenameid = l3VPNMembership.getSitenameid();
        String siteid = l3VPNMembership.getSiteid();

        // Set the values back on the bean
        l3VPNMembership.setCustomername(customername);
        l3VPNMembership.setSitename(sitename);
        l3VPNMembership.setVpnname(vpnname);
        l3VPNMembership.setJoindate(joindate);
        l3VPNMembership.setVpnnameid(vpnnameid);
        l3VPNMembership.setVpnid(vpnid);
        l3VPNMembership.setConnectivitytype(connectivitytype);
        l3VPNMembership.setSitenameid(sitenameid);
        l3VPNMembership.setSiteid(siteid);

        // Set in request
        request.setAttribute( "L3VPNMembership", l3VPNMembership);

            } catch ( SQLException sqle) {
        // No return here, so execution runs the finally block and then forwards to "failure" at
        // the end of the method.
        target = "failure";
        request.setAttribute ("ERROR_ACTION", request.getRequestURI());
        request.setAttribute ("ERROR_MESSAGE", "jsp.sql.query.error");
        // remove new lines
        request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            } finally {
                // A failure while closing is swallowed so it cannot replace the forward already
                // chosen.
                try {
                    // don't forget to close the connection
                    if( conn != null)
                        conn.close();
                } catch( Exception e) {
                    // in case of exception, leave quietly...
                }
            }
        // The target is "success" unless the SQL catch changed it to "failure".
        return mapping.findForward (target);
        }
        else {
            return mapping.findForward ("nullSession");
        }
    }
}
