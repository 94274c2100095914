/*
 * Shows one L3 VPN membership, meaning the link between a VPN and a site. After the session check,
 * it resolves a DataSource from the "datasource" request parameter and opens a connection. It
 * builds a composite key from the VPN id and the site id, and loads the row through
 * Sh_L3VPNMembership.findByPrimaryKey. A found row is placed in the request as
 * "Sh_L3VPNMembership" for the "success" forward. Every failure records ERROR_ACTION and
 * ERROR_MESSAGE and picks "failure" or "not-found", and the connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3VPNMembership;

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
 * Extends ViewFormSh_VPNMembershipAction but supplies its own complete execute, which never
 * delegates to the parent.
 */
public class ViewFormSh_L3VPNMembershipAction extends ViewFormSh_VPNMembershipAction implements Sh_L3VPNMembershipConstants {
    /**
     * Returns "nullSession", "not-found", "success" or "failure" depending on where the request
     * stops. Only SQLException is caught; any other exception propagates after finally has closed
     * the connection.
     */
    @Override
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException, ServletException
    {

        // Require a logged-in session
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            // Handled outside the try, so an anonymous request never touches the database.
            return (mapping.findForward("nullSession"));
        }
        // Starts as "failure" so that paths which never reassign it, such as a null DataSource,
        // forward to the failure page.
        String targetAction = "failure";
        Connection con = null;

        try {


            // Cast the form bean
            Sh_L3VPNMembershipForm oForm = (Sh_L3VPNMembershipForm) form;

            getResources(request);

            // Obtains connection from datasource
            String datasource = request.getParameter ("datasource");

            // Returns before a connection is opened, so the finally block has nothing to close.
            if(datasource == null || datasource.equals (""))
            {
                // set the next page
                targetAction = "failure";

                // store the error details for the error page
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return (mapping.findForward (targetAction));
            }

            // A null DataSource falls through to the else branch rather than throwing.
            DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds != null)
            {
                con = ds.getConnection ();


                // Get record iD
                String aux = null;

                // Each key part prefers its request attribute and falls back to the form getter
                // only when the attribute is null or empty; VPNId is resolved first, then SiteId.
                aux = (String) request.getAttribute ( "VPNId");
                if ( (aux == null) || (aux.equals(""))) {
                    aux = oForm.getVpnid ();
                }
                String vpnid = aux;

                aux = (String) request.getAttribute ( "SiteId");
                if ( (aux == null) || (aux.equals(""))) {
                    aux = oForm.getSiteid ();
                }
                String siteid = aux;


                // Look up the existing record
                Sh_L3VPNMembership l3vpnmembership_db = null;

        		// The two parts are joined with "||", so VPN "V1" and site "S7" give the key
        		// "V1||S7"; string concatenation turns a null part into the text "null", as in
        		// "null||S7".
        		l3vpnmembership_db = Sh_L3VPNMembership.findByPrimaryKey(con,vpnid + "||" + siteid);
                // An existing item was not found,
                // so return a failure status
                if (l3vpnmembership_db == null) {
                    // set the next page
                    targetAction = "not-found";

                    // store the error details for the error page
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    // Returning here still runs finally, so the connection is closed.
                    return (mapping.findForward (targetAction));
                }


                // The locals carry an "aux" suffix because vpnid and siteid already hold the
                // lookup key parts; each setter below receives the value its own getter returned.
                String vpnidaux = l3vpnmembership_db.getVpnid();
        		String siteidaux = l3vpnmembership_db.getSiteid();
        		String sitename = l3vpnmembership_db.getSitename();
        		String vpnname = l3vpnmembership_db.getVpnname();
        		String marker = l3vpnmembership_db.getMarker();
        		String uploadstatus = l3vpnmembership_db.getUploadstatus();
        		String dbprimarykey = l3vpnmembership_db.getDbprimarykey();
        		String joindate = l3vpnmembership_db.getJoindate();
        		String customername = l3vpnmembership_db.getCustomername();

                // Copy the values back onto the record
                l3vpnmembership_db.setVpnid(vpnidaux);
                l3vpnmembership_db.setSiteid(siteidaux);
                l3vpnmembership_db.setSitename(sitename);
                l3vpnmembership_db.setVpnname(vpnname);
                l3vpnmembership_db.setMarker(marker);
                l3vpnmembership_db.setUploadstatus(uploadstatus);
                l3vpnmembership_db.setDbprimarykey(dbprimarykey);
                l3vpnmembership_db.setJoindate(joindate);
                l3vpnmembership_db.setCustomername(customername);


                // This is the only place the record enters the request, so the success view is the
                // only one that gets it.
                request.setAttribute ("Sh_L3VPNMembership", l3vpnmembership_db);

                // return a success status
                targetAction = "success";
            }
            else
            {
                // set the next page
                targetAction = "failure";

                // store the error details for the error page
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        }
            // Handle SQL error
        catch (SQLException e) {
            // set the next page
            targetAction = "failure";

            // store the error details for the error page
            request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
            request.setAttribute ("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null message becomes the text "null", and newlines are flattened into spaces so
            // the message stays on one line.
            request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
        }
        finally {
            try {
                // Close failures are caught as Exception and dropped, so they cannot override the
                // chosen forward.
                if (con != null) con.close();
            } // Close failures are ignored
            catch ( Exception e ){}
        }

        // Forward control based on outcome
        return (mapping.findForward (targetAction));

    }
}
