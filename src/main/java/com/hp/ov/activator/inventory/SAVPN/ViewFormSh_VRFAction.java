package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_VRF;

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
 *  Action that loads a Sh_VRF record for the view form.
*/

public class ViewFormSh_VRFAction extends Action implements Sh_VRFConstants {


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
        // Declared before the try so the finally block can close it. It stays null if the
        // datasource checks fail or no connection is obtained.
        Connection Conn = null;
        String datasourceName = null;

        // Case has a user session was created
        if ((request.getSession () != null) &&
            (request.getSession().getAttribute("user") != null)) {

            // Only SQLException is caught. A failed form cast or any other runtime exception
            // passes through the finally block and leaves the method.
            try {

                // The mapping must bind a Sh_VRFForm. Any other type throws ClassCastException,
                // which is not handled below.
                Sh_VRFForm vrfForm = (Sh_VRFForm) form;

                //Create value objects
                Sh_VRF vrf = null;

                getResources(request);

                datasourceName =
                    request.getParameter("datasource");

                // An empty or absent datasource parameter gives "failure" with
                // datasource.empty.errorMessage and never touches the database.
                if ((datasourceName != null) && (!datasourceName.equals ("")))  {

                    datasource = InventoryTreeServlet.getDatasource(datasourceName);

                    if (datasource != null)  {

                        // A connection failure throws SQLException and is reported as
                        // jsp.sql.query.error.
                        Conn = datasource.getConnection();

                        // Key from the request attribute
                        String s_vrfname = (String)
                            request.getAttribute("VRFName");

                        // Fall back to the form value when the request has no key
                        if (s_vrfname == null || s_vrfname.equals("")) {
                        // The non-empty request attribute takes precedence. The form value is used
                        // unchecked as the fallback.
                        s_vrfname = vrfForm.getVrfname();
                        }

                        // Key from the request attribute
                        String s_ne_id = (String)
                            request.getAttribute("NE_ID");

                        // Fall back to the form value when the request has no key
                        if (s_ne_id == null || s_ne_id.equals("")) {
                        // The NE id falls back separately from the VRF name, so the two key parts
                        // may come from different sources.
                        s_ne_id = vrfForm.getNe_id();
                        }

                        // The key is VRF name, "||", NE id, in that order; for example "blue" and
                        // "12" give "blue||12". A null part appears as the text "null".
                        vrf = Sh_VRF.findByPrimaryKey(Conn,s_vrfname + "||" + s_ne_id);


                        // Case request dont return data
                        if (vrf == null) {
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                            forward = "not-found";
                            // Returning here still runs the finally block, so the connection is
                            // closed.
                            return mapping.findForward(forward);
                        } // End if (request dont return data)

                        //Populate
                        String svrfname = vrf.getVrfname();
                        String sne_id = vrf.getNe_id();
                        String srd = vrf.getRd();
                        String smarker = vrf.getMarker();
                        String suploadstatus = vrf.getUploadstatus();
                        String sdbprimarykey = vrf.getDbprimarykey();

                          vrf.setVrfname(svrfname);
                          vrf.setNe_id(sne_id);
                          vrf.setRd(srd);
                          vrf.setMarker(smarker);
                          vrf.setUploadstatus(suploadstatus);
                          vrf.setDbprimarykey(sdbprimarykey);

                        //Set request Attribute to return the bean
                        request.setAttribute("Sh_VRF", vrf);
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
                // Newlines are replaced with spaces so the message is kept as a single line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(exc.getMessage()).replace('\n', ' '));
                forward = "failure";
            } finally {
                try {
                    // Exceptions from close are swallowed so the finally block cannot replace the
                    // forward already chosen or hide an exception still propagating.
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
