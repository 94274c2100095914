/*
 * Loads one customer record by its customer id and places it in a request attribute for a view
 * form page. The Struts execute method checks for a logged-in user, resolves the named datasource
 * from the request, opens a connection, looks the customer up and chooses the success, failure,
 * not-found or nullSession forward, closing the connection in a finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Customer;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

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
 * Extends the plain Struts Action; all of the view logic is in execute.
 */
public class ViewFormCustomerAction extends Action
                                    implements CustomerConstants {

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException,
                   ServletException {

        HttpSession session = request.getSession();

        // The session must hold a user attribute, otherwise nullSession is returned before any
        // database work.
        if ( session != null && session.getAttribute("user") != null ) {
            // Left as failure unless the lookup completes, so a caught SQLException ends on the
            // failure forward.
            String forward = "failure";
            Connection con = null;
            DataSource ds = null;
            try {
                CustomerForm crForm = (CustomerForm) form;
                getResources(request);

                //Get the parameters of the request
                String sDatasource = request.getParameter("datasource");

                //Check the datasource
                if (sDatasource == null || sDatasource.equals("")) {
                    // An empty or missing datasource name returns early with the
                    // datasource.empty.errorMessage key and no open connection.
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                    return mapping.findForward(forward);
                }

                //Look up the datasource by name
                ds = InventoryTreeServlet.getDatasource(sDatasource);
                if (ds != null) {
                    // After this point the finally block closes the connection on every exit path.
                    con = ds.getConnection();
                } else {
                    forward = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                    return mapping.findForward(forward);
                }

                // A CustomerId request attribute set earlier in the same request takes precedence;
                // an empty or missing one falls back to the form's customerid.
                String customerid = (String) request.getAttribute("CustomerId");
                if (customerid == null || customerid.equals("")) {
                    customerid = crForm.getCustomerid();
                }

                Customer objCustomer = Customer.findByPrimaryKey(con, customerid);

                if(objCustomer == null ){
                    // A null lookup result gives the not-found forward rather than failure.
                    forward = "not-found";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
                    return mapping.findForward(forward);
                }

                // The five customer fields are read and written back unchanged before the object
                // is handed to the page.
                String customeridA = objCustomer.getCustomerid();
                String customernameA = objCustomer.getCustomername();
                String customernameidA = objCustomer.getCustomernameid();
                String customercontactA = objCustomer.getCustomercontact();
                String customeremailA = objCustomer.getCustomeremail();

                objCustomer.setCustomerid(customeridA);
                objCustomer.setCustomername(customernameA);
                objCustomer.setCustomernameid(customernameidA);
                objCustomer.setCustomercontact(customercontactA);
                objCustomer.setCustomeremail(customeremailA);
                // The page reads the customer from the Customer request attribute.
                request.setAttribute("Customer", objCustomer);
                forward = "success";
            } catch(SQLException sqle ) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
                // A null driver message becomes "null", and a message "a\nb" is stored as "a b".
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n',' '));
                forward = "failure";
            } finally {
                // Any error while closing is swallowed so the selected forward is still returned.
                if(con != null){
                    try{
                        con.close();
                    }catch(Exception ignore){}
                }
            }

            return(mapping.findForward(forward));
        } else {
            return( mapping.findForward("nullSession") );
        }
    }
}
