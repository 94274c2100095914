package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Vendor;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that builds a new Vendor bean from the submitted form and keeps it for the
 * creation page. It writes nothing to the database.
 */
public class CreationFormVendorAction extends Action implements VendorConstants {

    /**
     * Process the specified HTTP request, and create the corresponding HTTP
     * response (or forward to another web component that will create it).
     * Return an <code>ActionForward</code> instance describing where and how
     * control should be forwarded.
     * 
     * @param mapping
     *                The ActionMapping used to select this instance
     * @param form
     *                The optional ActionForm bean for this request (if any)
     * @param request
     *                The HTTP request we are processing
     * @param response
     *                The HTTP response we are creating
     * 
     * @exception IOException
     *                    if an input/output error occurs
     * @exception ServletException
     *                    if a servlet exception occurs
     * @exception ParseException
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {


        // A request with no session or no "user" attribute goes to the "nullSession" forward
        // before any form or datasource handling.
        if ((request.getSession() != null)
                && (request.getSession().getAttribute("user") != null)) {

            // Starts as "failure", so any path that does not reach the success branch forwards
            // there.
            String forwardAction = "failure";
            Connection con = null;

            try {
                VendorForm vendorForm = (VendorForm) form;

                // A missing form bean is replaced by an empty one, so the vendor name read below
                // never dereferences null.
                if (vendorForm == null) {
                    vendorForm = new VendorForm();
                }

                getResources(request);

                // The "datasource" parameter names the datasource to look up. Null and the empty
                // string are both rejected, and the request URI and a message key are stored for
                // the error page.
                String id = request.getParameter("datasource");
                DataSource ds;
                /* Check that the datasource is filled */
                if ((id == null) || (id.equals(""))) { // If datasource is empty
                    forwardAction = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(forwardAction);
                }

                // A null result means the id is unknown. That case forwards to "failure" with its
                // own message key, separate from the empty-id key.
                ds = InventoryTreeServlet.getDatasource(id);

                if (ds != null) { // If the datasource was found
                    con = ds.getConnection();

                    /* Get the bean values */
                     
                    String cvendorname = vendorForm.getVendorname();

                    Vendor vendor = new Vendor();

                    vendor.setVendorname(cvendorname);
                 
                    // The bean is stored under "Vendor" in both the request and the session, so
                    // the next page and later requests in the same session can read it.
                    request.setAttribute("Vendor", vendor);

                    request.getSession().setAttribute("Vendor", vendor);

                    forwardAction = "success";
                        
                } else { // if the datasource was not found
                    forwardAction = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",
                            "datasource.not_found_in_session.errorMessage");
                }
            } catch (SQLException e) {
                forwardAction = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // Newlines in the driver message become spaces before it is stored for display.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
            } finally {
                // Errors on close are swallowed, so they cannot replace the forward already
                // chosen.
                try {
                    if (con != null) {
                        con.close();
                    }
                } catch (Exception e) {
                }
            }

            // Forward control to the selected target
            return (mapping.findForward(forwardAction));
        } else {
            return mapping.findForward("nullSession");
        }
    }
}
