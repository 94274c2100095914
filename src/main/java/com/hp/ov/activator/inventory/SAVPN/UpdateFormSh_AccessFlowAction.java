/*
 * Prepares the edit form for one stored access-flow record by merging what is in the database with
 * what the user has already typed. It first requires a session holding a "user" attribute and runs
 * the parent action. It then resolves the pooled datasource named by the "datasource" request
 * parameter and loads the record by key. Each field takes the form value when it is non-null and
 * non-empty, otherwise the stored value, and that merged value is copied into both the record and
 * the form. The record is put in the request and the session for the page, and each failure goes
 * to a named forward with a message key in request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_AccessFlow;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormSh_AccessFlowAction extends UpdateFormSh_ServiceAction implements Sh_AccessFlowConstants {

    /**
     * Returns "nullSession", "failure", "not-found" or "success". The forward from the parent's
     * execute is discarded, so only this method's own checks decide where the request goes.
     */
    @Override
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
        throws IOException, ServletException, ParseException {

        // The login check comes first, so without a "user" session attribute neither the parent
        // action nor any database work runs.
        if ((request.getSession() == null) ||
            (request.getSession().getAttribute("user") == null)) {
            return mapping.findForward("nullSession");
        }

        // Starts as "failure" so that any path that never reaches the success assignment ends on
        // the failure page.
        String forward = "failure";
        Connection hpovDB = null;

        // It's time to call the __parent__ execute
        super.execute(mapping, form, request, response);

        DataSource _ds = null;
        // An explicit "_pk_" request parameter takes priority over the key held in the form.
        String _pk_ = request.getParameter("_pk_");

        try {
            Sh_AccessFlowForm theform = (Sh_AccessFlowForm) form;
            getResources(request);

            // get the datasource name from the request
            String ds = request.getParameter ("datasource");
            // A missing or empty datasource name returns at once, before a connection is opened,
            // so the finally block has nothing to close.
            if ((ds == null) || (ds.equals (""))) {
                String theAction = "failure";  // empty datasource (from struts-config)
                request.setAttribute("ERROR_ACTION", request.getRequestURI()); // the parameter __ERROR_ACTION__
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                return (mapping.findForward (theAction));
            }

            // Lookup for the pooled jdbc datasource
            _ds = InventoryTreeServlet.getDatasource(ds);

            // A name that does not resolve to a pooled datasource is reported separately from an
            // empty name (see the else branch).
            if (_ds != null) {

                // get the primary connection to the database (from the pool)
                hpovDB = _ds.getConnection();

                // With no "_pk_" parameter, the service id already in the form is used as the
                // lookup key.
                if ((_pk_ == null) || (_pk_.equals(""))) {
                    _pk_ = theform.getServiceid();
                }

                Sh_AccessFlow theSh_AccessFlow = Sh_AccessFlow.findByPrimaryKey(hpovDB, _pk_);
                // The hash is stored before the not-found check, so "__HASH_CODE" is set on every
                // request that reaches the lookup, including those that then go to "not-found".
                request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(theSh_AccessFlow)));

                // Returning here still runs the finally block, so the connection opened above is
                // closed.
                if (theSh_AccessFlow == null) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());  // the parameter __ERROR_ACTION__
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

                    return (mapping.findForward("not-found"));
                }

                // Retrieve the values from the stored Sh_AccessFlow
                String serviceid = theSh_AccessFlow.getServiceid();
                // These stored values are only defaults and are replaced below by any non-empty
                // form value.
                String customerid = theSh_AccessFlow.getCustomerid();
                String servicename = theSh_AccessFlow.getServicename();
                String initiationdate = theSh_AccessFlow.getInitiationdate();
                String activationdate = theSh_AccessFlow.getActivationdate();
                String modificationdate = theSh_AccessFlow.getModificationdate();
                String state = theSh_AccessFlow.getState();
                String type = theSh_AccessFlow.getType();
                String contactperson = theSh_AccessFlow.getContactperson();
                String comments = theSh_AccessFlow.getComments();
                String marker = theSh_AccessFlow.getMarker();
                String uploadstatus = theSh_AccessFlow.getUploadstatus();
                String dbprimarykey = theSh_AccessFlow.getDbprimarykey();
                String siteid = theSh_AccessFlow.getSiteid();
                String vlanid = theSh_AccessFlow.getVlanid();
                String pe_status = theSh_AccessFlow.getPe_status();
                String ce_status = theSh_AccessFlow.getCe_status();
                String accessnw_status = theSh_AccessFlow.getAccessnw_status();

                // overwrite the db content with the form content (if available)
                try {
                    // Rule for every field: the form wins only when its value is non-null and not
                    // "". For example, a stored customer id "C1" with the form field left as ""
                    // keeps "C1", while the form value "C2" replaces it. An exception in a getter
                    // is swallowed and leaves the stored value in place, so one failing field does
                    // not stop the others.
                    serviceid = ((theform.getServiceid() != null) && (!theform.getServiceid().equals("")) ? theform.getServiceid() : serviceid);
                } catch (Exception e) {
                }
                try {
                    customerid = ((theform.getCustomerid() != null) && (!theform.getCustomerid().equals("")) ? theform.getCustomerid() : customerid);
                } catch (Exception e) {
                }
                try {
                    servicename = ((theform.getServicename() != null) && (!theform.getServicename().equals("")) ? theform.getServicename() : servicename);
                } catch (Exception e) {
                }
                try {
                    initiationdate = ((theform.getInitiationdate() != null) && (!theform.getInitiationdate().equals("")) ? theform.getInitiationdate() : initiationdate);
                } catch (Exception e) {
                }
                try {
                    activationdate = ((theform.getActivationdate() != null) && (!theform.getActivationdate().equals("")) ? theform.getActivationdate() : activationdate);
                } catch (Exception e) {
                }
                try {
                    modificationdate = ((theform.getModificationdate() != null) && (!theform.getModificationdate().equals("")) ? theform.getModificationdate() : modificationdate);
                } catch (Exception e) {
                }
                try {
                    state = ((theform.getState() != null) && (!theform.getState().equals("")) ? theform.getState() : state);
                } catch (Exception e) {
                }
                try {
                    type = ((theform.getType() != null) && (!theform.getType().equals("")) ? theform.getType() : type);
                } catch (Exception e) {
                }
                try {
                    contactperson = ((theform.getContactperson() != null) && (!theform.getContactperson().equals("")) ? theform.getContactperson() : contactperson);
                } catch (Exception e) {
                }
                try {
                    comments = ((theform.getComments() != null) && (!theform.getComments().equals("")) ? theform.getComments() : comments);
                } catch (Exception e) {
                }
                try {
                    marker = ((theform.getMarker() != null) && (!theform.getMarker().equals("")) ? theform.getMarker() : marker);
                } catch (Exception e) {
                }
                try {
                    uploadstatus = ((theform.getUploadstatus() != null) && (!theform.getUploadstatus().equals("")) ? theform.getUploadstatus() : uploadstatus);
                } catch (Exception e) {
                }
                try {
                    dbprimarykey = ((theform.getDbprimarykey() != null) && (!theform.getDbprimarykey().equals("")) ? theform.getDbprimarykey() : dbprimarykey);
                } catch (Exception e) {
                }
                try {
                    siteid = ((theform.getSiteid() != null) && (!theform.getSiteid().equals("")) ? theform.getSiteid() : siteid);
                } catch (Exception e) {
                }
                try {
                    vlanid = ((theform.getVlanid() != null) && (!theform.getVlanid().equals("")) ? theform.getVlanid() : vlanid);
                } catch (Exception e) {
                }
                try {
                    pe_status = ((theform.getPe_status() != null) && (!theform.getPe_status().equals("")) ? theform.getPe_status() : pe_status);
                } catch (Exception e) {
                }
                try {
                    ce_status = ((theform.getCe_status() != null) && (!theform.getCe_status().equals("")) ? theform.getCe_status() : ce_status);
                } catch (Exception e) {
                }
                try {
                    // All eighteen merges are independent, so their order does not matter, but
                    // every one must finish before the write-back below.
                    accessnw_status = ((theform.getAccessnw_status() != null) && (!theform.getAccessnw_status().equals("")) ? theform.getAccessnw_status() : accessnw_status);
                } catch (Exception e) {
                }

                // Populate 'theSh_AccessFlow' and the corresponding form 'theform' with the new values
                // SERVICEID
                theSh_AccessFlow.setServiceid(serviceid);
                // The merged value goes to both the record and the form, so the page shows the
                // same data that is kept in the session. The null branch is kept separate because
                // "" + null would give the text "null" instead of null.
                if (serviceid != null) {
                    theform.setServiceid("" + serviceid);
                } else {
                    theform.setServiceid(null);
                }

                // CUSTOMERID
                theSh_AccessFlow.setCustomerid(customerid);
                if (customerid != null) {
                    theform.setCustomerid("" + customerid);
                } else {
                    theform.setCustomerid(null);
                }

                // SERVICENAME
                theSh_AccessFlow.setServicename(servicename);
                if (servicename != null) {
                    theform.setServicename("" + servicename);
                } else {
                    theform.setServicename(null);
                }

                // INITIATIONDATE
                theSh_AccessFlow.setInitiationdate(initiationdate);
                if (initiationdate != null) {
                    theform.setInitiationdate("" + initiationdate);
                } else {
                    theform.setInitiationdate(null);
                }

                // ACTIVATIONDATE
                theSh_AccessFlow.setActivationdate(activationdate);
                if (activationdate != null) {
                    theform.setActivationdate("" + activationdate);
                } else {
                    theform.setActivationdate(null);
                }

                // MODIFICATIONDATE
                theSh_AccessFlow.setModificationdate(modificationdate);
                if (modificationdate != null) {
                    theform.setModificationdate("" + modificationdate);
                } else {
                    theform.setModificationdate(null);
                }

                // STATE
                theSh_AccessFlow.setState(state);
                if (state != null) {
                    theform.setState("" + state);
                } else {
                    theform.setState(null);
                }

                // TYPE
                theSh_AccessFlow.setType(type);
                if (type != null) {
                    theform.setType("" + type);
                } else {
                    theform.setType(null);
                }

                // CONTACTPERSON
                theSh_AccessFlow.setContactperson(contactperson);
                if (contactperson != null) {
                    theform.setContactperson("" + contactperson);
                } else {
                    theform.setContactperson(null);
                }

                // COMMENTS
                theSh_AccessFlow.setComments(comments);
                if (comments != null) {
                    theform.setComments("" + comments);
                } else {
                    theform.setComments(null);
                }

                // MARKER
                theSh_AccessFlow.setMarker(marker);
                if (marker != null) {
                    theform.setMarker("" + marker);
                } else {
                    theform.setMarker(null);
                }

                // UPLOADSTATUS
                theSh_AccessFlow.setUploadstatus(uploadstatus);
                if (uploadstatus != null) {
                    theform.setUploadstatus("" + uploadstatus);
                } else {
                    theform.setUploadstatus(null);
                }

                // DBPRIMARYKEY
                theSh_AccessFlow.setDbprimarykey(dbprimarykey);
                if (dbprimarykey != null) {
                    theform.setDbprimarykey("" + dbprimarykey);
                } else {
                    theform.setDbprimarykey(null);
                }

                // SITEID
                theSh_AccessFlow.setSiteid(siteid);
                if (siteid != null) {
                    theform.setSiteid("" + siteid);
                } else {
                    theform.setSiteid(null);
                }

                // VLANID
                theSh_AccessFlow.setVlanid(vlanid);
                if (vlanid != null) {
                    theform.setVlanid("" + vlanid);
                } else {
                    theform.setVlanid(null);
                }

                // PE_STATUS
                theSh_AccessFlow.setPe_status(pe_status);
                if (pe_status != null) {
                    theform.setPe_status("" + pe_status);
                } else {
                    theform.setPe_status(null);
                }

                // CE_STATUS
                theSh_AccessFlow.setCe_status(ce_status);
                if (ce_status != null) {
                    theform.setCe_status("" + ce_status);
                } else {
                    theform.setCe_status(null);
                }

                // ACCESSNW_STATUS
                theSh_AccessFlow.setAccessnw_status(accessnw_status);
                if (accessnw_status != null) {
                    theform.setAccessnw_status("" + accessnw_status);
                } else {
                    theform.setAccessnw_status(null);
                }

                // save the associated Value objects in the request and in the session
                request.setAttribute("Sh_AccessFlow", theSh_AccessFlow);
                // Putting the record in the session as well as the request keeps it available to
                // later requests after this one ends.
                request.getSession().setAttribute("Sh_AccessFlow", theSh_AccessFlow);

                // This point is reached only when the datasource resolved, the record was found
                // and every field was merged.
                forward = "success";
            } else { // the datasource could not be found
                // redirect to the failure page
                request.setAttribute("ERROR_ACTION", request.getRequestURI());  // the parameter __ERROR_ACTION__
                // The datasource name was present but did not resolve. The same error attributes
                // are set as for a query error, but with a different message key.
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
            }
        } catch (SQLException e) {
            // redirect to the query error page
            request.setAttribute("ERROR_ACTION", request.getRequestURI());  // the parameter __ERROR_ACTION__
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // Newlines in the driver message become spaces, so the page gets the text as one line.
            // A null message stays null.
            request.setAttribute("EXCEPTION_MESSAGE", e.getMessage() == null ? null : e.getMessage().replace('\n', ' '));

            forward = "failure";
        } finally {
            // Always close the jdbc connection
            try {
                // Any close error is ignored so that it cannot replace the forward chosen above.
                if (hpovDB != null) hpovDB.close();
            } catch (Exception e) { /* ignore close errors */
            }
        }

        // The result depends on the value of forward: "success" only after a full merge, otherwise
        // "failure".
        return (mapping.findForward(forward));
    }
}
