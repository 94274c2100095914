package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VPNMembership;

/**
 * Loads a VPNMembership for its view form.
 */
public class ViewFormVPNMembershipAction extends org.apache.struts.action.Action implements VPNMembershipConstants

{
    public ViewFormVPNMembershipAction()
    {
    }

    /**
     * Select the view form for the VPNMembership
     *
     * @param mapping  The ActionMapping used to select this instance.
     * @param request  The servlet request we are processing.
     * @param response The servlet response we are producing.
     * @return the ActionForward, the mapping for success an error.
     */
    @Override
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
        // forward starts as "failure". con stays null until a connection is obtained, so the
        // finally block closes only what was opened.
        java.sql.Connection con = null;

        // The mapping must supply a VPNMembershipForm. Another form type throws
        // ClassCastException, which is not caught here.
        try
        {
            // get the vpnmembership form
            VPNMembershipForm formBeanVPNMembership = (VPNMembershipForm) form;
            // Load the properties for Error Messages
            getResources(request);
            // access the datasource name from the request
            String dataSourceName = request.getParameter("datasource");
            // check if datasource name is blank/missing
            if ((dataSourceName == null) || (dataSourceName.equals("")))
            {
                // A null or empty "datasource" parameter returns at once. The finally block runs
                // with no connection to close.
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }

            // get the associated datasource
            javax.sql.DataSource ds = InventoryTreeServlet.getDatasource(dataSourceName);
            // check to see if the datasource is found
            if (ds != null)
            {
                // get a connection
                con = ds.getConnection();

                // Load the initial form data...
                String formFieldVpnId = (String) request.getAttribute("VPNId");
                // A non-empty "VPNId" or "SiteId" request attribute wins over the matching form
                // field. An empty string counts as missing.
                if ((formFieldVpnId == null) || (formFieldVpnId.equals("")))
                {
                    formFieldVpnId = formBeanVPNMembership.getVpnid();
                }
                String formFieldSiteId = (String) request.getAttribute("SiteId");
                if ((formFieldSiteId == null) || (formFieldSiteId.equals("")))
                {
                    formFieldSiteId = formBeanVPNMembership.getSiteid();
                }

                // Compound key of VPN id and site id joined by "||": "V1" and "S3" give "V1||S3".
                // If both parts are null, concatenation yields "null||null".
                String pk = formFieldVpnId + "||" + formFieldSiteId;
                VPNMembership beanVPNMembership = VPNMembership.findByPrimaryKey(con, pk);
                // Returning from inside the try still runs the finally block, so the connection is
                // closed here too.
                if (beanVPNMembership == null) /* Not found */
                {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward("not-found");
                }
                else
                {
                    // The six getters and setters below round-trip each value on the same bean, so
                    // the published bean holds the stored row.
                    String formFieldMemberVpnId = beanVPNMembership.getVpnid();
                    String formFieldMemberSiteId = beanVPNMembership.getSiteid();
                    String formFieldMemberSiteName = beanVPNMembership.getSitename();
                    String formFieldMemberVPNName = beanVPNMembership.getVpnname();
                    String formFieldMemberSiteNameId = beanVPNMembership.getSitenameid();
                    String formFieldMemberVPNNameId = beanVPNMembership.getVpnnameid();

                    // Load the form bean
                    beanVPNMembership.setVpnid(formFieldMemberVpnId);
                    beanVPNMembership.setSiteid(formFieldMemberSiteId);
                    beanVPNMembership.setSitename(formFieldMemberSiteName);
                    beanVPNMembership.setVpnname(formFieldMemberVPNName);
                    beanVPNMembership.setSitenameid(formFieldMemberSiteNameId);
                    beanVPNMembership.setVpnnameid(formFieldMemberVPNNameId);

                    // Published under "VPNMembership". "success" is set only after the bean is
                    // stored.
                    request.setAttribute("VPNMembership", beanVPNMembership);

                    forward = "success";
                } // end else
            } // end if ds !=null 
            else
            // no datasource in the session
            {
                // Reached when getDatasource returns null for a non-empty name. No connection is
                // opened.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
            }

        } // end try
        catch (java.sql.SQLException sqle)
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
                // con is null if the datasource was missing or getConnection threw. Close failures
                // are swallowed so they cannot replace the chosen forward.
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
