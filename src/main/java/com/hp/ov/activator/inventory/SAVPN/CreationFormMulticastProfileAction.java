/*
 * Builds an unsaved MulticastProfile from the submitted Struts form so that a creation page can
 * show it. Only the bandwidth field goes through a database lookup. The request must carry a
 * "datasource" parameter that InventoryTreeServlet.getDatasource resolves. A connection from that
 * DataSource is held only for the lookup and is closed in the finally block. On success the
 * profile is put under "MulticastProfile" in both the request and the session, and the "success"
 * forward is returned. Each failure path sets ERROR_ACTION and ERROR_MESSAGE on the request and
 * returns "failure".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MulticastProfile;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Declares no fields, so each call works only on the request, form and session it is given.
 */
public class CreationFormMulticastProfileAction extends Action implements MulticastProfileConstants
{
        /**
         * Returns "nullSession", "failure" or "success". Only SQLException is caught, so a
         * ClassCastException from the form cast or the lookup map goes to the caller, although the
         * connection is still closed.
         */
        public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, java.text.ParseException
        {
                // Without a "user" attribute in the session, none of the steps below run.
                if ((request.getSession() != null) && (request.getSession().getAttribute("user")!=null))
                {
                        // Starts as "failure", so any path that misses the success assignment
                        // reports failure.
                        String forward="failure";
                        Connection con = null;
                        DataSource ds = null;

                        try
                        {
                                MulticastProfileForm multicastProfileForm = (MulticastProfileForm)form;

                                // A missing form is replaced by a new empty one, so the getters
                                // below need no null checks.
                                if (multicastProfileForm == null)
                                        multicastProfileForm = new MulticastProfileForm();

                                getResources(request);

                                String datasource = request.getParameter("datasource");

                                // Both null and "" are rejected. The return sits inside the try,
                                // so the finally block still runs, with con still null.
                                if (datasource == null || datasource.equals(""))
                                {
                                    forward="failure";

                                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                    // ERROR_MESSAGE carries a message key rather than text, and
                                    // ERROR_ACTION records the URI that failed.
                                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                                    return mapping.findForward(forward);
                                }

                                // An unknown name gives null here, which leads to the else branch
                                // rather than an exception.
                                ds = InventoryTreeServlet.getDatasource(datasource);

                                if (ds != null)
                                {
                                        con = ds.getConnection();

                                        //Get the parameters
                                        String mcastprofileid = multicastProfileForm.getMcastprofileid();
                                        String vpnid = multicastProfileForm.getVpnid();
                                        String multicastsource = multicastProfileForm.getMulticastsource();
                                        String multicastgroup = multicastProfileForm.getMulticastgroup();
                                        String bandwidth = multicastProfileForm.getBandwidth();
                                        String cos = multicastProfileForm.getCos();

                                        //Save the parameters on the object
                                        MulticastProfile multicastProfile = new MulticastProfile();

                                        multicastProfile.setMcastprofileid(mcastprofileid);
                                        multicastProfile.setVpnid(vpnid);
                                        multicastProfile.setMulticastsource(multicastsource);
                                        multicastProfile.setMulticastgroup(multicastgroup);

                                        // The submitted bandwidth is passed in with the open
                                        // connection. The returned map is read for "value",
                                        // "label" and "listOfValues", and the casts below throw if
                                        // those entries hold other types.
                                        HashMap values = MulticastProfile.bandwidthListOfValues(con, bandwidth);
                                        String bandwidthValue = (String) values.get("value");
                                        String bandwidthShow = (String) values.get("label");
                                        ArrayList bandwidthListOfValues = (ArrayList) values.get("listOfValues");

                                        // The resolved value, not the submitted text, is stored on
                                        // the profile.
                                        multicastProfile.setBandwidth(bandwidthValue);
                                        // The form gets the same resolved value, so the form and
                                        // the profile agree even when the lookup returns something
                                        // different from what was sent.
                                        multicastProfileForm.setBandwidth(bandwidthValue);
                                        // The label and the list go to the page as separate
                                        // request attributes, beside the profile.
                                        request.setAttribute("BandwidthShowValue", bandwidthShow);
                                        request.setAttribute("BandwidthListOfValues", bandwidthListOfValues);


                                        // The class-of-service text is copied unchanged; it is not
                                        // looked up.
                                        multicastProfile.setCos(cos);

                                        //Put the object into the request and session objects
                                        request.setAttribute("MulticastProfile", multicastProfile);
                                        // The same object goes into the session, where it replaces
                                        // any earlier "MulticastProfile" and outlives this
                                        // request.
                                        request.getSession().setAttribute("MulticastProfile", multicastProfile);

                                        forward = "success";
                                }
                                else
                                {
                                        forward = "failure";

                                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                                }

                        }
                        catch (SQLException ex)
                        {
                                forward="failure";

                                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                                // String.valueOf turns a null message into "null", and newlines
                                // become spaces, so "bad\nquery" is stored as "bad query" on one
                                // line.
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
                  // Sessions without a logged-in user get their own forward, separate from
                  // "failure".
                  return mapping.findForward("nullSession");
                }
        }
}
