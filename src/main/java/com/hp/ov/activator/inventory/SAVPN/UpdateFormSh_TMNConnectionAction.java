/*
 * Prepares a Struts edit form for one stored TMN connection record. It requires a logged-in
 * session user, opens a JDBC connection from the data source named by the request's datasource
 * parameter, and loads the record by primary key. Stored field values are then overlaid with
 * whichever form values are non-empty, and the merged values are written both into the record
 * object and back into the form. The result is published as the Sh_TMNConnection attribute on the
 * request and the session before forwarding to success, while every error path sets ERROR_ACTION
 * and ERROR_MESSAGE and picks the failure, not-found or nullSession forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_TMNConnection;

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
 * Struts action bound to Sh_TMNConnectionForm; it declares no instance fields, so each request
 * works only on its own local variables.
 */
public class UpdateFormSh_TMNConnectionAction extends Action implements Sh_TMNConnectionConstants
{
    /**
     * Returns one of four forwards: success after a merge, not-found when no record matches the
     * key, failure for a missing data source name, an unknown data source or an SQLException, and
     * nullSession when the session carries no user attribute.
     */
    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response ) throws IOException, ServletException, ParseException
    {
        /*
        *  Load the stored record and merge the non-empty form values into it
        */
        if (request.getSession() != null && request.getSession().getAttribute("user")!= null)
        {
            // Starts as failure so that any path that does not finish the merge, including the
            // SQLException handler, ends on the failure forward.
            String forward = "failure";
            // Declared outside the try so the finally block can close it on every exit, including
            // the early returns.
            Connection conn = null;
            // The _pk_ parameter takes priority, and the form's connection id is used only when
            // the parameter is absent or empty.
            String _pk_ = request.getParameter("_pk_");

            try
            {
                Sh_TMNConnectionForm frm = (Sh_TMNConnectionForm) form;

                getResources(request);

                String datasource = request.getParameter("datasource");
                if (datasource != null && !datasource.equals(""))
                {

                    // The name is resolved through InventoryTreeServlet, and a null result is
                    // reported as a data source that was not found.
                    DataSource dataSource = InventoryTreeServlet.getDatasource(datasource);

                    if (dataSource != null)
                    {
                        conn = dataSource.getConnection();

                        // Example: a request without _pk_ whose form holds connectionid "C1" looks
                        // up "C1".
                        if (_pk_ == null || _pk_.equals(""))
                        {
                            _pk_ = frm.getConnectionid();
                        }

                        Sh_TMNConnection sh_TMNConnection = Sh_TMNConnection.findByPrimaryKey(conn, _pk_);

                        // The hash is computed from the record exactly as read, before any form
                        // value is merged in, and is exposed to the view as __HASH_CODE. It is
                        // computed ahead of the not-found check, so it also runs when the lookup
                        // returned null.
                        String hashCode = String.valueOf(ActivatorUtils.calculateHashValue(sh_TMNConnection));
                        request.setAttribute("__HASH_CODE", hashCode);

                        if (sh_TMNConnection == null)
                        {
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");

                            // Returning here still runs the finally block, which closes the JDBC
                            // connection.
                            return mapping.findForward("not-found");
                        }

                        // The stored values act as defaults, and each one is replaced below only
                        // when the matching form value is present.
                        String connectionid= sh_TMNConnection.getConnectionid();
                        String networkid1= sh_TMNConnection.getNetworkid1();
                        String networkid2= sh_TMNConnection.getNetworkid2();
                        String ne1= sh_TMNConnection.getNe1();
                        String tp1= sh_TMNConnection.getTp1();
                        String ne2= sh_TMNConnection.getNe2();
                        String tp2= sh_TMNConnection.getTp2();
                        String marker= sh_TMNConnection.getMarker();
                        String uploadstatus= sh_TMNConnection.getUploadstatus();
                        String dbprimarykey= sh_TMNConnection.getDbprimarykey();

                        // The same merge rule applies to every field: a null or empty form value
                        // keeps the stored value, and anything else replaces it. For example,
                        // stored ne1 "NE-A" with form ne1 "" stays "NE-A", while form ne1 "NE-B"
                        // yields "NE-B". A field therefore cannot be cleared to empty through this
                        // form, and an exception from a getter is swallowed and leaves the stored
                        // value in place.
                        try
                        {
                            connectionid = (frm.getConnectionid() == null || frm.getConnectionid().equals("")) ? connectionid: frm.getConnectionid();
                        }
                        catch (Exception e)
                        {
                            //Nothing
                        }

                        try
                        {
                            networkid1 = (frm.getNetworkid1() == null || frm.getNetworkid1().equals("")) ? networkid1: frm.getNetworkid1();
                        }
                        catch (Exception e)
                        {
                            //Nothing
                        }

                        try
                        {
                            networkid2 = (frm.getNetworkid2() == null || frm.getNetworkid2().equals("")) ? networkid2: frm.getNetworkid2();
                        }
                        catch (Exception e)
                        {
                            //Nothing
                        }

                        try
                        {
                            ne1 = (frm.getNe1() == null || frm.getNe1().equals("")) ? ne1: frm.getNe1();
                        }
                        catch (Exception e)
                        {
                            //Nothing
                        }

                        try
                        {
                            tp1 = (frm.getTp1() == null || frm.getTp1().equals("")) ? tp1: frm.getTp1();
                        }
                        catch (Exception e)
                        {
                            //Nothing
                        }

                        try
                        {
                            ne2 = (frm.getNe2() == null || frm.getNe2().equals("")) ? ne2: frm.getNe2();
                        }
                        catch (Exception e)
                        {
                            //Nothing
                        }

                        try
                        {
                            tp2 = (frm.getTp2() == null || frm.getTp2().equals("")) ? tp2: frm.getTp2();
                        }
                        catch (Exception e)
                        {
                            //Nothing
                        }

                        try
                        {
                            marker = (frm.getMarker() == null || frm.getMarker().equals("")) ? marker: frm.getMarker();
                        }
                        catch (Exception e)
                        {
                            //Nothing
                        }

                        try
                        {
                            uploadstatus = (frm.getUploadstatus() == null || frm.getUploadstatus().equals("")) ? uploadstatus: frm.getUploadstatus();
                        }
                        catch (Exception e)
                        {
                            //Nothing
                        }

                        try
                        {
                            dbprimarykey = (frm.getDbprimarykey() == null || frm.getDbprimarykey().equals("")) ? dbprimarykey: frm.getDbprimarykey();
                        }
                        catch (Exception e)
                        {
                            //Nothing
                        }

                        // Each merged value goes into the record and then into the form, so the
                        // view shows the merged state. This method makes no save call of its own.
                        sh_TMNConnection.setConnectionid(connectionid);
                        // The explicit null branch is needed because "" + null would put the text
                        // "null" into the form instead of null.
                        if (connectionid != null)
                            frm.setConnectionid("" + connectionid);
                        else
                            frm.setConnectionid(null);

                        sh_TMNConnection.setNetworkid1(networkid1);
                        if (networkid1 != null)
                            frm.setNetworkid1("" + networkid1);
                        else
                            frm.setNetworkid1(null);

                        sh_TMNConnection.setNetworkid2(networkid2);
                        if (networkid2 != null)
                            frm.setNetworkid2("" + networkid2);
                        else
                            frm.setNetworkid2(null);

                        sh_TMNConnection.setNe1(ne1);
                        if (ne1 != null)
                            frm.setNe1("" + ne1);
                        else
                            frm.setNe1(null);

                        sh_TMNConnection.setTp1(tp1);
                        if (tp1 != null)
                            frm.setTp1("" + tp1);
                        else
                            frm.setTp1(null);

                        sh_TMNConnection.setNe2(ne2);
                        if (ne2 != null)
                            frm.setNe2("" + ne2);
                        else
                            frm.setNe2(null);

                        sh_TMNConnection.setTp2(tp2);
                        if (tp2 != null)
                            frm.setTp2("" + tp2);
                        else
                            frm.setTp2(null);

                        sh_TMNConnection.setMarker(marker);
                        if (marker != null)
                            frm.setMarker("" + marker);
                        else
                            frm.setMarker(null);

                        sh_TMNConnection.setUploadstatus(uploadstatus);
                        if (uploadstatus != null)
                            frm.setUploadstatus("" + uploadstatus);
                        else
                            frm.setUploadstatus(null);

                        sh_TMNConnection.setDbprimarykey(dbprimarykey);
                        if (dbprimarykey != null)
                            frm.setDbprimarykey("" + dbprimarykey);
                        else
                            frm.setDbprimarykey(null);


                        // The same object is placed on the request and on the session, and the
                        // session copy remains readable by later requests in that session.
                        request.setAttribute("Sh_TMNConnection", sh_TMNConnection);
                        request.getSession().setAttribute("Sh_TMNConnection", sh_TMNConnection);
                        forward = "success";
                    }
                    else
                    {
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                        forward = "failure";
                    }
                }
                else
                {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                    forward = "failure";
                    // No connection has been opened yet on this path, so the finally block finds
                    // nothing to close.
                    return mapping.findForward(forward);
                }
            }
            catch (SQLException e)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf turns a null message into the text "null", and newlines are
                // replaced with spaces so the message stays on one line.
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                forward = "failure";
            }
            finally
            {
                try
                {
                    // Close failures are ignored, so the forward already chosen is still returned.
                    if (conn != null) conn.close();
                }
                catch (Exception e)
                {

                }
            }

            return mapping.findForward(forward);
        }
        return(mapping.findForward("nullSession"));
    }
}
