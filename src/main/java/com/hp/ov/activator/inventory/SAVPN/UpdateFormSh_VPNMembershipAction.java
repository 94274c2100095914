/*
 * Loads one VPN site membership record for editing and fills its form with a merge of stored and
 * submitted values. A logged-in user and a known datasource parameter are required first; then the
 * record is found by an explicit _pk_ or by a key built from the form. Each of the seven fields
 * takes the form value if it is non-empty, otherwise the stored one. The result is copied into
 * both the record and the form, and the record is placed in request and session scope. Every path
 * ends in a Struts forward name, and a connection obtained here is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_VPNMembership;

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
 * Struts may share one instance between requests, so no request data is kept in fields.
 */
public class UpdateFormSh_VPNMembershipAction extends Action implements Sh_VPNMembershipConstants
{
    /**
     * The outcome is resolved through the mapping at the end. Early returns inside the try also
     * pass through the finally block, so the connection is released on those paths too.
     */
    @Override
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                                 HttpServletRequest request, HttpServletResponse response)
                   throws IOException, ServletException, ParseException
    {
        // A session without a "user" attribute sends the request to nullSession before anything
        // else is read.
        if ( request.getSession() ==null ||  request.getSession().getAttribute("user") == null)
            return actionMapping.findForward("nullSession");

        // Defaults to "failure" so that an SQLException caught below leads to the failure forward
        // without any further assignment.
        String outcome = "failure";
        Connection connection = null;
        try
        {
            // The explicit key parameter, when present and non-empty, is used as given.
            String pk = request.getParameter("_pk_");
            Sh_VPNMembershipForm sh_VPNMembershipForm = (Sh_VPNMembershipForm) actionForm;

            getResources(request);
            String dataSourceParam = request.getParameter("datasource");
            // Both datasource checks set ERROR_ACTION and ERROR_MESSAGE and return before a
            // connection exists.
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

            // The fallback key joins vpnid and siteid with "||": vpnid "V1" and siteid "S3" give
            // "V1||S3".
            if (pk == null || pk.equals("")){
		pk = sh_VPNMembershipForm.getVpnid() + "||" + sh_VPNMembershipForm.getSiteid();
            }
            // The hash is computed before the null check and before merging, so it matches the
            // record exactly as it was read.
            Sh_VPNMembership sh_VPNMembership = Sh_VPNMembership.findByPrimaryKey(connection, pk);
            //Save the __HASH_CODE    
            request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(sh_VPNMembership)));


            // When no record matches the key, the request goes to not-found with the notfound
            // message key.
            if(sh_VPNMembership == null)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return actionMapping.findForward("not-found");
            }

            // Stored values serve as defaults for the merge below.
            String vpnidbackup = sh_VPNMembership.getVpnid();
            String siteidbackup = sh_VPNMembership.getSiteid();
            String sitenamebackup = sh_VPNMembership.getSitename();
            String vpnnamebackup = sh_VPNMembership.getVpnname();
            String markerbackup = sh_VPNMembership.getMarker();
            String uploadstatusbackup = sh_VPNMembership.getUploadstatus();
            String dbprimarykeybackup = sh_VPNMembership.getDbprimarykey();

		// Each field keeps its stored value unless the form supplies a non-empty one. For example,
		// a stored sitename "Lab" with an empty form sitename stays "Lab", while a form sitename
		// "Core" replaces it. An exception thrown while reading the form is ignored, and the
		// stored value stays.
		try { vpnidbackup = (sh_VPNMembershipForm.getVpnid() != null && !sh_VPNMembershipForm.getVpnid().equals( "")) ? sh_VPNMembershipForm.getVpnid() : vpnidbackup;
		} catch (Exception ignore){}
		try { siteidbackup = (sh_VPNMembershipForm.getSiteid() != null && !sh_VPNMembershipForm.getSiteid().equals( "")) ? sh_VPNMembershipForm.getSiteid() : siteidbackup;
		} catch (Exception ignore){}
		try { sitenamebackup = (sh_VPNMembershipForm.getSitename() != null && !sh_VPNMembershipForm.getSitename().equals( "")) ? sh_VPNMembershipForm.getSitename() : sitenamebackup;
		} catch (Exception ignore){}
		try { vpnnamebackup = (sh_VPNMembershipForm.getVpnname() != null && !sh_VPNMembershipForm.getVpnname().equals( "")) ? sh_VPNMembershipForm.getVpnname() : vpnnamebackup;
		} catch (Exception ignore){}
		try { markerbackup = (sh_VPNMembershipForm.getMarker() != null && !sh_VPNMembershipForm.getMarker().equals( "")) ? sh_VPNMembershipForm.getMarker() : markerbackup;
		} catch (Exception ignore){}
		try { uploadstatusbackup = (sh_VPNMembershipForm.getUploadstatus() != null && !sh_VPNMembershipForm.getUploadstatus().equals( "")) ? sh_VPNMembershipForm.getUploadstatus() : uploadstatusbackup;
		} catch (Exception ignore){}
		try { dbprimarykeybackup = (sh_VPNMembershipForm.getDbprimarykey() != null && !sh_VPNMembershipForm.getDbprimarykey().equals( "")) ? sh_VPNMembershipForm.getDbprimarykey() : dbprimarykeybackup;
		} catch (Exception ignore){}

            // The merged value is set on the record and mirrored into the form, so the view and
            // the session copy show identical data; null is passed through unchanged.
            sh_VPNMembership.setVpnid(vpnidbackup);

            if (vpnidbackup != null)
                sh_VPNMembershipForm.setVpnid("" + vpnidbackup);
            else
                sh_VPNMembershipForm.setVpnid(null);

            sh_VPNMembership.setSiteid(siteidbackup);

            if (siteidbackup != null)
                sh_VPNMembershipForm.setSiteid("" + siteidbackup);
            else
                sh_VPNMembershipForm.setSiteid(null);

            sh_VPNMembership.setSitename(sitenamebackup);

            if (sitenamebackup != null)
                sh_VPNMembershipForm.setSitename("" + sitenamebackup);
            else
                sh_VPNMembershipForm.setSitename(null);

            sh_VPNMembership.setVpnname(vpnnamebackup);

            if (vpnnamebackup != null)
                sh_VPNMembershipForm.setVpnname("" + vpnnamebackup);
            else
                sh_VPNMembershipForm.setVpnname(null);

            sh_VPNMembership.setMarker(markerbackup);

            if (markerbackup != null)
                sh_VPNMembershipForm.setMarker("" + markerbackup);
            else
                sh_VPNMembershipForm.setMarker(null);

            sh_VPNMembership.setUploadstatus(uploadstatusbackup);

            if (uploadstatusbackup != null)
                sh_VPNMembershipForm.setUploadstatus("" + uploadstatusbackup);
            else
                sh_VPNMembershipForm.setUploadstatus(null);

            sh_VPNMembership.setDbprimarykey(dbprimarykeybackup);

            if (dbprimarykeybackup != null)
                sh_VPNMembershipForm.setDbprimarykey("" + dbprimarykeybackup);
            else
                sh_VPNMembershipForm.setDbprimarykey(null);

            // Stored under one name in both request and session scope, so later requests in the
            // session can read the merged record.
            request.setAttribute("Sh_VPNMembership",sh_VPNMembership);
            request.getSession().setAttribute("Sh_VPNMembership", sh_VPNMembership);

            // Reached only after the record has been found and every field merged.
            outcome = "success";
        }
        catch (SQLException sqlException)
        {
            // Newlines in the driver message are replaced by spaces; String.valueOf turns a null
            // message into "null" instead of failing.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n', ' '));
        }
        finally
        {
            try
            {
                // The close is guarded by a null check because the early returns happen before the
                // connection is assigned, and close errors are swallowed so the outcome stands.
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
