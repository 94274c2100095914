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
 *  Action that loads a Sh_VPNFPMembership record for the view form.
*/

public class ViewFormSh_VPNFPMembershipAction extends Action implements Sh_VPNFPMembershipConstants {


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
        // Declared before the try so the finally block can close it. It remains null when the
        // datasource checks fail or getConnection throws.
        Connection Conn = null;
        String datasourceName = null;

        // Case has a user session was created
        if ((request.getSession () != null) &&
            (request.getSession().getAttribute("user") != null)) {

            // Only SQLException is caught. A ClassCastException from the form cast still passes
            // through the finally block before leaving.
            try {

                // The mapping must bind a Sh_VPNFPMembershipForm, or this cast throws outside the
                // handled exception type.
                Sh_VPNFPMembershipForm vpnfpmembershipForm = (Sh_VPNFPMembershipForm) form;

                //Create value objects
                Sh_VPNFPMembership vpnfpmembership = null;

                getResources(request);

                datasourceName =
                    request.getParameter("datasource");

                // A null or empty datasource name never reaches the lookup and yields "failure"
                // with datasource.empty.errorMessage.
                if ((datasourceName != null) && (!datasourceName.equals ("")))  {

                    datasource = InventoryTreeServlet.getDatasource(datasourceName);

                    if (datasource != null)  {

                        // A connection failure surfaces as SQLException and ends up in the catch
                        // below as jsp.sql.query.error.
                        Conn = datasource.getConnection();

                        // Key from the request attribute
                        String s_vpnid = (String)
                            request.getAttribute("VPNId");

                        // Fall back to the form value when the request has no key
                        if (s_vpnid == null || s_vpnid.equals("")) {
                        // The non-empty request attribute takes precedence. The form's vpn id is
                        // taken unchecked as the fallback.
                        s_vpnid = vpnfpmembershipForm.getVpnid();
                        }

                        // Key from the request attribute
                        String s_flowpointid = (String)
                            request.getAttribute("FlowPointId");

                        // Fall back to the form value when the request has no key
                        if (s_flowpointid == null || s_flowpointid.equals("")) {
                        // The flow point id is resolved on its own, so one key part may come from
                        // the request and the other from the form.
                        s_flowpointid = vpnfpmembershipForm.getFlowpointid();
                        }

                        // The key is vpn id, then "||", then flow point id; for example "V1" and
                        // "FP7" give "V1||FP7". The order of the parts must stay as shown. A null
                        // part becomes the text "null" through string concatenation.
                        vpnfpmembership = Sh_VPNFPMembership.findByPrimaryKey(Conn,s_vpnid + "||" + s_flowpointid);


                        // Case request dont return data
                        if (vpnfpmembership == null) {
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                            forward = "not-found";
                            // The early return still runs the finally block, which closes the
                            // connection.
                            return mapping.findForward(forward);
                        } // End if (request dont return data)

                        //Populate
                        String svpnid = vpnfpmembership.getVpnid();
                        String sflowpointid = vpnfpmembership.getFlowpointid();
                        String smarker = vpnfpmembership.getMarker();
                        String suploadstatus = vpnfpmembership.getUploadstatus();
                        String sdbprimarykey = vpnfpmembership.getDbprimarykey();

                          vpnfpmembership.setVpnid(svpnid);
                          vpnfpmembership.setFlowpointid(sflowpointid);
                          vpnfpmembership.setMarker(smarker);
                          vpnfpmembership.setUploadstatus(suploadstatus);
                          vpnfpmembership.setDbprimarykey(sdbprimarykey);

                        //Set request Attribute to return the bean
                        request.setAttribute("Sh_VPNFPMembership", vpnfpmembership);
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
                // Newlines are replaced with spaces so the message is stored as one line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(exc.getMessage()).replace('\n', ' '));
                forward = "failure";
            } finally {
                try {
                    // Any exception from close is ignored so the finally block never throws over
                    // the chosen forward or an exception in flight.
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
