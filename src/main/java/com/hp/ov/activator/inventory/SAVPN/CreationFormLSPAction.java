package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.LSP;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Builds the LSP bean for the creation form from the submitted form values. It also resolves the
 * bandwidth against the database and gives the page its display label and choice list.
 */
public class CreationFormLSPAction extends Action implements LSPConstants
{
    /**
     * Process the specified HTTP request, and create the corresponding HTTP
     * response (or forward to another web component that will create it). Return
     * an <code>ActionForward</code> instance describing where and how control
     * should be forwarded, or null if the response has already been completed.
     *
     * @param mapping The ActionMapping used to select this instance
     * @param form The FormBean specified in the config.xml file for this action
     * @param request The HTTP request we are processing
     * @param response The HTTP response we are creating
     * @throws IOException if an input/output error occurs
     * @throws ServletException if a servlet exception occurs
     * @throws ParseException 
     * @return ActionForward
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {
        // if the user is not in session, forward to the nullSession page
        HttpSession session = request.getSession();
        // Users without a "user" session attribute are sent to "nullSession" before any database
        // work runs.
        if (session == null || session.getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }
             
        // temporary forward, which will be overridden when returning
        String forward = "failure";
        
        // connection that will be used to perform the database checks
        Connection connection = null;
        
        try {
            // get the form
            LSPForm a_typeForm = (LSPForm) form;
            // With no form bean, an empty form is used, so every field copied below is whatever a
            // new form holds.
            if (a_typeForm == null) {
                a_typeForm = new LSPForm();
            }
            
            // get the i18n keys & messages
            getResources(request);
            
            String datasourceId = request.getParameter("datasource");   
            
            // check that the saved datasource is here
            if ((datasourceId == null) || (datasourceId.equals(""))) {
            	// The finally block still runs on this return, but the connection is null, so
            	// nothing is closed.
            	forward = "failure";
            	request.setAttribute("ERROR_ACTION", request.getRequestURI());
            	request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            	return mapping.findForward(forward);
            }
            
            // try to get a DataSource instance bound to the given datasourceId
            DataSource datasource = InventoryTreeServlet.getDatasource(datasourceId);
            
            // get the connection used in below code from the form and the loaded class
            if (datasource != null) {
                // This connection must stay open until the bandwidth lookup below. The finally
                // block closes it only after the whole branch has run.
                connection = datasource.getConnection();
                
                String lspid = a_typeForm.getLspid();
                String tunnelid = a_typeForm.getTunnelid();
                String headpe = a_typeForm.getHeadpe();
                String headpename = a_typeForm.getHeadpename();
                String tailpe = a_typeForm.getTailpe();
                String tailpename = a_typeForm.getTailpename();
                String headip = a_typeForm.getHeadip();
                String tailip = a_typeForm.getTailip();
                String headvpnip = a_typeForm.getHeadvpnip();
                String tailvpnip = a_typeForm.getTailvpnip();
                String bandwidth = a_typeForm.getBandwidth();
                String terminationpointid = a_typeForm.getTerminationpointid();
                String activationstate = a_typeForm.getActivationstate();
                String adminstate = a_typeForm.getAdminstate();
                String activationdate = a_typeForm.getActivationdate();
                String modificationdate = a_typeForm.getModificationdate();
                String lspprofilename = a_typeForm.getLspprofilename();
                String usagemode = a_typeForm.getUsagemode();
                
                LSP a_type = new LSP();
                
                a_type.setLspid(lspid);
                a_type.setTunnelid(tunnelid);
                a_type.setHeadpe(headpe);
                a_type.setHeadpename(headpename);
                a_type.setTailpe(tailpe);
                a_type.setTailpename(tailpename);
                a_type.setHeadip(headip);
                a_type.setTailip(tailip);
                a_type.setHeadvpnip(headvpnip);
                a_type.setTailvpnip(tailvpnip);
                // The lookup uses the open connection. The returned map is read by the keys
                // "value", "label" and "listOfValues"; a SQLException from it forwards to
                // "failure".
                HashMap labelAndValue = LSP.bandwidthListOfValues(connection, bandwidth);
                String value = (String) labelAndValue.get("value");
                String label = (String) labelAndValue.get("label");
                ArrayList listOfValues = (ArrayList) labelAndValue.get("listOfValues");
                
                // The looked-up value replaces the submitted bandwidth in both the bean and the
                // form, so the page and the bean agree.
                a_type.setBandwidth(value);
                a_typeForm.setBandwidth(value);
                // The label is exposed for display and the list for the bandwidth choices on the
                // page.
                request.setAttribute("BandwidthShowValue", label);
                request.setAttribute("BandwidthListOfValues", listOfValues);
                a_type.setTerminationpointid(terminationpointid);
                a_type.setActivationstate(activationstate);
                a_type.setAdminstate(adminstate);
                a_type.setActivationdate(activationdate);
                a_type.setModificationdate(modificationdate);
                a_type.setLspprofilename(lspprofilename);
                a_type.setUsagemode(usagemode);
                
                // The same bean goes into the request and the session under one key. The session
                // copy is replaced on each call.
                request.setAttribute("LSP", a_type);
                request.getSession().setAttribute("LSP", a_type);
                
                // operation can be done
                forward = "success";
            }
            // datasource not found in session
            else {
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        }
        // catch the exception only
        catch (SQLException sqle) {
            // Only SQLException is caught. Other exceptions propagate once the finally block has
            // closed the connection.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // Newlines become spaces so the message stays on one line where it is shown.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            forward = "failure";
        }
        finally {
            // Errors from close are ignored so they cannot override the forward already set.
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return mapping.findForward(forward);
    }
}
