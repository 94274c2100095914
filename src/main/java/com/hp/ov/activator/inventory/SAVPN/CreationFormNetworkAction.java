/*
 * Extends the network creation action of the base model. It first runs the parent's execute, then
 * builds its own unsaved Network from the submitted form. Region and parent network id are
 * resolved through database lookups on one connection. Each lookup returns a value, a label and a
 * list of choices: the value goes onto both the Network and the form, and the label and list go to
 * the page as request attributes. The finished Network is stored under "Network" in the request
 * and the session, and the forward chosen here is the one returned. Missing or unknown datasources
 * and SQL errors lead to "failure", and a session without a user leads to "nullSession".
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
 * Declares no fields of its own; per-request data travels only through the form, the request and
 * the session.
 */
public class CreationFormNetworkAction extends com.hp.ov.activator.inventory.CRModel.CreationFormNetworkAction implements NetworkConstants
{
        /**
         * Returns "nullSession", "failure" or "success". Only SQLException is caught in this
         * method.
         */
        public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, java.text.ParseException
        {
            // The parent's execute runs only when this login check passes.
            if ((request.getSession() != null) && (request.getSession().getAttribute("user")!=null))
                {
                        // The parent runs first with the same arguments, and its returned forward
                        // is discarded. Request and session attributes it sets under names used
                        // below, such as "Network", are overwritten by this method.
                        super.execute(mapping, form, request, response);

                        // Stays "failure" unless the success branch finishes.
                        String forward="failure";
                        Connection con = null;
                        DataSource ds = null;

                        try
                        {
                                // The same form object the parent received is cast again here.
                                NetworkForm networkForm = (NetworkForm)form;

                                // A null form is replaced by an empty one, so the reads below need
                                // no null checks.
                                if (networkForm == null)
                                        networkForm = new NetworkForm();

                                getResources(request);

                                String datasource = request.getParameter("datasource");

                                // null and "" are both rejected before any lookup. The finally
                                // block still runs, with con still null.
                                if (datasource == null || datasource.equals(""))
                                {
                                    forward="failure";
                                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                                    return mapping.findForward(forward);
                                }

                                // A null result is the unknown-name case handled by the else
                                // branch.
                                ds = InventoryTreeServlet.getDatasource(datasource);

                                if (ds != null)
                                {
                                        // Both lookups below share this connection, which is
                                        // closed only in the finally block.
                                        con = ds.getConnection();

                                        //Get the parameters
                                        String networkid = networkForm.getNetworkid();
                                        String name = networkForm.getName();
                                        String type = networkForm.getType();
                                        String asn = networkForm.getAsn();
                                        // new Boolean(String) is true only for "true" in any
                                        // letter case: "TRUE" gives true, while "yes", "1" and
                                        // null give false.
                                        boolean isservice = new Boolean(networkForm.getIsservice()).booleanValue();
                                        String asnc = networkForm.getAsnc();
                                        String region = networkForm.getRegion();


                                        String parentnetworkid = networkForm.getParentnetworkid();
                                        //Save the parameters on the object
                                        Network network = new Network();
                                        network.setNetworkid(networkid);
                                        network.setName(name);
                                        network.setType(type);
                                        network.setAsn(asn);
                                        network.setIsservice(isservice);
                                        // The submitted region and parent network id are not set
                                        // here; they are set further down from the lookup results.
                                        network.setAsnc(asnc);

                                        // The submitted region is passed in, and the map is read
                                        // for "value", "label" and "listOfValues"; the casts throw
                                        // if those entries hold other types.
                                        HashMap values = Network.regionListOfValues(con, region);
                                        String regionValue = (String) values.get("value");
                                        String regionShow = (String) values.get("label");
                                        ArrayList regionListOfValues = (ArrayList) values.get("listOfValues");

                                        network.setRegion(regionValue);
                                        // The form is overwritten with the resolved region, so the
                                        // page and the Network show the same value.
                                        networkForm.setRegion(regionValue);

                                        request.setAttribute("RegionShowValue", regionShow);
                                        request.setAttribute("RegionListOfValues", regionListOfValues);



                                        // Runs after the region lookup on the same connection. An
                                        // SQLException from either lookup skips the success line
                                        // and ends in the catch block.
                                        HashMap parentnetworkidValues = Network.parentnetworkidListOfValues(con, parentnetworkid);
                                        String parentnetworkidValue = (String) parentnetworkidValues.get("value");
                                        String parentnetworkidShow = (String) parentnetworkidValues.get("label");
                                        ArrayList parentnetworkidListOfValues = (ArrayList) parentnetworkidValues.get("listOfValues"); 

                                        network.setParentnetworkid(parentnetworkidValue);
                                        // As with region, the form takes the resolved id rather
                                        // than the submitted one.
                                        networkForm.setParentnetworkid(parentnetworkidValue);
                                        request.setAttribute("ParentNetworkIdShowValue", parentnetworkidShow);
                                        request.setAttribute("ParentNetworkIdListOfValues", parentnetworkidListOfValues);

                                        //Put the object into the request and session objects
                                        request.setAttribute("Network", network);
                                        // This replaces any "Network" session entry, including one
                                        // the parent may have set during this request.
                                        request.getSession().setAttribute("Network", network);
                                        forward = "success";
                                }
                                else
                                {
                                        forward = "failure";
                                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                        // The key differs from the empty-parameter case, so the
                                        // page can tell an unknown name from a missing one.
                                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                                }
                        }
                        catch (SQLException ex)
                        {
                                forward="failure";
                                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                                // A null message is stored as "null", and newlines become spaces,
                                // so "x\ny" becomes "x y".
                                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n',' '));
                        }
                        finally
                        {
                                try
                                {
                                        // A failure in close is swallowed so that it cannot
                                        // replace the forward already chosen.
                                        if (con != null)
                                                con.close();
                                }
                                catch (Exception ex1)
                                {
                                        ;
                                }
                        }
                    // Return the completion status
                    return mapping.findForward(forward);
                }
                else
                {
                  // The parent is never called on this path.
                  return mapping.findForward("nullSession");
                }
        }


}
