/*
 * Prepares the creation page for an AccessFlow. For a logged-in user it first runs the parent
 * CreationFormServiceAction's execute, then confirms that the requested datasource resolves and
 * yields a connection. It copies the nineteen string fields of the submitted AccessFlowForm into a
 * new AccessFlow bean, with no store call. The bean is published under "AccessFlow" in both
 * request and session, and this method's own forward ("success", "failure" or "nullSession")
 * selects the next page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AccessFlow;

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

public class CreationFormAccessFlowAction extends CreationFormServiceAction implements AccessFlowConstants {
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                  HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException
    {
        // The session check comes before the parent call, so without a "user" attribute the
        // parent's execute does not run either and "nullSession" is returned.
        if ((request.getSession() != null)
                && (request.getSession().getAttribute("user") != null)) { // make sure that the logged user is passed around

        // The parent runs with the original, possibly null, form and its returned forward is
        // discarded. Whatever it leaves on the request or session is not cleared here, and this
        // method's own forward is what gets returned.
        super.execute(mapping, form, request, response);

        String forward = "failure";
        Connection connection = null;

        try /* global semantical exception catch statement */
        {
            AccessFlowForm myForm = (AccessFlowForm) form;
            // A null form is replaced by an empty AccessFlowForm so the getters below work. The
            // parent call above has already seen the null.
            if (myForm == null)
                myForm = new AccessFlowForm();

            getResources(request);

            String dsName = request.getParameter("datasource");
            // Null and empty names share one early return; the finally block then runs with
            // connection still null.
            if ((dsName == null) || (dsName.equals("")))
            {
                forward = "failure";
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            DataSource ds = InventoryTreeServlet.getDatasource(dsName);
            // A name that does not resolve gets its own message key, separate from the empty-name
            // case.
            if (ds == null)
            {
                forward = "failure";
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                return mapping.findForward(forward);
            }

            // If no connection can be obtained, the SQLException goes to the catch below and the
            // forward becomes "failure".
            connection = ds.getConnection();

            //Retrieve the field values
            String serviceid = myForm.getServiceid();
            String customerid = myForm.getCustomerid();
            String customer = myForm.getCustomer();
            String contactperson = myForm.getContactperson();
            String servicename = myForm.getServicename();
            String initiationdate = myForm.getInitiationdate();
            String activationdate = myForm.getActivationdate();
            String modificationdate = myForm.getModificationdate();
            String state = myForm.getState();
            String type = myForm.getType();
            String comments = myForm.getComments();
            String name = myForm.getName();
            String vpnname = myForm.getVpnname();
            String siteid = myForm.getSiteid();
            String vlanid = myForm.getVlanid();
            String pe_status = myForm.getPe_status();
            String ce_status = myForm.getCe_status();
            String accessnw_status = myForm.getAccessnw_status();
            String asbr_status = myForm.getAsbr_status();

            // Create AccessFlow
            AccessFlow myDAO = new AccessFlow();
            myDAO.setServiceid(serviceid);
            myDAO.setCustomerid(customerid);
            myDAO.setCustomer(customer);
            myDAO.setContactperson(contactperson);
            myDAO.setServicename(servicename);
            // The three dates are carried as plain strings with no parsing, so they cannot raise a
            // ParseException here, and a malformed date reaches the bean unchanged.
            myDAO.setInitiationdate(initiationdate);
            myDAO.setActivationdate(activationdate);
            myDAO.setModificationdate(modificationdate);
            myDAO.setState(state);
            myDAO.setType(type);
            myDAO.setComments(comments);
            myDAO.setName(name);
            myDAO.setVpnname(vpnname);
            myDAO.setSiteid(siteid);
            myDAO.setVlanid(vlanid);
            // The four status fields are copied as-is, like every other field; empty form values
            // stay empty strings.
            myDAO.setPe_status(pe_status);
            myDAO.setCe_status(ce_status);
            myDAO.setAccessnw_status(accessnw_status);
            myDAO.setAsbr_status(asbr_status);

            // Passing in request
            request.setAttribute("AccessFlow",myDAO);
            // Passing in session
            request.getSession().setAttribute("AccessFlow",myDAO);

            forward = "success";
        }
        catch (SQLException e)
        {
            // A connection failure takes the "failure" forward with the query error key, whatever
            // forward the parent call would have chosen.
            forward = "failure";
            request.setAttribute("ERROR_ACTION",request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' '));
        }
        finally
        {
            try
            {
                // Runs on every exit from the try, including the early returns, and ignores close
                // errors so the forward already set stands.
                if (connection != null)
                    connection.close();
            }
            catch (Exception e) { } // ignore
        }

            return mapping.findForward(forward);
        } // session test if statement
        return mapping.findForward("nullSession");
    } // execute

} // CreationFormAccessFlowAction class
