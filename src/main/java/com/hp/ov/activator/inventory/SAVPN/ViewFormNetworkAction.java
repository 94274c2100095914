/*
 * Serves a Struts request that loads one Network record and readies it for display in a form. The
 * caller must have a session holding a "user" attribute. The action then reads the datasource name
 * from the request, resolves it through InventoryTreeServlet and opens one connection that the
 * finally block closes. The record is fetched by primary key, and its region and parent network id
 * are run through list-of-values lookups. The bean, the display labels and the option lists go
 * into request attributes, and the outcome is the forward "success", "not-found", "failure" or
 * "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Network;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Overrides the inherited execute; the view-preparation logic below is the whole behaviour of this
 * subclass.
 */
public class ViewFormNetworkAction extends com.hp.ov.activator.inventory.CRModel.ViewFormNetworkAction implements NetworkConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {

        // check user session
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            // With no "user" attribute in the session, no database work happens and no error
            // attributes are set.
            return mapping.findForward("nullSession");
        }

        ActionForward forward = null;
        // Declared outside the try so the finally block can close it on every path, including the
        // SQLException path.
        Connection connection = null;

        try {

            NetworkForm networkForm = (NetworkForm) form;

            // retrieve the MessageResources bean for this request
            getResources(request);

            // A missing or empty datasource parameter ends the request with "failure" before any
            // connection is opened.
            String datasourceName = request.getParameter("datasource");

            if (datasourceName == null || datasourceName.equals("")) {
                forward = mapping.findForward("failure");
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                // Returning here still runs the finally block, but the connection is still null,
                // so nothing is closed.
                return forward;
            }

            // A null result means the name is unknown; that case takes the "failure" branch
            // further down with its own message key.
            DataSource dataSource = InventoryTreeServlet.getDatasource(datasourceName);

            if (dataSource != null) {
                connection = dataSource.getConnection();

                Network network = null;
                // A non-empty "NetworkId" request attribute takes precedence; the form's networkid
                // is used only when the attribute is null or "".
                String primaryKey = (String) request.getAttribute("NetworkId");
                if (primaryKey == null || primaryKey.equals(""))
                    primaryKey = networkForm.getNetworkid();
                // A null result means no matching row and leads to the "not-found" forward.
                network = Network.findByPrimaryKey(connection, primaryKey);

                if (network != null) {

                    // Plain fields are read and written back unchanged, while region and parent
                    // network id are later replaced by the "value" their lookups return.
                    String networkid = network.getNetworkid();
                    String name = network.getName();
                    String type = network.getType();
                    String asn = network.getAsn();
                    boolean isservice = network.getIsservice();
                    String asnc = network.getAsnc();
                    String region = network.getRegion();
                    String parentnetworkid = network.getParentnetworkid();

                    network.setNetworkid(networkid);
                    network.setName(name);
                    network.setType(type);
                    network.setAsn(asn);
                    network.setIsservice(isservice);
                    network.setAsnc(asnc);
                    // The lookup returns a map with "value", "label" and "listOfValues". The value
                    // goes to both the bean and the form so the selection matches the record. The
                    // label and the list go into request attributes for the page.
                    HashMap map = Network.regionListOfValuesByPrimaryKey(connection, region);
                    String valueField = (String) map.get("value");
                    String descriptionField = (String) map.get("label");
                    ArrayList valuesList = (ArrayList) map.get("listOfValues");
                    network.setRegion(valueField);
                    networkForm.setRegion(valueField);
                    request.setAttribute("RegionShowValue", descriptionField);
                    request.setAttribute("RegionListOfValues", valuesList);
                    // Same lookup pattern for the parent network id; the map and field variables
                    // are reused from the region lookup.
                    map = Network.parentnetworkidListOfValuesByPrimaryKey(connection, parentnetworkid);
                    valueField = (String) map.get("value");
                    descriptionField = (String) map.get("label");
                    valuesList = (ArrayList) map.get("listOfValues");
                    network.setParentnetworkid(valueField);
                    networkForm.setParentnetworkid(valueField);
                    request.setAttribute("ParentNetworkIdShowValue", descriptionField);
                    request.setAttribute("ParentNetworkIdListOfValues", valuesList);

                    // Published under "Network" only on success; the error paths set ERROR_ACTION
                    // and ERROR_MESSAGE instead.
                    request.setAttribute("Network", network);

                    forward = mapping.findForward("success");

                } else {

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
            // Raised by getConnection, findByPrimaryKey or a lookup. String.valueOf turns a null
            // message into "null", and newlines become spaces so the message stays on one line.
            forward = mapping.findForward("failure");
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        } finally {
            try {
                // A failure while closing is swallowed so it cannot replace the forward already
                // chosen.
                if (connection != null) connection.close();
            } catch (Exception e) {
            }
        }

        return forward;

    }

}
