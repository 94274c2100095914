/*
 * Shows one RC membership record. After the user session check and data source lookup, it gathers
 * the three key parts (rcname, ne_id and vrfname) and joins them into one composite key. It then
 * loads the matching RCMembership row and places it in the request as RCMembership. Each result
 * maps to a forward name, with error keys stored in request attributes, and the connection is
 * closed in finally whenever it was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RCMembership;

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

public class ViewFormRCMembershipAction extends Action implements RCMembershipConstants {  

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
            // Without a user attribute in the session, forward to nullSession before touching the
            // database.
            return mapping.findForward("nullSession");
        }

        
        // Extract attributes we will need
        RCMembershipForm RCMembershipForm = (RCMembershipForm) form;
        getResources(request);

        Connection con = null;
        try {

            target = "failure"; // pessimistic

            
            // GET DATASOURCE FROM SESSION FACTORY
            String datasourceName = request.getParameter("datasource");
            // A missing or empty datasource parameter fails before a connection exists.
            if ((datasourceName == null) || (datasourceName.equals(""))) {
                target = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(target);
            }
            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
            // A name that resolves to no DataSource fails with a distinct message key.
            if (ds == null) {
                target = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward(target);
            }
            con = ds.getConnection();

            String rcname ;
            String ne_id;
            String vrfname;

            // Each key part follows the same rule: a non-empty request attribute (RCName, NE_ID,
            // VRFName) wins, otherwise the form value is used. The parts are resolved
            // independently, so one request can mix both sources.
            rcname = (String) request.getAttribute("RCName");
            if ((rcname == null) || (rcname.equals(""))) {
                rcname = RCMembershipForm.getRcname();
            }
            ne_id = (String) request.getAttribute("NE_ID");
            if ((ne_id == null) || (ne_id.equals(""))) {
                ne_id = RCMembershipForm.getNe_id();
            }
            vrfname = (String) request.getAttribute("VRFName");
            if ((vrfname == null) || (vrfname.equals(""))) {
                vrfname = RCMembershipForm.getVrfname();
            }
            // The key order is rcname, vrfname, ne_id, not the order the parts were read. For RC1,
            // V1 and 7 the key is RC1||V1||7, and a null part is concatenated as the text null, as
            // in RC1||null||7.
            String primarykeys = rcname + "||" + vrfname + "||" + ne_id;
            
            RCMembership RCMembershipBean = RCMembership.findByPrimaryKey(con, primarykeys);

            // No row for the composite key gives not-found; the connection is still closed by
            // finally.
            if (RCMembershipBean == null) {
                target = "not-found";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward(target);
            }

            target = "success";

            // Set all fields of the RCMembership to be seen
            
            rcname = RCMembershipBean.getRcname();
            
            ne_id = RCMembershipBean.getNe_id();
            
            vrfname = RCMembershipBean.getVrfname();
            
            
            RCMembershipBean.setRcname(rcname);
            RCMembershipBean.setNe_id(ne_id);
            RCMembershipBean.setVrfname(vrfname);
            
            // Set the bean so that it is available to the JSP page
            request.setAttribute("RCMembership", RCMembershipBean);
        } catch (SQLException sqle) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null message becomes the text null, and newlines turn into spaces.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
            target = "failure";
        } finally {
            try {
                if (con != null) {
                    // Close failures are swallowed so the chosen forward is kept.
                    con.close();
                }
            } catch (Exception ignoreIt) { }
        }

        // Forward control to the selected target
        return (mapping.findForward(target));
    }
}
