/*
 * Prepares an edit page for one stored traffic classifier. It looks up the record named by the
 * request, overlays any non-empty values already in the submitted form, and pushes the merged
 * values into both the record object and the form. The single execute method drives all of this:
 * it opens one connection from the datasource named in the request, uses it for the lookup, and
 * closes it in the finally block whatever the outcome. The result is a Struts forward name, and
 * error details are left as request attributes for the target page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.TrafficClassifier;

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

public class UpdateFormTrafficClassifierAction extends Action implements TrafficClassifierConstants {

    /**
     * Picks one of four forwards. It returns "nullSession" when no user is logged in and "failure"
     * for an empty datasource name, an unresolved datasource or an SQL error. It returns
     * "not-found" when the lookup yields null and "success" once the merged record is published.
     * Only SQLException is caught; any other exception, such as a form of another class at the
     * cast, leaves the method after the finally block runs.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {

        // A request counts as logged in only if its session carries a "user" attribute; otherwise
        // no datasource is touched.
        if (request.getSession() != null && request.getSession().getAttribute("user") != null) {

            // Starts at "failure", so any path that does not set it explicitly reports failure.
            String forward = "failure";
            Connection connection = null;
            // The key from the "_pk_" parameter wins; the form's name is only a fallback.
            String primaryKey = request.getParameter("_pk_");
            try {
                TrafficClassifierForm trafficClassifierForm = (TrafficClassifierForm) form;
                getResources(request);

                String datasourceName = request.getParameter("datasource");
                if (datasourceName != null && !datasourceName.equals("")) {
                    DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
                    if (ds != null) {
                        connection = ds.getConnection();
                        // Fallback when "_pk_" is absent or empty: the classifier name from the
                        // form becomes the key, so a request with neither passes a null or empty
                        // key to the lookup.
                        if (primaryKey == null || primaryKey.equals("")) {
                            primaryKey = trafficClassifierForm.getName();
                        }


                        TrafficClassifier trafficClassifier = TrafficClassifier.findByPrimaryKey(connection, primaryKey);
                        // The hash is computed from the record exactly as loaded, before any form
                        // value is merged into it.
                        request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(trafficClassifier)));
                        // A null lookup result is treated as a missing record and routed to
                        // "not-found"; the error is stored as a message key, not as text.
                        if (trafficClassifier == null) {
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                            forward = "not-found";
                        } else {

                            // Stored values are read first so that every field has a fallback when
                            // the form leaves it blank.
                            String name = trafficClassifier.getName();
                            String customerid = trafficClassifier.getCustomerid();
                            String layer = trafficClassifier.getLayer();
                            String dscps = trafficClassifier.getDscps();
                            String filter = trafficClassifier.getFilter();
                            String coss = trafficClassifier.getCoss();
                            String compliant = trafficClassifier.getCompliant();
                            String addressfamily = trafficClassifier.getAddressfamily();

                            // non-empty form values take precedence over the stored ones
                            try {
                                // For example, a stored value "a" with form value "" stays "a",
                                // while form value "b" replaces it. If a getter throws, the empty
                                // catch keeps the stored value. Each field has its own try, so one
                                // failing getter does not affect the others.
                                name = (trafficClassifierForm.getName() != null && !trafficClassifierForm.getName().equals("")) ? trafficClassifierForm.getName() : name;
                            } catch (Exception e) { }
                            try {
                                customerid = (trafficClassifierForm.getCustomerid() != null && !trafficClassifierForm.getCustomerid().equals("")) ? trafficClassifierForm.getCustomerid() : customerid;
                            } catch (Exception e) { }
                            try {
                                layer = (trafficClassifierForm.getLayer() != null && !trafficClassifierForm.getLayer().equals("")) ? trafficClassifierForm.getLayer() : layer;
                            } catch (Exception e) { }
                            try {
                                dscps = (trafficClassifierForm.getDscps() != null && !trafficClassifierForm.getDscps().equals("")) ? trafficClassifierForm.getDscps() : dscps;
                            } catch (Exception e) { }
                            try {
                                filter = (trafficClassifierForm.getFilter() != null && !trafficClassifierForm.getFilter().equals("")) ? trafficClassifierForm.getFilter() : filter;
                            } catch (Exception e) { }
                            try {
                                coss = (trafficClassifierForm.getCoss() != null && !trafficClassifierForm.getCoss().equals("")) ? trafficClassifierForm.getCoss() : coss;
                            } catch (Exception e) { }
                            try {
                                compliant = (trafficClassifierForm.getCompliant() != null && !trafficClassifierForm.getCompliant().equals("")) ? trafficClassifierForm.getCompliant() : compliant;
                            } catch (Exception e) { }
                            try {
                                addressfamily = (trafficClassifierForm.getAddressfamily() != null && !trafficClassifierForm.getAddressfamily().equals("")) ? trafficClassifierForm.getAddressfamily() : addressfamily;
                            } catch (Exception e) { }

                            // Each merged value goes to both the record and the form, so the page
                            // sees the same values from either. A field that is null in both the
                            // store and the form stays null in both. Only the in-memory object
                            // changes; nothing in this method writes it back to the database.
                            trafficClassifier.setName(name);
                            if (name != null) {
                                trafficClassifierForm.setName(name + "");
                            } else {
                                trafficClassifierForm.setName(null);
                            }
                            trafficClassifier.setCustomerid(customerid);
                            if (customerid != null) {
                                trafficClassifierForm.setCustomerid(customerid + "");
                            } else {
                                trafficClassifierForm.setCustomerid(null);
                            }
                            trafficClassifier.setLayer(layer);
                            if (layer != null) {
                                trafficClassifierForm.setLayer(layer + "");
                            } else {
                                trafficClassifierForm.setLayer(null);
                            }
                            trafficClassifier.setDscps(dscps);
                            if (dscps != null) {
                                trafficClassifierForm.setDscps(dscps + "");
                            } else {
                                trafficClassifierForm.setDscps(null);
                            }
                            trafficClassifier.setFilter(filter);
                            if (filter != null) {
                                trafficClassifierForm.setFilter(filter + "");
                            } else {
                                trafficClassifierForm.setFilter(null);
                            }
                            trafficClassifier.setCoss(coss);
                            if (coss != null) {
                                trafficClassifierForm.setCoss(coss + "");
                            } else {
                                trafficClassifierForm.setCoss(null);
                            }
                            trafficClassifier.setCompliant(compliant);
                            if (compliant != null) {
                                trafficClassifierForm.setCompliant(compliant + "");
                            } else {
                                trafficClassifierForm.setCompliant(null);
                            }
                            trafficClassifier.setAddressfamily(addressfamily);
                            if (addressfamily != null) {
                                trafficClassifierForm.setAddressfamily(addressfamily + "");
                            } else {
                                trafficClassifierForm.setAddressfamily(null);
                            }

                            // The same record instance is published under one key in both request
                            // and session; the session copy outlives this request.
                            request.setAttribute("TrafficClassifier", trafficClassifier);
                            request.getSession().setAttribute("TrafficClassifier", trafficClassifier);
                            forward = "success";
                        }
                    } else {
                        // A datasource name was given but did not resolve to a DataSource, so no
                        // connection is opened.
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                        forward = "failure";
                    }

                } else {
                    // Returns at once; the finally block still runs, with no connection open yet.
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(forward);
                }
            } catch (SQLException e) {
                // Reached when opening the connection or the lookup throws; whatever forward was
                // chosen earlier is overwritten with "failure".
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf turns a null message into "null", and newlines become spaces, so
                // "bad\nquery" is stored as "bad query".
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                forward = "failure";
            } finally {
                // Close failures are swallowed, so they cannot replace the forward already chosen
                // or an exception already in flight.
                try {
                    if (connection != null) {
                        connection.close();
                    }
                } catch (Exception e) {
                }
            }
            return mapping.findForward(forward);
        } else {
            return mapping.findForward("nullSession");
        }
    }
}
