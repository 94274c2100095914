/*
 * Prepares the customer edit page. It checks that the session holds a logged-in user, opens a
 * connection from the data source named in the request, loads one customer record by key, and
 * overlays any non-empty values the form already holds. The merged values are written into both
 * the record and the form, and the record is placed in the request and the session for the view.
 * The result is a Struts forward name (success, failure, not-found or nullSession), and a finally
 * block closes the connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_Customer;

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
 * This class is used to load the necessary fields of the specified Sh_Customer in
 * order to be updated.
 */

public class UpdateFormSh_CustomerAction extends Action implements Sh_CustomerConstants{
    /**
     * Extends Action directly, so no parent execute runs before the lookup. Only SQLException is
     * caught, and other exceptions reach Struts.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException {
        if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
            String forward = "failure";
            DataSource dataSource = null;
            Connection connection = null;
            Sh_Customer sh_Customer = null;
            // The key comes from "_pk_" when sent, and otherwise falls back to the form's customer
            // id further down.
            String pk = request.getParameter("_pk_");
            try {
                Sh_CustomerForm theForm = (Sh_CustomerForm) form;
                getResources(request);
                // Create a connection to perform the database operations on.
                String datasource = request.getParameter("datasource");
                if (datasource != null && !datasource.equals("")) {
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    // Returning inside the try still passes through finally, where no connection
                    // is open yet.
                    return mapping.findForward("failure");
                }
                dataSource = InventoryTreeServlet.getDatasource(datasource);
                if (dataSource != null) {
                    connection = dataSource.getConnection();
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    return mapping.findForward("failure");
                }
                // Load the Sh_Customer and merge in the values already present in the form.
                if (pk == null || pk.equals("")) {
                    pk = theForm.getCustomerid();
                }
                // A null result means no row has this key, which leads to the not-found forward
                // below.
                sh_Customer = Sh_Customer.findByPrimaryKey(connection, pk);
                // The hash is taken from the record as read, before merging, and stored as a
                // string under "__HASH_CODE".
                request.setAttribute("__HASH_CODE",  String.valueOf(ActivatorUtils.calculateHashValue(sh_Customer)));
                if (sh_Customer == null) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward("not-found");
                } else {
                    String tmp_customerid = sh_Customer.getCustomerid();
                    String tmp_customername = sh_Customer.getCustomername();
                    String tmp_marker = sh_Customer.getMarker();
                    String tmp_uploadstatus = sh_Customer.getUploadstatus();
                    String tmp_dbprimarykey = sh_Customer.getDbprimarykey();
                    // For each of the five fields, a non-null, non-empty form value wins over the
                    // stored one. For example, a stored customer name "cust-a" with a form value
                    // "" stays "cust-a". An exception while reading the form leaves the stored
                    // value.
                    try {
                        tmp_customerid = (theForm.getCustomerid() != null && !theForm.getCustomerid().equals("")) ? theForm.getCustomerid() : tmp_customerid;
                    } catch (Exception e) { }
                    try {
                        tmp_customername = (theForm.getCustomername() != null && !theForm.getCustomername().equals("")) ? theForm.getCustomername() : tmp_customername;
                    } catch (Exception e) { }
                    try {
                        tmp_marker = (theForm.getMarker() != null && !theForm.getMarker().equals("")) ? theForm.getMarker() : tmp_marker;
                    } catch (Exception e) { }
                    try {
                        tmp_uploadstatus = (theForm.getUploadstatus() != null && !theForm.getUploadstatus().equals("")) ? theForm.getUploadstatus() : tmp_uploadstatus;
                    } catch (Exception e) { }
                    try {
                        tmp_dbprimarykey = (theForm.getDbprimarykey() != null && !theForm.getDbprimarykey().equals("")) ? theForm.getDbprimarykey() : tmp_dbprimarykey;
                    } catch (Exception e) { }
                    sh_Customer.setCustomerid(tmp_customerid);
                    // The null branch keeps a missing value as null in the form; "" + null would
                    // otherwise put the text "null" there.
                    if (tmp_customerid != null) {
                        theForm.setCustomerid("" + tmp_customerid);
                    } else {
                        theForm.setCustomerid(null);
                    }
                    sh_Customer.setCustomername(tmp_customername);
                    if (tmp_customername != null) {
                        theForm.setCustomername("" + tmp_customername);
                    } else {
                        theForm.setCustomername(null);
                    }
                    sh_Customer.setMarker(tmp_marker);
                    if (tmp_marker != null) {
                        theForm.setMarker("" + tmp_marker);
                    } else {
                        theForm.setMarker(null);
                    }
                    sh_Customer.setUploadstatus(tmp_uploadstatus);
                    if (tmp_uploadstatus != null) {
                        theForm.setUploadstatus("" + tmp_uploadstatus);
                    } else {
                        theForm.setUploadstatus(null);
                    }
                    sh_Customer.setDbprimarykey(tmp_dbprimarykey);
                    if (tmp_dbprimarykey != null) {
                        theForm.setDbprimarykey("" + tmp_dbprimarykey);
                    } else {
                        theForm.setDbprimarykey(null);
                    }
                    request.setAttribute("Sh_Customer", sh_Customer);
                    // The session copy under "Sh_Customer" outlives this request, unlike the
                    // request attribute set just above.
                    request.getSession().setAttribute("Sh_Customer", sh_Customer);
                    forward = "success";
                }
            } catch (SQLException e) {
                // An SQLException from getting the connection or from the lookup yields the
                // failure forward with the query-error key. Its message is stored with a null
                // message shown as "null" and newlines turned into spaces.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                forward = "failure";
            } finally {
                // Close errors are ignored so they cannot replace the forward already chosen or an
                // exception already leaving the method.
                try {
                    if (connection != null) {
                        connection.close();
                    }
                } catch (Exception e2) { }
            }
            return mapping.findForward(forward);
        } else {
            // With no "user" attribute in the session, the nullSession forward is returned without
            // any database access.
            return mapping.findForward("nullSession");
        }        
    }
}
