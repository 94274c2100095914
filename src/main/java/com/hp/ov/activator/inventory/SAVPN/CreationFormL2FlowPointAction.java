/*
 * Turns a submitted L2 flow-point form into an L2FlowPoint inventory bean for the next view.
 * execute lets in only sessions that carry a "user" attribute, runs the parent flow-point creation
 * action, and then needs a non-empty "datasource" parameter that names a datasource the inventory
 * tree servlet can resolve. On success it copies the ten form fields onto a new L2FlowPoint and
 * stores it under "L2FlowPoint" in the request and the session. Errors leave ERROR_ACTION,
 * ERROR_MESSAGE and, for SQL failures, EXCEPTION_MESSAGE request attributes for the "failure"
 * view.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2FlowPoint;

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
 * Struts action for L2 flow-point creation, layered on the generic flow-point creation action,
 * with no instance state of its own.
 */
public class CreationFormL2FlowPointAction extends CreationFormFlowPointAction implements L2FlowPointConstants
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
        // Without a "user" session attribute, nothing is built and the "nullSession" forward is
        // returned.
        if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
        {
            // The parent action runs first with the same arguments; its forward is ignored, so
            // only what it writes to the request or session carries over.
            super.execute(mapping, form, request, response);

            String forward = "failure";
            Connection conn = null;

            try
            {
                /*
                 * Create the form object
                 */
                L2FlowPointForm l2FlowPointForm = (L2FlowPointForm)form;

                // A null form is replaced with a new empty L2FlowPointForm, so the bean then holds
                // that form's default values.
                if (l2FlowPointForm == null)
                {
                    // Create a new form bean
                    l2FlowPointForm = new L2FlowPointForm();
                }

                /*
                 * Read the app resources
                 */
                getResources(request);

                /*
                 * Get a connection to the database
                 */
                String datasourceName = request.getParameter("datasource");

                // Both null and "" fail here with the key "datasource.empty.errorMessage"; conn is
                // still null, so the finally block has nothing to close.
                if ((datasourceName == null) || (datasourceName.equals("")))
                {
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                    return mapping.findForward(forward);
                }

                // A name that resolves to null takes the else branch with a different message key,
                // so the view can tell an unknown datasource from a missing parameter.
                DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);

                if (datasource != null)
                {
                    // A failure to connect throws SQLException and leaves the bean unbuilt; the
                    // catch block then reports the driver message.
                    conn = datasource.getConnection();

                    String terminationpointid = l2FlowPointForm.getTerminationpointid();
                    String attachmentid = l2FlowPointForm.getAttachmentid();
                    String qosprofile_in = l2FlowPointForm.getQosprofile_in();
                    String qosprofile_out = l2FlowPointForm.getQosprofile_out();
                    String ratelimit_in = l2FlowPointForm.getRatelimit_in();
                    String ratelimit_out = l2FlowPointForm.getRatelimit_out();
                    String usagemode = l2FlowPointForm.getUsagemode();
                    String connectionid = l2FlowPointForm.getConnectionid();
                    String servicetype = l2FlowPointForm.getServicetype();
                    String facing = l2FlowPointForm.getFacing();
                    
                    // Inbound and outbound QoS profiles and rate limits are passed through as
                    // strings; no numeric check is made on the rate-limit values here.
                    L2FlowPoint flowObj = new L2FlowPoint();
                    flowObj.setTerminationpointid(terminationpointid);
                    flowObj.setAttachmentid(attachmentid);
                    flowObj.setQosprofile_in(qosprofile_in);
                    flowObj.setQosprofile_out(qosprofile_out);
                    flowObj.setRatelimit_in(ratelimit_in);
                    flowObj.setRatelimit_out(ratelimit_out);
                    flowObj.setUsagemode(usagemode);
                    flowObj.setConnectionid(connectionid);
                    flowObj.setServicetype(servicetype);
                    flowObj.setFacing(facing);

                    // Both scopes use the key "L2FlowPoint"; the session entry stays after this
                    // request and is overwritten by the next flow point created in that session.
                    request.setAttribute("L2FlowPoint", flowObj);
                    request.getSession().setAttribute("L2FlowPoint", flowObj);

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
                // The driver message is flattened to one line, and a null message becomes the text
                // "null" rather than causing an error.
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
            }
            finally
            {
                // Any exception from close is ignored, leaving the chosen forward as it was.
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
