package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VPNFPMembership;

import java.sql.SQLException;

/**
 * Loads a VPNFPMembership for its view form.
 */
public class ViewFormVPNFPMembershipAction extends org.apache.struts.action.Action implements VPNFPMembershipConstants

{
    public ViewFormVPNFPMembershipAction()
    {
    }

    /**
     * Select the view form for the VPNFPMembership
     *
     * @param mapping  The ActionMapping used to select this instance.
     * @param request  The servlet request we are processing.
     * @param response The servlet response we are producing.
     * @return the ActionForward, the mapping for success an error.
     */
    public org.apache.struts.action.ActionForward execute(org.apache.struts.action.ActionMapping mapping,
            org.apache.struts.action.ActionForm form,
            javax.servlet.http.HttpServletRequest request,
            javax.servlet.http.HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException

    {
        // Requests without a "user" attribute in the session go to "nullSession" before the form
        // is cast or a datasource is looked up.
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
        {
            return mapping.findForward("nullSession");
        }

        // Extract attributes we will need
        String forward = "failure";
        // forward defaults to "failure". con stays null until a connection is obtained, which the
        // finally block relies on.
        javax.sql.DataSource ds;
        java.sql.Connection con = null;

        // The mapping must supply a VPNFPMembershipForm. Another form type throws
        // ClassCastException, which is not caught here.
        try
        {
            // get the vpnfpmembership form
            VPNFPMembershipForm formBeanVPNFPMembership = (VPNFPMembershipForm) form;
            // Load the properties for Error Messages
            getResources(request);
            // get the datasource
            String dataSourceName = request.getParameter("datasource");
            // check if datasource name is empty
            if ((dataSourceName == null) || (dataSourceName.equals("")))
            {
                // A null or empty "datasource" parameter returns before any connection is opened.
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }

            // get the associate datasource
            ds = InventoryTreeServlet.getDatasource(dataSourceName);
            // check if datasource is found
            if (ds != null)
            {
                // get a connection
                con = ds.getConnection();

                // Load the initial form data...
                String formFieldVpnId = (String) request.getAttribute("VPNId");
                // Each key part prefers a non-empty request attribute and falls back to the form
                // field. An empty string counts as missing.
                if ((formFieldVpnId == null) || (formFieldVpnId.equals("")))
                {
                    // extract the VPNId
                    formFieldVpnId = formBeanVPNFPMembership.getVpnid();
                }
                String formFieldFlowPointId = (String) request.getAttribute("FlowPointId");
                if ((formFieldFlowPointId == null) || (formFieldFlowPointId.equals("")))
                {
                    formFieldFlowPointId = formBeanVPNFPMembership.getFlowpointid();
                }
                // extract the compound pk
                String pk = formFieldVpnId + "||" + formFieldFlowPointId;
                // look up the VPNFPMembership
                VPNFPMembership beanVPNFPMembership = VPNFPMembership.findByPrimaryKey(con, pk);
                // The key built above is the VPN id, "||", then the flow point id: "V1" and "FP2"
                // give "V1||FP2". If both parts are null, concatenation yields "null||null".
                if (beanVPNFPMembership == null) /* Not found */
                {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward("not-found");
                }
                else
                {
                    // Both values are read from the found bean and written back to it unchanged.
                    String formFieldMemberVpnId = beanVPNFPMembership.getVpnid();
                    String formFieldMemberFlowPointId = beanVPNFPMembership.getFlowpointid();

                    beanVPNFPMembership.setVpnid(formFieldMemberVpnId);
                    beanVPNFPMembership.setFlowpointid(formFieldMemberFlowPointId);

                    // Published under "VPNFPMembership". "success" is set only after the bean is
                    // stored.
                    request.setAttribute("VPNFPMembership", beanVPNFPMembership);

                    forward = "success";
                } // end else
            } // end if ds !=null
            else
            // no datasource in the session
            {
                // Reached when getDatasource returns null for a non-empty name.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
            }

        } // end try
        catch (SQLException sqle)
        {
            // Newlines in the driver message become spaces so EXCEPTION_MESSAGE stays on one line.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            forward = "failure";
        } // end catch
        finally
        {
            try
            {
                // Runs after the not-found return as well. Close failures are swallowed so the
                // chosen forward stands.
                if (con != null)
                {
                    con.close();
                }
            }
            catch (Exception ignoreIt)
            {
            }
        }

        // Forward control to the appropriate 'View' page
        return (mapping.findForward(forward));
    }
}
