/*
 * Saves edits from a switch form back to its stored record inside one database transaction.
 * execute checks for a logged-in user, finds the data source named by the request and loads the
 * switch by primary key. It rejects the save when the submitted hash matches the record neither as
 * loaded nor with its blank fields normalised. It then copies the form fields onto the record,
 * keeping stored encrypted passwords when the form sends back only stars, and runs
 * executeGuiUpdate, update and executeGuiPostUpdate before committing. Each outcome is a Struts
 * forward name, with error details left as request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.UpdateCommitNetworkElementAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.util.EncryptDecryptCore;
import com.hp.ov.activator.vpn.inventory.Switch;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Subclasses can override the two empty hooks at the end to add work that runs inside the same
 * transaction as the update.
 */
public class UpdateCommitSwitchAction extends UpdateCommitNetworkElementAction implements SwitchConstants {

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException, ParseException, Exception {
        // getSession() with no argument creates a session when none exists, so the user attribute
        // is what sends requests without a logged-in user to "nullSession".
        if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
            // Stays "failure" unless the update commits (then "success") or the SQL handler below
            // sets "error".
            String target = "failure";

            // Layout expected for the nnmi_lastupdate text: day-month-year, then time. "HH" is the
            // 24-hour clock field.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

            // Declared outside the try so the finally block can close the connection on every path
            // after it is opened, including the early returns inside the try.
            Connection con = null;
            Switch c = null;

            // Both values come from request parameters; hashCode is the record hash the page was
            // built from and is compared below with the record as it is now.
            String pk = request.getParameter("_pk_");
            String hashCode = request.getParameter("__HASH_CODE");

            try {
                // The mapping must supply a SwitchForm; any other form type throws
                // ClassCastException out of execute, which the SQLException handler does not
                // catch.
                SwitchForm caf = (SwitchForm) form;
                getResources(request);

                // connect to the datasource to be used
                String dataSourceName = request.getParameter("datasource");
                // A missing or empty datasource parameter ends the request before any connection
                // is opened.
                if (dataSourceName == null || dataSourceName.equals("")) {
                    target = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(target);
                }//if
                // An unknown name yields null and the same "failure" forward with a different
                // message key.
                DataSource ds = InventoryTreeServlet.getDatasource(dataSourceName);
                if (ds == null) {
                    target = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    return mapping.findForward(target);
                }
                con = ds.getConnection();
                // Auto-commit is off so the two hooks and the update are committed together or
                // rolled back together.
                con.setAutoCommit(false);

                int PK_hashCode_before = 0;
                int PK_hashCode_after = 0;
                // If no primary key from request, use the id that was associated with the form
                if (pk == null || pk.equals("")) {
                    // An empty "_pk_" falls back to the network element id carried by the form.
                    pk = caf.getNetworkelementid();
                }

                // Check for optimistic locking
                c = Switch.findByPrimaryKey(con, pk);
                // A key with no matching row forwards to "not-found" rather than "error".
                if (c == null) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward("not-found");
                }
                // The hash is taken twice: once of the record as loaded, and once after null
                // networkid, pwpolicy, vendor, osversion, elementtype and schpolicyname are
                // replaced by empty strings.
                PK_hashCode_before = ActivatorUtils.calculateHashValue(c);
                if (c.getNetworkid() == null) {
                    c.setNetworkid("");
                }
                if (c.getPwpolicy() == null) {
                    c.setPwpolicy("");
                }
                if (c.getVendor() == null) {
                    c.setVendor("");
                }
                if (c.getOsversion() == null) {
                    c.setOsversion("");
                }
                if (c.getElementtype() == null) {
                    c.setElementtype("");
                }
                if (c.getSchpolicyname() == null) {
                    c.setSchpolicyname("");
                }
                // The submitted hash passes if it equals either value, so a page that hashed the
                // record with those fields null or blank both proceed; any other value is treated
                // as a concurrent change and the save stops with "error".
                PK_hashCode_after = ActivatorUtils.calculateHashValue(c);
                // if the hashcode doesn't match any of them, there is a problem
                if (Integer.parseInt(hashCode) != PK_hashCode_before && Integer.parseInt(hashCode) != PK_hashCode_after) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                    return mapping.findForward("error");
                }

                if (c != null) {
                    c.setNetworkid(caf.getNetworkid());
                    c.setNetworkelementid(caf.getNetworkelementid());
                    c.setName(caf.getName());
                    c.setDescription(caf.getDescription());
                    c.setRegion(caf.getRegion());
                    c.setRegionswitch(caf.getRegionswitch());
                    c.setLocation(caf.getLocation());
                    c.setIp(caf.getIp());
                    c.setManagement_ip(caf.getManagement_ip());
                    c.setManagementinterface(caf.getManagementinterface());
                    // new Boolean(String) is true only for "true" in any letter case, so null or
                    // any other text stores false; the same holds for each Boolean flag below.
                    c.setPwpolicyenabled(new Boolean(caf.getPwpolicyenabled()));
                    c.setPwpolicyenabledc(caf.getPwpolicyenabledc());
                    c.setPwpolicy(caf.getPwpolicy());
                    c.setUsernameenabled(new Boolean(caf.getUsernameenabled()));
                    c.setUsernameenabledc(caf.getUsernameenabledc());
                    c.setUsername(caf.getUsername());

                    // a field of only '*' as long as the current password keeps the current one
                    int curpwlen = EncryptDecryptCore.decrypt(caf.getPasswordcurrent()).length();
                    // Worked example: if the stored password decrypts to "abc" (length 3), a
                    // submitted "***" keeps the stored encrypted value, while "****" or "**a" is
                    // encrypted and saved as the new password.
                    String pwf = caf.getPassword();
                    int pwflen = pwf.length();
                    int countstar = 0;
                    for (int z = 0; z < pwflen; z++) {
                        if (pwf.substring(z, z + 1).equals("*")) {
                            countstar++;
                        }
                    }
                    // All three counts must agree; when both the stored and submitted passwords
                    // are empty, all are 0 and the stored value is kept.
                    if (pwflen == countstar && countstar == curpwlen) {
                        c.setPassword(caf.getPasswordcurrent());
                    } else {
                        c.setPassword(EncryptDecryptCore.encrypt(caf.getPassword()));
                    }

                    // The enable password follows the same star rule, checked against its own
                    // current value.
                    int curenbpwlen = EncryptDecryptCore.decrypt(caf.getEnablepasswordcurrent()).length();
                    String enablepwf = caf.getEnablepassword();
                    int enablepwflen = enablepwf.length();
                    // Reset so the star count from the login password does not add to this one.
                    countstar = 0;
                    for (int z = 0; z < enablepwflen; z++) {
                        if (enablepwf.substring(z, z + 1).equals("*")) {
                            countstar++;
                        }
                    }
                    if (enablepwflen == countstar && countstar == curenbpwlen) {
                        c.setEnablepassword(caf.getEnablepasswordcurrent());
                    } else {
                        c.setEnablepassword(EncryptDecryptCore.encrypt(caf.getEnablepassword()));
                    }

                    c.setVendor(caf.getVendor());
                    c.setOsversion(caf.getOsversion());
                    c.setElementtype(caf.getElementtype());
                    c.setSerialnumber(caf.getSerialnumber());
                    c.setRole(caf.getRole());
                    c.setAdminstate(caf.getAdminstate());
                    c.setLifecyclestate(caf.getLifecyclestate());
                    c.setBackup(new Boolean(caf.getBackup()));
                    c.setBackupc(caf.getBackupc());
                    c.setSchpolicyname(caf.getSchpolicyname());
                    c.setSkipactivation(new Boolean(caf.getSkipactivation()));
                    c.setRocommunity(caf.getRocommunity());
                    c.setRwcommunity(caf.getRwcommunity());
                    c.setNnmi_uuid(caf.getNnmi_uuid());
                    c.setNnmi_id(caf.getNnmi_id());
                    // An empty nnmi_lastupdate leaves the stored timestamp unchanged; any other
                    // text must parse with the pattern set at the top of execute.
                    if (!caf.getNnmi_lastupdate().equals("")) {
                        try {
                            c.setNnmi_lastupdate(sdf.parse(caf.getNnmi_lastupdate()));
                        } catch (Exception e) {
                            // Nothing has been written yet when this returns, and the finally
                            // block still closes the connection.
                            request.setAttribute("ERROR_ACTION", request.getRequestURI());
                            request.setAttribute("ERROR_MESSAGE", "nnmi_lastupdate.error.format");
                            return mapping.findForward("failure");
                        }
                    }
                    c.setEffectivepassword(caf.getEffectivepassword());
                    c.setEffectiveusernameenabled(new Boolean(caf.getEffectiveusernameenabled()));
                    c.setEffectiveusername(caf.getEffectiveusername());
                    c.setEffectiveenablepassword(caf.getEffectiveenablepassword());

                    c.setIsdynamic(new Boolean(caf.getIsdynamic()));
                    try {

                        // The pre-update hook sees the record already filled from the form but not
                        // yet stored; the post-update hook runs after the row is written but
                        // before commit, so an exception in either rolls back the update.
                        executeGuiUpdate(con, request, response, c, caf);
                        c.update(con);
                        executeGuiPostUpdate(con, request, response, c, caf);
                        con.commit();

                    } catch (Exception e) {
                        // Any exception from the hooks, the update or the commit lands here; a
                        // failing rollback is ignored so the original error is what gets reported.
                        if (con != null) {
                            try {
                                con.rollback();
                            } catch (SQLException ex1) {
                            }
                        }
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                        // A null exception message is reported as the text "null".
                        String message = e.getMessage();
                        if (message == null) {
                            message = "null";
                        }
                        request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
                        return mapping.findForward("error");

                    }

                    // The value comes from the form, since it was copied onto c above; "+ \"\""
                    // turns a null id into "null".
                    request.setAttribute("NetworkElementId", c.getNetworkelementid() + "");
                    request.setAttribute("___refreshTree", "true");
                    target = "success";
                } //if
                else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward("not-found");
                }

            } catch (SQLException e) {
                // If an exception occurs (missing table, ...?) :
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                // Reached by SQLExceptions thrown outside the inner try, such as from
                // getConnection or findByPrimaryKey; other exception types leave execute after the
                // finally block runs. String.valueOf turns a null message into "null".
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                target = "error";
            } finally {
                // Cleanup the pool
                try {
                    // Close errors are ignored so they cannot replace the forward already chosen
                    // or an exception already in flight.
                    if (con != null) {
                        con.close();
                    }
                } catch (Exception e) {
                }
            }//finally

            // Only "success" or "error" reaches here; every other outcome returned earlier.
            return mapping.findForward(target);

        } else {
            return mapping.findForward("nullSession");
        }
    }//execute

    // GUI method hook to be overloaded for 'developer-defined' code
    public void executeGuiUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, Switch c, SwitchForm caf) throws Exception {
    }

    // GUI method hook to be overloaded for 'developer-defined' code
    public void executeGuiPostUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, Switch c, SwitchForm caf) throws Exception {
    }
}
