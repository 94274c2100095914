/*
 * Looks up a vendor by name and hands it to a Struts view. It requires a session "user" and a
 * non-empty "datasource" parameter, opens a connection from the named DataSource, and finds the
 * vendor using a name from the request or the form. The result is stored as "Vendor" in the
 * request with a "success" forward. Other cases return "not-found", "failure" or "nullSession",
 * with an error key and the request URI set for the first two. The connection is closed in the
 * finally block.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Vendor;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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

public class ViewFormVendorAction extends Action implements VendorConstants{

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws
        IOException, ServletException {

        if ( (request.getSession() != null) &&
            (request.getSession().getAttribute("user") != null)) {
            // This is overwritten on each path before the shared return below.
            String forward = "failure";
            Connection conn = null;
            DataSource dataSource = null;
            try {
                VendorForm fForm = (VendorForm) form;

                getResources(request);
                String datasourceName = request.getParameter("datasource");
                // Without a data source name, the action returns "failure" at once and never opens
                // a connection.
                if (datasourceName!=null && !datasourceName.equals("") ) {
                    dataSource = InventoryTreeServlet.getDatasource( datasourceName );
                } else {
                    forward = "failure";
                    request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                    request.setAttribute( "ERROR_MESSAGE",
                    "datasource.empty.errorMessage" );
                    return mapping.findForward( "failure" );
                }
                // A name that resolves to no DataSource gives "failure" with a different message
                // key from the empty-parameter case.
                if (dataSource != null) {
                    conn = dataSource.getConnection();
                    // Primary key from request attribute, else from form
                    String id = (String) request.getAttribute("VendorName");
                    // The vendor name is the key. A non-empty "VendorName" request attribute takes
                    // precedence over the form field.
                    if (id == null || id.equals("")) {
						id = fForm.getVendorname();
					}
                    // Do database query
                    Vendor vendor = Vendor.findByPrimaryKey(conn, id);
                    // No row for the name leads to the "not-found" forward. No "Vendor" attribute
                    // is stored then.
                    if (vendor == null) {
                        // forward to not-found if query returned null
                        forward = "not-found";
                        request.setAttribute("ERROR_ACTION",
                                             request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE",
                                             "jsp.sql.notfound.error");

                    } else {
                      // The name is read and set back on the same object, so the vendor keeps the
                      // value found by the query.
                      String newvendorname = vendor.getVendorname();
                    vendor.setVendorname(newvendorname);
                      request.setAttribute("Vendor", vendor);
                        forward = "success";
                    }
                } else {
                    forward = "failure";
                    request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                    request.setAttribute( "ERROR_MESSAGE",
                       "datasource.not_found_in_session.errorMessage" );
    }
            } catch (SQLException sqle) {
                // A database error from either the connection or the lookup is reported here. The
                // message is made single-line, and a null message becomes "null".
                forward = "failure";
                request.setAttribute("ERROR_ACTION",
                                     request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE",
                                     "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE",
                                     String.valueOf(sqle.getMessage()).replace('\n', ' '));
            } finally {
                try {
                    // Closing errors are ignored, so the forward decided above still applies.
                    if (conn != null)
                        conn.close();
            } catch (Exception e) {
            }
            }
          return mapping.findForward(forward);
        } else {
            return mapping.findForward( "nullSession" );
        }
    }
}
