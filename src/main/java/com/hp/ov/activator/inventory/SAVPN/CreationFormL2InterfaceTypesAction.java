/*
 * Creates an L2InterfaceTypes bean holding only a type and a description taken from the submitted
 * form. execute requires a "user" session attribute and a non-empty "datasource" parameter that
 * resolves to a datasource. It then opens and closes a connection around building the bean and
 * stores the bean under "L2InterfaceTypes" in the request and the session. Every outcome maps to
 * the "success", "failure" or "nullSession" forward, with error keys left in request attributes on
 * failure.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2InterfaceTypes;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Unlike the other creation actions in this package, this one extends the Struts Action class
 * directly, so there is no parent creation step to run before the bean is built.
 */
public class CreationFormL2InterfaceTypesAction extends Action implements L2InterfaceTypesConstants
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
        // Requests from sessions without a "user" attribute go to "nullSession" before any form or
        // datasource handling.
        if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
        {
            // Stays "failure" unless the bean is built and stored.
            String forward = "failure";
            Connection conn = null;

            try
            {
                /*
                 * Create the form object
                 */
                L2InterfaceTypesForm l2InterfaceTypesForm = (L2InterfaceTypesForm)form;

                // A missing form falls back to a new L2InterfaceTypesForm, whose getters then
                // supply the type and description.
                if (l2InterfaceTypesForm == null)
                {
                    // Create a new form bean
                    l2InterfaceTypesForm = new L2InterfaceTypesForm();
                }

                /*
                 * Read the app resources
                 */
                getResources(request);

                /*
                 * Get a connection to the database
                 */
                String datasourceName = request.getParameter("datasource");

                // Rejects a null or empty datasource name at once; the finally block still runs
                // but has no connection to close.
                if ((datasourceName == null) || (datasourceName.equals("")))
                {
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                    return mapping.findForward(forward);
                }

                // Resolved by name through the inventory tree servlet; a null result leads to the
                // "datasource.not_found_in_session.errorMessage" key.
                DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);

                if (datasource != null)
                {
                    // If the connection cannot be obtained, the SQLException skips the bean and
                    // the catch records the failure details.
                    conn = datasource.getConnection();

                    String type = l2InterfaceTypesForm.getType();
                    String description = l2InterfaceTypesForm.getDescription();
                    

                   
                    // Only two values are carried across, and neither is checked for null or empty
                    // before being set.
                    L2InterfaceTypes flowObj = new L2InterfaceTypes();
                    flowObj.setType(type);
                    flowObj.setDescription(description);

                    // Saved under the same key in the request and the session, so a later request
                    // in the same session can still read the last interface type created.
                    request.setAttribute("L2InterfaceTypes", flowObj);
                    request.getSession().setAttribute("L2InterfaceTypes", flowObj);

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
                // Newlines in the driver message become spaces; a null message is shown as "null".
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
            }
            finally
            {
                // Errors while closing are dropped so they do not change the forward returned
                // below.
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
