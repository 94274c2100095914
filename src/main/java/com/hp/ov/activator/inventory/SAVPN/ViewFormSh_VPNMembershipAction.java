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
 *  Action that loads a Sh_VPNMembership record for the view form.
*/

public class ViewFormSh_VPNMembershipAction extends Action implements Sh_VPNMembershipConstants {


     /**
     * Process the specified HTTP request, and create the corresponding HTTP
     * response (or forward to another web component that will create it).
     *
     * @param mapping The ActionMapping used to select this instance
     * @param form The ActionForm bean for this request (if any)
     * @param request The HTTP request we are processing
     * @param response The HTTP response we are creating
     *
     *
     * @exception IOException if an input/output error occurs
     * @exception ServletException if a servlet exception occurs
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
        throws IOException, ServletException {

        // Extract attributes we will need
        String forward = "failure";
        DataSource datasource = null;
        // Declared before the try so the finally block can reach it. It is null whenever no
        // connection was obtained, which the finally block allows for.
        Connection Conn = null;
        String datasourceName = null;

        // Case has a user session was created
        if ((request.getSession () != null) &&
            (request.getSession().getAttribute("user") != null)) {

            // Only SQLException is handled. Other exceptions, such as a failed form cast,
            // propagate after the connection is closed.
            try {

                // The mapping must provide a Sh_VPNMembershipForm. Another form type throws
                // ClassCastException, which is not caught here.
                Sh_VPNMembershipForm vpnmembershipForm = (Sh_VPNMembershipForm) form;

                //Create value objects
                Sh_VPNMembership vpnmembership = null;

                getResources(request);

                datasourceName =
                    request.getParameter("datasource");

                // A null or empty datasource parameter ends in "failure" with
                // datasource.empty.errorMessage and opens no connection.
                if ((datasourceName != null) && (!datasourceName.equals ("")))  {

                    datasource = InventoryTreeServlet.getDatasource(datasourceName);

                    if (datasource != null)  {

                        // If this throws SQLException, the catch below reports it as
                        // jsp.sql.query.error.
                        Conn = datasource.getConnection();

                        // Key from the request attribute
                        String s_vpnid = (String)
                            request.getAttribute("VPNId");

                        // Fall back to the form value when the request has no key
                        if (s_vpnid == null || s_vpnid.equals("")) {
                        // A non-empty request attribute overrides the form. The form's vpn id is
                        // used as the fallback even when it is null or empty.
                        s_vpnid = vpnmembershipForm.getVpnid();
                        }

                        // Key from the request attribute
                        String s_siteid = (String)
                            request.getAttribute("SiteId");

                        // Fall back to the form value when the request has no key
                        if (s_siteid == null || s_siteid.equals("")) {
                        // Each key part falls back independently, so the request may supply one
                        // part and the form the other.
                        s_siteid = vpnmembershipForm.getSiteid();
                        }

                        // The two parts are joined as vpn id, "||", site id; for example "V1" and
                        // "S3" give "V1||S3". Swapping the order gives a different key. A null
                        // part appears as the text "null".
                        vpnmembership = Sh_VPNMembership.findByPrimaryKey(Conn,s_vpnid + "||" + s_siteid);


                        // Case request dont return data
                        if (vpnmembership == null) {
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                            forward = "not-found";
                            // The finally block still runs on this return, so the connection is
                            // closed.
                            return mapping.findForward(forward);
                        } // End if (request dont return data)

                        //Populate
                        String svpnid = vpnmembership.getVpnid();
                        String ssiteid = vpnmembership.getSiteid();
                        String ssitename = vpnmembership.getSitename();
                        String svpnname = vpnmembership.getVpnname();
                        String smarker = vpnmembership.getMarker();
                        String suploadstatus = vpnmembership.getUploadstatus();
                        String sdbprimarykey = vpnmembership.getDbprimarykey();

                          vpnmembership.setVpnid(svpnid);
                          vpnmembership.setSiteid(ssiteid);
                          vpnmembership.setSitename(ssitename);
                          vpnmembership.setVpnname(svpnname);
                          vpnmembership.setMarker(smarker);
                          vpnmembership.setUploadstatus(suploadstatus);
                          vpnmembership.setDbprimarykey(sdbprimarykey);

                        //Set request Attribute to return the bean
                        request.setAttribute("Sh_VPNMembership", vpnmembership);
                        forward = "success";
                    } else {
                      request.setAttribute("ERROR_ACTION", request.getRequestURI());
                      request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                      forward = "failure";
                    }

                } else {
                      request.setAttribute("ERROR_ACTION", request.getRequestURI());
                      request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                      forward = "failure";
                }

            } catch (SQLException exc) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // Newlines are flattened to spaces so the exception text stays on one line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(exc.getMessage()).replace('\n', ' '));
                forward = "failure";
            } finally {
                try {
                    // Close failures are ignored so that the finally block cannot throw and
                    // override the forward or an exception already propagating.
                    if (Conn != null) Conn.close();
                } catch (Exception ex1) {
                    ;
                }
            } // end finally

            // Forward control to the selected URI
            return (mapping.findForward(forward));

        } else {
            // forward control to return null session
            return (mapping.findForward("nullSession"));
        } // end else (user not authenticated)
    } //end execute
} //end Class
