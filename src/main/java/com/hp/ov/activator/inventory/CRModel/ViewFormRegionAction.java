/*
 * Loads a single region for display. After checking for a logged-in "user" in the session, it gets
 * a DataSource from the "datasource" parameter, looks the region up by its name and stores it in
 * the request as "Region". The forward name returned tells the mapping which view to show. On the
 * "not-found" and "failure" paths, an error message key and the request URI are left as request
 * attributes. The connection is used for one query only and is closed in the finally block.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Region;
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

public class ViewFormRegionAction extends Action implements RegionConstants{

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws
        IOException, ServletException {

        if ( (request.getSession() != null) &&
            (request.getSession().getAttribute("user") != null)) {
            // Every later branch assigns this before the shared return.
            String forward = "failure";
            Connection conn = null;
            DataSource dataSource = null;
            try {
                RegionForm fForm = (RegionForm) form;

                getResources(request);
                String datasourceName = request.getParameter("datasource");
                // Both null and "" count as missing. That case skips the connection entirely and
                // returns "failure" directly.
                if (datasourceName!=null && !datasourceName.equals("") ) {
                    dataSource = InventoryTreeServlet.getDatasource( datasourceName );
                } else {
                    forward = "failure";
                    request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                    request.setAttribute( "ERROR_MESSAGE",
                    "datasource.empty.errorMessage" );
                    return mapping.findForward( "failure" );
                }
                // An unknown data source name gives null here, which leads to the
                // "datasource.not_found_in_session.errorMessage" key below.
                if (dataSource != null) {
                    conn = dataSource.getConnection();
                    // Primary key from request attribute, else from form
                    String id = (String) request.getAttribute("Name");
                    // The name works as the primary key. A non-empty request attribute "Name"
                    // overrides the form's name field.
                    if (id == null || id.equals("")) {
						id = fForm.getName();
					}
                    // Do database query
                    Region region = Region.findByPrimaryKey(conn, id);
                    // A null result means no row matched the key. That is reported as "not-found",
                    // separate from a query error.
                    if (region == null) {
                        // forward to not-found if query returned null
                        forward = "not-found";
                        request.setAttribute("ERROR_ACTION",
                                             request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE",
                                             "jsp.sql.notfound.error");

                    } else {
                      // Name and description are read and written back unchanged before the object
                      // is exposed to the view.
                      String newname = region.getName();
                      String newdescription = region.getDescription();
                    region.setName(newname);
                    region.setDescription(newdescription);
                      request.setAttribute("Region", region);
                        forward = "success";
                    }
                } else {
                    forward = "failure";
                    request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                    request.setAttribute( "ERROR_MESSAGE",
                       "datasource.not_found_in_session.errorMessage" );
    }
            } catch (SQLException sqle) {
                // Any SQLException from getConnection or the lookup ends here. The text is kept on
                // one line: a null message becomes "null", and each '\n' becomes a space.
                forward = "failure";
                request.setAttribute("ERROR_ACTION",
                                     request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE",
                                     "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE",
                                     String.valueOf(sqle.getMessage()).replace('\n', ' '));
            } finally {
                try {
                    // Close failures are ignored so that the forward decided above is still
                    // returned.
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
