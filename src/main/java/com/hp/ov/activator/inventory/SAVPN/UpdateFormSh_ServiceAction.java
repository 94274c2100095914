/*
 * Handles a Struts request to show a Sh_Service record for editing. It checks for a logged-in
 * user, then finds the DataSource named by the "datasource" parameter and loads the record whose
 * key comes from "_pk_" or, if that is missing, from the form. It records a hash of the record as
 * stored. It then lays every non-empty form value over the stored one and writes the merged values
 * back into both the record bean and the form. The bean goes into request and session scope, and
 * the outcome is returned as one of the forwards "success", "failure", "not-found" or
 * "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_Service;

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
 * UpdateFormSh_SiteAction extends this class and calls this execute before its own lookup, so
 * every request and session attribute set here is also set for site requests.
 */
public class UpdateFormSh_ServiceAction extends Action implements Sh_ServiceConstants {
    public UpdateFormSh_ServiceAction() {
        super();
    }

    /**
     * Returns "nullSession" when no user is logged in, "failure" when the datasource is missing or
     * unknown or a SQLException occurs, and "not-found" when no record matches the key. Otherwise
     * it returns "success", with the form and bean holding the merged values.
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm         form,
                                 HttpServletRequest  request,
                                 HttpServletResponse response)
        throws IOException, ServletException, ParseException {

        // getSession() creates a session when none exists, so in practice a missing "user"
        // attribute is what sends the request to nullSession.
        if ((request.getSession() == null)
                ||
            (request.getSession().getAttribute("user") == null)){
            return mapping.findForward("nullSession");
        }

        // Starts as "success" and is changed only by the failure branches, so the final
        // findForward at the end sees the last branch taken.
        String forward = "success";
        Connection connection = null;
        Sh_Service  sh_service = null;

         // Read before the try block; an empty value is replaced by the form's service id once a
         // connection is open.
         String primaryKey = request.getParameter("_pk_");

        try
        {
            // cast form
            Sh_ServiceForm sh_serviceForm = (Sh_ServiceForm) form;

            getResources(request);

            String datasourceName = request.getParameter("datasource");

            // look up the datasource by name
            if (datasourceName == null || datasourceName.equals("")) {
                // Returns before any connection is opened; the finally block still runs but finds
                // connection null.
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }

            // A null result means no datasource is known by that name and leads to the "failure"
            // branch further down, not to an exception.
            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
            if (ds != null) {
                connection = ds.getConnection();

            // fall back to the form's key when no key parameter is given
            if (primaryKey == null || primaryKey.equals(""))
                primaryKey = sh_serviceForm.getServiceid();

           // A null result means no row matched the key and is handled just below.
           sh_service = Sh_Service.findByPrimaryKey(connection, primaryKey);

            // hash of the current record, for the update
            request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(sh_service)));

            if (sh_service == null) {
                // The connection opened above is still closed by the finally block, even though
                // this branch returns from inside the try.
                forward = "not-found";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                return mapping.findForward(forward);
            }

            // start with the stored values
                        String serviceid = sh_service.getServiceid();
                        String customerid = sh_service.getCustomerid();
                        String servicename = sh_service.getServicename();
                        String initiationdate = sh_service.getInitiationdate();
                        String activationdate = sh_service.getActivationdate();
                        String modificationdate = sh_service.getModificationdate();
                        String state = sh_service.getState();
                        String type = sh_service.getType();
                        String contactperson = sh_service.getContactperson();
                        String comments = sh_service.getComments();
                        String marker = sh_service.getMarker();
                        String uploadstatus = sh_service.getUploadstatus();
                        String dbprimarykey = sh_service.getDbprimarykey();
            

            // get new values ...
            try {if (sh_serviceForm.getServiceid() != null && !sh_serviceForm.getServiceid().equals(""))
                serviceid = sh_serviceForm.getServiceid();}catch(Exception e){}
            try {if (sh_serviceForm.getCustomerid() != null && !sh_serviceForm.getCustomerid().equals(""))
                customerid = sh_serviceForm.getCustomerid();}catch(Exception e){}
            try {if (sh_serviceForm.getServicename() != null && !sh_serviceForm.getServicename().equals(""))
                servicename = sh_serviceForm.getServicename();}catch(Exception e){}
            try {if (sh_serviceForm.getInitiationdate() != null && !sh_serviceForm.getInitiationdate().equals(""))
                initiationdate = sh_serviceForm.getInitiationdate();}catch(Exception e){}
            try {if (sh_serviceForm.getActivationdate() != null && !sh_serviceForm.getActivationdate().equals(""))
                activationdate = sh_serviceForm.getActivationdate();}catch(Exception e){}
            try {if (sh_serviceForm.getModificationdate() != null && !sh_serviceForm.getModificationdate().equals(""))
                modificationdate = sh_serviceForm.getModificationdate();}catch(Exception e){}
            try {if (sh_serviceForm.getState() != null && !sh_serviceForm.getState().equals(""))
                state = sh_serviceForm.getState();}catch(Exception e){}
            try {if (sh_serviceForm.getType() != null && !sh_serviceForm.getType().equals(""))
                type = sh_serviceForm.getType();}catch(Exception e){}
            try {if (sh_serviceForm.getContactperson() != null && !sh_serviceForm.getContactperson().equals(""))
                contactperson = sh_serviceForm.getContactperson();}catch(Exception e){}
            try {if (sh_serviceForm.getComments() != null && !sh_serviceForm.getComments().equals(""))
                comments = sh_serviceForm.getComments();}catch(Exception e){}
            try {if (sh_serviceForm.getMarker() != null && !sh_serviceForm.getMarker().equals(""))
                marker = sh_serviceForm.getMarker();}catch(Exception e){}
            try {if (sh_serviceForm.getUploadstatus() != null && !sh_serviceForm.getUploadstatus().equals(""))
                uploadstatus = sh_serviceForm.getUploadstatus();}catch(Exception e){}
            try {if (sh_serviceForm.getDbprimarykey() != null && !sh_serviceForm.getDbprimarykey().equals(""))
                dbprimarykey = sh_serviceForm.getDbprimarykey();}catch(Exception e){}
            
           // set values from _jsp_ into the bean
            sh_service.setServiceid(serviceid);
            // set the bean to be shown in _jsp_
            if (serviceid == null)
                sh_serviceForm.setServiceid(null);
            else
                sh_serviceForm.setServiceid("" + serviceid);
            sh_service.setCustomerid(customerid);
            // set the bean to be shown in _jsp_
            if (customerid == null)
                sh_serviceForm.setCustomerid(null);
            else
                sh_serviceForm.setCustomerid("" + customerid);
            sh_service.setServicename(servicename);
            // set the bean to be shown in _jsp_
            if (servicename == null)
                sh_serviceForm.setServicename(null);
            else
                sh_serviceForm.setServicename("" + servicename);
            sh_service.setInitiationdate(initiationdate);
            // set the bean to be shown in _jsp_
            if (initiationdate == null)
                sh_serviceForm.setInitiationdate(null);
            else
                sh_serviceForm.setInitiationdate("" + initiationdate);
            sh_service.setActivationdate(activationdate);
            // set the bean to be shown in _jsp_
            if (activationdate == null)
                sh_serviceForm.setActivationdate(null);
            else
                sh_serviceForm.setActivationdate("" + activationdate);
            sh_service.setModificationdate(modificationdate);
            // set the bean to be shown in _jsp_
            if (modificationdate == null)
                sh_serviceForm.setModificationdate(null);
            else
                sh_serviceForm.setModificationdate("" + modificationdate);
            sh_service.setState(state);
            // set the bean to be shown in _jsp_
            if (state == null)
                sh_serviceForm.setState(null);
            else
                sh_serviceForm.setState("" + state);
            sh_service.setType(type);
            // set the bean to be shown in _jsp_
            if (type == null)
                sh_serviceForm.setType(null);
            else
                sh_serviceForm.setType("" + type);
            sh_service.setContactperson(contactperson);
            // set the bean to be shown in _jsp_
            if (contactperson == null)
                sh_serviceForm.setContactperson(null);
            else
                sh_serviceForm.setContactperson("" + contactperson);
            sh_service.setComments(comments);
            // set the bean to be shown in _jsp_
            if (comments == null)
                sh_serviceForm.setComments(null);
            else
                sh_serviceForm.setComments("" + comments);
            sh_service.setMarker(marker);
            // set the bean to be shown in _jsp_
            if (marker == null)
                sh_serviceForm.setMarker(null);
            else
                sh_serviceForm.setMarker("" + marker);
            sh_service.setUploadstatus(uploadstatus);
            // set the bean to be shown in _jsp_
            if (uploadstatus == null)
                sh_serviceForm.setUploadstatus(null);
            else
                sh_serviceForm.setUploadstatus("" + uploadstatus);
            sh_service.setDbprimarykey(dbprimarykey);
            // set the bean to be shown in _jsp_
            if (dbprimarykey == null)
                sh_serviceForm.setDbprimarykey(null);
            else
                sh_serviceForm.setDbprimarykey("" + dbprimarykey);
            

            // expose the bean in request and session scope
            request.setAttribute("Sh_Service", sh_service);
            // The session copy outlives this request, so a later request in the same session can
            // read the bean under "Sh_Service".
            request.getSession().setAttribute("Sh_Service", sh_service);
            } else {
                // Reached when the named datasource is not found. No connection was opened, and no
                // bean is exposed.
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        }
        catch (SQLException sqle) {
            // This catch covers SQLExceptions from getConnection and findByPrimaryKey. Other
            // exceptions are not caught here and leave the method.
            forward = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into "null", and newlines become spaces so the
            // message fits on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
        }
        finally {
            // Runs on every exit from the try, including the early returns. Errors from close are
            // ignored so they cannot replace the chosen forward.
            try { if (connection != null) { connection.close(); } } catch (Exception e) {}
        }

        // Every path that does not return early ends here with the forward chosen above.
        return (mapping.findForward(forward));
    }
}
