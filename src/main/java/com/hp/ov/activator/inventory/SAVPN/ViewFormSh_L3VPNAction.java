/*
 * Shows one stored L3 VPN record. It first checks that the session holds a user. It then resolves
 * a DataSource from the "datasource" request parameter, opens a connection and loads the record by
 * service id through Sh_L3VPN.findByPrimaryKey. A found record goes into the request under
 * "Sh_L3VPN" and the "success" forward is chosen. A missing parameter, an unresolved DataSource,
 * an absent record or an SQLException instead set ERROR_ACTION and ERROR_MESSAGE and choose
 * "failure" or "not-found". Once a connection is opened, the finally block closes it however the
 * method exits.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3VPN;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Extends ViewFormSh_VPNAction but replaces its execute entirely and never calls the parent's
 * version.
 */
public class ViewFormSh_L3VPNAction extends ViewFormSh_VPNAction implements Sh_L3VPNConstants {
    /**
     * Chooses one of four forwards: "nullSession" when the session has no user, "not-found" when
     * the key matches no row, "success" when the record was loaded, and "failure" for everything
     * else. Exceptions other than SQLException, such as a ClassCastException when form is not a
     * Sh_L3VPNForm, are not caught and leave the method after the finally block runs.
     */
    @Override
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException, ServletException
    {

        // Require a logged-in session
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            // getSession() with no argument creates a session when none exists, so in practice the
            // "user" attribute is what rejects the request; this check sits outside the try, so no
            // connection is requested for it.
            return (mapping.findForward("nullSession"));
        }
        // Defaults to "failure", so any path that does not reassign it ends on the failure page.
        String targetAction = "failure";
        // Declared outside the try so that finally can reach it; it stays null until getConnection
        // succeeds, which the null test in finally relies on.
        Connection con = null;

        try {


            // Cast the form bean
            Sh_L3VPNForm oForm = (Sh_L3VPNForm) form;

            getResources(request);

            // Obtains connection from datasource
            String datasource = request.getParameter ("datasource");

            // A missing or empty name returns at once, before any connection exists, so finally
            // finds con still null.
            if(datasource == null || datasource.equals (""))
            {
                // set the next page
                targetAction = "failure";

                // store the error details for the error page
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return (mapping.findForward (targetAction));
            }

            // A null result is not an error here; it falls to the else branch, which records the
            // datasource.not_found_in_session key.
            DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds != null)
            {
                con = ds.getConnection ();


                // Get record iD
                String aux = null;

                // The request attribute "ServiceId" wins over the form, and the form's serviceid
                // is used only when the attribute is missing or empty; for example, an attribute
                // "" with a form value "S1" looks up "S1".
                aux = (String) request.getAttribute ( "ServiceId");
                if ( (aux == null) || (aux.equals(""))) {
                    aux = oForm.getServiceid ();
                }


                // Look up the existing record
                Sh_L3VPN l3vpn_db = null;

        		// A null result means no row matches this id.
        		l3vpn_db = Sh_L3VPN.findByPrimaryKey(con,aux);

                // An existing item was not found,
                // so return a failure status
                if (l3vpn_db == null) {
                    // set the next page
                    targetAction = "not-found";

                    // store the error details for the error page
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    // Returning here still runs finally, so the connection opened above is closed.
                    return (mapping.findForward (targetAction));
                }


                // Every field is read into a local, and each setter below is given exactly the
                // value its matching getter returned.
                String serviceid = l3vpn_db.getServiceid();
        		String customerid = l3vpn_db.getCustomerid();
        		String servicename = l3vpn_db.getServicename();
        		String initiationdate = l3vpn_db.getInitiationdate();
        		String activationdate = l3vpn_db.getActivationdate();
        		String modificationdate = l3vpn_db.getModificationdate();
        		String state = l3vpn_db.getState();
        		String type = l3vpn_db.getType();
        		String contactperson = l3vpn_db.getContactperson();
        		String comments = l3vpn_db.getComments();
        		String marker = l3vpn_db.getMarker();
        		String uploadstatus = l3vpn_db.getUploadstatus();
        		String dbprimarykey = l3vpn_db.getDbprimarykey();
        		String vpntopologytype = l3vpn_db.getVpntopologytype();
        		String qosprofile_pe = l3vpn_db.getQosprofile_pe();
        		String qosprofile_ce = l3vpn_db.getQosprofile_ce();
        		String parentid = l3vpn_db.getParentid();
        		String multicast = l3vpn_db.getMulticast();

                // Copy the values back onto the record
                l3vpn_db.setServiceid(serviceid);
                l3vpn_db.setCustomerid(customerid);
                l3vpn_db.setServicename(servicename);
                l3vpn_db.setInitiationdate(initiationdate);
                l3vpn_db.setActivationdate(activationdate);
                l3vpn_db.setModificationdate(modificationdate);
                l3vpn_db.setState(state);
                l3vpn_db.setType(type);
                l3vpn_db.setContactperson(contactperson);
                l3vpn_db.setComments(comments);
                l3vpn_db.setMarker(marker);
                l3vpn_db.setUploadstatus(uploadstatus);
                l3vpn_db.setDbprimarykey(dbprimarykey);
                l3vpn_db.setVpntopologytype(vpntopologytype);
                l3vpn_db.setQosprofile_pe(qosprofile_pe);
                l3vpn_db.setQosprofile_ce(qosprofile_ce);
                l3vpn_db.setParentid(parentid);
                l3vpn_db.setMulticast(multicast);


                // This is the only path that puts the record into the request; all error paths
                // leave this attribute unset.
                request.setAttribute ("Sh_L3VPN", l3vpn_db);

                // return a success status
                targetAction = "success";
            }
            else
            {
                // set the next page
                targetAction = "failure";

                // store the error details for the error page
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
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
            // String.valueOf turns a null message into "null", and each '\n' becomes a space, so
            // "bad column\nat row 2" becomes "bad column at row 2"; '\r' characters are left as
            // they are.
            request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
        }
        finally {
            try {
                // Any exception from close is swallowed, so it cannot replace the forward already
                // chosen or an exception already on its way out.
                if (con != null) con.close();
            } // Close failures are ignored
            catch ( Exception e ){}
        }

        // Forward control based on outcome
        return (mapping.findForward (targetAction));

    }
}
