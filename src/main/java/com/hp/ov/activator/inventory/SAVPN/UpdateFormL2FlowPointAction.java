/*
 * Prepares an L2 flow point for an edit form. Once the session holds a user, it runs the parent
 * action, resolves a datasource from the request's "datasource" parameter and opens a connection.
 * It looks up the record by the "_pk_" parameter, or by the form's termination point id when that
 * parameter is absent. Each field then takes the form's value when it is non-empty and the stored
 * value otherwise; the result is written into both the record and the form. The record is
 * published under "L2FlowPoint" in the request and the session, and the connection is closed in
 * the finally block whatever the outcome.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L2FlowPoint;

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

public class UpdateFormL2FlowPointAction
extends UpdateFormFlowPointAction
implements L2FlowPointConstants
{

    @Override
    public ActionForward execute( ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response )
                       throws IOException, ServletException, ParseException
    {
        // Only a session carrying a "user" attribute gets past this check; any other request goes
        // to the "nullSession" forward at the end.
        if( request.getSession() != null &&
            request.getSession().getAttribute( "user" ) != null )
        {
            // Starts as "failure", so any path that does not reach the success assignment,
            // including the SQL error branch, ends on the failure forward.
            String forward = "failure";
                // Declared outside the try so the finally block can close it; it stays null until
                // a datasource is found.
                Connection con = null;

            // Runs the parent's handling on the same request and form first; its returned forward
            // is ignored, and this method chooses its own.
            super.execute( mapping, form, request, response );
            L2FlowPoint obj = null;
            String pk = request.getParameter( "_pk_" );

            try
            {
                L2FlowPointForm frm = ( L2FlowPointForm ) form;
                /////////////////////////////////////////////
                //            Obtain parameter
                /////////////////////////////////////////////
                getResources( request );
                                // A missing or empty datasource name returns at once, before any
                                // connection is opened, so the finally block has nothing to close.
                                String ds = request.getParameter("datasource");
                                if (ds == null || ds.equals("")) {
                                        forward = "failure";
                                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                                        return(mapping.findForward(forward));
                                }
                                // The datasource is looked up by the name from the request; a null
                                // result leads to the failure branch further down.
                                DataSource datasource = InventoryTreeServlet.getDatasource(ds);
                                if (datasource != null) {
                                con = datasource.getConnection();

                                // if no pk has been passed as a parameter
                if( pk == null || pk.equals( "" ) )
                {
                    //... then let's see if there's one in the form
                    pk = frm.getTerminationpointid();
                }
                               // The key is the request parameter if given, else the form's
                               // termination point id; this lookup decides between the not-found
                               // path and the merge below.
                               obj = L2FlowPoint.findByPrimaryKey( con, pk);
                                               //    store the hash value of the loaded object
               request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(obj)));


                // An unknown key returns "not-found" directly; the finally block still closes the
                // connection.
                if( obj == null )
                {
                                        request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                                        request.setAttribute( "ERROR_MESSAGE", "jsp.sql.notfound.error" );
                                        return( mapping.findForward( "not-found" ) );
                }

                // These locals start from the stored record and are overwritten below only by
                // non-empty form values.
                String terminationpointid = obj.getTerminationpointid();
                String attachmentid = obj.getAttachmentid();
                String qosprofile_in = obj.getQosprofile_in();
                String qosprofile_out = obj.getQosprofile_out();
                String ratelimit_in = obj.getRatelimit_in();
                String ratelimit_out = obj.getRatelimit_out();
                String usagemode = obj.getUsagemode();
                String connectionid = obj.getConnectionid();
                String servicetype = obj.getServicetype();
                String facing = obj.getFacing();

try {
   // Merge rule used for every field: a null or empty form value keeps the stored one. For
   // example, stored "gold" with form "" stays "gold", while form "silver" replaces it. An
   // exception while reading the form field leaves the stored value in place.
   terminationpointid = ((frm.getTerminationpointid() == null) || (frm.getTerminationpointid().equals("")))?terminationpointid:frm.getTerminationpointid();
} catch (Exception e) {}
try {
   attachmentid = ((frm.getAttachmentid() == null) || (frm.getAttachmentid().equals("")))?attachmentid:frm.getAttachmentid();
} catch (Exception e) {}
try {
   qosprofile_in = ((frm.getQosprofile_in() == null) || (frm.getQosprofile_in().equals("")))?qosprofile_in:frm.getQosprofile_in();
} catch (Exception e) {}
try {
   qosprofile_out = ((frm.getQosprofile_out() == null) || (frm.getQosprofile_out().equals("")))?qosprofile_out:frm.getQosprofile_out();
} catch (Exception e) {}
try {
   ratelimit_in = ((frm.getRatelimit_in() == null) || (frm.getRatelimit_in().equals("")))?ratelimit_in:frm.getRatelimit_in();
} catch (Exception e) {}
try {
   ratelimit_out = ((frm.getRatelimit_out() == null) || (frm.getRatelimit_out().equals("")))?ratelimit_out:frm.getRatelimit_out();
} catch (Exception e) {}
try {
   usagemode = ((frm.getUsagemode() == null) || (frm.getUsagemode().equals("")))?usagemode:frm.getUsagemode();
} catch (Exception e) {}
try {
   connectionid = ((frm.getConnectionid() == null) || (frm.getConnectionid().equals("")))?connectionid:frm.getConnectionid();
} catch (Exception e) {}
try {
   servicetype = ((frm.getServicetype() == null) || (frm.getServicetype().equals("")))?servicetype:frm.getServicetype();
} catch (Exception e) {}
try {
   facing = ((frm.getFacing() == null) || (frm.getFacing().equals("")))?facing:frm.getFacing();
} catch (Exception e) {}

                // Each merged value goes back into the record and the form, so the page shows the
                // same values the record holds.
                obj.setTerminationpointid( terminationpointid );
                // Null is set explicitly because "" + null would produce the string "null" in the
                // form.
                if (terminationpointid != null) {
                    frm.setTerminationpointid( "" + terminationpointid);
                } else {
                    frm.setTerminationpointid( null );
                }
                obj.setAttachmentid( attachmentid );
                if (attachmentid != null) {
                    frm.setAttachmentid( "" + attachmentid);
                } else {
                    frm.setAttachmentid( null );
                }
                obj.setQosprofile_in( qosprofile_in );
                if (qosprofile_in != null) {
                    frm.setQosprofile_in( "" + qosprofile_in);
                } else {
                    frm.setQosprofile_in( null );
                }
                obj.setQosprofile_out( qosprofile_out );
                if (qosprofile_out != null) {
                    frm.setQosprofile_out( "" + qosprofile_out);
                } else {
                    frm.setQosprofile_out( null );
                }
                obj.setRatelimit_in( ratelimit_in );
                if (ratelimit_in != null) {
                    frm.setRatelimit_in( "" + ratelimit_in);
                } else {
                    frm.setRatelimit_in( null );
                }
                obj.setRatelimit_out( ratelimit_out );
                if (ratelimit_out != null) {
                    frm.setRatelimit_out( "" + ratelimit_out);
                } else {
                    frm.setRatelimit_out( null );
                }
                obj.setUsagemode( usagemode );
                if (usagemode != null) {
                    frm.setUsagemode( "" + usagemode);
                } else {
                    frm.setUsagemode( null );
                }
                obj.setConnectionid( connectionid );
                if (connectionid != null) {
                    frm.setConnectionid( "" + connectionid);
                } else {
                    frm.setConnectionid( null );
                }
                obj.setServicetype( servicetype );
                if (servicetype != null) {
                    frm.setServicetype( "" + servicetype);
                } else {
                    frm.setServicetype( null );
                }
                obj.setFacing( facing );
                if (facing != null) {
                    frm.setFacing( "" + facing);
                } else {
                    frm.setFacing( null );
                }

                // Stored in both scopes, so the record stays reachable beyond this request under
                // the same key.
                request.setAttribute( "L2FlowPoint", obj );
                                request.getSession().setAttribute( "L2FlowPoint", obj );
                forward = "success";



                                } else {
                                        // Reached when the named datasource cannot be resolved; no
                                        // connection was opened.
                                        request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                                        request.setAttribute( "ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage" );
                                        forward = "failure";
                                }
            }
            catch( SQLException e )
            {
                request.setAttribute( "ERROR_ACTION", request.getRequestURI() );
                request.setAttribute( "ERROR_MESSAGE", "jsp.sql.query.error" );
                                              // String.valueOf turns a null message into "null",
                                              // and newlines are replaced by spaces so the message
                                              // stays on one line.
                                              request.setAttribute( "EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace( '\n', ' ' ) );

                forward = "failure";
            }
            finally
            {
                                        // Close errors are swallowed so they cannot replace the
                                        // forward already chosen.
                                        try {
                                                if( con != null )
                                                        con.close();
                                        } catch( Exception e ) {}
                    }
            return( mapping.findForward( forward ) );
        }
        else
        {
            return( mapping.findForward( "nullSession" ) );
        }
    }
}
