/*
 * Loads one RC record for display. After the logged-in-user check and data source lookup, it reads
 * the RC row keyed by rcname. It then rewrites the bean's export and import values by prefixing
 * them with an ASN prefix, and exposes the adjusted bean as the RC request attribute. Outcomes are
 * forward names (nullSession, failure, not-found, success), with error keys in request attributes,
 * and the connection is closed in finally once opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RC;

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

public class ViewFormRCAction extends Action implements RCConstants {  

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

        // Working copies of the bean's fields; the ASN, export and import values are rewritten
        // below before being set back on the bean.
        String formFieldVPNName;
        String formFieldL3VPNId;
        String formFieldASN;
        String formFieldRTExport;
        String formFieldRTImport;
        String formFieldType;  
        String target = null;

        // check if user session exists
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            // Without a user attribute in the session, no database work is attempted.
            return mapping.findForward("nullSession");
        }

        
        // Extract attributes we will need
        RCForm RCForm = (RCForm) form;
        getResources(request);

        Connection con = null;
        try {

            target = "failure"; // pessimistic

            
            // GET DATASOURCE FROM SESSION FACTORY
            String datasourceName = request.getParameter("datasource");
            // An absent or empty datasource parameter fails before any connection is opened.
            if ((datasourceName == null) || (datasourceName.equals(""))) {
                target = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(target);
            }
            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
            // An unknown data source name fails with its own message key.
            if (ds == null) {
                target = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward(target);
            }
            con = ds.getConnection();

            String rcname ;
            // A non-empty RCName request attribute wins; the form's rcname is the fallback when
            // the attribute is missing or empty.
            rcname = (String) request.getAttribute("RCName");
            if ((rcname == null) || (rcname.equals(""))) {
                rcname = RCForm.getRcname();
            }            
            // The name alone is the key handed to findByPrimaryKey.
            String primarykeys = rcname;
            
            RC RCBean = RC.findByPrimaryKey(con, primarykeys);

            // No matching row gives the not-found forward; finally still closes the connection.
            if (RCBean == null) {
                target = "not-found";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward(target);
            }

            target = "success";

            // Set all fields of the RC to be seen
            
            rcname = RCBean.getRcname();
            
            formFieldVPNName = RCBean.getVpnname();
            formFieldL3VPNId = RCBean.getL3vpnid();
            formFieldASN = RCBean.getAsn();
            // Without a stored ASN, take the prefix from the form value
            if (formFieldASN == null || "".equals(formFieldASN)){
                                 // Splits the form's ASN on colons and keeps the first part plus a
                                 // colon. For example, form value 65000:100 gives 65000:. A null
                                 // or empty form value gives just a colon, since splitting an
                                 // empty string yields one empty element.
                                 String tempASN[]=(RCForm.getAsn() == null ? "" : RCForm.getAsn()).split(":");
                                 formFieldASN = tempASN[0] +":";
                                }
            // A stored ASN is used as the prefix unchanged; only the form fallback adds the colon.
            // With prefix 65000: and stored export 100, the result is 65000:100, and the import
            // value is built the same way.
            formFieldRTExport = formFieldASN + RCBean.getRtexport();
            formFieldRTImport = formFieldASN + RCBean.getRtimport();
            formFieldType = RCBean.getType();
            
            RCBean.setRcname(rcname);
            RCBean.setVpnname(formFieldVPNName);
            RCBean.setL3vpnid(formFieldL3VPNId);
            // The bean now carries the derived prefix and the combined export and import strings,
            // so the view reads these rather than the raw stored values.
            RCBean.setAsn(formFieldASN);
            RCBean.setRtexport(formFieldRTExport);
            RCBean.setRtimport(formFieldRTImport);
            RCBean.setType(formFieldType);            
            // Set the bean so that it is available to the JSP page
            request.setAttribute("RC", RCBean);
        } catch (SQLException sqle) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null message becomes the text null, and newlines are flattened to spaces.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
            target = "failure";
        } finally {
            try {
                if (con != null) {
                    // Any close failure is ignored so the chosen forward stands.
                    con.close();
                }
            } catch (Exception ignoreIt) { }
        }

        // Forward control to the selected target
        return (mapping.findForward(target));
    }
}
