/*
 * Builds an L2AccessFlow inventory bean from a submitted L2 access-flow form and hands it to the
 * next view. The single execute method first checks for a "user" attribute in the session, then
 * runs the parent access-flow creation action. Next it resolves the datasource named by the
 * "datasource" request parameter. When that datasource exists, it opens a connection, copies each
 * form field onto a new L2AccessFlow and stores the bean under "L2AccessFlow" in both the request
 * and the session; the connection is closed in a finally block. Each failure path sets
 * ERROR_ACTION to the request URI and ERROR_MESSAGE to a message key, and the method returns the
 * "success", "failure" or "nullSession" forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2AccessFlow;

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
 * Struts action for creating an L2 access flow, built on the access-flow creation action; it
 * declares no fields, so each request works only with local variables.
 */
public class CreationFormL2AccessFlowAction extends CreationFormAccessFlowAction implements L2AccessFlowConstants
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
        // The no-argument getSession() creates a session when none exists, so in practice entry
        // depends on the "user" attribute; without it the request goes straight to "nullSession"
        // and nothing below runs.
        if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
        {
            // The parent's returned forward is discarded, so it can affect this request only
            // through side effects; the forward computed below decides navigation.
            super.execute(mapping, form, request, response);

            // Defaults to failure, and only the branch that builds the bean switches it to
            // "success".
            String forward = "failure";
            Connection conn = null;

            try
            {
                /*
                 * Create the form object
                 */
                L2AccessFlowForm l2AccessFlowForm = (L2AccessFlowForm)form;

                // With no form bound, a fresh L2AccessFlowForm is used, so the bean is built from
                // that form's initial getter values.
                if (l2AccessFlowForm == null)
                {
                    // Create a new form bean
                    l2AccessFlowForm = new L2AccessFlowForm();
                }

                /*
                 * Read the app resources
                 */
                getResources(request);

                /*
                 * Get a connection to the database
                 */
                String datasourceName = request.getParameter("datasource");

                // A missing parameter and an empty one are both rejected before any lookup; the
                // early return still runs the finally block, where conn is null, so nothing is
                // closed.
                if ((datasourceName == null) || (datasourceName.equals("")))
                {
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                    return mapping.findForward(forward);
                }

                DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);

                if (datasource != null)
                {
                    // getConnection may throw SQLException, which skips building the bean and ends
                    // in the catch below with the forward still "failure".
                    conn = datasource.getConnection();

                    String serviceid = l2AccessFlowForm.getServiceid();
                    String customerid = l2AccessFlowForm.getCustomerid();
                    String customer = l2AccessFlowForm.getCustomer();
                    String servicename = l2AccessFlowForm.getServicename();
                    String name = l2AccessFlowForm.getName();
                    String vpnname = l2AccessFlowForm.getVpnname();
                    String initiationdate = l2AccessFlowForm.getInitiationdate();
                    String activationdate = l2AccessFlowForm.getActivationdate();
                    String modificationdate = l2AccessFlowForm.getModificationdate();
                    String state = l2AccessFlowForm.getState();
                    String type = l2AccessFlowForm.getType();
                    String contactperson = l2AccessFlowForm.getContactperson();
                    String comments = l2AccessFlowForm.getComments();
                    String siteid = l2AccessFlowForm.getSiteid();
                    String vlanid = l2AccessFlowForm.getVlanid();
                    String pe_status = l2AccessFlowForm.getPe_status();
                    String ce_status = l2AccessFlowForm.getCe_status();
                    String accessnw_status = l2AccessFlowForm.getAccessnw_status();
                    String asbr_status = l2AccessFlowForm.getAsbr_status();
                    // new Boolean(String) is true only for "true" in any letter case: "TRUE" gives
                    // true, while "yes", "1", an empty string or null all give false.
                    boolean vlanmapping = new Boolean(l2AccessFlowForm.getVlanmapping()).booleanValue();
                    String interfacetype = l2AccessFlowForm.getInterfacetype();

                    // Form values are copied without change, including the three date fields,
                    // which stay strings here with no parsing or format check.
                    L2AccessFlow flowObj = new L2AccessFlow();
                    flowObj.setServiceid(serviceid);
                    flowObj.setCustomerid(customerid);
                    flowObj.setCustomer(customer);
                    flowObj.setServicename(servicename);
                    flowObj.setName(name);
                    flowObj.setVpnname(vpnname);
                    flowObj.setInitiationdate(initiationdate);
                    flowObj.setActivationdate(activationdate);
                    flowObj.setModificationdate(modificationdate);
                    flowObj.setState(state);
                    flowObj.setType(type);
                    flowObj.setContactperson(contactperson);
                    flowObj.setComments(comments);
                    flowObj.setSiteid(siteid);
                    flowObj.setVlanid(vlanid);
                    flowObj.setPe_status(pe_status);
                    flowObj.setCe_status(ce_status);
                    flowObj.setAccessnw_status(accessnw_status);
                    flowObj.setAsbr_status(asbr_status);
                    flowObj.setVlanmapping(vlanmapping);
                    flowObj.setInterfacetype(interfacetype);

                    // The request copy serves the forwarded view, while the session copy outlives
                    // this request and is overwritten by the next access flow created in the same
                    // session.
                    request.setAttribute("L2AccessFlow", flowObj);
                    request.getSession().setAttribute("L2AccessFlow", flowObj);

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
                // String.valueOf turns a null driver message into the text "null", and newlines
                // become spaces so the message shows on one line.
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
            }
            finally
            {
                // Errors from close are ignored so they cannot replace the forward already chosen
                // or an exception already being thrown.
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
