package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Region;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Overrides execute from the CRModel ViewFormRegionAction and never calls it, so only the lookup
 * below runs. The Region is placed in the request as "Region".
 */
public class ViewFormRegionAction extends com.hp.ov.activator.inventory.CRModel.ViewFormRegionAction implements RegionConstants {  

    /**
     * This is the main action called from the Struts framework.
     * @param mapping The ActionMapping used to select this instance.
     * @param request The HTTP Request we are processing.
     * @param response The HTTP Response we are processing.
     * @throws IOException
     * @throws ServletException
     */
    @Override
    public ActionForward execute(
                                 ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
        throws IOException, ServletException {

        String target = null;

        // check if user session exists
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            // getSession() creates a session when none exists, so only a missing "user" attribute
            // leads here.
            return mapping.findForward("nullSession");
        }

        
        // Extract attributes we will need
        RegionForm regionForm = (RegionForm) form;
        getResources(request);

        Connection con = null;
        try {

            target = "failure"; // pessimistic

            
            // GET DATASOURCE FROM SESSION FACTORY
            String datasourceName = request.getParameter("datasource");
            // Empty and missing datasource names are treated alike. No connection is open yet when
            // this returns.
            if ((datasourceName == null) || (datasourceName.equals(""))) {
                target = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(target);
            }
            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
            if (ds == null) {
                target = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward(target);
            }
            con = ds.getConnection();

            String name;
            // A non-empty "Name" request attribute takes precedence over the form's name.
            name = (String) request.getAttribute("Name");
            if ((name == null) || (name.equals(""))) {
                name = regionForm.getName();
            }
            
            Region regionBean = Region.findByPrimaryKey(con, name);

            if (regionBean == null) {
                // A missing row forwards to "not-found", which is kept apart from "failure".
                target = "not-found";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward(target);
            }

            target = "success";

            // Set all fields of the Region to be seen
            
            name = regionBean.getName();
            String description = regionBean.getDescription();
            
            regionBean.setName(name);
            regionBean.setDescription(description);
            
            // Set the bean so that it is available to the JSP page
            request.setAttribute("Region", regionBean);
        } catch (SQLException sqle) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // Newlines become spaces so the driver's message is passed on as a single line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
            target = "failure";
        } finally {
            try {
                // Errors from close are ignored so they cannot replace the forward already chosen.
                if (con != null) {
                    con.close();
                }
            } catch (Exception ignoreIt) { }
        }

        // Forward control to the selected target
        return (mapping.findForward(target));
    }
}
