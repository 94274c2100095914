/*
 * Builds a DL_NetworkElement from a submitted creation form for a logged-in user. After resolving
 * the named data source, it copies text fields onto a new object and turns the two checkbox values
 * into booleans. It parses the last-update text into a Date. It also replaces the submitted
 * network with the "value" from a list-of-values lookup done on the connection, and publishes that
 * lookup's label and list for the page. The object is stored under "DL_NetworkElement" in request
 * and session. Missing or unknown data sources and SQL errors forward to "failure" with error
 * attributes.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_NetworkElement;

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
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormDL_NetworkElementAction extends Action implements DL_NetworkElementConstants {

    public ActionForward execute(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, ServletException, ParseException {

        // check login
        HttpSession session = request.getSession();
        // A session with no "user" attribute goes straight to the "nullSession" forward.
        if (session == null || session.getAttribute("user") == null) return mapping.findForward("nullSession");

        String returnCode = "failure";
        DL_NetworkElementForm dL_NetworkElementForm = (DL_NetworkElementForm)form;
        Connection conn = null;
        DL_NetworkElement obj = null;
        String dataSource = null;

        getResources(request);

        // date format of the last update field
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        Date date;

        // A fresh form replaces a null one so every getter below can be called without a null
        // check.
        if (dL_NetworkElementForm == null) dL_NetworkElementForm = new DL_NetworkElementForm();

        try {
            dataSource = request.getParameter("datasource");

            if (dataSource == null || dataSource.equals(""))
            {   // If <null> dataSource then return 
                returnCode = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(returnCode);
            }

            // if dataSource is defined properly, return datasource from configuration
            DataSource ds = InventoryTreeServlet.getDatasource(dataSource);
            if (ds != null)
            {
                conn = ds.getConnection();
                String strDL_NetworkElement_NNMi_id = dL_NetworkElementForm.getNnmi_id();
                String strDL_NetworkElement_Network = dL_NetworkElementForm.getNetwork();
                String strDL_NetworkElement_Name = dL_NetworkElementForm.getName();
                String strDL_NetworkElement_Description = dL_NetworkElementForm.getDescription();
                String strDL_NetworkElement_Location = dL_NetworkElementForm.getLocation();
                String strDL_NetworkElement_Ip = dL_NetworkElementForm.getIp();
                String strDL_NetworkElement_Management_Ip = dL_NetworkElementForm.getManagement_ip();
                String strDL_NetworkElement_Management_Interface = dL_NetworkElementForm.getManagementinterface();

                // new Boolean(String) is true only for "true" in any case, so "TRUE" gives true
                // while "on", "yes", "" or null give false. The value is read before the form's
                // copy is reset just below, so obj still gets what was submitted. An unchecked box
                // sends no parameter, so the form would not return to false by itself.
                boolean boolDL_NetworkElement_PwPolicyEnabled = new Boolean(dL_NetworkElementForm.getPwpolicyenabled());
                // reset the checkbox value kept in the form
                dL_NetworkElementForm.setPwpolicyenabled("false");

                String strDL_NetworkElement_PwPolicy = dL_NetworkElementForm.getPwpolicy();
                // Converted by the same rule: anything but "true", ignoring case, is false.
                boolean boolDL_NetworkElement_UserNameEnabled = new Boolean(dL_NetworkElementForm.getUsernameenabled());
                String strDL_NetworkElement_UserName = dL_NetworkElementForm.getUsername();
                String strDL_NetworkElement_Password = dL_NetworkElementForm.getPassword();
                String strDL_NetworkElement_EnablePassword = dL_NetworkElementForm.getEnablepassword();
                String strDL_NetworkElement_Vendor = dL_NetworkElementForm.getVendor();
                String strDL_NetworkElement_OsVersionGroup = dL_NetworkElementForm.getOsversiongroup();
                String strDL_NetworkElement_OsVersion = dL_NetworkElementForm.getOsversion();
                String strDL_NetworkElement_ElementTypeGroup = dL_NetworkElementForm.getElementtypegroup();
                String strDL_NetworkElement_Elementtype = dL_NetworkElementForm.getElementtype();
                String strDL_NetworkElement_SerialNumber = dL_NetworkElementForm.getSerialnumber();
                String strDL_NetworkElement_Role = dL_NetworkElementForm.getRole();
                String strDL_NetworkElement_AdminState = dL_NetworkElementForm.getAdminstate();
                String strDL_NetworkElement_LifeCycleState = dL_NetworkElementForm.getLifecyclestate();
                String strDL_NetworkElement_ROCommunity = dL_NetworkElementForm.getRocommunity();
                String strDL_NetworkElement_RWCommunity = dL_NetworkElementForm.getRwcommunity();
                String strDL_NetworkElement_NNMi_Uuid = dL_NetworkElementForm.getNnmi_uuid();
                String strDL_NetworkElement_NNMi_LastUpdate = dL_NetworkElementForm.getNnmi_lastupdate();
                // Expected as day-month-year, then 24-hour time with seconds. Null, empty or
                // unparseable text leaves date null instead of failing. Since parse can stop
                // before the end of the text, trailing characters after a valid prefix are
                // ignored.
                if(strDL_NetworkElement_NNMi_LastUpdate != null && !strDL_NetworkElement_NNMi_LastUpdate.equals("")) {
                    try {
                        date = sdf.parse(strDL_NetworkElement_NNMi_LastUpdate);
                    } catch (Exception dateException) {
                        date = null;
                    }
                } else date = null;
                String strDL_NetworkElement_StateName = dL_NetworkElementForm.getStatename();
                obj = new DL_NetworkElement();
                obj.setNnmi_id(strDL_NetworkElement_NNMi_id);

                // The lookup needs the open connection and the submitted network. It returns a map
                // read by "value", "label" and "listOfValues". An absent key yields null, and a
                // value of another type would throw ClassCastException, which is not caught below.
                HashMap oHashMap = DL_NetworkElement.networkListOfValues(conn, strDL_NetworkElement_Network);
                String strValue = (String)oHashMap.get("value");
                String strShowValue = (String)oHashMap.get("label");
                ArrayList aListValues = (ArrayList)oHashMap.get("listOfValues");
                obj.setNetwork(strValue);
                // The looked-up value, not the raw submission, goes into both obj and the form, so
                // a re-rendered form shows what the lookup chose. The label and list are only
                // request attributes, so they last for this request alone.
                dL_NetworkElementForm.setNetwork(strValue);
                request.setAttribute("NetworkShowValue", strShowValue);
                request.setAttribute("NetworkListOfValues", aListValues);

                // Apart from network and the converted booleans and date, every field is copied
                // onto obj exactly as submitted.
                obj.setName(strDL_NetworkElement_Name);
                obj.setDescription(strDL_NetworkElement_Description);
                obj.setLocation(strDL_NetworkElement_Location);
                obj.setIp(strDL_NetworkElement_Ip);
                obj.setManagement_ip(strDL_NetworkElement_Management_Ip);
                obj.setManagementinterface(strDL_NetworkElement_Management_Interface);
                obj.setPwpolicyenabled(boolDL_NetworkElement_PwPolicyEnabled);
                obj.setPwpolicy(strDL_NetworkElement_PwPolicy);
                obj.setUsernameenabled(boolDL_NetworkElement_UserNameEnabled);
                obj.setUsername(strDL_NetworkElement_UserName);
                obj.setPassword(strDL_NetworkElement_Password);
                obj.setEnablepassword(strDL_NetworkElement_EnablePassword);
                obj.setVendor(strDL_NetworkElement_Vendor);
                obj.setOsversiongroup(strDL_NetworkElement_OsVersionGroup);
                obj.setOsversion(strDL_NetworkElement_OsVersion);
                obj.setElementtypegroup(strDL_NetworkElement_ElementTypeGroup);
                obj.setElementtype(strDL_NetworkElement_Elementtype);
                obj.setSerialnumber(strDL_NetworkElement_SerialNumber);
                obj.setRole(strDL_NetworkElement_Role);
                obj.setAdminstate(strDL_NetworkElement_AdminState);
                obj.setLifecyclestate(strDL_NetworkElement_LifeCycleState);
                obj.setRocommunity(strDL_NetworkElement_ROCommunity);
                obj.setRwcommunity(strDL_NetworkElement_RWCommunity);
                obj.setNnmi_uuid(strDL_NetworkElement_NNMi_Uuid);
                obj.setNnmi_lastupdate(date);
                obj.setStatename(strDL_NetworkElement_StateName);

                // The request copy serves the page for this forward. The session copy replaces any
                // earlier "DL_NetworkElement" and outlives the request.
                request.setAttribute("DL_NetworkElement", obj);
                // save obj in session
                session = request.getSession();
                session.setAttribute("DL_NetworkElement", obj);
                returnCode = "success";
            } else {
                // If <null> dataSource then return 
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                returnCode = "failure";
            }
        }
        catch (SQLException sqlException)
        {
            returnCode = "failure";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null message becomes "null", and newlines are replaced by spaces to keep the text
            // on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage()).replace('\n',' '));
        }
        finally 
        {
            try {
                // Also runs after the early return and after a lookup failure. Close errors are
                // ignored so the forward already chosen stands.
                if (conn != null) conn.close();
            } catch (Exception e) { }
        }

        return mapping.findForward(returnCode);
    }
}
