/*
 * Prepares the edit view of one stored interface record. The Struts action resolves a named data
 * source and loads the record by key. It then lays every non-empty value from the submitted form
 * over the stored value and hands the merged object to the view. Control runs through one method:
 * a session check, the parent action's execute, the data source lookup, the fetch, a
 * field-by-field merge, and then a forward chosen by name. The merged object is put in both the
 * request and the session, and the form is rewritten with the same values so the page and the
 * object agree. This method only reads from the database and writes nothing back.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Interface;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action for the edit step of an interface record; it extends the termination point action,
 * calls that action's execute first, and keeps all per-request state in locals because Struts 1
 * shares one action instance across requests.
 */
public class UpdateFormDL_InterfaceAction extends UpdateFormDL_TerminationPointAction
    implements DL_InterfaceConstants
{

    public UpdateFormDL_InterfaceAction()
    {
    }

    /**
     * Returns the forward named nullSession, failure, not-found or success. A return inside the
     * try still passes through finally, so the connection is closed before the early returns as
     * well. Only SQLException becomes a failure forward here; any other exception raised in the
     * try leaves the method once finally has closed the connection.
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException, ParseException
    {
        HttpSession hs = request.getSession();
        // getSession() with no argument creates a session when none exists, so in practice the
        // nullSession forward is taken when the session has no user attribute, as with a new or
        // expired session.
        if(hs == null || hs.getAttribute("user") == null)
            return mapping.findForward("nullSession");
        // Starts as failure so that every path that misses the success assignment ends on the
        // failure forward, including the SQL error handler and the unknown data source branch.
        String forward = "failure";
        // Declared outside the try so finally can reach it; it stays null when no data source was
        // found, and the null check in finally allows for that.
        Connection connection = null;
        // The parent's execute runs first and its returned forward is discarded; the forward of
        // this method depends only on the steps below, and any form values the parent sets can be
        // overwritten by the setters further down.
        super.execute(mapping, form, request, response);
        // Created per call so concurrent requests never share one SimpleDateFormat, which holds
        // mutable state while it formats; it renders the last-update value placed in the form.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        DL_Interface dlInterface = null;
        // Read before the try so the fallback below can replace an absent or empty key with the
        // form's value.
        String primaryKey = request.getParameter("_pk_");
        try
        {
            DL_InterfaceForm updateForm = (DL_InterfaceForm)form;
            // The message resources returned by this Struts Action method are not kept.
            getResources(request);
            String datasource = request.getParameter("datasource");
            // A missing and an empty parameter are both rejected; the error attributes record the
            // request URI and a message key, and the early return means no connection is ever
            // opened.
            if(datasource == null || datasource.equals(""))
            {
                forward = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }
            // A null result from this lookup leads to the else branch at the end of the block,
            // which reports the data source as not found in the session.
            DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if(ds != null)
            {
                connection = ds.getConnection();
                // Falls back to the form's nnmi_id when _pk_ is absent or empty. Example: with no
                // _pk_ and a form nnmi_id of 42 the lookup key is 42; with _pk_ set to 17 the key
                // is 17, whatever the form holds.
                if(primaryKey == null || primaryKey.equals(""))
                    primaryKey = updateForm.getNnmi_id();
                dlInterface = DL_Interface.findByPrimaryKey(connection, primaryKey);
                // The hash is taken from the record as read, before any form value is merged in,
                // so it reflects the stored state. It is set before the null check, so it is also
                // computed when no record was found.
                request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(dlInterface)));
                // No row for the key gives the not-found forward with a SQL not-found message key;
                // finally still closes the connection.
                if(dlInterface == null)
                {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward("not-found");
                }
                // Every stored field is copied before any setter runs. The merge below falls back
                // to these locals, and reading dlInterface after the setters would return values
                // that were already overwritten.
                String oldnnmi_id = dlInterface.getNnmi_id();
                String oldname = dlInterface.getName();
                String oldne_nnmi_id = dlInterface.getNe_nnmi_id();
                String oldec_nnmi_id = dlInterface.getEc_nnmi_id();
                String oldstate = dlInterface.getState();
                String oldstatename = dlInterface.getStatename();
                String oldtype = dlInterface.getType();
                String oldparentif = dlInterface.getParentif();
                String oldipaddr = dlInterface.getIpaddr();
                String oldsubtype = dlInterface.getSubtype();
                String oldencapsulation = dlInterface.getEncapsulation();
                String olddescription = dlInterface.getDescription();
                String oldifindex = dlInterface.getIfindex();
                String oldactivationstate = dlInterface.getActivationstate();
                String oldusagestate = dlInterface.getUsagestate();
                String oldvlanid = dlInterface.getVlanid();
                String oldvlanmode = dlInterface.getVlanmode();
                String olddlci = dlInterface.getDlci();
                String oldtimeslots = dlInterface.getTimeslots();
                String oldnumberofslots = dlInterface.getNumberofslots();
                String oldbandwidth = dlInterface.getBandwidth();
                String oldlmitype = dlInterface.getLmitype();
                String oldintftype = dlInterface.getIntftype();
                String oldbundlekey = dlInterface.getBundlekey();
                String oldbundleid = dlInterface.getBundleid();
                String oldnnmi_uuid = dlInterface.getNnmi_uuid();
                Date oldnnmi_lastupdate = dlInterface.getNnmi_lastupdate_as_date();
                // Form values replace the stored ones only when non-empty
                String nnmi_idp = oldnnmi_id;
                // Each field block starts from the stored value, and an exception from the form
                // getter keeps that value. Example: a stored name of uplink-1 with an empty form
                // name stays uplink-1, while a form name of uplink-2 gives uplink-2. An empty form
                // field therefore can never clear a stored value.
                try
                {
                    // The merged nnmi_id can differ from the lookup key. For instance, if _pk_ was
                    // 17 and the form carries 42, the record object then holds 42.
                    nnmi_idp = updateForm.getNnmi_id();
                    if(nnmi_idp == null || nnmi_idp.equals(""))
                        nnmi_idp = oldnnmi_id;
                }
                catch(Exception ex) { }
                String namep = oldname;
                try
                {
                    namep = updateForm.getName();
                    if(namep == null || namep.equals(""))
                        namep = oldname;
                }
                catch(Exception ex) { }
                String ne_nnmi_idp = oldne_nnmi_id;
                try
                {
                    ne_nnmi_idp = updateForm.getNe_nnmi_id();
                    if(ne_nnmi_idp == null || ne_nnmi_idp.equals(""))
                        ne_nnmi_idp = oldne_nnmi_id;
                }
                catch(Exception ex) { }
                String ec_nnmi_idp = oldec_nnmi_id;
                try
                {
                    ec_nnmi_idp = updateForm.getEc_nnmi_id();
                    if(ec_nnmi_idp == null || ec_nnmi_idp.equals(""))
                        ec_nnmi_idp = oldec_nnmi_id;
                }
                catch(Exception ex) { }
                String statep = oldstate;
                try
                {
                    statep = updateForm.getState();
                    if(statep == null || statep.equals(""))
                        statep = oldstate;
                }
                catch(Exception ex) { }
                String statenamep = oldstatename;
                try
                {
                    statenamep = updateForm.getStatename();
                    if(statenamep == null || statenamep.equals(""))
                        statenamep = oldstatename;
                }
                catch(Exception ex) { }
                String typep = oldtype;
                try
                {
                    typep = updateForm.getType();
                    if(typep == null || typep.equals(""))
                        typep = oldtype;
                }
                catch(Exception ex) { }
                String parentifp = oldparentif;
                try
                {
                    parentifp = updateForm.getParentif();
                    if(parentifp == null || parentifp.equals(""))
                        parentifp = oldparentif;
                }
                catch(Exception ex) { }
                String ipaddrp = oldipaddr;
                try
                {
                    ipaddrp = updateForm.getIpaddr();
                    if(ipaddrp == null || ipaddrp.equals(""))
                        ipaddrp = oldipaddr;
                }
                catch(Exception ex) { }
                String subtypep = oldsubtype;
                try
                {
                    subtypep = updateForm.getSubtype();
                    if(subtypep == null || subtypep.equals(""))
                        subtypep = oldsubtype;
                }
                catch(Exception ex) { }
                String encapsulationp = oldencapsulation;
                try
                {
                    encapsulationp = updateForm.getEncapsulation();
                    if(encapsulationp == null || encapsulationp.equals(""))
                        encapsulationp = oldencapsulation;
                }
                catch(Exception ex) { }
                String descriptionp = olddescription;
                try
                {
                    descriptionp = updateForm.getDescription();
                    if(descriptionp == null || descriptionp.equals(""))
                        descriptionp = olddescription;
                }
                catch(Exception ex) { }
                // Like every field here, ifindex stays a String and is never parsed, so a
                // non-numeric form value is accepted as given; the same holds for vlanid, dlci,
                // timeslots, numberofslots and bandwidth.
                String ifindexp = oldifindex;
                try
                {
                    ifindexp = updateForm.getIfindex();
                    if(ifindexp == null || ifindexp.equals(""))
                        ifindexp = oldifindex;
                }
                catch(Exception ex) { }
                String activationstatep = oldactivationstate;
                try
                {
                    activationstatep = updateForm.getActivationstate();
                    if(activationstatep == null || activationstatep.equals(""))
                        activationstatep = oldactivationstate;
                }
                catch(Exception ex) { }
                String usagestatep = oldusagestate;
                try
                {
                    usagestatep = updateForm.getUsagestate();
                    if(usagestatep == null || usagestatep.equals(""))
                        usagestatep = oldusagestate;
                }
                catch(Exception ex) { }
                String vlanidp = oldvlanid;
                try
                {
                    vlanidp = updateForm.getVlanid();
                    if(vlanidp == null || vlanidp.equals(""))
                        vlanidp = oldvlanid;
                }
                catch(Exception ex) { }
                String vlanmodep = oldvlanmode;
                try
                {
                    vlanmodep = updateForm.getVlanmode();
                    if(vlanmodep == null || vlanmodep.equals(""))
                        vlanmodep = oldvlanmode;
                }
                catch(Exception ex) { }
                String dlcip = olddlci;
                try
                {
                    dlcip = updateForm.getDlci();
                    if(dlcip == null || dlcip.equals(""))
                        dlcip = olddlci;
                }
                catch(Exception ex) { }
                String timeslotsp = oldtimeslots;
                try
                {
                    timeslotsp = updateForm.getTimeslots();
                    if(timeslotsp == null || timeslotsp.equals(""))
                        timeslotsp = oldtimeslots;
                }
                catch(Exception ex) { }
                String numberofslotsp = oldnumberofslots;
                try
                {
                    numberofslotsp = updateForm.getNumberofslots();
                    if(numberofslotsp == null || numberofslotsp.equals(""))
                        numberofslotsp = oldnumberofslots;
                }
                catch(Exception ex) { }
                String bandwidthp = oldbandwidth;
                try
                {
                    bandwidthp = updateForm.getBandwidth();
                    if(bandwidthp == null || bandwidthp.equals(""))
                        bandwidthp = oldbandwidth;
                }
                catch(Exception ex) { }
                String lmitypep = oldlmitype;
                try
                {
                    lmitypep = updateForm.getLmitype();
                    if(lmitypep == null || lmitypep.equals(""))
                        lmitypep = oldlmitype;
                }
                catch(Exception ex) { }
                String intftypep = oldintftype;
                try
                {
                    intftypep = updateForm.getIntftype();
                    if(intftypep == null || intftypep.equals(""))
                        intftypep = oldintftype;
                }
                catch(Exception ex) { }
                String bundlekeyp = oldbundlekey;
                try
                {
                    bundlekeyp = updateForm.getBundlekey();
                    if(bundlekeyp == null || bundlekeyp.equals(""))
                        bundlekeyp = oldbundlekey;
                }
                catch(Exception ex) { }
                String bundleidp = oldbundleid;
                try
                {
                    bundleidp = updateForm.getBundleid();
                    if(bundleidp == null || bundleidp.equals(""))
                        bundleidp = oldbundleid;
                }
                catch(Exception ex) { }
                // The merge ends with this field; nnmi_lastupdate has no merge block, and its
                // stored date is reused further down.
                String nnmi_uuidp = oldnnmi_uuid;
                try
                {
                    nnmi_uuidp = updateForm.getNnmi_uuid();
                    if(nnmi_uuidp == null || nnmi_uuidp.equals(""))
                        nnmi_uuidp = oldnnmi_uuid;
                }
                catch(Exception ex) { }
                // Each merged value goes to both the record and the form. Concatenating a non-null
                // String with an empty string yields the same text. The null branch keeps the form
                // field null, because concatenating null would store the four-letter text null.
                // Null only arises when the stored value was null and the form gave nothing
                // usable.
                dlInterface.setNnmi_id(nnmi_idp);
                if(nnmi_idp != null)
                    updateForm.setNnmi_id("" + nnmi_idp);
                else
                    updateForm.setNnmi_id(null);
                dlInterface.setName(namep);
                if(namep != null)
                    updateForm.setName("" + namep);
                else
                    updateForm.setName(null);
                dlInterface.setNe_nnmi_id(ne_nnmi_idp);
                if(ne_nnmi_idp != null)
                    updateForm.setNe_nnmi_id("" + ne_nnmi_idp);
                else
                    updateForm.setNe_nnmi_id(null);
                dlInterface.setEc_nnmi_id(ec_nnmi_idp);
                if(ec_nnmi_idp != null)
                    updateForm.setEc_nnmi_id("" + ec_nnmi_idp);
                else
                    updateForm.setEc_nnmi_id(null);
                dlInterface.setState(statep);
                if(statep != null)
                    updateForm.setState("" + statep);
                else
                    updateForm.setState(null);
                dlInterface.setStatename(statenamep);
                if(statenamep != null)
                    updateForm.setStatename("" + statenamep);
                else
                    updateForm.setStatename(null);
                dlInterface.setType(typep);
                if(typep != null)
                    updateForm.setType("" + typep);
                else
                    updateForm.setType(null);
                dlInterface.setParentif(parentifp);
                if(parentifp != null)
                    updateForm.setParentif("" + parentifp);
                else
                    updateForm.setParentif(null);
                dlInterface.setIpaddr(ipaddrp);
                if(ipaddrp != null)
                    updateForm.setIpaddr("" + ipaddrp);
                else
                    updateForm.setIpaddr(null);
                dlInterface.setSubtype(subtypep);
                if(subtypep != null)
                    updateForm.setSubtype("" + subtypep);
                else
                    updateForm.setSubtype(null);
                dlInterface.setEncapsulation(encapsulationp);
                if(encapsulationp != null)
                    updateForm.setEncapsulation("" + encapsulationp);
                else
                    updateForm.setEncapsulation(null);
                dlInterface.setDescription(descriptionp);
                if(descriptionp != null)
                    updateForm.setDescription("" + descriptionp);
                else
                    updateForm.setDescription(null);
                dlInterface.setIfindex(ifindexp);
                if(ifindexp != null)
                    updateForm.setIfindex("" + ifindexp);
                else
                    updateForm.setIfindex(null);
                dlInterface.setActivationstate(activationstatep);
                if(activationstatep != null)
                    updateForm.setActivationstate("" + activationstatep);
                else
                    updateForm.setActivationstate(null);
                dlInterface.setUsagestate(usagestatep);
                if(usagestatep != null)
                    updateForm.setUsagestate("" + usagestatep);
                else
                    updateForm.setUsagestate(null);
                dlInterface.setVlanid(vlanidp);
                if(vlanidp != null)
                    updateForm.setVlanid("" + vlanidp);
                else
                    updateForm.setVlanid(null);
                dlInterface.setVlanmode(vlanmodep);
                if(vlanmodep != null)
                    updateForm.setVlanmode("" + vlanmodep);
                else
                    updateForm.setVlanmode(null);
                dlInterface.setDlci(dlcip);
                if(dlcip != null)
                    updateForm.setDlci("" + dlcip);
                else
                    updateForm.setDlci(null);
                dlInterface.setTimeslots(timeslotsp);
                if(timeslotsp != null)
                    updateForm.setTimeslots("" + timeslotsp);
                else
                    updateForm.setTimeslots(null);
                dlInterface.setNumberofslots(numberofslotsp);
                if(numberofslotsp != null)
                    updateForm.setNumberofslots("" + numberofslotsp);
                else
                    updateForm.setNumberofslots(null);
                dlInterface.setBandwidth(bandwidthp);
                if(bandwidthp != null)
                    updateForm.setBandwidth("" + bandwidthp);
                else
                    updateForm.setBandwidth(null);
                dlInterface.setLmitype(lmitypep);
                if(lmitypep != null)
                    updateForm.setLmitype("" + lmitypep);
                else
                    updateForm.setLmitype(null);
                dlInterface.setIntftype(intftypep);
                if(intftypep != null)
                    updateForm.setIntftype("" + intftypep);
                else
                    updateForm.setIntftype(null);
                dlInterface.setBundlekey(bundlekeyp);
                if(bundlekeyp != null)
                    updateForm.setBundlekey("" + bundlekeyp);
                else
                    updateForm.setBundlekey(null);
                dlInterface.setBundleid(bundleidp);
                if(bundleidp != null)
                    updateForm.setBundleid("" + bundleidp);
                else
                    updateForm.setBundleid(null);
                // This is the last field copy; from here on, the record and the form hold the same
                // value for every merged field.
                dlInterface.setNnmi_uuid(nnmi_uuidp);
                if(nnmi_uuidp != null)
                    updateForm.setNnmi_uuid("" + nnmi_uuidp);
                else
                    updateForm.setNnmi_uuid(null);
                // The last-update date is never taken from the form, so the stored date always
                // survives. The form receives it in the dd-MM-yyyy HH:mm:ss pattern that validate
                // and the commit parse. A null stored date leaves the form value null;
                // form.jsp shows the item's date as the screens write it, empty for none.
                dlInterface.setNnmi_lastupdate(oldnnmi_lastupdate);
                // HH is the 24-hour field, so fourteen o'clock appears as 14. Day, month, hour,
                // minute and second are zero-padded to two digits, which gives a fixed-width
                // value.
                if(oldnnmi_lastupdate != null)
                    updateForm.setNnmi_lastupdate(sdf.format(oldnnmi_lastupdate));
                else
                    updateForm.setNnmi_lastupdate(null);
                // The record is published under the same attribute name in the request and the
                // session. The session copy outlives this request, so a later request in the same
                // session can read the merged record.
                request.setAttribute("DL_Interface", dlInterface);
                request.getSession().setAttribute("DL_Interface", dlInterface);
                // This is reached only after the record was found, merged and published.
                forward = "success";
            } else
            {
                // Reached when the named data source resolves to null; no connection was opened,
                // so finally has nothing to close.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
            }
        }
        catch(SQLException e)
        {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into the text null, and each newline becomes a
            // space. A two-line driver message therefore becomes one line with a space at the
            // break.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
            forward = "failure";
        }
        finally
        {
            // Runs on every exit, including the early returns inside the try. A failure while
            // closing is swallowed, so it cannot replace the forward already chosen or hide an
            // exception that is in flight.
            try
            {
                if(connection != null)
                    connection.close();
            }
            catch(Exception ignore) { }
        }
        // Maps the chosen name to a forward configured for this action mapping in Struts.
        return mapping.findForward(forward);
    }
}
