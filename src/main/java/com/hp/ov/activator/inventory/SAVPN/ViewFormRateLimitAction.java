/*
 * Displays one rate limit definition. It checks for a logged-in user, resolves the data source
 * named in the datasource parameter, loads the RateLimit row keyed by its name and exposes the
 * bean as the RateLimit request attribute. Forward names carry the outcome (nullSession, failure,
 * not-found, success), and error keys go into ERROR_ACTION and ERROR_MESSAGE. Once opened, the
 * connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RateLimit;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormRateLimitAction extends Action implements RateLimitConstants {  

    /**
     * This is the main action called from the Struts framework.
     * @param mapping The ActionMapping used to select this instance.
     * @param request The HTTP Request we are processing.
     * @param response The HTTP Response we are processing.
     * @throws IOException
     * @throws ServletException
     */
    public ActionForward execute(
                                 ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
        throws IOException, ServletException {

        String target = null;

        // check if user session exists
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            // Without a user attribute in the session, the action ends here with no database
            // access.
            return mapping.findForward("nullSession");
        }

        
        // Extract attributes we will need
        RateLimitForm rateLimitForm = (RateLimitForm) form;
        getResources(request);

        Connection con = null;
        try {

            target = "failure"; // pessimistic

            
            // GET DATASOURCE FROM SESSION FACTORY
            String datasourceName = request.getParameter("datasource");
            // An empty or missing datasource parameter fails before any connection is opened, so
            // finally has nothing to close.
            if ((datasourceName == null) || (datasourceName.equals(""))) {
                target = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(target);
            }
            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
            // A name that maps to no DataSource fails with its own message key.
            if (ds == null) {
                target = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward(target);
            }
            con = ds.getConnection();

            String ratelimitname;
            // A non-empty RateLimitName request attribute takes precedence; the form's
            // ratelimitname is used only when the attribute is missing or empty.
            ratelimitname = (String) request.getAttribute("RateLimitName");
            if ((ratelimitname == null) || (ratelimitname.equals(""))) {
                ratelimitname = rateLimitForm.getRatelimitname();
            }
            
            // A null bean means no row has that name, which yields not-found; finally still closes
            // the connection.
            RateLimit rateLimitBean = RateLimit.findByPrimaryKey(con, ratelimitname);

            if (rateLimitBean == null) {
                target = "not-found";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward(target);
            }

            target = "success";

            // Set all fields of the RateLimit to be seen
            
            ratelimitname = rateLimitBean.getRatelimitname();
            String description = rateLimitBean.getDescription();
            // The burst and bandwidth values are primitive longs, so unlike the String fields they
            // cannot be null here.
            long burstmaximum = rateLimitBean.getBurstmaximum();
            long burstnormal = rateLimitBean.getBurstnormal();
            long averagebw = rateLimitBean.getAveragebw();
            String compliant = rateLimitBean.getCompliant();
            
            rateLimitBean.setRatelimitname(ratelimitname);
            rateLimitBean.setDescription(description);
            rateLimitBean.setBurstmaximum(burstmaximum);        
            rateLimitBean.setBurstnormal(burstnormal);
            rateLimitBean.setAveragebw(averagebw);
            rateLimitBean.setCompliant(compliant);
            
            // Set the bean so that it is available to the JSP page
            request.setAttribute("RateLimit", rateLimitBean);
        } catch (SQLException sqle) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf maps a null message to the text null, and newlines are replaced by
            // spaces.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
            target = "failure";
        } finally {
            try {
                if (con != null) {
                    // Exceptions from closing are ignored so they cannot override the forward
                    // already selected.
                    con.close();
                }
            } catch (Exception ignoreIt) { }
        }

        // Forward control to the selected target
        return (mapping.findForward(target));
    }
}
