package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3VRRP;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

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
 * Builds the L3VRRP bean for the creation form from the submitted form values and hands it to the
 * page.
 */
public class CreationFormL3VRRPAction extends Action implements L3VRRPConstants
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
            L3VRRPForm a_typeForm = (L3VRRPForm) form;
            // With no form bean, an empty form is used, so the values below come from a new form.
            if (a_typeForm == null) {
                a_typeForm = new L3VRRPForm();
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
                // The connection is not read below. A datasource that cannot connect still ends in
                // "failure" through the SQLException catch.
                connection = datasource.getConnection();
                
                String idname = a_typeForm.getIdname();
                // new Boolean(String) is true only for "true" in any letter case. Null, empty or
                // any other text gives false; for example, "yes" gives false.
                boolean vrrp = new Boolean(a_typeForm.getVrrp()).booleanValue();
                
                L3VRRP a_type = new L3VRRP();
                
                a_type.setIdname(idname);
                a_type.setVrrp(vrrp);
                
                // The same bean goes into the request and the session under one key. The session
                // copy is replaced on each call.
                request.setAttribute("L3VRRP", a_type);
                request.getSession().setAttribute("L3VRRP", a_type);
                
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
