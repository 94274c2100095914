package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_VPN;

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
 *  Action that loads a Sh_VPN record for the view form.
*/

public class ViewFormSh_VPNAction extends ViewFormSh_ServiceAction implements Sh_VPNConstants {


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
    @Override
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
        throws IOException, ServletException {

        // Extract attributes we will need
        String forward = "failure";
        DataSource datasource = null;
        // Declared before the try so the finally block can close it. It stays null on any path
        // that fails before a connection is opened, and the finally block checks for that.
        Connection Conn = null;
        String datasourceName = null;

        // Case has a user session was created
        if ((request.getSession () != null) &&
            (request.getSession().getAttribute("user") != null)) {

            // Only SQLException is handled here. A runtime exception, such as a failed form cast,
            // leaves the method after the finally block has run.
            try {

                // The mapping must supply a Sh_VPNForm. Any other form type throws
                // ClassCastException, which the catch below does not handle.
                Sh_VPNForm vpnForm = (Sh_VPNForm) form;

                //Create value objects
                Sh_VPN vpn = null;

                getResources(request);

                datasourceName =
                    request.getParameter("datasource");

                // A missing or empty datasource parameter skips the database entirely and ends in
                // "failure" with datasource.empty.errorMessage.
                if ((datasourceName != null) && (!datasourceName.equals ("")))  {

                    datasource = InventoryTreeServlet.getDatasource(datasourceName);

                    if (datasource != null)  {

                        // A failure to obtain a connection throws SQLException and is reported the
                        // same way as a query error, as jsp.sql.query.error.
                        Conn = datasource.getConnection();

                        // Key from the request attribute
                        String s_serviceId = (String)
                            request.getAttribute("ServiceId");

                        // Fall back to the form value when the request has no key
                        if (s_serviceId == null || s_serviceId.equals("")) {
                        // The request attribute wins whenever it is non-empty. The form value is
                        // used as it stands, even if it is itself null or empty.
                        s_serviceId = vpnForm.getServiceid();
                        }

                        // The service id is passed as the whole key, with no other part joined to
                        // it. A null result is treated as no matching row.
                        vpn = Sh_VPN.findByPrimaryKey(Conn,s_serviceId);


                        // Case request dont return data
                        if (vpn == null) {
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                            forward = "not-found";
                            // Returning from inside the try still runs the finally block, so the
                            // connection is also closed on the not-found path.
                            return mapping.findForward(forward);
                        } // End if (request dont return data)

                        //Populate
                        String sserviceid = vpn.getServiceid();
                        String scustomerid = vpn.getCustomerid();
                        String sservicename = vpn.getServicename();
                        String sinitiationdate = vpn.getInitiationdate();
                        String sactivationdate = vpn.getActivationdate();
                        String smodificationdate = vpn.getModificationdate();
                        String sstate = vpn.getState();
                        String stype = vpn.getType();
                        String scontactperson = vpn.getContactperson();
                        String scomments = vpn.getComments();
                        String smarker = vpn.getMarker();
                        String suploadstatus = vpn.getUploadstatus();
                        String sdbprimarykey = vpn.getDbprimarykey();
                        String svpntopologytype = vpn.getVpntopologytype();
                        String sqosprofile_pe = vpn.getQosprofile_pe();
                        String sqosprofile_ce = vpn.getQosprofile_ce();

                          vpn.setServiceid(sserviceid);
                          vpn.setCustomerid(scustomerid);
                          vpn.setServicename(sservicename);
                          vpn.setInitiationdate(sinitiationdate);
                          vpn.setActivationdate(sactivationdate);
                          vpn.setModificationdate(smodificationdate);
                          vpn.setState(sstate);
                          vpn.setType(stype);
                          vpn.setContactperson(scontactperson);
                          vpn.setComments(scomments);
                          vpn.setMarker(smarker);
                          vpn.setUploadstatus(suploadstatus);
                          vpn.setDbprimarykey(sdbprimarykey);
                          vpn.setVpntopologytype(svpntopologytype);
                          vpn.setQosprofile_pe(sqosprofile_pe);
                          vpn.setQosprofile_ce(sqosprofile_ce);

                        //Set request Attribute to return the bean
                        request.setAttribute("Sh_VPN", vpn);
                        forward = "success";
                    } else {
                      // The name was given but did not resolve to a datasource. This case is kept
                      // apart from the empty-name case by its own message key.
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
                // Line breaks in the driver message are turned into spaces, so the attribute
                // carries the message as a single line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(exc.getMessage()).replace('\n', ' '));
                forward = "failure";
            } finally {
                try {
                    // Close errors are swallowed so they cannot replace the forward already chosen
                    // or hide an exception that is still propagating.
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
