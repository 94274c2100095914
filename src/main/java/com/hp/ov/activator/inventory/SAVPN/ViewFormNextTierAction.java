/*
 * Serves a Struts request that loads one NextTier record, identified by a composite key, and
 * exposes it to the view. The request needs a session "user" attribute and a datasource name,
 * which InventoryTreeServlet resolves. One connection is opened and then closed in finally. The
 * key joins the origin and next-tier element ids with "||", and each id is taken from a request
 * attribute when that is non-empty, otherwise from the form.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.NextTier;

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
 * Extends Struts Action directly and overrides its execute.
 */
public class ViewFormNextTierAction extends Action implements NextTierConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {

        // check user session
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            // No "user" session attribute means no lookup and an immediate nullSession forward.
            return mapping.findForward("nullSession");
        }

        ActionForward forward = null;
        Connection connection = null;

        try {

            NextTierForm nexttierForm = (NextTierForm) form;

            // retrieve the MessageResources bean for this request
            getResources(request);

            String datasourceName = request.getParameter("datasource");

            if (datasourceName == null || datasourceName.equals("")) {
                forward = mapping.findForward("failure");
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return forward;
            }

            DataSource dataSource = InventoryTreeServlet.getDatasource(datasourceName);

            if (dataSource != null) {
                connection = dataSource.getConnection();

                NextTier nexttier = null;
                // Starting from "" makes the concatenation below produce exactly origin + "||" +
                // next-tier.
                String primaryKey = "";
                String originnetworkelementid = (String) request.getAttribute("OriginNetworkElementId");
                if (originnetworkelementid == null || originnetworkelementid.equals(""))
                    originnetworkelementid = nexttierForm.getOriginnetworkelementid();
                // If both the attribute and the form value are null, string concatenation appends
                // the text "null" to the key.
                primaryKey += originnetworkelementid;
                String nexttiernetworkelementid = (String) request.getAttribute("NextTierNetworkElementId");
                if (nexttiernetworkelementid == null || nexttiernetworkelementid.equals(""))
                    nexttiernetworkelementid = nexttierForm.getNexttiernetworkelementid();
                // Example: origin "A1" and next tier "B2" give the key "A1||B2".
                primaryKey += "||" + nexttiernetworkelementid;
                // A null result means no row matched the composite key and leads to "not-found".
                nexttier = NextTier.findByPrimaryKey(connection, primaryKey);

                if (nexttier != null) {

                    // Both ids are re-read from the loaded record and written back unchanged
                    // before the bean is published.
                    originnetworkelementid = nexttier.getOriginnetworkelementid();
                    nexttiernetworkelementid = nexttier.getNexttiernetworkelementid();

                    nexttier.setOriginnetworkelementid(originnetworkelementid);
                    nexttier.setNexttiernetworkelementid(nexttiernetworkelementid);

                    // The bean is published under "NextTier" only when the record exists.
                    request.setAttribute("NextTier", nexttier);

                    forward = mapping.findForward("success");

                } else {

                    // The not-found path stores the request URI and a message key for the error
                    // view.
                    forward = mapping.findForward("not-found");
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

                }
            } else {
                forward = mapping.findForward("failure");
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        } catch (SQLException e) {
            // String.valueOf turns a null message into "null", and newlines become spaces.
            forward = mapping.findForward("failure");
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        } finally {
            try {
                // A failure while closing is ignored so the chosen forward is still returned.
                if (connection != null) connection.close();
            } catch (Exception e) {
            }
        }

        return forward;

    }

}
