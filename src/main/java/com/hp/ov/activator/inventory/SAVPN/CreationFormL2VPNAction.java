/*
 * Builds an L2VPN inventory bean from a submitted L2 VPN form and hands it to the next view.
 * execute lets in only sessions with a "user" attribute, runs the parent VPN creation action and
 * then looks up the datasource named by the "datasource" parameter. When it resolves, a connection
 * is opened, the form's service, customer, topology, interface, VLAN, QoS and flag values are
 * copied onto a new L2VPN, and the bean is stored under "L2VPN" in the request and the session.
 * Failures set error attributes on the request and select "failure"; a missing user selects
 * "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2VPN;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action for L2 VPN creation on top of the generic VPN creation action; it keeps no fields,
 * so concurrent requests share nothing through it.
 */
public class CreationFormL2VPNAction extends CreationFormVPNAction implements L2VPNConstants
{

    /**
     * Process the specified HTTP request, and create the corresponding inventory bean.
     * 
     * @param mapping
     *            The ActionMapping used to select this instance
     * @param form
     *            The ActionForm bean for this request (if any)
     * @param request
     *            The HTTP request we are processing
     * @param response
     *            The HTTP response we are creating
     * 
     * @return the "success", "failure" or "nullSession" forward
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException, ParseException
    {
        // getSession() without arguments creates a session when none exists, so the "user"
        // attribute is what decides whether the request is handled.
        if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
        {
            // The parent VPN action runs first; its forward is thrown away, and only this method's
            // forward reaches Struts.
            super.execute(mapping, form, request, response);

            String forward = "failure";
            Connection conn = null;

            try
            {
                /*
                 * Create the form object
                 */
                L2VPNForm l2VPNForm = (L2VPNForm)form;

                // If no form is bound, a new L2VPNForm is used, and the bean takes that form's
                // initial values.
                if (l2VPNForm == null)
                {
                    // Create a new form bean
                    l2VPNForm = new L2VPNForm();
                }

                /*
                 * Read the app resources
                 */
                getResources(request);

                /*
                 * Get a connection to the database
                 */
                String datasourceName = request.getParameter("datasource");

                // Null and empty names both lead to "failure" with
                // "datasource.empty.errorMessage"; conn is still null, so the finally block closes
                // nothing.
                if ((datasourceName == null) || (datasourceName.equals("")))
                {
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                    return mapping.findForward(forward);
                }

                // An unresolved name yields null and the
                // "datasource.not_found_in_session.errorMessage" key in the else branch.
                DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);

                if (datasource != null)
                {
                    // If no connection can be obtained, the SQLException skips bean construction
                    // and is reported through the catch below.
                    conn = datasource.getConnection();

                    String serviceid = l2VPNForm.getServiceid();
                    String customerid = l2VPNForm.getCustomerid();
                    String customer = l2VPNForm.getCustomer();
                    String contactperson = l2VPNForm.getContactperson();
                    String servicename = l2VPNForm.getServicename();
                    String name = l2VPNForm.getName();
                    String initiationdate = l2VPNForm.getInitiationdate();
                    String activationdate = l2VPNForm.getActivationdate();
                    String modificationdate = l2VPNForm.getModificationdate();
                    String state = l2VPNForm.getState();
                    String type = l2VPNForm.getType();
                    String vpntopologytype = l2VPNForm.getVpntopologytype();
                    String interfacetype = l2VPNForm.getInterfacetype();
                    String vlanid = l2VPNForm.getVlanid();
                    String qosprofile_pe = l2VPNForm.getQosprofile_pe();
                    String qosprofile_ce = l2VPNForm.getQosprofile_ce();
                    // fixed is true only when the form string equals "true" in any case; "TRUE"
                    // gives true, while "1", "" or null give false.
                    boolean fixed = new Boolean(l2VPNForm.getFixed()).booleanValue();
                    String comments = l2VPNForm.getComments();

                    // The dates, VLAN id and both QoS profiles are passed through as strings,
                    // without parsing or range checks.
                    L2VPN L2vpnObj = new L2VPN();
                    L2vpnObj.setServiceid(serviceid);
                    L2vpnObj.setCustomerid(customerid);
                    L2vpnObj.setCustomer(customer);
                    L2vpnObj.setContactperson(contactperson);
                    L2vpnObj.setServicename(servicename);
                    L2vpnObj.setName(name);
                    L2vpnObj.setInitiationdate(initiationdate);
                    L2vpnObj.setActivationdate(activationdate);
                    L2vpnObj.setModificationdate(modificationdate);
                    L2vpnObj.setState(state);
                    L2vpnObj.setType(type);
                    L2vpnObj.setVpntopologytype(vpntopologytype);
                    L2vpnObj.setInterfacetype(interfacetype);
                    L2vpnObj.setVlanid(vlanid);
                    L2vpnObj.setQosprofile_pe(qosprofile_pe);
                    L2vpnObj.setQosprofile_ce(qosprofile_ce);
                    L2vpnObj.setFixed(fixed);
                    L2vpnObj.setComments(comments);

                    // Kept in both scopes under "L2VPN"; the session copy remains until the next
                    // L2 VPN creation in that session replaces it.
                    request.setAttribute("L2VPN", L2vpnObj);
                    request.getSession().setAttribute("L2VPN", L2vpnObj);

                    forward = "success";
                }
                else
                {
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                }
            }
            catch (SQLException sqlException)
            {
                // A null driver message is shown as "null", and line breaks are turned into spaces
                // for the error view.
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
            }
            finally
            {
                // Exceptions from close are ignored, so the forward chosen above is always the one
                // returned.
                try
                {
                    if (conn != null)
                        conn.close();
                }
                catch (Exception exception)
                {
                }
            }

            return mapping.findForward(forward);
        }
        
    	// No session or no user in it
		return mapping.findForward("nullSession");
    }
}
