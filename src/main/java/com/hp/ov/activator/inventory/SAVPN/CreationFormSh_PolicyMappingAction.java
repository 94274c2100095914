/*
 * Handles a Struts request that prepares a new policy mapping record for a creation form. It
 * checks for a logged-in user, resolves the named datasource and opens a connection. It then
 * copies twelve string fields from the form into a fresh Sh_PolicyMapping bean and stores it in
 * the request and the session under "Sh_PolicyMapping". Datasource or connection problems set
 * ERROR_ACTION and ERROR_MESSAGE and forward to "failure", and the connection is closed in
 * finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_PolicyMapping;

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
 * Implementation of <strong>Action</strong> that creates a new bean and forwards.
 */
public class CreationFormSh_PolicyMappingAction extends Action implements Sh_PolicyMappingConstants {

    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {
            
        // Require a logged-in session
        if (request.getSession() == null || request.getSession().getAttribute("user") == null)
            return mapping.findForward("nullSession");
        
        // Set the default forward
        String forward = "failure";
        // Connect to DB
        Connection con = null;
        try {
            // A null form yields an empty Sh_PolicyMappingForm, and a form of another class throws
            // ClassCastException, which is not caught here.
            Sh_PolicyMappingForm f = (form != null ? (Sh_PolicyMappingForm)form : new Sh_PolicyMappingForm());
            getResources(request);
            String datasource = request.getParameter("datasource");
            // This early return precedes the connection, so the finally block finds con null and
            // closes nothing.
            if (datasource == null || datasource.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward("failure");
            }

            DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds != null) {
                
                con = ds.getConnection();
                              
        String tclassname = f.getTclassname();
        String profilename = f.getProfilename();
        String exp = f.getExp();
        String dscp = f.getDscp();
        // Values such as percentage stay strings here, and no numeric parsing or range check is
        // done before they reach the bean.
        String percentage = f.getPercentage();
        String Position = f.getPosition();
        String plp = f.getPlp();
        String queuename = f.getQueuename();
        String cosname = f.getCosname();
        String marker = f.getMarker();
        String uploadstatus = f.getUploadstatus();
        String dbprimarykey = f.getDbprimarykey();
        Sh_PolicyMapping policyMapping = new Sh_PolicyMapping();
                              
        policyMapping.setTclassname(tclassname);
        policyMapping.setProfilename(profilename);
        policyMapping.setExp(exp);
        policyMapping.setDscp(dscp);
        policyMapping.setPercentage(percentage);
        policyMapping.setPosition(Position);
        policyMapping.setPlp(plp);
        policyMapping.setQueuename(queuename);
        policyMapping.setCosname(cosname);
        policyMapping.setMarker(marker);
        policyMapping.setUploadstatus(uploadstatus);
        policyMapping.setDbprimarykey(dbprimarykey);

            // The request copy serves the forwarded page, and the session copy remains for later
            // requests until another creation overwrites it.
            request.setAttribute("Sh_PolicyMapping", policyMapping);
            request.getSession().setAttribute("Sh_PolicyMapping", policyMapping);
            return mapping.findForward("success");
        } else {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            forward = "failure";
        }
        } catch (SQLException e) {
            // Reached when getConnection fails, and the message key and flattened exception text
            // go to the error page.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
            forward = "failure";
        } finally {
            try {
               // Runs after the success return too, and close errors are ignored so the chosen
               // forward stands.
               if ( con != null ) con.close();
            } catch (Exception e) { }
        }
        return mapping.findForward(forward);
    }
    
}
