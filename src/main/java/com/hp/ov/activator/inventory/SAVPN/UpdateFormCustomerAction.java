/*
 * Prepares the customer update form. It looks up a Customer by key through the data source named
 * in the request, then merges any non-empty values already in the CustomerForm over the stored
 * fields. The merged values are written back into both the Customer and the form, and the Customer
 * is placed in the request and session under "Customer" for the page. The result is reported by
 * the forward name (success, failure, not-found or nullSession), with any error keys left in
 * request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Customer;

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
 * Customer action for update form.
 */
public class UpdateFormCustomerAction extends Action implements CustomerConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
                     throws IOException, ServletException, ParseException {
        // A session with no "user" attribute is sent to the nullSession forward before the form is
        // cast or the database is touched.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
            return mapping.findForward("nullSession");
        }

        // This stays "failure" unless the lookup and merge both finish, so the path for an
        // unresolved data source and the SQL error path rely on this default.
        String forward = "failure";
        Connection conn = null;
        String fieldValue = null;
        // An explicit _pk_ parameter takes precedence over the customer id held in the form.
        String primaryKey = request.getParameter("_pk_");
        try {
            CustomerForm theCustomerForm = (CustomerForm) form;

            getResources(request);

            // Data Source name
            fieldValue = request.getParameter("datasource");
            // A missing or empty data source name returns before any connection is opened, so the
            // finally block has nothing to close.
            if (fieldValue == null || fieldValue.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            DataSource ds = InventoryTreeServlet.getDatasource(fieldValue);

            if (ds != null) {
                conn = ds.getConnection();

                // Without _pk_, the form's own customer id is used as the key, so a redisplayed
                // form can reload the same record.
                if (primaryKey == null || primaryKey.equals("")) {
                    primaryKey = theCustomerForm.getCustomerid();
                }
                // Fetch the requested object.
                Customer theCustomer = Customer.findByPrimaryKey(conn, primaryKey);
                // The hash is taken from the object exactly as it was loaded, before any form
                // value overwrites its fields, so it reflects the stored row.
                request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(theCustomer)));
                // Returning here still runs the finally block, which closes the connection opened
                // above.
                if (theCustomer == null) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward("not-found");
                }

                // Fill in all the database data.
                String customerid = theCustomer.getCustomerid();
                String customername = theCustomer.getCustomername();
                String customernameid = theCustomer.getCustomernameid();
                String customercontact = theCustomer.getCustomercontact();
                String customeremail = theCustomer.getCustomeremail();

                // Update any form values (overwrite existing ones).
                try {
                    // A field keeps its stored value unless the form has a non-empty one. For
                    // example, a stored name "Alpha" with a form value of "" stays "Alpha", and
                    // with "Beta" it becomes "Beta". Each field has its own try, so an exception
                    // from one getter leaves only that field at its stored value.
                    fieldValue = theCustomerForm.getCustomerid();
                    customerid = fieldValue != null && !fieldValue.equals("") ? fieldValue : customerid;
                } catch (Exception ex1) {
                }
                try {
                    fieldValue = theCustomerForm.getCustomername();
                    customername = fieldValue != null && !fieldValue.equals("") ? fieldValue : customername;
                } catch (Exception ex1) {
                }
                try {
                    fieldValue = theCustomerForm.getCustomernameid();
                    customernameid = fieldValue != null && !fieldValue.equals("") ? fieldValue : customernameid;
                } catch (Exception ex1) {
                }
                try {
                    fieldValue = theCustomerForm.getCustomercontact();
                    customercontact = fieldValue != null && !fieldValue.equals("") ? fieldValue : customercontact;
                } catch (Exception ex1) {
                }
                try {
                    fieldValue = theCustomerForm.getCustomeremail();
                    customeremail = fieldValue != null && !fieldValue.equals("") ? fieldValue : customeremail;
                } catch (Exception ex1) {
                }

                // Fill in all the fields of the java object.
                theCustomer.setCustomerid(customerid);
                // The merged value goes into both the Customer and the form, so the page shows the
                // same data that sits on the object. A null stays null in the form rather than
                // becoming the text "null".
                if (customerid != null) {
                    theCustomerForm.setCustomerid("" + customerid);
                }
                else {
                    theCustomerForm.setCustomerid(null);
                }
                theCustomer.setCustomername(customername);
                if (customername != null) {
                    theCustomerForm.setCustomername("" + customername);
                }
                else {
                    theCustomerForm.setCustomername(null);
                }
                theCustomer.setCustomernameid(customernameid);
                if (customernameid != null) {
                    theCustomerForm.setCustomernameid("" + customernameid);
                }
                else {
                    theCustomerForm.setCustomernameid(null);
                }
                theCustomer.setCustomercontact(customercontact);
                if (customercontact != null) {
                    theCustomerForm.setCustomercontact("" + customercontact);
                }
                else {
                    theCustomerForm.setCustomercontact(null);
                }
                theCustomer.setCustomeremail(customeremail);
                if (customeremail != null) {
                    theCustomerForm.setCustomeremail("" + customeremail);
                }
                else {
                    theCustomerForm.setCustomeremail(null);
                }

                // Store the java object in the session for the JSP.
                request.setAttribute("Customer", theCustomer);
                // The same object is stored under the same name in both the request and the
                // session.
                request.getSession().setAttribute("Customer", theCustomer);

                forward = "success";
            }
            else {
                // A data source name was given but did not resolve to a DataSource, so the forward
                // stays "failure".
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
        }
        catch (SQLException ex) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into "null", and newlines become spaces so the
            // text fits on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));
        }
        finally {
            try {
                // Errors from close are ignored, so they cannot replace the forward that was
                // already chosen.
                if (conn != null) conn.close();
            }
            catch (Exception ex2) {
            }
        }
        return mapping.findForward(forward);
    }

}
