/*
 * Prepares an edit form for one VPN flow-point membership record. It checks for a logged-in user,
 * resolves the data source named by the request, and loads the record by key. Non-empty submitted
 * form values are then merged over the stored ones, and the result is written to both the record
 * object and the form. The record is then published in request and session scope for the next
 * view. Each exit is a Struts forward (nullSession, failure, not-found or success), and the
 * failure and not-found paths set error attributes on the request.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_VPNFPMembership;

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
 * Struts may reuse one action instance across requests, so all working state here is kept in local
 * variables.
 */
public class UpdateFormSh_VPNFPMembershipAction extends Action implements Sh_VPNFPMembershipConstants
{
    /**
     * Returns the forward named by outcome. An SQLException ends in failure with message
     * attributes set, while other runtime exceptions propagate after the finally block has run.
     */
    @Override
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                                 HttpServletRequest request, HttpServletResponse response)
                   throws IOException, ServletException, ParseException
    {
        // If the session has no "user" attribute, the request goes to nullSession before any
        // database work.
        if ( request.getSession() ==null ||  request.getSession().getAttribute("user") == null)
            return actionMapping.findForward("nullSession");

        // Stays "failure" unless every step of the try completes; only its last statement sets
        // success.
        String outcome = "failure";
        Connection connection = null;
        try
        {
            // A key passed explicitly in _pk_ takes precedence over one built from the form fields
            // below.
            String pk = request.getParameter("_pk_");
            Sh_VPNFPMembershipForm sh_VPNFPMembershipForm = (Sh_VPNFPMembershipForm) actionForm;

            getResources(request);
            String dataSourceParam = request.getParameter("datasource");
            // An empty or missing datasource parameter, and below an unknown one, return early;
            // connection is still null then, so the finally block has nothing to close.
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

            // Without _pk_, the key is vpnid, then "||", then flowpointid: form values "V1" and
            // "FP7" give "V1||FP7".
            if (pk == null || pk.equals("")){
		pk = sh_VPNFPMembershipForm.getVpnid() + "||" + sh_VPNFPMembershipForm.getFlowpointid();
            }
            // The hash is taken from the record as loaded, before any form value is merged in, so
            // it reflects the stored state and not the edit.
            Sh_VPNFPMembership sh_VPNFPMembership = Sh_VPNFPMembership.findByPrimaryKey(connection, pk);
            //Save the __HASH_CODE    
            request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(sh_VPNFPMembership)));


            // A missing record goes to not-found; __HASH_CODE has already been set on the request
            // by this point.
            if(sh_VPNFPMembership == null)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return actionMapping.findForward("not-found");
            }

            // Start from the stored values; each one is replaced below only by a form value that
            // is neither null nor empty.
            String vpnidbackup = sh_VPNFPMembership.getVpnid();
            String flowpointidbackup = sh_VPNFPMembership.getFlowpointid();
            String markerbackup = sh_VPNFPMembership.getMarker();
            String uploadstatusbackup = sh_VPNFPMembership.getUploadstatus();
            String dbprimarykeybackup = sh_VPNFPMembership.getDbprimarykey();

		// The form wins when it has a value: form marker "" with stored "M1" keeps "M1", and form
		// marker "M2" gives "M2". An exception from a getter is swallowed and leaves the stored
		// value in place.
		try { vpnidbackup = (sh_VPNFPMembershipForm.getVpnid() != null && !sh_VPNFPMembershipForm.getVpnid().equals( "")) ? sh_VPNFPMembershipForm.getVpnid() : vpnidbackup;
		} catch (Exception ignore){}
		try { flowpointidbackup = (sh_VPNFPMembershipForm.getFlowpointid() != null && !sh_VPNFPMembershipForm.getFlowpointid().equals( "")) ? sh_VPNFPMembershipForm.getFlowpointid() : flowpointidbackup;
		} catch (Exception ignore){}
		try { markerbackup = (sh_VPNFPMembershipForm.getMarker() != null && !sh_VPNFPMembershipForm.getMarker().equals( "")) ? sh_VPNFPMembershipForm.getMarker() : markerbackup;
		} catch (Exception ignore){}
		try { uploadstatusbackup = (sh_VPNFPMembershipForm.getUploadstatus() != null && !sh_VPNFPMembershipForm.getUploadstatus().equals( "")) ? sh_VPNFPMembershipForm.getUploadstatus() : uploadstatusbackup;
		} catch (Exception ignore){}
		try { dbprimarykeybackup = (sh_VPNFPMembershipForm.getDbprimarykey() != null && !sh_VPNFPMembershipForm.getDbprimarykey().equals( "")) ? sh_VPNFPMembershipForm.getDbprimarykey() : dbprimarykeybackup;
		} catch (Exception ignore){}

            // Each merged value goes to both the record and the form so the two agree; a null
            // stays null on both sides.
            sh_VPNFPMembership.setVpnid(vpnidbackup);

            if (vpnidbackup != null)
                sh_VPNFPMembershipForm.setVpnid("" + vpnidbackup);
            else
                sh_VPNFPMembershipForm.setVpnid(null);

            sh_VPNFPMembership.setFlowpointid(flowpointidbackup);

            if (flowpointidbackup != null)
                sh_VPNFPMembershipForm.setFlowpointid("" + flowpointidbackup);
            else
                sh_VPNFPMembershipForm.setFlowpointid(null);

            sh_VPNFPMembership.setMarker(markerbackup);

            if (markerbackup != null)
                sh_VPNFPMembershipForm.setMarker("" + markerbackup);
            else
                sh_VPNFPMembershipForm.setMarker(null);

            sh_VPNFPMembership.setUploadstatus(uploadstatusbackup);

            if (uploadstatusbackup != null)
                sh_VPNFPMembershipForm.setUploadstatus("" + uploadstatusbackup);
            else
                sh_VPNFPMembershipForm.setUploadstatus(null);

            sh_VPNFPMembership.setDbprimarykey(dbprimarykeybackup);

            if (dbprimarykeybackup != null)
                sh_VPNFPMembershipForm.setDbprimarykey("" + dbprimarykeybackup);
            else
                sh_VPNFPMembershipForm.setDbprimarykey(null);

            // Published under the same name in request and session scope; the session copy
            // outlives this request.
            request.setAttribute("Sh_VPNFPMembership",sh_VPNFPMembership);
            request.getSession().setAttribute("Sh_VPNFPMembership", sh_VPNFPMembership);

            outcome = "success";
        }
        catch (SQLException sqlException)
        {
            // The driver message is flattened to one line by turning newlines into spaces; a null
            // message becomes the text "null".
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
        }
        finally
        {
            try
            {
                // Errors while closing are ignored so they cannot replace the forward already
                // chosen.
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
