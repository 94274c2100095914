/*
 * Extends the network element creation action of the base model. It first runs the parent's
 * execute, then copies the submitted form into an unsaved NetworkElement. Every value is copied as
 * given except the three booleans, which are parsed from strings, and the last NNMI update time,
 * which is parsed as a date. The element is stored under "NetworkElement" in the request and the
 * session, and the forward chosen here is returned in place of the parent's. A connection is
 * opened from the named DataSource and closed in the finally block. Missing or unknown datasources
 * and SQL errors lead to "failure", and a session without a user leads to "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.NetworkElement;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Declares no fields; the date formatter below is local to each call.
 */
public class CreationFormNetworkElementAction extends com.hp.ov.activator.inventory.CRModel.CreationFormNetworkElementAction implements NetworkElementConstants
{
        /**
         * Returns "nullSession", "failure" or "success". Only SQLException is caught; other
         * exceptions leave the method after the finally block.
         */
        public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, java.text.ParseException
        {
                // Nothing, not even the parent's execute, runs unless the session holds a "user"
                // attribute.
                if ((request.getSession() != null) && (request.getSession().getAttribute("user")!=null))
                {
                    // The parent's forward is ignored. Any "NetworkElement" attribute it sets is
                    // replaced further down.
                    super.execute(mapping, form, request, response);

                        // Remains "failure" unless the success branch completes.
                        String forward="failure";
                        Connection con = null;
                        DataSource ds = null;
                        // Day-month-year followed by 24-hour time; only nnmi_lastupdate is parsed
                        // with it. Each call makes its own formatter, so no SimpleDateFormat
                        // instance is shared between concurrent requests.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

                        try
                        {
                                NetworkElementForm networkElementForm = (NetworkElementForm)form;

                                // An empty form stands in for a null one, so the long run of
                                // getters below needs no null checks.
                                if (networkElementForm == null)
                                        networkElementForm = new NetworkElementForm();

                                getResources(request);
                                String datasource = request.getParameter("datasource");

                                // Rejects null and "". The return is inside the try, so the
                                // finally block runs with con still null.
                                if (datasource == null || datasource.equals(""))
                                {
                                    forward="failure";
                                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                                    return mapping.findForward(forward);
                                }
                                // null means the name did not resolve, which is handled by the
                                // else branch.
                                ds = InventoryTreeServlet.getDatasource(datasource);

                                if (ds != null)
                                {
                                        con = ds.getConnection();

                                        //Get the parameters
                                        String networkid = networkElementForm.getNetworkid();
                                        String networkelementid = networkElementForm.getNetworkelementid();
                                        String name = networkElementForm.getName();
                                        String description = networkElementForm.getDescription();
                                        String region = networkElementForm.getRegion();
                                        String regionne = networkElementForm.getRegionne();
                                        String location = networkElementForm.getLocation();
                                        String ip = networkElementForm.getIp();
                                        String management_ip = networkElementForm.getManagement_ip();
                                        String managementinterface = networkElementForm.getManagementinterface();
                                        // true only for "true" in any letter case; null, "" and
                                        // "yes" all give false.
                                        boolean pwpolicyenabled = new Boolean(networkElementForm.getPwpolicyenabled()).booleanValue();
                                        // The form's flag is reset to "false" after its value has
                                        // been read on the line above. Swapping the two lines
                                        // would always store false on the element.
                                        networkElementForm.setPwpolicyenabled("false");
                                        String pwpolicyenabledc = networkElementForm.getPwpolicyenabledc();
                                        String pwpolicy = networkElementForm.getPwpolicy();
                                        // Parsed the same way as the policy flag, but the form's
                                        // value is left untouched here.
                                        boolean usernameenabled = new Boolean(networkElementForm.getUsernameenabled()).booleanValue();
                                        String usernameenabledc = networkElementForm.getUsernameenabledc();
                                        String username = networkElementForm.getUsername();
                                        String password = networkElementForm.getPassword();
                                        String enablepassword = networkElementForm.getEnablepassword();
                                        String vendor = networkElementForm.getVendor();
                                        String osversion = networkElementForm.getOsversion();
                                        String elementtype = networkElementForm.getElementtype();
                                        String serialnumber = networkElementForm.getSerialnumber();
                                        String role = networkElementForm.getRole();
                                        String adminstate = networkElementForm.getAdminstate();
                                        String lifecyclestate = networkElementForm.getLifecyclestate();
                                        String rocommunity = networkElementForm.getRocommunity();
                                        String rwcommunity = networkElementForm.getRwcommunity();

                                        String nnmi_uuid = networkElementForm.getNnmi_uuid();
                                        String nnmi_id = networkElementForm.getNnmi_id();
                                        java.util.Date nnmi_lastupdate;

                                        try
                                        {
                                                // null and "" both give a null date without calling
                                                // parse. Other text must match the pattern above,
                                                // and the formatter is lenient by default, so
                                                // out-of-range fields roll over instead of failing.
                                                nnmi_lastupdate = (networkElementForm.getNnmi_lastupdate() == null || networkElementForm.getNnmi_lastupdate().equals("")?null:sdf.parse(networkElementForm.getNnmi_lastupdate()));
                                        }
                                        catch (Exception ex)
                                        {
                                                // Any parse failure also leaves the date null, so a
                                                // malformed timestamp never stops the element from
                                                // being built.
                                                nnmi_lastupdate = null;
                                        }

                                        String effectivepassword = networkElementForm.getEffectivepassword();
                                        // Same case-insensitive "true" test as the other two
                                        // flags.
                                        boolean effectiveusernameenabled = new Boolean(networkElementForm.getEffectiveusernameenabled()).booleanValue();
                                        String effectiveusername = networkElementForm.getEffectiveusername();
                                        String effectiveenablepassword = networkElementForm.getEffectiveenablepassword();

                                        //Save the parameters on the object
                                        NetworkElement networkElement = new NetworkElement();
                                        // From here on every value is passed to the element as
                                        // read, with no lookups, so the region and regionne
                                        // strings are stored as submitted.
                                        networkElement.setNetworkid(networkid);
                                        networkElement.setNetworkelementid(networkelementid);
                                        networkElement.setName(name);
                                        networkElement.setDescription(description);
                                        networkElement.setRegion(region);
                                        networkElement.setRegionne(regionne);
                                        networkElement.setLocation(location);
                                        networkElement.setIp(ip);
                                        networkElement.setManagement_ip(management_ip);
                                        networkElement.setManagementinterface(managementinterface);
                                        // Receives the value read before the form's flag was
                                        // reset, not "false".
                                        networkElement.setPwpolicyenabled(pwpolicyenabled);
                                        networkElement.setPwpolicyenabledc(pwpolicyenabledc);
                                        networkElement.setPwpolicy(pwpolicy);
                                        networkElement.setUsernameenabled(usernameenabled);
                                        networkElement.setUsernameenabledc(usernameenabledc);
                                        networkElement.setUsername(username);
                                        // The credential fields are copied as given, with no
                                        // checks in this method.
                                        networkElement.setPassword(password);
                                        networkElement.setEnablepassword(enablepassword);
                                        networkElement.setVendor(vendor);
                                        networkElement.setOsversion(osversion);
                                        networkElement.setElementtype(elementtype);
                                        networkElement.setSerialnumber(serialnumber);
                                        networkElement.setRole(role);
                                        networkElement.setAdminstate(adminstate);
                                        networkElement.setLifecyclestate(lifecyclestate);
                                        networkElement.setRocommunity(rocommunity);
                                        networkElement.setRwcommunity(rwcommunity);
                                        networkElement.setNnmi_uuid(nnmi_uuid);
                                        networkElement.setNnmi_id(nnmi_id);
                                        // May be null, either because the field was empty or
                                        // because parsing failed above.
                                        networkElement.setNnmi_lastupdate(nnmi_lastupdate);
                                        networkElement.setEffectivepassword(effectivepassword);
                                        networkElement.setEffectiveusernameenabled(effectiveusernameenabled);
                                        networkElement.setEffectiveusername(effectiveusername);
                                        networkElement.setEffectiveenablepassword(effectiveenablepassword);

                                        //Put the object into the request and session objects
                                        request.setAttribute("NetworkElement", networkElement);
                                        // The session entry replaces any earlier "NetworkElement",
                                        // including one the parent may have set during this
                                        // request.
                                        request.getSession().setAttribute("NetworkElement", networkElement);

                                        forward = "success";
                                }
                                else
                                {
                                        forward = "failure";
                                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                        // Differs from the empty-parameter key, so the page can
                                        // tell an unknown datasource from a missing one.
                                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                                }
                        }
                        catch (SQLException ex)
                        {
                                forward="failure";
                                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                                // String.valueOf guards against a null message, and newlines
                                // become spaces, so "p\nq" is stored as "p q".
                                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n',' '));
                        }
                        finally
                        {
                                try
                                {
                                        // Errors from close are swallowed so that they cannot
                                        // override the forward already chosen.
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
                  // On this path the parent's execute never runs and no form field is read.
                  return mapping.findForward("nullSession");
                }
        }

}
