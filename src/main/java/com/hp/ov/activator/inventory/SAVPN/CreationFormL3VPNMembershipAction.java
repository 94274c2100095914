package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3VPNMembership;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Builds the L3VPNMembership bean for the creation form from the submitted form values and hands
 * it to the page. The parent action's processing runs first.
 */
public class CreationFormL3VPNMembershipAction extends CreationFormVPNMembershipAction implements L3VPNMembershipConstants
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
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {
        // if the user is not in session, forward to the nullSession page
        HttpSession session = request.getSession();
        // Users without a "user" session attribute are sent to "nullSession" before the parent
        // action or any database work runs.
        if (session == null || session.getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }
        // The forward this call returns is not kept; where control goes is decided further down in
        // this method.
        super.execute(mapping, form, request, response);
             
        // temporary forward, which will be overridden when returning
        String forward = "failure";
        
        // connection that will be used to perform the database checks
        Connection connection = null;
        
        try {
            // get the form
            L3VPNMembershipForm a_typeForm = (L3VPNMembershipForm) form;
            // With no form bean, an empty form is used, so every field copied below is whatever a
            // new form holds.
            if (a_typeForm == null) {
                a_typeForm = new L3VPNMembershipForm();
            }
            
            // get the i18n keys & messages
            getResources(request);
            
            String datasourceId = request.getParameter("datasource");   
            
            // check that the saved datasource is here
            if ((datasourceId == null) || (datasourceId.equals(""))) {
            	// Returning here still runs the finally block. The connection is still null at
            	// this point, so nothing gets closed.
            	forward = "failure";
            	request.setAttribute("ERROR_ACTION", request.getRequestURI());
            	request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
            	return mapping.findForward(forward);
            }
            
            // try to get a DataSource instance bound to the given datasourceId
            DataSource datasource = InventoryTreeServlet.getDatasource(datasourceId);
            
            // get the connection used in below code from the form and the loaded class
            if (datasource != null) {
                // The connection is not read below. Opening it still routes a datasource that
                // cannot connect, through SQLException, to "failure".
                connection = datasource.getConnection();
                
                String customername = a_typeForm.getCustomername();
                String sitename = a_typeForm.getSitename();
                String vpnname = a_typeForm.getVpnname();
                String joindate = a_typeForm.getJoindate();
                String vpnnameid = a_typeForm.getVpnnameid();
                String vpnid = a_typeForm.getVpnid();
                String connectivitytype = a_typeForm.getConnectivitytype();
                String sitenameid = a_typeForm.getSitenameid();
                String siteid = a_typeForm.getSiteid();
                
                L3VPNMembership a_type = new L3VPNMembership();
                
                a_type.setCustomername(customername);
                a_type.setSitename(sitename);
                a_type.setVpnname(vpnname);
                a_type.setJoindate(joindate);
                a_type.setVpnnameid(vpnnameid);
                a_type.setVpnid(vpnid);
                a_type.setConnectivitytype(connectivitytype);
                a_type.setSitenameid(sitenameid);
                a_type.setSiteid(siteid);
                
                // The same bean is stored under the same key in the request and the session. The
                // session copy outlives this request and is replaced on each call.
                request.setAttribute("L3VPNMembership", a_type);
                request.getSession().setAttribute("L3VPNMembership", a_type);
                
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
            // Only SQLException is caught. Any other exception leaves the method after the finally
            // block has closed the connection.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // Newlines become spaces so the message stays on one line where it is shown.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            forward = "failure";
        }
        finally {
            // A failing close is ignored so it cannot replace the forward already chosen.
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
