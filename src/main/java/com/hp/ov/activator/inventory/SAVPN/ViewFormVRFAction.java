package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VRF;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Loads a VRF for its view form.
 */
public class ViewFormVRFAction extends org.apache.struts.action.Action implements VRFConstants

{
    public ViewFormVRFAction()
    {
    }

    /**
     * Select the view form for the VRF
     *
     * @param mapping  The ActionMapping used to select this instance.
     * @param request  The servlet request we are processing.
     * @param response The servlet response we are producing.
     * @return the ActionForward, the mapping for success an error.
     */
    @Override
    public org.apache.struts.action.ActionForward execute(org.apache.struts.action.ActionMapping mapping,
            org.apache.struts.action.ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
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

        // The mapping must supply a VRFForm. Another form type throws ClassCastException, which is
        // not caught here.
        try
        {
            // VRF get its own form
            VRFForm formBeanVRF = (VRFForm) form;
            // Load the properties for Error Messages
            getResources(request);
            // access the datasource name
            String dataSourceName = request.getParameter("datasource");
            // if datasource name in blank/missing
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

                // Load the initial form data from request attribute
                String formFieldVRFName = (String) request.getAttribute("VRFName");
                // A non-empty "VRFName" or "NE_ID" request attribute wins over the form field. An
                // empty string counts as missing.
                if ((formFieldVRFName == null) || (formFieldVRFName.equals("")))
                {
                    // load the initial form data from the form bean
                    formFieldVRFName = formBeanVRF.getVrfname();
                }
                String formFieldNE_ID = (String) request.getAttribute("NE_ID");
                if ((formFieldNE_ID == null) || (formFieldNE_ID.equals("")))
                {
                    // load the initial form data from the form bean
                    formFieldNE_ID = formBeanVRF.getNe_id();
                }
                // Compound key of VRF name and NE id joined by "||": "VRF_A" and "NE1" give
                // "VRF_A||NE1". If both parts are null, concatenation yields "null||null".
                String pk = formFieldVRFName + "||" + formFieldNE_ID;
                VRF beanVRF = VRF.findByPrimaryKey(con, pk);

                // Returning from inside the try still runs the finally block, so the connection is
                // closed here too.
                if (beanVRF == null) /* Not found */
                {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward("not-found");
                }
                else
                {
                    // Name and NE id are replaced by the stored values. Every field is then
                    // written back unchanged onto the same bean.
                    formFieldVRFName = beanVRF.getVrfname();
                    formFieldNE_ID = beanVRF.getNe_id();
                    String formFieldRD = beanVRF.getRd();
                    String formFieldRD_ASN = beanVRF.getRd_asn();

                    // Load the form bean
                    beanVRF.setVrfname(formFieldVRFName);
                    beanVRF.setNe_id(formFieldNE_ID);
                    beanVRF.setRd(formFieldRD);
                    beanVRF.setRd_asn(formFieldRD_ASN);

                    // Published under "VRF". "success" is set only after the bean is stored.
                    request.setAttribute("VRF", beanVRF);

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
                // Close failures are swallowed so they cannot replace the forward already chosen.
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
