/*
 * Prepares the DLCI range update form. It loads a DLCIRange through the data source named in the
 * request, using either the _pk_ parameter or a composite key built from four form fields.
 * Non-empty form values then override the stored ones, with the start and end values parsed from
 * text into ints. The merged values are pushed back into both the DLCIRange and the form, and the
 * object is placed in the request and session under "DLCIRange". The forward name (success,
 * failure, not-found or nullSession) reports the outcome, with error keys set as request
 * attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.DLCIRange;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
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
 * DLCIRange action for update form.
 */
public class UpdateFormDLCIRangeAction extends Action implements DLCIRangeConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
                     throws IOException, ServletException, ParseException {
        // A session with no "user" attribute is sent to the nullSession forward before any
        // database work.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        // This remains "failure" unless the record is found and merged, which covers the path for
        // an unresolved data source and the SQL error path.
        String forward = "failure";
        Connection conn = null;
        String fieldValue = null;
        String primaryKey = request.getParameter("_pk_");
        try {
            DLCIRangeForm theDLCIRangeForm = (DLCIRangeForm) form;

            getResources(request);

            // Data Source name
            fieldValue = request.getParameter("datasource");
            // An empty data source name returns before a connection exists, so there is nothing to
            // close.
            if (fieldValue == null || fieldValue.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            DataSource ds = InventoryTreeServlet.getDatasource(fieldValue);

            if (ds != null) {
                conn = ds.getConnection();

                if (primaryKey == null || primaryKey.equals("")) {
                    // The key joins id, usage, allocation and region with "||". For example, "R1",
                    // "data", "static" and "east" give "R1||data||static||east". String
                    // concatenation writes a null part as the text "null".
                    primaryKey = theDLCIRangeForm.getDlcirangeid() + "||" + theDLCIRangeForm.getUsage() + "||"
                                     + theDLCIRangeForm.getAllocation() + "||" + theDLCIRangeForm.getRegion();
                }
                // Fetch the requested object.
                DLCIRange theDLCIRange = DLCIRange.findByPrimaryKey(conn, primaryKey);
                // The hash is computed from the row as fetched, before any form values are merged
                // in.
                request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(theDLCIRange)));
                if (theDLCIRange == null) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    // The finally block still runs on this return and closes the connection.
                    return mapping.findForward("not-found");
                }

                // Fill in all the database data.
                String dlcirangeid = theDLCIRange.getDlcirangeid();
                String usage = theDLCIRange.getUsage();
                String allocation = theDLCIRange.getAllocation();
                int startvalue = theDLCIRange.getStartvalue();
                int endvalue = theDLCIRange.getEndvalue();
                String description = theDLCIRange.getDescription();
                String region = theDLCIRange.getRegion();

                // Update any form values (overwrite existing ones).
                try {
                    // Each text field keeps its stored value unless the form supplies a non-empty
                    // one. A separate try per field means that a failing getter affects only that
                    // field.
                    fieldValue = theDLCIRangeForm.getDlcirangeid();
                    dlcirangeid = fieldValue != null && !fieldValue.equals("") ? fieldValue : dlcirangeid;
                } catch (Exception ex1) {
                }
                try {
                    fieldValue = theDLCIRangeForm.getUsage();
                    usage = fieldValue != null && !fieldValue.equals("") ? fieldValue : usage;
                } catch (Exception ex1) {
                }
                try {
                    fieldValue = theDLCIRangeForm.getAllocation();
                    allocation = fieldValue != null && !fieldValue.equals("") ? fieldValue : allocation;
                } catch (Exception ex1) {
                }
                try {
                    fieldValue = theDLCIRangeForm.getStartvalue();
                    // The text is parsed with the default locale's NumberFormat and truncated by
                    // intValue. In an English locale, "1,000" gives 1000 and "7.9" gives 7.
                    // NumberFormat.parse reads only a leading number, so "12x" gives 12, while
                    // "abc" throws and is caught, leaving the stored start value.
                    startvalue = fieldValue != null && !fieldValue.equals("") ? NumberFormat.getInstance().parse(fieldValue).intValue() : startvalue;
                } catch (Exception ex1) {
                }
                try {
                    fieldValue = theDLCIRangeForm.getEndvalue();
                    // The end value uses the same parsing as the start value, and an unparsable
                    // value keeps the stored end value.
                    endvalue = fieldValue != null && !fieldValue.equals("") ? NumberFormat.getInstance().parse(fieldValue).intValue() : endvalue;
                } catch (Exception ex1) {
                }
                try {
                    fieldValue = theDLCIRangeForm.getDescription();
                    description = fieldValue != null && !fieldValue.equals("") ? fieldValue : description;
                } catch (Exception ex1) {
                }
                try {
                    fieldValue = theDLCIRangeForm.getRegion();
                    region = fieldValue != null && !fieldValue.equals("") ? fieldValue : region;
                } catch (Exception ex1) {
                }

                // Fill in all the fields of the java object.
                theDLCIRange.setDlcirangeid(dlcirangeid);
                // A null text field stays null in the form rather than becoming "null".
                if (dlcirangeid != null) {
                    theDLCIRangeForm.setDlcirangeid("" + dlcirangeid);
                }
                else {
                    theDLCIRangeForm.setDlcirangeid(null);
                }
                theDLCIRange.setUsage(usage);
                if (usage != null) {
                    theDLCIRangeForm.setUsage("" + usage);
                }
                else {
                    theDLCIRangeForm.setUsage(null);
                }
                theDLCIRange.setAllocation(allocation);
                if (allocation != null) {
                    theDLCIRangeForm.setAllocation("" + allocation);
                }
                else {
                    theDLCIRangeForm.setAllocation(null);
                }
                theDLCIRange.setStartvalue(startvalue);
                // The int values are always written to the form as decimal text, so the stored
                // value 16 appears as "16" even when the form field was empty.
                theDLCIRangeForm.setStartvalue("" + startvalue);
                theDLCIRange.setEndvalue(endvalue);
                theDLCIRangeForm.setEndvalue("" + endvalue);
                theDLCIRange.setDescription(description);
                if (description != null) {
                    theDLCIRangeForm.setDescription("" + description);
                }
                else {
                    theDLCIRangeForm.setDescription(null);
                }
                theDLCIRange.setRegion(region);
                if (region != null) {
                    theDLCIRangeForm.setRegion("" + region);
                }
                else {
                    theDLCIRangeForm.setRegion(null);
                }

                // Store the java object in the session for the JSP.
                request.setAttribute("DLCIRange", theDLCIRange);
                // The same object is stored under the same name in both the request and the
                // session.
                request.getSession().setAttribute("DLCIRange", theDLCIRange);

                forward = "success";
            }
            else {
                // A data source name that does not resolve leaves the forward at "failure".
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        }
        catch (SQLException ex) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null message is rendered as "null", and newlines become spaces so the text fits on
            // one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));
        }
        finally {
            try {
                // Close failures are ignored so that the forward already chosen is still returned.
                if (conn != null) conn.close();
            }
            catch (Exception ex2) {
            }
        }
        return mapping.findForward(forward);
    }

}
