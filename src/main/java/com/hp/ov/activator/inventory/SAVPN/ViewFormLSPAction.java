/*
 * Prepares the request for the LSP view page. After checking that the session holds a user, it
 * resolves a datasource named by the "datasource" parameter, opens a connection and loads one LSP
 * by its id. The request attributes "Aggregated" and "Manual" can skip the lookup and forward
 * straight to success, with only that flag copied back. Otherwise the LSP found is placed in the
 * request under "LSP", together with the bandwidth label and its list of choices. The result is
 * one of the Struts forwards success, failure, not-found or nullSession, and once a connection is
 * opened the finally block closes it on every path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.LSP;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Implementation of <strong>Action</strong> to display the LSP Information</p>
 */
public class ViewFormLSPAction extends Action implements
        LSPConstants {

    /**
     * The <code>execute()</code> method is called by the <code>ActionServlet</code>.
     * Looks up the LSP and puts it into the request.
     *
     * <p>If any error occurs, sets into request ERROR_ACTION AND ERROR_MESSAGE attributes.</p>
     *
     */
    public ActionForward execute( ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
            throws IOException, ServletException {

        // Both a session and a "user" attribute are required; without either, no database work is
        // done and the "nullSession" forward is returned.
        if ((request.getSession() != null) && (request.getSession().getAttribute("user")) != null) {
            // Extract attributes and parameters

            // Obtain LSP form objects
            LSPForm lspForm = (LSPForm)form;

      // Default target to success
        String target = "success";
        // Stays null until a datasource is found, so the finally block closes only a connection
        // that was actually opened.
        Connection conn = null;
        // Get resources bundle from request
        this.getResources( request);

            try {
                // Obtains datasource name
                String datasource = request.getParameter("datasource");
        // A missing or empty name fails early; the return still runs the finally block, where conn
        // is null and nothing is closed.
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
        String aggregated = (String) request.getAttribute( "Aggregated");
        String manual = (String) request.getAttribute( "Manual");
        String lspId = (String) request.getAttribute( "LSPId");
        // The flags are tested in order: Aggregated "true", then Aggregated "modify", then Manual
        // "true". For example, Aggregated="modify" puts "modify" back under "Aggregated" and
        // forwards to success with no LSP attribute; Manual is then not examined.
        if ("true".equals( aggregated))
        {
          request.setAttribute ("Aggregated", "true");
          return mapping.findForward( target);
        }
        else if ("modify".equals( aggregated))
        {
          request.setAttribute ("Aggregated", "modify");
          return mapping.findForward( target);
        }
        else if ("true".equals( manual))
        {
          request.setAttribute ("Manual", "true");
          return mapping.findForward( target);
        }
        else if ((lspId == null || lspId.equals("")))
          lspId = lspForm.getLspid();

                // lspId comes from the request attribute "LSPId" when it is set and non-empty,
                // otherwise from the form's lspid.
                LSP lsp = LSP.findByPrimaryKey(conn, lspId);

                // A missing row forwards to "not-found" with the notfound message key, which keeps
                // it apart from the SQL failure path.
                if ( lsp == null) {
                    target = "not-found";
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward( target);
                }

        // Read the properties of the stored LSP
        lspId = lsp.getLspid();
        // Each property is read here and written back unchanged below, except bandwidth, which is
        // replaced by the value from the list lookup.
        String tunnelId = lsp.getTunnelid();
        String headPEId = lsp.getHeadpe();
        String headPEName = lsp.getHeadpename();
        String tailPEId = lsp.getTailpe();
        String tailPEName = lsp.getTailpename();
        String headIP = lsp.getHeadip();
        String tailIP = lsp.getTailip();
        String headVPNIP = lsp.getHeadvpnip();
        String tailVPNIP = lsp.getTailvpnip();
        String bandwidth = lsp.getBandwidth();
        String terminationPointId = lsp.getTerminationpointid();
        String activationStatus = lsp.getActivationstate();
        String adminState = lsp.getAdminstate();
        String activationDate = lsp.getActivationdate();
        String modificationDate = lsp.getModificationdate();
        String lspProfileName = lsp.getLspprofilename();
        String usageMode = lsp.getUsagemode();

        // Set the values back on the bean
        lsp.setLspid(lspId);
        lsp.setTunnelid(tunnelId);
        lsp.setHeadpe(headPEId);
        lsp.setHeadpename(headPEName);
        lsp.setTailpe(tailPEId);
        lsp.setTailpename(tailPEName);
        lsp.setHeadip(headIP);
        lsp.setTailip(tailIP);
        lsp.setHeadvpnip(headVPNIP);
        lsp.setTailvpnip(tailVPNIP);

                // The returned map supplies three entries. "value" becomes the bandwidth stored on
                // both the bean and the form, "label" is exposed as BandwidthShowValue, and
                // "listOfValues" as BandwidthListOfValues; a missing key casts to null.
                HashMap hmBandwidth = LSP.bandwidthListOfValuesByPrimaryKey(conn, bandwidth);
                bandwidth = (String)hmBandwidth.get("value");
                String bandwidthShowValue = (String)hmBandwidth.get("label");
                ArrayList bandwidthListOfValues = (ArrayList)hmBandwidth.get("listOfValues");
                lsp.setBandwidth(bandwidth);
                lspForm.setBandwidth(bandwidth);
                request.setAttribute("BandwidthShowValue", bandwidthShowValue);
                request.setAttribute("BandwidthListOfValues", bandwidthListOfValues);
            
        lsp.setTerminationpointid(terminationPointId);
        lsp.setActivationstate(activationStatus);
        lsp.setAdminstate(adminState);
        lsp.setActivationdate(activationDate);
        lsp.setModificationdate(modificationDate);
        lsp.setLspprofilename(lspProfileName);
        lsp.setUsagemode(usageMode);

        // Set in request
        request.setAttribute( "LSP", lsp);

            } catch ( SQLException sqle) {
        // Only SQLException is caught here, and the connection is still closed by the finally
        // block. String.valueOf turns a null message into the text "null" before newlines are
        // replaced.
        target = "failure";
        request.setAttribute ("ERROR_ACTION", request.getRequestURI());
        request.setAttribute ("ERROR_MESSAGE", "jsp.sql.query.error");
        // remove new lines
        request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            } finally {
                // Errors from close are swallowed so they cannot replace the forward already
                // chosen.
                try {
                    // don't forget to close the connection
                    if( conn != null)
                        conn.close();
                } catch( Exception e) {
                    // in case of exception, leave quietly...
                }
            }
        // Reached with "success" after a normal lookup, or with "failure" after an SQLException.
        return mapping.findForward (target);
        }
        else {
            return mapping.findForward ("nullSession");
        }
    }
}
