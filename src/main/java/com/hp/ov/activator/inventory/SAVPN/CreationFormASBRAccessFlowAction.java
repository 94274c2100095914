/*
 * Prepares the creation page for an ASBRAccessFlow. For a logged-in user it checks that the
 * requested datasource resolves and that a connection can be opened. It then copies the thirteen
 * string fields of the submitted ASBRAccessFlowForm into a new ASBRAccessFlow bean without calling
 * store. The bean is published under "ASBRAccessFlow" in both request and session, and the forward
 * name ("success", "failure" or "nullSession") selects the page that uses it.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ASBRAccessFlow;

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

public class CreationFormASBRAccessFlowAction extends Action implements ASBRAccessFlowConstants {
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                  HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException
    {
        // Only a session carrying a "user" attribute gets past this check; anything else returns
        // the "nullSession" forward.
        if ((request.getSession() != null)
                && (request.getSession().getAttribute("user") != null)) { // make sure that the logged user is passed around

        // Stays "failure" unless every step up to publishing the bean succeeds.
        String forward = "failure";
        Connection connection = null;

        try /* global semantical exception catch statement */
        {
            ASBRAccessFlowForm myForm = (ASBRAccessFlowForm) form;
            // Struts passes null when no form bean is configured. An empty ASBRAccessFlowForm is
            // then used, so the bean receives whatever its getters return for unset fields instead
            // of a NullPointerException.
            if (myForm == null)
                myForm = new ASBRAccessFlowForm();

            getResources(request);

            String dsName = request.getParameter("datasource");
            // Null and empty names are rejected the same way, and the finally block still runs
            // with connection still null.
            if ((dsName == null) || (dsName.equals("")))
            {
                forward = "failure";
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            DataSource ds = InventoryTreeServlet.getDatasource(dsName);
            // A name that cannot be resolved to a DataSource gets a separate message key from the
            // empty-name case.
            if (ds == null)
            {
                forward = "failure";
                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                return mapping.findForward(forward);
            }

            // A datasource that resolves but cannot hand out a connection throws SQLException,
            // which the catch below turns into the query error message.
            connection = ds.getConnection();

            //Retrieve the field values
            String asbrserviceid = myForm.getAsbrserviceid();
            String connectionid = myForm.getConnectionid();
            String vpnid = myForm.getVpnid();
            String networkid1 = myForm.getNetworkid1();
            String network1name = myForm.getNetwork1name();
            String topology1 = myForm.getTopology1();
            String networkid2 = myForm.getNetworkid2();
            String network2name = myForm.getNetwork2name();
            String topology2 = myForm.getTopology2();
            String vlanid = myForm.getVlanid();
            String ipnet = myForm.getIpnet();
            String netmask = myForm.getNetmask();
            String status = myForm.getStatus();

            // Create ASBRAccessFlow
            ASBRAccessFlow myDAO = new ASBRAccessFlow();
            // Values are copied exactly as the form holds them, with no trimming or checks, so an
            // empty field stays an empty string on the bean.
            myDAO.setAsbrserviceid(asbrserviceid);
            myDAO.setConnectionid(connectionid);
            myDAO.setVpnid(vpnid);
            myDAO.setNetworkid1(networkid1);
            myDAO.setNetwork1name(network1name);
            myDAO.setTopology1(topology1);
            myDAO.setNetworkid2(networkid2);
            myDAO.setNetwork2name(network2name);
            myDAO.setTopology2(topology2);
            myDAO.setVlanid(vlanid);
            myDAO.setIpnet(ipnet);
            myDAO.setNetmask(netmask);
            myDAO.setStatus(status);

            // Passing in request
            request.setAttribute("ASBRAccessFlow",myDAO);
            // Passing in session
            request.getSession().setAttribute("ASBRAccessFlow",myDAO);

            forward = "success";
        }
        catch (SQLException e)
        {
            // A connection failure here goes to the "failure" forward with the query error key,
            // not to the "error" forward used by the commit actions.
            forward = "failure";
            request.setAttribute("ERROR_ACTION",request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' '));
        }
        finally
        {
            try
            {
                // Runs on every exit from the try, including the early datasource returns, and
                // ignores close errors so they cannot change the forward.
                if (connection != null)
                    connection.close();
            }
            catch (Exception e) { } // ignore
        }

            return mapping.findForward(forward);
        } // session test if statement
        return mapping.findForward("nullSession");

    } // execute

}
