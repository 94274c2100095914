/*
 * Prepares the edit form for one stored CE flow-point record. It follows the same steps as the
 * access-flow action: a session and "user" check, the parent action, a datasource lookup, loading
 * the record by key, and a field-by-field merge in which non-empty form values override stored
 * ones. The merged values are copied into both the record and the form. The record is placed in
 * the request and the session under "Sh_CEFlowPoint". The connection is closed in a finally block
 * on every path after it has been opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_CEFlowPoint;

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

public class UpdateFormSh_CEFlowPointAction extends UpdateFormSh_FlowPointAction implements Sh_CEFlowPointConstants {

    /**
     * Returns "nullSession", "failure", "not-found" or "success". The parent's own forward is not
     * used.
     */
    @Override
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
        throws IOException, ServletException, ParseException {

        // No "user" in the session sends the request to "nullSession" before the parent action or
        // any database access runs.
        if ((request.getSession() == null) ||
            (request.getSession().getAttribute("user") == null)) {
            return mapping.findForward("nullSession");
        }

        String forward = "failure";
        Connection hpovDB = null;

        // It's time to call the __parent__ execute
        super.execute(mapping, form, request, response);

        DataSource _ds = null;
        // A non-empty "_pk_" parameter is the lookup key. Otherwise the form's termination point
        // id is used (see below).
        String _pk_ = request.getParameter("_pk_");

        try {
            Sh_CEFlowPointForm theform = (Sh_CEFlowPointForm) form;
            getResources(request);

            // get the datasource name from the request
            String ds = request.getParameter ("datasource");
            // This check runs before a connection exists, so returning here needs no cleanup.
            if ((ds == null) || (ds.equals (""))) {
                String theAction = "failure";  // empty datasource (from struts-config)
                request.setAttribute("ERROR_ACTION", request.getRequestURI()); // the parameter __ERROR_ACTION__
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                return (mapping.findForward (theAction));
            }

            // Lookup for the pooled jdbc datasource
            _ds = InventoryTreeServlet.getDatasource(ds);

            if (_ds != null) {

                // get the primary connection to the database (from the pool)
                hpovDB = _ds.getConnection();

                // If "_pk_" is null or "", the lookup falls back to the termination point id
                // already held in the form.
                if ((_pk_ == null) || (_pk_.equals(""))) {
                    _pk_ = theform.getTerminationpointid();
                }

                Sh_CEFlowPoint theSh_CEFlowPoint = Sh_CEFlowPoint.findByPrimaryKey(hpovDB, _pk_);
                // The hash is recorded before the null check, so it is set even when the lookup
                // then takes the not-found path.
                request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(theSh_CEFlowPoint)));

                if (theSh_CEFlowPoint == null) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());  // the parameter __ERROR_ACTION__
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

                    // The finally block still runs on this return and closes the pooled
                    // connection.
                    return (mapping.findForward("not-found"));
                }

                // Retrieve the values from the stored Sh_CEFlowPoint
                String terminationpointid = theSh_CEFlowPoint.getTerminationpointid();
                String attachmentid = theSh_CEFlowPoint.getAttachmentid();
                String qosprofile_in = theSh_CEFlowPoint.getQosprofile_in();
                String qosprofile_out = theSh_CEFlowPoint.getQosprofile_out();
                String ratelimit_in = theSh_CEFlowPoint.getRatelimit_in();
                String ratelimit_out = theSh_CEFlowPoint.getRatelimit_out();
                String marker = theSh_CEFlowPoint.getMarker();
                String uploadstatus = theSh_CEFlowPoint.getUploadstatus();
                String dbprimarykey = theSh_CEFlowPoint.getDbprimarykey();
                String ne_id = theSh_CEFlowPoint.getNe_id();

                // overwrite the db content with the form content (if available)
                try {
                    // A form value overrides the stored one only if it is non-null and not "". For
                    // example, a stored rate limit "10" with an empty form field stays "10". An
                    // exception in a getter is swallowed and keeps the stored value.
                    terminationpointid = ((theform.getTerminationpointid() != null) && (!theform.getTerminationpointid().equals("")) ? theform.getTerminationpointid() : terminationpointid);
                } catch (Exception e) {
                }
                try {
                    attachmentid = ((theform.getAttachmentid() != null) && (!theform.getAttachmentid().equals("")) ? theform.getAttachmentid() : attachmentid);
                } catch (Exception e) {
                }
                try {
                    qosprofile_in = ((theform.getQosprofile_in() != null) && (!theform.getQosprofile_in().equals("")) ? theform.getQosprofile_in() : qosprofile_in);
                } catch (Exception e) {
                }
                try {
                    qosprofile_out = ((theform.getQosprofile_out() != null) && (!theform.getQosprofile_out().equals("")) ? theform.getQosprofile_out() : qosprofile_out);
                } catch (Exception e) {
                }
                try {
                    ratelimit_in = ((theform.getRatelimit_in() != null) && (!theform.getRatelimit_in().equals("")) ? theform.getRatelimit_in() : ratelimit_in);
                } catch (Exception e) {
                }
                try {
                    ratelimit_out = ((theform.getRatelimit_out() != null) && (!theform.getRatelimit_out().equals("")) ? theform.getRatelimit_out() : ratelimit_out);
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
                    // The last of the ten independent merges. All of them must finish before the
                    // write-back below reads their results.
                    ne_id = ((theform.getNe_id() != null) && (!theform.getNe_id().equals("")) ? theform.getNe_id() : ne_id);
                } catch (Exception e) {
                }

                // Populate 'theSh_CEFlowPoint' and the corresponding form 'theform' with the new values
                // TERMINATIONPOINTID
                theSh_CEFlowPoint.setTerminationpointid(terminationpointid);
                // Each merged value is written to both the record and the form, so what is shown
                // matches what is saved in the session. The null branch keeps null rather than
                // turning it into the text "null".
                if (terminationpointid != null) {
                    theform.setTerminationpointid("" + terminationpointid);
                } else {
                    theform.setTerminationpointid(null);
                }

                // ATTACHMENTID
                theSh_CEFlowPoint.setAttachmentid(attachmentid);
                if (attachmentid != null) {
                    theform.setAttachmentid("" + attachmentid);
                } else {
                    theform.setAttachmentid(null);
                }

                // QOSPROFILE_IN
                theSh_CEFlowPoint.setQosprofile_in(qosprofile_in);
                if (qosprofile_in != null) {
                    theform.setQosprofile_in("" + qosprofile_in);
                } else {
                    theform.setQosprofile_in(null);
                }

                // QOSPROFILE_OUT
                theSh_CEFlowPoint.setQosprofile_out(qosprofile_out);
                if (qosprofile_out != null) {
                    theform.setQosprofile_out("" + qosprofile_out);
                } else {
                    theform.setQosprofile_out(null);
                }

                // RATELIMIT_IN
                theSh_CEFlowPoint.setRatelimit_in(ratelimit_in);
                if (ratelimit_in != null) {
                    theform.setRatelimit_in("" + ratelimit_in);
                } else {
                    theform.setRatelimit_in(null);
                }

                // RATELIMIT_OUT
                theSh_CEFlowPoint.setRatelimit_out(ratelimit_out);
                if (ratelimit_out != null) {
                    theform.setRatelimit_out("" + ratelimit_out);
                } else {
                    theform.setRatelimit_out(null);
                }

                // MARKER
                theSh_CEFlowPoint.setMarker(marker);
                if (marker != null) {
                    theform.setMarker("" + marker);
                } else {
                    theform.setMarker(null);
                }

                // UPLOADSTATUS
                theSh_CEFlowPoint.setUploadstatus(uploadstatus);
                if (uploadstatus != null) {
                    theform.setUploadstatus("" + uploadstatus);
                } else {
                    theform.setUploadstatus(null);
                }

                // DBPRIMARYKEY
                theSh_CEFlowPoint.setDbprimarykey(dbprimarykey);
                if (dbprimarykey != null) {
                    theform.setDbprimarykey("" + dbprimarykey);
                } else {
                    theform.setDbprimarykey(null);
                }

                // NE_ID
                theSh_CEFlowPoint.setNe_id(ne_id);
                if (ne_id != null) {
                    theform.setNe_id("" + ne_id);
                } else {
                    theform.setNe_id(null);
                }

                // save the associated Value objects in the request and in the session
                request.setAttribute("Sh_CEFlowPoint", theSh_CEFlowPoint);
                // The session copy outlives this request, so a later step can still reach the
                // record.
                request.getSession().setAttribute("Sh_CEFlowPoint", theSh_CEFlowPoint);

                forward = "success";
            } else { // the datasource could not be found
                // redirect to the failure page
                request.setAttribute("ERROR_ACTION", request.getRequestURI());  // the parameter __ERROR_ACTION__
                // This branch covers a datasource name that was present but unknown, which is
                // separate from the empty-name check above.
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
            }
        } catch (SQLException e) {
            // redirect to the query error page
            request.setAttribute("ERROR_ACTION", request.getRequestURI());  // the parameter __ERROR_ACTION__
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // Line breaks in the SQL error text are flattened to spaces. A null message is passed
            // on as null.
            request.setAttribute("EXCEPTION_MESSAGE", e.getMessage() == null ? null : e.getMessage().replace('\n', ' '));

            forward = "failure";
        } finally {
            // Always close the jdbc connection
            try {
                // Close failures are swallowed so that the forward already chosen is still
                // returned.
                if (hpovDB != null) hpovDB.close();
            } catch (Exception e) { /* ignore close errors */
            }
        }

        // "success" here means the record was found and fully merged. Every other path that
        // reaches this line returns "failure".
        return (mapping.findForward(forward));
    }
}
