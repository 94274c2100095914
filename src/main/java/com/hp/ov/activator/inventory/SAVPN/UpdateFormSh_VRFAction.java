/*
 * Builds the edit view for one VRF record. It confirms a logged-in user, opens a connection from
 * the named data source, and loads the record by _pk_ or by a key built from the form. Each field
 * then takes the submitted form value when it is non-empty and otherwise keeps the stored value.
 * The merged values are set on both the record and the form, and the record is stored in request
 * and session scope. The outcome is a Struts forward name, and any connection obtained is closed
 * in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_VRF;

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
 * Struts can call one instance for many requests, so state stays local to execute.
 */
public class UpdateFormSh_VRFAction extends Action implements Sh_VRFConstants
{
    /**
     * SQLExceptions are turned into request attributes and the failure forward; other exceptions
     * leave the method once the finally block has closed the connection.
     */
    @Override
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                                 HttpServletRequest request, HttpServletResponse response)
                   throws IOException, ServletException, ParseException
    {
        // No "user" attribute in the session means the nullSession forward, with no database
        // access.
        if ( request.getSession() ==null ||  request.getSession().getAttribute("user") == null)
            return actionMapping.findForward("nullSession");

        // Only the final statement of the try changes this to success.
        String outcome = "failure";
        Connection connection = null;
        try
        {
            // A non-empty _pk_ parameter is used directly as the lookup key.
            String pk = request.getParameter("_pk_");
            Sh_VRFForm sh_VRFForm = (Sh_VRFForm) actionForm;

            getResources(request);
            String dataSourceParam = request.getParameter("datasource");
            // Missing, empty or unknown data source names all return failure before a connection
            // is opened.
            if(dataSourceParam == null || dataSourceParam.equals(""))
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return actionMapping.findForward("failure");
            }
            DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceParam);
            if (dataSource == null)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return actionMapping.findForward("failure");
            }
            connection = dataSource.getConnection();

            // The fallback key is vrfname, then "||", then ne_id: "BLUE" and "PE1" give
            // "BLUE||PE1".
            if (pk == null || pk.equals("")){
		pk = sh_VRFForm.getVrfname() + "||" + sh_VRFForm.getNe_id();
            }
            // The hash reflects the record as read from the store, because it is taken before any
            // form value is applied.
            Sh_VRF sh_VRF = Sh_VRF.findByPrimaryKey(connection, pk);
            //Save the __HASH_CODE    
            request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(sh_VRF)));


            // An unknown key ends in not-found with the notfound message key; the hash attribute
            // is already set.
            if(sh_VRF == null)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return actionMapping.findForward("not-found");
            }

            // The stored values are the defaults that each form value may override.
            String vrfnamebackup = sh_VRF.getVrfname();
            String ne_idbackup = sh_VRF.getNe_id();
            String rdbackup = sh_VRF.getRd();
            String markerbackup = sh_VRF.getMarker();
            String uploadstatusbackup = sh_VRF.getUploadstatus();
            String dbprimarykeybackup = sh_VRF.getDbprimarykey();

		// A non-empty form value replaces the stored one: stored rd "100:1" with an empty form rd
		// stays "100:1", and form rd "100:2" replaces it. An exception from the form getter is
		// swallowed and the stored value kept.
		try { vrfnamebackup = (sh_VRFForm.getVrfname() != null && !sh_VRFForm.getVrfname().equals( "")) ? sh_VRFForm.getVrfname() : vrfnamebackup;
		} catch (Exception ignore){}
		try { ne_idbackup = (sh_VRFForm.getNe_id() != null && !sh_VRFForm.getNe_id().equals( "")) ? sh_VRFForm.getNe_id() : ne_idbackup;
		} catch (Exception ignore){}
		try { rdbackup = (sh_VRFForm.getRd() != null && !sh_VRFForm.getRd().equals( "")) ? sh_VRFForm.getRd() : rdbackup;
		} catch (Exception ignore){}
		try { markerbackup = (sh_VRFForm.getMarker() != null && !sh_VRFForm.getMarker().equals( "")) ? sh_VRFForm.getMarker() : markerbackup;
		} catch (Exception ignore){}
		try { uploadstatusbackup = (sh_VRFForm.getUploadstatus() != null && !sh_VRFForm.getUploadstatus().equals( "")) ? sh_VRFForm.getUploadstatus() : uploadstatusbackup;
		} catch (Exception ignore){}
		try { dbprimarykeybackup = (sh_VRFForm.getDbprimarykey() != null && !sh_VRFForm.getDbprimarykey().equals( "")) ? sh_VRFForm.getDbprimarykey() : dbprimarykeybackup;
		} catch (Exception ignore){}

            // Merged values are copied to the record and to the form alike; null remains null on
            // both.
            sh_VRF.setVrfname(vrfnamebackup);

            if (vrfnamebackup != null)
                sh_VRFForm.setVrfname("" + vrfnamebackup);
            else
                sh_VRFForm.setVrfname(null);

            sh_VRF.setNe_id(ne_idbackup);

            if (ne_idbackup != null)
                sh_VRFForm.setNe_id("" + ne_idbackup);
            else
                sh_VRFForm.setNe_id(null);

            sh_VRF.setRd(rdbackup);

            if (rdbackup != null)
                sh_VRFForm.setRd("" + rdbackup);
            else
                sh_VRFForm.setRd(null);

            sh_VRF.setMarker(markerbackup);

            if (markerbackup != null)
                sh_VRFForm.setMarker("" + markerbackup);
            else
                sh_VRFForm.setMarker(null);

            sh_VRF.setUploadstatus(uploadstatusbackup);

            if (uploadstatusbackup != null)
                sh_VRFForm.setUploadstatus("" + uploadstatusbackup);
            else
                sh_VRFForm.setUploadstatus(null);

            sh_VRF.setDbprimarykey(dbprimarykeybackup);

            if (dbprimarykeybackup != null)
                sh_VRFForm.setDbprimarykey("" + dbprimarykeybackup);
            else
                sh_VRFForm.setDbprimarykey(null);

            // The same record object is placed in request and session scope under "Sh_VRF".
            request.setAttribute("Sh_VRF",sh_VRF);
            request.getSession().setAttribute("Sh_VRF", sh_VRF);

            outcome = "success";
        }
        catch (SQLException sqlException)
        {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // The exception message is reduced to one line, and a null message is rendered as
            // "null".
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
        }
        finally
        {
            try
            {
                // A connection is present only if both data source checks passed; close failures
                // are ignored so the chosen forward is returned.
                if (connection != null)
                    connection.close();
            } catch (Exception ignore)
            { 
                ; 
            }
        }
        return actionMapping.findForward(outcome);
    }

}
