/*
 * Shows one stored network element. After confirming a user in the session, it resolves a
 * DataSource from the "datasource" request parameter and opens a connection. It loads the element
 * by id through Sh_NetworkElement.findByPrimaryKey and exposes it to the view as the request
 * attribute "Sh_NetworkElement". Unlike the VPN views, it extends Struts Action directly. Its
 * error handling follows the same pattern: ERROR_ACTION and ERROR_MESSAGE, plus EXCEPTION_MESSAGE
 * for SQL errors, then a "failure" or "not-found" forward, with the connection closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_NetworkElement;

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
 * Inherits execute from the Struts base Action and replaces it; it has no intermediate parent of
 * its own.
 */
public class ViewFormSh_NetworkElementAction extends Action implements Sh_NetworkElementConstants {
    /**
     * Returns "nullSession", "not-found", "success" or "failure". A SQLException from
     * getConnection or from the lookup becomes "failure" with its message attached, while other
     * runtime exceptions, such as a failed cast of form to Sh_NetworkElementForm, propagate once
     * finally has run.
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException, ServletException
    {

        // Require a logged-in session
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            // The session check runs before the try, so this early return opens nothing and leaves
            // nothing to close.
            return (mapping.findForward("nullSession"));
        }
        // "failure" is the default, so only the success and not-found paths need to set a
        // different forward name.
        String targetAction = "failure";
        // Kept null until a connection is obtained; the finally block closes it only when it is
        // non-null.
        Connection con = null;

        try {


            // Cast the form bean
            Sh_NetworkElementForm oForm = (Sh_NetworkElementForm) form;

            getResources(request);

            // Obtains connection from datasource
            String datasource = request.getParameter ("datasource");

            // Both null and "" are rejected here, before a connection exists; the attribute holds
            // the message key, not message text.
            if(datasource == null || datasource.equals (""))
            {
                // set the next page
                targetAction = "failure";

                // store the error details for the error page
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return (mapping.findForward (targetAction));
            }

            // When no DataSource matches the name, the else branch records
            // datasource.not_found_in_session and the default "failure" forward applies.
            DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds != null)
            {
                // From this point on, any exit from the try, including the not-found return below,
                // passes through finally and closes this connection.
                con = ds.getConnection ();


                // Get record iD
                String aux = null;

                // The id is read from the request attribute "NetworkElementID" when one is set and
                // non-empty; otherwise the form's networkelementid is used, so a value set by an
                // earlier step overrides the submitted form.
                aux = (String) request.getAttribute ( "NetworkElementID");
                if ( (aux == null) || (aux.equals(""))) {
                    aux = oForm.getNetworkelementid ();
                }


                // Look up the existing record
                Sh_NetworkElement networkelement_db = null;

        		// A single-part key; a null return is treated as no matching row.
        		networkelement_db = Sh_NetworkElement.findByPrimaryKey(con,aux);
                // An existing item was not found,
                // so return a failure status
                if (networkelement_db == null) {
                    // set the next page
                    targetAction = "not-found";

                    // store the error details for the error page
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    // Returns immediately with the not-found key; finally still runs and releases
                    // the connection.
                    return (mapping.findForward (targetAction));
                }


                // Most fields are strings, but usernameenabled and backup are booleans and __count
                // is an int; each one is read here and handed unchanged to its setter below.
                String networkelementid = networkelement_db.getNetworkelementid();
        		String networkid = networkelement_db.getNetworkid();
        		String name = networkelement_db.getName();
        		String description = networkelement_db.getDescription();
        		String location = networkelement_db.getLocation();
        		String ip = networkelement_db.getIp();
        		String management_ip = networkelement_db.getManagement_ip();
        		String managementinterface = networkelement_db.getManagementinterface();
        		boolean usernameenabled = networkelement_db.getUsernameenabled();
        		String username = networkelement_db.getUsername();
        		String password = networkelement_db.getPassword();
        		String enablepassword = networkelement_db.getEnablepassword();
        		String vendor = networkelement_db.getVendor();
        		String osversion = networkelement_db.getOsversion();
        		String elementtype = networkelement_db.getElementtype();
        		String serialnumber = networkelement_db.getSerialnumber();
        		String role = networkelement_db.getRole();
        		String state = networkelement_db.getState();
        		String lifecyclestate = networkelement_db.getLifecyclestate();
        		boolean backup = networkelement_db.getBackup();
        		String schpolicyname = networkelement_db.getSchpolicyname();
        		String rocommunity = networkelement_db.getRocommunity();
        		String rwcommunity = networkelement_db.getRwcommunity();
        		String managed = networkelement_db.getManaged();
        		String present = networkelement_db.getPresent();
        		String marker = networkelement_db.getMarker();
        		String uploadstatus = networkelement_db.getUploadstatus();
        		String dbprimarykey = networkelement_db.getDbprimarykey();
        		int __count = networkelement_db.get__count();

                // Copy the values back onto the record
                networkelement_db.setNetworkelementid(networkelementid);
                networkelement_db.setNetworkid(networkid);
                networkelement_db.setName(name);
                networkelement_db.setDescription(description);
                networkelement_db.setLocation(location);
                networkelement_db.setIp(ip);
                networkelement_db.setManagement_ip(management_ip);
                networkelement_db.setManagementinterface(managementinterface);
                networkelement_db.setUsernameenabled(usernameenabled);
                networkelement_db.setUsername(username);
                networkelement_db.setPassword(password);
                networkelement_db.setEnablepassword(enablepassword);
                networkelement_db.setVendor(vendor);
                networkelement_db.setOsversion(osversion);
                networkelement_db.setElementtype(elementtype);
                networkelement_db.setSerialnumber(serialnumber);
                networkelement_db.setRole(role);
                networkelement_db.setState(state);
                networkelement_db.setLifecyclestate(lifecyclestate);
                networkelement_db.setBackup(backup);
                networkelement_db.setSchpolicyname(schpolicyname);
                networkelement_db.setRocommunity(rocommunity);
                networkelement_db.setRwcommunity(rwcommunity);
                networkelement_db.setManaged(managed);
                networkelement_db.setPresent(present);
                networkelement_db.setMarker(marker);
                networkelement_db.setUploadstatus(uploadstatus);
                networkelement_db.setDbprimarykey(dbprimarykey);
                networkelement_db.set__count(__count);


                // The whole record object is placed in the request, including every credential and
                // community field read above.
                request.setAttribute ("Sh_NetworkElement", networkelement_db);

                // return a success status
                targetAction = "success";
            }
            else
            {
                // set the next page
                targetAction = "failure";

                // store the error details for the error page
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                // Reached only when getDatasource returned null; the request-scope error details
                // are set, but the forward stays "failure".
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
            // The message goes through String.valueOf, so a null message appears as "null", and
            // newlines become spaces for one-line display.
            request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
        }
        finally {
            try {
                // Failures while closing are ignored, so the outcome already chosen is what gets
                // forwarded.
                if (con != null) con.close();
            } // Close failures are ignored
            catch ( Exception e ){}
        }

        // Forward control based on outcome
        return (mapping.findForward (targetAction));

    }
}
