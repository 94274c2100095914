/*
 * Loads one ASBR access flow row by key and prepares it and its Struts form for an edit page. The
 * execute method checks for a logged-in user, resolves the named datasource, looks up the row,
 * records its hash value in the request, merges non-empty form fields over the stored values,
 * copies the merged values back onto both the object and the form, and puts the object in request
 * and session scope. The method calls no update or commit, and the connection is closed in the
 * finally block on every path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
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

/**
 * Declares no fields, so all per-call state lives in the request, the session and the form, which
 * lets the single action instance that Struts reuses serve concurrent requests.
 */
public class UpdateFormASBRAccessFlowAction extends Action implements ASBRAccessFlowConstants {

    /**
     * Returns one of the forwards "nullSession", "failure", "not-found" or "success". The variable
     * forward starts as "failure" and becomes "success" only after the object has been stored in
     * the session.
     */
    public ActionForward execute(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, ServletException, ParseException {

        // A request whose session has no "user" attribute ends here, before any datasource or
        // connection is touched.
        if (request.getSession() ==null || request.getSession().getAttribute("user") ==null){
            return mapping.findForward ("nullSession");
        }

        String forward = "failure";
        Connection conn = null;

        // A non-empty "_pk_" request parameter wins as the lookup key. When it is missing or
        // empty, the form's asbrserviceid is used instead.
        String pk = request.getParameter("_pk_");

        // Only SQLException is caught below. Any other exception thrown inside this block
        // propagates to the caller after the finally block has closed the connection.
        try
        {
            ASBRAccessFlowForm theForm = (ASBRAccessFlowForm) form;

            getResources(request);

            String dsName = request.getParameter("datasource");
            // Returning from inside the try still runs the finally block, but conn is still null
            // here, so nothing is closed.
            if(dsName == null || dsName.equals(""))
            {
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "datasource.empty.errorMessage");

                return mapping.findForward ("failure");
            }

            // A null result takes the else branch further down, which sets the error attributes
            // and falls through to the "failure" forward rather than returning early.
            DataSource ds = InventoryTreeServlet.getDatasource(dsName);
            if (ds != null)
            {
                try
                {
                    // No auto-commit change is made because this action only reads from the
                    // database.
                    conn = ds.getConnection();

                    if(pk != null && !pk.equals(""))
                    {
                    }
                    else
                    {
                        pk = theForm.getAsbrserviceid();
                    }

                    ASBRAccessFlow flow = ASBRAccessFlow.findByPrimaryKey(conn, pk);

                    // Store the object's hash code in the request
                    request.setAttribute ("__HASH_CODE", ""+ActivatorUtils.calculateHashValue (flow));

                    // The hash attribute was set before this check, from the row as stored and
                    // before any form values are merged in. Moving that line after the setters
                    // below would make it reflect the merged values instead.
                    if (flow == null)
                    {
                        request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                        request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");

                        return mapping.findForward ("not-found");
                    }

                    // Snapshot of the stored values. Each one serves as the default that a blank
                    // form field falls back to.
                    String asbrserviceid = flow.getAsbrserviceid ();
                    String connectionid = flow.getConnectionid ();
                    String vpnid = flow.getVpnid ();
                    String networkid1 = flow.getNetworkid1 ();
                    String network1name = flow.getNetwork1name ();
                    String topology1 = flow.getTopology1 ();
                    String networkid2 = flow.getNetworkid2 ();
                    String network2name = flow.getNetwork2name ();
                    String topology2 = flow.getTopology2 ();
                    String vlanid = flow.getVlanid ();
                    String ipnet = flow.getIpnet ();
                    String netmask = flow.getNetmask ();
                    String status = flow.getStatus ();

                    try
                    {
                        // The form value replaces the stored one only when it is non-null and
                        // non-empty. For example, a stored vlanid "100" with a form vlanid ""
                        // stays "100", while a form vlanid "200" gives "200". A field therefore
                        // cannot be cleared through this form. Each merge has its own catch, so a
                        // getter that throws just keeps the stored value.
                        asbrserviceid = (theForm.getAsbrserviceid () == null || theForm.getAsbrserviceid ().equals (""))  ? asbrserviceid : theForm.getAsbrserviceid ();
                    }
                    catch (Exception e) {}

                    try
                    {
                        connectionid = (theForm.getConnectionid () == null || theForm.getConnectionid ().equals (""))  ? connectionid : theForm.getConnectionid ();
                    }
                    catch (Exception e) {}

                    try
                    {
                        vpnid = (theForm.getVpnid () == null || theForm.getVpnid ().equals (""))  ? vpnid : theForm.getVpnid ();
                    }
                    catch (Exception e) {}

                    try
                    {
                        networkid1 = (theForm.getNetworkid1 () == null || theForm.getNetworkid1 ().equals (""))  ? networkid1 : theForm.getNetworkid1 ();
                    }
                    catch (Exception e) {}

                    try
                    {
                        network1name = (theForm.getNetwork1name () == null || theForm.getNetwork1name ().equals (""))  ? network1name : theForm.getNetwork1name ();
                    }
                    catch (Exception e) {}

                    try
                    {
                        topology1 = (theForm.getTopology1 () == null || theForm.getTopology1 ().equals (""))  ? topology1 : theForm.getTopology1 ();
                    }
                    catch (Exception e) {}

                    try
                    {
                        networkid2 = (theForm.getNetworkid2 () == null || theForm.getNetworkid2 ().equals (""))  ? networkid2 : theForm.getNetworkid2 ();
                    }
                    catch (Exception e) {}

                    try
                    {
                        network2name = (theForm.getNetwork2name () == null || theForm.getNetwork2name ().equals (""))  ? network2name : theForm.getNetwork2name ();
                    }
                    catch (Exception e) {}

                    try
                    {
                        topology2 = (theForm.getTopology2 () == null || theForm.getTopology2 ().equals (""))  ? topology2 : theForm.getTopology2 ();
                    }
                    catch (Exception e) {}

                    try
                    {
                        vlanid = (theForm.getVlanid () == null || theForm.getVlanid ().equals (""))  ? vlanid : theForm.getVlanid ();
                    }
                    catch (Exception e) {}

                    try
                    {
                        ipnet = (theForm.getIpnet () == null || theForm.getIpnet ().equals (""))  ? ipnet : theForm.getIpnet ();
                    }
                    catch (Exception e) {}

                    try
                    {
                        netmask = (theForm.getNetmask () == null || theForm.getNetmask ().equals (""))  ? netmask : theForm.getNetmask ();
                    }
                    catch (Exception e) {}

                    try
                    {
                        status = (theForm.getStatus () == null || theForm.getStatus ().equals (""))  ? status : theForm.getStatus ();
                    }
                    catch (Exception e) {}

                    // Each merged value is written to the object and mirrored into the form, so
                    // the edit page shows the stored value wherever the user left a field blank.
                    // Concatenating with "" leaves a non-null String's text unchanged, and null is
                    // passed on as null.
                    flow.setAsbrserviceid (asbrserviceid);
                    if (asbrserviceid != null)
                    {
                        theForm.setAsbrserviceid (""+asbrserviceid);
                    }
                    else
                    {
                        theForm.setAsbrserviceid((null));
                    }

                    flow.setConnectionid (connectionid);
                    if (connectionid != null)
                    {
                        theForm.setConnectionid (""+connectionid);
                    }
                    else
                    {
                        theForm.setConnectionid((null));
                    }

                    flow.setVpnid (vpnid);
                    if (vpnid != null)
                    {
                        theForm.setVpnid (""+vpnid);
                    }
                    else
                    {
                        theForm.setVpnid((null));
                    }

                    flow.setNetworkid1 (networkid1);
                    if (networkid1 != null)
                    {
                        theForm.setNetworkid1 (""+networkid1);
                    }
                    else
                    {
                        theForm.setNetworkid1((null));
                    }

                    flow.setNetwork1name (network1name);
                    if (network1name != null)
                    {
                        theForm.setNetwork1name (""+network1name);
                    }
                    else
                    {
                        theForm.setNetwork1name((null));
                    }

                    flow.setTopology1 (topology1);
                    if (topology1 != null)
                    {
                        theForm.setTopology1 (""+topology1);
                    }
                    else
                    {
                        theForm.setTopology1((null));
                    }

                    flow.setNetworkid2 (networkid2);
                    if (networkid2 != null)
                    {
                        theForm.setNetworkid2 (""+networkid2);
                    }
                    else
                    {
                        theForm.setNetworkid2((null));
                    }

                    flow.setNetwork2name (network2name);
                    if (network2name != null)
                    {
                        theForm.setNetwork2name (""+network2name);
                    }
                    else
                    {
                        theForm.setNetwork2name((null));
                    }

                    flow.setTopology2 (topology2);
                    if (topology2 != null)
                    {
                        theForm.setTopology2 (""+topology2);
                    }
                    else
                    {
                        theForm.setTopology2((null));
                    }

                    // vlanid, ipnet and netmask are handled as plain strings like every other
                    // field. No format check is made here.
                    flow.setVlanid (vlanid);
                    if (vlanid != null)
                    {
                        theForm.setVlanid (""+vlanid);
                    }
                    else
                    {
                        theForm.setVlanid((null));
                    }

                    flow.setIpnet (ipnet);
                    if (ipnet != null)
                    {
                        theForm.setIpnet (""+ipnet);
                    }
                    else
                    {
                        theForm.setIpnet((null));
                    }

                    flow.setNetmask (netmask);
                    if (netmask != null)
                    {
                        theForm.setNetmask (""+netmask);
                    }
                    else
                    {
                        theForm.setNetmask((null));
                    }

                    // Status is the last of the thirteen fields. After this step every field on
                    // the form matches the object.
                    flow.setStatus (status);
                    if (status != null)
                    {
                        theForm.setStatus (""+status);
                    }
                    else
                    {
                        theForm.setStatus((null));
                    }


                    // Save the inventory object in session
                    request.setAttribute ("ASBRAccessFlow", flow);
                    // The same object reference goes into both scopes. The session copy outlives
                    // this request, so a later request can pick it up under the "ASBRAccessFlow"
                    // key.
                    request.getSession ().setAttribute ("ASBRAccessFlow", flow);

                    // Reached only when the row was found and stored in both scopes.
                    forward = "success";
                }
                catch (SQLException e)
                {
                    // A failure while getting the connection or running the lookup lands here. The
                    // forward stays "failure". String.valueOf turns a null message into "null",
                    // and newlines are flattened to spaces.
                    request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                    request.setAttribute ("ERROR_MESSAGE", "jsp.sql.query.error");
                    request.setAttribute ("EXCEPTION_MESSAGE", String.valueOf(e.getMessage ()).replace ('\n', ' '));

                }
            }
            else
            {
                // The datasource name was given but did not resolve, so the forward stays
                // "failure".
                request.setAttribute ("ERROR_ACTION", request.getRequestURI ());
                request.setAttribute ("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

            }

        }
        finally
        {
            // Cleanup JDBC resources
            if (conn != null)
            {
                // Errors from close are swallowed so they cannot replace the forward already
                // chosen.
                try
                {
                    conn.close ();
                }
                catch (Exception e1)
                {
                }
            }
        }

        // This is the single exit for the success, SQL error and unknown-datasource paths.
        return mapping.findForward(forward);
    }

}
