package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.LSPConnection;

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
 * <p>Implementation of <strong>Action</strong> to display the LSPConnection Information</p>
 */
public class ViewFormLSPConnectionAction extends Action implements
        LSPConnectionConstants {

    /**
     * The <code>execute()</code> method is called by the <code>ActionServlet</code>.
     * Looks up the LSPConnection and puts it into the request.
     *
     * <p>If any error occurs, sets into request ERROR_ACTION AND ERROR_MESSAGE attributes.</p>
     *
     */
    public ActionForward execute( ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
            throws IOException, ServletException {

        // Only a session holding a "user" attribute continues; otherwise the request is forwarded
        // to "nullSession".
        if ((request.getSession() != null) && (request.getSession().getAttribute("user")) != null) {
            // Extract attributes and parameters

            // Obtain LSPConnection form objects
            LSPConnectionForm lspConnectionForm = (LSPConnectionForm)(Object)form;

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
        String headPE = (String) request.getAttribute( "headPE");
        // For each of the four key parts, a request attribute wins and the form field is used only
        // when that attribute is null or empty. The attribute names differ in case: "headPE",
        // "tailPE", "UsageMode", "VpnId".
        if ((headPE == null || headPE.equals("")))
          headPE = lspConnectionForm.getHeadpe();
        String tailPE = (String) request.getAttribute( "tailPE");
        if ((tailPE == null || tailPE.equals("")))
          tailPE = lspConnectionForm.getTailpe();
        String usageMode = (String) request.getAttribute( "UsageMode");
        if ((usageMode == null || usageMode.equals("")))
          usageMode = lspConnectionForm.getUsagemode();
        String VpnId = (String) request.getAttribute( "VpnId");
        if ((VpnId == null || VpnId.equals("")))
          VpnId = lspConnectionForm.getVpnid();

                // The primary key is the four parts joined with "||" in this order, for example
                // "A||B||C||D". A null part would be joined as the text "null".
                LSPConnection lspConnection = LSPConnection.findByPrimaryKey(conn, headPE+ "||" +tailPE+ "||" +usageMode+ "||" +VpnId);

                // A missing row forwards to "not-found"; the finally block still closes the
                // connection.
                if ( lspConnection == null) {
                    target = "not-found";
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward( target);
                }

        // Read the properties of the stored connection
        headPE = lspConnection.getHeadpe();
        tailPE = lspConnection.getTailpe();
        usageMode = lspConnection.getUsagemode();
        VpnId = lspConnection.getVpnid();

        // Set the values back on the bean
        lspConnection.setHeadpe(headPE);
        lspConnection.setTailpe(tailPE);
        lspConnection.setUsagemode(usageMode);
        lspConnection.setVpnid(VpnId);

        // Set in request
        request.setAttribute( "LSPConnection", lspConnection);

            } catch ( SQLException sqle) {
        // No return, so the method falls through to the final forward with "failure" after the
        // close.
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
