/*
 * Prepares the creation page for an ASBRFlowPoint. For a logged-in user it confirms that the
 * requested datasource resolves and that a connection can be obtained. It then fills a new
 * ASBRFlowPoint bean from the ten string fields of the submitted ASBRFlowPointForm, with no store
 * call. The bean is placed under "ASBRFlowPoint" in both request and session, and the returned
 * forward ("success", "failure" or "nullSession") picks the page that renders it.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ASBRFlowPoint;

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

public class CreationFormASBRFlowPointAction extends Action implements ASBRFlowPointConstants {
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                  HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException
    {
        // Without a "user" attribute in the session, the method skips all work and returns the
        // "nullSession" forward.
        if ((request.getSession() != null)
                && (request.getSession().getAttribute("user") != null)) { // make sure that the logged user is passed around

        // Only reaching the end of the try turns this into "success"; every other path leaves or
        // resets it to "failure".
        String forward = "failure";
        Connection connection = null;

        try /* global semantical exception catch statement */
        {
            ASBRFlowPointForm myForm = (ASBRFlowPointForm) form;
            // A null form, which Struts passes when no form bean is configured, is replaced by an
            // empty ASBRFlowPointForm so the getters below do not throw NullPointerException.
            if (myForm == null)
                myForm = new ASBRFlowPointForm();

            getResources(request);

            String dsName = request.getParameter("datasource");
            // Null and empty names take the same early return, and the finally block runs with
            // connection still null.
            if ((dsName == null) || (dsName.equals("")))
            {
                forward = "failure";
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            DataSource ds = InventoryTreeServlet.getDatasource(dsName);
            // An unknown datasource name gets its own message key, distinct from the empty-name
            // one.
            if (ds == null)
            {
                forward = "failure";
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                return mapping.findForward(forward);
            }

            // If the datasource cannot supply a connection, the SQLException lands in the catch
            // below with the query error key.
            connection = ds.getConnection();

            //Retrieve the field values
            String terminationpointid = myForm.getTerminationpointid();
            String asbrserviceid = myForm.getAsbrserviceid();
            String vrfname = myForm.getVrfname();
            String qosprofile_in = myForm.getQosprofile_in();
            String qosprofile_out = myForm.getQosprofile_out();
            String ratelimit_in = myForm.getRatelimit_in();
            String ratelimit_out = myForm.getRatelimit_out();
            String protocol = myForm.getProtocol();
            String pe_interfaceip = myForm.getPe_interfaceip();
            String ce_interfaceip = myForm.getCe_interfaceip();

            // Create ASBRFlowPoint
            ASBRFlowPoint myDAO = new ASBRFlowPoint();
            // Fields are copied verbatim, including the rate limits and interface addresses, which
            // stay strings with no parsing or format checks.
            myDAO.setTerminationpointid(terminationpointid);
            myDAO.setAsbrserviceid(asbrserviceid);
            myDAO.setVrfname(vrfname);
            myDAO.setQosprofile_in(qosprofile_in);
            myDAO.setQosprofile_out(qosprofile_out);
            myDAO.setRatelimit_in(ratelimit_in);
            myDAO.setRatelimit_out(ratelimit_out);
            myDAO.setProtocol(protocol);
            myDAO.setPe_interfaceip(pe_interfaceip);
            myDAO.setCe_interfaceip(ce_interfaceip);

            // Passing in request
            request.setAttribute("ASBRFlowPoint",myDAO);
            // Passing in session
            request.getSession().setAttribute("ASBRFlowPoint",myDAO);

            forward = "success";
        }
        catch (SQLException e)
        {
            // A connection failure is reported through the "failure" forward with the query error
            // key, and the message has its newlines flattened to spaces.
            forward = "failure";
            request.setAttribute("ERROR_ACTION",request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' '));
        }
        finally
        {
            try
            {
                // Closes the connection on every exit from the try and swallows close errors, so
                // the forward already chosen stands.
                if (connection != null)
                    connection.close();
            }
            catch (Exception e) { } // ignore
        }

            return mapping.findForward(forward);
        } // session test if statement
        return mapping.findForward("nullSession");
    } // execute

} // CreationFormASBRFlowPointAction class
