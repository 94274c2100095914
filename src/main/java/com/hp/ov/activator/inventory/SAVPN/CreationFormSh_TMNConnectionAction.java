/*
 * Turns a submitted creation form into an Sh_TMNConnection. It first checks for a logged-in user
 * and resolves the datasource named in the request, then copies each form field unchanged into a
 * new object and publishes it under "Sh_TMNConnection" in both request and session. Errors go to
 * the "failure" forward with a message key, and a missing user goes to "nullSession". The
 * connection taken from the datasource is closed in finally on every path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_TMNConnection;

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

public class CreationFormSh_TMNConnectionAction extends Action implements Sh_TMNConnectionConstants {
    
    /**
     * Creates the Sh_TMNConnection Object from the form's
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
        
        // getSession() with no argument creates a session when needed, so in practice the "user"
        // attribute decides whether the request goes on or takes the nullSession forward.
        if(request.getSession()!=null && request.getSession().getAttribute("user")!=null) {
            // Forward name shared by all three error exits below.
            String failure = "failure";
            DataSource datasource = null;
            Connection connection = null;
            try {
                // Only SQLException is caught below, so a form of another type makes this cast
                // throw ClassCastException out of the method.
                Sh_TMNConnectionForm sh_TMNConnectionForm = (Sh_TMNConnectionForm)form;
                
                // A null form is swapped for a fresh one so the getters below still run.
                if(sh_TMNConnectionForm == null) {
                    sh_TMNConnectionForm = new Sh_TMNConnectionForm();
                }
                
                getResources(request);
                
                // Get the data source
                String dsIndex = request.getParameter("datasource");
                
                // A null or blank datasource parameter stops here; ERROR_MESSAGE holds a message
                // key for the error page, not the text itself.
                if(dsIndex == null || dsIndex.equals("")) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(failure);
                } else {
                    // An index that names no datasource returns null and takes the second error
                    // branch, which has its own key.
                    datasource = InventoryTreeServlet.getDatasource(dsIndex);
                    if (datasource!=null) {
                        // getConnection may throw SQLException, which skips building the object
                        // and goes to the catch.
                        connection = datasource.getConnection();
                    } else {
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                        return mapping.findForward(failure);
                    }
                }
                
                // Form values are taken as they are, with no trimming or validation, so null or
                // empty fields pass into the object unchanged.
                String connectionid = sh_TMNConnectionForm.getConnectionid();
                
                
                String networkid1 = sh_TMNConnectionForm.getNetworkid1();
                
                
                String networkid2 = sh_TMNConnectionForm.getNetworkid2();
                
                
                String ne1 = sh_TMNConnectionForm.getNe1();
                
                
                String tp1 = sh_TMNConnectionForm.getTp1();
                
                
                String ne2 = sh_TMNConnectionForm.getNe2();
                
                
                String tp2 = sh_TMNConnectionForm.getTp2();
                
                
                String marker = sh_TMNConnectionForm.getMarker();
                
                
                String uploadstatus = sh_TMNConnectionForm.getUploadstatus();
                
                
                String dbprimarykey = sh_TMNConnectionForm.getDbprimarykey();
                
                
                
                final Sh_TMNConnection sh_TMNConnection = new Sh_TMNConnection();
                
                sh_TMNConnection.setConnectionid(connectionid);
                
                
                sh_TMNConnection.setNetworkid1(networkid1);
                
                
                sh_TMNConnection.setNetworkid2(networkid2);
                
                
                sh_TMNConnection.setNe1(ne1);
                
                
                sh_TMNConnection.setTp1(tp1);
                
                
                sh_TMNConnection.setNe2(ne2);
                
                
                sh_TMNConnection.setTp2(tp2);
                
                
                sh_TMNConnection.setMarker(marker);
                
                
                sh_TMNConnection.setUploadstatus(uploadstatus);
                
                
                sh_TMNConnection.setDbprimarykey(dbprimarykey);
                
                
                
                // The same object goes to the request, for the page behind this forward, and to
                // the session, where it outlives this request until a later creation replaces the
                // key.
                request.setAttribute("Sh_TMNConnection", sh_TMNConnection);
                request.getSession().setAttribute("Sh_TMNConnection", sh_TMNConnection);
                
            } catch(SQLException e) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf gives "null" for a missing message, and each newline becomes a
                // space, so "bad\nquery" is stored as "bad query".
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
                return mapping.findForward(failure);
            } finally {
                // Runs after every return above as well; a failing close is ignored so it cannot
                // override the forward already chosen.
                try {
                    if(connection!=null)
                        connection.close();
                } catch(Exception e) { }
            }
            return mapping.findForward("success");
        } else {
            return mapping.findForward("nullSession");
        }
    }
    
    
    
    
}
