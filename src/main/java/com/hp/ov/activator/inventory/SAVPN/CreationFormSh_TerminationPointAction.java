/*
 * Builds an Sh_TerminationPoint from a submitted creation form. It needs a "user" in the session
 * and a datasource found for the request's "datasource" index, then copies the form's eight fields
 * unchanged into a new object and stores it as "Sh_TerminationPoint" in both request and session.
 * Each outcome is a named forward of the mapping: "success", "failure" for datasource or SQL
 * errors, and "nullSession" for a missing user.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_TerminationPoint;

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

public class CreationFormSh_TerminationPointAction extends Action implements Sh_TerminationPointConstants {
    
    /**
     * Creates the Sh_TerminationPoint Object from the form's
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
        
        // A request without a "user" attribute in its session skips all work and gets the
        // nullSession forward at the end.
        if(request.getSession()!=null && request.getSession().getAttribute("user")!=null) {
            // Forward name used by all three error exits below.
            String failure = "failure";
            DataSource datasource = null;
            Connection connection = null;
            try {
                Sh_TerminationPointForm sh_TerminationPointForm = (Sh_TerminationPointForm)form;
                
                // An absent form is replaced by an empty one rather than failing, so the object
                // gets that form's initial values.
                if(sh_TerminationPointForm == null) {
                    sh_TerminationPointForm = new Sh_TerminationPointForm();
                }
                
                getResources(request);
                
                // Get the data source
                String dsIndex = request.getParameter("datasource");
                
                // Both null and "" count as no datasource, giving the message key
                // datasource.empty.errorMessage.
                if(dsIndex == null || dsIndex.equals("")) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(failure);
                } else {
                    // Lookup by the index string; null means the index matched nothing and leads
                    // to datasource.not_found_in_session.errorMessage.
                    datasource = InventoryTreeServlet.getDatasource(dsIndex);
                    if (datasource!=null) {
                        // If opening the connection raises SQLException, no Sh_TerminationPoint is
                        // built and the catch below reports it.
                        connection = datasource.getConnection();
                    } else {
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                        return mapping.findForward(failure);
                    }
                }
                
                // Field values go over one to one, ne_id to setNe_id and so on, with null or blank
                // entries passed through as they are.
                String terminationpointid = sh_TerminationPointForm.getTerminationpointid();
                
                
                String name = sh_TerminationPointForm.getName();
                
                
                String ne_id = sh_TerminationPointForm.getNe_id();
                
                
                String ec_id = sh_TerminationPointForm.getEc_id();
                
                
                String state = sh_TerminationPointForm.getState();
                
                
                
                String marker = sh_TerminationPointForm.getMarker();
                
                
                String uploadstatus = sh_TerminationPointForm.getUploadstatus();
                
                
                String dbprimarykey = sh_TerminationPointForm.getDbprimarykey();
                
                
                
                final Sh_TerminationPoint sh_TerminationPoint = new Sh_TerminationPoint();
                
                sh_TerminationPoint.setTerminationpointid(terminationpointid);
                
                
                sh_TerminationPoint.setName(name);
                
                
                sh_TerminationPoint.setNe_id(ne_id);
                
                
                sh_TerminationPoint.setEc_id(ec_id);
                
                
                sh_TerminationPoint.setState(state);
                
                
                sh_TerminationPoint.setMarker(marker);
                
                
                sh_TerminationPoint.setUploadstatus(uploadstatus);
                
                
                sh_TerminationPoint.setDbprimarykey(dbprimarykey);
                
                
                
                // Publishing under one key in both scopes means a later creation from this form
                // overwrites the session copy.
                request.setAttribute("Sh_TerminationPoint", sh_TerminationPoint);
                request.getSession().setAttribute("Sh_TerminationPoint", sh_TerminationPoint);
                
            } catch(SQLException e) {
                // The SQL branch sets the same ERROR_ACTION and ERROR_MESSAGE attributes as the
                // datasource branches, plus EXCEPTION_MESSAGE with the driver's text.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // A null message becomes "null", and newlines are replaced by spaces, keeping the
                // text on one line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
                return mapping.findForward(failure);
            } finally {
                // Closing happens after any exit from the try block, including the early failure
                // returns; exceptions from close are dropped.
                try {
                    if(connection!=null)
                        connection.close();
                } catch(Exception e) { }
            }
            // Success means both attributes have been set.
            return mapping.findForward("success");
        } else {
            return mapping.findForward("nullSession");
        }
    }
    
    
    
    
}
