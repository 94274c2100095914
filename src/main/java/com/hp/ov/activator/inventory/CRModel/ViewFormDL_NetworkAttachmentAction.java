/*
 * Handles the Struts request that shows one network attachment record in a view form. execute
 * requires a user in the session, resolves the datasource named by the datasource request
 * parameter through InventoryTreeServlet, builds the composite key from request attributes or the
 * form, and loads the record with DL_NetworkAttachment.findByPrimaryKey. On a hit, both key fields
 * are replaced by the values from their list-of-values lookups and mirrored into the form. The
 * record, plus each field's label and option list, is then published as request attributes for the
 * JSP. Each outcome ends as a named forward, and the connection is closed in finally.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_NetworkAttachment;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that loads a DL_NetworkAttachment to support the JSP "Form-View" page
 *
 */
public class ViewFormDL_NetworkAttachmentAction extends Action implements DL_NetworkAttachmentConstants {

    /**
     * Returns one of the forwards success, not-found, failure or nullSession. The failure and
     * not-found paths first store ERROR_ACTION (the request URI) and ERROR_MESSAGE (a message key)
     * for the error page.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                 HttpServletResponse response) throws IOException, ServletException {

        // Declared outside try so finally can close it; it stays null when no connection was
        // opened, as on the empty-datasource return.
        Connection dsConn = null;

        String forward = "failure";

        HttpSession session = request.getSession();
        if (session != null) {
            Object user = session.getAttribute("user");
            // Only a session carrying a user attribute reaches the lookup; otherwise the forward
            // is nullSession.
            if (user != null) {
                try {
                    // The Struts mapping must bind this action to DL_NetworkAttachmentForm, since
                    // a ClassCastException here is not caught by this method.
                    DL_NetworkAttachmentForm myForm = (DL_NetworkAttachmentForm) form;

                    getResources(request);

                    String dbName = request.getParameter("datasource");
                    // This return runs inside try, so finally still executes, but with no
                    // connection opened it has nothing to close.
                    if ((dbName == null) || (dbName.equals(""))) {
                        String error_message = "datasource.empty.errorMessage";
                        forward = "failure";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", error_message);
                        return mapping.findForward(forward);
                    }
                    // A null result for a non-empty name leads to the
                    // datasource.not_found_in_session failure branch below.
                    DataSource ds = InventoryTreeServlet.getDatasource(dbName);
                    if (ds != null) {
                        // Retrieve NetworkAttachment
                        dsConn = ds.getConnection();
                        // The primary key is NE_NNMi_Id and Network joined by "||"
                        String NE_NNMi_Id = (String) request.getAttribute("NE_NNMi_Id");
                        // Each key part prefers a request attribute and falls back to the
                        // submitted form field when the attribute is absent or empty.
                        if (NE_NNMi_Id == null || NE_NNMi_Id.equals(""))
                            NE_NNMi_Id = myForm.getNe_nnmi_id();
                        String Network = (String) request.getAttribute("Network");
                        if (Network == null || Network.equals(""))
                            Network = myForm.getNetwork();
                        // Example: NE_NNMi_Id 42 and Network core give the key 42||core. A part
                        // still null after the fallback is written by string concatenation as the
                        // text null.
                        String computeKey = NE_NNMi_Id + "||" + Network;
                        DL_NetworkAttachment myNetworkAttachment = DL_NetworkAttachment.findByPrimaryKey(dsConn, computeKey);

                        if (myNetworkAttachment == null) {
                            String error_message = "jsp.sql.notfound.error"; // No entry
                            forward = "not-found";
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE", error_message);
                        } else {
                            // Extract the NetworkAttachment from the Object and dispatch to a JSP page
                            String set_ne_nnmi_id = myNetworkAttachment.getNe_nnmi_id();
                            String set_network = myNetworkAttachment.getNetwork();
                            // Retrieve the LOV availables for the NE_NNMi_Id
                            HashMap retval_ne_nnmi_id = DL_NetworkAttachment.ne_nnmi_idListOfValuesByPrimaryKey(dsConn, set_ne_nnmi_id);
                            // The lookup map is read by its keys value, label and listOfValues:
                            // value replaces the field on both the record and the form, while
                            // label and the option list go to the JSP as request attributes.
                            String set_ne_nnmi_id_value = (String) retval_ne_nnmi_id.get("value");
                            String set_ne_nnmi_id_showValue = (String) retval_ne_nnmi_id.get("label");
                            ArrayList set_ne_nnmi_id_listOfValues = (ArrayList) retval_ne_nnmi_id.get("listOfValues");
                            myNetworkAttachment.setNe_nnmi_id(set_ne_nnmi_id_value);
                            myForm.setNe_nnmi_id(set_ne_nnmi_id_value);
                            // Save LOV
                            request.setAttribute("NE_NNMi_IdShowValue", set_ne_nnmi_id_showValue);
                            request.setAttribute("NE_NNMi_IdListOfValues", set_ne_nnmi_id_listOfValues);
                            // Retrieve the LOV availables for the Network
                            HashMap retval_network = DL_NetworkAttachment.networkListOfValuesByPrimaryKey(dsConn, set_network);
                            String set_network_value = (String) retval_network.get("value");
                            String set_network_showValue = (String) retval_network.get("label");
                            ArrayList set_network_listOfValues = (ArrayList) retval_network.get("listOfValues");
                            myNetworkAttachment.setNetwork(set_network_value);
                            myForm.setNetwork(set_network_value);
                            // Save LOV
                            request.setAttribute("NetworkShowValue", set_network_showValue);
                            request.setAttribute("NetworkListOfValues", set_network_listOfValues);
                            // Stored only after both key fields are replaced, so the page sees the
                            // looked-up values.
                            request.setAttribute("DL_NetworkAttachment", myNetworkAttachment);

                            forward = "success";
                        }
                    } else {
                        String error_message = "datasource.not_found_in_session.errorMessage";
                        forward = "failure";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", error_message);
                    }
                } catch (SQLException e) {
                    String error_message = "jsp.sql.query.error";
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", error_message);
                    // String.valueOf turns a null exception message into the text null, and
                    // newlines become spaces so the message stays on one line.
                    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                } finally {
                    try {
                        // Any exception from close is discarded, so it cannot replace the forward
                        // already chosen.
                        if (dsConn != null) {
                            dsConn.close();
                        }
                    } catch (Exception ex) {}
                }
            } else forward = "nullSession";
        } else forward = "nullSession";

        // Route to the next JSP page for rendering
        return mapping.findForward(forward);
    }

}
