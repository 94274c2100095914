/*
 * Shows one L2 virtual connection record together with the choice lists its edit fields need.
 * After the session and datasource checks, it loads the L2VC keyed by link id, taken from the
 * request attribute or else the form. For NE1, TP1, Type, Network, NE2, TP2 and Roles it calls a
 * static list-of-values helper on the open connection. Each helper returns the value to keep, a
 * display label and the list of choices. The value is written into both the bean and the form,
 * while label and list become request attributes. The bean goes out as "L2VC" with "success", and
 * the error paths and connection closing match the other view actions.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.ViewFormLinkAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2VC;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormL2VCAction extends ViewFormLinkAction implements L2VCConstants {

    public ViewFormL2VCAction() {
    }

    @Override
    public ActionForward execute(ActionMapping aMapping, ActionForm aForm, HttpServletRequest aRequest, HttpServletResponse aResponse) throws IOException, ServletException {
        // Requests whose session lacks a "user" attribute get the "nullSession" forward and open
        // no connection.
        if (aRequest.getSession() != null && aRequest.getSession().getAttribute("user") != null) {
            String lForward;
            Connection lConnection = null;
            L2VCForm lL2VCForm = null;
            L2VC lL2VC = null;
            ActionForward lActionForward = null;

            try {

                lForward = "failure";
                // A form of another type makes this cast throw ClassCastException, which escapes
                // because only SQLException is caught.
                lL2VCForm = (L2VCForm) aForm;
                getResources(aRequest);


                String lDatasource = aRequest.getParameter("datasource");
                // A null or empty datasource name ends the request before a connection is opened.
                if (lDatasource == null || lDatasource.equals("")) {
                    lForward = "failure";
                    aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
                    aRequest.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    lActionForward = aMapping.findForward(lForward);
                    return lActionForward;
                }
                DataSource lDs = InventoryTreeServlet.getDatasource(lDatasource);
                if (lDs != null) {
                    lConnection = lDs.getConnection();
                } else {
                    // No datasource registered under the given name; lConnection is still null, so
                    // finally closes nothing.
                    lForward = "failure";
                    aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
                    aRequest.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    lActionForward = aMapping.findForward(lForward);
                    return lActionForward;
                }

                // A non-empty "LinkId" request attribute overrides the form; an empty attribute
                // with form value "L5" looks up "L5".
                String S_LinkId = (String) aRequest.getAttribute("LinkId");
                if (S_LinkId == null || S_LinkId.equals("")) {
                    S_LinkId = lL2VCForm.getLinkid();
                }

                // Null from the finder means no row for this link id and sends the request to
                // "not-found".
                lL2VC = L2VC.findByPrimaryKey(lConnection, S_LinkId);

                if (lL2VC != null) {

                    String lLinkid = lL2VC.getLinkid();
                    String lName = lL2VC.getName();
                    String lN1 = lL2VC.getN1();
                    String lNe1 = lL2VC.getNe1();
                    String lTp1 = lL2VC.getTp1();
                    String lOldtype = lL2VC.getOldtype();
                    String lType = lL2VC.getType();
                    boolean lAttach = lL2VC.getAttach();
                    String lNetwork = lL2VC.getNetwork();
                    String lN2 = lL2VC.getN2();
                    String lNe2 = lL2VC.getNe2();
                    String lTp2 = lL2VC.getTp2();
                    String lPortmode = lL2VC.getPortmode();
                    String lRoles = lL2VC.getRoles();
                    String lNnmi_uuid = lL2VC.getNnmi_uuid();
                    String lNnmi_id = lL2VC.getNnmi_id();
                    // The timestamp is read in its Date form because the setter used near the end
                    // of this block takes a Date.
                    Date lNnmi_lastupdatedata_as_date = lL2VC.getNnmi_lastupdatedata_as_date();
                    String lL2vpn = lL2VC.getL2vpn();
                    String lBpdutunnel = lL2VC.getBpdutunnel();


                    lL2VC.setLinkid(lLinkid);
                    lL2VC.setName(lName);
                    lL2VC.setN1(lN1);
                    // NE1 List of Values
                    java.util.HashMap lNe1ListOfValuesMap = L2VC.ne1ListOfValuesByPrimaryKey(lConnection,
                                                                                             lNe1);
                    // The helper called just above receives the connection and the stored NE1
                    // value and returns a map with keys "value", "label" and "listOfValues"; the
                    // code reads exactly these three keys.
                    String lNe1Value = (String) lNe1ListOfValuesMap.get("value");
                    String lNe1ShowValue = (String) lNe1ListOfValuesMap.get("label");
                    java.util.ArrayList lNe1ListOfValues = (java.util.ArrayList) lNe1ListOfValuesMap.get("listOfValues");
                    lL2VC.setNe1(lNe1Value);
                    // Writing the resolved value into the form as well keeps the form's selection
                    // equal to what the bean now holds, not to what was submitted.
                    lL2VCForm.setNe1(lNe1Value);
                    // NE1, TP1, NE2 and TP2 attributes use upper-case prefixes while Type, Network
                    // and Roles use mixed case; the page must read them with these exact names.
                    aRequest.setAttribute("NE1ShowValue", lNe1ShowValue);
                    aRequest.setAttribute("NE1ListOfValues", lNe1ListOfValues);
                    // TP1 List of Values
                    java.util.HashMap lTp1ListOfValuesMap = L2VC.tp1ListOfValuesByPrimaryKey(lConnection,
                                                                                             lTp1);
                    // TP1 follows the same map contract, resolved from the stored tp1 value.
                    String lTp1Value = (String) lTp1ListOfValuesMap.get("value");
                    String lTp1ShowValue = (String) lTp1ListOfValuesMap.get("label");
                    java.util.ArrayList lTp1ListOfValues = (java.util.ArrayList) lTp1ListOfValuesMap.get("listOfValues");
                    lL2VC.setTp1(lTp1Value);
                    lL2VCForm.setTp1(lTp1Value);
                    aRequest.setAttribute("TP1ShowValue", lTp1ShowValue);
                    aRequest.setAttribute("TP1ListOfValues", lTp1ListOfValues);
                    // Oldtype has no list of values and goes back into the bean as read.
                    lL2VC.setOldtype(lOldtype);
                    // Type List of Values
                    java.util.HashMap lTypeListOfValuesMap = L2VC.typeListOfValuesByPrimaryKey(lConnection,
                                                                                               lType);
                    // Type is resolved through its own helper so the page gets both the label and
                    // the selectable types.
                    String lTypeValue = (String) lTypeListOfValuesMap.get("value");
                    String lTypeShowValue = (String) lTypeListOfValuesMap.get("label");
                    java.util.ArrayList lTypeListOfValues = (java.util.ArrayList) lTypeListOfValuesMap.get("listOfValues");
                    lL2VC.setType(lTypeValue);
                    lL2VCForm.setType(lTypeValue);
                    aRequest.setAttribute("TypeShowValue", lTypeShowValue);
                    aRequest.setAttribute("TypeListOfValues", lTypeListOfValues);
                    // Attach is a primitive boolean and has no list lookup.
                    lL2VC.setAttach(lAttach);
                    // Network List of Values
                    java.util.HashMap lNetworkListOfValuesMap = L2VC.networkListOfValuesByPrimaryKey(lConnection,
                                                                                                     lNetwork);
                    // Network uses the same three-key map; its value replaces the one read from
                    // the row in both bean and form.
                    String lNetworkValue = (String) lNetworkListOfValuesMap.get("value");
                    String lNetworkShowValue = (String) lNetworkListOfValuesMap.get("label");
                    java.util.ArrayList lNetworkListOfValues = (java.util.ArrayList) lNetworkListOfValuesMap.get("listOfValues");
                    lL2VC.setNetwork(lNetworkValue);
                    lL2VCForm.setNetwork(lNetworkValue);
                    aRequest.setAttribute("NetworkShowValue", lNetworkShowValue);
                    aRequest.setAttribute("NetworkListOfValues", lNetworkListOfValues);
                    lL2VC.setN2(lN2);
                    // NE2 List of Values
                    java.util.HashMap lNe2ListOfValuesMap = L2VC.ne2ListOfValuesByPrimaryKey(lConnection,
                                                                                             lNe2);
                    // NE2 is resolved like NE1 but from the second endpoint's stored value.
                    String lNe2Value = (String) lNe2ListOfValuesMap.get("value");
                    String lNe2ShowValue = (String) lNe2ListOfValuesMap.get("label");
                    java.util.ArrayList lNe2ListOfValues = (java.util.ArrayList) lNe2ListOfValuesMap.get("listOfValues");
                    lL2VC.setNe2(lNe2Value);
                    lL2VCForm.setNe2(lNe2Value);
                    aRequest.setAttribute("NE2ShowValue", lNe2ShowValue);
                    aRequest.setAttribute("NE2ListOfValues", lNe2ListOfValues);
                    // TP2 List of Values
                    java.util.HashMap lTp2ListOfValuesMap = L2VC.tp2ListOfValuesByPrimaryKey(lConnection,
                                                                                             lTp2);
                    // TP2 mirrors TP1 for the second endpoint.
                    String lTp2Value = (String) lTp2ListOfValuesMap.get("value");
                    String lTp2ShowValue = (String) lTp2ListOfValuesMap.get("label");
                    java.util.ArrayList lTp2ListOfValues = (java.util.ArrayList) lTp2ListOfValuesMap.get("listOfValues");
                    lL2VC.setTp2(lTp2Value);
                    lL2VCForm.setTp2(lTp2Value);
                    aRequest.setAttribute("TP2ShowValue", lTp2ShowValue);
                    aRequest.setAttribute("TP2ListOfValues", lTp2ListOfValues);
                    // Portmode and N2 have no list of values and are written back unchanged.
                    lL2VC.setPortmode(lPortmode);
                    // Roles List of Values
                    java.util.HashMap lRolesListOfValuesMap = L2VC.rolesListOfValuesByPrimaryKey(lConnection,
                                                                                                 lRoles);
                    // Roles is the last list lookup, and all seven share the one connection, so
                    // they must finish before finally closes it.
                    String lRolesValue = (String) lRolesListOfValuesMap.get("value");
                    String lRolesShowValue = (String) lRolesListOfValuesMap.get("label");
                    java.util.ArrayList lRolesListOfValues = (java.util.ArrayList) lRolesListOfValuesMap.get("listOfValues");
                    lL2VC.setRoles(lRolesValue);
                    lL2VCForm.setRoles(lRolesValue);
                    aRequest.setAttribute("RolesShowValue", lRolesShowValue);
                    aRequest.setAttribute("RolesListOfValues", lRolesListOfValues);
                    // The remaining fields have no choice lists and are copied back as read.
                    lL2VC.setNnmi_uuid(lNnmi_uuid);
                    lL2VC.setNnmi_id(lNnmi_id);
                    lL2VC.setNnmi_lastupdatedata(lNnmi_lastupdatedata_as_date);
                    lL2VC.setL2vpn(lL2vpn);
                    lL2VC.setBpdutunnel(lBpdutunnel);

                    // The bean is published only after all seven list lookups have returned, so an
                    // exception in any of them leaves "L2VC" unset.
                    aRequest.setAttribute("L2VC", lL2VC);
                    lForward = "success";
                } else {
                    aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
                    aRequest.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    // This early return still passes through finally, which closes the connection
                    // used by the finder and the list lookups.
                    lActionForward = aMapping.findForward("not-found");
                    return lActionForward;
                }

            } catch (SQLException e) {
                aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
                aRequest.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf guards a null message, and replacing newlines keeps a multi-line
                // database error on one line.
                aRequest.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                lForward = "failure";
            } finally {
                // A failing close is ignored so it does not override the forward chosen in the try
                // or catch.
                try {
                    if (lConnection != null) {
                        lConnection.close();
                    }
                } catch (Exception e) {
                }
            }

            // Only "success" or the SQLException path get here, since every other branch returned
            // directly.
            lActionForward = aMapping.findForward(lForward);
            return lActionForward;
        } else {
            return aMapping.findForward("nullSession");
        }
    }
}
