/*
 * Creates an Sh_TrafficClassifier from a submitted creation form for a logged-in user. After
 * resolving the datasource named by the request and opening a connection from it, it copies the
 * ten form fields unchanged into a new object and places it under "Sh_TrafficClassifier" in
 * request and session. The forwards "success", "failure" (with ERROR_ACTION and an ERROR_MESSAGE
 * key set) or "nullSession" report the outcome, and the connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_TrafficClassifier;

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

public class CreationFormSh_TrafficClassifierAction extends Action implements Sh_TrafficClassifierConstants {
    
    /**
     * Creates the Sh_TrafficClassifier Object from the form's
     * input parameters
     *
     * @param mapping Struts Mapping
     * @param form Struts ActionForm
     * @param request HTTP request
     * @param response HTTP response
     *
     * @return The forward to follow
     *
     * @throws IOException
     * @throws ServletException
     * @throws ParseException
     */
    
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
        
        // Both a null session and a session without "user" send the request to nullSession; no
        // form or datasource is touched in that case.
        if(request.getSession()!=null && request.getSession().getAttribute("user")!=null) {
            String failure = "failure";
            DataSource datasource = null;
            Connection connection = null;
            try {
                // The cast fails with an uncaught ClassCastException if a different form type is
                // bound to this mapping.
                Sh_TrafficClassifierForm sh_TrafficClassifierForm = (Sh_TrafficClassifierForm)form;
                
                // For a null form, a new empty form stands in, so the object is still built from
                // its default values.
                if(sh_TrafficClassifierForm == null) {
                    sh_TrafficClassifierForm = new Sh_TrafficClassifierForm();
                }
                
                getResources(request);
                
                // Get the data source
                String dsIndex = request.getParameter("datasource");
                
                // Checked before any lookup: a datasource parameter of null or "" gives the
                // empty-datasource message key.
                if(dsIndex == null || dsIndex.equals("")) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(failure);
                } else {
                    // A non-blank index that matches no datasource returns null here and gives the
                    // not-found message key instead.
                    datasource = InventoryTreeServlet.getDatasource(dsIndex);
                    if (datasource!=null) {
                        // The connection is taken before any field is read; a failure to get it
                        // lands in the SQLException catch.
                        connection = datasource.getConnection();
                    } else {
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                        return mapping.findForward(failure);
                    }
                }
                
                // Strings such as dscps, coss and layer are copied exactly as entered; nothing
                // here parses, splits or checks them.
                String name = sh_TrafficClassifierForm.getName();
                
                
                String customerid = sh_TrafficClassifierForm.getCustomerid();
                
                
                String dscps = sh_TrafficClassifierForm.getDscps();
                
                
                String filter = sh_TrafficClassifierForm.getFilter();
                
                
                String coss = sh_TrafficClassifierForm.getCoss();
                
                
                String layer = sh_TrafficClassifierForm.getLayer();
                
                
                String compliant = sh_TrafficClassifierForm.getCompliant();
                
                
                String marker = sh_TrafficClassifierForm.getMarker();
                
                
                String uploadstatus = sh_TrafficClassifierForm.getUploadstatus();
                
                
                String dbprimarykey = sh_TrafficClassifierForm.getDbprimarykey();
                
                
                
                // Every getter result goes to the setter of the same name, so the object mirrors
                // the form field for field.
                final Sh_TrafficClassifier sh_TrafficClassifier = new Sh_TrafficClassifier();
                
                sh_TrafficClassifier.setName(name);
                
                
                sh_TrafficClassifier.setCustomerid(customerid);
                
                
                sh_TrafficClassifier.setDscps(dscps);
                
                
                sh_TrafficClassifier.setFilter(filter);
                
                
                sh_TrafficClassifier.setCoss(coss);
                
                
                sh_TrafficClassifier.setLayer(layer);
                
                
                sh_TrafficClassifier.setCompliant(compliant);
                
                
                sh_TrafficClassifier.setMarker(marker);
                
                
                sh_TrafficClassifier.setUploadstatus(uploadstatus);
                
                
                sh_TrafficClassifier.setDbprimarykey(dbprimarykey);
                
                
                
                // The request attribute serves the forwarded page; the session attribute stays for
                // later requests until the next one under this key replaces it.
                request.setAttribute("Sh_TrafficClassifier", sh_TrafficClassifier);
                request.getSession().setAttribute("Sh_TrafficClassifier", sh_TrafficClassifier);
                
            } catch(SQLException e) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // If getMessage() returns null, String.valueOf yields "null"; any newline is
                // turned into a space, e.g. "line1\nline2" becomes "line1 line2".
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
                return mapping.findForward(failure);
            } finally {
                // Runs on all exits from the try block; an exception thrown by close is ignored so
                // the chosen forward stands.
                try {
                    if(connection!=null)
                        connection.close();
                } catch(Exception e) { }
            }
            // Reached only after the object has been stored in both scopes.
            return mapping.findForward("success");
        } else {
            return mapping.findForward("nullSession");
        }
    }
}
