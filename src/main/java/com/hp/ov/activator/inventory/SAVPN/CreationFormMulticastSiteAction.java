/*
 * Builds an unsaved MulticastSite from the submitted Struts form so that a creation page can show
 * it. Every field except the RP mode is copied from the form unchanged. The request must name a
 * DataSource in its "datasource" parameter, and InventoryTreeServlet.getDatasource resolves it.
 * The connection taken from it is closed in the finally block whichever way the method leaves. On
 * success the site is stored under "MulticastSite" in both the request and the session and
 * "success" is returned. The failure paths set ERROR_ACTION and ERROR_MESSAGE and return
 * "failure".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MulticastSite;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Declares no fields, so calls share no state through the action instance.
 */
public class CreationFormMulticastSiteAction extends Action implements MulticastSiteConstants
{
        /**
         * Returns "nullSession", "failure" or "success". Only SQLException is caught; anything
         * else propagates after the finally block has run.
         */
        public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, java.text.ParseException
        {
                // A session without a "user" attribute skips everything and goes to "nullSession".
                if ((request.getSession() != null) && (request.getSession().getAttribute("user")!=null))
                {
                        // Defaults to "failure" until the success branch overwrites it.
                        String forward="failure";
                        Connection con = null;
                        DataSource ds = null;

                        try
                        {
                                MulticastSiteForm multicastSiteForm = (MulticastSiteForm)form;

                                // A null form is replaced by an empty one, so the getters can be
                                // called directly.
                                if (multicastSiteForm == null)
                                        multicastSiteForm = new MulticastSiteForm();

                                getResources(request);

                                String datasource = request.getParameter("datasource");

                                // A null or empty name ends the request here. Because the return
                                // is inside the try, the finally block still runs, with no
                                // connection to close.
                                if (datasource == null || datasource.equals(""))
                                {
                                    forward="failure";

                                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                                    return mapping.findForward(forward);
                                }

                                // A null result marks an unknown datasource name and is handled by
                                // the else branch.
                                ds = InventoryTreeServlet.getDatasource(datasource);

                                if (ds != null)
                                {
                                        con = ds.getConnection();

                                        //Get the parameters
                                        String attachmentid = multicastSiteForm.getAttachmentid();
                                        String multicastloopbackaddress = multicastSiteForm.getMulticastloopbackaddress();
                                        String virtualtunnelid = multicastSiteForm.getVirtualtunnelid();
                                        // The RP mode is always "Disabled" at this step; no value
                                        // is read from the form for it.
                                        String rpmode = "Disabled";
                                        String rpaddress = multicastSiteForm.getRpaddress();
                                        String msdplocaladdress = multicastSiteForm.getMsdplocaladdress();
                                        String msdppeeraddress = multicastSiteForm.getMsdppeeraddress();

                                        //Save the parameters on the object
                                        MulticastSite multicastSite = new MulticastSite();

                                        // Each setter takes the form's string exactly as
                                        // submitted, with no parsing or validation here.
                                        multicastSite.setAttachmentid(attachmentid);
                                        multicastSite.setMulticastloopbackaddress(multicastloopbackaddress);
                                        multicastSite.setVirtualtunnelid(virtualtunnelid);
                                        multicastSite.setRpmode(rpmode);
                                        multicastSite.setRpaddress(rpaddress);
                                        multicastSite.setMsdplocaladdress(msdplocaladdress);
                                        multicastSite.setMsdppeeraddress(msdppeeraddress);

                                        //Put the object into the request and session objects
                                        request.setAttribute("MulticastSite", multicastSite);
                                        // The session copy replaces any earlier "MulticastSite"
                                        // entry and stays after this request ends.
                                        request.getSession().setAttribute("MulticastSite", multicastSite);

                                        forward = "success";
                                }
                                else
                                {
                                        forward = "failure";

                                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                        // This key differs from the empty-parameter case above, so
                                        // the page can tell a missing name from an unknown one.
                                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                                }

                        }
                        catch (SQLException ex)
                        {
                                forward="failure";

                                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                                // Null messages become "null", and newlines are turned into
                                // spaces, so "a\nb" is stored as "a b".
                                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n',' '));
                        }
                        finally
                        {
                                try
                                {
                                        // Exceptions from close are ignored so that they cannot
                                        // change the forward chosen above.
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
                  // This forward is separate from "failure", so sessions without a logged-in user
                  // can be routed on their own.
                  return mapping.findForward("nullSession");
                }
        }
}
