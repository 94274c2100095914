/*
 * Prepares a Switch bean from the submitted switch creation form for the next page, after first
 * running CreationFormNetworkElementAction on the same request. Besides copying form values,
 * execute parses the nnmi_lastupdate text as a date. It also uses the open connection to resolve
 * two lists of values, one for networkid filtered by role and one for schpolicyname, and publishes
 * each chosen value, its label and the full list as request attributes. The bean goes under the
 * key Switch in request and session scope, and the outcome is the forward success, failure or
 * nullSession.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Switch;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormSwitchAction extends com.hp.ov.activator.inventory.CRModel.CreationFormNetworkElementAction
        implements SwitchConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest
            request,HttpServletResponse response)

            throws IOException, ServletException, ParseException {

            if(request.getSession() != null && request.getSession().getAttribute("user") != null) {
            // The parent's forward is ignored, but its effects on request, session and form
            // remain. It runs even when this action later fails on the datasource checks.
            super.execute(mapping, form, request,response);
            String returnValue = null;
            Connection conn = null;
            DataSource datasource = null;
            Switch obj = null;
            // Expects day-month-year and a 24-hour time, separated by dashes and colons.
            // SimpleDateFormat keeps mutable state, so creating one per call avoids sharing an
            // instance between concurrent requests on this single Struts action instance.
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

            try {

                  //
                  // Extract attributes we will need
                  //

                  SwitchForm myForm = (SwitchForm)form;

                    if (myForm == null) {
                    myForm = new SwitchForm();
                    }

                    getResources(request);
                    String datasourceName = request.getParameter("datasource");
                    // A null or empty name fails with datasource.empty without reaching the
                    // lookup.
                    if (datasourceName != null && !datasourceName.equals("")) {
                    datasource = InventoryTreeServlet.getDatasource(datasourceName);

                    if (datasource != null) {
                    // The connection must stay open until both list-of-values lookups below have
                    // run, and it is closed only in the finally block. An SQLException from
                    // opening it ends in the failure forward.
                    conn = datasource.getConnection();

                    //
                    //  retrieve the properties from the form
                    //
                    SwitchForm currentForm = myForm;

                    String networkid	=	currentForm.getNetworkid();
                    String networkelementid	=	currentForm.getNetworkelementid();
                    String name	=	currentForm.getName();
                    String description	=	currentForm.getDescription();
                    String region	=	currentForm.getRegion();
                    String regionswitch	=	currentForm.getRegionswitch();
                    String location	=	currentForm.getLocation();
                    String ip	=	currentForm.getIp();
                    String management_ip	=	currentForm.getManagement_ip();
                    String managementinterface	=	currentForm.getManagementinterface();
                    // Boolean(String) gives true only for the text true in any case, so null,
                    // empty or any other text yields false. The form's field is read before being
                    // reset to false; reversing these two lines would always pass false to the
                    // bean.
                    boolean pwpolicyenabled	=	new Boolean(currentForm.getPwpolicyenabled()).booleanValue();
                    myForm.setPwpolicyenabled("false");
                    String pwpolicyenabledc	=	currentForm.getPwpolicyenabledc();
                    String pwpolicy	=	currentForm.getPwpolicy();
                    boolean usernameenabled	=	new Boolean(currentForm.getUsernameenabled()).booleanValue();
                    String usernameenabledc	=	currentForm.getUsernameenabledc();
                    String username	=	currentForm.getUsername();
                    String password	=	currentForm.getPassword();
                    String enablepassword	=	currentForm.getEnablepassword();
                    String vendor	=	currentForm.getVendor();
                    String osversion	=	currentForm.getOsversion();
                    String elementtype	=	currentForm.getElementtype();
                    String serialnumber	=	currentForm.getSerialnumber();
                    String role	=	currentForm.getRole();
                    String adminstate	=	currentForm.getAdminstate();
                    String lifecyclestate	=	currentForm.getLifecyclestate();
                    boolean backup	=	new Boolean(currentForm.getBackup()).booleanValue();
                    String backupc	=	currentForm.getBackupc();
                    // schpolicyname starts from the fixed text -none- rather than any form value.
                    // Only the lookup below decides the value that reaches the bean and the form.
                    String schpolicyname	=	"-none-";
                    // As with pwpolicyenabled, skipactivation is captured first and only then
                    // reset to false on the form.
                    boolean skipactivation	=	new Boolean(currentForm.getSkipactivation()).booleanValue();
                    myForm.setSkipactivation("false");
                    String rocommunity	=	currentForm.getRocommunity();
                    String rwcommunity	=	currentForm.getRwcommunity();
                    String nnmi_uuid	=	currentForm.getNnmi_uuid();
                    String nnmi_id	=	currentForm.getNnmi_id();
                    Date   nnmi_lastupdate = null;
                    try {
                    // Null or empty text gives null without parsing. Any parse error is caught and
                    // also yields null, so an unparseable timestamp becomes no date rather than
                    // failing the request.
                    nnmi_lastupdate	=	(currentForm.getNnmi_lastupdate() != null && !currentForm.getNnmi_lastupdate().equals("")) ? formatter.parse(currentForm.getNnmi_lastupdate()) : null;
                    } catch (Exception _e) {
                    nnmi_lastupdate = null;
                    }
                    String effectivepassword	=	currentForm.getEffectivepassword();
                    boolean effectiveusernameenabled	=	new Boolean(currentForm.getEffectiveusernameenabled()).booleanValue();
                    String effectiveusername	=	currentForm.getEffectiveusername();
                    String effectiveenablepassword	=	currentForm.getEffectiveenablepassword();
                    boolean isdynamic	=	new Boolean(currentForm.getIsdynamic()).booleanValue();

                    obj = new Switch();

                    //
                    //  retrieve available values for the list of values of the networkid attribute
                    //
                    String networkidValue;
                    String networkidShowValue;
                    ArrayList networkidListOfValues;
                    // The lookup takes the submitted networkid together with role, and value,
                    // label and listOfValues are read from the returned map. The returned value,
                    // not the submitted one, is written to both the bean and the form, so the form
                    // echoes whatever the lookup chose.
                    HashMap networkidValues = Switch.networkidListOfValues(conn,networkid,role);
                    networkidValue = (String) networkidValues.get("value");
                    networkidShowValue = (String) networkidValues.get("label");
                    networkidListOfValues = (ArrayList) networkidValues.get("listOfValues");
                    obj.setNetworkid(networkidValue);
                    currentForm.setNetworkid(networkidValue);

                    // The label and the list are exposed as NetworkIdShowValue and
                    // NetworkIdListOfValues so the page can render the choice.
                    request.setAttribute("NetworkIdShowValue", networkidShowValue);
                    request.setAttribute("NetworkIdListOfValues", networkidListOfValues);



                    obj.setNetworkelementid(networkelementid);
                    obj.setName(name);
                    obj.setDescription(description);
                    obj.setRegion(region);
                    obj.setRegionswitch(regionswitch);
                    obj.setLocation(location);
                    obj.setIp(ip);
                    obj.setManagement_ip(management_ip);
                    obj.setManagementinterface(managementinterface);
                    obj.setPwpolicyenabled(pwpolicyenabled);
                    obj.setPwpolicyenabledc(pwpolicyenabledc);
                    obj.setPwpolicy(pwpolicy);
                    obj.setUsernameenabled(usernameenabled);
                    obj.setUsernameenabledc(usernameenabledc);
                    obj.setUsername(username);
                    obj.setPassword(password);
                    obj.setEnablepassword(enablepassword);
                    obj.setVendor(vendor);
                    obj.setOsversion(osversion);
                    obj.setElementtype(elementtype);
                    obj.setSerialnumber(serialnumber);
                    obj.setRole(role);
                    obj.setAdminstate(adminstate);
                    obj.setLifecyclestate(lifecyclestate);
                    obj.setBackup(backup);
                    obj.setBackupc(backupc);

                    //
                    //  retrieve available values for the list of values of the schpolicyname attribute
                    //
                    String schpolicynameValue;
                    String schpolicynameShowValue;
                    ArrayList schpolicynameListOfValues;
                    // The same three keys are read here as for networkid. The chosen value
                    // replaces -none- on the bean and the form, and the label and list go to the
                    // SchPolicyName request attributes.
                    HashMap schpolicynameValues = Switch.schpolicynameListOfValues(conn,schpolicyname);
                    schpolicynameValue = (String) schpolicynameValues.get("value");
                    schpolicynameShowValue = (String) schpolicynameValues.get("label");
                    schpolicynameListOfValues = (ArrayList) schpolicynameValues.get("listOfValues");
                    obj.setSchpolicyname(schpolicynameValue);
                    currentForm.setSchpolicyname(schpolicynameValue);

                    request.setAttribute("SchPolicyNameShowValue", schpolicynameShowValue);
                    request.setAttribute("SchPolicyNameListOfValues", schpolicynameListOfValues);



                    obj.setSkipactivation(skipactivation);
                    obj.setRocommunity(rocommunity);
                    obj.setRwcommunity(rwcommunity);
                    obj.setNnmi_uuid(nnmi_uuid);
                    obj.setNnmi_id(nnmi_id);
                    // This may be null when the text was empty or failed to parse.
                    obj.setNnmi_lastupdate(nnmi_lastupdate);
                    obj.setEffectivepassword(effectivepassword);
                    obj.setEffectiveusernameenabled(effectiveusernameenabled);
                    obj.setEffectiveusername(effectiveusername);
                    obj.setEffectiveenablepassword(effectiveenablepassword);
                    obj.setIsdynamic(isdynamic);

                    request.setAttribute("Switch", obj);
                    // The same instance is stored in both scopes; the session copy persists for
                    // later requests until another Switch replaces it.
                    request.getSession().setAttribute("Switch", obj);

                    returnValue = "success";

                    } else {

                    //
                    // ERROR condition
                    // datasource does not exists in session context
                    //

                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
                    returnValue = "failure";
                    }
              }  else {

                      //
                    // ERROR  condition
                    // emtpty edataSource

                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                    returnValue = "failure";
                    }
                    } catch (SQLException sqlEx) {
                     request.setAttribute("ERROR_ACTION",request.getRequestURI());
                     request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
                     // Newlines in the driver message become spaces, and a null message is
                     // rendered as the text null.
                     request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlEx.getMessage()).replace('\n', ' '));
                     returnValue = "failure";
                    } finally {
                    try {
                    // Closing here runs after both lookups and on every exit from the try. A
                    // failure to close is ignored and leaves the forward unchanged.
                    if (conn != null) {
                    conn.close();
                    }
                  } catch (Exception e) {
                    //
                    // Ignore errors on connection close
                    //
                  }
                }

            // A runtime exception from the lookups or the bean setters is not caught here, so it
            // leaves execute after the finally block has closed the connection.
            return mapping.findForward(returnValue);
            } else {
                return mapping.findForward("nullSession");
            }
     }
}
