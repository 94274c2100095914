package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VPN;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Loads a VPN for its view form.
 */
public class ViewFormVPNAction extends ViewFormServiceAction implements VPNConstants

{
    public ViewFormVPNAction()
    {
    }

    /**
     * Select the view form for the VPN
     *
     * @param mapping  The ActionMapping used to select this instance.
     * @param request  The servlet request we are processing.
     * @param response The servlet response we are producing.
     * @return the ActionForward, the mapping for success an error.
     */
    @Override
    public ActionForward execute(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws IOException, ServletException

    {
        // Requests without a "user" attribute in the session go to "nullSession" before the form
        // is cast or any datasource is touched.
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
        {
            return mapping.findForward("nullSession");
        }

        // Extract attributes we will need
        String forward = "failure";
        // Any path that does not reach the success branch ends with "failure" or its own forward.
        // con stays null until a connection is obtained, and the finally block relies on that.
        javax.sql.DataSource ds;
        java.sql.Connection con = null;

        // The mapping must supply a VPNForm. Any other form type makes the cast throw
        // ClassCastException, which is not caught here.
        try
        {
            // VPN get its own form
            VPNForm formBeanVPN = (VPNForm) form;
            // Load the properties for Error Messages
            getResources(request);
            // access the datasource name
            String dataSourceName = request.getParameter("datasource");
            // if datasource name in blank/missing
            if ((dataSourceName == null) || (dataSourceName.equals("")))
            {
                // A null or empty "datasource" parameter returns at once. The finally block still
                // runs but has no connection to close.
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

                // Load the initial form data from request attribute
                String formFieldServiceId = (String) request.getAttribute("ServiceId");
                // A non-empty "ServiceId" request attribute takes precedence over the submitted
                // form field. An empty string counts as missing.
                if ((formFieldServiceId == null) || (formFieldServiceId.equals("")))
                {
                    // load the initial form data from the form bean
                    formFieldServiceId = formBeanVPN.getServiceid();
                }
                // The VPN key is the service id alone, with no separator or second part.
                String pk = formFieldServiceId;
                VPN beanVPN = VPN.findByPrimaryKey(con, pk);

                // Returning from inside the try still runs the finally block, so the connection is
                // closed on the not-found path too.
                if (beanVPN == null) /* Not found */
                {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward("not-found");
                }
                else
                {
                    // From here on the id comes from the stored row, not from the attribute or
                    // form field used for the lookup.
                    formFieldServiceId = beanVPN.getServiceid();
                    // Each getter reads from beanVPN and the matching setter writes the same value
                    // back to it, so the published bean keeps the stored values.
                    String formFieldCustomerId = beanVPN.getCustomerid();
                    String formFieldCustomer = beanVPN.getCustomer();
                    String formFieldContactPerson = beanVPN.getContactperson();
                    String formFieldServiceName = beanVPN.getServicename();
                    String formFieldName = beanVPN.getName();
                    String formFieldInitiationDate = beanVPN.getInitiationdate();
                    String formFieldActivationDate = beanVPN.getActivationdate();
                    String formFieldModificationDate = beanVPN.getModificationdate();
                    String formFieldState = beanVPN.getState();
                    String formFieldType = beanVPN.getType();
                    String formFieldQoSProfile_PE = beanVPN.getQosprofile_pe();
                    String formFieldQoSProfile_CE = beanVPN.getQosprofile_ce();
                    String formFieldVPNTopologyType = beanVPN.getVpntopologytype();
                    String formFieldComments = beanVPN.getComments();

                    // Load the form bean
                    beanVPN.setServiceid(formFieldServiceId);
                    beanVPN.setCustomerid(formFieldCustomerId);
                    beanVPN.setCustomer(formFieldCustomer);
                    beanVPN.setContactperson(formFieldContactPerson);
                    beanVPN.setServicename(formFieldServiceName);
                    beanVPN.setName(formFieldName);
                    beanVPN.setInitiationdate(formFieldInitiationDate);
                    beanVPN.setActivationdate(formFieldActivationDate);
                    beanVPN.setModificationdate(formFieldModificationDate);
                    beanVPN.setState(formFieldState);
                    beanVPN.setType(formFieldType);
                    beanVPN.setQosprofile_pe(formFieldQoSProfile_PE);
                    beanVPN.setQosprofile_ce(formFieldQoSProfile_CE);
                    beanVPN.setVpntopologytype(formFieldVPNTopologyType);
                    beanVPN.setComments(formFieldComments);

                    // The view gets the loaded VPN from the "VPN" request attribute. "success" is
                    // set only after it is stored.
                    request.setAttribute("VPN", beanVPN);

                    forward = "success";
                } // end else
            } // end if ds !=null
            else
            // no datasource in the session
            {
                // Reached when getDatasource returns null for a non-empty name. No connection is
                // opened on this path.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
            }

        } // end try
        catch (SQLException sqle)
        {
            // Any SQLException from getConnection or the lookup lands here. Newlines in the driver
            // message become spaces so EXCEPTION_MESSAGE stays on one line.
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
                // are swallowed so they cannot replace the forward already chosen.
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
