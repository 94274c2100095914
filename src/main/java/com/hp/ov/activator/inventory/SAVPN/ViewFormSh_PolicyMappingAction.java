/*
 * Shows one QoS policy mapping, looked up by traffic class name and profile name. After checking
 * for a logged-in user, it resolves a DataSource from the "datasource" parameter, opens a
 * connection and joins the two names into a composite key. It then loads the row with
 * Sh_PolicyMapping.findByPrimaryKey and stores it in the request as "Sh_PolicyMapping" for the
 * "success" forward. Missing input, a null DataSource, a missing row or an SQLException set the
 * error attributes and forward to "failure" or "not-found". The connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_PolicyMapping;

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

/**
 * Extends the Struts Action base class directly.
 */
public class ViewFormSh_PolicyMappingAction extends Action implements Sh_PolicyMappingConstants {
    /**
     * Possible results are "nullSession", "not-found", "success" and "failure"; only SQLException
     * is turned into a forward, and other exceptions leave the method after finally.
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException, ServletException
    {

        // Require a logged-in session
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            // Rejected before the try, so no datasource lookup or connection happens for a request
            // without a user.
            return (mapping.findForward("nullSession"));
        }
        // "failure" stays the result unless the success or not-found path replaces it.
        String targetAction = "failure";
        Connection con = null;

        try {


            // Cast the form bean
            Sh_PolicyMappingForm oForm = (Sh_PolicyMappingForm) form;

            getResources(request);

            // Obtains connection from datasource
            String datasource = request.getParameter ("datasource");

            // An absent or empty datasource name ends the request here, with con still null.
            if(datasource == null || datasource.equals (""))
            {
                // set the next page
                targetAction = "failure";

                // store the error details for the error page
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return (mapping.findForward (targetAction));
            }

            // A null DataSource sends control to the else branch near the end instead of raising
            // an error.
            DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds != null)
            {
                con = ds.getConnection ();


                // Get record iD
                String aux = null;

                // Each part prefers its request attribute and falls back to the form only when the
                // attribute is null or empty; TClassName is read first, then ProfileName, and aux
                // is reused for both.
                aux = (String) request.getAttribute ( "TClassName");
                if ( (aux == null) || (aux.equals(""))) {
                    aux = oForm.getTclassname ();
                }
                String tclassname = aux;

                aux = (String) request.getAttribute ( "ProfileName");
                if ( (aux == null) || (aux.equals(""))) {
                    aux = oForm.getProfilename ();
                }
                String profilename = aux;


                // Look up the existing record
                Sh_PolicyMapping policymapping_db = null;

        		// The key is tclassname, then "||", then profilename, so "Gold" and "P1" give
        		// "Gold||P1"; a null part becomes the text "null" through string concatenation.
        		policymapping_db = Sh_PolicyMapping.findByPrimaryKey(con,tclassname + "||" + profilename);
                // An existing item was not found,
                // so return a failure status
                if (policymapping_db == null) {
                    // set the next page
                    targetAction = "not-found";

                    // store the error details for the error page
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    // Returns right away, but finally still closes the connection opened above.
                    return (mapping.findForward (targetAction));
                }


                // The locals for the two key fields carry an "aux" suffix because tclassname and
                // profilename already hold the lookup inputs; each setter below gets back what its
                // getter returned.
                String tclassnameaux = policymapping_db.getTclassname();
        		String profilenameaux = policymapping_db.getProfilename();
        		String exp = policymapping_db.getExp();
        		String dscp = policymapping_db.getDscp();
        		String percentage = policymapping_db.getPercentage();
        		String position = policymapping_db.getPosition();
        		String plp = policymapping_db.getPlp();
        		String queuename = policymapping_db.getQueuename();
        		String cosname = policymapping_db.getCosname();
        		String marker = policymapping_db.getMarker();
        		String uploadstatus = policymapping_db.getUploadstatus();
        		String dbprimarykey = policymapping_db.getDbprimarykey();

                // Copy the values back onto the record
                policymapping_db.setTclassname(tclassnameaux);
                policymapping_db.setProfilename(profilenameaux);
                policymapping_db.setExp(exp);
                policymapping_db.setDscp(dscp);
                policymapping_db.setPercentage(percentage);
                policymapping_db.setPosition(position);
                policymapping_db.setPlp(plp);
                policymapping_db.setQueuename(queuename);
                policymapping_db.setCosname(cosname);
                policymapping_db.setMarker(marker);
                policymapping_db.setUploadstatus(uploadstatus);
                policymapping_db.setDbprimarykey(dbprimarykey);


                // The only path that exposes the record; error paths put only the error attributes
                // into the request.
                request.setAttribute ("Sh_PolicyMapping", policymapping_db);

                // return a success status
                targetAction = "success";
            }
            else
            {
                // set the next page
                targetAction = "failure";

                // store the error details for the error page
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                // Sets error details but returns nothing here; the method continues to the shared
                // forward at the end with "failure".
                request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        }
            // Handle SQL error
        catch (SQLException e) {
            // set the next page
            targetAction = "failure";

            // store the error details for the error page
            request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
            request.setAttribute ("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null message becomes "null", and '\n' characters become spaces.
            request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
        }
        finally {
            try {
                // Any exception from close is swallowed, so it never replaces the forward that was
                // chosen.
                if (con != null) con.close();
            } // Close failures are ignored
            catch ( Exception e ){}
        }

        // Forward control based on outcome
        return (mapping.findForward (targetAction));

    }
}
